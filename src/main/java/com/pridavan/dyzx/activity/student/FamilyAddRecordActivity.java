/*
 * Composes a growth-log entry with text and up to nine images, then publishes it through
 * FamilyAddRecordPresenter. initData reads the cached user, the familyStudentId extra and any
 * draft stored under the "addfamily" cache key, then builds the three-column image grid. imageList
 * backs the grid and carries a trailing placeholder, an item whose compress path is null that acts
 * as the add button, whenever fewer than nine images are shown; selectedMedia holds only real
 * images and is handed back to the picker. Publishing checks the id, the trimmed text and
 * real-name status, uploads any images, then calls sendDiary. The presenter answers through
 * sendFarDiaryData or rspDataError, and both back paths go through saveDraftAndExit.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.pridavan.dyzx.adapter.student.familyfar.FamilayAddRecordImgListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ImageBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.AddFamilyBean;
import com.pridavan.dyzx.event.student.FamilyAddRecordEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IFamilyAddRecordOnClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyAddRecordView;
import com.pridavan.dyzx.presenter.FamilyAddRecordPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.familyfar.FamilyAddRecordView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 新增成长日志 界面
 */
@Route(path = "/activity/famiaddrecord")
public class FamilyAddRecordActivity extends BaseActivity implements IFamilyAddRecordOnClickListener, IFamilyAddRecordView {

