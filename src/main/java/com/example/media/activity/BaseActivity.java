/*
 * Base class for the picker screens that fixes their start-up order. onCreate makes the status bar
 * translucent, sets the layout from getLayoutId and calls setup. setup registers the activity with
 * ActivityStackManager, then runs initView, initData and setListeners in that order, and tints the
 * status bar last using getThemeColor, so a subclass may derive that color from data loaded in
 * initData. A subclass can override setup to defer all of this, and the EventBus helpers let it
 * subscribe without registering twice.
 */
package com.example.media.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.media.R;
import com.example.media.permission.PermissionActivity;
import com.example.media.resolver.ActivityStackManager;

import ui.bar.tint.StatusBarTintHelper;

import org.greenrobot.eventbus.EventBus;

public abstract  class BaseActivity extends com.example.media.permission.PermissionActivity {

    protected StatusBarTintHelper statusBar;
    /**
     * Default tint, used unless a subclass overrides getThemeColor.
     */
    @ColorRes
    private int themeColorRes = R.color.colorTheme;

    /**
     * 返回界面布局文件
     * @return R.layout.xxx
     */
    protected abstract int getLayoutId();


    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListeners();


    /**
     * 获取主题色
     */
    protected int getThemeColor() {
        return themeColorRes;
    }

    protected void setup(){
        //管理Activity
        ActivityStackManager.getInstance().addActivity(this);

        initView();

        initData();

        setListeners();

        // Tinting runs last because getThemeColor may depend on state set up in initData.
        setupStatusBar();
    }

    protected void setupStatusBar(){
       statusBar = new StatusBarTintHelper(this);
       statusBar.setTintEnabled(true);
       statusBar.setTintColor(ContextCompat.getColor(this, getThemeColor()));
    }

    protected void registerEventBus() {
        // EventBus throws when the same subscriber registers twice, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayoutId());
        setup();
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from the stack manager by its simple class name before the platform
        // teardown runs.
        ActivityStackManager.getInstance().finishActivity(getClass().getSimpleName());
        super.onDestroy();


    }
}
