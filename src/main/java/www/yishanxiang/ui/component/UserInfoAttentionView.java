/*
 * Shows an author row: a round avatar at the left, the name and a "time + play count" line beside
 * it, and a follow button at the right. setdata fills every part from a VideoDetailRoot and picks
 * the button style from getIsFollow. changeFollowStatus switches the button between its followed
 * and unfollowed looks and can also be called on its own. A tap on the button only calls
 * FansClickListener.follow when a listener is set, so the caller must update the look itself
 * through changeFollowStatus.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.VideoDetailRoot;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 关注控制view
 */

public class UserInfoAttentionView extends FrameLayout {
    private TextView name, time;
    private CircleImageView avatar;
    private TextView follow;


    private FansClickListener mFansClickListener;

    public void setOnFansClickListener(FansClickListener mFansClickListener) {
        this.mFansClickListener = mFansClickListener;
    }

    public UserInfoAttentionView(Context context) {
        super(context);
        avatar = new CircleImageView(context);
        // The avatar is 38 wide with a 12 left margin, ending at 50. The text column's left margin
        // of 55 in the same units leaves a gap of 5 after it.
        addView(avatar, LayoutHelper.createFrame(38, 38f, Gravity.CENTER_VERTICAL, 12f, 0f, 0f, 0f));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 55f, 0f, 0f, 0f));
        name = new TextView(context);
        name.setTextColor(0xff4E4E4E);
        name.setIncludeFontPadding(false);
        name.setTextSize(13);
        name.setTypeface(AppFonts.titleTypeface);
        linearLayout.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 0f, 0f, 0f));
        time = new TextView(context);
        time.setTypeface(AppFonts.subtitleTypeface);
        time.setTextSize(12);
        time.setIncludeFontPadding(false);
        time.setTextColor(0xffB8B8B8);
        linearLayout.addView(time, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 4f, 0f, 0f));
        // The button starts with the unfollowed text and background, but its text color is set
        // only when changeFollowStatus runs.
        follow = new TextView(context);
        follow.setText("+关注");
        follow.setTextSize(13);
        follow.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
        follow.setGravity(Gravity.CENTER);
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(0xfff12653);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
        follow.setBackgroundDrawable(gradientDrawable);
        addView(follow, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0f, 0f, 12f, 0f));
        // The click changes no state here; the listener decides and reports back through
        // changeFollowStatus.
        follow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFansClickListener != null) {
                    mFansClickListener.follow();
                }
            }
        });
    }

    /**
     * The model must be non-null because it is dereferenced at once. The second line is the create
     * time, two spaces, the play count and the "人学过" suffix; for example, a count of 120 ends in
     * "120人学过". Glide shows the default avatar when the image URL is null. Only getIsFollow equal
     * to 1 shows the followed style; any other value shows the unfollowed style.
     */
    public void setdata(VideoDetailRoot model) {
        name.setText(model.getUserName());
        time.setText(model.getCreateTime() + "  " + model.getPlayNum() + "人学过");
        ApplicationLoader.glideRequestManager.load(model.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatar);
        changeFollowStatus(model.getIsFollow() == 1);
    }

    public void showBtn(boolean isshow) {
        // GONE removes the button from layout, while VISIBLE restores it.
        follow.setVisibility(isshow ? VISIBLE : GONE);
    }

    /**
     * Each branch sets the text, the text color and a new rounded background. The button's look
     * therefore depends only on the latest call, whatever state it was in before.
     */
    public void changeFollowStatus(boolean isAttention) {
        if (isAttention) {
            follow.setText("已关注");
            follow.setTextColor(0xffB3B3B3);
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(0xfff8f8f8);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            follow.setBackgroundDrawable(gradientDrawable);
        } else {
            follow.setText("+关注");
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(0xfff12653);
            follow.setTextColor(0xffffffff);
            gradientDrawable.setCornerRadius(AndroidUtilities.dp(4));
            follow.setBackgroundDrawable(gradientDrawable);
        }
    }

    public interface FansClickListener {
        void follow();
    }

}
