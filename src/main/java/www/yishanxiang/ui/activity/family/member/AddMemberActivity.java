/*
 * Screen for adding a spouse or a child to the signed-in account's family. createView builds the
 * whole form in code, shows a loading indicator and asks the presenter for data. The presenter
 * answers through setData, which stores the current spouse and child counts and the account's age
 * and sex from its ID card, then refills any saved draft. commit checks the form against those
 * stored limits and, once the user confirms, passes it to presenter.addFamilyMember; the result
 * comes back through one of the show…/add… callbacks. closePage and addMemberSuccess save or clear
 * the draft kept as JSON in AccountController.
 */
package www.yishanxiang.ui.activity.family.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AddFamilyInfo;
import www.yishanxiang.model.CustomTelList;
import www.yishanxiang.model.FamilyMember;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.inviterPerson.InvitePeopleActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.BaseDialogFragment;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.ReferralRelationshipDialog;
import www.yishanxiang.ui.component.CustomTelDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.IdCardUtils;
import www.yishanxiang.utils.BankCardUtils;

public class AddMemberActivity extends BaseActivity implements AddMemberView {

    /**
     * Built with this activity as its view, so every presenter result returns through the
     * AddMemberView methods below (setData, onError, addMemberSuccess and the show… dialogs).
     */
    private final AddMemberPresenter presenter = new AddMemberPresenter(this,null);
    private ImageView spouseIcon;
    private ImageView childIcon;
    /**
     *  配偶数量
     */
    private int partnerNum;
    /**
     *  子女数量
     */
    private int childrenNum;
    /**
     *  主账号年龄
     */
    private int ownAge;
    /**
     * 用户性别1 男 2 女
     */
    private int ownSex;

    private EditText nameInput;
    private EditText phoneInput;
    private EditText idCardInput;

    /**
     * Stays -1 until an icon is tapped; afterwards 0 means spouse and 1 means child. commit
     * rejects any other value and sends relationType == 0 to the presenter as the spouse flag.
     */
    int relationType = -1;

    /**
     * Customer-service numbers taken from the loaded family info; used by showUnregisteredDialog
     * and showCustomTelDialog, and may still be null if setData never got data.
     */
    private List<CustomTelList> customTelList;

    /**
     * Created on first use in showCustomTelDialog and reused afterwards; its arguments and
     * listener are set again on each show.
     */
    private CustomTelDialog customTelDialog;

