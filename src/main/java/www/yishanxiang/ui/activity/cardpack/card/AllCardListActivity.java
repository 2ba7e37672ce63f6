/*
 * Shows the user's membership cards in one pull-to-refresh, paged list and handles the actions on
 * each card. The Intent's "type" extra picks one of three adapters and cell listeners. onResume,
 * retries, generation and exchange all reset to page 1 and ask AllCardPresenter for it. The
 * presenter answers through setData or onError, where the page is either replaced or appended.
 * Member cards (type 1) can also be generated, redeemed, shared to WeChat or QQ, or saved to the
 * gallery as a screenshot of their cell.
 */
package www.yishanxiang.ui.activity.cardpack.card;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.NoActiveVipCardNumBean;
import www.yishanxiang.model.User;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.ui.activity.cardpack.agreement.UploadAgreementActivity;
import www.yishanxiang.ui.activity.cardpack.exchange.ExchangeCardActivity;
import www.yishanxiang.ui.activity.family.selfuse.MediumSelfuseActivity;
import www.yishanxiang.ui.activity.family.selfuse.SmSelfuseActivity;
import www.yishanxiang.ui.activity.family.transfer.TransferActivity;
import www.yishanxiang.ui.adapters.MediumPassCardAdapter;
import www.yishanxiang.ui.adapters.MemberCardAdapter;
import www.yishanxiang.ui.adapters.SmallPassCardAdapter;
import www.yishanxiang.ui.cell.MediumPassCardListItem;
import www.yishanxiang.ui.cell.MemberCardListItem;
import www.yishanxiang.ui.cell.SmallPassCardListItem;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.EncryptUtils;

/**
 * Description: 所有的卡包列表
 */

