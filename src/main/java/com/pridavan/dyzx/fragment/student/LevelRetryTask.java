/*
 * Runs once after the 4-second delay: marks the level fragment as retried, so the next
 * not-generated reply stops polling, then checks the status again.
 */
package com.pridavan.dyzx.fragment.student;

class LevelRetryTask implements Runnable {
    final LevelLetterGenerateCallback callback;

    LevelRetryTask(LevelLetterGenerateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 标记已重试过，再次调用 checkGenerateStatus
        callback.fragment.hasLoadedData = true;
        LevelLetterGenerateCallback cb = callback;
        cb.fragment.checkGenerateStatus(cb.letterId);
    }
}
