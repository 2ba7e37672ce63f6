/*
 * Edits the three free-text answers of a customized evaluation's problem collection. The
 * evaluation id comes from the "id" extra. getData fetches the saved answers for that id and fills
 * the three edit fields, and the submit button sends the current texts back. A successful submit
 * closes the screen and posts an ExclCustomPlanFormEvent(true) on the default EventBus. Both
 * requests show the loading dialog and dismiss it in each of their callbacks.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.member.ProblemCollectionView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//定制化测评问题收集
@Route(path = "/activity/problemcollection")
public class ProblemCollectionActivity extends BaseActivity {
    public ProblemCollectionView contentView;
    /**
     * Null until mIntent finds an "id" extra; both requests send it as it stands.
     */
    private String evaluationId;

    @Override
    public View getLayoutView() {
        contentView = new ProblemCollectionView(mInstance);
        new ExclusiveInforMadePresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        initAdapter();
        getData();
        setData();
    }

    @Override
    public void initView() {
        baseView.topView.backText.setVisibility(View.VISIBLE);
        baseView.topView.backText.setText("定制化测评问题收集");
        setTopVis(1, 8);
        mIntent();
    }

    @Override
    public void initListeners() {
        contentView.addTaskRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO autotrack SDK, then handles it.
                ViewClickInjector.viewOnClick(this, v);
                submit();
            }
        });
    }

    @Override
    public void refresh() {
    }

    private void setData() {

    }

    private void mIntent() {
        Intent mIntent = getIntent();
        // Without an intent or extras, evaluationId stays null.
        if (mIntent == null) return;
        Bundle mBundle = mIntent.getExtras();
        if (mBundle == null) return;
        evaluationId = mBundle.getString("id");
    }

    private void initAdapter() {

    }

    //上传信息
    public void submit() {
        LoadingUtils.showLoading(mInstance);
        // Fields are sent exactly as typed; empty fields go as empty strings, and nothing here
        // blocks the request.
        HashMap<String, Object> params = new HashMap<>();
        params.put("evaluationId", evaluationId);
        params.put("wantToSolve", contentView.reasonEdt.getText().toString());
        params.put("familyEducationalObjectives", contentView.twoReasonEdt.getText().toString());
        params.put("childAdvantageSummarize", contentView.threeReasonEdt.getText().toString());
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(ApiUrls.insertEvaluationPackageResultUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int code, String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(final String response) {
                        LoadingUtils.dismissLoading();
                        // new Handler() binds to the looper of the thread running onSuccess, so
                        // the parsing and UI calls run on that thread after the current callback
                        // returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BaseBean mBean = new Gson().fromJson(response, BaseBean.class);
                                    // 数据被请求成功了
                                    if (mBean != null && (mBean.getCode() == 200 || mBean.getCode() == 0)) {
                                        // finish only schedules the close, so the event post and
                                        // toast after it still run.
                                        finish();
                                        EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                                        ToastHelper.showToastWithContext(mInstance, "提交成功");
                                    } else {
                                        ToastHelper.showToastWithContext(mInstance, mBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });

    }

    public void getData() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", evaluationId);
        // Requires evaluationId to be set, because a null id makes toString throw before any
        // request. The "@1" placeholder in the URL template is replaced by the id, so with id "42"
        // a path ending "/@1" ends "/42".
        String url = TextUtils.replace(ApiUrls.getResultDetailUrl, new String[]{"@1"},
                new String[]{params.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(url);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // Failure only hides the loading dialog; the fields keep whatever they held and no
                // message is shown.
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean mBean = new Gson().fromJson(response, BaseStringBean.class);
                    // Codes 200 and 0 both mean success. The three fields are then overwritten
                    // with the stored answers, so a later submit resends them unless edited.
                    if (null != mBean && (mBean.getCode() == 200 || mBean.getCode() == 0)) {
                        contentView.reasonEdt.setText(mBean.getData().getWantToSolve());
                        contentView.twoReasonEdt.setText(mBean.getData().getFamilyEducationalObjectives());
                        contentView.threeReasonEdt.setText(mBean.getData().getChildAdvantageSummarize());
                    } else {
                        ToastHelper.showToastWithContext(mInstance, mBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
