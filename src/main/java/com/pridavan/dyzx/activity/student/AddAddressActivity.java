/*
 * Builds a form in code for creating or editing a delivery address and sends it to
 * GoodsAddressFrgPresenter. getLayoutView builds the inner AddAddressView and the presenter.
 * initView switches to edit mode when the launching intent carries extras and fills the form from
 * the passed row, and initData loads the province, city and area lists behind the region picker.
 * Text watchers copy each field into a shared LocalAddressEntity. The save button in the top bar
 * validates that entity and calls submitAddress, which edits or adds depending on whether
 * currentAddress is set, and the presenter callbacks either close the screen on code 0 or hide the
 * loading indicator and show the server message.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.JsonBean;
import com.pridavan.dyzx.bean.student.LocalAddressEntity;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.interfaces.GoodsAddressFrgView;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.presenter.GoodsAddressFrgPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.view.student.DivLinView;

import java.util.ArrayList;

import www.yishanxiang.R;

/**
 * 新增或编辑收货地址的界面
 */

@Route(path = "/activity/addaddress")
public class AddAddressActivity extends BaseActivity implements IMyEvaluationClickListener, GoodsAddressFrgView {

    /**
     * Holds 0 or 1. The switch image toggles it and submitAddress reads it directly, so this
     * field, not the entity's isDefault string, decides the default value that is sent.
     */
    private int defaultFlag = 0;  //是否是默认地址
    /**
     * Non-null only in edit mode. initView sets it from the "transfer" extra, and submitAddress
     * uses it both to choose the edit call and to supply the row id.
     */
    MyGoodsAddress.DataBean.RowsBean currentAddress;
    private AddAddressView addressView;
    private GoodsAddressFrgPresenter presenter;


