/*
 * Shows the evaluation-system screen: a pull-to-refresh scroll view holding two QuestionView
 * sections, one for parent papers and one for child papers, both fed from the same homeQsList
 * response. getData runs on first load, on every onRestart and on each pull-to-refresh, and it
 * stores isParent and isShowReport for the click listeners and the parent section to read. Tapping
 * a paper opens EvaluationResultActivity when its isExam is 1 and NewEvaluationAnswerActivity
 * otherwise. Child papers first fetch a child list and let the user pick one. The action bar's
 * share icon needs a login and leads to a dialog offering WeChat chat, WeChat Moments, QQ and
 * Qzone, and each path also records the share through saveShare.
 */
package www.yishanxiang.ui.activity.evaluationHome.homeQs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;

import java.util.List;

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
import www.yishanxiang.model.Child;
import www.yishanxiang.model.HomeQsPaperList;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.evaluationHome.evaluresult.EvaluationResultActivity;
import www.yishanxiang.ui.activity.evaluationHome.question.NewEvaluationAnswerActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.ListDialogView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Both swipe listener interfaces are implemented, but createView turns load-more off and
 * onLoadMore is empty, so only onRefresh does any work.
 */
public class HomeQsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Kept as a field so that getData can stop the refresh indicator once the list arrives.
     */
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Both sections get the whole HomeQsPaperList. The constructor flag is true for the parent
     * section and false for the child section, and each section has its own click listener.
     */
    private QuestionView parentQuestionView;
    private QuestionView childQuestionView;

    @Override
    public View createView() {
        actionBarView.showDivLine(false);
        actionBarView.setRightRes(R.mipmap.share_gray);
        actionBarView.setBackViewText("测评体系");
        actionBarView.setBackTextColor(0xFF000000);
        actionBarView.setBackTextSize(18);
        // The right icon is the share entry and leads to showShareDialog. Back only finishes this
        // activity, and a title click does nothing.
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                HomeQsActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                showShareDialog();
            }

            @Override
            public void onTitleClick() {
            }
        });
        // The base activity's default pager shows this text for the empty state, and its action
        // button is hidden.
        defaultPagerView.setNoDataDesc("暂无数据");

        defaultPagerView.showBtn(false);
        // The returned rootView becomes the page content. Its swipe_target child is cast straight
        // to CusScrollView, so the layout must declare that type.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setFitsSystemWindows(false);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is active here, because the list is loaded in one request with no
        // paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView scrollView = (CusScrollView) rootView.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(true);

        // Both sections are stacked in this single vertical container, which has 16dp side padding
        // and is the scroll view's only child.
        LinearLayout parentLayout = new LinearLayout(mContext);
        parentLayout.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(parentLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // The parent section's listener refuses taps unless the last response marked the user as a
        // parent.
        parentQuestionView = new QuestionView(this, "家长测评体系", true);
        parentQuestionView.setItemListener(parentItemClickListener);
        parentLayout.addView(parentQuestionView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0,14,0,0));

        // Child papers skip the parent check and go to the child chooser.
        childQuestionView = new QuestionView(this, "子女测评体系", false);
        childQuestionView.setItemListener(childItemClickListener);
        parentLayout.addView(childQuestionView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0,14,0,0));

        return rootView;
    }

    /**
     * Created on the first share and reused after that. Its share listener is set again on every
     * call to showShareDialog.
     */
    private ShareShowMoreDialog shareDialog;

    /**
     * A guest is sent to one-key login and the dialog is not shown, so the user must tap share
     * again after logging in.
     */
    private void showShareDialog() {
        if (!AccountController.getInstance().isLogin()) {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
            return;
        }
        if (!AccountController.getInstance().isLogin()) return;
        if (shareDialog == null) {
            shareDialog = new ShareShowMoreDialog(this);
        }
        shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
            @Override
            public void onFriend() {

                // The WeChat chat path asks for the FAMILY_QUESTION URL with 999 and passes true
                // to shareWebUrl. onCircleFriend asks with 0 and passes false. Once the URL
                // arrives, the page is shared first and the share is recorded after.
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_QUESTION, 999, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        WXShareController.getInstance().shareWebUrl(HomeQsActivity.this, "您非常辛苦地教育孩子，可结果并不如您期望般，孩子是否会成为您希望中的样子，赶紧来测一测吧！", "家庭测评", url, R.mipmap.logo, true);
                        // Records the share under id "999" and type 7. A reward tip appears only
                        // when the result is ok and carries a non-null MainTipMessage, and it uses
                        // that message's give type and amount.
                        ApplicationLoader.apiClient.saveShare("999", 7, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(HomeQsActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                    }
                });

            }

            @Override
            public void onCircleFriend() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_QUESTION, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        // In this path and the two QQ paths, the share is recorded before the page
                        // is handed to the sharing SDK. In onFriend the order is the other way
                        // round.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(999), 7, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(HomeQsActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                        WXShareController.getInstance().shareWebUrl(HomeQsActivity.this, "您非常辛苦地教育孩子，可结果并不如您期望般，孩子是否会成为您希望中的样子，赶紧来测一测吧！", "家庭测评", url, R.mipmap.logo, false);
                    }
                });

            }

            @Override
            public void onQQ() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_QUESTION, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(String.valueOf(999), 7, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(HomeQsActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                        // A Tencent instance is created for each share, using the app's file
                        // provider authority.
                        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");

                        // The title, summary and target URL are the same as in the WeChat paths,
                        // and the logo resource id is put under imageLocalUrl.
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", "您非常辛苦地教育孩子，可结果并不如您期望般，孩子是否会成为您希望中的样子，赶紧来测一测吧！");
                        params.putString("summary", "家庭测评");
                        params.putString("targetUrl", url);
                        params.putInt("imageLocalUrl", R.mipmap.logo);
                        tencent.shareToQQ(HomeQsActivity.this, params, new QQShareListener(HomeQsActivity.this));
                    }
                });

            }

            @Override
            public void onQzone() {
                WXShareController.getInstance().getShareUrl(WXShareController.PageType.FAMILY_QUESTION, 0, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        ApplicationLoader.apiClient.saveShare(String.valueOf(999), 7, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                if (result.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(HomeQsActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                        // Builds the same bundle as onQQ but sends it through shareToQzone.
                        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");

                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", "您非常辛苦地教育孩子，可结果并不如您期望般，孩子是否会成为您希望中的样子，赶紧来测一测吧！");
                        params.putString("summary", "家庭测评");
                        params.putString("targetUrl", url);
                        params.putInt("imageLocalUrl", R.mipmap.logo);
                        tencent.shareToQzone(HomeQsActivity.this, params, new QQShareListener(HomeQsActivity.this));
                    }
                });
            }
        });
        shareDialog.show();

    }

    /**
     * isParent keeps its default of 0 until a getData response arrives. So with isParent at 0, or
     * at any value other than 1, every parent-paper tap only shows the toast.
     */
    private BaseRecycleAdapter.OnItemClickListener<HomeQsPaperList.PaperListBean, HomeQsItem> parentItemClickListener = new BaseRecycleAdapter.OnItemClickListener<HomeQsPaperList.PaperListBean, HomeQsItem>() {
        @Override
        public void onClick(HomeQsPaperList.PaperListBean data, int index, HomeQsItem view) {
            if (isParent != 1) {
                showToast("家长题只有父母可以做哦");
                return;
            }

            if (data != null) {

                Bundle bundles = new Bundle();
                // With isExam 1 the result page opens and examRecNo is added. Any other value
                // opens the answer page. Both pages get pagerNo, the title, isXdz false and
                // isChild false.
                if (data.getIsExam() == 1) {
                    bundles.putInt("examRecNo", data.getExamRecNo());
                    bundles.putInt("pagerNo", data.getPaperNo());
                    bundles.putBoolean("isXdz", false);
                    bundles.putBoolean("isChild", false);
                    bundles.putString("pageTitle", data.getTitle());
                    startPage(new EvaluationResultActivity(), bundles);
                } else {
                    bundles.putInt("pagerNo", data.getPaperNo());
                    bundles.putBoolean("isXdz", false);
                    bundles.putBoolean("isChild", false);
                    bundles.putString("pageTitle", data.getTitle());
                    startPage(new NewEvaluationAnswerActivity(), bundles);
                }

            }
        }
    };

    /**
     * A null item is ignored. Otherwise the child list for that paper is loaded before anything
     * opens.
     */
    private BaseRecycleAdapter.OnItemClickListener<HomeQsPaperList.PaperListBean, HomeQsItem> childItemClickListener = new BaseRecycleAdapter.OnItemClickListener<HomeQsPaperList.PaperListBean, HomeQsItem>() {
        @Override
        public void onClick(HomeQsPaperList.PaperListBean data, int index, HomeQsItem view) {
            if (data != null) {
                showChildChooser(data);
            }
        }
    };

    /**
     * Sends the paper number as a string and shows the returned children in a ListDialogView. The
     * page that a chosen child opens depends on that child's own isExam and examRecNo, not on the
     * paper's.
     */
    private void showChildChooser(final HomeQsPaperList.PaperListBean paper) {
        if (paper == null) return;
        ApplicationLoader.apiClient.homeChildList(paper.getPaperNo() + "", new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Removes any default pager first. A failed request then replaces the content with
                // the network-error pager, and no dialog appears.
                dissDefaultPager();
                if (result.isOk()) {
                    List<Child> childList = (List<Child>) result.getData();
                    // extra entry that serves as the dialog's cancel option
                    Child cancle = new Child();
                    cancle.setUserName("取消");
                    childList.add(cancle);
                    ListDialogView listDialogView = new ListDialogView(mContext);
                    listDialogView.setData(childList);
                    listDialogView.setOnDialogItemClickListener(new ListDialogView.OnDialogItemClickListener() {
                        @Override
                        public void onItemClick(Child data, int index, ListDialogView.Item view) {
                            if (data != null) {
                                Bundle bundles = new Bundle();
                                // Mirrors the parent branch, but sets isChild to true and adds the
                                // picked Child as the serializable selectChild. pagerNo and the
                                // title still come from the paper.
                                if (data.getIsExam() == 1) {
                                    bundles.putInt("examRecNo", data.getExamRecNo());
                                    bundles.putInt("pagerNo", paper.getPaperNo());
                                    bundles.putBoolean("isXdz", false);
                                    bundles.putBoolean("isChild", true);
                                    bundles.putSerializable("selectChild", data);
                                    bundles.putString("pageTitle", paper.getTitle());
                                    startPage(new EvaluationResultActivity(), bundles);
                                } else {
                                    bundles.putInt("pagerNo", paper.getPaperNo());
                                    bundles.putBoolean("isXdz", false);
                                    bundles.putBoolean("isChild", true);
                                    bundles.putSerializable("selectChild", data);
                                    bundles.putString("pageTitle", paper.getTitle());
                                    startPage(new NewEvaluationAnswerActivity(), bundles);
                                }
                            }
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                    listDialogView.show();

                } else {
                    showDefaultPager(DefaultType.NETERROR);
                }
            }
        });
    }

    @Override
    public void startInitData() {
        // Shows the loading pager before the first request, and getData removes it when the
        // response arrives.
        showDefaultPager(DefaultType.LOADING);
        getData();
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the user comes back from another activity, so a paper finished there
        // shows its new state without a manual refresh.
        super.onRestart();
        showDefaultPager(DefaultType.LOADING);
        getData();
    }

    /**
     * Both flags are copied from the latest homeQsList response. isParent gates parent-paper taps,
     * and isShowReport equal to 1 shows the parent section's report.
     */
    private int isParent;
    private int isShowReport;

    /**
     * Both sections receive the same paper list, and only the parent section is told whether to
     * show its report. A failed result shows the network-error pager instead.
     */
    private void getData() {
        ApplicationLoader.apiClient.homeQsList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissDefaultPager();
                if (result.isOk()) {
                    HomeQsPaperList paperList = (HomeQsPaperList) result.getData();
                    isParent = paperList.getIsParent();
                    isShowReport = paperList.getIsShowReport();
                    parentQuestionView.setData(paperList);
                    parentQuestionView.setReportVisible(isShowReport == 1);
                    childQuestionView.setData(paperList);
                    // These checks make sure that only an indicator that is actually running gets
                    // stopped, because getData is also called from startInitData and onRestart
                    // when no pull is in progress.
                    if (swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
                    if (swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
                } else {
                    showDefaultPager(DefaultType.NETERROR);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {

    }
}
