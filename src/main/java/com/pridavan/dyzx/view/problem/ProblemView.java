/*
 * Builds a common-questions screen entirely in code: a gradient band and corner image sit behind a
 * column that holds a title bar, an avatar-and-greeting row, a search bar and two pull-to-refresh
 * areas. The first refresh area holds a horizontally scrolling strip and a vertical container. The
 * second, hidden at first, holds a result list and an empty-state view. Every public child is
 * created from the constructors through initView, so these fields are set once the view exists.
 * The remaining methods build unattached item views whose clicks go to the shared
 * iCommonProblemClickListener.
 */
package com.pridavan.dyzx.view.problem;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.interfaces.ICommonProblemClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class ProblemView extends FrameLayout {
    private Context mContext;

    public View viewTopBg;
    public ImageView ivTopBg;
    public BaseTopView mTitle;
    public LinearLayout nameLlay;
    public CircleImageView nameIconIv;
    public TextView titlevie;
    public LinearLayout llSearch;
    public ImageView searchImage, clearImage;
    public EditText searchEt;
    public TextView searchText;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout searchListLlay;
    public SmartRefreshLayout searchReLayout;
    public RecyclerView searcdhRView;
    public BaseNoDataView searchBaseNoDataView;
    public LinearLayout selfServerLlay;
    public LinearLayout bottomLlay;
    /**
     * Holds ScreenUtils2.dp2px(context, 1f) and is the multiplier behind every size written as
     * N*one, such as the 281*one header height.
     */
    private int one;
    /**
     * Each of the four constructors ends in initView, so the child tree is built the same way
     * whichever constructor is used.
     */
    public ProblemView(Context context) {
        super(context);
        initView(context);
    }

    public ProblemView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProblemView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ProblemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        this.mContext = context;
        // one must be set before createView runs, because createView and its helpers multiply by
        // it; if the order were swapped, one would still be 0 and every N*one size, margin and
        // padding would be zero.
        one = ScreenUtils2.dp2px(mContext,1f);
        createView();
    }

    public void createView() {
        //最外层布局
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        // The white fills the whole view, and the gradient band added next covers only its top
        // part.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        viewTopBg = new View(mContext);
        //顶部背景
        viewTopBg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 281*one));
        viewTopBg.setBackgroundResource(R.drawable.shape_gradient_f92c1b);
        addView(viewTopBg);

        //右上角图片背景
        ivTopBg = new ImageView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With gravity END the image is pinned to the end edge, 74*one from the top and 16*one in
        // from the side.
        layoutParams.setMargins(0, 74*one, 16*one, 0);
        layoutParams.gravity = Gravity.END;
        ivTopBg.setLayoutParams(layoutParams);
        ivTopBg.setImageResource(R.mipmap.problem_top_earp);
        addView(ivTopBg);

        //标题部分
        LinearLayout linearLayout = new LinearLayout(mContext);
        // The column is added after the band and the image, and a FrameLayout draws children in
        // the order they were added, so the column is drawn on top of both.
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);
        mTitle = new BaseTopView(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Unlike most sizes here, this top margin comes straight from dp2px rather than from the
        // one multiplier.
        params1.topMargin = ScreenUtils2.dp2px(mContext,35f);
        mTitle.setLayoutParams(params1);
        mTitle.bgLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.translate));
        mTitle.setId(R.id.member_title);
        mTitle.lineView.setVisibility(View.GONE);
        linearLayout.addView(mTitle);

        //头像跟欢迎语
        nameLlay = new LinearLayout(mContext);
        nameLlay.setOrientation(LinearLayout.HORIZONTAL);
        nameLlay.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(nameLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(MATCH_PARENT, WRAP_CONTENT,
               TrackingCodes.dpInPixels.get(8), 10f, 0f, 0f));
        //头像
        nameIconIv = new CircleImageView(mContext);
        nameIconIv.setScaleType(ImageView.ScaleType.FIT_XY);
        nameIconIv.setImageResource(R.mipmap.ic_welcome);
        nameLlay.addView(nameIconIv, LayoutParamsUtils.linearLayoutParams(52, 52));
        //微笑语
        titlevie = new TextView(mContext);
        LayoutParams layoutParamsTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsTitle.setMargins(8*one, 0, 0, 0);
        titlevie.setLayoutParams(layoutParamsTitle);
        titlevie.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        titlevie.setTextSize(16);
        titlevie.setGravity(Gravity.CENTER_VERTICAL);
        nameLlay.addView(titlevie);

        //搜索部分
        llSearch = new LinearLayout(mContext);
        llSearch.setOrientation(LinearLayout.HORIZONTAL);

        // The search bar's height and its 16-unit margins on all four sides come from
        // TrackingCodes.dpInPixels rather than from one.
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(38));
        searchParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        llSearch.setLayoutParams(searchParams);
        llSearch.setBackgroundResource(R.drawable.shape_round_color_fffdfc_20);
        llSearch.setGravity(Gravity.CENTER);
        llSearch.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        linearLayout.addView(llSearch);

        //搜索图标
        searchImage = new ImageView(mContext);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.search_grey_img);
        //x 图标
        clearImage = new ImageView(mContext);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // The clear icon starts GONE, so it takes no space and the text field stretches right up
        // to the search button.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        //编辑搜索
        searchEt = new EditText(mContext);
        // A zero width with weight 1 gives the field all the width left over after the icon, the
        // clear icon and the button are measured.
        LinearLayout.LayoutParams searchEtParam = new LinearLayout.LayoutParams(0
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        searchEtParam.weight = 1.0f;
        searchEtParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        searchEt.setTextSize(14);
        searchEt.setLayoutParams(searchEtParam);
        // Removing the background drops EditText's default underline drawable, so only the rounded
        // bar background from llSearch shows.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // The search action goes together with setSingleLine, since a multi-line field would show
        // an Enter key instead of the search action.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);

        //搜索确定字样
        searchText = new TextView(mContext);
        LinearLayout.LayoutParams searchTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchTextParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchText.setLayoutParams(searchTextParam);
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        searchText.setTextSize(14);
        // The order of these addView calls sets the left-to-right order: icon, field, clear icon,
        // then the search button.
        llSearch.addView(searchImage);
        llSearch.addView(searchEt);
        llSearch.addView(clearImage);
        llSearch.addView(searchText);
        //自助服务部分
        problemLay(linearLayout);
        //搜索部分
        searchListLay(linearLayout);

    }
    //自助服务部分
    private void problemLay(LinearLayout nestedScrollView) {
         // The main area nests, from outside in: refreshLayout, a vertical column, a
         // NestedScrollView, an inner column holding a hidden header, and then a side-inset block
         // holding the horizontal strip and bottomLlay.
         refreshLayout = new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(bottomLayoutParams);
        // refreshLayout is added after the search bar with a MATCH_PARENT height, so it takes the
        // column's remaining height beneath the search bar.
        nestedScrollView.addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        //整体中间层
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        refreshLayout.addView(linearLayout);
        //滚动
        NestedScrollView nestedScrollView1 = new NestedScrollView(mContext);
        // OVER_SCROLL_NEVER removes the edge glow, so pull gestures at the ends are left to the
        // surrounding refresh layout.
        nestedScrollView1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView1.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        linearLayout.addView(nestedScrollView1);

        //问题底层背景
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        nestedScrollView1.addView(linearLayout1);

        //头部标题
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        textView.setPadding(one*15,one*15,one*15,one*15);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        textView.setTextSize(16);
        // The "自助服务" header is fully styled but starts GONE, so it takes no space until something
        // makes it visible.
        textView.setVisibility(GONE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_hand_homework_left,0,0,0);
        textView.setCompoundDrawablePadding(one*10);
        textView.setText("自助服务");
        linearLayout1.addView(textView);

        //底部背景内容布局
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams linearLayoutParams1 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 16*one side margins inset the tile strip and bottomLlay together, because both are
        // children of this block.
        linearLayoutParams1.setMargins(one*16,0,one*16,0);
        layout.setLayoutParams(linearLayoutParams1);
        linearLayout1.addView(layout);

        //横向滚动
        HorizontalScrollView nestedScrollView2 = new HorizontalScrollView(mContext);
        nestedScrollView2.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView2.setVerticalScrollBarEnabled(false);
        nestedScrollView2.setHorizontalScrollBarEnabled(false);
        nestedScrollView2.setBackgroundResource(R.drawable.shape_round_color_fffdfc_12);
        nestedScrollView2.setOverScrollMode(OVER_SCROLL_NEVER);
        nestedScrollView2.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.addView(nestedScrollView2);

        //自助服务布局
        selfServerLlay = new LinearLayout(mContext);
        selfServerLlay.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams selParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        selfServerLlay.setLayoutParams(selParams);
        selfServerLlay.setPadding(one*5,one*24,one*5,one*24);
        nestedScrollView2.addView(selfServerLlay);

        // Public vertical container placed under the tile strip inside the same inset block; it
        // too starts empty.
        bottomLlay = new LinearLayout(mContext);
        bottomLlay.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams linenDear = new FrameLayout.LayoutParams(MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLlay.setLayoutParams(linenDear);
        layout.addView(bottomLlay);
    }

    //搜索部分
    private void searchListLay(LinearLayout nestedScrollView) {
        // The search area starts GONE, so only the main refresh area shows at first; LayoutParams
        // here is the FrameLayout type that ProblemView inherits.
        searchListLlay = new LinearLayout(mContext);
        searchListLlay.setOrientation(LinearLayout.VERTICAL);
        searchListLlay.setBackgroundResource(R.color.color_f5f5f5);
        searchListLlay.setVisibility(GONE);

        LayoutParams searchListLayParam = new LayoutParams(MATCH_PARENT, MATCH_PARENT);
        searchListLlay.setLayoutParams(searchListLayParam);
        // It is added after refreshLayout, so it comes below it in the column's order.
        nestedScrollView.addView(searchListLlay);



        searchReLayout = new SmartRefreshLayout(mContext);
        LayoutParams searchReLayoutParam = new LayoutParams(MATCH_PARENT, MATCH_PARENT);
        searchReLayout.setLayoutParams(searchReLayoutParam);
        searchReLayout.setRefreshHeader(new MClassicsHeader(mContext));
        searchReLayout.setRefreshFooter(new MClassicsFooter(mContext));
        searchListLlay.addView(searchReLayout);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LayoutParams relaParams = new LayoutParams(MATCH_PARENT, MATCH_PARENT);
        relativeLayout.setLayoutParams(relaParams);
        // With FOCUS_BEFORE_DESCENDANTS, the RelativeLayout is offered focus before the
        // RecyclerView and its items.
        relativeLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        searchReLayout.addView(relativeLayout);

        searcdhRView = new RecyclerView(mContext);
        ViewGroup.LayoutParams searchRLayoutParam = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        searcdhRView.setLayoutParams(searchRLayoutParam);
        // A vertical, non-reversed LinearLayoutManager, so results run top to bottom; no adapter
        // is set here.
        searcdhRView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        searcdhRView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        relativeLayout.addView(searcdhRView);

        // The empty-state view shares the RelativeLayout with the list, has no position rules, and
        // starts GONE.
        searchBaseNoDataView = new BaseNoDataView(mContext);
        searchBaseNoDataView.setVisibility(GONE);
        relativeLayout.addView(searchBaseNoDataView);
    }

    //设置标题字段的大小跟颜色
    public SpannableString buildTitleText(Context context, String name) {
        // A null or empty name gives null rather than an empty span.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            SpannableString styledText = new SpannableString(name);
            // The last seven characters get TextViewTextStyle24 and everything before them
            // TextViewTextStyle23; for a 10-character name that is 0..3 and 3..10. A name under
            // seven characters gives a negative index, setSpan throws, and the catch returns null.
            styledText.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle23), 0, name.length() - 7, 33);
            styledText.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle24), name.length() - 7, name.length(), 33);
            return styledText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ICommonProblemClickListener iCommonProblemClickListener;

    /**
     * The field is read inside each click handler when the click happens, so setting it before or
     * after items are built affects every item; while it is null, clicks do nothing.
     */
    public void setiCommonProblemClickListener(ICommonProblemClickListener iCommonProblemClickListener) {
        this.iCommonProblemClickListener = iCommonProblemClickListener;
    }

    /**
     * Builds one tile, an icon over a label, and returns it unattached; id is a drawable resource
     * used as the top icon when the bean has no icon URL.
     */
    public RelativeLayout addSelfServer(Context context, int id, CommonProblemBean.DataBean.QuestionTypeListBean questionTypeListBean){

        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int width = ScreenUtils2.dp2px(context, 42);
        // The space passed in is the screen width minus dp2px(42); the double that percentOf
        // returns with 0.25 is cut to an int by the cast, dropping any fraction.
        double v = NumberUtils.percentOf(screenWidth - width, 0.25);
        int widthItem = (int) v;

        RelativeLayout taskViewInclude = new RelativeLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthItem, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER gravity centers the label inside the fixed-width tile.
        taskViewInclude.setGravity(Gravity.CENTER);
        taskViewInclude.setLayoutParams(layoutParams);
        //子控件布局
        RelativeLayout.LayoutParams layoutParamsChildren = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //添加标题
        TextView tv = new TextView(context);
        tv.setId(R.id.tv_message_self_server_item);

        tv.setLayoutParams(layoutParamsChildren);
        tv.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tv.setTextSize(14);
        tv.setCompoundDrawablePadding(10*one);
        tv.setGravity(Gravity.CENTER);
        taskViewInclude.addView(tv);
        //添加图标
        tv.setText(questionTypeListBean.getTypeName());
        if (TextUtils.isEmpty(questionTypeListBean.getTypeIcon())){
            // Without an icon URL, the fallback drawable id goes in the top slot, so the icon sits
            // above the text.
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, id, 0, 0);
        }
        //加载图标
        GlideImageUtils.getInstance().setCompoundDrawablesFromUrl(context, questionTypeListBean.getTypeIcon(), 2, 40, 40, tv);

        taskViewInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is first passed to ViewClickInjector and then forwarded with the
                // clicked view and this tile's bean.
                ViewClickInjector.viewOnClick(this, v);
                if (iCommonProblemClickListener != null) {
                    iCommonProblemClickListener.selfSerOnClickCallBackListener(v,questionTypeListBean);
                }
            }
        });
        return taskViewInclude;
    }

    public View addLineView(){
        View lineVie = new View(mContext);
        // The height is a literal 1 pixel and is not scaled by one, so the line is one pixel on
        // every screen density.
        LinearLayout.LayoutParams layoutParamsLine=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lineVie.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e4e8ea));
        lineVie.setLayoutParams(layoutParamsLine);
        return lineVie;
    }

    public View addLineItemView(){
        View lineVie = new View(mContext);
        // A 10-unit spacer from TrackingCodes.dpInPixels with a 6*one top margin, used only to add
        // vertical space between items.
        LayoutParams layoutParamsLine = new FrameLayout.LayoutParams(MATCH_PARENT, TrackingCodes.dpInPixels.get(10));
        lineVie.setBackgroundColor(ContextCompat.getColor(mContext, R.color.translate));
        layoutParamsLine.setMargins(0,6*one,0,0);
        lineVie.setLayoutParams(layoutParamsLine);
        return lineVie;
    }

    /**
     * Builds a section header row, a bold type name and a rounded "更多" button, and returns it
     * unattached.
     */
    public LinearLayout addTitle(CommonProblemBean.DataBean.QuestionInfoListBean questionInfoListBean){
        //标题图标
        LinearLayout linearLayout =new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        linearLayout.setPadding(0,15*one,0,10*one);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        //添加标题
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams tvlayoutParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT);
        // Being the only weighted child with zero width, the title takes all the width left after
        // "更多", which pushes the button to the end; any positive weight would give the same
        // result.
        tvlayoutParams.weight = 3;
        tv.setLayoutParams(tvlayoutParams);
        tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tv.setTextSize(16);
        tv.setCompoundDrawablePadding(10*one);
        tv.setText(questionInfoListBean.getTypeName());

        TextView more =new TextView(mContext);
        // The button's height is fixed at 24*one while its width follows the text and its 14*one
        // side padding.
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(WRAP_CONTENT, 24*one);

        more.setLayoutParams(moreParams);
        more.setPadding(14*one,0,14*one,0);
        more.setGravity(Gravity.CENTER_VERTICAL);
        more.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        more.setTextSize(12);
        more.setBackgroundResource(R.drawable.shape_round_strock_color_ececec_20);
        more.setText("更多");
        linearLayout.addView(tv);
        linearLayout.addView(more);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (iCommonProblemClickListener != null) {
                    // The button forwards the whole section bean, not a single question.
                    iCommonProblemClickListener.btomSerTitleOnClickCallBackListener(v,questionInfoListBean);
                }
            }
        });
        return linearLayout;
    }

    /**
     * Builds one question row: the title on the left and a right-aligned TextView, padded 12*one
     * top and bottom.
     */
    public ViewGroup addLinear(CommonProblemBean.DataBean.QuestionInfoListBean.QuestionListBean questionListBean, int pos){
        RelativeLayout line = new RelativeLayout(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        line.setLayoutParams(layoutParams);
        line.setPadding(0,12*one,0,12*one);

        TextView title = new TextView(mContext);
        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParam.setMargins(0,0,15*one,0);

        title.setLayoutParams(titleParam);
        // pos is shown as given, with no offset; pos 3 and title "X" give "3.X".
        title.setText(pos+"."+questionListBean.getQuestionTitle());
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextSize(14);
        // A selectable TextView becomes clickable itself, so taps on the title would not reach the
        // row; that is why the title gets its own listener, which sends the same callback as the
        // row.
        title.setTextIsSelectable(true);
        title.setTextColor(mContext.getResources().getColor(R.color.black));

        TextView tvArrow = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParamsRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT holds the second TextView at the row's right edge, with 7*one between
        // any drawable and text.
        layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        tvArrow.setLayoutParams(layoutParamsRight);
        tvArrow.setTextSize(13);
        tvArrow.setTextColor(mContext.getResources().getColor(R.color.color_9a9a9a));
        tvArrow.setGravity(Gravity.CENTER_VERTICAL);
        tvArrow.setCompoundDrawablePadding(7*one);

        line.addView(title);
        line.addView(tvArrow);

        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (iCommonProblemClickListener != null) {
                    iCommonProblemClickListener.btomSerOnClickCallBackListener(v,questionListBean);
                }
            }
        });

        // Taps on the row outside the title send the same btomSerOnClickCallBackListener call with
        // this question's bean.
        line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (iCommonProblemClickListener != null) {
                    iCommonProblemClickListener.btomSerOnClickCallBackListener(v,questionListBean);
                }
            }
        });
        return line;
    }


}
