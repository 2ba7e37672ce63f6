/*
 * Lets a Runnable carry a MotionEvent. setEvent stores it in the public field, and run passes
 * whatever is stored at that moment, null if never set, to the subclass's mRun.
 */
package com.pridavan.dyzx.view.student.study;

import android.view.MotionEvent;

public abstract class MyRunnable implements Runnable{
    public MotionEvent event;

    public void setEvent(MotionEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        mRun(this.event);
    }

    public abstract void mRun(MotionEvent event);
}
