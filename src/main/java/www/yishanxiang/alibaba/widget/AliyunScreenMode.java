/*
 * Names the two screen modes, small and full screen.
 */
package www.yishanxiang.alibaba.widget;

public enum AliyunScreenMode {
    //小屏
    Small,
    //全屏
    Full
}
