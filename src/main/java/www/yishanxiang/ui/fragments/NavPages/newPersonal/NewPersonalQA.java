/*
 * A tab page that lists a user's question-and-answer entries in pages, with pull-to-refresh,
 * load-more and per-row actions. The constructor builds the swipe layout, recycler and placeholder
 * view and shows the loading state. initData, onRefresh, onLoadMore and the placeholder's retry
 * click all ask the presenter for a page through personalList with inviterUserNo and currentPage.
 * The presenter replies through setData or onError, which fill or append the adapter, switch the
 * placeholder and reset the swipe spinners. currentPage, isLoading and isLoadMore link each
 * request to its reply, and the adapter's click callbacks open details, toggle likes, share or
 * delete entries.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Map;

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
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.NewPersonalQAAdapter;
import www.yishanxiang.ui.cell.personal.PersonalQuestionAnswerItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.PersonalDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Acts as both the swipe layout's refresh/load-more listener and the presenter's view, so every
 * network reply for this list comes back through setData or onError below.
 */
public class NewPersonalQA extends BaseSmartTabLayout implements NewPersonalView {

    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private NewPersonalQAAdapter pcAdapter;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private NewPersonalPresenter presenter;
    /**
     * Holds the last successful reply. onError reads it to choose between the full-page error view
     * and a toast.
     */
    private NewPersonalListData newPersonalListData;
    /**
     * One-based number of the page last requested. onLoadMore raises it before sending, and
     * onError lowers it again so a retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Set only by onLoadMore and cleared by setData and onError, so a second load-more is ignored
     * while one is in flight.
     */
    private boolean isLoading = false;
    private String inviterUserNo = null;
    /**
     * Placeholder overlay for the loading, network-error and no-data states.
     */
    private DefaultView defaultPageView;//没有网络，网络异常，没有数据
    /**
     * Created on first share and then reused. Its listener is replaced on every share so it always
     * acts on the row that was tapped.
     */
    private ShareShowMoreDialog shareDialog;
    private Context mContext;
    /**
     * Mirrors whether load-more is enabled on the swipe layout. The scroll listener reads it, so
     * auto-loading at the bottom stops once a short or empty page arrives.
     */
    private boolean isLoadMore;
    private boolean isLoaded;

