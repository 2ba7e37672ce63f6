/*
 * Builds, entirely in code, a full-screen page for picking courses to add to a plan. The page has
 * a background image, a pull-to-refresh container and a bottom bar with an add button and a
 * counter badge. Inside the refresh container sit a fixed card with a title row and a search box,
 * then a scrolling column with the course list and an empty-result panel. Every constructor goes
 * through init, which stores the context and then runs createView; createView builds the outer
 * frame and hands the card and the list area to two helpers. The widgets callers need are public
 * fields, and nothing in this class attaches data, adapters or listeners, so outside code must do
 * that after construction.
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

import www.yishanxiang.R;

/**
 * RelativeLayout is the root so the bottom bar can be pinned with ALIGN_PARENT_BOTTOM on top of
 * the refresh container, which fills the whole view.
 */
public class CustomPlanAddCoursesView extends RelativeLayout {

    /**
     * Assigned in init and read by every builder method to create each child view.
     */
    private Context mContext;
    public LinearLayout ccTitleLay;
    public TextView ccTitleTv;
    public TextView customizeTv;
    public LinearLayout centreContentLay;
    public LinearLayout learnPlanLay;
    /**
     * A TextView labelled 搜索 (Search) at the right end of the search row.
     */
    public TextView editImage;
    public EditText editText;
    /**
     * Starts GONE, and nothing in this class makes it visible.
     */
    public ImageView clearImage;
    public TextView learnPlanTv;
    public SmartRefreshLayout refreshLayout;
    /**
     * Gets a vertical LinearLayoutManager here but no adapter.
     */
    public RecyclerView futurePlanRv;
    /**
     * Empty-result panel under the list, created GONE.
     */
    public LinearLayout growUpGenerateLay;
    public RelativeLayout addTaskRlay;
    /**
     * Badge drawn over the add button, starting with the text "0/0".
     */
    public TextView stageMsgNmbTv;

    /**
     * All four constructors call the matching super constructor and then init, so the tree is
     * built the same way from code or from XML; attrs and styles reach only super and are not read
     * here.
     */
    public CustomPlanAddCoursesView(Context context) {
        super(context);
        init(context);
    }

    public CustomPlanAddCoursesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomPlanAddCoursesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomPlanAddCoursesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Adds children in drawing order: background image, refresh container with its content column,
     * then the bottom bar. The bar is added last so it draws above the refresh container.
     */
    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        ScreenUtils2.getScreenHeight(mContext);

        // Gives the view full-size params for when it is added without its own; an addView call
        // that passes explicit params replaces these.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));

        // The image is exactly screen-wide and 400/375 of that tall, with integer division; on a
        // 1080 px wide screen that is 1080*400/375 = 1152 px, and FIT_XY stretches the bitmap to
        // fill that box.
        int topBgViewWidth = screenWidth*375/375;
        int topBgViewHeight = screenWidth*400/375;
        ImageView topBg = new ImageView(mContext);
        RelativeLayout.LayoutParams topBgParams = new RelativeLayout.LayoutParams(topBgViewWidth,topBgViewHeight);
        topBg.setLayoutParams(topBgParams);
        topBg.setScaleType(ImageView.ScaleType.FIT_XY);
        topBg.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        this.addView(topBg);

        // Refresh and load-more callbacks are not set here; outside code reaches them through the
        // public field.
        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams refreshLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        this.addView(refreshLayout);

        // Vertical column that is the refresh container's content: the fixed search card first,
        // then a NestedScrollView that takes the height left below it.
        LinearLayout parentLay = new LinearLayout(mContext);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams parentLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Like every margin and padding in this file, the value comes from
        // TrackingCodes.dimensionValues by integer key; it lifts the column's lower edge away from
        // the bottom, where the add bar is pinned.
        parentLayParams.bottomMargin = TrackingCodes.dimensionValues.get(50);
        parentLay.setLayoutParams(parentLayParams);
        refreshLayout.addView(parentLay);

