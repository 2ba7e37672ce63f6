/*
 * Builds and submits a family information form. On start it reads a province–city–district tree
 * from a bundled JSON asset and requests the user's saved record, which fills the rows and seeds
 * one dictionary bean per choice row. Tapping a row stores a type code in dictType, then opens a
 * date picker ("6"), the three-level area picker ("8"), or requests that row's dictionary and
 * shows a selection dialog. The dialog callback reads dictType when the response or tap arrives,
 * so the code must be set before the request goes out. Edits set the shared dataChanged flag, and
 * saving is refused while it is false; a successful save posts an event carrying the marriage
 * label and finishes the screen.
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
import com.pridavan.dyzx.presenter.LearnOptPlanFormatCollectPresenter;
import com.pridavan.dyzx.utils.CalendarDialogUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.view.learnoptplan.LearnOptPlanFormatiCollectView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 信息采集表
 * */
@Route(path= "/activity/learnopformaticollect")
public class LearnOptPlaninFormatiCollectActivity extends BaseActivity {
    /**
     * Root layout created in getLayoutView; every row lookup goes through it, and its public
     * members (line2, line11, cleanImg, saveBtnTv) are used directly.
     */
    private LearnOptPlanFormatiCollectView contentView;

    /**
     * Created together with contentView; it performs the user-info, dictionary and submit requests
     * and reports back through the callback interfaces passed in.
     */
    private LearnOptPlanFormatCollectPresenter presenter;

    /**
     * Row widgets bound in bindViews: each "Lay" row is a click target, and each "Tv" shows either
     * the chosen label in black or the "请选择" placeholder.
     */
    private TextView identityTv;
    private TextView identityCardTv;
    private LinearLayout occupLay;
    private TextView occupTv;
    private LinearLayout educLay;
    private TextView educTv;
    private LinearLayout marriLay;
    private TextView marriTv;
    private LinearLayout fammbrLay;
    private TextView fammbrTv;
    private LinearLayout econLay;
    private TextView econTv;
    private LinearLayout newExpectLay;
    private TextView newExpectTv;
    private LinearLayout childNumLay;
    private TextView childNumTv;
    private LinearLayout nurtureLay;
    private TextView nurtureTv;
    private LinearLayout fosterLay;
    private TextView fosterTv;
    private LinearLayout areaLay;
    private TextView areaTv;
    private TextView addressTv;
    /**
     * Free-text career box found inside the occupation row; it is visible only while the career
     * label contains "其他".
     */
    private EditText otherCareerEdt;


    /**
     * Type code of the row tapped last ("1"–"10", or "8" for area). Dictionary responses and
     * dialog item clicks read it at the time they arrive, so a selection made in the dialog is
     * filed under this code.
     */
    private String dictType;
    /**
     * Kept so that a second dictionary response can reuse the open dialog's list instead of
     * stacking a new dialog; it is cleared by the close button and in onDestroy.
     */
    private Dialog selectDialog = null;
    /**
     * Expected-date selection; only the first element is used, formatted with DateUtils2.formatDay
     * when the form is submitted.
     */
    private List<Date> selectedDates = new ArrayList<>();

    /**
     * Record returned by loadUserInfo; submitInfo refuses to run while it is null and sends its id
     * back.
     */
    private LearnPlanUserInfoBean.DataBean userInfo;
    /**
     * Current choice for each dictionary row: the label is shown and the value is submitted.
     * fillUserInfo builds these from the loaded label/code pairs, so rows the user never touches
     * resubmit their stored codes.
     */
    private LearnPlanDictionInfoBean.DataBean careerDict;
    private LearnPlanDictionInfoBean.DataBean educationDict;
    private LearnPlanDictionInfoBean.DataBean marriageFormDict;
    private LearnPlanDictionInfoBean.DataBean memberFormDict;
    private LearnPlanDictionInfoBean.DataBean familyEconomyDict;
    private LearnPlanDictionInfoBean.DataBean childNumDict;
    private LearnPlanDictionInfoBean.DataBean nurtureFormDict;

