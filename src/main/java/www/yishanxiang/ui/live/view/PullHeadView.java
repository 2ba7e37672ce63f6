/*
 * Builds the top bar of the live overlay. A left column holds a rounded pill, with an avatar,
 * name, viewer count and follow button, above a screen-change button. A close button is pinned to
 * the top right. Setters fill the pill's data and attach click listeners from the owner.
 * onlyShowChangeScreeen reduces the bar to the screen-change button.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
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
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class PullHeadView extends FrameLayout {
    private final ImageView changeScreeen;
    private final ImageView closeView;
    private final CircleImageView avatarView;
    private final TextView userNameView;
    private final TextView fansCountView;
    private final TextView followView;
    private final LinearLayout userInfoCon;

    public PullHeadView(Context context) {
        super(context);
        // With no gravity given, the column sits at the top-left of this frame.
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        addView(centerLayout, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT
        ));

        userInfoCon = new LinearLayout(context);
        userInfoCon.setOrientation(LinearLayout.HORIZONTAL);
        // Radius 20 on all four corners; the fill colour carries alpha 0x98, so the stream shows
        // through.
        AndroidUtilities.setCornerBackground(userInfoCon,20,20,20,20,0x98000000);
        centerLayout.addView(userInfoCon, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                40,
                Gravity.CENTER_VERTICAL
        ));

        avatarView = new CircleImageView(context);
        // The launch image shows until setUserInfo loads the real avatar.
        avatarView.setImageResource(R.mipmap.launch);

        userInfoCon.addView(avatarView, LayoutHelper.createLinear(
                40,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        LinearLayout infoCon = new LinearLayout(context);
        infoCon.setOrientation(LinearLayout.VERTICAL);
        userInfoCon.addView(infoCon, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL,
                10, 0, 0, 0
        ));

        userNameView = new TextView(context);
        userNameView.setTextColor(0xffffffff);
        userNameView.setTextSize(14);
        // Name and count stay on one line and end in an ellipsis, so long text cannot make the
        // pill taller.
        userNameView.setSingleLine();
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        infoCon.addView(userNameView, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT
        ));

        fansCountView = new TextView(context);
        fansCountView.setTextSize(11);
        fansCountView.setTextColor(0xffffffff);
        fansCountView.setSingleLine();
        fansCountView.setEllipsize(TextUtils.TruncateAt.END);
        infoCon.addView(fansCountView, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                0f, 2f, 0f, 0f
        ));

        followView = new TextView(context);
        followView.setTextSize(13);
        followView.setTextColor(0xffffffff);
        followView.setText("+关注");
        followView.setPadding(AndroidUtilities.dp(8),AndroidUtilities.dp(5),AndroidUtilities.dp(8),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(followView,15,15,15,15,0xfffbb919);
        userInfoCon.addView(followView, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL,
                15, 0, 8, 0
        ));

        // Placed under the pill with a 15 top margin; showScreenBtn can remove it.
        changeScreeen = new ImageView(context);
        changeScreeen.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        changeScreeen.setImageResource(R.mipmap.change_screen);
        centerLayout.addView(changeScreeen, LayoutHelper.createLinear(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                0f,
                15f, 0f, 0f
        ));

        closeView = new ImageView(context);
        closeView.setScaleType(ImageView.ScaleType.CENTER);
        closeView.setImageResource(R.mipmap.white_close);
        // Top and right gravity anchor the close button apart from the column, with a 10 top
        // margin.
        addView(closeView, LayoutHelper.createFrame(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT,
                0, 10, 0, 0
        ));
    }


    public void showScreenBtn(boolean show) {
        changeScreeen.setVisibility(show?VISIBLE:GONE);
    }

    /**
     * True gives grey text on a light fill with the "already followed" label. False restores the
     * constructor's look. Both branches reset text, colour and background, so the state can switch
     * back and forth.
     */
    public void setFollowStyle(boolean iSfollow){
        if(iSfollow){
            followView.setTextColor(0xffb3b3b3);
            followView.setText("已关注");
            AndroidUtilities.setCornerBackground(followView,15,15,15,15,0xfff0f0f0);
        }else{
            followView.setTextColor(0xffffffff);
            followView.setText("+关注");
            AndroidUtilities.setCornerBackground(followView,15,15,15,15,0xfffbb919);
        }
    }

    /**
     * Sets the name and count at once; Glide shows default_avatar while loading, and dontAnimate
     * sets the image without a transition.
     */
    public void setUserInfo(String imgUrl, String userName, int count) {
        userNameView.setText(userName);
        setJoinCount(count);
        ApplicationLoader.glideRequestManager
                .load(imgUrl)
                .placeholder(R.mipmap.default_avatar)
                .dontAnimate()
                .into(avatarView);
    }

    /**
     * Writes a fixed label followed by the number; for example 37 shows the label and then "37".
     */
    public void setJoinCount(int count) {
        fansCountView.setText("观看人数:" + count);
    }

    public void setOnFollowListener(OnClickListener listener) {
        followView.setOnClickListener(listener);
    }

    public void setOnExiteListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void setChangeScreenListener(OnClickListener changeScreenListener) {
        changeScreeen.setOnClickListener(changeScreenListener);
    }

    /**
     * Hides the pill, its children and the close button, and forces the screen-change button
     * VISIBLE even after showScreenBtn(false).
     */
    public void onlyShowChangeScreeen(){
        userInfoCon.setVisibility(GONE);
        avatarView.setVisibility(GONE);
        userNameView.setVisibility(GONE);
        fansCountView.setVisibility(GONE);
        closeView.setVisibility(GONE);
        followView.setVisibility(GONE);
        changeScreeen.setVisibility(VISIBLE);
    }
}
