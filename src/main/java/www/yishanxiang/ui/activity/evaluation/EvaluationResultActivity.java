/*
 * Builds and runs the screen that shows an evaluation result, recommends courses from it and lets
 * the user share it. startInitData reads the paper number and answer string from the launch bundle
 * and passes them to the presenter. setData then fills the header and course list and shows or
 * hides the bottom VIP bar from the account's remaining member days. createView must run first,
 * since startInitData and setData use the views and presenter it creates. Each share action first
 * fetches a share URL, then launches the share and reports it through saveShare, which may show a
 * reward tip.
 */
package www.yishanxiang.ui.activity.evaluation;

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
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.EvaluationResult;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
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

public class EvaluationResultActivity extends BaseActivity implements EvaluationView {

    private EvaluationResultHeadView headView;
    private EvaluationCourseView courseView;
    private EvaluationAnswerPresenter presenter;
    /**
     * Stays null until setData receives an EvaluationResult; every share method returns early
     * while it is null.
     */
    private EvaluationResult evaluationResult;
    /**
     * Holds the same layout as bottomLayout in createView; setData hides it when the account still
     * has member days left.
     */
    private LinearLayout vipTipLayout;
    private TextView descView;
    /**
     * Read from the "isXdz" bundle flag in startInitData; it turns the bottom bar from a VIP
     * upsell into a plain "continue" button that closes the screen.
     */
    private boolean xdzMode;

    @Override
    protected boolean showDarkStatus()
    {
        return true;
    }

    @Override
    protected void initStatusBar()
    {
        // Uses the same brown as the custom top bar and the hidden statusView, so the status bar
        // and the top bar read as one block.
        AndroidUtilities.setColorStatusBar(this, 0xFF825D56);
    }

