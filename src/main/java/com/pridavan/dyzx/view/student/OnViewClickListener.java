/*
 * Base click listener that first reports each click to ViewClickInjector.viewOnClick and then
 * calls the subclass's click, since preHandler returns false and never blocks it.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

public abstract class OnViewClickListener implements View.OnClickListener {

    private Context context;

    public OnViewClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this,v);
        if (!preHandler()) {
            click(v);
        }
    }

    public abstract void click(View v);


    /**
     * description ：控制是否拦截此次view的点击事件
     * return true:  拦截 event事件
     * return false: 不拦截 event事件
     */
    private boolean preHandler() {
        return false;
    }


}
