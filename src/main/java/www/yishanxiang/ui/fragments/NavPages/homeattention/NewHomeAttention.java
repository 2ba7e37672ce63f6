/*
 * Builds a shop home page entirely in code: a vertical scroll column holding a banner carousel, a
 * row of three flags, a "热门书籍" heading with a two-column book grid and a theme view, with a
 * DefaultPageView laid over it in the same FrameLayout for loading, empty and error states. The
 * constructor builds the layout, shows the loading state and creates the presenter last; initData
 * and the retry button then ask that presenter for book page currentPage and for banners. Results
 * return through setData, onError, onBannerList and onBannerError, and the book sections stay
 * hidden until setData receives a non-empty list. Tapping a book or a banner packs a Transfer into
 * a Bundle and opens GoodsDetailActivity through the owning fragment.
 */
package www.yishanxiang.ui.fragments.NavPages.homeattention;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Banner;
import www.yishanxiang.model.BannerParam;
import www.yishanxiang.model.BookList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.customerservice.CustomerserviceActivity;
import www.yishanxiang.ui.activity.goodsDetail.GoodsDetailActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.HotBookAdapter;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.MallHotBookItem;
import www.yishanxiang.ui.component.CircleScrollPagerView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MallThemeVIew;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.GridSpacingDecoration;
import www.yishanxiang.utils.LogUtils;

public class NewHomeAttention extends NavBasePage implements HomeAttView {
    // 请求接口，获取一页热门书籍
    private int currentPage = 1;
    private static final String TAG = "NewRecommendFragment";

    private LinearLayout root;

    // 热销
    private MRecyclerView hotRecycler;
    private HotBookAdapter adapter;
    private CircleScrollPagerView scrollPagerView;
    private LinearLayout llflag;
    private final TextView hottv;
    /**
     * Null until setData runs; onError checks it to choose between a full-page error view and a
     * toast over the books already shown.
     */
    private List<BookList> bookList;
    private MallThemeVIew mallThemeVIew;
    private DefaultPageView defaultPageView;
    private HomeAttPresenter presenter;
    /**
     * Filled in two steps by a banner click: the title is set in the click listener, then getNo
     * adds the goods number before the page is opened.
     */
    private Transfer transfer;


