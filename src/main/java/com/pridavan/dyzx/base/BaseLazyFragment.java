/*
 * Adds a one-time lazyLoad to BaseFragment that waits until the view has been created and the
 * fragment is visible to the user. onCreateView and setUserVisibleHint(true) both check this
 * condition, so whichever comes second triggers it; isLazyLoaded then blocks later calls.
 */
package com.pridavan.dyzx.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

public abstract class BaseLazyFragment extends BaseFragment {
    private View rootView;
    private boolean isViewPrepared = false;
    protected boolean isLazyLoaded;

    public BaseLazyFragment() {
        this.isLazyLoaded = false;
    }

    /**
     * Runs after BaseFragment's own hooks, since both callers call super first; neither flag is
     * reset, so a recreated view does not load again.
     */
    private void lazyLoadDataIfPrepared() {
        if (this.getUserVisibleHint() && this.isViewPrepared && !this.isLazyLoaded) {
            this.lazyLoad();
            this.isLazyLoaded = true;
        }
    }

    @UiThread
    protected abstract void lazyLoad();

    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        this.isViewPrepared = true;
        this.lazyLoadDataIfPrepared();
        return view;
    }

    protected void setText(final TextView view, final String content) {
        try {
            view.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.lazyLoadDataIfPrepared();
        }
    }
}
