/*
 * Builds a header for evaluation results: a full-width image on top and a framed text panel under
 * it. setDesc fills the panel's description. The panel is a FrameLayout, so a short "亲爱的学员：" label
 * can sit over the top-left edge of the bordered description box. descView is the only view kept
 * in a field, and setDesc is the only way to change content after the constructor.
 */
package www.yishanxiang.ui.cell.evaluation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class EvaluationResultHeadView extends LinearLayout {
    private final TextView descView;

    public EvaluationResultHeadView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        ImageView headImage = new ImageView(context);
        headImage.setImageResource(R.mipmap.evaluation_result_headbg);
        // CENTER_CROP scales the image to fill the view's full width and crops any overflow, so
        // the image is not stretched.
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headImage, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        FrameLayout descLayout = new FrameLayout(context);
        descLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15),
                AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        // The panel's 15 padding on every side puts the bordered box and the label in from the
        // panel's edges.
        descLayout.setBackgroundResource(R.mipmap.evaluation_result_descbg);
        addView(descLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextSize(16);
        descView.setTextColor(Color.WHITE);
        descView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20),
                AndroidUtilities.dp(15), AndroidUtilities.dp(20));


        // The stroke width of 1 is in raw pixels, while the radius goes through dp(3). No fill
        // color is set, so the panel background shows through the box.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        drawable.setStroke(1, 0xFF8E6C68);
        descView.setBackground(drawable);
        // The box fills the panel's width inside its padding and is centered in the frame.
        descLayout.addView(descView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        TextView tipsText = new TextView(context);
        tipsText.setTextSize(14);
        tipsText.setTextColor(0xFFE5B9B0);
        tipsText.setText("亲爱的学员：");
        tipsText.setBackgroundColor(0xFF6D4C44);
        tipsText.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
        // The label is added after descView, so it is drawn on top. With top gravity and a left
        // margin of 20, it sits on the box's top edge, and its own background color covers the
        // part of the border line under it.
        descLayout.addView(tipsText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP|Gravity.NO_GRAVITY, 20f, 0f, 0f, 0f));
    }


    /**
     * A null desc shows as empty text, because TextView treats null as "".
     */
    public void setDesc(String desc) {
        descView.setText(desc);
    }
}
