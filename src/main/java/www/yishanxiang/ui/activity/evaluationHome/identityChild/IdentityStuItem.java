/*
 * A horizontal row card, 103dp high, with a 99x89 cover image on the left and a text column beside
 * it: a one-line bold title above a one-line grey description, each cut off with an ellipsis at
 * the end. setData fills the row with the same cover resource, title and description whatever
 * EvaluationRecommend it receives, replacing the texts set in the constructor.
 */
package www.yishanxiang.ui.activity.evaluationHome.identityChild;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class IdentityStuItem extends LinearLayout {
    private final RoundedImageView coverImg;
    private final TextView titleView;
    private final TextView descView;
    private Context mContext;
    public IdentityStuItem(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 37dp left, 17dp top and 0 bottom; with CENTER_VERTICAL gravity the children
        // are centred in the height left below the top padding.
        setPadding(AndroidUtilities.dp(37),AndroidUtilities.dp(17),AndroidUtilities.dp(16),0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,AndroidUtilities.dp(103)));
        setBackground(AppFonts.createSelectorRectDrawable());
        AndroidUtilities.setCornerBackground(this,5,5,5,5,0xfff5f6fa);

        // FIT_XY applies only to image content; setData sets the cover as a background, which
        // fills the view's bounds in any case.
        coverImg = new RoundedImageView(mContext);
        coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(coverImg, LayoutHelper.createLinear(99,89));

        LinearLayout contentVl=new LinearLayout(context);
        contentVl.setOrientation(VERTICAL);
        // The 17dp left margin separates the text column from the cover.
        addView(contentVl,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,17.0F,0.0F,0.0F,0.0F));

        titleView=new TextView(context);
        titleView.setTextSize(18);
        titleView.setText("小学生");
        titleView.setTextColor(0xff181059);
        titleView.setMaxLines(1);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentVl.addView(titleView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        descView=new TextView(context);
        descView.setText("持续学习改变家族命运");
        descView.setTextSize(14);
        descView.setTextColor(0xffCCCCCC);
        descView.setMaxLines(1);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        contentVl.addView(descView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0.0F,6.0F,0.0F,0.0F));
    }

    /**
     * The argument is not read, so every bound row shows identical content.
     */
    public void setData(EvaluationRecommend data) {
        coverImg.setBackgroundResource(R.mipmap.cp_jiazhang);
        titleView.setText("小学生");
        descView.setText("开启快乐学习之路");
    }
}