    public NewHomeAttention(Context mContext, BaseFragment fragment) {
        super(mContext);
        this.mContext = mContext;
        this.baseFragment = fragment;
        FrameLayout contentBg = new FrameLayout(mContext);
        contentBg.setBackgroundColor(Color.WHITE);
        addView(contentBg, LayoutHelper.createLinear(MATCH_PARENT, MATCH_PARENT));
        // Scrolling is handled here rather than by the book grid, whose nested scrolling is turned
        // off further down.
        CusScrollView scrollView = new CusScrollView(mContext);
        scrollView.setVerticalFadingEdgeEnabled(false);
        contentBg.addView(scrollView, LayoutHelper.createFrame(MATCH_PARENT,
                MATCH_PARENT));
        scrollView
                .setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {

                    // A direction stored by onChange is passed to onScollerListener once and then
                    // reset to NONE, so later compute passes send nothing until a new direction is
                    // recorded.
                    @Override
                    public void onComputeScroll() {
                        if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                            if (onScollerListener != null) {
                                onScollerListener.onChange(scrollStatus);
                            }
                            scrollStatus = BaseFragment.ScrollStatus.NONE;
                        }
                    }

                    @Override
                    public void onChange(int l, int oldl, boolean playBy) {
                        // Only scrolls flagged by playBy set a direction; a growing offset (l >
                        // oldl) counts as DOWN and anything else, including an equal offset, as
                        // UP.
                        if (playBy) {
                            if ((l > oldl)) {
                                scrollStatus = BaseFragment.ScrollStatus.DOWN;
                            } else {
                                scrollStatus = BaseFragment.ScrollStatus.UP;
                            }
                        }

                    }
                });
        // 内容展示层
        root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        // Everything after this is stacked in root, so the order of the addView calls below is the
        // order on screen.
        scrollView.addView(root, LayoutHelper.createScroll(MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //轮播图
        scrollPagerView = new CircleScrollPagerView(mContext);
        scrollPagerView.setOnPagerClickListener(onPagerClickListener);
        root.addView(scrollPagerView, LayoutHelper.createLinear(MATCH_PARENT, 155, 0, 10, 0, 0));

        //flag 旗帜
        llflag = new LinearLayout(mContext);
        // The flags, heading, grid and theme view start hidden and are shown together by setData
        // once books arrive.
        llflag.setVisibility(GONE);
        root.addView(llflag, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));
        llflag.setOrientation(LinearLayout.HORIZONTAL);
        FlagView flagOne = new FlagView(mContext);
        flagOne.setInfo(R.mipmap.mall_book_one, "课程同款好书");
        llflag.addView(flagOne, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));

        FlagView flagTwo = new FlagView(mContext);
        flagTwo.setInfo(R.mipmap.mall_book_two, "正品保证");
        llflag.addView(flagTwo, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 25, 0, 0, 0));

        FlagView flagThree = new FlagView(mContext);
        flagThree.setInfo(R.mipmap.mall_book_three, "售后无忧");
        llflag.addView(flagThree, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 25, 0, 0, 0));

        //热门书籍
        hottv = new TextView(mContext);
        root.addView(hottv, LayoutHelper
                .createLinear(WRAP_CONTENT, WRAP_CONTENT, 15, 15, 15, 0));
        hottv.setText("热门书籍");
        hottv.setVisibility(GONE);
        hottv.setTypeface(AppFonts.textTypeface);
        hottv.setTextSize(15);
        hottv.setTextColor(0xff323232);

        hotRecycler = new MRecyclerView(mContext);
        hotRecycler.setVisibility(GONE);
        root.addView(hotRecycler, LayoutHelper
                .createLinear(MATCH_PARENT, WRAP_CONTENT, 15, 15, 15, 0));
        hotRecycler.setMaxHeight(true);
        hotRecycler.setNestedScrollingEnabled(false);
        hotRecycler.addItemDecoration(new GridSpacingDecoration(mContext, R.drawable.gridview_bg));
        // Two-column grid; turning off nested scrolling above lets the outer CusScrollView move
        // the whole page as one.
        hotRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new HotBookAdapter(mContext);
        adapter.setOnItemClickListener(ontheacherListener);
        hotRecycler.setAdapter(adapter);

        //mallThemeview
        mallThemeVIew = new MallThemeVIew(mContext);
        mallThemeVIew.setVisibility(GONE);
        root.addView(mallThemeVIew, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        mallThemeVIew.setOnCustomerClickListener(new MallThemeVIew.CustomerClickListener() {
            @Override
            public void customer() {
                // A logged-in user goes straight to customer service; anyone else is sent to the
                // one-key login flow instead.
                if (AccountController.getInstance().isLogin()) {
                    fragment.startPage(new CustomerserviceActivity());
                } else {
                    OneKeyLogin oneKeyLogin=new OneKeyLogin();
                    OneKeyLogin.initLogin(mContext,false);
                }
            }
        });

        defaultPageView = new DefaultPageView(mContext);
        defaultPageView.setReTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state, requests books and banners again and hides every
                // section, carousel included; setData and onBannerList bring them back when data
                // returns.
                defaultPageView.show(DefaultPageView.DefaultType.LOADING, null);
                presenter.getMallPage(currentPage);
                presenter.getBanner();
                scrollPagerView.setVisibility(GONE);
                llflag.setVisibility(GONE);
                hottv.setVisibility(GONE);
                hotRecycler.setVisibility(GONE);
                mallThemeVIew.setVisibility(GONE);
            }
        });
        contentBg.addView(defaultPageView, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER));
        // The loading overlay appears before any request is sent; presenter is created only after
        // this, so the retry listener and initData must not run before the constructor ends.
        defaultPageView.show(DefaultPageView.DefaultType.LOADING, null);

        presenter = new HomeAttPresenter(this, null);
    }

    /**
     * mContext must be a BaseActivity, otherwise the cast throws.
     */
    public void showToast(String msg) {
        ((BaseActivity) mContext).showToast(msg);
    }

    /**
     * 热门书籍点击事件
     */
    private BaseRecycleAdapter.OnItemClickListener<BookList, MallHotBookItem> ontheacherListener = new BaseRecycleAdapter.OnItemClickListener<BookList, MallHotBookItem>() {
        @Override
        public void onClick(BookList cell, int position, MallHotBookItem itemview) {
            //进入书籍详情界面
            Bundle bundle = new Bundle();
            // Builds its own local Transfer from the tapped book's title and goods number, unlike
            // the banner path, which uses the shared field.
            Transfer transfer = new Transfer();
            transfer.setGoodsTitle(cell.getTitle());
            transfer.setGoodsNo(cell.getGoodsNo());

            bundle.putSerializable("transfer", transfer);
            baseFragment.startPage(new GoodsDetailActivity(), bundle);

        }
    };

    /**
     * 滚动图片点击事件
     */
    private CircleScrollPagerView.OnPagerClickListener<Banner> onPagerClickListener = new CircleScrollPagerView.OnPagerClickListener<Banner>() {
        @Override
        public void onClick(Banner cell, int position) {
            LogUtils.d(TAG, String.valueOf(position));
            //进入详情界面
            Bundle bundle = new Bundle();
            transfer = new Transfer();
            //设置Tranfer的值：  标题  编号
            transfer.setGoodsTitle(cell.getTitle());
            // Opening the detail page depends on getNo finding a goods number; without one the tap
            // does nothing beyond the log line.
            getNo(cell, position, bundle);

        }

        @Override
        public void onPageChange(int position) {

        }
    };

    /**
     * linkParam is read as a JSON array of BannerParam, and only the first element's goods number
     * is used. A null or empty parse result opens nothing.
     */
    private void getNo(Banner banner, int position, Bundle bundle) {
        //获取PageBer参数 --- banner
        String linkParam = banner.getLinkParam();
        Type type = new TypeToken<List<BannerParam>>() {
        }.getType();
        List<BannerParam> bannerParams = getGson().fromJson(linkParam, type);
        if (bannerParams != null && !bannerParams.isEmpty()) {
            BannerParam bannerParam = bannerParams.get(0);
            transfer.setGoodsNo(bannerParam.getGoodsNo());
            bundle.putSerializable("transfer", transfer);
            baseFragment.startPage(new GoodsDetailActivity(), bundle);
        }
    }

    /**
     * A new Gson is built on each call, with Boolean handled by BooleanTypeAdapter so that 0/1
     * numbers in linkParam map to Boolean fields.
     */
    private Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        return builder.create();
    }

    class FlagView extends LinearLayout {

        private ImageView icon;
        private TextView textView;

        /**
         * An icon followed by a text label, each vertically centred with a left margin of 5.
         */
        public FlagView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            icon = new ImageView(context);
            addView(icon, LayoutHelper
                    .createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
            textView = new TextView(context);
            textView.setTextColor(0xff8d8d8d);
            textView.setTextSize(13);
            textView.setTypeface(AppFonts.textTypeface);
            addView(textView, LayoutHelper
                    .createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
        }

        public void setInfo(int resid, String content) {
            icon.setImageResource(resid);
            textView.setText(content);
        }
    }

    /**
     * Maps Boolean to and from JSON numbers: true is written as 1 and false as 0.
     */
    class BooleanTypeAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
        @Override
        public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Boolean value = null;
            // 0 reads as false and 1 as true; any other number, for example 2, yields null.
            int intValue = json.getAsInt();
            if (intValue == 0)
                value = false;
            else if (intValue == 1)
                value = true;
            return value;
        }
    }


    /** 实现方法 */


    @Override
    public void initData() {
        // Same request sequence as the retry button, but only the grid is hidden here; the other
        // sections keep their state until setData or onError updates them.
        defaultPageView.show(DefaultPageView.DefaultType.LOADING, null);
        presenter.getMallPage(currentPage);
        presenter.getBanner();
        hotRecycler.setVisibility(GONE);
    }

    @Override
    public String getTitle() {
        // Title this page reports.
        return "商城";
    }

    @Override
    public void setData(Object object) {
        //获取数据

        defaultPageView.dismiss();
        // The presenter's result is cast without checking, so it must be a List of BookList or
        // null.
        List<BookList> o = (List<BookList>) object;
        this.bookList = o;

        //数据不为空
        if (this.bookList != null && this.bookList.size() > 0) {
            adapter.setList(this.bookList);
            //需要显示的内容
            llflag.setVisibility(VISIBLE);
            hottv.setVisibility(VISIBLE);
            hotRecycler.setVisibility(VISIBLE);
            mallThemeVIew.setVisibility(VISIBLE);
        } else {
            defaultPageView.show(DefaultPageView.DefaultType.NONETDATA, "没有数据");
        }
    }

    @Override
    public void onError(int errorCode) {
        // The loading overlay is dismissed first, so it goes away even when the books already on
        // screen are kept.
        defaultPageView.dismiss();
        // Code 1 and codes of 500 and above count as network failures. While no books are held
        // (bookList null or empty) a full-page retry view appears. Otherwise a toast is shown and
        // the book sections are shown again.
        if (errorCode == 1 || errorCode >= 500) {
            if (this.bookList == null || this.bookList.size() < 1) {
                defaultPageView.show(
                        DefaultPageView.DefaultType.NETERROR,
                        "网络异常,点击重试");
            } else {
                ToastUtils.show(mContext, "网络异常,请检查网络");
                llflag.setVisibility(VISIBLE);
                hottv.setVisibility(VISIBLE);
                hotRecycler.setVisibility(VISIBLE);
                mallThemeVIew.setVisibility(VISIBLE);
            }

        } else {
            // Codes below 500 other than 1 show the empty view only when no books are held, and
            // are always passed to the fragment's handlerError.
            if (this.bookList == null || this.bookList.size() < 1) {
                defaultPageView.show(
                        DefaultPageView.DefaultType.NONETDATA,
                        "暂无数据");
            }
            baseFragment.handlerError(errorCode);
        }
    }

    @Override
    public void onBannerList(List objList) {
        //设置Banner数据
        if (objList != null && objList.size() > 0) {
            scrollPagerView.setSource(objList);
            scrollPagerView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onBannerError(int errorCode) {

    }
}
