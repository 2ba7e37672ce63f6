/*
 * Builds the learning-records screen in code: a RelativeLayout root holds a header image, a hidden
 * empty-state block, a search bar, and a pull-to-refresh area. Inside the refresh area, a
 * NestedScrollView stacks a recent-study card (a horizontal list with a dot indicator) above a
 * section with three tab labels, a vertical list and a no-data view. The constructor builds the
 * whole tree once. initView creates bgLayout before initSearch adds to it, and coordLlay before
 * initTitleView and initTabLayout fill it. Callers later push data through setViewData and
 * setViewCountData, and reach the public fields to attach listeners and adapters.
 */
package com.pridavan.dyzx.view.student.study;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.activity.student.LearningRecordsActivity;
import com.pridavan.dyzx.adapter.student.study.MassLearnHomeStudyFragAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.LearningNoDataView;

import java.util.List;

import www.yishanxiang.R;

/**
 * A vertical LinearLayout whose only direct child is bgLayout. All content hangs off that
 * RelativeLayout, so sibling rules such as BELOW can refer to views by id.
 */
public class LearningRecordsAcView extends LinearLayout {
    public RelativeLayout bgLayout;
    public ImageView findImage;
    public LinearLayout coordLlay;
    public RelativeLayout findLayout;
    public LinearLayout topLayout;
    public LinearLayout dotsLayout;
    public RecyclerView recyclerView;
    public NestedScrollView nsv;
    public SmartRefreshLayout refreshLayout;
    public LearningNoDataView baseNoDataView;
    LinearLayout parentLayout;
    /**
     * The progress label starts INVISIBLE, inside a row that starts GONE. Text written by
     * setViewCountData stays hidden unless other code changes the visibility of the label and its
     * row.
     */
    TextView tvStudyProgress;
    /**
     * The horizontal recent-study list. setViewData gives it a new adapter on each call.
     */
    private RecyclerView myStudyRecycleView;
    public TextView tvMore;
    public LinearLayout searchLayout;
    public EditText editText;
    public TextView searchBtnTv;
    /**
     * Kept from the constructor so initDotsIndicator can create dot views without a Context
     * parameter.
     */
    private Context mContext;
    public ImageView clearImage;

    /**
     * Assigned only inside initBannerView, so it holds no banner until that method has run.
     */
    public CustomBanner banner;

