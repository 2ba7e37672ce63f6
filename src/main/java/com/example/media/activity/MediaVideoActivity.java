/*
 * Picker screen that lists device videos in a four-column grid and returns the files the user
 * ticks. Start-up is deferred: setup is overridden to ask for storage write permission first, and
 * a grant or a denial then runs BaseActivity.setup. That in turn calls initView, then initData
 * (which reads the options, creates the adapter over allFiles, starts loading media and registers
 * for events), then setListeners. Ticks, sticky EventBus events and a camera result all change
 * selectedFiles. updateSureButton shows the selection in the title bar, and returnResult sends it
 * back as a Parcelable list under KEY_REQUEST_MEDIA_DATA.
 */
package com.example.media.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.item.weight.TitleView;
import com.example.media.MediaSelector;
import com.example.media.R;
import com.example.media.adapter.MediaVideoFileAdapter;
import com.example.media.bean.MediaSelectorFile;
import com.example.media.bean.MediaSelectorFolder;
import com.example.media.permission.imp.OnPermissionsResult;
import com.example.media.resolver.ILoadMediaResult;
import com.example.media.resolver.MediaLoader;
import com.example.media.util.MediaFileUtils;
import com.example.media.weight.ConfirmDialogHelper;
import com.example.media.weight.FolderWindow;
import com.example.media.weight.ToastHelper;
import com.growingio.android.sdk.autotrack.inject.DialogInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaVideoActivity extends BaseActivity {

    /**
     * Read from the launching Intent in initOptions. The selection limit and getThemeColor depend
     * on it, so nothing may use it before initData runs.
     */
    private MediaSelector.MediaOptions options;

    private TitleView titleTop;
    private TitleView titleBottom;
    private RecyclerView recyclerView;


    private MediaVideoFileAdapter adapter;

    private FolderWindow folderWindow;
    //全部数据
    private List<MediaSelectorFile> allFiles;
    //当前显示文件夹
    private List<MediaSelectorFolder> folders;
    //已经选中的数据
    private List<MediaSelectorFile> selectedFiles;
    //拍照生成的文件
    private File cameraFile;



    /**
     * Runs inside initData, after initView, because it colors titleTop and titleBottom.
     */
    private void initOptions() {
        this.allFiles = new ArrayList<>();
        //获取配置信息
        options= getIntent().getParcelableExtra(MediaSelector.MediaOptions.KEY_OPEN_MEDIA);
        // If the Intent carries no options, defaults are used and the title bars keep their layout
        // color. Otherwise a maxCount of 0 or -3 is raised to 1.
        if (options == null) {
            options = MediaSelector.newOptions();
        } else {
            //最大多选不能小于1
            options.maxCount = options.maxCount > 0 ? options.maxCount : 1;
            //设置主题色
            titleTop.mViewRoot.setBackgroundColor(ContextCompat.getColor(this, options.themeColor));
            titleBottom.mViewRoot.setBackgroundColor(ContextCompat.getColor(this, options.themeColor));
        }
    }


    /**
     * Asks for WRITE_EXTERNAL_STORAGE and builds the screen whether the permission is granted or
     * denied. When a rationale is needed, it shows a dialog instead: the first listener closes the
     * screen and the second asks again.
     */
    private void requestPermission() {
        checkPermissions(
                new OnPermissionsResult() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        handlePermissionResult();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        //直接使用
                       MediaVideoActivity.super.setup();
                    }

                    @Override
                    public void onRationaleNeeded(List<String> permissions) {
                        ConfirmDialogHelper.getInstance().createConfirmDialog(
                                MediaVideoActivity.this,
                                getString(R.string.hint),
                                getString(R.string.what_permission_is_must, getString(R.string.memory_card)),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogInjector.dialogOnClick(this, dialog, which);
                                        finish();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        DialogInjector.dialogOnClick(this, dialog, which);
                                        requestPermission();
                                    }
                                }).show();
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * Permission granted: builds views and data through BaseActivity.setup.
     */
    private void handlePermissionResult() {
        // Calls BaseActivity.setup directly, skipping this class's override, which would otherwise
        // start the permission request again.
        super.setup();
    }



    /**
     * With nothing selected, the sure action does nothing and the screen stays open.
     */
    private void onSure() {
        if (selectedFiles.size() > 0) {
            returnResult();
        }
    }


    private void returnResult() {
       Intent i = new Intent();
        // The cast holds because selectedFiles is created as an ArrayList in initData and is later
        // only cleared and refilled, never replaced.
        i.putParcelableArrayListExtra(MediaSelector.MediaOptions.KEY_REQUEST_MEDIA_DATA, (ArrayList<? extends Parcelable>) selectedFiles);
        setResult(MediaSelector.MediaOptions.REQUEST_DATA, i);
       finish();
    }


    private void updateSureButton() {
        // With 3 files chosen and a maxCount of 9, the button is clickable and shows
        // complete_count filled with 3 and 9. With none chosen, it shows sure and ignores clicks.
        if (selectedFiles.size() > 0) {
            titleTop.mTvSure.setClickable(true);
            titleTop.mTvSure.setTextColor(ContextCompat.getColor(this, R.color.colorTextSelector));
            titleTop.mTvSure.setText(getString(R.string.complete_count,
                    String.valueOf(selectedFiles.size()), String.valueOf(options.maxCount)));
        } else {
            titleTop.mTvSure.setClickable(false);
            titleTop.mTvSure.setTextColor(ContextCompat.getColor(this, R.color.colorTextUnSelector));
            titleTop.mTvSure.setText(R.string.sure);
        }
    }


    @Override
    protected void initView() {

        View statusBarV= findViewById(R.id.state_bar_v);
        titleTop = findViewById(R.id.ctv_top);
        titleBottom = findViewById(R.id.ctv_bottom);
        recyclerView = findViewById(R.id.ry_data);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        //设置标题距离顶部的高度
        setStatusBarView(statusBarV);

        //只显示视频
        titleBottom.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // initOptions must run first so that options exists for the adapter and the loader below.
        initOptions();
        MediaLoader mediaResolver =
                new MediaLoader(this);

        selectedFiles = new ArrayList<>();
        // The adapter is built only once and keeps a reference to allFiles, so adding to that list
        // and notifying the adapter is enough to show new files.
        if (adapter == null) {
            adapter = new MediaVideoFileAdapter(this, allFiles, options);
            recyclerView.setAdapter(adapter);
        }
        mediaResolver.loadMedia(options.onlyVideo, options.onlyImage, new ILoadMediaResult() {

            @Override
            public void onMediaLoaded(List<MediaSelectorFolder> result) {
                if (allFiles == null) {
                    allFiles = new ArrayList<>();
                }
                if (result != null && result.size() > 0) {
                    // Only folders flagged isVideo add their files. A null or empty result leaves
                    // the grid unchanged.
                    for (int i=0;i<result.size();i++){
                        if (result.get(i).isVideo){
                            allFiles.addAll(result.get(i).files);
                        }
                    }
                  // A full refresh is used because the list may have grown by any number of items.
                  adapter.notifyDataSetChanged();
                }

            }
        });
        // After selectedFiles and the adapter exist: a sticky event is delivered at once.
        registerEventBus();
    }

    @Override
    protected void setListeners() {


       titleTop.setOnSureViewClickListener(new TitleView.OnSureViewClickListener() {
           @Override
           public void onSureViewClick(@NonNull View view) {
               onSure();
           }
       });


        adapter.setOnCheckMediaListener(new MediaVideoFileAdapter.OnCheckMediaListener() {
            @Override
            public void onCheck(boolean isCheck, int position) {
                // 判断选择数量问题
                if (isCheck) {//已经选中
                    // isCheck is the row's state before the tap, so true means the user is
                    // clearing a tick.
                    allFiles.get(position).selected = false;
                    // remove drops the first entry that is equal to this file.
                    selectedFiles.remove(allFiles.get(position));
                } else {//没选中
                    // Adding stops at maxCount: with a maxCount of 9 and 9 files chosen, a tenth
                    // tap only shows a toast.
                    if (selectedFiles.size() < options.maxCount) {
                        allFiles.get(position).selected = true;
                        selectedFiles.add(allFiles.get(position));
                    } else {
                        ToastHelper.getInstance().
                                showToast(MediaVideoActivity.this,
                                        getString(R.string.max_choose_media,String.valueOf(options.maxCount)));
                    }
                }
                updateSureButton();
                // Only the tapped row is rebound; the other rows keep their state.
                adapter.notifyItemChanged(position);

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide loads are paused while the grid moves and resumed once it settles, so
                // thumbnails are not fetched for rows that scroll past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止
                    Glide.with(MediaVideoActivity.this).resumeRequests();
                } else {
                    //滑动过程
                    Glide.with(MediaVideoActivity.this).pauseRequests();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机返回
        if (resultCode == RESULT_OK && requestCode == 2000) {
            //检测文件是否存在
            if (MediaFileUtils.isFileExists(cameraFile.getAbsolutePath())) {
                //扫描进入媒体库
                MediaFileUtils.scanFile(this, cameraFile);
                //设置返回数据
                MediaSelectorFile mediaSelectorFile = MediaSelectorFile.fromFile(cameraFile);
                // Only a valid file is added. onSure then returns the whole selection at once,
                // including any earlier ticks.
                if (mediaSelectorFile.isValid()) {
                    selectedFiles.add(mediaSelectorFile);
                }
                //确定返回
                onSure();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //返回键优先关闭文件夹选择
        if (folderWindow != null
                && folderWindow.createPopupWindow().isShowing()) {
            // Back first closes the folder window when it is showing, and only a second press
            // leaves the screen.
            folderWindow.createPopupWindow().dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so that no event reaches a destroyed screen.
        unregisterEventBus();
        super.onDestroy();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes this screen's Glide requests when it becomes visible; onStop pauses them.
        Glide.with(this).onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Glide.with(this).onStop();
    }

    @Override
    protected void setup() {
        //检查并请求权限
        requestPermission();
    }

    /**
     * Sticky, so an event posted before registration in initData is still delivered. Files are
     * matched by equals, and the selected flag is copied onto matching entries in folders. This
     * path does not check maxCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void previewMediaResult(@NonNull MediaSelectorFile mediaSelectorFile) {
        if (mediaSelectorFile.selected) {
            // The contains checks keep each file at most once in selectedFiles on this path.
            if (!selectedFiles.contains(mediaSelectorFile)) {
                selectedFiles.add(mediaSelectorFile);
            }
        } else {
            if (selectedFiles.contains(mediaSelectorFile)) {
                selectedFiles.remove(mediaSelectorFile);
            }
        }
        // 同步所有文件的状态
        if (folders != null) {
            for (int i = 0; i < folders.size(); i++) {
                // The folder may hold a different object that is equal to the event's file, so it
                // is found with indexOf and updated in place.
                if (folders.get(i).files.contains(mediaSelectorFile)) {
                    folders
                            .get(i).files
                            .get(folders.get(i).files.indexOf(mediaSelectorFile)).selected = mediaSelectorFile.selected;
                }
            }
        }
        updateSureButton();
        // A full refresh is used because the position of the changed file is not known here.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void resultCheckMediaData(@NonNull List<MediaSelectorFile> data) {
        // An empty list is ignored. Otherwise the list replaces the whole selection and closes the
        // screen with it as the result.
        if (data.size() > 0) {
            selectedFiles.clear();
            selectedFiles.addAll(data);
            returnResult();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media;
    }

    /**
     * Used by setupStatusBar, which BaseActivity.setup calls after initData, so options is already
     * set by then.
     */
    @Override
    protected int getThemeColor() {
        return options.themeColor;
    }

}
