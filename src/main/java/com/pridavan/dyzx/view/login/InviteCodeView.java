/*
 * Builds in code a white full-screen invite-code page on a RelativeLayout: a hidden header bar, a
 * hidden top image, a vertical main column placed below the header, and a hint pinned to the
 * bottom. The column stacks LoginTopView, a hidden title, a CodeView limited to ASCII letters and
 * digits, a hidden "no such inviter" block, a hidden inviter card, a hidden two-button row and a
 * skip button. Both constructors run init, which calls tietalLay first to create the header.
 * Outside code uses the public fields to fill the card and switch blocks on. Initially only
 * LoginTopView, the input and the skip button show.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CodeView;

import www.yishanxiang.R;

public class InviteCodeView extends RelativeLayout {

    public InviteCodeView(Context context) {
        super(context);
        init(context);
    }

    public InviteCodeView(Context context, @Nullable AttributeSet attrs, CodeView additionalCodeView) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every public field is assigned during init or tietalLay. Nothing in this class makes the
     * ones created GONE visible again: bgImg, titleLay, tvTitle, nolayout, layout, bottomLlay,
     * anewInvitaCode, inviteHintTv, backImage, rightText and bindTimeText.
     */
    public ImageView bgImg;
    public LoginTopView loginTopView;
    public CodeView codeView;
    public LinearLayout layout;
    public CircleImageView headImage;
    public TextView nameText, phoneText;
    public RelativeLayout relativeLayout;
    public LinearLayout bottomLlay;
    public TextView anewInvitaCode;
    public TextView icBinding;
    public ImageView backImage;
    public TextView rightText;
    public LinearLayout titleLay;
    //phone手机号，bindTimeText绑定时间
    public TextView bindTimeText;
    public TextView tvTitle;
    public TextView inviteHintTv;
    public TextView logoutBtnTv;
    public LinearLayout nolayout;



    /**
     * Builds the view tree in a fixed order. RelativeLayout draws later children over earlier
     * ones, so the header is drawn over bgImg and inviteHintTv, added last, is drawn over the main
     * column where they overlap.
     */
    private void init(Context context) {
        //输入邀请码界面
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int width = ScreenUtils2.getScreenWidth(context);
        // Keeps the top image at a width-to-height ratio of 1125:594. For a 1080 px wide screen,
        // 594 * 1080 = 641520, and integer division by 1125 gives 570 px. Multiplying before
        // dividing matters: 594 / 1125 alone would be 0 in int arithmetic.
        int height = (594 * width) / 1125;
        //顶部背景
        bgImg = new ImageView(context);
        bgImg.setVisibility(GONE);
        LayoutParams bgImgParams = new RelativeLayout.LayoutParams(width,
                height);
        bgImg.setLayoutParams(bgImgParams);
        bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImg.setImageResource(R.mipmap.ic_xk_baike_bg);
        addView(bgImg);

        // Creates titleLay with id mine_family_create_title_lay as a sibling here; the column's
        // BELOW rule further down refers to that id.
        tietalLay(context);
        //主布局
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // While titleLay is GONE, RelativeLayout looks past it when resolving BELOW. Because
        // titleLay has no vertical rule of its own, the column then starts at the top. Once
        // titleLay is shown, the column moves down by the status-bar spacer plus the 44-key bar.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.mine_family_create_title_lay);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);

        //输入框上面的布局
        loginTopView = new LoginTopView(context);
        // The ids here and on tvTitle are not used inside this class; they let outside code find
        // these views by id.
        loginTopView.setId(R.id.login_top_view);
        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        loginTopView.setLayoutParams(constraintLayoutParams);
        linearLayout.addView(loginTopView);

        //绑定邀请人
        tvTitle = new TextView(context);
        tvTitle.setId(R.id.title_tv);
        tvTitle.setVisibility(GONE);
        ViewGroup.MarginLayoutParams tvTitleParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tvTitleParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        tvTitleParams.topMargin = TrackingCodes.dpInPixels.get(37);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvTitle.setText("绑定邀请人");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextSize(22);
        linearLayout.addView(tvTitle);

        //输入框
        codeView = new CodeView(context, 6);
        codeView.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // The key listener limits accepted characters to the 62 listed: ten digits and the 26
        // lower- and upper-case ASCII letters. Any other character, such as '-', is not accepted.
        codeView.editText.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        linearLayout.addView(codeView);

        //没有相关数据
        nolayout = new LinearLayout(context);
        // nolayout and layout follow each other in the column and both start GONE. The two
        // TextViews inside nolayout are locals, so no field gives access to them.
        LayoutParams nodataParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nolayout.setLayoutParams(nodataParams);
        nolayout.setOrientation(LinearLayout.VERTICAL);
        nolayout.setGravity(Gravity.CENTER_HORIZONTAL);
        nolayout.setVisibility(GONE);
        linearLayout.addView(nolayout);
        //noData
        TextView nodataText = new TextView(context);
        LayoutParams nodataTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nodataTextParams.topMargin = TrackingCodes.dpInPixels.get(32);
        nodataText.setLayoutParams(nodataTextParams);
        nodataText.setText(context.getString(R.string.login_invite_references));
        nodataText.setTextSize(16);
        nodataText.setTextColor(ContextCompat.getColor(context, R.color.login_invite_text));
        nolayout.addView(nodataText);
        //邀请码错误
        TextView nodataErrText = new TextView(context);
        LayoutParams errTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        errTextParams.topMargin = TrackingCodes.dpInPixels.get(12);
        errTextParams.bottomMargin = TrackingCodes.dpInPixels.get(40);
        nodataErrText.setLayoutParams(errTextParams);
        nodataErrText.setText(context.getString(R.string.login_invite_inexistence));
        nodataErrText.setTextSize(12);
        nodataErrText.setTextColor(ContextCompat.getColor(context, R.color.color_ff002f));
        nolayout.addView(nodataErrText);
        //邀请人信息
        layout = new LinearLayout(context);
        // Inviter section: a grey label above a fixed-height card holding the head image and the
        // name/phone/bind-time column.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(rootParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setVisibility(GONE);
        linearLayout.addView(layout);
        //标识
        TextView nameDetailText = new TextView(context);
        RelativeLayout.LayoutParams nameDetailParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nameDetailParams.topMargin = TrackingCodes.dpInPixels.get(32);
        nameDetailParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        nameDetailText.setLayoutParams(nameDetailParams);
        nameDetailText.setText("您的邀请人");
        nameDetailText.setTextSize(14);
        nameDetailText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        layout.addView(nameDetailText);
        //邀请人卡片
        relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 92));
        relativeLayoutParams.topMargin = TrackingCodes.dpInPixels.get(12);
        relativeLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(40);
        relativeLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        relativeLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_color_fbe3dc_8);
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15));
        layout.addView(relativeLayout);
        //头像
        headImage = new CircleImageView(context);
        // The id must be set before the name column's RIGHT_OF rule reads headImage.getId().
        // Without it, getId returns View.NO_ID and the column would not be anchored to the right
        // of the head image.
        headImage.setId(R.id.image_sc_head);
        LayoutParams headImageParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),
                TrackingCodes.dpInPixels.get(40));
        headImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headImage.setLayoutParams(headImageParams);
        headImage.setBackgroundResource(R.mipmap.invite_head_bg);
        relativeLayout.addView(headImage);
        //名字、手机号布局
        LayoutParams secondLayoyParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        secondLayoyParams.addRule(RelativeLayout.CENTER_VERTICAL);
        secondLayoyParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        // Together with the 10-key left margin, this puts the text column beside the 40-key head
        // image, centered on the same vertical line.
        secondLayoyParams.addRule(RelativeLayout.RIGHT_OF, headImage.getId());
        LinearLayout secondLayout = new LinearLayout(context);
        secondLayout.setOrientation(LinearLayout.VERTICAL);
        secondLayout.setGravity(Gravity.CENTER_VERTICAL);
        secondLayout.setLayoutParams(secondLayoyParams);
        //名字
        nameText = new TextView(context);
        nameText.setId(R.id.name);
        nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nameText.setLayoutParams(nameTextParams);
        nameText.setTextColor(ContextCompat.getColor(context, R.color.black));
        nameText.setTextSize(16);
        secondLayout.addView(nameText);
        //手机号
        phoneText = new TextView(context);
        LinearLayout.LayoutParams phoneTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        phoneTextParams.setMargins(0,
                TrackingCodes.dpInPixels.get(3), 0, 0);
        phoneText.setLayoutParams(phoneTextParams);
        phoneText.setTextSize(14);
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        secondLayout.addView(phoneText);
        //绑定时间
        bindTimeText = new TextView(context);
        LinearLayout.LayoutParams bindTimeTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        bindTimeTextParams.setMargins(0,
                TrackingCodes.dpInPixels.get(3), 0, 0);
        bindTimeText.setLayoutParams(bindTimeTextParams);
        bindTimeText.setTextSize(12);
        bindTimeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Starts GONE under phoneText, so the card shows only name and phone until outside code
        // shows it.
        bindTimeText.setVisibility(View.GONE);
        secondLayout.addView(bindTimeText);
        // Added to the card after its text views are in place. Placement inside the card comes
        // from the RIGHT_OF and CENTER_VERTICAL rules, not from addView order.
        relativeLayout.addView(secondLayout);

        //绑定布局
        bottomLlay = new LinearLayout(context);
        bottomLlay.setOrientation(LinearLayout.HORIZONTAL);
        bottomLlay.setVisibility(View.GONE);
        LinearLayout.LayoutParams bottomLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        bottomLlayParams.topMargin = TrackingCodes.dpInPixels.get(25);
        bottomLlayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        bottomLlayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        bottomLlay.setGravity(Gravity.CENTER);
        bottomLlay.setLayoutParams(bottomLlayParams);
        linearLayout.addView(bottomLlay);
        //重新输入
        anewInvitaCode = new TextView(context);
        anewInvitaCode.setVisibility(View.GONE);
        LinearLayout.LayoutParams anewInvitaCodeParams = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        // Both buttons use width 0 and weight 1, so they split the row evenly. While
        // anewInvitaCode is GONE, LinearLayout leaves it out of the weight sum and icBinding takes
        // the full width. Once it is shown, its right margin is the gap: for a 1000 px row and a
        // 48 px gap, each button gets (1000 - 48) / 2 = 476 px.
        anewInvitaCodeParams.weight = 1;
        anewInvitaCodeParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        anewInvitaCode.setLayoutParams(anewInvitaCodeParams);
        anewInvitaCode.setText(context.getString(R.string.invite_code_anew_input_text));
        anewInvitaCode.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        anewInvitaCode.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
        anewInvitaCode.setTextSize(15);
        anewInvitaCode.setGravity(Gravity.CENTER);
        anewInvitaCode.setPadding(0, TrackingCodes.dpInPixels.get(12),
                0,
                TrackingCodes.dpInPixels.get(12));
        bottomLlay.addView(anewInvitaCode);
        //确认绑定
        icBinding = new TextView(context);
        LinearLayout.LayoutParams icBindingParams = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        icBindingParams.weight = 1;
        icBinding.setLayoutParams(icBindingParams);
        icBinding.setText(context.getString(R.string.invite_code_binding_text));
        icBinding.setTextColor(ContextCompat.getColor(context, R.color.white));
        icBinding.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        icBinding.setTextSize(15);
        icBinding.setGravity(Gravity.CENTER);
        icBinding.setPadding(0, TrackingCodes.dpInPixels.get(12),
                0,
                TrackingCodes.dpInPixels.get(12));
        bottomLlay.addView(icBinding);

        //跳过
        logoutBtnTv = new TextView(context);
        logoutBtnTv.setText("跳 过");
        logoutBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        logoutBtnTv.setTextSize(15);
        logoutBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(12),
                0,
                TrackingCodes.dpInPixels.get(12));
        logoutBtnTv.setGravity(Gravity.CENTER);
        logoutBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        LinearLayout.LayoutParams logoutBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        logoutBtnParams.gravity = Gravity.CENTER;
        logoutBtnParams.topMargin = TrackingCodes.dpInPixels.get(25);
        logoutBtnParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        logoutBtnParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Added with explicit params, which replace any params already on the view. MATCH_PARENT
        // width with the 16-key side margins makes it span the column like the button row above.
        linearLayout.addView(logoutBtnTv,logoutBtnParams);
        //提示
        inviteHintTv = new TextView(context);
        inviteHintTv.setText("请联系推荐人在『我的-邀请好友』页获取邀请码后进行填写");
        inviteHintTv.setTextSize(12);
        inviteHintTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        inviteHintTv.setGravity(Gravity.CENTER);
        inviteHintTv.setVisibility(GONE);
        LayoutParams inviteHintParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Anchored to this RelativeLayout's bottom edge with a 20-key gap, independent of the
        // column's content, so it stays at the bottom however tall the column grows.
        inviteHintParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        inviteHintParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        inviteHintParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        inviteHintParams.bottomMargin = TrackingCodes.dpInPixels.get(20);
        addView(inviteHintTv,inviteHintParams);
    }



    /**
     * Builds the header: a status-bar-height spacer above a 44-key-high bar with a back arrow on
     * the left, a centered step label and a right-aligned text. titleLay starts GONE, and
     * backImage and rightText do too. Making only titleLay visible therefore shows just the spacer
     * and "4/4".
     */
    private void tietalLay(Context context) {
        //标题
        titleLay = new LinearLayout(context);
        titleLay.setVisibility(View.GONE);
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams mLayoutParams_titleLay = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(mLayoutParams_titleLay);
        addView(titleLay);
        View base_barView = new View(context);
        LinearLayout.LayoutParams base_barViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context));
        base_barView.setLayoutParams(base_barViewLayoutParams);
        titleLay.addView(base_barView);
        RelativeLayout helf_mBaseRl = new RelativeLayout(context);
        LinearLayout.LayoutParams helf_mBaseRlParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(44));
        helf_mBaseRl.setLayoutParams(helf_mBaseRlParams);
        titleLay.addView(helf_mBaseRl);
        backImage = new ImageView(context);
        backImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams backImageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The RelativeLayout copy constructor keeps WRAP_CONTENT width and MATCH_PARENT height, so
        // the arrow fills the bar's 44-key height, with its side paddings widening the tap area.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(backImageParams));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),
                0,
                TrackingCodes.dpInPixels.get(15),
                0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        helf_mBaseRl.addView(backImage);

        TextView tv_baseTitle = new TextView(context);
        tv_baseTitle.setText("4/4");
        RelativeLayout.LayoutParams tv_baseTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tv_baseTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tv_baseTitle.setLayoutParams(tv_baseTitleParams);
        tv_baseTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tv_baseTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        tv_baseTitle.setTextSize(16);
        // The filter applies only to later setText calls: "4/4" is set before it, and any later
        // text longer than 10 characters is cut to its first 10.
        tv_baseTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        helf_mBaseRl.addView(tv_baseTitle);

        //最右边的text
        rightText = new TextView(context);
        rightText.setVisibility(View.GONE);
        rightText.setId(R.id.tv_base_right);
        rightText.setText("跳过");
        RelativeLayout.LayoutParams rightTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The right-edge and center-vertical rules keep this text at the bar's right side, 10 keys
        // in from the edge, whatever the label's width.
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightTextParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        rightText.setLayoutParams(rightTextParams);
        rightText.setPadding(TrackingCodes.dpInPixels.get(11),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(11),
                TrackingCodes.dpInPixels.get(5));
        rightText.setTextColor(ContextCompat.getColor(context, R.color.black));
        rightText.setTextSize(14);
        helf_mBaseRl.addView(rightText);
    }

}