    public NewPersonalQA(@NonNull final Context context, String inviterUserNo) {
        super(context);
        mContext = context;
        this.inviterUserNo = inviterUserNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        // Inflated with no parent, so the root gets its layout parameters from the addView call on
        // the next line instead of from the XML.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = layout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts off and is switched on by setData only after a page arrives full enough
        // to suggest more rows.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = layout.findViewById(R.id.swipe_target);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition = layoutManager1.findLastVisibleItemPosition();
                // The childCount check keeps an empty list from matching: with zero items
                // itemCount - 1 is -1, and findLastVisibleItemPosition also returns -1 when
                // nothing is laid out.
                int childCount = recyclerView.getChildCount();

                // load the next page when scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == itemCount - 1 && childCount > 0 && isLoadMore) {
                    // The same request as a pull-up, so setData sees a page above 1 and appends
                    // instead of replacing.
                    onLoadMore();
                }
            }
        });

        pcAdapter = new NewPersonalQAAdapter(context);
        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(participateClickListener);
        pcAdapter.setComDeleteClickListener(questionClickListener);
        // The presenter receives this page as its view and returns results through setData,
        // onError, onEdit and onStatus.
        presenter = new NewPersonalPresenter(this ,null);

        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.showBtn(false);
        // Retry from the placeholder repeats the request for the current page and hides the list,
        // so only the loading state is visible until a reply comes.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.personalList(inviterUserNo, currentPage, 4);
                mRecycler.setVisibility(View.GONE);
            }
        });
        // Added on top of the recycler inside the same frame, 200 pixels from the top, so it can
        // cover the list area without replacing it.
        layout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 200, 0, 0));

        // Stays visible until the first setData or onError dismisses it.
        defaultPageView.show(DefaultType.LOADING);
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, currentPage, 4);
    }

    @Override
    public void setData(Object o) {
        defaultPageView.dismiss();
        isLoading = false;

        newPersonalListData = (NewPersonalListData) o;

        // A null data object or a null list is handled like an empty page.
        if (newPersonalListData != null && newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter's rows, whether it came from initData, onRefresh or a
            // retry. Any later page is appended.
            if (currentPage == 1) {
                pcAdapter.setList(newPersonalListData.getPersonPageList());

                if (newPersonalListData.getPersonPageList().isEmpty()) {
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else {
                pcAdapter.addList(newPersonalListData.getPersonPageList());
            }

            // Both spinners are stopped whatever triggered the request, because a reply can arrive
            // for either a pull-down or a pull-up.
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            // Paging stays on only while the page holds at least apiClient.maxRetry rows. If that
            // field were 10, a page of 10 keeps load-more on and a page of 7 turns it off.
            swipeToLoadLayout.setLoadMoreEnabled(newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry);
            isLoadMore = newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry ? true : false;
        } else {
            // On page 1 the rows are cleared and the no-data view is shown. An empty later page
            // keeps the items already in the adapter and only switches paging off.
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
    public void onError(int status) {
        defaultPageView.dismiss();
        isLoading = false;

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        // Only status 1 or codes of 500 and above give user feedback. Any other status just stops
        // the spinners. The full-page error view appears only on page 1 before any list has been
        // received; otherwise a toast keeps the existing rows visible.
        if (status == 1 || status >= 500) {//网络异常或服务器异常
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null) && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
        // Undoes the increment from onLoadMore. For example, if the request for page 3 fails,
        // currentPage goes back to 2, and the next load-more asks for page 3 again. Page 1 is
        // never lowered.
        if (currentPage > 1) currentPage--;
    }

    @Override
    public void onLoadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        presenter.personalList(inviterUserNo, ++currentPage, 4);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, currentPage, 4);
    }

    @Override
    public String getTitle() {
        return "问答";
    }

    /**
     * A tap on a row opens the entry's detail page.
     */
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList , PersonalQuestionAnswerItem> participateClickListener = new BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalQuestionAnswerItem>() {
        @Override
        public void onClick(PersonPageList data, int position, PersonalQuestionAnswerItem view) {
            toAskDetail(data, true);
        }
    };

    /**
     * Row-level actions from the adapter. pos is the adapter position at click time and is used
     * as-is by the delete path.
     */
    private NewPersonalQAAdapter.ComDeleteClickListener questionClickListener = new NewPersonalQAAdapter.ComDeleteClickListener() {
        @Override
        public void comDelete(PersonPageList item, int pos) {
            deleteQuestion(item, pos);
        }

        @Override
        public void comAnswer(PersonPageList item, int pos) {
            toAskDetail(item, true);
        }

        @Override
        public void comStar(PersonPageList item, int pos) {
            // A null row is ignored before the loading dialog opens, so no dialog is left showing.
            if (item == null) {
                return;
            }

            showLoading("请稍等...");

            final int isLike = item.getIsLike();
            // Sends the opposite of the current state: isLike 1 sends 0 (unlike), and any other
            // value sends 1 (like).
            final int likeValue = (isLike == 1 ?  0 : 1);

            ApplicationLoader.apiClient.like(4, item.getKeyNo(), likeValue, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ret) {
                    // The row is changed only after the server accepts. For example, likeNum 5
                    // with isLike 0 becomes 6 with isLike 1. An unlike from 0 leaves the count at
                    // 0 instead of going negative.
                    if (ret.isOk()) {
                        item.setIsLike(likeValue);
                        if (likeValue == 1) {
                            item.setLikeNum(item.getLikeNum() + 1);
                        } else {
                            if (item.getLikeNum() > 0) {
                                item.setLikeNum(item.getLikeNum() - 1);
                            }
                        }

                        // Redraws the whole list because the row position is not used here.
                        pcAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(mContext, "异常请重试");
                    }

                    // Reached in both branches, so the loading dialog closes whether the like
                    // succeeded or failed.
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
     * Opens the consultant detail page with the row's keyNo under "askRedNo". Both callers in this
     * class pass isMine as true.
     */
    private void toAskDetail(PersonPageList item, boolean isMine) {
        Bundle activityArgs = new Bundle();
        activityArgs.putInt("askRedNo", item.getKeyNo());
        activityArgs.putBoolean("isMine", isMine);
        baseActivity.startPage(new ConsultantInfoActivity(), activityArgs);
    }

    private void shareAnswer(PersonPageList item, int pos) {

        // A logged-out user gets the one-key login flow instead of the share dialog.
        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog ==  null) {
                    shareDialog = new ShareShowMoreDialog(mContext);
                }

                // Every channel first fetches a share URL for the row's keyNo, then records the
                // share with saveShare using the key as a string and type 16. If the reply carries
                // a MainTipMessage, a reward tip with its type and number is shown.
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String wxUrl) {
                                // For WeChat friends the share is sent before it is recorded. The
                                // final argument true selects the friend target here and false
                                // selects Moments below.
                                WXShareController.getInstance().shareWebUrl(mContext,
                                        item.getTitle(),
                                        item.getShareTag(),
                                        wxUrl,
                                        item.getUserImg(), true);
                                    ApplicationLoader.apiClient.saveShare(item.getKeyNo() + "", 16, new CcApiClient.OnCcListener() {
                                        @Override
                                        public void onResponse(CcApiResult ret) {
                                            if (ret.isOk()) {
                                                MainTipMessage mainTipMessage = (MainTipMessage) ret.getData();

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
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String wxUrl) {
                                ApplicationLoader.apiClient.saveShare(item.getKeyNo() + "", 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ret) {
                                        if (ret.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ret.getData();

                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(mContext,
                                        item.getTitle(),
                                        item.getShareTag(),
                                        wxUrl,
                                        item.getUserImg(), false);
                            }
                        });
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String wxUrl) {
                                ApplicationLoader.apiClient.saveShare(item.getKeyNo() + "", 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ret) {
                                        if (ret.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ret.getData();

                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                // The bundle uses QQShare keys: default type, the row title as
                                // title, the share tag as summary, the fetched URL as target and
                                // the user image as picture.
                                final Bundle params = new Bundle();
                                params.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE,com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, item.getTitle());
                                params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY, item.getShareTag());
                                params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL, wxUrl);
                                params.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_URL, item.getUserImg());
                                mTencent.shareToQQ(baseActivity, params, new QQShareListener(baseActivity));
                            }
                        });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, item.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String wxUrl) {
                                ApplicationLoader.apiClient.saveShare(item.getKeyNo() + "", 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ret) {
                                        if (ret.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) ret.getData();

                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                // Qzone uses the image-and-text type and takes its picture as a
                                // list of URLs, so the single user image is wrapped in an
                                // ArrayList.
                                params.putInt(com.tencent.connect.share.QzoneShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                                params.putString(com.tencent.connect.share.QzoneShare.SHARE_TO_QQ_TITLE, item.getTitle());
                                params.putString(com.tencent.connect.share.QzoneShare.SHARE_TO_QQ_SUMMARY,  item.getShareTag());
                                params.putString(com.tencent.connect.share.QzoneShare.SHARE_TO_QQ_TARGET_URL, wxUrl);
                                ArrayList<String> arrayList = new ArrayList<>();
                                arrayList.add(item.getUserImg());
                                params.putStringArrayList(com.tencent.connect.share.QzoneShare.SHARE_TO_QQ_IMAGE_URL, arrayList);
                                mTencent.shareToQzone(baseActivity, params, new QQShareListener(baseActivity));
                            }
                        });
                    }
                });
                shareDialog.show();
            }
        } else {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * Deletion takes two steps: the PersonalDialog offers delete or edit, and delete then asks for
     * a second confirmation before calling the server.
     */
    private void deleteQuestion(final PersonPageList item, final int pos) {
        PersonalDialog personalDialog = new PersonalDialog(context);
        personalDialog.showDelete();
        personalDialog.setOnChooseListener(new PersonalDialog.OnChooseListener() {
            @Override
            public void delete() {
                showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等...");

                        // The answer number is not a field of the row. It is read from the JSON
                        // held in detailTag under the "answerRedNo" key.
                        String tag = item.getDetailTag();
                        if (tag == null) {
                            return;
                        }

                        Gson gson = new Gson();
                        // Gson parses into a plain Map, so values come back in Gson's default
                        // types and the lookup below expects a string.
                        Map<String, String> map = gson.fromJson(tag, Map.class);
                        String answerNo = map.get("answerRedNo");

                        if (answerNo == null) {
                            return;
                        }

                        ApplicationLoader.apiClient.deleteAnswer(answerNo, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ret) {
                                dissLoading();
                                // Only status 2000 counts as success. Then the row at the captured
                                // pos is removed from the adapter's backing list and the list is
                                // redrawn. Any other status is shown in a toast together with its
                                // code.
                                if (ret.getstatus() == 2000) {
                                    ToastUtils.show(mContext, "删除成功");

                                    pcAdapter.objectList.remove(pos);
                                    pcAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.show(mContext, "删除失败,请重试 " + ret.getstatus());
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
            public void edit() {
                // Asks the presenter for the entry's detail by keyNo, and its reply is delivered
                // through the view interface.
                presenter.getArticleDetail(item.getKeyNo());
            }
        });
        personalDialog.show();
    }

    @Override
    public void onEdit(Object obj) {

    }

    @Override
    public void onStatus(int type) {

    }
}
