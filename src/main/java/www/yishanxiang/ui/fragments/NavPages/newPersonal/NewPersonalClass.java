/*
 * Shows one user's classes as a vertical tab page: a pull-to-refresh RecyclerView filled by
 * NewPersonalPresenter five rows at a time for the inviterUserNo given to the constructor.
 * initData and onRefresh set currentPage to 1. onLoadMore, called from the swipe layout or from
 * the scroll listener at the last row, increments currentPage before its request. The presenter
 * answers through setData or onError, which read currentPage to decide between replacing the list,
 * appending to it, or rolling the page back. Tapping a row opens the class chat or the class
 * detail page, and the adapter's buttons open statistics or a share dialog.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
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
import www.yishanxiang.ui.activity.classchat.TuikitClassChatActivity;
import www.yishanxiang.ui.activity.classhomework.ClassDetailActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.statistics.StatisticsActivity;
import www.yishanxiang.ui.adapters.NewPersonalClassAdapter;
import www.yishanxiang.ui.cell.personal.PersonalClassItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * Passes itself to swipeToLoadLayout as both the refresh and the load-more listener, and to the
 * presenter as its NewPersonalView, so every request and every result goes through this object.
 */
public class NewPersonalClass extends BaseSmartTabLayout implements NewPersonalView {

    private static final String TAG = "NewPersonalClass";

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private NewPersonalClassAdapter pcAdapter;
    private NewPersonalPresenter presenter;
    private DefaultView defaultPageView;

    /**
     * The last response given to setData, null until the first one arrives; onError reads it to
     * choose between the full-page network error and a toast.
     */
    private NewPersonalListData newPersonalListData;

    /**
     * The 1-based page of the latest request. onLoadMore raises it before asking, initData and
     * onRefresh reset it to 1, and onError lowers it again when a page above 1 fails.
     */
    private int currentPage = 1;
    /**
     * isLoadMore records whether the last non-empty page was full and so gates the
     * scroll-triggered load-more; isLoading is set by onLoadMore and cleared by setData or
     * onError, so only one load-more request is in flight at a time.
     */
    private boolean isLoadMore, isLoaded, isLoading = false;

    /**
     * Sent unchanged with every list request.
     */
    private String inviterUserNo = null;

    /**
     * Created on the first share and then reused; share replaces its listener each time, so the
     * callbacks act on the row that was tapped last.
     */
    private ShareShowMoreDialog shareDialog;

    private Context mContext;

