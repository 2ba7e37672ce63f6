/*
 * Delayed retry for LetterGenerateCallback: sets generatingFlag so another not-generated reply
 * ends polling, then checks the same letter again.
 */
package com.pridavan.dyzx.fragment.student;

class RetryTask implements Runnable {
    final LetterGenerateCallback callback;

    RetryTask(LetterGenerateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 标记已重试过，再次检查生成状态
        callback.fragment.generatingFlag = true;
        LetterGenerateCallback cb = callback;
        cb.fragment.checkGenerateStatus(cb.letterId, cb.letterName);
    }
}
