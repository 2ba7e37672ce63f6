/*
 * Lets a student confirm a family identity, fill in birth date and sex, and submit a request that
 * creates a family. The fields familyIdentityNo, birthday and sex are shared by several parts of
 * the screen: they are filled from the intent and cached user info, then changed by the time
 * picker and sex buttons, then checked before submitting, and finally sent in the request. A tap
 * on the commit button goes through checkBeforeCreate, then a confirmation dialog, then
 * createFamily and the presenter callback. On success the callback posts a
 * CreateFamilySuccessEvent and closes one or two pages.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.CreateFamilyInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilySureView;
import com.pridavan.dyzx.presenter.CreateFamilySurePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgeUtils;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.AddFmSexView;
import com.pridavan.dyzx.view.student.mine.CreateFamilySureView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 个人中心-创建家庭-确认
 */
@Route(path = "/activity/createfamilysureac" )
public class CreateFamilySureActivity extends BaseActivity{
    private CreateFamilySurePresenter presenter;
    private CreateFamilySureView sureView;
    /**
     * Identity code taken from the intent extras and used by the sex rules, the name lookup and
     * the request. It falls back to "0" when the extra is absent, and getIdentityName maps "0" to
     * an empty name.
     */
    public String familyIdentityNo; //家庭身份唯一标志
    //时间选择器
    private TimePickerView timePicker = null;
    /**
     * Value sent as the birthday parameter. It starts from cached user info and is replaced by the
     * dictValue of the item chosen in the picker.
     */
    private String birthday = null;
    /**
     * Sex code. bindIdentityViews forces "0" for identities 1, 3 and 5 and "1" for identities 2, 4
     * and 6. Sex button positions other than 0 and 1 store "2". Both empty and "-1" block
     * submission in checkBeforeCreate.
     */
    private String sex = "-1";   //默认 ‘未知’
    /**
     * Only the exact value "1" hides the date selector; any other value, empty included, keeps it
     * visible.
     */
    private String isAuth = "";  //学生是否认证 ，认证后不能修改出生日期
    /**
     * When this equals "1", success closes the top two stacked activities instead of only this
     * one.
     */
    private String findAc; //跳转标志 发现 个人中心 创建家庭成功处理逻辑不一样

    //选择出生日期 点击时处理
    private void setBirthDate(EvaluaFamilyInfoTypeSelectBean.DataBean data) {
        // A null item from the picker leaves the previous birthday and its label unchanged.
        if(data == null){
            return;
        }
        // The dictValue is what gets submitted, while the dictLabel is only what the user sees;
        // both come from the same picker item.
        birthday = data.getDictValue();
        sureView.birthDateLay.birthDateCode.setText(data.getDictLabel());
    }

