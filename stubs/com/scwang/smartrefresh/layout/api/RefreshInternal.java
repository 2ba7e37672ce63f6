// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central; only 2.x
// is, under other package names): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a refresh layout asks of its header and footer. */
public interface RefreshInternal {
    /** The view the layout places above (header) or below (footer) its content. */
    @NonNull
    View getView();

    /** colors[0] is the background, colors[1] (if given) the text and icon colour. */
    void setPrimaryColors(int... colors);

    /** Told of every state change of the layout. */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Shows the end of a refresh or load; returns how long (ms) to keep it visible. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
