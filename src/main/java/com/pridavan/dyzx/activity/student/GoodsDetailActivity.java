/*
 * Shows one mall goods item: an image pager, price and sales strip, name and intro, two tabbed
 * fragment pages, recommended items, and a bottom bar for cart, buy-now and service actions.
 * getLayoutView builds the whole view tree through GoodsDetailView, which reads the launch bundle
 * to get bookId; initData then asks ShoppingMallFrgPresenter for that id, and the presenter's
 * BookDetailData callback fills every view and builds the share JSON. The cart is kept as a JSON
 * list in AccountController. Cart additions update that list and the badge, and buy-now skips the
 * cart and goes straight to order confirmation.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.adapter.student.shopping.RecommentBookAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.OnlineServiceUrlBuilder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.bean.student.GoodsDetailRoot;
import com.pridavan.dyzx.bean.student.MallPageRoot;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.bean.student.RecommendBookItem;
import com.pridavan.dyzx.bean.student.ShopCartSp;
import com.pridavan.dyzx.bean.student.Transfer;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.fragment.student.CarInShipFragment;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.interfaces.ShoppingMallFrgView;
import com.pridavan.dyzx.presenter.ShoppingMallFrgPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HtmlImageUtil;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.DivLinView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.shopping.AddGoodsDialog;
import com.pridavan.dyzx.view.student.shopping.GoodsDetailBottomView;
import com.pridavan.dyzx.view.student.shopping.GoodsDetailScrollPagerView;
import com.pridavan.dyzx.view.student.shopping.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.ui.activity.PhotoActivity;

/**
 * The same route path is written into the share JSON as the Android route, so a shared link
 * reopens this page with the goods id.
 */
@Route(path = "/activity/goodsdetail")
public class GoodsDetailActivity extends BaseActivity implements IMyEvaluationClickListener, ShoppingMallFrgView {

    /**
     * This is the same params object given to the tab-and-pager container, so BookDetailData can
     * change that container's bottom margin when there are no recommendations.
     */
    public LinearLayout.LayoutParams recommendLayoutParams;
    private TextView nameView, introView, recommendTitle;
    /**
     * bookId is the id sent to the presenter. It comes from the Transfer in the launch bundle, or
     * from the "goodsId" extra when the Transfer gives none. goodsId is read separately by
     * getTransferBundle.
     */
    private String bookId, goodsId;
    private String goodsTitle;
    private Gson gson;
    /**
     * In-memory copy of the stored cart, loaded by getCartData and merged into by updateCart. The
     * badge count is the number of distinct entries in it.
     */
    private List<ShopCartSp> cartList;
    private TextView priceView, pointPriceView, salesView;
    /**
     * Filled with the two tab fragments in BookDetailData. New fragments are added each time that
     * callback runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public List<AppCompatActivity>activityList=new ArrayList<>();
    private GoodsDetailScrollPagerView scrollPagerView;
    private MRecyclerView recommendRecycler;
    private GoodsDetailBottomView bottomView;
    private AddGoodsDialog addCartDialog, buyNowDialog;
    private RecommentBookAdapter recommendAdapter;
    public TabLayout tabLayout;
    public AutoHeightViewPager viewPager;
    private ViewPageAdapter pagerAdapter;
    private GoodsDetailRoot goodsDetail;
    /**
     * ViewPager that takes its height from its tallest attached page instead of filling its
     * parent, so it can sit inside the scrolling column with wrap-content height.
     */
    public class AutoHeightViewPager extends ViewPager {

        public AutoHeightViewPager(Context context) {
            super(context);
        }

        public AutoHeightViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Each child is measured with an unspecified height, and the largest result becomes an
         * exact height for the pager. For example, if the pages measure 400 px and 900 px, the
         * pager is 900 px. Because BookDetailData keeps up to four pages offscreen and only two
         * exist, both pages are attached, so the pager is always as tall as the longer tab.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }

            //设置父类的高度
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Pixel size of 1 dp from ScreenUtils2.dp2px, used to scale the tab row height.
     */
    private int unitPx;
    /**
     * Every image URL of the goods, in gallery order, handed to the photo viewer with the tapped
     * index.
     */
    private ArrayList<String> imageUrls =new ArrayList<>();
    /**
     * Cover image for the share dialog. It is only set from the launch Transfer, so it stays null
     * when the page was opened by goodsId alone.
     */
    private String coverUrl;