    /**
     * 確認創建家庭
     */
    private void showConfirmDialog(){
        // For example, identity "5" makes getIdentityName return 爸爸, so the text reads
        // 您的家庭主身份为“爸爸”，确定组建家庭？
        String message = "您的家庭主身份为"+"“"+getIdentityName(familyIdentityNo) +"”"+"，确定组建家庭？";

        DialogUtils.showDialog(mInstance,"提示", message, "取消", "确定", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if(ActivityStack.isRapidClick()) return; //防止重复点击
                // Index 1 is the second button, 确定. Index 0 (取消) falls through without starting a
                // request.
                if(index == 1){
                    //创建家庭 调接口
                    LoadingUtils.show(mInstance); //showing loading dialog
                    createFamily(familyIdentityNo);
                }
            }
        });
    }

    /**
     * Copies intent extras and cached user info into fields. With no intent or no extras it
     * returns early, leaving familyIdentityNo null and the user-info prefill skipped.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if(intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if(bundle == null)
            return;
        // The two-argument getString returns "0" when the key is missing.
        familyIdentityNo = bundle.getString("familyIdentityNo","0");
        int generationNmb = bundle.getInt("generationNmb");
        findAc = getIntent().getStringExtra("find_Ac");
        //获得 学生出生日期和性别
        if(userInfo != null){
            birthday = userInfo.getBirthday();
            sex = userInfo.getSex();
            isAuth = userInfo.getIsAuth(); //是否认证
        }
    }

    /**
     *创建家庭前，校验符合条件才能继续去创建家庭  点击确定创建 页面逻辑处理
     */
    private void checkBeforeCreate(String familyIdentityNo) {
        //必须选择出生日期
        if(TextUtils.isEmpty(birthday)){
            ToastHelper.showTipToast("请选择出生日期");
            return;
        }
        // An empty sex and the "-1" default both count as not chosen.
        if (TextUtils.isEmpty(sex) || TextUtils.equals("-1", sex)) {
            ToastHelper.showTipToast("请选择性别");
            return;
        }
        //校验 age
        String today = DateUtils.getTodayString();
        // The age is computed from today's date string and the stored birthday. Anything thrown
        // inside this try block ends in the catch below rather than reaching the dialog.
        try {
            int age = AgeUtils.getYearsBetween(today, birthday);
            // A result of 17 shows the toast and stops here; 18 or more goes on to the identity
            // checks.
            if(age < 18){
                ToastHelper.showTipToast("家庭主年龄必须大于18岁");
                return;
            }
            //校验另外一些条件
            if(familyIdentityNo.equals("1")){
                //爷爷 只能男性
                if(sex.equals("1")){
                    // Identities 1, 3 and 5 reject sex "1", and identities 2, 4 and 6 reject sex
                    // "0". These are the opposite values of what bindIdentityViews assigns them.
                    // Codes 7, 8 and any other code skip these checks and go straight to the
                    // dialog.
                    ToastHelper.showTipToast("爷爷身份只能为男性，您无法添加"+userInfo.getRealName()+"为爷爷");
                    return;
                }
            }
            else if(familyIdentityNo.equals("2")){
                //奶奶 只能为女性
                if(sex.equals("0")){
                    ToastHelper.showTipToast("奶奶身份只能为女性，您无法添加"+userInfo.getRealName()+"为奶奶");
                    return;
                }
            }
            else  if(familyIdentityNo.equals("3")){
                //外公 只能男性
                if(sex.equals("1")){
                    ToastHelper.showTipToast("外公身份只能为男性，您无法添加"+userInfo.getRealName()+"为外公");
                    return;
                }
            }
            else  if(familyIdentityNo.equals("4")){
                //外婆 / 姥姥 只能为女性
                if(sex.equals("0")){
                    ToastHelper.showTipToast("外婆身份只能为女性，您无法添加"+userInfo.getRealName()+"为外婆");
                    return;
                }
            }
            else  if(familyIdentityNo.equals("5")){
                //爸爸 只能男性
                if(sex.equals("1")){
                    ToastHelper.showTipToast("爸爸身份只能为男性，您无法添加"+userInfo.getRealName()+"为爸爸");
                    return;
                }
            }
            else  if(familyIdentityNo.equals("6")){
                //妈妈 只能女性
                if(sex.equals("0")){
                    ToastHelper.showTipToast("妈妈身份只能为女性，您无法添加"+userInfo.getRealName()+"为妈妈");
                    return;
                }
            }
            //確認創建家庭
            showConfirmDialog();
        }
        catch (Exception e){
            // On an exception only the stack trace is printed; no toast or dialog appears, so the
            // tap looks ignored.
            e.printStackTrace();
        }
    }

    /**
     * 创建家庭 familyIdentity=1~8
     */
    private void createFamily(String familyIdentityNo){
        LoadingUtils.show(mInstance);
        // The request carries three string values: the identity code, the stored birthday value
        // and the sex code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyIdentity", familyIdentityNo);
        params.put("birthday",birthday);
        params.put("studentSex",sex);
        // The presenter reports back through this anonymous view. Both callbacks dismiss the
        // loading dialog before doing anything else.
        presenter.createFamily(params, new ICreateFamilySureView() {
            @Override
            public void rspCreateFamily(CreateFamilyInfoBean response) {
                LoadingUtils.dismiss();

                // Codes 200 and 0 both count as success. Any other code, such as 500, skips the
                // event and page closing, but the server message is still shown in the dialog
                // below.
                if(response != null && (response.getCode() == 200 || response.getCode() == 0)){
                    //创建成功 通知刷新家庭
                    String familyId = response.getData().getId(); //返回service 自动创建的家庭id
                    // Subscribers to CreateFamilySuccessEvent receive the id that the server
                    // created.
                    EventBus.getDefault().post(new CreateFamilySuccessEvent(true, familyId));

                    //从发现页进入 关闭上层页面
                    if(TextUtils.equals("1",findAc))
                    {
                        // Closes the top two activities tracked by ActivityStack and shows a
                        // toast; the other branch finishes only this activity.
                        ActivityStack.getInstance().finishTop(2);
                        ToastHelper.showTipToast("创建家庭成功！");
                    }
                    else
                    {
                        finish();
                    }
                }
                //show-alert
                if(response != null)
                    DialogUtils.showHighlightedDialog(mInstance,"提示", response.getMsg(), "确定", null);
            }

            @Override
            public void rspError(int code, String error) {
                // The error text is shown in a one-button dialog; the numeric code is not used.
                LoadingUtils.dismiss();
                DialogUtils.showHighlightedDialog(mInstance,"提示", error, "确定", null);
            }
        });
    }

    /**
     * 家庭身份 身份 1.爷爷  2.奶奶 3.外公 4.外婆  5.父親  6.母親 7.孩子 8.孙子
     */
    private String getIdentityName(String familyIdentityNo){
        // Codes outside 1 to 8, including the "0" default, return an empty string.
        String identityName = "";
        if(familyIdentityNo.equals("1")){
            identityName = "爷爷";
        }
        else if(familyIdentityNo.equals("2")){
            identityName = "奶奶";
        }
        else  if(familyIdentityNo.equals("3")){
            identityName = "外公";
        }
        else  if(familyIdentityNo.equals("4")){
            identityName = "外婆";
        }
        else  if(familyIdentityNo.equals("5")){
            identityName = "爸爸";
        }
        else  if(familyIdentityNo.equals("6")){
            identityName = "妈妈";
        }
        else  if(familyIdentityNo.equals("7")){
            identityName = "孩子";
        }
        else  if(familyIdentityNo.equals("8")){
            identityName = "孙子";
        }
        return identityName;
    }


    //初始化时间选择器
    private void initTimePicker(){
        // The picker is built once and kept in timePicker. showPicker only displays it, and
        // onDestroy dismisses it and drops the reference.
        timePicker = DialogUtils.showTimePicker(mInstance,true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean data) {
                // The chosen item goes to setBirthDate, which updates both the stored value and
                // the label.
                setBirthDate(data);  //设置出生日期
            }
            @Override
            public void onBtnClick(View v) {
                if(v == null){
                    return;
                }
                // Only the tv_finish button calls returnData. After that, any non-null view,
                // tv_finish included, dismisses the picker.
                if (v.getId() == R.id.tv_finish) {
                    if (timePicker != null) {
                        timePicker.returnData();
                    }
                }

                if (timePicker != null)
                    timePicker.dismiss();
            }
        });
    }

    /**
     * 点击选择出生日期
     * @param view
     */
    private void onSelectDateClick(View view){
        if(ActivityStack.isRapidClick()) return; //防止重复点击
        // showPicker ignores its second argument.
        showPicker(view,0);
    }

    /**
     * 绑定界面身份数据
     */
    private void bindIdentityViews() {
        //身份显示
        sureView.identityTv.setText(getIdentityName(familyIdentityNo));  //1.爷爷  2.奶奶 3.外公 4.外婆  7 孩子
        sureView.identityTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        //传递值判断
        if(!TextUtils.isEmpty(familyIdentityNo)) {
            // Fixed-gender identities force sex and lock the sex buttons, overriding the cached
            // profile value. Identities 7 and 8 keep the cached sex and unlock the buttons. Any
            // other code leaves both untouched.
            switch (familyIdentityNo) {
                case "1"://爷爷 男性
                case "3"://外公
                case "5"://父親
                    sex = "0"; sureView.sexLay.setBtnClick(false);
                    break;
                case "2"://奶奶 女性
                case "4"://外婆
                case "6"://母親
                    sex = "1"; sureView.sexLay.setBtnClick(false);
                    break;
                case "7" :
                case "8" : sureView.sexLay.setBtnClick(true); break;    //孩子
            }
        }
        //更新性別 界面
        if(!TextUtils.isEmpty(sex)){
            // The sex code is parsed as an integer, for example "0", "1", "2" or the "-1" default,
            // and passed to setSexLay to highlight the matching button.
            int se = Integer.parseInt(sex);
            sureView.sexLay.setSexLay(sureView.sexLay.manBtnLayout, sureView.sexLay.womanBtnLayout, se);
        }
        //更新出生日期
        if(!TextUtils.isEmpty(birthday)){
            sureView.birthDateLay.birthDateCode.setText(birthday);
        }
        //已认证 出生日期不能修改

        if("1".equals(isAuth)){
            sureView.birthDateLay.selectDate.setVisibility(View.GONE);
        }
        else {
            sureView.birthDateLay.selectDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the anchor view is null or the picker has not been created yet.
     */
    public void showPicker(View view,int i){
        if(view == null)
            return;
        if(timePicker != null){
            timePicker.show(view);
        }
    }

    @Override
    public View getLayoutView() {
        // The other overridden methods use sureView and presenter directly, so both must exist
        // before those methods run.
        sureView = new CreateFamilySureView(mInstance);
        presenter = new CreateFamilySurePresenter(mInstance);
        return sureView;
    }

    @Override
    public void initData() {
        initTimePicker(); //初始化时间选择器
        bindIdentityViews();
    }

    @Override
    public void initListeners() {

        //返回
        sureView.callBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ActivityStack.isRapidClick()) {
                    finish();
                }
            }
        });

        //出生日期
        sureView.birthDateLay.selectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectDateClick(v);
            }
        });

        //性別數據
        sureView.sexLay.setSexBtnClickListener(new AddFmSexView.ISexBtnClickListener() {
            // Position 0 stores "0", position 1 stores "1", and any other position stores "2".
            @Override
            public void onSexBtnClick(int pos) {
                if(pos == 0){
                    sex = "0";
                }
                else  if(pos == 1){
                    sex = "1";
                }
                else {
                    sex = "2";
                }
            }
        });

        //確認創建家庭
        sureView.commitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!ActivityStack.isRapidClick())
                {
                    // Passes the current field value to checkBeforeCreate, which validates the
                    // form before anything is sent.
                    checkBeforeCreate(familyIdentityNo);
                }
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();  //系统自带标题栏 title bar 去掉
        // Fills the fields from the intent and cached user info; bindIdentityViews later reads
        // familyIdentityNo, sex, birthday and isAuth from them.
        parseIntent();
        //设置标题栏
        sureView.titleTv.setText("创建家庭");
    }

    /**
     * Nothing is reloaded on refresh.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses a picker that may still be showing and clears the reference, so later
        // onBtnClick calls skip it.
        if(timePicker != null){
            timePicker.dismiss();
            timePicker = null;
        }

    }
}
