/*
 * Builds one 58 dp member cell: a rounded avatar, a role badge laid over the avatar's bottom edge,
 * and a single-line name below. setData loads the avatar through Glide with a default image as
 * fallback, fills the texts, and shows the badge for every role except the plain student type.
 */
package www.yishanxiang.ui.cell.classcell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassUser;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class ClassUserItem extends LinearLayout {

    private TextView descView;
    private RoundedImageView avatarImg;
    private TextView nameView;

    public ClassUserItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackground(AppFonts.createSelectorNoLimitDrawable());
        FrameLayout avatarLL = new FrameLayout(context);
        // A fixed 58 x 58 box. The name below uses the same 58 width, so every cell in the grid
        // has the same width.
        addView(avatarLL, LayoutHelper.createLinear(58, 58));
        avatarImg = new RoundedImageView(context);
        avatarImg.setCornerRadiiDP(3, 3, 3, 3);
        avatarLL.addView(avatarImg, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(Color.WHITE);
        descView.setText("管理员");
        descView.setSingleLine(true);
        descView.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(descView, 0, 0, 3, 3, 0xffff0000);
        // Added after the image in the same FrameLayout with BOTTOM gravity, so it is drawn over
        // the lower part of the avatar.
        avatarLL.addView(descView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        nameView = new TextView(context);
        nameView.setTextSize(12);
        nameView.setTextColor(0xffb3b3b3);
        nameView.setText("学员");
        nameView.setSingleLine(true);
        nameView.setGravity(Gravity.CENTER);
        // Middle ellipsis keeps both ends of a long name visible within 58 dp.
        nameView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        addView(nameView, LayoutHelper.createLinear(58, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

    }

    public void setData(ClassUser classUser) {
        // A null user leaves the cell showing whatever it showed before.
        if (classUser == null) return;
        // Glide uses the fallback drawable when getUserImg() returns null.
        ApplicationLoader.glideRequestManager.load(classUser.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatarImg);
        descView.setText(classUser.getViewUserType());
        nameView.setText(classUser.getNickName());
        // getViewUserType() must be non-null because equals is called on it. Any role text other
        // than the student value shows the badge.
        descView.setVisibility(classUser.getViewUserType().equals("学员") ? View.GONE : View.VISIBLE);
    }
}