    private ShoppingMallFrgPresenter presenter;

    @Override
    public void BannerData(Banner banner) {
    }

    @Override
    public void BookListData(MallPageRoot mallPageRoot, String string) {
    }

    /**
     * Presenter callback with the goods detail. When the data holds at least one image, it fills
     * the pager, recommendations, price, sales, name, intro, point price, counter and tabs.
     * Otherwise it only shows the response message. The share JSON is built on either path.
     */
    @Override
    public void BookDetailData(GoodsDetailRoot goodsDetailRoot) {
        goodsDetail= goodsDetailRoot;
        if (goodsDetailRoot != null && goodsDetailRoot.getData() != null && goodsDetail.getData().getImgList().size() > 0) {
            scrollPagerView.setSource(goodsDetail.getData().getImgList());

            // With no recommendations, the title and list are hidden, and the tab container gets a
            // bottom margin from TrackingCodes.dpInPixels for 90, which keeps the last tab content
            // clear of the bottom bar.
            if (goodsDetail.getData().getRecommendList().size()>0) {
                recommendAdapter.setItems(goodsDetail.getData().getRecommendList());
            } else {
                recommendTitle.setVisibility(View.GONE);
                recommendRecycler.setVisibility(View.GONE);
                recommendLayoutParams.bottomMargin=TrackingCodes.dpInPixels.get(90);
            }


            // Price text is "¥ " followed by the price at 1.8 times relative size.
            SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(mInstance, "¥ ");
            builder.setText(String.valueOf(goodsDetail.getData().getGoodsPrice()));
            builder.setRelativeSize(1.8f);
            priceView.setText(builder.build());

            salesView.setText("总售" + goodsDetail.getData().getTotalSales() + "件");

            nameView.setText(goodsDetail.getData().getGoodsName());
            introView.setText(goodsDetail.getData().getGoodsBriefIntroduction());

            // Image counter on the pager starts at "1/" followed by the image count, for example "
            // 1/5" for five images. onPageChange rewrites it as the user swipes.
            SpannableBuilderUtil.SpannableBuilder rpricessb=  SpannableBuilderUtil.newBuilder(mInstance, "\u0020\u0020\u0020"+1+"/");
            rpricessb.setForegroundColor(Color.WHITE);
            rpricessb.setRelativeSize(1f);
            rpricessb.setText(""+goodsDetail.getData().getImgList().size());
            rpricessb.setForegroundColor(Color.WHITE);
            rpricessb.setRelativeSize(0.7f);
            scrollPagerView.rprices.setText(rpricessb.build());

            // The point price is shown only when getIsAblePoint returns 1; any other value hides
            // it.
            if (goodsDetail.getData().getIsAblePoint() == 1) {
                pointPriceView.setText(goodsDetail.getData().getPointPrice());
                pointPriceView.setVisibility(View.VISIBLE);
            } else {
                pointPriceView.setVisibility(View.GONE);
            }

            for (int j = 0; j < goodsDetail.getData().getImgList().size(); j++) {
                GoodsDetailRoot.DataBean.ImgListBean imgListBean = goodsDetail.getData().getImgList().get(j);
                imageUrls.add(imgListBean.getImgUrl());
            }
            List<String> titles = new ArrayList<>();
            titles.add("商品详情");
            titles.add("常见问题");
            // Tab 0 shows the goods detail content and tab 1 the common questions; the first
            // constructor argument differs between them (1 and 0). The titles list must stay in
            // the same order as these fragments, since getPageTitle indexes it by position.
            fragments.add(new CarInShipFragment(1, goodsDetail.getData().getGoodsDetail()));//标签
            fragments.add(new CarInShipFragment(0, goodsDetail.getData().getCommonQuestion()));//标签
            pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
                @Nullable
                @Override public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            };
            viewPager.setAdapter(pagerAdapter);
            // A limit of 4 is more than the two pages, so both fragments stay attached.
            // AutoHeightViewPager relies on this to measure both.
            viewPager.setOffscreenPageLimit(4);
            tabLayout.setupWithViewPager(viewPager);

            //默认选中字体样式
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            // The cast assumes the tab's view keeps its label TextView as its second child. The
            // first tab is styled here by hand because the selection listener only fires on later
            // changes.
            TextView textView = (TextView) tab.view.getChildAt(1);
            // 字体加粗
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ScreenUtils2.identityPx(mInstance, 18);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // Replaces the provisional title from the launch Transfer with the loaded goods name.
            setPageTitle(goodsDetail.getData().getGoodsName());
        } else {
            ToastHelper.showTipToast(goodsDetail.getMsg());
        }

