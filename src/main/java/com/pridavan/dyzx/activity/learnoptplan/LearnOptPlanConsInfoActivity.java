/*
 * Loads the user's family profile through the presenter, shows each answer in its form row, lets
 * the user change rows, then validates the answers and submits them. Most rows are changed through
 * a dictionary dialog. The due-date row uses a date picker, and the area row uses a three-level
 * province-city-district picker fed from a bundled asset. The field typeCode records which row is
 * being edited: onOptionClick sets it, and the asynchronous dictionary reply and the dialog's item
 * clicks read it later. The per-row DataBean fields, familyArea and expectDates are the shared
 * state that fillUserInfo seeds, the pickers overwrite and submitForm turns into request
 * parameters. getLayoutView must build the view before initViews and initListeners look up and
 * wire its rows.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pridavan.dyzx.adapter.LearnOptPlanTypeListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.JsonBean;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.bean.student.LearnPlanUserInfoBean;
import com.pridavan.dyzx.event.student.ExclCusXyUsiPefEvent;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.ILearnOptPlanSelectInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanConIoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanSubmitInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUserInfoView;
import com.pridavan.dyzx.presenter.LearnOptPlanConsInfoPresenter;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.DatePickerUtils;
import com.pridavan.dyzx.utils.DateTimeUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.learnoptplan.LearnOptPlanConsInfoView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @desc 学习方案-资料完善
 */
@Route(path = "/activity/learnoptplanconio")
public class LearnOptPlanConsInfoActivity extends BaseActivity {
    /**
     * Root layout created in getLayoutView. Every row lookup in initViews, the save button and the
     * line2 and line11 dividers come from it, so it must exist before initViews runs.
     */
    private LearnOptPlanConsInfoView view;
    private LinearLayout idenLayout;//身份
    private TextView idenValue;//身份值
    private TextView idenIdValue;//身份证号值

    /**
     * Created next to the view in getLayoutView. It issues the three requests this screen makes
     * (user info, dictionary list, submit), and each reply comes back through an anonymous
     * callback defined at the call site.
     */
    private LearnOptPlanConsInfoPresenter presenter;
    //职业
    private LinearLayout occupLayout;
    //职业选项值
    private TextView occupValue;
    /**
     * The dictionary dialog currently on screen. While it is showing, showDictDialog swaps the
     * list inside it instead of opening a second one. It is set back to null by the close button
     * and by onDestroy.
     */
    private Dialog dialog = null;
    //学历
    private LinearLayout educLayout;
    private TextView educValue;
    //婚姻
    private LinearLayout marriLayout;
    private TextView marriValue;
    //家庭成员
    private LinearLayout fammbrLayout;
    private TextView fammbrValue;
    //家庭经济情况
    private LinearLayout econLayout;
    private TextView econValue;
    //新生儿预产期
    private LinearLayout newExpectLayout;
    private TextView newExpectValue;

    /**
     * Only element 0 is ever read. fillUserInfo fills it from the server's due date, and the date
     * picker callback replaces the whole list with the picker's result.
     */
    private List<Date> expectDates = new ArrayList<>();
    //养育形式
    private LinearLayout brupLayout;
    private TextView brupValue;

    //抚养关系
    private LinearLayout fosterLayout;
    private TextView fosterValue;

    //子女数量
    private LinearLayout childCountLayout;
    private TextView childCountValue;
    //家庭地区
    private LinearLayout areaLayout;
    private TextView areaValue;
    //详细地址
    private TextView addressValue;

    //版本类型
    private int versionType = 0;
    //孩子id
    private String childId = "";


    /**
     * Maps the tapped row to a typeCode and a dictionary type, then either fetches that dictionary
     * or opens a local picker. For example, tapping the education row sets typeCode "2" and
     * dictType "education_labels", then calls loadDictionary. Because typeCode is a field, the
     * reply is applied to whichever row was tapped last by the time it arrives.
     */
    private void onOptionClick(View v) {
        // Taps that ClickUtils reports as too quick are dropped, so one gesture cannot start two
        // dictionary requests or two pickers.
        if (ClickUtils.isFastClick()) return;
        //字典类型
        String dictType = "";
        // An id that matches no case leaves typeCode at its previous value and dictType empty. The
        // check below then decides on that old code.
        switch (v.getId()) {
            case R.id.learn_opco_item_iden_lay:
                typeCode = "11";
                dictType = "msk_family_identity";
                break;
            case R.id.learn_opco_item_occup_lay:
                //职业
                typeCode = "1";
                dictType = "career_labels";
                break;
            case R.id.learn_opco_item_educ_lay:
                //受教育程度
                typeCode = "2";
                dictType = "education_labels";
                break;
            case R.id.learn_opco_item_marri_lay:
                //婚姻形态
                typeCode = "3";
                dictType = "marriage_form_labels";
                break;
            case R.id.learn_opco_item_fammbr_lay:
                typeCode = "4";
                //家庭成员
                dictType = "member_form_labels";
                break;
            case R.id.learn_opco_item_econ_lay:
                typeCode = "5";
                //家庭经济情况
                dictType = "family_economy_labels";
                break;
            case R.id.learn_opco_item_new_expect_lay:
                typeCode = "6";
                //新生婴儿预产期
                showDatePicker();
                break;
            case R.id.learn_opco_item_brup_lay:
                //养育形式
                typeCode = "7";
                dictType = "nurture_form_labels";
                break;
            case R.id.learn_opco_item_fosterrela_lay:
                //抚养关系
                typeCode = "10";
                dictType = "foster_relationship_map";
                break;
            case R.id.learn_opco_item_child_count_lay:
                dictType = "CHILDREN_COUNT";
                typeCode = "9";
                break;
            case R.id.learn_opco_item_area_lay:
                //地区
                typeCode = "8";
                showCityPicker();
                break;

        }
        //地区和预产期不需要加载字典
        if (!TextUtils.equals("8", typeCode) && !TextUtils.equals("6", typeCode)) {
            loadDictionary(dictType);
        }
    }

