/*
 * Lets a student bind a new bank card or update the stored one. The card number is typed in or
 * filled in by an OCR scan, the bank is picked from a fixed list, and for one bank a
 * province/city/area address is also required. initData loads the cached user, the intent tag, the
 * bank list and the address tree from an asset JSON, then hides the bank and address rows. Every
 * click goes through mOnClickCallBackListener, which starts the scan, opens a picker, or validates
 * and submits. Scan results come back as messages to handler, and AddBankPresenter answers through
 * the rsp* callbacks, which dismiss the loading indicator and post a UserInfoEvent on success.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.entity.BankCardOcrResult;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.JsonBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.UserInfoEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IAddBankView;
import com.pridavan.dyzx.presenter.AddBankPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ocr.OcrUtils;
import com.pridavan.dyzx.view.student.set.AddBankCardView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 添加银行卡
 */
@Route(path = "/activity/addbankcard")
public class AddBankCardActivity extends BaseActivity implements IAddBankView {
    /**
     * Created in getLayoutView. initData and initListeners dereference it, so they depend on
     * getLayoutView having run first.
     */
    private AddBankCardView bankCardView;

    /**
     * Read once from CacheStore in initData. studentBank is the card already stored for this user,
     * and whether its id is present decides between adding and editing on submit.
     */
    private UserInfoBean currentUser;
    private UserInfoBean.StudentBankBean studentBank;

    /**
     * Set only by the pickers. The province and city are sent as props and citys and stay null if
     * no address was picked.
     */
    private String selectedBank; // 选择银行
    private String selectedProvince; // 选择省份
    private String selectedCity; // 选择城市

    private Dialog dialog = null;
    private AddBankPresenter presenter;

    /**
     * These three lists run in parallel: cities.get(i) and areas.get(i) belong to
     * provinces.get(i), and areas.get(i).get(c) holds the areas of city c of that province.
     */
    private List<JsonBean> provinces = new ArrayList<>(); // 省
    private List<List<String>> cities = new ArrayList<>(); // 市
    private List<List<List<String>>> areas = new ArrayList<>(); // 区

    private List<String> bankNames = new ArrayList<>();
    /**
     * Taken from the "BankTag" extra. "1" makes a successful add close only this screen; any other
     * value, including this default, closes through ActivityStack.
     */
    private String bankTag = "0";

    //必要权限
    private String[] cameraPermissions = {android.Manifest.permission.CAMERA};

