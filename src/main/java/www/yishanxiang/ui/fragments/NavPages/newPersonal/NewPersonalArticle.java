/*
 * A tab page that lists one user's articles in pages fetched by NewPersonalPresenter. It supports
 * pull-to-refresh, paging when the list scrolls to its end, and per-row actions: open, like,
 * share, edit and delete. The constructor builds the view tree and wires the adapter callbacks.
 * The presenter answers through setData, onError, onStatus and onEdit, and these share
 * currentPage, isLoading and isLoadMore to decide whether a result replaces the list, appends to
 * it or rolls the page count back. Deleting needs a set order: the row position goes into
 * deletePos before presenter.deleteAritcle is called, and onStatus reads it when the result
 * arrives.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient.OnCcListener;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.ArticleDetailRoot;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.articleDetail.UpdateAritcleActivity;
import www.yishanxiang.ui.activity.articleDetail.WriteAritcleActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.NewPersonalArticleAdapter;
import www.yishanxiang.ui.cell.personal.PersonalArticleItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.PersonalDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ImageFileUtils;

/**
 * The constructor registers this class as both the refresh listener and the load-more listener of
 * its SwipeToLoadLayout, and passes it as the view to NewPersonalPresenter, so both swipe gestures
 * and presenter results come back here.
 */
public class NewPersonalArticle extends BaseSmartTabLayout implements NewPersonalView {
    private Context mContext;
    private MRecyclerView mRecycler;
    private NewPersonalArticleAdapter pcAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private NewPersonalPresenter presenter;
    /**
     * The page number of the last request, starting at 1. onLoadMore raises it before requesting,
     * and onError lowers it again when that request fails. For example, a failed request for page
     * 3 leaves it at 2, so the next load-more asks for page 3 again.
     */
    private int currentPage = 1;
    /**
     * True only while a load-more request is pending. It stops onLoadMore from sending a second
     * request and tells onError whether currentPage must be rolled back. Refresh and initData
     * requests never set it.
     */
    private boolean isLoading = false;
    /**
     * Whether another page may exist, set by setData from the size of the last page. The scroll
     * listener pages only while this is true.
     */
    private boolean isLoadMore;
    /**
     * The last response is kept so onError can tell whether anything was ever loaded before it
     * chooses the full-screen error view over a toast.
     */
    private NewPersonalListData newPersonalListData;
    private DefaultView defaultPageView;
    private ShareShowMoreDialog shareDialog;
    /**
     * The user whose articles are listed. An empty or null value is the case that gets the
     * add-article button.
     */
    private String inviterUserNo = null;
    /**
     * The adapter position of the row whose delete is pending. It is written in the confirm
     * handler and read by deleteSuccess when status 508 returns.
     */
    private int deletePos;
    /**
     * The add-article button. It stays null when userNo is non-empty, so getAddArticleTv can
     * return null.
     */
    private TextView textView;

