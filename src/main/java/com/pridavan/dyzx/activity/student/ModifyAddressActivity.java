/*
 * Builds an address-editing screen entirely in code, fills it from an address record passed in the
 * launching intent, and sends the edited values through a presenter. The inner view builds every
 * widget in its constructor; text watchers copy each typed value into a local address entity, and
 * a switch toggles a 0/1 default flag. A three-level province/city/area picker is fed by parallel
 * lists that initData fills from a bundled JSON asset. On save the form is validated and passed to
 * GoodsAddressFrgPresenter, whose result comes back through EditAddressViewData or rspDataError.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.pridavan.dyzx.utils.PhoneUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.view.student.DivLinView;

import java.util.ArrayList;

import www.yishanxiang.R;

public class ModifyAddressActivity extends BaseActivity implements IMyEvaluationClickListener,GoodsAddressFrgView {
    private ModifyAddressView addressView ;
    private EditText nameEdit,phoneEdit,streetEdit;
    private GoodsAddressFrgPresenter presenter;
    private TextView areaText;
    /**
     * Record being edited, read from the "transfer" intent extra in createView; its id is what
     * submitAddress sends so the presenter edits this record.
     */
    private MyGoodsAddress.DataBean.RowsBean addressBean;

    /**
     * Collects the name, phone and street as the user types; created fresh in createView, so it
     * exists before any watcher can fire.
     */
    private LocalAddressEntity addressEntity;
    /**
     * Holds 0 or 1 and always matches the switch icon; submitAddress sends this field itself, not
     * the entity's isDefault string.
     */
    private int defaultFlag=0;
    private ImageView defaultSwitch;

    //设置滚轮
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    /**
     * These lists run in parallel with provinceList: cityList.get(i) holds the cities of province
     * i, and areaList.get(i).get(c) holds the areas of city c in that province. They stay empty
     * until initJsonData runs.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList =  new ArrayList<>();

    /**
     * Building ModifyAddressView here runs its whole createView, including reading the intent
     * extras, before the view is returned. The presenter is created only once and given this
     * activity as its view, so save results arrive in EditAddressViewData and failures in
     * rspDataError.
     */
    @Override
    public View getLayoutView() {
        addressView = new ModifyAddressView(mInstance);
        MyApplication.getInstance().addActivity(this);
        if (presenter==null){
            presenter=new GoodsAddressFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return addressView;
    }

    @Override
    public void initData() {
        // Fills the three picker lists; if the picker opened before this ran, it would get empty
        // lists.
        addressView.initJsonData();
    }

    @Override
    public void initView() {
        setPageTitle("编辑收货地址");


    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Non-static inner class, so it writes the activity's fields (edits, lists, entity, flag)
     * directly. Every constructor goes through init, which builds the UI at once.
     */
    public class ModifyAddressView extends FrameLayout{
        private Context mContext;
        public ModifyAddressView(Context context) {
            super(context);
            init(context);
        }

        public ModifyAddressView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ModifyAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public ModifyAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        private void init(Context context) {
            mContext = context;
            createView();
        }

        /**
         * Widgets and their text watchers are made before the intent extras are read at the end,
         * so the setText calls there fire the watchers and copy the stored values into
         * addressEntity without a separate copy step.
         */
        private void createView() {
            setBackgroundColor(0xffffffff);
            addressEntity = new LocalAddressEntity();
            addressEntity.setModify(true);

            FrameLayout rootLayout = new FrameLayout(mContext);
            ScrollView scrollView = new ScrollView(mContext);
            // The root frame holds the scroll view and, added later, the save bar pinned to the
            // bottom with Gravity.BOTTOM, so the button floats over the scrolling form rather than
            // scrolling with it.
            rootLayout.addView(scrollView, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(layout, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout firstLayout = new FrameLayout(mContext);
            layout.addView(firstLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.000000f, 15.000000f, 0.000000f, 15.000000f));
            TextView contactsText = new TextView(mContext);
            contactsText.setTextSize(16.000000f);
            contactsText.setTypeface(RippleUtils.secondaryTypeface);
            contactsText.setText("收货人");
            contactsText.setTextColor(0xffb3b3b3);
            // The labels sit vertically centred at the left of their row.
            firstLayout.addView(contactsText, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15.000000f, 0.000000f, 0.000000f, 0.000000f));
            nameEdit = new EditText(mContext);
            nameEdit.setTextSize(16.000000f);
            nameEdit.setBackground(null);
            nameEdit.setTypeface(RippleUtils.secondaryTypeface);
            nameEdit.setHintTextColor(0xffb3b3b3);
            nameEdit.setHint("请输入收货人");
            nameEdit.setTextColor(0xff4e4e4e);
            nameEdit.setGravity(Gravity.RIGHT);
            AndroidUtilities.setCursorDrawableRes(nameEdit, R.drawable.cursor_back);
            // The input sits at the right of the same row as its label.
            firstLayout.addView(nameEdit, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT, 0.000000f, 0.000000f, 15.000000f, 0.000000f));
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Editable is never null here, so String.valueOf gives the full current text,
                    // and an emptied field stores "" for the empty check on save.
                    addressEntity.setReceiveUser(String.valueOf(s));
                }
            });

            DivLinView divLinView  = new DivLinView(mContext);
            layout.addView(divLinView, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.000000f, 0.000000f, 0.000000f, 0.000000f));



            FrameLayout secondLayout = new FrameLayout(mContext);
            layout.addView(secondLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.000000f, 15.000000f, 0.000000f, 15.000000f));
            TextView contactsPhoneText = new TextView(mContext);
            contactsPhoneText.setTextSize(16.000000f);
            contactsPhoneText.setTypeface(RippleUtils.secondaryTypeface);
            contactsPhoneText.setText("电话号码");
            contactsPhoneText.setTextColor(0xffb3b3b3);
            secondLayout.addView(contactsPhoneText, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15.000000f, 0.000000f, 0.000000f, 0.000000f));
            phoneEdit = new EditText(mContext);
            phoneEdit.setTextSize(16.000000f);
            phoneEdit.setTypeface(RippleUtils.secondaryTypeface);
            phoneEdit.setBackground(null);
            // setMaxEms only sets the width measure; the actual cap of 11 characters comes from
            // the LengthFilter below, and TYPE_CLASS_NUMBER brings up a numeric keyboard.
            phoneEdit.setMaxEms(11);
            phoneEdit.setHint("输入电话号码");
            phoneEdit.setHintTextColor(0xffb3b3b3);
            phoneEdit.setGravity(Gravity.RIGHT);
            phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            phoneEdit.setFilters(filters);
            AndroidUtilities.setCursorDrawableRes(phoneEdit,R.drawable.cursor_back);
            phoneEdit.setTextColor(0xff4e4e4e);
            secondLayout.addView(phoneEdit, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT, 0.000000f, 0.000000f, 15.000000f, 0.000000f));
            phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // onTextChanged receives the whole new text, so reading it here gives the same
                    // value afterTextChanged would.
                    addressEntity.setReceiveTel(String.valueOf(s));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            DivLinView divLinView2 = new DivLinView(mContext);
            layout.addView(divLinView2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.000000f, 0.000000f, 0.000000f, 0.000000f));



            FrameLayout thirdLayout = new FrameLayout(mContext);
            layout.addView(thirdLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.000000f, 15.000000f, 0.000000f, 15.000000f));
            TextView areaTextView = new TextView(mContext);
            areaTextView.setTextSize(16.000000f);
            areaTextView.setTypeface(RippleUtils.secondaryTypeface);
            areaTextView.setText("所在在地区");
            areaTextView.setTextColor(0xffb3b3b3);
            thirdLayout.addView(areaTextView, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15.000000f, 0.000000f, 0.000000f, 0.000000f));
            areaText = new TextView(mContext);
            areaText.setTextSize(16.000000f);
            areaText.setTypeface(RippleUtils.secondaryTypeface);
            areaText.setText("点击选择");
            areaText.setTextColor(0xff4e4e4e);
            thirdLayout.addView(areaText, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT, 0.000000f, 0.000000f, 35.000000f, 0.000000f));
            // The whole row is the touch target. The keyboard is hidden first so it does not stay
            // open over the picker; hideKeyboard2 does nothing if the view has no window token.
            thirdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard2(mContext,v.getWindowToken());
                    showPickerView();
                }
            });

            ImageView enterImage = new ImageView(mContext);
            enterImage.setImageResource(R.mipmap.next_page);
            thirdLayout.addView(enterImage, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT, 0.000000f, 0.000000f, 15.000000f, 0.000000f));



            // Outline for the street box: corners of 2 units taken from TrackingCodes.dpInPixels
            // and a 1-pixel light grey stroke.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(TrackingCodes.dpInPixels.get(2));
            gradientDrawable.setStroke(1, 0xfff0f0f0);
            streetEdit = new EditText(mContext);
            streetEdit.setHintTextColor(0xffb3b3b3);
            streetEdit.setHint("详细地址");
            streetEdit.setTextColor(0xff4e4e4e);
            streetEdit.setTextSize(16.000000f);
            streetEdit.setGravity(Gravity.TOP|Gravity.LEFT);
            streetEdit.setBackgroundDrawable(gradientDrawable);
            AndroidUtilities.setCursorDrawableRes(streetEdit,R.drawable.cursor_back);
            layout.addView(streetEdit, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, 100.000000f, Gravity.CENTER_VERTICAL, 15.000000f, 15.000000f, 15.000000f, 0.000000f));
            streetEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    addressEntity.setStreet(String.valueOf(s));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // The 50 bottom margin adds space below the last row of the scrolling form, under
            // which the bottom-pinned save bar sits.
            FrameLayout defaultLayout = new FrameLayout(mContext);
            layout.addView(defaultLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.000000f, 15.000000f, 0.000000f, 50.000000f));
            TextView defaultAddressText = new TextView(mContext);
            defaultAddressText.setTextSize(16.000000f);
            defaultAddressText.setTypeface(RippleUtils.secondaryTypeface);
            defaultAddressText.setText("设为默认地址");
            defaultAddressText.setTextColor(0xffb3b3b3);
            defaultLayout.addView(defaultAddressText, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15.000000f, 0.000000f, 0.000000f, 0.000000f));


            defaultSwitch = new ImageView(mContext);
            defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
            defaultLayout.addView(defaultSwitch, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL|Gravity.RIGHT, 0.000000f, 0.000000f, 15.000000f, 0.000000f));

            // Flips between 0 and 1, swapping the icon to match, then writes the new flag into the
            // entity as "0" or "1". A value other than 0 or 1 would match neither branch and stay
            // unchanged.
            defaultSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (defaultFlag == 1){
                        defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
                        defaultFlag = 0;
                    } else if(defaultFlag ==0){
                        defaultSwitch.setImageResource(R.mipmap.plan_switch_open);
                        defaultFlag = 1;
                    }
                    addressEntity.setIsDefault(String.valueOf(defaultFlag));
                }
            });
            // Starting value for a new entity; the extras branch below sets defaultFlag and the
            // icon but not this string.
            addressEntity.setIsDefault("0");

            LinearLayout saveLayout = new LinearLayout(mContext);
            saveLayout.setOrientation(LinearLayout.VERTICAL);
            saveLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            saveLayout.setTag(false);
            rootLayout.addView(saveLayout, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            TextView saveButton = new TextView(mContext);
            saveButton.setText("保存并使用");
            saveButton.setTextColor(0xffffffff);
            saveButton.setTypeface(RippleUtils.secondaryTypeface);
            saveButton.setTextSize(16.000000f);
            saveButton.setPadding(0, TrackingCodes.dpInPixels.get(12), 0,TrackingCodes.dpInPixels.get(12));
            saveButton.setGravity(Gravity.CENTER);
            saveButton.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
            // Side margins come from dpInPixels.get(12), already in pixels, while the bottom
            // margin is the plain value 20.
            saveLayout.addView(saveButton, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, TrackingCodes.dpInPixels.get(12), 0.000000f, TrackingCodes.dpInPixels.get(12), 20.000000f));
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order and each failure shows one toast and returns, so only
                    // the first problem is reported. A phone that fails validity, including a null
                    // or empty one, stops here before the emptiness checks below.
                    if (!PhoneUtils.isValidPhoneNumber(addressEntity.getReceiveTel())) {
                        ToastHelper.show("请输入正确的电话号码");
                        return;
                    }
                    if (TextUtils.isEmpty(addressEntity.getReceiveUser())) {
                        ToastHelper.show("收货人不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(addressEntity.getReceiveTel())) {
                        ToastHelper.show("手机号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(addressEntity.getStreet())) {
                        ToastHelper.show("请输入详细地址");
                        return;
                    }

                    if (!PhoneUtils.isValidPhoneNumber(addressEntity.getReceiveTel())) {
                        ToastHelper.show("请输入正确的电话号码");
                        return;
                    }

                    // Only reached when the name, phone and street are all non-empty and the phone
                    // passes PhoneUtils.isValidPhoneNumber.
                    submitAddress(addressEntity);
                }
            });


            // With no extras the form keeps its hints and "点击选择". The area text is not stored in
            // addressEntity; submitAddress reads it straight from areaText.
            Bundle bundle = getIntent().getExtras();
            if (bundle!=null){
                addressBean = (MyGoodsAddress.DataBean.RowsBean) bundle.getSerializable("transfer");
                nameEdit.setText(addressBean.getReceiptPersonName());
                phoneEdit.setText(addressBean.getReceiptPhone());
                areaText.setText(addressBean.getDetailArea());
                streetEdit.setText(addressBean.getDetailAddress());

                // Only 1 turns the switch on; every other value, such as 0 or 2, leaves it off.
                if (addressBean.getIsFault()==1){
                    defaultFlag = 1;
                    defaultSwitch.setImageResource(R.mipmap.plan_switch_open);
                }else {
                    defaultFlag = 0;
                    defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
                }

            }

            // Attached last, so the view tree is complete before it joins this FrameLayout.
            addView(rootLayout);

        }


        /**
         * Reads the asset text, parses it into JsonBean provinces, and then builds one city list
         * and one nested area list per province at the same index, so that the picker's three
         * columns stay aligned.
         */
        private void initJsonData() {//解析数据

            String json = new AssetJsonParser().readAssetFile(mInstance, "mallprovince.json");//读取省市区json数据


            ArrayList<JsonBean> jsonBean = new AssetJsonParser().parseJson(json);//转成实体


            // The field now refers to the parsed list itself; later changes to either one show in
            // both.
            provinceList = jsonBean;
            /**
             * 添加城市数据
             */
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                // This local list hides the field of the same name, which is why the end of the
                // loop adds to ModifyAddressActivity.this.cityList explicitly.
                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String cityName = jsonBean.get(i).getCityList().get(c).getName();
                    cityList.add(cityName);//添加城市
                    // Every city gets exactly one area list, so areaList.get(i).get(c) always
                    // exists for any city index c.
                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //无地区数据时添加空字符串
                    if (jsonBean.get(i).getCityList().get(c).getArea() == null
                            || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                        // A city with a null or empty area list gets the single entry "", so the
                        // third column still has one row. Picking it gives text like
                        // "Province-City-" with a trailing dash.
                        city_AreaList.add("");
                    } else {
                        city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }

                /**
                 * 添加地区数据
                 */
                areaList.add(province_AreaList);
                /**
                 * 添加城市数据
                 */
                ModifyAddressActivity.this.cityList.add(cityList);

            }

        }

        /**
         * Builds a new picker on every tap from the current lists. The three indices it returns
         * index the same parallel lists that initJsonData built.
         */
        private void showPickerView() {// 弹出选择器

            OptionsPickerView pvOptions = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = provinceList.get(options1).getPickerViewText()
                            + "-" + cityList.get(options1).get(options2)
                            + "-" + areaList.get(options1).get(options2).get(options3);



                    // Example: picking indices 0, 1 and 2 gives the name of province 0, then
                    // cityList.get(0).get(1), then areaList.get(0).get(1).get(2), joined with "-".
                    // This text is what submitAddress later sends as the area.
                    areaText.setText(tx);
                }
            })

                    .setTitleText(getString(R.string.city_selection))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            // The three lists must share the same shape, since the picker uses the first index to
            // pick the city list and the first two to pick the area list.
            pvOptions.setPicker(provinceList, cityList, areaList);//三级选择器
            pvOptions.show();
        }




    }

    /**
     * Static and context-based, so the inner view can call it; HIDE_NOT_ALWAYS hides the keyboard
     * only if the user did not open it explicitly.
     */
    private static void hideKeyboard2(Context context, IBinder v) {
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows the loading indicator before the request, and both result callbacks dismiss it.
     * Nothing happens if presenter is null, and in that case no loading indicator is shown.
     */
    private void submitAddress(LocalAddressEntity entity){
        if (presenter!=null) {
            LoadingUtils.showLoading(mInstance);
            // Mixes sources: the name, phone and street come from the entity, the area comes from
            // the visible areaText, and the default flag comes from defaultFlag. String.valueOf
            // turns a null field into the text "null" rather than throwing.
            presenter.EditAddressViewData(addressBean.getId(),String.valueOf(entity.getReceiveUser()),
                    String.valueOf(entity.getReceiveTel()),areaText.getText().toString(),
                    String.valueOf(entity.getStreet()),defaultFlag);
        }

    }


    @Override
    public void goodsAddressData(MyGoodsAddress myGoodsAddress) {

    }

    @Override
    public void AddAddressViewData(BaseBean baseBean) {

    }

    /**
     * Code 0 counts as success: the server message is shown and the screen closes. Any other code
     * shows the message and keeps the form open so it can be corrected and saved again.
     */
    @Override
    public void EditAddressViewData(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        if (baseBean.getCode() == 0) {
            ToastHelper.show(baseBean.getMsg());
            finish();
        }else {
            ToastHelper.show(baseBean.getMsg());
        }
    }

    @Override
    public void DeleteAddressViewData(BaseBean baseBean) {

    }

    /**
     * A null or empty message is replaced by the network-check tip. The loading indicator shown by
     * submitAddress is dismissed before the toast.
     */
    @Override
    public void rspDataError(int type, String msg) {
        String tip = "";
        if (TextUtils.isEmpty(msg)){
            tip = "请检查您的网络是否正常";
        }else {
            tip = msg;
        }
        LoadingUtils.dismissLoading();
        ToastHelper.show(tip);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void btnOnClickListener(View view, MyEvaluationCatalogueListBean.DataBean dataBean) {
        switch (view.getId()) {


        }
    }

}
