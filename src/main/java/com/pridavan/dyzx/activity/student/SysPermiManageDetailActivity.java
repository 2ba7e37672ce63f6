/*
 * Shows the detail page for one permission category whose icon, name and usage text come from
 * intent extras. The name selects which permission object builds the list of entries, and tapping
 * an entry opens a dialog for it. The usage text becomes a link to the app settings screen when it
 * contains the settings phrase. Opening those settings writes the current values and a flag into
 * CacheStore, and onResume clears cached permissions whenever that flag is present. The toolbar
 * title stays hidden until the scroll passes the header area.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.SysPermiManaDetailAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;
import com.pridavan.dyzx.permission.AppointmentPermission;
import com.pridavan.dyzx.permission.ServicePhonePermission;
import com.pridavan.dyzx.permission.LiveCameraPermission;
import com.pridavan.dyzx.permission.FloatWindowPermission;
import com.pridavan.dyzx.permission.LocationPermission;
import com.pridavan.dyzx.permission.MicrophonePermission;
import com.pridavan.dyzx.permission.PhoneInfoPermission;
import com.pridavan.dyzx.permission.PermissionListProvider;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomClickableSpan;
import com.pridavan.dyzx.view.student.set.SysPermiManaDetailView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/syspermimanadetail")
public class SysPermiManageDetailActivity extends BaseActivity {

    private SysPermiManaDetailView detailView;
    private SysPermiManaDetailAdapter permAdapter;
    private int iconRes;
    private String permName, permNameUseExple, linkColor = "#2D5EA6";
    private List<SysPermiDetailListBean> permList = new ArrayList<>();
    private int headerHeight;

    @Override
    public View getLayoutView() {
        detailView = new SysPermiManaDetailView(mInstance);
        return detailView;
    }

    @Override
    public void initData() {
        // mIntent must run before setData, because setData reads iconRes, permName and
        // permNameUseExple.
        mIntent();
        // The threshold is 60dp plus 30dp, 90dp in total, converted to pixels. At a 3x density
        // that is 270px.
        headerHeight = ScreenUtils2.dp2px(mInstance, 60) + ScreenUtils2.dp2px(mInstance, 30);
        setAdapter();
        setData();
    }

    @Override
    public void initListeners() {
        detailView.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // There is a gap between the two thresholds: the title appears at headerHeight or
                // more and hides only below 20. Between them the current state is kept, so at
                // 100px after scrolling past 270px the title stays visible.
                int scrollY = Math.abs(detailView.scrollView.getScrollY());
                if (scrollY >= headerHeight) {
                    baseView.topView.titleText.setVisibility(View.VISIBLE);
                    baseView.topView.lineView.setVisibility(View.VISIBLE);
                } else if (scrollY < 20) {
                    baseView.topView.titleText.setVisibility(View.GONE);
                    baseView.topView.lineView.setVisibility(View.GONE);
                }
            }
        });
        permAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SysPermiDetailListBean item = (SysPermiDetailListBean) adapter.getItem(position);
                // The tapped bean is passed to the dialog with a null third argument.
                DialogUtils.showSysPermiDialog(mInstance, item, null);
            }
        });
    }

    @Override
    public void initView() {
        // The title and line start hidden and are only shown by the scroll listener.
        baseView.topView.titleText.setVisibility(View.GONE);
        baseView.topView.lineView.setVisibility(View.GONE);

        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

    private void mIntent() {
        Intent intent = getIntent();
        // If the intent or its extras are missing, the fields keep their defaults (iconRes 0, both
        // strings null), so loadPermList matches no branch.
        if (intent == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        iconRes = extras.getInt("iconRes");
        // Missing string keys fall back to "".
        permName = extras.getString("permName", "");
        permNameUseExple = extras.getString("permNameUseExple", "");
    }

    private void setAdapter() {
        permAdapter = new SysPermiManaDetailAdapter();
        detailView.permiRedyView.setAdapter(permAdapter);
    }

    private void setData() {
        setPageTitle(permName);
        detailView.imgIv.setImageResource(iconRes);
        detailView.titleTv.setText(permName);
        setHintWithLink(detailView.titleHintTv, permNameUseExple);

        // The list is built and bound inside a Runnable given to AndroidUtilities.post rather than
        // inline during initData.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                loadPermList();
                // Guards against a null result from a list builder. An empty list leaves the
                // adapter unchanged.
                if (permList == null) return;
                if (permList.size() > 0 && permAdapter != null) {
                    permAdapter.setList(permList);
                }
            }
        });
    }

    private void loadPermList() {
        // permList is replaced only by a matching branch, so a name that matches none keeps the
        // previous, initially empty, list.
        if (permList == null) {
            permList = new ArrayList<>();
        }
        // permName is compared by exact string equality, so callers must pass one of these eight
        // names exactly.
        if (TextUtils.equals(permName, "位置信息")) {
            permList = LocationPermission.getInstance().buildPermissionList();
        } else if (TextUtils.equals(permName, "存储")) {
            permList = PermissionListProvider.getInstance().getPermissionList();
        } else if (TextUtils.equals(permName, "麦克风")) {
            permList = MicrophonePermission.getInstance().buildPermissionList();
        } else if (TextUtils.equals(permName, "相机")) {
            permList = LiveCameraPermission.getInstance().buildPermissionList();
        } else if (TextUtils.equals(permName, "悬浮窗")) {
            permList = FloatWindowPermission.getInstance().buildPermissionList();
        } else if (TextUtils.equals(permName, "日历")) {
            permList = AppointmentPermission.getInstance().buildPermissionList();
        } else if (TextUtils.equals(permName, "电话")) {
            permList = PhoneInfoPermission.getInstance().buildPermissionList();
        } else if (TextUtils.equals(permName, "拨打电话")) {
            permList = ServicePhonePermission.getInstance().buildPermissionList();
        }
    }

    private void setHintWithLink(TextView textView, String msg) {
        if (textView == null || TextUtils.isEmpty(msg)) return;
        // The span covers the four characters of the settings phrase, e.g. a match at index 10
        // links the range 10 to 14. When the phrase is absent, indexOf returns -1 and the plain
        // text is shown instead.
        int startText = msg.indexOf("系统设置");
        int endText = 4 + startText;
        if (startText >= 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            CustomClickableSpan clickableSpan = new CustomClickableSpan(Color.parseColor(linkColor), Color.parseColor(linkColor)) {
                @Override
                public void onClick(@NonNull View view) {
                    openPermSettings(mInstance);
                }
            };
            builder.setSpan(clickableSpan, startText, endText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            // The movement method is needed for taps on the ClickableSpan to reach onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(msg);
        }
    }

    private void openPermSettings(Context context) {
        PermissionUtils2.openAppSettings(context);
        // The flag "2" and the screen's three values are saved to CacheStore after the settings
        // screen has been requested.
        CacheStore.saveString("isIntoPermSet", "2");
        CacheStore.saveInt("iconRes", iconRes);
        CacheStore.saveString("permName", permName);
        CacheStore.saveString("permNameUseExple", permNameUseExple);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any non-empty flag, such as the "2" written by openPermSettings, triggers
        // CacheStore.clearPermissions. This check runs on every resume, including the first one.
        if (!TextUtils.isEmpty(CacheStore.getStringValue("isIntoPermSet"))) {
            CacheStore.clearPermissions();
        }
    }
}
