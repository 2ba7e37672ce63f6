/*
 * Shows one question's detail page: a head view, a paged list of answers, and a bottom bar for
 * like, collect, share and answering. ConsultantPresenter loads the question together with one
 * page of answers and calls back into onConsultantInfo or onError, while pull-to-refresh and
 * load-more on SwipeToLoadLayout drive the shared page counter curpager. Page 1 replaces the
 * answer list and later pages append to it. Sending an answer posts consultantChanged, which this
 * activity also observes to reload page 1. consultantInfo stays null until the first non-null
 * result, and the bar's actions check it before doing anything.
 */
package www.yishanxiang.ui.activity.consultant;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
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
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.model.Consultanter;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.ConsultantAnswerAdapter;
import www.yishanxiang.ui.cell.consultant.ConsultantAnswerView;
import www.yishanxiang.ui.cell.consultant.ConsultantInfoHeadView;
import www.yishanxiang.ui.cell.personal.NewPersonalConmmentView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.LogUtils;

public class ConsultantInfoActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate,ConsultantImpView {

    private ConsultantInfoHeadView headView;
    private ConsultantAnswerView answerView;
    private NewPersonalConmmentView commentView;
    private InputDialog inputDialog;

    private ConsultantPresenter consultantPresenter;
    /**
     * Read from the launch bundle and left at 0 when there is none; after the first load, requests
     * take the id from consultantInfo instead.
     */
    private int askRedNo;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * One-based page index: 1 makes the next result replace the answers, any higher value makes it
     * append; onLoadMore raises it, refreshes and notifications reset it.
     */
    private int curpager=1;
    /**
     * Like and collect toggles write their new flags into this object only after the server
     * accepts them, so the next toggle is computed from the confirmed state.
     */
    private ConsultantInfo consultantInfo;
    private boolean isMine =false;

    /**
     * Built lazily on the first share and then reused; its share listener is set again on every
     * open.
     */
    private ShareShowMoreDialog shareDialog;

    @Override
    protected void onDestroy() {
        // Pairs with the addObserver call at the end of createView, so notifications stop reaching
        // this activity once it is destroyed.
        NotificationController.getInstance().removeObserver(this, NotificationController.consultantChanged);
        super.onDestroy();
    }