    /**
     * The whole view tree is built here, synchronously. Every public field is therefore non-null
     * once construction returns, with banner as the one exception.
     */
    public LearningRecordsAcView(Context context) {
        super(context);
        initView(context);
    }
    /**
     * The order of steps matters. bgLayout must exist before initSearch adds the search bar to it,
     * and coordLlay must exist before the title and tab sections are added into it. Those two
     * sections then appear in the order they are added.
     */
    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);

        // The root RelativeLayout. Children added later draw above earlier ones, so the header
        // image added first sits behind the search bar.
        bgLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bgLayout.setLayoutParams(layoutParams);
        addView(bgLayout);

        ImageView findBgView = new ImageView(context);
        // The id lets findLayout be placed BELOW this image. Changing it without also changing the
        // rule would drop findLayout to the top of bgLayout.
        findBgView.setId(R.id.course_issue_check_rlay);
        // The background image has a fixed height of ScreenUtils2.dp2px(context, 240) and is
        // stretched with FIT_XY, so its aspect ratio is not kept.
        RelativeLayout.LayoutParams findBgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,240));
        findBgView.setImageResource(R.mipmap.ic_find_bg);
        findBgView.setLayoutParams(findBgParams);
        findBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgLayout.addView(findBgView);

        // The empty-state block sits under the header image and starts GONE. Code outside this
        // class has to make it visible.
        findLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams findLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        findLayoutParams.addRule(RelativeLayout.BELOW, R.id.course_issue_check_rlay);
        findLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findLayout.setLayoutParams(findLayoutParams);
        findLayout.setVisibility(GONE);
        bgLayout.addView(findLayout);

        ImageView messageIcon = new ImageView(context);
        // The icon, title and hint below it form a BELOW chain through the ids vp_message,
        // tv_teacher_name and vp_study. Each view needs its id set before the next view's rule can
        // find it at layout time.
        messageIcon.setId(R.id.vp_message);
        messageIcon.setImageResource(R.mipmap.ic_kong_bg);
        RelativeLayout.LayoutParams messageIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spacing values in this file come from TrackingCodes.dimensionValues, looked up by the
        // number passed to get.
        messageIconParams.topMargin = TrackingCodes.dimensionValues.get(16);
        messageIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        messageIcon.setLayoutParams(messageIconParams);
        messageIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        findLayout.addView(messageIcon);

        TextView awesomeTextView = new TextView(context);
        awesomeTextView.setId(R.id.tv_teacher_name);
        awesomeTextView.setTextColor(getResources().getColor(R.color.black));
        awesomeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
        awesomeTextView.setTypeface(Typeface.DEFAULT_BOLD);
        awesomeTextView.setGravity(Gravity.CENTER);
        awesomeTextView.setText("发现好课");
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = TrackingCodes.dimensionValues.get(16);
        textParams.addRule(RelativeLayout.BELOW, R.id.vp_message);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findLayout.addView(awesomeTextView,textParams);

        TextView vpStudyTextView = new TextView(context);
        vpStudyTextView.setId(R.id.vp_study);
        vpStudyTextView.setTextColor(getResources().getColor(R.color.color_969696));
        vpStudyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        vpStudyTextView.setGravity(Gravity.CENTER);
        vpStudyTextView.setText("您还没有学习记录哦\n猜您感兴趣这些课程，快来看看吧~");
        RelativeLayout.LayoutParams vpStudyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vpStudyParams.topMargin = TrackingCodes.dimensionValues.get(16);
        vpStudyParams.addRule(RelativeLayout.BELOW, R.id.tv_teacher_name);
        vpStudyParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findLayout.addView(vpStudyTextView,vpStudyParams);

        // A public field, so the owner can attach a click handler to the empty-state button image.
        findImage = new ImageView(context);
        findImage.setImageResource(R.mipmap.ic_butkong_bg);
        RelativeLayout.LayoutParams findImParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findImParams.topMargin = TrackingCodes.dimensionValues.get(30);
        findImParams.addRule(RelativeLayout.BELOW, R.id.vp_study);
        findImParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findImage.setLayoutParams(findImParams);
        findImage.setScaleType(ImageView.ScaleType.FIT_XY);
        findLayout.addView(findImage);

        // initSearch adds the search bar to bgLayout with the id lay_top_text. refreshLayout below
        // depends on that id.
        initSearch(context);

        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams srfParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The refresh area starts below the search bar instead of overlapping it. Without this
        // rule it would cover the bar from the top of bgLayout.
        srfParams.addRule(RelativeLayout.BELOW, R.id.lay_top_text);
        refreshLayout.setLayoutParams(srfParams);
        // Descendants of the refresh layout cannot take focus. The search EditText is a sibling of
        // refreshLayout, not a child, so it can still take focus.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        bgLayout.addView(refreshLayout);

        nsv = new NestedScrollView(context);
        // Turns off the overscroll edge effect so pulls at the edges go to the refresh header and
        // footer.
        nsv.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        LayoutParams nsvlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.addView(nsv,nsvlayoutParams);

        // The single child of the NestedScrollView, which can hold only one direct child. Both
        // sections are stacked inside this LinearLayout.
        coordLlay = new LinearLayout(context);
        coordLlay.setOrientation(VERTICAL);
        LayoutParams coordlayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordLlay.setLayoutParams(coordlayoutParams);
        nsv.addView(coordLlay);

        // Adding the title section first places the recent-study card above the tabs.
        initTitleView(context);
        initTabLayout(context);
    }

    /**
     * Builds the search row: a rounded pill holding a search icon, the EditText and a clear icon,
     * followed by a search button outside the pill.
     */
    private void initSearch(Context context) {
        searchLayout = new LinearLayout(context);
        // refreshLayout's BELOW rule in initView refers to this id.
        searchLayout.setId(R.id.lay_top_text);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Top padding comes from dimensionValues entry 4, and the bottom padding is zero, inside a
        // fixed row height of ScreenUtils2.dp2px(context, 48).
        searchLayout.setPadding(ScreenUtils2.dp2px(context,16),TrackingCodes.dimensionValues.get(4),ScreenUtils2.dp2px(context,16),0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,48));
        searchLayout.setLayoutParams(params);
        bgLayout.addView(searchLayout);
        LinearLayout child1 = new LinearLayout(context);
        child1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        child1.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 lets the pill take all the row width the search button leaves.
        child1.setLayoutParams(new LinearLayout.LayoutParams(0, TrackingCodes.dimensionValues.get(32), 1.0f));
        child1.setPadding(ScreenUtils2.dp2px(context,12),0,ScreenUtils2.dp2px(context,10),0);
        child1.setBackgroundResource(R.drawable.shape_round_white_30);
        searchLayout.addView(child1);

        ImageView child3 = new ImageView(context);
        child3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        child3.setImageResource(R.mipmap.home_stu_search);
        child1.addView(child3);

        editText = new EditText(context);
        editText.setId(R.id.home_top_text);
        // Inside the pill, the same 0-width, weight-1 pattern gives the EditText the space between
        // the search icon and the clear icon.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        editText.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(ScreenUtils2.dp2px(context,10),0,0,0);
        editText.setHint("想学什么搜搜看");
        // Removes the default EditText underline so only the pill's rounded background shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        // The keyboard action key becomes Search. The owner's editor-action listener decides what
        // happens when it is pressed.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        child1.addView(editText);

        // The clear icon starts GONE. It is a public field, so the owner can show it, for example
        // while there is text.
        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4),TrackingCodes.dimensionValues.get(4),TrackingCodes.dimensionValues.get(4));
        child1.addView(clearImage);

        // A plain TextView serving as the search button. It has no click handler here, so the
        // owner must attach one.
        searchBtnTv = new TextView(context);
        searchBtnTv.setId(R.id.home_top_text);
        searchBtnTv.setTextSize(14);
        LinearLayout.LayoutParams search = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        search.leftMargin = TrackingCodes.dimensionValues.get(8);
        searchBtnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchBtnTv.setLayoutParams(search);
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        searchBtnTv.setPadding(TrackingCodes.dimensionValues.get(10), TrackingCodes.dimensionValues.get(5), TrackingCodes.dimensionValues.get(10), TrackingCodes.dimensionValues.get(5));
        searchBtnTv.setText("搜索");
        searchLayout.addView(searchBtnTv);
    }

    /**
     * The tab labels are public so the owner can attach listeners and restyle them. The first
     * starts in the selected style, the other two in the unselected one.
     */
    public TextView TabText1,TabText2,TabText3;
    /**
     * Builds the lower white section: the row of three tab labels, then the records list, then the
     * no-data view, stacked vertically.
     */
    private void initTabLayout(Context context) {
        LinearLayout parentBggLayout = new LinearLayout(context);
        parentBggLayout.setOrientation(LinearLayout.VERTICAL);
        parentBggLayout.setBackgroundResource(R.drawable.shape_round_white_30);
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params2.setMargins(0, TrackingCodes.dimensionValues.get(16),0,0);
        parentBggLayout.setLayoutParams(params2);
        coordLlay.addView(parentBggLayout);

        LinearLayout tabTextLay = new LinearLayout(context);
        tabTextLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params3.setMargins(TrackingCodes.dimensionValues.get(16),TrackingCodes.dimensionValues.get(10),0,0);
        tabTextLay.setLayoutParams(params3);

        parentBggLayout.addView(tabTextLay);
        TabText1 = new TextView(context);
        // Every label has the same fixed height from dimensionValues entry 38. The bottom
        // indicator drawable and its padding have to fit inside that height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dimensionValues.get(38));
        TabText1.setLayoutParams(params);
        TabText1.setPadding(0, TrackingCodes.dimensionValues.get(6), TrackingCodes.dimensionValues.get(20), 0);
        TabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The selected style is color_f92c1b, a size from ScreenUtils2.identityPx(context, 18),
        // and tab_indicator drawn as the bottom compound drawable.
        TabText1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        TabText1.setTextSize(ScreenUtils2.identityPx(context,18));
        Drawable selectImage = context.getDrawable(R.mipmap.tab_indicator);
        TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, selectImage);
        TabText1.setCompoundDrawablePadding(TrackingCodes.dimensionValues.get(6));
        TabText1.setText("全部");
        tabTextLay.addView(TabText1);

        TabText2 = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dimensionValues.get(38));
        TabText2.setPadding(0, TrackingCodes.dimensionValues.get(6), TrackingCodes.dimensionValues.get(20), 0);
        TabText2.setLayoutParams(params4);
        TabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The unselected style is color_666666, a size from identityPx(context, 16), and no bottom
        // drawable. A tab switch has to change color, size and drawable together to match the
        // selected look.
        TabText2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        TabText2.setTextSize(ScreenUtils2.identityPx(context,16));
        TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText2.setCompoundDrawablePadding(TrackingCodes.dimensionValues.get(6));
        TabText2.setText("专业课");
        tabTextLay.addView(TabText2);

        TabText3 = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dimensionValues.get(38));
        TabText3.setPadding(0, TrackingCodes.dimensionValues.get(6), TrackingCodes.dimensionValues.get(20), 0);
        TabText3.setLayoutParams(params5);
        TabText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        TabText3.setTextSize(ScreenUtils2.identityPx(context,16));
        TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText3.setCompoundDrawablePadding(TrackingCodes.dimensionValues.get(6));
        TabText3.setText("研修课");
        tabTextLay.addView(TabText3);

        // The records list for the tabs. No adapter or layout manager is set here, so the owner
        // has to supply both before it shows anything.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.setPadding(0,0,0,TrackingCodes.dimensionValues.get(10));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        parentBggLayout.addView(recyclerView);
        // Starts GONE and sits after the list. The owner switches between this and the list when a
        // tab has no records.
        baseNoDataView = new LearningNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        parentBggLayout.addView(baseNoDataView);
    }

    /**
     * Builds the recent-study card: a title bar, an alternate header row that starts hidden, the
     * horizontal recent list, and the dot indicator under it.
     */
    private void initTitleView(Context context) {
        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(TrackingCodes.dimensionValues.get(16), TrackingCodes.dimensionValues.get(10),TrackingCodes.dimensionValues.get(16), 0);
        parentLayout.setLayoutParams(params);
        coordLlay.addView(parentLayout);
        // Created with no explicit layout params, so it takes the default params of parentLayout.
        LinearLayout parentBggLayout = new LinearLayout(context);
        parentLayout.addView(parentBggLayout);

        // Holds every part of the card in vertical order on a rounded white background, with
        // padding from dimensionValues entry 16 above and below.
        topLayout = new LinearLayout(context);
        topLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        topLayout.setPadding(0,TrackingCodes.dimensionValues.get(16),0,TrackingCodes.dimensionValues.get(16));
        topLayout.setOrientation(LinearLayout.VERTICAL);
        parentBggLayout.addView(topLayout);

        topLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        ConstraintLayout titleConstraintLayout = new ConstraintLayout(context);
        titleConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams titleConstraintLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleConstraintLayout.setLayoutParams(titleConstraintLayoutParams);
        topLayout.addView(titleConstraintLayout);

        // 添加第一个TextView
        TextView titleTextView = new TextView(context);
        titleTextView.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        titleParams.topMargin = TrackingCodes.dimensionValues.get(8);
        titleTextView.setLayoutParams(titleParams);
        titleTextView.setTextSize(20);
        titleTextView.setText("最近学习");
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        titleConstraintLayout.addView(titleTextView);

        // 添加ImageView
        ImageView ImageViewView = new ImageView(context);
        ConstraintLayout.LayoutParams txtLoveParams = new ConstraintLayout.LayoutParams(TrackingCodes.dimensionValues.get(20),TrackingCodes.dimensionValues.get(15));
        txtLoveParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // The icon is bottom-aligned with the title text and pushed right from the parent's left
        // edge by dimensionValues entry 90, so it appears just after the title.
        txtLoveParams.bottomToBottom = titleTextView.getId();
        txtLoveParams.leftMargin = TrackingCodes.dimensionValues.get(90);
        ImageViewView.setLayoutParams(txtLoveParams);
        ImageViewView.setImageResource(R.mipmap.home_love_icon);
        titleConstraintLayout.addView(ImageViewView);

        // 添加更多TextView
        TextView searchTextView = new TextView(context);
        // INVISIBLE rather than GONE, so this label still takes up its space while nothing is
        // drawn.
        searchTextView.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams searchParams = new ConstraintLayout.LayoutParams(TrackingCodes.dimensionValues.get(52), TrackingCodes.dimensionValues.get(24));
        searchParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        searchParams.bottomToBottom = titleTextView.getId();
        searchParams.rightMargin = TrackingCodes.dimensionValues.get(16);
        searchTextView.setLayoutParams(searchParams);
        searchTextView.setGravity(Gravity.CENTER);
        searchTextView.setTextSize(14);
        searchTextView.setText("更多 >");
        searchTextView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        titleConstraintLayout.addView(searchTextView);

        // 添加第二个LinearLayout
        LinearLayout secondLinearLayout = new LinearLayout(context);
        // An alternate header row holding the title, the progress text and tvMore. It starts GONE,
        // so the ConstraintLayout title bar is the header that shows.
        secondLinearLayout.setVisibility(GONE);
        secondLinearLayout.setPadding(TrackingCodes.dimensionValues.get(16),0,TrackingCodes.dimensionValues.get(16),0);
        secondLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        secondLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        secondLinearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.addView(secondLinearLayout);

        // 添加第一个TextView
        TextView firstTextView = new TextView(context);
        firstTextView.setText("最近学习");
        firstTextView.setTextSize(20);
        firstTextView.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        secondLinearLayout.addView(firstTextView);

        tvStudyProgress = new TextView(context);
        tvStudyProgress.setVisibility(INVISIBLE);
        tvStudyProgress.setTextSize(12);
        // Weight 1 lets the progress text fill the row and pushes tvMore to the right end.
        LinearLayoutCompat.LayoutParams params2 = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        tvStudyProgress.setLayoutParams(params2);
        tvStudyProgress.setText("（学习中0/已学完0）");
        secondLinearLayout.addView(tvStudyProgress);

        tvMore = new TextView(context);
        tvMore.setText("更多 >");
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvMore.setTextSize(14);
        secondLinearLayout.addView(tvMore);

        myStudyRecycleView = new RecyclerView(context);
        LinearLayoutCompat.LayoutParams myStudyRecycleViewLayoutParams = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        myStudyRecycleViewLayoutParams.topMargin = TrackingCodes.dimensionValues.get(10);
        myStudyRecycleViewLayoutParams.leftMargin = TrackingCodes.dimensionValues.get(16);
        myStudyRecycleView.setLayoutParams(myStudyRecycleViewLayoutParams);

        // A horizontal, non-reversed layout. The first visible position read in setViewData's
        // scroll listener counts from the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        myStudyRecycleView.setLayoutManager(layoutManager);
        topLayout.addView(myStudyRecycleView);

        // Initialize the dots LinearLayout
        dotsLayout = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams dotsLayoutParams = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        dotsLayoutParams.topMargin = TrackingCodes.dimensionValues.get(5);
        dotsLayout.setLayoutParams(dotsLayoutParams);
        dotsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.addView(dotsLayout);
    }

    // 在卡片中创建轮播图
    private void initBannerView(Context context, LinearLayout layout) {
        int margin = ScreenUtils2.dp2px(context, 16);
        int cardWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 32);
        CardView cardView = new CardView(context);
        // The height keeps a 343:158 ratio to the width. Multiplying before dividing avoids losing
        // precision: a width of 1000 px gives 158000 / 343 = 460 px with integer division.
        ViewGroup.MarginLayoutParams cardParams = new ViewGroup.MarginLayoutParams(cardWidth, cardWidth * 158 / 343);
        cardParams.rightMargin = margin;
        cardParams.leftMargin = margin;
        cardParams.topMargin = TrackingCodes.dimensionValues.get(20);
        cardParams.bottomMargin = TrackingCodes.dimensionValues.get(20);
        cardView.setLayoutParams(cardParams);
        cardView.setRadius(TrackingCodes.dimensionValues.get(8));
        // Zero elevation keeps the card flat with no shadow, leaving only the rounded corners.
        cardView.setCardElevation(0);
        layout.addView(cardView);
        // The banner fills the card through FrameLayout params, because CardView lays out its
        // children as a FrameLayout.
        banner = new CustomBanner<>(context);
        // Sets the two indicator drawables the banner uses for its indicator, with the spacing
        // between them set by setIndicatorInterval below.
        banner.setIndicatorRes(R.drawable.shape_red_point_6_bg, R.drawable.shape_d9d9d9_point_6_bg);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context, 5));
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(bannerParams);
        cardView.addView(banner);
    }

    /**
     * Writes the progress label from the two counts in the bean. It does nothing when the bean is
     * null or the label has not been built, leaving the placeholder text in place.
     */
    public void setViewCountData(LearnRecordCountBean.DataBean list) {
        if (list == null || tvStudyProgress == null) {
            return;
        }
        // The text is built in five pieces: the opening label, the learning count, the separator,
        // the finished count and the closing bracket. Each piece is followed by its own
        // setForegroundColor call.
        SpannableStringBuilder build;
        // 在setText()之前调用
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(getContext(), "（学习中");
        // 设置前景色
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        // 追加文本并设置颜色
        builder.setText(list.getLearningNum());
        // color_eb4035 is applied after each of the two counts, and color_333333 after the label
        // pieces, so the numbers are colored apart from the words.
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        builder.setText("/已学完");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        builder.setText(list.getFinishNum());
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        builder.setText("）");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        // The finished SpannableStringBuilder replaces the whole label text in one setText call.
        build = builder.build();
        tvStudyProgress.setText(build);
    }

    public void setBannerData(List<String> bannerData) {
    }

    /**
     * Fills the horizontal recent list and rebuilds its dots. Each click opens either the course
     * shelf or the course detail, and sets the activity's needsReload flag. A null list leaves the
     * current list and dots untouched.
     */
    public void setViewData(List<LearnRecordBean.ListBean> list, LearningRecordsActivity mlAc) {
        if (list == null || myStudyRecycleView == null) {
            return;
        }
        // Clearing first keeps the dots from a previous call from adding up. Without it, a second
        // call with 3 items would leave 2 old dots plus 2 new ones.
        dotsLayout.removeAllViews();
        // A new adapter is created on each call, and setNewInstance gives it this list as its
        // data.
        MassLearnHomeStudyFragAdapter mineStudyFragAdapter = new MassLearnHomeStudyFragAdapter();
        mineStudyFragAdapter.setNewInstance(list);
        myStudyRecycleView.setAdapter(mineStudyFragAdapter);
        // On every scroll, the dot whose index equals the first visible item position is
        // highlighted and all others are cleared.
        myStudyRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This returns RecyclerView.NO_POSITION (-1) when nothing is visible. selectDot
                // then matches no index and leaves every dot unselected.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // 根据当前滑动的位置切换点的选中状态
                selectDot(firstVisibleItemPosition);
            }
        });
        // The dot count is derived from list.size(). initDotsIndicator then adjusts that count.
        initDotsIndicator(list.size());

        // The click handler captures both this adapter and the activity, so every navigation reads
        // the list passed in on this call.
        mineStudyFragAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null entry at the clicked position is ignored before any state changes.
                if (mineStudyFragAdapter.getData().get(position) == null) {
                    return;
                }
                // Clicks that ActivityStack.isRapidClick() reports as rapid are dropped before
                // needsReload is set.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The flag is set before the branch, so it is set for both the shelf route and the
                // detail route.
                mlAc.needsReload = true;
                // TextUtils.equals handles a null showFlag by returning false. A null flag
                // therefore goes to the course-detail route, and only "0" goes to the course
                // shelf.
                if (TextUtils.equals("0", mineStudyFragAdapter.getData().get(position).getShowFlag())) {
                    RouteNavigator.navigateSimple(LearningRecordsAcView.this.getContext(), "0", "/activity/courseshelves",  "0");
                    return;
                }
                // The detail route gets scheduleId, courseType and chapterId from the clicked
                // item. Each value is passed as the bean returns it, including null.
                Bundle bundle = new Bundle();
                bundle.putString("scheduleId", mineStudyFragAdapter.getData().get(position).getScheduleId());
                bundle.putString("courseType", mineStudyFragAdapter.getData().get(position).getCourseType());
                bundle.putString("chapterId", mineStudyFragAdapter.getData().get(position).getChapterId());

                // Both routes go through RouteNavigator with the literal "0" arguments shown. The
                // bundle is passed only on this detail path.
                RouteNavigator.navigate(LearningRecordsAcView.this.getContext(), "0", "/activity/coursedetail", bundle, "0");
            }
        });
    }

    // 创建点的视图
    private void initDotsIndicator(int numberOfDots) {
        // 创建每个点的视图并添加到 dotsLayout
        numberOfDots = numberOfDots>1 ? numberOfDots - 1 : numberOfDots;
        // The count is reduced by one when it is above one. For example, 5 items give 4 dots, 1
        // item gives 1 dot, and 0 items give no dots.
        for (int i = 0; i < numberOfDots; i++) {
            // Each dot is an ImageView created with the stored mContext, and starts in the
            // unselected image.
            ImageView dot = new ImageView(mContext);
            dot.setImageResource(R.mipmap.home_grade_circle_unsel);
            dotsLayout.addView(dot);
        }
        // 将第一个点设置为选中状态
        selectDot(0);
    }
    // 根据当前滑动的位置切换点的选中状态
    private void selectDot(int position) {
        // Every dot is repainted on each call, so exactly one dot is selected when the position is
        // within range. A position at or past the dot count, for example position 4 with 4 dots,
        // leaves all dots unselected.
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) dotsLayout.getChildAt(i);
            // This compares the child index directly with the adapter position. The dots are
            // assumed to map one-to-one from position 0.
            if (i == position) {
                dot.setImageResource(R.mipmap.home_grade_circle_sel);
            } else {
                dot.setImageResource(R.mipmap.home_grade_circle_unsel);
            }
        }
    }

    /**
     * Replaces the AppBarLayout's state animator with one that holds elevation at 0.
     */
    private void setShadowHide(AppBarLayout appBarLayout) {
        StateListAnimator stateListAnimator = new StateListAnimator();

        // The enabled state animates elevation to 0 with a duration of 0, which is an immediate
        // jump.
        stateListAnimator.addState(new int[]{android.R.attr.enabled},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(0));
        // The empty state set matches any state, so elevation is also 0 when the bar is not
        // enabled.
        stateListAnimator.addState(new int[]{},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(0));
        // Setting this animator replaces the AppBarLayout's own elevation animator entirely.
        appBarLayout.setStateListAnimator(stateListAnimator);
    }

}
