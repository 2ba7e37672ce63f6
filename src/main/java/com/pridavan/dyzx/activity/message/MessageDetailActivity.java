/*
 * Shows one message's details in a web view and can route to the message's linked target. initData
 * reads the "id" and "type" extras and calls getData. getData fetches the details, records the
 * message data, and loads a web page keyed by the message id and the access token. openRouteTarget
 * later uses the stored data to turn the Android route parameters into a Bundle. It then opens
 * either a web page or an in-app target.
 */
package com.pridavan.dyzx.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pridavan.dyzx.activity.PDFFileActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.message.MessageInfoBean;
import com.pridavan.dyzx.event.student.MessageReadEvent;
import com.pridavan.dyzx.interfaces.minemodule.IMessageDetailsView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.MessageWebView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 消息详情页面,使用webView展示详情
 */
@Route(path = "/activity/msgdetails")
public class MessageDetailActivity extends BaseActivity {

    private MessageWebView webView;
    private String messageId;
    /**
     * Set only after a successful load with non-null data; openRouteTarget returns early while it
     * is still null.
     */
    private MessageInfoBean.DataBean messageData;
    /**
     * Derived from the "type" extra; only the value 1 makes a successful load post a read event.
     */
    private int messageType;

    private MineFunctionPresenter presenter;

    /**
     * 获取消息详情  带有路由
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getMessageDetails(messageId, new IMessageDetailsView() {
            @Override
            public void getMessageDetails(MessageInfoBean infoBean) {
                LoadingUtils.hideLoading();
                try {
                    if (infoBean.getCode() == 0) {
                        // Type 1 posts a read event built from -1 and the loaded message id, so
                        // subscribers can mark that message read.
                        if (messageType == 1) {
                            EventBus.getDefault().post(new MessageReadEvent(-1, infoBean.getData().getMessageId()));
                        }

                        if (infoBean != null && infoBean.getData() != null) {
                            messageData = infoBean.getData();
                        }
                        // Falls back to an empty token when none is cached, so the URL still has a
                        // token parameter.
                        String tk = "";
                        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                            tk = CacheStore.getAccessToken();
                        }
                        webView.x5Web.initSettings(baseView.topView.titleText);
                        // The page URL carries the message id and the token; for id 42 with no
                        // cached token it ends in id=42&token=.
                        String url = "https://web.example/sharepage/app3.html?id=" + messageId + "&token=" + tk;
                        webView.x5Web.synCookies(mInstance, url);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getMessageDetailsError(int code, String msg) {
                // On error only the loading indicator is hidden; the page stays empty and
                // messageData keeps its previous value.
                LoadingUtils.hideLoading();
            }
        });
    }

    @Override
    public View getLayoutView() {
        webView = new MessageWebView(mInstance);
        return webView;
    }

    @Override
    public void initData() {
        webView.centerText.setText(R.string.message_detail);
        webView.centerText.setTextColor(getResources().getColor(R.color.white));
        webView.backImage.setImageResource(R.mipmap.base_back_white);
        messageId = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");
        // A missing or empty type becomes "0", so only an explicit "1" enables the read event.
        messageType = Integer.parseInt(TextUtils.isEmpty(type) ? "0" : type);
        getData();
    }

    @Override
    public void initListeners() {
        webView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(false);
    }

    @Override
    public void refresh() {
        // Refreshing reruns the whole load, so a type 1 message posts its read event again.
        getData();
    }

    public void openRouteTarget() {

        if (messageData == null) {
            return;
        }
        final Bundle bundle = new Bundle();
        // The routing runs on a later pass of the current thread's message loop, and the bundle is
        // filled inside that runnable.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    /*路由参数*/
                    if (!TextUtils.isEmpty(messageData.getRouteParameterAndroid()) && messageData.getRouteParameterAndroid().contains("{")) {
                        // Parameters are parsed only when the string contains "{", so plain or
                        // empty values leave the bundle empty.
                        Gson gson = new Gson();
                        JsonObject map = gson.fromJson(messageData.getRouteParameterAndroid(), JsonObject.class);
                        if (map != null && map.entrySet().size() > 0) {
                            for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                                JsonElement value = entry.getValue();
                                // Each value is stored as a string: primitive 5 becomes "5", JSON
                                // null becomes null, and objects and arrays keep their JSON text.
                                bundle.putString(entry.getKey(), value.isJsonPrimitive() ? value.getAsString()
                                        : (value.isJsonNull() ? null : value.toString()));
                            }
                        }
                    }
                    // 取前7位判断是否为网页地址
                    String headStr = messageData.getRouteContentAndroid();
                    headStr = StringUtils.substring(headStr, 0, 7);
                    if (!TextUtils.isEmpty(messageData.getRouteContentAndroid()) &&
                            ("http://".equalsIgnoreCase(headStr) ||
                            "https:/".equalsIgnoreCase(headStr))) {
                        // Either prefix opens the route content as a web page with an empty title,
                        // and the parsed bundle is not used.
                        RouteNavigator.openWebPage(mInstance,
                                "", messageData.getRouteContentAndroid());
                        return;
                    }
                    // Targets naming TBSFileActivity are redirected to PDFFileActivity's class
                    // name; a null route content throws here and is caught below, so nothing
                    // opens.
                    if (messageData.getRouteContentAndroid().contains("TBSFileActivity")) {
                        messageData.setRouteContentAndroid(PDFFileActivity.class.getName());
                    }
                    // Every other target opens with the bundle of parsed route parameters.
                    RouteNavigator.openTarget(mInstance,
                            messageData.getRouteContentAndroid(), bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
