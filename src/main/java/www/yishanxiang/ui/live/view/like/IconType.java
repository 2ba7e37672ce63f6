/*
 * A fixed set of three icon kinds, with ordinals in declaration order.
 */
package www.yishanxiang.ui.live.view.like;

public enum IconType {
    Heart, Thumb, Star
}