    private OcrType ocrType;
    /**
     * OcrUtils posts recognition results here. msg.obj is an Object[] whose layout differs between
     * the two message codes.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // On success the array is [result, image path, OcrType].
                case 4100: {   // 扫描成功
                    Object[] obj = (Object[]) msg.obj;
                    BankCardOcrResult bankCardOcrResult = (BankCardOcrResult) obj[0];
                    String path = (String) obj[1];
                    ocrType = (OcrType) obj[2];
                    // With no view or no result, the card field is left unchanged.
                    if (bankCardView == null || bankCardOcrResult == null) {
                        refresh();
                        break;
                    }
                    // Setting the text fires the TextWatcher from initData, so a recognized number
                    // longer than 10 characters also reveals the bank row.
                    bankCardView.bankCardEdt.setText(bankCardOcrResult.cardNo);
                }
                break;
                // On failure the array is [error code, message, image path, OcrType].
                case 4101: { // 扫描失败
                    Object[] obj = (Object[]) msg.obj;
                    String code = (String) obj[0];
                    String msg1 = (String) obj[1];
                    String path = (String) obj[2];
                    ocrType = (OcrType) obj[3];
                    // 用户取消识别，通过错误码可判断是否用户取消识别，避免不必要的提示
                    if ("OcrSdk.UserCancelOcr".equals(code)) {
                        break;
                    }
                    ToastHelper.showTipToast(msg1);
                }
                break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    public void rspEditBankCardData(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        if (baseBean != null && baseBean.getCode() == 0) {
            EventBus.getDefault().post(new UserInfoEvent(true));
            ToastHelper.showTipToast(baseBean.getMsg());
            ActivityStack.getInstance().finishActivities(2);
        } else {
            ToastHelper.showTipToast(baseBean != null ? baseBean.getMsg() : "请检查您的网络是否正常");
        }
    }

    /**
     * 执行编辑银行卡
     */
    private void submitEditBankCard(String id, String openBank, String openBranchBank, String openReceiveName,
                                    String openReceiveAccount, String props, String citys) {
        // Without a presenter, no loading indicator is shown and nothing is sent.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.editBankCardData(id, openBank, openBranchBank, openReceiveName, openReceiveAccount, props, citys);
        }
    }

    /**
     * 银行列表
     */
    private void loadBankNames() {
        // Picker positions index straight into this list, so its order is the on-screen order. It
        // appends, so it must run only once, as initData does.
        bankNames.add("中国工商银行");
        bankNames.add("建设银行");
        bankNames.add("交通银行");
        bankNames.add("招商银行");
        bankNames.add("农业银行");
        bankNames.add("农村信用合作社");
        bankNames.add("中国银行");
        bankNames.add("中信银行");
        bankNames.add("兴业银行");
        bankNames.add("浦发银行");
        bankNames.add("民生银行");
        bankNames.add("邮政储蓄银行");
        bankNames.add("光大银行");
        bankNames.add("城市商业银行");
    }

    /**
     * 加载省市区数据
     */
    private void loadAreaData() {
        // The parsing is posted rather than run inline, so the lists stay empty until the Runnable
        // runs, and a picker opened before then has no data.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                String jsonStr = null;
                try {
                    // If reading or parsing throws, provinces keeps its previous value (initially
                    // an empty list) and the loop below runs zero times.
                    jsonStr = new AssetJsonParser().readJson(mInstance, "province.json");
                    ArrayList<JsonBean> jsonBean = new AssetJsonParser().parseProvinces(jsonStr);
                    provinces = jsonBean;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 如果省份数据生成JSON失败，则会返回null，导致下面遍历的时候空指针异常
                if (provinces == null) {
                    return;
                }
                for (int i = 0; i < provinces.size(); i++) {// 遍历省份
                    List<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
                    List<List<String>> areaList = new ArrayList<>();// 该省的所有地区列表（第三级）
                    for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                        String cityName = provinces.get(i).getCityList().get(c).getName();
                        cityList.add(cityName);// 添加城市
                        // 该城市的所有地区列表
                        List<String> ele = new ArrayList<>();
                        // A city with no areas gets a single empty entry so that the third picker
                        // column always has index 0. A province "P" with city "C" and no areas
                        // then yields "P C " as the address text.
                        if (provinces.get(i).getCityList().get(c).getArea() == null
                                || provinces.get(i).getCityList().get(c).getArea().size() == 0) {
                            ele.add("");
                        } else {
                            ele.addAll(provinces.get(i).getCityList().get(c).getArea());
                        }
                        areaList.add(ele);
                    }
                    cities.add(cityList);
                    areas.add(areaList);
                }
            }
        });
    }

    /**
     * 选择招商银行时显示办卡地址
     */
    private void toggleAddressVisibility(String bankName) {
        // This only ever makes the address row visible. The row is hidden once in initData, and
        // choosing a different bank later does not hide it here.
        if (!TextUtils.isEmpty(bankName) && bankName.equals("招商银行")) {
            bankCardView.addressEdtLlay.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 绑定银行卡
     */
    private void submitBankData(String openBank, String openBranchBank, String openReceiveName, String openReceiveAccount, String props, String citys) {
        // Adds a new card. The matching answer arrives in rspSubmitBankData or rspDataError, which
        // both dismiss the loading shown here.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqSubmitData(openBank, openBranchBank, openReceiveName, openReceiveAccount, props, citys);
        }
    }

    @Override
    public void rspSubmitBankData(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        if (baseBean != null && baseBean.getCode() == 0) {
            EventBus.getDefault().post(new UserInfoEvent(true));
            ToastHelper.showTipToast(baseBean.getMsg());
            // When bankTag is "1", only this screen is closed; otherwise finishActivities(2) is
            // called.
            if ("1".equals(bankTag)) {
                finish();
            } else {
                ActivityStack.getInstance().finishActivities(2);
            }
        } else {
            ToastHelper.showTipToast(baseBean != null ? baseBean.getMsg() : "请检查您的网络是否正常");
        }
    }

    @Override
    public void rspDataError(int code, String msg) {
        // An empty message from the presenter is replaced with the network prompt before the
        // loading indicator is dismissed.
        String resultMsg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(resultMsg);
    }

    @Override
    public void refresh() {

    }

    /**
     * 选择银行
     */
    private void showCardTypePicker() {
        // This guard also covers the address lists, although only bankNames is used below.
        if (bankCardView == null || provinces == null || cities == null || areas == null) {
            return;
        }
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                bankCardView.cardTypeTv.setText(bankNames.get(options1));
                selectedBank = bankNames.get(options1);
                toggleAddressVisibility(selectedBank);
            }
        }).setTitleText(getString(R.string.bank_card_type_selection)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.setPicker(bankNames);
        pvOptions.show();
    }

    /**
     * 省市区弹窗
     */
    private void showAddressPicker() {
        if (bankCardView == null || provinces == null || cities == null || areas == null) {
            return;
        }
        // 条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = provinces.get(options1).getPickerViewText() + " " + cities.get(options1).get(option2)
                        + " " + areas.get(options1).get(option2).get(options3);
                bankCardView.addressSelectTv.setText(tx);
                selectedProvince = provinces.get(options1).getPickerViewText();
                selectedCity = cities.get(options1).get(option2);
            }
        }).setTitleText(getString(R.string.city_selection)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        // Three linked columns: the second and third columns follow the positions chosen in the
        // earlier ones, which is why the lists must stay aligned.
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        // If there is no intent or no extras, bankTag keeps "0". A bundle without the key leaves
        // it null, which the "1".equals check treats like any non-"1" value.
        bankTag = bundle.getString("BankTag");
    }

    @Override
    public View getLayoutView() {
        // The presenter is created only once, and this activity is set as its view so that the
        // rsp* callbacks arrive here.
        bankCardView = new AddBankCardView(mInstance);
        if (presenter == null) {
            presenter = new AddBankPresenter(mInstance);
            presenter.setView(this);
        }
        return bankCardView;
    }

    @Override
    public void initData() {
        // With no cached user, studentBank stays null and submit takes the add path.
        currentUser = CacheStore.getUserInfo();
        if (currentUser != null) {
            studentBank = currentUser.getStudentBank();
        }
        mIntent();
        loadBankNames();
        loadAreaData();
        // Both optional rows start hidden. The bank row appears once the number is long enough,
        // and the address row only through toggleAddressVisibility after a bank is picked.
        toggleAddressVisibility(null);
        bankCardView.addressEdtLlay.setVisibility(View.GONE);
        bankCardView.cardTypeLlay.setVisibility(View.GONE);
        bankCardView.bankCardEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same threshold as the submit check: 11 characters reveal the bank row, while 10
                // do not. Shortening the text later does not hide it again.
                if (s.toString().length() > 10) {
                    bankCardView.cardTypeLlay.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        bankCardView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCallBackListener(v);
            }
        });
        bankCardView.photoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, a dialog first explains the use; this code does not
                // request the permission itself.
                if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) { // 没有权限
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照及相册权限，用于扫描银行卡号", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int value, Dialog dialog) {
                            // Value 1 is the confirm button, and it continues to the scan path
                            // through the shared click handler.
                            if (value == 1) {
                                mOnClickCallBackListener(v);
                            }
                        }
                    });
                } else {
                    mOnClickCallBackListener(v);
                }
            }
        });
        bankCardView.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCallBackListener(v);
            }
        });
        bankCardView.cardTypeLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCallBackListener(v);
            }
        });
        bankCardView.addressEdtLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickCallBackListener(v);
            }
        });
    }

    private void mOnClickCallBackListener(View v) {
        // Rapid repeated clicks are dropped before any action, which also guards against double
        // submission.
        if (ActivityStack.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.add_band_card_back_iv: { // 返回
                finish();
            }
            break;
            case R.id.add_band_card_photo_iv: { // 拍照
                // Configures the OCR screen: a title bar with empty text, a visible status bar,
                // and album and flash buttons kept.
                CustomConfigUi uiConfig = new CustomConfigUi();
                uiConfig.titleColor = getResources().getColor(R.color.color_292929);
                uiConfig.isShowTitleBar = true;
                // 标题
                uiConfig.setTitleColor(getResources().getColor(R.color.color_292929));
                uiConfig.isShowStatusBar = true;
                uiConfig.setShowStatusBar(true);
                // 标题
                uiConfig.setTitleBarText("");
                // 显示相册按钮
                uiConfig.setRemoveAlbum(false);
                // 显示闪光灯按钮
                uiConfig.setRemoveFlash(false);
                uiConfig.setStatusBarColor(getResources().getColor(R.color.color_292929));
                uiConfig.setRemindDialogText("将银行卡号面放在此区域，扫描卡片");
                // OcrUtils is a shared instance that is given this activity and handler before
                // each scan, so results are posted back to handler.
                OcrUtils utils = OcrUtils.getInstance();
                utils.setActivity(this);
                utils.setHandler(handler);
                utils.recognize(OcrType.BankCardOCR, uiConfig);
            }
            break;
            case R.id.add_band_submit_tv: { // 提交
                // Validation order: an empty number, then 10 or fewer characters (for example,
                // "1234567890" is rejected), then no bank chosen, then a missing province for the
                // bank that needs an address.
                if (TextUtils.isEmpty(bankCardView.bankCardEdt.getText())) {
                    ToastHelper.showTipToast("请输入银行卡号");
                    return;
                }
                if (!TextUtils.isEmpty(bankCardView.bankCardEdt.getText())
                        && bankCardView.bankCardEdt.getText().toString().length() <= 10) {
                    ToastHelper.showTipToast("输入银行卡号不正确，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(selectedBank)) {
                    ToastHelper.showTipToast("请选择所属银行");
                    return;
                }
                if (!TextUtils.isEmpty(selectedBank) && selectedBank.equals("招商银行")) {
                    if (TextUtils.isEmpty(selectedProvince)) {
                        ToastHelper.showTipToast("请选择办卡地址");
                        return;
                    }
                }
                // With no stored card id this is an add, and the receiver name is the cached
                // user's real name; otherwise the stored id is edited. The branch bank is always
                // sent empty.
                if (studentBank == null || TextUtils.isEmpty(studentBank.getId())) {
                    submitBankData(selectedBank, "", currentUser.getRealName(),
                            bankCardView.bankCardEdt.getText().toString().trim(), selectedProvince, selectedCity);
                } else {
                    // Editing keeps the stored receiver name and replaces the bank, account and
                    // address.
                    submitEditBankCard(studentBank.getId(), selectedBank, "", studentBank.getOpenReceiveName(),
                            bankCardView.bankCardEdt.getText().toString().trim(), selectedProvince, selectedCity);
                }
                // 信息使用情况
                HttpUtils.submitInformationUsage(mInstance, "10", userInfo.getHeadPortrait(),
                        "用于课程购买", "修改个人资料时");
                break;
            }
            case R.id.add_band_card_type_llay: { // 银行
                showCardTypePicker();
            }
            break;
            case R.id.add_band_card_address_llay: { // 地址
                showAddressPicker();
            }
            break;
        }
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still held so that it does not outlive the activity window, then
        // drops the reference.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
