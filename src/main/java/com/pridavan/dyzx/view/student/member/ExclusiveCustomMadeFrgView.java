/*
 * Builds, entirely in code, a full-screen page that places a separately built view underneath an
 * opaque panel. The panel holds a fixed title row, a pull-to-refresh area and a scrolling column
 * of sections. All four constructors go through init, which builds the whole tree once, and the
 * child views are public fields so outside code can fill in text, attach adapters and listeners,
 * and toggle visibility. noCreateFamStyle switches between the no-family prompt and the family
 * sections. setUserInfoViewLocation picks a centre image from role and sex codes, then on a posted
 * task rewrites margins and rules for one of two layouts and notifies the registered
 * IViewChangeLinstener.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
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
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.sizes;

/**
 * 专属定制
 */
public class ExclusiveCustomMadeFrgView extends RelativeLayout {

    /**
     * Context captured at construction; every child built in createView uses it, and so does the
     * screen-width read inside the task posted by setUserInfoViewLocation.
     */
    private Context mContext;

    /**
     * Added first and sized to fill, so excluCustZyLay, added afterwards at the same size, draws
     * over it; which layer the user sees depends on visibility that outside code sets.
     */
    public ExcluCusMadeNotZyFrgView excluCusMadeNotZyFrgView;
    public FrameLayout frameLayout;
    /**
     * excluCustZyLay is the opaque upper layer, userInfoLay is the relative container whose
     * children setUserInfoViewLocation repositions, and myTrackBtnTvLay hosts the track label
     * together with its badge.
     */
    public RelativeLayout excluCustZyLay, myTrackBtnTvLay, userInfoLay;
    public ImageView msgImg;
    public ImageView centreHeadImg;
    public ImageView aiAppraiseBtnIv;
    public TextView tvMsgNum;
    public TextView myTrackMsgNmbTv;
    /**
     * Texts set here are placeholders, such as "-", "99+" or sample sentences, that outside code
     * is expected to replace through these public fields.
     */
    public TextView titleTv,topMsgTv,gotoBtnTv,ccMsgTv,ccDetailsBtnTv;
    public TextView myTrackBtnTv,myGrowUpBtnTv;
    /**
     * leftInfoLay and rightInfoLay are the two label columns laid over the centre image; their
     * margins, and those of the labels inside them, are rewritten on every setUserInfoViewLocation
     * call.
     */
    public LinearLayout rightInfoLay, leftInfoLay,topMsgItemLay,ccItemLay,myGrowUpBtnLay,bottomBtnLay;
    public TextView nameLabelTv, sixLabelTv, identityLabelTv, ageLabelTv, marriageLabelTv, completeLabelTv;
    /**
     * Gets a vertical layout manager during construction but no adapter, so it shows nothing until
     * a caller attaches one.
     */
    public RecyclerView futurePlanRv;
    /**
     * Header and footer are attached during construction; no refresh or load-more listener is set
     * in this class.
     */
    public SmartRefreshLayout refreshLayout;
    public TextView createFamBtnTv;
    /**
     * Stays visible from construction until noCreateFamStyle(true) hides it.
     */
    public LinearLayout noCreateFamilyLay;

    /**
     * Each constructor hands its arguments to the matching RelativeLayout constructor and then
     * calls init, so the tree is the same whether the view is created in code or inflated; attrs
     * are never read.
     */
    public ExclusiveCustomMadeFrgView(Context context) {
        super(context);
        init(context);
    }

    public ExclusiveCustomMadeFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclusiveCustomMadeFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclusiveCustomMadeFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext must be stored before createView runs, because every builder method creates its
     * views from it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        // Gives this view full-size params before any parent adds it; a parent that adds it with
        // its own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        excluCusMadeNotZyFrgView = new ExcluCusMadeNotZyFrgView(mContext);
        excluCusMadeNotZyFrgView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(excluCusMadeNotZyFrgView);

        // Read once here for the top background; the wide-layout branch in setUserInfoViewLocation
        // reads the width again when it runs.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int statusBarHeigth = ScreenUtils2.getStatusBarHeight(mContext);

