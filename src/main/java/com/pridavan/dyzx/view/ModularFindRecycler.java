/*
 * Builds the whole discovery page in code. Every constructor stores the context and runs init(),
 * which stacks three things on the root: a full-size background image, a pull-to-refresh container
 * holding a NestedScrollView, and a floating publish button. All scrolling sections go into the
 * single vertical LinearLayout `layout` inside the scroll view, and their on-screen order is the
 * order they are added: header and shortcut card, the hidden 0-18 banner, user info, live and
 * module containers, a horizontal list, then the circle section. The helpers must run in the order
 * init() calls them, because later helpers add children to containers that earlier ones create.
 * Views are exposed through public fields so other code can fill and toggle them, and the only
 * content this class manages itself is the tag list that setTags() replaces and buildTagRow()
 * redraws.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.home.HomeTopRelAdapter;
import com.pridavan.dyzx.adapter.student.home.HomeTopRelAdapter2;
import com.pridavan.dyzx.adapter.student.home.KingKongMultiRowManager;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.home.HomeLiveView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 发现页视图类
 * 负责构建发现页面的UI组件
 * 该类继承自RelativeLayout，采用相对布局来组织子视图
 */
public class ModularFindRecycler extends RelativeLayout {
    private Context context;   // 上下文对象，用于获取资源和创建视图
    public RecyclerView hotRecyclerView; //热门列表
    public RelativeLayout layout0_18; //0-18周岁方案
    public RelativeLayout aiDoctorLayout; //ai医生布局
    /**
     * The two tabs built by initTabLayout(). Their selected look comes only from the styling set
     * there (text color, size and a bottom indicator), so switching tabs means restyling both
     * views.
     */
    public TextView TabText1,TabText2;
    public TextView tvExperience; //立即体验 课程的状态
    public HomeTopRelAdapter homeTopRelAdapter; //金刚区适配器
    /**
     * Created in initLayout() with newHomeTopRel as its container; this class makes no further
     * calls on it.
     */
    public KingKongMultiRowManager kingKongMultiRowManager;
    public HomeTopRelAdapter2 homeTopRelAdapter2;
    /**
     * hotTabLay holds the 最热/最新 tab pair and commontInputContentLay the hint-and-publish box of
     * the discussion card. Both get resource ids, so they can also be looked up by id.
     */
    public LinearLayout newHomeTopRel,bookLayout,hotTabLay,commontInputContentLay;
    public ConstraintLayout contentLayout;
    /**
     * artimgView and checkTv are ImageViews despite their names: the title artwork and the button
     * artwork in the header's right-hand column.
     */
    public ImageView findBgImage,artimgView,checkTv;
    public HomeLiveView homeLiveView;//直播视图
    /**
     * layout is the only direct child of nsv, and every scrolling section is appended to it.
     * loadLayout is reassigned to a new instance each time loadLayout() runs.
     */
    public LinearLayout layout,liveContainer,loadLayout,
            tabLayout, moduleContainer;
    public LinearLayout userInfoWrapperLayout; //用户信息容器
    public LinearLayout userInfoContainer; //用户信息容器
    /**
     * Set in initCircleLayout() to the white column holding recyclerView and baseNoDataView. The
     * local variable of the same name in initLayout() shadows it and never touches this field.
     */
    private LinearLayout linearLayout;
    /**
     * linearLayout1 is the column from initExpert() that holds the refresh tip (linearLayout2),
     * the discussion card and the tab row, in that order. sendPinned is the floating publish
     * button added straight to the root.
     */
    public LinearLayout linearLayout1,linearLayout2,sendPinned; //发布图标
    public NestedScrollView nsv ;//滚动View
    public RecyclerView recyclerView,recyclerView1;
    public SmartRefreshLayout refreshLayout;
    public TextView circleMoreTv,commentTitleTv,followTv,hotTabIv,newTabIv,textView1;
    public BaseNoDataView baseNoDataView,hotbaseNoDataView;
    public RecyclerView hotrecyclerView;
    /**
     * Created only by initAiDoctorLayout(); buildTagRow() returns early while it is still null.
     */
    private LinearLayout tagLayout;
    /**
     * Field initializers run after super() returns and before the constructor body, so this list
     * exists when init() runs. It is seeded with two defaults during construction, and setTags()
     * only ever replaces it with a non-empty list, so the row always has at least one chip.
     */
    private List<String> mTags = new ArrayList<>();

