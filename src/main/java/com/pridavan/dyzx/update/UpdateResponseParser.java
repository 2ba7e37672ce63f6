/*
 * Turns the update-check JSON into an UpdateEntity for the XUpdate library. The response is read
 * with Gson; a null result, a non-zero code or missing data ends parsing, with a toast only when
 * showToasts is 1. The server's version number is compared with the installed version code, and a
 * label-to-value map built from the dialog list is checked by VendorSwitch. The force-update flag
 * travels in the entity's ignorable field, which UpdatePrompter reads back as the required flag.
 * Because isAsyncParser returns true, the library uses the callback overload.
 */
package com.pridavan.dyzx.update;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.pridavan.dyzx.bean.student.CheckUpdataBean;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.VendorSwitch;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义更新响应解析类
 */
public class UpdateResponseParser implements IUpdateParser {
    private Context context;
    /**
     * Only the value 1 turns on the toasts; any other value keeps parsing silent.
     */
    private int showToasts = 0;
    public UpdateResponseParser(Context context,int toast){
        this.context = context;
        this.showToasts = toast;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        Logger2.info("XUpdate",json);
        CheckUpdataBean.DataBean data;
        try {
            CheckUpdataBean o = new Gson().fromJson(json, CheckUpdataBean.class);
            if (o == null) {
                if (showToasts == 1) {
                    ToastHelper.showTipToast("获得数据失败");
                }
                // Every failure path in this overload returns null.
                return null;
            }
            if (o.getCode() != 0 || o.getData() == null) {
                if (showToasts == 1) {
                    ToastHelper.showTipToast(o.getMsg());

                }
                return null;
            }
            data = o.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (data == null) {
            if (showToasts == 1) {
                ToastHelper.showTipToast("获得数据失败");
            }
            return null;
        }
        int versionCode = 0;
        if (!TextUtils.isEmpty(data.getVersionNo())) {
            // This parsing runs outside the try block, so a non-numeric versionNo or fileSize
            // throws out of the method instead of returning null. An empty versionNo leaves 0, so
            // no update is reported.
            versionCode = Integer.parseInt(data.getVersionNo());
        }
        long fileSize = 0;
        if (!TextUtils.isEmpty(data.getFileSize())) {
            fileSize = Long.parseLong(data.getFileSize());
        }
        final Map<String, String> map = new HashMap<>();
        if(data.getAppUpdateDialogList()!=null&&data.getAppUpdateDialogList().size()>0){
            for (CheckUpdataBean.DataBean.AppUpdateDialogListBean b : data.getAppUpdateDialogList()) {
                // If a label appears twice, the last value wins.
                map.put(b.getDictLabel(),b.getDictValue());
            }
        }
        boolean hasUpdate =  false;
        // Example: with installed code 40, versionNo "41" sets hasUpdate true; "40" or lower shows
        // the latest-version toast instead.
        if(DeviceParams.getVersionCode(context)<versionCode){
            hasUpdate = true;
        }else{
            if(showToasts==1) {
                ToastHelper.showTipToast("已经是最新版本!");
            }
        }
        boolean isForceUpdate = false;
        if(1==data.getIsForceUdpate()){
            isForceUpdate = true;
        }
        // In this overload the vendor check runs only for forced updates. A newer version that is
        // not forced is offered whatever VendorSwitch returns.
        if(isForceUpdate){
            if(!VendorSwitch.isVendorEnabled(map)){
                hasUpdate = false;
                if(showToasts==1) {
                    ToastHelper.showTipToast("已经是最新版本!");
                }
            }
        }
        // isIgnorable carries the force flag: an isForceUdpate value of 1 gives true.
        return new UpdateEntity()
                .setHasUpdate(hasUpdate)
                .setIsIgnorable(isForceUpdate)
                .setVersionCode(versionCode)
                .setVersionName(data.getAppVersionNo())
                .setUpdateContent(data.getUpdateContent())
                .setDownloadUrl(data.getDownloadUrl())
                .setSize(fileSize);
    }

    /**
     * Follows the same steps as the overload above, except that the result reaches the library
     * only through callback.onParseResult, and every failure returns without calling it.
     */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        Logger2.info("XUpdate",json);
        CheckUpdataBean.DataBean data;
        try {
            CheckUpdataBean o = new Gson().fromJson(json, CheckUpdataBean.class);
            if (o == null) {
                if (showToasts == 1) {
                    ToastHelper.showTipToast("获得数据失败");
                }
                return ;
            }
            if (o.getCode() != 0 || o.getData() == null) {
                if (showToasts == 1) {
                    ToastHelper.showTipToast(o.getMsg());
                }
                return ;
            }
            data = o.getData();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (data == null) {
            if (showToasts == 1) {
                ToastHelper.showTipToast("获得数据失败");
            }
            return ;
        }
        int versionCode = 0;
        if (!TextUtils.isEmpty(data.getVersionNo())) {
            versionCode = Integer.parseInt(data.getVersionNo());
        }
        long fileSize = 0;
        if (!TextUtils.isEmpty(data.getFileSize())) {
            fileSize = Long.parseLong(data.getFileSize());
        }
        final Map<String, String> map = new HashMap<>();
        if(data.getAppUpdateDialogList()!=null&&data.getAppUpdateDialogList().size()>0){
            for (CheckUpdataBean.DataBean.AppUpdateDialogListBean b : data.getAppUpdateDialogList()) {
                map.put(b.getDictLabel(),b.getDictValue());
            }
        }
        boolean hasUpdate =  false;
        if(DeviceParams.getVersionCode(context)<versionCode){
            hasUpdate = true;
        }else{
            if(showToasts==1) {
                ToastHelper.showTipToast("已经是最新版本!");
            }
        }
        boolean isForceUpdate = false;
        if(1==data.getIsForceUdpate()){
            isForceUpdate = true;
        }
        // Here the vendor check is gated on hasUpdate, not on the force flag. When VendorSwitch
        // returns false for the map, any newer version is hidden and the latest-version toast is
        // shown.
        if(hasUpdate){
            if(!VendorSwitch.isVendorEnabled(map)){
                hasUpdate = false;
                if(showToasts==1) {
                    ToastHelper.showTipToast("已经是最新版本!");
                }
            }
        }
        callback.onParseResult(new UpdateEntity()
                .setHasUpdate(hasUpdate)
                .setIsIgnorable(isForceUpdate)
                .setVersionCode(versionCode)
                .setVersionName(data.getAppVersionNo())
                .setUpdateContent(data.getUpdateContent())
                .setDownloadUrl(data.getDownloadUrl())
                .setSize(fileSize));
    }

    /**
     * Returning true makes the library call the callback overload rather than the one that returns
     * an entity.
     */
    @Override
    public boolean isAsyncParser() {
        return true;
    }
}
