/*
 * Shows the outcome of a finished evaluation paper, lists its recommended courses and lets a
 * logged-in user share the result to four targets. createView builds the whole screen in code and
 * keeps the head view, course view, bottom label and presenter in fields. startInitData reads the
 * paper number and answers from the page bundle and hands them to the presenter. The presenter
 * reports back through the EvaluationView callbacks: setData fills the views and stores the
 * result, and onError handles failures. Every share path needs that stored result, so sharing does
 * nothing until setData has delivered an EvaluationResult.
 */
package www.yishanxiang.ui.activity.evaluationHome.question;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.EvaluationResult;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.evaluation.EvaluationAnswerPresenter;
import www.yishanxiang.ui.activity.evaluation.EvaluationView;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.vip.RechargeVIPActivity;
import www.yishanxiang.ui.cell.evaluation.EvaluationCourseView;
import www.yishanxiang.ui.cell.evaluation.EvaluationResultHeadView;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * Implements EvaluationView so that the presenter built in createView can report back through
 * setData and onError.
 */
public class NewEvaluationResultActivity extends BaseActivity implements EvaluationView {

    /**
     * Built in createView with this activity as its view and null as the second argument;
     * startInitData assumes it already exists.
     */
    private EvaluationAnswerPresenter resultPresenter;

    private EvaluationResultHeadView headView;
    private EvaluationCourseView courseView;

    /**
     * Stays null until setData receives an EvaluationResult; each share method returns early while
     * it is null.
     */
    private EvaluationResult result;

    /**
     * Read from the bundle key "isXdz", default false; it hides the course list, changes the
     * bottom label and makes the bottom bar close the page instead of opening the VIP recharge
     * page.
     */
    private boolean isXdz;

    private TextView descView;

    private ShareShowMoreDialog shareDialog;

    private LinearLayout vipTipLayout;

    @Override
    protected void initStatusBar() {
        AndroidUtilities.setColorStatusBar(this, 0xFF825D56);
    }

    @Override
    public View createView() {
        // The inherited action bar and status view are hidden because this page draws its own
        // coloured bar at the top of mainLayout.
        actionBarView.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setBackgroundColor(0xFF825D56);
            statusView.setVisibility(View.GONE);
        }
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setBackgroundColor(Color.WHITE);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(params);

