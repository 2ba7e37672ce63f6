/*
 * Builds, entirely in code, the screen for a question detail page and exposes its widgets as
 * public fields for a controller to fill and wire up. The constructor assembles the tree: a
 * pull-to-refresh area above a hidden comment bar, holding a collapsing header (title, tags,
 * author row, body text, embedded video card, like block) over a tab row and a ViewPager, with a
 * title bar laid over the top and a second, hidden full-size player added last. Private builder
 * methods each attach their subtree to a container the constructor created earlier, so their call
 * order fixes both vertical order and what each can reach. The public methods only restyle or
 * append to views already built.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.SevenHeadView;
import com.pridavan.dyzx.view.student.study.CommentBottomLayout;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class QuestionDetailNewView extends RelativeLayout {

    /**
     * Kept so the private builder methods can create views after the constructor has stored it;
     * the overloaded initVideo(Context) takes its own parameter instead.
     */
    private Context context;

    /**
     * videoView plays inside the rounded card in the header panel, while videoView1 is a hidden
     * player sized to the whole root view and added as its last child, so it draws above
     * everything else when shown.
     */
    public SuperPlayerView videoView,videoView1;
    /**
     * Background of the overlaid title bar; it starts at alpha 0, so the header image shows
     * through until a caller raises the alpha.
     */
    public View bgView;
    public ImageView backImage;
    public ImageView rightImage;
    public TextView centerText;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout bottomLayout,layout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public RelativeLayout topLayout, tabRLayout;
    public LinearLayout linearLayout;
    public TextView titleText;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    /**
     * White panel that stacks, top to bottom, the author row, the body text, the video card and
     * the like block, in the order the constructor calls their builders.
     */
    public LinearLayout issuePerRlay;
    /**
     * Spacer as tall as the title bar, hidden at first; while it is GONE the tab row sits at the
     * top of its container, and when shown it pushes the tabs below the overlaid title bar.
     */
    public View tabPlaceV;
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    public CircleImageView headView;
    public TextView nameTv,issueTimeTv,attentionBtnTv,likePerNumTv;
    /**
     * issuePersonLlay holds the author row and starts GONE; headListLayout receives the liker
     * avatars that addHead appends.
     */
    public LinearLayout issuePersonLlay,headListLayout;
    public SevenHeadView sevenHeadView;
    public ImageView likeTopBtnIv;
    /**
     * The two segments of the sort switch at the end of the tab row; setBtnShowState swaps which
     * one is highlighted.
     */
    public TextView newMsgTv, hotMsgTv;
    public RelativeLayout contentRlay;
    public NoScrollTextView contentText;
    /**
     * Rounded container for videoView, hidden until a caller shows it.
     */
    public CardView cardView;
    public CommentBottomLayout commentSubLayout;

    public QuestionDetailNewView(Context context){
        super(context);
        this.context = context;
        // Lets the root view itself take focus while the user is touching the screen.
        setFocusableInTouchMode(true);

        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // ABOVE refers to the bottom bar's id, which is only assigned further down; RelativeLayout
        // resolves rules at layout time, so the order works as long as the id is set before the
        // first layout pass.
        refreshParams.addRule(RelativeLayout.ABOVE, R.id.ll_question_detail_bottom);
        refreshLayout.setLayoutParams(refreshParams);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(refreshLayout);

        // The refresh layout gets the app's own header and footer views for the pull-down and
        // pull-up gestures.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setId(R.id.ll_question_detail_bottom);
        LayoutParams llParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f));
        llParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(llParams);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The comment bar starts hidden; while it is GONE the refresh area stretches to the bottom
        // of the screen.
        bottomLayout.setVisibility(GONE);
        addView(bottomLayout);
        initBottomView();

        // contentRlay is the only child added directly to refreshLayout; the coordinator layout
        // and then the title bar are stacked inside it, so the title bar draws over the scrolling
        // content.
        contentRlay = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentRlay.setLayoutParams(layoutParams);
        refreshLayout.addView(contentRlay);

        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams coordinatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(coordinatorParams);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutParams);

        topLayout = new RelativeLayout(context);
        AppBarLayout.LayoutParams rLayoutParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets the header scroll away with the content, and EXIT_UNTIL_COLLAPSED stops it
        // at its minimum height, which is never set here, so it can leave completely. tabLRlayout,
        // added later without flags, stays pinned at the top of the app bar.
        rLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topLayout.setLayoutParams(rLayoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.question_detail_top_bg);
        topLayout.addView(imageView);

        appBarLayout.addView(topLayout);

        // Measured once and used both for this top margin and for the tab spacer's height, so both
        // line up with the title bar built in titleLay.
        int statusBarHeight2 = ScreenUtils2.getStatusBarHeight(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Pushes the header content down by the status bar plus the dpSizes entry for 48, the same
        // height titleLay gives the overlaid bar, so the title text is not hidden under it.
        lLayoutParams.topMargin = statusBarHeight2 + TrackingCodes.dpSizes.get(48).intValue();
        linearLayout.setLayoutParams(lLayoutParams);
        topLayout.addView(linearLayout);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(layout);

        titleText = new TextView(context);
        LinearLayout.LayoutParams headLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headLLParams.setMargins(TrackingCodes.dpSizes.get(16).intValue(), 0, TrackingCodes.dpSizes.get(16).intValue(), 0);
        titleText.setLayoutParams(headLLParams);
        titleText.setPadding(0, TrackingCodes.dpSizes.get(12).intValue(), 0, TrackingCodes.dpSizes.get(12).intValue());
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(20);
        // Selectable so the user can long-press and copy the question title.
        titleText.setTextIsSelectable(true);
        layout.addView(titleText);

        LinearLayout headLLay = new LinearLayout(context);
        LinearLayout.LayoutParams headRLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.f);
        headRLayoutParams.setMargins(TrackingCodes.dpSizes.get(16).intValue(), 0, TrackingCodes.dpSizes.get(16).intValue(), 0);
        headLLay.setLayoutParams(headRLayoutParams);
        headLLay.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(headLLay);

        // The three tag pills share one style and get no text here; a caller must set each text,
        // and an empty pill still shows its padded background.
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOneTvLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagOneTvLLParams.setMargins(0, 0, TrackingCodes.dpSizes.get(5).intValue(), 0);
        tagOneText.setLayoutParams(tagOneTvLLParams);
        tagOneText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagOneText.setPadding(TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue(), TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue());
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagOneText.setTextSize(12);
        headLLay.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoTvLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagTwoTvLLParams.setMargins(0, 0, TrackingCodes.dpSizes.get(5).intValue(), 0);
        tagTwoText.setLayoutParams(tagTwoTvLLParams);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagTwoText.setPadding(TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue(), TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue());
        tagTwoText.setTextSize(12);
        headLLay.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeTvTvLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagThreeTvTvLLParams.setMargins(0, 0, TrackingCodes.dpSizes.get(5).intValue(), 0);
        tagThreeText.setLayoutParams(tagThreeTvTvLLParams);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagThreeText.setPadding(TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue(), TrackingCodes.dpSizes.get(5).intValue(), TrackingCodes.dpSizes.get(2).intValue());
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagThreeText.setTextSize(12);
        headLLay.addView(tagThreeText);

        // topRlayout layers the decorative image under the white panel; the panel's top margin of
        // dpSizes 41 leaves that top slice of the image visible above it.
        RelativeLayout topRlayout = new RelativeLayout(context);
        topRlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(topRlayout);

        ImageView topImageView = new ImageView(context);
        topImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        topImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        topImageView.setImageResource(R.mipmap.question_top_content_bg);
        topRlayout.addView(topImageView);

        issuePerRlay = new LinearLayout(context);
        issuePerRlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams issuePerRlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        issuePerRlay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        issuePerRlayParams.topMargin = TrackingCodes.dpSizes.get(41).intValue();
        issuePerRlay.setLayoutParams(issuePerRlayParams);
        // The panel's children are centered across its width.
        issuePerRlay.setGravity(Gravity.CENTER_HORIZONTAL);
        topRlayout.addView(issuePerRlay);

        // Must run after issuePerRlay exists, because it adds the author row into it;
        // issuePersonInfo, the body text, initVideo and likeLay all append to that panel, so
        // swapping these calls reorders the page.
        issuePersonInfo();

        // Body text of the question, using the secondary typeface from RippleUtils and staying
        // selectable for copying.
        contentText = new NoScrollTextView (context);
        contentText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams contentTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTextParams.setMargins(TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(5).intValue());
        contentText.setLayoutParams(contentTextParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(17);
        contentText.setTypeface(RippleUtils.secondaryTypeface);
        // Adds 6 pixels of extra space between lines with a line-height multiplier of 1.0, that
        // is, no scaling.
        contentText.setLineSpacing(6, 1.0F);
        contentText.setTextIsSelectable(true);
        issuePerRlay.addView(contentText);

        // The no-argument initVideo builds the inline card player inside the header panel; the
        // overload called at the end of the constructor builds the separate full-screen player.
        initVideo();
        //点赞的布局
        likeLay();

        // Container for the pinned tab row, placed in the app bar after topLayout and without
        // scroll flags so it stays visible once the header has collapsed.
        RelativeLayout tabLRlayout = new RelativeLayout(context);
        tabLRlayout.setLayoutParams(new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT));
        tabPlaceV = new View(context);
        tabPlaceV.setId(R.id.question_ditail_tablay_v);
        // Same height as the title bar (status bar plus dpSizes 48), so showing this spacer makes
        // the tabs start just below the overlaid bar.
        RelativeLayout.LayoutParams view1Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight2 + TrackingCodes.dpSizes.get(48).intValue());
        tabPlaceV.setLayoutParams(view1Params);
        tabLRlayout.addView(tabPlaceV);
        tabPlaceV.setVisibility(GONE);

        tabRLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams tabLayoutRParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 42));
        // Anchored below the spacer; while the spacer is GONE, RelativeLayout follows the spacer's
        // own rules, which put it at the top, so the tab row sits flush at the top.
        tabLayoutRParams.addRule(RelativeLayout.BELOW, R.id.question_ditail_tablay_v);
        tabRLayout.setLayoutParams(tabLayoutRParams);
        tabRLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        tabLRlayout.addView(tabRLayout);

        tabLayout = new MtabLayout(context);
        // The tabs are 35dp tall, centered vertically in the 42dp row and only as wide as their
        // content, leaving room for the sort switch aligned to the end.
        LayoutParams btablayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 35));
        btablayoutParams.leftMargin = TrackingCodes.dpSizes.get(5).intValue();
        btablayoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        tabLayout.setLayoutParams(btablayoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator is drawn only under the tab text, in the selected color;
        // setTabRippleColor(null) removes the touch ripple.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6b6b6b), ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);
        tabRLayout.addView(tabLayout);

        // The sort switch is built separately and shares this row with the tabs.
        tabRLayout.addView(tabRightMenuLay());

        appBarLayout.addView(tabLRlayout);
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);
        // A ViewPager needs a view id when its pages are fragments, since fragment pager adapters
        // tag their fragments with the container's id.
        viewPager.setId(R.id.vp_study_class);
        CoordinatorLayout.LayoutParams mmparams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(mmparams);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);

        tabLayout.setTabRippleColor(null);
        // The coordinator goes into contentRlay before titleLay runs, so the title bar added
        // afterwards is the later child and draws on top.
        contentRlay.addView(coordinatorLayout);

        // Run last so videoView1 becomes the final child of the root, above refreshLayout and the
        // bottom bar; titleLay then adds the bar to contentRlay.
        initVideo(context);
        titleLay();
    }
    /**
     * Builds the two-segment pill switch, aligned to the end of the tab row and centered
     * vertically, and returns it for the caller to attach. Its starting colors match
     * checkedNewMsg, so the new-messages segment begins selected.
     */
    private LinearLayout tabRightMenuLay() {
        LinearLayout linearlayout=new LinearLayout(getContext());
        RelativeLayout.LayoutParams parms=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        parms.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        parms.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        parms.rightMargin=TrackingCodes.dpSizes.get(15).intValue();
        linearlayout.setLayoutParams(parms);
        linearlayout.setOrientation(LinearLayout.HORIZONTAL);
        linearlayout.setGravity(Gravity.CENTER);
        linearlayout.setPadding(TrackingCodes.dpSizes.get(2).intValue(),TrackingCodes.dpSizes.get(2).intValue(),TrackingCodes.dpSizes.get(2).intValue(),TrackingCodes.dpSizes.get(2).intValue());
        linearlayout.setBackgroundResource(R.drawable.shape_round_color_f6f6f6_30);

        newMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams newMsgTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        newMsgTv.setLayoutParams(newMsgTvLayoutParams);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        newMsgTv.setTextSize(11);
        newMsgTv.setText(R.string.new_msg_text);
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_left_30);
        // Both segments use the same padding (dpSizes 11 horizontal, 4 vertical), so they stay
        // equal in height when their styles are swapped.
        newMsgTv.setPadding(TrackingCodes.dpSizes.get(11).intValue(), TrackingCodes.dpSizes.get(4).intValue(), TrackingCodes.dpSizes.get(11).intValue(), TrackingCodes.dpSizes.get(4).intValue());
        linearlayout.addView(newMsgTv);

        hotMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams hotMsgTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hotMsgTv.setLayoutParams(hotMsgTvParams);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        hotMsgTv.setTextSize(11);
        hotMsgTv.setText(R.string.hot_msg_text);
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_whint_red_30);
        hotMsgTv.setPadding(TrackingCodes.dpSizes.get(11).intValue(), TrackingCodes.dpSizes.get(4).intValue(), TrackingCodes.dpSizes.get(11).intValue(), TrackingCodes.dpSizes.get(4).intValue());
        linearlayout.addView(hotMsgTv);
        return linearlayout;
    }

    /**
     * Builds the author row inside issuePerRlay, hidden at first: avatar at the start, attention
     * button at the end, and a name and time column stretched between them.
     */
    private void issuePersonInfo() {
        issuePersonLlay= new LinearLayout(context);
        issuePersonLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LayoutParams issuePersonLlayParms= new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        issuePersonLlayParms.bottomMargin = TrackingCodes.dpSizes.get(10).intValue();
        issuePersonLlay.setLayoutParams(issuePersonLlayParms);
        issuePersonLlay.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE, so the panel shows no author row until a caller makes it visible.
        issuePersonLlay.setVisibility(GONE);
        issuePerRlay.addView(issuePersonLlay);

        RelativeLayout issuePersonrLlay=new RelativeLayout(context);
        LinearLayout.LayoutParams layoutparam1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparam1.setMargins(TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(15).intValue(), 0);
        issuePersonrLlay.setLayoutParams(layoutparam1);
        issuePersonLlay.addView(issuePersonrLlay);

        headView = new CircleImageView(context);
        headView.setId(R.id.person_head_iv);
        headView.setBackgroundResource(R.mipmap.people);
        headView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(32).intValue(),TrackingCodes.dpSizes.get(32).intValue());
        params4.addRule(CENTER_VERTICAL, TRUE);
        headView.setLayoutParams(params4);
        issuePersonrLlay.addView(headView);

        LinearLayout issuePersonLLay=new LinearLayout(context);
        RelativeLayout.LayoutParams layoutparam2= new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutparam2.addRule(CENTER_VERTICAL, TRUE);
        layoutparam2.addRule(END_OF, R.id.person_head_iv);
        // The text column sits between the avatar and the attention button by id. The button is
        // added after this column, which still works because RelativeLayout resolves ids at layout
        // time; without these rules a long name would run under the button.
        layoutparam2.addRule(START_OF, R.id.attention_btn_tv);
        layoutparam2.leftMargin = TrackingCodes.dpSizes.get(8).intValue();
        layoutparam2.rightMargin = TrackingCodes.dpSizes.get(8).intValue();
        issuePersonLLay.setLayoutParams(layoutparam2);
        issuePersonLLay.setOrientation(LinearLayout.VERTICAL);
        issuePersonrLlay.addView(issuePersonLLay);

        nameTv = new TextView(context);
        LinearLayout.LayoutParams nameTvParms= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameTv.setLayoutParams(nameTvParms);
        nameTv.setTextColor(ContextCompat.getColor(context, R.color.color_434343));
        nameTv.setTextSize(14);
        issuePersonLLay.addView(nameTv);

        issueTimeTv = new TextView(context);
        LinearLayout.LayoutParams issueTimeTvParms= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        issueTimeTvParms.topMargin = TrackingCodes.dpSizes.get(2).intValue();
        issueTimeTv.setLayoutParams(issueTimeTvParms);
        issueTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        issueTimeTv.setTextSize(12);
        issuePersonLLay.addView(issueTimeTv);
        // Post time is hidden by default, leaving the name alone, centered beside the avatar.
        issueTimeTv.setVisibility(GONE);

        attentionBtnTv = new TextView(context);
        attentionBtnTv.setId(R.id.attention_btn_tv);
        RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parms2.addRule(CENTER_VERTICAL, TRUE);
        parms2.addRule(ALIGN_PARENT_END, TRUE);
        attentionBtnTv.setLayoutParams(parms2);
        // This starting padding has no right inset; setAttentionBtnFont replaces it with symmetric
        // padding whenever it styles the button.
        attentionBtnTv.setPadding(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(5).intValue(), 0, TrackingCodes.dpSizes.get(5).intValue());
        attentionBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        attentionBtnTv.setTextSize(12);
        issuePersonrLlay.addView(attentionBtnTv);
    }
    /**
     * Builds the title bar overlaid at the top of contentRlay, status bar height plus dpSizes 48
     * tall: transparent background, back icon at the start, centered title and a hidden right
     * icon.
     */
    private void titleLay() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        RelativeLayout headRLayout=new RelativeLayout(context);
        headRLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,statusBarHeight+TrackingCodes.dpSizes.get(48).intValue()));
        contentRlay.addView(headRLayout);

        bgView= new View(context);
        bgView.setId(R.id.my_xd_title_rlay);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LayoutParams params= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(params);
        bgView.setAlpha(0);
        headRLayout.addView(bgView);

        backImage = new ImageView(context);
        backImage.setId(R.id.my_medal_top_callback_iv);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Each bar child is offset down by the status bar height and fills the rest of the bar, so
        // icons and title sit below the status bar area while the background covers it.
        params1.setMargins(0,statusBarHeight,0,0);
        backImage.setLayoutParams(params1);
        backImage.setPadding(TrackingCodes.dpSizes.get(15).intValue(),0,TrackingCodes.dpSizes.get(15).intValue(),0);
        backImage.setImageResource(R.mipmap.base_back);
        headRLayout.addView(backImage);

        centerText = new TextView(context);
        centerText.setId(R.id.my_medal_top_title_tv);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        params2.setMargins(0,statusBarHeight,0,0);
        params2.addRule(CENTER_HORIZONTAL);
        centerText.setLayoutParams(params2);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerText.setTextSize(17);
        headRLayout.addView(centerText);

        rightImage = new ImageView(context);
        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        params3.setMargins(0,statusBarHeight,0,0);
        params3.addRule(ALIGN_PARENT_RIGHT);
        rightImage.setLayoutParams(params3);
        rightImage.setPadding(TrackingCodes.dpSizes.get(15).intValue(),0,TrackingCodes.dpSizes.get(15).intValue(),0);
        rightImage.setId(R.id.iv_base_right);
        // Hidden until a caller gives it an image and shows it; its id lets the controller find
        // it.
        rightImage.setVisibility(GONE);
        headRLayout.addView(rightImage);
    }

    /**
     * Fills the hidden bottom bar with a thin divider over a padded row holding the comment input,
     * whose hint text comes from a string resource.
     */
    private void initBottomView(){
        View headLine=new View(context);
        headLine.setId(R.id.view_study_class_line);
        LinearLayout.LayoutParams headLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 0.5f));
        headLine.setLayoutParams(headLineParams);
        headLine.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        bottomLayout.addView(headLine);

        LinearLayout bottomLLayout = new LinearLayout(context);
        LinearLayout.LayoutParams bottomLLParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(55).intValue());
        bottomLLayout.setLayoutParams(bottomLLParams);
        bottomLLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLLayout.setPadding(TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(15).intValue(), 0);
        bottomLayout.addView(bottomLLayout);

        commentSubLayout = new CommentBottomLayout(context);
        commentSubLayout.setCommentEditHintText(context.getString(R.string.study_famous_class_feelings1));
        bottomLLayout.addView(commentSubLayout);

    }
    /**
     * Builds the like block at the bottom of the header panel: the like icon, a count text with no
     * text yet, and a row that starts with the SevenHeadView and later receives avatars from
     * addHead.
     */
    private void likeLay(){
        LinearLayout llayout=new LinearLayout(context);
        llayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        llayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llayoutparam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llayout.setLayoutParams(llayoutparam);
        llayout.setPadding(0, TrackingCodes.dpSizes.get(15).intValue(), 0, TrackingCodes.dpSizes.get(25).intValue());
        llayout.setGravity(Gravity.CENTER_HORIZONTAL);
        issuePerRlay.addView(llayout);

        likeTopBtnIv = new ImageView(context);
        LinearLayout.LayoutParams parms3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        parms3.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        llayout.setLayoutParams(parms3);
        likeTopBtnIv.setImageResource(R.mipmap.like_top_big_no_check_icon);
        llayout.addView(likeTopBtnIv);

        likePerNumTv = new TextView(context);
        LinearLayout.LayoutParams issueTimeTvParms= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        issueTimeTvParms.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        likePerNumTv.setLayoutParams(issueTimeTvParms);
        likePerNumTv.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        likePerNumTv.setTextSize(12);
        llayout.addView(likePerNumTv);

        headListLayout = new LinearLayout(context);
        headListLayout.setId(R.id.ly_specia_head_list);
        LayoutParams params6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params6.topMargin = TrackingCodes.dpSizes.get(15).intValue();
        headListLayout.setLayoutParams(params6);
        headListLayout.setOrientation(LinearLayout.HORIZONTAL);
        headListLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        llayout.addView(headListLayout);

        sevenHeadView = new SevenHeadView(context);
        sevenHeadView.setId(R.id.sc_Expert_sub_sevenhead);
        LinearLayout.LayoutParams sevenHeadParms= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sevenHeadView.setLayoutParams(sevenHeadParms);
        headListLayout.addView(sevenHeadView);
    }

    /**
     * Styles an attention button as followed when checkBoo is true, otherwise as an invitation to
     * follow. Both branches reset background, color, padding and text, so calling it repeatedly
     * with either value always gives a consistent look.
     */
    public void setAttentionBtnFont(TextView tv, boolean checkBoo) {
        if (checkBoo){
            tv.setBackgroundResource(R.drawable.shape_round_color_f5f6f6_30);
            // Clears the compound drawable so the plus icon added by the false branch does not
            // remain after switching to the followed style.
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
            tv.setPadding(TrackingCodes.dpSizes.get(12).intValue(), TrackingCodes.dpSizes.get(6).intValue(), TrackingCodes.dpSizes.get(12).intValue(), TrackingCodes.dpSizes.get(6).intValue());
            tv.setText(R.string.alr_attention_btn_text);
        }else {
            tv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
            // Puts the add icon on the start side, which follows the layout direction, with
            // dpSizes 3 of spacing from the text.
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
            tv.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3).intValue());
            tv.setPadding(TrackingCodes.dpSizes.get(12).intValue(), TrackingCodes.dpSizes.get(6).intValue(), TrackingCodes.dpSizes.get(12).intValue(), TrackingCodes.dpSizes.get(6).intValue());
            tv.setText(R.string.question_follow);
        }
    }


    /**
     * Appends one circular-cropped avatar of size dpSizes 20 to headListLayout after its existing
     * children. Nothing is removed first, so calling it again for the same list adds duplicates
     * unless the caller clears the layout.
     */
    public void addHead(String url,int position){
        ImageView headChildView = new ImageView(context);
        MarginLayoutParams headLayoutParams = new RecyclerView.LayoutParams(TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(20).intValue());
        // Each avatar after the first gets a negative start margin of dpSizes 8 so it overlaps the
        // previous one; in those units, with avatars 20 wide, position 0 starts at 0, position 1
        // at 12 and position 2 at 24.
        if (position !=0){
            headLayoutParams.setMargins(-TrackingCodes.dpSizes.get(8).intValue(), 0, 0, 0);
        }
        headChildView.setLayoutParams(headLayoutParams);
        // The url goes to GlideImageUtils along with R.mipmap.people as the placeholder image.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(context, url, headChildView, R.mipmap.people);
        headListLayout.addView(headChildView);
    }

    /**
     * Restores the initial styling from tabRightMenuLay: new segment filled and white text, hot
     * segment plain with gray text.
     */
    private void checkedNewMsg() {
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_left_30);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_whint_red_30);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
    }

    /**
     * Reverse highlight; it uses different drawable resources from the initial ones, so each pill
     * keeps the rounded shape that suits its side of the switch.
     */
    private void checkedHotMsg() {
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_red_30);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_whint_left_30);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
    }

    /**
     * 0 highlights the new-messages segment and 1 the hot one; any other value does nothing, so
     * the previous highlight stays.
     */
    public void setBtnShowState(int state) {
        switch (state) {
            case 0:
                checkedNewMsg();
                break;
            case 1:
                checkedHotMsg();
                break;
        }
    }


    /**
     * Builds the inline player: a hidden rounded card, dp2px 190 tall with dpSizes 15 margins,
     * wrapping a full-size player whose window controls are shown with the fullscreen button and
     * remaining duration visible. The card is appended to issuePerRlay after the body text, and
     * setVideo is called only once the player is attached.
     */
    private void initVideo() {
        cardView = new CardView(context);
        cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        lLayoutParams.setMargins(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(15).intValue());
        cardView.setLayoutParams(lLayoutParams);
        cardView.setRadius(TrackingCodes.dpSizes.get(8).intValue());
        cardView.setVisibility(GONE);
        cardView.setCardElevation(0);

        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);

        cardView.addView(videoView);
        issuePerRlay.addView(cardView);
        videoView.setVideo();
    }

    /**
     * Builds the second player directly on the root view, full size and GONE; being added after
     * every other root child, it covers the whole screen once a caller shows it.
     */
    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        videoView1.setVisibility(GONE);
        addView(videoView1);
    }
}
