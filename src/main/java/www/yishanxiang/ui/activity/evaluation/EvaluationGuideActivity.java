/*
 * Shows the introduction to one evaluation paper before it is taken. startInitData reads the
 * EvaluationRecommend and the isXdz flag from the incoming bundle, loads the paper's description
 * image full-screen, and shows its description text in a bordered box above a start button.
 * Tapping start, once a recommendation is present, opens the answer page with the paper number
 * under "pagerNo" and closes this page. The share item in the bar opens a dialog whose four
 * targets each fetch a share URL asynchronously, share it, and record the share with the server,
 * which may reply with a reward tip. Users who are not logged in are sent to one-key login
 * instead.
 */
package www.yishanxiang.ui.activity.evaluation;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.utils.AndroidUtilities;

public class EvaluationGuideActivity extends BaseActivity {

    /**
     * Fills the whole frame behind the bar and footer. FIT_XY stretches the description image to
     * the view's size without keeping its aspect ratio.
     */
    private ImageView imageView ;
    /**
     * Set only by startInitData from the bundle. It stays null if the bundle or the key is
     * missing, and while null the start button does nothing.
     */
    private EvaluationRecommend recommend ;
    private boolean isXdz ;
    private TextView content ;

    /**
     * Created on the first share attempt by a logged-in user and reused afterwards.
     */
    private ShareShowMoreDialog shareDialog ;
    @Override
    public View createView() {

        // The base bar is hidden; the local bar built below is layered over the image inside the
        // FrameLayout.
        actionBarView.setVisibility(View.GONE);

        FrameLayout container = new FrameLayout(this) ;
        imageView = new ImageView(this) ;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        container.addView(imageView , LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT , LayoutHelper.MATCH_PARENT));


