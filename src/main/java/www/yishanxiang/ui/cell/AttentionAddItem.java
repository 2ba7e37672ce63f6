/*
 * Renders one entry of a follow list: a 60-size round slot holding either a user's avatar or an
 * add icon, with a single-line name below it. setData switches between these two looks based on
 * the user name. Because a cell may be rebound, each branch sets the visibility of the avatar and
 * the add icon and also sets the label text.
 */
package www.yishanxiang.ui.cell;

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
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FollowList;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class AttentionAddItem extends FrameLayout {

    private final ImageView add;
    private CircleImageView avatar;
    private TextView textView;

    public AttentionAddItem(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 10, 0, 0, 0));

        FrameLayout frameLayout = new FrameLayout(context);
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(60, 60, Gravity.CENTER_HORIZONTAL));
        // A corner radius of 30dp, half the frame's size of 60, turns the gray background into a
        // circle behind either the avatar or the add icon.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xfff2f2f2);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(30));
        frameLayout.setBackgroundDrawable(gradientDrawable);
        avatar = new CircleImageView(context);
        avatar.setVisibility(GONE);
        frameLayout.addView(avatar, LayoutHelper.createFrame(60, 60f));


        add = new ImageView(context);
        add.setImageResource(R.mipmap.attention_add);
        frameLayout.addView(add, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        textView = new TextView(context);
        textView.setTypeface(AppFonts.defaultTypeface);
        textView.setTextSize(14);
        // Names wider than about four ems are cut to one line ending in an ellipsis.
        textView.setMaxEms(4);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(0xff4e4e4e);
        linearLayout.addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 6, 0, 0));
    }

    public void setData(FollowList followList) {
        // An entry whose user name equals this fixed string is treated as the add-more tile rather
        // than a real user, and the label then shows a different fixed string. A null user name
        // would throw here.
        if (followList.getUserName().equals("关注更多")) {
            avatar.setVisibility(GONE);
            textView.setText("更多关注");
            add.setVisibility(VISIBLE);
        } else {
            // Glide shows the default avatar as the fallback when the image URL is null.
            ApplicationLoader.glideRequestManager.load(followList.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatar);
            avatar.setVisibility(VISIBLE);
            textView.setText(followList.getUserName());
            add.setVisibility(GONE);
        }
    }

}
