/*
 * Lets the user choose a city and hands the choice back to the calling screen as an activity
 * result. Intent extras seed the current-city row. Tapping that row, a row in PickFragment or
 * SeekFragment, or a successful relocation each end in returnResult, which packs the city, its id,
 * the isCurrCity flag and the stored coordinates and then closes the activity. Text typed in the
 * search box swaps the container between the full list and the search results. Relocation passes
 * through location-service, permission and consent checks before LocationUtils is called.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milavia.pickcity.PickFragment;
import com.milavia.pickcity.ProvinceBean;
import com.milavia.pickcity.SeekFragment;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.PickCityView;

import www.yishanxiang.R;

/**
 * 切换城市
 */
@Route(path = "/activity/pickCity")
public class PickCityActivity extends BaseActivity {
    /**
     * Built in getLayoutView, and read by every other method, so the layout must exist before
     * initData or the listeners run.
     */
    private PickCityView cityView;

    /**
     * Shown by default in R.id.container; showPickFragment and showSeekFragment swap it with
     * seekFragment by replace, reusing these same instances.
     */
    private PickFragment pickFragment;
    /**
     * Both fragments are created in initView, and initListeners dereferences them, so initView has
     * to run before initListeners.
     */
    private SeekFragment seekFragment;

    // 当前定位的经度和纬度
    private double currLongitude = 0.0;
    /**
     * Stays 0.0 unless requestLocation gets a fix; returnResult sends both values on every call.
     */
    private double currLatitude = 0.0;

    /**
     * Overwritten in initData; if the caller omits the extra it becomes null, and
     * TextUtils.equals("0", null) is false, so the prefix stays "当前：".
     */
    private String isCurrCity = "0";  // 0:已选择的城市，1:当前定位的城市

    /**
     * Only decides whether the location tip bar is shown when the page opens.
     */
    private boolean isLocationSucc = false;

    /**
     * The same array feeds both the permission check and the request, so the two stay in step.
     */
    private String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public View getLayoutView() {
        cityView = new PickCityView(this);
        return cityView;
    }

    @Override
    public void initData() {
        final String currCity = getIntent().getStringExtra("currCity");
        final String currCityId = getIntent().getStringExtra("currCityId");
        isCurrCity = getIntent().getStringExtra("isCurrCity");
        isLocationSucc = getIntent().getBooleanExtra("isLocationSucc", false);
        String currShowCity = currCity;
        // A caller passing "全国" sees "无"; a null or empty city is shown as is.
        if (!TextUtils.isEmpty(currCity) && TextUtils.equals("全国", currCity)) {
            currShowCity = "无";
        }
        cityView.tvCurrCity.setText(currShowCity);
        cityView.tvCurrCity.setTag(currCityId);
        cityView.currPrTv.setText("当前：");
        // Example: isCurrCity "0" with city "北京" gives "已选："; isCurrCity "1", or a display of "无",
        // keeps "当前：".
        if (TextUtils.equals("0", isCurrCity) && !TextUtils.equals("无", currShowCity)) {
            cityView.currPrTv.setText("已选：");
        }
        cityView.tipLlay.setVisibility(View.GONE);
        // The tip bar appears only when the caller reports that location failed.
        if (!isLocationSucc) {
            cityView.tipLlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        cityView.tvCurrCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currCity = "";
                try {
                    // The tag holds the city id set in initData or requestLocation; a null tag
                    // throws on toString, which is caught, and the id falls back to "".
                    Object cityObj = cityView.tvCurrCity.getTag();
                    currCity = cityObj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The displayed text is returned, so a caller that passed "全国" gets "无" back.
                returnResult(cityView.tvCurrCity.getText().toString(), currCity);
            }
        });

        pickFragment.setOnItemClickListener(new PickFragment.OnItemClickListener() {
            @Override
            public void onItemClick(ProvinceBean.CityListDTO city) {
                currLongitude = 0;
                currLongitude = 0;
                // A city picked from either list counts as an explicit choice, not a located one.
                isCurrCity = "0";
                returnResult(city.name, city.code);
            }
        });

        seekFragment.setOnItemClickListener(new SeekFragment.OnItemClickListener() {
            @Override
            public void onItemClick(ProvinceBean.CityListDTO city) {
                currLongitude = 0;
                currLongitude = 0;
                isCurrCity = "0";
                returnResult(city.name, city.code);
            }
        });

        // 重新定位
        cityView.tvReLocation.setOnClickListener(view -> {
            // Runs the full service, permission and consent chain; each step may stop at a dialog.
            checkLocationAndRequest();
        });

        // 清除搜索框
        cityView.cancelIv.setOnClickListener(view -> {
            clearSeekInput(view);
        });

        // 点击显示 搜索城市页面
        cityView.seekTv.setOnClickListener(view -> {
            // Ignores taps that follow too closely, so the fragment is not replaced twice.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            showSeekFragment();
        });

        // 搜索框内容改变监听
        cityView.seekEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // For empty text the pick list is shown, then execution continues;
                    // showSeekFragment sees the same empty text, replaces with pickFragment again
                    // and returns false.
                    if (editable == null || TextUtils.isEmpty(editable.toString())) {
                        showPickFragment();
                    }

                    String content = editable.toString();
                    // Stripping characters calls setText, which re-enters this watcher; the
                    // filtered text then equals its own filtered form, so the rewrite happens only
                    // once, and the cursor moves to the end.
                    String result = TextHelper.keepChineseOnly(content);
                    if (!content.equals(result)) {
                        cityView.seekEdit.setText(result);
                        cityView.seekEdit.setSelection(result.length());
                    }

