/*
 * Builds a profile header entirely in code. It has two panels: a user-info panel with a centre
 * portrait and label columns at left and right, and an empty-state panel with a prompt and a
 * button. Every constructor funnels into init, which builds both panels once and stacks them in a
 * vertical LinearLayout. Callers pick a panel with noCreateFamStyle and fill the public label
 * fields. They then call setUserInfoViewLocation, which picks the portrait and repositions the
 * labels in a posted task that ends by notifying any registered IViewChangeLinstener.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Extends RelativeLayout, so the unqualified LayoutParams used below is
 * RelativeLayout.LayoutParams, and rule constants such as CENTER_HORIZONTAL, BELOW and
 * ALIGN_BOTTOM are inherited.
 */
public class PsychologyUserIfView extends RelativeLayout {


    /**
     * The builder methods create every child with this context, so init must assign it before
     * createView runs.
     */
    private Context mContext;
    /**
     * Empty-state panel; noCreateFamStyle shows it and hides userInfoLay or the reverse, and both
     * start visible until that method is first called.
     */
    public LinearLayout noCreateFamilyLay;
    /**
     * Public and reassignable; setUserInfoViewLocation rewrites the layout params of this panel
     * and of every child inside it.
     */
    public RelativeLayout userInfoLay;
    /**
     * Left column holding the name, sixLabel and identity labels, top to bottom.
     */
    public LinearLayout leftInfoLay;
    /**
     * Right column holding the age, marriage and complete labels, top to bottom.
     */
    public LinearLayout rightInfoLay;
    public TextView ageLabelTv;
    public TextView marriageLabelTv;
    public TextView completeLabelTv;
    public TextView noCreateFamTv;
    public TextView createFamBtnTv;
    /**
     * Null until setIViewChangeLinstener is called, and invoked only at the end of the posted
     * relayout in setUserInfoViewLocation.
     */
    private IViewChangeLinstener linstener;
    public TextView sixLabelTv;
    public ImageView centreHeadImg;
    public TextView nameLabelTv;
    public TextView identityLabelTv;
    /**
     * Added hidden (GONE); visibility is left to callers through this public field, and
     * setUserInfoViewLocation only moves it.
     */
    public ImageView aiAppraiseBtnIv;
    /**
     * Each constructor passes its arguments to the matching super constructor and then builds the
     * same tree through init, so XML inflation and code creation give identical children; attrs is
     * not read here.
     */
    public PsychologyUserIfView(Context context) {
        super(context);
        init(context);
    }

