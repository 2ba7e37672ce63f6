// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central; only 2.x
// is, under other package names): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/** The states a refresh layout passes through, as told to its header and footer. */
public enum RefreshState {
    /**
     * The library's enum has more states, such as PullDownCanceled and TwoLevel, and more flags
     * besides isOpening.
     */
    None(false),
    PullDownToRefresh(false),
    PullUpToLoad(false),
    ReleaseToRefresh(false),
    ReleaseToLoad(false),
    /** Never entered by this stand-in, which has no second floor. */
    ReleaseToTwoLevel(false),
    RefreshReleased(true),
    LoadReleased(true),
    Refreshing(true),
    Loading(true),
    RefreshFinish(false),
    LoadFinish(false);

    /** True while the header or footer is opening or held open for a refresh or load. */
    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
