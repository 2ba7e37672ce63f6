/*
 * Builds a form in code for adding a family member: a banner with a back arrow and title, and a
 * scrolling card. The card holds a family-identity row, several sections created hidden, fields
 * for name, ID card number, phone number and SMS verification code, and a confirm button. Each
 * field writes its text to AccountController on every change, and the constructor reads those
 * values back once the views exist, so an unfinished entry reappears the next time the view is
 * built. The confirm button calls commit. commit checks the fields in a fixed order, applies age
 * and gender rules that depend on the chosen role and on the member rows in baseBean, and only
 * then shows a loading indicator and passes the data to AddMemberPresenter. Nothing here assigns
 * isSelectWife or baseBean after construction, so the code holding the view must set them before
 * the button is pressed.
 */
package com.pridavan.dyzx.view.student.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.interfaces.IvChildClickListener;
import com.pridavan.dyzx.presenter.AddMemberPresenter;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.SpannableBuilderUtil.SpannableBuilder;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * The view is a LinearLayout whose only child is the RelativeLayout assembled in init. Its widget
 * fields are public, so code holding the view can change their text, visibility or listeners.
 */
public class AddMemberView extends LinearLayout{

    public ImageView backImage;
    public TextView centerText;
    private TextView childTv;
    /**
     * Context passed in at construction. commit casts it to Activity for the loading indicator, so
     * the view must be created with an Activity.
     */
    private Context mContext;
    public ImageView ivWife,ivChild;
    private TextView wifeTv;
    public LinearLayout llBasicng;
    public TextView ismobileText,nomobileText;
    public EditText etName,etCode,etPhone,editcode;
    /**
     * Pixel size of one dp. It is computed first in init and used to scale the tab strip height to
     * 44 dp.
     */
    private int dpValue;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout identityRlay;
    public TextView identityTv;
    /**
     * Role code for the member being added. -1 means no role is chosen and stops commit at its
     * first check; 7 is the only value exempt from the 18-year minimum age.
     */
    public int isSelectWife = -1;
    private IvChildClickListener ivChildClickListener;
    /**
     * May be null, in which case commit does nothing at all, not even the validation toasts.
     */
    private AddMemberPresenter presenter;
    public TextView sendText;
    public LinearLayout layoutinfo;
    /**
     * Existing family members that the role checks compare against. While it is null those checks
     * are skipped, and only the gender and minimum-age rules apply.
     */
    public FamilyMemberListBean baseBean = null;

    /**
     * Takes the presenter that receives the finished form. The saved values are restored only
     * after init, because the EditText fields do not exist before it runs.
     */
    public AddMemberView(Context context,AddMemberPresenter presenter) {
        super(context);
        mContext = context;
        this.presenter = presenter;
        init();
        // Restores the name, phone and ID card text saved by the text watchers. Setting them fires
        // those same watchers, which write the unchanged values back.
        String name = AccountController.getInstance().getFamilyName();
        String phone = AccountController.getInstance().getFamilyPhone();
        String code = AccountController.getInstance().getFamilyIdCard();
        etName.setText(name);
        etPhone.setText(phone);
        etCode.setText(code);
    }

