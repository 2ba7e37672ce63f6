/*
 * Fragment screen for submitting a written suggestion about a chosen AI agent, with up to nine
 * optional images. It fetches the agent list through the presenter and lets the user pick one in a
 * wheel picker. Images are picked with PictureSelector after a storage-permission flow and shown
 * in a grid whose last cell is an empty-path placeholder that acts as the add button. On submit,
 * the images are compressed and uploaded first and their returned URLs go into the form; the
 * presenter then posts the feedback, and success resets the form, posts an EventBus event and
 * switches the parent fragment's tab.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbSfListResponse;
import com.pridavan.dyzx.ydoctorai.event.YdAiUpFbHiListEvent;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiFbSfPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfSubmitView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfUploadImgView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfView;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiMainActivity;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YdoctorAiFbSfAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFbSfSubView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Relies on BaseLazyFragment for mInstance, the hosting activity used as context everywhere, and
 * for calling the overridden layout, init, listener and lazy-load hooks.
 */
public class AiFbSfSubFragment extends BaseLazyFragment {
    /**
     * Created in getLayoutView; every view access below goes through it, so it must exist before
     * initData and initListeners run.
     */
    private YDoctorAiFbSfSubView contentView;
    /**
     * Index 1 of this array also serves as a CacheStore key that records whether the user has
     * already denied the request once.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code passed to PermissionUtils.requestPermission and matched again in
     * onRequestPermissionsResult.
     */
    public static final int STORT_REQUEST_PERMISSIONS = 163;//权限
    /**
     * Images returned by the gallery. They sit at the same indices as the real images in the
     * adapter, so a delete can remove the same position from both lists. It is null until a
     * selection is made and again after a reset.
     */
    private List<LocalMedia> imgResult;
    /**
     * Preview list, rebuilt from imgResult on every preview tap.
     */
    private ArrayList<ImageInfo> imageInfo;
    /**
     * Placeholder item with an empty path that the adapter renders as the add-image cell. An empty
     * path is how the code tells it apart from a real image.
     */
    private LocalMedia localMedia1;
    private YdoctorAiFbSfAdapter ydoctorAiFbSfAdapter;
    private OptionsPickerView pvOptions;
    private YDoctorAiFbSfPresenter presenter;
    /**
     * Stays null until a non-empty list arrives; switchTabUpData fetches again only while it is
     * null.
     */
    private List<YDoctorAiFbSfListResponse.DataBean> aiDoctList = null;
    /**
     * Agent chosen in the picker; submit is refused while this is null, and its id becomes
     * homeConfigId.
     */
    private YDoctorAiFbSfListResponse.DataBean currCheckedAiDoct = null;
    /**
     * URLs returned by the image upload; it stays an empty list when the feedback has no images.
     */
    private List<String> alreaUploadImgList = new ArrayList<>();
    private int tabPosition = 0;
    /**
     * Parent fragment, told to switch to tab 1 after a successful submit; it is null when the
     * no-arg constructor was used.
     */
    private AiFeedBackFragment aiFeedBackFragment;
    /**
     * Keeps the global-layout callback from hiding or showing the bottom bar again on every layout
     * pass.
     */
    private boolean isKeyboardVisible = false;//键盘是否弹起

    /**
     * Android recreates fragments through the public no-arg constructor, which leaves
     * aiFeedBackFragment null.
     */
    public AiFbSfSubFragment() {
    }

    public AiFbSfSubFragment(int tabPosition, AiFeedBackFragment aiFeedBackFragment) {
        this.tabPosition = tabPosition;
        this.aiFeedBackFragment = aiFeedBackFragment;
    }

