/*
 * Builds a student study screen entirely in code and fills it with data from outside callers. The
 * constructor runs initView, which nests a CoordinatorLayout inside a pull-to-refresh layout. It
 * then adds a collapsing top section and, below it, an empty frame container identified by
 * id_mass_learn_frag_container. The top section holds a "my study" header with a progress label
 * and a "more" link, a horizontal list of study records, a rounded banner card and a "专业课"
 * heading. After construction, callers pass data through setBannerData, setViewCountData and
 * setViewData; these methods only update views the constructor already created.
 */
package com.pridavan.dyzx.view.student.study;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.study.MassLearnMineStudyFragAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.fragment.student.MassLearningFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import java.util.List;

import www.yishanxiang.R;

public class MassLearningView extends LinearLayout {
    /**
     * Created by initBannerView during construction, so it is non-null once the constructor
     * returns; setBannerData still guards against null.
     */
    public CustomBanner banner;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout topLayout;
    public CoordinatorLayout coordLlay;
    private RecyclerView myStudyRecycleView;
    /**
     * No click listener is attached here, so a caller must wire this link itself.
     */
    public TextView tvMore;
    /**
     * Starts INVISIBLE with placeholder counts; setViewCountData replaces the text but does not
     * change its visibility.
     */
    TextView tvStudyProgress;
    LinearLayout parentLayout ;

    /**
     * Builds the whole view tree synchronously, so every field is assigned before the constructor
     * returns.
     */
    public MassLearningView(Context context) {
        super(context);
        initView(context);
    }

    private void initBannerView(Context context, LinearLayout topLayout) {
        int padding = ScreenUtils2.dp2px(context,16);
        // The card spans the screen width minus the two 16dp side margins, which keeps it
        // centered. Its height keeps a 343:158 ratio using integer math; for example, a 1080px
        // screen at density 3 gives 1080 - 96 = 984 wide and 984*158/343 = 453 tall after
        // truncation.
        int bannerWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context,32);
        CardView mCardView = new CardView(context);
        ViewGroup.MarginLayoutParams cardViewLP = new ViewGroup.MarginLayoutParams(bannerWidth, bannerWidth*158/343);
        cardViewLP.rightMargin = padding;
        cardViewLP.leftMargin = padding;
        // Vertical margins come from the pixel table in TrackingCodes rather than dp2px, unlike
        // the side margins.
        cardViewLP.topMargin = TrackingCodes.dpInPixels.get(20);
        cardViewLP.bottomMargin = TrackingCodes.dpInPixels.get(20);
        mCardView.setLayoutParams(cardViewLP);
        mCardView.setRadius(TrackingCodes.dpInPixels.get(8));
        // Zero elevation leaves the rounded card flat against its background.
        mCardView.setCardElevation(0);

