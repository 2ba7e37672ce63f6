/*
 * Lets code outside the app's R package reach the PackUpUnfoidTextView attribute array. The field
 * refers to the same generated array, and the private constructor keeps the class from being
 * instantiated.
 */
package res.styleable.attrs;

/**
 * Styleable attribute arrays read by index through obtainStyledAttributes. Each array is the one
 * that aapt writes for the app's resources, so its attribute ids and order match res/values/attrs.xml.
 */
public final class StyleableRes {

    /**
     * PackUpUnfoidTextView: 0 maxLine, 1 collapse label, 2 button colour, 3 expand label.
     */
    public static final int[] PackUpUnfoidTextView = www.yishanxiang.R.styleable.PackUpUnfoidTextView;

    private StyleableRes() {
    }
}
