/*
 * Composes and publishes a circle post of text, up to nine images or one video, optionally linked
 * to a course or live stream. Picked images go into sendCircleAdapter, which keeps an empty-path
 * add tile last while fewer than nine are shown, then through ReleaseConfirmListener and an upload
 * into publishCircle. A video first needs a push signature from presenter, then pushVideoToTx and
 * onPublishComplete, which calls releaseCircle. The shared field level is the circleType sent: 1
 * by default and for images, 3 for a course, 4 for a live stream, 5 for a video. Back saves a
 * "draft" or "draftVideo" entry that initData restores, and a successful publish clears both.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.media.image.ImageLoader;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.adapter.student.question.SendCircleAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.city.ReleaseBean;
import com.pridavan.dyzx.bean.student.city.ReleaseVideoBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.event.student.CurriculumEvent;
import com.pridavan.dyzx.event.student.LiveEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISendCircleVideoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.presenter.SendCircleVideoPresenter;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.txugcpublish.PublishResult;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.question.SendCircleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

@Route(path = "/activity/sendcircle")
public class SendCircleActivity extends BaseActivity implements ISendCircleVideoView {
    /**
     * The linked course or stream id and type are set from intent extras or from the getMessage
     * subscribers, and the dismiss button clears them to empty strings; publishCircle and
     * onPublishComplete send both as they stand.
     */
    private String courseType;
    private String relDataId;
    /**
     * Created once in initView with this activity as its view, so the push signature and all video
     * publish results come back through the ISendCircleVideoView methods here.
     */
    private SendCircleVideoPresenter presenter;

    /**
     * Checked before any gallery opens; request code 0x0a3 ties the request in
     * checkPermissionAndAgree to onRequestPermissionsResult.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SendCircleView sendCircleView;
    /**
     * Last image selection from the gallery. It is passed back as selectionData so the picker
     * preselects it, and the delete handler removes the same position from it as from the adapter.
     */
    private List<LocalMedia> selectedResult;
    /**
     * Holds the picked video entry, or the cover picker result after request code 188.
     */
    private List<LocalMedia> pickedImages;
    /**
     * The one add-tile instance. Its empty path is how every check tells it apart from real media.
     */
    private LocalMedia itemAddCircle;
    private SendCircleAdapter sendCircleAdapter;
    private WisdomCityPresenter wisdomCityPresenter;
    /**
     * Starts at 1 and is also overwritten by publishCircle just before sending, so it reflects the
     * last media or link change.
     */
    private int level = 1;
    private String content = "";
    /**
     * Holds at most one video, since it is always cleared before a video is added; when it is
     * non-empty the publish button takes the video route.
     */
    private List<LocalMedia> selectedVideoResult;
    /**
     * Read from the "sourceAc" extra; when it is 1 the success toast is not shown.
     */
    private int from = 0;
    private String videoPath;
    private String videoName;
    /**
     * Push signature from getTXUGCPushSign. The video button cannot open the gallery until it is
     * set.
     */
    private String tencentCloudPlaySign = null;
    /**
     * True only while a button press is waiting for a signature, so the reply continues to the
     * gallery. The startup request from initData leaves it false, so no gallery opens on its own.
     */
    private boolean isTencentCloudPlaySignFinish = false;
    private Bitmap videoCover;
    /**
     * defaultVideoCoverUrl is the thumbnail taken from the video. videoCoverUrl starts equal to it
     * and is replaced when a cover image is picked.
     */
    private String videoCoverUrl, defaultVideoCoverUrl;

    //是否选择了课程或者直播
    private StudyClassListBean.ListBean getListBean = null;
    /**
     * Both come only from intent extras. While either is non-null the link card does not reopen
     * the picker, and a non-null liveGetListBean makes publishCircle send level 4.
     */
    private LivePlanBean.DataBean.RowsBean liveGetListBean = null;
    private static final String TAG = SendCircleActivity.class.getName();

    @Override
    public View getLayoutView() {
        sendCircleView = new SendCircleView(mInstance);
        return sendCircleView;
    }


    /**
     * Gates the gallery. Without storage permission it explains and then requests it, and the
     * result goes to onRequestPermissionsResult. With permission it shows the explanation again
     * only while the cached "issue" flag is "0", storing "1" on confirm, so the prompt appears
     * once; any other flag value opens the album directly.
     */
    private void checkPermissionAndAgree() {
        if (!PermissionUtils.checkPermissions(mInstance, permissions)) {//没有读取存储权限
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int btnType, Dialog dialog) {
                    // Button 1 is the confirm button; cancel does nothing.
                    if (btnType == 1) {
                        PermissionUtils.requestPermission(mInstance, permissions, 0x0a3);
                    }
                }
            });
        } else {
            if (TextUtils.equals(CacheStore.getStringValue("issue"), "0")) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int btnType, Dialog dialog) {
                        if (btnType == 1) {
                            CacheStore.saveString("issue","1");
                            toOpenAlbum();
                        }
                    }
                });
            } else {
                toOpenAlbum();
            }
        }
    }

    private void toOpenAlbum() {
        try {
            // Allows images or videos, up to nine, with selectedResult preselected; the choice
            // arrives in onActivityResult under request code 1011.
            PictureSelector.create(mInstance)
                    .openGallery(PictureMimeType.ofAll())
                    .isUseCustomCamera(false)
                    .selectionData(selectedResult)
                    .maxSelectNum(9)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .isCompress(true)
                    .minimumCompressSize(200)
                    .synOrAsy(true)// 同步true或异步false 压缩
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(1011);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the picker threw, because the catch only logs.
        HttpUtils.submitInformationUsage(mInstance, "13", "在获取你的授权后，在你主动使用圈子、个人头像修改时，悦知课堂会收集你的图片和视频作为信息的一部分。", "丰富用户的使用体验，如在圈子中发布图片或视频", "发布圈子时");
    }


    @Override
    public void initData() {
        // A missing "sourceAc" extra gives 0, so the success toast is shown.
        from = getIntent().getIntExtra("sourceAc", 0);
        if (CacheStore.isAgreed()) {
            AgreementDialogManager agreementDialog = AgreementDialogManager.getInstance();
            agreementDialog.withActivity(mInstance);
            agreementDialog.checkCircleIssueCollect();
        }
        // Requests the push signature up front with isTencentCloudPlaySignFinish still false, so
        // the reply only stores it.
        getData();
        List<LocalMedia> localMediaList = new ArrayList<>();
        // The grid starts with just the add tile, so a size above 1 later means real images are
        // present.
        itemAddCircle = new LocalMedia();
        itemAddCircle.setPath("");
        localMediaList.add(itemAddCircle);
        sendCircleAdapter = new SendCircleAdapter();
        sendCircleView.recyclerView.setAdapter(sendCircleAdapter);
        sendCircleAdapter.addData(localMediaList);
        // Both ids must be registered here for taps on them to reach the onItemChildClick handler
        // in initListeners.
        sendCircleAdapter.addChildClickViewIds(R.id.sc_send_circle, R.id.sc_send_circle_del);
        String draft = CacheStore.getStringValue("draft").trim();
        // An image draft takes precedence; the video draft is read only when "draft" is empty, and
        // saving either one clears the other.
        if (!draft.isEmpty()) {
            ReleaseBean releaseBean = new Gson().fromJson(draft, ReleaseBean.class);
            String callBackcontent = releaseBean.getContent();
            List<LocalMedia> imgList = releaseBean.getImgList();
            if (!TextUtils.isEmpty(callBackcontent)) {
                sendCircleView.textEdt.setText(callBackcontent);
            }
            if (imgList != null) {
                // Restored images go in at index 0, ahead of the add tile, so the tile stays last;
                // selectedResult gets the same entries so the picker preselects them.
                sendCircleAdapter.addData(0, imgList);
                selectedResult.addAll(imgList);
            }
        } else {
            String draftVideo = CacheStore.getStringValue("draftVideo");
            if (!TextUtils.isEmpty(draftVideo)) {
                ReleaseVideoBean releaseVideoBean = new Gson().fromJson(draftVideo, ReleaseVideoBean.class);
                String callBackcontent = releaseVideoBean.getContent();
                videoPath = releaseVideoBean.getVideoUrl();
                videoName = releaseVideoBean.getVideoName();
                videoCoverUrl = releaseVideoBean.getVideoCover();
                defaultVideoCoverUrl = releaseVideoBean.getDefaultVideoCover();
                if (!TextUtils.isEmpty(callBackcontent)) {
                    sendCircleView.textEdt.setText(callBackcontent);
                }
                // The video layout is restored only when all three paths are present; otherwise
                // just the text comes back and level stays 1.
                if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoCoverUrl) && !TextUtils.isEmpty(defaultVideoCoverUrl)) {
                    sendCircleView.videoRlay.setVisibility(View.VISIBLE);//显示视频Rl
                    sendCircleView.recyclerView.setVisibility(View.GONE);//隐藏图片
                    sendCircleView.videoItemRlay.setVisibility(View.VISIBLE);//显示左下角视频图标
                    sendCircleView.coverItemRlay.setVisibility(View.VISIBLE);//显示已填加封面按钮
                    level = 5;
                    LocalMedia restoredVideo = new LocalMedia();
                    restoredVideo.setPath(videoPath);
                    // A video file that no longer exists reports length 0, and validateVideoSize
                    // then rejects it at publish time as a size of 0.
                    restoredVideo.setSize(new File(videoPath).length());
                    selectedVideoResult.add(restoredVideo);
                    ImageLoader.loadImage(mInstance, defaultVideoCoverUrl, sendCircleView.itemVideoIv);
                    ImageLoader.loadImage(mInstance, videoCoverUrl, sendCircleView.itemCoverVideoIv);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        // Also reached from the hardware back key through onKeyDown. Video mode (level 5) saves a
        // ReleaseVideoBean and any other mode saves a ReleaseBean, each under its own key.
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick: ", level + "");
                if (level == 5) {
                    ReleaseVideoBean releaseBean = new ReleaseVideoBean();
                    if (!TextUtils.isEmpty(sendCircleView.textEdt.getText().toString())) {
                        releaseBean.setContent(sendCircleView.textEdt.getText().toString());
                    }
                    if (!TextUtils.isEmpty(videoPath)) {
                        releaseBean.setVideoUrl(videoPath);
                    }
                    if (!TextUtils.isEmpty(videoCoverUrl)) {
                        releaseBean.setVideoCover(videoCoverUrl);
                    }
                    if (!TextUtils.isEmpty(defaultVideoCoverUrl)) {
                        releaseBean.setDefaultVideoCover(defaultVideoCoverUrl);
                    }
                    // Closes without asking when there is no text and either the cover or the
                    // video path is missing; for example, a video with no text and no cover is
                    // discarded.
                    if (TextUtils.isEmpty(releaseBean.getContent()) && (TextUtils.isEmpty(releaseBean.getVideoCover()) || TextUtils.isEmpty(releaseBean.getVideoUrl()))) {
                        //视频
                        CacheStore.saveString("draftVideo", "");
                        finish();
                    } else {
                        DialogUtils.showBaseDialog(mInstance, "提示", "保存此次编辑", getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                            @Override
                            public void click(int index, Dialog dialog) {
                                // Index 0 is the no-save button and clears only this mode's draft.
                                // Saving clears the image draft first so initData restores this
                                // one.
                                if (index == 0) {
                                    CacheStore.saveString("draftVideo", "");
                                } else {
                                    CacheStore.saveString("draft", "");
                                    CacheStore.saveString("draftVideo", new Gson().toJson(releaseBean));
                                }
                                finish();

                            }
                        });
                    }
                } else {
                    ReleaseBean releaseBean = new ReleaseBean();
                    if (!TextUtils.isEmpty(sendCircleView.textEdt.getText().toString())) {
                        releaseBean.setContent(sendCircleView.textEdt.getText().toString());
                    }
                    // A size over 1 means something besides the placeholder is shown. A copy is
                    // saved, and its last entry is dropped only when that is the add placeholder.
                    if (sendCircleAdapter.getData().size() > 1) {
                        List<LocalMedia> data = new ArrayList<>(sendCircleAdapter.getData());
                        if (TextUtils.isEmpty(data.get(data.size() - 1).getPath())) {
                            data.remove(data.size() - 1);
                        }
                        releaseBean.setImgList(data);
                    }
                    // getImgList stays null unless the grid held more than the add tile, so text
                    // alone or images alone are still offered for saving.
                    if (TextUtils.isEmpty(releaseBean.getContent()) && releaseBean.getImgList() == null) {
                        CacheStore.saveString("draft", "");
                        finish();
                    } else {
                        DialogUtils.showBaseDialog(mInstance, "提示", "保存此次编辑", getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                            @Override
                            public void click(int index, Dialog dialog) {
                                if (index == 0) {
                                    CacheStore.saveString("draft", "");
                                } else {
                                    CacheStore.saveString("draftVideo", "");
                                    CacheStore.saveString("draft", new Gson().toJson(releaseBean));
                                }
                                finish();


                            }
                        });
                    }
                }


            }
        });
        sendCircleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                switch (view.getId()) {
                    case R.id.sc_send_circle:

                        // The add tile exists only while fewer than nine images are shown, so the
                        // list holds at most nine entries here; the picker itself caps the choice
                        // at nine.
                        if (sendCircleAdapter.getData().size() <= 9) {
                            checkPermissionAndAgree();
                        }

                        break;
                    case R.id.sc_send_circle_del:
                        // Nine entries with a real path at index 8 means a full grid with no add
                        // tile, so the tile is appended again after the delete. Example: nine
                        // images, delete position 3, leaves eight images plus the tile, nine
                        // entries. Otherwise the tile is already present and only the entry goes.
                        if (sendCircleAdapter.getData().size() == 9 && !TextUtils.isEmpty(sendCircleAdapter.getData().get(8).getPath())) {
                            sendCircleAdapter.getData().remove(position);
                            sendCircleAdapter.getData().add(itemAddCircle);
                            sendCircleAdapter.notifyDataSetChanged();
                        } else {
                            sendCircleAdapter.getData().remove(position);
                            sendCircleAdapter.notifyDataSetChanged();
                        }
                        // Keeps the picker's preselection in step with the grid.
                        if (selectedResult != null) {
                            selectedResult.remove(position);
                        }
                        break;
                }

            }
        });
        //底部 上传视频
        sendCircleView.bottomPrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // With no signature yet, the flag makes getTXUGCPushSign open the gallery once the
                // signature arrives, so the user does not tap again.
                if (TextUtils.isEmpty(tencentCloudPlaySign)) {
                    isTencentCloudPlaySignFinish = true;
                    requestPushSign();
                    return;
                }
                checkPermissionAndAgree();
            }
        });

        //封面按钮
        sendCircleView.coverItemRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Picks a single image as the cover; onActivityResult handles it under request
                // code 188.
                toOpenAlbumObtainCover();
            }
        });
        //视频预览
        sendCircleView.itemPlayVideoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;

                Bundle videoBundle = new Bundle();
                // selectedResult is cleared whenever a video is picked, so this normally falls
                // back to videoPath, which also covers a video restored from a draft.
                if (selectedResult != null && selectedResult.size() > 0) {
                    videoBundle.putString("videoUrl", selectedResult.get(0).getRealPath());
                } else {
                    videoBundle.putString("videoUrl", videoPath);
                }
                RouteNavigator.navigate(mInstance, "0", "/activity/videopreview", videoBundle, "0");
            }
        });

        //关联课程直播
        sendCircleView.chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                // The getMessage subscribers are where a CurriculumEvent or LiveEvent updates the
                // link.
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/curriculumsel", bundle, "0");

            }
        });
        sendCircleView.classLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Only intent extras set these two fields, so a link chosen later through an event
                // can still be replaced by tapping the card, but one that came with the intent
                // cannot.
                if (getListBean == null && liveGetListBean == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceAc", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/curriculumsel", bundle, "0");
                }
            }
        });
        sendCircleView.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showCourseOrLiveInfo hides this button for a link that came with the intent, so
                // only links chosen on this screen can be cleared.
                sendCircleView.classLayoutContainer.setVisibility(View.GONE);
                sendCircleView.chooseLayout.setVisibility(View.VISIBLE);
                relDataId = "";
                courseType = "";
                // Unlinking returns level to 1, unless a video is selected, along with clearing
                // relDataId and courseType.
                if (level != 5) level = 1;
            }
        });
        //发布
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String releaseText = sendCircleView.textEdt.getText().toString();
                // Text is trimmed before the checks, so whitespace-only input counts as empty.
                content = TextHelper.trimWhitespace(releaseText).trim();
                // The video route needs text, a size of 300 MB or less and a video path before the
                // confirm dialog, in that order.
                if (selectedVideoResult != null && selectedVideoResult.size() > 0) {
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showTipToast(getResources().getString(R.string.circle_release_tip));
                        return;
                    }
                    if (validateVideoSize(selectedVideoResult)) return;

                    if (TextUtils.isEmpty(videoPath)) {
                        ToastHelper.showTipToast("请添加要上传的视频");
                        return;
                    }
                    //判断视频上传
                    submitVideo();

                } else {
                    // More than the add tile means images are present; with images the text may be
                    // empty.
                    if (sendCircleAdapter.getData().size() > 1) {
                        //图片
                        submitCircle(content);
                    } else {
                        //文字
                        if (TextUtils.isEmpty(content)) {
                            ToastHelper.showTipToast(getResources().getString(R.string.circle_release_tip));
                            return;
                        }
                        // Text only: the empty URL list skips the upload and keeps level unchanged
                        // in publishCircle.
                        confirmPublish(new ArrayList<>(), content);
                    }
                }
                // Reached only after a confirm dialog was shown, because each failed check returns
                // first; it does not wait for the user's answer.
                HttpUtils.submitInformationUsage(mInstance, "14", "可前往「悦知课堂>我的>发布>圈子」查询我发表的圈子及互动消息", "丰富用户的使用体验，如在圈子中发布图片或视频", "发布圈子时");
            }
        });
    }

    private void toOpenAlbumObtainCover() {
        // Images only and one at most; the result lands in onActivityResult under request code
        // 188.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)// 同步true或异步false 压缩
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);
    }

    private void submitVideo() {
        // On confirm the presenter pushes the video with the signature, path, cover and name;
        // progress, completion and errors return through the callbacks of this activity.
        DialogUtils.showBaseDialog(this, "提示", getString(R.string.are_you_sure_to_submit), "取消", "确定", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index != 0) {
                    if (presenter != null)
                        presenter.pushVideoToTx(tencentCloudPlaySign, videoPath, videoCoverUrl, videoName);
                }
            }
        });

    }

    private void submitCircle(String content) {
        List<LocalMedia> data1 = sendCircleAdapter.getData();
        // Only a grid holding just the add tile needs text; the publish button calls this only
        // with more than one entry, so the check matters only for other callers.
        if (data1.size() == 1 && TextUtils.isEmpty(data1.get(data1.size() - 1).getPath())) {
            //文字
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showTipToast(getResources().getString(R.string.circle_release_tip));
                return;
            }
        }
        // The adapter's own list is passed, not a copy, so the listener reads the grid as it is
        // when the dialog is confirmed.
        DialogUtils.showBaseDialog(this, "", getString(R.string.are_you_sure_to_submit), "", "", new ReleaseConfirmListener(this, data1, content));
    }

    private void confirmPublish(List<String> lists, String content) {
        // Publishes only on a non-zero button; no loading indicator is shown here, although
        // publishCircle still hides one when the reply comes.
        DialogUtils.showBaseDialog(this, "", getString(R.string.are_you_sure_to_submit), "", "", new DialogClickListener() {
            @Override
            public void click(int btnType, Dialog dialog) {
                if (btnType != 0) {
                    publishCircle(lists, content);
                }
            }
        });
    }

    /**
     * A linked id gives level 4 when a live stream came with the intent or was picked, otherwise 3. Any uploaded
     * image URL then forces 1. Example: a linked course with two uploaded images is sent as
     * circleType 1, still carrying relDataId.
     */
    public void publishCircle(List<String> lists, String content) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(relDataId )){
            if (liveGetListBean != null || level == 4) {
                level = 4;
            } else {
                level = 3;
            }
        }
        // The URLs are sent as an array under "imgUrlList".
        if (lists != null && lists.size() > 0) {
            level = 1;
            params.put("imgUrlList", lists.toArray());
        }
        params.put("circleType", level);
        params.put("courseType", courseType);
        params.put("relDataId", relDataId);
        params.put("circleContent", content);

        // Created on first publish and reused afterwards.
        if (wisdomCityPresenter == null) wisdomCityPresenter = new WisdomCityPresenter(mInstance);
        wisdomCityPresenter.cityCircleReLeaseCircle(params, new ICityCircleReLeaseCircleView() {
            @Override
            public void cityCircleReLeaseCircle(ActionShowSwitchBean bean) {
                // Hides the indicator shown before the upload in ReleaseConfirmListener.
                LoadingUtils.hideLoading();

                try {
                    // A null bean throws at getCode and lands in the catch, so the screen stays
                    // open with no toast.
                    if (bean.getCode() == 0) {
                        ReleaseEvent event = new ReleaseEvent();
                        EventBus.getDefault().post(event);
                        CacheStore.saveString("draft", "");
                        CacheStore.saveString("draftVideo", "");
                        // The returned data is a new circle id; the detail screen opens only when
                        // it is non-empty, before this screen finishes.
                        if (!TextUtils.isEmpty(bean.getData())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getData());
                            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
                        }
                        if (from != 1) {
                            ToastHelper.showTipToast("发布成功");
                        }
                        finish();
                    } else {
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cityCircleReLeaseCircleError(int statusCode, String msg) {
                // Failure only hides the indicator; no message is shown and the screen stays open.
                Log.i("wxy", "onFailure: " + msg);
                LoadingUtils.hideLoading();
            }
        });
    }

    @Override
    public void initView() {
        setTopVis(1, 8);
        // These lists must exist before initData appends restored drafts to them.
        selectedResult = new ArrayList<>();
        pickedImages = new ArrayList<>();
        selectedVideoResult = new ArrayList<>();
        if (presenter == null) {
            presenter = new SendCircleVideoPresenter(mInstance);
            presenter.setView(this);
        }
        setPageTitle(null);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("发布");
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.white));
        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);

        // Each cast yields null when the extra is absent; showCourseOrLiveInfo returns at once if
        // both are null.
        getListBean = ((StudyClassListBean.ListBean) getIntent().getSerializableExtra("data"));
        liveGetListBean = ((LivePlanBean.DataBean.RowsBean) getIntent().getSerializableExtra("livedata"));
        showCourseOrLiveInfo(getListBean, liveGetListBean);


    }

    private void showCourseOrLiveInfo(StudyClassListBean.ListBean getListBean, LivePlanBean.DataBean.RowsBean liveGetListBean) {
        // A course wins when both extras are present, because the live branch is an else.
        if (getListBean == null && liveGetListBean == null) return;
        // Hides the dismiss button and the image grid, so a link from the intent can be neither
        // removed nor combined with images from this layout.
        sendCircleView.dismiss.setVisibility(View.GONE);
        sendCircleView.recyclerView.setVisibility(View.GONE);
        sendCircleView.chooseLayout.setVisibility(View.GONE);
        sendCircleView.classLayoutContainer.setVisibility(View.VISIBLE);

        List<String> titles = null;

        if (getListBean != null) {
            level = 3;
            courseType = getListBean.getCourseType();
            relDataId = getListBean.getCourseId();
            sendCircleView.classLayout.curriculumTitle.setText(getListBean.getCourseName());

            GlideImageUtils.getInstance().loadCenterCrop(this, getListBean.getListCoverImg(), sendCircleView.classLayout.image);
            if (!TextUtils.isEmpty(getListBean.getCourseType())) {
                sendCircleView.classLayout.topTxt.setVisibility(View.VISIBLE);
                // Course types "1", "4" and "5" set a label; any other value leaves topTxt as it
                // was.
                switch (getListBean.getCourseType()) {
                    case "1":
                        sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.study_tab_line_class));
                        break;
                    case "4":
                        sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.service_class));
                        break;
                    case "5":
                        sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.home_professional_courses));
                        break;
                }
            }
            if (TextUtils.equals("1", getListBean.getIsVip())) {
                sendCircleView.classLayout.vipImg.setVisibility(View.VISIBLE);
            } else {
                sendCircleView.classLayout.vipImg.setVisibility(View.GONE);
            }
            String text = String.format("%s人已学过", TextHelper.formatWanNumber(getListBean.getStudentNums()));

            if (getListBean.getKnowledgeGraphNames() != null) {
                titles = getListBean.getKnowledgeGraphNames();
            }
            SpannableString spannableString = new SpannableString(text);
            // The last four characters are the "人已学过" suffix, so only the number is coloured.
            // Example: "12人已学过" has length 6 and the span covers 0 to 2, the "12".
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, text.length() - 4, 0);
            sendCircleView.classLayout.textView.setText(spannableString);
            QuestionHelpTypeAdapter questionHelpTypeAdapter = new QuestionHelpTypeAdapter();
            sendCircleView.classLayout.recyclerTagView.setAdapter(questionHelpTypeAdapter);
            questionHelpTypeAdapter.setNewInstance(titles);
        } else if (liveGetListBean != null) {
            level = 4;
            if (!TextUtils.isEmpty(liveGetListBean.getTeacherName())) {
                String teacherName = liveGetListBean.getTeacherName();
                if (teacherName.contains(",")) {
                    teacherName = teacherName.split(",")[0];
                }
                if (teacherName.length() > 7) {
                    teacherName = teacherName.substring(0, 7) + "..";
                }
            }
            relDataId = liveGetListBean.getStreamId();
            sendCircleView.classLayout.curriculumTitle.setText(liveGetListBean.getStreamName());

            GlideImageUtils.getInstance().loadCenterCrop(this, liveGetListBean.getListCoverImg(), sendCircleView.classLayout.image);
            sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.home_live));
            if (!TextUtils.isEmpty(liveGetListBean.getStreamType())) {
                if (TextUtils.equals("1", liveGetListBean.getStreamType())) {
                    sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.service_class));
                } else if (TextUtils.equals("2", liveGetListBean.getStreamType())) {
                    sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.answering_questions_on_live));
                } else if (TextUtils.equals("3", liveGetListBean.getStreamType())) {
                    sendCircleView.classLayout.topTxt.setText(getResources().getString(R.string.public_broadcast));
                }
            }
            if (TextUtils.equals("1", liveGetListBean.getShowVip())) {
                sendCircleView.classLayout.vipImg.setVisibility(View.VISIBLE);
            } else {
                sendCircleView.classLayout.vipImg.setVisibility(View.GONE);
            }
            String text = String.format("%s人已学过", TextHelper.formatWanNumber(liveGetListBean.getWatchNum()));
            // Status 0 counts reservations from getSubscribeNum, 1 and 2 count viewers with
            // different wording, and any other status keeps the default text; every suffix has
            // four characters, so the span still covers just the number.
            if (liveGetListBean.getStreamStatus() == 0) {
                text = String.format("%s人已预约", TextHelper.formatWanNumber(liveGetListBean.getSubscribeNum()));
            } else if (liveGetListBean.getStreamStatus() == 1) {
                text = String.format("%s人已看过", TextHelper.formatWanNumber(liveGetListBean.getWatchNum()));
            } else if (liveGetListBean.getStreamStatus() == 2) {
                text = String.format("%s人已参加", TextHelper.formatWanNumber(liveGetListBean.getWatchNum()));

            }

            // Live streams have no knowledge tags, so the tag list is set empty.
            titles = new ArrayList<>();

            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, text.length() - 4, 0);
            sendCircleView.classLayout.textView.setText(spannableString);
            QuestionHelpTypeAdapter questionHelpTypeAdapter = new QuestionHelpTypeAdapter();
            sendCircleView.classLayout.recyclerTagView.setAdapter(questionHelpTypeAdapter);
            questionHelpTypeAdapter.setNewInstance(titles);


        }
    }

    /**
     * Returns true when the video must not be published: an empty list, or a size that is 0 or
     * above 300 after dividing the bytes by 1024 twice. Example: 314,572,800 bytes is exactly
     * 300.0 and passes, while one byte more is rejected. A rejection clears the selection and
     * every video field and shows a dialog, so the user has to pick again.
     */
    private boolean validateVideoSize(List<LocalMedia> selectedVideoResult) {
        boolean flag = false;
        if (selectedVideoResult == null || selectedVideoResult.size() <= 0) {
            flag = true;
        } else {
            double videoSize = NumberUtils.divide(selectedVideoResult.get(0).getSize(), 1024.0);
            videoSize = NumberUtils.divide(videoSize, 1024.0);
            String tips = "选择的视频不能大于300M,请重新选择！";
            if (videoSize > 300 || videoSize <= 0) {
                selectedVideoResult.clear();
                videoPath = null;
                videoCover = null;
                videoCoverUrl = null;
                videoName = null;
                DialogUtils.showHighlightedDialog(mInstance, "提示", tips, "确定", null);
                flag = true;
            }
        }
        if (flag) {
            ToastHelper.showTipToast("视频超过300M,请重新选择");
        }
        return flag;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1011 is the mixed gallery and 188 is the cover picker; a cancelled picker
        // leaves everything as it was.
        if (resultCode == RESULT_OK && requestCode == 1011) {
            selectedResult = PictureSelector.obtainMultipleResult(data);
            if (selectedResult.size() > 0) {
                LocalMedia localMedia = selectedResult.get(0);
                // Only the first entry's MIME type decides, so a selection that starts with a
                // video is handled as that one video.
                if (localMedia.getMimeType().startsWith("video/")) {
                    level = 5;
                    pickedImages.add(localMedia);
                    selectedVideoResult.clear();
                    selectedVideoResult.add(localMedia);
                    // Cleared so that reopening the gallery does not preselect the video as an
                    // image.
                    selectedResult.clear();
                    //选中的视频
                    boolean validate = validateVideoSize(selectedVideoResult);
                    // A rejected video leaves the layout unchanged; validateVideoSize has already
                    // cleared the fields.
                    if (validate) return;
                    showVideoPreview(localMedia);

                } else {
                    //选中的图片
                    level = 1;
                    pickedImages.clear();
                    selectedVideoResult.clear();
                    sendCircleView.videoRlay.setVisibility(View.GONE);//隐藏视频Rl
                    sendCircleView.recyclerView.setVisibility(View.VISIBLE);//显示图片
                    if (selectedResult != null) {
                        sendCircleAdapter.getData().clear();
                        sendCircleAdapter.addData(selectedResult);
                        // The add tile is appended only under nine images. Example: four picked
                        // gives five entries, nine picked gives nine and no tile.
                        if (selectedResult.size() < 9) {
                            sendCircleAdapter.addData(itemAddCircle);
                        }
                        sendCircleAdapter.notifyDataSetChanged();
                    } else {
                        sendCircleAdapter.getData().clear();
                        sendCircleAdapter.notifyDataSetChanged();
                    }
                }

            }

        } else if (resultCode == RESULT_OK && requestCode == 188) {
            pickedImages = PictureSelector.obtainMultipleResult(data);
            if (pickedImages != null && pickedImages.size() > 0) {
                GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, pickedImages.get(0).getPath(), sendCircleView.itemCoverVideoIv, R.color.color_f5f5f5);
                String path = pickedImages.get(0).getPath();
                String compressPath = pickedImages.get(0).getCompressPath();
                String androidQToPath = pickedImages.get(0).getAndroidQToPath();
                // Prefers the Android Q copy, then the compressed file, then the original path, so
                // the cover uploaded is the first of these that is non-empty.
                if (!TextUtils.isEmpty(androidQToPath)) {
                    videoCoverUrl = androidQToPath;
                } else if (!TextUtils.isEmpty(compressPath)) {
                    videoCoverUrl = compressPath;
                } else {
                    videoCoverUrl = path;
                }
            }
        }
    }

    private void showVideoPreview(LocalMedia localMedia) {
        //选中的视频

        sendCircleView.videoRlay.setVisibility(View.VISIBLE);//显示视频Rl
        sendCircleView.recyclerView.setVisibility(View.GONE);//隐藏图片
        sendCircleView.videoItemRlay.setVisibility(View.VISIBLE);//显示左下角视频图标
        sendCircleView.coverItemRlay.setVisibility(View.VISIBLE);//显示已填加封面按钮
        try {
            // Builds the default cover from a frame of the video, inserts it into the MediaStore
            // and turns the returned Uri into a file whose absolute path becomes both cover
            // fields.
            videoCover = BitmapUtils.getInstance().getVideoThumbnail(localMedia.getRealPath(), 1);
            Uri uri = BitmapUtils.getInstance().insertBitmapToMediaStore(mInstance, videoCover);
            File file;
            // Above Android O (API 26) the Uri's content is copied into a file; older versions
            // resolve it to a file directly.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                file = BitmapUtils.getInstance().copyUriToFile(uri, mInstance);
            } else {
                file = BitmapUtils.getInstance().uriToFile(uri, mInstance);
            }

            if (file != null) {
                videoCoverUrl = file.getAbsolutePath();
                defaultVideoCoverUrl = file.getAbsolutePath();
                videoPath = localMedia.getRealPath();
                videoName = localMedia.getFileName();
            }
            // A missing file leaves videoCoverUrl null, so submitVideo would push without a cover;
            // an exception instead keeps the earlier values, since the catch only logs.
            if (videoPath == null || file == null) {
                videoCoverUrl = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.loadImage(mInstance, videoCoverUrl, sendCircleView.itemVideoIv);
        ImageLoader.loadImage(mInstance, videoCoverUrl, sendCircleView.itemCoverVideoIv);
    }

    private void getData() {
        // requestPushSign shows the indicator as well; every signature reply hides it.
        LoadingUtils.showLoading(mInstance);
        requestPushSign();
    }

    @Override
    public void getTXUGCPushSign(ScVideoTxPushSginBean sginBean) {
        // Whatever the reply, the indicator is hidden first so it never stays open on failure.
        LoadingUtils.hideLoading();
        if (sginBean == null) {
            ToastHelper.showTipToast("获得签名失败");
            return;
        }
        if (sginBean.getCode() != 0) {
            ToastHelper.showTipToast(!TextUtils.isEmpty(sginBean.getMsg()) ? sginBean.getMsg() : "获得签名失败");
            return;
        }
        tencentCloudPlaySign = sginBean.getData();
        // Only a press on the video button that is waiting for a signature goes on to the gallery,
        // and the flag is reset so the next reply does not open it again.
        if (!TextUtils.isEmpty(tencentCloudPlaySign) && isTencentCloudPlaySignFinish) {
            isTencentCloudPlaySignFinish = false;
            checkPermissionAndAgree();
        }
    }

    @Override
    public void getTXUGCPushSignError(int statusCode, String msg) {
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "接口请求失败！" : msg);
    }

    private void requestPushSign() {
        // With no presenter nothing is shown or sent.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getTxPushSign();
        }
    }

    @Override
    public void releaseCircleError(int statusCode, String msg) {
        LoadingUtils.hideLoading();
        if (TextUtils.isEmpty(msg)) {
            msg = "发布失败";
        }
        Log.i("wxy", "onFailure: " + msg);
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void releaseCircleSucceed(BaseBean bean) {
        LoadingUtils.hideLoading();
        if (bean == null) {
            ToastHelper.showTipToast("发布失败");
            return;
        }
        if (bean.getCode() != 0) {
            ToastHelper.showTipToast(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "发布失败");
            return;
        }
        if (from != 1) {
            ToastHelper.showTipToast("发布成功");
        }
        ReleaseEvent event = new ReleaseEvent();
        EventBus.getDefault().post(event);
        CacheStore.saveString("draft", "");
        CacheStore.saveString("draftVideo", "");
        finish();
    }

    @Override
    public void refresh() {
        getData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant opens the album and clears the denial marker. The first denial only stores a
        // marker under the WRITE_EXTERNAL_STORAGE key, and a later one shows the settings tips
        // dialog instead of asking again.
        if (requestCode == 0x0a3) {
            if (PermissionUtils.checkPermissions(mInstance, this.permissions)) {
                toOpenAlbum();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils.showTipsDialog(mInstance);
                }

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CurriculumEvent event) {
        // A selected video keeps level 5, so linking a course does not change a video post's type.
        if (level != 5) level = 3;
        // These are overwritten by getCourseId and getCourseType in the block below, so the course
        // id is what gets sent.
        relDataId = event.getData().getCourseScheduleId();
        courseType = event.getData().getCourseType();
        sendCircleView.classLayoutContainer.setVisibility(View.VISIBLE);
        sendCircleView.chooseLayout.setVisibility(View.GONE);
        List<String> titles = null;
        String text = null;

        StudyClassListBean.ListBean data = event.getData();
        if (data != null) {
            courseType = data.getCourseType();
            relDataId = data.getCourseId();
            sendCircleView.classLayoutContainer.setVisibility(View.VISIBLE);
            sendCircleView.classLayout.curriculumTitle.setText(data.getCourseName());

            GlideImageUtils.getInstance().loadCenterCrop(this, data.getListCoverImg(), sendCircleView.classLayout.image);

            if (!TextUtils.isEmpty(data.getCourseType())) {
                sendCircleView.classLayout.topTxt.setVisibility(View.VISIBLE);
                switch (data.getCourseType()) {
                    case "1":
                        sendCircleView.classLayout.topTxt.setText(mInstance.getString(R.string.study_tab_line_class));
                        break;
                    case "4":
                        sendCircleView.classLayout.topTxt.setText(mInstance.getString(R.string.service_class));
                        break;
                    case "5":
                        sendCircleView.classLayout.topTxt.setText(mInstance.getString(R.string.home_professional_courses));
                        break;
                }
            }
            if (TextUtils.equals("1", data.getIsVip())) {
                sendCircleView.classLayout.vipImg.setVisibility(View.VISIBLE);
            } else {
                sendCircleView.classLayout.vipImg.setVisibility(View.GONE);
            }
            text = String.format("%s人已学过", TextHelper.formatWanNumber(data.getStudentNums()));
            if (data.getKnowledgeGraphNames() != null) {
                titles = data.getKnowledgeGraphNames();
            }
        }


        // Same span rule as in showCourseOrLiveInfo: the four-character suffix stays uncoloured.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, text.length() - 4, 0);
        sendCircleView.classLayout.textView.setText(spannableString);
        sendCircleView.classLayout.recyclerTagView.setVisibility(View.VISIBLE);
        QuestionHelpTypeAdapter questionHelpTypeAdapter = new QuestionHelpTypeAdapter();
        sendCircleView.classLayout.recyclerTagView.setAdapter(questionHelpTypeAdapter);
        questionHelpTypeAdapter.setNewInstance(titles);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LiveEvent event) {
        // The live stream type is sent as courseType, and level becomes 4 unless a video is selected.
        if (level != 5) level = 4;
        relDataId = event.getData().getStreamId();
        // The stream type becomes courseType, and relDataId takes the stream id.
        courseType = event.getData().getStreamType();
        sendCircleView.classLayoutContainer.setVisibility(View.VISIBLE);
        sendCircleView.chooseLayout.setVisibility(View.GONE);
        LivePlanBean.DataBean.RowsBean data = event.getData();
        String text = null;
        if (data != null) {
            relDataId = data.getStreamId();
            sendCircleView.classLayoutContainer.setVisibility(View.VISIBLE);
            sendCircleView.classLayout.curriculumTitle.setText(data.getStreamName());

            GlideImageUtils.getInstance().loadCenterCrop(this, data.getListCoverImg(), sendCircleView.classLayout.image);
            sendCircleView.classLayout.topTxt.setText(R.string.home_live);
            if (!TextUtils.isEmpty(data.getStreamType())) {
                if (TextUtils.equals("1", data.getStreamType())) {
                    sendCircleView.classLayout.topTxt.setText(R.string.service_class);
                } else if (TextUtils.equals("2", data.getStreamType())) {
                    sendCircleView.classLayout.topTxt.setText(R.string.answering_questions_on_live);
                } else if (TextUtils.equals("3", data.getStreamType())) {
                    sendCircleView.classLayout.topTxt.setText(R.string.public_broadcast);
                }
            }
            if (TextUtils.equals("1", data.getShowVip())) {
                sendCircleView.classLayout.vipImg.setVisibility(View.VISIBLE);
            } else {
                sendCircleView.classLayout.vipImg.setVisibility(View.GONE);
            }
            // The default wording is replaced for status 0, 1 and 2, with reservations counted
            // from getSubscribeNum for status 0.
            text = String.format("%s人已学过", TextHelper.formatWanNumber(data.getWatchNum()));

            if (data.getStreamStatus() == 0) {
                text = String.format("%s人已预约", TextHelper.formatWanNumber(data.getSubscribeNum()));
            } else if (data.getStreamStatus() == 1) {
                text = String.format("%s人已看过", TextHelper.formatWanNumber(data.getWatchNum()));
            } else if (data.getStreamStatus() == 2) {
                text = String.format("%s人已参加", TextHelper.formatWanNumber(data.getWatchNum()));

            }


        }

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, text.length() - 4, 0);
        sendCircleView.classLayout.textView.setText(spannableString);
        // Live links show no tag row, while the course handler makes it visible again.
        sendCircleView.classLayout.recyclerTagView.setVisibility(View.GONE);
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // The bytes are converted to a whole percent. Example: 512 of 2048 bytes gives 25. A
        // totalBytes of 0 makes 0/0 a NaN, which rounds to 0.
        int progress = Math.round((float) uploadBytes / totalBytes * 100);
        updatePublishProgress(progress);
    }

    /** 视频发布完成回调 */
    @Override
    public void onPublishComplete(PublishResult result) {
        // A missing URL or video id counts as failure and closes the progress dialog.
        if (result == null || TextUtils.isEmpty(result.videoUrl) || TextUtils.isEmpty(result.videoId)) {
            ToastHelper.showTipToast("上传失败");
            updatePublishProgress(-1);
            return;
        }
        level = 5;
        updatePublishProgress(100);
        Bundle bundle = new Bundle();
        // Every value is sent as a string. The content is the raw edit text rather than the
        // trimmed content used for the checks, and the cover URL comes from the push result.
        bundle.putString("circleType", "" + level);
        bundle.putString("circleContent", sendCircleView.textEdt.getText().toString());
        bundle.putString("relDataId", relDataId);
        bundle.putString("courseType", courseType);
        bundle.putString("coverImg", result.coverUrl);
        bundle.putString("fileId", result.videoId);
        bundle.putString("transVideoUrl", result.videoUrl);
        if (presenter != null) {
            presenter.releaseCircle(bundle);
        }
    }

    /**
     * Created on the first progress update and cleared whenever it is dismissed.
     */
    private Dialog progressDialog = null;

    // -1 closes the dialog, 100 closes it after the final update
    private void updatePublishProgress(int progress) {
        if (progress == -1) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            return;
        }
        try {
            if (progressDialog == null) {
                // The first update creates the dialog with its starting value; later updates only
                // move the seek bar.
                progressDialog = DialogUtils.showUploadingDialog(mInstance, progress);
            }
            if (progressDialog != null && progressDialog.isShowing()) {

                IndicatorSeekBar seekBar = progressDialog.getWindow().getDecorView().findViewById(R.id.seek_bar);
                seekBar.setProgress(progress);
                seekBar.setIndicatorTextFormat("${PROGRESS} %");
            }
            // Example: updates 30, 70, 100 create the dialog, update it twice and close it, so the
            // next upload starts a new dialog.
            if (progress == 100) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /** 视频发布失败回调 */
    @Override
    public void onPublishError(int errorCode) {
        // Closes the progress dialog first, then shows the failure and logs the code.
        updatePublishProgress(-1);
        ToastHelper.showTipToast("上传失败");
        Logger2.error(TAG, "上传失败，错误码：" + errorCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open progress dialog so it does not outlive the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is routed through the back button handler, so the hardware key
        // gets the same draft prompt; repeats from a held key fall through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            baseView.topView.backImage.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