    /**
     * Loaded free-text career, compared with the edit box on save. It stays "" when none was
     * loaded, and in that case text typed into the box does not set dataChanged by itself.
     */
    private String othersCareerInfo = "";
    /**
     * "province-city-district" string, from the loaded record or the area picker; familyAddress
     * holds the loaded address and is compared with the address field on save.
     */
    private String familyArea;
    private String familyAddress;

    //省
    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    //市
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    //区
    private ArrayList<ArrayList<ArrayList<String>>> districtList = new ArrayList<>();

    /**
     * Only ever set to true in this class, so once any edit is detected the save proceeds even if
     * the value is later changed back.
     */
    private boolean dataChanged = false;

    /**
     * Turns a row click into a type code (kept in the dictType field) and a server dictionary name
     * (kept in the local dictType). The rapid-click guard drops repeated taps.
     */
    private void onOptionItemClick(View v){
        if (ActivityStack.isRapidClick()){
            return;
        }
        String optType = "";
        // This local shadows the field: it carries the dictionary name sent to the server, while
        // the field keeps the type code.
        String dictType = "";
        // Example: tapping the marriage row sets the field to "3" and requests
        // "marriage_form_labels"; the response then opens a dialog titled for type "3".
        switch (v.getId()){
            case R.id.learn_opco_item_occup_lay:
                optType = "1";
                dictType = "career_labels";
                break;
            case R.id.learn_opco_item_educ_lay:
                optType = "2";
                dictType = "education_labels";
                break;
            case R.id.learn_opco_item_marri_lay:
                optType = "3";
                dictType = "marriage_form_labels";
                break;
            case R.id.learn_opco_item_fammbr_lay:
                optType = "4";
                dictType = "member_form_labels";
                break;
            case R.id.learn_opco_item_econ_lay:
                optType = "5";
                dictType = "family_economy_labels";
                break;
            case R.id.learn_opco_item_new_expect_lay:
                // The date row opens its picker right away and sets the field before the shared
                // assignment below, which writes the same value again.
                optType = "6";
                this.dictType = optType;
                showNewExpectDatePicker();
                break;
            case R.id.learn_opco_item_brup_lay:
                optType = "7";
                dictType = "nurture_form_labels";
                break;
            case R.id.learn_opco_item_children_num_lay:
                optType = "9";
                dictType = "CHILDREN_COUNT";
                break;
            case R.id.learn_opco_item_fosterrela_lay:
                optType = "10";
                dictType = "foster_relationship_map";
                break;
            case R.id.learn_opco_item_area_lay:
                // The area row uses code "8" although it is handled after "10", and it takes its
                // data from the lists built in loadCityData.
                optType = "8";
                this.dictType = optType;
                showCityPicker();
                break;
        }
        // an unmatched view keeps the previously selected type
        if (!TextUtils.isEmpty(optType)){
            this.dictType = optType;
        }
        // date and area use their own pickers instead of dictionary data
        if (TextUtils.equals("8", this.dictType) || TextUtils.equals("6", this.dictType)){
            return;
        }
        // Sends the local dictionary name; the asynchronous response is routed by the field's type
        // code.
        loadDictData(dictType);
    }

