/*
 * Builds in code a full-screen family page and, on request, a tree of tappable family-member
 * avatars. The constructors run createView, which stacks a background image, a title bar with back
 * icon, title and right-hand button, a pigeon image sized from the screen width, and an empty
 * memberTreeLay container on top. memberTree separately builds a RelativeLayout that it returns
 * without attaching: elder members are placed by their identity code and children by their list
 * position, each at fixed offsets from the screen's horizontal centre. Every member item forwards
 * taps to the listener stored by setiMemberItemClickListener, which is read at tap time, so it may
 * be set before or after memberTree.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import java.util.List;

import www.yishanxiang.R;

/**
 * Public view fields let the hosting screen set text, images and click handlers directly; the
 * member fields stay null until memberTree creates the matching item.
 */
public class FamilyStudyPlayAcView extends RelativeLayout {

    /**
     * Saved by init before createView runs, because every builder method creates its views from
     * this context.
     */
    private Context mContext;
    /**
     * Back icon in the title bar, created by titleView during construction.
     */
    public ImageView callBackIv;
    public TextView titleTv;
    /**
     * Empty image placed below the title bar with a width-derived height; this class never gives
     * it any content.
     */
    public ImageView pigeonAnimIv;
    /**
     * Full-size container added last in createView, so it is drawn above the background layer;
     * this class leaves it empty.
     */
    public RelativeLayout memberTreeLay;
    public LinearLayout bbLay;//爸爸
    public LinearLayout mmLay;//妈妈
    public LinearLayout yyLay;//爷爷
    /**
     * Set only for identity code "3"; holds the last such elder if the list has several.
     */
    public LinearLayout nyLay;
    public LinearLayout naiNaiLay;//奶奶
    /**
     * Set only for identity code "4"; holds the last such elder if the list has several.
     */
    public LinearLayout naoNaoLay;

    /**
     * childLay1 to childLay12 hold the child items for list positions 0 to 11 in turn; a position
     * with no child, or a null entry, leaves its field null.
     */
    public LinearLayout childLay1;
    public LinearLayout childLay2;
    public LinearLayout childLay3;
    public LinearLayout childLay4;
    public LinearLayout childLay5;
    public LinearLayout childLay6;
    public LinearLayout childLay7;
    public LinearLayout childLay8;
    public LinearLayout childLay9;
    public LinearLayout childLay10;
    public LinearLayout childLay11;
    public LinearLayout childLay12;
    /**
     * Null until setiMemberItemClickListener is called; every item's click lambda checks it for
     * null, so taps before then do nothing.
     */
    private IMemberItemClickListener iMemberItemClickListener;
    public TextView rightBtnTv;


    /**
     * All three constructors call init, so the view tree exists whether the view is created in
     * code or inflated from XML.
     */
    public FamilyStudyPlayAcView(Context context) {
        super(context);
        init(context);
    }


    public FamilyStudyPlayAcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public FamilyStudyPlayAcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mContext = context;

