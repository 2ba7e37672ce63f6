/*
 * Shows a course summary for an order. A rounded cover image sits on the left, and beside it a
 * column holds the bold title, a bar with the teacher name and lecture count, and the price. Two
 * setData overloads fill the same views, one from OnlineOrderConfirm and one from LivePayInfo,
 * reading the same fields from each. The cover is loaded through the Glide request manager held by
 * ApplicationLoader, with a placeholder image.
 */
package www.yishanxiang.ui.cell.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LivePayInfo;
import www.yishanxiang.model.OnlineOrderConfirm;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class OnlineOrderInfoHeadView extends LinearLayout {
    /**
     * FIT_XY stretches the image to fill its fixed 170 by 96 slot exactly, so the cover's own
     * aspect ratio is not kept.
     */
    private final RoundedImageView courseCoverView;
    private final TextView titleView;
    private final TextView teacherNameTv;
    private final TextView courseCountTv;
    private final TextView moneyTv;

    public OnlineOrderInfoHeadView(Context context) {
        super(context);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, Color.WHITE);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10),
                AndroidUtilities.dp(10));
        setOrientation(HORIZONTAL);
        courseCoverView = new RoundedImageView(context);
        courseCoverView.setCornerRadiiDP(5, 5, 5, 5);
        courseCoverView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(courseCoverView, LayoutHelper.createLinear(170, 96));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        // The column gets the same height of 96 as the cover, so its top and bottom line up with
        // the image.
        addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 96, 10, 0,
                0, 0));
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A weighted spacer takes the leftover height of the column. It pushes the teacher bar and
        // the price to the bottom whether the title uses one line or two.
        View weight = new View(context);
        content.addView(weight, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        LinearLayout titlBar = new LinearLayout(context);
        titlBar.setOrientation(HORIZONTAL);
        content.addView(titlBar, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        teacherNameTv = new TextView(context);
        teacherNameTv.setTextSize(12);
        teacherNameTv.setTextColor(0xff4e4e4e);
        teacherNameTv.setSingleLine(true);
        teacherNameTv.setEllipsize(TextUtils.TruncateAt.END);
        titlBar.addView(teacherNameTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11);
        courseCountTv.setTextColor(0xffff8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        // The icon is drawn at the start of the text, before the count.
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_count_icon, 0, 0, 0);
        courseCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        titlBar.addView(courseCountTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
        moneyTv = new TextView(context);
        moneyTv.setTextSize(15);
        moneyTv.setTextColor(0xffff0000);
        moneyTv.setSingleLine(true);
        moneyTv.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(moneyTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 4, 0, 0));
    }

    /**
     * A null argument leaves the views unchanged. The lecture count is built by concatenation, so
     * getTalkNum() returning 12 gives "12讲", and the pay money is wrapped as "¥…元".
     */
    public void setData(OnlineOrderConfirm orderConfirm) {
        if (orderConfirm != null) {
            titleView.setText(orderConfirm.getTitle());
            teacherNameTv.setText(orderConfirm.getTeacherName());
            courseCountTv.setText(orderConfirm.getTalkNum() + "讲");
            moneyTv.setText("¥" + orderConfirm.getPayMoney() + "元");
            // dontAnimate shows the loaded image without a transition, and default_pic fills the
            // cover while the load is pending.
            ApplicationLoader.glideRequestManager.load(orderConfirm.getImgUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(courseCoverView);
        }
    }

    /**
     * Fills the views the same way from a LivePayInfo and ignores null the same way, so the last
     * overload called with non-null data decides what is shown.
     */
    public void setData(LivePayInfo payInfo) {
        if (payInfo != null) {
            titleView.setText(payInfo.getTitle());
            teacherNameTv.setText(payInfo.getTeacherName());
            courseCountTv.setText(payInfo.getTalkNum() + "讲");
            moneyTv.setText("¥" + payInfo.getPayMoney() + "元");
            ApplicationLoader.glideRequestManager.load(payInfo.getImgUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(courseCoverView);
        }
    }
}