    /**
     * Opens the shared date picker with an empty preset list. The listener ignores code 0.
     * Otherwise it takes param[0] as the list of picked dates, keeps it as expectDates and shows
     * its first date formatted in black.
     */
    private void showDatePicker() {
        List<Date> list = new ArrayList<>();
        DialogParamClickListener listener = new DialogParamClickListener() {
            @Override
            public void click(int code, Dialog dialog, Object... param) {
                if (code == 0) return;
                try {
                    // The dirty flag is raised only when a date was already held and the newly
                    // picked Date object is a different reference from it. A first pick does not
                    // raise it.
                    if (null != expectDates && expectDates.size() > 0
                            && ((List<Date>) param[0]).get(0) != expectDates.get(0)) {
                        //变脏
                        dirty = true;
                    }
                    expectDates = (List<Date>) param[0];
                    newExpectValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    Date date = expectDates.get(0);
                    String d = DateTimeUtils.formatDate(date);
                    newExpectValue.setText(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        DatePickerUtils.showDatePickerDialog(mInstance, "取消", "确定", list, true, listener);
    }

    /**
     * Parallel picker data filled by loadProvinceData. cities.get(o) holds the city names of
     * province o, and areas.get(o).get(i1) holds the districts of city i1 in province o.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * The free-text career input shown when the chosen career contains "其他". It is looked up under
     * occupLayout each time it is needed, and submitForm reads it.
     */
    private EditText otherEdit;

    /**
     * Builds a new options picker on each call over the three parallel lists. A selection joins
     * the names with "-". For example, indexes (0, 1, 2) give provinces[0] + "-" + cities[0][1] +
     * "-" + areas[0][1][2]. A city with no districts yields a trailing "-" because its only
     * district entry is "".
     */
    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mInstance,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int o, int i1, int i2, View v) {
                        areaValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                        areaValue.setText(provinces.get(o).getPickerViewText() + "-" +
                                cities.get(o).get(i1) + "-" +
                                areas.get(o).get(i1).get(i2));
                        //地区
                        String addr = provinces.get(o).getPickerViewText() + "-" +
                                cities.get(o).get(i1) + "-" +
                                areas.get(o).get(i1).get(i2);
                        // The dirty flag is raised only when an area was already set and the new
                        // string differs from it, so the first pick on an empty profile does not
                        // count.
                        if (!TextUtils.isEmpty(familyArea) && !TextUtils.equals(familyArea, addr)) {
                            //变脏
                            dirty = true;
                        }
                        // familyArea, not the text view, is what submitForm validates and sends.
                        // Keeping it in step here is what makes a new pick get saved.
                        familyArea = addr;
                    }
                })
                .setTitleText(getString(R.string.city_selection))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(ContextCompat.getColor(mInstance, R.color.color_666666))
                .setSubmitColor(ContextCompat.getColor(mInstance, R.color.color_ff7d46))
                .setSubCalSize(15)
                .setTitleSize(17)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    /**
     * 加载省份数据
     */
    private void loadProvinceData() {
        // Reads the bundled "mallprovince.json" asset and parses it into province beans. The
        // parsed list becomes the first picker column as is.
        String JsonData = new AssetJsonParser().readAsset(mInstance, "mallprovince.json");
        ArrayList<JsonBean> mallProvince = new AssetJsonParser().parseProvinces(JsonData);
        provinces = mallProvince;
        // For each province, collects its city names into one list and each city's district names
        // into a nested list. The results are appended to cities and areas, so all three lists
        // keep the same index order.
        for (int i = 0; i < mallProvince.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<>();
            for (int c = 0; c < mallProvince.get(i).getCityList().size(); c++) {
                //添加城市
                cityList.add(mallProvince.get(i).getCityList().get(c).getName());
                //添加地区
                ArrayList<String> areaList = new ArrayList<>();
                // A city whose district list is null or empty gets a single "" entry. This
                // guarantees areas.get(o).get(i1).get(0) exists when the picker's third column is
                // read.
                if (mallProvince.get(i).getCityList().get(c).getArea() == null
                        || mallProvince.get(i).getCityList().get(c).getArea().size() == 0) {
                    areaList.add("");
                } else {
                    areaList.addAll(mallProvince.get(i).getCityList().get(c).getArea());
                }
                area.add(areaList);
            }
            //城市列表
            cities.add(cityList);
            areas.add(area);
        }
    }

    /**
     * Like the other small on*Click wrappers, this only forwards to onOptionClick, which branches
     * on the view id.
     */
    private void onOccupClick(View view) {
        onOptionClick(view);
    }

    private void onAreaClick(View view) {
        onOptionClick(view);
    }

    /**
     * Drops fast repeated taps so one gesture cannot send the profile twice. Validation and the
     * request happen in submitForm.
     */
    private void onSaveClick(View view) {
        if (ClickUtils.isFastClick()) return;
        submitForm();
    }

    private void onMarriClick(View view) {
        onOptionClick(view);
    }

    private void onFammbrClick(View view) {
        onOptionClick(view);
    }

    private void onEconClick(View view) {
        onOptionClick(view);
    }

    private void onNewExpectClick(View view) {
        onOptionClick(view);
    }

    private void onBrupClick(View view) {
        onOptionClick(view);
    }

    /**
     * Builds the layout and the presenter together. The rest of the screen assumes both exist,
     * since initViews, initListeners and every request use them.
     */
    @Override
    public View getLayoutView() {
        view = new LearnOptPlanConsInfoView(this);
        presenter = new LearnOptPlanConsInfoPresenter(this);
        return view;
    }

    /**
     * Loads the province data first so the area picker has its lists before any tap. It then reads
     * the navigation extras and starts the user-info request.
     */
    @Override
    public void initData() {
        loadProvinceData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getInt falls back to 1 when the key is missing. getString returns null for a missing
            // "ChildID", and that null is later passed on unchanged to the child-info screen.
            versionType = bundle.getInt("versionType", 1);
            childId = bundle.getString("ChildID");
        }
        //加载用户信息
        getData();
    }

