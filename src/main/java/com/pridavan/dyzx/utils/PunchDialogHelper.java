/*
 * Builds and runs a check-in dialog. In it the user writes text, attaches pictures or a video, and
 * publishes the result as a circle post linked to a task. A caller sets up the shared instance
 * with withActivity and bindTaskInfo, then calls createPunchDialog. Picker results arrive in
 * handleResultData as a map, which sets selectedMedia, videoMedia and circleType. Submitting goes
 * by circleType: images go through uploadImages, while type 5 goes through a signature request and
 * uploadVideo. Both paths end in releaseCircle, whose success posts a ReleaseEvent and switches
 * the dialog to its success view.
 */
package com.pridavan.dyzx.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.media.loader.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.utils.FileUtil;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.pridavan.dyzx.adapter.CustPunchDiaListImgAdapter;
import com.pridavan.dyzx.adapter.CustPunchDiaListSuccImgAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICustPunchDialogVideoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICustPunchUplpadVideoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.presenter.CustPunchDialogPresenter;
import com.pridavan.dyzx.txugcpublish.PublishResult;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.set.CustPunchDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class PunchDialogHelper {
    /**
     * Created lazily by getInstance and not cleared anywhere in this class. The activity,
     * presenter, dialog view and media lists therefore carry over between dialogs until they are
     * overwritten.
     */
    public static PunchDialogHelper instance;
    private Activity activity;

    private CustPunchDialogView dialogView;
    /**
     * Used by checkStoragePermission both to test for access and to request it.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //图片集合
    private List<LocalMedia> selectedMedia;
    /**
     * Holds the cover image picked for a video post. handleResultData fills it only while
     * videoPicked is set, and showVideoPreview reads its first element.
     */
    private List<LocalMedia> videoMedia;
    /**
     * Post kind sent to the server. resetState sets it to 1 (image layout). It is 5 for video, set
     * in handleResultData and again on upload success. Otherwise it takes the value supplied with
     * the picker result.
     */
    private int circleType = 1;
    /**
     * Set by onAddVideoClick so the next picker result is treated as a cover and stored in
     * videoMedia instead of replacing selectedMedia; only resetState clears it.
     */
    private boolean videoPicked = false;
    /**
     * Marker entry with an empty path. It is kept last in the image adapter while fewer than nine
     * items are shown. The delete handler tells it apart from real media by the empty path.
     */
    private LocalMedia addPlaceholder;//添加占位符
    /**
     * Created in withActivity; all network calls go through it, so withActivity must run before
     * createPunchDialog or any submit.
     */
    private CustPunchDialogPresenter punchPresenter;
    //图片adapter
    private CustPunchDiaListImgAdapter imageAdapter;
    //成功发布adapter
    private CustPunchDiaListSuccImgAdapter succAdapter;
    //任务信息
    private Map<String, String> taskInfo;
    //图片集合
    private ArrayList<ImageInfo> imageInfos;
    //进度条弹窗
    private Dialog progressDialog = null;
    //视频封面路径
    private String videoPath;
    /**
     * Real path of the picked video file. It is the upload source, and onPlayVideoClick plays it
     * when selectedMedia is empty.
     */
    private String videoUrl;
    private String videoFileName;//视频名
    //视频缩略图
    private Bitmap videoThumb;
    //腾讯云签名
    private String txPushSign = null;
    //是否等待腾讯云签名
    private boolean awaitingSign = false;
    //等待签名时的发布内容
    private String pendingText;

    //申请签名
    private void startTxSignRequest() {
        // Without a presenter nothing is requested and no loading indicator appears.
        if (null != punchPresenter) {
            LoadingUtils.show(activity);
            punchPresenter.getTxPushSign(new ICustPunchDialogVideoView() {
                @Override
                public void getTXUGCPushSign(ScVideoTxPushSginBean parseBean) {
                    LoadingUtils.dismiss();
                    //获取签名失败
                    if (parseBean == null) {
                        ToastHelper.showTipToast("获得签名失败");
                        return;
                    }
                    if (parseBean.getCode() != 0) {
                        ToastHelper.showTipToast(!TextUtils.isEmpty(parseBean.getMsg()) ? parseBean.getMsg() : "获得签名失败");
                        return;
                    }
                    // The signature is kept even when no submit is waiting, so a video submit made
                    // later can upload at once without another request.
                    txPushSign = parseBean.getData();
                    // awaitingSign is set only by submitCircle when a video submit found no
                    // signature; once the signature arrives, the video upload goes on with
                    // the saved text.
                    if (!TextUtils.isEmpty(txPushSign) && awaitingSign) {
                        awaitingSign = false;
                        uploadVideo(dialogView, pendingText);
                    }
                }

                @Override
                public void getTXUGCPushSignError(int code, String msg) {
                    // awaitingSign is left as it was here, so a later successful signature
                    // response still resumes a pending video upload.
                    LoadingUtils.dismiss();
                    ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "接口请求失败！" : msg);
                }
            });
        }
    }

    /**
     * 初始化图片适配器
     */
    private void initImageAdapter(CustPunchDialogView view) {
        // The empty path is what later code tests with TextUtils.isEmpty to recognise this entry.
        addPlaceholder = new LocalMedia();
        addPlaceholder.setPath("");
        imageAdapter = new CustPunchDiaListImgAdapter();
        view.recyclerView.setAdapter(imageAdapter);
        // The list starts out holding only the placeholder entry.
        imageAdapter.addData(addPlaceholder);
    }

    private void initListeners() {
        // Only these child views report clicks through the listener below.
        imageAdapter.addChildClickViewIds(R.id.yd_add_place_img_lay, R.id.sc_send_circle, R.id.sc_send_circle_del);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                LocalMedia localMedia = (LocalMedia) adapter.getData().get(position);
                try {
                    switch (view.getId()) {
                        case R.id.yd_add_place_img_lay:
                            // The size includes the placeholder, so eight real items plus the
                            // placeholder (size 9) still open the picker; pickMedia caps the
                            // selection at nine.
                            if (imageAdapter.getData().size() <= 9) {
                                checkStoragePermission();
                            }
                            break;
                        case R.id.sc_send_circle:  //图片预览
                            previewImages(position);
                            break;
                        case R.id.sc_send_circle_del://删除
                            //删除之后判断是否有占位符
                            if (imageAdapter.getData().size() == 9 && !TextUtils.isEmpty((imageAdapter.getData().get(8)).getPath())) {
                                imageAdapter.getData().remove(position);
                                imageAdapter.getData().add(addPlaceholder);
                                imageAdapter.notifyDataSetChanged();
                            } else {
                                imageAdapter.getData().remove(position);
                                imageAdapter.notifyDataSetChanged();
                            }
                            // Keeps selectedMedia in step by index. This works because the adapter
                            // lists selectedMedia in the same order, with the placeholder only at
                            // the end.
                            if (selectedMedia != null) selectedMedia.remove(position);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Non-null because createPunchDialog calls initSuccessAdapter before initListeners;
        // reversing that order would skip this binding.
        if (succAdapter != null) {
            succAdapter.addChildClickViewIds(R.id.yd_send_img_content_lay);
            succAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                try {
                    switch (view.getId()) {
                        case R.id.yd_send_img_content_lay://预览
                            // Preview indexes into selectedMedia via fillImageInfos, the same list
                            // showImageSuccess gave this adapter, so positions match.
                            previewImages(position);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        if (dialogView != null) {
            // Video-mode controls: play the video, change its cover, and the reset button that
            // returns to image mode.
            dialogView.itemPlayVideoIv.setOnClickListener(view -> onPlayVideoClick(view));
            dialogView.bottomPrTv.setOnClickListener(view -> onAddVideoClick(view));
            dialogView.closeBtnIv.setOnClickListener(view -> onResetClick(view));
        }
    }

    /**
     * 设置图片模式
     */
    private void showImageMode() {
        // Mode 1 is the image layout; showSelectedMedia and showVideoFromMedia pass the current
        // circleType instead.
        if (dialogView != null) dialogView.setVideoOrImgViewShow(dialogView, 1);
    }

    /**
     * 初始化成功adapter
     */
    private void initSuccessAdapter(CustPunchDialogView view) {
        // Starts empty; showImageSuccess gives it data after a successful image post.
        succAdapter = new CustPunchDiaListSuccImgAdapter();
        view.succContentRv.setAdapter(succAdapter);
    }


    /**
     * 点击打卡按钮
     */
    private void onPunchClick(DialogParamClickListener onDialogClickListener, Dialog dialog, View view) {
        // Repeated taps in quick succession, as judged by FileUtil.isFastClick, are ignored.
        if (FileUtil.isFastClick()) return;
        String textContent = dialogView.textEdt.getText().toString().trim();
        // Blank text after trimming submits nothing and only notifies the caller's listener with
        // position 0 and the dialog. Non-blank text first goes through a confirmation dialog.
        if (TextUtils.isEmpty(textContent)) {
            if (onDialogClickListener != null) onDialogClickListener.click(0, dialog);
        } else {
            confirmSubmit(textContent, dialog, onDialogClickListener);
        }
    }

    /**
     * 点击关闭
     */
    private void onCloseClick(Dialog dialog, View view) {
        // Dismisses, then returns the layout to image mode and clears the picked media, so the
        // shared instance does not carry this pick into the next dialog.
        dialog.dismiss();
        showImageMode();
        resetState();
    }

    /**
     * 点击播放视频
     */
    private void onPlayVideoClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        // A picked video sits at index 0 of selectedMedia, so its real path is played; the stored
        // videoUrl is the fallback.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            bundle.putString("videoUrl", selectedMedia.get(0).getRealPath());
        } else {
            bundle.putString("videoUrl", videoUrl);
        }
        RouteNavigator.navigate(activity, "0", "/activity/videopreview", bundle, "0");
    }

    /**
     * 点击更换视频封面
     */
    private void onAddVideoClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        // Opens an image-only picker limited to one item, with the current cover preselected.
        // videoPicked is set right after, before the result comes back, so handleResultData routes
        // that result to videoMedia.
        pickMedia(videoMedia, 1, PictureMimeType.ofImage());
        videoPicked = true;
    }

    /**
     * 点击重置按钮
     */
    private void onResetClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        // Same reset as closing, but the dialog stays open.
        showImageMode();
        resetState();
    }

    /**
     * 显示选中的图片
     */
    private void showSelectedMedia(List<LocalMedia> list) {
        // A null or empty result changes nothing, so the current grid stays as it was.
        if (list == null || list.size() == 0) return;
        if (dialogView == null) return;
        dialogView.setVideoOrImgViewShow(dialogView, circleType);
        if (imageAdapter == null) return;
        // Shows the selectedMedia field rather than the parameter; handleResultData passes that
        // field, so both refer to the same list.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            imageAdapter.getData().clear();
            imageAdapter.addData(selectedMedia);
            // Nine picks fill the grid with no placeholder; fewer get it appended, so three picks
            // give four adapter entries.
            if (selectedMedia.size() < 9) {
                imageAdapter.addData(addPlaceholder);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示选中的视频封面
     */
    private void showVideoPreview() {
        // For the upload cover path, prefers the Android Q copy, then the compressed file, then
        // the original. The on-screen preview below always loads the original path.
        String path = videoMedia.get(0).getPath();
        String compressPath = videoMedia.get(0).getCompressPath();
        String androidQToPath = videoMedia.get(0).getAndroidQToPath();
        if (!TextUtils.isEmpty(androidQToPath)) {
            videoPath = androidQToPath;
        } else if (!TextUtils.isEmpty(compressPath)) {
            videoPath = compressPath;
        } else {
            videoPath = path;
        }
        GlideImageUtils.getInstance().loadCenterCropWithError(activity, videoMedia.get(0).getPath(), dialogView.itemVideoIv, R.color.color_f5f5f5);
    }

    /**
     * 展示视频发布成功视图
     */
    private void showVideoSuccess(CustPunchDialogView view, PublishResult publishResult, String textContent) {
        if (view == null) return;
        try {
            // Assumes videoRlay sits in a LinearLayout; any exception here, including a failed
            // cast, is caught and only printed.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.videoRlay.getLayoutParams();
            layoutParams.topMargin = (int) TrackingCodes.dimens.get(6);
            layoutParams.bottomMargin = (int) TrackingCodes.dimens.get(23);
            view.setVideoSuccShow();
            view.succContentTv.setText(textContent);
            // The cover shown is the uploaded result's coverUrl, not the local thumbnail.
            ImageLoader.loadImage(activity, publishResult.coverUrl, view.itemVideoIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示图片发布成功视图
     */
    private void showImageSuccess(CustPunchDialogView view, List<LocalMedia> selectedMedia, String textContent) {
        if (view == null) return;
        try {
            // Margins are first set for a text-only success. When images exist they are
            // overwritten so the text has no bottom margin above the image list.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.succContentTv.getLayoutParams();
            view.succContentRv.setVisibility(View.GONE);
            layoutParams.topMargin = (int) TrackingCodes.dimens.get(6);
            layoutParams.bottomMargin = (int) TrackingCodes.dimens.get(23);
            if (succAdapter != null && selectedMedia != null && selectedMedia.size() > 0) {
                // The success list receives the same selectedMedia list that fillImageInfos reads
                // for previews.
                succAdapter.setNewInstance(selectedMedia);
                view.succContentRv.setVisibility(View.VISIBLE);
                layoutParams.topMargin = (int) TrackingCodes.dimens.get(6);
                layoutParams.bottomMargin = 0;
            }
            view.setLayShow(true);
            view.succContentTv.setText(textContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示选中的视频信息
     */
    private void showVideoFromMedia(LocalMedia localMedia) {
        if (dialogView == null) return;
        try {
            dialogView.setVideoOrImgViewShow(dialogView, circleType);
            // Makes a thumbnail from the video and inserts it into the MediaStore to get a Uri.
            // That Uri is then turned into a file whose path becomes the cover for upload. Above
            // API 26 the Uri content is copied; otherwise the Uri is resolved to a file.
            videoThumb = BitmapUtils.getInstance().getVideoThumbnail(localMedia.getRealPath(), 1);
            Uri uri = BitmapUtils.getInstance().insertBitmapToMediaStore(activity, videoThumb);
            File videoThumbFile;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                videoThumbFile = BitmapUtils.getInstance().copyUriToFile(uri, activity);
            } else {
                videoThumbFile = BitmapUtils.getInstance().uriToFile(uri, activity);
            }
            // The cover path, video path and file name change together only when a thumbnail file
            // exists; otherwise earlier values remain apart from videoPath, which the next check
            // clears.
            if (videoThumbFile != null) {
                videoPath = videoThumbFile.getAbsolutePath();
                videoUrl = localMedia.getRealPath();
                videoFileName = localMedia.getFileName();
            }
            if (videoUrl == null || videoThumbFile == null) {
                videoPath = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the preview is attempted even after an exception, possibly with
        // a null path.
        ImageLoader.loadImage(activity, videoPath, dialogView.itemVideoIv);
    }

    /**
     * 图片预览
     */
    private void previewImages(int position) {
        // Rebuilds imageInfos from selectedMedia so the preview matches the current picks.
        fillImageInfos();
        //跳转到图片预览页面
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));
        bundle.putSerializable("IMAGE_INFO", imageInfos);
        // imageInfos follow selectedMedia's order, so the tapped position opens the same picture.
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 确认提交
     */
    private void confirmSubmit(String textContent, Dialog dialog, DialogParamClickListener onDialogClickListener) {
        DialogUtils.showBaseDialog(activity, "提示", activity.getString(R.string.are_you_sure_to_submit), "取消", "确定", new DialogClickListener() {
            @Override
            public void click(int position, Dialog bottomDialog) {
                // Only a non-zero position submits. The caller is then notified with 0 and the
                // outer dialog right after submitCircle returns, without waiting for any upload
                // callback.
                if (position != 0) {
                    submitCircle(textContent);
                    if (onDialogClickListener != null) onDialogClickListener.click(0, dialog);
                }
            }
        });
    }


    /**
     * 更新进度条
     */
    private void updateProgress(int i) {
        // -1 is the failure signal: it closes the progress dialog and forgets it.
        if (i == -1) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            return;
        }
        try {
            // The first progress value creates the dialog; later values reuse it.
            if (progressDialog == null) {
                progressDialog = DialogUtils.showDialogWithTextSizes(activity, i);
            }
            // The seek_bar view is updated only while the dialog is showing, and its label shows
            // the value followed by a percent sign.
            if (progressDialog != null && progressDialog.isShowing()) {
                IndicatorSeekBar indicatorSeekBar = progressDialog.getWindow().getDecorView().findViewById(R.id.seek_bar);
                indicatorSeekBar.setProgress(i);
                indicatorSeekBar.setIndicatorTextFormat("${PROGRESS} %");
            }
            // 100 closes the dialog and clears the field, so the next upload creates a fresh one.
            if (i == 100) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImages(CustPunchDialogView view, String textContent) {
        // With no media nothing happens; submitCircle sends text-only posts to releaseCircle
        // directly, so this return is not reached from there.
        if (selectedMedia == null || selectedMedia.size() == 0) return;
        LoadingUtils.show(activity);
        HttpUtils.compressAndUploadImages(selectedMedia, activity, 750, 1024, new HttpUtils.UploadCallBack() {
            @Override
            public void UploadError(String error) {
                LoadingUtils.dismiss();
                Log.i("lmn", "UploadError: " + error);
                ToastHelper.showTipToast(activity.getResources().getString(R.string.upload_error));
            }

            @Override
            public void UploadSuccess(List<String> imgUrl) {
                // The loading indicator shown above stays up here; releaseCircle's callbacks
                // dismiss it.
                releaseCircle(view, imgUrl, textContent, null);
            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(CustPunchDialogView view, String textContent) {
        if (punchPresenter != null) {
            // Uploads the file at videoUrl with videoPath as the cover, using the signature stored
            // by startTxSignRequest.
            punchPresenter.pushVideoToTx(txPushSign, videoUrl, videoPath, videoFileName, new ICustPunchUplpadVideoView() {
                @Override
                public void onPublishComplete(PublishResult publishResult) {
                    // Success requires both a video URL and a video id. circleType is forced to 5
                    // so releaseCircle builds video parameters and shows the video success view.
                    if (publishResult != null && !TextUtils.isEmpty(publishResult.videoUrl) && !TextUtils.isEmpty(publishResult.videoId)) {
                        circleType = 5;
                        updateProgress(100);
                        releaseCircle(view, null, textContent, publishResult);
                    } else {
                        ToastHelper.showTipToast("上传失败");
                        updateProgress(-1);
                    }
                }

                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes) {
                    // Rounded percentage; for example, 512 of 2048 bytes gives 25.
                    int progress = Math.round((float) uploadBytes / totalBytes * 100.0F);
                    updateProgress(progress);
                }

                @Override
                public void onPublishError(int code) {
                    // Both failure paths close the progress dialog through the -1 signal.
                    ToastHelper.showTipToast("上传失败");
                    updateProgress(-1);
                }
            });
        }
    }


    /**
     * 检查存储权限 用于选择图片或视频发布圈子
     */
    private void checkStoragePermission() {
        // Without storage access, this branch explains why and requests it on confirm; it does not
        // open the picker itself.
        if (!PermissionUtils.checkPermissions(activity, storagePermissions)) {
            DialogUtils.showDialog(activity, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog bottomDialog) {
                    if (position == 1) {
                        PermissionUtils.requestPermission(activity, storagePermissions, 163);
                    }
                }
            });
        } else {
            // With access already held, a cached "issue" value of "0" shows the explanation once
            // more, and confirming stores "1" before picking. Any other cached value goes straight
            // to the picker.
            if (TextUtils.equals(CacheStore.getStringValue("issue"), "0")) {
                DialogUtils.showDialog(activity, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog bottomDialog) {
                        if (position == 1) {
                            CacheStore.saveString("issue", "1");
                            pickMedia(selectedMedia, 9, PictureMimeType.ofAll());
                        }
                    }
                });
            } else {
                pickMedia(selectedMedia, 9, PictureMimeType.ofAll());
            }
        }
    }

    /**
     * 选择图片
     */
    private void pickMedia(List<LocalMedia> list, int maxSelectNum, int chooseMode) {
        try {
            // Opens the gallery for multiple selection up to maxSelectNum, with list preselected
            // so earlier picks stay checked; the library returns results to the activity under
            // request code 1011.
            PictureSelector.create(activity)
                    .openGallery(chooseMode)
                    .isUseCustomCamera(false)
                    .selectionData(list)
                    .maxSelectNum(maxSelectNum)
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
        // The usage record is submitted after the picker call even when opening the picker threw.
        HttpUtils.submitInformationUsage(activity, "13", "在获取你的授权后，在你主动使用圈子、个人头像修改、艺博士AI时，示例应用会收集你的图片或视频作为信息的一部分。", "丰富用户的使用体验，如在圈子中发布图片或视频", "建议反馈时");
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Back to image mode with no cover pick pending.
        circleType = 1;
        videoPicked = false;
        // The list is emptied before the reference is dropped.
        if (selectedMedia != null) {
            selectedMedia.clear();
            selectedMedia = null;
        }
        if (videoMedia != null) {
            videoMedia.clear();
            selectedMedia = null;
        }
    }

    /**
     * 发布圈子
     */
    private void submitCircle(String textContent) {
        // No media means a text-only post, sent directly with the current circleType.
        if (selectedMedia == null || selectedMedia.size() == 0) {
            releaseCircle(dialogView, null, textContent, null);
            return;
        }
        // A video upload needs the cloud signature. Without it a request is started and this
        // submit ends; the upload starts once the signature arrives.
        if (circleType == 5) { //视频
            if (TextUtils.isEmpty(txPushSign)) {//未请求到签名
                //请求签名
                pendingText = textContent;
                awaitingSign = true;
                startTxSignRequest();
                return;
            }
            uploadVideo(dialogView, textContent);
        } else {  //图片
            uploadImages(dialogView, textContent);
        }
    }

    /**
     * 准备签名
     */
    private void prepareSign() {
        // Requested as the dialog opens, so a video submit made after the response finds the
        // signature ready.
        LoadingUtils.show(activity);
        startTxSignRequest();
    }

    /**
     * Creates the shared instance on first call; later calls return the same object with all its
     * earlier state.
     */
    public static PunchDialogHelper getInstance() {
        if (instance == null) {
            instance = new PunchDialogHelper();
        }
        return instance;
    }

    /**
     * 图片信息填充
     */
    private void fillImageInfos() {
        // Reuses the list object: cleared when it exists, created otherwise.
        if (imageInfos != null) imageInfos.clear();
        if (imageInfos == null) imageInfos = new ArrayList<>();
        if (selectedMedia != null && selectedMedia.size() > 0) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                // The compressed file is used when present, else the original path.
                if (!TextUtils.isEmpty(selectedMedia.get(i).getCompressPath())) {
                    imageInfo.bigImageUrl = selectedMedia.get(i).getCompressPath();
                } else {
                    imageInfo.bigImageUrl = selectedMedia.get(i).getPath();
                }
                imageInfos.add(imageInfo);
            }
        }
    }

    /**
     * 发布圈子
     */
    public void releaseCircle(CustPunchDialogView view, List<String> imgUrl, String textContent, PublishResult publishResult) {
        HashMap<String, Object> map = new HashMap<>();
        // circleType decides which media keys are sent; a video post without a PublishResult sends
        // no media keys.
        if (circleType == 5) {
            //视频参数
            if (publishResult != null) {
                map.put("coverImg", publishResult.coverUrl);
                map.put("fileId", publishResult.videoId);
                map.put("transVideoUrl", publishResult.videoUrl);
            }
        } else {
            //图片参数
            if (imgUrl != null && imgUrl.size() > 0) {
                // Sent as an Object array rather than a List.
                map.put("imgUrlList", imgUrl.toArray());
            }
        }
        map.put("courseType", "");//课程类型
        map.put("relDataId", "");//课程Id
        map.put("circleType", circleType);
        map.put("circleContent", textContent);
        // taskInfo must be set through bindTaskInfo before any post, because "id" is read from it
        // directly.
        map.put("bizId", taskInfo.get("id"));//任务Id
        map.put("bizType", 1);//任务类型
        punchPresenter.cityCircleReLeaseCircle(map, new ICityCircleReLeaseCircleView() {

            @Override
            public void cityCircleReLeaseCircle(ActionShowSwitchBean actionShowSwitchBean) {
                LoadingUtils.dismiss();
                try {
                    // Code 0 means success: a ReleaseEvent goes to the default EventBus, then the
                    // success view matching circleType is shown.
                    if (actionShowSwitchBean.getCode() == 0) {
                        //发布成功后发送发布事件
                        ReleaseEvent releaseEvent = new ReleaseEvent();
                        EventBus.getDefault().post(releaseEvent);
                        if (circleType == 5) {//视频
                            showVideoSuccess(view, publishResult, textContent);
                        } else {//图片
                            // The field selectedMedia is passed here, so the success grid shows
                            // exactly the items that were uploaded.
                            showImageSuccess(view, selectedMedia, textContent);
                        }
                    } else {
                        if (actionShowSwitchBean != null && !TextUtils.isEmpty(actionShowSwitchBean.getMsg())) {
                            ToastHelper.showTipToast(actionShowSwitchBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cityCircleReLeaseCircleError(int code, String message) {
                // Failure only logs and hides loading, so the dialog stays in its editing state
                // for another try.
                Log.i("lmn", "onFailure: " + message);
                LoadingUtils.dismiss();
            }
        });
    }

    /**
     * Must run before createPunchDialog. It supplies the activity used for every dialog and
     * request, and creates a new presenter on each call.
     */
    public PunchDialogHelper withActivity(Activity activity) {
        this.activity = activity;
        this.punchPresenter = new CustPunchDialogPresenter(activity);
        return this;
    }

    /**
     * The map provides "taskName" and "taskContent" for the dialog header and "id" for
     * releaseCircle's bizId.
     */
    public PunchDialogHelper bindTaskInfo(Map<String, String> taskInfo) {
        this.taskInfo = taskInfo;
        return this;
    }

    //处理选中的媒体文件
    public void handleResultData(Map<String, Object> data) {
        if (data == null || data.size() == 0) return;
        // Expects "resultData" to hold a List of LocalMedia and "circleType" to hold a non-null
        // Integer, which is unboxed here.
        List<LocalMedia> medias = (List<LocalMedia>) data.get("resultData");
        int circleType = (int) data.get("circleType");
        // A cover pick counts only when media are already selected: the result then becomes
        // videoMedia and the type becomes 5. Otherwise the result replaces selectedMedia and takes
        // the supplied type.
        if (videoPicked && selectedMedia != null) {
            this.circleType = 5;
            videoMedia = medias;
        } else {
            selectedMedia = medias;
            this.circleType = circleType;
        }
        // After a cover pick only the cover preview is refreshed; the selected video stays as it
        // was.
        if (dialogView != null && videoPicked && selectedMedia != null && videoMedia != null && videoMedia.size() > 0) {
            showVideoPreview();
            return;
        }
        // Type 5 shows the first selected item as the video; any other type refreshes the image
        // grid.
        if (this.circleType == 5) {
            showVideoFromMedia(selectedMedia.get(0));
        } else {
            showSelectedMedia(selectedMedia);
        }
    }

    /**
     * Converts the first item's size to megabytes by dividing by 1024 twice; for example,
     * 314572800 bytes gives 300.0 and is kept. Anything above 300, or a size of zero or less,
     * clears the list and shows a dialog. A null or empty list also counts as removed. Returns
     * true when the selection was rejected.
     */
    public boolean checkVideoSize(List<LocalMedia> selectList) {
        boolean isRemove = false;
        if (selectList != null && selectList.size() > 0) {
            double sizeWithB = selectList.get(0).getSize();
            double divide = NumberUtils.divide(sizeWithB, 1024);
            double size = NumberUtils.divide(divide, 1024);
            if (size > 300 || size <= 0) {
                isRemove = true;
                selectList.clear();
                DialogUtils.showHighlightedDialog(activity, "提示", "选择的视频不能大于300M,请重新选择！", "确定", null);
            }
        } else {
            isRemove = true;
        }
        if (isRemove) {
            // This toast appears in every rejection case, including an empty list.
            ToastHelper.showTipToast("视频超过300M,请重新选择");
        }
        return isRemove;
    }

    public Dialog createPunchDialog(DialogParamClickListener onDialogClickListener) {
        // The dialog uses the shared activity and a custom style; the width set here is replaced
        // by the attributes applied below.
        Dialog dialog = new Dialog(activity, R.style.default_dialog_style);
        //设置显示大小
        dialog.getWindow().setLayout((int) (ScreenUtils2.getScreenWidth(activity) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置内边距
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置软键盘模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //设置软键盘模式（隐藏并调整窗口大小）
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //清除不可获取焦点标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //设置对齐
        WindowManager.LayoutParams lp = window.getAttributes();
        // These attributes override the setLayout width above, so the dialog ends up full width,
        // centred, with wrap-content height.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        //设置内容
        dialogView = new CustPunchDialogView(activity);
        dialog.setContentView(dialogView);

        String planTitle = "";
        String planContent = "";
        // Header text comes from taskInfo when present; otherwise both fields stay empty.
        if (taskInfo != null && taskInfo.size() > 0) {
            planTitle = taskInfo.get("taskName");//计划标题
            planContent = taskInfo.get("taskContent");//计划内容
        }
        dialogView.titleTv.setText(planTitle);
        dialogView.planContentTv.setText(planContent);
        //初始化图片Adapter
        initImageAdapter(dialogView);
        //初始化成功Adapter
        initSuccessAdapter(dialogView);
        //初始化监听
        initListeners();

        //腾讯签名
        prepareSign();

        //打卡按钮点击事件
        dialogView.punchBtnTv.setOnClickListener(v -> onPunchClick(onDialogClickListener, dialog, v));
        //关闭按钮点击事件
        dialogView.closeIv.setOnClickListener(v -> onCloseClick(dialog, v));

        // Back presses and outside taps cannot dismiss the dialog; the close icon's handler, which
        // also resets state, dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Showing is skipped for a finishing or destroyed activity, and the dialog is still
        // returned, unshown.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }
}
