/*
 * Lets the user pick local images from a four-column grid and hands the picks back through
 * EventBus. initData reads selectType, starts the scan after checking the storage permission, and
 * attaches the adapter. The scanner reports back through scanHandler, which pushes the list into
 * the adapter. Each adapter tap reports the whole current selection to onAdapterClick, which
 * stores it and restyles the Save button. Save posts an ImgMessageEvent with that selection and
 * closes the page 100 ms later.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.ImageListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.ImgsBean;
import com.pridavan.dyzx.event.student.ImgMessageEvent;
import com.pridavan.dyzx.interfaces.IImageAdapterClickListener;
import com.pridavan.dyzx.utils.LocalImageScanner;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.img.ImageListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 本地图片选择的列表页
 */
@Route(path = "/activity/imagelist")
public class ImageListActivity extends BaseActivity implements IImageAdapterClickListener {

    private ImageListView imageListView;
    private ImageListAdapter adapter;
    /**
     * Holds the list last reported by onAdapterClick; it is null until the first tap, and Save
     * treats null like an empty selection.
     */
    private List<ImgsBean> selectedImages = null;
    /**
     * Set only by scanHandler and may still be null when initData builds the adapter; a later scan
     * result reaches the adapter through setList.
     */
    private List<ImgsBean> scannedImages = null;
    private int selectType = 0;
    /**
     * Paired with request code 4097 in checkPermissionAndScan and checked again in
     * onRequestPermissionsResult.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public View getLayoutView() {
        imageListView = new ImageListView(mInstance);
        return imageListView;
    }
    @Override
    public void refresh() {
        // Reruns the permission check and the scan.
        getData();
    }

    @Override
    public void initView() {
        setPageTitle(R.string.img_select_title);
        baseView.topView.titleText.setTextColor(getResources().getColor(R.color.color_dcd8d8));
        baseView.setBackgtounds(getResources().getColor(R.color.color_323232));
        baseView.topView.backImage.setImageResource(R.mipmap.base_back_white);
        baseView.topView.lineView.setVisibility(View.GONE);

        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("保存");
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        // Starts with the grey default style, since nothing is picked yet.
        updateRightText(null);
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // With a null or empty selection only a toast shows and the page stays open.
                if (selectedImages!=null && selectedImages.size()>0){
                    EventBus.getDefault().post(new ImgMessageEvent(true,selectedImages));
                    // Closes the page 100 ms after posting; each tap on Save with a selection
                    // posts again and schedules another finish.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },100);
                }else{
                    ToastHelper.showToast("请先选择图片");
                }
            }
        });
    }

    @Override
    public void initData() {
        readSelectType();
        getData();
        // Four columns, scrolling vertically.
        LinearLayoutManager layoutManager = new GridLayoutManager(this,4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        imageListView.recyclerView.setLayoutManager(layoutManager);
        // selectType was filled by readSelectType just above, so the adapter gets the value from
        // the extras.
        adapter = new ImageListAdapter(scannedImages,this,selectType);
        imageListView.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    private void getData(){
        setData();
    }

    private void startScan(){
        LocalImageScanner.getInstance(this).scanImages(scanHandler);
    }


    //检测扫描图片权限
    private void checkPermissionAndScan(){
        // With the permission already held the scan starts at once; otherwise the answer comes
        // back through onRequestPermissionsResult with code 4097.
        if (!PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            PermissionUtils2.requestPermissions(mInstance, storagePermissions, 4097);

        } else {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4097) {
            // Checks the permission again rather than reading grantResults.
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                //有允许
                startScan();
                // Removes the denial marker once permission is granted, so a later denial is
                // handled as a first one again.
                if (!TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_EXTERNAL_STORAGE))){
                    CacheStore.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // A first denial only stores "1" under the permission name; a denial while that
                // marker is set opens the app settings instead.
                if (TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_EXTERNAL_STORAGE))){
                    CacheStore.putString(Manifest.permission.WRITE_EXTERNAL_STORAGE,"1");
                }else{
                    PermissionUtils2.openAppSettings(mInstance);
                }
            }
        }
    }

    private Handler scanHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages with any other what value are ignored, and the callback returns false in
            // every case.
            if (msg.what == 8193) {
                // The scan result is kept apart from selectedImages, so a Save before the first
                // tap posts nothing.
                scannedImages = (List<ImgsBean>) msg.obj;

                // A result that arrives before the adapter exists is kept in scannedImages, and
                // initData then passes it to the adapter's constructor.
                if (adapter==null) return false;
                adapter.setList(scannedImages);


            }
            return false;
        }
    });

    /**
     * 读取选择类型
     */
    private void readSelectType(){
        Intent intent = getIntent();
        // With no intent or no extras selectType stays 0, and a missing key also yields getInt's
        // default of 0.
        if (intent==null) {return;}
        Bundle bundle = intent.getExtras();
        if (bundle==null) {return;}
        selectType = bundle.getInt("selectType");
    }
    private void setData() {
        // Skips the scan until getLayoutView has created the view.
        if (imageListView==null) return;
        checkPermissionAndScan();
    }

    /**
     * A null or empty title leaves the grey default with the text "保存"; any other title replaces
     * the text and switches to white text on the active background.
     */
    private void updateRightText(String title){
        baseView.topView.rightText.setText("保存");
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_555555));
        baseView.topView.rightText.setBackgroundResource(R.mipmap.fr_top_sure_black_icon);
        if (!TextUtils.isEmpty(title)){
            baseView.topView.rightText.setText(title);
            baseView.topView.rightText.setTextColor(getResources().getColor(R.color.white));
            baseView.topView.rightText.setBackgroundResource(R.mipmap.fr_top_sure_icon);
        }
    }


    @Override
    public void onAdapterClick(int position, View view, List<ImgsBean> imgsList) {
        // Stores the adapter's list reference as the selection that Save will post.
        this.selectedImages = imgsList;
        if (imgsList.size()<=0){
            updateRightText(null);
        }else{
            // selectType 0 shows a plain "保存"; any other type appends the count, e.g. three picked
            // images give "保存（3）".
            if (selectType==0){
                updateRightText("保存");
            }else{
                updateRightText("保存（"+imgsList.size()+"）");
            }
        }
    }
}