    private void getData() {
        loadUserInfo();
    }

    /**
     * All handlers use fields bound in initViews, so initViews must run before this. Apart from
     * save, each row handler ends in onOptionClick.
     */
    @Override
    public void initListeners() {
        //身份
        idenLayout.setOnClickListener(v -> onOptionClick(v));
        //职业选项
        occupLayout.setOnClickListener(v -> onOccupClick(v));
        //学历
        educLayout.setOnClickListener(v -> onOptionClick(v));
        //婚姻
        marriLayout.setOnClickListener(v -> onMarriClick(v));
        //家庭成员
        fammbrLayout.setOnClickListener(v -> onFammbrClick(v));
        //家庭经济
        econLayout.setOnClickListener(v -> onEconClick(v));
        //预产期
        newExpectLayout.setOnClickListener(v -> onNewExpectClick(v));
        //养育形式
        brupLayout.setOnClickListener(v -> onBrupClick(v));
        //抚养关系
        fosterLayout.setOnClickListener(v -> onFosterClick(v));
        //子女数量
        childCountLayout.setOnClickListener(v -> onChildCountClick(v));
        //地区
        areaLayout.setOnClickListener(v -> onAreaClick(v));
        //保存
        view.saveBtnTv.setOnClickListener(v -> onSaveClick(v));
    }


    private void onFosterClick(View view) {
        onOptionClick(view);
    }

    private void onChildCountClick(View view) {
        onOptionClick(view);
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("完善信息");
        initViews();
    }