    /**
     * initView writes into addressView's fields, so the view must exist before that runs. Here the
     * view is built, the activity registers with MyApplication, and the presenter is created once
     * and bound to this activity so the callbacks below receive its results.
     */
    @Override
    public View getLayoutView() {
        // createView attaches the save listener to baseView.topView.rightText, so baseView must
        // already exist when this constructor runs.
        addressView = new AddAddressView(mInstance);

        MyApplication.getInstance().addActivity(this);
        if(presenter == null){
            presenter = new GoodsAddressFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return addressView;
    }

    @Override
    public void initListeners() {
    }

    /**
     * Fills the three picker lists from the asset file; if the region picker opens before this has
     * run, its lists are empty.
     */
    @Override
    public void initData() {
        addressView.initJsonData();
    }

    @Override
    public void initView() {

        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("保存");
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_eb4035));
        baseView.topView.rightText.setTextSize(16);
        // Any non-null extras bundle is treated as edit mode, and the bundle is expected to hold
        // the address row under "transfer".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setPageTitle("编辑收货地址");
            //获取传递的值
            currentAddress = (MyGoodsAddress.DataBean.RowsBean) bundle.getSerializable("transfer");
            // setText fires the text watchers attached in createView, so name, phone and street
            // reach localAddressEntity without separate setter calls.
            addressView.name.setText(currentAddress.getReceiptPersonName());
            addressView.phone.setText(currentAddress.getReceiptPhone());
            // Replacing the placeholder text also lets the save handler's region check pass
            // without reopening the picker.
            addressView.dis.setText(currentAddress.getDetailArea());
            addressView.dis.setTextColor(Color.BLACK);
            addressView.editText.setText(currentAddress.getDetailAddress());
            // The stored area string is kept as it arrives; only a new picker selection rewrites
            // provinceName in the hyphen-joined form.
            addressView.localAddressEntity.setProvinceName(currentAddress.getDetailArea());
            // An isFault value of 1 marks the saved default address; any other value starts the
            // switch in the off state.
            if (currentAddress.getIsFault() == 1) {
                defaultFlag = 1;
                addressView.transfer.setImageResource(R.mipmap.plan_switch_open);
            } else {
                defaultFlag = 0;
                addressView.transfer.setImageResource(R.mipmap.plan_switch_close);
            }
        } else {
            setPageTitle("我的收货地址");
        }
    }


    @Override
    public void refresh() {
    }

    @Override
    public void DeleteAddressViewData(BaseBean bean) {

    }

    /**
     * Code 0 means success, so the message is shown and the screen closes. Otherwise the loading
     * indicator shown by submitAddress is hidden so the user can correct the form and retry.
     */
    @Override
    public void AddAddressViewData(BaseBean bean) {
        if(bean.getCode() == 0){
            ToastHelper.showTipToast(bean.getMsg());
            finish();
        }else {
            LoadingUtils.hide();
            ToastHelper.showTipToast(bean.getMsg());
        }
    }

    /**
     * Handles the edit request's result exactly as the add callback does: code 0 closes the
     * screen, anything else hides loading and toasts the message.
     */
    @Override
    public void EditAddressViewData(BaseBean bean) {
        if(bean.getCode() == 0){
            ToastHelper.showTipToast(bean.getMsg());
            finish();
        }else {
            LoadingUtils.hide();
            ToastHelper.showTipToast(bean.getMsg());
        }

    }

    @Override
    public void goodsAddressData(MyGoodsAddress goodsAddress) {
    }


    /**
     * Request failures arrive here. An empty message is replaced with a prompt to check the
     * network before the toast is shown.
     */
    @Override
    public void rspDataError(int code, String msg) {
        if(TextUtils.isEmpty(msg)){
            msg = "请检查您的网络是否正常";
        }
        LoadingUtils.hide();
        ToastHelper.showTipToast(msg);
    }


    /**
     * The switch has only a default branch, so every click that arrives here is ignored.
     */
    @Override
    public void btnOnClickListener(View view, MyEvaluationCatalogueListBean.DataBean item) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Closes the soft keyboard for the given window before the picker opens. A null token, as from
     * a view that is not attached, skips the call.
     */
    private static void hideSoftInput2(Context context, IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A non-static inner view, so it can read and write the activity's defaultFlag, baseView and
     * mInstance, and reach submitAddress through outerActivity.
     */
    public class AddAddressView extends FrameLayout {
        private Context mContext;
        private TextView dis;
        private EditText name;

        private EditText phone;
        private EditText editText;
        private ImageView transfer;
        /**
         * Collects the form state as the user types; the save handler validates this object and
         * passes it to submitAddress.
         */
        private LocalAddressEntity localAddressEntity;

        /**
         * Builds a RelativeLayout root that holds a scroll view of rows (receiver, phone, region,
         * street, default switch) plus a tip pinned to the bottom. It also wires each input so its
         * text is copied into localAddressEntity.
         */
        private void createView() {
            setBackgroundColor(Color.WHITE);
            // Created before any watcher is attached, because every watcher and the save handler
            // write into it.
            localAddressEntity = new LocalAddressEntity();
            localAddressEntity.setModify(false);

            RelativeLayout rl = new RelativeLayout(mContext);
            ScrollView scrollView = new ScrollView(mContext);
            rl.addView(scrollView, LayoutParamsUtils.frameLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LinearLayout inScrollLayout = new LinearLayout(mContext);
            inScrollLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(inScrollLayout, LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            //主要内容，收件信息
            final LinearLayout center = new LinearLayout(mContext);
            center.setOrientation(LinearLayout.HORIZONTAL);
            inScrollLayout.addView(center, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 16));

            TextView sureOrderDetail = new TextView(mContext);
            sureOrderDetail.setTextSize(15);
            sureOrderDetail.setTypeface(RippleUtils.secondaryTypeface);
            sureOrderDetail.setText("收货人");
            sureOrderDetail.setTextColor(0xff333333);
            center.addView(sureOrderDetail, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(75, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));
            //收件人数据
            name = new EditText(mContext);
            name.setTextSize(15);
            name.setBackground(null);
            name.setTypeface(RippleUtils.secondaryTypeface);
            name.setHintTextColor(0xff999999);
            name.setHint("请输入收货人");
            name.setTextColor(Color.BLACK);
            AndroidUtilities.setCursorDrawableRes(name, R.drawable.cursor_back);

            // afterTextChanged receives the full text after each edit, so receiveUser always
            // mirrors the field's current content.
            name.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    localAddressEntity.setReceiveUser(s + "");
                }
            });
            center.addView(name, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 16, 0));
            //分割线
            inScrollLayout.addView(new DivLinView(mContext), LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 0, 16, 0));


            final LinearLayout sender = new LinearLayout(mContext);
            sender.setOrientation(LinearLayout.HORIZONTAL);
            inScrollLayout.addView(sender, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 16));

            // This local shadows the name field for the rest of createView, so later uses of name
            // in this method refer to this label rather than the receiver input.
            TextView name = new TextView(mContext);//电话号码
            name.setTextSize(15);
            name.setTypeface(RippleUtils.secondaryTypeface);
            name.setText("电话号码");
            name.setTextColor(0xff333333);
            sender.addView(name, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(75, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));
            //收件人电话
            phone = new EditText(mContext);
            phone.setTextSize(15);
            phone.setTypeface(RippleUtils.secondaryTypeface);
            phone.setBackground(null);
            // setMaxEms limits only the visible width. The LengthFilter below caps the content at
            // 11 characters, so a twelfth digit typed or pasted is dropped.
            phone.setMaxEms(11);
            phone.setHint("请输入电话号码");
            phone.setHintTextColor(0xff999999);
            phone.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] fixedTextFilters = new InputFilter[1];
            fixedTextFilters[0] = new InputFilter.LengthFilter(11);
            phone.setFilters(fixedTextFilters);
            AndroidUtilities.setCursorDrawableRes(phone, R.drawable.cursor_back);

            phone.setTextColor(Color.BLACK);
            sender.addView(phone, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 16, 0));
            // onTextChanged gets the whole current text in s, so receiveTel is replaced on every
            // change rather than appended to.
            phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    localAddressEntity.setReceiveTel(s + "");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            inScrollLayout.addView(new DivLinView(mContext), LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 0, 16, 0));


            LinearLayout dis_L = new LinearLayout(mContext);
            dis_L.setOrientation(LinearLayout.HORIZONTAL);
            dis_L.setGravity(Gravity.CENTER_VERTICAL);
            inScrollLayout.addView(dis_L, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 16));

            TextView dis_title = new TextView(mContext);//所在地区
            dis_title.setTextSize(15);
            dis_title.setTypeface(RippleUtils.secondaryTypeface);
            dis_title.setText("所在地区");
            dis_title.setTextColor(0xff333333);
            dis_L.addView(dis_title, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(75, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));

            dis = new TextView(mContext);          //地区具体内容
            dis.setMaxLines(1);
            dis.setEllipsize(TextUtils.TruncateAt.END);
            dis.setTextSize(15);
            dis.setTypeface(RippleUtils.secondaryTypeface);
            // This placeholder doubles as the "nothing chosen" marker: the save handler compares
            // dis against this exact string, so the two must change together.
            dis.setText("请选择所在地区");
            dis.setTextColor(0xff999999);
            dis_L.addView(dis, LayoutParamsUtils.linearLayoutParamsWithWeight(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            // The whole row responds to clicks, not only the text. The keyboard is hidden first so
            // it does not cover the picker.
            dis_L.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the click to the click-tracking injector before the row's own
                    // handling runs.
                    ViewClickInjector.viewOnClick(this, v);
                    hideSoftInput2(mContext, v.getWindowToken());
                    showPickerView();
                }
            });

            ImageView imageView = new ImageView(mContext);  //标示符
            imageView.setImageResource(R.mipmap.next_page);
            dis_L.addView(imageView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 16, 0));

            //获取输入框输入的详细地址
            editText = new EditText(mContext);
            editText.setHintTextColor(0xff999999);
            editText.setHint("详细地址：如道路、门牌号、楼栋号、单元室等");
            editText.setTextColor(0xff4e4e4e);
            editText.setTextSize(16);
            editText.setGravity(Gravity.LEFT | Gravity.TOP);
            editText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
            editText.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
            AndroidUtilities.setCursorDrawableRes(editText, R.drawable.cursor_back);
            inScrollLayout.addView(editText, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.MATCH_PARENT, 116, Gravity.CENTER_VERTICAL, 16, 16, 16, 0));
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Stores the raw text; surrounding whitespace is trimmed only when the user
                    // saves.
                    localAddressEntity.setStreet(s + "");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //设置默认地址
            FrameLayout imageFrame = new FrameLayout(mContext);
            inScrollLayout.addView(imageFrame, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 16));

            final TextView defaultAddress = new TextView(mContext);//设置默认地址
            defaultAddress.setTextSize(16);
            defaultAddress.setTypeface(RippleUtils.secondaryTypeface);
            defaultAddress.setText("设为默认地址");
            defaultAddress.setTextColor(0xff999999);
            imageFrame.addView(defaultAddress, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));

            transfer = new ImageView(mContext);
            transfer.setImageResource(R.mipmap.plan_switch_close);
            imageFrame.addView(transfer, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 16, 0));
            // Flips defaultFlag between 0 and 1 and swaps the matching switch image; any other
            // value of defaultFlag would be left unchanged. The result is then mirrored into the
            // entity as "0" or "1".
            transfer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (defaultFlag == 1) {
                        transfer.setImageResource(R.mipmap.plan_switch_close);
                        defaultFlag = 0;
                    } else if (defaultFlag == 0) {
                        transfer.setImageResource(R.mipmap.plan_switch_open);
                        defaultFlag = 1;
                    }

                    localAddressEntity.setIsDefault("" + defaultFlag);
                }
            });
            // Initial value for a new address. In edit mode initView sets defaultFlag, but this
            // string stays "0" until the switch is tapped.
            localAddressEntity.setIsDefault("0");

            TextView bottomTip = new TextView(mContext);
            bottomTip.setTextColor(mContext.getResources().getColor(R.color.color_bcbcbc));
            bottomTip.setTextSize(13);
            bottomTip.setText(R.string.set_address_use_goal_text);
            bottomTip.setGravity(Gravity.CENTER);
            bottomTip.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(20),
                    TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(30));
            // ALIGN_PARENT_BOTTOM keeps the tip at the foot of the root, beneath the scrolling
            // rows.
            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tipParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            tipParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            bottomTip.setLayoutParams(tipParams);
            rl.addView(bottomTip);


            // The checks run in order and stop at the first failure: receiver, phone, region,
            // trimmed street, then phone format. For example, with receiver "张三", a 10-digit
            // phone, a chosen region and street "1号楼", every emptiness check passes. Submission
            // then depends only on PhoneUtils.isValidPhoneNumber; if it rejects the number, the
            // format toast shows and nothing is sent.
            baseView.topView.rightText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (TextUtils.isEmpty(localAddressEntity.getReceiveUser())) {
                        ToastHelper.showTipToast("收货人不能为空");
                    } else if (TextUtils.isEmpty(localAddressEntity.getReceiveTel())) {
                        ToastHelper.showTipToast("手机号不能为空");
                    } else if (dis.getText().toString().equals("请选择所在地区")) {
                        ToastHelper.showTipToast("所在地区不能为空");
                    } else {
                        // The trimmed value is written back so the emptiness check and the
                        // submitted street both use it; a street made only of spaces counts as
                        // empty.
                        String street = TextHelper.trimWhitespace(localAddressEntity.getStreet());
                        localAddressEntity.setStreet(street);
                        if (TextUtils.isEmpty(street)) {
                            ToastHelper.showTipToast("请输入详细地址");
                        } else if (PhoneUtils.isValidPhoneNumber(localAddressEntity.getReceiveTel())) {
                            // Submits first, which shows loading and calls the presenter. It then
                            // reports the region text and street, joined by a space, together with
                            // fixed description strings through HttpUtils.
                            outerActivity().submitAddress(localAddressEntity);
                            String addressDetail = String.valueOf(localAddressEntity.getStreet());
                            HttpUtils.submitInformationUsage(mInstance, "9", dis.getText().toString().trim() + " " + addressDetail, "用于自行完善设置", "修改个人资料时");

                        } else {
                            ToastHelper.showTipToast("请输入正确的电话号码");
                        }

                    }
                }
            });

            // The root is added last, after all of its children are in place.
            addView(rl);
        }

        /**
         * All four constructors funnel through here, so mContext is set before createView uses it.
         */
        private void init(Context context) {
            this.mContext = context;
            createView();
        }

        public AddAddressView(Context context) {
            super(context);
            init(context);
        }

        public AddAddressView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public AddAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public AddAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }


        //----------------------------------省市区三级数据----------------------------------
        private ArrayList<JsonBean> options1Items = new ArrayList<>();
        /**
         * Index-aligned with options1Items: options2Items.get(i) lists the city names of province
         * i.
         */
        private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        /**
         * options3Items.get(i).get(j) lists the area names of city j in province i; each per-city
         * list holds at least one entry.
         */
        private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        /**
         * Reads "mallprovince.json" from assets and parses it into province beans. It then builds
         * the second and third levels in the same index order, because the picker matches the
         * three lists by position.
         */
        private void initJsonData() {

            String json = new AssetJsonParser().readAssetFile(mInstance, "mallprovince.json");//获取assets目录下的json文件数据
            ArrayList<JsonBean> jsonBean = new AssetJsonParser().parseProvinceList(json);//转成实体
            /**
             * 添加省份数据
             */
            options1Items = jsonBean;
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                    String cityName = jsonBean.get(i).getCityList().get(j).getName();
                    cityList.add(cityName);//添加城市

                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃

                    if (jsonBean.get(i).getCityList().get(j).getArea() == null || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                        city_AreaList.add("");
                    } else {
                        city_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList);
            }

        }

        /**
         * Builds a new three-level picker every time it opens. The selected indices address the
         * three lists: options1=2, option2=0, options3=1 picks province 2, its first city, and
         * that city's second area. dis shows these names separated by two spaces, while
         * provinceName stores them joined with "-".
         */
        private void showPickerView() {// 弹出选择器

            OptionsPickerView pvOptions = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Switches from the grey placeholder colour to black to mark a real choice.
                    dis.setTextColor(Color.BLACK);
                    dis.setText(options1Items.get(options1).getPickerViewText() +
                            "  " + options2Items.get(options1).get(option2) +
                            "  " + options3Items.get(options1).get(option2).get(options3));
                    localAddressEntity.setProvinceName(options1Items.get(options1).getPickerViewText() +
                            "-" + options2Items.get(options1).get(option2) +
                            "-" + options3Items.get(options1).get(option2).get(options3));
                }
            })

                    .setTitleText(getString(R.string.city_selection))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            // The three lists must keep their shared index structure, as built in initJsonData,
            // for the linked columns to line up.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }

        /**
         * Gives the inner view access to the enclosing activity's private submitAddress.
         */
        final AddAddressActivity outerActivity() {
            return AddAddressActivity.this;
        }

    }

    /**
     * Does nothing when presenter is null. Otherwise it shows loading, then either edits
     * currentAddress by its id or adds a new address, passing defaultFlag as the default value.
     * The callbacks above hide the loading indicator on failure.
     */
    private void submitAddress(LocalAddressEntity addressBean) {
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            if (currentAddress != null) {
                presenter.EditAddressViewData(currentAddress.getId(), String.valueOf(addressBean.getReceiveUser()), String.valueOf(addressBean.getReceiveTel()), String.valueOf(addressBean.getProvinceName()), String.valueOf(addressBean.getStreet()), defaultFlag);
            } else {
                presenter.AddAddressViewData(String.valueOf(addressBean.getReceiveUser()), String.valueOf(addressBean.getReceiveTel()), String.valueOf(addressBean.getProvinceName()), String.valueOf(addressBean.getStreet()), defaultFlag);
            }
        }
    }
}
