/*
 * Builds, in code, a full-screen page for editing a custom plan, laid out like
 * CustomPlanAddCoursesView: a background image, then a pull-to-refresh container holding a fixed
 * card with a title row and a one-line input, then a scrolling list, plus a bottom bar with an
 * add-stage button. Every constructor goes through init, which stores the context and runs
 * createView; createView builds the frame and calls one helper for the card and one for the list.
 * Unlike that class, this page has no empty-result panel and no counter badge. The bottom bar
 * starts hidden, the list has nested scrolling turned off, and the content column's layout params
 * are kept in a public field.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NonScrollableViewPagerRecyclerView;

import www.yishanxiang.R;

/**
 * RelativeLayout root, so the bottom bar can be pinned over the full-size refresh container.
 */
public class CustomizeInformationView extends RelativeLayout {

    /**
     * Set in init before any child is built, because every builder reads it.
     */
    private Context mContext;
    public LinearLayout ccTitleLay;
    public TextView ccTitleTv;
    public TextView customizeTv;
    public LinearLayout centreContentLay;
    /**
     * A TextView labelled 修改 (Modify) at the right end of the input row.
     */
    public TextView editImage;
    public EditText editText;
    public ImageView clearImage;
    public SmartRefreshLayout refreshLayout;
    /**
     * Vertical list with nested scrolling disabled; no adapter is set here.
     */
    public NonScrollableViewPagerRecyclerView futurePlanRv;
    /**
     * Bottom bar that starts GONE; nothing in this class shows it.
     */
    public RelativeLayout addStageRlay;
    /**
     * The same object the content column uses, so changes to its fields move the column after the
     * next layout pass. It is created with no margins.
     */
    public SmartRefreshLayout.LayoutParams parentLayParams;

    /**
     * All four constructors call super and then init; attrs and styles reach only super.
     */
    public CustomizeInformationView(Context context) {
        super(context);
        init(context);
    }