        buildShareJson();
    }

    private String shareJson;
    /**
     * Builds the deep-link JSON appended to the share link. It uses goodsId when present,
     * otherwise bookId. Each platform's route parameters are serialized to a JSON string first and
     * stored as a string field, so the outer JSON contains nested JSON text. If serialization
     * throws, shareJson keeps its previous value, which is null before the first success.
     */
    private void buildShareJson() {
        String bookDetailId = TextUtils.isEmpty(goodsId)?bookId:goodsId;
        ShareMsgBean.RouteParameterAndroidBean RouteParameterAndroid = new ShareMsgBean.RouteParameterAndroidBean();
        RouteParameterAndroid.setGoodsId(bookDetailId);


        ShareMsgBean.RouteParameterIosBean RouteParameterIos = new ShareMsgBean.RouteParameterIosBean();
        RouteParameterIos.setGoodsId(bookDetailId);

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StShopMallDetailViewController");
        shareMsgBean.setRouteContentAndroid("/activity/goodsdetail");

        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(RouteParameterIos));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(RouteParameterAndroid));
            shareJson = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * Failed requests fall back to a network-check message when the server gives none, and close
     * the loading indicator opened by loadData.
     */
    @Override
    public void rspDataError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(errMsg);

    }

    @Override
    public void btnOnClickListener(View view, MyEvaluationCatalogueListBean.DataBean dataBean) {
        view.getId();
    }

    /**
     * Sends the detail request only after getLayoutView has created the presenter, and shows a
     * loading indicator first. The result arrives in BookDetailData or rspDataError.
     */
    private void loadData() {
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.BookDetailData(bookId);

        }
    }
    /**
     * Constructing GoodsDetailView runs createView, which reads the launch bundle and sets bookId,
     * goodsTitle and coverUrl. The presenter is created once, with this activity as its view, so
     * later calls reuse it.
     */
    @Override
    public View getLayoutView() {
        detailView = new GoodsDetailView(mInstance);
        MyApplication.getInstance().addActivity(this);

        if (presenter == null) {
            presenter = new ShoppingMallFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return detailView;
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * tabLayout is assigned only inside createView, so this must run after getLayoutView has built
     * the view.
     */
    @Override
    public void initListeners() {
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            // Share button handler. The invite code is empty when no user is cached or the user
            // has none. The dialog takes the name and intro currently shown on screen, plus the
            // cover and a link carrying bookId, the invite code and shareJson as query parameters.
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                UserInfoBean userInfo = CacheStore.getUserInfo();
                String inviteCode="";
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                    inviteCode=userInfo.getInviteCode();
                }
                ShareDialog shareDialog = new ShareDialog(3);
                shareDialog.setShareContent(nameView.getText().toString(), coverUrl, introView.getText().toString(), "https://book.example/sharepage/Shopping.html?id=" + bookId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareJson);
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });

        //选择监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Selected tab label becomes bold at 18 sp and unselected ones go back to normal at 16
            // sp. This matches the style BookDetailData gives the first tab when the tabs are
            // created.
            @Override public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                TextView textView = (TextView) tab.view.getChildAt(1);
                //选中字体加粗
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ScreenUtils2.identityPx(mInstance, 18);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.view.getChildAt(1);
                //设置非选中字体正常
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ScreenUtils2.identityPx(mInstance, 16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void initView() {
        // goodsTitle comes from the launch Transfer and may be null when the page was opened by
        // goodsId alone.
        setPageTitle(goodsTitle);
        baseView.topView.rightImage.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setImageResource(R.mipmap.share_black_icon);
    }

    /**
     * Request code 33 is the one shopCart uses to open the cart, so returning from the cart
     * reloads the stored cart and redraws the badge.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从购物车返回后刷新角标
        if (requestCode == 33) {
            detailView.getCartData();
        }
    }

    /**
     * Reads the "goodsId" extra into the goodsId field as a side effect, then returns the nested
     * "bundle" extra. Returns null when there is no intent. Any exception is caught, and whatever
     * bundle was read so far is returned.
     */
    public Bundle getTransferBundle() {
        Bundle bundle = null;
        try {
            Intent intent = getIntent();
            if (intent == null) {
                return null;
            }
            goodsId = intent.getStringExtra("goodsId");
            bundle = intent.getBundleExtra("bundle");
        } catch (Exception e) {
        }
        return bundle;
    }

    /**
     * Root view of the page: a RelativeLayout holding the scrolling content and a bottom action
     * bar aligned to the parent bottom. It writes most of the activity's view fields, so those
     * fields are null until it has been constructed.
     */
    public class GoodsDetailView extends RelativeLayout {

        private Context mContext;

        public GoodsDetailView(Context context) {
            super(context);
            init(context);
        }

        public GoodsDetailView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public GoodsDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }
        public GoodsDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }
        /**
         * Tapping an image opens PhotoActivity with the full URL list and the tapped index, passed
         * through startPage inside the "bundle" extra.
         */
        private GoodsDetailScrollPagerView.OnPagerClickListener pagerClickListener = new GoodsDetailScrollPagerView.OnPagerClickListener<GoodsDetailRoot.DataBean.ImgListBean>() {

            @Override
            public void onClick(GoodsDetailRoot.DataBean.ImgListBean data, int index) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("urlList", imageUrls);//这是一个ArrayList<String>的集合
                bundle.putInt("index", index);
                startPage(new PhotoActivity(), bundle);
            }

            // The +1 turns the zero-based page index into the one-based number shown, matching the
            // initial "1/" from BookDetailData. For example, page 2 of 5 images shows "   3/5".
            @Override
            public void onPageChange(int page) {
                SpannableBuilderUtil.SpannableBuilder rpricessb=  SpannableBuilderUtil.newBuilder(mContext, "\u0020\u0020\u0020"+(page+1)+"/");
                rpricessb.setForegroundColor(Color.WHITE);
                rpricessb.setRelativeSize(1f);
                rpricessb.setText(""+goodsDetail.getData().getImgList().size());
                rpricessb.setForegroundColor(Color.WHITE);
                rpricessb.setRelativeSize(0.7f);
                scrollPagerView.rprices.setText(rpricessb.build());

            }
        };
        /**
         * Opens another detail page for a recommended item. Its name and id go into a Transfer,
         * which the new page's createView reads back as goodsTitle and bookId. Rapid repeated taps
         * are ignored.
         */
        private BaseRecycleAdapter.OnItemClickListener hotBookClickListener = new BaseRecycleAdapter.OnItemClickListener<GoodsDetailRoot.DataBean.RecommendListBean, RecommendBookItem>() {
            @Override
            public void onItemClick(GoodsDetailRoot.DataBean.RecommendListBean commonListBean, int position, RecommendBookItem adapterItemView) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setGoodsTitle(commonListBean.getGoodsName());
                transfer.setGoodsNo(commonListBean.getId());
                bundle.putSerializable("transfer", transfer);
                startPage(new GoodsDetailActivity(), bundle);
            }
        };


        /**
         * Launch data is resolved first, so bookId is set before initData runs the request. The
         * view tree is then built top to bottom, and the result is added to this RelativeLayout at
         * the end.
         */
        private void createView() {
            Bundle transferBundle = getTransferBundle();
            if (transferBundle != null) {
                Transfer transfer = (Transfer) transferBundle.getSerializable("transfer");
                if (transfer != null) {
                    bookId = transfer.getGoodsNo();
                    goodsTitle = transfer.getGoodsTitle();
                    coverUrl = transfer.getImgUrl();
                }
            }
            // Pages opened with only a "goodsId" extra, such as from a shared link, have no
            // Transfer, so the goods id becomes the request id.
            if (TextUtils.isEmpty(bookId)) {
                bookId = goodsId;
            }
            unitPx = ScreenUtils2.dp2px(mContext, 1F);

            setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout scrollView = new FrameLayout(mContext);
            addCartDialog = new AddGoodsDialog(mContext);
            buyNowDialog = new AddGoodsDialog(mContext);
            gson = new Gson();
            NestedScrollView nestedScrollView = new NestedScrollView(mContext);
            scrollView.addView(nestedScrollView, LayoutParamsUtils.framLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            nestedScrollView.setVerticalFadingEdgeEnabled(false);
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            nestedScrollView.addView(linearLayout, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scrollPagerView = new GoodsDetailScrollPagerView(mContext);

            scrollPagerView.setOnPagerClickListener(pagerClickListener);
            linearLayout.addView(scrollPagerView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
            // The negative top margin pulls the price strip up over the bottom of the 320-high
            // image pager.
            LinearLayout.LayoutParams PRICE_PARAMS = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, 56, Gravity.CENTER, 0, -TrackingCodes.dpInPixels.get(15), 0, 0);
            LinearLayout llPrice = new LinearLayout(mContext);
            llPrice.setOrientation(LinearLayout.HORIZONTAL);
            llPrice.setBackgroundResource(R.drawable.shape_goodsdetail_topbg);
            linearLayout.addView(llPrice, PRICE_PARAMS);

            // Weights 8 and 2 split the price strip width 80/20, with price and point price on the
            // left and total sales on the right.
            int leftWidth=8;
            int rightWidth=2 ;
            LinearLayout leftlayout = new LinearLayout(mContext);
            leftlayout.setGravity(Gravity.CENTER_VERTICAL);
            llPrice.addView(leftlayout,LayoutParamsUtils.linearLayoutParamsWithWeightGravity(0, 56, leftWidth, Gravity.CENTER_VERTICAL));


            priceView = new TextView(mContext);
            priceView.setGravity(Gravity.CENTER_VERTICAL);
            priceView.setTypeface(RippleUtils.secondaryTypeface);
            priceView.setTextColor(Color.WHITE);
            leftlayout.addView(priceView,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 16, 0));


            View redsingle=new View(mContext);
            redsingle.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext, 0.6f),ScreenUtils2.dp2px(mContext, 16.0f)));
            redsingle.setBackgroundResource(R.color.white);
            leftlayout.addView(redsingle);


            pointPriceView = new TextView(mContext);
            pointPriceView.setTextSize(15);
            pointPriceView.setGravity(Gravity.CENTER_VERTICAL);
            pointPriceView.setTextColor(Color.WHITE);
            pointPriceView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sign_pay_white, 0, 0, 0);
            pointPriceView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(1));
            leftlayout.addView(pointPriceView,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));



            salesView = new TextView(mContext);
            // Placeholder sales text, replaced with the real total in BookDetailData.
            salesView.setText("总售1000件");
            salesView.setTypeface(RippleUtils.secondaryTypeface);
            salesView.setTextColor(Color.WHITE);
            salesView.setTextSize(12);
            salesView.setGravity(Gravity.CENTER);
            llPrice.addView(salesView,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, 48, rightWidth, 0, 0, 21, 0));

            //名称
            nameView = new TextView(mContext);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            nameView.setTextColor(Color.BLACK);
            nameView.setTextSize(17);
            nameView.setBackgroundResource(R.drawable.shape_round_white_top_8);
            nameView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
                    TrackingCodes.dpInPixels.get(16), 0);
            // The negative top margin lets the rounded white top of the name block overlap the
            // price strip.
            linearLayout.addView(nameView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, -8f, 0, 0));

            //描述
            introView = new TextView(mContext);
            introView.setTypeface(RippleUtils.secondaryTypeface);
            introView.setTextColor(-10066330);//0xff666666
            introView.setTextSize(13);
            linearLayout.addView(introView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16f, 12f, 16f, 0));


            DivLinView DIV_LIN = new DivLinView(mContext);
            linearLayout.addView(DIV_LIN, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16f, 8f, 16f, 0));


            FrameLayout locallayout=new FrameLayout(mContext);
            linearLayout.addView(locallayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 34f, 16f, 0, 16f, 0));


            TextView localnametxt=new TextView(mContext);
            localnametxt.setText("兰州发货");
            localnametxt.setTextSize(12);
            localnametxt.setTextColor(Color.BLACK);
            localnametxt.setTypeface(RippleUtils.secondaryTypeface);
            localnametxt.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(1));
            localnametxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.gd_local, 0, 0, 0);
            locallayout.addView(localnametxt,LayoutParamsUtils.framLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

            // Rounded outline background for the online-service label, with the corner radius from
            // TrackingCodes.dpInPixels for 16.
            GradientDrawable gradientDrawable = new GradientDrawable();
            int cornerRadius =TrackingCodes.dpInPixels.get(16);
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setStroke(1, 0x1A000000);
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);

            TextView kefutxt=new TextView(mContext);
            kefutxt.setText("在线客服");
            kefutxt.setTextSize(14);
            kefutxt.setTextColor(-32768);
            kefutxt.setTypeface(RippleUtils.secondaryTypeface);
            kefutxt.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            kefutxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mall_service_online, 0, 0, 0);
            kefutxt.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                }
            });
            kefutxt.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(6),
                    TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(6));
            kefutxt.setBackgroundDrawable(gradientDrawable);

            //分隔背景
            View divider = new View(mContext);
            divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mine_bg));
            linearLayout.addView(divider, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, 8f, 0, 0, 0, 0));

            LinearLayout tabPager = new LinearLayout(mContext);
            // Kept in a field so BookDetailData can adjust this container's bottom margin when
            // recommendations are empty.
            recommendLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            tabPager.setOrientation(LinearLayout.VERTICAL);
            tabPager.setLayoutParams(recommendLayoutParams);
            linearLayout.addView(tabPager);

            tabLayout = new TabLayout(mContext);
            LinearLayout.LayoutParams layourParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Tab row height is 48 times the 1 dp pixel size. For example, when dp2px returns 3
            // for 1 dp, the row is 144 px tall.
            layourParams.height = unitPx * 48;
            layourParams.leftMargin=TrackingCodes.dpInPixels.get(60);
            layourParams.rightMargin=TrackingCodes.dpInPixels.get(60);
            tabLayout.setLayoutParams(layourParams);
            tabLayout.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));
            //设置tablayout显示模式
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
            //下划线颜色
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
            tabLayout.setTabIndicatorFullWidth(false);
            tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_666666), ContextCompat.getColor(mContext, R.color.color_f92c1b));
            tabLayout.setTabRippleColor(null);
            tabPager.addView(tabLayout);
            viewPager = new AutoHeightViewPager(mContext);
            // Fragment pages are attached to their container by view id, so the pager needs an id
            // before an adapter is set.
            viewPager.setId(R.id.vp_study);
            CoordinatorLayout.LayoutParams viewPagerParam = new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
            viewPagerParam.setBehavior(new CustomBehavior(mContext));
            viewPager.setLayoutParams(viewPagerParam);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            tabPager.addView(viewPager);


            LinearLayout recommentLayout = new LinearLayout(mContext);
            recommentLayout.setOrientation(LinearLayout.VERTICAL);
            recommentLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            linearLayout.addView(recommentLayout, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            recommendTitle = new TextView(mContext);
            recommendTitle.setTextSize(17);
            recommendTitle.setText("推荐书籍");
            recommendTitle.setTextColor(0xFF323232);
            recommendTitle.setTypeface(RippleUtils.secondaryTypeface);
            recommendTitle.setCompoundDrawablePadding(-TrackingCodes.dpInPixels.get(10));
            recommendTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.goods_detail_tjicon);
            recommentLayout.addView(recommendTitle, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 0, 0));

            //推荐列表
            recommendRecycler = new MRecyclerView(mContext);
            recommendRecycler.setMaxHeight(true);
            recommendRecycler.setNestedScrollingEnabled(false);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recommendRecycler.setLayoutManager(staggeredGridLayoutManager);
            recommendRecycler.setMaxHeight(true);
            recommendRecycler.setNestedScrollingEnabled(false);
            recommendRecycler.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            recommendRecycler.addItemDecoration(new MyItemDiv());
            recommendAdapter = new RecommentBookAdapter(mContext);
            recommendRecycler.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(hotBookClickListener);
            recommentLayout.addView(recommendRecycler, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 4, 10, 80));


            // The bottom view must exist before getCartData, because getCartData sets its badge.
            bottomView = new GoodsDetailBottomView(mContext);
            getCartData();
            bottomView.setBottomViewClickListener(new GoodsDetailBottomView.BottomViewClickListener() {
                // Add-to-cart and buy-now do nothing until BookDetailData has stored a detail.
                // Each tap refills the dialog from the loaded goods, and the confirm callback
                // passes the chosen quantity to updateCart.
                @Override
                public void shopAdd() {
                    if (goodsDetail == null || goodsDetail.getData() == null) {
                        return;
                    }
                    if (addCartDialog == null) {
                        addCartDialog = new AddGoodsDialog(mContext);
                    }
                    addCartDialog.setBookInfo(goodsDetail.getData().getListCoverImg(),
                            goodsDetail.getData().getGoodsPrice(), goodsDetail.getData().getGoodsName(), goodsDetail.getData().getIsAblePoint(),
                            goodsDetail.getData().getPointPrice(), "加入购物车");
                    addCartDialog.show();
                    addCartDialog.setOnAddBuyListener(new AddGoodsDialog.OnAddBuyListener() {
                        @Override
                        public void onAddCart(int number) {
                            updateCart(number, false);
                        }
                    });
                }

                @Override
                public void shopBuy() {
                    if (goodsDetail == null || goodsDetail.getData() == null) {
                        return;
                    }
                    if (buyNowDialog == null) {
                        buyNowDialog = new AddGoodsDialog(mContext);
                    }
                    buyNowDialog.setBookInfo(goodsDetail.getData().getListCoverImg(),
                            goodsDetail.getData().getGoodsPrice(), goodsDetail.getData().getGoodsName(), goodsDetail.getData().getIsAblePoint(),
                            goodsDetail.getData().getPointPrice(), "立即购买");
                    buyNowDialog.show();
                    buyNowDialog.setOnAddBuyListener(new AddGoodsDialog.OnAddBuyListener() {
                        @Override
                        public void onAddCart(int number) {
                            updateCart(number, true);
                        }
                    });
                }

                // Opens the online-service web page through the router. The url comes from
                // OnlineServiceUrlBuilder, and every flag in the bundle is set to "0".
                @Override
                public void shopService() {
                    String title=getString(R.string.on_line_service_text);

                    String url= OnlineServiceUrlBuilder.buildOnlineServiceUrl(mInstance);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("url", url);
                    bundle.putString("isNeedToken", "0");
                    bundle.putString("isShowShareBtn", "0");
                    bundle.putString("isGoBackDialog", "0");
                    bundle.putString("sourceAc", "0");
                    RouteNavigator.navigate(mInstance, "0","/activity/evaluationwv", bundle,"0");


                }

                // The cart page opens only when the in-memory cart has entries. Request code 33
                // makes onActivityResult refresh the badge on return.
                @Override
                public void shopCart() {
                    if (cartList.size() > 0) {
                        Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                        startActivityForResult(intent, 33);
                    } else {
                        ToastHelper.showTipToast("购物车为空");
                    }
                }
            });
            addActivityList((BaseActivity)mContext);
            //把view加入窗口
            addView(scrollView);

            addView(bottomView, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));
        }

        /**
         * Buy-now wraps a single checked entry for this goods and opens order confirmation, with
         * the list given both as JSON and as objects; the stored cart is left unchanged.
         * Add-to-cart merges into cartList by book number, adding quantities for a match and
         * inserting new goods at the front, then saves the list as JSON. For example, adding 3 of
         * a book already in the cart with 2 makes that entry 5, and the badge stays at the entry
         * count.
         */
        private void updateCart(int number, boolean isBuyNow) {
            ShopCartSp shopCartSp = new ShopCartSp();
            shopCartSp.setBookNo(goodsDetail.getData().getId());
            shopCartSp.setIsCheck(1);
            shopCartSp.setNum(number);
            addCartDialog.dismiss();
            if (isBuyNow) {
                List<ShopCartSp> shopCartSpList = new ArrayList<>();
                shopCartSpList.add(0, shopCartSp);
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setSelectGoods(gson.toJson(shopCartSpList));
                transfer.setSelect(shopCartSpList);
                bundle.putSerializable("transfer", transfer);
                startPage(new MallOrderConActivity(), bundle);

            } else {
                if (cartList.size() > 0) {
                    boolean isHas = false;
                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).getBookNo().equals(shopCartSp.getBookNo())) {
                            cartList.get(i).setNum(cartList.get(i).getNum() + number);
                            isHas = true;
                        }
                    }
                    if (!isHas) {
                        cartList.add(0, shopCartSp);
                    }
                } else {
                    cartList.add(shopCartSp);
                }
                bottomView.badgeVis(true, cartList.size());
                AccountController.getInstance().setShoppingCart(gson.toJson(cartList));
                ToastHelper.showTipToast("成功加入购物车");
            }
        }

        /**
         * Loads the cart JSON saved by updateCart. The badge shows the entry count when the list
         * is non-empty and is hidden otherwise. When nothing is stored, cartList becomes a new
         * empty list, so later size checks have a list to read.
         */
        private void getCartData() {
            if (!TextUtils.isEmpty(AccountController.getInstance().getShoppingCart())) {
                cartList = AndroidUtilities.parseJsonList(AccountController.getInstance().getShoppingCart(), ShopCartSp.class);
                if (cartList.size() > 0) {
                    bottomView.badgeVis(true, cartList.size());
                } else {
                    bottomView.badgeVis(false, 0);
                }
            } else {
                bottomView.badgeVis(false, 0);
                cartList = new ArrayList<>();
            }
        }

        /**
         * mContext is stored before createView because view creation and the click listeners all
         * use it.
         */
        private void init(Context context) {
            this.mContext = context;
            createView();
        }

        /**
         * Gives every item except adapter position 0 a left inset from TrackingCodes.dpInPixels
         * for 10. The first item has no offset.
         */
        public class MyItemDiv extends RecyclerView.ItemDecoration {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.set(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
                }
            }
        }

        /**
         * Vertical pair of a centered title on an image background and a body text below it. Both
         * are filled through HtmlImageUtil, which takes the enclosing view's context cast to
         * Activity.
         */
        public class ProItem extends LinearLayout {
            private TextView pertitle, content;
            public ProItem(Context context, String pertitl, String contents) {
                super(context);
                setOrientation(VERTICAL);

                pertitle = new TextView(context);
                pertitle.setTextColor(Color.WHITE);
                pertitle.setTextSize(16);
                pertitle.setGravity(Gravity.CENTER);
                pertitle.setBackgroundResource(R.mipmap.tv_html_back);
                HtmlImageUtil.setHtmlTextWithImages(((Activity) mContext), pertitle, pertitl);
                //添加
                addView(pertitle, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

                content = new TextView(context);
                HtmlImageUtil.setHtmlTextWithImages(((Activity) mContext), content, contents);
                addView(content, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));

            }

        }

        public void addActivityList(BaseActivity activity) {
            if (activityList != null) {
                activityList.add(activity);
            }
        }

        /**
         * The passed instance only supplies its class for the Intent. The bundle goes under the
         * "bundle" extra, which getTransferBundle reads on the opened page. Nothing starts when
         * the bundle is null, and any exception is ignored.
         */
        public void startPage(BaseActivity clazz, Bundle bundle) {
            try {
                Intent intent = new Intent(mContext, clazz.getClass());
                if (bundle != null) {
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }

        /**
         * Starts the passed instance's class with no extras; any exception is ignored.
         */
        public void startPage(BaseActivity clazz) {
            try {
                Intent intent = new Intent(mContext, clazz.getClass());
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
        }
        /**
         * Same as the BaseActivity variant but takes any Activity, such as PhotoActivity. It also
         * starts only when a bundle is given.
         */
        public void startPage(Activity activity, Bundle bundle) {
            try {
                Intent intent = new Intent(mContext, activity.getClass());
                if (bundle != null) {
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }
        /**
         * Kept so onActivityResult can reload the cart badge after the user returns from the cart
         * page.
         */
        private GoodsDetailView detailView;


}