        topLayout.addView(mCardView);
        banner = new CustomBanner(context);
        banner.setIndicatorRes(R.drawable.shape_red_point_6_bg,
                R.drawable.shape_d9d9d9_point_6_bg);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context,5));
        // The banner fills the card, so the card's radius clips the banner images to rounded
        // corners.
        FrameLayout.LayoutParams bannerLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(bannerLP);
        mCardView.addView(banner);
    }

    private void initBottomLayout(Context context) {

        FrameLayout bottomLayout = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams bottomLP = new CoordinatorLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        // ScrollingViewBehavior places this container below the AppBarLayout and scrolls it
        // together with the app bar's scroll flags. This only works because the app bar is added
        // to the same CoordinatorLayout first.
        bottomLP.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        bottomLayout.setLayoutParams(bottomLP);
        // This fixed id is the only handle to the container, so anything that places content in it
        // must look it up by this id.
        bottomLayout.setId(R.id.id_mass_learn_frag_container);
        coordLlay.addView(bottomLayout);
    }

    private void initTitleView(Context context) {
        AppBarLayout mySublimityLayout = new AppBarLayout(getContext());
        // Replaces the app bar's default state-driven elevation so no shadow appears between the
        // header and the content below it.
        setShadowHide(mySublimityLayout);
        coordLlay.addView(mySublimityLayout);

        AppBarLayout.LayoutParams sublimityLP = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL_FLAG_SCROLL with no other flags lets the whole header scroll off the screen as
        // the content scrolls up. It only returns when scrolling goes back to the top.
        sublimityLP.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);

        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setLayoutParams(sublimityLP);
        mySublimityLayout.addView(parentLayout);

        LinearLayout bgLayout = new LinearLayout(context);
        // The colored backdrop sits behind topLayout, whose drawable rounds only its bottom edge.
        bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        parentLayout.addView(bgLayout);

        topLayout = new LinearLayout(context);
        topLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Only vertical padding is set here; the horizontal insets are applied to each child
        // instead.
        topLayout.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        topLayout.setOrientation(LinearLayout.VERTICAL);
        bgLayout.addView(topLayout);

        topLayout.setBackgroundResource(R.drawable.shape_round_ffffff_bottom_9);

        LinearLayout myStudyLayout = new LinearLayout(context);
        myStudyLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        myStudyLayout.setOrientation(LinearLayout.HORIZONTAL);
        myStudyLayout.setGravity(Gravity.CENTER_VERTICAL);
        myStudyLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.addView(myStudyLayout);

        TextView titleTextView = new TextView(context);
        titleTextView.setText("我的学习");
        titleTextView.setTextSize(20);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        myStudyLayout.addView(titleTextView);

        tvStudyProgress = new TextView(context);
        // The label is invisible rather than gone, so it still takes space in the row.
        tvStudyProgress.setVisibility(INVISIBLE);
        tvStudyProgress.setTextSize(12);

        // A weight of 1 lets the label absorb the row's spare width, which pushes tvMore to the
        // right edge.
        LinearLayoutCompat.LayoutParams studyProgressLP = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        tvStudyProgress.setLayoutParams(studyProgressLP);
        tvStudyProgress.setText("（学习中0/已学完0）");
        myStudyLayout.addView(tvStudyProgress);

        tvMore = new TextView(context);
        tvMore.setText("更多 >");
        tvMore.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        tvMore.setTextSize(14);
        myStudyLayout.addView(tvMore);

        myStudyRecycleView = new RecyclerView(context);
        LinearLayout.LayoutParams myStudyRecycleViewLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        myStudyRecycleViewLP.topMargin = TrackingCodes.dpInPixels.get(10);
        // Only a left margin is set, so the horizontal list runs to the right edge of the screen.
        myStudyRecycleViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        myStudyRecycleView.setLayoutParams(myStudyRecycleViewLP);
        myStudyRecycleView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL, false));
        topLayout.addView(myStudyRecycleView);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setBackgroundResource(R.drawable.shape_mass_learn_top_bg);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Adds the banner card first, so the "专业课" heading appears below the banner.
        initBannerView(context,linearLayout1);

        TextView textView = new TextView(context);
        textView.setText("专业课");
        textView.setTextSize(20);
        textView.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        textView.setPadding(TrackingCodes.dpInPixels.get(16), 0, 0, TrackingCodes.dpInPixels.get(5));
        linearLayout1.addView(textView);
        parentLayout.addView(linearLayout1);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutLP);
        //子view不获取焦点
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);

        coordLlay = new CoordinatorLayout(context);
        LinearLayout.LayoutParams coordLlayLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordLlay.setLayoutParams(coordLlayLP);
        refreshLayout.addView(coordLlay);

        // The title must be built before the bottom container; otherwise the container's scrolling
        // behavior has no app bar to lay out against.
        initTitleView(context);
        initBottomLayout(context);
    }

    private void setShadowHide(AppBarLayout appBarLayout) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        // Both states animate elevation to 0 with no duration. The empty state set matches any
        // state, so elevation stays at 0 whether the bar is enabled or not.
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(0));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(0));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    public void setBannerData(List<String> bannerList) {
        // Returns without doing anything if the list is null, so the banner keeps its previous
        // pages.
        if (bannerList == null || banner == null) {
            return;
        }
        banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public View createView(Context context, int index) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // Auto-scrolling pauses while the user presses or drags a page, and stays paused
                // when there is at most one page. It resumes at 3000 ms on release or cancel.
                // Returning false leaves the event unconsumed, so the banner can still handle
                // swipes.
                imageView.setOnTouchListener((view, motionEvent) -> {
                    if (bannerList == null || bannerList.size() <= 1 ||
                            motionEvent.getAction() == MotionEvent.ACTION_DOWN ||
                            motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        banner.stopTurning();
                    } else {
                        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            banner.startTurning(3000);
                        }
                    }
                    return false;
                });
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int index, String url) {
                // Each page view is the ImageView created in createView, so the cast holds. The
                // image is loaded from the page's URL.
                GlideImageUtils.getInstance().loadDrawable(context,url , (ImageView) view);
            }

        },bannerList);
        if (bannerList != null) {
            // Auto-scrolling starts only with two or more pages; a single page or an empty list
            // stops it.
            if (bannerList.size() > 1) {
                banner.startTurning(3000);
            } else {
                banner.stopTurning();
            }
        }
    }

    public void setViewCountData(LearnRecordCountBean.DataBean data) {
        if (data == null || tvStudyProgress == null) {
            return;
        }
        // Text pieces and color calls alternate, with each color call following the piece it
        // colors. Both counts get color_eb4035, and the surrounding brackets and labels get
        // color_333333.
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil
                .newBuilder(getContext(), "（学习中");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        builder.setText(data.getLearningNum());
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        builder.setText("/已学完");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        builder.setText(data.getFinishNum());
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        builder.setText("）");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        SpannableStringBuilder spannableString = builder.build();
        tvStudyProgress.setText(spannableString);
    }

    public void setViewData(List<LearnRecordBean.ListBean> results, MassLearningFragment fragment) {
        if (results == null || myStudyRecycleView == null) {
            return;
        }
        // Each call creates a new adapter and attaches it, replacing the whole list instead of
        // updating it in place.
        MassLearnMineStudyFragAdapter mineStudyFragAdapter = new MassLearnMineStudyFragAdapter();
        mineStudyFragAdapter.setNewInstance(results);
        myStudyRecycleView.setAdapter(mineStudyFragAdapter);
        mineStudyFragAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions whose entry is null are ignored.
                if (mineStudyFragAdapter.getData().get(position) == null) {
                    return;
                }
                // Clicks that come too quickly after a previous one are dropped by
                // ActivityStack.isRapidClick.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // The fragment is marked before either navigation branch runs, so the fragment
                // argument must be non-null for any click to work.
                fragment.needRefresh = true;

                // TextUtils.equals treats a null flag as not equal to "0", so records without a
                // flag open the course detail page.
                if (TextUtils.equals("0",mineStudyFragAdapter.getData().get(position).getShowFlag())) {
                    RouteNavigator.navigateSimple(getContext(), "0","/activity/courseshelves","0");
                    return;
                }
                // The course detail route receives the record's scheduleId, courseType and
                // chapterId under these exact keys.
                Bundle bundle = new Bundle();
                bundle.putString("scheduleId",mineStudyFragAdapter.getData().get(position).getScheduleId());
                bundle.putString("courseType",mineStudyFragAdapter.getData().get(position).getCourseType());
                bundle.putString("chapterId",mineStudyFragAdapter.getData().get(position).getChapterId());
                RouteNavigator.navigate(getContext(), "0", "/activity/coursedetail",bundle, "0");
            }
        });

    }
}