    public CustomizeInformationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomizeInformationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomizeInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Same build order as in CustomPlanAddCoursesView: background image, refresh container with
     * its column, then the bottom bar last so it draws above.
     */
    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        ScreenUtils2.getScreenHeight(mContext);

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));

        // Screen-wide image at 400/375 of that height, integer-divided; a 720 px wide screen gives
        // 720*400/375 = 768 px.
        int topBgViewWidth = screenWidth*375/375;
        int topBgViewHeight = screenWidth*400/375;
        ImageView topBg = new ImageView(mContext);
        RelativeLayout.LayoutParams topBgParams = new RelativeLayout.LayoutParams(topBgViewWidth,topBgViewHeight);
        topBg.setLayoutParams(topBgParams);
        topBg.setScaleType(ImageView.ScaleType.FIT_XY);
        topBg.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        this.addView(topBg);

        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams refreshLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        this.addView(refreshLayout);

        LinearLayout parentLay = new LinearLayout(mContext);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        // Params of the refresh container's own type; unlike the sibling class there is no bottom
        // margin, so the column reaches the bottom edge.
        parentLayParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(parentLayParams);
        refreshLayout.addView(parentLay);

        // The card is added before the scroll view, so it stays fixed while the list scrolls.
        initCentreContribItemMsgLay(parentLay);

        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nestedScrollView.setLayoutParams(layoutParams);
        parentLay.addView(nestedScrollView);

        LinearLayout lay = new LinearLayout(mContext);
        lay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because the NestedScrollView is a FrameLayout holding this single
        // column.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lay.setLayoutParams(frameLayoutParams);
        nestedScrollView.addView(lay);

        initFuturePlanLay(lay);

        addStageRlay = new RelativeLayout(mContext);
        // Hidden at creation; a GONE child takes no space, so the full height is left to the
        // refresh container.
        addStageRlay.setVisibility(View.GONE);
        RelativeLayout.LayoutParams addStageRlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addStageRlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bar has 12 of padding above and below, and the button has no vertical margins; in
        // the sibling class the button's own margins give that spacing instead.
        addStageRlay.setPadding(0,TrackingCodes.dimensionValues.get(12),0,TrackingCodes.dimensionValues.get(12));
        addStageRlay.setBackgroundResource(R.color.white);
        this.addView(addStageRlay,addStageRlayParams);

        // Labelled 添加阶段 (Add stage). It is local with no listener, so outside code reaches it only
        // through addStageRlay.
        TextView addTask = new TextView(mContext);
        addTask.setTextColor(mContext.getResources().getColor(R.color.white));
        addTask.setTextSize(15);
        addTask.setText("添加阶段");
        addTask.setPadding(0,TrackingCodes.dimensionValues.get(12),0,TrackingCodes.dimensionValues.get(12));
        addTask.setGravity(Gravity.CENTER);
        addTask.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        LinearLayout.LayoutParams addTaskParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addTaskParams.gravity = Gravity.CENTER;
        addTaskParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        addTaskParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        addStageRlay.addView(addTask,addTaskParams);
    }

    /**
     * Stores the context first, because createView and both helpers build every child from
     * mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds the white rounded card: a title row, then an input row with no leading icon, holding
     * the input, the clear icon and the Modify label.
     */
    private void initCentreContribItemMsgLay(LinearLayout footViewlay) {
        centreContentLay = new LinearLayout(mContext);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams centreContentLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centreContentLayParams.topMargin = TrackingCodes.dimensionValues.get(16);
        centreContentLayParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        centreContentLayParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        centreContentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        centreContentLay.setPadding(TrackingCodes.dimensionValues.get(14),TrackingCodes.dimensionValues.get(14),TrackingCodes.dimensionValues.get(14),TrackingCodes.dimensionValues.get(16));
        centreContentLay.setLayoutParams(centreContentLayParams);
        footViewlay.addView(centreContentLay);

        ccTitleLay = new LinearLayout(mContext);
        ccTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams ccTitleLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ccTitleLay.setLayoutParams(ccTitleLayParams);
        ccTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(ccTitleLay);

        ccTitleTv = new TextView(mContext);
        ccTitleTv.setText("王*明");
        // Width 0 with weight 1 lets the left title take the free width and pushes customizeTv to
        // the right edge.
        LinearLayout.LayoutParams ccTitleTitleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        ccTitleTitleParams.weight = 1;
        ccTitleTv.setLayoutParams(ccTitleTitleParams);
        ccTitleTv.setTextSize(16);
        ccTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        ccTitleTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        ccTitleLay.addView(ccTitleTv);

        customizeTv = new TextView(mContext);
        LinearLayout.LayoutParams customizeTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customizeTv.setLayoutParams(customizeTvParams);
        customizeTv.setText("自定义计划");
        customizeTv.setTextSize(16);
        customizeTv.setTypeface(Typeface.DEFAULT_BOLD);
        customizeTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        ccTitleLay.addView(customizeTv);

        LinearLayout search_lay = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, TrackingCodes.dimensionValues.get(10), 0, 0);
        search_lay.setLayoutParams(layoutParams);
        search_lay.setOrientation(LinearLayout.HORIZONTAL);
        search_lay.setBackgroundResource(R.drawable.shape_round_c8c8c8_8);

        centreContentLay.addView(search_lay);

        editText = new EditText(mContext);
        // Width 0 with weight 1 lets the input fill the row up to the clear icon or Modify label.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        editText.setTextSize(ScreenUtils2.px2sp(mContext, ScreenUtils2.dp2px(mContext, 12)));
        editText.setTextColor(mContext.getResources().getColor(R.color.black));
        editText.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        editText.setPadding(TrackingCodes.dimensionValues.get(10), 0,0,0);
        editText.setHint("请输入自定义计划");
        // A null background removes the default underline so the row's rounded shape shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        // Single line with a search action key on the keyboard; the hint asks the user to enter a
        // custom plan, and no editor action listener is attached here.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_lay.addView(editText);

        clearImage = new ImageView(mContext);
        LinearLayout.LayoutParams clearImaLay = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24));
        clearImaLay.rightMargin = TrackingCodes.dimensionValues.get(10);
        clearImaLay.gravity = Gravity.CENTER_VERTICAL;
        clearImage.setLayoutParams(clearImaLay);
        clearImage.setImageResource(R.mipmap.search_clear);
        // Starts GONE, so the input also spreads over its slot until outside code shows it.
        clearImage.setVisibility(View.GONE);
        clearImage.setPadding(TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4));
        search_lay.addView(clearImage);

        editImage = new TextView(mContext);
        editImage.setText("修改");
        editImage.setTextColor(getResources().getColor(R.color.color_ff4741));
        editImage.setTextSize(ScreenUtils2.px2sp(mContext, ScreenUtils2.dp2px(mContext, 14)));
        editImage.setPadding(0, TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15));
        editImage.setGravity(Gravity.CENTER_VERTICAL);
        editImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        search_lay.addView(editImage);

    }

    /**
     * Adds only the list to the scrolling column, with top and side margins but no bottom margin.
     */
    private void initFuturePlanLay(LinearLayout headerView) {
        futurePlanRv = new NonScrollableViewPagerRecyclerView(mContext);
        futurePlanRv.setPadding(0,0,0,TrackingCodes.dimensionValues.get(16));
        futurePlanRv.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams futurePlanRvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        futurePlanRvParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRvParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRvParams.topMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRv.setLayoutParams(futurePlanRvParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        futurePlanRv.setLayoutManager(layoutManager);
        futurePlanRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With nested scrolling off, the list does not share scroll gestures with the surrounding
        // NestedScrollView, which scrolls the whole column.
        futurePlanRv.setNestedScrollingEnabled(false);
        headerView.addView(futurePlanRv);
    }
}