    /**
     * Each of the four constructors stores context before calling init(), because init() and its
     * helpers create every view from that field. The attrs and style arguments are only passed to
     * the superclass and are not read here.
     */
    public ModularFindRecycler(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ModularFindRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ModularFindRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ModularFindRecycler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }


    /**
     * 初始化发现页面的主要布局和组件
     * 包括背景设置、刷新控件、滚动容器等
     */
    private void init() {
        // 创建并设置发现页背景图片视图
        findBgImage = new ImageView(context);
        // This is the first child of the root, so it draws beneath the refresh layout and the
        // floating button, which are added later.
        findBgImage.setImageResource(R.drawable.bg_find_gradient_top_white);
        findBgImage.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        findBgImage.setScaleType(ImageView.ScaleType.FIT_XY); // 设置图片缩放类型为填充XY轴
        addView(findBgImage); // 将背景图片添加到布局中

        // 创建智能下拉刷新布局
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The BELOW rule places the refresh area under whichever sibling in this RelativeLayout
        // carries R.id.home_ll_search.
        refreshLayoutParams.addRule(RelativeLayout.BELOW, R.id.home_ll_search); // 设置在搜索栏下方
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER); // 设置不允许越界滚动
        refreshLayout.setDescendantFocusability(0x00020000); // 设置子View获得焦点方式
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent)); // 设置透明背景
        addView(refreshLayout); // 将刷新布局添加到主布局中

        // 设置刷新头部布局
        refreshLayout.setRefreshHeader(new MClassicsHeader(context)); // 设置自定义刷新头部

        // 创建刷新内容布局
        RelativeLayout rlHead = new RelativeLayout(context); // 使用相对布局作为内容容器
        rlHead.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        rlHead.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent)); // 透明背景
        refreshLayout.addView(rlHead); // 将内容布局添加到刷新布局中

        // 创建嵌套滚动布局
        nsv = new NestedScrollView(context);
        nsv.setOverScrollMode(OVER_SCROLL_NEVER); // 不允许越界滚动
        nsv.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent)); // 透明背景
        RelativeLayout.LayoutParams nsvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.addView(nsv, nsvParams); // 将嵌套滚动布局添加到刷新布局中

        // 创建内部内容布局
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        layout.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent)); // 透明背景
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // A NestedScrollView accepts only one direct child, and a second addView throws
        // IllegalStateException. That is why every section below goes into this LinearLayout
        // rather than into nsv.
        nsv.addView(layout); // 将内部内容布局添加到嵌套布局中

        // 调用初始化布局方法
        initLayout();

        // 0-18周岁方案部分
        layout0_18 = new RelativeLayout(context); // 使用相对布局
        // This block comes after the header, shortcut grid and assistant card from initLayout().
        // Its height and margins come from TrackingCodes.dpInPixels lookups.
        RelativeLayout.LayoutParams layoutParams0_18 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(75));
        layoutParams0_18.setMargins(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), 0); // 设置边距
        layout0_18.setLayoutParams(layoutParams0_18);
        layout.addView(layout0_18); // 添加到主内容布局中
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.imageView);
        imageView.setAdjustViewBounds(true);
        // The image spans the banner's width and CENTER_CROP fills the banner's fixed height,
        // cropping whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.ic_0_18_costomization);
        layout0_18.addView(imageView);
        // 创建0-18周岁方案标题文本
        TextView textView = new TextView(context);
        textView.setText("0-18岁全年龄段孩子的成长方案");
        textView.setTextSize(18); // 设置字体大小
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_e92a00)); // 设置文字颜色
        textView.setGravity(Gravity.CENTER); // 设置居中
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The title is added after the image, so it draws over it, horizontally centred 10 below
        // the banner's top.
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        textView.setLayoutParams(layoutParams2);
        layout0_18.addView(textView); // 添加到0-18布局中

        //立即体验 课程的状态
        tvExperience = new TextView(context);
        tvExperience.setId(R.id.learn_state);
        RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM with CENTER_HORIZONTAL pins the button to the bottom centre of the
        // fixed-height banner, on top of the image.
        tvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(0);
        tvExperience.setLayoutParams(tvLayoutParams);
        tvExperience.setTextSize(16);
        tvExperience.setTypeface(Typeface.DEFAULT_BOLD);
        tvExperience.setPadding(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(6));
        tvExperience.setText("马上体验");
        tvExperience.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        tvExperience.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        tvExperience.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        layout0_18.addView(tvExperience);
        // The whole banner starts GONE and takes no space in the column until other code makes it
        // visible.
        layout0_18.setVisibility(GONE);

        // 用户信息容器
        userInfoWrapperLayout = new LinearLayout(context);
        userInfoWrapperLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams userInfoWrapperLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        userInfoWrapperLayout.setLayoutParams(userInfoWrapperLp);
        userInfoWrapperLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        layout.addView(userInfoWrapperLayout);

        userInfoContainer= new LinearLayout(context);
        userInfoContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams userInfoContainerLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        userInfoContainerLp.topMargin = TrackingCodes.dpInPixels.get(16);
        userInfoContainer.setLayoutParams(userInfoContainerLp);
        // With its only child GONE and no padding of its own, the white wrapper measures to zero
        // height. The child's 16 top margin only counts once the child is shown.
        userInfoContainer.setVisibility(GONE);
        userInfoWrapperLayout.addView(userInfoContainer);

        // 直播列表容器
        liveContainer = new LinearLayout(context);
        liveContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams liveLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        liveContainer.setLayoutParams(liveLp);
        liveContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        liveContainer.setGravity(Gravity.CENTER);
        // The padding is 16 on the left but only 1 on the right, so the live view starts inset and
        // runs almost to the right edge.
        liveContainer.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(1), 0);
        layout.addView(liveContainer);
        
        // 直播视图
        homeLiveView = new HomeLiveView(context);
        liveContainer.addView(homeLiveView);

        // 模块容器
        moduleContainer = new LinearLayout(context);
        moduleContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams moduleLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        moduleContainer.setLayoutParams(moduleLp);
        // This class adds no children to moduleContainer. Its 12 bottom padding separates anything
        // placed in it from the next section.
        moduleContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.color_fefefe));
        moduleContainer.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(12));
        layout.addView(moduleContainer);

        // 创建第一个推荐内容RecyclerView
        recyclerView1 = new RecyclerView(context);
        recyclerView1.setBackgroundColor(ContextCompat.getColor(context,R.color.white)); // 白色背景
        ConstraintLayout.LayoutParams recyclerView1Params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        recyclerView1.setId(R.id.tv_home_whole);
        recyclerView1.setLayoutParams(recyclerView1Params);
        // With a horizontal manager and WRAP_CONTENT height, the row scrolls sideways and is as
        // tall as its items.
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)); // 设置水平线性布局
        recyclerView1.setOverScrollMode(OVER_SCROLL_NEVER); // 不允许越界滚动
        // This list is added after moduleContainer. The initCircleLayout() call that follows must
        // come after it, because that call appends contentLayout and linearLayout to layout, and
        // the add order is the display order.
        layout.addView(recyclerView1); // 将recyclerView1添加到主布局中

        // 初始化圈子相关布局
        initCircleLayout();

        // sendPinned is added to the root after refreshLayout, and later RelativeLayout children
        // draw on top. So the button floats over the scrolling content, bottom-right and 50 above
        // the bottom edge, and it starts GONE.
        sendPinned = new LinearLayout(context);
        sendPinned.setVisibility(GONE);
        RelativeLayout.LayoutParams tvLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvLayoutParams2.bottomMargin = TrackingCodes.dpInPixels.get(50);
        sendPinned.setLayoutParams(tvLayoutParams2);
        sendPinned.setOrientation(LinearLayout.VERTICAL);
        addView(sendPinned);
        ImageView sendPinnedImg = new ImageView(context);
        sendPinnedImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sendPinnedImg.setImageResource(R.mipmap.pinned_send_icon);
        sendPinned.addView(sendPinnedImg);
    }

    // 初始化艺博士布局
    private void initAiDoctorLayout(LinearLayout linearLayout) {
         // The screen width reported by ScreenUtils2 drives the card height computed below.
         int windowsWidth = ScreenUtils2.getScreenWidth(context);
        int magin=TrackingCodes.dpInPixels.get(16);
        int imagMarginHeight=TrackingCodes.dpInPixels.get(12);
        int imagMarginBot=TrackingCodes.dpInPixels.get(10);
        // The 26 matches the 16 left plus 10 right margins set on the card, so the card's actual
        // width is scaled by 315/1063 to keep the background's aspect ratio. Multiplying before
        // the integer division keeps precision. Example: width 1080 with a lookup of 78 for 26
        // gives (1080-78)*315/1063 = 315630/1063, which truncates to 296, whereas dividing first
        // would give 0.
        int height = (windowsWidth-TrackingCodes.dpInPixels.get(26))*315/1063; //按背景图宽高比计算高度
        aiDoctorLayout = new RelativeLayout(context);
        aiDoctorLayout.setBackgroundResource(R.drawable.ic_syybs_bg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        // The margins are left 16, top 12, right 10 and bottom 0; the variable named imagMarginBot
        // supplies the right margin.
        layoutParams.setMargins(magin,imagMarginHeight,imagMarginBot,0);
        aiDoctorLayout.setLayoutParams(layoutParams);
        linearLayout.addView(aiDoctorLayout);

        LinearLayout leftLayout=new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rlLayoutparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text column is vertically centred inside the fixed-height card, inset 16 on the left
        // and 10 on the right.
        rlLayoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        rlLayoutparams.leftMargin=TrackingCodes.dpInPixels.get(16);
        rlLayoutparams.rightMargin=TrackingCodes.dpInPixels.get(10);
        leftLayout.setLayoutParams(rlLayoutparams);
        aiDoctorLayout.addView(leftLayout);
        TextView textView=new TextView(context);
        textView.setText("您好，我是艺博士");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_c84600));
        // Turning off font padding keeps the heading's top tight, so the heading, subtitle and tag
        // row fit compactly within the fixed card height.
        textView.setIncludeFontPadding(false);
        leftLayout.addView(textView);
        TextView textView2=new TextView(context);
        textView2.setText("您的专属家庭成长顾问");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView2.setTextColor(ContextCompat.getColor(context,R.color.color_834130));
        LinearLayout.LayoutParams layoutParams2 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin=TrackingCodes.dpInPixels.get(4);
        textView2.setLayoutParams(layoutParams2);
        leftLayout.addView(textView2);

        tagLayout =new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams3 =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin=TrackingCodes.dpInPixels.get(8);
        tagLayout.setLayoutParams(layoutParams3);
        leftLayout.addView(tagLayout);

        // During construction mTags is still empty here, so the two default questions are shown
        // until setTags() supplies others.
        if (mTags.isEmpty()) {
            mTags.add("孩子辍学");
            mTags.add("亲子沟通");
        }
        buildTagRow();
    }

    /**
     * Rebuilds the whole tag row from mTags. removeAllViews() runs first so repeated calls never
     * stack old chips, then the prompt text is added, then one chip per tag. Example: with two
     * tags the row ends up with three children: the prompt, chip 0 with a right margin of 4, and
     * chip 1 with none.
     */
    private void buildTagRow() {
        if (tagLayout == null) return;
        tagLayout.removeAllViews();

        TextView tipView = new TextView(context);
        tipView.setText("您可以问：");
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipView.setTextColor(ContextCompat.getColor(context, R.color.color_834130));
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams tipParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        tipView.setLayoutParams(tipParams);
        tagLayout.addView(tipView);

        for (int i = 0; i < mTags.size(); i++) {
            TextView tv = new TextView(context);
            tv.setText(mTags.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_a04e00));
            tv.setBackgroundResource(R.drawable.shape_ai_doctor_tag);
            tv.setPadding(
                    TrackingCodes.dpInPixels.get(6),
                    TrackingCodes.dpInPixels.get(3),
                    TrackingCodes.dpInPixels.get(6),
                    TrackingCodes.dpInPixels.get(3));
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only chips before the last get the 4 right margin, so spacing falls between chips
            // and nothing trails the final one.
            if (i < mTags.size() - 1) {
                lp.rightMargin = TrackingCodes.dpInPixels.get(4);
            }
            tv.setLayoutParams(lp);
            tv.setSingleLine(true);
            // Each chip stays on one line, and its end is cut with an ellipsis if the row cannot
            // give it its full width.
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tagLayout.addView(tv);
        }
    }

    /**
     * Null or empty input is ignored and leaves the current chips in place. Otherwise the list is
     * replaced wholesale, keeping order and duplicates, and the row is redrawn at once. tagLayout
     * already exists after construction, so the redraw is never skipped.
     */
    public void setTags(List<String> tags) {
        if (tags == null || tags.isEmpty()) return;
        mTags.clear();
        mTags.addAll(tags);
        buildTagRow();
    }

    //讨论区：标题、输入框、最热/最新标签和列表
    private void commentTopHotLay(LinearLayout linearLayout) {
        final int magin=TrackingCodes.dpInPixels.get(16);
        final int topPending2=TrackingCodes.dpInPixels.get(10);
        // This white rounded card has 16 side margins and 10 padding. Its children stack in the
        // order they are added: title, input box, tab row, hot list.
        LinearLayout topHotLay = new LinearLayout(context);
        topHotLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = magin;
        layoutParams.rightMargin = magin;
        topHotLay.setLayoutParams(layoutParams);
        topHotLay.setPadding(topPending2, topPending2, topPending2, topPending2);
        topHotLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        linearLayout.addView(topHotLay);

        commentTitleTv = new TextView(context);
        // Resource ids on the title, input box, hint and publish button let these views be looked
        // up by id from outside this class.
        commentTitleTv.setId(R.id.home_live_tv);
        LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        commentTitleTv.setLayoutParams(layoutParams0);
        commentTitleTv.setTextSize(18);
        commentTitleTv.setText("讨论区");
        commentTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        commentTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        topHotLay.addView(commentTitleTv);

        commontInputContentLay  = new LinearLayout(context);
        commontInputContentLay.setId(R.id.home_comment_input_lay);
        commontInputContentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin=TrackingCodes.dpInPixels.get(10);
        commontInputContentLay.setLayoutParams(params);
        commontInputContentLay.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_5);
        commontInputContentLay.setPadding(topPending2, topPending2, topPending2, topPending2);
        topHotLay.addView(commontInputContentLay);

        TextView textView = new TextView(context);
        textView.setId(R.id.home_comment_input_hint_tv);
        LinearLayout.LayoutParams textViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(textViewLp);
        textView.setTextSize(14);
        textView.setText("发布你此刻的想法？");
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_858585));
        commontInputContentLay.addView(textView);

        TextView inputSentBtnTv = new TextView(context);
        inputSentBtnTv.setId(R.id.home_comment_input_sent_btn_tv);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin=TrackingCodes.dpInPixels.get(22);
        // RIGHT gravity inside the vertical input box pushes the publish button to the box's right
        // edge, 22 below the hint.
        params2.gravity=Gravity.RIGHT;
        inputSentBtnTv.setLayoutParams(params2);
        inputSentBtnTv.setTextSize(12);
        inputSentBtnTv.setText("发布");
        // The relative variant places the icon on the start side, which is the left in
        // left-to-right layouts, 2 away from the text.
        inputSentBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment_input_send_icon, 0, 0, 0);
        inputSentBtnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        inputSentBtnTv.setGravity(Gravity.CENTER);
        inputSentBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        inputSentBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        inputSentBtnTv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5));
        commontInputContentLay.addView(inputSentBtnTv);

        // This call sits between the input box and the hot list, so the tab row appears between
        // them in the card's vertical order.
        initHotTabLay(topHotLay);
        //最热的集合
        hotRecyclerView = new RecyclerView(context);
        // This is hotRecyclerView with a capital R, the list placed under the tabs, 8 below them.
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.topMargin= TrackingCodes.dpInPixels.get(8);
        hotRecyclerView.setLayoutParams(layoutParams2);
        hotRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        topHotLay.addView(hotRecyclerView);

    }

    /**
     * Builds the two-tab row with 最热 selected at first: it has the checked background and white
     * text, while 最新 has the plain background and dark text. Showing 最新 as selected means swapping
     * both the backgrounds and the text colours on the two views.
     */
    private void initHotTabLay(LinearLayout topHotLay) {
        hotTabLay = new LinearLayout(context);
        hotTabLay.setId(R.id.home_comment_hot_and_new_tab_lay);
        hotTabLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.topMargin=TrackingCodes.dpInPixels.get(13);
        hotTabLay.setLayoutParams(params);
        hotTabLay.setGravity(Gravity.CENTER_VERTICAL);
        topHotLay.addView(hotTabLay);

        hotTabIv = new TextView(context);
        hotTabIv.setId(R.id.home_comment_hot_tab_tv);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        hotTabIv.setLayoutParams(layoutParams1);
        hotTabIv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4));
        hotTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_checked_icon);
        hotTabIv.setText("最热");
        hotTabIv.setGravity(Gravity.CENTER);
        hotTabIv.setTextColor(ContextCompat.getColor(context, R.color.white));
        hotTabLay.addView(hotTabIv);
        newTabIv = new TextView(context);
        newTabIv.setId(R.id.home_comment_new_tab_tv);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only the second tab gets a left margin; these 8 provide the gap between the pair.
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(8);
        newTabIv.setLayoutParams(layoutParams2);
        newTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);
        newTabIv.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(4));
        newTabIv.setText("最新");
        newTabIv.setGravity(Gravity.CENTER);
        newTabIv.setTextColor(ContextCompat.getColor(context, R.color.color_040202));
        hotTabLay.addView(newTabIv);
    }

    /**
     * 初始化顶部图片、金刚区和艺博士布局
     */
    private void initLayout() {
        // bookLayout stacks the header block above the rounded card that holds the shortcut rows
        // and the assistant card.
        bookLayout = new LinearLayout(context);
        bookLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 0;
        bookLayout.setLayoutParams(params);
        layout.addView(bookLayout);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The header block wraps its content, so its height is the taller of the left logo
        // (vertically centred) and the right-hand column of title and button images.
        relativeLayout.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bookLayout.addView(relativeLayout);
        ImageView logoIv = new ImageView(context);
        logoIv.setId(R.id.iv_collect_item_img);
         logoIv.setImageResource(R.mipmap.home_ybbd_new_deco);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        logoIv.setLayoutParams(params2);
        logoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(logoIv);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The right-hand column sits 13 below the top and 20 in from the right edge.
        relativeLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(20), 0);
        linearLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.addView(linearLayout);
        artimgView = new ImageView(context);
        artimgView.setImageResource(R.mipmap.home_ybbd_new_title);
        artimgView.setScaleType(ImageView.ScaleType.FIT_XY);
        artimgView.setId(R.id.tv_collect_item_title);
        artimgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(artimgView);
        checkTv = new ImageView(context);
        checkTv.setId(R.id.tv_collect_item_introduce);
        checkTv.setImageResource(R.mipmap.home_ybbd_new_btn);
        checkTv.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.topMargin=TrackingCodes.dpInPixels.get(12);
        // END gravity aligns the button image with the column's end edge, 12 below the title
        // image.
        textViewLayoutParams.gravity= Gravity.END;
        checkTv.setLayoutParams(textViewLayoutParams);
        linearLayout.addView(checkTv);

        LinearLayout llAll = new LinearLayout(context);
        llAll.setBackgroundResource(R.drawable.shape_round_fefefe_50);
        llAll.setOrientation(LinearLayout.VERTICAL);
        llAll.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls llAll 40 upward so the rounded card overlaps the bottom of
        // the header. Because it is added later, it draws over the header where they overlap.
        layoutParams.topMargin = -TrackingCodes.dpInPixels.get(40);
        bookLayout.addView(llAll, layoutParams);
        newHomeTopRel = new LinearLayout(context);
        newHomeTopRel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newHomeTopRel.setLayoutParams(linearLayoutParams);
        llAll.addView(newHomeTopRel);
        // The manager receives newHomeTopRel, which this class adds to the card but never fills
        // itself.
        kingKongMultiRowManager = new KingKongMultiRowManager(context,newHomeTopRel);
        //艺博士
        initAiDoctorLayout(llAll);
    }

    private void initCircleLayout() {
        contentLayout = new ConstraintLayout(context);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        int padding = TrackingCodes.dpInPixels.get(16);
        contentLayout.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(layoutParams);
        layout.addView(contentLayout);

        TextView SignItemTvTtatus = new TextView(context);
        // This id must be set before the icon and the more-text read SignItemTvTtatus.getId() for
        // their bottomToBottom constraints. Without it getId() returns View.NO_ID, and they would
        // not line up with the title.
        SignItemTvTtatus.setId(R.id.sign_item_tv_status);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        SignItemTvTtatus.setLayoutParams(layoutParams1);
        SignItemTvTtatus.setTextSize(18);
        SignItemTvTtatus.setText("圈子");
        SignItemTvTtatus.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        SignItemTvTtatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentLayout.addView(SignItemTvTtatus);

        ImageView circleIcon = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams0 = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams0.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID; // 左对齐父布局
        layoutParams0.bottomToBottom=SignItemTvTtatus.getId();
        // The icon is pinned 33 from the parent's left, past the start of the title text, with its
        // bottom level with the title's bottom.
        layoutParams0.leftMargin = TrackingCodes.dpInPixels.get(33); // 左边距
        circleIcon.setLayoutParams(layoutParams0);
        circleIcon.setImageResource(R.mipmap.home_circle_icon);
        contentLayout.addView(circleIcon);

        circleMoreTv = new TextView(context);
        // It starts GONE; once shown, its constraints put it at the right edge, bottom-aligned
        // with the title.
        circleMoreTv.setVisibility(GONE);
        ConstraintLayout.LayoutParams circleMoreTvLp = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        circleMoreTvLp.rightToRight=ConstraintLayout.LayoutParams.PARENT_ID;
        circleMoreTvLp.bottomToBottom=SignItemTvTtatus.getId();
        circleMoreTv.setLayoutParams(circleMoreTvLp);
        circleMoreTv.setGravity(Gravity.CENTER);
        circleMoreTv.setTextSize(14);
        circleMoreTv.setText("更多 >");
        circleMoreTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentLayout.addView(circleMoreTv);

        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // FOCUS_AFTER_DESCENDANTS lets children such as the feed list take focus first; the column
        // takes focus only if none of them does.
        linearLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS); // 设置子View获得焦点方式
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(linearLayout);

        // Order matters here. initExpert() creates linearLayout1, and initTabLayout() then adds
        // tabLayout into it, so running initTabLayout() first would throw a NullPointerException.
        // loadLayout() depends on neither.
        initExpert();
        initTabLayout();
        loadLayout();

        // The feed list comes first in the white column, followed by baseNoDataView, which starts
        // GONE. The empty state is shown by toggling the visibility of these two views.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        baseNoDataView.setVisibility(GONE);
        linearLayout.addView(baseNoDataView);
    }

    private void initExpert() {
        linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        // The tip row has a fixed height of 30 and a 10 top margin, with its content centred both
        // ways.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setLayoutParams(layoutParams);
        // 手动刷新提示
        textView1 = new TextView(context);
        textView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView1.setTextSize(13);
        textView1.setTextColor(getResources().getColor(R.color.color_c37c38));
        textView1.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        textView1.setText(R.string.sc_refresh_tip);
        textView1.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_tips), null, null, null);
        textView1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        textView1.setBackgroundResource(R.drawable.shape_round_color_fffaf2_5);
        linearLayout2.addView(textView1);
        // The refresh tip row starts GONE. It is added to linearLayout1 before the discussion
        // card, so when shown it sits above it.
        linearLayout2.setVisibility(GONE);
        linearLayout1.addView(linearLayout2);

        /**
         * 评论区--最热和最新 view LinearLayout 的形式
         */
        commentTopHotLay(linearLayout1);
    }

    private void initTabLayout() {
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row is inset 16 on the left and 8 from the top. It is added after the discussion
        // card, so it sits beneath it within linearLayout1.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), 0, 0);
        tabLayout.setLayoutParams(layoutParams);
        linearLayout1.addView(tabLayout);

        TabText1 = new TextView(context);
        LinearLayout.LayoutParams textView_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right padding of 20 spaces the two tabs apart. The bottom padding of 15, plus the
        // compound padding of 6, leaves room for the indicator drawable under the selected tab's
        // text.
        TabText1.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15));
        TabText1.setLayoutParams(textView_params);
        TabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText1.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        ScreenUtils2.dp2px(context, 18);
        TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        // The bottom indicator drawable, together with the red colour and 18sp size, marks 全部 as
        // the selected tab.
        TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null,null,context.getDrawable(R.mipmap.tab_indicator));
        TabText1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText1.setText("全部");
        tabLayout.addView(TabText1);

        TabText2 = new TextView(context);
        LinearLayout.LayoutParams textView_params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TabText2.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15));

        TabText2.setLayoutParams(textView_params2);
        TabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText2.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        ScreenUtils2.dp2px(context, 16);
        TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        // 关注 starts unselected: grey, 16sp and with no indicator. Switching the selection means
        // swapping colour, size and indicator on both tabs.
        TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);
        TabText2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText2.setText("关注");
        tabLayout.addView(TabText2);
    }


    /**
     * This method is public and is also called once during construction. Each call builds a new
     * empty-feed prompt with a hidden follow button and reassigns loadLayout and followTv. It does
     * not add loadLayout to any parent.
     */
    public void loadLayout() {
        loadLayout = new LinearLayout(context);
        loadLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadLayout.setOrientation(LinearLayout.VERTICAL);
        loadLayout.setGravity(Gravity.CENTER);
        TextView textView3 = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(30);
        params.bottomMargin = TrackingCodes.dpInPixels.get(30);
        textView3.setLayoutParams(params);
        textView3.setGravity(Gravity.CENTER);
        // The newline splits the prompt into two centred lines.
        textView3.setText("请关注更多老师\n关注后，更多精彩内容在等你");
        textView3.setTextSize(14);
        textView3.setTextColor(getResources().getColor(R.color.color_797979));
        loadLayout.addView(textView3);
        followTv = new TextView(context);
        followTv.setVisibility(GONE);
        // The follow button is a fixed 100 by 30, placed 40 below the prompt, and starts GONE.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(30));
        params2.topMargin = TrackingCodes.dpInPixels.get(40);
        followTv.setLayoutParams(params2);
        followTv.setText("+ 去关注");
        followTv.setGravity(Gravity.CENTER);
        followTv.setTextSize(14);
        followTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        followTv.setTextColor(getResources().getColor(R.color.white));
        loadLayout.addView(followTv);
    }

}