    public NewPersonalArticle(Context context, String userNo) {
        super(context);
        this.mContext = context;
        this.inviterUserNo = userNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Only an empty userNo adds the button, and tapping it opens WriteAritcleActivity through
        // baseActivity.
        if (TextUtils.isEmpty(userNo)) {
            textView = new TextView(context);
            textView.setText("+添加文章");
            textView.setTypeface(AppFonts.defaultTypeface);
            textView.setTextColor(0xffff8700);
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xfffff8e8);
            background.setCornerRadius(AndroidUtilities.dp(3));
            textView.setBackground(background);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 13f, 13f, 13f, 4f));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseActivity.startPage(new WriteAritcleActivity());
                }
            });
        }
        // The layout is inflated with a null parent, so its layout params come from the
        // createLinear call below. It must contain the swipeToLoadLayout and swipe_target ids
        // looked up next.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.new_swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts off; setData enables it only after a page that counts as full.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        if (TextUtils.isEmpty(userNo)) {
            mRecycler.setPadding(0, AndroidUtilities.dp(0), 0, 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        // This listener pages when the list comes to rest with its last item visible, separately
        // from the swipe layout's own load-more gesture. isLoadMore gates it, and the isLoading
        // check in onLoadMore stops a second request if both fire.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                //最后一个可见的ite
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // 所有可见的item
                int visibleItemCount = recyclerView.getChildCount();
                // 判断是否停止移动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 所有可见的item你是否到了最后一行系列
                    if (lastVisibleItem == (totalItemCount - 1) && visibleItemCount > 0) {
                        // Example: with 20 rows, the list idle and row index 19 visible, the next
                        // page is requested only if the last page was full.
                        if (isLoadMore) {
                            onLoadMore();
                        }
                    }
                }
            }
        });

        pcAdapter = new NewPersonalArticleAdapter(mContext);
        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(footItemClickListener);
        pcAdapter.setComDeleteClickListener(questionClickListener);
        // The presenter is given this view, so every list, delete and detail request answers
        // through the callbacks in this class.
        presenter = new NewPersonalPresenter(this, null);


        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.showBtn(false);
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        // Retrying from the default view requests currentPage again with the list hidden. setData
        // makes the list visible again only when rows arrive.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.personalList(inviterUserNo, currentPage, 2);
                mRecycler.setVisibility(GONE);
            }
        });
        // The default view is placed 200dp below the top of the frame, over the list area, and
        // shows LOADING until the first result or error dismisses it.
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0f, 200f, 0f, 0f));
        defaultPageView.show(DefaultType.LOADING);

        // Both notification ids are handled in didReceivedNotification below.
        NotificationController.getInstance().addObserver(context, NotificationController.refreshArticleList);
        NotificationController.getInstance().addObserver(context, NotificationController.articleItemUpdated);


    }

    /**
     * Tapping a row opens that article's detail page.
     */
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalArticleItem> footItemClickListener = new BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalArticleItem>() {
        @Override
        public void onClick(PersonPageList personPageList, int position, PersonalArticleItem personalArticleCell) {
            toAskDetail(personPageList);
        }
    };

    /**
     * The detail page receives only the article's keyNo, stored under the key "keyNo".
     */
    private void toAskDetail(PersonPageList personPageList) {
        Bundle bundle = new Bundle();
        bundle.putInt("keyNo", personPageList.getKeyNo());
        baseActivity.startPage(new ArticleDetailActivity(), bundle);
    }

    /**
     * Handles the adapter's per-row buttons. Delete and edit go through PersonalDialog, like sends
     * a request directly, and answer, detail and share open the detail page or the share sheet.
     */
    private NewPersonalArticleAdapter.ComDeleteClickListener questionClickListener = new NewPersonalArticleAdapter.ComDeleteClickListener() {
        @Override
        public void comDelete(PersonPageList question, int position) {
            final PersonPageList item = question;
            final int pos = position;
            // The dialog offers delete and edit. Delete asks for confirmation and then lets
            // onStatus finish the removal. Edit fetches the full article, and the flow continues
            // in onEdit.
            PersonalDialog dialog = new PersonalDialog(context);
            dialog.showDelete().showEdit();
            dialog.setOnChooseListener(new PersonalDialog.OnChooseListener() {
                @Override
                public void delete() {
                    showconfirmdialog("确定删除？", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            showLoading("请稍等...");
                            // This must be set before the request so deleteSuccess removes the
                            // right row. A second delete confirmed before the first returns
                            // overwrites it.
                            deletePos = pos;
                            presenter.deleteAritcle(item.getKeyNo());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }

                @Override
                public void edit() {
                    presenter.getArticleDetail(item.getKeyNo());
                }
            });
            dialog.show();
        }

        @Override
        public void comAnswer(PersonPageList question, int position) {
            toAskDetail(question);
        }

        @Override
        public void comStar(PersonPageList question, int position) {
            if (question == null) {
                return;
            }
            showLoading("请稍等...");
            final PersonPageList item = question;
            // The request sends the opposite of the current state: an isLike of 1 sends 0, and any
            // other value sends 1.
            final int likeState = question.getIsLike() == 1 ? 0 : 1;
            ApplicationLoader.apiClient.like(6, question.getKeyNo(), likeState, new OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    // The row changes locally only on success, so a failed request leaves the
                    // count as it was. Example: likeNum 5 becomes 6 on a like and 4 on an unlike,
                    // while 0 stays 0 on an unlike. dissLoading runs on both paths.
                    if (result.isOk()) {
                        item.setIsLike(likeState);
                        if (likeState == 1) {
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
                    dissLoading();
                }
            });
        }

        @Override
        public void comShare(PersonPageList question, int position) {
            shareAnswer(question, position);
        }

        @Override
        public void comDetail(PersonPageList question, int position) {
            toAskDetail(question);
        }
    };

    /**
     * Returns null on another user's page, since the button is created only when userNo is empty.
     */
    public TextView getAddArticleTv() {
        return textView;
    }

    @Override
    public void initData() {
        // Restarts from page 1. Every list request in this class passes 2 as the third argument to
        // personalList.
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 2);

    }

    @Override
    public void onStatus(int status) {
        // This also closes the loading shown by the delete confirm. Only 506, 507 and 508 go on to
        // deleteSuccess; any other status just hides the loading.
        dissLoading();
        if (status == 508 || status == 507 || status == 506) {
            deleteSuccess(status);
        }
    }

    @Override
    public void onEdit(Object t) {
        // This receives the result of presenter.getArticleDetail from the edit choice, and any
        // object other than an ArticleDetailRoot is ignored.
        if (t instanceof ArticleDetailRoot) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pojo", (ArticleDetailRoot) t);
            baseActivity.startPage(new UpdateAritcleActivity(), bundle);
        }
    }

    /**
     * Receives one page of results. Page 1 replaces the list and later pages append. Null data or
     * an empty page turns load-more off, and on page 1 shows the no-data view.
     */
    @Override
    public void setData(Object data) {
        // The overlay is hidden first, and the branches below may show it again.
        defaultPageView.dismiss();
        // The load-more guard is cleared for every page result, whether it came from a refresh or
        // from paging.
        isLoading = false;
        newPersonalListData = (NewPersonalListData) data;
        if (newPersonalListData != null && newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() > 0) {
            mRecycler.setVisibility(VISIBLE);

            if (currentPage == 1) {
                pcAdapter.setList(newPersonalListData.getPersonPageList());
                if (newPersonalListData.getPersonPageList().isEmpty()) {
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
            // A page at least apiClient.maxRetry items long counts as full and keeps paging on; a
            // shorter page ends it. If maxRetry were 10, a page of 10 rows would enable load-more
            // and a page of 7 would disable it. The swipe layout and the scroll listener get the
            // same decision.
            swipeToLoadLayout.setLoadMoreEnabled(newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry);
            isLoadMore = newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.maxRetry;
        } else {
            // An empty later page keeps the rows already shown and only stops paging. Only page 1
            // clears the list and shows the no-data view.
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
     * Sharing needs a logged-in account; otherwise one-key login starts instead of the share
     * sheet. The dialog is created once and reused, but its listener is replaced on every call so
     * it acts on the latest row.
     */
    private void shareAnswer(final PersonPageList question, int position) {
        // Gson throws JsonSyntaxException if imgUrl or detailTag is not valid JSON, and this
        // happens before the login check.
        List<ImageUrls> list = new Gson().fromJson(question.getImgUrl(), new TypeToken<List<ImageUrls>>() {
        }.getType());
        PersonalDetailTag detailTag = new Gson().fromJson(question.getDetailTag(), PersonalDetailTag.class);

        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(mContext);
                }
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() { //微信好友
                        // Every channel first asks WXShareController for the article's share URL,
                        // then shares and reports the share with saveShare using type 22. A
                        // successful report that carries a MainTipMessage shows its giveType and
                        // giveNum through MainMessageTip.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, question.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // The final true here, against false in onCircleFriend, is the
                                // only difference between the two WeChat share calls.
                                WXShareController.getInstance().shareWebUrl(mContext, question.getTitle(), question.getShareTag(), url, R.mipmap.article_share, true);
                                ApplicationLoader.apiClient.saveShare(String.valueOf(question.getKeyNo()), 22, new OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage pojo = (MainTipMessage) result.getData();
                                            if (pojo != null) {
                                                MainMessageTip.getInstance(mContext).show(pojo.getGiveType(), pojo.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() { //微信朋友圈
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, question.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(question.getKeyNo()), 22, new OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage pojo = (MainTipMessage) result.getData();
                                            if (pojo != null) {
                                                MainMessageTip.getInstance(mContext).show(pojo.getGiveType(), pojo.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(mContext, question.getTitle(), question.getShareTag(), url, R.mipmap.article_share, false);
                            }
                        });
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, question.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String s) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(question.getKeyNo()), 22, new OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage pojo = (MainTipMessage) result.getData();
                                            if (pojo != null) {
                                                MainMessageTip.getInstance(mContext).show(pojo.getGiveType(), pojo.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                // The QQ request sends req_type 1 with the title, the share tag as
                                // summary, and the share URL as the target. The thumbnail is the
                                // bundled article_share image, which ImageFileUtils writes to a
                                // file. It is left out when no path comes back.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                        mContext.getApplicationContext(),
                                        "www.yishanxiang.fileprovider");
                                Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", question.getTitle());
                                params.putString("summary", question.getShareTag());

                                params.putString("targetUrl", s);

                                Bitmap thumbBitmap = BitmapFactory.decodeResource(NewPersonalArticle.this.getResources(),
                                        R.mipmap.article_share);
                                String path = ImageFileUtils.getPath(thumbBitmap, mContext.getApplicationContext());
                                if (path != null && !path.isEmpty()) {
                                    params.putString("imageUrl", path);
                                }
                                mTencent.shareToQQ(NewPersonalArticle.this.baseActivity, params, new QQShareListener(NewPersonalArticle.this.baseActivity));

                            }
                        });

                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, question.getKeyNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String s) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(question.getKeyNo()), 22, new OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage pojo = (MainTipMessage) result.getData();
                                            if (pojo != null) {
                                                MainMessageTip.getInstance(mContext).show(pojo.getGiveType(), pojo.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                        mContext.getApplicationContext(),
                                        "www.yishanxiang.fileprovider");

                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", question.getTitle());
                                params.putString("summary", question.getShareTag());
                                params.putString("targetUrl", s);


                                Bitmap thumbBitmap = BitmapFactory.decodeResource(NewPersonalArticle.this.getResources(),
                                        R.mipmap.article_share);
                                String path = ImageFileUtils.getPath(thumbBitmap, mContext.getApplicationContext());
                                // Qzone takes imageUrl as a list of paths, while the QQ branch
                                // sends a single string.
                                if (path != null && !path.isEmpty()) {
                                    ArrayList<String> arraylist = new ArrayList<String>();
                                    arraylist.add(path);
                                    params.putStringArrayList("imageUrl", arraylist);
                                }


                                mTencent.shareToQzone(NewPersonalArticle.this.baseActivity, params, new QQShareListener(NewPersonalArticle.this.baseActivity));
                            }
                        });
                    }
                });
                shareDialog.show();
            }
        } else {
            // Without a login, the share sheet is never shown.
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * This removes a row through apiClient.deleteQuestions rather than the presenter, using the
     * position captured when the dialog opened. On status 2000 it drops that row and shows the
     * no-data view if the list becomes empty.
     */
    private void deleteQuestion(final PersonPageList question, final int position) {

        super.showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                showLoading("请稍等...");
                ApplicationLoader.apiClient.deleteQuestions(question.getKeyNo(), new OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        dissLoading();
                        if (result.getstatus() == 2000) {
                            ToastUtils.show(mContext, "删除成功");
                            pcAdapter.objectList.remove(position);
                            pcAdapter.notifyDataSetChanged();
                            if (pcAdapter.objectList.size() == 0) {
                                defaultPageView.show(DefaultType.NONETDATA);
                            }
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
    public void onError(int error) {
        // A failed load-more undoes its page increment so the same page is asked for again, and
        // the spinners always stop. Example: a failed request for page 3 leaves currentPage at 2.
        // A failed refresh keeps it at 1.
        defaultPageView.dismiss();
        if (isLoading && currentPage > 1) {
            currentPage--;
        }
        isLoading = false;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Only error 1 or errors of 500 and above are shown. The full-screen network error appears
        // when nothing has ever loaded and the page is 1. In other cases a toast appears and the
        // existing rows stay.
        if (error == 1 || error >= 500) {
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null) && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request, and the guard stops the swipe gesture and the
        // scroll listener from both requesting it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        currentPage++;
        presenter.personalList(inviterUserNo, currentPage, 2);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes setData replace the list rather than append to it.
        currentPage = 1;
        presenter.personalList(inviterUserNo, 1, 2);
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // refreshArticleList reloads from page 1, the same as a pull refresh but without the
        // spinner. articleItemUpdated only redraws the rows from their current objects.
        if (id == NotificationController.refreshArticleList) {
            currentPage = 1;
            presenter.personalList(inviterUserNo, 1, 2);

        } else if (id == NotificationController.articleItemUpdated) {
            pcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle() {
        return "文章";
    }

    private void deleteSuccess(int status) {
        // Status 508 removes the row recorded in deletePos and shows the no-data view when no rows
        // remain. Statuses 507 and 506 only show a message and keep the row.
        if (status == 508) {
            pcAdapter.objectList.remove(deletePos);
            pcAdapter.notifyDataSetChanged();
            if (pcAdapter.objectList.size() == 0) {
                defaultPageView.show(DefaultType.NONETDATA);
            }
        } else if (status == 507) {
            ToastUtils.show(mContext, "发布超过3天及以上的文章，不允许删除");
        } else if (status == 506) {
            ToastUtils.show(mContext, "删除失败");
        }
    }

}
