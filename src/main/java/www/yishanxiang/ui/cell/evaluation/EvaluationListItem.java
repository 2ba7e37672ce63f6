/*
 * Shows one evaluation entry in a list as a row of fixed height: a rounded cover image on the left
 * and, on the right, a title, a description and a line with the number of participants. setData
 * loads the cover through the app's shared Glide request manager with a placeholder, sets the two
 * texts, and builds the count line with SpanTextBuilder from a label and the number, each in its
 * own color. Between the description and the count line, the right column holds a zero-height view
 * with weight 1.
 */
package www.yishanxiang.ui.cell.evaluation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 能力评估列表项
 */
public class EvaluationListItem extends LinearLayout {
    private final RoundedImageView coverImg;
    private final TextView titleView;
    private final TextView descView;
    private final TextView joinCountView;
    /**
     * Kept only so setData can pass a Context to SpanTextBuilder.
     */
    private Context mContext;

    public EvaluationListItem(Context context) {
        super(context);
        mContext = context;

        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), 0);
        setBackground(AppFonts.createSelectorRectDrawable());
        // The row height is fixed at dp(140), and the top and bottom padding is 0, so children
        // that match the parent's height use the whole 140.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(140)));

        coverImg = new RoundedImageView(context);
        coverImg.setCornerRadiiDP(6, 6, 6, 6);
        coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cover is 110 wide and matches the row height; FIT_XY stretches the image to that box
        // and does not keep its aspect ratio.
        addView(coverImg, LayoutHelper.createLinear(110, LayoutHelper.MATCH_PARENT));

        LinearLayout verticalLy = new LinearLayout(context);
        verticalLy.setOrientation(VERTICAL);
        addView(verticalLy, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10f, 0f, 0f, 0f));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF282828);
        // The title ends with an ellipsis after two lines, and the description after three.
        titleView.setMaxLines(2);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        verticalLy.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 3f, 0f, 0f));

        descView = new TextView(context);
        descView.setTextSize(14);
        descView.setTextColor(0xFFB3B3B3);
        descView.setMaxLines(3);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        verticalLy.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        View bottomSpace = new View(context);
        verticalLy.addView(bottomSpace, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 0, 1f));

        joinCountView = new TextView(context);
        joinCountView.setTextSize(12);
        joinCountView.setSingleLine(true);
        joinCountView.setEllipsize(TextUtils.TruncateAt.END);
        verticalLy.addView(joinCountView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 8f));
    }


    public void setData(EvaluationRecommend data) {
        // A null entry is ignored, so the old image and texts stay.
        if (data != null) {
            // Glide shows the placeholder while loading, dontAnimate turns off the fade-in, and
            // loading into the same coverImg again replaces the request it had before.
            ApplicationLoader.glideRequestManager.load(data.getPaperImg())
                    .dontAnimate().placeholder(R.mipmap.default_pic).into(coverImg);

            titleView.setText(data.getTitle());
            descView.setText(data.getPaperDescription());

            // Joining with "" turns the count into text whatever its type, so a count of 25 puts
            // "25" after the label. The label is chained with color 0xFF4E4E4E and the number with
            // 0xFFFF8700.
            CharSequence joinText = SpanTextBuilder.getBuilder(mContext, "参与人数：")
                    .setForegroundColor(0xFF4E4E4E)
                    .append("" + data.getExamNum()).setForegroundColor(0xFFFF8700)
                    .create();
            joinCountView.setText(joinText);
        }
    }
}