        // Runs before the scroll view is added, so the search card sits above it and stays in
        // place while the list scrolls.
        initCentreContribItemMsgLay(parentLay);

        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nestedScrollView.setLayoutParams(layoutParams);
        parentLay.addView(nestedScrollView);

        LinearLayout lay = new LinearLayout(mContext);
        lay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because NestedScrollView is a FrameLayout and holds this single
        // column.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lay.setLayoutParams(frameLayoutParams);
        nestedScrollView.addView(lay);

        initFuturePlanLay(lay);

        // Pinned to the bottom edge and drawn over the refresh container because it is added after
        // it.
        addTaskRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams addTaskRlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addTaskRlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addTaskRlay.setBackgroundResource(R.color.white);
        this.addView(addTaskRlay,addTaskRlayParams);

        // The button is a local variable with no click listener, so outside code can reach it only
        // through addTaskRlay.
        TextView addTask = new TextView(mContext);
        addTask.setTextColor(mContext.getResources().getColor(R.color.white));
        addTask.setTextSize(15);
        addTask.setText("加入计划");
        addTask.setPadding(0,TrackingCodes.dimensionValues.get(12),0,TrackingCodes.dimensionValues.get(12));
        addTask.setGravity(Gravity.CENTER);
        addTask.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        LinearLayout.LayoutParams addTaskParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        addTaskParams.gravity = Gravity.CENTER;
        addTaskParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        addTaskParams.topMargin = TrackingCodes.dimensionValues.get(12);
        addTaskParams.bottomMargin = TrackingCodes.dimensionValues.get(12);
        addTaskParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        addTaskRlay.addView(addTask,addTaskParams);