    /**
     * Validates the form and submits it. Each failed check shows one toast and returns, so only
     * the first problem is reported. The order is: role chosen, name present, ID number present
     * and valid, phone present and valid, verification code present, then the role rules derived
     * from the ID number, then the minimum age.
     */
    private void commit(){
        // With no presenter the whole method is skipped silently.
        if (presenter != null){
            String s_name = etName.getText().toString();
            String s_phone = etPhone.getText().toString();
            // Upper-casing turns a typed lowercase x into X, matching what
            // AllCapTransformationMethod only displays. The validator and the request both receive
            // this upper-case form.
            String s_code = etCode.getText().toString().toUpperCase();
            String s_msgCode = editcode.getText().toString();
            if (isSelectWife == -1){
                ToastHelper.showTipToast("请选择家庭身份");
                return;
            }
            if (s_name == null || s_name.isEmpty()){
                ToastHelper.showTipToast("请输入姓名");
                return;
            }
            if (s_code == null || s_code.isEmpty()) {
                ToastHelper.showTipToast("请输入身份证号");
                return;
            }
            // Validity is checked on the upper-cased number, so an ID typed with a lowercase x is
            // judged the same as one with X.
            if (!IdCardUtils.isValidIdCard(s_code)) {
                ToastHelper.showTipToast("身份证格式有误");
                return;
            }
            if (s_phone == null || s_phone.isEmpty()){
                ToastHelper.showTipToast("请输入手机号");
                return;
            }
            // Emptiness is tested before format, so an empty field gets its own prompt rather than
            // the format error.
            if (!PhoneUtils.isValidPhoneNumber(s_phone)) {
                ToastHelper.showTipToast("手机号码不正确");
                return;
            }
            if (s_msgCode == null || s_msgCode.isEmpty()){
                ToastHelper.showTipToast("验证码不能为空");
                return;
            }
            // Gender and age come from the ID number itself, which is why the number must already
            // have passed isValidIdCard at this point.
            int gender = IdCardUtils.getGenderFromIdCard(s_code);
            int age = IdCardUtils.getAgeFromIdCard(s_code);
            // The role branches compare the visible label in identityTv, not isSelectWife. The
            // label must match one of the strings familyIdentity produces for a branch to run; any
            // other text skips straight to the age rule.
            String role = identityTv.getText().toString();
            // Branch for the label familyIdentity gives to code 5. Each existing row is checked in
            // turn: the new member fails if older than a row whose identity code is at most 4. For
            // example, new age 60 against a row with code 1 and age 55 gives 60 > 55 and 1 <= 4,
            // so the toast names that row's role and the method returns.
            if (role.equals("爸爸")) {
                if (baseBean != null) {
                    for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                        if (age > baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() <= 4) {
                            ToastHelper.showTipToast("爸爸的年龄必须小于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                        // Second rule on the same row: a row with code 7 aged 30 blocks a new
                        // member aged 25, since 25 < 30.
                        if (age < baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() == 7) {
                            ToastHelper.showTipToast("爸爸的年龄必须大于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                    }
                }
                // The gender rule runs only after every row has passed. Gender value 1 is rejected
                // here; the branch for code 6's label rejects 0 instead.
                if (gender == 1){
                    ToastHelper.showTipToast("爸爸身份只能为男性，您无法添加" + s_name + "为爸爸");
                    return;
                }
            } else if (role.equals("妈妈")) {
                if (baseBean != null) {
                    for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                        if (age > baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() <= 4) {
                            ToastHelper.showTipToast("妈妈的年龄必须小于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                        if (age < baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() == 7) {
                            ToastHelper.showTipToast("妈妈的年龄必须大于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                    }
                }
                if (gender == 0) {
                    ToastHelper.showTipToast("妈妈身份只能为女性，您无法添加" + s_name + "为妈妈");
                    return;
                }
            } else if (role.equals("爷爷")) {
                if (baseBean != null) {
                    for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                        if (age < baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() >= 5) {
                            ToastHelper.showTipToast("爷爷的年龄必须大于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                    }
                }
                // As in the other branches, the gender test follows the row loop, so a row
                // conflict is reported before a gender mismatch.
                if (gender == 1) {
                    ToastHelper.showTipToast("爷爷身份只能为男性，您无法添加" + s_name + "为爷爷");
                    return;
                }
            } else if (role.equals("奶奶")) {
                if (baseBean != null) {
                    for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                        if (age < baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() >= 5) {
                            ToastHelper.showTipToast("奶奶的年龄必须大于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                    }
                }
                if (gender == 0) {
                    ToastHelper.showTipToast("奶奶身份只能为女性，您无法添加" + s_name + "为奶奶");
                    return;
                }
            } else if (role.equals("外公")) {
                if (baseBean != null) {
                    for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                        if (age < baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() >= 5) {
                            ToastHelper.showTipToast("外公的年龄必须大于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                    }
                }
                if (gender == 1) {
                    ToastHelper.showTipToast("外公身份只能为男性，您无法添加" + s_name + "为外公");
                    return;
                }
            } else if (role.equals("外婆")) {
                if (baseBean != null) {
                    for (int i = 0; i < baseBean.getData().getRows().size(); i++) {
                        if (age < baseBean.getData().getRows().get(i).getStudentAge() && baseBean.getData().getRows().get(i).getFamilyIdentity() >= 5) {
                            ToastHelper.showTipToast("外婆的年龄必须大于" + familyIdentity(baseBean.getData().getRows().get(i).getFamilyIdentity() + "") + "年龄");
                            return;
                        }
                    }
                }
                if (gender == 0) {
                    ToastHelper.showTipToast("外婆身份只能为女性，您无法添加" + s_name + "为外婆");
                    return;
                }
            }
            // Applies to every role, including any label that matched no branch above; only
            // isSelectWife 7 is exempt. For example, an ID that yields age 16 with isSelectWife 5
            // stops here, with a toast naming the role label.
            if (isSelectWife != 7 && age < 18){
                ToastHelper.showTipToast("家长的年龄不得小于18岁，无法添加Ta为"+role);
                return;
            }
            // The cast requires mContext to be an Activity. The loading indicator is shown just
            // before the request, and nothing in this view hides it again.
            LoadingUtils.showLoading((Activity) mContext);
            // Sends the family id from the cached user info, along with the upper-cased ID number
            // and the numeric role code rather than its label.
            presenter.reqAddmemberData(CacheStore.getUserInfo().getFamilyId(),s_name,s_code,s_phone,isSelectWife,s_msgCode);
        }
    }

    /**
     * Creates and nests every widget by hand. Ids are given to the views that RelativeLayout rules
     * refer to, and the finished tree is attached to this view only in the last step.
     */
    private void init() {
        // Computed before any size that depends on it, such as the tab height.
        dpValue = ScreenUtils2.dp2px(mContext, 1);
        // The back arrow and title are pushed down by this height plus a small offset, so they
        // start below the status bar area.
        int statusHenght = ScreenUtils2.getStatusBarHeight(mContext);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);

        // Banner image at the top; its id is the anchor for the scroll view's BELOW rule.
        ImageView ibannerIv = new ImageView(mContext);
        ibannerIv.setId(R.id.add_ibanner_iv);
        ibannerIv.setBackgroundResource(R.mipmap.add_relatives_bg);
        RelativeLayout.LayoutParams imageViewLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.addView(ibannerIv, imageViewLayoutParams);

        // Overlay holding the back arrow and title. It is added after the banner, so it is drawn
        // over it.
        RelativeLayout roImage = new RelativeLayout(mContext);
        roImage.setId(R.id.ro_ibanner_iv);
        RelativeLayout.LayoutParams roLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.addView(roImage, roLayoutParams);

        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same top offset as the title below, so the arrow and title line up.
        backParams.setMargins(0,statusHenght+TrackingCodes.dpInPixels.get(10),0,0);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        roImage.addView(backImage);
        // Public title view; no text is set for it here.
        centerText = new TextView(mContext);
        RelativeLayout.LayoutParams pramas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pramas.setMargins(0,statusHenght+TrackingCodes.dpInPixels.get(10),0,0);
        pramas.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(pramas);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        centerText.setTextSize(18);
        roImage.addView(centerText);

        // Scroll container for the form card, with scroll bars and over-scroll glow turned off.
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin of 50 dp, combined with the BELOW rule on the banner, pulls the
        // card up so it overlaps the lower edge of the banner.
        imageParams.setMargins(0, ScreenUtils2.dp2px(getContext(),-50),0,0);
        nestedScrollView.setVerticalScrollBarEnabled(false);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(imageParams);
        // These rules are added after setLayoutParams, but to the same params object the scroll
        // view already holds. They are therefore in force when it is added below without explicit
        // params.
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageParams.addRule(RelativeLayout.BELOW,R.id.add_ibanner_iv);
        relativeLayout.addView(nestedScrollView);

        LinearLayout llMain = new LinearLayout(mContext);
        // A focusable container placed before the EditText fields can take the initial focus, so
        // the first field does not grab it when the form appears.
        llMain.setFocusable(true);
        llMain.setFocusableInTouchMode(true);
        llMain.setOrientation(LinearLayout.VERTICAL);
        llMain.setBackgroundResource(R.drawable.add_menber_radius_cloud);
        nestedScrollView.addView(llMain,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,0,20,0));

        LinearLayout linearLayou = new LinearLayout(mContext);
        linearLayou.setOrientation(LinearLayout.HORIZONTAL);
        llMain.addView(linearLayou,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));


        // Title row. Zero width with weight 1 makes the title take all the space to the left of
        // the cloud image.
        TextView sign_in_text = new TextView(mContext);
        LinearLayout.LayoutParams sign_in_text_Params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        sign_in_text_Params.weight=1;
        sign_in_text_Params.setMargins(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),0,0);
        sign_in_text.setLayoutParams(sign_in_text_Params);
        sign_in_text.setTextColor(mContext.getResources().getColor(R.color.color_9a561a));
        sign_in_text.setTextSize(17);
        sign_in_text.setText("添加家人");
        linearLayou.addView(sign_in_text);

        ImageView sign_in_image = new ImageView(mContext);
        LinearLayout.LayoutParams sign_in_imag_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        sign_in_imag_Params.setMargins(0,TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),0);
        sign_in_image.setLayoutParams(sign_in_imag_Params);
        sign_in_image.setImageResource(R.mipmap.ic_white_clouds);
        linearLayou.addView(sign_in_image);

        // Bordered panel holding the identity block and, below it, the input fields in layoutinfo.
        RelativeLayout sign_in_relativeLayout = new RelativeLayout(mContext);
        sign_in_relativeLayout.setBackgroundResource(R.drawable.add_menber_radius_border);
        llMain.addView(sign_in_relativeLayout,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,15,0,15,30));

        LinearLayout sign_in_ll_parent = new LinearLayout(mContext);
        // The id is needed because layoutinfo is placed BELOW this layout inside the same
        // RelativeLayout.
        sign_in_ll_parent.setId(R.id.sign_in_parent_llay);
        sign_in_ll_parent.setOrientation(LinearLayout.VERTICAL);
        sign_in_ll_parent.setPadding(TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(10));
        sign_in_relativeLayout.addView(sign_in_ll_parent,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT,0,15,0,0));

        // Public row showing the chosen family identity; no click listener is attached here.
        identityRlay = new RelativeLayout(mContext);
        identityRlay.setId(R.id.evalua_code_identity_rlay);
        identityRlay.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams rLayParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        sign_in_ll_parent.addView(identityRlay,rLayParams);

        TextView ocr_yinye_card_tv = new TextView(mContext);
        ocr_yinye_card_tv.setTextSize(16);
        ocr_yinye_card_tv.setId(R.id.ocr_identity);
        ocr_yinye_card_tv.setTextColor(0xff999999);
        ocr_yinye_card_tv.setText("家庭身份");
        // Label with a fixed width argument of 80, so the value text to its right always starts at
        // the same position.
        RelativeLayout.LayoutParams ocr_yinye_card_tv_Params = LayoutParamsUtils.relativeLayoutParamsSize(80,ViewGroup.LayoutParams.WRAP_CONTENT);
        ocr_yinye_card_tv_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        identityRlay.addView(ocr_yinye_card_tv,ocr_yinye_card_tv_Params);

        // Holds the chosen role's label. commit reads this text to pick its role rules, and the
        // hint shows while it is empty.
        identityTv = new TextView(mContext);
        identityTv.setTextSize(16);
        identityTv.setHintTextColor(0xffcccccc);
        identityTv.setHint("请选择家庭身份");
        identityTv.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.mipmap.my_evalua_right_arrows_icon),null);
        identityTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams ocr_yinye_card_content_tv_params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the label by its id, which is why the label is given one.
        ocr_yinye_card_content_tv_params.addRule(RelativeLayout.RIGHT_OF,ocr_yinye_card_tv.getId());
        identityRlay.addView(identityTv,ocr_yinye_card_content_tv_params);

        View line_identity = new View(mContext);
        line_identity.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_eeeeee));
        RelativeLayout.LayoutParams line_identity_params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        line_identity_params.addRule(RelativeLayout.BELOW,ocr_yinye_card_tv.getId());
        line_identity_params.setMargins(0,20,0,0);
        line_identity.setBackgroundResource(R.drawable.shape_line_one_dec);
        sign_in_ll_parent.addView(line_identity,line_identity_params);

        // The header and the avatar row below it are created hidden; nothing in this method shows
        // them.
        LinearLayout layoutText = new LinearLayout(mContext);
        layoutText.setVisibility(GONE);
        layoutText.setOrientation(LinearLayout.HORIZONTAL);
        layoutText.setGravity(Gravity.CENTER_HORIZONTAL);
        sign_in_ll_parent.addView(layoutText,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvText = new TextView(mContext);
        tvText.setTextColor(Color.BLACK);
        tvText.setTextSize(20);
        tvText.setText("为谁加入");
        layoutText.addView(tvText,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,0,0,0));

        TextView tvprompt = new TextView(mContext);
        tvprompt.setTextColor(0xff999999);
        tvprompt.setTextSize(12);
        tvprompt.setText("点击头像选择加入");
        layoutText.addView(tvprompt,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,8,0,0,0));

        LinearLayout layoutImage = new LinearLayout(mContext);
        layoutImage.setVisibility(GONE);
        layoutImage.setOrientation(LinearLayout.HORIZONTAL);
        layoutImage.setGravity(Gravity.CENTER);
        sign_in_ll_parent.addView(layoutImage,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,23,0,0));

        // Empty weighted views on both sides centre the two avatar columns and split the leftover
        // width evenly.
        View view1 = new View(mContext);
        layoutImage.addView(view1,LayoutParamsUtils.linearLayoutParamsWithWeight(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));

        // Spouse column with avatar and caption. ivWife is public, so a click handler can be
        // attached from outside.
        LinearLayout linearLayoutWife = new LinearLayout(mContext);
        linearLayoutWife.setOrientation(LinearLayout.VERTICAL);
        layoutImage.addView(linearLayoutWife,LayoutParamsUtils.linearLayoutParamsWithMargins(80,ViewGroup.LayoutParams.WRAP_CONTENT,0,0,10,0));

        ivWife = new ImageView(mContext);
        ivWife.setBackgroundResource(R.mipmap.family_add_member_wife_color);
        linearLayoutWife.addView(ivWife,LayoutParamsUtils.linearLayoutParamsGravity(70,70,Gravity.CENTER_HORIZONTAL));

        wifeTv = new TextView(mContext);
        // The caption is built from two texts, each followed by its own colour and size calls.
        SpannableBuilder builder = SpannableBuilderUtil.newBuilder(mContext,"夫妻");
        builder.setForegroundColor(Color.BLACK);
        builder.setRelativeSize(1.0f);
        builder.setText("(限1人)");
        builder.setForegroundColor(0xff999999);
        builder.setRelativeSize(1.0f);
        wifeTv.setText(builder.build());

        linearLayoutWife.addView(wifeTv,LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1,
                ViewGroup.LayoutParams.WRAP_CONTENT,0,6,0,0));

