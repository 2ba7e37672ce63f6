/*
 * Builds a 90dp video-style recommendation row. On the left is a 160-wide cover with a centered
 * play icon and a rounded time badge at its bottom right. On the right, a two-line title sits
 * above a study count and a free or VIP label. The constructor creates the views once; setData
 * rebinds them from a RecommendList, and its two-argument overload also shows or hides the label.
 */
package www.yishanxiang.ui.cell.commdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RecommendList;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class CommetDetailDaiDongTalk extends CommentDetailGuessLikeBaseView {
    private RoundedImageView coverimg;
    private TextView timeView;
    private TextView titleView;
    private TextView learnCountTv;
    private TextView typeView;

    public CommetDetailDaiDongTalk(Context context) {
        super(context);
        // Overrides the base wrap-content height with a fixed 90dp before replacing the white
        // background with a selector drawable.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(90f)));
        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0XFFF5F5F5));
        FrameLayout textLayout = new FrameLayout(context);
        textLayout.setPadding(AndroidUtilities.dp(20f), 0, AndroidUtilities.dp(10f), 0);
        // The text column is offset 150 from the left plus 20dp padding, against the 160-wide
        // image column added later, with 10dp right padding.
        addView(textLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 150f, 0f, 0f, 0f));

        titleView = new TextView(context);
        titleView.setTextSize(15f);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0XFF4E4E4E);
        // The title hugs the top, 5 below the edge, and wraps to at most two lines before
        // ellipsizing, while the count and label are pinned 10 above the bottom, so a long title
        // grows toward them.
        textLayout.addView(titleView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0f, 5f, 0f, 0f));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11f);
        learnCountTv.setTextColor(0XFFB3B3B3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        textLayout.addView(learnCountTv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0f, 0f, 0f, 10f));

        typeView = new TextView(context);
        typeView.setTextSize(12f);
        typeView.setTextColor(0XFFFFCD3F);
        typeView.setSingleLine(true);
        typeView.setEllipsize(TextUtils.TruncateAt.END);
        // Pinned to the bottom right with the same bottom offset as the count; the extra right
        // margin of 5 adds to the 10dp padding.
        textLayout.addView(typeView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0f, 0f, 5f, 10f));

        FrameLayout imgLayout = new FrameLayout(context);
        addView(imgLayout, LayoutHelper.createLinear(160, ViewGroup.LayoutParams.MATCH_PARENT));

        coverimg = new RoundedImageView(context);
        coverimg.setCornerRadiiDP(3f, 3f, 3f, 3f);
        coverimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgLayout.addView(coverimg, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        timeView = new TextView(context);
        timeView.setTextSize(8);
        timeView.setTextColor(0XFFFFFFFF);
        timeView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        // A translucent black rounded pill behind white 8sp text, placed 5 in from the cover's
        // bottom right corner.
        AndroidUtilities.setCornerBackground(timeView, 7, 7, 7, 7, 0X66000000);
        imgLayout.addView(timeView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0f, 0f, 5f, 5f));


        // The play icon is never stored in a field: it is fixed decoration centered over the cover
        // and no setData path changes it.
        ImageView ivPlayIcon = new ImageView(context);
        ivPlayIcon.setScaleType(ImageView.ScaleType.CENTER);
        ivPlayIcon.setImageResource(R.mipmap.bought_play_gray);
        imgLayout.addView(ivPlayIcon, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The one-argument setData never touches typeView's visibility, so callers that hide the label
     * must use this overload on each bind; otherwise a reused row keeps whatever visibility it
     * last had.
     */
    public void setData(RecommendList data, boolean showType) {
        setData(data);
        typeView.setVisibility(showType ? VISIBLE : GONE);
    }

    @Override
    public void setData(RecommendList data) {
        if (data != null) {
            // Unlike the course row, no placeholder image is set for the cover load.
            ApplicationLoader.glideRequestManager
                    .load(data.getImgUrl())
                    .dontAnimate()
                    .into(coverimg);
            timeView.setText(data.getViewTime());
            titleView.setText(data.getTitle());
            // Uses playNum rather than studyNum, e.g. 120 gives "120人学过".
            learnCountTv.setText(data.getPlayNum() + "人学过");
            // Only isFree == 1 counts as free; every other value, including 0, shows the yellow
            // VIP label, so both text and color are reset on every non-null bind.
            if (data.getIsFree() == 1) {
                typeView.setText("免费");
                typeView.setTextColor(0XFFFF0000);
            } else {
                typeView.setText("VIP免费");
                typeView.setTextColor(0XFFFFCD3F);
            }
        }
    }
}
