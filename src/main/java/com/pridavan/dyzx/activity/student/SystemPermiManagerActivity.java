/*
 * Shows which permissions the app requests that are currently granted, each turned into an icon, a
 * Chinese name and an explanation, in a list fed by SystemPermiManageAdapter. initData works out a
 * scroll threshold, creates the adapter and loads the list; initListeners then needs that adapter
 * for item clicks. Tapping an item sends its icon, name and explanation to the detail route.
 * Tapping the settings text opens the system app settings and stores the isIntoPermSet flag, so
 * onResume reloads the list when the user comes back. Scrolling the list shows or hides the top
 * bar's title and line.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.SystemPermiManageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiListBean;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.set.SystemPermiManagerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Describe: 系统权限管理页面
 */
@Route(path = "/activity/syspermimanage")
public class SystemPermiManagerActivity extends BaseActivity {

    private SystemPermiManagerView permiView;
    private SystemPermiManageAdapter permiAdapter;

    /**
     * Shared by loadPermissions and buildPermBean: buildPermBean checks this list while it is
     * being filled, to drop duplicates.
     */
    private List<SysPermiListBean> permissions = new ArrayList<>();

    /**
     * 适配器
     */
    private void setAdapter() {
        permiAdapter = new SystemPermiManageAdapter();
        permiView.permiRedyView.setAdapter(permiAdapter);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Loading and the adapter update run together in one posted Runnable, so the adapter gets
        // the list only after loadPermissions has finished.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                loadPermissions();
                // An empty result skips setList, so the adapter keeps whatever list it held
                // before.
                if (permissions != null && permissions.size() > 0 && permiAdapter != null) {
                    permiAdapter.setList(permissions);
                }
            }
        });
    }

    /**
     * 获取权限列表
     */
    private void loadPermissions() {
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        // Cleared first so that a reload from onResume does not add entries on top of the old
        // ones.
        permissions.clear();
        try {
            PackageManager pm = getPackageManager();
            String packageName = getPackageName();
            // GET_PERMISSIONS is needed for requestedPermissions to be filled in.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] permissionArray = packageInfo.requestedPermissions;
            // requestedPermissions is null when the package requests no permissions.
            if (null != permissionArray) {
                for (String perm : permissionArray) {
                    // Permissions that are not granted are left out of the list.
                    boolean granted = pm.checkPermission(perm, packageName) == PackageManager.PERMISSION_GRANTED;
                    if (granted) {
                        // Entries are built in manifest order, and buildPermBean compares each one
                        // with those already added, so the first permission of a read/write pair
                        // decides which permId the entry keeps.
                        SysPermiListBean permiBean = buildPermBean(perm);
                        if (permiBean != null) {
                            permissions.add(permiBean);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /***
     * 构建权限对象
     */
    private SysPermiListBean buildPermBean(String perm) {
        if (TextUtils.isEmpty(perm)) {
            return null;
        } else {
            SysPermiListBean bean = null;
            if (permissions != null && permissions.size() > 0) {
                boolean hasPerm = false;
                for (int i = 0; i < permissions.size(); i++) {
                    if (TextUtils.equals(perm, permissions.get(i).getPermId())) {
                        hasPerm = true;
                        break;
                    }
                    if (TextUtils.equals(perm, "android.permission.WRITE_EXTERNAL_STORAGE") && TextUtils.equals(permissions.get(i).getPermId(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        hasPerm = true;
                        break;
                    }
                    if (TextUtils.equals(perm, "android.permission.READ_EXTERNAL_STORAGE") && TextUtils.equals(permissions.get(i).getPermId(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        hasPerm = true;
                        break;
                    }
                    if (TextUtils.equals(perm, "android.permission.READ_CALENDAR") && TextUtils.equals(permissions.get(i).getPermId(), "android.permission.WRITE_CALENDAR")) {
                        hasPerm = true;
                        break;
                    }
                    if (TextUtils.equals(perm, "android.permission.WRITE_CALENDAR") && TextUtils.equals(permissions.get(i).getPermId(), "android.permission.READ_CALENDAR")) {
                        hasPerm = true;
                        break;
                    }
                }
                if (hasPerm) {
                    return null;
                }
            }
            // Only these permissions map to an entry; any other permission leaves bean null and is
            // skipped by the caller.
            if (TextUtils.equals(perm, "android.permission.ACCESS_FINE_LOCATION")) {//位置信息
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.location_pr_icon);
                bean.setPermName("位置信息");
                bean.setPermNameUseExple("获得当前位置，提供与位置相关的功能和搜索/推荐结果。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            } else if (TextUtils.equals(perm, "android.permission.WRITE_EXTERNAL_STORAGE") || TextUtils.equals(perm, "android.permission.READ_EXTERNAL_STORAGE")) {//存储
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.storage_icon);
                bean.setPermName("存储");
                bean.setPermNameUseExple("访问设备上的照片视频和文件，以及保存内存到系统。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            } else if (TextUtils.equals(perm, "android.permission.RECORD_AUDIO")) {//麦克风
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.microphone_icon);
                bean.setPermName("麦克风");
                bean.setPermNameUseExple("使用麦克风录音以提供语音消息。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            } else if (TextUtils.equals(perm, "android.permission.CAMERA")) {//相机
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.camera_icon);
                bean.setPermName("相机");
                bean.setPermNameUseExple("访问摄像头以提供拍摄照片或视频、扫一扫、直播等功能。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            } else if (TextUtils.equals(perm, "android.permission.SYSTEM_ALERT_WINDOW")) {//悬浮窗
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.floating_window_icon);
                bean.setPermName("悬浮窗");
                bean.setPermNameUseExple("用于视频和直播最小化功能。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            } else if (TextUtils.equals(perm, "android.permission.READ_CALENDAR") || TextUtils.equals(perm, "android.permission.WRITE_CALENDAR")) {//日历
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.calendar_icon);
                bean.setPermName("日历");
                bean.setPermNameUseExple("用于直播开播预约添加日历提醒功能。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            } else if (TextUtils.equals(perm, "android.permission.READ_PHONE_STATE")) {//电话
                bean = new SysPermiListBean();
                bean.setPermId(perm);
                bean.setIconRes(R.mipmap.phone_dev_info_icon);
                bean.setPermName("电话");
                bean.setPermNameUseExple("用于课程视频、直播投屏确认设备功能。你可以设置是否允许以下功能使用该权限，或前往系统设置更改对示例课堂的授权。");
            }
            return bean;
        }
    }

    /**
     * 打开应用的权限设置页面
     */
    private void openPermSettings(Context context) {
        PermissionUtils2.openAppSettings(context);
        // Any non-empty value makes onResume reload; "1" marks that the user left for the settings
        // page.
        CacheStore.saveString("isIntoPermSet", "1");//标明从权限设置页面过来
    }


    /**
     * Pixel scroll offset at which the hidden title reappears; it is 0 until initData sets it.
     */
    private int scrollThreshold = 0;//权限列表滚动到标题栏下方的位置


    @Override
    public View getLayoutView() {
        permiView = new SystemPermiManagerView(mInstance);
        return permiView;
    }

    @Override
    public void initData() {
        // The sum of the pixel conversions of 60 and 30, computed once, before the scroll listener
        // is added in initListeners.
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60f) + ScreenUtils2.dp2px(mInstance, 30f);
        setAdapter();
        setData();
    }


    @Override
    public void initListeners() {
        //权限列表滚动监听
        permiView.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // 获取 ScrollView 的滚动 Y 值
                int scrollY = permiView.scrollView.getScrollY();
                // The absolute value also treats a negative scroll offset as a distance.
                scrollY = Math.abs(scrollY);
                // The two limits work as hysteresis: the title shows at or beyond scrollThreshold
                // and hides only below 20. Between them nothing changes; for example, with a
                // threshold of 270, scrolling back from 300 to 100 keeps the title visible.
                if (scrollY >= scrollThreshold) {
                    baseView.topView.titleText.setVisibility(View.VISIBLE);
                    baseView.topView.lineView.setVisibility(View.VISIBLE);
                } else {
                    if (scrollY < 20) {
                        baseView.topView.titleText.setVisibility(View.GONE);
                        baseView.topView.lineView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Needs permiAdapter, which is created in setAdapter during initData.
        permiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only these three fields go to the detail page; permId is not passed on.
                SysPermiListBean bean = (SysPermiListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("iconRes", bean.getIconRes());
                bundle.putString("permName", bean.getPermName());
                bundle.putString("permNameUseExple", bean.getPermNameUseExple());
                RouteNavigator.navigate(mInstance, "0", "/activity/syspermimanadetail", bundle, "0");
            }
        });
        permiView.sysSetPageTv.setOnClickListener(view -> {
            // Ignores repeat taps that ActivityStack.isRapidClick reports, so settings is not
            // opened twice.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            openPermSettings(mInstance);
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle(R.string.sys_permi_manage_title);
        // Title and line start hidden, matching the list at scroll position 0.
        baseView.topView.titleText.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from settings, the list is rebuilt so that grants the user changed there are
        // shown.
        if (!TextUtils.isEmpty(CacheStore.getStringValue("isIntoPermSet"))) {
            CacheStore.clearPermissions();
            setData();
        }
    }
}
