/*
 * Delayed retry posted by GenerateStatusCallback: it sets needRefresh so the next not-ready reply
 * stops polling, then requests the same generate id again.
 */
package com.pridavan.dyzx.activity.student.study;

class RetryGenerateRunnable implements Runnable {
    final GenerateStatusCallback this$1;

    RetryGenerateRunnable(GenerateStatusCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // This must be set before the request so that the callback of that request sees it.
        this.this$1.this$0.needRefresh = true;
        this.this$1.this$0.requestGenerateById(this.this$1.val$generateId);
    }
}
