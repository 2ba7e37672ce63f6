package www.yishanxiang.ui.component.signature.view;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * Pen settings of the signature pad.
 */
public class PaintSettingWindow {

    /** Pen widths in pixels, thinnest first. */
    public static final int[] PEN_SIZES = {AndroidUtilities.dp(3), AndroidUtilities.dp(4), AndroidUtilities.dp(5), AndroidUtilities.dp(6), AndroidUtilities.dp(7)};
}
