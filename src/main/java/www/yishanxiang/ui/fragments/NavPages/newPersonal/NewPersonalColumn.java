/*
 * Loads a paged list of PersonPageList rows for one inviter user number through
 * NewPersonalPresenter and shows it in a pull-to-refresh RecyclerView, with a DefaultView overlay
 * for the loading, no-data and network-error states. Requests start from initData, onRefresh,
 * onLoadMore (a pull-up or scrolling to the last row) or a click on the overlay, and the presenter
 * answers through setData or onError. Those callbacks share currentPage, isLoading and isLoadMore
 * to decide whether a page replaces or extends the list and whether paging stays on. Row actions
 * open a course detail page, delete an entry after confirmation, toggle a like, or open a share
 * dialog.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.NewPersonalColumnAdapter;
import www.yishanxiang.ui.cell.personal.PersonalCourseItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Acts as the NewPersonalView the presenter reports to, and is passed to its SwipeToLoadLayout as
 * both the refresh and the load-more listener, so every loading result and gesture comes back to
 * this class.
 */
public class NewPersonalColumn extends BaseSmartTabLayout implements NewPersonalView {
    private Context mContext;

    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private DefaultView defaultPageView;

    private NewPersonalColumnAdapter pcAdapter;
    private NewPersonalPresenter presenter;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    /**
     * Last response passed to setData; onError reads it to choose between the full-page error view
     * and a toast.
     */
    private NewPersonalListData newPersonalListData;

    /**
     * Page number of the latest request, starting at 1. Page 1 replaces the rows and any later
     * page appends; onLoadMore raises it before requesting and onError lowers it again after a
     * failed later page.
     */
    private int currentPage = 1;

    /**
     * True only while the last received page had at least apiClient.maxRetry rows; the scroll
     * listener pages only while it is set.
     */
    private boolean isLoadMore;

    /**
     * Set by onLoadMore and cleared by setData and onError, so a second load-more cannot start
     * while a page is still pending.
     */
    private boolean isLoading = false;
    /**
     * Passed unchanged as the first argument of every personalList request.
     */
    private String inviterUserNo = null;

