/*
 * Shows one shop item's detail page. createView builds the whole screen in code, reads a Transfer
 * from the launch bundle and asks GoodsDetailPresenter to load that goods number; the presenter
 * answers through setData or onError. setData fills the image pager, price strip, titles, HTML
 * body and recommended-book row, and keeps the loaded GoodsDetailRoot in detail, which the tab,
 * cart, buy and share handlers all read later. The cart is stored as a JSON list in
 * AccountController: refreshCartBadge reads it into shopCartList, and addToCart merges into that
 * list and writes it back. Each share action first fetches a share URL, then reports the share to
 * the API and hands the URL to WeChat or the Tencent QQ SDK.
 */
package www.yishanxiang.ui.activity.goodsDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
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
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.Banner;
import www.yishanxiang.model.BookList;
import www.yishanxiang.model.BookPayNotice;
import www.yishanxiang.model.GoodsDetailRoot;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.ShopCartSp;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.PhotoActivity;
import www.yishanxiang.ui.activity.customerservice.CustomerserviceActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.shoppingcart.ShoppingCartActivity;
import www.yishanxiang.ui.adapters.RecommendBookAdapter;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.RecommendBookItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AddGoodsDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.GoodsDetailBottomView;
import www.yishanxiang.ui.component.GoodsDetailScrollPagerView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.HtmlTextUtils;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView {
    /**
     * Feeds the horizontal recommended-book row from the hot book list in setData; a tap on an
     * item goes to bookClickListener.
     */
    private RecommendBookAdapter recommendAdapter;
    private GoodsDetailScrollPagerView scrollPagerView;
    private GoodsDetailPresenter presenter;
    private TextView price, point, title, salesCountView, info, recommendTitle;
    private FrameLayout contentContainer;
    /**
     * Null until setData receives a non-null result; the tab handlers, the cart and buy dialogs
     * and every share callback read it without a null check.
     */
    private GoodsDetailRoot detail;
    private TextView detailContent;
    private MyItem goodsTab;
    private LinearLayout proItemContainer;
    private MyItem faqTab;
    /**
     * Full-size image URLs handed to PhotoActivity; setData fills it in the same order as the
     * pager's banner source, so the pager's tapped index points at the matching URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ShareShowMoreDialog shareDialog;
    private MRecyclerView recommendList;
    /**
     * Fixed HTML block placed in front of the item's own HTML content each time the details tab is
     * rendered, both in setData and in goodsTabClick.
     */
    String orderHelpHtml = "<p >查看订单：<span  style=\"color:#8d8d8d;\">打开示例书城APP>我的>个人订单</span></p >" +
            "<p>本实物商品只能使用微信或者支付宝购买，无法用到APP账户余额支付购买</p >" +
            "<p >客服热线：<span style=\"color:#ff8700;\">400-000-0000（工作日8:20-20:00）</span></p >";
    private int goodsNo;
    private String goodsTitle;
    /**
     * In-memory copy of the stored cart. refreshCartBadge assigns it during createView, before any
     * bottom-bar click can run, and it is never left null there; addToCart changes it and then
     * serializes it back to storage.
     */
    private List<ShopCartSp> shopCartList;
    /**
     * Used only to turn shopCartList back into JSON for AccountController.
     */
    private Gson gson;
    /**
     * Set to this at the top of createView, since every view, dialog and HTML render below is
     * built with it.
     */
    private Context activity;
    private GoodsDetailBottomView bottomView;
    /**
     * Separate dialog instances keep add-to-cart and buy-now apart: each gets its own listener,
     * which decides whether the cart screen opens afterwards.
     */
    private AddGoodsDialog addCartDialog;
    private AddGoodsDialog buyDialog;
    /**
     * Page changes are ignored; a tap opens PhotoActivity with the full URL list and the tapped
     * position under the keys "urlList" and "index".
     */
    private GoodsDetailScrollPagerView.OnPagerClickListener pagerClickListener = new GoodsDetailScrollPagerView.OnPagerClickListener<Banner>() {
        @Override
        public void onPageChange(int index) {

        }

        @Override
        public void onClick(Banner banner, int index) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urlList",imageUrls);
            bundle.putInt("index",index);
            startPage(new PhotoActivity(),bundle);
        }
    };

    /**
     * Shows the HTML details and hides the FAQ rows, then renders the HTML again from detail on
     * every tap.
     */
    private View.OnClickListener goodsTabClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goodsTab.setFocus(true);
            faqTab.setFocus(false);
            proItemContainer.setVisibility(View.GONE);
            detailContent.setVisibility(View.VISIBLE);
            HtmlTextUtils.setTextFromHtml((Activity) activity, detailContent,orderHelpHtml+ detail.getContent());
        }
    };
    /**
     * Shows the FAQ rows and hides the HTML details.
     */
    private View.OnClickListener faqTabClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goodsTab.setFocus(false);
            faqTab.setFocus(true);
            detailContent.setVisibility(View.GONE);
            proItemContainer.setVisibility(View.VISIBLE);
            // Rows are built only on the first tap, from detail's pay-notice list; later taps find
            // children already present and just change visibility. An empty notice list leaves the
            // container empty, so this check builds again on each tap, finding nothing to add.
            if (proItemContainer.getChildCount() == 0) {
                for (int i = 0; i < detail.getBookPayNotice().size(); i++) {
                    ProItem pv = new ProItem(activity, detail.getBookPayNotice().get(i).getDocumentName(), detail.getBookPayNotice().get(i).getContent());
                    proItemContainer.addView(pv, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
                }
            }
        }
    };
    /**
     * Opens another detail page for the tapped recommended book, passing its title and goods
     * number in a Transfer under the same "transfer" key that createView reads.
     */
    private BaseRecycleAdapter.OnItemClickListener bookClickListener = new BaseRecycleAdapter.OnItemClickListener<BookList, RecommendBookItem>() {
        @Override
        public void onClick(BookList item, int index, RecommendBookItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setGoodsTitle(item.getTitle());
            transfer.setGoodsNo(item.getGoodsNo());
            bundle.putSerializable("transfer", transfer);
            startPage(new GoodsDetailActivity(), bundle);
        }
    };

    @Override
    public View createView() {
        activity = this;
        actionBarView.setRightRes(R.mipmap.share_gray);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                showShareDialog();
            }

            @Override
            public void onTitleClick() {

            }
        });
        // The FrameLayout stacks the scrolling content with the bottom bar, which is added last
        // and laid over it at the bottom edge.
        FrameLayout parent = new FrameLayout(activity);
        // Both dialogs are made here up front; shopAdd and shopBuy still create one if the field
        // is null.
        addCartDialog = new AddGoodsDialog(activity);
        buyDialog = new AddGoodsDialog(activity);
        gson = new Gson();
        NestedScrollView scrollView = new NestedScrollView(activity);
        parent.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        scrollView.setVerticalFadingEdgeEnabled(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        scrollPagerView = new GoodsDetailScrollPagerView(activity);
        scrollPagerView.setOnPagerClickListener(pagerClickListener);
        layout.addView(scrollPagerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300));
        LinearLayout llPrice = new LinearLayout(activity);
        llPrice.setOrientation(LinearLayout.HORIZONTAL);
        // Price strip: its two children share the width by weight, 8 to the price background and 2
        // to the label, so 8 / (8 + 2) gives the price part 80%.
        layout.addView(llPrice, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 60, Gravity.CENTER_VERTICAL));
        LinearLayout llPriceBg = new LinearLayout(activity);
        llPrice.addView(llPriceBg, LayoutHelper.createLinear(0, 60, 8f, Gravity.CENTER_VERTICAL));
        llPriceBg.setBackgroundResource(R.mipmap.mall_detail_left);


        price = new TextView(activity);
        price.setGravity(Gravity.CENTER_VERTICAL);
        price.setTypeface(AppFonts.mainTypeface);
        price.setTextColor(0xFFF9E6BC);
        llPriceBg.addView(price, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));

        // Points text; setData hides it unless the item allows paying with points.
        point = new TextView(activity);
        point.setTextSize(13);
        point.setGravity(Gravity.CENTER_VERTICAL);
        point.setTextColor(0xFFF9E6BC);
        llPriceBg.addView(point, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 3, 0, 0));

        // Rounded pill background for the total-sold count.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFF9E6BC);
        drawable.setCornerRadius(AndroidUtilities.dp(15));
        salesCountView = new TextView(activity);
        salesCountView.setTextSize(13);
        salesCountView.setTextColor(0xFF2D2A3B);
        salesCountView.setBackgroundDrawable(drawable);
        salesCountView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        // Bottom gravity with a bottom margin of 7 places the sales pill near the lower edge of
        // the price background instead of centring it beside the price.
        llPriceBg.addView(salesCountView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 5, 0, 0, 7));

        TextView new_price = new TextView(activity);
        new_price.setText("品牌特卖");
        new_price.setTypeface(AppFonts.mainTypeface);
        new_price.setTextColor(0xFFF9E6BC);
        new_price.setTextSize(13);
        new_price.setBackgroundResource(R.mipmap.mall_detail_right);
        new_price.setGravity(Gravity.CENTER);
        llPrice.addView(new_price, LayoutHelper.createLinear(0, 60, 2f));


        title = new TextView(activity);
        title.setTypeface(AppFonts.mainTypeface);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        layout.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        info = new TextView(activity);
        info.setTypeface(AppFonts.mainTypeface);
        info.setTextColor(0xffb3b3b3);
        info.setTextSize(13);
        layout.addView(info, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        DivLinView line0 = new DivLinView(activity);
        layout.addView(line0, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));


        FrameLayout fl = new FrameLayout(activity);
        layout.addView(fl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        // Fixed shipping text, the same for every item.
        TextView sn = new TextView(activity);
        sn.setText("快递：韵达    发货地：兰州");
        sn.setTextSize(13);
        sn.setTextColor(0xff4b4b4b);
        sn.setTypeface(AppFonts.mainTypeface);
        fl.addView(sn, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // Online-service button with a rounded outline; a tap opens the same customer-service page
        // as the bottom bar's service button.
        final TextView look = new TextView(activity);
        final GradientDrawable dw = new GradientDrawable();
        dw.setCornerRadius(AndroidUtilities.dp(16));
        dw.setStroke(1, 0x1a000000);
        dw.setShape(GradientDrawable.RECTANGLE);

        look.setText("在线客服");
        look.setTextSize(14);
        look.setTextColor(0xffff8000);
        look.setTypeface(AppFonts.mainTypeface);
        look.setCompoundDrawablePadding(AndroidUtilities.dp(3));
        look.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mall_service_online, 0, 0, 0);
        fl.addView(look, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15f, 0));
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPage(new CustomerserviceActivity());
            }
        });
        look.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6), AndroidUtilities.dp(10), AndroidUtilities.dp(6));
        look.setBackgroundDrawable(dw);

        // Thin grey band that separates the summary block from the tabs.
        View line2 = new View(activity);
        line2.setBackgroundColor(0xffe3e3e5);
        layout.addView(line2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 10, 0f, 15f, 0f, 0f));


        LinearLayout hori = new LinearLayout(activity);
        layout.addView(hori, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        hori.setOrientation(LinearLayout.HORIZONTAL);

        // Two tabs with weight 1 each split the row evenly; the details tab starts focused,
        // matching detailContent being the visible content at first.
        goodsTab = new MyItem(activity, "商品详情", R.mipmap.income_analysis);
        goodsTab.setFocus(true);
        hori.addView(goodsTab, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        goodsTab.setOnClickListener(goodsTabClick);


        faqTab = new MyItem(activity, "常见问题", R.mipmap.income_team);
        faqTab.setFocus(false);
        hori.addView(faqTab, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        faqTab.setOnClickListener(faqTabClick);

        // Both the HTML details view and the FAQ container sit in this FrameLayout, and the tab
        // handlers keep one of them visible. The FAQ container starts visible but empty, so only
        // the details show until a tab is tapped.
        contentContainer = new FrameLayout(activity);
        layout.addView(contentContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        detailContent = new TextView(activity);
        contentContainer.addView(detailContent, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        proItemContainer = new LinearLayout(activity);
        proItemContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(proItemContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        recommendTitle = new TextView(activity);
        recommendTitle.setTextSize(17);
        recommendTitle.setText("推荐书籍");
        recommendTitle.setTextColor(0xff323232);
        recommendTitle.setTypeface(AppFonts.mainTypeface);
        layout.addView(recommendTitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 0f, 0f));


        // Horizontal list inside the vertical NestedScrollView; nested scrolling is off so
        // vertical drags over it reach the outer scroll view.
        recommendList = new MRecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(manager);
        recommendList.setMaxHeight(true);
        recommendList.setNestedScrollingEnabled(false);
        recommendList.setBackgroundColor(0xffffffff);
        // Adds a 10dp gap before every book except the first.
        recommendList.addItemDecoration(new SpaceItemDecoration());
        recommendAdapter = new RecommendBookAdapter(activity);
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(bookClickListener);
        // The bottom margin leaves room under the list, where the bottom bar overlays the end of
        // the scroll view.
        layout.addView(recommendList, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12f, 20f, 0f, 80f));
        bottomView = new GoodsDetailBottomView(activity);
        parent.addView(bottomView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        // Has to run after bottomView exists, since it sets the badge, and before any bar button
        // can be tapped, since the handlers below use shopCartList.
        refreshCartBadge();
        bottomView.setBottomViewClickListener(new GoodsDetailBottomView.BottomViewClickListener() {
            @Override
            public void shopCart() {
                // The cart screen opens only when the stored cart has at least one entry. Request
                // code 33 makes onActivityResult reload the badge on return.
                if (shopCartList.size() > 0) {
                    Intent intent = new Intent(GoodsDetailActivity.this, ShoppingCartActivity.class);
                    startActivityForResult(intent, 33);
                } else {
                    showToast("购物车为空");
                }
            }

            @Override
            public void shopService() {
                startPage(new CustomerserviceActivity());
            }

            // Fills the dialog from the loaded detail, then shows it; confirming a quantity adds
            // to the cart and stays on this page.
            @Override
            public void shopAdd() {
                if (addCartDialog == null) {
                    addCartDialog = new AddGoodsDialog(activity);
                }
                addCartDialog.setBookInfo(detail.getImgUrl(), detail.getViewMoney(), detail.getTitle(), detail.getIsPoint(), detail.getPointMoney());
                addCartDialog.show();
                addCartDialog.setOnAddBuyListener(new AddGoodsDialog.OnAddBuyListener() {
                    @Override
                    public void onAddCart(int num) {

                        addToCart(num, false);

                    }
                });
            }

            // Same dialog flow as shopAdd, but the listener passes true, so after adding addToCart
            // opens the cart screen.
            @Override
            public void shopBuy() {
                if (buyDialog == null) {
                    buyDialog = new AddGoodsDialog(activity);
                }
                buyDialog.setBookInfo(detail.getImgUrl(), detail.getViewMoney(), detail.getTitle(), detail.getIsPoint(), detail.getPointMoney());
                buyDialog.show();
                buyDialog.setOnAddBuyListener(new AddGoodsDialog.OnAddBuyListener() {
                    @Override
                    public void onAddCart(int num) {
                        addToCart(num, true);
                    }
                });
            }
        });


        // The presenter reports back through this activity's GoodsDetailView methods, setData and
        // onError.
        presenter = new GoodsDetailPresenter(this, null);
        // Without a launch bundle no request is made and the page stays empty. The title from the
        // Transfer shows until setData replaces it with the loaded title.
        Bundle b = getBundle();
        if (b != null) {
            Transfer tr = (Transfer) b.getSerializable("transfer");
            goodsNo = tr.getGoodsNo();
            goodsTitle = tr.getGoodsTitle();
            actionBarView.getTitleView().setText(goodsTitle);
            presenter.goodsDetail(goodsNo);
        }
        addActivityList(this);
        return parent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 33:
                refreshCartBadge();
        }

    }

    /**
     * Rebuilds shopCartList from the stored JSON and updates the badge. The badge counts entries,
     * not quantities: a cart holding 2 of one item and 3 of another shows 2. A null or empty
     * stored string gives an empty list and a hidden badge.
     */
    private void refreshCartBadge() {
        if (!TextUtils.isEmpty(AccountController.getInstance().getShoppingCart())) {
            shopCartList = AndroidUtilities.jsonToList(AccountController.getInstance().getShoppingCart(), ShopCartSp.class);
            if (shopCartList.size() > 0) {
                bottomView.badgeVis(true, shopCartList.size());
            } else {
                bottomView.badgeVis(false, 0);

            }
        } else {
            bottomView.badgeVis(false, 0);
            shopCartList = new ArrayList<>();
        }
    }

    /**
     * Adds num units of the loaded item to the cart. An entry with the same goods number gets num
     * added to its quantity; otherwise a new checked entry goes to the front. For example, a cart
     * holding [{bookNo 17, num 2}] and a call with num 3 for item 17 gives [{bookNo 17, num 5}],
     * and the badge stays at 1.
     */
    private void addToCart(int num, boolean turnCart) {
        ShopCartSp shop = new ShopCartSp();
        shop.setBookNo(detail.getGoodsNo());
        shop.setIsCheck(1);
        shop.setNum(num);
        if (shopCartList.size() > 0) {
            boolean ishas = false;
            for (int i = 0; i < shopCartList.size(); i++) {
                if (shopCartList.get(i).getBookNo() == shop.getBookNo()) {
                    shopCartList.get(i).setNum(shopCartList.get(i).getNum() + num);
                    ishas = true;
                }
            }
            if (!ishas) {
                shopCartList.add(0, shop);
            }
        } else {
            shopCartList.add(shop);
        }
        // The badge shows the entry count, and the JSON is saved before any navigation, so the
        // cart screen opened next reads the updated cart.
        bottomView.badgeVis(true, shopCartList.size());
        AccountController.getInstance().setShoppingCart(gson.toJson(shopCartList));
        (turnCart ? buyDialog : addCartDialog).dismiss();
        // Buy-now goes on to the cart screen with request code 33, so the badge is refreshed again
        // when that screen returns.
        if (turnCart) {
            startActivityForResult(new Intent(GoodsDetailActivity.this, ShoppingCartActivity.class), 33);
        }
        // The success toast appears for both paths, after the dialog is dismissed.
        showToast("成功加入购物");
    }

    /**
     * Adds nothing to the base class's start of data loading.
     */
    @Override
    public void startInitData() {
        super.startInitData();
    }


    /**
     * Sharing needs a login; without one the one-key login flow starts instead. The dialog is
     * reused, but its listener is replaced each time. Each target first asks WXShareController for
     * a share URL for this goods number, and does all its work in that callback.
     */
    private void showShareDialog() {

        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(activity);
                }
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        // WeChat friend share: sends the page URL with the share tag as title, the
                        // item title as description and the cover image, passing true as the last
                        // argument, and then reports the share.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.READBOOK, detail.getGoodsNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // 微信分享
                                WXShareController.getInstance().shareWebUrl(GoodsDetailActivity.this, detail.getShareTag(), detail.getTitle(), url, detail.getImgUrl(), true);

                                // Records the share for this goods number with type 8. When the
                                // result is OK and carries a MainTipMessage, the tip shows its
                                // give type and amount. The other three targets repeat this call
                                // unchanged.
                                ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getGoodsNo()), 8, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            final MainTipMessage ma = (MainTipMessage) result.getData();
                                            if (ma != null) {
                                                MainMessageTip.getInstance(GoodsDetailActivity.this).show(ma.getGiveType(), ma.getGiveNum());

                                            }
                                        }
                                    }
                                });


                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() {
                        // Same as onFriend except that the share is reported first and the last
                        // shareWebUrl argument is false.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.READBOOK, detail.getGoodsNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getGoodsNo()), 8, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            final MainTipMessage ma = (MainTipMessage) result.getData();
                                            if (ma != null) {
                                                MainMessageTip.getInstance(GoodsDetailActivity.this).show(ma.getGiveType(), ma.getGiveNum());

                                            }
                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(GoodsDetailActivity.this, detail.getShareTag(), detail.getTitle(), url, detail.getImgUrl(), false);
                            }
                        });
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.READBOOK, detail.getGoodsNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getGoodsNo()), 8, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            final MainTipMessage ma = (MainTipMessage) result.getData();
                                            if (ma != null) {
                                                MainMessageTip.getInstance(GoodsDetailActivity.this).show(ma.getGiveType(), ma.getGiveNum());

                                            }
                                        }
                                    }
                                });
                                // QQ share through the Tencent SDK, made with the app id, the
                                // application context and the app's file provider authority.
                                // req_type 1 is put in the bundle with the share tag as title, the
                                // item title as summary, the URL and a single cover image URL;
                                // QQShareListener receives the outcome.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", detail.getShareTag());
                                params.putString("summary", detail.getTitle());
                                params.putString("targetUrl", url);
                                params.putString("imageUrl", detail.getImgUrl());
                                mTencent.shareToQQ(GoodsDetailActivity.this, params, new QQShareListener(GoodsDetailActivity.this));

                            }
                        });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.READBOOK, detail.getGoodsNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(detail.getGoodsNo()), 8, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            final MainTipMessage ma = (MainTipMessage) result.getData();
                                            if (ma != null) {
                                                MainMessageTip.getInstance(GoodsDetailActivity.this).show(ma.getGiveType(), ma.getGiveNum());

                                            }
                                        }
                                    }
                                });
                                // Qzone share: unlike onQQ, title and summary are swapped, and the
                                // cover image goes in as a one-element string list under
                                // "imageUrl".
                                final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", detail.getTitle());
                                params.putString("summary", detail.getShareTag());
                                params.putString("targetUrl", url);
                                ArrayList<String> imgs = new ArrayList<>();
                                imgs.add(detail.getImgUrl());
                                params.putStringArrayList("imageUrl", imgs);
                                mTencent.shareToQzone(GoodsDetailActivity.this, params, new QQShareListener(GoodsDetailActivity.this));

                            }
                        });
                    }
                });
                shareDialog.show();

            }
        } else {
            // Not logged in: start login instead of sharing; the user has to tap share again
            // afterwards.
            new OneKeyLogin().initLogin(mContext, false);
        }
    }


    @Override
    public void setData(Object data) {
        detail = (GoodsDetailRoot) data;
        if (detail != null) {
            actionBarView.getTitleView().setText(detail.getTitle());
            scrollPagerView.setSource(detail.getBookImg());


            // An empty hot-book list hides both the heading and the row, so no empty section is
            // left on the page.
            if (detail.getHotBookList().size() > 0) {
                recommendAdapter.setList(detail.getHotBookList());
            } else {
                recommendTitle.setVisibility(View.GONE);
                recommendList.setVisibility(View.GONE);
            }

            HtmlTextUtils.setTextFromHtml((Activity) activity, detailContent,orderHelpHtml+ detail.getContent());


            // Builds the price as the "¥ " prefix plus the pay amount, with proportion 2.8 applied
            // to the amount part.
            price.setText(SpanTextBuilder.getBuilder(activity, "¥ ").append(String.valueOf(detail.getPayMoney())).setProportion(2.8f).create());
            salesCountView.setText("总售" + detail.getBasicNum() + "件");
            title.setText(detail.getTitle());
            info.setText(detail.getSubTitle());
            // Points price shows only when isPoint is 1; any other value hides it.
            if (detail.getIsPoint() == 1) {
                point.setText("(" + detail.getPointMoney() + "积分)");
                point.setVisibility(View.VISIBLE);
            } else {
                point.setVisibility(View.GONE);
            }

            // URLs are added in the same order as the pager source, so PhotoActivity opens at the
            // image that was tapped.
            for (int i = 0; i < detail.getBookImg().size(); i++) {
                Banner banner = detail.getBookImg().get(i);
                imageUrls.add(banner.getImgUrl());
            }

        } else {
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT, "暂无数据");
        }

    }

    @Override
    public void onError(int type) {
        if (type == 1 || type >= 500) {
            if (detail == null) {
                showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(type);
        }
    }


    /**
     * One FAQ entry: an HTML title centred on a background image, with the HTML body below it.
     * Both render through the enclosing activity field, which is why this is an inner class.
     */
    public class ProItem extends LinearLayout {

        private TextView pertitle;
        private TextView content;

        public ProItem(Context context, String t, String c) {
            super(context);
            setOrientation(VERTICAL);

            pertitle = new TextView(context);
            pertitle.setTextColor(Color.WHITE);
            pertitle.setTextSize(16);
            pertitle.setGravity(Gravity.CENTER);
            pertitle.setBackgroundResource(R.mipmap.tv_html_back);
            HtmlTextUtils.setTextFromHtml((Activity) activity, pertitle,t);
            addView(pertitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            content = new TextView(context);

            HtmlTextUtils.setTextFromHtml((Activity) activity, content,c);
            addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        }
    }


    /**
     * Tab header: a title above a 2-unit-high bar drawn by a GradientDrawable, whose colour
     * setFocus changes to mark the selected tab.
     */
    public class MyItem extends LinearLayout {
        private final TextView pertitle;
        private final GradientDrawable drawable;
        private final View imageView;

        public MyItem(Context context, String title, int icon) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            pertitle = new TextView(context);
            pertitle.setTextColor(0xff49596e);
            pertitle.setTextSize(18);
            pertitle.setText(title);
            addView(pertitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
            drawable = new GradientDrawable();
            drawable.setColor(0xffff8700);
            drawable.setCornerRadius(1);
            drawable.setSize(AndroidUtilities.dp(13), AndroidUtilities.dp(3));
            drawable.setShape(GradientDrawable.RECTANGLE);
            imageView = new View(context);
            imageView.setBackground(drawable);
            addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 2, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        }

        /**
         * Focused tabs get 18sp black text and an orange bar; unfocused tabs get 15sp grey text
         * and a transparent bar. The bar view stays in the layout and only its colour changes.
         */
        public void setFocus(boolean focus) {
            if (focus) {
                pertitle.setTextSize(18);
                pertitle.setTextColor(Color.BLACK);
                drawable.setColor(0xffff8700);


            } else {
                pertitle.setTextSize(15);
                pertitle.setTextColor(0xffb3b3b3);
                drawable.setColor(Color.TRANSPARENT);
            }
        }


    }

    /**
     * Horizontal spacing for the recommended-book row.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public SpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // The first item gets no offset and every later item gets a 10dp left gap, so gaps
            // fall only between items: positions 0, 1, 2 receive 0, 10dp, 10dp.
            if (parent.getChildAdapterPosition(view) != 0)
                outRect.set(AndroidUtilities.dp(10), 0, 0, 0);
        }
    }


}