        // The opaque background colour keeps the view beneath from showing through while this
        // layer is visible.
        excluCustZyLay = new RelativeLayout(mContext);
        excluCustZyLay.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        excluCustZyLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));
        addView(excluCustZyLay);

        // Keeps the background at a 375:400 width-to-height ratio using integer division, e.g. a
        // 1080 px screen gives 1080 * 400 / 375 = 432000 / 375 = 1152 px.
        int topBgHeight = screenWidth * 400 / 375;
        ImageView imgTopBg = new ImageView(mContext);
        imgTopBg.setLayoutParams(new LayoutParams(screenWidth, topBgHeight));
        imgTopBg.setScaleType(ImageView.ScaleType.FIT_XY);
        imgTopBg.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        excluCustZyLay.addView(imgTopBg);

        // ll is pushed down by the status bar height so the title and content start below it,
        // while imgTopBg, added straight to excluCustZyLay, still starts at the very top and runs
        // behind the status bar.
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);
        LayoutParams llLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        llLp.topMargin = statusBarHeigth;
        ll.setLayoutParams(llLp);
        excluCustZyLay.addView(ll);
        // The title row is added to ll before refreshLayout, so it stays fixed above the
        // refreshing and scrolling area instead of moving with it.
        initTitleView(ll);

        // Fills what is left of ll under the title; the header and footer are the project's own
        // classes.
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        ll.addView(refreshLayout);

        // The single content child of the refresh layout; OVER_SCROLL_NEVER turns off the edge
        // effect at its ends.
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.addView(nestedScrollView);

        LinearLayout llContainer = new LinearLayout(mContext);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout.LayoutParams because NestedScrollView extends FrameLayout and lays its child
        // out with those params.
        llContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(llContainer);
        // The call order fixes the vertical order on the page: message strip, user info,
        // contribution row, plan list, bottom buttons, then the no-family block. Reordering these
        // calls reorders the sections.
        initTopMsgItemLay(llContainer);
        initUserInfoLay(llContainer);
        initCentreContribItemMsgLay(llContainer);
        initFuturePlanLay(llContainer);
        initBottomBtnLay(llContainer);
        initNoCreateFamilyLay(llContainer);

    }

    //初始化标题栏部分
    private void initTitleView(LinearLayout parent) {
        // Title row with a centred title, plus a message icon whose count badge is anchored at the
        // end; that icon group starts GONE until outside code shows frameLayout.
        RelativeLayout rlTitle = new RelativeLayout(mContext);
        rlTitle.setGravity(Gravity.CENTER_VERTICAL);
        rlTitle.setPadding(sizes.get(16), sizes.get(10), sizes.get(16), sizes.get(10));
        rlTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parent.addView(rlTitle);

        titleTv = new TextView(mContext);
        titleTv.setText("专属定制");
        titleTv.setTextSize(17);
        LayoutParams tvTitleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvTitleLp.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tvTitleLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(tvTitleLp);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(getResources().getColor(R.color.color_333333));
        rlTitle.addView(titleTv);

        frameLayout = new FrameLayout(mContext);
        // The frame keyed 26 by 28 holds a 24 by 24 icon centred vertically, and the 13 by 13
        // badge sits at its end edge so it overlaps the icon's corner.
        LayoutParams lpMsg = new LayoutParams(sizes.get(26), sizes.get(28));
        lpMsg.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        lpMsg.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lpMsg.leftMargin = sizes.get(18);
        frameLayout.setLayoutParams(lpMsg);
        rlTitle.addView(frameLayout);
        frameLayout.setVisibility(GONE);
        msgImg = new ImageView(mContext);
        // Gives the icon the R.id.msg id so it can be looked up by that id.
        msgImg.setId(R.id.msg);
        FrameLayout.LayoutParams lpItem = new FrameLayout.LayoutParams(sizes.get(24), sizes.get(24));
        lpItem.gravity = Gravity.CENTER_VERTICAL;
        msgImg.setLayoutParams(lpItem);
        msgImg.setImageResource(R.mipmap.excl_cusmade_frg_msg_icon);
        frameLayout.addView(msgImg);
        tvMsgNum = new TextView(mContext);
        // Placeholder count shown in small 6sp text on the round red background until a caller
        // sets the real value.
        tvMsgNum.setText("99+");
        tvMsgNum.setTextSize(6);
        FrameLayout.LayoutParams lpMsgNum = new FrameLayout.LayoutParams(sizes.get(13), sizes.get(13));
        lpMsgNum.gravity = Gravity.END;
        tvMsgNum.setLayoutParams(lpMsgNum);
        tvMsgNum.setGravity(Gravity.CENTER);
        tvMsgNum.setBackgroundResource(R.drawable.shape_f92c1b_90_bg);
        tvMsgNum.setTextColor(getResources().getColor(R.color.white));
        tvMsgNum.setPadding(sizes.get(1), sizes.get(1), sizes.get(1), sizes.get(1));
        frameLayout.addView(tvMsgNum);

    }
    //初始化入驻报名消息条目
    private void initTopMsgItemLay(LinearLayout parent) {
        // Rounded horizontal strip made of a trumpet icon, a message and an action text; it starts
        // GONE and nothing in this class shows it.
        topMsgItemLay = new LinearLayout(mContext);
        topMsgItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpItem.leftMargin = sizes.get(16);
        lpItem.rightMargin = sizes.get(16);
        lpItem.topMargin = sizes.get(6);
        topMsgItemLay.setLayoutParams(lpItem);
        topMsgItemLay.setGravity(Gravity.CENTER_VERTICAL);
        topMsgItemLay.setBackgroundResource(R.drawable.shape_round_white_50);
        topMsgItemLay.setPadding(sizes.get(16), sizes.get(8), sizes.get(16), sizes.get(8));
        parent.addView(topMsgItemLay);
        topMsgItemLay.setVisibility(GONE);

        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lpImg);
        imageView.setImageResource(R.mipmap.exclcm_frg_topmsg_trumpet_icon);
        topMsgItemLay.addView(imageView);

        topMsgTv = new TextView(mContext);
        topMsgTv.setText("附近有读书会活动正在开办中...");
        topMsgTv.setTextSize(12);
        // Zero width plus weight 1 lets the message take all space left after the icon and the
        // action, which keeps gotoBtnTv at the right edge.
        LinearLayout.LayoutParams lpTv = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpTv.weight = 1;
        lpTv.leftMargin = sizes.get(6);
        topMsgTv.setLayoutParams(lpTv);
        topMsgTv.setTextColor(getResources().getColor(R.color.color_555555));
        topMsgItemLay.addView(topMsgTv);

        gotoBtnTv = new TextView(mContext);
        gotoBtnTv.setText("去报名 >");
        gotoBtnTv.setTextSize(12);
        LinearLayout.LayoutParams lpGoto = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpGoto.leftMargin = sizes.get(10);
        gotoBtnTv.setLayoutParams(lpGoto);
        gotoBtnTv.setGravity(Gravity.CENTER);
        gotoBtnTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        topMsgItemLay.addView(gotoBtnTv);
    }
    //初始化用户信息部分
    private void initUserInfoLay(LinearLayout parent) {
        // INVISIBLE rather than GONE, so the block still takes its space in the column but is not
        // drawn until noCreateFamStyle(true) or outside code makes it visible.
        userInfoLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams lpUserinfo = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpUserinfo.topMargin = sizes.get(30);
        userInfoLay.setLayoutParams(lpUserinfo);
        userInfoLay.setGravity(Gravity.CENTER_HORIZONTAL);
        userInfoLay.setVisibility(INVISIBLE);
        parent.addView(userInfoLay);

        // This id is what aiAppraiseBtnIv's BELOW and ALIGN_BOTTOM rules point to in
        // setUserInfoViewLocation.
        centreHeadImg = new ImageView(mContext);
        centreHeadImg.setId(R.id.excm_userinfo_centre_head_iv);
        LayoutParams lpCHead = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCHead.addRule(CENTER_HORIZONTAL, TRUE);
        centreHeadImg.setLayoutParams(lpCHead);
        centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_bb_img);
        userInfoLay.addView(centreHeadImg);

        // Start-aligned column of labels drawn over the centre image. It has no rule relative to
        // the image, so its position comes only from margins, and these first margins are replaced
        // by whichever branch setUserInfoViewLocation takes.
        leftInfoLay = new LinearLayout(mContext);
        leftInfoLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams llpLe = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpLe.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
        llpLe.topMargin = sizes.get(47);
        llpLe.leftMargin = sizes.get(44);
        leftInfoLay.setLayoutParams(llpLe);
        leftInfoLay.setGravity(Gravity.LEFT);
        userInfoLay.addView(leftInfoLay);

        // Labels start as "-" and share the same rounded white background and padding keys 11 and
        // 3, so only their margins differ.
        nameLabelTv = new TextView(mContext);
        nameLabelTv.setText("-");
        nameLabelTv.setTextSize(14);
        LinearLayout.LayoutParams lpName = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpName.leftMargin = sizes.get(36);
        nameLabelTv.setLayoutParams(lpName);
        nameLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        nameLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        nameLabelTv.setPadding(sizes.get(11), sizes.get(3), sizes.get(11), sizes.get(3));
        leftInfoLay.addView(nameLabelTv);


        sixLabelTv = new TextView(mContext);
        sixLabelTv.setText("-");
        sixLabelTv.setTextSize(14);
        LinearLayout.LayoutParams lpSix = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpSix.topMargin = sizes.get(33);
        sixLabelTv.setLayoutParams(lpSix);
        sixLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        sixLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        sixLabelTv.setPadding(sizes.get(11), sizes.get(3), sizes.get(11), sizes.get(3));
        leftInfoLay.addView(sixLabelTv);

        identityLabelTv = new TextView(mContext);
        identityLabelTv.setText("-");
        identityLabelTv.setTextSize(14);
        LinearLayout.LayoutParams lpidn = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A large top margin spreads the third label well below the first two, so the column sits
        // around the image rather than stacked tightly.
        lpidn.topMargin = sizes.get(64);
        lpidn.leftMargin = sizes.get(25);
        identityLabelTv.setLayoutParams(lpidn);
        identityLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        identityLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        identityLabelTv.setPadding(sizes.get(11), sizes.get(3), sizes.get(11), sizes.get(3));
        leftInfoLay.addView(identityLabelTv);

        // End-aligned mirror of leftInfoLay. Its gravity is RIGHT, so labels of different widths
        // line up on their right edges.
        rightInfoLay = new LinearLayout(mContext);
        rightInfoLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams llpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpRight.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        llpRight.topMargin = sizes.get(37);
        llpRight.rightMargin = sizes.get(25);
        rightInfoLay.setLayoutParams(llpRight);
        rightInfoLay.setGravity(Gravity.RIGHT);
        userInfoLay.addView(rightInfoLay);

        ageLabelTv = new TextView(mContext);
        ageLabelTv.setText("-");
        ageLabelTv.setTextSize(14);
        LinearLayout.LayoutParams lpAge = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpAge.rightMargin = sizes.get(42);
        ageLabelTv.setLayoutParams(lpAge);
        ageLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        ageLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        ageLabelTv.setPadding(sizes.get(11), sizes.get(3), sizes.get(11), sizes.get(3));
        rightInfoLay.addView(ageLabelTv);

        marriageLabelTv = new TextView(mContext);
        marriageLabelTv.setText("-");
        marriageLabelTv.setTextSize(14);
        LinearLayout.LayoutParams lpMarriage = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpMarriage.rightMargin = sizes.get(18);
        lpMarriage.topMargin = sizes.get(43);
        marriageLabelTv.setLayoutParams(lpMarriage);
        marriageLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        marriageLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        marriageLabelTv.setPadding(sizes.get(11), sizes.get(3), sizes.get(11), sizes.get(3));
        rightInfoLay.addView(marriageLabelTv);

        // Fixed text with a leading icon. Unlike the other labels it has no "-" placeholder to
        // replace.
        completeLabelTv = new TextView(mContext);
        completeLabelTv.setText("完善信息");
        completeLabelTv.setTextSize(14);
        LinearLayout.LayoutParams lpTMarriage = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTMarriage.topMargin = sizes.get(71);
        completeLabelTv.setLayoutParams(lpTMarriage);
        completeLabelTv.setTextColor(getResources().getColor(R.color.color_3375ac));
        completeLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        completeLabelTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exclcm_frg_uf_comple_label_icon, 0, 0, 0);
        completeLabelTv.setCompoundDrawablePadding(sizes.get(5));
        completeLabelTv.setGravity(Gravity.CENTER_VERTICAL);
        completeLabelTv.setPadding(sizes.get(11), sizes.get(3), sizes.get(11), sizes.get(3));
        rightInfoLay.addView(completeLabelTv);

        // Starts GONE and gets only a horizontal rule here; setUserInfoViewLocation adds the
        // vertical rule that places it against centreHeadImg.
        aiAppraiseBtnIv = new ImageView(mContext);
        LayoutParams lpAIAppraise = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpAIAppraise.addRule(CENTER_HORIZONTAL, TRUE);
        aiAppraiseBtnIv.setLayoutParams(lpAIAppraise);
        aiAppraiseBtnIv.setImageResource(R.mipmap.exclcm_frg_uf_ai_appraise_icon);
        aiAppraiseBtnIv.setVisibility(GONE);
        userInfoLay.addView(aiAppraiseBtnIv);

    }

    //初始化中心个人贡献值消息部分
    private void initCentreContribItemMsgLay(LinearLayout parent) {
        // Contribution row, hidden from the start; unlike the top strip it has no background.
        ccItemLay = new LinearLayout(mContext);
        ccItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpItem = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpItem.leftMargin = sizes.get(16);
        lpItem.rightMargin = sizes.get(16);
        lpItem.topMargin = sizes.get(30);
        ccItemLay.setLayoutParams(lpItem);
        ccItemLay.setGravity(Gravity.CENTER_VERTICAL);
        parent.addView(ccItemLay);
        ccItemLay.setVisibility(GONE);

        ccMsgTv = new TextView(mContext);
        ccMsgTv.setText("我通过学习《李明说》为家庭贡献值+5");
        ccMsgTv.setTextSize(12);
        // Weight 1 with a single line and an end ellipsis cuts long messages short, so the details
        // button always keeps its place at the end.
        LinearLayout.LayoutParams lpTv = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpTv.weight = 1;
        ccMsgTv.setLayoutParams(lpTv);
        ccMsgTv.setMaxLines(1);
        ccMsgTv.setEllipsize(TextUtils.TruncateAt.END);
        ccMsgTv.setTextColor(getResources().getColor(R.color.black));
        ccItemLay.addView(ccMsgTv);

        ccDetailsBtnTv = new TextView(mContext);
        ccDetailsBtnTv.setText("明细");
        ccDetailsBtnTv.setTextSize(12);
        LinearLayout.LayoutParams lpGoto = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpGoto.leftMargin = sizes.get(10);
        ccDetailsBtnTv.setLayoutParams(lpGoto);
        ccDetailsBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        ccDetailsBtnTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exclcm_frg_cc_details_icon, 0, 0, 0);
        ccDetailsBtnTv.setCompoundDrawablePadding(sizes.get(4));
        ccDetailsBtnTv.setTextColor(getResources().getColor(R.color.color_878d95));
        ccItemLay.addView(ccDetailsBtnTv);
    }

    //初始化未来规划部分
    private void initFuturePlanLay(LinearLayout parent) {
        // Height is WRAP_CONTENT inside a NestedScrollView, so the list is measured as part of the
        // scroll content instead of scrolling on its own.
        futurePlanRv = new RecyclerView(mContext);
        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lay.leftMargin = sizes.get(16);
        lay.rightMargin = sizes.get(16);
        lay.topMargin = sizes.get(25);
        futurePlanRv.setLayoutParams(lay);
        futurePlanRv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        futurePlanRv.setOverScrollMode(OVER_SCROLL_NEVER);
        parent.addView(futurePlanRv);
        // Hidden until noCreateFamStyle(true) shows it.
        futurePlanRv.setVisibility(GONE);
    }

    //未创建家庭
    private void initNoCreateFamilyLay(LinearLayout parent) {
        // Never hidden during construction, so it and bottomBtnLay both show until
        // noCreateFamStyle is first called.
        noCreateFamilyLay = new LinearLayout(mContext);
        noCreateFamilyLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llpnoCreateFW = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llpnoCreateFW.topMargin = sizes.get(20);
        noCreateFamilyLay.setLayoutParams(llpnoCreateFW);
        noCreateFamilyLay.setGravity(Gravity.CENTER_HORIZONTAL);
        parent.addView(noCreateFamilyLay);

        ImageView imgNoCreateFamIcon = new ImageView(mContext);
        imgNoCreateFamIcon.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imgNoCreateFamIcon.setImageResource(R.mipmap.xy_no_create_fam_icon);
        noCreateFamilyLay.addView(imgNoCreateFamIcon);

        TextView tvNocreateFTitle = new TextView(mContext);
        tvNocreateFTitle.setText("您还未创建家庭");
        tvNocreateFTitle.setTextSize(16);
        tvNocreateFTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvNocreateFTitle.setTextColor(getResources().getColor(R.color.black));
        noCreateFamilyLay.addView(tvNocreateFTitle);

        TextView tvNocreateFSubtitle = new TextView(mContext);
        tvNocreateFSubtitle.setText("添加家庭成员，定制专属成长计划");
        tvNocreateFSubtitle.setTextSize(14);
        LinearLayout.LayoutParams llpFS = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpFS.topMargin = sizes.get(5);
        tvNocreateFSubtitle.setLayoutParams(llpFS);
        tvNocreateFSubtitle.setTextColor(getResources().getColor(R.color.color_868686));
        noCreateFamilyLay.addView(tvNocreateFSubtitle);

        createFamBtnTv = new TextView(mContext);
        // Shares its id with myTrackBtnTv. RelativeLayout resolves rules only among its own
        // children, and the badge's END_OF rule lives in myTrackBtnTvLay, where only myTrackBtnTv
        // carries that id.
        createFamBtnTv.setId(R.id.excm_plan_my_track_btn_tv);
        createFamBtnTv.setText("创建家庭");
        createFamBtnTv.setTextSize(16);
        LinearLayout.LayoutParams createfamLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        createfamLp.topMargin = sizes.get(35);
        createFamBtnTv.setLayoutParams(createfamLp);
        createFamBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        createFamBtnTv.setTextColor(getResources().getColor(R.color.white));
        createFamBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        createFamBtnTv.setPadding(sizes.get(68), sizes.get(9), sizes.get(68), sizes.get(9));
        noCreateFamilyLay.addView(createFamBtnTv);
    }

    //初始化底部按钮（家庭足迹  家庭成长）
    private void initBottomBtnLay(LinearLayout parent){
        // Row split into two equal-width halves by weight 1 each, with a gap keyed 15 on the
        // second half.
        bottomBtnLay = new LinearLayout(mContext);
        bottomBtnLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpBottomBtnL = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpBottomBtnL.leftMargin = sizes.get(16);
        lpBottomBtnL.rightMargin = sizes.get(16);
        lpBottomBtnL.topMargin = sizes.get(14);
        lpBottomBtnL.bottomMargin = sizes.get(22);
        bottomBtnLay.setLayoutParams(lpBottomBtnL);
        bottomBtnLay.setGravity(Gravity.CENTER_VERTICAL);
        parent.addView(bottomBtnLay);

        myTrackBtnTvLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams lpMyTrackBtnL = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpMyTrackBtnL.weight = 1;
        myTrackBtnTvLay.setLayoutParams(lpMyTrackBtnL);
        myTrackBtnTvLay.setBackgroundResource(R.drawable.shape_round_white_50);
        // Around the label, this half uses padding plus margin keys of 4 and 10 above and 13 and 1
        // below, against padding keys of 14 and 14 in the grow-up half.
        myTrackBtnTvLay.setPadding(0, sizes.get(4), 0, sizes.get(13));
        myTrackBtnTvLay.setGravity(Gravity.CENTER);
        bottomBtnLay.addView(myTrackBtnTvLay);

        myTrackBtnTv = new TextView(mContext);
        // The badge's END_OF rule below depends on this id.
        myTrackBtnTv.setId(R.id.excm_plan_my_track_btn_tv);
        myTrackBtnTv.setText("家庭足迹");
        myTrackBtnTv.setTextSize(16);
        RelativeLayout.LayoutParams trbLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trbLp.topMargin = sizes.get(10);
        trbLp.bottomMargin = sizes.get(1);
        trbLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        trbLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        myTrackBtnTv.setLayoutParams(trbLp);
        myTrackBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        myTrackBtnTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exclcm_track_icon, 0, 0, 0);
        myTrackBtnTv.setCompoundDrawablePadding(sizes.get(8));
        myTrackBtnTv.setTextColor(getResources().getColor(R.color.black));
        myTrackBtnTvLay.addView(myTrackBtnTv);

        myTrackMsgNmbTv = new TextView(mContext);
        myTrackMsgNmbTv.setText("-");
        myTrackMsgNmbTv.setTextSize(10);
        RelativeLayout.LayoutParams msg_tv_tr_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed right after the label inside the same RelativeLayout; it stays GONE until outside
        // code sets a count and shows it.
        msg_tv_tr_LP.addRule(RelativeLayout.END_OF, R.id.excm_plan_my_track_btn_tv);
        msg_tv_tr_LP.leftMargin = sizes.get(4);
        myTrackMsgNmbTv.setLayoutParams(msg_tv_tr_LP);
        myTrackMsgNmbTv.setGravity(Gravity.CENTER);
        myTrackMsgNmbTv.setTextColor(getResources().getColor(R.color.white));
        myTrackMsgNmbTv.setPadding(sizes.get(4), sizes.get(1), sizes.get(4), sizes.get(1));
        myTrackMsgNmbTv.setBackgroundResource(R.drawable.shape_round_f92c1b_tl_tr_br_10);
        myTrackBtnTvLay.addView(myTrackMsgNmbTv);
        myTrackMsgNmbTv.setVisibility(GONE);

        // Second half of the row; its own gravity centres the label both ways inside the rounded
        // background.
        myGrowUpBtnLay = new LinearLayout(mContext);
        myGrowUpBtnLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpMyGrowUpBtnTv = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lpMyGrowUpBtnTv.weight = 1;
        lpMyGrowUpBtnTv.leftMargin = sizes.get(15);
        myGrowUpBtnLay.setLayoutParams(lpMyGrowUpBtnTv);
        myGrowUpBtnLay.setPadding(0, sizes.get(14), 0, sizes.get(14));
        myGrowUpBtnLay.setBackgroundResource(R.drawable.shape_round_white_50);
        myGrowUpBtnLay.setGravity(Gravity.CENTER);
        bottomBtnLay.addView(myGrowUpBtnLay);

        myGrowUpBtnTv = new TextView(mContext);
        myGrowUpBtnTv.setText("家庭成长");
        myGrowUpBtnTv.setTextSize(16);
        LinearLayout.LayoutParams GrowUpbtnLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        myGrowUpBtnTv.setLayoutParams(GrowUpbtnLp);
        myGrowUpBtnTv.setGravity(Gravity.CENTER);
        myGrowUpBtnTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exclcm_growup_icon, 0, 0, 0);
        myGrowUpBtnTv.setCompoundDrawablePadding(sizes.get(8));
        myGrowUpBtnTv.setTextColor(getResources().getColor(R.color.black));
        myGrowUpBtnTv.setBackgroundResource(R.drawable.shape_round_white_50);
        myGrowUpBtnLay.addView(myGrowUpBtnTv);
    }

    //未创建家庭界面
    public void noCreateFamStyle(boolean isFamilyCreated) {
        // Only these four views are toggled. The top strip, the contribution row and the title
        // badge keep whatever visibility they already had.
        if (!isFamilyCreated) {
            noCreateFamilyLay.setVisibility(VISIBLE);
            userInfoLay.setVisibility(GONE);
            userInfoLay.setVisibility(GONE);
            futurePlanRv.setVisibility(GONE);
            bottomBtnLay.setVisibility(GONE);
        } else {
            // Also turns userInfoLay from its initial INVISIBLE state to VISIBLE, which is the
            // only place in this class that does so.
            userInfoLay.setVisibility(VISIBLE);
            userInfoLay.setVisibility(VISIBLE);
            futurePlanRv.setVisibility(VISIBLE);
            bottomBtnLay.setVisibility(VISIBLE);
            noCreateFamilyLay.setVisibility(GONE);
        }
    }

    /**
     * 设置不同角色下 各view所在位置
     */
    public void setUserInfoViewLocation(String roleCode,String sexCode) {
        // userInfoLay is created in the constructor, but it is a public field and could be
        // reassigned, so a null value makes the whole call a no-op.
        if (userInfoLay == null){
            return;
        }
        //中心头像图片类型区分
        if (TextUtils.equals("1", roleCode) || TextUtils.equals("3", roleCode)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_yy_img);
        } else if(TextUtils.equals("2", roleCode) || TextUtils.equals("4", roleCode)){
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_nn_img);
        }else if(TextUtils.equals("5", roleCode)){
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_bb_img);
        } else if( TextUtils.equals("6", roleCode)){
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_mm_img);
        }else if((TextUtils.equals("7", roleCode)) || (TextUtils.equals("8", roleCode) )){
            // For roles "7" and "8", only sex "0" or "1" changes the image; an empty, null or
            // other sex code keeps the previous image.
            if(!TextUtils.isEmpty(sexCode)){
                if(TextUtils.equals("0", sexCode)){
                    centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_ez_img);
                }else if(TextUtils.equals("1", sexCode)){
                    centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_ne_img);
                }
            }
        }

        // Posted to the view's message queue, so the repositioning runs later on the UI thread. It
        // captures roleCode and reads the view fields when it runs. Several quick calls post
        // several tasks, and the last one to run sets the final layout.
        userInfoLay.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The casts assume the param types set up during construction; a
                    // ClassCastException here is caught below and skips the rest, including the
                    // listener.
                    RelativeLayout.LayoutParams llpLe = (RelativeLayout.LayoutParams) leftInfoLay.getLayoutParams();
                    RelativeLayout.LayoutParams llpR = (RelativeLayout.LayoutParams) rightInfoLay.getLayoutParams();
                    LinearLayout.LayoutParams lpName = (LinearLayout.LayoutParams) nameLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams lpSix = (LinearLayout.LayoutParams) sixLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams lpidn = (LinearLayout.LayoutParams) identityLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams lpAge = (LinearLayout.LayoutParams) ageLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams lpMarriage = (LinearLayout.LayoutParams) marriageLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams lpCompleInfo = (LinearLayout.LayoutParams) completeLabelTv.getLayoutParams();
                    // Two layouts: roles "5" and "6" get the compact one, and every other code,
                    // including null, gets the wide one.
                    if (TextUtils.equals("5", roleCode) || TextUtils.equals("6", roleCode)) {
                        LinearLayout.LayoutParams lpUserinfo = (LinearLayout.LayoutParams) userInfoLay.getLayoutParams();
                        lpUserinfo.topMargin = sizes.get(30);
                        userInfoLay.setLayoutParams(lpUserinfo);
                        // Fresh params on every call, so no rule from an earlier call carries over
                        // to the centre image.
                        RelativeLayout.LayoutParams lpCHead = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        lpCHead.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        centreHeadImg.setLayoutParams(lpCHead);
                        centreHeadImg.setScaleType(ImageView.ScaleType.CENTER);

                        // setMargins replaces all four margins, so each call fully resets these
                        // views whatever layout was applied before.
                        llpLe.setMargins(sizes.get(38), sizes.get(44), 0, 0);
                        leftInfoLay.setLayoutParams(llpLe);
                        lpName.setMargins(sizes.get(36), 0, 0, 0);
                        nameLabelTv.setLayoutParams(lpName);
                        lpSix.setMargins(0, sizes.get(38), 0, 0);
                        sixLabelTv.setLayoutParams(lpSix);
                        lpidn.setMargins(sizes.get(25), sizes.get(70), 0, 0);
                        identityLabelTv.setLayoutParams(lpidn);

                        llpR.setMargins(0, sizes.get(34), sizes.get(25), 0);
                        rightInfoLay.setLayoutParams(llpR);
                        lpAge.setMargins(0, 0, sizes.get(42), 0);
                        ageLabelTv.setLayoutParams(lpAge);
                        lpMarriage.setMargins(0, sizes.get(50), sizes.get(18), 0);
                        marriageLabelTv.setLayoutParams(lpMarriage);
                        lpCompleInfo.setMargins(0, sizes.get(77), 0, 0);
                        completeLabelTv.setLayoutParams(lpCompleInfo);
                        // The existing params are reused, so the BELOW rule from the other branch
                        // is removed before ALIGN_BOTTOM is added.
                        RelativeLayout.LayoutParams lpAIAppraise = (RelativeLayout.LayoutParams) aiAppraiseBtnIv.getLayoutParams();
                        lpAIAppraise.addRule(CENTER_HORIZONTAL, TRUE);
                        lpAIAppraise.setMargins(0, 0, 0, 0);
                        lpAIAppraise.removeRule(BELOW);
                        lpAIAppraise.addRule(ALIGN_BOTTOM, R.id.excm_userinfo_centre_head_iv);
                        aiAppraiseBtnIv.setLayoutParams(lpAIAppraise);
                       // Keeps the bottom row's top margin at key 14, the same value it was given
                       // during construction.
                       if(bottomBtnLay != null) {
                           LinearLayout.LayoutParams lpBottomBtnL = (LinearLayout.LayoutParams)bottomBtnLay.getLayoutParams();
                           lpBottomBtnL.setMargins(sizes.get(16), sizes.get(14), sizes.get(16), sizes.get(22));
                           bottomBtnLay.setLayoutParams(lpBottomBtnL);
                       }
                    } else {
                        LinearLayout.LayoutParams lpUserinfo = (LinearLayout.LayoutParams) userInfoLay.getLayoutParams();
                        lpUserinfo.topMargin = sizes.get(60);
                        userInfoLay.setLayoutParams(lpUserinfo);
                        // Head height keeps a 375:376 ratio with integer division, e.g. 1080 * 376
                        // / 375 = 406080 / 375 = 1082 px, and FIT_XY stretches the image to that
                        // box.
                        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
                        int bgH = screenWidth * 376 / 375;
                        RelativeLayout.LayoutParams lpCHead = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bgH);
                        lpCHead.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        centreHeadImg.setLayoutParams(lpCHead);
                        centreHeadImg.setScaleType(ImageView.ScaleType.FIT_XY);

                        // Wide-layout margins use larger top offsets, such as 92, 85 and 122, to
                        // spread the labels around the taller image.
                        llpLe.setMargins(sizes.get(25), sizes.get(43), 0, 0);
                        leftInfoLay.setLayoutParams(llpLe);
                        lpName.setMargins(sizes.get(36), 0, 0, 0);
                        nameLabelTv.setLayoutParams(lpName);
                        lpSix.setMargins(sizes.get(7), sizes.get(92), 0, 0);
                        sixLabelTv.setLayoutParams(lpSix);
                        lpidn.setMargins(0, sizes.get(75), 0, 0);
                        identityLabelTv.setLayoutParams(lpidn);

                        llpR.setMargins(0, sizes.get(31), sizes.get(16), 0);
                        rightInfoLay.setLayoutParams(llpR);
                        lpAge.setMargins(0, 0, sizes.get(30), 0);
                        ageLabelTv.setLayoutParams(lpAge);
                        lpMarriage.setMargins(0, sizes.get(85), sizes.get(6), 0);
                        marriageLabelTv.setLayoutParams(lpMarriage);
                        lpCompleInfo.setMargins(0, sizes.get(122), 0, 0);
                        completeLabelTv.setLayoutParams(lpCompleInfo);
                        RelativeLayout.LayoutParams lpAIAppraise = (RelativeLayout.LayoutParams) aiAppraiseBtnIv.getLayoutParams();
                        // Margins keyed 10 above and 30 below separate the button from the image
                        // above it and from the content after it.
                        lpAIAppraise.setMargins(0, sizes.get(10), 0, sizes.get(30));
                        lpAIAppraise.removeRule(ALIGN_BOTTOM);
                        lpAIAppraise.addRule(CENTER_HORIZONTAL, TRUE);
                        lpAIAppraise.addRule(BELOW, R.id.excm_userinfo_centre_head_iv);
                        aiAppraiseBtnIv.setLayoutParams(lpAIAppraise);
                        if(bottomBtnLay != null) {
                            LinearLayout.LayoutParams lpBottomBtnL = (LinearLayout.LayoutParams)bottomBtnLay.getLayoutParams();
                            // A larger top margin, key 44 instead of 14, opens more space above
                            // the bottom buttons in the wide layout.
                            lpBottomBtnL.setMargins(sizes.get(16), sizes.get(44), sizes.get(16), sizes.get(22));
                            bottomBtnLay.setLayoutParams(lpBottomBtnL);
                        }
                    }
                    // Notified on the UI thread only after a branch has finished without an
                    // exception; a failed run never reaches this call.
                    if(linstener != null){
                        linstener.onViewChange();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only one listener is held; setting a new one replaces the old one, and null turns
     * notification off.
     */
    private IViewChangeLinstener linstener;
    public void setIViewChangeLinstener(IViewChangeLinstener linstener){
        this.linstener = linstener;
    }

   /**
    * Callback fired after setUserInfoViewLocation's posted task has applied new positions, so
    * callers can react to the changed layout.
    */
   public interface IViewChangeLinstener{
        void onViewChange();
    }
}
