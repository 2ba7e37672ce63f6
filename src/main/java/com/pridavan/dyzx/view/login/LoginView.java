/*
 * Builds the login screen in code as a ConstraintLayout: a header, a two-tab row, a WeChat panel,
 * a phone-number and verification-code panel, then an agreement block, two hidden links and an
 * identity badge at the bottom. init creates these sections in a fixed order, because each later
 * section constrains itself to the ids of views made earlier. For example, the agreement block
 * hangs below codeLoginRegistBtnTv from the phone panel. Every view that outside code needs is
 * kept in a public field so it can attach listeners, change text or toggle visibility. This class
 * only sets up appearance and adds no listeners. Several views start GONE: both error texts, the
 * hotline and privacy lines, and the register and login links.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;

import www.yishanxiang.R;

/**
 * 登录页面View
 */
public class LoginView extends ConstraintLayout {


    /**
     * Set by each constructor just before init runs, and then used for every child view, color
     * lookup and string lookup. It must therefore be assigned before init is called.
     */
    private Context context;
    /**
     * Header pinned to the parent's top-left. wpltLay is constrained to its bottom, so it must
     * exist and carry its id before the tab row is built.
     */
    public LoginTopView loginTopView;
    /**
     * Container and label for the WeChat tab. The phone tab fields below follow the same
     * container-plus-label pairing.
     */
    public RelativeLayout wxLoginTabLay;
    public TextView wxLoginTab;
    /**
     * Row holding both tabs. The WeChat panel and the phone panel are each constrained directly
     * under this row.
     */
    public RelativeLayout wpltLay;
    public RelativeLayout phoneLoginTabLay;
    public TextView phoneLoginTab;
    /**
     * WeChat panel, stacked vertically and centered: an icon, a hint line, the one-tap login
     * button and a register button.
     */
    public LinearLayout wxLoginLlay;
    public TextView wxBindBtnTv;
    public TextView wxBindRegistBtnTv;

    /**
     * Phone panel pieces. They are added straight into this ConstraintLayout, not into a wrapper,
     * so showing or hiding the phone login has to be done view by view. This class sets no
     * visibility on either panel, so both are laid out under the tab row as built.
     */
    public RelativeLayout phoneRlay;
    public TextView countryTv;
    public ImageView countryArrowIv;
    public EditText phoneEdit;
    public TextView phoneErrorText;
    public RelativeLayout sendRlay;
    public TextView sendText;
    public EditText codeEdit;
    public TextView codeErrorText;
    /**
     * The phone panel's login button. It gets the login_btn string and the id R.id.login.
     */
    public TextView textView;
    public TextView codeLoginRegistBtnTv;


    /**
     * Voice verification line: a gray prompt followed by voiceText in red. voiceText has its own
     * id and field, so it can be addressed separately from the prompt.
     */
    public LinearLayout voiceLlay;
    public TextView voiceText;

    /**
     * Vertical agreement block. Its first row holds agreeImage beside agreementText, and phoneText
     * and privacyText stack under that row.
     */
    public LinearLayout agreeLlay;
    public ImageView agreeImage;
    public TextView agreementText;
    public TextView privacyText;
    public TextView phoneText;


    /**
     * Register link and login link. Both start GONE and get identical constraints below agreeLlay.
     * They also share the same container id and the same label id, so they occupy the same spot
     * and can only be told apart through these fields.
     */
    public LinearLayout registerLlay;
    public TextView registerText;

    public LinearLayout goLoginLlay;
    public TextView goLoginText;