    /**
     * Binds every row and its value text. It also hides the ID-card row, the due-date row, the
     * foster-relationship row and divider line11. Gone views receive no taps, so the typeCode "6"
     * and "10" branches are not reachable from this screen.
     */
    private void initViews() {
        idenValue = view.findViewById(R.id.learn_opco_item_iden_value_tv);
        idenIdValue = view.findViewById(R.id.learn_opco_item_idenid_value_tv);
        //隐藏身份证号
        LinearLayout idenIdLayout = view.findViewById(R.id.learn_opco_item_idenid_lay);
        idenIdLayout.setVisibility(View.GONE);

        idenLayout = view.findViewById(R.id.learn_opco_item_iden_lay);
        //职业选项
        occupLayout = view.findViewById(R.id.learn_opco_item_occup_lay);
        //职业选项值
        occupValue = view.findViewById(R.id.learn_opco_item_occup_value_tv);
        //学历
        educLayout = view.findViewById(R.id.learn_opco_item_educ_lay);
        educValue = view.findViewById(R.id.learn_opco_item_educ_value_tv);
        //婚姻
        marriLayout = view.findViewById(R.id.learn_opco_item_marri_lay);
        marriValue = view.findViewById(R.id.learn_opco_item_marri_value_tv);
        //家庭成员
        fammbrLayout = view.findViewById(R.id.learn_opco_item_fammbr_lay);
        fammbrValue = view.findViewById(R.id.learn_opco_item_fammbr_value_tv);
        //家庭经济情况
        econLayout = view.findViewById(R.id.learn_opco_item_econ_lay);
        econValue = view.findViewById(R.id.learn_opco_item_econ_value_tv);
        //新生儿预产期
        newExpectLayout = view.findViewById(R.id.learn_opco_item_new_expect_lay);
        newExpectValue = view.findViewById(R.id.learn_opco_item_new_expect_value_tv);
        //隐藏新生儿预产期选项
        newExpectLayout.setVisibility(View.GONE);
        //养育形式
        brupLayout = view.findViewById(R.id.learn_opco_item_brup_lay);
        brupValue = view.findViewById(R.id.learn_opco_item_brup_value_tv);
        //抚养关系
        fosterLayout = view.findViewById(R.id.learn_opco_item_fosterrela_lay);
        fosterValue = view.findViewById(R.id.learn_opco_item_fosterrela_value_tv);
        //子女数量
        childCountLayout = view.findViewById(R.id.learn_opco_item_child_count_lay);
        childCountValue = view.findViewById(R.id.learn_opco_item_child_count_value_tv);
        //地区
        areaLayout = view.findViewById(R.id.learn_opco_item_area_lay);
        areaValue = view.findViewById(R.id.learn_opco_item_area_value_tv);
        //详细地址
        addressValue = view.findViewById(R.id.learn_opco_item_address_value_tv);
        //隐藏抚养关系选项
        fosterLayout.setVisibility(View.GONE);
        //隐藏分割线11
        view.line11.setVisibility(View.GONE);
    }

    /**
     * The code of the row being edited: "1" to "5", "7" and "9" to "11" for dictionary rows, "6"
     * for the due date and "8" for the area. It is set only by onOptionClick and read by the reply
     * and dialog handlers.
     */
    private String typeCode;

    /**
     * 问卷字典选择
     *
     * @param dataBean
     */
    private void applyDictSelection(String typeCode, LearnPlanDictionInfoBean.DataBean dataBean) {
        // Stores the picked bean in the field for the current row and shows its label in black.
        // Codes "6", "8" and "10" have no case here, so a pick made with one of those codes
        // changes nothing.
        if (TextUtils.isEmpty(typeCode) || null == dataBean) return;
        switch (typeCode) {
            case "11"://身份
                identityBean = dataBean;
                idenValue.setText(dataBean.getDictLabel());
                idenValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "1"://职业
                careerBean = dataBean;
                occupValue.setText(dataBean.getDictLabel());
                occupValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "2"://学历
                educBean = dataBean;
                educValue.setText(dataBean.getDictLabel());
                educValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "3"://婚姻
                marriBean = dataBean;
                marriValue.setText(dataBean.getDictLabel());
                marriValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "4"://家庭成员
                fammbrBean = dataBean;
                fammbrValue.setText(dataBean.getDictLabel());
                fammbrValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "5"://家庭经济情况
                econBean = dataBean;
                econValue.setText(dataBean.getDictLabel());
                econValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "7"://养育形式
                nurtureBean = dataBean;
                brupValue.setText(dataBean.getDictLabel());
                brupValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "9"://子女数量
                childNumBean = dataBean;
                childCountValue.setText(dataBean.getDictLabel());
                childCountValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;

        }
    }


    /**
     * familyArea is the joined "province-city-district" string. familyAddress mirrors the
     * detailed-address text and is refreshed on submit.
     */
    private String familyArea;//家庭地区
    private String familyAddress;//家庭地址
    /**
     * Each DataBean pairs the label shown in its row with the value sent to the server. They stay
     * null until fillUserInfo builds them from the profile or a dialog pick replaces them, and
     * submitForm requires every one of them.
     */
    private LearnPlanDictionInfoBean.DataBean careerBean;//职业
    private LearnPlanDictionInfoBean.DataBean educBean;//学历
    private LearnPlanDictionInfoBean.DataBean marriBean;//婚姻
    private LearnPlanDictionInfoBean.DataBean fammbrBean;//家庭成员
    private LearnPlanDictionInfoBean.DataBean econBean;//经济情况
    private LearnPlanDictionInfoBean.DataBean nurtureBean;//养育形式
    private LearnPlanDictionInfoBean.DataBean childNumBean;//子女数量

    private LearnPlanDictionInfoBean.DataBean identityBean;//身份


    /**
     * The profile returned by loadUserInfo. Its id identifies the record on submit, so saving
     * stops while it is null.
     */
    private LearnPlanUserInfoBean.DataBean userInfo;

