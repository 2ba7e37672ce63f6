/*
 * Builds a header block in code from three areas stacked in a vertical column: a message bar with
 * a go-to button, a user-info area that places six labels around a central head image, and a
 * prompt area with a create button. Callers reach the children through the public fields. They
 * call noCreateFamStyle to decide which of the last two areas is shown, and
 * setUserInfoViewLocation to pick the head image and move the labels for an identity code. That
 * move runs in a posted task, which ends by calling the one registered IViewChangeLinstener.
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
 * 【教培定制】-->【用户信息区】
 */
public class ExclCustMadeFrgUserIfView extends RelativeLayout {

    /**
     * Kept so the helper methods can create child views and read the screen width after
     * construction.
     */
    private Context mContext;
    public LinearLayout topMsgItemLay;//顶部消息提醒条
    public LinearLayout noCreateFamilyLay;//创建家庭
    public RelativeLayout userInfoLay;//个人信息展示区域

    public ImageView centreHeadImg;//头像
    public LinearLayout leftInfoLay;//左侧信息
    public LinearLayout rightInfoLay;//右侧信息
    public TextView nameLabelTv;//名称
    public TextView sixLabelTv;//性别
    public TextView identityLabelTv;//身份
    public TextView ageLabelTv;//年龄
    public TextView marriageLabelTv;//婚姻
    public TextView completeLabelTv;//完善信息

    public TextView topMsgTv;//提示
    public TextView gotoBtnTv;//跳转

    public TextView noCreateFamTv;//创建家庭
    public TextView createFamBtnTv;//创建家庭按钮
    public ImageView aiAppraiseBtnIv;//AI测评按钮

    /**
     * Holds at most one listener; it is called only from the posted task in
     * setUserInfoViewLocation.
     */
    private IViewChangeLinstener linstener;

    /**
     * Every constructor ends in init, so all public view fields are filled in as soon as
     * construction returns.
     */
    public ExclCustMadeFrgUserIfView(Context context) {
        super(context);
        init(context);
    }

    public ExclCustMadeFrgUserIfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclCustMadeFrgUserIfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclCustMadeFrgUserIfView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init (Context context) {
        this.mContext = context;
        createView();
    }


    private void createView () {
        // Width matches the parent and height wraps the content when the view is made in code; an
        // inflating parent that passes its own params replaces these.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        LinearLayout rootLay = new LinearLayout(mContext);
        rootLay.setOrientation(LinearLayout.VERTICAL);
        rootLay.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(rootLay);

        // Call order sets the stacking order in the vertical column: message bar first, user-info
        // area second, prompt area last.
        initTopMsgItemLay(rootLay);//顶部消息提醒条
        initUserInfoLay(rootLay);//个人信息展示区域
        initNoCreateFamilyLay(rootLay);//创建家庭
    }

    /**
     * 顶部消息提醒条
     */
    private void initTopMsgItemLay(LinearLayout mRootLay) {
        topMsgItemLay = new LinearLayout(mContext);
        // The id lets outside code find this bar with findViewById, for example to attach a click
        // handler.
        topMsgItemLay.setId(R.id.excl_cust_goto_apply_lay);
        topMsgItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        rLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        rLp.topMargin = TrackingCodes.dpInPixels.get(6);
        topMsgItemLay.setLayoutParams(rLp);
        topMsgItemLay.setGravity(Gravity.CENTER_VERTICAL);
        topMsgItemLay.setBackgroundResource(R.drawable.shape_round_white_50);
        topMsgItemLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        mRootLay.addView(topMsgItemLay);
        // Starts hidden and nothing in this class shows it again, so outside code must make it
        // visible through the public field.
        topMsgItemLay.setVisibility(View.GONE);
        {
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            iv.setImageResource(R.mipmap.exclcm_frg_topmsg_trumpet_icon);
            topMsgItemLay.addView(iv);

            topMsgTv = new TextView(mContext);
            topMsgTv.setText("附近有读书会活动正在开办中...");
            topMsgTv.setTextSize(12);
            // A zero width with weight 1 lets the message text take all the width left over after
            // the icon and button. This pushes gotoBtnTv to the end of the row and keeps long text
            // from squeezing it.
            LinearLayout.LayoutParams infoTvLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            infoTvLp.weight = 1;
            infoTvLp.leftMargin = TrackingCodes.dpInPixels.get(6);
            topMsgTv.setLayoutParams(infoTvLp);
            topMsgTv.setTextColor(getResources().getColor(R.color.color_555555));
            topMsgItemLay.addView(topMsgTv);

            gotoBtnTv = new TextView(mContext);
            gotoBtnTv.setText("去报名 >");
            gotoBtnTv.setTextSize(12);
            LinearLayout.LayoutParams jLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            jLp.leftMargin = TrackingCodes.dpInPixels.get(10);
            gotoBtnTv.setLayoutParams(jLp);
            gotoBtnTv.setGravity(Gravity.CENTER);
            gotoBtnTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
            topMsgItemLay.addView(gotoBtnTv);
        }

    }

