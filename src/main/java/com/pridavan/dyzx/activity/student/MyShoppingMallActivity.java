/*
 * Shows the book mall screen: a banner carousel, a row of three feature badges and a two-column
 * grid of hot books, with pull-to-refresh, a cart badge and buttons for the cart and the order
 * list. getLayoutView builds the inner MyShoppingMallView and creates the presenter, and initData
 * asks the presenter for banners and the book list. Results arrive through the view-interface
 * methods BannerData, BookListData and rspDataError. BookListData stores the returned book
 * numbers, which getCartCount uses to prune the stored cart JSON and set the badge; onResume
 * repeats that count once a list has loaded. The inner view assigns the activity's widget fields
 * as it builds, so those fields are usable only after getLayoutView has run.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.adapter.student.shopping.MallHotBookAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.bean.student.GoodsDetailRoot;
import com.pridavan.dyzx.bean.student.MallPageRoot;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.bean.student.ShopCartSp;
import com.pridavan.dyzx.bean.student.Transfer;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.interfaces.ShoppingMallFrgView;
import com.pridavan.dyzx.presenter.ShoppingMallFrgPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CusScrollView;
import com.pridavan.dyzx.utils.StaggeredDividerItemDecoration;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.shopping.CircleScrollPagerView;
import com.pridavan.dyzx.view.student.shopping.MRecyclerView;
import com.pridavan.dyzx.view.student.shopping.MallHotBookItem;
import com.pridavan.dyzx.view.student.shopping.MallThemeVIew;
import com.pridavan.dyzx.view.student.shopping.ShopingBaseNoDataView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

@Route(path = "/activity/msmallac")
public class MyShoppingMallActivity extends BaseActivity implements IMyEvaluationClickListener, ShoppingMallFrgView {

    /**
     * Created once in getLayoutView and bound to this activity as its view, so the load methods do
     * nothing if called before then.
     */
    private ShoppingMallFrgPresenter presenter;
    public ShopingBaseNoDataView noDataView;
    private MallThemeVIew themeView;
    /**
     * Cart entries parsed from the stored cart JSON by getCartCount; the cart button reads its
     * size to decide between opening the cart and showing the empty-cart toast.
     */
    private List<ShopCartSp> spData = new ArrayList<>();
    public MallPageRoot pageRoot;
    /**
     * Book-number string from the latest BookListData response; getCartCount keeps only cart
     * entries whose book number occurs in it as a substring.
     */
    public String bookNos;
    /**
     * Page index passed to the book list request; pull-to-refresh resets it to 1, and nothing in
     * this class advances it.
     */
    private int pageNo = 1;
    public SmartRefreshLayout refreshLayout;
    private MyShoppingMallView shoppingView;
    private CircleScrollPagerView bannerPager;
    private LinearLayout featureRow;
    private TextView hotBookTitle;
    private MRecyclerView hotBookList;
    private MallHotBookAdapter hotBookAdapter;
    private LinearLayout contentLayout;

    /**
     * Direction of the last touch-driven scroll, set by the scroll listener in createView and
     * cleared back to NONE on each computeScroll pass.
     */
    public enum ScrollStatus {
        /**
         * 无
         */
        NONE,
        /**
         * 上
         */
        UP,
        /**
         * 下
         */
        DOWN
    }

    /**
     * Starts as NONE, meaning no touch scroll is in progress.
     */
    protected ScrollStatus scrollStatus = ScrollStatus.NONE;


    /**
     * Reads the saved cart JSON, drops entries not in the current book list, writes the pruned
     * list back and returns how many remain. Uses bookNos, so it must run only after BookListData
     * has stored it.
     */
    private int getCartCount() {
        if (!TextUtils.isEmpty(AccountController.getInstance().getShoppingCart())) {
            spData = AndroidUtilities.parseJsonList(AccountController.getInstance().getShoppingCart(), ShopCartSp.class);
            // Decrementing i after a removal keeps the loop from skipping an item: with [A, B, C]
            // and B missing, B is removed at i = 1, i drops to 0, and the next pass checks C at
            // index 1.
            for (int i = 0; i < spData.size(); i++) {
                if (!bookNos.contains(spData.get(i).getBookNo())) {
                    spData.remove(i);
                    i--;
                }
            }
            // Saving the pruned list means stale books vanish from storage, not just from this
            // count.
            Gson gson = new Gson();
            AccountController.getInstance().setShoppingCart(gson.toJson(spData));
            int data = spData.size();
            if (data == 0) {
                spData.clear();
            }
            return data;
        } else {
            spData.clear();
        }
        return 0;
    }

    /**
     * Shows the loading indicator, which BannerData or rspDataError dismisses; the request
     * argument is passed as it stands.
     */
    private void loadBanners() {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.BannerData("7");
        }
    }

    /**
     * Requests the page in pageNo with the fixed second argument; the response comes back in
     * BookListData.
     */
    private void loadBookList() {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.BookListData(pageNo, 99);
        }
    }

    /**
     * Required by the view interface; refreshing is handled by the pull-to-refresh listener in
     * initListeners.
     */
    @Override
    public void refresh() {

    }

    /**
     * A non-zero code means the server reported an error, so its message is shown and the banner
     * is left as it was. With code 0 and at least one item, the pager gets the items and becomes
     * visible; an empty list leaves it unchanged.
     */
    @Override
    public void BannerData(Banner root) {
        LoadingUtils.dismissLoading();
        if (root != null && root.getCode() != 0) {
            ToastHelper.showTipToast(root.getMsg());
            return;
        }
        if (root != null && root.getData().size() > 0) {
            bannerPager.setSource(root.getData());
            bannerPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the book numbers and page first, because getCartCount at the end depends on bookNos.
     * With rows, the grid, title and feature row are shown and the no-data view hidden; otherwise
     * the no-data view is shown, the grid hidden and any server message toasted. The cart badge is
     * refreshed either way.
     */
    @Override
    public void BookListData(MallPageRoot root, String bookNo) {
        LoadingUtils.dismissLoading();
        bookNos = bookNo;
        pageRoot = root;
        if (pageRoot != null && pageRoot.getData() != null && pageRoot.getData().getRows() != null && pageRoot.getData().getRows().size() > 0) {
            hotBookAdapter.setItems(pageRoot.getData().getRows());
            featureRow.setVisibility(View.VISIBLE);
            hotBookTitle.setVisibility(View.VISIBLE);
            hotBookList.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            themeView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            hotBookList.setVisibility(View.GONE);
            if (pageRoot != null) {
                ToastHelper.showTipToast(pageRoot.getMsg());
            }
        }
        baseView.topView.goodsCartCon.setGoodsCount(getCartCount());
    }

    @Override
    public void BookDetailData(GoodsDetailRoot root) {

    }

    /**
     * Network or request failure: substitutes a default message when the content is empty, then
     * dismisses the loading indicator so it does not stay on screen.
     */
    @Override
    public void rspDataError(int taskId, String content) {
        if (TextUtils.isEmpty(content)) {
            content = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(content);
    }

    /**
     * Only the runtime class of the passed instance is used, to build an explicit intent; any
     * exception from starting it is swallowed.
     */
    public void openActivity(BaseActivity activity) {
        try {
            startActivity(new Intent(this, activity.getClass()));
        } catch (Exception ignored) {
        }
    }


    /**
     * Required by the click-listener interface; reading the id has no effect.
     */
    @Override
    public void btnOnClickListener(View v, MyEvaluationCatalogueListBean.DataBean item) {
        v.getId();

    }

    /**
     * Builds the whole content view, which assigns refreshLayout, bannerPager, hotBookAdapter and
     * the other widget fields, then registers the activity with the application and creates the
     * presenter only if none exists yet.
     */
    @Override
    public View getLayoutView() {
        shoppingView = new MyShoppingMallView(mInstance);
        MyApplication.getInstance().addActivity(this);
        if (presenter == null) {
            presenter = new ShoppingMallFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return shoppingView;
    }


    /**
     * Runs the agreement check with this activity attached first, then starts the banner and book
     * list requests; both show the loading indicator.
     */
    @Override
    public void initData() {
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        manager.checkShoppingMallCollect();
        loadBanners();
        loadBookList();
    }

    /**
     * Needs refreshLayout, so it depends on getLayoutView having built the view already. Load-more
     * is turned off because only one page is ever requested.
     */
    @Override
    public void initListeners() {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page before reloading both sections. finishRefresh runs at
                // once, so the header closes without waiting for the responses.
                pageNo = 1;
                loadBanners();
                loadBookList();
                refreshLayout.finishRefresh();
            }
        });
        baseView.topView.goodsCartCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Repeated taps in quick succession are dropped so the cart screen is not opened
                // twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // spData reflects the last getCartCount run, so an empty result shows a toast
                // instead of opening the cart.
                if (spData.size() > 0) {
                    openActivity(new ShoppingCartActivity());
                } else {
                    ToastHelper.showTipToast("购物车为空");
                }
            }
        });

        baseView.topView.orderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Opens the order list through the router with the fixed arguments as they stand.
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/shoporderlist", "0");
            }
        });
    }

    /**
     * Sets the title and turns on the cart badge and order icon in the shared top bar.
     */
    @Override
    public void initView() {
        setPageTitle("商城");
        setTopVis(1, 8);
        baseView.topView.goodsCartCon.setVisibility(View.VISIBLE);
        baseView.topView.orderImage.setVisibility(View.VISIBLE);
        baseView.topView.orderImage.setImageResource(R.mipmap.top_order);
    }

    /**
     * The count runs only once a book list with rows has loaded, which also ensures bookNos is
     * set, so returning from the cart or a detail page updates the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageRoot != null && pageRoot.getData() != null && pageRoot.getData().getRows() != null && pageRoot.getData().getRows().size() > 0) {
            baseView.topView.goodsCartCon.setGoodsCount(getCartCount());
        }

    }


    /**
     * Inner, non-static view that builds the page in code and writes its widgets into the
     * enclosing activity's fields; every constructor ends in init, so each one builds the same
     * hierarchy.
     */
    public class MyShoppingMallView extends RelativeLayout {

        private Context mContext;

        public MyShoppingMallView(Context context) {
            super(context);
            init(context);
        }

        public MyShoppingMallView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public MyShoppingMallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public MyShoppingMallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        /**
         * Returns a Gson that reads and writes Boolean values as 1 and 0 through
         * BooleanIntAdapter.
         */
        private Gson getGson() {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Boolean.class, new BooleanIntAdapter());
            return builder.create();
        }

        /**
         * Writes true as 1 and false as 0, and reads 0 as false and 1 as true.
         */
        class BooleanIntAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

            @Override
            public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
                return new JsonPrimitive(src ? 1 : 0);
            }

            @Override
            public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                int code = json.getAsInt();
                Boolean result = null;
                if (code == 0) {
                    result = false;
                } else if (code == 1) {
                    result = true;
                }
                return result.booleanValue();
            }
        }

        private void init(Context context) {
            mContext = context;
            createView();
        }

        /**
         * Opens the goods detail page for a tapped book, passing its name, id and cover image in a
         * Transfer under the key "transfer".
         */
        private BaseRecycleAdapter.OnItemClickListener<MallPageRoot.DataBean.RowsBean, MallHotBookItem> ontheacherListener = new BaseRecycleAdapter.OnItemClickListener<MallPageRoot.DataBean.RowsBean, MallHotBookItem>() {

            @Override
            public void onItemClick(MallPageRoot.DataBean.RowsBean bean, int position, MallHotBookItem item) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setGoodsTitle(bean.getGoodsName());
                transfer.setGoodsNo(bean.getId());
                transfer.setImgUrl(bean.getListCoverImg());
                bundle.putSerializable("transfer", transfer);
                startPage(new GoodsDetailActivity(), bundle);
            }
        };

        /**
         * Wraps the bundle in the intent extra "bundle", so the receiver reads the intent's
         * "bundle" extra and then "transfer" inside it. Only the class of the passed instance is
         * used, and start failures are ignored.
         */
        public void startPage(BaseActivity activity, Bundle bundle) {
            try {
                Intent itn = new Intent(mContext, activity.getClass());
                if (bundle != null) {
                    itn.putExtra("bundle", bundle);
                }
                mContext.startActivity(itn);
            } catch (Exception ignored) {
            }
        }

        /**
         * Banner taps ignore rapid repeats and items whose isRoute is 0; the others go to
         * jumpBannerParams.
         */
        private CircleScrollPagerView.OnPagerClickListener<Banner.DataBean> onPagerClickListener = new CircleScrollPagerView.OnPagerClickListener<Banner.DataBean>() {
            @Override
            public void onClick(Banner.DataBean dataBean, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (dataBean.getIsRoute() == 0) {
                    return;
                }
                jumpBannerParams(dataBean);
            }

            @Override
            public void onPageChange(int position) {

            }
        };

        /**
         * Posts the navigation to the handler of the current thread's looper, so it runs after the
         * click returns. Exceptions, including a failed cast of a non-string map value, are
         * printed and the navigation is dropped.
         */
        private void jumpBannerParams(Banner.DataBean item) {
            Bundle bundle = new Bundle();
            new Handler().post(new Runnable() {
                public void run() {
                    try {
                        // Only a route parameter containing a brace is parsed as JSON; each key
                        // and value is copied into the bundle as strings.
                        if (!TextUtils.isEmpty(item.getRouteParameter()) && item.getRouteParameter().contains("{")) {
                            Gson gson = new Gson();
                            HashMap map = gson.fromJson(item.getRouteParameter(), HashMap.class);
                            if (map != null && map.size() > 0) {
                                for (Object key : map.keySet()) {
                                    bundle.putString((String) key, (String) map.get(key));
                                }
                            }
                        }
                        String substring = StringUtils.substring(item.getRouteContent(), 0, 7);
                        if (!TextUtils.isEmpty(item.getRouteContent()) && ("http://".equalsIgnoreCase(substring) || "https:/".equalsIgnoreCase(substring))) {
                            RouteNavigator.openWebPage(mInstance, "", item.getRouteContent());
                        } else {
                            RouteNavigator.openTarget(mInstance, item.getRouteContent(), bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        /**
         * Nesting is refresh layout, frame, scroll view, then a vertical content layout holding
         * the banner, feature row, divider, title and an inner layout with the grid and the
         * no-data view.
         */
        private void createView() {
            setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            refreshLayout = new SmartRefreshLayout(mContext);
            addView(refreshLayout, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
            refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

            FrameLayout frameLayout = new FrameLayout(mContext);
            refreshLayout.addView(frameLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


            CusScrollView scrollableView = new CusScrollView(mContext);
            scrollableView.setVerticalFadingEdgeEnabled(false);
            frameLayout.addView(scrollableView, LayoutParamsUtils.frameLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
            // Only touch-driven scrolls set a direction: DOWN when scrollX exceeds scrollY,
            // otherwise UP. Each computeScroll callback puts it back to NONE.
            scrollableView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
                @Override
                public void onScrolled(int scrollX, int scrollY, boolean isTouch) {
                    if (isTouch) {
                        if (scrollX > scrollY) {
                            scrollStatus = ScrollStatus.DOWN;
                        } else {
                            scrollStatus = ScrollStatus.UP;
                        }
                    }
                }

                @Override
                public void onComputeScroll() {
                    if (scrollStatus != ScrollStatus.NONE) {
                        scrollStatus = ScrollStatus.NONE;
                    }
                }
            });

            contentLayout = new LinearLayout(mContext);
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            // Making the content focusable in touch mode lets it take focus, so a child such as
            // the grid does not claim it when laid out.
            contentLayout.setFocusable(true);
            contentLayout.setFocusableInTouchMode(true);
            scrollableView.addView(contentLayout, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            bannerPager = new CircleScrollPagerView(mContext);
            bannerPager.setOnPagerClickListener(onPagerClickListener);
            // The banner width is the screen width less the value at index 32 of
            // TrackingCodes.dpInPixels, and the height keeps a 158:347 ratio to it. For
            // example, a width of 1040 gives 158 * 1040 / 347 = 473 after integer division.
            // Multiplying first keeps the fraction from being lost before the division.
            int aa = (ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(32));
            int finalHeight = 158 * aa / 347;
            LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
            bannerLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
            contentLayout.addView(bannerPager, bannerLayoutParams);

            // Three fixed badges, the second and third spaced 25 from the one before, centred with
            // top and bottom margins of 14 and 13.
            featureRow = new LinearLayout(mContext);
            contentLayout.addView(featureRow, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 14, 0, 13));
            featureRow.setOrientation(LinearLayout.HORIZONTAL);
            MyItem myItem = new MyItem(mContext);
            myItem.setItem(R.mipmap.mall_book_one, "同款好书");
            featureRow.addView(myItem, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MyItem myItemTwo = new MyItem(mContext);
            myItemTwo.setItem(R.mipmap.mall_book_two, "正品保证");
            featureRow.addView(myItemTwo, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0F, 0.0F, 0.0F, 0.0F));
            MyItem myItemThree = new MyItem(mContext);
            myItemThree.setItem(R.mipmap.mall_book_three, "售后无忧");
            featureRow.addView(myItemThree, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0F, 0.0F, 0.0F, 0.0F));


            // Grey band of height 10 separating the badges from the hot book section.
            View line = new View(mContext);
            line.setBackgroundResource(R.color.color_f6f8fa);
            contentLayout.addView(line, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));

            // Hidden until BookListData receives rows.
            hotBookTitle = new TextView(mContext);
            contentLayout.addView(hotBookTitle, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16.0F, 10.0F, 16.0F, 0.0F));
            hotBookTitle.setText("热门书籍");
            hotBookTitle.setTypeface(Typeface.DEFAULT_BOLD);
            hotBookTitle.setVisibility(View.GONE);
            hotBookTitle.setTextSize(18f);
            hotBookTitle.setTextColor(Color.BLACK);

            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setFocusable(true);
            linearLayout.setFocusableInTouchMode(true);
            contentLayout.addView(linearLayout, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            // Nested scrolling is off so the outer scroll view does all the scrolling; the grid
            // has two vertical staggered columns with a 10 dp divider.
            hotBookList = new MRecyclerView(mContext);
            hotBookList.setVisibility(View.GONE);
            linearLayout.addView(hotBookList, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F));
            hotBookList.setMaxHeight(true);
            hotBookList.setNestedScrollingEnabled(false);
            hotBookList.addItemDecoration(new StaggeredDividerItemDecoration(mContext, 2, ScreenUtils2.dp2px(mContext, 10.0F)));
            StaggeredGridLayoutManager mStaggeredGridLayoutManager;
            mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            hotBookList.setLayoutManager(mStaggeredGridLayoutManager);
            hotBookAdapter = new MallHotBookAdapter(mContext);
            // Taps on a grid item go to ontheacherListener, which opens the goods detail page.
            hotBookAdapter.setOnItemClickListener(ontheacherListener);
            hotBookList.setAdapter(hotBookAdapter);


            // Built hidden with an empty customer-click handler; BookListData only changes its
            // visibility.
            themeView = new MallThemeVIew(mContext);
            themeView.setVisibility(View.GONE);

            themeView.setOnCustomerClickListener(new MallThemeVIew.CustomerClickListener() {
                @Override
                public void customer() {

                }
            });

            // Shown by BookListData in place of the grid when the response has no rows.
            noDataView = new ShopingBaseNoDataView(mContext);
            noDataView.setVisibility(View.GONE);
            linearLayout.addView(noDataView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15.0F, 0.0F, 15.0F, 0.0F));
        }

        /**
         * One badge: a 35-sized icon and a 13 sp black label beside it, both centred vertically.
         */
        class MyItem extends LinearLayout {
            private ImageView icon;
            private TextView label;

            public MyItem(Context context) {
                super(context);
                setOrientation(HORIZONTAL);
                icon = new ImageView(context);
                addView(icon, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(35, 35, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

                label = new TextView(context);
                label.setTextColor(Color.BLACK);
                label.setTextSize(13);
                label.setTypeface(RippleUtils.secondaryTypeface);
                addView(label, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 2, 0, 0, 0));

            }

            /**
             * Call after construction to set the icon resource and label text.
             */
            public void setItem(int resId, String text) {
                icon.setImageResource(resId);
                label.setText(text);
            }
        }
    }




}