    /**
     * 填充用户信息
     *
     * @param dataBean
     */
    private void fillUserInfo(LearnPlanUserInfoBean.DataBean dataBean) {
        String idenValueString = "请选择";
        String occupSel = "请选择";
        String educSel = "请选择";
        String marriSel = "请选择";
        String fammbrSel = "请选择";
        String econSel = "请选择";
        String newExpectSel = "请选择";
        String nurtureSel = "请选择";
        String childNumSel = "请选择";
        String areaSel = "请选择";
        //身份
        if (!TextUtils.isEmpty(dataBean.getFamilyIdentity())) {
            idenValueString = dataBean.getFamilyIdentity();
            //颜色
            idenValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            identityBean = new LearnPlanDictionInfoBean.DataBean();
            identityBean.setDictLabel(idenValueString);
            // The profile carries only the identity label, so the code is rebuilt from it. For
            // example, "妈妈" becomes "6", which matches one of the two values the identity dialog
            // keeps.
            identityBean.setDictValue(toDictCode(idenValueString));
        }
        idenValue.setText(idenValueString);
        //身份证号
        idenIdValue.setText(dataBean.getIdentityCardNo());
        // The career input is cleared before the career row is filled. It becomes visible again
        // only when the saved career contains "其他" and the profile also has non-empty other-career
        // text.
        otherEdit = occupLayout.findViewById(R.id.learn_opco_item_other_edt);
        otherEdit.setText("");
        //职业
        if (!TextUtils.isEmpty(dataBean.getCareer())) {
            occupSel = dataBean.getCareer();
            //颜色
            occupValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            careerBean = new LearnPlanDictionInfoBean.DataBean();
            careerBean.setDictLabel(occupSel);
            careerBean.setDictValue(dataBean.getCareerCode());
            //检测是否存在其他
            otherEdit.setVisibility(View.GONE);
            if (dataBean.getCareer().contains("其他") && !TextUtils.isEmpty(dataBean.getOthersCareerInfo())) {
                otherEdit.setVisibility(View.VISIBLE);
                otherEdit.setText(dataBean.getOthersCareerInfo());
            }
        }
        occupValue.setText(occupSel);
        //学历
        if (!TextUtils.isEmpty(dataBean.getEducation())) {
            educSel = dataBean.getEducation();
            //颜色
            educValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            educBean = new LearnPlanDictionInfoBean.DataBean();
            educBean.setDictLabel(educSel);
            educBean.setDictValue(dataBean.getEducationCode());
        }
        educValue.setText(educSel);
        // 婚姻形态
        if (!TextUtils.isEmpty(dataBean.getMarriageForm())) {
            marriSel = dataBean.getMarriageForm();
            //颜色
            marriValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            marriBean = new LearnPlanDictionInfoBean.DataBean();
            marriBean.setDictLabel(marriSel);
            marriBean.setDictValue(dataBean.getMarriageFormCode());
        }
        marriValue.setText(marriSel);
        //家庭成员
        if (!TextUtils.isEmpty(dataBean.getMemberForm())) {
            fammbrSel = dataBean.getMemberForm();
            //颜色
            fammbrValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            fammbrBean = new LearnPlanDictionInfoBean.DataBean();
            fammbrBean.setDictLabel(fammbrSel);
            fammbrBean.setDictValue(dataBean.getMemberFormCode());
        }
        fammbrValue.setText(fammbrSel);
        //家庭经济情况
        if (!TextUtils.isEmpty(dataBean.getFamilyEconomy())) {
            econSel = dataBean.getFamilyEconomy();
            //颜色
            econValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            econBean = new LearnPlanDictionInfoBean.DataBean();
            econBean.setDictLabel(econSel);
            econBean.setDictValue(dataBean.getFamilyEconomyCode());
        }
        econValue.setText(econSel);
        //新生婴儿预产期
        if (!TextUtils.isEmpty(dataBean.getNewBornExpectDate())) {
            String d = dataBean.getNewBornExpectDate();
            //颜色
            newExpectValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            newExpectSel = d;
            // A due date from the server replaces any held date. If parsing with "yyyy-MM-dd"
            // throws, the list stays empty, but the row still shows the raw string.
            if (null != expectDates && expectDates.size() > 0) {
                expectDates.clear();
            }
            try {
                Date date = DateTimeUtils.parseDate(d, "yyyy-MM-dd");
                expectDates.add(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        newExpectValue.setText(newExpectSel);
        //养育形式
        if (!TextUtils.isEmpty(dataBean.getNurtureForm())) {
            nurtureSel = dataBean.getNurtureForm();
            //颜色
            brupValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            nurtureBean = new LearnPlanDictionInfoBean.DataBean();
            nurtureBean.setDictLabel(nurtureSel);
            nurtureBean.setDictValue(dataBean.getNurtureFormCode());
        }
        brupValue.setText(nurtureSel);
        //子女数量
        if (!TextUtils.isEmpty(dataBean.getChildNum())) {
            childNumSel = dataBean.getChildNum();
            //颜色
            childCountValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //bean
            childNumBean = new LearnPlanDictionInfoBean.DataBean();
            childNumBean.setDictLabel(childNumSel);
            // The child count has no separate code field, so the label is used as the submitted
            // value too.
            childNumBean.setDictValue(childNumSel);
        }
        childCountValue.setText(childNumSel);
        //地区
        if (!TextUtils.isEmpty(dataBean.getFamilyArea())) {
            areaSel = dataBean.getFamilyArea();
            //颜色
            areaValue.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            //详细地址
            addressValue.setText(dataBean.getFamilyAddress());
            familyArea = areaSel;
            familyAddress = dataBean.getFamilyAddress();
        }
        areaValue.setText(areaSel);
    }

    /**
     * Sends an empty parameter map. A reply with code 200 or 0 stores the profile and fills the
     * form. Any other reply shows its message, and the error callback only dismisses the loading
     * indicator.
     */
    private void loadUserInfo() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        presenter.getFamLearnPlanUserInfoData(map, new ILearnOptPlanUserInfoView() {
            @Override
            public void rspLearOptPlanUinfoData(LearnPlanUserInfoBean dataBean) {
                if (null != dataBean && (dataBean.getCode() == 200 || dataBean.getCode() == 0)) {
                    userInfo = dataBean.getData();
                    fillUserInfo(userInfo);
                } else {
                    ToastHelper.showTipToast(dataBean.getMsg());
                }
            }

            @Override
            public void rspLearOptPlanUinfoDataError(int code, String error) {
                LoadingUtils.dismiss();
            }
        });
    }

    /**
     * 转为标准codeValue
     *
     * @param value
     * @return
     */
    private String toDictCode(String value) {
        String returnCode = "";
        if (TextUtils.isEmpty(value)) {
            return returnCode;
        }
        switch (value) {
            case "爷爷":
                returnCode = "1";
                break;
            case "奶奶":
                returnCode = "2";
                break;
            case "外公":
                returnCode = "3";
                break;
            case "外婆":
                returnCode = "4";
                break;
            case "爸爸":
                returnCode = "5";
                break;
            case "妈妈":
                returnCode = "6";
                break;
            case "孩子":
                returnCode = "7";
                break;
            case "孙子":
                returnCode = "8";
                break;
            default:
                returnCode = value;
                break;
        }
        return returnCode;
    }

    /**
     * Raised by the date and area pickers when they replace a value that was already set.
     */
    private boolean dirty;

    /**
     * 判断字典是否一致
     *
     * @param label
     */
    private void verifyDictLabel(String label) {
        //判断字段是否被修改了，只需要对比选择的label和当前内容
        if (TextUtils.isEmpty(typeCode)) {
            return;
        }
        switch (typeCode) {
            case "11":
                String idenValueStr = idenValue.getText().toString();
                if (null != identityBean && null != identityBean) {
                    if (!TextUtils.equals(idenValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, identityBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "1":
                String occupValueStr = occupValue.getText().toString();
                if (null != careerBean && null != careerBean) {
                    if (!TextUtils.equals(occupValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, careerBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "2":
                String educValueStr = educValue.getText().toString();
                if (null != educBean && null != educBean) {
                    if (!TextUtils.equals(educValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, educBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "3":
                String marriValueStr = marriValue.getText().toString();
                if (null != marriBean && null != marriBean) {
                    if (!TextUtils.equals(marriValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, marriBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "4":
                String fammbrValueStr = fammbrValue.getText().toString();
                if (null != fammbrBean && null != fammbrBean) {
                    if (!TextUtils.equals(fammbrValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, fammbrBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "5":
                String econValueStr = econValue.getText().toString();
                if (null != econBean && null != econBean) {
                    if (!TextUtils.equals(econValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, econBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "7":
                String brupValueStr = brupValue.getText().toString();
                if (null != nurtureBean && null != nurtureBean) {
                    if (!TextUtils.equals(brupValueStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, nurtureBean.getDictLabel())) {
                        }
                    }
                }
                break;
            case "9":
                String childNumStr = childCountValue.getText().toString();
                if (null != childNumBean && null != childNumBean) {
                    if (!TextUtils.equals(childNumStr, "请选择")) {
                        //判断是否有修改
                        if (!TextUtils.equals(label, childNumBean.getDictLabel())) {
                        }
                    }
                }
                break;
        }
    }


    /**
     * 加载字典数据
     */
    private void loadDictionary(String dictType) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictionType", dictType);
        presenter.getFamInfoDictionData(map, new ILearnOptPlanConIoView() {
            @Override
            public void rspLearOptPlanCinfoData(LearnPlanDictionInfoBean dataBean) {
                if (null != dataBean && (dataBean.getCode() == 200 || dataBean.getCode() == 0)) {
                    if (null == dataBean.getData()) {
                        ToastHelper.showTipToast("获得数据失败");
                        return;
                    }
                    //显示字典dialog
                    onDictionaryLoaded(typeCode, dataBean);
                } else {
                    ToastHelper.showTipToast(dataBean.getMsg());
                }
            }

            @Override
            public void rspLearOptPlanCinfoDataError(int code, String error) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(error);
            }
        });
    }

    /**
     * Returns silently on missing or empty data. For identity ("11"), only entries whose value is
     * "5" or "6" are kept, wrapped in a new bean, and nothing is shown if none match. The other
     * codes choose a title and show the list unchanged; an unknown code gets an empty title.
     */
    private void onDictionaryLoaded(String typeCode, LearnPlanDictionInfoBean dataBean) {
        if (null == dataBean || null == dataBean.getData() || dataBean.getData().size() == 0) {
            return;
        }
        if (TextUtils.equals("11", typeCode)) {
            //身份只保留值为5、6的选项
            List<LearnPlanDictionInfoBean.DataBean> datas = new ArrayList<>();
            for (LearnPlanDictionInfoBean.DataBean b :
                    dataBean.getData()) {
                if (TextUtils.equals("5", b.getDictValue())
                        || TextUtils.equals("6", b.getDictValue())) {
                    datas.add(b);
                }
            }
            if (datas.size() == 0) {
                return;
            }
            LearnPlanDictionInfoBean bean = new LearnPlanDictionInfoBean();
            bean.setData(datas);
            dataBean = bean;
        }
        String title = "";
        switch (typeCode) {
            case "11"://身份
                title = "选择身份";
                break;
            case "1":
                title = "选择职业";
                break;
            case "2":
                title = "选择受教育程度";
                break;
            case "3":
                title = "选择婚姻形态";
                break;
            case "4":
                title = "选择家庭成员";
                break;
            case "5":
                title = "选择家庭经济情况";
                break;
            case "7":
                title = "谁是常年负责照料孩子的生活、学习和陪伴";
                break;
            case "9":
                title = "选择子女数量";
                break;
            case "10":
                title = "选择抚养关系（跟随孩子）";
                break;
        }
        //显示字典
        showDictDialog(title, dataBean);


    }


    /**
     * If the dialog is still showing, only the list in its RecyclerView is replaced, so the title
     * stays that of the first dialog. Any failure in that lookup is printed and falls through to
     * open a new dialog that receives the data serialized under "lpdiBean".
     */
    private void showDictDialog(String title, LearnPlanDictionInfoBean dataBean) {
        try {
            if (null != dialog && dialog.isShowing()) {
                RecyclerView contentRv = dialog.getWindow().getDecorView().findViewById(R.id.evalua_code_type_list_rv);
                LearnOptPlanTypeListAdapter contentAdapter = (LearnOptPlanTypeListAdapter) contentRv.getAdapter();
                contentAdapter.setList(dataBean.getData());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //显示dialog
        Bundle bundle = new Bundle();
        bundle.putSerializable("lpdiBean", dataBean);
        dialog = DialogUtils.showOptPlanTypeDialog(mInstance, title, bundle, new ILearnOptPlanSelectInfoTypeClickListener() {
            // On each pick: compare the label, store the bean for the current row, then toggle the
            // career extras. A career label containing "其他" shows the text input and hides divider
            // line2. Any other career shows line2 and hides the input.
            @Override
            public void onAdapterItemClick(int pos, View itemView, LearnPlanDictionInfoBean.DataBean bean) {
                //验证内容
                verifyDictLabel(bean.getDictLabel());
                //bean
                applyDictSelection(typeCode, bean);
                otherEdit = occupLayout.findViewById(R.id.learn_opco_item_other_edt);
                //职业选择“其他”时显示输入框
                if (!TextUtils.isEmpty(typeCode) && TextUtils.equals("1", typeCode)) {
                    //显示“其他”输入选项
                    if (bean.getDictLabel().contains("其他")) {
                        if (null != otherEdit) {
                            otherEdit.setVisibility(View.VISIBLE);
                            view.line2.setVisibility(View.GONE);
                        }
                    } else {
                        //显示分割线
                        view.line2.setVisibility(View.VISIBLE);
                        if (null != otherEdit && otherEdit.getVisibility() == View.VISIBLE) {
                            otherEdit.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onBtnClick(View btnView) {
                switch (btnView.getId()) {
                    case R.id.evalua_code_type_list_close_iv:
                        if (null != dialog) {
                            dialog = null;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * Checks career, education, marriage, family members, economy, nurture, child count, area,
     * detailed address and identity, in that order. The first missing one shows its prompt and
     * stops the save. The values are then read from the beans and fields and sent with the profile
     * id.
     */
    private void submitForm() {
        String address = "";
        String addressValueStr = "";
        if (null != addressValue) {
            addressValueStr = addressValue.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(familyAddress) && !TextUtils.equals(familyAddress, addressValueStr)) {
        }
        // When the career label contains "其他", non-empty text in the career input is required.
        // That text is stored on the career bean and sent as othersCareerInfo.
        if (null != careerBean && careerBean.getDictLabel().contains("其他")) {
            String otherEditString = "";
            if (null != otherEdit) {
                otherEditString = otherEdit.getText().toString().trim();
            }
            if (TextUtils.isEmpty(otherEditString)) {
                ToastHelper.showTipToast("请输入职业");
                return;
            }
            careerBean.setDictLabel(careerBean.getDictLabel());
            careerBean.setDictValue(careerBean.getDictValue());
            careerBean.setOthersCareerInfo(otherEditString);
        }
        //职业
        if (null == careerBean || TextUtils.isEmpty(careerBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择职业");
            return;
        }
        if (null == educBean || TextUtils.isEmpty(educBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择受教育程度");
            return;
        }
        if (null == marriBean || TextUtils.isEmpty(marriBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择婚姻形态");
            return;
        }
        if (null == fammbrBean || TextUtils.isEmpty(fammbrBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择家庭成员");
            return;
        }
        if (null == econBean || TextUtils.isEmpty(econBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择家庭经济情况");
            return;
        }
        if (null == nurtureBean || TextUtils.isEmpty(nurtureBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择主要养育");
            return;
        }
        if (null == childNumBean || TextUtils.isEmpty(childNumBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择子女数量");
            return;
        }
        //验证
        if (TextUtils.isEmpty(familyArea)) {
            ToastHelper.showTipToast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(addressValue.getText().toString().trim())) {
            ToastHelper.showTipToast("请输入详细地址");
            return;
        }
        if (null == identityBean || TextUtils.isEmpty(identityBean.getDictLabel())) {
            ToastHelper.showTipToast("请选择身份");
            return;
        }
        //请求参数
        String occup = "";
        String otherCareerInfo = "";
        if (null != careerBean) {
            occup = careerBean.getDictValue();
            otherCareerInfo = careerBean.getOthersCareerInfo();
        }
        String educ = "";
        if (null != educBean) {
            educ = educBean.getDictValue();
        }
        String marri = "";
        if (null != marriBean) {
            marri = marriBean.getDictValue();
        }
        String fammbr = "";
        if (null != fammbrBean) {
            fammbr = fammbrBean.getDictValue();
        }
        String econ = "";
        if (null != econBean) {
            econ = econBean.getDictValue();
        }
        String nurture = "";
        if (null != nurtureBean) {
            nurture = nurtureBean.getDictValue();
        }
        String childNum = "";
        if (null != childNumBean) {
            childNum = childNumBean.getDictValue();
        }
        String identity = "";
        if (null != identityBean) {
            // An identity bean with an empty value sends its label instead, so the field is never
            // sent blank when a label exists.
            identity = identityBean.getDictValue();
            //value为空时使用label
            if (TextUtils.isEmpty(identity)) {
                identity = identityBean.getDictLabel();
            }
        }
        //新生儿预产期
        String newExpect = "";
        if (null != expectDates && expectDates.size() > 0) {
            Date d = expectDates.get(0);
            newExpect = DateTimeUtils.formatDate(d);
        }
        String fArea = "";
        if (!TextUtils.isEmpty(familyArea)) {
            fArea = familyArea;
        }
        String addr = "";
        if (null != addressValue) {
            addr = addressValue.getText().toString().trim();
            familyAddress = addr;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Checked only after every form check has passed. If the profile failed to load, a fully
        // filled form still cannot be saved.
        if (null == userInfo) {
            ToastHelper.showTipToast("获得数据失败");
            return;
        }
        // Every value sent is a dictionary value, except familyArea and familyAddress, which are
        // the display strings themselves.
        params.put("id", userInfo.getId());
        params.put("career", occup);
        params.put("othersCareerInfo", otherCareerInfo);
        params.put("education", educ);
        params.put("marriageForm", marri);
        params.put("memberForm", fammbr);
        params.put("familyEconomy", econ);
        params.put("nurtureForm", nurture);
        params.put("familyArea", fArea);
        params.put("familyAddress", addr);
        params.put("childNum", childNum);
        params.put("familyIdentity", identity);

        LoadingUtils.show(mInstance);
        presenter.submitFamLearnPlanSubmitData(params, new ILearnOptPlanSubmitInfoView() {
            @Override
            public void rspLearOptPlanSubmitInfoData(BaseBean dataBean) {
                // On code 200 or 0: post ExclCusXyUsiPefEvent carrying the marriage label (not its
                // code, despite the variable name), open the child-info screen with the same
                // versionType and ChildID, and close this screen. Any other code shows "保存失败".
                if (null != dataBean && (dataBean.getCode() == 200 || dataBean.getCode() == 0)) {
                    ToastHelper.showTipToast("保存成功");
                    String marriCode = marriBean != null ? marriBean.getDictLabel() : "";
                    EventBus.getDefault().post(new ExclCusXyUsiPefEvent(true, marriCode));
                    //跳转孩子信息
                    Bundle bundle = new Bundle();
                    bundle.putInt("versionType", versionType);
                    bundle.putString("ChildID", childId);
                    RouteNavigator.navigate(mInstance, "0", "/activity/learnoptplanchildinfo"
                            , bundle, "1");
                    finish();
                } else {
                    ToastHelper.showTipToast("保存失败");
                }
            }

            @Override
            public void rspLearOptPlanSubmitInfoError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });

    }

    /**
     * Dismisses a dictionary dialog still on screen so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
