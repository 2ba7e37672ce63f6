/*
 * Header and footer hear onPrepare at swipe start, onMove while pulled, onRelease on letting go,
 * onReset at rest.
 */
package www.yishanxiang.ui.component.swipetoloadlayout;

/**
 * Stages of a swipe that the header and footer of SwipeToLoadLayout are told about. y is how far,
 * in pixels, the header or footer is pulled out.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
