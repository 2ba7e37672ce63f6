/*
 * Screen for composing a circle post made of text plus one video, optionally tied to a course
 * schedule or live stream that arrives in the intent or is picked later through EventBus events.
 * On start it asks the presenter for an upload signature, and the video picker opens only once
 * that signature is held and storage permission is granted; pendingSelect carries a picker click
 * across the signature fetch. A picked video yields a thumbnail saved as the default cover, which
 * the user may replace. Publishing first uploads the video with the signature, then sends the
 * returned URLs and id to releaseCircle. Leaving the screen stores the unfinished text, video and
 * cover paths under the draftVideo cache key, and initData reloads them.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.example.media.MediaSelector;
import com.example.media.loader.ImageLoader;
import com.example.media.bean.MediaSelectorFile;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.city.ReleaseVideoBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.event.student.CurriculumEvent;
import com.pridavan.dyzx.event.student.LiveEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISendCircleVideoView;
import com.pridavan.dyzx.presenter.SendCircleVideoPresenter;
import com.pridavan.dyzx.txugcpublish.PublishResult;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.question.SendCircleVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Registered under this ARouter path so other screens can open it by the path string alone.
 */
@Route(path = "/activity/sendcirclevideo")
public class SendCircleVideoActivity extends BaseActivity implements ISendCircleVideoView {
    /**
     * Created once in initView; it fetches the signature, uploads the video and releases the post,
     * and answers through the ISendCircleVideoView callbacks further down.
     */
    private SendCircleVideoPresenter presenter;
    /**
     * Built in getLayoutView; initView and every listener dereference its child views, so
     * getLayoutView has to run before them.
     */
    private SendCircleVideoView view;
    /**
     * Filled from the intent, a CurriculumEvent or a LiveEvent; for live streams it holds the
     * stream type. Sent as courseType when releasing, and null if nothing was chosen.
     */
    private String courseType;
    /**
     * Course schedule id or stream id of the linked item; sent as relDataId and null when no item
     * is linked.
     */
    private String relatedDataId;
    private static final String TAG = SendCircleVideoActivity.class.getName();
    //权限列表
    private String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Fixed post type, sent as the string "5" under circleType in the release bundle.
     */
    private int circleType = 5;
    /**
     * Trimmed text used only for the empty check on publish; the release bundle reads the raw text
     * field again.
     */
    private String circleContent = "";
    //腾讯签名
    private String txSign = null;
    /**
     * Set when a picker click arrives before a signature exists; getTXUGCPushSign clears it and
     * continues to the permission step, so the click is not lost.
     */
    private boolean pendingSelect = false;
    /**
     * Picker result; only its first element is used, for the size check, the thumbnail and the
     * preview playback.
     */
    private List<MediaSelectorFile> selectedMediaFiles;

