/*
 * Shows the success page after a new-year card is submitted, with a share button that opens a
 * share dialog for WeChat friends, WeChat Moments, QQ and Qzone. createView reads the local image
 * path from the launch bundle under "saveFilePath", and every share callback later reads it from
 * that field. Sharing requires a logged-in account; otherwise the one-key login flow starts and
 * the page closes. The inherited action bar is hidden and a transparent one is laid over the
 * full-page background instead.
 */
package www.yishanxiang.ui.activity.newyearcard;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.utils.AndroidUtilities;

public class NewYearSuccessActivity extends BaseActivity {

    /**
     * Created on the first logged-in tap of the share button and reused on later taps.
     */
    private ShareShowMoreDialog shareDialog;
    /**
     * Path of the locally saved card image, passed unchanged to each share target; stays null if
     * the bundle lacks it or reading it fails.
     */
    private String saveFilePath;

    /**
     * Handles the overlay action bar; only the back button acts, closing the page.
     */
    private ActionBarView.OnActionBarItemClickListener onActionBarItemClickListener = new ActionBarView.OnActionBarItemClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onTitleClick() {

        }
    };

    @Override
    public View createView() {

        // The inherited bar is hidden so the background image reaches the top; actionBarView2
        // below takes its place.
        actionBarView.setVisibility(View.GONE);

        // A FrameLayout lets the overlay action bar sit on top of the centered content.
        FrameLayout baseLayout=new FrameLayout(this);
        baseLayout.setBackgroundResource(R.mipmap.new_year_successbg);

        LinearLayout content=new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        baseLayout.addView(content,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

        ImageView fudaoImage=new ImageView(this);
        fudaoImage.setScaleType(ImageView.ScaleType.CENTER);
        fudaoImage.setImageResource(R.mipmap.new_year_fudao);
        content.addView(fudaoImage, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        ImageView shareImage=new ImageView(this);
        shareImage.setImageResource(R.mipmap.new_year_share);
        shareImage.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View v) {
                showMore();
            }
        });
        content.addView(shareImage,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,20,0,0));

        ActionBarView actionBarView2 = new ActionBarView(this);
        actionBarView2.setBackViewIcon(R.mipmap.play_back);
        actionBarView2.setBackGraound(Color.TRANSPARENT);
        actionBarView2.setTitleViewText("专属明信片");
        actionBarView2.getTitleView().setTextColor(Color.WHITE);
        actionBarView2.showDivLine(false);
        actionBarView2.setOnActionBarItemClickListener(onActionBarItemClickListener);
        FrameLayout.LayoutParams params=LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,48f);
        // From Lollipop on, the bar is moved down by the status bar height so it sits below the
        // status bar rather than under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            params.topMargin = AndroidUtilities.getStatusBarHeight(this);
        }
        baseLayout.addView(actionBarView2, params);

        try {
            // Any exception while reading the bundle is swallowed, leaving saveFilePath null.
            saveFilePath=getBundle().getString("saveFilePath");
        }catch (Exception e){}

        return baseLayout;
    }

    @Override
    public void startInitData() {

    }
    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    /**
     * Logged-in users get the share dialog; anyone else is sent to login and this page closes.
     */
    public void showMore() {
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            // The listener is set again on every call, and its callbacks read saveFilePath when a
            // target is tapped.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    // The boolean separates the two WeChat targets: true here for a friend chat,
                    // false below for Moments.
                    WXShareController.getInstance().shareLocalImage(saveFilePath,true);
                    EventTracker.onEvent(NewYearSuccessActivity.this, "new_year_action_share_friend");
                }

                @Override
                public void onCircleFriend() {
                    WXShareController.getInstance().shareLocalImage(saveFilePath,false);
                    EventTracker.onEvent(NewYearSuccessActivity.this, "new_year_action_share_circle");

                }

                @Override
                public void onQQ() {
                    // A Tencent instance is created for each QQ share from the application context
                    // and a FileProvider authority.
                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                    Bundle b = new Bundle();
                    // 这里路径必须要是本地路径
                    b.putString("imageLocalUrl", saveFilePath);
                    tencent.shareToQQ(NewYearSuccessActivity.this, b,new QQShareListener(NewYearSuccessActivity.this));
                }

                @Override
                public void onQzone() {
                    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 3);
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    imageUrls.add(saveFilePath);
                    // Qzone takes the image as a one-element list under "imageUrl", unlike the
                    // single "imageLocalUrl" string used for QQ.
                    params.putStringArrayList("imageUrl", imageUrls);
                    tencent.publishToQzone(NewYearSuccessActivity.this, params,new QQShareListener(NewYearSuccessActivity.this));
                }
            });
            shareDialog.show();
        } else {
            // Without login the page finishes after starting login, so the user does not come back
            // here to share.
            OneKeyLogin oneKeyLogin=new OneKeyLogin();
            oneKeyLogin.initLogin(mContext,false);
            finish();
        }
    }


}