    @Override
    public View createView()
    {


        // The base action bar is hidden because a custom ActionBarView is added at the top of the
        // returned layout instead.
        actionBarView.setVisibility(View.GONE);
        if (statusView != null)
        {
            statusView.setBackgroundColor(0xFF825D56);
            statusView.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xFFFFFFFF);
        linearLayout.setLayoutParams(layoutParams);

        ActionBarView topBarView = new ActionBarView(this);
        topBarView.setBackGraound(0xFF825D56);
        topBarView.showDivLine(false);
        topBarView.setBackViewIcon(R.mipmap.back_white);
        topBarView.setRightRes(R.mipmap.share_white);
        topBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        linearLayout.addView(topBarView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48));
        // From API 21 on, a top margin equal to the status bar height keeps the custom bar from
        // sitting under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            //noinspection ResourceType
            ((LinearLayout.LayoutParams) topBarView.getLayoutParams()).setMargins(0, AndroidUtilities.getStatusBarHeight(this), 0, 0);
        }

        RelativeLayout recyclerLayout = new RelativeLayout(this);
        // A height of 0 with weight 1.0 lets the scroll area take all space left between the
        // 48-high top bar and the 50-high bottom bar.
        linearLayout.addView(recyclerLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1.0f));
        CusScrollView cusScrollView = new CusScrollView(this);
        cusScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        cusScrollView.setScrollBarSize(0);
        recyclerLayout.addView(cusScrollView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_TOP));

        LinearLayout resultLayout = new LinearLayout(this);
        resultLayout.setOrientation(LinearLayout.VERTICAL);
        cusScrollView.addView(resultLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        resultLayout.addView(headView = new EvaluationResultHeadView(this), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        courseView = new EvaluationCourseView(this);
        courseView.setOnItemClickListener(onRecommendListener);
        // The bottom margin of 50 keeps the last course clear of the bottom bar.
        resultLayout.addView(courseView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15.0f, 0.0f, 15.0f, 50.0f));

        LinearLayout bottomLayout = new LinearLayout(this);
        // Kept as a field so setData can toggle the whole bar after the account lookup.
        vipTipLayout = bottomLayout;
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);

        bottomLayout.setBackgroundColor(0xFFD2AA4D);
        // The action on tap depends on xdzMode, which is only known after startInitData reads the
        // bundle.
        bottomLayout.setOnClickListener(onViewClickListener);

        linearLayout.addView(bottomLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 50));

        descView = new TextView(this);
        descView.setTextSize(20);
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
        descView.setTextColor(0xffffffff);
        // Default upsell text; startInitData replaces it and removes the icon in xdz mode.
        descView.setText("加入我们，学习更多课程");
        descView.setGravity(Gravity.CENTER_VERTICAL);
        descView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.evaluation_lighting, 0, 0, 0);
        descView.setCompoundDrawablePadding(AndroidUtilities.dp(10));

        // Created here rather than in startInitData so it exists before any data is loaded.
        presenter = new EvaluationAnswerPresenter(this, null);

        bottomLayout.addView(descView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return linearLayout;
    }

    /**
     * Created lazily on the first logged-in share tap and reused; its listener is set again on
     * every show.
     */
    private ShareShowMoreDialog shareDialog;

    @Override
    protected void onRightActionBarClick()
    {
        // The right icon is the share icon, so this opens the share dialog, or the login flow when
        // no one is logged in.
        showCourse();
    }

    public void showCourse()
    {
        // Sharing needs a logged-in account; otherwise one-key login starts and no dialog is
        // shown.
        if (AccountController.getInstance().isLogin())
        {
            if (shareDialog == null)
            {
                shareDialog = new ShareShowMoreDialog(this);
            }

            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend()
                {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend()
                {
                    onShareCircle();
                }

                @Override
                public void onQQ()
                {
                    onShareQQ();
                }

                @Override
                public void onQzone()
                {
                    onShareQzone();
                }
            });

            shareDialog.show();
        } else
        {
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * Does nothing until setData has stored a result. saveShare is called once the share URL is
     * fetched, and shows the reward tip.
     */
    public void onShareCircle()
    {
        if (evaluationResult == null)
        {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, evaluationResult.getExamNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl)
            {
                // The exam number goes to saveShare as a String, while getShareUrl takes it
                // unchanged; the report is sent as soon as the URL arrives, not after the share
                // finishes.
                ApplicationLoader.apiClient.saveShare(String.valueOf(evaluationResult.getExamNo()), WXShareController.PageType.EVALUATION.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result)
                    {
                        if (result.isOk())
                        {
                            // The result data is cast to MainTipMessage; a null payload means
                            // there is no reward to show, so nothing is displayed.
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null)
                            {
                                MainMessageTip.getInstance(EvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });
                WXShareController.getInstance().shareWebUrl(EvaluationResultActivity.this, evaluationResult.getShareTag(), evaluationResult.getTitle(), shareUrl, evaluationResult.getImgUrl(), false);
            }
        });
    }

    public void onShareFriend()
    {
        if (evaluationResult == null)
        {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, evaluationResult.getExamNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl)
            {
                // Same flow as onShareCircle, except the share is launched before saveShare and
                // the last argument is true instead of false.
                WXShareController.getInstance().shareWebUrl(EvaluationResultActivity.this, evaluationResult.getShareTag(), evaluationResult.getTitle(), shareUrl, evaluationResult.getImgUrl(), true);
                ApplicationLoader.apiClient.saveShare(String.valueOf(evaluationResult.getExamNo()), WXShareController.PageType.EVALUATION.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result)
                    {
                        if (result.isOk())
                        {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null)
                            {
                                MainMessageTip.getInstance(EvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    public void onShareQQ()
    {
        if (evaluationResult == null)
        {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, evaluationResult.getExamNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl)
            {
                // A new Tencent instance is created on each QQ share, after the share URL has
                // arrived.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");

                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                // The share tag goes into "title" and the result title into "summary", matching
                // the order used for shareWebUrl.
                params.putString("title", evaluationResult.getShareTag());
                params.putString("summary", evaluationResult.getTitle());
                params.putString("targetUrl", shareUrl);
                params.putString("imageUrl", evaluationResult.getImgUrl());

                // QQShareListener receives the share outcome, but saveShare below is sent whether
                // or not the user completes the share.
                mTencent.shareToQQ(EvaluationResultActivity.this, params, new QQShareListener(EvaluationResultActivity.this));
                ApplicationLoader.apiClient.saveShare(String.valueOf(evaluationResult.getExamNo()), WXShareController.PageType.EVALUATION.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result)
                    {
                        if (result.isOk())
                        {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null)
                            {
                                MainMessageTip.getInstance(EvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    public void onShareQzone()
    {
        if (evaluationResult == null)
        {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.EVALUATION, evaluationResult.getExamNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl)
            {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");

                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", evaluationResult.getShareTag());
                params.putString("summary", evaluationResult.getTitle());
                params.putString("targetUrl", shareUrl);
                // Qzone takes its image as a list under "imageUrl", so the single image URL is
                // wrapped in a one-item ArrayList, unlike the plain string used for QQ.
                ArrayList<String> imgUrl = new ArrayList<>();
                imgUrl.add(evaluationResult.getImgUrl());

                params.putStringArrayList("imageUrl", imgUrl);

                mTencent.shareToQzone(EvaluationResultActivity.this, params, new QQShareListener(EvaluationResultActivity.this));
                ApplicationLoader.apiClient.saveShare(String.valueOf(evaluationResult.getExamNo()), WXShareController.PageType.EVALUATION.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result)
                    {
                        if (result.isOk())
                        {
                            MainTipMessage tipMessage = (MainTipMessage) result.getData();
                            if (tipMessage != null)
                            {
                                MainMessageTip.getInstance(EvaluationResultActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }


    private ViewClickListener onViewClickListener = new ViewClickListener(this) {
        @Override
        public void click(View view)
        {
            // In xdz mode the bar only closes this screen; otherwise it opens the VIP recharge
            // page.
            if (xdzMode)
            {
                finish();
            } else
            {
                startPage(new RechargeVIPActivity());
            }
        }
    };

    @Override
    public void startInitData()
    {
        try
        {
            // The loading pager stays up until setData dismisses it or onError replaces it with
            // the network error page.
            showDefaultPager(DefaultType.LOADING);
            Bundle bundle = getBundle();
            // A missing bundle throws here; the catch below only logs it, so the loading pager
            // stays and no request is made.
            xdzMode = bundle.getBoolean("isXdz", false);

            if (xdzMode)
            {
                // INVISIBLE rather than GONE keeps the course block's space, so the layout height
                // does not change in xdz mode.
                courseView.setVisibility(View.INVISIBLE);
                descView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                descView.setText("继续填写家庭信息表");
            }
            // A missing "paperNo" gives 0 and a missing "examResult" gives null; both are passed
            // on to the presenter unchecked.
            int paperNo = bundle.getInt("paperNo");
            String examResult = bundle.getString("examResult");

            presenter.saveExamResult(paperNo, examResult);
        } catch (Exception e)
        {
            LogUtils.e("EvaluationResultActivity", e);
        }
    }

    @Override
    public void setData(Object o)
    {
        // The pager is dismissed for any payload, even one that is not an EvaluationResult, and
        // the account refresh below still runs.
        dissDefaultPager();
        if (o instanceof EvaluationResult)
        {
            evaluationResult = (EvaluationResult) o;

            if (evaluationResult != null)
            {
                headView.setDesc(evaluationResult.getAnswerDescribe());
                // The recommended course list feeds courseView, whose item taps go to
                // onRecommendListener.
                courseView.setData(evaluationResult.getRecommendExamCourseList());
            }
        }
        AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
            @Override
            public void onInfo(User user)
            {
                // For example, 30 member days left hides the VIP bar; 0 days, a negative value or
                // a null user shows it.
                vipTipLayout.setVisibility(user != null && user.getMemberOverDay() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onError(int state)
    {
        switch (state)
        {
            // Only state 401 is handled; any other state leaves the current pager, such as the
            // loading view, as it is.
            case 401:
                showDefaultPager(DefaultType.NETERROR);
                break;
        }
    }

    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> onRecommendListener = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {
        @Override
        public void onClick(RecommendCourse course, int position, HomeRecommendItem item)
        {
            // Null items are ignored; otherwise the course number is passed in the bundle under
            // "courseNo" to open that course's detail page.
            if (course != null)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", course.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            }
        }
    };
}
