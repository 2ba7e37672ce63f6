/*
 * Builds a team profile header with a centered avatar, the user's name, an inviter line and a
 * company line, followed by a row of two equal-width counters for direct invites and team members.
 * The constructor fills every view with placeholder text. setInfo then overwrites them from a
 * TeamBasicInfo, hides the inviter or company line when its name is empty, formats both counts
 * with grouping and no decimals, and loads the avatar image. Avatar taps reach whatever listener
 * was given to setOnAvatarClcikListener, which may be set after construction.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TeamBasicInfo;

public class TeamManagerHeader extends LinearLayout {

    /**
     * Keeps the constructor context so the inner MyFlag counters can be built with it.
     */
    private Context activity;

    private TextView name, desc, company;
    private CircleImageView avatar;
    private MyFlag teamInviter, teamMember;

    public TeamManagerHeader(Context context) {
        super(context);
        activity = context;
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        avatar = new CircleImageView(context);
        layout.addView(avatar, LayoutHelper.createLinear(48, 48, Gravity.CENTER_HORIZONTAL));
        avatar.setImageResource(R.mipmap.default_avatar);
        // The listener field is read at click time, so a tap before any listener is registered
        // does nothing.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClcikListener != null) {
                    mAvatarClcikListener.avatar();
                }
            }
        });
        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        name = new TextView(context);
        name.setTypeface(AppFonts.titleTypeface);
        name.setText("张三");
        name.setTextSize(20);
        name.setTextColor(0xff000000);
        layout2.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        desc = new TextView(context);
        desc.setTypeface(AppFonts.bodyTypeface);
        desc.setText("美羊羊邀请了我");
        desc.setTextSize(14);
        desc.setTextColor(0xff797d83);
        desc.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.team_up_inviter, 0, 0, 0);
        desc.setCompoundDrawablePadding(3);

        layout2.addView(desc, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        company = new TextView(context);
        company.setTypeface(AppFonts.bodyTypeface);
        company.setText("我在示例单位");
        company.setTextSize(14);
        company.setTextColor(0xff797d83);
        company.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.team_company, 0, 0, 0);
        company.setCompoundDrawablePadding(3);
        layout2.addView(company, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        LinearLayout layout3 = new LinearLayout(context);
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout3, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 25, 10, 15));
        teamInviter = new MyFlag(activity);
        // The count stays empty until setInfo supplies a formatted number; only the caption is
        // shown at first.
        teamInviter.setInfo("", "直接邀请(人)");
        // Zero width with weight 1.0 on both counters splits the row into two equal halves.
        layout3.addView(teamInviter, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
        teamMember = new MyFlag(activity);
        teamMember.setInfo("", "团队成员(人)");
        layout3.addView(teamMember, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
    }

    /**
     * The inviter and company lines use the same rule: an empty name hides the line, a name with a
     * phone adds the phone in parentheses, and a name alone is shown without them. For example,
     * inviter "A" with phone "123" gives "A(123)邀请了我", and inviter "A" without a phone gives
     * "A邀请了我".
     */
    public void setInfo(TeamBasicInfo basicInfo) {
        name.setText(basicInfo.getUserName());
        if (!TextUtils.isEmpty(basicInfo.getInviterName())) {
            if (!TextUtils.isEmpty(basicInfo.getInviterTel())) {
                desc.setText(basicInfo.getInviterName() + "(" + basicInfo.getInviterTel() + ")邀请了我");
            } else {
                desc.setText(basicInfo.getInviterName() + "邀请了我");
            }
        } else {
            desc.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(basicInfo.getCustomName())) {
            if (TextUtils.isEmpty(basicInfo.getCustomTel())) {
                company.setText("我在" + basicInfo.getCustomName());
            } else {
                company.setText("我在" + basicInfo.getCustomName() + "(" + basicInfo.getCustomTel() + ")");
            }
        } else {
            company.setVisibility(GONE);
        }
        // Each count is widened to float and passed through formatString2, so 12345 is shown as
        // "12,345".
        teamInviter.setInfo("" + formatString2(basicInfo.getInviterNum()), "直接邀请(人)");
        teamMember.setInfo("" + formatString2(basicInfo.getCustomNum()), "团队成员(人)");
        // dontAnimate stops the request from cross-fading the loaded image over the default
        // avatar.
        ApplicationLoader.glideRequestManager.load(basicInfo.getUserImg()).dontAnimate().into(avatar);
    }

    /**
     * The pattern always prints two decimals with thousands grouping, so 1234.5 becomes
     * "1,234.50". Because the integer digit is optional, 0.5 becomes ".50".
     */
    public static String formatString(double m) {
        DecimalFormat df = new DecimalFormat("#,###.00");
        return df.format(m);

    }

    /**
     * A counter cell that stacks a large black value above a small grey caption. It is an inner
     * class and is built with the outer view's context.
     */
    public class MyFlag extends LinearLayout {

        private TextView textView, desc;

        public MyFlag(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            textView = new TextView(context);
            textView.setTextColor(0xff000000);
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            // No drawable is ever set, so this view takes no size of its own and only its 3-unit
            // top and bottom margins separate the value from the caption.
            ImageView imageView = new ImageView(context);
            addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 3, 0, 3));

            desc = new TextView(context);
            desc.setTextColor(0xffb3b3b3);
            desc.setTextSize(12);
            desc.setGravity(Gravity.CENTER);
            addView(desc, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }

        public void setInfo(String info, String descStr) {
            textView.setText(info);
            desc.setText(descStr);
        }
    }

    /**
     * The pattern rounds to a whole number using DecimalFormat's default HALF_EVEN mode, so 2.5f
     * gives "2", 3.5f gives "4", and 1234567 gives "1,234,567".
     */
    public static String formatString2(float m) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(m);

    }

    public AvatarClcikListener mAvatarClcikListener;

    public void setOnAvatarClcikListener(AvatarClcikListener avatarClcikListener) {
        mAvatarClcikListener = avatarClcikListener;
    }

    /**
     * The callback takes no arguments, so the receiver has to know which profile this header is
     * showing.
     */
    public interface AvatarClcikListener {
        void avatar();
    }
}
