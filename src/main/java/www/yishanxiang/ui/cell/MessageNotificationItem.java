/*
 * Builds one message-list row in code: an image in the corner of a slightly larger frame with a
 * small red unread dot, a title and time on one line, a one-line description with a chevron
 * beneath, and a divider at the bottom. The constructor fills in sample text. setData then
 * replaces the image, title, time and description from a UserMsgList and shows the dot only while
 * its view status reads unread.
 */
package www.yishanxiang.ui.cell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.UserMsgList;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class MessageNotificationItem extends LinearLayout {
    private RoundedImageView imageView;
    private TextView title;
    private TextView time;
    private TextView info;
    private final ImageView dot;

    @SuppressLint("SetTextI18n")
    public MessageNotificationItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        FrameLayout frameLayout = new FrameLayout(context);
        // The frame is 3dp larger than the 42dp image, and the image is pinned bottom-left, so the
        // 7dp dot pinned top-right overlaps only the image's upper-right corner.
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(45, 45, 15, 11, 15, 0));

        imageView = new RoundedImageView(context);
        imageView.setCornerRadiiDP(AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1));
        imageView.setImageResource(R.mipmap.bank_guangdongns);
        frameLayout.addView(imageView, LayoutHelper.createFrame(42, 42, Gravity.BOTTOM | Gravity.LEFT));

        // red dot marking an unread message
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xffff0000);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setSize(AndroidUtilities.px(7),AndroidUtilities.dp(7));

        dot = new ImageView(context);
        dot.setBackgroundDrawable(gradientDrawable);
        // Hidden by default; only setData turns it on.
        dot.setVisibility(GONE);
        frameLayout.addView(dot,LayoutHelper.createFrame(7,7,Gravity.TOP|Gravity.RIGHT));

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        FrameLayout frameLayout1 = new FrameLayout(context);
        linearLayout1.addView(frameLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 15, 0));

        title = new TextView(context);
        title.setTextSize(16);
        title.setTypeface(AppFonts.regularTypeface);
        title.setTextColor(0xff000000);
        // Sample text; setData overwrites the title, time and description.
        title.setText("课程提醒");
        frameLayout1.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        time = new TextView(context);
        time.setTextSize(12);
        time.setTypeface(AppFonts.regularTypeface);
        time.setTextColor(0xffb3b3b3);
        time.setText("昨天");
        frameLayout1.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));

        FrameLayout frameLayout2 = new FrameLayout(context);
        linearLayout1.addView(frameLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 15, 0));

        info = new TextView(context);
        info.setTextSize(14);
        info.setTypeface(AppFonts.regularTypeface);
        info.setTextColor(0xffb3b3b3);
        info.setText("您已成功购买<孩子我该如何让爱你>");
        // Kept to one line of at most 16 ems and ellipsized at the end, so a long description is
        // cut short instead of wrapping the row.
        info.setSingleLine(true);
        info.setMaxEms(16);
        info.setEllipsize(TextUtils.TruncateAt.END);
        frameLayout2.addView(info,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        ImageView imageView1 = new ImageView(context);
        imageView1.setImageResource(R.mipmap.next_page);
        frameLayout2.addView(imageView1,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.CENTER_VERTICAL));

        // A full-width 1-high divider under each row, inset by the 15 margins on both sides.
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1 ,15,11,15,0));
    }

    public void setData(UserMsgList userMsgList,int position) {
        // dontAnimate makes the loaded image replace the sample resource without a crossfade.
        ApplicationLoader.glideRequestManager.load(userMsgList.getImgUrl()).dontAnimate().into(imageView);
        title.setText(userMsgList.getMsgTitle());
        time.setText(userMsgList.getCreateTime());
        info.setText(userMsgList.getMsgDescribe());
        // getViewStatus is compared with equals, so it must not be null here. An exact match on
        // the unread text shows the dot; any other value hides it, which also clears a dot left by
        // an earlier setData call on this view.
        if (userMsgList.getViewStatus().equals("未读")){
            dot.setVisibility(VISIBLE);
        }else {
            dot.setVisibility(GONE);
        }
    }
}