                    showSeekFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("选择定位");
        baseView.topView.lineView.setVisibility(View.GONE);

        pickFragment = new PickFragment();
        seekFragment = new SeekFragment();
        // add is used only for the first fragment; later switches use replace on the same
        // container.
        getSupportFragmentManager().beginTransaction().add(R.id.container, pickFragment).commit();
    }

    private void requestLocation() {
        LocationUtils.requestLocation(this, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation mTencentLocation, String errMsg) {
                // On failure the error is logged and the page stays open with its current row
                // unchanged.
                if (mTencentLocation == null || mTencentLocation.getCity() == null) {
                    Logger2.error("PickCity", "----" + errMsg);
                    return;
                }

                String locationCity = mTencentLocation.getCity();
                String locationCityCode = mTencentLocation.getCityCode();
                currLongitude = mTencentLocation.getLongitude();
                currLatitude = mTencentLocation.getLatitude();
                cityView.tvCurrCity.setText(locationCity);
                cityView.tvCurrCity.setTag(locationCityCode);
                cityView.currPrTv.setText("当前：");
                cityView.tipLlay.setVisibility(View.GONE);
                // A successful fix updates the row, hides the tip bar and returns the located city
                // at once, with the coordinates set just above.
                isCurrCity = "1"; // 1:当前定位的城市
                returnResult(locationCity, locationCityCode);
            }
        });
    }

    private void showPickFragment() {
        if (pickFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, pickFragment).commit();
        }
    }

    /**
     * 展示搜索城市页面
     *
     * @return true: 切换到了搜索城市页面   false：未切换页面
     */
    private boolean showSeekFragment() {
        // Returns true only when the container was switched to seekFragment, which
        // dispatchKeyEvent uses to consume Enter.
        String cityName = cityView.seekEdit.getText().toString();
        if (TextUtils.isEmpty(cityName)) {
            if (pickFragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, pickFragment).commit();
            }
            return false;
        }

        Fragment fragment = null;
        try {
            fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the search fragment is already showing, its results are refreshed in place, and
        // false is returned because no switch occurred.
        if (fragment != null && fragment instanceof SeekFragment) {
            seekFragment.setSeekText(cityName);
            seekFragment.seekCityListShow();
            return false;
        }

        // The text is set before the replace commits, so the fragment has the query when it is
        // attached.
        if (seekFragment != null) {
            seekFragment.setSeekText(cityName);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, seekFragment).commit();
        }
        return true;
    }

    private void returnResult(String currCity, String currCityId) {
        Intent intent = new Intent();
        intent.putExtra("isCurrCity", isCurrCity);
        intent.putExtra("currCity", currCity);
        intent.putExtra("currCityId", currCityId);
        intent.putExtra("currLng", currLongitude);
        intent.putExtra("currLat", currLatitude);
        // The caller must match this result code; finish then closes the page.
        setResult(70179, intent);
        finish();
    }

    private void checkLocationAndRequest() {
        // Step one: without the system location service, offer only a shortcut to its settings
        // screen; nothing is requested.
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            DialogUtils.showDialog(mInstance, "提示",
                    "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            // Only which == 1 acts; every other button just closes the dialog.
                            if (which == 1) {
                                Intent locationIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(locationIntent);
                            }
                        }
                    });
        } else {
            //已开启定位服务
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                //申请定位权限
                DialogUtils.showDialog(mInstance, "提示",
                        "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 1) {
                                    // The request code 4353 is what onRequestPermissionsResult
                                    // filters on.
                                    PermissionUtils2.requestPermissions(mInstance, locationPermissions, 4353);
                                }
                            }
                        });

            } else {
                // A stored "0" forces a consent dialog before locating; any other value, including
                // none, goes straight to requestLocation.
                String openLocationCity = CacheStore.getStringValue("openLocationCity");
                if (TextUtils.equals(openLocationCity, "0")) {
                    DialogUtils.showDialog(mInstance, "提示",
                            "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                                @Override
                                public void click(int which, Dialog dialog) {
                                    if (which == 1) {
                                        // Consent is saved as "1", so later relocations skip this
                                        // dialog.
                                        CacheStore.saveString("openLocationCity", "1");
                                        //已授权
                                        requestLocation();
                                    }
                                }
                            });
                    return;
                }

                //已授权
                requestLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4353) {
            // Denied: the first denial only records a marker under the permission name and
            // returns; the next denial shows the settings dialog.
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                String fristDeniedPermission = CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION);
                if (TextUtils.isEmpty(fristDeniedPermission)) {
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                }
                PermissionUtils2.showLocationDialog(mInstance);
            }

            // Reached on a grant or after the dialog; clearing the marker makes the next denial
            // count as a first one again.
            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    private void clearSeekInput(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        // An empty box needs no clearing and leaves the current fragment alone.
        if (TextUtils.isEmpty(cityView.seekEdit.getText().toString())) {
            return;
        }

        cityView.seekEdit.setText("");
        showPickFragment();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        // The keyboard is hidden before the rapid-press guard, so it
        // closes even when the search is skipped.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Typing into the search box and pressing Enter hides the keyboard, then tries to
            // switch to the search results.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            if (ActivityStack.isRapidClick()) {
                return super.dispatchKeyEvent(event);
            }

            if (showSeekFragment()) {
                // Enter is consumed only when the search fragment was newly shown; otherwise
                // normal dispatch continues.
                return true;
            }

            return super.dispatchKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Left empty; this page has nothing to reload.
     */
    @Override
    public void refresh() {

    }



}
