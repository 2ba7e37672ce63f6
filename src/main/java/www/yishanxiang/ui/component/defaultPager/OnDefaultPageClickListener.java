/*
 * Fired when a placeholder page's button is tapped; carries no arguments.
 */
package www.yishanxiang.ui.component.defaultPager;

public interface OnDefaultPageClickListener {
    void onClick();
}