        ActionBarView actionBarView = new ActionBarView(this) ;
        actionBarView.setBackGraound(0);
        actionBarView.setTitleViewText("测评");
        actionBarView.showDivLine(false);
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        LinearLayout.LayoutParams params = LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT) ;

        // On API 21 and above the bar is pushed down by the status bar height; older versions get
        // no offset.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            params.setMargins(0,AndroidUtilities.getStatusBarHeight(this),0,0) ;
        }

        container.addView(actionBarView , params) ;


        ImageView ivright = new ImageView(this) ;
        // The share icon is set as the bar's right resource; the listener below opens the share
        // dialog when it is clicked.
        actionBarView.setRightRes(R.mipmap.share_gray);

        actionBarView.addRightContentView(ivright , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT));
        // Back closes the page directly with no confirmation, the right item opens sharing, and
        // title clicks are ignored.
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
              finish() ;
            }

            @Override
            public void onRightClick() {
                showShareDialog();
            }

            @Override
            public void onTitleClick() {

            }
        });
        LinearLayout footView = new LinearLayout(this) ;
        footView.setOrientation(LinearLayout.VERTICAL);
        // Footer anchored to the bottom of the frame, holding the description box and the start
        // button.
        container.addView(footView , LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT , LayoutHelper.WRAP_CONTENT , Gravity.BOTTOM , 0 ,0 ,0 ,30 ));
        content = new TextView(this) ;
        content.setTextSize(18);
        content.setPadding(AndroidUtilities.dp(10) , AndroidUtilities.dp(15) , AndroidUtilities.dp(10) , AndroidUtilities.dp(10) );
        content.setTextColor(0xFFE0D1CE);

        // Outline box for the description text, drawn with a 1-pixel stroke and 3dp rounded
        // corners.
        GradientDrawable gt = new GradientDrawable() ;
        gt.setStroke(1 , 0xFFE9DFDD);
        gt.setCornerRadius(AndroidUtilities.dp(3));
        content.setBackground(gt);
        footView.addView(content , LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT , LayoutHelper.WRAP_CONTENT , Gravity.CENTER_HORIZONTAL , 40 , 30 , 40 , 30)) ;

        TextView tvstart = new TextView(this) ;
        tvstart.setTextSize(20);
        tvstart.setTextColor(0xFF5B3932);
        tvstart.setText("点击开始测评");

        // A white fill with a 25dp corner radius gives the start button its rounded shape.
        GradientDrawable gtdrawable = new GradientDrawable() ;
        gtdrawable.setCornerRadius(AndroidUtilities.dp(25));
        gtdrawable.setColor(0xFFFFFFFF);
        gtdrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        tvstart.setBackground(gtdrawable);
        // The click is ignored until a recommendation has been read from the bundle. Finishing
        // afterwards removes this guide from the back stack, so leaving the answer page does not
        // come back here.
        tvstart.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View view) {

                if(recommend != null)
                {
                    EventTracker.onEvent(EvaluationGuideActivity.this , "evaluation_start");
                    Bundle bundle = new Bundle() ;
                    bundle.putInt("pagerNo" , recommend.getPaperNo()) ;
                    bundle.putBoolean("isXdz" , isXdz) ;
                    startPage(new EvaluationAnswerActivity() , bundle) ;
                    finish() ;
                }
            }
        });
        tvstart.setGravity(Gravity.CENTER);

        tvstart.setPadding(0 , AndroidUtilities.dp(15) , 0 , AndroidUtilities.dp(15)) ;
        footView.addView(tvstart ,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT , LayoutHelper.WRAP_CONTENT , Gravity.BOTTOM , 15 , 40 , 15 , 0));
        return container;
    }


    /**
     * Sharing requires login. Without it, one-key login starts with a second argument of false and
     * no dialog is shown.
     */
    private void showShareDialog()
    {
        if(AccountController.getInstance().isLogin())
        {
            if (AccountController.getInstance().isLogin())
            {
                // The dialog is built only once, but its share listener is replaced on every call.
                if(shareDialog == null)
                {
                    shareDialog = new ShareShowMoreDialog(this) ;
                }

                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        // Each target first asks WXShareController for a share URL for the
                        // EVALUATION page type. All sharing and recording then happen in the
                        // callback, once the URL is known.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, recommend.getPaperNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // The last argument is true here and false in the circle handler;
                                // otherwise both calls pass the same share tag, title, URL and
                                // paper image.
                                WXShareController.getInstance().shareWebUrl(EvaluationGuideActivity.this, recommend.getShareTag(), recommend.getTitle(), url, recommend.getPaperImg(), true);

                                // Records the share for this paper number with type 7. When the
                                // result is OK and carries a MainTipMessage, its give type and
                                // amount are shown as a tip.
                                ApplicationLoader.apiClient.saveShare(String.valueOf(recommend.getPaperNo()), 7, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {

                                        if(ccApiResult.isOk())
                                        {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData() ;

                                            if(mainTipMessage != null)
                                            {
                                                MainMessageTip.getInstance(EvaluationGuideActivity.this).show(mainTipMessage.getGiveType() , mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() {
                        // Same steps as the friend share, except that the share is recorded before
                        // shareWebUrl is called.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, recommend.getExamNum(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {

                                ApplicationLoader.apiClient.saveShare(String.valueOf(recommend.getPaperNo()), 7, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {
                                        if(ccApiResult.isOk())
                                        {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData() ;

                                            if(mainTipMessage != null)
                                            {
                                                MainMessageTip.getInstance(EvaluationGuideActivity.this).show(mainTipMessage.getGiveType() , mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                                WXShareController.getInstance().shareWebUrl(EvaluationGuideActivity.this, recommend.getShareTag(), recommend.getTitle(), url, recommend.getPaperImg(), false);
                            }
                        });
                    }

                    @Override
                    public void onQQ() {

                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, recommend.getExamNum(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(recommend.getPaperNo()), 7, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {

                                        if(ccApiResult.isOk())
                                        {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData() ;

                                            if(mainTipMessage != null)
                                            {
                                                MainMessageTip.getInstance(EvaluationGuideActivity.this).show(mainTipMessage.getGiveType() , mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                                // A new Tencent instance is created on each share from the app id
                                // string, the application context and the app's file provider
                                // authority.
                                Tencent mTencent = Tencent.createInstance("QQ_APP_ID",mContext.getApplicationContext(),"www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                // The share tag becomes the QQ title and the paper title the
                                // summary, with the fetched URL as the target and the paper image
                                // as a single image URL string.
                                params.putString("title",recommend.getShareTag());
                                params.putString("summary",recommend.getTitle());

                                params.putString("targetUrl", url);
                                params.putString("imageUrl", recommend.getPaperImg());

                                // QQShareListener receives the SDK's result for this share.
                                mTencent.shareToQQ(EvaluationGuideActivity.this, params,new QQShareListener(EvaluationGuideActivity.this));
                            }
                        });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, recommend.getExamNum(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(recommend.getPaperNo()), 7, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {
                                        if(ccApiResult.isOk())
                                        {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData() ;

                                            if(mainTipMessage != null)
                                            {
                                                MainMessageTip.getInstance(EvaluationGuideActivity.this).show(mainTipMessage.getGiveType() , mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                                Tencent mTencent = Tencent.createInstance("QQ_APP_ID",mContext.getApplicationContext(),"www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title",recommend.getShareTag());
                                params.putString("summary", recommend.getTitle());

                                params.putString("targetUrl", url);
                                ArrayList<String> imgList = new ArrayList<>() ;
                                imgList.add(recommend.getPaperImg());
                                // Unlike the QQ share, the image is passed under "imageUrl" as a
                                // one-element string list, which is the form given to
                                // shareToQzone.
                                params.putStringArrayList("imageUrl", imgList);

                                mTencent.shareToQzone(EvaluationGuideActivity.this, params,new QQShareListener(EvaluationGuideActivity.this));
                            }
                        });
                    }
                });

                // The dialog is shown only on the logged-in branch, after its listener has been
                // replaced.
                shareDialog.show() ;
            }

        }else{

            OneKeyLogin oneKeyLogin = new OneKeyLogin() ;
            oneKeyLogin.initLogin(mContext ,false);

        }

    }



    /**
     * Reads the data the list page passed under "evaluationRecommend", along with the isXdz flag;
     * nothing is fetched from the server here.
     */
    @Override
    public void startInitData() {

        // Any exception, such as a failed cast, is swallowed. That leaves recommend null, with no
        // image or text shown and an inactive start button.
        try {
            Bundle bundle = getBundle() ;

            if(bundle != null)
            {
                isXdz = bundle.getBoolean("isXdz" , false) ;
                recommend = (EvaluationRecommend) bundle.getSerializable("evaluationRecommend") ;

                if(recommend != null)
                {
                    // dontAnimate makes Glide place the image without its default transition.
                    ApplicationLoader.glideRequestManager
                            .load(recommend.getDescImg())
                            .dontAnimate()
                            .into(imageView) ;

                    content.setText(recommend.getPaperDescription());
                }
            }
        }catch (Exception e)
        {

        }



    }


    @Override
    protected boolean showDarkStatus() {
        return false;
    }
}