    @Override
    public View createView() {
        // statusView may be absent, so its colour is only set when it exists.
        if(statusView != null){
            statusView.setBackgroundColor(0xFFFE7600);
        }
        // The base action bar is hidden and replaced by the transparent one built below, which is
        // laid over the title image.
        actionBarView.setVisibility(View.GONE);
        addActivityList(this);
        // Pan mode keeps the window size fixed while the keyboard is open, so the hand-built
        // layout is not resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Prepares the shared confirm dialog before any getConfirmDialog call in this class
        // reconfigures it with its own text and listener.
        initConfirmDialog("",null);
        ScrollView scroll = new ScrollView(mContext);
        RelativeLayout rootLayout = new RelativeLayout(mContext);
        scroll.addView(rootLayout, LayoutHelper.createScroll(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        LinearLayout contentLayout = new LinearLayout(mContext);
        // Making the container focusable in touch mode lets it hold focus instead of the first
        // EditText, so the keyboard does not pop up as soon as the page opens.
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(contentLayout, LayoutHelper.createRelative(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        ActionBarView actionBar = new ActionBarView(mContext);
        actionBar.setId(View.generateViewId());
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setBackGraound(0);
        actionBar.showDivLine(false);
        actionBar.setBackViewIcon(R.mipmap.back_white);
        actionBar.getTitleView().setText("添加成员");
        actionBar.getTitleView().setTextColor(0xFFFFFFFF);
        actionBar.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                closePage();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleClick() {

            }
        });
        // Added to rootLayout after contentLayout, so the bar is drawn on top of the title image
        // at the top of the scrolling content.
        rootLayout.addView(actionBar,LayoutHelper.createRelative(RelativeLayout.LayoutParams.MATCH_PARENT,48,RelativeLayout.ALIGN_PARENT_TOP));
        ImageView titleImage = new ImageView(mContext);
        contentLayout.addView(titleImage,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Posted so the ImageView has been laid out and getWidth returns its real width before the
        // bitmap is scaled to it.
        titleImage.post(new Runnable() {
            @Override
            public void run() {
                ApplicationLoader.glideRequestManager.asBitmap().load(R.mipmap.family_addmember_title)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if(resource == null){
                                    return;
                                }
                                // Height is set from the bitmap's aspect ratio at the view's
                                // width. Example: a 750×300 bitmap gives 0.4, so a 1080 px wide
                                // view gets height 432.
                                float proportion = resource.getHeight() / (resource.getWidth() * 1.0f);
                                final int width = titleImage.getWidth();
                                final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleImage.getLayoutParams();
                                params.height = (int)(proportion * width);
                                params.width = width;
                                titleImage.setLayoutParams(params);
                                titleImage.setImageBitmap(resource);
                            }
                        });
            }
        });
        LinearLayout formLayout = new LinearLayout(mContext);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setPadding(AndroidUtilities.dp(16),0,AndroidUtilities.dp(16),
                AndroidUtilities.dp(16));
        contentLayout.addView(formLayout,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        //第一行 为谁加入
        LinearLayout fristLayout = new LinearLayout(mContext);
        fristLayout.setOrientation(LinearLayout.HORIZONTAL);
        fristLayout.setGravity(Gravity.CENTER_VERTICAL);
        formLayout.addView(fristLayout,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        TextView whoAdd = new TextView(mContext);
        whoAdd.setTextColor(0xFF000000);
        whoAdd.setTextSize(20);
        whoAdd.setText("为谁加入");
        fristLayout.addView(whoAdd,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        TextView clickHeader =new TextView(mContext);
        clickHeader.setTextColor(0xFF999999);
        clickHeader.setTextSize(12);
        clickHeader.setText("点击头像选择加入");
        fristLayout.addView(clickHeader,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,8,0,0,0));
        LinearLayout secondLay = new LinearLayout(mContext);
        secondLay.setOrientation(LinearLayout.HORIZONTAL);
        secondLay.setGravity(Gravity.CENTER);
        formLayout.addView(secondLay,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,0,23,0,0));
        // Weighted spacers here and after the child column split the spare width evenly, which
        // centres the two icons in the row.
        View firstView = new View(mContext);
        secondLay.addView(firstView,LayoutHelper.createLinear(0,RelativeLayout.LayoutParams.WRAP_CONTENT,1.0f));
        //spouseLay
        LinearLayout spouseLay = new LinearLayout(mContext);
        secondLay.addView(spouseLay,LayoutHelper.createLinear(48,RelativeLayout.LayoutParams.WRAP_CONTENT,0,0,25,0));
        spouseLay.setOrientation(LinearLayout.VERTICAL);
        spouseIcon = new ImageView(mContext);
        spouseIcon.setBackgroundResource(R.mipmap.family_add_member_wife_color);
        // Shows the spouse icon grey when a spouse already exists and selected otherwise. Only a
        // valid pick sets relationType to 0 and makes the phone required. The child icon goes back
        // to plain colour unless the child limit has already greyed it out.
        spouseIcon.setOnClickListener(view->{
            spouseIcon.setBackgroundResource(partnerNum >= 1 ? R.mipmap.family_add_member_wife_gray : R.mipmap.family_add_member_wife_select);
            if(partnerNum >= 1){
                showToast("配偶已添加");
            }else{
                phoneInput.setHint("请填写对方手机号");
                relationType = 0;
                if(childrenNum < 2){
                    childIcon.setBackgroundResource(R.mipmap.family_add_member_child_color);
                }
            }
        });
        spouseLay.addView(spouseIcon,LayoutHelper.createLinear(48,48,Gravity.CENTER_HORIZONTAL));
        TextView wifeText = new TextView(mContext);
        wifeText.setText("配偶");
        wifeText.setTextColor(0xFF999999);
        wifeText.setTextSize(12);
        spouseLay.addView(wifeText,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        //childLay
        LinearLayout childLay = new LinearLayout(mContext);
        secondLay.addView(childLay,LayoutHelper.createLinear(48,RelativeLayout.LayoutParams.WRAP_CONTENT,0,
                0,0,0));
        childLay.setOrientation(LinearLayout.VERTICAL);
        childIcon = new ImageView(mContext);
        childIcon.setBackgroundResource(R.mipmap.family_add_member_child_color);
        // The child icon works the same way: grey and a toast when two children exist. Otherwise
        // relationType is set to 1, the phone hint becomes optional and the spouse icon is reset
        // unless the spouse slot is already taken.
        childIcon.setOnClickListener(view->{
            childIcon.setBackgroundResource(childrenNum >= 2 ? R.mipmap.family_add_member_child_gray : R.mipmap.family_add_member_child_select);
            if(childrenNum >= 2){
                showToast("添加子女已达上限");
            }else{
                phoneInput.setHint("手机号可不填");
                relationType = 1;
                if(partnerNum < 1){
                    spouseIcon.setBackgroundResource(R.mipmap.family_add_member_wife_color);
                }
            }
        });
        childLay.addView(childIcon,LayoutHelper.createLinear(48,48,Gravity.CENTER_HORIZONTAL));
        TextView childText = new TextView(mContext);
        childText.setText("子女");
        childText.setTextColor(0xFF999999);
        childText.setTextSize(12);
        childLay.addView(childText,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        View thirdView = new View(mContext);
        secondLay.addView(thirdView,LayoutHelper.createLinear(0,RelativeLayout.LayoutParams.WRAP_CONTENT,1.0f));
        //第三行---姓名
        LinearLayout thirdLay = new LinearLayout(mContext);
        thirdLay.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        thirdLay.setOrientation(LinearLayout.HORIZONTAL);
        thirdLay.setGravity(Gravity.CENTER_VERTICAL);
        formLayout.addView(thirdLay,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,
                0,16,0,0));
        TextView nameText = new TextView(mContext);
        nameText.setTextColor(0xFF000000);
        nameText.setTextSize(16);
        nameText.setText("姓名    ");
        thirdLay.addView(nameText,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        nameInput = new EditText(mContext);
        nameInput.setSingleLine(true);
        nameInput.setHint("请填写");
        nameInput.setHintTextColor(0xFFCCCCCC);
        nameInput.setBackground(null);
        thirdLay.addView(nameInput,LayoutHelper.createLinear(0,RelativeLayout.LayoutParams.WRAP_CONTENT,1f,8,0,0,0));
        //电话
        LinearLayout phoneLayout = new LinearLayout(mContext);
        phoneLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
        formLayout.addView(phoneLayout,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,
                0,16,0,0));
        TextView phoneText = new TextView(mContext);
        phoneText.setTextColor(0xFF000000);
        phoneText.setTextSize(16);
        phoneText.setText("手机号 ");
        phoneLayout.addView(phoneText,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        phoneInput = new EditText(mContext);
        phoneInput.setSingleLine(true);
        phoneInput.setBackground(null);
        phoneInput.setHintTextColor(0xFFCCCCCC);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        // Only digits can be typed, and the length filter caps the number at 11 characters, the
        // length BankCardUtils.checkMobile later validates.
        phoneInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneInput.setHint("请填写对方手机号");
        phoneLayout.addView(phoneInput,LayoutHelper.createLinear(0,RelativeLayout.LayoutParams.WRAP_CONTENT,1f,8,0,0,0));
        //身份证号
        LinearLayout idLayout = new LinearLayout(mContext);
        idLayout.setBackgroundResource(R.drawable.family_add_member_bottom_line);
        idLayout.setOrientation(LinearLayout.HORIZONTAL);
        idLayout.setGravity(Gravity.CENTER_VERTICAL);
        formLayout.addView(idLayout,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,
                0,16,0,0));
        TextView idText = new TextView(mContext);
        idText.setTextColor(0xFF000000);
        idText.setTextSize(16);
        idText.setText("身份证号");
        idLayout.addView(idText,LayoutHelper.createLinear(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        idCardInput = new EditText(mContext);
        idCardInput.setSingleLine(true);
        idCardInput.setBackground(null);
        idCardInput.setHintTextColor(0xFFCCCCCC);
        idCardInput.setHint("请填写正确的身份证号");
        // Digits plus X or x are accepted, up to 18 characters. UpperXTransformation only changes
        // how x is shown, so commit and closePage upper-case the text themselves.
        idCardInput.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        idCardInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        idCardInput.setTransformationMethod(new UpperXTransformation());
        idLayout.addView(idCardInput,LayoutHelper.createLinear(0,RelativeLayout.LayoutParams.WRAP_CONTENT,1f,8,0,0,0));
        //提交
        TextView submit = new TextView(this);
        submit.setBackgroundResource(R.drawable.family_add_member_but_bg);
        submit.setTextSize(18);
        submit.setText("添加家庭成员");
        submit.setGravity(Gravity.CENTER);
        submit.setTextColor(0xFFFFFFFF);
        submit.setPadding(0,AndroidUtilities.dp(12),0,AndroidUtilities.dp(12));
        submit.setOnClickListener(view->{
            commit();
        });
        formLayout.addView(submit,LayoutHelper.createLinear(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT,0,32,
                0,0));
        // The loading indicator stays up until setData or onError dismisses it.
        showLoading("加载中");
        // Asks for the counts and account data that setData applies; until then partnerNum,
        // childrenNum, ownAge and ownSex keep their default of 0.
        presenter.getData();
        return scroll;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: relation chosen,
     * name present, phone (spouse only), ID number present and valid, then sex and age read from
     * that number, then the relation rules. Nothing is sent until the user confirms.
     */
    private void commit() {
        if(relationType != 0 && relationType != 1){
            showToast("请选择家人关系");
            return;
        }
        final String name = nameInput.getText().toString();
        final String phone = phoneInput.getText().toString();
        // Upper-cased so a lowercase check letter x is validated and sent as X.
        final String idNo = idCardInput.getText().toString().toUpperCase();
        if(name == null || name.isEmpty()){
            showToast("请输入姓名");
            return;
        }
        // A phone number is required and checked only for a spouse. For a child it may be empty,
        // but whatever was typed is still sent.
        if(relationType == 0){
            if(phone == null || phone.isEmpty()){
                showToast("请输入手机号");
                return;
            }
            if(!BankCardUtils.checkMobile(phone)){
                showToast("电话号码不正确");
                return;
            }
        }
        if(idNo == null || idNo.isEmpty()){
            showToast("请输入身份证号");
            return;
        }
        if(!IdCardUtils.getValidIdCard(idNo)){
            showToast("身份证格式有误");
            return;
        }
        // getSexFromCard must give 1 (male) or 2 (female), and getAgeFromIdCard a non-negative
        // age. Any other value is treated as a malformed ID card.
        final int sex = IdCardUtils.getSexFromCard(idNo);
        final int age = IdCardUtils.getAgeFromIdCard(idNo);
        if(sex != 1 && sex != 2){
            showToast("身份证格式有误,计算性别出错");
            return;
        }
        if(age < 0){
            showToast("身份证格式有误,计算年龄出错");
            return;
        }
        // A spouse must be of the other sex and at least the minimum age for that sex. The spouse
        // of a male account (ownSex 1) must be 20 or older, the spouse of a female account 22 or
        // older. Example: a 21-year-old passes for a male account and fails for a female one.
        if(relationType == 0){
            if(sex == ownSex){
                showToast("配偶必须为异性("+(ownSex == 1 ? "女" : "男")+")");
                return;
            }
            int l = ownSex == 1 ? 20 : 22;
            if(age < l){
                showToast("配偶年龄小于法定结婚年龄");
                return;
            }
        }else{
            // A child must be strictly younger than the account holder. With ownAge 30, a child
            // aged 30 is rejected and one aged 29 is accepted.
            if(age >= ownAge){
                showToast("子女的年龄必须小于主账号年龄");
                return;
            }
        }
        // The request is sent only when the user presses the confirm button; cancel leaves the
        // form as it is. The values checked above are captured as final locals, so edits made
        // while the dialog is open are not sent.
        initConfirmDialog("您确定要添加这位家人，一经添加不可修改", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                showLoading("加载中");
                presenter.addFamilyMember(name,phone,idNo,relationType == 0);
            }

            @Override
            public void onCancle() {

            }
        });
        final ConfirmDialog comfirmDialog = getConfirmDialog();
        comfirmDialog.setCanceledOnTouchOutside(false);
        comfirmDialog.setLeftText("取消");
        comfirmDialog.setRightText("确定添加");
        comfirmDialog.show();
    }

    // 身份证号中的x显示为X
    private class UpperXTransformation extends ReplacementTransformationMethod {

        @Override
        protected char[] getOriginal() {
            char[] original = new char[]{'x'};
            return original;
        }

        @Override
        protected char[] getReplacement() {
            char[] replacement = new char[]{'X'};
            return replacement;
        }
    }

    /**
     * Presenter callback for presenter.getData. When both slots are full (one spouse, two
     * children), the page ends with RESULT_OK after the alert. Otherwise the full slots are
     * greyed, then the account's own ID card is checked: it must have 18 characters, give an age
     * of at least 0 and at least 18, and a sex of 1 or 2. The first failed check stops here with a
     * dialog. Only then are ownAge and ownSex set for commit and the saved draft restored.
     */
    @Override
    public void setData(Object data) {
        dissLoading();
        if(data == null){
            return;
        }
        AddFamilyInfo familyInfo = (AddFamilyInfo) data;
        partnerNum = familyInfo.getPartnerNum();
        childrenNum = familyInfo.getChildrenNum();
        // Kept even when the method returns early below, so the customer-service dialogs can still
        // list these numbers.
        customTelList = familyInfo.getCustomTelList();
        if(partnerNum >= 1 && childrenNum >= 2){
            showAlterDialog("家庭成员人数已达上限", false, new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finishWithOk();
                }
            });
            return;
        }
        if(partnerNum >= 1){
            spouseIcon.setBackgroundResource(R.mipmap.family_add_member_wife_gray);
        }
        if(childrenNum >= 2){
            childIcon.setBackgroundResource(R.mipmap.family_add_member_child_gray);
        }
        // Upper-cased before the checks so an x check letter matches what IdCardUtils is given
        // elsewhere in this class.
        final String orgIdCard = familyInfo.getIdCardNo() == null ? null : familyInfo.getIdCardNo().toUpperCase();
        if(orgIdCard == null || orgIdCard.isEmpty() || orgIdCard.length() != 18){
            showIdentityErrorDialog("您本人身份证号("+orgIdCard+")不符合,请重新认证");
            return;
        }
        ownAge = IdCardUtils.getAgeFromIdCard(orgIdCard);
        if(ownAge < 0){
            showIdentityErrorDialog("您本人身份证号("+orgIdCard+")不符合,计算年龄出错("+ownAge+"),请重新认证");
            return;
        }
        // An account holder under 18 is sent away through closeActivity, which finishes without
        // setting a result, unlike finishWithOk.
        if(ownAge < 18){
            showAlterDialog("未满18周岁不能添加家庭成员", false, new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    closeActivity();
                }
            });
            return;
        }
        ownSex = IdCardUtils.getSexFromCard(orgIdCard);
        if(ownSex != 1 && ownSex != 2){
            showIdentityErrorDialog("您本人身份证号("+orgIdCard+")不符合,判断性别出错("+ownSex+"),请重新认证");
            return;
        }
        // Restores the draft that closePage saved as JSON. Any exception from reading or parsing
        // it is swallowed, so the form simply stays blank.
        try {
            String family = AccountController.getInstance().getFamily();
            Gson gson = new Gson();
            FamilyMember familyMember = gson.fromJson(family, FamilyMember.class);
            nameInput.setText(familyMember.getName());
            phoneInput.setText(familyMember.getPhone());
            idCardInput.setText(familyMember.getIdCard());
        }catch (Exception e){

        }
    }

    /**
     * Finishes with RESULT_OK and an empty Intent, so the calling screen gets a result.
     */
    private void finishWithOk(){
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Finishes without calling setResult.
     */
    private void closeActivity(){
        finish();
    }

    /**
     * Only hides the loading indicator; no message is shown and the form is left unchanged.
     */
    @Override
    public void onError(int code) {
        dissLoading();
    }

    @Override
    public String getActionBarTitle() {
        return "添加成员";
    }

    /**
     * On "继续添加" the fields and the saved draft are cleared and getData runs again, so the counts,
     * grey icons and limits are refreshed before the next add. Cancel clears the draft and returns
     * RESULT_OK to the caller.
     */
    @Override
    public void addMemberSuccess(boolean b) {
        dissLoading();
        // The shared confirm dialog's right button is relabelled before showconfirmdialog displays
        // it with this message and listener.
        ConfirmDialog confirmDialog1 = getConfirmDialog();
        confirmDialog1.setRightText("继续添加");
        confirmDialog1.setRightTextColor(0xFFCC0000);
        showconfirmdialog("添加成功", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                nameInput.setText("");
                phoneInput.setText("");
                idCardInput.setText("");
                AccountController.getInstance().setFamily("");
                showLoading("加载中");
                presenter.getData();
            }

            @Override
            public void onCancle() {
                AccountController.getInstance().setFamily("");
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds the tip text and adds one "contact customer service" line per number in
     * customTelList. When the list is null it adds a single line with no number. The dialog's
     * button opens the phone-number picker.
     */
    @Override
    public void showUnregisteredDialog(String name) {
        dissLoading();
        //弹框 提示  您邀请的家人并非您直接推荐
        StringBuffer perContent = new StringBuffer();
        perContent.append("您邀请的家人并非您直接推荐");
        if (customTelList != null) {
            for (CustomTelList customBean : customTelList) {
                perContent.append("\n请联系客服：" + customBean.getCodeValue());
            }
        } else {
            perContent.append("请联系客服");
        }
        final ReferralRelationshipDialog familyDialog = new ReferralRelationshipDialog(AddMemberActivity.this);
        familyDialog.setCancleViewText("拨打客服电话");
        familyDialog.setCancleViewTextColor(0xFFD1003B);
        familyDialog.setTipText(perContent.toString());
        familyDialog.setOnAlterDialogClickListener(new ReferralRelationshipDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
                showCustomTelDialog();
            }
        });
        familyDialog.show();
    }

    // 展示客服电话
    private void showCustomTelDialog() {
        if (customTelDialog == null){
            customTelDialog = new CustomTelDialog();
        }
        Bundle bundle=new Bundle();
        List<CustomTelList> customTelLists = new ArrayList<>();
        if (customTelList != null) {
            customTelLists.addAll(customTelList);
        }
        bundle.putSerializable("customTel", (Serializable) customTelLists);
        customTelDialog.setArguments(bundle);
        customTelDialog.setDialogClickListener(new BaseDialogFragment.CusDialogClickListener() {
            @Override
            public void onOkClick(String currentValue) {
                // ACTION_DIAL opens the dialer with the chosen number filled in; the user still
                // places the call.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + currentValue));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
                customTelDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
            }
        });
        customTelDialog.show(getSupportFragmentManager(), "CUSTOM_DF");
    }

    /**
     * Shown when the entered ID number has already been verified. The button clears only the phone
     * field, leaving name and ID number for the user to edit.
     */
    @Override
    public void showRecommendDialog() {
        //身份证号已被实名认证的提醒
        dissLoading();
        final AlterDialog verifiyedIdCardDialog = new AlterDialog(AddMemberActivity.this);
        verifiyedIdCardDialog.setCancleViewText("重新填写");
        verifiyedIdCardDialog.setCancleViewTextColor(0xFFD1003B);
        verifiyedIdCardDialog.showFlagTv(false);
        verifiyedIdCardDialog.setCanceledOnTouch(true);
        verifiyedIdCardDialog.setTipText("该身份证号已被实名认证");
        verifiyedIdCardDialog.setOnAlterDialogClickListener(new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
                clearPhone();
            }
        });
        verifiyedIdCardDialog.show();
    }

    /**
     * Used only by the already-verified dialog.
     */
    private void clearPhone(){
        phoneInput.setText("");
    }

    /**
     * Shown when the given phone number has no account. The confirm button opens
     * InvitePeopleActivity so the relative can be invited to register; cancel does nothing.
     */
    @Override
    public void showVerifiedDialog(String phone) {
        dissLoading();
        ConfirmDialog confirmDialog1 = getConfirmDialog();
        confirmDialog1.setRightText("邀请家人并注册");
        confirmDialog1.setRightTextColor(0xFFCC0000);
        showconfirmdialog("手机号" + phone + "未注册", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                startPage(new InvitePeopleActivity());
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * Tells the user this member is already being set up in a family. The button listener is
     * empty, so tapping it only closes the alert.
     */
    @Override
    public void showFormation() {
        // 对方有家庭成员在组建中
        dissLoading();
        final AlterDialog verifiyedIdCardDialog = new AlterDialog(AddMemberActivity.this);
        verifiyedIdCardDialog.setCancleViewTextColor(0xFFD1003B);
        verifiyedIdCardDialog.showFlagTv(false);
        verifiyedIdCardDialog.setCanceledOnTouch(true);
        verifiyedIdCardDialog.setTipText("该家庭成员正在组建中");
        verifiyedIdCardDialog.setOnAlterDialogClickListener(new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
            }
        });
        verifiyedIdCardDialog.show();
    }

    /**
     * The person already belongs to another family. The button clears all three fields so a
     * different member can be entered.
     */
    @Override
    public void showHaveFamilyDialog() {
        dissLoading();
        final AlterDialog verifiyedIdCardDialog = new AlterDialog(AddMemberActivity.this);
        verifiyedIdCardDialog.setCancleViewText("重新添加");
        verifiyedIdCardDialog.setCancleViewTextColor(0xFFCC0000);
        verifiyedIdCardDialog.showFlagTv(false);
        verifiyedIdCardDialog.setCanceledOnTouch(true);
        verifiyedIdCardDialog.setTipText("该家庭成员已加入别的家庭，请重新添加");
        verifiyedIdCardDialog.setOnAlterDialogClickListener(new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
                nameInput.setText("");
                phoneInput.setText("");
                idCardInput.setText("");
            }
        });

        verifiyedIdCardDialog.show();
    }

    /**
     * The person is already in this family. The alert has only a confirm button and no listener.
     */
    @Override
    public void showIsAddedDialog() {
        dissLoading();
        //弹框 该家庭成员已添加
        final AlterDialog verifiyedIdCardDialog = new AlterDialog(AddMemberActivity.this);
        verifiyedIdCardDialog.setCancleViewText("确定");
        verifiyedIdCardDialog.showFlagTv(false);
        verifiyedIdCardDialog.setCanceledOnTouch(true);
        verifiyedIdCardDialog.setTipText("该家庭成员已添加");
        verifiyedIdCardDialog.show();
    }

    /**
     * The spouse has not completed real-name verification. The alert is informational only and
     * leaves the form unchanged.
     */
    @Override
    public void showSpouseNoRealName() {
        dissLoading();
        final AlterDialog verifiyedIdCardDialog = new AlterDialog(AddMemberActivity.this);
        verifiyedIdCardDialog.setCancleViewText("确定");
        verifiyedIdCardDialog.showFlagTv(false);
        verifiyedIdCardDialog.setCanceledOnTouch(true);
        verifiyedIdCardDialog.setTipText("配偶未实名认证，先提醒去实名认证");
        verifiyedIdCardDialog.show();
    }

    /**
     * The child's phone number is registered but not verified. The alert has no listener, so the
     * form is kept.
     */
    @Override
    public void showChildrenUnRegisterPhone() {
        dissLoading();
        final AlterDialog verifiyedIdCardDialog = new AlterDialog(AddMemberActivity.this);
        verifiyedIdCardDialog.setCancleViewText("确定");
        verifiyedIdCardDialog.showFlagTv(false);
        verifiyedIdCardDialog.setCanceledOnTouch(true);
        verifiyedIdCardDialog.setTipText("子女的手机号已被注册，未实名认证");
        verifiyedIdCardDialog.show();
    }

    /**
     * Shows the error text from the presenter; the code is not used here.
     */
    @Override
    public void addMemberError(int code, String error) {
        dissLoading();
        showAlterDialog(error,true,null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through closePage, so the save-draft question is asked. Only the first
        // key-down event counts, so holding the key does not trigger it again.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both buttons end this page. Confirm also opens IdentityActivity so the user can verify their
     * identity again; cancel just closes.
     */
    private void showIdentityErrorDialog(String errorContent){
        ConfirmDialog confirmDialog1 = getConfirmDialog();
        confirmDialog1.setTipText(errorContent);
        confirmDialog1.setRightText("去认证");
        confirmDialog1.setRightTextColor(0xFFFF002C);
        confirmDialog1.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                startPage(new IdentityActivity());
                finish();
            }

            @Override
            public void onCancle() {
                finish();
            }
        });
        confirmDialog1.show();
    }

    /**
     * An empty form clears any draft and leaves at once. Otherwise the user is asked whether to
     * save. Save stores name, phone and upper-cased ID number as FamilyMember JSON, which setData
     * restores next time; cancel clears the draft. Every path finishes with RESULT_OK.
     */
    private void closePage(){
        final String name = nameInput.getText().toString();
        final String phone = phoneInput.getText().toString();
        final String idCard = idCardInput.getText().toString().toUpperCase();
        if(name.isEmpty() && phone.isEmpty() && idCard.isEmpty()){
            AccountController.getInstance().setFamily("");
            setResult(Activity.RESULT_OK, new Intent());
            finish();
            return;
        }
        ConfirmDialog confirmDialog1 = getConfirmDialog();
        confirmDialog1.setTipText("是否保存信息");
        confirmDialog1.setRightText("保存");
        confirmDialog1.setRightTextColor(0xFFFF002C);
        confirmDialog1.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                FamilyMember familyMember = new FamilyMember(name, phone, idCard);
                Gson gson = new Gson();
                AccountController.getInstance().setFamily(gson.toJson(familyMember));
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancle() {
                AccountController.getInstance().setFamily("");
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        confirmDialog1.show();
    }
}