    public NewPersonalClass(Context context, String inviterUserNo) {
        super(context);
        this.mContext = context;
        this.inviterUserNo = inviterUserNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        // Inflated without a parent, so the layout params come from LayoutHelper when it is added
        // to this vertical LinearLayout.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(rootView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts off and is switched on by setData only after a full page has arrived.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = rootView.findViewById(R.id.swipe_target);

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(context);
        recyclerViewLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(recyclerViewLayoutManager);
        // A second way to load more besides the pull-up gesture: it fires when a fling or drag
        // ends at the bottom of the list.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();

                // Triggers only when scrolling has stopped and the last adapter position is
                // visible, e.g. 10 rows with lastVisibleItem 9. With an empty list,
                // findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 - 1, so the
                // childCount check stops that false match.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1 && childCount > 0) {
                    if (isLoadMore) {
                        // The same request as a pull-up, so setData sees a page other than 1 and
                        // appends.
                        onLoadMore();
                    }
                }
            }
        });
        pcAdapter = new NewPersonalClassAdapter(context);
        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(participateClickListener);
        pcAdapter.setComDeleteClickListener(questionClickListener);

        // The constructor sends no request; initData must be called to load the first page.
        presenter = new NewPersonalPresenter(this, null);

        // Overlays the list inside the same FrameLayout and switches between the loading, no-data
        // and network-error states.
        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.showBtn(false);
        // Retry from the error page uses currentPage as it stands. onError only lowers pages above
        // 1, so after a failed first load this asks for page 1 again; the list is hidden until
        // setData shows it.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.personalList(NewPersonalClass.this.inviterUserNo, currentPage, 5);
                mRecycler.setVisibility(GONE);
            }
        });
        // Placed at the top of the FrameLayout with a top margin of 200, above the list.
        rootView.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 200, 0, 0));
        // Stays visible until setData or onError dismisses it.
        defaultPageView.show(DefaultType.LOADING);
    }

    @Override
    public String getTitle() {
        return "班级";
    }

    @Override
    public void onStatus(int status) {}

    /**
     * Asks for the first five rows; setData then replaces the list because currentPage is 1.
     */
    @Override
    public void initData() {
        currentPage = 1;
        presenter.personalList(NewPersonalClass.this.inviterUserNo, 1, 5);
    }

    @Override
    public void onEdit(Object title) {

    }

    /**
     * The presenter's result is cast to NewPersonalListData, so any other non-null type throws
     * ClassCastException. Page 1 replaces the adapter contents, and later pages append. Both swipe
     * indicators are stopped in either branch, so neither spinner is left running.
     */
    @Override
    public void setData(final Object o) {
        defaultPageView.dismiss();
        isLoading = false;
        newPersonalListData = (NewPersonalListData) o;

        // A null response or a null list is handled like an empty page.
        if (newPersonalListData != null && newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            if (currentPage == 1) {
                pcAdapter.setList(newPersonalListData.getPersonPageList());

                if (newPersonalListData.getPersonPageList().isEmpty()){
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else {
                pcAdapter.addList(newPersonalListData.getPersonPageList());
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            // A page counts as full when its size is at least apiClient.maxRetry. Supposing that
            // value were 5, a 5-row page keeps load-more on and a 3-row page turns it off. Both
            // the gesture and the scroll listener then follow the same rule.
            swipeToLoadLayout.setLoadMoreEnabled(newPersonalListData.getPersonPageList() != null
                    && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry);

            isLoadMore = newPersonalListData.getPersonPageList() != null
                    && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry;
        } else {
            // Null data or an empty page turns load-more off. The no-data view is shown only for
            // page 1, so rows from earlier pages stay visible.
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
            // The full-page error appears only when no list has arrived yet and page 1 failed.
            // Otherwise a toast keeps the rows already shown on screen.
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null)
                    && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
        // A failed later page steps the counter back so the next load-more requests it again.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * detailTag is a JSON string. Its fields are read only when it has joinState, and the defaults
     * are joinState 0, isAbleAuth 0, isAbleNotice 1, and empty title and chatId. A JSONException,
     * such as a missing title key, is logged and keeps the values read before it and the defaults
     * for the rest.
     */
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalClassItem> participateClickListener = new BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalClassItem>() {
        @Override
        public void onClick(PersonPageList data, int position, PersonalClassItem view) {
            JSONObject jsonObject;
            int joinState = 0;
            int isAbleAuth = 0;
            int isAbleNotice = 1;
            String title = "", chatId = "";
            try {
                if (!TextUtils.isEmpty(data.getDetailTag())) {
                    jsonObject = new JSONObject(data.getDetailTag());

                    if (jsonObject.has("joinState")) {
                        joinState = jsonObject.getInt("joinState");
                        title = jsonObject.getString("title");
                        chatId = jsonObject.getString("chatId");
                        isAbleAuth = jsonObject.getInt("isAbleAuth");
                        isAbleNotice = jsonObject.getInt("isAbleNotice");
                    }
                }
            } catch (JSONException e) {
                LogUtils.e(TAG, e);
            }
            // The owner (isOwn 1) or a joined member (joinState 1) goes straight to the group
            // chat; anyone else gets the class detail page, keyed by keyNo.
            if (data.getIsOwn() == 1 || joinState == 1) {
                Bundle args = new Bundle();
                args.putString("className", title);
                args.putInt("studyClassNo", data.getKeyNo());
                args.putString("shareTag", data.getSubTitle());
                args.putString("chatId", chatId);
                args.putInt("isAbleAuth", isAbleAuth);
                args.putInt("isAbleNotice", isAbleNotice);
                args.putString("classNotice", "");
                args.putInt("chatType", 2);
                // chatId is also stored in preferences under "chatId" before the chat activity
                // starts.
                PreferenceUtils.setString("chatId", chatId);
                // Started through the Context with the arguments nested under the extra "bundle",
                // while the detail and statistics pages go through baseActivity.startPage.
                Intent intent = new Intent(mContext, TuikitClassChatActivity.class);
                intent.putExtra("bundle", args);
                mContext.startActivity(intent);
            } else {
                Bundle args = new Bundle();
                args.putInt("keyNo", data.getKeyNo());
                baseActivity.startPage(new ClassDetailActivity(), args);
            }
        }
    };

    /**
     * The work and statics callbacks both open StatisticsActivity with the same class and task
     * numbers; shareclass passes the row on to share.
     */
    private NewPersonalClassAdapter.ComDeleteClickListener questionClickListener = new NewPersonalClassAdapter.ComDeleteClickListener() {
        @Override
        public void work(PersonPageList data, int position) {
            Bundle args = new Bundle();
            args.putInt("studyClassNo", data.getKeyNo());
            args.putInt("studyTaskNo", data.getStudyTaskNo());
            baseActivity.startPage(new StatisticsActivity(), args);
        }

        @Override
        public void statics(PersonPageList data, int position) {
            Bundle args = new Bundle();
            args.putInt("studyClassNo", data.getKeyNo());
            args.putInt("studyTaskNo", data.getStudyTaskNo());
            baseActivity.startPage(new StatisticsActivity(), args);
        }

        @Override
        public void shareclass(final PersonPageList data, int position) {
            share(data, position);
        }

    };

    /**
     * A logged-in user gets the share dialog; anyone else is sent to the one-key login flow, and
     * nothing is shared.
     */
    private void share(final PersonPageList data, final int position) {
        final Gson gson = new Gson();
        final List<ImageUrls> imageUrls;
        // imgUrl is parsed as a JSON array of ImageUrls. Every share channel below uses element
        // 0, or an empty string when the array is missing or empty.
        imageUrls = gson.fromJson(data.getImgUrl(), new TypeToken<List<ImageUrls>>() {
        }.getType());
        // For example, a value of [{"imgUrl":"a"}] gives "a", while null or [] gives an empty
        // string; Gson returns null for a null input string, which the null check covers.
        final String firstImgUrl = imageUrls != null && !imageUrls.isEmpty() ? imageUrls.get(0).getImgUrl() : "";
        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(mContext);
                }
                // Every channel first asks WXShareController for the CLASS_DETAIL share URL for
                // this keyNo, and nothing is shared if that callback never fires. The share is
                // then recorded through saveShare with type 24, and if the response carries a
                // MainTipMessage, its give type and amount are shown as a tip.
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, data.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(data.getKeyNo()), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                // A Tencent instance is created for each share from the
                                // application context and the app's file-provider authority.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                params.putString(QQShare.SHARE_TO_QQ_TITLE, data.getTitle());
                                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, data.getShareTag());
                                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, firstImgUrl);
                                // QQ takes a single image URL string under SHARE_TO_QQ_IMAGE_URL.
                                mTencent.shareToQQ(baseActivity, params, new QQShareListener(baseActivity));
                            }
                        });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, data.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(data.getKeyNo()), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                params.putString(QQShare.SHARE_TO_QQ_TITLE, data.getTitle());
                                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, data.getShareTag());
                                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                                // Qzone reads the same key as a string list, so the single first
                                // image is wrapped in a one-element list, which holds an empty
                                // string when there is no image.
                                ArrayList<String> list = new ArrayList<>();
                                list.add(firstImgUrl);
                                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, list);
                                mTencent.shareToQzone(baseActivity, params, new QQShareListener(baseActivity));
                            }
                        });
                    }

                    @Override
                    public void onFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, data.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                // The final flag is true here and false in onCircleFriend, the
                                // only difference between the two WeChat calls. This one shares
                                // before saveShare is sent, while onCircleFriend shares after it.
                                WXShareController.getInstance().shareWebUrl(mContext, data.getTitle(), data.getShareTag(), shareUrl, firstImgUrl, true);
                                ApplicationLoader.apiClient.saveShare(String.valueOf(data.getKeyNo()), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, data.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(data.getKeyNo()), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(mContext, data.getTitle(), data.getShareTag(), shareUrl, firstImgUrl, false);

                            }
                        });
                    }
                });
                // Shown only after its listener has been set for this row.
                shareDialog.show();
            }
        } else {
            new OneKeyLogin();
            // The static initLogin starts the login flow; the share is not resumed after login.
            OneKeyLogin.initLogin(mContext, false);
        }
    }

    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Raised before the request so setData sees a page above 1 and appends; if the request
        // fails, onError undoes this.
        currentPage++;
        presenter.personalList(NewPersonalClass.this.inviterUserNo, currentPage, 5);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.personalList(NewPersonalClass.this.inviterUserNo, currentPage, 5);
    }
}
