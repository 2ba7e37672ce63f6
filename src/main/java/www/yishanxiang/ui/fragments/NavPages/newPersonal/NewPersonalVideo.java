/*
 * Shows one user's videos as a tab page: a pull-to-refresh RecyclerView filled by
 * NewPersonalPresenter, which reports back through setData or onError. currentPage is shared
 * between the request side (initData, onRefresh, onLoadMore and the empty-view retry) and the
 * result side, so each result is merged by the page that was asked for: page 1 replaces the rows
 * and later pages append. Row buttons from NewPersonalVideoAdapter open the detail page, toggle a
 * like, delete after a confirmation, or open a share dialog that first needs a login. A
 * newPersonalVideoUpdated notification only redraws the rows already held.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.NewPersonalVideoAdapter;
import www.yishanxiang.ui.cell.personal.PersonalVideoItem;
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
 * Tab page that acts as its own presenter view and as the refresh and load-more listener of its
 * SwipeToLoadLayout, so both gestures and the scroll trigger call back into this class.
 */
public class NewPersonalVideo extends BaseSmartTabLayout implements NotificationController.NotificationControllerDelegate, NewPersonalView {
    private MRecyclerView mRecycler;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ShareShowMoreDialog shareDialog;
    private NewPersonalVideoAdapter pcAdapter;
    private Context mContext;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private NewPersonalPresenter presenter;
    /**
     * One-based page number of the request in flight or of the last page loaded; setData and
     * onError step it back when a later page comes back empty or fails, so the next load asks for
     * the same page again.
     */
    private int currentPage = 1;
    /**
     * isLoadMore gates the scroll-to-bottom trigger and is set only from the size of the last
     * non-empty page.
     */
    private boolean isLoaded, isLoadMore;
    private DefaultView defaultPageView;
    List<PersonPageList> personPageList;
    /**
     * Set only by onLoadMore and cleared by setData and onError, so a second bottom scroll before
     * the result arrives does not advance currentPage twice.
     */
    private boolean isLoading = false;
    /**
     * User whose list is requested; every presenter.personalList call passes it.
     */
    private String inviterUserNo = null;
    /**
     * Last result given to setData; onError reads it to choose between the full-page error view
     * and a toast.
     */
    private NewPersonalListData newPersonalListData;
    /**
     * A plain row tap opens the same detail page as the answer button.
     */
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalVideoItem> footItemClickListener = new BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalVideoItem>() {

        @Override
        public void onClick(PersonPageList item, int pos, PersonalVideoItem v) {
            toAskDetail(item);
        }
    };

    /**
     * Receives the per-row buttons; each handler acts on the row item, and pos is used only by the
     * delete path.
     */
    private NewPersonalVideoAdapter.ComDeleteClickListener questionClickListener = new NewPersonalVideoAdapter.ComDeleteClickListener() {

        @Override
        public void comDelete(PersonPageList item, int pos) {
            deleteQuestion(item, pos);
        }

        @Override
        public void comAnswer(PersonPageList item, int pos) {
            toAskDetail(item);
        }

        @Override
        public void comStar(final PersonPageList item, int pos) {
            if (item == null)
                return;
            showLoading("请稍等...");
            // Toggle: a liked row (isLike 1) sends 0, and any other value sends 1.
            int likeValue = item.getIsLike() == 1 ? 0 : 1;
            // The row is changed only after the server accepts, so a failed request leaves isLike
            // and likeNum as they were.
            ApplicationLoader.apiClient.like(8, item.getKeyNo(),
                    likeValue, new CcApiClient.OnCcListener() {


                        @Override
                        public void onResponse(CcApiResult ccResult) {
                            if (ccResult.isOk()) {
                                item.setIsLike(likeValue);
                                if (likeValue == 1) {
                                    item.setLikeNum(item.getLikeNum() + 1);
                                } else {
                                    // Keeps the count from going below zero when unliking a row
                                    // whose likeNum is already 0.
                                    if (item.getLikeNum() > 0) {
                                        item.setLikeNum(item.getLikeNum() - 1);
                                    }
                                }
                                // The item is changed in place and pos is not used, so the whole
                                // list is redrawn.
                                pcAdapter.notifyDataSetChanged();


                            } else {
                                ToastUtils.show(mContext, "异常请重试");


                            }
                            // Reached on both branches, so the loading dialog from showLoading
                            // always closes once a response arrives.
                            dissLoading();
                        }
                    });
        }

        @Override
        public void comShare(PersonPageList item, int pos) {
            shareAnswer(item, pos);
        }
    };

    /**
     * Opens VideoDetailActivity with only the row's keyNo under "keyNo".
     */
    private void toAskDetail(PersonPageList item) {
        Bundle bundle = new Bundle();
        bundle.putInt("keyNo", item.getKeyNo());
        baseActivity.startPage(new VideoDetailActivity(), bundle);

    }