    /***
     *
     * 申请存储权限后选择图片
     */
    private void applyForPermission() {
        // Without the permissions, an explanation dialog is shown first; only the confirm button
        // (flag 1) triggers the system request, whose answer arrives in
        // onRequestPermissionsResult.
        if (!PermissionUtils.checkPermissions(mInstance, needPermissions)) {
            DialogUtils.showDialog(mInstance, "提示",
                    "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子",
                    "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int flag, Dialog dialog2) {
                            if (flag == 1) {
                                PermissionUtils.requestPermission(mInstance, needPermissions, STORT_REQUEST_PERMISSIONS);
                            }
                        }
                    });
        } else {
            // With the permissions already granted, the "issue" value "0" still makes the user
            // confirm once. Confirming stores "1", so later taps open the gallery directly. Any
            // other value, including a missing key, skips the dialog.
            if (TextUtils.equals(CacheStore.getStringValue("issue"), "0")) {
                DialogUtils.showDialog(mInstance, "提示",
                        "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子",
                        "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int flag, Dialog dialog2) {
                                if (flag == 1) {
                                    CacheStore.saveString("issue", "1");
                                    checkLocationImg();
                                }
                            }
                        });
            } else {
                checkLocationImg();
            }
        }

    }

    /**
     * 选择图片
     */
    private void checkLocationImg() {
        // Opens a multi-select image gallery capped at 9. It passes the current imgResult so
        // earlier picks stay checked, and compresses images with a minimum compress size of 200.
        // The result comes back to onActivityResult under request code 1011.
        try {
            PictureSelector.create(AiFbSfSubFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isUseCustomCamera(false)
                    .selectionData(imgResult)
                    .maxSelectNum(9)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .minimumCompressSize(200)
                    .synOrAsy(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(1011);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports image-usage information through HttpUtils after the gallery launch attempt, even
        // if the launch threw.
        HttpUtils.submitInformationUsage(mInstance, "13", "在获取你的授权后，在你主动使用圈子、个人头像修改、艺博士AI时，知行学苑会收集你的图片或视频作为信息的一部分。",
                "丰富用户的使用体验，如在圈子中发布图片或视频", "建议反馈时");
    }


    /***
     * 获取艺博士列表信息
     */
    private void getAiDoctList(boolean isShowLoading) {
        // The first load shows a spinner; a tab-switch refetch passes false and loads quietly.
        if (isShowLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> formBody = new HashMap<>();
        // The only filter sent is isHaveIdentity = 0.
        formBody.put("isHaveIdentity", 0);
        presenter.getAiDoctList(formBody, new IYDoctorAiFbSfView() {
            @Override
            public void aiDoctListError(int code, String error) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void getAiDoctListSuccess(YDoctorAiFbSfListResponse bean) {
                // The response is handled through AndroidUtilities.post before touching views or
                // the loading dialog. Codes 200 and 0 both count as success; any other code shows
                // the server message.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadingUtils.hideLoading();
                            if (bean == null || (bean.getCode() != 200 && bean.getCode() != 0)) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            setData(bean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * 设置数据
     */
    public void setData(List<YDoctorAiFbSfListResponse.DataBean> data) {
        // Names are rewritten in place on the same bean objects. A null or empty response leaves
        // aiDoctList as it was, so a list that is still null is fetched again on the next tab
        // switch.
        List<YDoctorAiFbSfListResponse.DataBean> newList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                YDoctorAiFbSfListResponse.DataBean dataBean = data.get(i);
                dataBean.setDoctorAppName(xAndReplaceText(dataBean.getDoctorAppName(), dataBean));
                newList.add(dataBean);
            }
            aiDoctList = newList;
        }
    }

    /**
     * 切换tab更新数据源
     */
    public void switchTabUpData(int tabPosition) {
        // Refetches only if no list is held yet; a loaded list is never refreshed here.
        this.tabPosition = tabPosition;
        if (aiDoctList == null) {
            //切换Tab更新数据源
            getAiDoctList(false);
        }
    }

    /**
     * 返回判断文本是否有xxx，有就进行替换
     */
    public String xAndReplaceText(String text, YDoctorAiFbSfListResponse.DataBean dataBean) {
        // Replaces every "XXX" with the bean's student name, but only when isSelectFamily is "1".
        // For example, "Tutor for XXX" with student name "Student A" becomes "Tutor for Student
        // A"; with isSelectFamily "0" the text comes back unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.contains("XXX") && dataBean != null && TextUtils.equals("1", dataBean.getIsSelectFamily())) {
            return text.replace("XXX", dataBean.getStudentName());
        } else {
            return text;
        }
    }

    @Override
    public View getLayoutView() {
        // The presenter is created here too, so all network calls assume this method has already
        // run.
        contentView = new YDoctorAiFbSfSubView(mInstance);
        presenter = new YDoctorAiFbSfPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        initKeyboardListener();
        // initListeners uses ydoctorAiFbSfAdapter, so it needs this method to have run first.
        initAdapter();
    }

    @Override
    protected void lazyLoad() {
        // First data load, with the loading spinner shown.
        getAiDoctList(true);
    }


    @Override
    public void initListeners() {
        // Registers the add cell, image thumbnail and delete icon so the single child-click
        // listener below can handle all three.
        ydoctorAiFbSfAdapter.addChildClickViewIds(R.id.yd_add_place_img_lay, R.id.sc_send_circle, R.id.sc_send_circle_del);
        ydoctorAiFbSfAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view,
                                         int position) {
                // The item is cast before the switch, so it is read for every kind of tap; any
                // exception from the handlers is caught and only printed.
                LocalMedia localM = (LocalMedia) adapter.getData().get(position);
                try {
                    switch (view.getId()) {
                        case R.id.sc_send_circle:
                            // The preview list is built from imgResult, while the start index is
                            // the adapter position; both agree because real images come first in
                            // the adapter.
                            getShowBigImgData();
                            Intent it = new Intent(mInstance, ImagePreviewActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));
                            mBundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                            mBundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
                            it.putExtras(mBundle);
                            mInstance.startActivity(it);
                            mInstance.overridePendingTransition(0, 0);
                            break;

                        case R.id.yd_add_place_img_lay:
                            // Taps on the add cell start the permission flow, which ends in the
                            // gallery.
                            if (ydoctorAiFbSfAdapter.getData().size() <= 9) {
                                applyForPermission();
                            }
                            break;
                        case R.id.sc_send_circle_del:
                            // Nine entries with a real path at index 8 means the grid is full with
                            // no add cell, so after removing one the placeholder is appended
                            // again. For example, 9 images minus 1 gives 8 images plus the add
                            // cell. Otherwise the add cell is already present and a plain remove
                            // is enough.
                            if (ydoctorAiFbSfAdapter.getData().size() == 9
                                    && !TextUtils.isEmpty(ydoctorAiFbSfAdapter.getData().get(8).getPath())) {
                                ydoctorAiFbSfAdapter.getData().remove(position);
                                ydoctorAiFbSfAdapter.getData().add(localMedia1);
                                ydoctorAiFbSfAdapter.notifyDataSetChanged();
                            } else {
                                ydoctorAiFbSfAdapter.getData().remove(position);
                                ydoctorAiFbSfAdapter.notifyDataSetChanged();
                            }

                            // Removing the same index keeps imgResult aligned with the adapter and
                            // with what the next gallery launch preselects.
                            if (imgResult != null) {
                                imgResult.remove(position);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        contentView.chooseLayout.setOnClickListener(view -> {
            // isRapidClick drops repeated taps within the debounce window.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            showAiDoctPickerView();
        });
        contentView.submitBtn.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            // Both an agent and non-empty text are required before the confirmation dialog
            // appears.
            if (currCheckedAiDoct == null) {
                ToastHelper.showTipToast("请选择要反馈问题的智能体~");
                return;
            }

            if (TextUtils.isEmpty(contentView.textEdt.getText())) {
                ToastHelper.showTipToast("请写入您宝贵的意见~");
                return;
            }

            DialogUtils.showDialogWithTitleOption(mInstance, "提示", "确认提交该建议反馈", "取消", "确定",
                    true, new DialogClickListener() {
                        @Override
                        public void click(int flag, Dialog dialog) {
                            if (ActivityStack.isRapidClick()) {
                                return;
                            }
                            // Only the confirm button (flag 1) starts the submit.
                            if (flag == 1) {
                                submitDataInfo();
                            }
                        }
                    });
        });
    }


    /**
     * 获取显示大图的数据
     */
    private void getShowBigImgData() {
        // The list is reused: it is cleared if present and created if null. It then gets one entry
        // per selected image, using the compressed path when there is one and the original path
        // otherwise.
        if (imageInfo != null) {
            imageInfo.clear();
        }
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        if (imgResult != null && imgResult.size() > 0) {
            for (int i = 0; i < imgResult.size(); i++) {
                ImageInfo info = new ImageInfo();
                if (!TextUtils.isEmpty(imgResult.get(i).getCompressPath())) {
                    info.bigImageUrl = imgResult.get(i).getCompressPath();
                } else {
                    info.bigImageUrl = imgResult.get(i).getPath();
                }
                imageInfo.add(info);
            }
        }
    }


    /**
     * 选择器
     */
    private void showAiDoctPickerView() {//条件选择器
        // No picker opens while the list is null or empty.
        if (aiDoctList != null && aiDoctList.size() > 0) {
            List<String> options1Items = new ArrayList<>();
            // The wheel starts at the current selection, matched by id; with no match or no
            // selection it starts at index 0.
            int aiIndex = 0;
            for (int i = 0; i < aiDoctList.size(); i++) {
                options1Items.add(aiDoctList.get(i).getDoctorAppName());
                if (currCheckedAiDoct != null && TextUtils.equals(aiDoctList.get(i).getId(), currCheckedAiDoct.getId())) {
                    aiIndex = i;
                }
            }
            //条件选择器
            pvOptions = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The selected row index maps directly into aiDoctList, because options1Items
                    // was built from it in the same order. The id is also stored as the text
                    // view's tag.
                    if (aiDoctList != null && options1Items.size() > 0) {
                        //选中状态回显数据--用来外面界面上的显示
                        currCheckedAiDoct = aiDoctList.get(options1);
                        contentView.chooseText.setText(options1Items.get(options1));
                        contentView.chooseText.setTag(currCheckedAiDoct.getId());
                    }
                }
            }).setTitleText("选择智能体")//标题
                    .setDividerColor(ContextCompat.getColor(mInstance, R.color.line))   //设置分割线的颜色
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(16)  //滚轮文字大小
                    .setCancelText("取消")//取消按钮文字
                    .setCancelColor(ContextCompat.getColor(mInstance, R.color.color_666666))
                    .setSubmitText("确定")//确认按钮文字
                    .setSubmitColor(ContextCompat.getColor(mInstance, R.color.color_f93a29))
                    .build();
            // The default selection is set here and the items on the next line.
            pvOptions.setSelectOptions(aiIndex);//设置默认选中项
            pvOptions.setPicker(options1Items);//一级选择器
            pvOptions.show();
        }
    }


    /**
     * 初始化列表
     */
    private void initAdapter() {
        // Sets up the grid with the add cell as its only item.
        localMedia1 = new LocalMedia();
        localMedia1.setPath("");
        ydoctorAiFbSfAdapter = new YdoctorAiFbSfAdapter();
        contentView.recyclerView.setAdapter(ydoctorAiFbSfAdapter);
        ydoctorAiFbSfAdapter.addData(localMedia1);
    }

    @Override
    public void refresh() {
    }

    //初始化键盘状态监听
    private void initKeyboardListener() {
        // Runs on every layout pass and compares the visible window bottom with the root view
        // height. Example: a root height of 2000 and a visible bottom of 1200 give a keypad height
        // of 800, which is above 300 (15%), so the keyboard counts as shown. Only changes of state
        // toggle the main activity's bottom bar.
        contentView.parentScroView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            contentView.parentLay.getWindowVisibleDisplayFrame(r);
            int screenHeight = contentView.parentLay.getRootView().getHeight();

            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) { // 键盘弹出
                if (!isKeyboardVisible) {
                    isKeyboardVisible = true;
                    if (mInstance instanceof YiDoctorAiMainActivity) {
                        ((YiDoctorAiMainActivity) mInstance).hideBotBabBar();
                    }
                }
                System.out.println("**********软键盘弹起**********");
            } else { // 键盘收起
                if (isKeyboardVisible) {
                    isKeyboardVisible = false;
                    if (mInstance instanceof YiDoctorAiMainActivity) {
                        ((YiDoctorAiMainActivity) mInstance).showBotBabBar();
                    }
                    System.out.println("**********软键盘收起**********");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1011 with data is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1011 && data != null) {
                imgResult = PictureSelector.obtainMultipleResult(data);
                // An empty result leaves the grid as it was. Otherwise the grid is rebuilt from
                // the selection, and the add cell is appended only when fewer than 9 images were
                // chosen.
                if (imgResult != null && imgResult.size() > 0) {
                    ydoctorAiFbSfAdapter.getData().clear();
                    ydoctorAiFbSfAdapter.addData(imgResult);
                    if (imgResult.size() < 9) {
                        //添加按钮图片
                        ydoctorAiFbSfAdapter.addData(localMedia1);
                    }
                    ydoctorAiFbSfAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, the gallery opens and the denial marker is cleared. On a first denial, the
        // marker is stored. On a later denial, PermissionUtils' tips dialog is shown.
        if (requestCode == STORT_REQUEST_PERMISSIONS) {
            if (PermissionUtils.checkPermissions(mInstance, needPermissions)) {
                checkLocationImg();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(needPermissions[1]))) {
                    CacheStore.removeKey(needPermissions[1]);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(needPermissions[1]))) {
                    CacheStore.saveString(needPermissions[1], "1");
                } else {
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    /**
     * With images, they are compressed and uploaded using the size arguments 750 and 1024, and the
     * returned URLs go into alreaUploadImgList. submitData(false) then reuses the spinner that is
     * already showing. An empty URL list counts as a failed upload. Without images, the form is
     * posted directly with its own spinner.
     */
    private void submitDataInfo() {
        if (imgResult != null && imgResult.size() > 0) {
            LoadingUtils.showLoading(mInstance);
            HttpUtils.compressAndUploadImages(imgResult, mInstance, 750, 1024, new HttpUtils.UploadCallBack() {
                @Override
                public void UploadSuccess(List<String> backList) {
                    if (backList != null && backList.size() > 0) {
                        alreaUploadImgList = backList;
                        submitData(false);
                    } else {
                        LoadingUtils.hideLoading();
                        Log.i("AiFbSfSub", "UploadError:---上传失败----");
                        ToastHelper.showTipToast(getResources().getString(R.string.upload_error));
                    }
                }

                @Override
                public void UploadError(String msg) {
                    LoadingUtils.hideLoading();
                    Log.i("AiFbSfSub", "UploadError: " + msg);
                    ToastHelper.showTipToast(getResources().getString(R.string.upload_error));
                }
            });
        } else {
            //直接上传信息
            submitData(true);
        }
    }

    /***
     * 接口进行上传
     */
    private void submitData(boolean isShowLoading) {
        // Callers that already show the spinner pass false.
        if (isShowLoading) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> formBody = new HashMap<>();
        // Reads currCheckedAiDoct, so it depends on the null check in the submit click handler.
        // The content is trimmed, and the image list is empty when no images were uploaded.
        formBody.put("homeConfigId", currCheckedAiDoct.getId());
        formBody.put("suggestContent", contentView.textEdt.getText().toString().trim());
        formBody.put("imgUrlList", alreaUploadImgList);
        //上传信息
        presenter.submitData(formBody, new IYDoctorAiFbSfSubmitView() {
            @Override
            public void submitDataError(int code, String error) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(error);
            }

            @Override
            public void submitDataSuccess(BaseBean bean) {
                // Success handling mirrors the list response: codes 200 and 0 count as success.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadingUtils.hideLoading();
                            if (bean == null || (bean.getCode() != 200 && bean.getCode() != 0)) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            ToastHelper.showTipToast("提交成功~");
                            // The form is reset before the history-refresh event is posted.
                            resetData();
                            //更新历史反馈的列表
                            EventBus.getDefault().post(new YdAiUpFbHiListEvent(true));
                            // After 500 ms the parent fragment switches to tab 1; this is skipped
                            // when no parent was supplied.
                            AndroidUtilities.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (aiFeedBackFragment != null) {
                                        aiFeedBackFragment.switchTab(1);
                                    }
                                }
                            }, 500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * 提交成功后重置数据
     */
    private void resetData() {
        // Clears the selection state, the text and the uploaded URLs, then replaces the adapter
        // data with a list holding one new placeholder. localMedia1 points to that new object, so
        // the identity checks in the delete handler keep working.
        imgResult = null;
        currCheckedAiDoct = null;
        if (alreaUploadImgList != null) {
            alreaUploadImgList.clear();
        }
        contentView.chooseText.setText("选择课程");
        contentView.textEdt.setText("");
        //重置图片的data
        List<LocalMedia> newList = new ArrayList<>();
        localMedia1 = new LocalMedia();
        localMedia1.setPath("");
        //添加按钮图片
        newList.add(localMedia1);
        ydoctorAiFbSfAdapter.setNewInstance(newList);
    }


    /**
     * 单张上传
     *
     * @param url
     */
    private void uloadImg(String url, int i, int size) {
        // Uploads one image as a file. On API levels above O (26) the URI's content is copied into
        // a file; older levels convert the URI directly.
        LoadingUtils.showLoading(mInstance);
        Uri uri = Uri.parse(url);
        File file;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            file = BitmapUtils.getInstance().copyUriToFile(uri, mInstance);
        } else {
            file = BitmapUtils.getInstance().uriToFile(uri, mInstance);
        }
        HashMap<String, Object> formBody = new HashMap<>();
        formBody.put("user", "android");
        // After a successful upload it waits 300 ms, then calls itself for index i + 1 while i <
        // size. Once i reaches size it posts the form. Each call shows the spinner again, and an
        // error at any step hides it and stops the chain.
        presenter.uploadImg(formBody, file, new IYDoctorAiFbSfUploadImgView() {
            @Override
            public void uploadImgError(int code, String erroe) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(erroe);
            }

            @Override
            public void uploadImgSuccess(BaseBean bean) {
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (bean == null || (bean.getCode() != 200 && bean.getCode() != 0)) {
                                LoadingUtils.hideLoading();
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            if (i < size) {
                                int addI = i + 1;
                                uloadImg(imgResult.get(addI).getPath(), addI, size);
                            } else {
                                submitData(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadingUtils.hideLoading();
                        }
                    }
                }, 300);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