    @Override
    public View createView() {
        actionBarView.setTitleViewText("有问必答");
        KeyboardListenRelativeLayout cc=new KeyboardListenRelativeLayout(this);
        cc.setFitsSystemWindows(true);

        // Inflated without a parent, so the XML root's layout params are ignored and the frame
        // gets MATCH_PARENT params from the addView call below.
        FrameLayout ccc= (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        cc.addView(ccc, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        ccc.setBackgroundColor(Color.WHITE);

        swipeToLoadLayout=ccc.findViewById(R.id.swipeToLoadLayout);
        // The activity handles both gestures itself through onLoadMore and onRefresh further down.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // The swipe target is the scroll view, and all content goes into a single vertical
        // LinearLayout inside it, because a scroll view holds one child.
        CusScrollView scrollView= ccc.findViewById(R.id.swipe_target);

        LinearLayout myctn=new LinearLayout(this);
        myctn.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(myctn,LayoutHelper.scrollLayout(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        headView=new ConsultantInfoHeadView(this);
        myctn.addView(headView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        answerView=new ConsultantAnswerView(this);
        answerView.setOnConsultantInfoListListener(answerListener);
        // The bottom margin of 70 keeps the last answer clear of commentView, which is pinned to
        // the bottom of the same frame and drawn over the scroll content.
        myctn.addView(answerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,0,0,70));

        commentView=new NewPersonalConmmentView(this);
        commentView.setOnInputDetailListener(new NewPersonalConmmentView.OnInputDetailListener() {
            @Override
            public void onEnter() {
                if(consultantInfo==null){
                    return;
                }
                // Opens the input with no preset text, the question's id as remarkCode and type 1,
                // which is the only type sendAnswer acts on.
                showDialog(true,"",consultantInfo.getAskRedNo(),1);
            }

            @Override
            public void onShare() {
                showShareMenu();
            }

            @Override
            public void onLike() {
                if(consultantInfo==null){
                    return;
                }
                showLoading("请稍等...");
                // A current flag of 1 requests 0 and any other value requests 1, so a liked
                // question is unliked and the reverse.
                final int isLike=consultantInfo.getIsLike()==1?0:1;
                ApplicationLoader.apiClient.like(3,consultantInfo.getAskRedNo(),isLike, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if(result.isOk()){
                            consultantInfo.setIsLike(isLike);
                            // Only the like icon changes here; the like number shown stays as
                            // loaded until the next reload, unlike the per-answer onLike, which
                            // adjusts its count.
                            commentView.changeLikeStatus(isLike==1);
                        }else {
                            showToast("异常请重试");
                        }
                        // Called in both branches so the waiting indicator closes whether the
                        // request succeeded or not.
                        dissLoading();
                    }
                });
            }

            @Override
            public void onCollection() {
                if(consultantInfo==null){
                    return;
                }
                showLoading("请稍等...");
                // Same toggle rule as likes: 1 becomes 0 and anything else becomes 1, written back
                // only on success.
                final int isCollect=consultantInfo.getIsCollect()==1?0:1;
                ApplicationLoader.apiClient.answerCollection(4,consultantInfo.getAskRedNo(),isCollect, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if(result.isOk()){
                            commentView.setCollected(isCollect==1);
                            consultantInfo.setIsCollect(isCollect);
                        }else {
                            showToast("异常请重试");
                        }
                        dissLoading();
                    }
                });
            }

            @Override
            public void onComment() {
                if(scrollView==null){
                    return;
                }
                // The comment button just scrolls to the bottom of the content, where the answer
                // list sits.
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Added after the inflated children, so it is drawn above the scrolling content and stays
        // pinned to the bottom edge.
        ccc.addView(commentView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        Bundle bundle = getBundle();
        if(bundle!=null){
            askRedNo=bundle.getInt("askRedNo");
        }
        // The presenter calls back through the ConsultantImpView methods of this activity, such as
        // onConsultantInfo, onError and consultDetelte.
        consultantPresenter=new ConsultantPresenter(this,null);
        inputDialog=new InputDialog(this,800,"发送");
        // Hidden until showDialog makes it visible; being added last, it covers the whole frame
        // when shown.
        inputDialog.setVisibility(View.GONE);
        ccc.addView(inputDialog,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT, Gravity.BOTTOM));
        // Registered here and removed in onDestroy; didReceivedNotification handles the events.
        NotificationController.getInstance().addObserver(this, NotificationController.consultantChanged);
        return cc;
    }


    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        // Only exceptions thrown synchronously by the request are caught and logged; results and
        // failures that arrive later come through onConsultantInfo and onError.
        try {
            consultantPresenter.getConstultantInfo(askRedNo,curpager);
        }catch (Exception e){
            LogUtils.e("ConsultantInfoActivity",e);
        }
    }
    /**
     * A field initialiser runs while the activity is constructed, before createView, so answerView
     * receives a non-null listener.
     */
    private ConsultantAnswerAdapter.OnConsultantInfoListListener answerListener=new ConsultantAnswerAdapter.OnConsultantInfoListListener(){

        @Override
        public void onFollow(final Consultanter consultanter) {
            if(consultanter==null){
                return;
            }
            showLoading("请稍等...");
            // No follow flag is sent; the toast and the new state come from the answer's isFollow
            // read before the call, e.g. a value of 1 shows the cancel message and passes 0 on.
            ApplicationLoader.apiClient.follow(consultanter.getAnswerNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if(result.isOk()){
                        showToast(consultanter.getIsFollow()==1?"已取消关注":"关注成功");
                        // Passes the author's number and the flipped follow value, leaving the
                        // adapter to decide which rows that update touches.
                        answerView.notifSpecItem(consultanter.getAnswerNo(),consultanter.getIsFollow()==1?0:1);
                    }else {
                        showToast("异常请重试");
                    }
                    dissLoading();
                }
            });
        }

        @Override
        public void onItemClick(Consultanter consultanter) {
            Bundle bundle=new Bundle();
            // Both item taps and comment taps open AnswerInfoActivity, keyed by the answer's
            // getAnswerRedNo, while onAvatar uses getAnswerNo as the user number.
            bundle.putInt("answerNo",consultanter.getAnswerRedNo());
            startPage(new AnswerInfoActivity(),bundle);
        }

        @Override
        public void onComment(Consultanter consultanter) {
            Bundle bundle=new Bundle();
            bundle.putInt("answerNo",consultanter.getAnswerRedNo());
            startPage(new AnswerInfoActivity(),bundle);
        }

        @Override
        public void onLike(final Consultanter consultanter) {
            if(consultanter==null){
                return;
            }
            showLoading("请稍等...");
            // The answer-level toggle follows the same 1-to-0, otherwise-to-1 rule, using
            // getAnswerRedNo as the target id.
            final int isLike=consultanter.getIsLike()==1?0:1;
            ApplicationLoader.apiClient.like(4, consultanter.getAnswerRedNo(),isLike, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()){
                        consultanter.setIsLike(isLike);
                        // Worked example: likeNum 5 with a new like becomes 6; removing a like
                        // from 5 gives 4, but removing one from 0 leaves 0, so the count never
                        // goes negative.
                        if(isLike==1){
                            consultanter.setLikeNum(consultanter.getLikeNum()+1);
                        }else {
                            if(consultanter.getLikeNum()>0){
                                consultanter.setLikeNum(consultanter.getLikeNum()-1);
                            }
                        }
                        // The Consultanter object was changed in place, so redrawing the list is
                        // enough to show the new state and count.
                        answerView.notif();
                    }else {
                        showToast("异常请重试");
                    }
                    dissLoading();
                }
            });
        }

        @Override
        public void onAvatar(Consultanter consultanter) {
            Bundle bundle=new Bundle();
            bundle.putInt("userNo",consultanter.getAnswerNo());
            startPage(new PersonalHomepageActivity(),bundle);
        }
    };

    @Override
    public void onConsultantInfo(ConsultantInfo consultantInfo) {
        dissDefaultPager();
        if(consultantInfo!=null){
            this.consultantInfo=consultantInfo;
            headView.setData(consultantInfo);
            // The comment count shown on the bar comes from the question's answer number.
            commentView.setLikeNum(consultantInfo.getLikeNum());
            commentView.setLiked(consultantInfo.getIsLike()==1);
            commentView.setCommentNum(consultantInfo.getAnswerNum());
            commentView.setCollected(consultantInfo.getIsCollect()==1);

            // curpager decides between replacing the list (page 1) and appending to it; the accept
            // flag is passed along in both cases.
            if(curpager==1){
                answerView.setData(consultantInfo.getAnswerAdviser(),consultantInfo.getIsAbleAccept()==1);
            }else {
                answerView.addData(consultantInfo.getAnswerAdviser(),consultantInfo.getIsAbleAccept()==1);
            }
            // Whichever gesture started this load has its indicator cleared here.
            if(swipeToLoadLayout.isRefreshing()){
                swipeToLoadLayout.setRefreshing(false);
            }
            if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
            }
            // Load-more stays enabled only if this page holds at least
            // ApplicationLoader.apiClient.maxRetry answers; e.g. with a value of 10, a page of 7
            // turns it off. A null list leaves the setting unchanged.
            if(consultantInfo.getAnswerAdviser()!=null &&
                    consultantInfo.getAnswerAdviser().getAnswerAdviserList()!=null){
                swipeToLoadLayout.setLoadMoreEnabled(consultantInfo.getAnswerAdviser()
                .getAnswerAdviserList().size()>=ApplicationLoader.apiClient.maxRetry);
            }
        }
    }

    @Override
    public void consultDetelte(int code) {
        dissLoading();
        if(code==2000){
            showToast("删除成功");
            NotificationController.getInstance().postNotification(NotificationController.consultantChanged);
            finish();
        }else if(code==-5001){
            showToast("删除失败,请重试");
        }else if(code==-2052){
            showToast("问题已被解答，不允许删除问题");
        }
    }

    @Override
    public void onLoadMore() {
        // Before any successful load there is no question id to page through, so the spinner is
        // simply stopped.
        if(consultantInfo==null){
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }
        // The page number is raised before the request, so the result appends to the list in
        // onConsultantInfo.
        curpager+=1;
        consultantPresenter.getConstultantInfo(consultantInfo.getAskRedNo(),curpager);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the result replace the answer list instead of appending to it.
        curpager=1;
        // This takes the id from the loaded question, and falls back to askRedNo until the first
        // successful load.
        consultantPresenter.getConstultantInfo(consultantInfo!=null?consultantInfo.getAskRedNo():askRedNo,curpager);

    }

    @Override
    public void onError(int code) {
        // A failed load only stops the indicators; the data already shown stays on screen.
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void setData(List<Consultant> list) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id==NotificationController.consultantChanged){
            if(consultantInfo!=null){
                curpager=1;
                consultantPresenter.getConstultantInfo(consultantInfo.getAskRedNo(),curpager);
            }
        }
    }

    /**
     * 分享当前问题，未登录时先进入登录
     */
    private void showShareMenu() {
        // When the user is not logged in, the login flow starts and no menu is shown, so the user
        // must tap share again afterwards.
        if (!AccountController.getInstance().isLogin()) {
              new OneKeyLogin().initLogin(mContext, false);
          } else {
              if (AccountController.getInstance().isLogin()) {
                  if (consultantInfo == null) {
                      return;
                  }
                  if (shareDialog == null) {
                      shareDialog = new ShareShowMoreDialog(this);
                  }
                  // The listener is set on every open, and each channel reads consultantInfo when
                  // it is tapped.
                  shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                      @Override
                      public void onFriend() {
                          // Every channel first fetches a share URL for page type CONSULT and the
                          // question id, and only shares inside that callback.
                          WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, consultantInfo.getAskRedNo(),
                                  new WXShareController.OnWxShareListener() {
                                      @Override
                                      public void onShare(String shareUrl) {
                                          // The final boolean is true here and false in
                                          // onCircleFriend; that is the only difference between
                                          // the two shareWebUrl calls.
                                          WXShareController.getInstance().shareWebUrl(ConsultantInfoActivity.this, consultantInfo.getTitle(), consultantInfo.getContent(),
                                                  shareUrl, consultantInfo.getUserImg(), true);
                                          // Records the share with the question id as text and the
                                          // value 16; a successful reply carrying a MainTipMessage
                                          // shows its give type and number as a tip.
                                          ApplicationLoader.apiClient.saveShare(String.valueOf(consultantInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                              @Override
                                              public void onResponse(CcApiResult result) {
                                                  if (result.isOk()) {
                                                      MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                                      if (mainTipMessage != null) {
                                                          MainMessageTip.getInstance(ConsultantInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                                      }
                                                  }
                                              }
                                          });
                                      }
                                  });
                      }

                      @Override
                      public void onCircleFriend() {
                          // Here saveShare starts before shareWebUrl, the opposite order from
                          // onFriend; both are started from the same URL callback.
                          WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, consultantInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                              @Override
                              public void onShare(String shareUrl) {
                                  ApplicationLoader.apiClient.saveShare(String.valueOf(consultantInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                      @Override
                                      public void onResponse(CcApiResult result) {
                                          if (result.isOk()) {
                                              MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                              if (mainTipMessage != null) {
                                                  MainMessageTip.getInstance(ConsultantInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                              }
                                          }
                                      }
                                  });
                                  WXShareController.getInstance().shareWebUrl(ConsultantInfoActivity.this, consultantInfo.getTitle(), consultantInfo.getContent(),
                                          shareUrl, consultantInfo.getUserImg(), false);
                              }
                          });
                      }

                      @Override
                      public void onQQ() {
                          WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, consultantInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                              @Override
                              public void onShare(String shareUrl) {
                                  ApplicationLoader.apiClient.saveShare(String.valueOf(consultantInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                      @Override
                                      public void onResponse(CcApiResult result) {
                                          if (result.isOk()) {
                                              MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                              if (mainTipMessage != null) {
                                                  MainMessageTip.getInstance(ConsultantInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                              }
                                          }
                                      }
                                  });
                                  // A Tencent instance is created on every share from the
                                  // application context and the file provider authority string.
                                  Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                  Bundle params = new Bundle();
                                  // Default-type QQ share with title, content as summary, the
                                  // fetched URL as target and the asker's image.
                                  params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                  params.putString(QQShare.SHARE_TO_QQ_TITLE, consultantInfo.getTitle());
                                  params.putString(QQShare.SHARE_TO_QQ_SUMMARY, consultantInfo.getContent());
                                  params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                                  params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, consultantInfo.getUserImg());
                                  mTencent.shareToQQ(ConsultantInfoActivity.this, params, new QQShareListener(ConsultantInfoActivity.this));
                              }
                          });
                      }

                      @Override
                      public void onQzone() {
                          WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, consultantInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                              @Override
                              public void onShare(String shareUrl) {
                                  ApplicationLoader.apiClient.saveShare(String.valueOf(consultantInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                      @Override
                                      public void onResponse(CcApiResult result) {
                                          if (result.isOk()) {
                                              MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                              if (mainTipMessage != null) {
                                                  MainMessageTip.getInstance(ConsultantInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                              }
                                          }
                                      }
                                  });
                                  Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                  final Bundle params = new Bundle();
                                  params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                  // The Qzone variant uses the QzoneShare keys, and its image URL
                                  // key takes a list, here holding only the asker's image.
                                  params.putString(QzoneShare.SHARE_TO_QQ_TITLE, consultantInfo.getTitle());
                                  params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, consultantInfo.getContent());
                                  params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                                  ArrayList<String> imageUrls = new ArrayList<String>();
                                  imageUrls.add(consultantInfo.getUserImg());
                                  params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                                  mTencent.shareToQzone(ConsultantInfoActivity.this, params, new QQShareListener(ConsultantInfoActivity.this));
                              }
                          });
                      }
                  });
                  shareDialog.show();
              }
          }
    }

    /**
     * Shows or hides the shared input; a non-empty hint is put into the field as its content. The
     * listener is replaced on every call, so send uses the remarkCode and type of the latest call.
     */
    public void showDialog(final boolean isShow, String hint, final int remarkCode, final int type) {
            inputDialog.setVisibility(isShow?View.VISIBLE:View.GONE);
            if (!TextUtils.isEmpty(hint)) {
                inputDialog.setInputContent(hint);
            }
            inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {
                @Override
                public void shutdown() {
                    // If the field has text, closing asks for confirmation first; cancelling keeps
                    // the input open with its text.
                    if(!TextUtils.isEmpty(inputDialog.getEdite().getText().toString())){
                        showconfirmdialog("是否放弃编辑", new ConfirmDialog.OnComfirmDialogListener() {
                            @Override
                            public void onOkClick() {
                                inputDialog.setVisibility(View.GONE);
                                inputDialog.closeInput();
                            }

                            @Override
                            public void onCancle() {

                            }
                        });
                    }else {
                        inputDialog.setVisibility(View.GONE);
                        inputDialog.closeInput();
                    }

                }

                @Override
                public void hide() {
                }
                @Override
                public void send(String content) {
                    // The input is hidden before the request starts and is not shown again, even
                    // if sending fails.
                    inputDialog.setVisibility(View.GONE);
                    sendAnswer(content,remarkCode,type);
                }
            });

    }

    /**
     * Only type 1 is handled. A remarkCode of 0 or less, or content that is blank after trimming,
     * sends nothing. Success posts consultantChanged, which reloads page 1 through
     * didReceivedNotification.
     */
    private void sendAnswer(String content, int remarkCode, int type) {
        if(type==1){
            if(remarkCode<=0){
                return;
            }
            if(!TextUtils.isEmpty(content.trim())){
                ApplicationLoader.apiClient.answerAdviser(remarkCode, content.trim(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        dissLoading();
                        if (ccApiResult.isOk()){
                            NotificationController.getInstance().postNotification(NotificationController.consultantChanged);
                        }else {
                            showToast("网络异常请重试");
                        }
                    }
                });
            }
        }
    }
}