    /**
     * 个人信息展示区域
     */
    private void initUserInfoLay(LinearLayout mRootLay) {
        //个人信息展示区域
        userInfoLay = new RelativeLayout(mContext);
        // The 30 set here is also the top margin the compact layout restores later; the full-width
        // layout raises it to 60.
        LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoLp.topMargin = TrackingCodes.dpInPixels.get(30);
        userInfoLay.setLayoutParams(infoLp);
        userInfoLay.setGravity(Gravity.CENTER_HORIZONTAL);
        mRootLay.addView(userInfoLay);

        // Other children are positioned against this id: the AI button's ALIGN_BOTTOM and BELOW
        // rules in setUserInfoViewLocation need it to match.
        centreHeadImg = new ImageView(mContext);
        centreHeadImg.setId(R.id.excm_userinfo_centre_head_iv);
        RelativeLayout.LayoutParams headLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centreHeadImg.setLayoutParams(headLp);
        centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_bb_img);
        userInfoLay.addView(centreHeadImg);

        //【left】
        leftInfoLay = new LinearLayout(mContext);
        leftInfoLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // leftInfoLay and rightInfoLay are added after the head image in a RelativeLayout, so they
        // are drawn on top of it. Their margins place them over the picture rather than beside it.
        leftLp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        leftLp.topMargin = TrackingCodes.dpInPixels.get(47);
        leftLp.leftMargin = TrackingCodes.dpInPixels.get(44);
        leftInfoLay.setLayoutParams(leftLp);
        leftInfoLay.setGravity(Gravity.LEFT);
        userInfoLay.addView(leftInfoLay);
        {
            nameLabelTv = new TextView(mContext);
            // The dash is a placeholder until a caller sets real text; the labels on the right
            // start the same way.
            nameLabelTv.setText("-");
            nameLabelTv.setTextSize(14);
            LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameLp.leftMargin = TrackingCodes.dpInPixels.get(36);
            nameLabelTv.setLayoutParams(nameLp);
            nameLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
            nameLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
            nameLabelTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3));
            leftInfoLay.addView(nameLabelTv);

            sixLabelTv = new TextView(mContext);
            sixLabelTv.setText("-");
            sixLabelTv.setTextSize(14);
            LinearLayout.LayoutParams sixLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            sixLp.topMargin = TrackingCodes.dpInPixels.get(33);
            sixLabelTv.setLayoutParams(sixLp);
            sixLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
            sixLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
            sixLabelTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3));
            leftInfoLay.addView(sixLabelTv);

            identityLabelTv = new TextView(mContext);
            identityLabelTv.setText("-");
            identityLabelTv.setTextSize(14);
            LinearLayout.LayoutParams identityLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            identityLp.topMargin = TrackingCodes.dpInPixels.get(64);
            identityLp.leftMargin = TrackingCodes.dpInPixels.get(25);
            identityLabelTv.setLayoutParams(identityLp);
            identityLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
            identityLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
            identityLabelTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3));
            leftInfoLay.addView(identityLabelTv);
        }


        //【right】
        rightInfoLay = new LinearLayout(mContext);
        rightInfoLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightLp.topMargin = TrackingCodes.dpInPixels.get(37);
        rightLp.rightMargin = TrackingCodes.dpInPixels.get(25);
        rightInfoLay.setLayoutParams(rightLp);
        rightInfoLay.setGravity(Gravity.RIGHT);
        userInfoLay.addView(rightInfoLay);
        {
            ageLabelTv = new TextView(mContext);
            ageLabelTv.setText("-");
            ageLabelTv.setTextSize(14);
            LinearLayout.LayoutParams ageLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ageLp.rightMargin = TrackingCodes.dpInPixels.get(42);
            ageLabelTv.setLayoutParams(ageLp);
            ageLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
            ageLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
            ageLabelTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3));
            rightInfoLay.addView(ageLabelTv);

            marriageLabelTv = new TextView(mContext);
            marriageLabelTv.setText("-");
            marriageLabelTv.setTextSize(14);
            LinearLayout.LayoutParams marriageLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            marriageLp.rightMargin = TrackingCodes.dpInPixels.get(18);
            marriageLp.topMargin = TrackingCodes.dpInPixels.get(43);
            marriageLabelTv.setLayoutParams(marriageLp);
            marriageLabelTv.setMaxLines(1);
            // TextView applies input filters to setText too, so text set later is cut to at most
            // four characters. Max lines and the end ellipsis keep it to one line.
            marriageLabelTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//最大输入长度
            marriageLabelTv.setEllipsize(TextUtils.TruncateAt.END);
            marriageLabelTv.setTextColor(getResources().getColor(R.color.color_333333));
            marriageLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
            marriageLabelTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3));
            rightInfoLay.addView(marriageLabelTv);

            completeLabelTv = new TextView(mContext);
            completeLabelTv.setText("完善信息");
            completeLabelTv.setTextSize(14);
            // The id lets outside code find this label and attach its click handling.
            completeLabelTv.setId(R.id.excl_cust_perfect_info_btn);
            LinearLayout.LayoutParams completeLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            completeLp.topMargin = TrackingCodes.dpInPixels.get(71);
            completeLabelTv.setLayoutParams(completeLp);
            completeLabelTv.setTextColor(getResources().getColor(R.color.color_3375ac));
            completeLabelTv.setBackgroundResource(R.drawable.shape_round_white_50);
            // The icon is drawn to the left of the text, 5 units of TrackingCodes.dpInPixels away,
            // and centred vertically with it by the gravity below.
            completeLabelTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exclcm_frg_uf_comple_label_icon, 0, 0, 0);
            completeLabelTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            completeLabelTv.setGravity(Gravity.CENTER_VERTICAL);
            completeLabelTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3));
            rightInfoLay.addView(completeLabelTv);
        }

        // Only horizontal centring is set here, so before setUserInfoViewLocation adds a vertical
        // rule the button sits at the top of userInfoLay.
        aiAppraiseBtnIv = new ImageView(mContext);
        RelativeLayout.LayoutParams aiLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        aiLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        aiAppraiseBtnIv.setLayoutParams(aiLp);
        aiAppraiseBtnIv.setImageResource(R.mipmap.exclcm_frg_uf_ai_appraise_icon);
        // Hidden by default; nothing in this class makes it visible.
        aiAppraiseBtnIv.setVisibility(GONE);
        userInfoLay.addView(aiAppraiseBtnIv);

    }





    /**
     * 创建家庭
     */
    private void initNoCreateFamilyLay(LinearLayout mRootLay) {
        noCreateFamilyLay = new LinearLayout(mContext);
        noCreateFamilyLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rLp.topMargin = TrackingCodes.dpInPixels.get(20);
        noCreateFamilyLay.setLayoutParams(rLp);
        noCreateFamilyLay.setGravity(Gravity.CENTER_HORIZONTAL);
        mRootLay.addView(noCreateFamilyLay);

        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iv.setImageResource(R.mipmap.xy_no_create_fam_icon);
        noCreateFamilyLay.addView(iv);

        noCreateFamTv = new TextView(mContext);
        noCreateFamTv.setText("您还未创建家庭");
        noCreateFamTv.setTextSize(16);
        LinearLayout.LayoutParams noCFtvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noCreateFamTv.setLayoutParams(noCFtvLp);
        noCreateFamTv.setTextColor(getResources().getColor(R.color.black));
        noCreateFamilyLay.addView(noCreateFamTv);

        TextView msgTv = new TextView(mContext);
        msgTv.setText("添加家庭成员，定制专属成长计划");
        msgTv.setTextSize(14);
        LinearLayout.LayoutParams msgTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        msgTvLp.topMargin = TrackingCodes.dpInPixels.get(5);
        msgTv.setLayoutParams(msgTvLp);
        msgTv.setTextColor(getResources().getColor(R.color.color_868686));
        noCreateFamilyLay.addView(msgTv);

        createFamBtnTv = new TextView(mContext);
        // The id lets outside code find the create button; its text can change to the add-child
        // wording in noCreateFamStyle.
        createFamBtnTv.setId(R.id.excm_plan_my_track_btn_tv);
        createFamBtnTv.setText("创建家庭");
        createFamBtnTv.setTextSize(16);
        LinearLayout.LayoutParams createBtnLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        createBtnLp.topMargin = TrackingCodes.dpInPixels.get(35);
        createFamBtnTv.setLayoutParams(createBtnLp);
        createFamBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        createFamBtnTv.setTextColor(getResources().getColor(R.color.white));
        createFamBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        createFamBtnTv.setPadding(TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(9));

        noCreateFamilyLay.addView(createFamBtnTv);
    }


    /**
     * 身份标识是否为“1”
     */
    public boolean isInSmallFamily (String famIdentifyId) {
        // TextUtils.equals treats null safely, so a null id returns false instead of throwing.
        return TextUtils.equals("1", famIdentifyId);
    }



    /**
     * 切换个人信息区与创建家庭区的显示
     * @param isShowNoFamLay 为 false 时显示：您还未创建家庭
     * @param isShowNoChild 为 true 时显示：您还未添加子女
     * @param famIdentifyId 身份标识
     */
    public void noCreateFamStyle (boolean isShowNoFamLay, boolean isShowNoChild, String famIdentifyId) {

        // The prompt area is shown when isShowNoFamLay is false or isShowNoChild is true. With
        // false and true, both inner blocks run and the second one's text wins, so the add-child
        // wording is what stays.
        if (!isShowNoFamLay || isShowNoChild) {
            noCreateFamilyLay.setVisibility(VISIBLE);
            userInfoLay.setVisibility(GONE);
            // Text is set again on every call because the same two TextViews serve both prompts
            // and would otherwise keep the previous wording.
            if (!isShowNoFamLay) {
                noCreateFamTv.setText("您还未创建家庭");
                createFamBtnTv.setText("创建家庭");
            }
            if (isShowNoChild) {
                noCreateFamTv.setText("您还未添加子女");
                createFamBtnTv.setText("添加子女");
            }
        }else {//有家庭
            // For identity "1" both areas are hidden, leaving only the message bar in the column.
            if (isInSmallFamily(famIdentifyId)) {
                userInfoLay.setVisibility(GONE);
                noCreateFamilyLay.setVisibility(GONE);
            }else {
                userInfoLay.setVisibility(VISIBLE);
                noCreateFamilyLay.setVisibility(GONE);
            }
        }
    }


    //中间头像设置
    public void setUserInfoViewLocation (String famIdentifyId, String gender) {
        // If no identity branch below matches, for example null or "9", the head image keeps
        // whatever it showed before. The same happens for "7" or "8" with a gender other than "0"
        // or "1".
        if (userInfoLay == null) return;
        //头像图
        if (TextUtils.equals("1", famIdentifyId) ||TextUtils.equals("3", famIdentifyId)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_yy_img);
        }else if (TextUtils.equals("2", famIdentifyId) || TextUtils.equals("4", famIdentifyId)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_nn_img);
        }else if (TextUtils.equals("5", famIdentifyId)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_bb_img);
        }else if (TextUtils.equals("6", famIdentifyId)) {
            centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_mm_img);
        }else if (TextUtils.equals("7", famIdentifyId) || TextUtils.equals("8", famIdentifyId)) {
            if (!TextUtils.isEmpty(gender) && TextUtils.equals("0", gender)) {
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_ez_img);
            }else if (!TextUtils.isEmpty(gender) && TextUtils.equals("1", gender)) {
                centreHeadImg.setImageResource(R.mipmap.exclcm_frg_userinfo_ne_img);
            }
        }

        // Posting moves the layout changes onto the view's UI-thread queue, so they run after this
        // call returns. The head image has already changed by then, and the listener fires only
        // once the new params are in place.
        userInfoLay.post(new Runnable() {
            @Override
            public void run() {
                // Every cast below depends on which parent each view was added to. If a cast or
                // lookup throws, the exception is printed and swallowed, and the listener is not
                // notified.
                try {
                    RelativeLayout.LayoutParams leftInfoLp = (RelativeLayout.LayoutParams) leftInfoLay.getLayoutParams();
                    RelativeLayout.LayoutParams rightInfoLp = (RelativeLayout.LayoutParams) rightInfoLay.getLayoutParams();
                    LinearLayout.LayoutParams nameLp = (LinearLayout.LayoutParams) nameLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams sixLp = (LinearLayout.LayoutParams) sixLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams identityLp = (LinearLayout.LayoutParams) identityLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams ageLp = (LinearLayout.LayoutParams) ageLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams marriageLp = (LinearLayout.LayoutParams) marriageLabelTv.getLayoutParams();
                    LinearLayout.LayoutParams completeLp = (LinearLayout.LayoutParams) completeLabelTv.getLayoutParams();
                    // Identity codes "5" and "6" get the compact layout, where the head keeps its
                    // own size; every other value, null included, gets the full-width layout in
                    // the else branch.
                    if (TextUtils.equals("5", famIdentifyId) || TextUtils.equals("6", famIdentifyId)) {
                        LinearLayout.LayoutParams userInfoLp = (LinearLayout.LayoutParams) userInfoLay.getLayoutParams();
                        userInfoLp.topMargin = TrackingCodes.dpInPixels.get(30);
                        userInfoLay.setLayoutParams(userInfoLp);

                        // Fresh params replace the old ones, so a width and height left by an
                        // earlier full-width call are dropped and the image goes back to its own
                        // size.
                        RelativeLayout.LayoutParams headLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        headLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        centreHeadImg.setLayoutParams(headLp);
                        centreHeadImg.setScaleType(ImageView.ScaleType.CENTER);

                        leftInfoLp.setMargins(TrackingCodes.dpInPixels.get(38), TrackingCodes.dpInPixels.get(44), 0, 0);
                        leftInfoLay.setLayoutParams(leftInfoLp);
                        nameLp.setMargins(TrackingCodes.dpInPixels.get(23), 0, 0, 0);
                        nameLabelTv.setLayoutParams(nameLp);
                        sixLp.setMargins(0, TrackingCodes.dpInPixels.get(38), 0, 0);
                        sixLabelTv.setLayoutParams(sixLp);
                        identityLp.setMargins(TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(70), 0, 0);
                        identityLabelTv.setLayoutParams(identityLp);

                        rightInfoLp.setMargins(0, TrackingCodes.dpInPixels.get(34), TrackingCodes.dpInPixels.get(20), 0);
                        rightInfoLay.setLayoutParams(rightInfoLp);
                        ageLp.setMargins(0, 0, TrackingCodes.dpInPixels.get(42), 0);
                        ageLabelTv.setLayoutParams(ageLp);
                        marriageLp.setMargins(0, TrackingCodes.dpInPixels.get(50), TrackingCodes.dpInPixels.get(10), 0);
                        marriageLabelTv.setLayoutParams(marriageLp);
                        completeLp.setMargins(0, TrackingCodes.dpInPixels.get(77), 0, 0);
                        completeLabelTv.setLayoutParams(completeLp);

                        RelativeLayout.LayoutParams aiLp = (RelativeLayout.LayoutParams) aiAppraiseBtnIv.getLayoutParams();
                        aiLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        aiLp.setMargins(0, 0, 0, 0);
                        // The params object is reused across calls. Removing BELOW clears what an
                        // earlier full-width call added, so the button lines up only with the head
                        // image's bottom edge.
                        aiLp.removeRule(RelativeLayout.BELOW);
                        aiLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.excm_userinfo_centre_head_iv);
                        aiAppraiseBtnIv.setLayoutParams(aiLp);

                    } else {
                        LinearLayout.LayoutParams userInfoLp = (LinearLayout.LayoutParams) userInfoLay.getLayoutParams();
                        userInfoLp.topMargin = TrackingCodes.dpInPixels.get(60);
                        userInfoLay.setLayoutParams(userInfoLp);

                        // Height is the screen width times 376 over 375, in integer math, so the
                        // image box is just taller than it is wide. For a 1080-pixel screen: 1080
                        // × 376 = 406080, and 406080 / 375 = 1082.
                        int h = ScreenUtils2.getScreenWidth(mContext) * 376 / 375;
                        RelativeLayout.LayoutParams headLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                        headLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        centreHeadImg.setLayoutParams(headLp);
                        // FIT_XY stretches the picture to fill the full-width box computed above,
                        // whatever the image's own proportions.
                        centreHeadImg.setScaleType(ImageView.ScaleType.FIT_XY);

                        leftInfoLp.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(43), 0, 0);
                        leftInfoLay.setLayoutParams(leftInfoLp);
                        nameLp.setMargins(TrackingCodes.dpInPixels.get(14), 0, 0, 0);
                        nameLabelTv.setLayoutParams(nameLp);
                        sixLp.setMargins(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(92), 0, 0);
                        sixLabelTv.setLayoutParams(sixLp);
                        identityLp.setMargins(0, TrackingCodes.dpInPixels.get(75), 0, 0);
                        identityLabelTv.setLayoutParams(identityLp);

                        rightInfoLp.setMargins(0, TrackingCodes.dpInPixels.get(31), TrackingCodes.dpInPixels.get(16), 0);
                        rightInfoLay.setLayoutParams(rightInfoLp);
                        ageLp.setMargins(0, 0, TrackingCodes.dpInPixels.get(30), 0);
                        ageLabelTv.setLayoutParams(ageLp);
                        marriageLp.setMargins(0, TrackingCodes.dpInPixels.get(85), TrackingCodes.dpInPixels.get(6), 0);
                        marriageLabelTv.setLayoutParams(marriageLp);
                        completeLp.setMargins(0, TrackingCodes.dpInPixels.get(122), 0, 0);
                        completeLabelTv.setLayoutParams(completeLp);


                        RelativeLayout.LayoutParams aiLp = (RelativeLayout.LayoutParams) aiAppraiseBtnIv.getLayoutParams();
                        aiLp.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(30));
                        // Clearing ALIGN_BOTTOM undoes an earlier compact call, so the button sits
                        // below the head image with 10 above and 30 under, not on top of it.
                        aiLp.removeRule(RelativeLayout.ALIGN_BOTTOM);
                        aiLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        aiLp.addRule(RelativeLayout.BELOW, R.id.excm_userinfo_centre_head_iv);
                        aiAppraiseBtnIv.setLayoutParams(aiLp);

                    }
                    // Runs after the new params are set but before the next layout pass measures
                    // them. A listener that needs final sizes must wait for that layout.
                    if (linstener != null) {
                        linstener.onViewChange();
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setIViewChangeLinstener (IViewChangeLinstener linstener) {
        this.linstener = linstener;
    }

    /**
     * Called once per completed setUserInfoViewLocation repositioning, on the UI thread.
     */
    public interface IViewChangeLinstener {
        void onViewChange ();
    }

}