    /**
     * Builds the view tree in code: the inflated swipe layout fills this vertical LinearLayout,
     * and the DefaultView is added to that layout's FrameLayout above the list. The page starts in
     * the loading state, and no request is sent here, so initData must run to fill it.
     */
    public NewPersonalVideo(Context context, String inviterUserNo) {
        super(context);
        mContext = context;
        this.inviterUserNo = inviterUserNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(R.id.swipeToLoadLayout);
        // Pull-to-load stays off until setData sees a full page; until then, and between pulls,
        // paging runs through the scroll listener below.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = (MRecyclerView) layout.findViewById(R.id.swipe_target);

        LinearLayoutManager layout1 = new LinearLayoutManager(context);
        layout1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout1);

        // When scrolling stops with the last adapter row visible, loads the next page, but only
        // while isLoadMore is set. Example: 20 rows with last visible position 19 calls
        // onLoadMore; position 18 does nothing.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount(); //列表中所有数据item的数量
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childcount = recyclerView.getChildCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With no rows, itemCount - 1 is -1, which matches RecyclerView.NO_POSITION
                    // (-1) from findLastVisibleItemPosition; childcount > 0 keeps that case from
                    // counting as the bottom.
                    if (lastVisibleItem == itemCount - 1 && childcount > 0) {// 如果列表在底部
                        if (isLoadMore) {
                            onLoadMore();
                        }
                    }
                }
            }
        });

        pcAdapter = new NewPersonalVideoAdapter(context);

        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(footItemClickListener);
        pcAdapter.setComDeleteClickListener(questionClickListener);
        // The presenter reports results back through setData and onError on this view.
        presenter = new NewPersonalPresenter(this, null);

        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.showBtn(false);
        // Retry from the empty or error view: shows loading, restarts at page 1 and hides the list
        // until setData shows it again.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {

            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                currentPage = 1;
                presenter.personalList(inviterUserNo, currentPage, 3);
                mRecycler.setVisibility(View.GONE);
            }
        });
        // Laid over the list at the top of the FrameLayout with a top margin of 200.
        layout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 200, 0, 0));
        defaultPageView.show(DefaultType.LOADING);
        // Subscribes so that didReceivedNotification can redraw the rows.
        NotificationController.getInstance().addObserver(this, NotificationController.newPersonalVideoUpdated);
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 3);
    }

    @Override
    public void setData(Object object) {
        isLoading = false;
        defaultPageView.dismiss();
        newPersonalListData = (NewPersonalListData) object;
        // A null result or an empty page stops any refresh or load-more spinner. On page 1 the rows
        // are cleared and the empty view is shown; on a later page the rows stay and the counter
        // steps back.
        if (newPersonalListData == null || newPersonalListData.getPersonPageList() == null || newPersonalListData.getPersonPageList().size() <= 0) {
            if (currentPage == 1) {
                pcAdapter.clear();
                defaultPageView.show(DefaultType.NONETDATA);
            } else {
                currentPage--;
            }
            if (swipeToLoadLayout.isLoadingMore())
                swipeToLoadLayout.setLoadingMore(false);
            if (swipeToLoadLayout.isRefreshing())
                swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
            isLoadMore = false;
            return;
        }
        // The retry path may have hidden the list, so it is shown again before rows are set.
        mRecycler.setVisibility(View.VISIBLE);
        // Page 1 replaces all rows, which drops anything kept from an earlier paging run; later
        // pages append.
        if (currentPage == 1) {
            pcAdapter.setList(newPersonalListData.getPersonPageList());
        } else {
            pcAdapter.addList(newPersonalListData.getPersonPageList());
        }
        if (currentPage == 1 && newPersonalListData.getPersonPageList().isEmpty()) {
            defaultPageView.show(DefaultType.NONETDATA);
        }
        // Stops whichever spinner started this request, refresh or load-more.
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);

        //加载到少于最大加载数,说明已加载到最后,调用设置不可以加载更多的方法,进行状态, 上拉时不再执行加载更多
        swipeToLoadLayout.setLoadMoreEnabled(
                newPersonalListData.getPersonPageList() != null
                        && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry);
        //锁,当加载数据小于最大加载数的时候不再发送加载更多
        isLoadMore = newPersonalListData != null
                && newPersonalListData.getPersonPageList() != null
                && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry;
    }

    @Override
    public void onError(int code) {
        isLoading = false;
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
        if (code == 1 || code >= 500) {
            // The full-page error is used only on page 1 when no list has been received yet;
            // otherwise the rows stay visible and a toast is shown.
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null) && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
        // Steps back a failed later page so a retry requests it again; page 1 is never lowered
        // below 1.
        if (currentPage > 1) currentPage--;
    }

    /**
     * Required by NewPersonalView; this page ignores the edit and status callbacks.
     */
    @Override
    public void onEdit(Object t) {

    }

    @Override
    public void onStatus(int t) {

    }

    @Override
    public void onLoadMore() {
        if (isLoading)
            return;
        isLoading = true;
        currentPage++;
        presenter.personalList(inviterUserNo, currentPage, 3);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, currentPage, 3);
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.newPersonalVideoUpdated) {
            pcAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Logged-in users get the share dialog; others start OneKeyLogin instead. Each of the four
     * targets first asks WXShareController for the share URL of this video by keyNo, then reports
     * the share with saveShare and, if the server returns a MainTipMessage, shows its reward tip
     * through MainMessageTip.
     */
    private void shareAnswer(final PersonPageList item, final int pos) {
        // Both Gson parses run before the login check, so malformed JSON in imgUrl or detailTag
        // throws here whether or not the user is logged in.
        List<ImageUrls> list = new Gson().fromJson(item.getImgUrl(), new TypeToken<List<ImageUrls>>() {
        }.getType());
        PersonalDetailTag detailTag = new Gson().fromJson(item.getDetailTag(), PersonalDetailTag.class);

        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                // The dialog is built once and reused, but its listener is replaced on every call
                // so the share buttons act on the latest item.
                if (shareDialog == null)
                    shareDialog = new ShareShowMoreDialog(mContext);
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {


                    @Override
                    public void onFriend() {
                        // onFriend passes true as the last shareWebUrl argument and onCircleFriend
                        // passes false. Apart from that, and from whether shareWebUrl runs before
                        // or after saveShare, the two handlers match.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String data) {
                                WXShareController.getInstance().shareWebUrl(mContext, item.getTitle(), item.getShareTag(),
                                        data, item.getUserImg(), true);

                                ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()), 23, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccResult) {
                                        if (ccResult.isOk()) {
                                            MainTipMessage tipMsg = (MainTipMessage) ccResult.getData();
                                            if (tipMsg != null) {
                                                MainMessageTip.getInstance(mContext).show(tipMsg.getGiveType(), tipMsg.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String data) {

                                ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()), 23, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccResult) {
                                        if (ccResult.isOk()) {
                                            MainTipMessage tipMsg = (MainTipMessage) ccResult.getData();
                                            if (tipMsg != null) {
                                                MainMessageTip.getInstance(mContext).show(tipMsg.getGiveType(), tipMsg.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(mContext, item.getTitle(), item.getShareTag(), data, item.getUserImg(), false);
                            }
                        });
                    }


                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String data) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()), 23, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccResult) {
                                        if (ccResult.isOk()) {
                                            MainTipMessage tipMsg = (MainTipMessage) ccResult.getData();
                                            if (tipMsg != null) {
                                                MainMessageTip.getInstance(mContext).show(tipMsg.getGiveType(), tipMsg.getGiveNum());
                                            }
                                        }
                                    }
                                });

                                // A Tencent instance is created on each share with the application
                                // context and the app's file-provider authority; the result goes
                                // to QQShareListener on baseActivity.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", item.getTitle());
                                params.putString("summary", item.getShareTag());
                                params.putString("targetUrl", data);
                                params.putString("imageUrl", item.getUserImg());
                                mTencent.shareToQQ(baseActivity, params, new QQShareListener(baseActivity));
                            }
                        });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String data) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(item.getKeyNo()), 23, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccResult) {
                                        if (ccResult.isOk()) {
                                            MainTipMessage tipMsg = (MainTipMessage) ccResult.getData();
                                            if (tipMsg != null) {
                                                MainMessageTip.getInstance(mContext).show(tipMsg.getGiveType(), tipMsg.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", item.getTitle());
                                params.putString("summary", item.getShareTag());
                                params.putString("targetUrl", data);
                                // shareToQzone takes imageUrl as a string list, unlike shareToQQ
                                // above, which takes one string, so the avatar is wrapped in a
                                // one-item list.
                                ArrayList<String> articleUrl = new ArrayList<>();
                                articleUrl.add(item.getUserImg());
                                params.putStringArrayList("imageUrl", articleUrl);
                                mTencent.shareToQzone(baseActivity, params, new QQShareListener(baseActivity));
                            }
                        });
                    }


                });
                shareDialog.show();
            }
        } else {
            // Logged-out users get the one-key login flow and no share dialog; the share is not
            // retried after login.
            OneKeyLogin login = new OneKeyLogin();
            login.initLogin(mContext, false);
        }

    }

    /**
     * Asks for confirmation, then deletes on the server by keyNo. Only status 2000 counts as
     * success, after which the row at pos is removed from the adapter's objectList and the list is
     * redrawn; cancel does nothing.
     */
    private void deleteQuestion(final PersonPageList item, final int pos) {
        showconfirmdialog("是否删除视频", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                showLoading("请稍等...");
                ApplicationLoader.apiClient.deleteQuestions(item.getKeyNo(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccResult) {
                        // Closed before the status check so both outcomes hide the loading dialog.
                        dissLoading();
                        if (ccResult.getstatus() == 2000) {
                            ToastUtils.show(mContext, "删除成功");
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

    @Override
    public String getTitle() {
        return "视频";
    }
}
