/*
 * Draws the top row of a feed card: a round avatar, the user name and time, and a follow button
 * aligned to the right. Taps on the avatar or the name block open user info, and follow or
 * unfollow actions are reported through BaseFindView's listener. When the user is not logged in,
 * these actions start the one-key login flow instead. setData fills the row from a FindEntity and
 * decides whether the follow button is shown, and a CancleAttention dialog reports unfollow
 * confirmations and restores the window's dimming when it is dismissed.
 */
package www.yishanxiang.ui.cell.find;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.CancleAttention;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.FollowView;
import www.yishanxiang.utils.AndroidUtilities;

public class FindItemHeadView<T> extends RelativeLayout{

    private final CircleImageView avatarView;
    private final TextView userNameView;
    private final TextView timeView;
    private FollowView followView;
    private BaseFindView.OnFindItemClickListener onFindItemClickListener;

    public void setOnFindItemClickListener(BaseFindView.OnFindItemClickListener onFindItemClickListener){
        this.onFindItemClickListener = onFindItemClickListener;
    }

    /**
     * The context is stored first because the click handlers and windowBgAlpha read the field
     * later.
     */
    public FindItemHeadView(Context context) {
        super(context);
        this.context = context;
        FrameLayout frameLayout = new FrameLayout(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff0f0f0);
        drawable.setCornerRadius(AndroidUtilities.dp(20));
        frameLayout.setBackground(drawable);
        // The grey 40dp circle sits behind the avatar, so a transparent or still-loading image
        // shows a rounded backdrop.
        addView(frameLayout, LayoutHelper.createRelative(40,40,RelativeLayout.CENTER_VERTICAL));
        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AccountController.getInstance().isLogin()) {
                    if (onFindItemClickListener != null) {
                        onFindItemClickListener.onUserInfo(findEntity);
                    }
                }else{
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(context,false);
                }
            }
        });
        avatarView.setImageResource(R.mipmap.default_avatar);
        frameLayout.addView(avatarView,LayoutHelper.createFrame(40, 40, Gravity.CENTER));

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Mirrors the avatar handler so that tapping the name or time also opens user info.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AccountController.getInstance().isLogin()) {
                    if (onFindItemClickListener != null) {
                        onFindItemClickListener.onUserInfo(findEntity);
                    }
                }else{
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(context,false);
                }
            }
        });
        addView(contentLayout,LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,48,0,0,0,RelativeLayout.CENTER_VERTICAL));

        userNameView = new TextView(context);
        userNameView.setTextSize(14);
        userNameView.setTextColor(Color.BLACK);
        userNameView.setTypeface(AppFonts.userNameTypeface);
        userNameView.setSingleLine(true);
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(userNameView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        timeView = new TextView(context);
        timeView.setTextColor(0xffB8B8B8);
        timeView.setTextSize(12);
        timeView.setSingleLine(true);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(timeView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,3,0,0));

        followView = new FollowView(context);
        followView.setId(View.generateViewId());
        // Both follow and unfollow call onFollow, so the receiver has to toggle based on the
        // entity's current follow state.
        followView.setOnFollowChangeListecer(new FollowView.OnFollowChangeListecer() {
            @Override
            public void onFollow() {
                if(!AccountController.getInstance().isLogin()){
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(context,false);
                    return;
                }
                if(onFindItemClickListener != null){
                    onFindItemClickListener.onFollow(findEntity);
                }
            }

            @Override
            public void onCancle() {
                if(!AccountController.getInstance().isLogin()){
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(context,false);
                    return;
                }
                // cancleAttention is assigned later in this constructor, but this callback runs
                // only on user action, after construction has finished.
                cancleAttention.dismiss();
                if(onFindItemClickListener != null){
                    onFindItemClickListener.onFollow(findEntity);
                }
            }

            @Override
            public void onChange() {

            }
        });
        RelativeLayout.LayoutParams params =  LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(followView, params);

        cancleAttention = new CancleAttention(context);
        cancleAttention.setOnCancleClickListener(new CancleAttention.onCancleClickListener() {
            @Override
            public void cancle() {
                // Confirming in the unfollow dialog is reported as the same onFollow toggle.
                cancleAttention.dismiss();
                if(onFindItemClickListener != null){
                    onFindItemClickListener.onFollow(findEntity);
                }
            }

            @Override
            public void dismiss() {
                // Undimming the window when the dialog closes relies on windowBgAlpha and
                // therefore on the context being an Activity.
                windowBgAlpha(false);
            }
        });

    }

    /**
     * These fields have no initializers, so the constructor's assignments to them survive even
     * though the declarations come after it.
     */
    private CancleAttention cancleAttention;
    private Context context;
    private FindEntity findEntity;
    /**
     * A null item is stored before returning, so later clicks report null, and the row keeps
     * showing the previous user's data.
     */
    public void setData(FindEntity object) {
        this.findEntity = object;
        if(object == null){
            return;
        }
        ApplicationLoader.glideRequestManager.load(object.getUserImg()).dontAnimate().placeholder(R.mipmap.default_avatar).into(avatarView);
        userNameView.setText(object.getUserName());
        timeView.setText(object.getViewTime());

        // The follow button is hidden on the user's own posts; the follow state is still applied
        // so the button is correct if it becomes visible again.
        if(object.getIsOwn() == 1){
            followView.setVisibility(GONE);
        }else{
            followView.setVisibility(VISIBLE);
        }
        followView.changeFollow(object.getIsFollow() == 1);
        // The detail tag is parsed as PersonalDetailTag; the null check covers a missing tag. Type
        // 4 items whose tag has isReal equal to 0 also hide the follow button.
        PersonalDetailTag detailTag = new Gson().fromJson(object.getDetailTag(),PersonalDetailTag.class);
        if(object.getType() == 4 && detailTag != null && detailTag.getIsReal() == 0){
            followView.setVisibility(View.GONE);
        }

    }

    /**
     * Casts the stored context to Activity, so this header must be created with an Activity
     * context; a true value dims the window to 50% alpha, and false restores it fully.
     */
    private void windowBgAlpha(boolean open){
        WindowManager.LayoutParams windowParams = ((Activity) context).getWindow().getAttributes();
        if(open){
            windowParams.alpha = 0.5f;
        }else{
            windowParams.alpha = 1f;
        }
        ((Activity) context).getWindow().setAttributes(windowParams);
    }


}