public class AllCardListActivity extends BaseActivity implements AllCardView, OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = AllCardListActivity.class.getSimpleName();
    private LinearLayout exchangeBtnLayout;
    private MRecyclerView mRecyclerView;
    private MemberCardAdapter memberAdapter;
    private DefaultView defaultPageView;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * One-based page number sent to the presenter. It is reset to 1 on resume, refresh, retry,
     * generation and exchange, and incremented only by onLoadMore; setData treats page 1 as a
     * replacement of the whole list.
     */
    private int currpager = 1;
    private SmallPassCardAdapter smallAdapter;
    private MediumPassCardAdapter mediumAdapter;
    private int type;//1 会员卡 2 小关卡 3 中关卡
    /**
     * Created on first use and then reused for every member-card confirmation; each use installs a
     * new listener, so OK always acts on the card last tapped.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Created on first share and reused; its share listener is replaced for every card, so the
     * targets always receive that card's URL.
     */
    private ShareShowMoreDialog shareDialog;
    private TextView memberNumTv;
    private AllCardPresenter presenter;
    /**
     * Callbacks from member-card cells (type 1 only); each one receives the ListBean bound to the
     * tapped cell.
     */
    private MemberCardListItem.OnCouponItemListener onCouponItemListener = new MemberCardListItem.OnCouponItemListener() {
        @Override
        public void onOwnUse(final VipCardListLevelTwoBean.ListBean item) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(AllCardListActivity.this);
            }
            confirmDialog.setTipText(SpanTextBuilder.getBuilder(AllCardListActivity.this, "确定要使用该会员卡\n")
                    .setForegroundColor(Color.BLACK).create());
            confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // The loading indicator shown here is dismissed in exchangeCard's response
                    // callback, whatever the result.
                    showLoading("请稍等...");
                    // Redeeming a card sends its number and code to the exchange API, which is the
                    // same path used for any card code.
                    exchangeCard(item.getVipcardNum(), item.getVipcardCode());
                }

                @Override
                public void onCancle() {

                }
            });
            confirmDialog.show();
        }

        @Override
        public void onShareFriends(final VipCardListLevelTwoBean.ListBean item) {
            LogUtils.e(TAG, "-onShareFriends->");
            if (item != null) {
                showLoading("加载中...");
                // The account is fetched first because the share link must carry the current
                // user's inviter code; with a null account nothing is shown.
                AccountController.getInstance().getAccount(new AccountController.OnAccountListener() {
                    @Override
                    public void onInfo(User info) {
                        dissLoading();
                        if (info != null) {
                            // The sign parameter is the MD5 of the card's single record number
                            // joined to a fixed suffix. This ties the link to that record.
                            String sign = EncryptUtils.getMD5(item.getVipcardSingleRecordNo() + "_SIGN_SALT");
                            // The shared page is chosen by the record number as pageNo, with the
                            // sign and the sharer's inviter code added as query parameters.
                            final String shareUrl = "http://share.example/newApiHtm/h5/vipShage.php?pageNo=" + item.getVipcardSingleRecordNo()
                                    + "&sign=" + sign + "&inviterCode=" + info.getInviterCode();
                            if (shareDialog == null) {
                                shareDialog = new ShareShowMoreDialog(AllCardListActivity.this.mContext);
                            }
                            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                                @Override
                                public void onFriend() {
                                    // Both WeChat targets share the same title, URL and logo; the
                                    // only difference is the final flag, true for onFriend and
                                    // false for onCircleFriend.
                                    WXShareController.getInstance().shareWebUrl(AllCardListActivity.this.mContext, "请查收您的星火课堂VIP会员卡，快来和我一起学习吧", "", shareUrl, R.mipmap.logo, true);
                                }

                                @Override
                                public void onCircleFriend() {
                                    WXShareController.getInstance().shareWebUrl(AllCardListActivity.this.mContext, "请查收您的星火课堂VIP会员卡，快来和我一起学习吧", "", shareUrl, R.mipmap.logo, false);
                                }

                                @Override
                                public void onQQ() {
                                    // A Tencent instance is built on every tap from the app id,
                                    // the application context and the app's FileProvider
                                    // authority, which the SDK uses to reach the local image file.
                                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                            AllCardListActivity.this.mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    //分享图文链接
                                    final Bundle params = new Bundle();
                                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "请查收您的星火课堂VIP会员卡，快来和我一起学习吧");
                                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                                    // The launcher logo is decoded from resources and written to a
                                    // file by ImageFileUtils.getPath; the returned path is used as
                                    // the thumbnail.
                                    String shareImage = ImageFileUtils.getPath(BitmapFactory.decodeResource(AllCardListActivity.this.getResources(), R.mipmap.logo), AllCardListActivity.this.mContext.getApplicationContext());
                                    // The image is optional: when no path comes back, the share
                                    // goes out with only the title and target URL.
                                    if (shareImage == null || shareImage.isEmpty()) {
                                    } else {
                                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImage);
                                    }
                                    mTencent.shareToQQ(AllCardListActivity.this, params, new QQShareListener(AllCardListActivity.this.mContext));
                                }

                                @Override
                                public void onQzone() {
                                    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                            AllCardListActivity.this.mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                    //分享图文链接
                                    final Bundle params = new Bundle();
                                    // Qzone uses the image-and-text share type and expects its
                                    // image URLs as an ArrayList, so the single logo path is
                                    // wrapped in a one-element list.
                                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                                    params.putString(QzoneShare.SHARE_TO_QQ_TITLE, "请查收您的星火课堂VIP会员卡，快来和我一起学习吧");
                                    params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
                                    String shareImage = ImageFileUtils.getPath(BitmapFactory.decodeResource(AllCardListActivity.this.getResources(), R.mipmap.logo), AllCardListActivity.this.mContext.getApplicationContext());
                                    if (shareImage == null || shareImage.isEmpty()) {
                                    } else {
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(shareImage);
                                        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, list);
                                    }
                                    mTencent.shareToQzone(AllCardListActivity.this, params, new QQShareListener(AllCardListActivity.this.mContext));
                                }
                            });
                            shareDialog.show();
                        }
                    }
                });
            }
        }

        @Override
        public void onSaveCard(final VipCardListLevelTwoBean.ListBean bean, View view) {
            LogUtils.e(TAG, "-onSaveCard->");
            showLoading("加载中...");
            // The view passed in must be a MemberCardListItem, since the cast happens before any
            // check.
            MemberCardListItem item = (MemberCardListItem) view;
            // The cell's buttons are hidden before the shot so they stay out of the saved picture.
            item.showBtn(View.GONE);
            ScreenUtils.viewShot(view, new ScreenUtils.ShotCallback() {
                @Override
                public void onShotComplete(String imagePath) {
                    dissLoading();
                    // notifyDataSetChanged makes the adapter rebind every row once the shot has
                    // been taken.
                    memberAdapter.notifyDataSetChanged();
                    try {
                        File file = new File(imagePath);
                        if (file.exists()) {
                            // The screenshot file is decoded and inserted into the system image
                            // store under its own file name, so it appears in the gallery.
                            MediaStore.Images.Media.insertImage(AllCardListActivity.this.getContentResolver(),
                                    BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName(), null);
                            // A media-scanner broadcast for the same file URI asks the system to
                            // index it as well.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            AllCardListActivity.this.sendBroadcast(intent);
                            if (!TextUtils.isEmpty(imagePath)) {
                                showToast("保存成功");
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while decoding or inserting is logged and only dismisses the
                        // indicator; no toast is shown.
                        dissLoading();
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    @Override
    protected void onRightActionBarClick() {
        super.onRightActionBarClick();
    }

    @Override
    public View createView() {
        // The layout is a grey vertical column holding the generate bar on top and then the swipe
        // layout. Inside the swipe layout sits a scroll view containing the RecyclerView and the
        // empty-state page.
        LinearLayout bodyLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        bodyLayout.setBackgroundColor(0xfff9f9f9);
        bodyLayout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(15), AndroidUtilities.dp(16), AndroidUtilities.dp(15));
        exchangeBtnLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.HORIZONTAL);
        // The bar starts hidden and is shown only for type 1. refreshNotActiveNum hides it again
        // when no ungenerated cards remain.
        exchangeBtnLayout.setVisibility(View.GONE);
        exchangeBtnLayout.setBackgroundResource(R.mipmap.vip_exchange_btn_bg);
        bodyLayout.addView(exchangeBtnLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48));
        exchangeBtnLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks on the bar act only for member cards. The "generate now" label has no
                // listener of its own, so clicks on it reach this handler.
                if (type == 1) {
                    showconfirmdialog("您确定要生成一张 \n星火课堂会员卡?", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            generateVipCard();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });

                }
            }
        });
        memberNumTv = new TextView(mContext);
        memberNumTv.setTextColor(0xffffffff);
        memberNumTv.setTextSize(15);
        memberNumTv.setText("生成星火课堂会员卡(剩余0张)");
        memberNumTv.setGravity(Gravity.CENTER);
        // Weights 2.85 and 1.15 add up to 4, so the count text takes about 71% of the bar width
        // and the button about 29%.
        exchangeBtnLayout.addView(memberNumTv, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.85f, Gravity.CENTER));
        TextView generateBtn = ViewFactory.createSingleTextView(mContext, 14, 0xffffffff, AppFonts.DEFAULT_FONT, "立即生成");
        generateBtn.setText("立即生成");
        generateBtn.setPadding(0, AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));
        generateBtn.setGravity(Gravity.CENTER);
        GradientDrawable drawable = new GradientDrawable();
        // A radius of 120 px is larger than half the button height, which gives a pill shape. The
        // two colours form a gold gradient.
        drawable.setCornerRadius(120);
        drawable.setColors(new int[]{0xffe8c38f, 0xffd2a260});
        generateBtn.setBackground(drawable);
        exchangeBtnLayout.addView(generateBtn, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.15f, Gravity.CENTER, 0, 0, 10, 0));
        // The swipe layout is inflated with no parent and then added with explicit match-parent
        // params, because the XML root's own params are not applied without a parent.
        FrameLayout layoutTemp = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        bodyLayout.addView(layoutTemp, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutTemp.setBackgroundColor(0xfff9f9f9);
        swipeToLoadLayout = (SwipeToLoadLayout) layoutTemp.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Both gestures start enabled. setData later switches load-more off when a page comes back
        // short.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView scrollView = (CusScrollView) layoutTemp.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(true);
        LinearLayout linearlayout = new LinearLayout(mContext);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearlayout, LayoutHelper.createScroll(ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.MATCH_PARENT));
        mRecyclerView = new MRecyclerView(mContext);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setMaxHeight(true);
        // Nested scrolling is off and the list is placed inside a scroll view, so the outer
        // CusScrollView moves the list and the swipe layout sees its edges.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        mRecyclerView.setHasFixedSize(true);
        linearlayout.addView(mRecyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager groupLinearLayoutManager = new LinearLayoutManager(this);
        groupLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(groupLinearLayoutManager);
        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setVisibility(View.GONE);
        defaultPageView.showBtn(false);
        // Tapping the empty page retries from page 1: it shows the loading state and hides the
        // list until setData runs.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                mRecyclerView.setVisibility(View.GONE);
                currpager = 1;
                presenter.httpCardLevelTwoList(currpager, "" + type);
            }
        });
        linearlayout.addView(defaultPageView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The card type has to be known before an adapter is chosen. A missing extra defaults to
        // 1, member cards, and any value other than 1 to 3 leaves the list without an adapter.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 1);
            LogUtils.e(TAG, "-type->" + type);
            if (type == 1) {
                exchangeBtnLayout.setVisibility(View.VISIBLE);
                memberAdapter = new MemberCardAdapter(this);
                memberAdapter.setOnCouponItemListener(onCouponItemListener);
                mRecyclerView.setAdapter(memberAdapter);
            } else if (type == 2) {
                actionBarView.setTitleViewText("小关会员卡");
                smallAdapter = new SmallPassCardAdapter(this);
                smallAdapter.setOnCouponItemListener(new SmallPassCardListItem.OnCouponItemListener() {
                    @Override
                    public void onExchange(VipCardListLevelTwoBean.ListBean bean) {
                        //进入开卡页面
                        Bundle bundle = new Bundle();
                        // The open-card page receives the record number as an int under
                        // "welfareRecNo".
                        bundle.putInt("welfareRecNo", bean.getVipcardSingleRecordNo());
                        startPage(new SmSelfuseActivity(), bundle);
                    }

                    @Override
                    public void onUploadAgreement(VipCardListLevelTwoBean.ListBean bean) {
                        //进入上传协议页面
                        Bundle bundle = new Bundle();
                        // Unlike the other pages, the agreement page receives the card type and
                        // record number as strings.
                        bundle.putString("cardType", "" + bean.getType());
                        bundle.putString("welfareRecNo", "" + bean.getVipcardSingleRecordNo());
                        // isUploaded is 0 only when the agreement field is exactly "0". Any other
                        // value, such as "1" or "2", becomes 1.
                        bundle.putInt("isUploaded", bean.getAgreement().equals("0") ? 0 : 1);
                        startPage(new UploadAgreementActivity(), bundle);
                    }

                    @Override
                    public void onZhunShou(VipCardListLevelTwoBean.ListBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("welfareRecNo", bean.getVipcardSingleRecordNo());
                        // The transfer page always gets prodType 3, for both small-pass and
                        // medium-pass cards, together with the card's content text and age fields.
                        bundle.putInt("prodType", 3);
                        bundle.putString("contentInfo", bean.getContentInfo());
                        bundle.putInt("ageLeavel", bean.getAgeLeavel());
                        bundle.putInt("ageLimit", bean.getAgeLimit());
                        startPage(new TransferActivity(), bundle);
                    }

                    @Override
                    public void onItemClick(VipCardListLevelTwoBean.ListBean bean) {
                    }

                    @Override
                    public void exchange(VipCardListLevelTwoBean.ListBean bean) {
                        // The exchange page is opened with no extras and does not depend on the
                        // tapped card.
                        Intent intent = new Intent(mContext, ExchangeCardActivity.class);
                        startActivity(intent);
                    }
                });
                mRecyclerView.setAdapter(smallAdapter);
            } else if (type == 3) {
                actionBarView.setTitleViewText("中关会员卡");
                mediumAdapter = new MediumPassCardAdapter(this);
                mediumAdapter.setOnCouponItemListener(new MediumPassCardListItem.OnCouponItemListener() {
                    @Override
                    public void onExchange(VipCardListLevelTwoBean.ListBean bean) {
                        //进入开卡页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("welfareRecNo", bean.getVipcardSingleRecordNo());
                        startPage(new MediumSelfuseActivity(), bundle);
                    }

                    @Override
                    public void onUploadAgreement(VipCardListLevelTwoBean.ListBean bean) {
                        //进入上传协议页面
                        Bundle bundle = new Bundle();
                        bundle.putString("cardType", "" + bean.getType());
                        bundle.putString("welfareRecNo", "" + bean.getVipcardSingleRecordNo());
                        bundle.putInt("isUploaded", bean.getAgreement().equals("0") ? 0 : 1);
                        startPage(new UploadAgreementActivity(), bundle);
                    }

                    @Override
                    public void onZhunShou(VipCardListLevelTwoBean.ListBean bean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("welfareRecNo", bean.getVipcardSingleRecordNo());
                        bundle.putInt("prodType", 3);
                        bundle.putString("contentInfo", bean.getContentInfo());
                        bundle.putInt("ageLeavel", bean.getAgeLeavel());
                        bundle.putInt("ageLimit", bean.getAgeLimit());
                        //转让
                        startPage(new TransferActivity(), bundle);
                    }

                    @Override
                    public void onItemClick(VipCardListLevelTwoBean.ListBean bean) {
                    }
                });
                mRecyclerView.setAdapter(mediumAdapter);
            }
        }
        // The presenter is created last, after the adapters and listeners exist. The retry
        // listener above only reads it when tapped, which happens later.
        presenter = new AllCardPresenter(this, null);
        return bodyLayout;
    }

    /**
     * Asks the server to generate one member card. On success it refreshes the remaining count and
     * reloads page 1 so the new card shows up; on failure it shows the server's message.
     */
    private void generateVipCard() {
        ApplicationLoader.apiClient.produceVipCard(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    showToast("生成成功");
                    refreshNotActiveNum();
                    currpager = 1;
                    presenter.httpCardLevelTwoList(currpager, "" + type);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Every return to the screen reloads from scratch. It shows the loading page, refreshes the
     * ungenerated count and requests page 1, so changes made on the pages opened from here show
     * up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showDefaultPager(DefaultType.LOADING);
        refreshNotActiveNum();
        currpager = 1;
        presenter.httpCardLevelTwoList(currpager, "" + type);
    }

    /**
     * Receives one page from the presenter. The object must be a VipCardListLevelTwoBean, since it
     * is cast with no check. Card-level fields are copied onto each item, then the page either
     * replaces the list (refresh or page 1) or is appended (load-more), and both swipe indicators
     * are cleared.
     */
    @Override
    public void setData(Object object) {
        dissDefaultPager();
        mRecyclerView.setVisibility(View.VISIBLE);
        defaultPageView.setVisibility(View.GONE);
        VipCardListLevelTwoBean vipCardlistLevelTwoBean = (VipCardListLevelTwoBean) object;
        if (vipCardlistLevelTwoBean != null) {
            // The name and description sit on the outer bean, so each item gets copies for its
            // cell to show. Member cards copy describe, small-pass cards copy desc, and
            // medium-pass cards copy only the name.
            if (type == 1 && vipCardlistLevelTwoBean.getList() != null && vipCardlistLevelTwoBean.getList().size() > 0) {
                for (int i = 0; i < vipCardlistLevelTwoBean.getList().size(); i++) {
                    VipCardListLevelTwoBean.ListBean bean = vipCardlistLevelTwoBean.getList().get(i);
                    bean.setCardName(vipCardlistLevelTwoBean.getCardName());
                    bean.setDescribe(vipCardlistLevelTwoBean.getDescribe());
                }
            } else if (type == 2 && vipCardlistLevelTwoBean.getList() != null && vipCardlistLevelTwoBean.getList().size() > 0) {
                for (int i = 0; i < vipCardlistLevelTwoBean.getList().size(); i++) {
                    VipCardListLevelTwoBean.ListBean bean = vipCardlistLevelTwoBean.getList().get(i);
                    bean.setCardName(vipCardlistLevelTwoBean.getCardName());
                    bean.setDesc(vipCardlistLevelTwoBean.getDesc());
                }
            } else if (type == 3 && vipCardlistLevelTwoBean.getList() != null && vipCardlistLevelTwoBean.getList().size() > 0) {
                for (int i = 0; i < vipCardlistLevelTwoBean.getList().size(); i++) {
                    VipCardListLevelTwoBean.ListBean bean = vipCardlistLevelTwoBean.getList().get(i);
                    bean.setCardName(vipCardlistLevelTwoBean.getCardName());
                }
            }
            List<VipCardListLevelTwoBean.ListBean> projects = vipCardlistLevelTwoBean.getList();
            // Page 1 or a pull-to-refresh replaces the adapter's list. An empty or null list
            // instead hides the RecyclerView and shows the no-data page.
            if (swipeToLoadLayout.isRefreshing() || currpager == 1) {
                if (projects != null && projects.size() > 0) {
                    if (type == 1) {
                        memberAdapter.setList(projects);
                    } else if (type == 2) {
                        // The outer isStudy flag is handed to the small and medium adapters with
                        // each replacement, but not on appends.
                        smallAdapter.setIsStudy(vipCardlistLevelTwoBean.getIsStudy());
                        smallAdapter.setList(projects);
                    } else if (type == 3) {
                        mediumAdapter.setIsStudy(vipCardlistLevelTwoBean.getIsStudy());
                        mediumAdapter.setList(projects);
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else if (swipeToLoadLayout.isLoadingMore() && projects != null && !projects.isEmpty()) {
                if (type == 1) {
                    memberAdapter.addList(projects);
                } else if (type == 2) {
                    smallAdapter.addList(projects);
                } else if (type == 3) {
                    mediumAdapter.addList(projects);
                }
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (projects != null) {
                // A page with fewer than 10 items is taken as the last one. For example, 7 items
                // switch load-more off and 10 keep it on. A null list leaves the setting
                // unchanged.
                swipeToLoadLayout.setLoadMoreEnabled(projects.size() < 10 ? false : true);
            }
        } else {
            // A null response is shown like an empty first page: the list is hidden and the
            // no-data page appears.
            mRecyclerView.setVisibility(View.GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        }
        // These checks also cover the null-bean branch, which skips the clearing done above, so
        // the indicators always stop spinning.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int errorcode) {
        dissDefaultPager();
    }

    @Override
    public String getActionBarTitle() {
        return "会员卡";
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it. The matching setData call appends because the
        // swipe layout reports loading-more.
        currpager++;
        presenter.httpCardLevelTwoList(currpager, "" + type);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1, and setData replaces the whole list.
        currpager = 1;
        presenter.httpCardLevelTwoList(currpager, "" + type);
    }

    /**
     * Puts a 15 dp gap above every row, the first one included, with no side or bottom spacing.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(0), AndroidUtilities.dp(15), AndroidUtilities.dp(0), 0);
        }
    }

    /**
     * Redeems a card number and code. Two specific server statuses get their own messages before
     * the generic failure check. Only a success toasts and reloads page 1 so the card's new state
     * shows.
     */
    private void exchangeCard(String vipcardNum, String vipcardCode) {
        ApplicationLoader.apiClient.exchangeVIP(vipcardNum, vipcardCode, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                // The two status values are compared before isOk, so their specific toasts take
                // priority over the server's message.
                if (result.getstatus() == -2033) {
                    showToast("会员卡兑换码有误");
                } else if (result.getstatus() == -2034) {
                    showToast("会员卡已经兑换");
                } else if (!result.isOk()) {
                    showToast(result.getMessage());
                } else {
                    showToast("会员兑换成功");
                    currpager = 1;
                    presenter.httpCardLevelTwoList(currpager, "" + type);
                }
            }
        });
    }

    /**
     * Asks how many member cards can still be generated. If any remain, the count goes into the
     * bar text; otherwise the bar is hidden. A failed call shows the server message and leaves the
     * bar unchanged.
     */
    private void refreshNotActiveNum() {
        ApplicationLoader.apiClient.notActiveNum(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    NoActiveVipCardNumBean bean = (NoActiveVipCardNumBean) result.getData();
                    if (bean != null) {
                        // Example: a count of 3 sets the label to show 3 remaining and marks the
                        // text clickable.
                        if (bean.getNotActiveNum() > 0) {
                            memberNumTv.setText("生成星火课堂会员卡(剩余" + bean.getNotActiveNum() + "张)");
                            memberNumTv.setClickable(true);
                        } else {
                            // With zero remaining the whole generate bar is hidden. Nothing here
                            // makes it visible again; only createView shows it, for type 1.
                            exchangeBtnLayout.setVisibility(View.GONE);
                            memberNumTv.setClickable(false);
                        }
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void startInitData() {

    }
}