    /**
     * Starts as an empty Bundle in mIntent and is replaced by the launching intent's extras, so it
     * is null when the intent carried none.
     */
    private Bundle intentExtras;                 //意图参数
    /**
     * Created only once, in getLayoutView, with this activity as its view, so its results come
     * back to rspDataError and sendFarDiaryData.
     */
    private FamilyAddRecordPresenter presenter;
    private FamilyAddRecordView recordView;
    /**
     * Items with an empty compress path are the add-button placeholder; all others are chosen
     * images.
     */
    private List<LocalMedia> imageList;               //图片集合
    private FamilayAddRecordImgListAdapter imgAdapter;
    private UserInfoBean userInfo;
    /**
     * Checked and requested together under request code 163 before the gallery opens.
     */
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};//权限
    /**
     * Given to the picker as its prior selection, and replaced wholesale by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Publishing is refused while this is empty.
     */
    private String familyStudentId;

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        recordView = new FamilyAddRecordView(mInstance);
        if (presenter == null) {
            presenter = new FamilyAddRecordPresenter(mInstance);
            presenter.setView(this);
        }
        return recordView;
    }

    @Override
    public void initView() {
        // The top bar's right text becomes the publish button; its click handler is set in
        // initListeners.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("发布");
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.white));
        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        setTopVis(1, View.GONE);
        // setAdapter, setImages and removeImage all read and write this list, so it has to exist
        // before any of them run.
        imageList = new ArrayList<>();
    }

    @Override
    public void initData() {
        userInfo = CacheStore.getUserInfo();
        mIntent();
        getData();
    }

    private void getData() {
        // The adapter is built before the draft check below, so imgAdapter != null holds there and
        // the grid already shows one placeholder.
        setAdapter();
        //取出文本和图片
        String addfamily = CacheStore.getStringValue("addfamily");
        if (!TextUtils.isEmpty(addfamily)) {
            // Reads the JSON written by saveDraftAndExit. A discarded draft is an empty bean,
            // which yields null content and a null image list, so nothing is restored.
            AddFamilyBean addFamilyBean = new Gson().fromJson(addfamily, AddFamilyBean.class);
            String content = addFamilyBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                //有文本缓存
                recordView.textEdt.setText(content);
            }
            if (addFamilyBean.getImgList() != null && imgAdapter != null) {
                //图片缓存
                imageList = addFamilyBean.getImgList();
                for (LocalMedia media : imageList) {
                    if (media != null && !TextUtils.isEmpty(media.getCompressPath())) {
                        selectedMedia.add(media);
                    }
                }
                imgAdapter.setList(imageList);
            }
        }
    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (TextUtils.isEmpty(familyStudentId)) {
                    //发布人id不存在
                    ToastHelper.show("发布人id不存在，请返回上一页面重新进入");
                    return;
                }
                // Trimming applies only to the emptiness check and the published text; a saved
                // draft keeps the raw text.
                String content = TextHelper.trimWhitespace(recordView.textEdt.getText().toString());
                //文本内容
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.show("请先输入文本");
                    return;
                }
                //未实名认证时，提示去认证
                if (userInfo != null && "0".equals(userInfo.getIsAuth())) {
                    DialogUtils.showHintDialog(mInstance, "提示", "实名认证才可发布成长日志", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int button, Dialog dialog) {
                            if (button == 1) {//去认证
                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                            }
                        }
                    });
                    return;
                }
                //文本内容正常，判断图片
                if (imgAdapter != null) {
                    List<LocalMedia> dataList = imgAdapter.getData();
                    // Counts as having images unless the grid holds exactly one item with an empty
                    // compress path. Example: [img, img, placeholder] takes this branch, while
                    // [placeholder] falls through to the text-only publish.
                    if (dataList != null && (dataList.size() != 1 || !TextUtils.isEmpty(dataList.get(0).getCompressPath()))) {
                        //有图片
                        LocalMedia localMedia = dataList.get(dataList.size() - 1);
                        if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                            //最后一条数据，是添加按钮
                            dataList.remove(dataList.size() - 1);
                        }
                        // The indicator stays up through the upload and the publish, and is
                        // dismissed in UploadError, rspDataError or sendFarDiaryData.
                        LoadingUtils.show(mInstance);
                        //开始上传图片
                        HttpUtils.compressAndUploadImages(dataList, mInstance, 750, 1024, new HttpUtils.UploadCallBack() {
                            @Override
                            public void UploadSuccess(List<String> datas) {
                                List<ImageBean> uploadImg = new ArrayList<>();
                                for (String url : datas) {
                                    uploadImg.add(new ImageBean(url));
                                }
                                //放入图片集合，调用发布
                                sendDiary(familyStudentId, uploadImg, content);
                            }

                            @Override
                            public void UploadError(String error) {
                                //上传失败
                                LoadingUtils.dismiss();
                                Log.i("FamilyRecord", "UploadError: " + error);
                                ToastHelper.show(getResources().getString(R.string.upload_error));
                            }
                        });
                    } else {
                        //无图片，调用发布
                        sendDiary(familyStudentId, new ArrayList<>(), content);
                    }
                }
            }
        });


        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击左上角的返回，有编辑内容时弹出是否保存圈子编辑
                saveDraftAndExit();

            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // 163 matches the request code passed in requestGalleryPermission.
        if (permsRequestCode == 163) {
            //读取存储空间权限
            boolean hasPermissionDismiss = false;
            // Rechecks the actual permission state instead of reading grantResults.
            if (PermissionUtils.checkPermissions(mInstance, this.permissions)) {
                //权限授予
                openGallery2();
                //清除缓存
                if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.WRITE_EXTERNAL_STORAGE")))
                    CacheStore.removeKey("android.permission.WRITE_EXTERNAL_STORAGE");

            } else {
                hasPermissionDismiss = true;
            }
            if (hasPermissionDismiss) {
                //有权限没有通过
                if (TextUtils.isEmpty(CacheStore.getStringValue("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                    //还没申请过权限，记录一次
                    CacheStore.saveString("android.permission.WRITE_EXTERNAL_STORAGE", "1");

                } else {
                    //已经申请过一次权限
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    private void requestGalleryPermission() {
        // When access is missing, an explanation dialog comes first, and the system request is
        // made only if button 1 is tapped; otherwise the gallery opens at once.
        if (!PermissionUtils.checkPermissions(mInstance, permissions)) {
            DialogUtils.showHintDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能读取相册中的图片", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int button, Dialog dialog) {
                    if (button == 1) {
                        PermissionUtils.requestPermission(mInstance, permissions, 163);
                    }
                }
            });
        } else {
            openGallery2();

        }
    }

    /**
     * 打开相册
     */
    private void openGallery2() {
        try {
            // The result arrives in onActivityResult under request code 188. Passing selectedMedia
            // keeps earlier picks checked, and the cap of nine matches the nine-item limit used by
            // setImages and removeImage.
            PictureSelector.create(mInstance)
                    .openGallery(PictureMimeType.ofImage())
                    .isUseCustomCamera(false)//不使用自定义相机
                    //设置已选中的图片集合，再次进入相册时保留选中状态
                    .selectionData(selectedMedia)
                    .maxSelectNum(9)//设置最大的选择张数
                    .selectionMode(PictureConfig.MULTIPLE)//设置多选
                    .isCompress(true)//是否压缩
                    .isPreviewImage(true)
                    .isCompress(true)//是否压缩
                    .minimumCompressSize(300)//图片小于300kb，不压缩
                    .synOrAsy(true)//是否异步
                    .imageEngine(GlideImageEngine.getInstance())// 外部传入图片加载引擎
                    .forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveDraftAndExit() {
        // Images are stored only when imageList has more than one entry, so a list holding just
        // the placeholder counts as no images. Example: [img, placeholder] is kept, [placeholder]
        // is not.
        AddFamilyBean addFamilyBean = new AddFamilyBean();
        if (!TextUtils.isEmpty(recordView.textEdt.getText().toString())) {
            addFamilyBean.setContent(recordView.textEdt.getText().toString());
        }
        if (imageList != null && imageList.size() > 1) {
            addFamilyBean.setImgList(imageList);
        }
        // With nothing to keep, an empty bean overwrites any earlier draft, so the next visit
        // starts blank.
        if (TextUtils.isEmpty(addFamilyBean.getContent()) && addFamilyBean.getImgList() == null) {
            CacheStore.saveString("addfamily", new Gson().toJson(addFamilyBean));
            finish();
        } else {
            DialogUtils.showChoiceDialog(mInstance, "", getString(R.string.save_circle_edit),
                    getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                        @Override
                        public void click(int button, Dialog dialog) {
                            // Button 0 wipes the draft with an empty bean; any other button saves
                            // the bean built above.
                            if (button == 0) {//不保存
                                AddFamilyBean addFamilyBean = new AddFamilyBean();
                                CacheStore.saveString("addfamily", new Gson().toJson(addFamilyBean));
                                finish();
                            } else {//保存
                                CacheStore.saveString("addfamily", new Gson().toJson(addFamilyBean));
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down is intercepted, and returning true keeps the activity open while
        // the save dialog decides. Repeated events go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //点击返回键，有编辑内容时弹出是否保存圈子编辑
            saveDraftAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取意图参数
     */
    private void mIntent() {
        Intent intentStart = getIntent();
        intentExtras = new Bundle();
        if (intentStart == null) return;
        intentExtras = intentStart.getExtras();
        if (intentExtras == null) return;
        // Stays null when the intent or its extras are missing, which makes the publish button
        // show its id error.
        familyStudentId = intentExtras.getString("familyStudentId");
    }


    @Override
    public void mOnClickCallBackListener(View view, String path) {
        // Callback from the grid items, told apart by the clicked view's id; a delete needs a
        // non-empty path.
        switch (view.getId()) {
            case R.id.mine_family_rocord_delete_iv://删除图片
                if (TextUtils.isEmpty(path)) return;
                removeImage(path);
                break;
            case R.id.mine_family_rocord_default_add_tv://添加图片
                requestGalleryPermission();

                break;
        }
    }

    /**
     * 删除图片
     *
     * @param path 图片地址
     */
    private void removeImage(String path) {
        if (TextUtils.isEmpty(path)) return;
        // imageList is rebuilt from selectedMedia, which holds only real images, so any old
        // placeholder is dropped here.
        imageList.clear();
        if (selectedMedia == null || selectedMedia.size() <= 0) return;
        for (int i = 0; i < selectedMedia.size(); i++) {
            // Only the first entry whose compress path equals path is removed.
            if (selectedMedia.get(i).getCompressPath().equals(path)) {
                selectedMedia.remove(i);
                break;
            }
        }
        imageList.addAll(selectedMedia);
        // Adds the placeholder back when fewer than nine images remain and the last item is a real
        // image. Example: deleting one of nine leaves eight, and the add button reappears.
        if (imageList.size() < 9 && (imageList.size() == 0
                || !TextUtils.isEmpty(imageList.get(imageList.size() - 1).getCompressPath()))) {
            //最后一条是图片，加一张默认图片
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(null);
            imageList.add(localMedia);
        }
        if (imgAdapter == null) return;
        imgAdapter.setList(imageList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches forResult in openGallery2. A cancelled pick leaves the grid untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            //拿到选中的照片集合
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            setImages(selectedMedia);
        }
    }

    /**
     * 选择图片后，添加到集合
     *
     * @param imgUrl 图片
     */
    private void setImages(List<LocalMedia> imgUrl) {
        imageList.clear();
        if (imgUrl == null || imgUrl.size() <= 0) return;
        for (int i = 0; i < imgUrl.size(); i++) {
            imageList.add(imgUrl.get(i));
        }
        // The placeholder is added only below nine. Example: picking 3 gives 4 grid items, while
        // picking 9 gives 9 items and no add button.
        if (imageList.size() < 9) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(null);
            imageList.add(localMedia);
        }
        if (imgAdapter == null) return;
        imgAdapter.setList(imageList);
        LoadingUtils.dismiss();
    }


    @Override
    public void rspDataError(int errorCode, String errorMsg) {
        // Falls back to a network hint when the server message is empty.
        String msg = TextUtils.isEmpty(errorMsg) ? "请检查您的网络是否正常" : errorMsg;
        LoadingUtils.dismiss();
        ToastHelper.show(msg);
    }

    @Override
    public void sendFarDiaryData(BaseBean baseBean) {
        LoadingUtils.dismiss();
        // Only code 0 clears the draft, posts FamilyAddRecordEvent(true) and closes the screen.
        // Any other code shows its message and keeps the entry editable for another try.
        if (baseBean != null && baseBean.getCode() == 0) {
            ToastHelper.show(baseBean.getMsg());
            CacheStore.clearAddFamily();
            EventBus.getDefault().post(new FamilyAddRecordEvent(true));
            finish();
        } else if (baseBean != null) {
            ToastHelper.show(baseBean.getMsg());
        }
    }

    private void setAdapter() {
        // Seeds the placeholder only for an empty list, so a new entry opens with just the add
        // button.
        if (imageList.size() <= 0) {
            //添加按钮占位
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(null);
            imageList.add(localMedia);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mInstance, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordView.imgRv.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) recordView.imgRv.getItemAnimator()).setSupportsChangeAnimations(false);
        imgAdapter = new FamilayAddRecordImgListAdapter(this);
        imgAdapter.addData(imageList);
        recordView.imgRv.setAdapter(imgAdapter);
    }

    private void sendDiary(String studentid, List<ImageBean> imageCover, String content) {
        // presenter is set in getLayoutView, which runs before the publish button can be tapped.
        if (this.presenter != null) {
            this.presenter.sendFarDiary(studentid, imageCover, content);
        }
    }
}