    /**
     * Identity badge pinned to the parent's bottom, independent of the panels above it.
     */
    public LinearLayout identitylay;
    /**
     * All four constructors store the context and call init. A view built from code and one
     * inflated from XML therefore end up with the same children.
     */
    public LoginView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }



    /**
     * Builds the tree in a set order: header, tabs, WeChat panel, phone panel, bottom block. The
     * order is required because later sections read getId() of earlier views for their
     * constraints. Calling bottomViewLay before phoneLoginLay, for instance, would call getId() on
     * codeLoginRegistBtnTv while it is still null and throw a NullPointerException.
     */
    private void init(){
        setBackgroundResource(R.color.white);
        loginTopView = new LoginTopView(context);
        loginTopView.setId(R.id.login_top_view);
        // WRAP_CONTENT and tied only to the parent's left and top edges, so the header keeps its
        // own measured size instead of stretching across the parent.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        loginTopView.setLayoutParams(layoutParams);
        addView(loginTopView);
        wxOrPhoneLoginTabLay();
        wxLoginLay();
        phoneLoginLay();
        bottomViewLay();



    }

    /**
     * Builds everything under the phone panel: the agreement block, the hidden register and login
     * links, and the identity badge. It must run after phoneLoginLay, because the agreement block
     * is anchored to codeLoginRegistBtnTv.
     */
    private void bottomViewLay(){
        //协议
        agreeLlay = new LinearLayout(context);
        agreeLlay.setId(R.id.login_agree_lay);
        agreeLlay.setOrientation(LinearLayout.VERTICAL);
        agreeLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        ConstraintLayout.LayoutParams layoutParams3 = LayoutParamsUtils.constraintLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Anchored below the phone panel's register button. Because the block is WRAP_CONTENT and
        // tied to both parent edges, it is centered horizontally.
        layoutParams3.topToBottom = codeLoginRegistBtnTv.getId();
        layoutParams3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(20);
        agreeLlay.setLayoutParams(layoutParams3);
        addView(agreeLlay);

        // Inner horizontal row that keeps the image and the agreement text side by side. The outer
        // vertical agreeLlay can then stack further lines beneath the row.
        LinearLayout agreeLlay2 = new LinearLayout(context);
        agreeLlay2.setOrientation(LinearLayout.HORIZONTAL);
        agreeLlay2.setGravity(Gravity.CENTER_VERTICAL);
        agreeLlay2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        agreeLlay.addView(agreeLlay2);

        agreeImage = new ImageView(context);
        agreeImage.setId(R.id.login_agree_img);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top, bottom and right padding enlarge the image's bounds around the icon. This widens
        // its touch area and separates it from the text. The image starts with the login_new_check
        // drawable.
        agreeImage.setPadding(0, TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(8));
        agreeImage.setLayoutParams(layoutParams5);
        agreeImage.setImageResource(R.mipmap.login_new_check);
        agreeLlay2.addView(agreeImage);

        agreementText = new TextView(context);
        agreementText.setId(R.id.login_agree_tv);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        agreementText.setLayoutParams(layoutParams6);
        agreementText.setTextSize(12);
        agreementText.setText("我阅读并同意《用户协议》、《登录协议》和《隐私政策》");
        agreementText.setTextColor(ContextCompat.getColor(context, R.color.black));
        // The highlight color is what a TextView paints behind selected text or a pressed
        // clickable span. Here, and on the two texts that follow, it is set to R.color.translate,
        // which matters once spans are attached to these texts.
        agreementText.setHighlightColor(ContextCompat.getColor(context, R.color.translate));
        agreeLlay2.addView(agreementText);

        phoneText = new TextView(context);
        LinearLayout.LayoutParams layoutParams_phoneText = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_phoneText.topMargin = TrackingCodes.dpInPixels.get(2);
        layoutParams_phoneText.bottomMargin = TrackingCodes.dpInPixels.get(10);
        phoneText.setLayoutParams(layoutParams_phoneText);
        phoneText.setTextSize(12);
        phoneText.setText("客服电话: 400-000-0000 (周一至周六  10:00-19:00)");
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        phoneText.setHighlightColor(ContextCompat.getColor(context, R.color.translate));
        // Hotline line. Because it starts GONE, it takes no space inside agreeLlay until it is
        // made visible.
        phoneText.setVisibility(GONE);
        agreeLlay.addView(phoneText);

        privacyText = new TextView(context);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        privacyText.setLayoutParams(layoutParams7);
        privacyText.setTextSize(12);
        privacyText.setText("《隐私政策》");
        privacyText.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        privacyText.setHighlightColor(ContextCompat.getColor(context, R.color.translate));
        // Separate privacy-policy label, also GONE. The agreement text above already contains the
        // same title, so this label shows only if outside code makes it visible.
        privacyText.setVisibility(GONE);
        agreeLlay.addView(privacyText);

        registerLlay = new LinearLayout(context);
        registerLlay.setId(R.id.tv_expert_tips);
        registerLlay.setOrientation(LinearLayout.HORIZONTAL);
        registerLlay.setGravity(Gravity.CENTER_VERTICAL);
        ConstraintLayout.LayoutParams layoutParams_registerLlay = LayoutParamsUtils.constraintLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_registerLlay.topToBottom = agreeLlay.getId();
        layoutParams_registerLlay.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_registerLlay.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_registerLlay.topMargin = TrackingCodes.dpInPixels.get(20);
        registerLlay.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(4));
        registerLlay.setLayoutParams(layoutParams_registerLlay);
        // Starts GONE. ConstraintLayout then treats it as a zero-size point, so it pushes nothing
        // down, and identitylay stays where it is because it is pinned to the bottom either way.
        registerLlay.setVisibility(GONE);
        addView(registerLlay);

        //点击注册
        registerText = new TextView(context);
        registerText.setId(R.id.right_tv);
        ConstraintLayout.LayoutParams layoutParams_registerText = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        registerText.setLayoutParams(layoutParams_registerText);
        registerText.setTextSize(14);
        registerText.setText("点击注册");
        registerText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        registerLlay.addView(registerText);

        ImageView registerGo = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams_registerGo = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin separates the arrow from the label. goLoginLlay repeats the same
        // label-plus-arrow pair with the same into_register_icon drawable.
        layoutParams_registerGo.leftMargin = TrackingCodes.dpInPixels.get(5);
        registerGo.setLayoutParams(layoutParams_registerGo);
        registerGo.setImageResource(R.mipmap.into_register_icon);
        registerLlay.addView(registerGo);


        //点击登录
        goLoginLlay = new LinearLayout(context);
        // Uses the same R.id.tv_expert_tips as registerLlay, and goLoginText reuses registerText's
        // R.id.right_tv. Reach these views through their fields rather than by id.
        goLoginLlay.setId(R.id.tv_expert_tips);
        goLoginLlay.setOrientation(LinearLayout.HORIZONTAL);
        goLoginLlay.setGravity(Gravity.CENTER_VERTICAL);
        ConstraintLayout.LayoutParams layoutParams_goLoginLlay = LayoutParamsUtils.constraintLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_goLoginLlay.topToBottom = agreeLlay.getId();
        layoutParams_goLoginLlay.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_goLoginLlay.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_goLoginLlay.topMargin = TrackingCodes.dpInPixels.get(20);
        goLoginLlay.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, TrackingCodes.dpInPixels.get(4));
        goLoginLlay.setLayoutParams(layoutParams_goLoginLlay);
        goLoginLlay.setVisibility(GONE);
        addView(goLoginLlay);

        goLoginText = new TextView(context);
        goLoginText.setId(R.id.right_tv);
        ConstraintLayout.LayoutParams layoutParams4 = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        goLoginText.setLayoutParams(layoutParams4);
        goLoginText.setTextSize(14);
        goLoginText.setText("点击登录");
        goLoginText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        goLoginLlay.addView(goLoginText);

        ImageView go_login_imageview = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams4_1 = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4_1.leftMargin = TrackingCodes.dpInPixels.get(5);
        go_login_imageview.setLayoutParams(layoutParams4_1);
        go_login_imageview.setImageResource(R.mipmap.into_register_icon);
        goLoginLlay.addView(go_login_imageview);

        // Vertical badge with an icon above a small gray caption. It is tied to the bottom edge
        // with a bottom margin and centered by both side constraints. With no top constraint, its
        // position does not depend on how tall the content above it is.
        identitylay = new LinearLayout(context);
        identitylay.setId(R.id.identity_lay);
        identitylay.setOrientation(LinearLayout.VERTICAL);
        identitylay.setGravity(Gravity.CENTER_HORIZONTAL);
        ConstraintLayout.LayoutParams layoutParams_identitylay = LayoutParamsUtils.constraintLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_identitylay.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_identitylay.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_identitylay.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_identitylay.bottomMargin = TrackingCodes.dpInPixels.get(24);
        identitylay.setLayoutParams(layoutParams_identitylay);
        addView(identitylay);

        ImageView identityIcon = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams_identityIcon = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        identityIcon.setLayoutParams(layoutParams_identityIcon);
        identityIcon.setImageResource(R.mipmap.identity_ic);
        identitylay.addView(identityIcon);

        TextView identityText = new TextView(context);
        ConstraintLayout.LayoutParams layoutParams_identityText = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_identityText.topMargin = TrackingCodes.dpInPixels.get(5);
        identityText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        identityText.setText("国家网络身份认证");
        identityText.setTextSize(10);
        identityText.setLayoutParams(layoutParams_identityText);
        identitylay.addView(identityText);
    }

    /**
     * Builds the tab row under the header. The phone tab is placed RIGHT_OF the WeChat tab by id,
     * so wxLoginTabLay's id has to be set before layout. The row itself is tied only to the
     * parent's left edge.
     */
    private void wxOrPhoneLoginTabLay(){
        //tab 布局
        wpltLay = new RelativeLayout(context);
        wpltLay.setId(R.id.login_wplt_lay);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topToBottom = loginTopView.getId();
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(33);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(16);
        wpltLay.setLayoutParams(layoutParams1);
        wpltLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(wpltLay);

        wxLoginTabLay = new RelativeLayout(context) ;
        wxLoginTabLay.setId(R.id.login_wx_login_tab_lay);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        wxLoginTabLay.setLayoutParams(layoutParams2);
        wxLoginTabLay.setGravity(Gravity.CENTER);
        // The wx_login_tab_bg_checked background and white label make WeChat the selected tab on
        // first display. The phone tab gets phone_login_tab_bg and a gray label, so any tab switch
        // has to swap both the backgrounds and the text colors.
        wxLoginTabLay.setBackgroundResource(R.mipmap.wx_login_tab_bg_checked);
        wpltLay.addView(wxLoginTabLay);

        wxLoginTab = new TextView(context) ;
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The right margin here and the phone label's left margin move each label away from the
        // seam where the two tab backgrounds meet.
        layoutParams3.rightMargin = TrackingCodes.dpInPixels.get(10);
        wxLoginTab.setLayoutParams(layoutParams3);
        wxLoginTab.setTextColor(ContextCompat.getColor(context,R.color.white));
        wxLoginTab.setTextSize(16);
        wxLoginTab.setText("微信登录");
        wxLoginTabLay.addView(wxLoginTab);

        phoneLoginTabLay = new RelativeLayout(context);
        phoneLoginTabLay.setId(R.id.login_phone_login_tab_lay);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.login_wx_login_tab_lay);
        // The negative margin pulls the phone tab left by index 4 of
        // TrackingCodes.dpInPixels, so its background overlaps the WeChat tab's edge. It
        // draws above that edge because it is added later.
        layoutParams4.leftMargin = -TrackingCodes.dpInPixels.get(4);
        phoneLoginTabLay.setLayoutParams(layoutParams4);
        phoneLoginTabLay.setGravity(Gravity.CENTER);
        phoneLoginTabLay.setBackgroundResource(R.mipmap.phone_login_tab_bg);
        wpltLay.addView(phoneLoginTabLay);

        phoneLoginTab = new TextView(context) ;
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(5);
        phoneLoginTab.setLayoutParams(layoutParams5);
        phoneLoginTab.setTextColor(ContextCompat.getColor(context,R.color.color_808080));
        phoneLoginTab.setTextSize(16);
        phoneLoginTab.setText("手机号码登录");
        phoneLoginTabLay.addView(phoneLoginTab);
    }
    /**
     * Builds the WeChat panel under the same wpltLay as the phone panel, with a larger top gap: 43
     * is passed to dpInPixels here, against 24 for phoneRlay.
     */
    private void wxLoginLay(){
        wxLoginLlay = new LinearLayout(context);
        wxLoginLlay.setId(R.id.login_wx_login_llay);
        wxLoginLlay.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT width with both parent edges constrained. CENTER_HORIZONTAL gravity then
        // centers the icon and the hint line inside the panel.
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topToBottom = wpltLay.getId();
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(43);
        wxLoginLlay.setLayoutParams(layoutParams1);
        wxLoginLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(wxLoginLlay);

        ImageView wxImage = new ImageView(context);
        wxImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wxImage.setImageResource(R.mipmap.dyzx_bind_wx_icon);
        wxLoginLlay.addView(wxImage);

        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(15);
        tv.setLayoutParams(layoutParams3);
        tv.setTextColor(ContextCompat.getColor(context,R.color.black));
        tv.setTextSize(12);
        tv.setText("绑定后无需再用手机号登录，更便捷");
        wxLoginLlay.addView(tv);

        wxBindBtnTv = new TextView(context);
        wxBindBtnTv.setId(R.id.login_wxlogin_btn_tv);
        // Full-width button whose height is TrackingCodes.dpInPixels.get(44). That is the same
        // height given to the phone panel's input boxes and buttons, so both panels share one
        // button size.
        Constraints.LayoutParams layoutParams_wxBindBtnTv = new Constraints.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams_wxBindBtnTv.topMargin = TrackingCodes.dpInPixels.get(38);
        layoutParams_wxBindBtnTv.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_wxBindBtnTv.rightMargin = TrackingCodes.dpInPixels.get(16);
        wxBindBtnTv.setLayoutParams(layoutParams_wxBindBtnTv);
        wxBindBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        wxBindBtnTv.setTextSize(16);
        wxBindBtnTv.setText("微信一键登录");
        wxBindBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_30);
        wxBindBtnTv.setGravity(Gravity.CENTER);
        wxLoginLlay.addView(wxBindBtnTv);

        //注册
         wxBindRegistBtnTv = new TextView(context);
        wxBindRegistBtnTv.setId(R.id.login_wxlogin_regist_btn_tv);
        Constraints.LayoutParams layoutParams_wxBindRegistBtnTv = new Constraints.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams_wxBindRegistBtnTv.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_wxBindRegistBtnTv.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_wxBindRegistBtnTv.rightMargin = TrackingCodes.dpInPixels.get(16);
        wxBindRegistBtnTv.setLayoutParams(layoutParams_wxBindRegistBtnTv);
        wxBindRegistBtnTv.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        wxBindRegistBtnTv.setTextSize(14);
        wxBindRegistBtnTv.setText(R.string.new_login_register);
        wxBindRegistBtnTv.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        wxBindRegistBtnTv.setGravity(Gravity.CENTER);
        wxLoginLlay.addView(wxBindRegistBtnTv);
    }

    /**
     * Builds the phone panel as direct children, chained top to bottom: phone box, phone error,
     * code box, code error, voice line, login button, register button. Each view's topToBottom
     * names the view before it, so inserting a view means re-pointing the next view's constraint.
     */
    private void phoneLoginLay(){

        phoneRlay = new RelativeLayout(context);
        phoneRlay.setId(R.id.login_phone_rlay);
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // Refers to the resource id directly instead of wpltLay.getId(). The two are equal because
        // wpltLay was given exactly this id.
        layoutParams1.topToBottom = R.id.login_wplt_lay;
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(24);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        phoneRlay.setLayoutParams(layoutParams1);
        phoneRlay.setBackgroundResource(R.drawable.shape_round_box_c9cbcc_30);
        // Start padding keeps the country code away from the rounded border. There is no end
        // padding, because countryArrowIv's own padding supplies the spacing on that side.
        phoneRlay.setPadding(TrackingCodes.dpInPixels.get(16), 0, 0, 0);
        addView(phoneRlay);

        countryTv = new TextView(context);
        countryTv.setId(R.id.login_country_tv);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        countryTv.setLayoutParams(layoutParams2);
        countryTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333 ));
        countryTv.setTextSize(14);
        // The country code and its separator bar are one fixed string, which this class never
        // updates.
        countryTv.setText("+86  | ");
        phoneRlay.addView(countryTv);

        countryArrowIv = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrow sits at the box's far end, not next to countryTv. Its padding widens its
        // bounds well beyond the icon.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        countryArrowIv.setLayoutParams(layoutParams3);
        countryArrowIv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        countryArrowIv.setImageResource(R.mipmap.down_arrows_country_icon);
        phoneRlay.addView(countryArrowIv);

        phoneEdit = new EditText(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams4.addRule(RelativeLayout.END_OF, R.id.login_country_tv);
        // The field is MATCH_PARENT starting after countryTv. The right margin keeps its end clear
        // of countryArrowIv, so typed digits do not run under the arrow.
        layoutParams4.rightMargin =TrackingCodes.dpInPixels.get(50);
        phoneEdit.setLayoutParams(layoutParams4);
        // Removing the default EditText background also removes its underline, leaving phoneRlay's
        // rounded box as the only frame.
        phoneEdit.setBackground(null);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard. setFilters replaces any existing filters
        // with a single 11-character cap, so pasting 13 digits into an empty field keeps only the
        // first 11.
        InputFilter[] editFilters = {new InputFilter.LengthFilter(11)};
        phoneEdit.setFilters(editFilters);
        phoneEdit.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        phoneEdit.setTextSize(14);
        // The font is whatever the static RippleUtils.secondaryTypeface holds when this view is
        // built. Changing that static later does not update this field.
        phoneEdit.setTypeface(RippleUtils.secondaryTypeface);
        phoneEdit.setHintTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        phoneEdit.setHint(R.string.login_input_phone_num_hint);
        phoneRlay.addView(phoneEdit);

        phoneErrorText = new TextView(context);
        phoneErrorText.setId(R.id.login_phone_error_tv);
        ConstraintLayout.LayoutParams layoutParams4_1 = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4_1.topToBottom = phoneRlay.getId();
        layoutParams4_1.leftToLeft = phoneRlay.getId();
        layoutParams4_1.topMargin = TrackingCodes.dpInPixels.get(5);
        phoneErrorText.setLayoutParams(layoutParams4_1);
        phoneErrorText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        phoneErrorText.setText(context.getString(R.string.regist_phone_error));
        phoneErrorText.setTypeface(Typeface.DEFAULT_BOLD);
        phoneErrorText.setTextSize(14);
        // Hidden by default. While it is GONE, ConstraintLayout collapses it to a point at
        // phoneRlay's bottom and drops its margin, so sendRlay sits only its own
        // dpInPixels.get(14) gap below the phone box. Making it visible adds dpInPixels.get(5),
        // the text height and then that same gap.
        phoneErrorText.setVisibility(GONE);
        addView(phoneErrorText);


        sendRlay = new RelativeLayout(context);
        sendRlay.setId(R.id.login_send_rlay);
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams5.topToBottom = phoneErrorText.getId();
        layoutParams5.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(14);
        layoutParams5.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams5.leftMargin = TrackingCodes.dpInPixels.get(16);
        sendRlay.setLayoutParams(layoutParams5);
        sendRlay.setBackgroundResource(R.drawable.shape_round_box_c9cbcc_30);
        // Equal start and end padding of dpInPixels.get(21) insets both the code field and the
        // get-code text from the rounded border.
        sendRlay.setPadding(TrackingCodes.dpInPixels.get(21), 0, TrackingCodes.dpInPixels.get(21), 0);
        addView(sendRlay);


        sendText = new TextView(context);
        sendText.setId(R.id.login_send_tv);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams6.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        sendText.setLayoutParams(layoutParams6);
        sendText.setBackground(null);
        sendText.setTextColor(ContextCompat.getColor(context, R.color.color_e73832 ));
        sendText.setTextSize(14);
        // sendText's id anchors the divider, and the divider's id anchors codeEdit. RelativeLayout
        // resolves these rules by id at layout time, so the order in which the three are added
        // does not matter, but their ids do.
        sendText.setText(R.string.regist_get_code);
        sendRlay.addView(sendText);


        View line_v = new View(context);
        line_v.setId(R.id.login_send_line_v);
        // Thin divider sized through ScreenUtils2.dp2px with 0.8 and 16, unlike the dpInPixels
        // lookups used everywhere else in this class.
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,0.8f), ScreenUtils2.dp2px(context,16));
        layoutParams7.addRule(RelativeLayout.START_OF, R.id.login_send_tv);
        layoutParams7.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams7.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams7.rightMargin = TrackingCodes.dpInPixels.get(15);
        line_v.setLayoutParams(layoutParams7);
        line_v.setBackgroundColor(ContextCompat.getColor(context,R.color.line));
        sendRlay.addView(line_v);

        codeEdit = new EditText(context);
        codeEdit.setId(R.id.login_code_et);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT combined with START_OF the divider makes the field fill from the box's
        // padded start up to the divider. The divider and sendText stay on its right.
        layoutParams8.addRule(RelativeLayout.START_OF, R.id.login_send_line_v);
        layoutParams8.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        codeEdit.setLayoutParams(layoutParams8);
        codeEdit.setBackground(null);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric keyboard and a cap of 6 characters. Longer pasted text is cut to the part that
        // fits.
        InputFilter[] editFilters8 = {new InputFilter.LengthFilter(6)};
        codeEdit.setFilters(editFilters8);
        codeEdit.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        codeEdit.setTextSize(14);
        // Long-press is disabled, so holding the code field does not open the selection and paste
        // actions.
        codeEdit.setLongClickable(false);
        codeEdit.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        codeEdit.setHint(R.string.login_input_code_hint);
        sendRlay.addView(codeEdit);

        // Follows the same collapse rule as phoneErrorText. While it is GONE, voiceLlay sits its
        // dpInPixels.get(15) gap below sendRlay. Once visible, its dpInPixels.get(4) margin and
        // its text height are added.
        codeErrorText = new TextView(context);
        codeErrorText.setVisibility(GONE);
        codeErrorText.setId(R.id.login_code_error_tv);
        ConstraintLayout.LayoutParams layoutParams8_1 = LayoutParamsUtils.constraintLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams8_1.topToBottom = sendRlay.getId();
        layoutParams8_1.leftToLeft = sendRlay.getId();
        layoutParams8_1.topMargin = TrackingCodes.dpInPixels.get(4);
        codeErrorText.setLayoutParams(layoutParams8_1);
        codeErrorText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        codeErrorText.setText(context.getString(R.string.regist_code_error));
        codeErrorText.setTypeface(Typeface.DEFAULT_BOLD);
        codeErrorText.setTextSize(14);
        addView(codeErrorText);


        voiceLlay = new LinearLayout(context);
        voiceLlay.setId(R.id.login_code_voice_llay);
        voiceLlay.setOrientation(LinearLayout.HORIZONTAL);
        voiceLlay.setGravity(Gravity.CENTER_VERTICAL);
        ConstraintLayout.LayoutParams layoutParamsVoice = LayoutParamsUtils.constraintLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsVoice.topToBottom = codeErrorText.getId();
        // Tied to sendRlay's right edge with a right margin, so the voice line is right-aligned
        // under the get-code side of the box rather than centered.
        layoutParamsVoice.rightToRight = sendRlay.getId();
        layoutParamsVoice.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParamsVoice.rightMargin = TrackingCodes.dpInPixels.get(20);
        voiceLlay.setLayoutParams(layoutParamsVoice);
        addView(voiceLlay);

        TextView textVoice1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams8_2 = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textVoice1.setLayoutParams(layoutParams8_2);
        textVoice1.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        textVoice1.setText("您也可以尝试使用");
        textVoice1.setTextSize(14);
        voiceLlay.addView(textVoice1);

        voiceText = new TextView(context);
        voiceText.setId(R.id.login_code_voice_tv);
        LinearLayout.LayoutParams layoutParamsVoice2 = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        voiceText.setLayoutParams(layoutParamsVoice2);
        voiceText.setTextColor(ContextCompat.getColor(context, R.color.color_e73832));
        voiceText.setText("语音验证");
        voiceText.setTextSize(14);
        voiceLlay.addView(voiceText);

        textView = new TextView(context);
        textView.setId(R.id.login);
        Constraints.LayoutParams layoutParams8_5 = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams8_5.topToBottom = voiceLlay.getId();
        layoutParams8_5.topMargin = TrackingCodes.dpInPixels.get(30);
        layoutParams8_5.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams8_5.rightMargin = TrackingCodes.dpInPixels.get(16);
        textView.setLayoutParams(layoutParams8_5);
        textView.setText(context.getString(R.string.login_btn));
        // Starts with gray text on the shape_round_color_f3f6f8_30 background. This class never
        // restyles it after construction.
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_8b8b8b));
        textView.setBackgroundResource(R.drawable.shape_round_color_f3f6f8_30);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        addView(textView);

        // Last view in the phone chain. bottomViewLay anchors agreeLlay to this view's id, which
        // is why phoneLoginLay has to run before it.
        codeLoginRegistBtnTv = new TextView(context);
        codeLoginRegistBtnTv.setId(R.id.login_code_login_regist_btn_tv);
        Constraints.LayoutParams layoutParams8_6 = new Constraints.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams8_6.topToBottom = textView.getId();
        layoutParams8_6.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams8_6.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams8_6.rightMargin = TrackingCodes.dpInPixels.get(16);
        codeLoginRegistBtnTv.setLayoutParams(layoutParams8_6);
        codeLoginRegistBtnTv.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        codeLoginRegistBtnTv.setTextSize(14);
        codeLoginRegistBtnTv.setText(R.string.new_login_register);
        codeLoginRegistBtnTv.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        codeLoginRegistBtnTv.setGravity(Gravity.CENTER);
        addView(codeLoginRegistBtnTv);
    }
}
