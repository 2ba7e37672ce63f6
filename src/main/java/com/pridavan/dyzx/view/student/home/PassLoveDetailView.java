/*
 * Builds a detail screen entirely in code. A pull-to-refresh container holds a CoordinatorLayout
 * whose collapsible header shows a title, a time, an optional quoted subtitle, body text, a single
 * image and a nine-image grid. Under the header sit a pinned tab row, with a two-button hot/new
 * toggle at its end, and a ViewPager. A bottom bar with a divider and a CommentBottomLayout input
 * lies below the refresh area but starts hidden. Every constructor stores the context and then
 * runs initView, which builds the hierarchy in one pass and calls initBottomView and
 * tabRightMenuLay on the way. Callers fill the public view fields, show the hidden parts and
 * switch the toggle highlight through setBtnShowState.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.study.CommentBottomLayout;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import www.yishanxiang.R;

public class PassLoveDetailView extends RelativeLayout {
    /**
     * Outer pull-to-refresh container. The app bar offset listener in initView turns it on and
     * off, so a pull only starts refreshing while the header is fully open.
     */
    public SmartRefreshLayout refreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout bottomLayout;
    public ViewPager viewPager;
    /**
     * Set by each constructor before initView runs. initView and initBottomView read it for every
     * view they create and every color they look up, so it must be assigned first.
     */
    private Context context;
    public MtabLayout2 tabLayout;
    public LinearLayout topLayout;
    public CommentBottomLayout commentSubLayout;//底部评论输入框布局
    public LinearLayout linearLayout;
    public LinearLayout layout;
    public TextView titleText;
    public TextView timeText;
    /**
     * Rounded box with quote icons around subTitleText. It is built GONE and takes no space until
     * a caller shows it.
     */
    public RelativeLayout subTitleRlay;
    public TextView subTitleText;
    public TextView contentText;
    /**
     * Single image placed above nineGridView in the header column. It starts GONE and only a
     * caller can show it.
     */
    public ImageView imageView;
    public NineGridView nineGridView;
    /**
     * Padded column holding, in this order, the title, the time, the subtitle box, the content
     * text, the single image and the grid.
     */
    public LinearLayout topViewLlay;
    /**
     * Horizontal row in which commentText takes all the spare width. It starts GONE.
     */
    public LinearLayout topViewLlay2;
    public TextView commentText;
    public TextView allTv;
    public TextView mineTv;
    /**
     * newMsgTv and hotMsgTv are created in tabRightMenuLay. checkedNewMsg and checkedHotMsg swap
     * their backgrounds and text colors so that exactly one of them reads as selected.
     */
    public TextView newMsgTv;
    public TextView hotMsgTv;
    public TextView allMsgTv;

    /**
     * Each constructor assigns context before calling initView, because initView resolves colors
     * and builds views from that field. The four-argument form relies on a RelativeLayout
     * constructor that exists only from API 21.
     */
    public PassLoveDetailView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PassLoveDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PassLoveDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public PassLoveDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Fills bottomLayout with a thin divider and a padded horizontal row that holds the comment
     * input. initView calls it right after bottomLayout is created and attached, because this
     * method adds straight into that field.
     */
    private void initBottomView() {
        View view = new View(context);
        view.setId(R.id.view_study_class_line);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        bottomLayout.addView(view);

        LinearLayout llay = new LinearLayout(context);
        // The row's height and its top and bottom margins come from TrackingCodes.dpInPixels
        // indices 35, 9 and 10. Together with the divider they must fit inside the fixed
        // bottomLayout height set in initView, or the row is clipped.
        LinearLayout.LayoutParams llpram = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(35));
        llpram.setMargins(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(10));
        llay.setLayoutParams(llpram);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        llay.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        bottomLayout.addView(llay);

        // Kept in a public field so the owning screen can reach the input after construction. Its
        // hint text is set here, once.
        commentSubLayout = new CommentBottomLayout(context);
        commentSubLayout.setCommentEditHintText(context.getString(R.string.study_famous_class_feelings2));
        llay.addView(commentSubLayout);
    }

    /**
     * Builds the hierarchy from the outside in. The refresh layout and the hidden bottom bar go on
     * this RelativeLayout. Inside the refresh layout, a RelativeLayout wraps the
     * CoordinatorLayout. The CoordinatorLayout's AppBarLayout carries the scrollable header and
     * the pinned tab row, and the ViewPager follows it.
     */
    private void initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Lets this root view hold focus in touch mode, so focus can rest here instead of on a
        // child view.
        setFocusableInTouchMode(true);
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The ABOVE rule names bottomLayout's id, which is only assigned further down.
        // RelativeLayout resolves rules at layout time, so the order of adding does not matter.
        // While bottomLayout is GONE, RelativeLayout follows the gone anchor's own ABOVE rule,
        // finds none, and lets the refresh area reach the parent's bottom.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_question_detail_bottom);
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(refreshLayout);
        MClassicsHeader mClassicsHeader = new MClassicsHeader(context);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setId(R.id.ll_question_detail_bottom);
        // Fixed bar height of 54.5, converted through ScreenUtils2.dp2px. The bar stays GONE until
        // a caller makes it visible, and only then does the refresh area shrink to sit above it.
        LayoutParams llParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f));
        llParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(llParams);
        bottomLayout.setVisibility(View.GONE);
        addView(bottomLayout);
        initBottomView();

        RelativeLayout rlay = new RelativeLayout(context);
        rlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The refresh layout gets this one wrapper as its only content child. Everything that
        // scrolls lives inside it.
        refreshLayout.addView(rlay);
        coordinatorLayout = new CoordinatorLayout(context);
        RelativeLayout.LayoutParams codParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        codParam.setMargins(0, 0, 0, 0);
        coordinatorLayout.setLayoutParams(codParam);
        rlay.addView(coordinatorLayout);
        AppBarLayout appBarLayout = new AppBarLayout(context);
        appBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // AppBarLayout reports an offset of 0 when fully expanded and negative values while
        // collapsing. For example, after 120 px of scroll it reports -120, so the check below
        // turns refresh off.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // pull-to-refresh only while the app bar is fully expanded
                if (verticalOffset >= 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
                // Logs every offset under the tag devtag, so this runs on each scroll step of the
                // app bar.
                Logger2.error("devtag", verticalOffset + "******");
            }
        });
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topParams = new AppBarLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets topLayout move off screen with the content. EXIT_UNTIL_COLLAPSED stops it at
        // its minimum height, which is never set here, so it can leave entirely. tabLay is added
        // after it with no flags, so the tab row stops at the top and stays visible.
        topParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        topLayout.setLayoutParams(topParams);
        topLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        appBarLayout.addView(topLayout);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        topLayout.addView(linearLayout);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.RIGHT);
        // Values from TrackingCodes.dpInPixels are used as pixel sizes throughout this
        // class; each index always gives the same spacing wherever it appears.
        layout.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        linearLayout.addView(layout);

        topViewLlay = new LinearLayout(context);
        topViewLlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        topViewLlay.setOrientation(LinearLayout.VERTICAL);
        topViewLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        layout.addView(topViewLlay);

        titleText = new TextView(context);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextSize(18);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topViewLlay.addView(titleText);

        timeText = new TextView(context);
        timeText.setTextSize(12);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_bdbdbd));
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = TrackingCodes.dpInPixels.get(10);
        timeText.setLayoutParams(timeParams);
        // The time icon is drawn at the start edge of the text, separated from it by the index-3
        // padding.
        timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.mipmap.pass_love_detail_time), null, null, null);
        timeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        topViewLlay.addView(timeText);

        subTitleRlay = new RelativeLayout(context);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llParam.topMargin = TrackingCodes.dpInPixels.get(20);
        subTitleRlay.setLayoutParams(llParam);
        subTitleRlay.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        subTitleRlay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        topViewLlay.addView(subTitleRlay);

        subTitleRlay.setVisibility(GONE);

        // The opening quote sits at the top-start of the box and the closing quote at the
        // bottom-end, with the text centered between them. The text is added last, so it draws
        // above both icons wherever they overlap.
        ImageView upQuoteView = new ImageView(context);
        upQuoteView.setImageResource(R.mipmap.up_quote_icon);
        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These rules align to the parent and take no sibling anchor.
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        upQuoteView.setLayoutParams(ivParams);
        subTitleRlay.addView(upQuoteView);
        ImageView imageView1 = new ImageView(context);
        imageView1.setImageResource(R.mipmap.down_quote_icon);
        RelativeLayout.LayoutParams ivPara = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivPara.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        ivPara.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        imageView1.setLayoutParams(ivPara);
        subTitleRlay.addView(imageView1);

        subTitleText = new TextView(context);
        subTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_6a6a6a));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textParams.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        subTitleText.setLayoutParams(textParams);
        subTitleText.setTextSize(13);
        subTitleRlay.addView(subTitleText);

        contentText = new TextView(context);
        contentText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        contentText.setTextSize(15);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText.setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        topViewLlay.addView(contentText);

        imageView = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(imageParams);
        // CENTER_CROP fills the view's bounds and crops whatever spills over. With WRAP_CONTENT in
        // both directions, the bounds follow the image's own size unless a caller replaces the
        // params.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(View.GONE);
        topViewLlay.addView(imageView);

        nineGridView = new NineGridView(context);
        // The grid gets the full content width to lay out its cells.
        LinearLayout.LayoutParams nineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nineParams.topMargin = TrackingCodes.dpInPixels.get(6);
        nineGridView.setLayoutParams(nineParams);
        topViewLlay.addView(nineGridView);

        topViewLlay2 = new LinearLayout(context);
        topViewLlay2.setOrientation(LinearLayout.HORIZONTAL);
        topViewLlay2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topViewLlay2.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        topViewLlay2.setGravity(Gravity.CENTER_VERTICAL);
        topViewLlay2.setVisibility(View.GONE);

        layout.addView(topViewLlay2);

        commentText = new TextView(context);
        commentText.setTextSize(15);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.black));
        // Zero width with weight 1 makes commentText take all the width left in topViewLlay2 after
        // padding.
        LinearLayout.LayoutParams commentTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        commentTextParams.weight = 1;
        commentText.setLayoutParams(commentTextParams);
        topViewLlay2.addView(commentText);

        // Gray band separating the header content from the tab row. Its height is index 10 and it
        // has an index-10 top margin.
        View vLine = new View(context);
        LinearLayout.LayoutParams vLineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(10));
        vLineParams.topMargin = TrackingCodes.dpInPixels.get(10);
        vLine.setLayoutParams(vLineParams);
        vLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        layout.addView(vLine);

        RelativeLayout tabLay = new RelativeLayout(context);
        // Fixed row height of 50, converted through ScreenUtils2.dp2px. It uses AppBarLayout
        // params with no scroll flags, which is what keeps it pinned.
        tabLay.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 50.0f)));
        tabLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        tabLayout = new MtabLayout2(context);
        RelativeLayout.LayoutParams relayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        relayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        tabLayout.setLayoutParams(relayoutParams);
        // MODE_FIXED spreads the tabs over the TabLayout's own width. Because that width is
        // WRAP_CONTENT, the tabs take only the space their content needs, leaving room for the
        // toggle on the right.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6b6b6b), ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);
        tabLay.addView(tabLayout);
        //标题右侧菜单栏布局
        tabLay.addView(tabRightMenuLay());
        appBarLayout.addView(tabLay);
        coordinatorLayout.addView(appBarLayout);
        viewPager = new ViewPager(context);
        // ViewPager needs a view id before fragment-based pager adapters can attach to it, since
        // those adapters tag their fragments by container id.
        viewPager.setId(R.id.vp_study_class);
        CoordinatorLayout.LayoutParams vpParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(vpParams);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);

        tabLayout.setTabRippleColor(null);
    }

    /**
     * Maps 0 to the new-message highlight and 1 to the hot-message highlight. Any other value
     * leaves the current highlight unchanged. Both buttons exist once construction finishes, so
     * this is safe to call any time after the constructor returns.
     */
    public void setBtnShowState(int type) {
        if (type == 0) {
            checkedNewMsg();
        } else if (type == 1) {
            checkedHotMsg();
        }

    }

    //标题右侧菜单栏布局
    private LinearLayout tabRightMenuLay() {
        // Builds the pill-shaped toggle at the end of the tab row, with hot first and new second.
        // The look hotMsgTv gets here matches what checkedHotMsg sets, so hot starts selected.
        LinearLayout llay = new LinearLayout(getContext());
        // LayoutParams here resolves to RelativeLayout.LayoutParams, inherited through this class.
        // That matches tabLay, the RelativeLayout this row is added to, which is why the end and
        // centering rules take effect.
        LayoutParams relParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        relParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relParam.rightMargin = TrackingCodes.dpInPixels.get(15);
        llay.setLayoutParams(relParam);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        llay.setGravity(Gravity.CENTER);
        llay.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        llay.setBackgroundResource(R.drawable.shape_round_color_f6f6f6_30);

        hotMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams hotParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hotMsgTv.setLayoutParams(hotParams);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        hotMsgTv.setTextSize(11);
        hotMsgTv.setText(R.string.hot_msg_text);
        // White pill background and red text at creation, which is the selected state.
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_30);
        hotMsgTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4));
        llay.addView(hotMsgTv);

        newMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        newMsgTv.setLayoutParams(newParams);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_828282));
        newMsgTv.setTextSize(11);
        newMsgTv.setText(R.string.new_msg_text);
        // No background and gray text at creation, which is the unselected state.
        newMsgTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4));
        llay.addView(newMsgTv);

        return llay;
    }

    /**
     * Selects new by giving newMsgTv the white pill and red text. setBackgroundResource(0) removes
     * hotMsgTv's pill, and its text turns gray.
     */
    private void checkedNewMsg() {
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_30);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        hotMsgTv.setBackgroundResource(0);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_828282));
    }

    /**
     * Mirror of checkedNewMsg: hotMsgTv takes the pill and red text, while newMsgTv loses its
     * background and turns gray.
     */
    private void checkedHotMsg() {
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_30);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        newMsgTv.setBackgroundResource(0);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_828282));
    }
}