        LinearLayout linearLayoutChild = new LinearLayout(mContext);
        linearLayoutChild.setOrientation(LinearLayout.VERTICAL);
        layoutImage.addView(linearLayoutChild,LayoutParamsUtils.linearLayoutParamsWithMargins(80,ViewGroup.LayoutParams.WRAP_CONTENT,10,0,0,0));

        // Child column, built the same way as the spouse column; ivChild is also public.
        ivChild = new ImageView(mContext);
        ivChild.setBackgroundResource(R.mipmap.family_add_member_child_color);
        linearLayoutChild.addView(ivChild,LayoutParamsUtils.linearLayoutParamsGravity(70,70,Gravity.CENTER_HORIZONTAL));

        childTv = new TextView(mContext);
        SpannableBuilder builderChild = SpannableBuilderUtil.newBuilder(mContext,"子女");
        builderChild.setForegroundColor(Color.BLACK);
        builderChild.setRelativeSize(1.0f);
        builderChild.setText("(限2人)");
        builderChild.setForegroundColor(0xff999999);
        builderChild.setRelativeSize(1.0f);
        childTv.setText(builderChild.build());

        linearLayoutChild.addView(childTv,LayoutParamsUtils.linearLayoutGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT
                ,Gravity.CENTER_HORIZONTAL,0,6,0,0));

        View view2 = new View(mContext);
        layoutImage.addView(view2,LayoutParamsUtils.linearLayoutParamsWithWeight(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));

        // Hidden section holding the has-phone/no-phone switch, the tabs and the pager. All of it
        // stays hidden until llBasicng is made visible.
        llBasicng = new LinearLayout(mContext);
        llBasicng.setVisibility(GONE);
        sign_in_ll_parent.addView(llBasicng,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,15,0,0));
        llBasicng.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ismobiletLinearLayout = new LinearLayout(mContext);
        ismobiletLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        llBasicng.addView(ismobiletLinearLayout,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,20,10,20,0));

        // Zero width with weight 1 on both options makes them equal halves of the row. The two
        // options start with different backgrounds and text colours.
        ismobileText = new TextView(mContext);
        LinearLayout.LayoutParams ismobileTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        ismobileTextParams.weight=1;
        ismobileText.setLayoutParams(ismobileTextParams);
        ismobileText.setBackgroundResource(R.drawable.member_round_gray);
        ismobileText.setTextSize(16);
        ismobileText.setText("有手机号");
        ismobileText.setGravity(Gravity.CENTER);
        ismobileText.setTextColor(0xffffffff);
        ismobileText.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        ismobileText.setGravity(Gravity.CENTER);
        ismobiletLinearLayout.addView(ismobileText);

        nomobileText = new TextView(mContext);
        LinearLayout.LayoutParams nomobileTextParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        nomobileTextParams.weight=1;
        nomobileText.setLayoutParams(nomobileTextParams);
        nomobileText.setBackgroundResource(R.drawable.nohuimember_round_gray);
        nomobileText.setTextSize(16);
        nomobileText.setText("无手机号");
        nomobileText.setGravity(Gravity.CENTER);
        nomobileText.setTextColor(0xff666666);
        nomobileText.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        ismobiletLinearLayout.addView(nomobileText);

        tabLayout = new TabLayout(mContext);
        tabLayout.setVisibility(GONE);
        // Height is 44 times the one-dp pixel size, for example 132 px when one dp is 3 px.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44 * dpValue);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false); //false = 文字宽度  true = 条目宽度
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.color_6f6f6f),ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        llBasicng.addView(tabLayout);

        // ViewPager needs a view id when its pages are fragments, hence the explicit id.
        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.vp_study);
        // Pager height is one third of the screen height plus 90.5 dp. On a screen 2400 px tall
        // that is 800 px plus the converted 90.5 dp.
        int itemImageearchWHigit = ScreenUtils2.getScreenHeight(mContext) / 3 + ScreenUtils2.dp2px(mContext,90.5f);
        CoordinatorLayout.LayoutParams viewPagerParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemImageearchWHigit);
        viewPagerParams.setBehavior(new CustomBehavior(mContext));
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        llBasicng.addView(viewPager);

        // Column of input fields and the confirm button, sharing sign_in_relativeLayout with the
        // identity block.
        layoutinfo = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutinfo.setOrientation(LinearLayout.VERTICAL);
        layoutinfo.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Placed below the identity block by its id. As with the scroll view, rules added after
        // setLayoutParams apply because the same params object is kept.
        layoutParams.addRule(RelativeLayout.BELOW,R.id.sign_in_parent_llay);
        layoutinfo.setPadding(TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(16));
        sign_in_relativeLayout.addView(layoutinfo);

        LinearLayout name_ll_parent = new LinearLayout(mContext);
        name_ll_parent.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        name_ll_parent.setOrientation(LinearLayout.HORIZONTAL);
        name_ll_parent.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(name_ll_parent,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT,0,0,0,0));

        TextView nameText = new TextView(mContext);
        nameText.setTextColor(0xff999999);
        nameText.setTextSize(16);
        nameText.setText("姓名    ");
        name_ll_parent.addView(nameText,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT));

        // Name field. The watcher below strips spaces from its text and saves it to
        // AccountController on every change.
        etName = new EditText(mContext);
        etName.setSingleLine(true);
        etName.setHint("请填写");
        etName.setTextSize(16);
        etName.setHintTextColor(0xffcccccc);
        etName.setBackground(null);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String dest2 = source != null && source.length() > 1 ? source.toString().trim() : source.toString();
                Pattern emoji = Pattern.compile("[a-zA-Z|\u4E00-\u9FA5|0-9]+");
                Matcher emojiMatcher = emoji.matcher(dest2.toString());
                if (!emojiMatcher.matches()) {
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array of etName, so this is its only input filter.
        etName.setFilters(new InputFilter[]{filter});
        name_ll_parent.addView(etName,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0,ViewGroup.LayoutParams.WRAP_CONTENT,1,8,0,0,0));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Removes every plain space, not only leading and trailing ones; for example, "Li
                // Ming " becomes "LiMing".
                String text = s.toString().trim().replaceAll(" ", "");
                // Writing back only when something changed stops the watcher from looping. The
                // setText call fires afterTextChanged again, and that second pass finds nothing to
                // strip.
                if (!s.toString().equals(text)) {
                    etName.setText(text);
                    // Moves the cursor to the end, since setText does not keep the old cursor
                    // position.
                    etName.setSelection(text.length());
                }
                // Saves the text so the constructor can restore it the next time the view is
                // built.
                AccountController.getInstance().setFamilyName(String.valueOf(s));
            }
        });

        LinearLayout code_ll_parent = new LinearLayout(mContext);
        code_ll_parent.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        code_ll_parent.setOrientation(LinearLayout.HORIZONTAL);
        code_ll_parent.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(code_ll_parent,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT,0,16,0,0));

        TextView codeText = new TextView(mContext);
        codeText.setTextColor(0xff999999);
        codeText.setTextSize(16);
        codeText.setText("身份证号");
        code_ll_parent.addView(codeText,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT));

        // ID card field: digits plus x in either case, at most 18 characters, displayed in upper
        // case.
        etCode = new EditText(mContext);
        etCode.setSingleLine(true);
        etCode.setBackground(null);
        etCode.setHintTextColor(0xffcccccc);
        etCode.setTextSize(16);
        etCode.setHint("请填写正确的身份证号");
        // Restricts typed keys to the digits and the letter x in either case.
        etCode.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        // Keeps the field at 18 characters. Input longer than one character, such as a paste, is
        // trimmed, stripped of spaces and cut to its first 18 characters, whatever the field
        // already holds. Single characters go through the room check below.
        InputFilter code_filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                try {
                    // 判断插入粘贴的数据源
                    if (source.length() > 1) {
                        String dest2 = source.toString().trim();
                        dest2 = dest2.replaceAll(" ", "");
                        return dest2.length() > 18 ? StringUtils.substring(dest2, 0, 18) : dest2;
                    }
                    // 键盘单个输入的
                    int len = 18 - (dest.length() - (dend - dstart));
                    // len is the room left once the range being replaced is removed. For example,
                    // 18 characters present with nothing selected gives 18 - (18 - 0) = 0, so the
                    // key is dropped by returning "".
                    if (len <= 0) {
                        return "";
                    }
                    // Returning null accepts the input unchanged. With 17 characters present, a
                    // single key gives len 1 >= 1 and passes.
                    if (len >= end - start) {
                        return null;
                    }
                    // Cuts the input to the room left. If the last kept char is a high surrogate,
                    // it is dropped too, so half a surrogate pair is never inserted; if nothing is
                    // left, the input is dropped entirely.
                    int newEnd = start + len;
                    if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                        if (--newEnd == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, newEnd);
                } catch (Exception e) {
                    // Any failure above is only logged; falling through to return null lets the
                    // input in unchanged.
                    e.printStackTrace();
                }
                return null;
            }
        };
        etCode.setFilters(new InputFilter[]{code_filter});
        // Displays x as X without changing the stored text, which commit upper-cases itself.
        etCode.setTransformationMethod(new AllCapTransformationMethod());
        code_ll_parent.addView(etCode,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0,ViewGroup.LayoutParams.WRAP_CONTENT,1,8,0,0,0));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Saves the ID text as typed, lowercase x included, on every change.
                AccountController.getInstance().setFamilyIdCard(String.valueOf(s));
            }
        });

        LinearLayout phone_ll_parent = new LinearLayout(mContext);
        phone_ll_parent.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        phone_ll_parent.setOrientation(LinearLayout.HORIZONTAL);
        phone_ll_parent.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(phone_ll_parent,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT,0,16,0,0));

        TextView phoneText = new TextView(mContext);
        phoneText.setTextColor(0xff999999);
        phoneText.setTextSize(16);
        phoneText.setText("手机号 ");
        phone_ll_parent.addView(phoneText,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT));

        //手机号码
        etPhone = new EditText(mContext);
        etPhone.setSingleLine(true);
        etPhone.setBackground(null);
        etPhone.setHintTextColor(0xffcccccc);
        etPhone.setTextSize(16);
        // TYPE_CLASS_PHONE brings up the phone keypad, and the DigitsKeyListener set next narrows
        // the accepted keys to 0–9.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhone.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // Same logic as the ID filter with a limit of 11. A pasted "1234 5678 9012 3" becomes
        // "12345678901" once spaces are removed and it is cut to 11.
        InputFilter phoneFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                try {
                    // 判断插入粘贴的数据源
                    if (source.length() > 1) {
                        String dest2 = source.toString().trim();
                        dest2 = dest2.replaceAll(" ", "");
                        return dest2.length() > 11 ? StringUtils.substring(dest2, 0, 11) : dest2;
                    }
                    // 键盘单个输入的
                    int len = 11 - (dest.length() - (dend - dstart));
                    if (len <= 0) {
                        return "";
                    }
                    if (len >= end - start) {
                        return null;
                    }
                    int newEnd = start + len;
                    if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                        if (--newEnd == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, newEnd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        etPhone.setFilters(new InputFilter[]{phoneFilter});
        etPhone.setHint("请填写对方手机号");
        phone_ll_parent.addView(etPhone,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0,ViewGroup.LayoutParams.WRAP_CONTENT,1,8,0,0,0));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Saved like the other fields so the constructor can restore it.
                AccountController.getInstance().setFamilyPhone(String.valueOf(s));
            }
        });

        LinearLayout code_input_ll_parent = new LinearLayout(mContext);
        code_input_ll_parent.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        code_input_ll_parent.setOrientation(LinearLayout.HORIZONTAL);
        code_input_ll_parent.setGravity(Gravity.CENTER_VERTICAL);
        layoutinfo.addView(code_input_ll_parent,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT,0,16,0,0));

        TextView code_input_text = new TextView(mContext);
        code_input_text.setTextColor(0xff999999);
        code_input_text.setTextSize(16);
        code_input_text.setText("验证码 ");
        code_input_ll_parent.addView(code_input_text,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT));

        //验证码
        editcode = new EditText(mContext);
        editcode.setSingleLine(true);
        editcode.setBackground(null);
        editcode.setHintTextColor(0xffcccccc);
        editcode.setTextSize(16);
        editcode.setInputType(InputType.TYPE_CLASS_PHONE);
        // With long press disabled, the long-press text menu cannot be opened on this field.
        editcode.setLongClickable(false);
        editcode.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        // The same length filter once more, with a limit of 6 characters.
        InputFilter code_input_filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                try {
                    // 判断插入粘贴的数据源
                    if (source.length() > 1) {
                        String dest2 = source.toString().trim();
                        dest2 = dest2.replaceAll(" ", "");
                        return dest2.length() > 6 ? StringUtils.substring(dest2, 0, 6) : dest2;
                    }
                    // 键盘单个输入的
                    int len = 6 - (dest.length() - (dend - dstart));
                    if (len <= 0) {
                        return "";
                    }
                    if (len >= end - start) {
                        return null;
                    }
                    int newEnd = start + len;
                    if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                        if (--newEnd == start) {
                            return "";
                        }
                    }
                    return source.subSequence(start, newEnd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        editcode.setFilters(new InputFilter[]{code_input_filter});
        editcode.setHint("请输入验证码");
        // The code field is sized to its content, so sendText, with MATCH_PARENT and right
        // gravity, fills the rest of the row and shows its label at the right edge.
        code_input_ll_parent.addView(editcode,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        // Public, so the code holding the view can attach the send action and change the label; no
        // listener is set here.
        sendText = new TextView(mContext);
        sendText.setTextSize(16);
        sendText.setTextColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        sendText.setText(mContext.getString(R.string.regist_get_code));
        sendText.setGravity(Gravity.RIGHT);
        code_input_ll_parent.addView(sendText,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        // Confirm button; its click is the only path into commit.
        TextView setUnLockPwdBtn = new TextView(mContext);
        setUnLockPwdBtn.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
        setUnLockPwdBtn.setTextSize(18);
        setUnLockPwdBtn.setText("确认添加");
        setUnLockPwdBtn.setGravity(Gravity.CENTER);
        setUnLockPwdBtn.setTextColor(0xffffffff);
        setUnLockPwdBtn.setPadding(0,TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));
        setUnLockPwdBtn.setOnClickListener(view -> {
            commit();
        });
        layoutinfo.addView(setUnLockPwdBtn,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT,0,32,0,0));

        // The tree is attached last, so all ids and rules above are in place before it joins this
        // layout.
        addView(relativeLayout);
    }

    /**
     * Transformation that only changes how text is drawn: each 'x' appears as 'X' while the
     * EditText keeps the typed character.
     */
    private class AllCapTransformationMethod extends ReplacementTransformationMethod{

        @Override
        protected char[] getOriginal() {
            // getOriginal and getReplacement are paired by index, so these one-element arrays must
            // stay the same length.
            char[] aa = {'x'};
            return aa;
        }

        @Override
        protected char[] getReplacement() {
            char[] cc = {'X'};
            return cc;
        }
    }

    public void setOnItemClick(IvChildClickListener ivChildClickListener) {
        this.ivChildClickListener = ivChildClickListener;
    }

    /**
     * Turns a numeric identity code, passed as a string, into its role label for toasts; callers
     * convert the int code with + "". Any code outside 1 to 8 returns the empty string, so the
     * toast then names no role.
     */
    private String familyIdentity(String familyIdentity){
        String strIdentity = "";
        if (familyIdentity.equals("1")){//1爷爷，2奶奶，3外公，4外婆，5爸爸 ,6妈妈,7孩子,8孙子)标识
            strIdentity = "爷爷";
        }else if (familyIdentity.equals("2")){
            strIdentity = "奶奶";
        }else if (familyIdentity.equals("3")){
            strIdentity = "外公";
        }else if (familyIdentity.equals("4")){
            strIdentity = "外婆";
        }else if (familyIdentity.equals("5")){
            strIdentity = "爸爸";
        }else if (familyIdentity.equals("6")){
            strIdentity = "妈妈";
        }else if (familyIdentity.equals("7")){
            strIdentity = "孩子";
        }else if (familyIdentity.equals("8")){
            strIdentity = "孙子";
        }
        return strIdentity;
    }

}
