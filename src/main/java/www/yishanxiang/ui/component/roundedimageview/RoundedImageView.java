/*
 * Adds nothing of its own: both constructors pass straight to the parent class, and the
 * AttributeSet one is the constructor layout inflation calls.
 */
package www.yishanxiang.ui.component.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view under the name some screens import; it works as
 * www.yishanxiang.ui.component.RoundedImageView.
 */
public class RoundedImageView extends www.yishanxiang.ui.component.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
