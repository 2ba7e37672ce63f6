/*
 * Runs the one delayed generation re-check: it sets retryDone first, then queries again with the
 * ids stored in the callback.
 */
package com.pridavan.dyzx.activity.learnoptplan;

class RetryRunnable implements Runnable{
    final GenerateStatusCallback callback;
    RetryRunnable(GenerateStatusCallback cb){
        callback = cb;
    }
    public void run() {
        callback.activity.retryDone = true;
        callback.activity.generateThenOpenLetter(callback.taskId, callback.personExplainId);
    }
}