    public PsychologyUserIfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PsychologyUserIfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so this overload needs
     * that level.
     */
    public PsychologyUserIfView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Gives this view full width and content height, then adds one vertical LinearLayout as its
     * only direct child; the user-info panel is added first, so it sits above the empty-state
     * panel.
     */
    private void createView() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params are handed to a RelativeLayout parent; addView converts params the
        // parent rejects through generateLayoutParams, keeping the MATCH_PARENT width and height.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rootLayout);
        initUserInfoLay(rootLayout);
        initNoCreateFamilyLay(rootLayout);
    }


    /**
     * Called last in every constructor, so the child fields are non-null once construction
     * returns.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds the empty-state column, centred horizontally: icon, headline, secondary line and a
     * pill-shaped button. Its headline and button text match the no-family case in
     * noCreateFamStyle, which may overwrite them later.
     */
    private void initNoCreateFamilyLay(LinearLayout rootLayout) {
        noCreateFamilyLay = new LinearLayout(mContext);
        noCreateFamilyLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams noCreLpms = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each margin and padding in this view is whatever TrackingCodes.dpInPixels.get
        // returns for that index, applied as a raw value.
        noCreLpms.topMargin = TrackingCodes.dpInPixels.get(20);
        noCreateFamilyLay.setLayoutParams(noCreLpms);
        noCreateFamilyLay.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(noCreateFamilyLay);
        ImageView nFamImg = new ImageView(mContext);
        nFamImg.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nFamImg.setImageResource(R.mipmap.xy_no_create_fam_icon);
        noCreateFamilyLay.addView(nFamImg);
        noCreateFamTv = new TextView(mContext);
        noCreateFamTv.setText("您还未创建家庭");
        noCreateFamTv.setTextSize(16);
        LinearLayout.LayoutParams nameLpms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noCreateFamTv.setLayoutParams(nameLpms);
        noCreateFamTv.setTextColor(getResources().getColor(R.color.black));
        noCreateFamilyLay.addView(noCreateFamTv);
        // Kept only as a local, so unlike the headline this secondary line cannot be changed after
        // construction.
        TextView noCountTv = new TextView(mContext);
        noCountTv.setText("添加家庭成员，定制专属成长计划");
        noCountTv.setTextSize(14);
        LinearLayout.LayoutParams sixLpms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sixLpms.topMargin = TrackingCodes.dpInPixels.get(5);
        noCountTv.setLayoutParams(sixLpms);
        noCountTv.setTextColor(getResources().getColor(R.color.color_868686));
        noCreateFamilyLay.addView(noCountTv);
        // A TextView styled as a button by its rounded background; it has a resource id and a
        // public reference, but no click listener is set here.
        createFamBtnTv = new TextView(mContext);
        createFamBtnTv.setId(R.id.excm_plan_my_track_btn_tv);
        createFamBtnTv.setText("创建家庭");
        createFamBtnTv.setTextSize(16);
        LinearLayout.LayoutParams identLpms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        identLpms.topMargin = TrackingCodes.dpInPixels.get(35);
        createFamBtnTv.setLayoutParams(identLpms);
        createFamBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        createFamBtnTv.setTextColor(getResources().getColor(R.color.white));
        createFamBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        createFamBtnTv.setPadding(TrackingCodes.dpInPixels.get(68),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(68),TrackingCodes.dpInPixels.get(9));
        noCreateFamilyLay.addView(createFamBtnTv);

    }

    /**
     * Builds the portrait panel. No rule ties the two columns to the image, so both start at the
     * panel's top edge and overlap the portrait, placed only by their margins and the ALIGN_PARENT
     * rules.
     */
    private void initUserInfoLay(LinearLayout rootLayout) {
        userInfoLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams infoLpms = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoLpms.topMargin = TrackingCodes.dpInPixels.get(30);
        userInfoLay.setLayoutParams(infoLpms);
        userInfoLay.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(userInfoLay);

        centreHeadImg = new ImageView(mContext);
        // The AI button's ALIGN_BOTTOM and BELOW rules in setUserInfoViewLocation refer to this id
        // to place the button against the portrait.
        centreHeadImg.setId(R.id.excm_userinfo_centre_head_iv);
        RelativeLayout.LayoutParams headPlms = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headPlms.addRule(CENTER_HORIZONTAL);
        centreHeadImg.setLayoutParams(headPlms);
        centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_bb_img);
        userInfoLay.addView(centreHeadImg);

        leftInfoLay = new LinearLayout(mContext);
        leftInfoLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams leLpms = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left column is pinned to the parent's start edge.
        leLpms.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
        leLpms.topMargin = TrackingCodes.dpInPixels.get(47);
        leLpms.leftMargin = TrackingCodes.dpInPixels.get(44);
        leftInfoLay.setLayoutParams(leLpms);
        leftInfoLay.setGravity(Gravity.LEFT);
        userInfoLay.addView(leftInfoLay);

        // Each label starts as "-" until a caller sets text through its public field, and all
        // labels share the same rounded white background and padding.
        nameLabelTv = new TextView(mContext);
        nameLabelTv.setText("-");
        nameLabelTv.setTextSize(14);
        LinearLayout.LayoutParams nameParms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParms.leftMargin = TrackingCodes.dpInPixels.get(36);
        nameLabelTv.setLayoutParams(nameParms);
        nameLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        nameLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        nameLabelTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        leftInfoLay.addView(nameLabelTv);

        sixLabelTv = new TextView(mContext);
        sixLabelTv.setText("-");
        sixLabelTv.setTextSize(14);
        LinearLayout.LayoutParams sixLParm = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Gaps between labels come from top margins alone; whichever branch
        // setUserInfoViewLocation takes, it replaces these initial margins.
        sixLParm.topMargin = TrackingCodes.dpInPixels.get(33);
        sixLabelTv.setLayoutParams(sixLParm);
        sixLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        sixLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        sixLabelTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        leftInfoLay.addView(sixLabelTv);

        identityLabelTv = new TextView(mContext);
        identityLabelTv.setText("-");
        identityLabelTv.setTextSize(14);
        LinearLayout.LayoutParams identLpms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This label gets a left margin as well as a top margin, so it sits further right than the
        // one above it.
        identLpms.topMargin = TrackingCodes.dpInPixels.get(64);
        identLpms.leftMargin = TrackingCodes.dpInPixels.get(25);
        identityLabelTv.setLayoutParams(identLpms);
        identityLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        identityLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        identityLabelTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        leftInfoLay.addView(identityLabelTv);

        rightInfoLay = new LinearLayout(mContext);
        rightInfoLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams riLpms = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right column is pinned to the parent's end edge.
        riLpms.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        riLpms.topMargin = TrackingCodes.dpInPixels.get(37);
        riLpms.rightMargin = TrackingCodes.dpInPixels.get(25);
        rightInfoLay.setLayoutParams(riLpms);
        rightInfoLay.setGravity(Gravity.RIGHT);
        userInfoLay.addView(rightInfoLay);

        ageLabelTv = new TextView(mContext);
        ageLabelTv.setText("-");
        ageLabelTv.setTextSize(14);
        LinearLayout.LayoutParams ageLparm = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ageLparm.rightMargin = TrackingCodes.dpInPixels.get(42);
        ageLabelTv.setLayoutParams(ageLparm);
        ageLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        ageLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        ageLabelTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        rightInfoLay.addView(ageLabelTv);

        marriageLabelTv = new TextView(mContext);
        marriageLabelTv.setText("-");
        marriageLabelTv.setTextSize(14);
        LinearLayout.LayoutParams marrLpms = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        marrLpms.rightMargin = TrackingCodes.dpInPixels.get(18);
        marrLpms.topMargin = TrackingCodes.dpInPixels.get(43);
        marriageLabelTv.setLayoutParams(marrLpms);
        // Single line with an end ellipsis. The LengthFilter below also runs on setText for a
        // TextView, so text longer than four characters is cut to its first four before display; a
        // six-character status shows only four.
        marriageLabelTv.setMaxLines(1);
        marriageLabelTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        marriageLabelTv.setEllipsize(TextUtils.TruncateAt.END);
        marriageLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
        marriageLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        marriageLabelTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        rightInfoLay.addView(marriageLabelTv);

        // Has a resource id and an icon drawn at its start side; CENTER_VERTICAL keeps the text
        // level with that icon.
        completeLabelTv = new TextView(mContext);
        completeLabelTv.setText("完善信息");
        completeLabelTv.setTextSize(14);
        completeLabelTv.setId(R.id.excl_cust_perfect_info_btn);
        LinearLayout.LayoutParams completeLparm = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        completeLparm.topMargin = TrackingCodes.dpInPixels.get(71);
        completeLabelTv.setLayoutParams(completeLparm);
        completeLabelTv.setTextColor(getResources().getColor(R.color.color_3375ac));
        completeLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
        completeLabelTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exclcm_frg_uf_comple_label_icon,0,0,0);
        completeLabelTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        completeLabelTv.setGravity(Gravity.CENTER_VERTICAL);
        completeLabelTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        rightInfoLay.addView(completeLabelTv);

        // Starts centred horizontally at the panel's top with no vertical rule;
        // setUserInfoViewLocation later anchors it to the portrait.
        aiAppraiseBtnIv = new ImageView(mContext);
        RelativeLayout.LayoutParams aiApmBtn = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        aiApmBtn.addRule(CENTER_HORIZONTAL);
        aiAppraiseBtnIv.setLayoutParams(aiApmBtn);
        aiAppraiseBtnIv.setImageResource(R.mipmap.exclcm_frg_uf_ai_appraise_icon);
        aiAppraiseBtnIv.setVisibility(View.GONE);
        userInfoLay.addView(aiAppraiseBtnIv);

    }

    /**
     * Only the pair (true, false) shows the user-info panel; every other pair shows the empty
     * state. There, both text checks run in order, so for (false, true) the add-child texts set
     * second win. The pair (true, true) sets only the add-child texts, and (false, false) restores
     * the no-family texts.
     */
    public void noCreateFamStyle(boolean isCreateFamily, boolean isAddBabyBtnStyle) {
        if (isCreateFamily && !isAddBabyBtnStyle) {
            userInfoLay.setVisibility(View.VISIBLE);
            noCreateFamilyLay.setVisibility(View.GONE);
        } else {
            noCreateFamilyLay.setVisibility(View.VISIBLE);
            userInfoLay.setVisibility(View.GONE);
            if (!isCreateFamily){
                noCreateFamTv.setText("您还未创建家庭");
                createFamBtnTv.setText("创建家庭");
            }
            if (isAddBabyBtnStyle) {
                noCreateFamTv.setText("您还未添加子女");
                createFamBtnTv.setText("添加子女");
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setIViewChangeLinstener(IViewChangeLinstener linstener) {
        this.linstener = linstener;
    }


    /**
     * Chooses the portrait at once on the calling thread, then queues the relayout on userInfoLay
     * so it runs later on the UI thread. Ids "5" and "6" get the compact layout; any other value,
     * including null, gets the full-width layout.
     */
    public void setUserInfoViewLocation(
            final String famIdentId,final String maritalStatus, final String sex) {
        // userInfoLay is a public, assignable field, so if a caller has cleared it this returns
        // without changing anything.
        if (userInfoLay == null){
            return;
        }
        // TextUtils.equals accepts null arguments; an id that matches no branch leaves the current
        // portrait image in place.
        if (TextUtils.equals("1", famIdentId) || TextUtils.equals("3", famIdentId)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_yy_img);
        } else if (TextUtils.equals("2",famIdentId) || TextUtils.equals("4", famIdentId)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_nn_img);
        } else if (TextUtils.equals("5",famIdentId)) {
            // For ids "5" and "6", sex is compared with sex.equals, so it must be non-null there;
            // "0" picks one image and any other value picks the second.
            if (sex.equals("0")){
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_childsex_b_nan_img);
            }else {
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_childsex_b_nv_img);
            }
        } else if (TextUtils.equals("6", famIdentId)) {
            if (sex.equals("0")){
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_childsex_m_nan_img);
            }else {
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_childsex_m_nv_img);
            }
        } else if (TextUtils.equals("7", famIdentId) || TextUtils.equals("8",famIdentId)){
            // For ids "7" and "8", only a maritalStatus of "0" or "1" changes the image; null,
            // empty or other values keep the previous portrait.
            if (!TextUtils.isEmpty(maritalStatus) && TextUtils.equals("0", maritalStatus)){
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_ez_img);
            }else if (!TextUtils.isEmpty(maritalStatus) && TextUtils.equals("1", maritalStatus)){
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_ne_img);
            }
        }
        // The Runnable captures the final parameters. Posts from one thread run in order, so after
        // two quick calls the later call's layout is the one left in place.
        userInfoLay.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each params object is fetched, mutated in place and set back with
                    // setLayoutParams, which requests a new layout; the casts depend on the parent
                    // types chosen in initUserInfoLay.
                    RelativeLayout.LayoutParams leParams = (RelativeLayout.LayoutParams) leftInfoLay.getLayoutParams();
                    RelativeLayout.LayoutParams riParams = (RelativeLayout.LayoutParams) rightInfoLay.getLayoutParams();
                    LinearLayout.LayoutParams nameLParams = (LinearLayout.LayoutParams) nameLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams sixLParams = (LinearLayout.LayoutParams) sixLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams identLParams = (LinearLayout.LayoutParams) identityLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams ageLParams = (LinearLayout.LayoutParams) ageLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams marryLParams = (LinearLayout.LayoutParams) marriageLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams completeLParams = (LinearLayout.LayoutParams) completeLabelTv.getLayoutParams();
                    // Compact layout: the portrait keeps its natural size, centred with
                    // ScaleType.CENTER, and the panel's top margin returns to index 30 as at
                    // construction.
                    if (TextUtils.equals("5",famIdentId) || TextUtils.equals("6", famIdentId)) {
                        LinearLayout.LayoutParams infoParms = (LinearLayout.LayoutParams) userInfoLay.getLayoutParams();
                        infoParms.topMargin = TrackingCodes.dpInPixels.get(30);
                        userInfoLay.setLayoutParams(infoParms);
                        // A fresh params object is built rather than edited, so the MATCH_PARENT
                        // width and fixed height from the full-width branch do not carry over.
                        RelativeLayout.LayoutParams headLParms = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        headLParms.addRule(CENTER_HORIZONTAL);
                        centreHeadImg.setLayoutParams(headLParms);
                        centreHeadImg.setScaleType(android.widget.ImageView.ScaleType.CENTER);

                        leParams.setMargins(TrackingCodes.dpInPixels.get(38), TrackingCodes.dpInPixels.get(44), 0, 0);
                        leftInfoLay.setLayoutParams(leParams);
                        nameLParams.setMargins(TrackingCodes.dpInPixels.get(23), 0, 0, 0);
                        nameLabelTv.setLayoutParams(nameLParams);
                        sixLParams.setMargins(0,TrackingCodes.dpInPixels.get(38),0,0);
                        sixLabelTv.setLayoutParams(sixLParams);
                        identLParams.setMargins(TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(70), 0, 0);
                        identityLabelTv.setLayoutParams(identLParams);

                        riParams.setMargins(0, TrackingCodes.dpInPixels.get(34), TrackingCodes.dpInPixels.get(20), 0);
                        rightInfoLay.setLayoutParams(riParams);
                        ageLParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(42), 0);
                        ageLabelTv.setLayoutParams(ageLParams);
                        marryLParams.setMargins(0, TrackingCodes.dpInPixels.get(50), TrackingCodes.dpInPixels.get(10), 0);
                        marriageLabelTv.setLayoutParams(marryLParams);
                        completeLParams.setMargins(0,TrackingCodes.dpInPixels.get(77),0,0);
                        completeLabelTv.setLayoutParams(completeLParams);

                        // Lays the button over the portrait's bottom edge; BELOW is removed so a
                        // rule left by an earlier full-width call does not also apply.
                        RelativeLayout.LayoutParams aiBtnParms = (LayoutParams) aiAppraiseBtnIv.getLayoutParams();
                        aiBtnParms.addRule(CENTER_HORIZONTAL);
                        aiBtnParms.setMargins(0, 0, 0, 0);
                        aiBtnParms.addRule(ALIGN_BOTTOM, R.id.excm_userinfo_centre_head_iv);
                        aiBtnParms.removeRule(BELOW);
                        aiAppraiseBtnIv.setLayoutParams(aiBtnParms);
                    } else {
                        // Full-width layout: the panel's top margin becomes index 60 and the
                        // portrait spans the panel width.
                        LinearLayout.LayoutParams infoParms = (LinearLayout.LayoutParams) userInfoLay.getLayoutParams();
                        infoParms.topMargin = TrackingCodes.dpInPixels.get(60);
                        userInfoLay.setLayoutParams(infoParms);
                        // Multiplies before dividing in integer math. A 1080-pixel-wide screen
                        // gives 1080 × 376 = 406080, and 406080 / 375 = 1082 pixels. Dividing
                        // first would give 376 × (1080 / 375) = 376 × 2 = 752.
                        int h = ScreenUtils2.getScreenWidth(mContext) * 376 / 375;
                        RelativeLayout.LayoutParams headLParms = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, h);
                        headLParms.addRule(CENTER_HORIZONTAL);
                        centreHeadImg.setLayoutParams(headLParms);
                        // FIT_XY stretches the image to exactly that width and computed height,
                        // whatever its own aspect ratio.
                        centreHeadImg.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                        leParams.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(43), 0, 0);
                        leftInfoLay.setLayoutParams(leParams);
                        nameLParams.setMargins(TrackingCodes.dpInPixels.get(14), 0, 0, 0);
                        nameLabelTv.setLayoutParams(nameLParams);
                        sixLParams.setMargins(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(92),0,0);
                        sixLabelTv.setLayoutParams(sixLParams);
                        identLParams.setMargins(0, TrackingCodes.dpInPixels.get(75), 0, 0);
                        identityLabelTv.setLayoutParams(identLParams);

                        riParams.setMargins(0, TrackingCodes.dpInPixels.get(31), TrackingCodes.dpInPixels.get(16), 0);
                        rightInfoLay.setLayoutParams(riParams);
                        ageLParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(30), 0);
                        ageLabelTv.setLayoutParams(ageLParams);
                        marryLParams.setMargins(0, TrackingCodes.dpInPixels.get(85), TrackingCodes.dpInPixels.get(6), 0);
                        marriageLabelTv.setLayoutParams(marryLParams);
                        completeLParams.setMargins(0, TrackingCodes.dpInPixels.get(122), 0, 0);
                        completeLabelTv.setLayoutParams(completeLParams);

                        // Places the button below the portrait with top and bottom margins;
                        // ALIGN_BOTTOM is removed so a rule left by an earlier compact call does
                        // not also apply.
                        RelativeLayout.LayoutParams aiBtnParms = (LayoutParams) aiAppraiseBtnIv.getLayoutParams();
                        aiBtnParms.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(30));
                        aiBtnParms.addRule(CENTER_HORIZONTAL);
                        aiBtnParms.addRule(BELOW, R.id.excm_userinfo_centre_head_iv);
                        aiBtnParms.removeRule(ALIGN_BOTTOM);
                        aiAppraiseBtnIv.setLayoutParams(aiBtnParms);
                    }
                    // Runs only after every params object in the chosen branch has been set;
                    // layout has been requested at this point but not yet measured.
                    if (linstener != null){
                        linstener.onViewChange();
                    }
                } catch (Exception e) {
                 e.printStackTrace();
                }

            }
        });
    }

    /**
     * Callback fired from the posted task in setUserInfoViewLocation, on the UI thread, after the
     * portrait and labels have been given their new layout params.
     */
    public interface IViewChangeLinstener {
        void onViewChange();
    }
}
