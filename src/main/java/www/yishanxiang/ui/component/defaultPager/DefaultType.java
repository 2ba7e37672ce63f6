/*
 * The states DefaultView.show can display; NONE has no page of its own.
 */
package www.yishanxiang.ui.component.defaultPager;

public enum DefaultType {
    NONE,
    LOADING,
    NETERROR,
    NONETDATA,
    NOCOMMENT
}
