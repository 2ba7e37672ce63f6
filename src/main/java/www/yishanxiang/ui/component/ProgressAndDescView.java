/*
 * Shows a 130 by 130 UpdateVersionView progress indicator with a centred label laid over it, above
 * a grey rounded description box. All four constructors set vertical orientation and run initView,
 * so the same children exist however the view is created. setData then updates the progress value
 * and both texts in one call; a null or empty string clears the matching text.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class ProgressAndDescView extends LinearLayout {

    private UpdateVersionView scoreProgress;
    private TextView scoreProgressCenter;
    private TextView descTv;

    public ProgressAndDescView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        initView(context);
    }

    public ProgressAndDescView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        initView(context);
    }

    public ProgressAndDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        initView(context);
    }

    public ProgressAndDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setOrientation(VERTICAL);
        initView(context);
    }

    private void initView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // A FrameLayout is used so that the centre label can be stacked on top of the progress
        // view.
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        scoreProgress = new UpdateVersionView(context);
        scoreProgress.setCusProgressColor(0xFFFFF9EC, 0xFFFFCA60,
                new int[]{0xFFFFCA60, 0xFFFFCA60, 0xFFFFCA60});
        // Starts at zero, so the indicator shows no progress until setData is called.
        scoreProgress.setProgress(0);
        frameLayout.addView(scoreProgress, LayoutHelper.createFrame(130, 130, Gravity.CENTER));

        scoreProgressCenter = new TextView(context);
        scoreProgressCenter.setTextSize(14);
        scoreProgressCenter.setTextColor(0xFFD5A13A);
        scoreProgressCenter.setGravity(Gravity.CENTER);
        // The label is fixed at 80 wide and centred inside the 130-wide indicator. Longer text
        // wraps within that width instead of spilling past it.
        frameLayout.addView(scoreProgressCenter, LayoutHelper.createFrame(80, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        descTv = new TextView(context);
        descTv.setTextSize(14);
        descTv.setTextColor(Color.BLACK);
        descTv.setText("");
        // Gives the description a grey background with corner values of 3 on every corner, plus 5
        // dp padding set below.
        AndroidUtilities.setCornerBackground(descTv,
                3,
                3,
                3,
                3, 0xFFF6F6F6);
        descTv.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5),
                AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        addView(descTv, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 20));
    }

    /**
     * progress is passed unchanged to UpdateVersionView. TextUtils.isEmpty treats null and ""
     * alike, so null never reaches setText. For example, setData(40, null, "abc") clears the
     * centre label and shows "abc".
     */
    public void setData(int progress, String centerStr, String descStr) {
        scoreProgress.setProgress(progress);
        if (TextUtils.isEmpty(centerStr)) {
            scoreProgressCenter.setText("");
        } else {
            scoreProgressCenter.setText(centerStr);
        }
        if (TextUtils.isEmpty(descStr)) {
            descTv.setText("");
        } else {
            descTv.setText(descStr);
        }
    }
}
