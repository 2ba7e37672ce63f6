/*
 * Renders one row for an invited user: a rounded avatar on the left, a name line with an edit link
 * and membership label, and a phone line. An optional countdown group sits to the right of the
 * phone. The constructor builds every view once, and setData fills them from an InviterList entry.
 * setData resets the countdown views before filling them, so calling it again on the same row
 * drops the previous entry's countdown. Clicks on the avatar and on the edit link go to one
 * WriteClickListener field, which is read at click time.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.InviterList;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class PhotoViewItem extends FrameLayout {


    private final TextView name;
    private final RoundedImageView img;
    private final TextView isvip;
    private final LinearLayout root;
    private final TextView phone;
    private final TextView days;
    private final TextView text;
    private final TextView count;
    /**
     * Kept so setData can build the styled membership text, which needs a Context.
     */
    private Context activity;

    public PhotoViewItem(Context context) {
        super(context);
        activity = context;
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout lin_root = new LinearLayout(context);
        lin_root.setOrientation(LinearLayout.HORIZONTAL);
        addView(lin_root, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        img = new RoundedImageView(context);
        img.setCornerRadiiDP(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        lin_root.addView(img, LayoutHelper.createLinear(40, 40, Gravity.CENTER_HORIZONTAL));
        img.setImageResource(R.mipmap.default_avatar);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Reads mWriteClickListener when the tap happens, not at construction, so a listener set
        // later still receives avatar taps.
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWriteClickListener != null) {
                    mWriteClickListener.avatar();
                }
            }
        });

        LinearLayout lin_text = new LinearLayout(context);
        lin_text.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 makes the text column take the width left over beside the 40-unit avatar.
        lin_root.addView(lin_text, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));

        LinearLayout lin_name = new LinearLayout(context);
        lin_name.setOrientation(LinearLayout.HORIZONTAL);
        lin_text.addView(lin_name, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        name = new TextView(context);
        name.setTypeface(AppFonts.defaultTypeface);
        name.setTextSize(15);
        name.setTextColor(0xff000000);
        name.setMaxLines(1);
        name.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the name take the spare width and ellipsize at the end.
        // This keeps the edit link and membership label visible beside a long name.
        lin_name.addView(name, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        TextView write = new TextView(context);
        write.setTypeface(AppFonts.defaultTypeface);
        write.setTextSize(12);
        write.setText(SpanTextBuilder.getBuilder(context, "编辑").setUnderline().create());
        write.setTextColor(0xff424e6e);
        lin_name.addView(write, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        write.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWriteClickListener != null) {
                    mWriteClickListener.write();
                }
            }
        });

        isvip = new TextView(context);
        isvip.setTypeface(AppFonts.defaultTypeface);
        isvip.setTextSize(12);
        lin_name.addView(isvip, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8, 0, 0, 0));

        LinearLayout lin_phone = new LinearLayout(context);
        lin_phone.setOrientation(LinearLayout.HORIZONTAL);
        lin_text.addView(lin_phone, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 3, 0, 0));

        phone = new TextView(context);
        phone.setTypeface(AppFonts.defaultTypeface);
        phone.setTextSize(15);
        phone.setTextColor(0xff4e4e4e);

        lin_phone.addView(phone, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, 0, 3, 0, 0));

        // Holds the countdown group: label, day count and unit. All three start GONE, and setData
        // decides which ones to show.
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        lin_phone.addView(root, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        count = new TextView(context);
        count.setText("激活倒计时");
        count.setTextColor(0xffcccccc);
        count.setTextSize(12);
        count.setVisibility(GONE);
        count.setTypeface(AppFonts.defaultTypeface);
        root.addView(count, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // setData pads the number with one space on each side before showing it over this
        // background. For example, 5 becomes " 5 ".
        days = new TextView(context);
        days.setBackgroundResource(R.mipmap.vip_count_day_back);
        days.setTextColor(Color.WHITE);
        days.setTextSize(16);
        days.setVisibility(GONE);
        days.setGravity(Gravity.CENTER);
        days.setTypeface(AppFonts.defaultTypeface);
        root.addView(days, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        text = new TextView(context);
        text.setText("天");
        text.setVisibility(GONE);
        text.setTextColor(0xffcccccc);
        text.setTextSize(12);
        text.setTypeface(AppFonts.defaultTypeface);
        root.addView(text, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


    }

    public void setData(InviterList reworBeans, int position) {
        // Hides the whole countdown group so nothing from the previously shown entry remains. With
        // a null entry, only this reset happens and the other texts keep their old values.
        count.setVisibility(GONE);
        text.setVisibility(GONE);
        days.setVisibility(GONE);
        if (reworBeans != null) {
            phone.setText(reworBeans.getAccountTel());
            // The avatar loads through the shared Glide request manager with animation disabled.
            ApplicationLoader.glideRequestManager.load(reworBeans.getUserImg()).dontAnimate().into(img);
            name.setText(reworBeans.getUserName());
            // A positive activation count shows the label, the padded day count and the unit. Zero
            // or a negative count hides all three.
            if (reworBeans.getActOverDay() > 0) {
                days.setText(" " + String.valueOf(reworBeans.getActOverDay()) + " ");
                count.setText("激活倒计时");
                count.setVisibility(VISIBLE);
                text.setVisibility(VISIBLE);
                days.setVisibility(VISIBLE);
            } else {
                days.setVisibility(GONE);
                text.setVisibility(GONE);
                count.setVisibility(GONE);
            }
            // A positive VIP day count reuses the label view: it is made visible and its text
            // replaced with a two-colour span. When both counts are positive, for example 3
            // activation days and 10 VIP days, the row shows the VIP text followed by the " 3 "
            // badge and the unit.
            if (reworBeans.getVipDay() > 0) {
                count.setVisibility(VISIBLE);
                count.setText(SpanTextBuilder.getBuilder(activity, "会员剩余").setForegroundColor(0xffcccccc).append(String.valueOf(reworBeans.getVipDay())).setForegroundColor(0xffff0000).append("天").create());
            }

            // Positive VIP days mark the user as a member in orange; zero or less shows the other
            // label in grey. The else-if condition is the exact complement, so one of the two
            // branches always runs for a non-null entry.
            if (reworBeans.getVipDay() > 0) {
                isvip.setText("已开通会员");
                isvip.setTextColor(0xffff8700);
            } else if (reworBeans.getVipDay() <= 0) {
                isvip.setText("未开通会员");
                isvip.setTextColor(0xffb3b3b3);
            }
        }
    }


    public WriteClickListener mWriteClickListener;


    /**
     * Replaces any earlier listener. Passing null turns off both the avatar and edit-link
     * callbacks.
     */
    public void setOnWriteClickListener(WriteClickListener writeClickListener) {
        mWriteClickListener = writeClickListener;
    }

    public interface WriteClickListener {

        void write();

        void avatar();
    }
}