        // This local variable shadows the inherited actionBarView field, so the hidden base bar is
        // left untouched.
        ActionBarView actionBarView = new ActionBarView(this);
        actionBarView.setBackGraound(0xFF825D56);
        actionBarView.showDivLine(false);
        actionBarView.setBackViewIcon(R.mipmap.back_white);
        actionBarView.setRightRes(R.mipmap.share_white);
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        LinearLayout.LayoutParams params1 = LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48);
        // With the status view hidden, the custom bar is pushed down by the status bar height on
        // API 21 and above so that it does not sit under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            params1.setMargins(0, AndroidUtilities.getStatusBarHeight(this), 0, 0);
        }
        mainLayout.addView(actionBarView, params1);

        RelativeLayout contentLayout = new RelativeLayout(this);
        // Height 0 with weight 1 lets the content area take all the vertical space left between
        // the 48 dp bar and the 50 dp bottom bar.
        mainLayout.addView(contentLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1.0f));

        CusScrollView scrollView = new CusScrollView(this);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setScrollBarSize(0);
        contentLayout.addView(scrollView, LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        headView = new EvaluationResultHeadView(this);
        layout.addView(headView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        courseView = new EvaluationCourseView(this);
        courseView.setOnItemClickListener(onRecommendListener);
        layout.addView(courseView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15f, 0, 15f, 50f));

        LinearLayout bottomLayout = new LinearLayout(this);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundColor(0xFFD2AA4D);
        // The whole bottom bar is the click target, not just the label; what the click does
        // depends on isXdz.
        bottomLayout.setOnClickListener(onViewClickListener);
        mainLayout.addView(bottomLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 50));

        descView = new TextView(this);
        descView.setTextSize(20f);
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
        descView.setTextColor(Color.WHITE);
        descView.setText("加入我们，学习更多课程");
        descView.setGravity(Gravity.CENTER_VERTICAL);
        descView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.evaluation_lighting, 0, 0, 0);
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10f));

        resultPresenter = new EvaluationAnswerPresenter(this, null);

        bottomLayout.addView(descView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return mainLayout;
    }

    @Override
    protected void onRightActionBarClick() {
        showCourse();
    }

    /**
     * Despite its name, this method opens the share dialog; it is the handler for the right-hand
     * share icon. Users who are not logged in get the one-key login flow instead, and no share
     * takes place.
     */
    public void showCourse() {
        if (AccountController.getInstance().isLogin()) {
            // The dialog is created once and reused on later taps.
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            // The listener is set again on every call; each callback passes the chosen target to
            // one of the four onShare methods.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend() {
                    onShareCircle();
                }

                @Override
                public void onQQ() {
                    onShareQQ();
                }

                @Override
                public void onQzone() {
                    onShareQzone();
                }
            });
            shareDialog.show();
        } else {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * Fetches a share URL for this exam, then records the share with the server before it sends
     * the page to WeChat. It differs from onShareFriend in two ways: the order of these two steps,
     * and the final false flag passed to shareWebUrl.
     */
    public void onShareCircle() {
        if (result == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, result.getExamNo(),
                new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(String.valueOf(result.getExamNo()),
                                WXShareController.PageType.EVALUATION.getId(),
                                new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        // Inside onResponse the name result refers to the API
                                        // response, not the evaluation. That is why the share
                                        // calls outside this listener qualify the field with
                                        // NewEvaluationResultActivity.this.
                                        if (result.isOk()) {
                                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                                            if (tipMessage != null) {
                                                // A reward tip is shown only when the save succeeded
                                                // and returned a MainTipMessage; otherwise nothing
                                                // is shown.
                                                MainMessageTip.getInstance(NewEvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                        WXShareController.getInstance().shareWebUrl(
                                NewEvaluationResultActivity.this,
                                NewEvaluationResultActivity.this.result.getShareTag(),
                                NewEvaluationResultActivity.this.result.getTitle(),
                                url,
                                NewEvaluationResultActivity.this.result.getImgUrl(),
                                false);
                    }
                });
    }

    /**
     * Sends the page first, with the flag set to true, and then records the share with saveShare.
     * Any reward tip appears only after the server replies.
     */
    public void onShareFriend() {
        if (result == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, result.getExamNo(), new WXShareController
                .OnWxShareListener
                () {
            @Override
            public void onShare(String url) {
                WXShareController.getInstance().shareWebUrl(
                        NewEvaluationResultActivity.this,
                        NewEvaluationResultActivity.this.result.getShareTag(),
                        NewEvaluationResultActivity.this.result.getTitle(),
                        url,
                        NewEvaluationResultActivity.this.result.getImgUrl(),
                        true);


                ApplicationLoader.apiClient.saveShare(String.valueOf(result.getExamNo()),
                        WXShareController.PageType.EVALUATION.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tipMessage = (MainTipMessage) result.getData();
                                    if (tipMessage != null) {
                                        MainMessageTip.getInstance(NewEvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds the QQ share from the same fields used for WeChat: share tag as title, evaluation
     * title as summary, the fetched URL as target, and a single image URL string.
     */
    public void onShareQQ() {
        if (result == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, result.getExamNo(), new WXShareController
                .OnWxShareListener
                () {
            @Override
            public void onShare(String url) {
                // A new Tencent instance is created each time a share URL arrives, using the
                // application context and the app's file provider authority.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                        mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", NewEvaluationResultActivity.this.result.getShareTag());
                params.putString("summary",
                        NewEvaluationResultActivity.this.result.getTitle());
                params.putString("targetUrl", url);
                params.putString("imageUrl",
                        NewEvaluationResultActivity.this.result.getImgUrl());
                // QQShareListener receives the QQ callback, while saveShare records the share
                // whatever QQ later reports.
                mTencent.shareToQQ(NewEvaluationResultActivity.this, params, new QQShareListener(NewEvaluationResultActivity.this));


                ApplicationLoader.apiClient.saveShare(String.valueOf(result.getExamNo()),
                        WXShareController.PageType.EVALUATION.getId(),
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tipMessage = (MainTipMessage) result.getData();
                                    if (tipMessage != null) {
                                        MainMessageTip.getInstance(NewEvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
            }
        });

    }

    /**
     * Same as onShareQQ except that it targets Qzone, which receives its image as a list.
     */
    public void onShareQzone() {

        if (result == null) return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, result.getExamNo(), new WXShareController
                .OnWxShareListener
                () {
            @Override
            public void onShare(String url) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                        mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                final Bundle paramsQZone = new Bundle();
                paramsQZone.putInt("req_type", 1);
                paramsQZone.putString("title", NewEvaluationResultActivity.this.result.getShareTag());
                paramsQZone.putString("summary",
                        NewEvaluationResultActivity.this.result.getTitle());
                paramsQZone.putString("targetUrl", url);

                // Qzone takes imageUrl as a string list rather than a single string, so the one
                // image URL is wrapped in a list with one element.
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add(NewEvaluationResultActivity.this.result.getImgUrl());
                paramsQZone.putStringArrayList("imageUrl", stringArrayList);
                mTencent.shareToQzone(NewEvaluationResultActivity.this, paramsQZone, new QQShareListener(NewEvaluationResultActivity.this));


                ApplicationLoader.apiClient.saveShare(String.valueOf(result.getExamNo()),
                        WXShareController.PageType.EVALUATION.getId(),
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage tipMessage = (MainTipMessage) result.getData();
                                    if (tipMessage != null) {
                                        MainMessageTip.getInstance(NewEvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Opens the course detail page for the tapped recommendation and passes its number under
     * "courseNo"; a null item is ignored.
     */
    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> onRecommendListener = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {
        @Override
        public void onClick(RecommendCourse courseInfo, int position, HomeRecommendItem child) {
            if (courseInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", courseInfo.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            }
        }
    };

    private ViewClickListener onViewClickListener = new ViewClickListener(this) {
        @Override
        public void click(View v) {
            // When isXdz is set the bottom bar closes this page, otherwise it opens the VIP
            // recharge page.
            if (isXdz) {
                finish();
            } else {
                startPage(new RechargeVIPActivity());
            }
        }
    };

    @Override
    public void startInitData() {
        try {
            showDefaultPager(DefaultType.LOADING);
            Bundle bundle = getBundle();
            isXdz = bundle.getBoolean("isXdz", false);
            // Only in isXdz mode: the course list becomes invisible but still takes up its space,
            // and the label loses its icon and gets different text.
            if (isXdz) {
                courseView.setVisibility(View.INVISIBLE);
                descView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                descView.setText("继续填写家庭信息表");
            }
            // The paper number comes from "paperNo" and the answers from "examResult". A missing
            // answer string reaches the presenter as null.
            int examNo = bundle.getInt("paperNo");
            String answerList = bundle.getString("examResult");
            resultPresenter.saveExamResult(examNo, answerList);
        } catch (Exception e) {
            LogUtils.e("EvaluationResultActivity", e);
        }
    }

    @Override
    public void setData(Object data) {
        dissDefaultPager();
        if (data instanceof EvaluationResult) {
            result = (EvaluationResult) data;
            if (result != null) {
                headView.setDesc(result.getAnswerDescribe());
                courseView.setData(result.getRecommendExamCourseList());
            }
        }
        // The account is fetched again whatever data arrived. The callback only toggles
        // vipTipLayout: it is hidden when the user has member days left and shown otherwise.
        AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
            @Override
            public void onInfo(User account) {
                // the tip layout is never created in this page
                if (vipTipLayout != null) {
                    vipTipLayout.setVisibility(account != null && account.getMemberOverDay() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected boolean showDarkStatus() {
        return true;
    }

    @Override
    public void onError(int code) {
        if (code == 401) {
            showDefaultPager(DefaultType.NETERROR);
        }
    }
}