        // Added after the button so it draws on top of it; ALIGN_PARENT_RIGHT with right margin 32
        // and top margin 5 places it near the button's upper right corner.
        stageMsgNmbTv = new TextView(mContext);
        stageMsgNmbTv.setText("0/0");
        stageMsgNmbTv.setTextSize(12);
        RelativeLayout.LayoutParams stageMsgNmbParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        stageMsgNmbParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        stageMsgNmbParams.rightMargin = TrackingCodes.dimensionValues.get(32);
        stageMsgNmbParams.topMargin = TrackingCodes.dimensionValues.get(5);
        stageMsgNmbTv.setLayoutParams(stageMsgNmbParams);
        stageMsgNmbTv.setGravity(Gravity.CENTER);
        stageMsgNmbTv.setTextColor(getResources().getColor(R.color.black));
        stageMsgNmbTv.setPadding(TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(1),TrackingCodes.dimensionValues.get(4),TrackingCodes.dimensionValues.get(1));
        stageMsgNmbTv.setBackgroundResource(R.drawable.shape_round_fff500_tl_tr_br_10);
        addTaskRlay.addView(stageMsgNmbTv);
    }

    /**
     * The context must be stored before createView, because createView and both helpers build
     * every child from mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds the white rounded card: a title row, then a search row holding, left to right, an
     * icon, the input, the clear icon and the Search label.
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
        // Width 0 with weight 1 makes the left title take all free width, which pushes customizeTv
        // to the right edge of the row.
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

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dimensionValues.get(10);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams1);
        imageView.setImageResource(R.mipmap.home_stu_search);
        search_lay.addView(imageView);
        editText = new EditText(mContext);
        // Width 0 with weight 1 lets the input fill the space between the search icon and the
        // clear icon or Search label.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The size goes through dp2px and then px2sp before setTextSize, unlike the plain sp
        // values used for the titles.
        editText.setTextSize(ScreenUtils2.px2sp(mContext, ScreenUtils2.dp2px(mContext, 12)));
        editText.setTextColor(mContext.getResources().getColor(R.color.black));
        editText.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        editText.setPadding(TrackingCodes.dimensionValues.get(10), 0,0,0);
        editText.setHint("请搜索课程名称或老师姓名");
        // A null background drops the EditText's default underline so only the row's rounded grey
        // shape shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        // Shows a search action key on the keyboard; no editor action listener is attached in this
        // class.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search_lay.addView(editText);

        clearImage = new ImageView(mContext);
        LinearLayout.LayoutParams clearImaLay = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24));
        clearImaLay.rightMargin = TrackingCodes.dimensionValues.get(10);
        clearImaLay.gravity = Gravity.CENTER_VERTICAL;
        clearImage.setLayoutParams(clearImaLay);
        clearImage.setImageResource(R.mipmap.search_clear);
        // GONE takes no space, so the weighted input also spreads over this icon's slot until the
        // icon is shown.
        clearImage.setVisibility(View.GONE);
        clearImage.setPadding(TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4));
        search_lay.addView(clearImage);
        editImage = new TextView(mContext);
        editImage.setText("搜索");
        editImage.setTextColor(getResources().getColor(R.color.color_ff4741));
        editImage.setTextSize(ScreenUtils2.px2sp(mContext, ScreenUtils2.dp2px(mContext, 14)));
        editImage.setPadding(0, TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15));
        editImage.setGravity(Gravity.CENTER_VERTICAL);
        editImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        search_lay.addView(editImage);

    }

    /**
     * Adds two siblings to the scrolling column: the course list and, below it, the empty-result
     * panel. Switching between them is left to code outside this class.
     */
    private void initFuturePlanLay(LinearLayout headerView) {
        futurePlanRv = new RecyclerView(mContext);
        futurePlanRv.setPadding(0,0,0,TrackingCodes.dimensionValues.get(16));
        futurePlanRv.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams futurePlanRvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        futurePlanRvParams.topMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRvParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRvParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRvParams.bottomMargin = TrackingCodes.dimensionValues.get(16);
        futurePlanRv.setLayoutParams(futurePlanRvParams);
        // Vertical and not reversed, so items run top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false);
        futurePlanRv.setLayoutManager(layoutManager);
        futurePlanRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        headerView.addView(futurePlanRv);

        growUpGenerateLay = new LinearLayout(mContext);
        growUpGenerateLay.setOrientation(LinearLayout.VERTICAL);
        growUpGenerateLay.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams plandLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        plandLayParams.topMargin = TrackingCodes.dimensionValues.get(16);
        plandLayParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        plandLayParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        plandLayParams.bottomMargin = TrackingCodes.dimensionValues.get(16);
        growUpGenerateLay.setLayoutParams(plandLayParams);
        growUpGenerateLay.setGravity(Gravity.CENTER_HORIZONTAL);
        headerView.addView(growUpGenerateLay);
        // GONE, so the panel takes no height below the list until it is shown.
        growUpGenerateLay.setVisibility(View.GONE);
        ImageView planImageNull = new ImageView(mContext);
        LinearLayout.LayoutParams planImageNullParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 110 top margin here and the 110 bottom margin on the message set a large gap around
        // the image and text.
        planImageNullParams.topMargin = TrackingCodes.dimensionValues.get(110);
        planImageNull.setLayoutParams(planImageNullParams);
        planImageNull.setImageResource(R.mipmap.future_cus_made_gg_img);
        growUpGenerateLay.addView(planImageNull);

        TextView planTvNull = new TextView(mContext);
        LinearLayout.LayoutParams planTvNullParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        planTvNullParams.topMargin = TrackingCodes.dimensionValues.get(10);
        planTvNullParams.bottomMargin = TrackingCodes.dimensionValues.get(110);
        planTvNull.setLayoutParams(planTvNullParams);
        planTvNull.setTextSize(14);
        planTvNull.setTextColor(ContextCompat.getColor(mContext,R.color.color_696969));
        planTvNull.setText("没有搜到相关结果哦~");
        growUpGenerateLay.addView(planTvNull);
    }
}
