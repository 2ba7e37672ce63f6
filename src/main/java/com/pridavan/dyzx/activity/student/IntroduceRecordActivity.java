/*
 * Lets a teacher edit an introduction text and save it to the server. initData copies the
 * "introduction" extra from the launching intent into a field and then into the view's text
 * editor. The top-bar right text, styled as a save button in initView and wired in initListeners,
 * trims the text, rejects empty input and passes it to uploadIntroduction. A successful upload
 * posts SetInfoMessageEvent(true) on the default EventBus, shows a toast and finishes the
 * activity.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.event.student.SetInfoMessageEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.IntroduceRecordView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/introducereco")
public class IntroduceRecordActivity extends BaseActivity {
    /**
     * Holds the extra's value; stays null when the intent, its extras or the key is missing, and
     * setData then puts null into the editor.
     */
    private String introduction;
    private IntroduceRecordView recordView;

    /**
     * Shows the loading indicator first, and both callbacks dismiss it; the cached portrait value
     * is sent with the new text. A non-zero code or a parse exception keeps the activity open for
     * another try.
     */
    private void uploadIntroduction(String introduction){
        LoadingUtils.showLoading(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("personalPortrait", CacheStore.getUserInfo().getPersonalPortrait());
        map.put("exportIntroduction",introduction);

        ApiRequest apiRequest = ApiRequest.newInstance(this);
        apiRequest.setUrl(ApiUrls.modifyTeacherInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String responseString) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(responseString, BaseBean.class);
                    if (baseBean.getCode()==0){
                        EventBus.getDefault().post(new SetInfoMessageEvent(true));
                        ToastHelper.showTipToast("修改成功！");
                        finish();
                    }else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }
        });
    }

    /**
     * Each missing step returns early and leaves introduction unchanged.
     */
    private void mIntent() {
        Intent intent = this.getIntent();
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        introduction = bundle.getString("introduction");
    }

    private void setData() {
        if (recordView == null) {
            return;
        }
        recordView.textEdt.setText(introduction);
    }

    @Override
    public View getLayoutView() {
        recordView = new IntroduceRecordView(mInstance);
        return recordView;
    }

    @Override
    public void initData() {
        // mIntent must run before setData, or the editor is filled before introduction is read.
        mIntent();
        setData();
    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the click to the GrowingIO auto-tracking injector before the save logic
                // runs.
                ViewClickInjector.viewOnClick(this, view);
                // Text is trimmed before the check, so whitespace-only input counts as empty and
                // is not uploaded.
                if (recordView.textEdt.getText().toString().trim().equals("")){
                    ToastHelper.showTipToast("内容不能为空");
                    return;
                }
                uploadIntroduction(recordView.textEdt.getText().toString().trim());
            }
        });
    }

    @Override
    public void initView() {
        //设置标题
        setPageTitle("老师介绍");
        // The top bar's right text, hidden on other screens such as the notification settings
        // page, is shown here and styled as the save button.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("保存");
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.white));
        baseView.topView.rightText.setBackgroundResource(R.mipmap.fr_top_sure_icon);
    }

    @Override
    public void refresh() {

    }
}
