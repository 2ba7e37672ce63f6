/*
 * Shows the user's membership cards in a paged, pull-to-refresh list with a search box, and passes
 * card actions (transfer, save as image, share) and action-bar menu choices to
 * EntityCardPresenter. createView builds the views and the presenter, and startInitData asks for
 * page 1. The presenter replies through setData, onError, onStatus and onUser. The field currpager
 * is shared state: search, refresh and a successful creation reset it to 1, load-more increments
 * it, and setData reads it to choose between replacing and appending rows. cardInfo keeps the last
 * response and decides which options the menu dialog offers.
 */
package www.yishanxiang.ui.activity.entityCard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.model.EntityCardRecord;
import www.yishanxiang.model.User;
import www.yishanxiang.model.VipCard;
import www.yishanxiang.model.VipEntityCardInfo;
import www.yishanxiang.model.VipPackage;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.adapters.EntityCardAdapter;
import www.yishanxiang.ui.cell.entitycard.BaseEntityCardView;
import www.yishanxiang.ui.cell.entitycard.EntityCardSearchView;
import www.yishanxiang.ui.cell.entitycard.EntityCardTransferDialog;
import www.yishanxiang.ui.cell.entitycard.EntityCardTransferSuccessDialog;
import www.yishanxiang.ui.cell.entitycard.MemberYearCardView;
import www.yishanxiang.ui.component.EntityCardDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.EncryptUtils;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.ScreenUtils;

public class EntityCardActivity extends BaseActivity implements EntityCardView{

