/*
 * Collects one or more child forms from AddChildInfoView, checks them field by field, posts them
 * to the bound-family endpoint and closes with a result intent holding a type flag and the
 * returned child id. A single date picker is built in initData and shared by all forms. Tapping a
 * form's date row stores that form in currentBirthItem, and the picker's item callback writes the
 * chosen label and value back into it. Every way out (X, system back, successful add) goes through
 * finishWithResult, so the caller always receives a result. A successful add also posts an event,
 * but only when the page was opened from "study_map".
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.ninegrid.utils.ScreenUtils;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.event.student.AddChildSuccessEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.child.AddChildInfoView;
import com.pridavan.dyzx.view.child.ChildFormItemView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

@Route(path = "/activity/addchildinfoac")
public class AddChildInfoActivity extends BaseActivity {

    private AddChildInfoView childInfoView;
    /**
     * Read from the "from" intent extra; its only use is the "study_map" comparison in
     * finishWithResult.
     */
    private String from;

    private TimePickerView timePicker = null;
    /**
     * Null until a date row is tapped; the picker callback writes into whichever form this points
     * at.
     */
    private ChildFormItemView currentBirthItem = null;

    static {
        LoggerFactory.getLogger(AddChildInfoActivity.class);
    }

    @Override
    public View getLayoutView() {
        childInfoView = new AddChildInfoView(mInstance);
        return childInfoView;
    }

    @Override
    public void initData() {
        from = getIntent().getStringExtra("from");

        initTimePicker();
    }

    @Override
    public void initListeners() {
        childInfoView.backImage.setOnClickListener(this::onBackClick);

        childInfoView.setOnAddMoreClickListener(() -> {
            // A null return from addChildForm means no further form can be added. In that case the
            // toast reports the current form count instead. Otherwise the scroll to the bottom is
            // deferred by 200 ms rather than run at once.
            if (childInfoView.addChildForm() != null) {
                childInfoView.postDelayed(childInfoView::scrollToBottom, 200);
            } else {
                ToastHelper.showTipToast("最多添加" + childInfoView.getChildFormCount() + "个孩子");
            }
        });

        childInfoView.setOnCommitClickListener(() -> validateAndSubmit());


        // currentBirthItem has to be set before the picker is shown, because showBirthDatePicker
        // anchors the picker on that item's tvBirthDateValue.
        childInfoView.setOnDatePickListener(item -> {
            currentBirthItem = item;
            showBirthDatePicker();
        });
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    // ============================================================
    // Back — 点击X等同于不添加孩子
    // ============================================================
    private void onBackClick(View v) {
        if (ActivityStack.isFastClick()) {
            return;
        }

        // Type 0 with an empty id tells the caller that no child was added.
        finishWithResult(0, "");
    }

    @Override
    public void onBackPressed() {
        // 系统返回键 等同于 点击X不添加孩子
        finishWithResult(0, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and nulling the picker makes later null checks in the picker callbacks and in
        // showBirthDatePicker skip it.
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
    }

    // ============================================================
    // Validate & Submit
    // ============================================================
    private void validateAndSubmit() {
        List<ChildFormItemView> forms = childInfoView.getChildFormList();
        if (forms == null || forms.isEmpty()) {
            ToastHelper.showTipToast("请至少填写一个孩子信息");
            return;
        }

        // 逐个校验
        for (int i = 0; i < forms.size(); i++) {
            ChildFormItemView form = forms.get(i);
            if (TextUtils.isEmpty(form.getName())) {
                ToastHelper.showTipToast("请填写第" + (i + 1) + "个孩子的姓名");
                scrollToItem(form);
                return;
            }
            if (TextUtils.isEmpty(form.getBirthDateValue())) {
                ToastHelper.showTipToast("请选择第" + (i + 1) + "个孩子的出生年月");
                scrollToItem(form);
                return;
            }
            if (form.getSexSelected() == -1) {
                ToastHelper.showTipToast("请选择第" + (i + 1) + "个孩子的性别");
                scrollToItem(form);
                return;
            }
        }

        // 构建数据并提交
        submitChildren(forms);
    }

    private void submitChildren(List<ChildFormItemView> forms) {
        LoadingUtils.showLoading(mInstance);

        // one map for all forms: each form overwrites the previous values
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < forms.size(); i++) {
            ChildFormItemView form = forms.get(i);

            map.put("familyId", CacheStore.getUserInfo().getFamilyId());
            map.put("name", form.getName());
            map.put("birthday", form.getBirthDateValue());
            map.put("studentSex", String.valueOf(form.getSexSelected()));
            map.put("familyIdentity", "7");
            map.put("familyRelation", "7");
        }

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.boundFamilyNoPhoneByStudentIdV3Url);
        // Both callbacks dismiss the loading dialog shown above before doing anything else.
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.dismissLoading();
                // When the server sends no message, the dialog falls back to a generic
                // network-error text.
                DialogUtils.showHighlightedDialog(mInstance, "提示", TextUtils.isEmpty(s)?"网络异常，请重试":s, "确定", null);
            }

            @Override
            public void onSuccess(String output) {
                LoadingUtils.dismissLoading();

                try {
                    Gson gson = new Gson();
                    BaseStringBean responseBean = gson.fromJson(output, BaseStringBean.class);
                    // Codes 0 and 200 both count as success; any other code shows the server
                    // message, or a default failure text when it is empty.
                    if (responseBean.getCode()==0 || responseBean.getCode()==200) {
                        ToastHelper.showTipToast(responseBean.getMsg());

                        String childStudentId = responseBean.getData().getChildStudentId();

                        // Success is the only path that finishes with type 1; a failure code
                        // leaves the page open so the user can retry.
                        finishWithResult(1, childStudentId);

                    }else {
                        ToastHelper.showTipToast(TextUtils.isEmpty(responseBean.getMsg())?"添加失败":responseBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showTipToast("数据解析异常");
                }
            }
        });
    }

    /**
     * finish 前 通知上一页 返回添加结果
     * @param type 0/1
     */
    private void finishWithResult(int type, String childStudentId) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("type", type);
        // A null or empty id becomes "", so the extra is never null.
        resultIntent.putExtra("childStudentId", TextUtils.isEmpty(childStudentId)?"":childStudentId);
        // RESULT_OK is set for both type 0 and type 1, so callers must read the "type" extra to
        // tell an add from a cancel.
        setResult(RESULT_OK, resultIntent);

        // The event is posted before finish() and carries the same id as the result intent.
        if (type==1 && "study_map".equals(from)) {
            EventBus.getDefault().post(new AddChildSuccessEvent(childStudentId, type));
        }

        finish();
    }

    // ============================================================
    // Scroll to error item
    // ============================================================
    private void scrollToItem(ChildFormItemView item) {
        // Does nothing when there is no item or no scroll view to move.
        if (item == null || childInfoView.getScrollView() == null) {
            return;
        }
        // 通过 getLocationOnScreen 计算 item 绝对 Y 坐标
        int[] location = new int[2];
        item.getLocationOnScreen(location);

        childInfoView.postDelayed(() -> {
            // 滚动到 item 目标位置，减去 80dp 的顶部间距
            int targetY = item.getTop() - ScreenUtils.dip2px(mInstance, 80);
            childInfoView.getScrollView().smoothScrollTo(0, Math.max(0, targetY));
        }, 100);
    }

    /**
     * The picker is created once and reused for every child form. Its item callback gets a display
     * label and a stored value for the current form.
     */
    private void initTimePicker() {
        //时间选择器
        timePicker = DialogUtils.showTimePicker(mInstance, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int pos, View view, EvaluaFamilyInfoTypeSelectBean.DataBean dataBean) {
                if (currentBirthItem !=null && dataBean!=null) {
                    currentBirthItem.setBirthDateDisplay(dataBean.getDictLabel(), dataBean.getDictValue());
                }
            }

            @Override
            public void onBtnClick(View v) {
                if (v==null){
                    return;
                }

                // Only the finish button asks the picker to return its data. Every button, finish
                // included, then dismisses it.
                if(v.getId() == R.id.tv_finish && timePicker!=null){
                    timePicker.returnData();
                }

                if (timePicker!=null){
                    timePicker.dismiss();
                }
            }
        });
    }

    private void showBirthDatePicker() {
        // Returns silently when the picker was never built or was already released in onDestroy.
        if (timePicker==null){
            return;
        }

        if (currentBirthItem != null) {
            // the current value is read but not used
            TextUtils.isEmpty(currentBirthItem.getBirthDateValue());
        }

        timePicker.show(currentBirthItem.tvBirthDateValue);
    }
}