    /**
     * Calendar dialog for the expected date. Index 0 returns with nothing changed; any other index
     * expects a list of dates in objects[0]. An empty or malformed list throws inside the try, so
     * the stored dates and the text stay as they were.
     */
    private void showNewExpectDatePicker(){
        CalendarDialogUtils.showCalendarDialog(mInstance, "取消", "确定", new ArrayList<>(), true, new DialogParamClickListener() {
            @Override
            public void click(int index, Dialog dialog, Object... objects) {
                if (index == 0){
                    return;
                }
                try {
                    if (objects != null && objects[0] != null
                       &&  ((List)objects[0]).get(0) != null){
                        // dataChanged is set only when a first date is present; the assignment and
                        // display below run whenever the checks above do not throw.
                        dataChanged = true;
                    }
                    selectedDates = (List)objects[0];
                    newExpectTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    String dateStr = DateUtils2.formatDay(selectedDates.get(0));
                    newExpectTv.setText(dateStr);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up every row from contentView; the free-text box is searched inside the occupation
     * row. The foster row and its divider line11 start hidden, so the type "10" path cannot be
     * reached from the screen as laid out.
     */
    private void bindViews(){
        identityTv = contentView.findViewById(R.id.learn_opco_item_iden_value_tv);
        identityCardTv = contentView.findViewById(R.id.learn_opco_item_idenid_value_tv);
        occupLay = contentView.findViewById(R.id.learn_opco_item_occup_lay);
        occupTv = contentView.findViewById(R.id.learn_opco_item_occup_value_tv);
        educLay = contentView.findViewById(R.id.learn_opco_item_educ_lay);
        educTv = contentView.findViewById(R.id.learn_opco_item_educ_value_tv);
        marriLay = contentView.findViewById(R.id.learn_opco_item_marri_lay);
        marriTv = contentView.findViewById(R.id.learn_opco_item_marri_value_tv);
        fammbrLay = contentView.findViewById(R.id.learn_opco_item_fammbr_lay);
        fammbrTv = contentView.findViewById(R.id.learn_opco_item_fammbr_value_tv);
        econLay = contentView.findViewById(R.id.learn_opco_item_econ_lay);
        econTv = contentView.findViewById(R.id.learn_opco_item_econ_value_tv);
        newExpectLay = contentView.findViewById(R.id.learn_opco_item_new_expect_lay);
        newExpectTv = contentView.findViewById(R.id.learn_opco_item_new_expect_value_tv);
        childNumLay = contentView.findViewById(R.id.learn_opco_item_children_num_lay);
        childNumTv = contentView.findViewById(R.id.learn_opco_item_childnum_value_tv);
        nurtureLay = contentView.findViewById(R.id.learn_opco_item_brup_lay);
        nurtureTv = contentView.findViewById(R.id.learn_opco_item_brup_value_tv);
        fosterLay = contentView.findViewById(R.id.learn_opco_item_fosterrela_lay);
        fosterTv = contentView.findViewById(R.id.learn_opco_item_fosterrela_value_tv);
        areaLay = contentView.findViewById(R.id.learn_opco_item_area_lay);
        areaTv = contentView.findViewById(R.id.learn_opco_item_area_value_tv);
        addressTv = contentView.findViewById(R.id.learn_opco_item_address_value_tv);
        otherCareerEdt = occupLay.findViewById(R.id.learn_opco_item_other_edt);
        fosterLay.setVisibility(View.GONE);
        contentView.line11.setVisibility(View.GONE);
    }

    /**
     * Called from the dialog before setDictValueByType, so the row text and the dict field still
     * hold the previous choice. It marks a change when there was no previous bean, when the row
     * still shows the placeholder, or when the new label differs. Example: education loaded as
     * label A; choosing A again changes nothing, while choosing B sets dataChanged. Codes "6", "8"
     * and "10" never set it here.
     */
    private void checkDictChanged(String txt){
        if (TextUtils.isEmpty(dictType)){
            return;
        }
        String tmpTxt = "";
        switch (dictType){
            case "1":
                tmpTxt = occupTv.getText().toString();
                // && binds tighter than ||, so this reads: bean is null, or bean exists and (the
                // row shows the placeholder or the label differs).
                if (careerDict == null || careerDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, careerDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "2":
                tmpTxt = educTv.getText().toString();
                if (educationDict == null || educationDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, educationDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "3":
                tmpTxt = marriTv.getText().toString();
                if (marriageFormDict == null || marriageFormDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, marriageFormDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "4":
                tmpTxt = fammbrTv.getText().toString();
                if (memberFormDict == null || memberFormDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, memberFormDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "5":
                tmpTxt = econTv.getText().toString();
                if (familyEconomyDict == null || familyEconomyDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, familyEconomyDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "9":
                tmpTxt = childNumTv.getText().toString();
                if (childNumDict == null || childNumDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, childNumDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "7":
                tmpTxt = nurtureTv.getText().toString();
                if (nurtureFormDict == null || nurtureFormDict != null && (TextUtils.equals(tmpTxt, "请选择") || !TextUtils.equals(txt, nurtureFormDict.getDictLabel()))){
                    dataChanged = true;
                }
                break;
            case "10":
                break;
        }
    }

    /**
     * Requests the saved record with an empty parameter map. A code of 200 or 0 counts as success
     * and fills the form; the error callback only hides the loading indicator.
     */
    private void loadUserInfo() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        presenter.getFamLearnPlanUserInfoData(params, new ILearnOptPlanUserInfoView() {
            @Override
            public void rspLearOptPlanUinfoData(LearnPlanUserInfoBean bean) {
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    userInfo = bean.getData();
                    fillUserInfo(userInfo);
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void rspLearOptPlanUinfoDataError(int code, String msg) {
                LoadingUtils.dismiss();
            }
        });

    }

    /**
     * Builds three parallel lists so that the picker indices options1/options2/options3 address
     * the same province, city and district in each list. A city with no areas gets a single ""
     * entry so that district index 0 still exists. Example: a province whose first city has no
     * areas and whose second has two adds [[""], [a1, a2]] to districtList.
     */
    private void loadCityData(){
        String json = new AssetJsonParser().readAsset(mInstance, "mallprovince.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = new AssetJsonParser().parseProvinces(json);
        // provinceList is replaced, but cityList and districtList are appended to, so the three
        // lists stay aligned only when this runs once; initData calls it once.
        provinceList = jsonBean;
        /**
         * 添加省份数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(j).getName();//用JsonBean.CityBean实体类进行接收
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(j).getArea() == null
                        || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityList.add(CityList);

            /**
             * 添加地区数据
             */
            districtList.add(Province_AreaList);
        }
    }


    /**
     * This and the other single-line row handlers forward to onOptionItemClick, which tells rows
     * apart by view id.
     */
    private void onEducationClick(View v){
        onOptionItemClick(v);
    }

    /**
     * Clears the date text to empty rather than to the placeholder. dataChanged is set only when a
     * date was actually held, and the next save then sends "" for newBornExpectDate.
     */
    private void onCleanClick(View v){
        newExpectTv.setText("");
        if (selectedDates != null && selectedDates.size() > 0){
            selectedDates.clear();
            dataChanged = true;
        }
    }

    /**
     * Rapid-click guard so a double tap cannot submit twice.
     */
    private void onSaveClick(View v){
        if (ActivityStack.isRapidClick()){
            return;
        }
        submitInfo();
    }

    private void onFamilyMemberClick(View v){
        onOptionItemClick(v);
    }

    private void onEconomyClick(View v){
        onOptionItemClick(v);
    }

    private void onNewExpectClick(View v){
        onOptionItemClick(v);
    }

    private void onChildNumClick(View v){
        onOptionItemClick(v);
    }

    private void onNurtureClick(View v){
        onOptionItemClick(v);
    }

    private void onFosterClick(View v){
        onOptionItemClick(v);
    }

    private void onAreaClick(View v){
        onOptionItemClick(v);
    }

    /**
     * Only the user record is fetched up front; dictionaries are fetched each time a row is
     * tapped.
     */
    private void getData() {
        loadUserInfo();
    }

    /**
     * Sends the dictionary name under "dictionType". Success (code 200 or 0) with null data shows
     * a toast; otherwise showDictByType uses the field's type code, which ignores empty lists. The
     * error callback hides the loader and shows the server message.
     */
    private void loadDictData(String type) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("dictionType", type);
        presenter.getFamInfoDictionData(params, new ILearnOptPlanConIoView() {
            @Override
            public void rspLearOptPlanCinfoData(LearnPlanDictionInfoBean bean) {
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    if (bean.getData() == null){
                        ToastHelper.showTipToast("获得数据失败");
                        return;
                    }
                    showDictByType(dictType, bean);
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void rspLearOptPlanCinfoDataError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * For each row, a non-empty server value turns the text black and builds a dict bean from the
     * label and code, so an untouched row resubmits its stored code. An empty value shows "请选择"
     * and leaves the bean as it was.
     */
    private void fillUserInfo(LearnPlanUserInfoBean.DataBean data){
        identityTv.setText(data.getFamilyIdentity() + " " + data.getStudentName());
        identityCardTv.setText(data.getIdentityCardNo());
        // Same view as otherCareerEdt, looked up again from the occupation row.
        EditText edt = occupLay.findViewById(R.id.learn_opco_item_other_edt);
        String occupStr = !TextUtils.isEmpty(data.getCareer()) ? data.getCareer(): "请选择";
        if (!TextUtils.isEmpty(data.getCareer())){
            occupTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            careerDict = new LearnPlanDictionInfoBean.DataBean();
            careerDict.setDictLabel(data.getCareer());
            careerDict.setDictValue(data.getCareerCode());
            // Hidden unless the career contains "其他" and saved free text exists.
            edt.setVisibility(View.GONE);
            if (data.getCareer().contains("其他") && !TextUtils.isEmpty(data.getOthersCareerInfo())){
                othersCareerInfo = data.getOthersCareerInfo();
                edt.setVisibility(View.VISIBLE);
            }
        }
        occupTv.setText(occupStr);
        edt.setText(othersCareerInfo);
        String educStr = !TextUtils.isEmpty(data.getEducation()) ? data.getEducation(): "请选择";
        if (!TextUtils.isEmpty(data.getEducation())){
            educTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            educationDict = new LearnPlanDictionInfoBean.DataBean();
            educationDict.setDictLabel(data.getEducation());
            educationDict.setDictValue(data.getEducationCode());
        }
        educTv.setText(educStr);
        String marriFormStr = !TextUtils.isEmpty(data.getMarriageForm()) ? data.getMarriageForm(): "请选择";
        if (!TextUtils.isEmpty(data.getMarriageForm())){
            marriTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            marriageFormDict = new LearnPlanDictionInfoBean.DataBean();
            marriageFormDict.setDictLabel(data.getMarriageForm());
            marriageFormDict.setDictValue(data.getMarriageFormCode());
        }
        marriTv.setText(marriFormStr);
        String memFormStr = !TextUtils.isEmpty(data.getMemberForm()) ? data.getMemberForm(): "请选择";
        if (!TextUtils.isEmpty(data.getMemberForm())){
            fammbrTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            memberFormDict = new LearnPlanDictionInfoBean.DataBean();
            memberFormDict.setDictLabel(data.getMemberForm());
            memberFormDict.setDictValue(data.getMemberFormCode());
        }
        fammbrTv.setText(memFormStr);
        String familyEcoStr = !TextUtils.isEmpty(data.getFamilyEconomy()) ? data.getFamilyEconomy(): "请选择";
        if (!TextUtils.isEmpty(data.getFamilyEconomy())){
            econTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            familyEconomyDict = new LearnPlanDictionInfoBean.DataBean();
            familyEconomyDict.setDictLabel(data.getFamilyEconomy());
            familyEconomyDict.setDictValue(data.getFamilyEconomyCode());
        }
        econTv.setText(familyEcoStr);
        String newExpectStr = !TextUtils.isEmpty(data.getNewBornExpectDate()) ? data.getNewBornExpectDate(): "请选择";
        if (!TextUtils.isEmpty(data.getNewBornExpectDate())){
            newExpectTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            // Any previous date is dropped first, so selectedDates holds at most the parsed saved
            // date.
            if (selectedDates != null && selectedDates.size() > 0){
                selectedDates.clear();
            }
            try {
                // Saved dates are expected in yyyy-MM-dd form. If parsing throws, the text still
                // shows the raw string, but selectedDates stays empty and a save sends "".
                Date date = DateUtils2.parseDate(newExpectStr, "yyyy-MM-dd");
                selectedDates.add(date);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        newExpectTv.setText(newExpectStr);
        String childNumStr = !TextUtils.isEmpty(data.getChildNum()) ? data.getChildNum(): "请选择";
        if (!TextUtils.isEmpty(data.getChildNum())){
            childNumTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            childNumDict = new LearnPlanDictionInfoBean.DataBean();
            childNumDict.setDictLabel(data.getChildNum());
            // The child count serves as both label and value, since the record carries no separate
            // code for it.
            childNumDict.setDictValue(data.getChildNum());
        }
        childNumTv.setText(childNumStr);
        String nurtureStr = !TextUtils.isEmpty(data.getNurtureForm()) ? data.getNurtureForm(): "请选择";
        if (!TextUtils.isEmpty(data.getNurtureForm())){
            nurtureTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            nurtureFormDict = new LearnPlanDictionInfoBean.DataBean();
            nurtureFormDict.setDictLabel(data.getNurtureForm());
            nurtureFormDict.setDictValue(data.getNurtureFormCode());
        }
        nurtureTv.setText(nurtureStr);
        String areaStr = !TextUtils.isEmpty(data.getFamilyArea()) ? data.getFamilyArea(): "请选择";
        // The address and the two area fields are filled only when an area exists. With no area,
        // familyAddress stays null, and submitInfo then always treats the address as changed.
        if (!TextUtils.isEmpty(data.getFamilyArea())){
            areaTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            addressTv.setText(data.getFamilyAddress());
            familyArea = areaStr;
            familyAddress = data.getFamilyAddress();
        }
        areaTv.setText(areaStr);
    }

    private void onOccupClick(View v){
        onOptionItemClick(v);
    }

    private void onMarriClick(View v){
        onOptionItemClick(v);
    }

    /**
     * Picks the dialog title for a type code; codes "6" and unknown codes leave it empty. Empty or
     * missing data returns without showing anything.
     */
    private void showDictByType(String type, LearnPlanDictionInfoBean bean){
        if (bean == null || bean.getData() == null || bean.getData().size() == 0){
            return;
        }
        String title = "";
        switch (type){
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
            case "6":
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
        showSelectDialog(title, bean);
    }

    /**
     * Three-level picker over the lists built in loadCityData. The selection becomes
     * "province-city-district", and dataChanged is set only when a different area was already
     * held. A first-time choice counts through the address check in submitInfo instead.
     */
    private void showCityPicker(){
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                areaTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                areaTv.setText(provinceList.get(options1).getPickerViewText()
                        + "-"
                        + cityList.get(options1).get(options2)
                        + "-"
                        + districtList.get(options1).get(options2).get(options3));

                // Same string as the one just displayed, rebuilt so it can be compared and stored.
                String txt = provinceList.get(options1).getPickerViewText()
                        + "-"
                        + cityList.get(options1).get(options2)
                        + "-"
                        + districtList.get(options1).get(options2).get(options3);
                if (!TextUtils.isEmpty(familyArea) && !TextUtils.equals(familyArea, txt)){
                    dataChanged = true;
                }
                familyArea = txt;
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

        // All three lists must have matching shapes, which loadCityData guarantees with its ""
        // padding.
        pvOptions.setPicker(provinceList, cityList, districtList);//三级选择器
        pvOptions.show();
    }

    /**
     * Stores the chosen bean for its row and shows its label in black. Codes "6" and "10" are
     * ignored, and "8" has no case, so nothing happens for those.
     */
    private void setDictValueByType(String type, LearnPlanDictionInfoBean.DataBean data){
        if (TextUtils.isEmpty(type) || data == null){
            return;
        }
        switch (type){
            case "1":
                careerDict = data;
                occupTv.setText(data.getDictLabel());
                occupTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "2":
                educationDict = data;
                educTv.setText(data.getDictLabel());
                educTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "3":
                marriageFormDict = data;
                marriTv.setText(data.getDictLabel());
                marriTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "4":
                memberFormDict = data;
                fammbrTv.setText(data.getDictLabel());
                fammbrTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "5":
                familyEconomyDict = data;
                econTv.setText(data.getDictLabel());
                econTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "6":
                break;
            case "7":
                nurtureFormDict = data;
                nurtureTv.setText(data.getDictLabel());
                nurtureTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "9":
                childNumDict = data;
                childNumTv.setText(data.getDictLabel());
                childNumTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                break;
            case "10":
                break;
        }
    }

    /**
     * When the dialog is already showing, only its adapter list is swapped. If that lookup fails,
     * the exception is printed and a new dialog is created below. The new dialog receives the
     * whole response serialized under "lpdiBean".
     */
    private void showSelectDialog(String title, LearnPlanDictionInfoBean bean) {
        try {
            if (selectDialog != null && selectDialog.isShowing()){
                RecyclerView recyclerView = selectDialog.getWindow().getDecorView().findViewById(R.id.evalua_code_type_list_rv);
                LearnOptPlanTypeListAdapter adapter = (LearnOptPlanTypeListAdapter)recyclerView.getAdapter();
                adapter.setList(bean.getData());
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Bundle params = new Bundle();
        params.putSerializable("lpdiBean", bean);
        selectDialog = DialogUtils.showOptPlanTypeDialog(mInstance, title, params, new ILearnOptPlanSelectInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View v, LearnPlanDictionInfoBean.DataBean data) {
                // Order matters: the change check must see the previous bean before
                // setDictValueByType overwrites it.
                checkDictChanged(data.getDictLabel());
                setDictValueByType(dictType, data);
                // For career only: choosing a label containing "其他" shows the free-text box and
                // hides divider line2; any other label does the reverse.
                if (!TextUtils.isEmpty(dictType) && TextUtils.equals("1", dictType)){
                    if (data.getDictLabel().contains("其他")){
                        if (otherCareerEdt != null){
                            otherCareerEdt.setVisibility(View.VISIBLE);
                            contentView.line2.setVisibility(View.GONE);
                        }
                    }else {
                        contentView.line2.setVisibility(View.VISIBLE);
                        if (otherCareerEdt != null && otherCareerEdt.getVisibility() == View.VISIBLE){
                            otherCareerEdt.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onBtnClick(View v) {
                // The close button drops the reference so the next response creates a new dialog;
                // picking an item does not clear it here.
                if (v.getId() == R.id.evalua_code_type_list_close_iv){
                    if (selectDialog != null){
                        selectDialog = null;
                    }
                }
            }
        });
    }


    /**
     * Sets dataChanged from the address and free-text checks, then refuses to save if nothing
     * changed. It requires free text for a "其他" career, builds the request from the dict beans,
     * and submits. Fields with no choice are sent as "".
     */
    private void submitInfo(){
        if (userInfo == null){
            ToastHelper.showTipToast("获得数据失败");
            return;
        }
        String addressStr = "";
        if (addressTv != null){
            addressStr = addressTv.getText().toString().trim();
        }
        // An empty loaded address always counts as a change, so a record without an area passes
        // this check on every save.
        if (TextUtils.isEmpty(familyAddress) || !TextUtils.equals(familyAddress, addressStr)){
            dataChanged = true;
        }
        // Only a previously saved free text is compared; a first entry relies on the career change
        // itself having set dataChanged.
        if (!TextUtils.isEmpty(othersCareerInfo) && otherCareerEdt != null &&
                !TextUtils.equals(othersCareerInfo, otherCareerEdt.getText().toString().trim())) {
            dataChanged = true;
        }
        if (!dataChanged){
            ToastHelper.showTipToast("信息无变化，无需保存");
            return;
        }
        if (careerDict != null && careerDict.getDictLabel().contains("其他")){
            String inputContent = "";
            if (otherCareerEdt != null){
                inputContent = otherCareerEdt.getText().toString().trim();
            }
            if (TextUtils.isEmpty(inputContent)){
                ToastHelper.showTipToast("请输入职业");
                return;
            }
            careerDict.setDictLabel(careerDict.getDictLabel());
            careerDict.setDictValue(careerDict.getDictValue());
            // The typed text rides on careerDict and is read back below as the othersCareerInfo
            // parameter.
            careerDict.setOthersCareerInfo(inputContent);
        }
        String career = "";
        String careerCode = "";
        String educationCode = "";
        String marriageCode = "";
        String memberCode = "";
        String newBornExpect = "";
        String economyCode = "";
        String childNum = "";
        String foasteCode = "";
        String areaStr = "";
        String addrName = "";
        if (careerDict != null){
            // career sends the dictionary value, and the free text comes from the same bean, set
            // only by the "其他" step above or by whatever the bean already carried.
            career = careerDict.getDictValue();
            careerCode = careerDict.getOthersCareerInfo();
        }
        if (educationDict != null){
            educationCode = educationDict.getDictValue();
        }
        if (marriageFormDict != null){
            marriageCode = marriageFormDict.getDictValue();
        }
        if (memberFormDict != null){
            memberCode = memberFormDict.getDictValue();
        }
        if (familyEconomyDict != null){
            economyCode = familyEconomyDict.getDictValue();
        }
        if (childNumDict != null){
            childNum = childNumDict.getDictValue();
        }
        if (nurtureFormDict != null){
            foasteCode = nurtureFormDict.getDictValue();
        }
        // Only the first selected date is sent, in DateUtils2.formatDay form.
        if (selectedDates != null && selectedDates.size() > 0){
            Date sdate = selectedDates.get(0);
            newBornExpect = DateUtils2.formatDay(sdate);
        }
        if (!TextUtils.isEmpty(familyArea)){
            areaStr = familyArea;
        }
        if (addressTv != null){
            String txt = addressTv.getText().toString().trim();
            addrName = txt;
            // familyAddress is updated before the request, so after a failed save the next
            // comparison sees the current text as unchanged.
            familyAddress = addrName;
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("id", userInfo.getId());
        params.put("career", career);
        params.put("othersCareerInfo", careerCode);
        params.put("education", educationCode);
        params.put("marriageForm", marriageCode);
        params.put("memberForm", memberCode);
        params.put("familyEconomy", economyCode);
        params.put("newBornExpectDate", newBornExpect);
        params.put("childNum", childNum);
        params.put("nurtureForm", foasteCode);
        params.put("familyArea", areaStr);
        params.put("familyAddress", addrName);
        LoadingUtils.show(mInstance);
        presenter.submitFamLearnPlanSubmitData(params, new ILearnOptPlanSubmitInfoView() {
            @Override
            public void rspLearOptPlanSubmitInfoData(BaseBean bb) {
                // On code 200 or 0, posts ExclCusXyUsiPefEvent with the marriage label ("" when
                // none is chosen) and closes the screen; any other code shows a failure toast.
                if (bb != null && (bb.getCode() == 200 || bb.getCode() == 0)){
                    ToastHelper.showTipToast("保存成功");
                    String marriageStr = "";
                    if (marriageFormDict != null){
                        marriageStr = marriageFormDict.getDictLabel();
                    }
                    EventBus.getDefault().post(new ExclCusXyUsiPefEvent(true, marriageStr));
                    finish();
                }else {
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
     * Creates contentView and presenter; bindViews, the listeners and every request depend on both
     * fields being set here.
     */
    @Override
    public View getLayoutView() {
        contentView = new LearnOptPlanFormatiCollectView(this);
        presenter = new LearnOptPlanFormatCollectPresenter(this);
        return contentView;
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("完善信息");

        bindViews();
    }

    /**
     * City lists are built synchronously from the asset before the user record is requested, so
     * the area picker has data whenever its row is tapped.
     */
    @Override
    public void initData() {
        loadCityData();
        getData();
    }

    @Override
    public void refresh() {

    }

    /**
     * Requires bindViews to have run, because every row field would otherwise be null.
     */
    @Override
    public void initListeners() {
        occupLay.setOnClickListener(v -> onOccupClick(v));
        educLay.setOnClickListener(v -> onEducationClick(v));
        marriLay.setOnClickListener(v -> onMarriClick(v));
        fammbrLay.setOnClickListener(v -> onFamilyMemberClick(v));
        econLay.setOnClickListener(v -> onEconomyClick(v));
        newExpectLay.setOnClickListener(v -> onNewExpectClick(v));
        childNumLay.setOnClickListener(v -> onChildNumClick(v));
        nurtureLay.setOnClickListener(v -> onNurtureClick(v));
        fosterLay.setOnClickListener(v -> onFosterClick(v));
        areaLay.setOnClickListener(v -> onAreaClick(v));
        contentView.cleanImg.setOnClickListener(v -> onCleanClick(v));
        contentView.saveBtnTv.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Dismisses any open selection dialog so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectDialog != null){
            selectDialog.dismiss();
            selectDialog = null;
        }
    }
}