    public NewPersonalColumn(Context context, String mInviterUserNo) {
        super(context);
        mContext = context;
        this.inviterUserNo = mInviterUserNo;

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // The inflated frame holds the SwipeToLoadLayout and, added further down, the overlay view
        // on top of the list.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more stays off until setData sees a full page; refresh is allowed from the start.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = (MRecyclerView) layout.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem == itemCount - 1 && childCount > 0 && isLoadMore) {
                    //加载更多功能的代码
                    // Paging fires only when scrolling has stopped, the last row is visible, rows
                    // exist and the previous page was full. It is the same request as a pull-up,
                    // so setData appends the result instead of replacing the list.
                    onLoadMore();
                }
            }
        });
        pcAdapter = new NewPersonalColumnAdapter(context);
        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(footItemClickListener);
        pcAdapter.setComDeleteClickListener(questionClickListener);
        // Created once and reused by every request path in this class; its second argument is null
        // here.
        presenter = new NewPersonalPresenter(this, null);

        // Overlay for the loading, no-data and error states, shown without its button and with the
        // personal-page placeholder image for no data.
        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.showBtn(false);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                // Retry reloads the current page number with the list hidden, so only the loading
                // overlay is visible until setData or onError answers.
                defaultPageView.show(DefaultType.LOADING);
                presenter.personalList(inviterUserNo, currentPage, 1);
                mRecycler.setVisibility(GONE);
            }
        });
        // Full width, wrap-content height, pinned to the top with a 200 top margin, over the list
        // in the same frame.
        layout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0.0f, 200.0f, 0.0f, 0.0f));
        // The overlay starts in its loading state and stays until setData or onError dismisses it;
        // the constructor itself sends no request.
        defaultPageView.show(DefaultType.LOADING);
    }

    /**
     * Tapping a row opens its detail page, the same target as the answer action below.
     */
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalCourseItem> footItemClickListener =
            new BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalCourseItem>() {
                @Override
                public void onClick(PersonPageList item, int position, PersonalCourseItem cell) {
                    //跳转课程讲解点击
                    toAskDetail(item);
                }
            };

    /**
     * Opens CourseInfoActivity with the row's key number under "courseNo"; the context must be a
     * BaseActivity or the cast throws.
     */
    private void toAskDetail(PersonPageList item) {
        Bundle bundle = new Bundle();
        bundle.putInt("courseNo", item.getKeyNo());
        ((BaseActivity) context).startPage(new CourseInfoActivity(), bundle);
    }

    /**
     * Receives the adapter's per-row buttons: delete, answer, like and share.
     */
    private NewPersonalColumnAdapter.ComDeleteClickListener questionClickListener =
            new NewPersonalColumnAdapter.ComDeleteClickListener() {

                @Override
                public void comDelete(final PersonPageList question, final int pos) {
                    deleteQuestion(question, pos);
                }

                @Override
                public void comAnswer(PersonPageList data, int keyNo) {
                    toAskDetail(data);
                }

                // Toggles the like on the server with type code 7, then mirrors it locally.
                // Example: isLike 1 and likeNum 5 sends 0 and shows 4; isLike 0 and likeNum 5
                // sends 1 and shows 6; unliking at likeNum 0 keeps 0, so the count never goes
                // negative.
                @Override
                public void comStar(final PersonPageList item, final int position) {
                    if (item == null) return;
                    showLoading("请稍等...");
                    final int likeValue = item.getIsLike() == 1 ? 0 : 1;
                    ApplicationLoader.apiClient.like(7, item.getKeyNo(), likeValue,
                            new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    // The row object is changed in place only after the server
                                    // accepts, so a failure keeps the old state and only shows a
                                    // toast.
                                    if (result.isOk()) {
                                        item.setIsLike(likeValue);
                                        if (likeValue == 1) {
                                            item.setLikeNum(item.getLikeNum() + 1);
                                        } else {
                                            if (item.getLikeNum() > 0) {
                                                item.setLikeNum(item.getLikeNum() - 1);
                                            }
                                        }
                                        pcAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.show(mContext, "异常请重试");
                                    }
                                    // The loading dialog is closed on both outcomes.
                                    dissLoading();
                                }
                            });
                }

                @Override
                public void comShare(PersonPageList data, int keyNo) {
                    shareAnswer(data, keyNo);
                }
            };

    /**
     * Created on the first share and reused afterwards; its listener is replaced on each call so
     * it always acts on the latest row.
     */
    private ShareShowMoreDialog shareDialog;

    /**
     * Shows the share dialog only for a logged-in account; otherwise it starts the one-key login
     * flow instead.
     */
    private void shareAnswer(final PersonPageList item, int keyNo) {

        Gson gson = new Gson();
        List<ImageUrls> imageUrls = gson.fromJson(item.getImgUrl(), new TypeToken<List<ImageUrls>>() {
        }.getType());
        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null) shareDialog = new ShareShowMoreDialog(mContext);

                // Each of the four options first asks WXShareController for a share URL for the
                // row's key number, then shares that URL and reports the share with saveShare
                // using code 21.
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.COLUMN_DETAIL, item.getKeyNo(),
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String url) {
                                        // This option shares before reporting while the other
                                        // three report first; the last argument is true here and
                                        // false in onCircleFriend.
                                        WXShareController.getInstance().shareWebUrl(mContext, item.getTitle(), item.getShareTag(),
                                                url, item.getUserImg(), true);
                                        ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()),
                                                21, new CcApiClient.OnCcListener() {
                                                    @Override
                                                    public void onResponse(CcApiResult result) {
                                                        // A successful report with data shows a
                                                        // MainMessageTip built from its give type and
                                                        // number; a failed report or empty data shows
                                                        // nothing and does not undo the share.
                                                        if (result.isOk()) {
                                                            MainTipMessage data = (MainTipMessage) result.getData();
                                                            if (data != null) {
                                                                MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                }
                        );
                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.COLUMN_DETAIL, item.getKeyNo(),
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String url) {
                                        ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()),
                                                21, new CcApiClient.OnCcListener() {
                                                    @Override
                                                    public void onResponse(CcApiResult result) {
                                                        if (result.isOk()) {
                                                            MainTipMessage data = (MainTipMessage) result.getData();
                                                            if (data != null) {
                                                                MainMessageTip.getInstance(mContext)
                                                                        .show(data.getGiveType(), data.getGiveNum());
                                                            }
                                                        }
                                                    }
                                                });
                                        WXShareController.getInstance().shareWebUrl(mContext, item.getTitle(), item.getShareTag(),
                                                url, item.getUserImg(), false);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.COLUMN_DETAIL, item.getKeyNo(),
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String url) {
                                        ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()),
                                                21, new CcApiClient.OnCcListener() {
                                                    @Override
                                                    public void onResponse(CcApiResult result) {
                                                        if (result.isOk()) {
                                                            MainTipMessage data = (MainTipMessage) result.getData();
                                                            if (data != null) {
                                                                MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
                                                            }
                                                        }
                                                    }
                                                });
                                        // The bundle carries req_type 1 with the row's title,
                                        // share tag, the fetched URL and the user image, and the
                                        // share is launched from baseActivity with a
                                        // QQShareListener receiving the result.
                                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                                mContext.getApplicationContext(), "www.yishanxiang.fileprovider");

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("req_type", 1);
                                        bundle.putString("title", item.getTitle());
                                        bundle.putString("summary", item.getShareTag());
                                        bundle.putString("targetUrl", url); //链接地址
                                        bundle.putString("imageUrl", item.getUserImg());// 图片链接
                                        mTencent.shareToQQ(baseActivity, bundle, new QQShareListener(baseActivity));
                                    }
                                }
                        );
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.COLUMN_DETAIL, item.getKeyNo(),
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String url) {
                                        ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()),
                                                21, new CcApiClient.OnCcListener() {
                                                    @Override
                                                    public void onResponse(CcApiResult result) {
                                                        if (result.isOk()) {
                                                            MainTipMessage data = (MainTipMessage) result.getData();
                                                            if (data != null) {
                                                                MainMessageTip.getInstance(mContext).show(data.getGiveType(), data.getGiveNum());
                                                            }
                                                        }
                                                    }
                                                });
                                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                                mContext.getApplicationContext(), "www.yishanxiang.fileprovider");

                                        Bundle bundle = new Bundle();
                                        bundle.putInt("req_type", 1);
                                        bundle.putString("title", item.getTitle());
                                        bundle.putString("summary", item.getShareTag());
                                        bundle.putString("targetUrl", url); //链接地址
                                        // The Qzone share takes its image as a string list, so the
                                        // single user image is wrapped in an ArrayList instead of
                                        // being put as one string.
                                        ArrayList<String> imgUrl = new ArrayList<>();
                                        imgUrl.add(item.getUserImg());
                                        bundle.putStringArrayList("imageUrl", imgUrl);// 图片链接
                                        mTencent.shareToQzone(baseActivity, bundle, new QQShareListener(baseActivity));
                                    }
                                }
                        );
                    }
                });
                shareDialog.show();
            }
        } else {
            // Without a login the share is not shown; the login flow is started with false as its
            // second argument, and the user has to tap share again afterwards.
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * Asks for confirmation first; only the OK button sends the delete request, and cancel does
     * nothing.
     */
    private void deleteQuestion(final PersonPageList question, final int pos) {
        this.showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {

            @Override
            public void onOkClick() {
                showLoading("请稍等...");
                ApplicationLoader.apiClient.deleteQuestions(question.getKeyNo(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        dissLoading();
                        // Only status 2000 counts as success; any other status keeps the row and
                        // shows a retry toast.
                        if (result.getstatus() == 2000) {
                            ToastUtils.show(mContext, "删除成功");
                            // Removes the row at the position captured when its button was
                            // clicked, then redraws the whole list.
                            pcAdapter.objectList.remove(pos);
                            pcAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mContext, "删除失败,请重试");
                        }
                    }
                });
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * Resets to page 1 and requests it, so the result replaces any rows shown.
     */
    @Override
    public void initData() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 1);
    }

    /**
     * Dismisses the overlay and clears isLoading first, so every answer unlocks the next load-more
     * whether or not it holds rows.
     */
    @Override
    public void setData(Object data) {
        defaultPageView.dismiss();
        isLoading = false;
        newPersonalListData = (NewPersonalListData) data;
        // A null result or an empty first page clears the rows and shows the no-data view. An
        // empty later page turns load-more off, while the rows already shown stay.
        if (newPersonalListData != null && newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            // currentPage, already set by the method that sent the request, tells a first load or
            // refresh (replace) from a later page (append).
            if (currentPage == 1) {
                pcAdapter.setList(newPersonalListData.getPersonPageList());
                if (newPersonalListData.getPersonPageList().isEmpty())
                    defaultPageView.show(DefaultType.NONETDATA);
            } else {
                pcAdapter.addList(newPersonalListData.getPersonPageList());
            }
            // Both spinners are checked because this one callback answers refresh and load-more
            // requests alike.
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            // A page with at least maxRetry rows is taken as full, so another page may exist: with
            // maxRetry 10, a page of 10 keeps paging on and a page of 7 turns it off.
            swipeToLoadLayout.setLoadMoreEnabled(newPersonalListData.getPersonPageList() != null &&
                    newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry);
            isLoadMore = newPersonalListData.getPersonPageList() != null &&
                    newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry;

        } else {
            if (currentPage == 1) {
                pcAdapter.clear();
                defaultPageView.show(DefaultType.NONETDATA);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            swipeToLoadLayout.setLoadMoreEnabled(false);
            isLoadMore = false;
        }
    }

    /**
     * Stops both spinners and unlocks paging, then reacts only to code 1 or codes of 500 and
     * above; any other code just ends the request silently.
     */
    @Override
    public void onError(int errorCode) {
        defaultPageView.dismiss();
        isLoading = false;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (errorCode == 1 || errorCode >= 500) {
            // The full-page error view appears only when page 1 failed and no list has been
            // received yet; otherwise a toast is shown so rows already on screen stay visible.
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null) && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
        // Undoes the increment made by onLoadMore: if page 3 fails, currentPage goes back to 2 and
        // the next load-more asks for 3 again.
        if (currentPage > 1) currentPage--;
    }

    @Override
    public void onEdit(Object data) {

    }

    /**
     * Called by the layout's pull-up and by the scroll listener; the isLoading guard turns a
     * second call into a no-op while a page is pending.
     */
    @Override
    public void onLoadMore() {
        if (isLoading)
            return;
        isLoading = true;
        currentPage++;
        presenter.personalList(inviterUserNo, currentPage, 1);

    }

    /**
     * Pull-down restarts at page 1, so setData replaces the rows instead of appending.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 1);
    }

    /**
     * Returns the fixed title text of this tab page.
     */
    @Override
    public String getTitle() {
        return "专栏";
    }

    @Override
    public void onStatus(int status) {

    }
}