    @Override
    public void initView() {
        // Both lists are created before anything else because the publish listener,
        // onActivityResult and pickCoverImage use them without a null check.
        selectedMediaFiles = new ArrayList<>();
        localMediaList = new ArrayList<>();
        // Guarded so the presenter and its view binding are made only once.
        if (presenter == null) {
            presenter = new SendCircleVideoPresenter(mInstance);
            presenter.setView(this);
        }
        // The top bar's right text is restyled into the publish button handled in initListeners.
        setPageTitle(R.string.send_circle);
        baseView.topView.rightText.setVisibility(View.VISIBLE);

        baseView.topView.rightText.setText("发布");
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.white));
        baseView.topView.rightText.setBackgroundResource(R.mipmap.fr_top_sure_icon);

        // Both extras are optional. If both are present the live block runs second, so
        // relatedDataId ends up as the stream id while courseType keeps the course value.
        Intent intent = getIntent();
        StudyClassListBean.ListBean data = (StudyClassListBean.ListBean) intent.getSerializableExtra("data");
        LivePlanBean.DataBean.RowsBean livedata = (LivePlanBean.DataBean.RowsBean) intent.getSerializableExtra("livedata");
        // A course schedule passed in fills the course card: title, teachers, chapter count,
        // cover, type label, tags and learner count.
        if (data != null) {
            courseType = data.getCourseType();
            relatedDataId = data.getCourseScheduleId();
            view.classLayout.setVisibility(View.VISIBLE);
            view.curriculumTitle.setText(data.getScheduleNum());

            view.nameText.setText(data.getTeacherNames());
            //章节数
            view.sectionText.setText(String.format(getResources().getString(R.string.sc_sections), data.getChapterCounts()));
            GlideImageUtils.getInstance().loadCenterCrop(this, data.getListCoverImg(), view.vipView.imageView);
            //显示图标文字
            view.lableLin.removeAllViews();
            // Type "1" also blanks the chapter text; types other than 1, 5 and 4 leave the label
            // text as the layout set it.
            if (!TextUtils.isEmpty(data.getCourseType())) {
                view.vipView.textView.setVisibility(View.VISIBLE);
                switch (data.getCourseType()) {
                    case "1":
                        view.vipView.textView.setText(mInstance.getString(R.string.study_tab_line_class));
                        view.sectionText.setText("");
                        break;
                    case "5":
                        view.vipView.textView.setText(mInstance.getString(R.string.home_professional_courses));
                        break;
                    case "4":
                        view.vipView.textView.setText(mInstance.getString(R.string.service_class));
                        break;
                }
            }
            // labelName is parsed here as a JSON array of strings, unlike the CurriculumEvent
            // handler, which splits it on commas.
            List<String> labels = JSON.parseArray(data.getLabelName(), String.class);
            if (labels != null && labels.size() > 0) {
                for (int i = 0; i < labels.size(); i++) {
                    view.lableLin.addView(view.tagText(labels.get(i)));
                }
            }
            view.peopleText.setText(TextHelper.formatWanNumber(data.getStudentNums()) + getString(R.string.study_list_people_learn_a));
        }
        // A live stream passed in fills the same card with stream title, teacher, cover, type
        // label and a viewer line.
        if (livedata != null) {
            relatedDataId = livedata.getStreamId();
            view.classLayout.setVisibility(View.VISIBLE);
            view.curriculumTitle.setText(livedata.getStreamName());

            view.nameText.setText(livedata.getTeacherName());
            GlideImageUtils.getInstance().loadCenterCrop(this, livedata.getListCoverImg(), view.vipView.imageView);
            //显示图标文字
            view.lableLin.removeAllViews();
            if (!TextUtils.isEmpty(livedata.getStreamType())) {
                view.vipView.textView.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", livedata.getStreamType())) {
                    view.vipView.textView.setText(R.string.service_class);
                } else if (TextUtils.equals("2", livedata.getStreamType())) {
                    view.vipView.textView.setText(R.string.answering_questions_on_live);
                } else if (TextUtils.equals("3", livedata.getStreamType())) {
                    view.vipView.textView.setText(R.string.public_broadcast);
                }
            }
            view.vipView.textView.setText(R.string.home_live);
            view.peopleText.setVisibility(View.VISIBLE);
            view.sectionText.setText("");
            view.peopleText.setText(TextHelper.formatWanNumber(livedata.getWatchNum())
                    + getString(R.string.study_list_people_learn_a));
            // Stream status 0 shows the subscriber count, 1 the watcher count, 2 the participant
            // count; any other value keeps the generic text set just above.
            if (livedata.getStreamStatus() == 0) {
                view.peopleText.setText(getString(R.string.live_list_people_remind, livedata.getSubscribeNum()));
            } else if (livedata.getStreamStatus() == 1) {
                view.peopleText.setText(getString(R.string.live_list_people, livedata.getWatchNum()));
            } else if (livedata.getStreamStatus() == 2) {
                view.peopleText.setText(livedata.getWatchNum() + getString(R.string.people_take_part_in));
            }
        }
        // Called with 0, so it always takes the else branch: the add tile is shown and the video
        // tile hidden until a video is picked or a draft restored.
        refreshVideoPreview(0);
    }

    @Override
    public void initData() {
        // Starts the signature request first, so a signature is usually in hand before the user
        // taps the add tile.
        getData();

        // An empty bean saved after "no save" or a successful release turns into JSON with no
        // fields, so nothing below is restored.
        String draftJson = CacheStore.getStringValue("draftVideo");
        if (!TextUtils.isEmpty(draftJson)) {
            Gson gson = new Gson();
            ReleaseVideoBean draftBean = gson.fromJson(draftJson, ReleaseVideoBean.class);
            String content = draftBean.getContent();
            videoUrl = draftBean.getVideoUrl();
            videoName = draftBean.getVideoName();
            videoCoverPath = draftBean.getVideoCover();
            defaultCoverPath = draftBean.getDefaultVideoCover();

            if (!TextUtils.isEmpty(content)) {
                view.textEdt.setText(content);
            }

            // The text is restored on its own, but the video tiles come back only when the video
            // path, current cover and default cover are all present. selectedMediaFiles stays
            // empty, so publishing and preview use the restored videoUrl.
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(videoCoverPath)
                    && !TextUtils.isEmpty(defaultCoverPath)) {
                view.videoAddRlay.setVisibility(View.GONE);
                view.videoItemRlay.setVisibility(View.VISIBLE);
                view.coverItemRlay.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mInstance, defaultCoverPath, view.itemVideoIv);
                ImageLoader.loadImage(mInstance, videoCoverPath, view.itemCoverVideoIv);
            }
        }
    }

    @Override
    public void initListeners() {
        // Back arrow: collects the current text, video path and both cover paths into a draft
        // before deciding whether to ask.
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseVideoBean draftBean = new ReleaseVideoBean();
                if (!TextUtils.isEmpty(view.textEdt.getText().toString())) {
                    draftBean.setContent(view.textEdt.getText().toString());
                }

                if (!TextUtils.isEmpty(videoUrl)) {
                    draftBean.setVideoUrl(videoUrl);
                }
                if (!TextUtils.isEmpty(videoCoverPath)) {
                    draftBean.setVideoCover(videoCoverPath);
                }
                if (!TextUtils.isEmpty(defaultCoverPath)) {
                    draftBean.setDefaultVideoCover(defaultCoverPath);
                }
                // The dialog appears only when there is text, or both a cover and a video;
                // otherwise the partial draft is written silently and the screen closes.
                if (!TextUtils.isEmpty(draftBean.getContent())
                        || (!TextUtils.isEmpty(draftBean.getVideoCover()) &&
                        !TextUtils.isEmpty(draftBean.getVideoUrl()))) {
                    DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.save_circle_edit), getString(R.string.no_save),
                            getString(R.string.save_circle_edit),
                            new DialogClickListener() {
                                @Override
                                public void click(int which, Dialog dialog) {
                                    // Button 0 is the "no save" choice and overwrites the stored
                                    // draft with an empty bean; the other button stores the
                                    // collected draft. Both then close the screen.
                                    if (which == 0) {
                                        ReleaseVideoBean draftBean = new ReleaseVideoBean();
                                        CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));
                                    } else {
                                        CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));
                                    }
                                    finish();
                                }
                            });
                } else {
                    CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));
                    finish();
                }
            }
        });
        view.videoAddRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are ignored. Without a signature the click is
                // remembered and the fetch started; with one, the permission check leads to the
                // picker.
                if (ActivityStack.isRapidClick()) return;
                if (TextUtils.isEmpty(txSign)) {
                    // 获得签名
                    pendingSelect = true;
                    fetchTxPushSign();
                    return;
                }
                requestStoragePermission();

            }
        });
        // Second entry to the video picker, following exactly the same signature and permission
        // path as the add tile.
        view.bottomPrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (TextUtils.isEmpty(txSign)) {
                    pendingSelect = true;
                    fetchTxPushSign();
                    return;
                }
                requestStoragePermission();
            }
        });
        // Lets the user replace the thumbnail cover with an image from the gallery.
        view.coverItemRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                pickCoverImage();
            }
        });

        // 预览视频
        view.itemPlayVideoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                // A freshly picked file takes priority; after a draft restore the list is empty
                // and the stored videoUrl is played.
                if (selectedMediaFiles != null && selectedMediaFiles.size() > 0) {
                    bundle.putString("videoUrl", selectedMediaFiles.get(0).path);
                } else {
                    bundle.putString("videoUrl", videoUrl);
                }

                RouteNavigator.navigate(mInstance,
                        "0", "/activity/videopreview",
                        bundle,
                        "0");
            }
        });

        // Opens course selection with sourceAc "1"; getMessage(CurriculumEvent) below fills the
        // course card when such an event is posted.
        view.chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // 选择课程
                Bundle bundle = new Bundle();
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance,
                        "0",
                        "/activity/curriculumsel",
                        bundle,
                        "0");
            }
        });

        // Publish checks run in order: video size, trimmed text, video present, then a
        // confirmation dialog before any upload.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = view.textEdt.getText().toString();
                circleContent = TextHelper.trimWhitespace(content);
                // The size check runs first, so an oversized picked video resets the selection
                // before the text is checked.
                if (selectedMediaFiles.size() > 0 && checkVideoSize(selectedMediaFiles)) return;
                // Trimming first means text that is only whitespace counts as empty.
                if (TextUtils.isEmpty(circleContent)) {
                    ToastHelper.showTipToast(getResources().getString(R.string.circle_release_tip));
                    return;
                }
                // Covers both a picked video and one restored from the draft.
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastHelper.showTipToast("请添加要上传的视频");
                    return;
                }
                confirmPublish();
            }
        });
    }

    @Override
    public View getLayoutView() {
        view = new SendCircleVideoView(mInstance);
        return view;
    }

    // 请求存储权限
    private void requestStoragePermission() {
        // When the permission is missing, an explanatory dialog comes first; only button 1
        // (confirm) triggers the system request with code 163, which onRequestPermissionsResult
        // answers.
        if (!PermissionUtils.checkPermissions(mInstance, permissions)) {
            DialogUtils.showPermissionDialog(mInstance, "提示",
                    "此功能需要您授权读取手机存储权限，才能上传照片或视频",
                    "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (which == 1) {
                                PermissionUtils.requestPermission(mInstance, permissions, 163);
                            }
                        }
                    });
        } else {
            openMediaSelector();
        }
    }

    /**
     * Single image selection with compression; the previous localMediaList is passed so the last
     * chosen cover shows as selected. Request code 188 is handled in onActivityResult.
     */
    private void pickCoverImage() {
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionData(localMediaList)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);
    }

    // 打开视频选择器
    private void openMediaSelector() {
        // Any exception from the picker is printed and swallowed, leaving the screen unchanged.
        // onActivityResult treats request 1011 with result 1012 as the picker's answer.
        try {
            MediaSelector.MediaOptions option = new MediaSelector.MediaOptions();
            option.onlyVideo = true;
            option.onlyImage = true;
            option.enableCamera = true;
            option.maxCount = 1;
            option.enableCrop = true;
            MediaSelector mediaSelector = MediaSelector.from(mInstance);
            mediaSelector.setOptions(option);
            if (mediaSelector != null) {
                mediaSelector.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取上传签名
    private void fetchTxPushSign() {
        // Shows the loading indicator, which both signature callbacks dismiss; nothing happens if
        // the presenter is missing.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getTxPushSign();
        }
    }

    //设置预览视频
    private void refreshVideoPreview(int selectVideo) {
        // Value 1 with a non-empty selection grabs a thumbnail of the first file, inserts it into
        // the MediaStore and turns the returned Uri into a File. Above API level O (26) the Uri is
        // copied to a file; otherwise it is converted directly.
        if (selectVideo == 1 && selectedMediaFiles != null && selectedMediaFiles.size() > 0) { //从相册中选择视频
            view.videoAddRlay.setVisibility(View.GONE);
            view.videoItemRlay.setVisibility(View.VISIBLE);
            view.coverItemRlay.setVisibility(View.VISIBLE);
            //默认封面
            try {
                coverBitmap =
                        BitmapUtils.getInstance().getVideoThumbnail(selectedMediaFiles.get(0).path, 1);
                Uri uri = BitmapUtils.getInstance().insertBitmapToMediaStore(mInstance, coverBitmap);
                File coverFile = null;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    coverFile = BitmapUtils.getInstance().copyUriToFile(uri, mInstance);
                } else {
                    coverFile = BitmapUtils.getInstance().uriToFile(uri, mInstance);
                }
                // The video path and name are taken only when the cover file exists, and both
                // cover paths start out as the same thumbnail file.
                if (coverFile != null) {
                    videoCoverPath = coverFile.getAbsolutePath();
                    defaultCoverPath = coverFile.getAbsolutePath();
                    videoUrl = selectedMediaFiles.get(0).path;
                    videoName = selectedMediaFiles.get(0).name;
                }

                // Without a cover file the cover path is cleared; an exception leaves earlier
                // values in place, and the images below load whatever path remains.
                if (videoUrl == null || coverFile == null) {
                    videoCoverPath = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageLoader.loadImage(mInstance, videoCoverPath, view.itemVideoIv);
            ImageLoader.loadImage(mInstance, videoCoverPath, view.itemCoverVideoIv);
        } else {
            // Shows the add tile and hides the video tile; the cover tile's visibility is left as
            // it is.
            view.videoAddRlay.setVisibility(View.VISIBLE);
            view.videoItemRlay.setVisibility(View.GONE);
        }
    }

    private void confirmPublish() {
        // Button 0 is cancel; any other choice uploads the local video with the held signature,
        // cover path and name, and progress arrives through onPublishProgress.
        DialogUtils.showConfirmDialog(SendCircleVideoActivity.this, "提示", getString(R.string.are_you_sure_to_submit), "取消",
                "确定", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which != 0) {
                            // Upload the selected video to the Tencent Cloud
                            if (presenter != null) {
                                presenter.pushVideoToTx(txSign, videoUrl, videoCoverPath, videoName);
                            }
                        }
                    }
                });
    }

    /************************************************************
     *                                                          *
     * 视频上传到腾讯云相关方法                                 *
     *                                                          *
     ***********************************************************/
    private String videoCoverPath;
    /**
     * Thumbnail bitmap taken from the picked video; it is only held here and cleared when a video
     * is rejected.
     */
    private Bitmap coverBitmap;
    private String videoUrl;
    private String videoName;
    /**
     * Single progress dialog; updateProgress creates it lazily and clears it on -1 or 100.
     */
    private Dialog progressDialog = null;
    /**
     * Path of the generated thumbnail, kept apart from videoCoverPath so a draft remembers it
     * after the user picks another cover.
     */
    private String defaultCoverPath;

    /**
     * 监听发布完成
     */
    @Override
    public void onPublishComplete(PublishResult result) {
        // A result missing the video URL or id counts as a failure, and -1 closes the progress
        // dialog.
        if (result == null || TextUtils.isEmpty(result.videoUrl) || TextUtils.isEmpty(result.videoId)) {
            ToastHelper.showTipToast("上传失败");
            updateProgress(-1);
            return;
        }
        // Reaching 100 closes the progress dialog before the release request is sent.
        updateProgress(100);

        Bundle bundle = new Bundle();
        // Server fields come from the upload result: coverUrl as coverImg, videoId as fileId,
        // videoUrl as transVideoUrl. circleContent is the untrimmed text.
        bundle.putString("circleType", circleType + "");
        bundle.putString("circleContent", view.textEdt.getText().toString());
        bundle.putString("relDataId", relatedDataId);
        bundle.putString("courseType", courseType);
        bundle.putString("coverImg", result.coverUrl);
        bundle.putString("fileId", result.videoId);
        bundle.putString("transVideoUrl", result.videoUrl);
        // Release outcome comes back through releaseCircleSucceed or releaseCircleError.
        if (presenter != null) presenter.releaseCircle(bundle);
    }

    /**
     * 监听进度改变
     */
    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // Float division keeps fractions: 3,000,000 of 12,000,000 bytes gives 0.25 × 100 = 25.
        // With totalBytes of 0 the quotient is NaN (or infinite if nothing was sent), and
        // Math.round(NaN) is 0.
        int percent = Math.round(uploadBytes / (float) totalBytes * 100);
        updateProgress(percent);
    }

    /**
     * 监听发布失败
     */
    @Override
    public void onPublishError(int error) {
        // Closes the progress dialog before telling the user and logging the error code.
        updateProgress(-1);
        ToastHelper.showTipToast("上传失败");
        Logger2.error(TAG, "上传失败，错误码：" + error);
    }

    private void updateProgress(int percent) {
        // -1 is the close signal: the dialog is dismissed if present and forgotten, so the next
        // upload creates a new one.
        if (percent == -1) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            return;
        }

        try {
            if (progressDialog == null) {
                // The first progress value creates the dialog; later values only update it.
                progressDialog = DialogUtils.showProgressDialog(mInstance, percent);
            }

            // The seek bar inside the dialog's window shows the percent with a "%" label; updates
            // are skipped once the dialog is no longer showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                Window window = progressDialog.getWindow();
                View inflate = window.getDecorView();
                IndicatorSeekBar indicatorSeekBar = inflate.findViewById(R.id.seek_bar);
                indicatorSeekBar.setProgress(percent);
                indicatorSeekBar.setIndicatorTextFormat("${PROGRESS} %");
            }
            // Dismissing at 100 means a later call with a lower value would open a fresh dialog.
            // Exceptions are printed and swallowed.
            if (percent == 100) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the caller should stop. A first file above 300 MB or of size 0 or less is
     * rejected: the list and the video path, bitmap, cover path and name are cleared and a dialog
     * shown. A null or empty list also returns true.
     */
    private boolean checkVideoSize(List<MediaSelectorFile> mList) {
        if (mList != null && mList.size() > 0) {
            //换算成MB，大于300M就提示
            double videoMBSize = NumberUtils.divide(NumberUtils.divide(mList.get(0).size, 1024.0), 1024.0);
            if (videoMBSize > 300 || videoMBSize <= 0) {
                mList.clear();
                videoUrl = null;
                coverBitmap = null;
                videoCoverPath = null;
                videoName = null;

                DialogUtils.showSingleButtonDialog(mInstance, "提示", "选择的视频不能大于300M,请重新选择！", "确定", null);
                return true;
            }
            return false;
        }
        return true;
    }

    //---------------------------------------------------------------------------------------------
    private List<LocalMedia> localMediaList;


    /**
     * Shared by initData and refresh; it shows the loading indicator and starts the signature
     * fetch.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        fetchTxPushSign();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof CurriculumEvent) {

        }
    }

    @Override
    public void getTXUGCPushSign(ScVideoTxPushSginBean bean) {
        LoadingUtils.dismissLoading();
        if (bean == null) {
            ToastHelper.showTipToast("获得签名失败");
            return;
        }
        if (bean.getCode() != 0) {
            ToastHelper.showTipToast(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "获得签名失败");
            return;
        }
        txSign = bean.getData();
        if (TextUtils.isEmpty(txSign)) return;
        // Resumes the click that triggered this fetch, continuing into the permission check and
        // the picker.
        if (pendingSelect) {
            pendingSelect = false;
            requestStoragePermission();
        }
    }

    @Override
    public void getTXUGCPushSignError(int code, String msg) {
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "接口请求失败！" : msg);
    }

    @Override
    public void releaseCircleSucceed(BaseBean baseBean) {
        LoadingUtils.dismissLoading();
        if (baseBean == null) {
            ToastHelper.showTipToast("发布失败");
            return;
        }
        if (baseBean.getCode() != 0) {
            ToastHelper.showTipToast(!TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "发布失败");
            return;
        }
        ToastHelper.showTipToast(baseBean
                .getMsg());

        // 通知发布完成
        ReleaseEvent releaseEvent = new ReleaseEvent();
        EventBus.getDefault().post(releaseEvent);

        ReleaseVideoBean draftBean = new ReleaseVideoBean();
        CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));

        finish();
    }

    @Override
    public void releaseCircleError(int code, String msg) {
        LoadingUtils.dismissLoading();
        if (TextUtils.isEmpty(msg)) msg = "发布失败";
        Log.i("dev", "onFailure: " + msg);
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the request made with code 163 in requestStoragePermission.
        if (requestCode == 163) {
            // On grant the picker opens and any stored denial marker is removed.
            if (PermissionUtils.checkPermissions(mInstance, this.permissions)) {   //已经授予权限
                openMediaSelector();
                //清除拒绝记录
                if (!TextUtils.isEmpty(CacheStore.getStringValue(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // A first denial is only recorded under the permission name; a denial with the
                // marker already present shows the settings tips dialog instead.
                if (TextUtils.isEmpty(CacheStore.getStringValue(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    //首次拒绝，记录下来
                    CacheStore.saveString(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    //显示授权提示框
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1011 with result 1012 is the video picker; RESULT_OK with 188 is the cover
        // picker.
        if (resultCode == 1012 && requestCode == 1011) {
            //选择视频
            List<MediaSelectorFile> mediaSelectorFiles = MediaSelector.parseResult(data);
            // The old selection is cleared so the first element is always the new pick; an empty
            // result leaves the list empty but the earlier video path untouched.
            if (selectedMediaFiles != null) {
                selectedMediaFiles.clear();
            }
            if (mediaSelectorFiles != null && mediaSelectorFiles.size() > 0) {
                selectedMediaFiles.addAll(mediaSelectorFiles);
                // An oversized pick stops here, so no thumbnail is made for it.
                if (checkVideoSize(selectedMediaFiles)) return;
                refreshVideoPreview(1);
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            //选择封面
            localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                // The chosen image is shown right away from its original path, with a grey
                // placeholder on error.
                GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, localMediaList.get(0).getPath(),
                        view.itemCoverVideoIv, R.color.color_f5f5f5);

                String originalPath = localMediaList.get(0).getPath();
                // 压缩路径
                String compressPath = localMediaList.get(0).getCompressPath();
                // AndroidQ特有路径
                String androidQToPath = localMediaList.get(0).getAndroidQToPath();
                // Cover path priority: the Android Q copy, then the compressed file, then the
                // original. Only videoCoverPath changes, and defaultCoverPath keeps the thumbnail.
                if (!TextUtils.isEmpty(androidQToPath)) {
                    videoCoverPath = androidQToPath;
                } else if (!TextUtils.isEmpty(compressPath)) {
                    videoCoverPath = compressPath;
                } else {
                    videoCoverPath = originalPath;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still on screen when the activity goes away would leak its window, so it is
        // dismissed and cleared here.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void refresh() {
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the back arrow: the same draft is collected and the same dialog
        // shown.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            ReleaseVideoBean draftBean = new ReleaseVideoBean();
            if (!TextUtils.isEmpty(view.textEdt.getText().toString())) {
                draftBean.setContent(view.textEdt.getText().toString());
            }

            if (!TextUtils.isEmpty(videoUrl)) {
                draftBean.setVideoUrl(videoUrl);
            }
            if (!TextUtils.isEmpty(videoCoverPath)) {
                draftBean.setVideoCover(videoCoverPath);
            }
            if (!TextUtils.isEmpty(defaultCoverPath)) {
                draftBean.setDefaultVideoCover(defaultCoverPath);
            }
            if (!TextUtils.isEmpty(draftBean.getContent())
                    || (!TextUtils.isEmpty(draftBean.getVideoCover()) &&
                    !TextUtils.isEmpty(draftBean.getVideoUrl()))) {
                // Same choices as the back arrow: button 0 saves an empty draft, the other saves
                // this one, and both finish.
                DialogUtils.showConfirmDialog(this, "", getString(R.string.save_circle_edit), getString(R.string.no_save),
                        getString(R.string.save_circle_edit),
                        new DialogClickListener() {
                            @Override
                            public void click(int which, Dialog dialog) {
                                if (which == 0) {
                                    ReleaseVideoBean draftBean = new ReleaseVideoBean();
                                    CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));
                                } else {
                                    CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));
                                }
                                finish();
                            }
                        });
            } else {
                // Nothing worth asking about: the partial draft is stored and default back
                // handling closes the screen.
                CacheStore.saveString("draftVideo", new Gson().toJson(draftBean));
                return super.onKeyDown(keyCode, event);
            }
            // The dialog case skips super, so the screen stays open until a dialog choice calls
            // finish.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CurriculumEvent event) {
        relatedDataId = event.getData().getCourseScheduleId();
        courseType = event.getData().getCourseType();
        view.classLayout.setVisibility(View.VISIBLE);
        view.chooseText.setText(R.string.continue_selection);
        StudyClassListBean.ListBean data = event.getData();
        view.curriculumTitle.setText(data.getScheduleNum());

        String teachName = "";
        if (!TextUtils.isEmpty(data.getTeacherNames())) {
            teachName = data.getTeacherNames();
            // Only the first of comma-separated teacher names is kept, cut to 7 characters plus
            // "..": "Zhang,Li" becomes "Zhang", and a 9-character name keeps its first 7.
            if (teachName.contains(",")) {
                String[] split = teachName.split(",");
                teachName = split[0];
            }
            if (teachName.length() > 7) {
                teachName = teachName.substring(0, 7) + "..";
            }
        }
        view.nameText.setText(teachName);
        //章节数
        view.sectionText.setText(String.format(getResources().getString(R.string.sc_sections), data.getChapterNums()));
        GlideImageUtils.getInstance().loadCenterCrop(this, data.getListCoverImg(), view.vipView.imageView);
        String labelName = data.getLabelName();
        //显示图标文字
        view.lableLin.removeAllViews();
        if (!TextUtils.isEmpty(data.getCourseType())) {
            view.vipView.textView.setVisibility(View.VISIBLE);
            switch (data.getCourseType()) {
                case "1":
                    view.vipView.textView.setText(mInstance.getString(R.string.study_tab_line_class));
                    // INVISIBLE hides the chapter text for type 1 but keeps its space; types 5 and
                    // 4 show it again.
                    view.sectionText.setVisibility(View.INVISIBLE);
                    break;
                case "5":
                    view.vipView.textView.setText(mInstance.getString(R.string.home_professional_courses));
                    view.sectionText.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    view.vipView.textView.setText(mInstance.getString(R.string.service_class));
                    view.sectionText.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Tags are split on commas here, unlike the JSON parsing in initView.
        if (!TextUtils.isEmpty(labelName)) {
            String[] labels = labelName.split(",");
            for (int i = 0; i < labels.length; i++) {
                view.lableLin.addView(view.tagText(labels[i]));
            }
        }
        view.peopleText.setText(TextHelper.formatWanNumber(data.getStudentNums()) + getString(R.string.study_list_people_learn_a));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(LiveEvent event) {
        relatedDataId = event.getData().getStreamId();
        courseType = event.getData().getStreamType();
        view.classLayout.setVisibility(View.VISIBLE);
        view.chooseText.setText(R.string.continue_selection);
        LivePlanBean.DataBean.RowsBean data = event.getData();
        view.curriculumTitle.setText(data.getStreamName());

        String teachName = "";
        if (!TextUtils.isEmpty(data.getTeacherName())) {
            teachName = data.getTeacherName();
            if (teachName.contains(",")) {
                String[] split = teachName.split(",");
                teachName = split[0];
            }
            if (teachName.length() > 7) {
                teachName = teachName.substring(0, 7) + "..";
            }
        }
        view.nameText.setText(teachName);
        view.sectionText.setVisibility(View.GONE);
        GlideImageUtils.getInstance().loadCenterCrop(this, data.getListCoverImg(), view.vipView.imageView);
        //显示图标文字
        view.lableLin.removeAllViews();
        if (!TextUtils.isEmpty(data.getStreamType())) {
            view.vipView.textView.setVisibility(View.VISIBLE);
            // Stream types 1, 2 and 3 choose the label; any other value leaves the previous label
            // text.
            if (TextUtils.equals("1", data.getStreamType())) {
                view.vipView.textView.setText(R.string.service_class);
            } else if (TextUtils.equals("2", data.getStreamType())) {
                view.vipView.textView.setText(R.string.answering_questions_on_live);
            } else if (TextUtils.equals("3", data.getStreamType())) {
                view.vipView.textView.setText(R.string.public_broadcast);
            }
        }
        view.peopleText.setText(TextHelper.formatWanNumber(data.getWatchNum()) + getString(R.string.study_list_people_learn_a));
    }
}
