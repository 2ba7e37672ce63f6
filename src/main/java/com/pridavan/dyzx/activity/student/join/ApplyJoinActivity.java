/*
 * Builds the agent application form at run time. initView walks a fixed list of labels and has
 * JoinApplyView add one row per label, in list order, to its contentll container. Text rows are
 * kept in a map keyed by label, the type row becomes a Spinner with three fixed choices, and the
 * last label becomes the submit button. Tapping submit checks the text rows and shows a toast
 * naming an empty one; the spinner choice is not checked.
 */
package com.pridavan.dyzx.activity.student.join;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.join.JoinApplyView;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：申请代理商页面
 */
public class ApplyJoinActivity extends BaseActivity {
    private JoinApplyView joinView;
    private TextView submitButton;
    private Spinner spinner;
    private ArrayAdapter<String> spinnerAdapter;


    @Override
    public View getLayoutView() {
        joinView = new JoinApplyView(mInstance);
        return joinView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setPageTitle("申请代理商");
        setTopVis(1, 8);
        // Rows appear on screen in the order of this array. The spinner and button fields below
        // are set only because their labels appear here, so removing either label would leave that
        // field null when the adapter or click listener is attached.
        String[] contents = {"申请人", "手机号码", "身份证号", "所属爱心大使", "所属分院", "所属公司", "申请类型", "申请理由", "推荐理由", "提交"};

        // Only text rows go into this map, so it is what the submit check walks; the spinner and
        // button are never put in it.
        Map<String, EditText> etMap = new HashMap<>();
        for (int i = 0; i < contents.length; i++) {
            String content = contents[i];
            switch (content) {
                case "提交":
                    submitButton = joinView.createBtnItemView(joinView.contentll, content);
                    break;
                case "申请类型":
                    spinner = joinView.createSpinnerItemView(joinView.contentll, content);
                    break;
                case "申请理由":
                    EditText etView3 = joinView.createEditItemView(joinView.contentll, content, "请输入", 1);
                    etMap.put(content, etView3);
                    break;
                default:
                    EditText etView = joinView.createEditItemView(joinView.contentll, content, "请输入", 0);
                    etMap.put(content, etView);
                    break;
            }
        }

        // 创建一个下拉列表的数据源
        String[] types = new String[]{"爱心大使1", "爱心大使2", "爱心大使3"};
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // 设置下拉列表的选项选择监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        submitButton.setOnClickListener(view -> {
            // HashMap order is not the form's order, so when several fields are empty the one
            // named need not be the topmost. The break stops after a single toast.
            for (Map.Entry<String, EditText> entry : etMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue().getText().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastHelper.showTipToast("请填写" + key);
                    break;
                }
            }
        });

    }


    @Override
    public void initListeners() {

    }

    @Override
    public void refresh() {

    }
}