        createView();
    }

    private void createView() {

        // White shows only where the full-size background image does not cover.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // Screen width, not this view's measured width, is used because createView runs in the
        // constructor before any measuring.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);

        RelativeLayout bgRlay = new RelativeLayout(mContext);
        ViewGroup.LayoutParams bgLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bgRlay.setLayoutParams(bgLayoutParams);
        // The background layer is added before memberTreeLay so that the later container draws on
        // top of it.
        addView(bgRlay);

        ImageView bgIv = new ImageView(mContext);
        bgIv.setId(R.id.mine_family_list_top_bg_iv);
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bgIv.setLayoutParams(imgLayoutParams);
        bgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bgIv.setBackgroundResource(R.mipmap.family_study_plan_bg);
        bgRlay.addView(bgIv);


        // The title bar gets its id before the pigeon image's BELOW rule is added, and both sit in
        // the same bgRlay, which a RelativeLayout rule needs in order to resolve.
        RelativeLayout titleLay = titleView();
        titleLay.setId(R.id.mine_family_list_top_rlay);
        bgRlay.addView(titleLay);

        // Keeps a 750:600 width-to-height ratio; for a 1080 px wide screen the image is 1080 * 600
        // / 750 = 864 px tall. The multiplication happens first so integer division loses less
        // precision.
        int imH = screenWidth * 600 / 750;

        pigeonAnimIv = new ImageView(mContext);
        RelativeLayout.LayoutParams pigeonImgLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, imH);
        pigeonImgLayoutParams.addRule(RelativeLayout.BELOW, R.id.mine_family_list_top_rlay);
        pigeonAnimIv.setLayoutParams(pigeonImgLayoutParams);
        bgRlay.addView(pigeonAnimIv);

        memberTreeLay = new RelativeLayout(mContext);
        memberTreeLay.setId(R.id.family_study_plan_item_member_tree_lay);
        ViewGroup.LayoutParams memberLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        memberTreeLay.setLayoutParams(memberLayoutParams);
        // No layout rules are set, so the container covers this whole view from the top-left
        // corner.
        addView(memberTreeLay);


    }

    /**
     * Creates one member item and adds it to parentLay before filling it; the margins are its only
     * placement, so leftM and topM are pixel offsets of the item's top-left corner from the
     * parent's top-left corner. Returns the item so the caller can keep it and attach a click
     * listener.
     */
    private LinearLayout memberItemView(RelativeLayout parentLay, int id, String name, String age, String avatar,
                                        int leftM, int topM,
                                        int rightM, int bottomM) {

        LinearLayout lay = new LinearLayout(mContext);
        lay.setOrientation(LinearLayout.VERTICAL);
        // Each item gets a caller-supplied id; the head, name and age views inside reuse the same
        // ids in every item, so they must be looked up from the item rather than from the whole
        // tree.
        lay.setId(id);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftM, topM, rightM, bottomM);
        lay.setLayoutParams(layoutParams);
        lay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLay.addView(lay);

        FrameLayout cirLay = new FrameLayout(mContext);
        // Square avatar frame sized with the dpInPixels entry for 42, the same entry the elder and
        // child offsets use when spacing items apart.
        LinearLayout.LayoutParams imgLlp = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(42),
                TrackingCodes.dpInPixels.get(42));
        imgLlp.gravity = Gravity.CENTER_HORIZONTAL;
        cirLay.setLayoutParams(imgLlp);

        cirLay.setBackgroundResource(R.mipmap.member_bg);
        // The equal padding on every side leaves the frame's background visible as a ring around
        // the circular avatar.
        cirLay.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        lay.addView(cirLay);

        ImageView headIv = new CircleImageView(mContext);
        headIv.setId(R.id.family_study_plan_item_member_head_tv);
        FrameLayout.LayoutParams circlalp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headIv.setLayoutParams(circlalp);
        headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cirLay.addView(headIv);

        // The placeholder picture shows while the avatar loads; what appears for an empty or
        // failing URL depends on GlideImageUtils.
        GlideImageUtils.getInstance().loadBitmapWithPlaceholder(mContext, avatar, headIv, R.mipmap.people);

        TextView nameTv = new TextView(mContext);
        nameTv.setId(R.id.family_study_plan_item_member_name_tv);
        LinearLayout.LayoutParams mnlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mnlp.topMargin = TrackingCodes.dpInPixels.get(8);
        mnlp.gravity = Gravity.CENTER_HORIZONTAL;
        nameTv.setLayoutParams(mnlp);
        nameTv.setTextSize(13);
        nameTv.setText(name);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        lay.addView(nameTv);

        TextView ageTv = new TextView(mContext);
        ageTv.setId(R.id.family_study_plan_item_member_age_tv);
        LinearLayout.LayoutParams malp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        malp.gravity = Gravity.CENTER_HORIZONTAL;
        ageTv.setLayoutParams(malp);
        ageTv.setText(age);
        ageTv.setTextSize(13);
        ageTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        lay.addView(ageTv);

        return lay;
    }


    /**
     * Builds the title bar as a status-bar-height spacer with a title row below it, and stores
     * callBackIv, titleTv and rightBtnTv in the public fields. createView gives the returned
     * layout its id.
     */
    private RelativeLayout titleView() {

        RelativeLayout topLay = new RelativeLayout(mContext);
        ViewGroup.LayoutParams topLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLay.setLayoutParams(topLayoutParams);


        View statusV = new View(mContext);
        statusV.setId(R.id.mine_family_list_statu_view);
        LinearLayout.LayoutParams statusVlp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext));
        statusV.setLayoutParams(statusVlp);
        topLay.addView(statusV);


        RelativeLayout titleLay = new RelativeLayout(mContext);
        titleLay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        titleLay.setLayoutParams(titleLayoutParams);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        topLay.addView(titleLay);

        callBackIv = new ImageView(mContext);
        callBackIv.setId(R.id.family_study_plan_call_back_iv);
        RelativeLayout.LayoutParams backIvLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47));
        backIvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        callBackIv.setLayoutParams(backIvLayoutParams);
        callBackIv.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 10), 0);
        callBackIv.setImageResource(R.mipmap.base_back_white);
        titleLay.addView(callBackIv);

        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams titleTvLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits directly after the back icon, which is why callBackIv must get its id
        // before this rule is built.
        titleTvLayoutParams.addRule(RelativeLayout.RIGHT_OF, callBackIv.getId());
        titleTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvLayoutParams);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        titleTv.setTextSize(17);
        titleLay.addView(titleTv);

        rightBtnTv = new TextView(mContext);
        RelativeLayout.LayoutParams rightBtnTvLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligned to the end edge, so in a right-to-left layout the button moves to the left; the
        // relative compound drawable below follows the same direction.
        rightBtnTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightBtnTvLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightBtnTv.setLayoutParams(rightBtnTvLayoutParams);
        rightBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightBtnTv.setTextSize(13);
        rightBtnTv.setText("家庭成员");
        rightBtnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The icon goes in the end slot, after the fixed label text, using its own intrinsic size.
        rightBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.family_study_plan_member_icon, 0);
        rightBtnTv.setPadding(ScreenUtils2.dp2px(mContext, 10), 0, ScreenUtils2.dp2px(mContext, 14), 0);
        rightBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        titleLay.addView(rightBtnTv);

        return topLay;

    }


    /**
     * Builds the member tree sized and placed from screen dimensions and returns it without
     * attaching it, so the caller must add it to a parent. Each call makes new item views and
     * overwrites the member fields, and the null and size checks let either list be null or empty.
     */
    public RelativeLayout memberTree(List<FamilyMemberDetailListBean.DataBean.RowsBean> elderList, List<FamilyMemberDetailListBean.DataBean.RowsBean> childList) {

        int screenWidth = ScreenUtils2.getScreenWidth(mContext);

        int screenHeight = ScreenUtils2.getScreenHeight(mContext);

        int centerX = screenWidth / 2;
        // The same 21% of screen height is taken off the top and the bottom; for a 2000 px tall
        // screen topM is 420 and the tree is 2000 - 420 - 420 = 1160 px tall, starting 420 px
        // down.
        int topM = (int) (screenHeight * 0.21F);


        RelativeLayout memberLay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams memberLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - topM - topM);
        memberLayoutParams.topMargin = topM;
        memberLay.setLayoutParams(memberLayoutParams);

        if (elderList != null && elderList.size() > 0) {
            // Elder placement depends only on each identity code, so list order matters only when
            // two elders share a code: both are added at the same spot with the same id, and the
            // field keeps the later one.
            for (FamilyMemberDetailListBean.DataBean.RowsBean rowsBean : elderList) {
                createElderListView(memberLay, rowsBean, centerX);
            }
        }

        if (childList != null && childList.size() > 0) {
            for (int i = 0; i < childList.size(); i++) {

                // The index is passed because child slots are chosen by list position, not by any
                // field of the row.
                createChildListView(memberLay, childList.get(i), centerX, i);

            }
        }

        return memberLay;
    }


    /**
     * Places one elder at the fixed slot for its identity code and stores it in the matching
     * field. Codes other than "1" to "6" add nothing, and the string switch needs a non-null code.
     */
    private void createElderListView(RelativeLayout parentLay, FamilyMemberDetailListBean.DataBean.RowsBean rowsBean, int centerX) {

        if (rowsBean == null) {
            return;
        }


        switch (rowsBean.getFamilyIdentity()) {

            case "1":
                // Offsets are built from the avatar-width entry for 42 plus small extra entries,
                // measured from the centre; a left margin of centerX minus something puts the
                // item's left edge to the left of centre.
                int yyLayleftM = centerX - TrackingCodes.dpInPixels.get(42) - TrackingCodes.dpInPixels.get(39);
                int yyLayTopM = TrackingCodes.dpInPixels.get(40);
                yyLay = memberItemView(parentLay, R.id.mine_family_list_item_yeye_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        yyLayleftM, yyLayTopM, 0, 0);
                yyLay.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case "2":
                // Code "2" uses no top margin, so it is the topmost elder; subtracting the entry
                // for 21, half of the 42 avatar entry, roughly centres the avatar on the screen.
                int nnLayleftM = centerX - TrackingCodes.dpInPixels.get(21);
                naiNaiLay = memberItemView(parentLay, R.id.mine_family_list_item_nainai_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(), nnLayleftM, 0, 0, 0);
                naiNaiLay.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case "3":

                int nylLayleftM = centerX - TrackingCodes.dpInPixels.get(21) - TrackingCodes.dpInPixels.get(8);
                int nylLayTopM = TrackingCodes.dpInPixels.get(42) + TrackingCodes.dpInPixels.get(40) + TrackingCodes.dpInPixels.get(8);
                nyLay = memberItemView(parentLay, R.id.mine_family_list_item_ny_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        nylLayleftM, nylLayTopM, 0, 0);

                nyLay.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;

            case "4":

                // Code "4" is the only elder placed right of centre in the upper rows, one avatar
                // width plus a small gap past the centre line.
                int naoLayleftM = centerX + TrackingCodes.dpInPixels.get(42) + TrackingCodes.dpInPixels.get(4);
                int naoLayTopM = TrackingCodes.dpInPixels.get(40) + TrackingCodes.dpInPixels.get(21) + TrackingCodes.dpInPixels.get(4);
                naoNaoLay = memberItemView(parentLay, R.id.mine_family_list_item_naonao_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        naoLayleftM, naoLayTopM, 0, 0);

                naoNaoLay.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case "5":
                // Codes "5" and "6" sit lower, past the entry for 126, on opposite sides of the
                // centre, with "6" a little lower than "5".
                int bbLayleftM = centerX - TrackingCodes.dpInPixels.get(84) - TrackingCodes.dpInPixels.get(12);
                int bbLayTopM = TrackingCodes.dpInPixels.get(126) + TrackingCodes.dpInPixels.get(4);

                bbLay = memberItemView(parentLay, R.id.mine_family_list_item_baba_rlay,
                        rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        bbLayleftM, bbLayTopM, 0, 0);

                bbLay.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });

                break;
            case "6":
                int mmLayleftM = centerX + TrackingCodes.dpInPixels.get(14);
                int mmLayTopM = TrackingCodes.dpInPixels.get(126) + TrackingCodes.dpInPixels.get(20);

                mmLay = memberItemView(parentLay, R.id.mine_family_list_item_mm_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        mmLayleftM, mmLayTopM, 0, 0);

                mmLay.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
        }

    }


    /**
     * 孩子成员按列表顺序依次排布
     */
    private void createChildListView(RelativeLayout parentLay, FamilyMemberDetailListBean.DataBean.RowsBean rowsBean, int centerX, int index) {

        // A null row leaves its slot and field empty but does not shift later children, because
        // each slot is chosen from the index alone.
        if (rowsBean == null) {
            return;
        }


        // Only positions 0 to 11 have slots; any child from index 12 on is silently not shown.
        // Slots are spread left and right of centre at growing depths, so their list order is not
        // a straight top-to-bottom order.
        switch (index) {
            case 0:
                // Position 0 goes just left of centre at the top of the child area, below the
                // elders, using the entries for 168 and 13.
                int leftM = centerX - TrackingCodes.dpInPixels.get(21) - TrackingCodes.dpInPixels.get(23);
                int topM = TrackingCodes.dpInPixels.get(168) + TrackingCodes.dpInPixels.get(13);
                childLay1 = memberItemView(parentLay, R.id.mine_family_list_item_c1_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM, topM, 0, 0);
                childLay1.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;

            case 1:
                int leftM1 = centerX - TrackingCodes.dpInPixels.get(126) - TrackingCodes.dpInPixels.get(4);
                int topM1 = TrackingCodes.dpInPixels.get(168) + TrackingCodes.dpInPixels.get(40);
                childLay2 = memberItemView(parentLay, R.id.mine_family_list_item_c2_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM1, topM1, 0, 0);
                childLay2.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 2:
                int leftM2 = centerX + TrackingCodes.dpInPixels.get(84) + TrackingCodes.dpInPixels.get(14);
                int topM2 = TrackingCodes.dpInPixels.get(126) + TrackingCodes.dpInPixels.get(36);
                childLay3 = memberItemView(parentLay, R.id.mine_family_list_item_c3_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM2, topM2, 0, 0);
                childLay3.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 3:
                int leftM3 = centerX + TrackingCodes.dpInPixels.get(42) + TrackingCodes.dpInPixels.get(10);
                int topM3 = TrackingCodes.dpInPixels.get(210) + TrackingCodes.dpInPixels.get(6);
                childLay4 = memberItemView(parentLay, R.id.mine_family_list_item_c4_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM3, topM3, 0, 0);
                childLay4.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 4:
                int leftM4 = centerX - TrackingCodes.dpInPixels.get(48) - TrackingCodes.dpInPixels.get(33);
                int topM4 = TrackingCodes.dpInPixels.get(252) + TrackingCodes.dpInPixels.get(2);
                childLay5 = memberItemView(parentLay, R.id.mine_family_list_item_c5_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM4, topM4, 0, 0);
                childLay5.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 5:
                int topM5 = TrackingCodes.dpInPixels.get(210) + TrackingCodes.dpInPixels.get(38);
                childLay6 = memberItemView(parentLay, R.id.mine_family_list_item_c6_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        centerX, topM5, 0, 0);
                childLay6.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 6:
                int leftM6 = centerX - TrackingCodes.dpInPixels.get(126) - TrackingCodes.dpInPixels.get(38);
                int topM6 = TrackingCodes.dpInPixels.get(252) + TrackingCodes.dpInPixels.get(33);
                childLay7 = memberItemView(parentLay, R.id.mine_family_list_item_c7_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM6, topM6, 0, 0);
                childLay7.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 7:
                int leftM7 = centerX + TrackingCodes.dpInPixels.get(84) + TrackingCodes.dpInPixels.get(29);
                int topM7 = TrackingCodes.dpInPixels.get(252);
                childLay8 = memberItemView(parentLay, R.id.mine_family_list_item_c8_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM7, topM7, 0, 0);
                childLay8.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
            case 8:
                int leftM8 = centerX - TrackingCodes.dpInPixels.get(21) - TrackingCodes.dpInPixels.get(22);
                // Positions 8 to 11 form the lowest band, all starting from the entry for 294 with
                // different extra offsets.
                int topM8 = TrackingCodes.dpInPixels.get(294) + TrackingCodes.dpInPixels.get(35);
                childLay9 = memberItemView(parentLay, R.id.mine_family_list_item_c9_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM8, topM8, 0, 0);
                childLay9.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;

            case 9:
                int leftM9 = centerX + TrackingCodes.dpInPixels.get(36);
                int topM9 = TrackingCodes.dpInPixels.get(294) + TrackingCodes.dpInPixels.get(28);
                childLay10 = memberItemView(parentLay, R.id.mine_family_list_item_c10_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM9, topM9, 0, 0);
                childLay10.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;

            case 10:
                int leftM10 = centerX - TrackingCodes.dpInPixels.get(84) - TrackingCodes.dpInPixels.get(34);
                int topM10 = TrackingCodes.dpInPixels.get(294) + TrackingCodes.dpInPixels.get(44);
                childLay11 = memberItemView(parentLay, R.id.mine_family_list_item_c11_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM10, topM10, 0, 0);
                childLay11.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;

            case 11:
                int leftM11 = centerX + TrackingCodes.dpInPixels.get(84) + TrackingCodes.dpInPixels.get(20);
                int topM11 = TrackingCodes.dpInPixels.get(294) + TrackingCodes.dpInPixels.get(49);
                childLay12 = memberItemView(parentLay, R.id.mine_family_list_item_c12_rlay, rowsBean.getStudentName(), rowsBean.getStudentAge() + "岁",
                        rowsBean.getHeadPortrait(),
                        leftM11, topM11, 0, 0);
                childLay12.setOnClickListener(view -> {
                    if (iMemberItemClickListener != null) {
                        iMemberItemClickListener.onMemberItemClick(view, rowsBean);
                    }
                });
                break;
        }

    }


    /**
     * Stores the callback that every member item reads at tap time, so replacing it also affects
     * items already built, and passing null turns taps off.
     */
    public void setiMemberItemClickListener(IMemberItemClickListener iMemberItemClickListener) {
        this.iMemberItemClickListener = iMemberItemClickListener;
    }

    /**
     * Receives the tapped item view together with the row that built it, so the handler needs no
     * lookup by position or identity code.
     */
    public interface IMemberItemClickListener {
        void onMemberItemClick(View view, FamilyMemberDetailListBean.DataBean.RowsBean rowsBean);
    }
}
