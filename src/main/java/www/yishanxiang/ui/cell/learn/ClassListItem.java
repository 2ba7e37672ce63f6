/*
 * Builds one list row for a class. The row holds a cover image with a red dot on its corner, a
 * title with a status line, a time with an icon on the right, and a divider line below. setData
 * fills every part from a ClassInfo and sets the dot from the new-task flag. showMessageTip
 * toggles only the dot, so a call made after setData overrides the dot state that setData chose.
 * Each view is created once in the constructor and kept in a field, so repeated setData calls on a
 * reused row only change text, images and visibility.
 */
package www.yishanxiang.ui.cell.learn;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassInfo;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class ClassListItem extends LinearLayout {

    private ImageView stopMessageImg;
    private TextView titleView;
    private TextView subTitleView;
    private TextView timeView;
    private RoundedImageView coverImg;
    private View messageTip;
    private Context context;

    public ClassListItem(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setBackground(AppFonts.createSelectorRectDrawable());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setPadding(AndroidUtilities.dp(15.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(15.0F),
                AndroidUtilities.dp(10.0F));
        addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        FrameLayout coverCon = new FrameLayout(context);
        // The 60x60 frame holds a 57x57 cover at bottom-left and a 10x10 dot at top-right.
        // Horizontally the cover spans 0 to 57 and the dot spans 50 to 60, so the dot overlaps the
        // cover by 7 and sticks out past it by 3.
        content.addView(coverCon, LayoutHelper.createLinear(60, 60, Gravity.CENTER_VERTICAL));

        coverImg = new RoundedImageView(context);
        coverImg.setCornerRadius(AndroidUtilities.dp(3.0F));
        // Shown only until the first setData, which swaps in the loaded image or Glide's
        // placeholder.
        coverImg.setImageResource(R.mipmap.ywbd_icon);
        coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
        coverCon.addView(coverImg, LayoutHelper.createFrame(57, 57.0F, Gravity.BOTTOM | Gravity.LEFT,
                0.0F, 0.0F, 0.0F, 0.0F));

        messageTip = new View(context);
        // Rounds all four corners by 5 and fills the dot red. It is visible by default until
        // setData or showMessageTip hides it.
        AndroidUtilities.setCornerBackground(messageTip, 5, 5, 5, 5, Color.RED);
        coverCon.addView(messageTip, LayoutHelper.createFrame(10, 10, Gravity.RIGHT | Gravity.TOP));

        LinearLayout leftCon = new LinearLayout(context);
        leftCon.setOrientation(VERTICAL);
        // Zero width with weight 1 makes the text column take whatever width is left between the
        // cover and the time column. The single-line ellipsizing then cuts long titles instead of
        // pushing the time off screen.
        content.addView(leftCon, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER_VERTICAL,
                10, 0, 0, 0));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        leftCon.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        subTitleView = new TextView(context);
        subTitleView.setTextSize(13);
        subTitleView.setTextColor(0xffb3b3b3);
        subTitleView.setSingleLine(true);
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);
        leftCon.addView(subTitleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 8.0F, 0.0F, 0.0F));

        LinearLayout rightCon = new LinearLayout(context);
        rightCon.setOrientation(VERTICAL);
        // The right column wraps its content and sits 20 to the right of the text column, so its
        // width follows the longest of the time text and the icon.
        content.addView(rightCon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 20, 0, 0, 0));

        timeView = new TextView(context);
        timeView.setTextSize(12);
        timeView.setTextColor(0xffb3b3b3);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        rightCon.addView(timeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        stopMessageImg = new ImageView(context);
        stopMessageImg.setImageResource(R.mipmap.forb_word_ic);
        rightCon.addView(stopMessageImg, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 0.0F, 8.0F, 0.0F, 0.0F));

        //添加底部线条
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, 75.0F, 0.0F, 0.0F, 0.0F));
    }

    /**
     * Sets only the dot's visibility. GONE removes the dot from layout, which is harmless because
     * the cover is pinned to the frame's bottom-left.
     */
    public void showMessageTip(boolean isShow) {
        messageTip.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setData(ClassInfo data) {
        // Null data returns early and leaves the row showing its previous values.
        if (data == null) return;

        ApplicationLoader.glideRequestManager.load(data.getImgUrl())
                .dontAnimate().placeholder(R.mipmap.default_pic)
                .into(coverImg);
        // Only a value of exactly 1 shows the dot. Any other value, such as 0 or 2, hides it, and
        // the status line below follows the same test.
        messageTip.setVisibility(data.getIsNewTask() == 1 ? VISIBLE : GONE);
        titleView.setText(data.getStudyClassName());

        SpanTextBuilder builder;
        // A new task gives an orange bracketed tag followed by grey text. Otherwise the status
        // line is a single grey message. Both branches end up as one styled string.
        if (data.getIsNewTask() == 1) {
            builder = SpanTextBuilder.getBuilder(context, "[\u65b0\u8bfe\u7a0b]").
                    setForegroundColor(0xffff7800)
                    .append("有最新课程内容").setForegroundColor(0xffb3b3b3);
        } else {
            builder = SpanTextBuilder.getBuilder(context, "暂无新课程").setForegroundColor(0xffb3b3b3);
        }

        subTitleView.setText(builder.create());

        timeView.setText(data.getCreateTime());
        // A talk flag above 0 hides the icon. INVISIBLE keeps its space, so the right column's
        // height does not change between rows. A value of 0 or below shows it; for example, 1
        // hides the icon and 0 shows it.
        stopMessageImg.setVisibility(data.getIsAbleTalk() > 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