    private SwipeToLoadLayout swipeToLoadLayout;
    private EntityCardAdapter adapter;
    private EntityCardPresenter presenter;
    /**
     * Page of the latest request. When it is 1, setData replaces the list; any higher value makes
     * setData append.
     */
    private int currpager = 1;
    private EntityCardSearchView searchView;
    private EntityCardTransferDialog transferDialog;
    private EntityCardDialog cardDialog;
    private EntityCardTransferSuccessDialog transferSuccessDialog;
    /**
     * Last response passed to setData. While it is still null, onRightActionBarClick hides every
     * menu option.
     */
    private VipEntityCardInfo cardInfo;
    private ShareShowMoreDialog shareDialog;
    /**
     * An explicit search with non-empty text restarts paging with that filter. Clearing the box
     * reloads page 1 with no filter. Typing non-empty text without searching sends nothing.
     */
    private EntityCardSearchView.OnEntitySearchListener  onEntitySearchListener = new EntityCardSearchView.OnEntitySearchListener() {
        @Override
        public void onSearch(String text) {
            if (TextUtils.isEmpty(text)) return;
            showLoading("请稍等...");
            currpager = 1;
            presenter.cardBetchRecord(currpager, text);
        }

        @Override
        public void onChange(String text) {
            if (TextUtils.isEmpty(text)) {
                showLoading("请稍等...");
                currpager = 1;
                presenter.cardBetchRecord(currpager, "");
            }
        }
    };
    private BaseEntityCardView.OnEntityCardItemListener onEntityCardItemListener = new BaseEntityCardView.OnEntityCardItemListener() {
        @Override
        public void onExchange(final EntityCard entityCard) {
            // The dialog is reused across cards. Its listener is replaced on every call, so
            // onCommit always acts on the card that was tapped last.
            if (transferDialog == null) {
                transferDialog = new EntityCardTransferDialog(EntityCardActivity.this);
            }
            transferDialog.setOnEntityTransListener(new EntityCardTransferDialog.OnEntityTransListener() {
                @Override
                public void onEditeChange(String str) {
                    // Every edit of the input asks the presenter to look up a user. The answer
                    // arrives in onUser, which fills in the username and enables the commit
                    // button.
                    presenter.getUser(str);
                }

                @Override
                public void onCommit() {
                    transferDialog.dismiss();
                    if (entityCard != null) {
                        // The cast requires the card being transferred to be a VipPackage. Any
                        // other EntityCard throws ClassCastException here.
                        VipPackage vp = (VipPackage) entityCard;
                        presenter.batchVipCardToAgentUser(vp.getVipcardBatchRecordNo());
                        showLoading("请稍等...");
                    }

                }
            });
            transferDialog.show();
        }


        @Override
        public void onSave(EntityCard entityCard, View view) {
            if (view == null) return;
            showLoading("请稍等...");
            // Only a MemberYearCardView can be captured as an image.
            if (!(view instanceof MemberYearCardView)) return;
            final MemberYearCardView cardView = (MemberYearCardView) view;
            // The card's buttons are hidden so the screenshot leaves them out. The callback shows
            // them again after the capture.
            cardView.showBtn(false);
            ScreenUtils.viewShot(cardView, new ScreenUtils.ShotCallback() {
                @Override
                public void onShotComplete(String path) {
                    dissLoading();
                    cardView.showBtn(true);
                    try {

                        File appDir = new File(path);
                        if (appDir.exists()) {
                            String fileName = appDir.getName();
                            // Decodes the captured file and inserts it into the system image store
                            // under the file's own name. It then broadcasts a media scan of the
                            // file so gallery apps list it.
                            MediaStore.Images.Media.insertImage(
                                    EntityCardActivity.this.getContentResolver(),
                                    BitmapFactory.decodeFile(appDir.getAbsolutePath()),
                                    fileName,
                                    null
                            );

                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(appDir);
                            intent.setData(uri);
                            sendBroadcast(intent);

                            if (!TextUtils.isEmpty(path))
                                showToast("成功");
                        }
                    } catch (Exception ex) {
                        // If the insert or the broadcast fails, the exception is only logged and
                        // no toast is shown.
                        LogUtils.e("inviterPeople", ex);
                    }
                }
            });


        }


        @Override
        public void onShare(EntityCard entityCard, View view) {
            showLoading("请稍等...");
            if (!(view instanceof MemberYearCardView)) return;
            // Only VipCard cards get a share dialog.
            if (entityCard instanceof VipCard) {
                final VipCard vipCard = (VipCard) entityCard;


                // The account is fetched asynchronously because the share link needs the current
                // user's inviter code. The link is built only once a non-null user arrives.
                AccountController.getInstance().getAccount(new AccountController.OnAccountListener() {
                    @Override
                    public void onInfo(User user) {
                        dissLoading();
                        if (user != null){
                            // The link is signed with an MD5 of the single-record number joined to
                            // a fixed suffix. It carries the record number, that signature and the
                            // inviter code as query parameters.
                            String md5 = EncryptUtils.getMD5(vipCard.getVipcardSingleRecordNo() + "_SIGN_SALT");
                            final String shareurl = "http://app.example/newApiHtm/h5/vipShage.php?pageNo=" + vipCard.getVipcardSingleRecordNo() + "&sign=" + md5 + "&inviterCode=" + user.getInviterCode();

                            // One dialog is created lazily and reused. Its listener is replaced
                            // each time so the handlers use this card's shareurl.
                            if (shareDialog == null)
                                shareDialog = new ShareShowMoreDialog(EntityCardActivity.this);
                            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                                @Override
                                public void onFriend() {
                                    // The final flag selects the target: true here for a chat with
                                    // a friend, false in onCircleFriend for the friends' circle.
                                    WXShareController.getInstance().shareWebUrl(
                                            EntityCardActivity.this,
                                            "请查收您的书香园VIP会员卡，快来和我一起学习吧",
                                            "",
                                            shareurl,
                                            R.mipmap.logo,
                                            true
                                    );
                                }

                                @Override
                                public void onCircleFriend() {
                                    WXShareController.getInstance().shareWebUrl(
                                            EntityCardActivity.this,
                                            "请查收您的书香园VIP会员卡，快来和我一起学习吧",
                                            "",
                                            shareurl,
                                            R.mipmap.logo,
                                            false
                                    );
                                }

                                @Override
                                public void onQQ() {
                                    // A new Tencent instance is created for each share. The logo
                                    // is written to a file through ImageFileUtils, and that path
                                    // becomes the image only when one comes back non-empty.
                                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    final Bundle params = new Bundle();
                                    params.putInt("req_type", 1);
                                    params.putString("title", "请查收您的书香园VIP会员卡，快来和我一起学习吧");
                                    params.putString("targetUrl", shareurl);
                                    final Bitmap bitmap = BitmapFactory.decodeResource(
                                            getResources(), R.mipmap.logo);
                                    final String path = ImageFileUtils.getPath(bitmap, mContext.getApplicationContext());
                                    if (path != null && !path.isEmpty()) {
                                        params.putString("imageUrl", path);
                                    }
                                    mTencent.shareToQQ(EntityCardActivity.this, params, new QQShareListener(EntityCardActivity.this));
                                }


                                @Override
                                public void onQzone() {
                                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    final Bundle params = new Bundle();
                                    params.putInt("req_type", 1);
                                    params.putString("title", "请查收您的书香园VIP会员卡，快来和我一起学习吧");
                                    params.putString("targetUrl", shareurl);
                                    final Bitmap bitmap = BitmapFactory.decodeResource(
                                            getResources(), R.mipmap.logo);
                                    final String path = ImageFileUtils.getPath(bitmap, mContext.getApplicationContext());
                                    if (path != null && !path.isEmpty()) {
                                        // Qzone takes the image as a list of paths under the same
                                        // key, whereas QQ gets a single string.
                                        ArrayList<String> img = new ArrayList<String>();
                                        img.add(path);
                                        params.putStringArrayList("imageUrl", img);
                                    }
                                    mTencent.shareToQzone(EntityCardActivity.this, params, new QQShareListener(EntityCardActivity.this));
                                }
                            });
                            shareDialog.show();
                        }
                    }
                });


            }
        }

    };

    @Override
    public View createView() {

        // Sets up the action-bar icon that opens the menu dialog, and the empty-state text and
        // image shown when page 1 has no cards.
        actionBarView.setRightRes(R.mipmap.entitycard_more_icon);
        defaultPagerView.setNoDataDesc("您还没有任何卡哦!");
        defaultPagerView.showBtn(false);
        defaultPagerView.setNoDataImg(R.mipmap.entitycard_default);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        searchView = new EntityCardSearchView(this);
        searchView.setOnEntitySearchListener(onEntitySearchListener);
        linearLayout.addView(searchView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 22, 10, 22, 10));
        // The activity listens for both refresh and load-more itself, since EntityCardView extends
        // both listener interfaces.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        frameLayout.setBackgroundColor(Color.WHITE);
        linearLayout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout)frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView recyclerView = (MRecyclerView)frameLayout.findViewById(R.id.swipe_target);
        // SpaceItemDecoration gives each row its side and top margins.
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new EntityCardAdapter(this);
        adapter.setOnEntityCardItemListener(onEntityCardItemListener);
        recyclerView.setAdapter(adapter);
        // The presenter is created last, after the adapter exists, because its replies fill the
        // adapter.
        presenter = new EntityCardPresenter(this, null);

        return linearLayout;
    }

    @Override
    public void startInitData() {

        // A full-page loading view stays up until setData hides it.
        showDefaultPager(DefaultType.LOADING);
        presenter.cardBetchRecord(currpager, "");
    }

    @Override
    public void setData(VipEntityCardInfo vipEntityCardInfo) {
        this.cardInfo = vipEntityCardInfo;
        dissLoading();
        dissDefaultPager();
        // Rows come from the presenter's list, not from the argument. The argument only supplies
        // the batch record used for the menu dialog and the button checks.
        List<EntityCard> entityCards = presenter.getEntityCardList();

        if (vipEntityCardInfo != null) {
            EntityCardRecord record = vipEntityCardInfo.getCardBetchRecord();
            if (record != null) {
                if (cardDialog == null) {
                    cardDialog = new EntityCardDialog(EntityCardActivity.this);

                }
                // The menu dialog's remaining card and package counts are refreshed on every load,
                // even when the dialog is not showing.
                cardDialog.setData(record.getOverVipCardNum(), record.getOverVipCardPack());
            }

        }
        if (entityCards != null && !entityCards.isEmpty()) {
            // For example, after onLoadMore sets currpager to 2, the returned cards are added
            // below page 1's cards instead of replacing them.
            if (currpager == 1) {
                adapter.setList(entityCards);
            } else
                adapter.addList(entityCards);
        } else {
            // An empty later page leaves the existing rows in place. Only an empty first page
            // switches to the no-data view.
            if (currpager == 1)
                showDefaultPager(DefaultType.NONETDATA);
        }
        if (swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
        // Load-more stays on only when this page returned at least 10 cards. For example, 10 cards
        // on page 2 allow a request for page 3, while 7 cards turn it off.
        swipeToLoadLayout.setLoadMoreEnabled(entityCards == null || entityCards.size() < 10 ? false : true);
    }


    @Override
    protected void onRightActionBarClick() {
        if (cardDialog == null) {
            cardDialog = new EntityCardDialog(EntityCardActivity.this);

        }
        if (cardInfo != null) {
            EntityCardRecord record = cardInfo.getCardBetchRecord();
            if (record != null) {
                // The apply button is shown for custom or agent records, and the package option
                // only for custom records. The create-card option appears whenever data has
                // loaded.
                if (record.getIsCustom() == 1 || record.getIsAgent() == 1) {
                    cardDialog.showAppayCardBtn(true);
                }
                if (record.getIsCustom() == 1) {
                    cardDialog.showVIPPackage(true);
                }
            }

            cardDialog.showCreateVIPCard(true);
        } else {
            cardDialog.showAppayCardBtn(false);
            cardDialog.showVIPPackage(false);
            cardDialog.showCreateVIPCard(false);
        }
        cardDialog.setOnInviteListener(new EntityCardDialog.OnInviteListener
                () {
            @Override
            public void onCreateVIPCard() {
                // Creating a card needs loaded data with a positive remaining card count.
                // Otherwise the user only gets a toast.
                if (cardInfo != null && cardInfo.getCardBetchRecord() != null) {
                    EntityCardRecord record = cardInfo.getCardBetchRecord();
                    if (record != null && record.getOverVipCardNum() > 0) {
                        presenter.produceVipCard();
                    }else {
                        showToast("您暂无会员卡");
                    }

                }else{
                    showToast("您暂无会员卡");
                }

            }

            @Override
            public void onCreateVIPPackage() {

                if (cardInfo != null && cardInfo.getCardBetchRecord() != null) {
                    EntityCardRecord record = cardInfo.getCardBetchRecord();
                    // Creating a package is gated on the same remaining card count as
                    // onCreateVIPCard.
                    if (record != null && record.getOverVipCardNum() > 0) {
                        presenter.produceVipCardPack();
                    }else {
                        showToast("您暂无会员卡包");
                    }

                }else{
                    showToast("您暂无会员卡包");
                }
            }

            @Override
            public void appayCard() {
                Bundle bundle = new Bundle();
                // Opens the application page in WebActivity with its title bar shown.
                bundle.putString("url", "http://app.example/newApiHtm/h5/couponApply.php?pageType=13");
                bundle.putBoolean("show_title", true);
                startPage(new WebActivity(), bundle);


            }
        });
        cardDialog.show();
    }

    @Override
    public String getActionBarTitle() {
        return "会员卡";
    }


    @Override
    public void onLoadMore() {
        // Requests the following page with an empty filter.
        currpager += 1;
        presenter.cardBetchRecord(currpager, "");
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 makes setData replace the list.
        currpager = 1;
        presenter.cardBetchRecord(currpager, "");
    }

    @Override
    public void onError(int code) {
        dissLoading();
        // Stops whichever swipe animation is running so the list is not left spinning after a
        // failure.
        if (swipeToLoadLayout.isRefreshing()) swipeToLoadLayout.setRefreshing(false);
        if (swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
        // Two server codes get a blocking alert with a specific message. Every other code gets a
        // generic network-error toast.
        if (code == -2025) {
            showAlterDialog("会员卡剩余库存不足", null);
        } else if (code == -2026) {
            showAlterDialog("代理商省级编码为空", null);
        } else {
            showToast("网络异常,请重试");
        }
    }

    @Override
    public void onStatus(int code) {
        dissLoading();
        // 503 and 501 follow a successful creation: the list reloads from page 1 so new cards
        // appear, and a success toast is shown. 506 shows the transfer-success dialog, which
        // onUser filled with the recipient.
        if (code == 503 || code == 501) {
            showLoading("请稍等...");
            currpager = 1;
            presenter.cardBetchRecord(currpager, "");

            showToast("生成成功");

        }else if(code == 506){
            if (transferSuccessDialog == null)
                transferSuccessDialog = new EntityCardTransferSuccessDialog(this);
            transferSuccessDialog.show();
        }
    }

    @Override
    public void onUser(User user) {
        if (user != null) {
            // Only updates the transfer dialog if it has already been opened. A found user enables
            // its commit button.
            if (transferDialog != null) {
                transferDialog.setUsername(user.getUserName());
                transferDialog.setCommitBtnSyle(true);
            }
            // The success dialog is prepared here so onStatus 506 can show it with the recipient
            // already set.
            if(transferSuccessDialog == null)
                transferSuccessDialog = new EntityCardTransferSuccessDialog(this);
            transferSuccessDialog.setUser(user);
        }
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each row gets 15dp on both sides, 10dp above and nothing below.
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }


    }
}
