/*
 * Builds a screen where the user enters a title, picks one video and submits it, above a
 * pull-to-refresh list of the user's uploaded videos. Submitting runs a chain of presenter calls,
 * each started from the previous SendVideoView callback: the cover image is uploaded, then the
 * video is uploaded with progress updates, then saveVideo stores both URLs, after which the form
 * is reset and the list reloaded. The fields title, videoPath and imCover hold the form state that
 * the picker result, the draft loader, the send-button check and the exit dialog all read or
 * write. When the user leaves with input, they can keep a draft, stored as JSON in preferences and
 * restored the next time createView runs.
 */
package www.yishanxiang.ui.activity.sendvideo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.DraftVideo;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.SendVideo;
import www.yishanxiang.ui.adapters.SendVideoAdapter;
import www.yishanxiang.ui.cell.SendVideoItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.UpdateVersionView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;
import www.yishanxiang.utils.StorageUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * The activity itself is the click listener, the presenter's view and the swipe layout's refresh
 * and load-more listener.
 */
public class SendVideoAvtivity extends BaseActivity implements View.OnClickListener, SendVideoView, OnLoadMoreListener, OnRefreshListener {
    private TextView tvSend;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private EditText titleEdit;
    private String title;
    /**
     * Page passed to getAuditList; only onRefresh assigns it, so it stays 1 and every setData call
     * takes the replace-the-list branch.
     */
    private int currentPage = 1;
    private LinearLayout addVideoLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout previewLayout;
    private ImageView coverImage;//封面图
    /**
     * Non-null once a video is chosen or a draft is restored; it gates the send button and decides
     * whether the exit dialog appears.
     */
    private String videoPath;//视频路径
    private SendVideoPresenter presenter;
    private SendVideoAdapter videoAdapter;
    /**
     * Local path of the compressed first-frame image; it is uploaded first on submit and saved in
     * drafts.
     */
    private String imCover;
    /**
     * Cover URL returned by the first upload, held until saveVideo needs it.
     */
    private String firstImgUrl;
    private UpdateVersionView uploadProgressView;
    /**
     * Written by VideoSizeFilter.filter for each item it checks, and sent to saveVideo as a
     * string.
     */
    private long videoSize;
    /**
     * Rows gathered from setData; cleared whenever page 1 arrives, then handed to the adapter.
     */
    private List<SendVideo.ShotVideoExamListBean> list = new ArrayList<>();
    private DefaultView defaultPageView;
    private final int requestCodePermission = 250;

    @Override
    public View createView() {
        // Created first because createView ends by requesting the audit list through it.
        presenter = new SendVideoPresenter(this, null);
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);

        tvSend = new TextView(this);
        tvSend.setTextSize(15);
        tvSend.setMaxLines(1);
        tvSend.setMinWidth(AndroidUtilities.dp(75));
        tvSend.setTextColor(Color.WHITE);
        tvSend.setText("提交审核");
        // Starts disabled; updateSendButton enables it once both a valid title and a video exist.
        tvSend.setEnabled(false);
        tvSend.setGravity(Gravity.CENTER);
        // Gives the button a background that changes with its enabled state.
        setSelector(tvSend);
        tvSend.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(28));
        actionBarView.addRightContentView(tvSend, layoutParams);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onBackClick() {
                // The back arrow goes through the same dialog as the back key so a draft can be
                // offered.
                showExitDialog();
            }

            @Override
            public void onRightClick() {

            }
        });

        titleEdit = new EditText(this);
        // Caps input at 30 characters, the same upper bound updateSendButton checks.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        AndroidUtilities.setCursorDrable(titleEdit, R.drawable.editext_cursor);
        titleEdit.setHint("请输入标题~(5-30个字)");
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        titleEdit.setTextColor(Color.BLACK);
        titleEdit.setBackground(null);
        titleEdit.setHintTextColor(0xFFBBBBBB);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rechecks the send button on every edit, which also copies the text into title.
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rootLayout.addView(titleEdit, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 13, 8, 13, 0));

        DivLinView linView = new DivLinView(this);
        rootLayout.addView(linView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.TOP | Gravity.LEFT, 13, 0, 13, 0));

        // Holds two stacked 210-high children, the add placeholder and the preview; the code keeps
        // one visible and the other gone.
        contentLayout = new RelativeLayout(this);
        rootLayout.addView(contentLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 13, 13, 13, 0));

        addVideoLayout = new LinearLayout(this);
        addVideoLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(addVideoLayout, 3, 3, 3, 3, 0xFFF5F5F5);
        addVideoLayout.setGravity(Gravity.CENTER);
        // Tapping the placeholder goes through checkCamera before the picker opens.
        addVideoLayout.setOnClickListener(this);

        ImageView imageAdd = new ImageView(this);
        imageAdd.setBackgroundResource(R.mipmap.attention_add);
        addVideoLayout.addView(imageAdd, LayoutHelper.createLinear(30, 30));

        TextView tvAddVideo = new TextView(this);
        tvAddVideo.setText("添加一个视频");
        tvAddVideo.setTextColor(Color.BLACK);
        tvAddVideo.setTextSize(16);
        tvAddVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addVideoLayout.addView(tvAddVideo, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 8f, 0f, 0f));

        TextView tvAddVideoTips = new TextView(this);
        tvAddVideoTips.setText("视频格式为MP4，大小200MB，比例为16:9");
        tvAddVideoTips.setTextColor(0xFFB3B3B3);
        tvAddVideoTips.setTextSize(12);
        addVideoLayout.addView(tvAddVideoTips, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 16f, 0f, 0f));

        contentLayout.addView(addVideoLayout, LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, 210, RelativeLayout.CENTER_IN_PARENT));

        previewLayout = new RelativeLayout(this);
        // Hidden until a video is picked or restored from a draft.
        previewLayout.setVisibility(View.GONE);
        contentLayout.addView(previewLayout, LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, 210, RelativeLayout.CENTER_IN_PARENT));

        coverImage = new ImageView(this);
        // Tapping the cover opens the picker again to replace the chosen video.
        coverImage.setOnClickListener(this);
        previewLayout.addView(coverImage, LayoutHelper.createRelative(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT));

        uploadProgressView = new UpdateVersionView(this);
        // Overlay shown only while a submit is running; checkCamera reads its visibility to refuse
        // picking during an upload.
        uploadProgressView.setVisibility(View.GONE);
        previewLayout.addView(uploadProgressView, LayoutHelper.createRelative(130, 130, RelativeLayout.CENTER_IN_PARENT));

        TextView tvUploaded = new TextView(this);
        tvUploaded.setTextSize(16);
        tvUploaded.setTextColor(Color.BLACK);
        tvUploaded.setText("已上传视频");
        tvUploaded.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rootLayout.addView(tvUploaded, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 13f, 18f, 13f, 0f));

        // The inflated layout supplies the SwipeToLoadLayout and the recycler with id
        // swipe_target.
        FrameLayout view = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.swipttoloadlayout, null);
        rootLayout.addView(view, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 13f, 18f, 13f, 0f));
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // Empty-state view added over the list inside the same frame; setData switches between it
        // and the recycler.
        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无上传视频");
        view.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, (float) ViewGroup.LayoutParams.MATCH_PARENT));

        mRecycler = view.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        videoAdapter = new SendVideoAdapter(this);
        videoAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object data, int position, Object object) {

            }
        });
        videoAdapter.setSendListener(new SendVideoItem.OnSendListener() {
            @Override
            public void onSend(int position, int sendStatus) {
                // Status 4 asks the presenter to send the row at this position and status 2 calls
                // deletwVideo; any other status does nothing.
                if (sendStatus == 4) {
                    presenter.sendVideo(position);
                } else if (sendStatus == 2) {
                    presenter.deletwVideo(position);
                }
            }
        });
        mRecycler.setAdapter(videoAdapter);
        // The list request and the draft load come last because loadDraft writes into titleEdit,
        // coverImage and both layouts built above.
        showLoading("请稍等...");
        presenter.getAuditList(currentPage, 10);
        loadDraft();
        return rootLayout;
    }

    /**
     * Builds two 3dp rounded rectangles, 0xFFFF7800 when the view is enabled and 0xFFFFC490 when
     * disabled; the eight radii are an x and y value for each of the four corners.
     */
    public void setSelector(View view) {
        int pressedColor = 0xFFFF7800;
        int normal = 0xFFFFC490;
        int rad = AndroidUtilities.dp(3);
        float[] radii = new float[]{rad * 1.0f, rad * 1.0f, rad * 1.0f, rad * 1.0f, rad * 1.0f, rad * 1.0f, rad * 1.0f, rad * 1.0f};
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setColor(pressedColor);
        pressedDrawable.setCornerRadii(radii);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setColor(normal);
        normalDrawable.setCornerRadii(radii);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, pressedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, normalDrawable);
        view.setBackground(stateListDrawable);
    }

    /**
     * An empty string under this key means no draft; both a successful save and the discard choice
     * write one.
     */
    private final String draftKey = "draftVideo";

    //读取草稿
    private void loadDraft() {
        String videoStr = PreferenceUtils.getString(draftKey);
        // A missing or empty value means nothing to restore.
        if (videoStr == null || videoStr.isEmpty()) {
            return;
        }
        Gson gsonBuilder = new Gson();
        DraftVideo draftVideo = gsonBuilder.fromJson(videoStr, DraftVideo.class);
        if (draftVideo == null) {
            return;
        }
        // The title is restored only when it is non-empty.
        if (draftVideo.getTitle() != null && !draftVideo.getTitle().isEmpty()) {
            title = draftVideo.getTitle();
            titleEdit.setText(title);
        }
        if (draftVideo.getVideoUrl() != null && !draftVideo.getVideoUrl().isEmpty()) {
            File videoFile = new File(draftVideo.getVideoUrl());
            // The video and cover come back only when both files still exist; otherwise just the
            // title is restored and the placeholder stays visible.
            if (videoFile.exists() && new File(draftVideo.getImCover()).exists()) {
                videoPath = draftVideo.getVideoUrl();
                imCover = draftVideo.getImCover();
                coverImage.setImageURI(Uri.parse(draftVideo.getImCover()));
                addVideoLayout.setVisibility(View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
            }
        }
        // Rechecks the button so a restored title and video enable it.
        updateSendButton();
    }

    /**
     * Copies the field text into title, then enables sending only with a chosen video and a 5–30
     * character title; four characters stay disabled, five enable it once a video is set.
     */
    private void updateSendButton() {
        title = titleEdit.getText().toString();
        if (videoPath != null && title != null && title.length() >= 5 && title.length() <= 30) {
            tvSend.setEnabled(true);
        } else {
            tvSend.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvSend) {
            // Disabled at once so another tap cannot start a second upload chain; error and
            // empty-upload paths re-enable it through updateSendButton.
            tvSend.setEnabled(false);
            tvSend.setText("提交中");
            uploadProgressView.setProgress(0);
            uploadProgressView.setVisibility(View.VISIBLE);
            // The chain starts with the cover upload; uploadVideoFirstImgSuccess continues it with
            // the video.
            presenter.uploadVideoFirstImg(imCover);
        } else if (v == addVideoLayout || coverImage == v) {
            checkCamera();
        }
    }

    // 检测存储读写权限
    private void checkCamera() {
        // Ignores picker taps while an upload is in progress.
        if (uploadProgressView.getVisibility() == View.VISIBLE) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 on, storage access is a runtime permission; when the check fails
            // both are requested and the picker opens from onRequestPermissionsResult instead.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCodePermission);
                return;
            }
        }
        openVideoPicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestCodePermission) {
            // Only the first result is checked before opening the picker; otherwise a dialog
            // explains that the permission is needed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openVideoPicker();
            } else {
                showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
            }
        }
    }

    /**
     * Opens Matisse limited to one video with VideoSizeFilter applied; 200 * 1024 gives a limit of
     * 204800, and the result returns under request code 2020.
     */
    private void openVideoPicker() {
        Matisse.from(SendVideoAvtivity.this)
                .choose(MimeType.ofVideo())
                .countable(true)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .addFilter(new VideoSizeFilter(200 * 1024L))//过滤最大上传大小和格式
                .forResult(2020);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the picker's request code 2020 is handled.
        if (requestCode == 2020 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (mSelected == null || mSelected.isEmpty()) {
                return;
            }
            // Turns the picked content Uri into a file path, which the upload and the frame reader
            // both use.
            videoPath = StorageUtils.getRealPathFromURI(this, mSelected.get(0));
            addVideoLayout.setVisibility(View.GONE);
            previewLayout.setVisibility(View.VISIBLE);
            updateSendButton();
            //获取视频第一帧
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            Bitmap bitmap = mmr.getFrameAtTime(); //获取第一帧图片
            saveCoverFromBitmap(bitmap);
            coverImage.setImageURI(Uri.parse(imCover));
        }
    }

    /**
     * An inner class, so it can write the activity's videoSize and use the activity as the
     * retriever's context.
     */
    class VideoSizeFilter extends com.zhihu.matisse.filter.Filter {
        private long sizeLimit;
        private Bitmap bitmap;
        private MediaMetadataRetriever retriever;

        // 按大小、mp4格式和16:9横屏比例过滤视频
        public VideoSizeFilter(long sizeLimit) {
            this.sizeLimit = sizeLimit;
            retriever = new MediaMetadataRetriever();
        }

        @Override
        public IncapableCause filter(Context context, Item item) {
            videoSize = item.size;
            retriever.setDataSource(SendVideoAvtivity.this, item.getContentUri());
            retriever.setDataSource(SendVideoAvtivity.this, item.getContentUri());
            bitmap = retriever.getFrameAtTime();
            // A missing frame gives 0 by 0, which fails the landscape check below because 0 >= 0.
            int videoW = bitmap == null ? 0 : bitmap.getWidth();
            int videoH = bitmap == null ? 0 : bitmap.getHeight();
            bitmap = null;
            Log.e("图片的宽高", "filter: size.x--------->" + videoW);
            Log.e("图片的宽高", "filter: size.y--------->" + videoH);
            // Bytes divided by 1000 are compared with the 204800 limit: 210,000,000 bytes gives
            // 210000 and is rejected, 200,000,000 gives 200000 and passes.
            if (videoSize / 1000 > sizeLimit) {
                return new IncapableCause(IncapableCause.DIALOG, "不能超过200MB");
            } else if (!item.mimeType.endsWith("mp4") && !item.mimeType.endsWith("MP4")) {
                return new IncapableCause(IncapableCause.DIALOG, "仅支持mp4格式");
            } else if (videoH >= videoW) {
                return new IncapableCause(IncapableCause.DIALOG, "仅支持16:9的尺寸");
            } else {
                // The width-to-height ratio must lie strictly between 1.6 and 1.8: 1920x1080 gives
                // about 1.78 and passes, 1280x800 gives exactly 1.6 and fails, and 4:3 gives 1.33
                // and fails; returning null lets Matisse accept the item.
                double bi = (videoW * 1.00) / videoH;
                if (bi <= 1.6 || bi >= 1.8) { //比例为16:9
                    return new IncapableCause(IncapableCause.DIALOG, "仅支持16:9的尺寸");
                } else {
                    return null;
                }
            }
        }
    }

    //保存图片
    private void saveCoverFromBitmap(Bitmap bitmap) {
        // Saves the frame through ScreenUtils, then replaces imCover with the path compressImage
        // returns, so imCover ends as the compressed file.
        imCover = ScreenUtils.saveToSD(bitmap, 0);
        imCover = AndroidUtilities.compressImage(imCover);
    }

    @Override
    public void onLoadMore() {
        // Only stops the load-more spinner; no further page is requested.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes setData clear the list before adding the reply.
        currentPage = 1;
        showLoading("加载中");
        presenter.getAuditList(currentPage, 10);
    }

    @Override
    public void uploadVideoFirstImgSuccess(String imgUrl) {
        // The cover URL is kept for saveVideo, then the video upload begins.
        firstImgUrl = imgUrl;
        presenter.uploadVideo(videoPath);
    }

    @Override
    public void uploadVideoSuccess(List<Image> images) {
        // The overlay is hidden as soon as the upload reply arrives, whether or not it holds
        // images.
        uploadProgressView.setVisibility(View.GONE);
        // An empty reply restores the button label and state so the user can try again.
        if (images == null || images.isEmpty()) {
            ToastUtils.show(this, "上传失败，请重试");
            tvSend.setText("提交审核");
            updateSendButton();
            return;
        }
        // Uses the save and view URLs of the first returned image together with the cover URL from
        // the first step.
        presenter.saveVideo(title, videoSize + "", images.get(0).getSave_url(), images.get(0).getView_url(), firstImgUrl);
    }

    @Override
    public void saveVideoSuccess() {
        // Clears the form and shows the placeholder again, since the video is now submitted.
        tvSend.setText("提交审核");
        titleEdit.setText("");
        title = null;
        videoPath = null;
        updateSendButton();
        previewLayout.setVisibility(View.GONE);
        addVideoLayout.setVisibility(View.VISIBLE);
        dissLoading();
        ToastUtils.showLong(this, "发布成功 等待审核");
        // Drops the stored draft so the submitted video is not restored next time.
        PreferenceUtils.setString(draftKey, "");
        // Reloads page 1 so the new submission shows in the list.
        onRefresh();
    }

    @Override
    public void sendVideoSuccess() {
        ToastUtils.showLong(this, "发布成功");
        onRefresh();
    }

    @Override
    public void deleteVideoSuccess() {
        ToastUtils.showLong(this, "删除成功");
        onRefresh();
    }

    @Override
    public void uploadProgressListener(final long totalSize, final long current) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress may be reported off the main thread, so the view is updated through
                // runOnUiThread; 50 of 200 bytes gives 25.
                uploadProgressView.setProgress((int) ((current * 1.0 / totalSize) * 100));
            }
        });
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        defaultPageView.dismiss();
        if (data == null) {
            defaultPageView.show(DefaultType.NONETDATA);
            return;
        }
        SendVideo sendVideo = (SendVideo) data;
        List<SendVideo.ShotVideoExamListBean> videoBeans = sendVideo.getShotVideoExamList();
        if (videoBeans != null) {
            mRecycler.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and picks between the list and the empty view; any other
            // page appends.
            if (currentPage == 1) {
                list.clear();
                if (videoBeans.isEmpty()) {
                    mRecycler.setVisibility(View.GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                    defaultPageView.setVisibility(View.VISIBLE);
                } else {
                    mRecycler.setVisibility(View.VISIBLE);
                    defaultPageView.setVisibility(View.GONE);
                }
            }
            list.addAll(videoBeans);
            // The same list instance is passed to the adapter each time.
            videoAdapter.setList(list);
        }
        // Both spinners are stopped so a refresh or load-more ends whatever the reply held.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code) {
        ToastUtils.showLong(this, "请求失败 请重试");
        dissLoading();
        uploadProgressView.setVisibility(View.GONE);
        tvSend.setText("提交审核");
        updateSendButton();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "发视频";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Offers the draft dialog before the key is passed on to the superclass.
            showExitDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        // With no title and no video there is nothing to keep, so the screen closes without
        // asking.
        if ((title == null || title.isEmpty()) && (videoPath == null || videoPath.isEmpty())) {
            finish();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTipText("保留此次编辑？");
        confirmDialog.setRightText("保留");
        confirmDialog.setLeftText("不保留");
        confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                // Keeping saves title, video path and cover path as JSON, which loadDraft reads
                // back.
                DraftVideo draftVideo = new DraftVideo();
                draftVideo.setTitle(title);
                draftVideo.setVideoUrl(videoPath);
                draftVideo.setImCover(imCover);
                Gson gsonBuilder = new Gson();
                String json = gsonBuilder.toJson(draftVideo);
                PreferenceUtils.setString(draftKey, json);
                finish();
            }

            @Override
            public void onCancle() {
                // Discarding writes an empty string so loadDraft finds no draft.
                PreferenceUtils.setString(draftKey, "");
                finish();
            }
        });
        confirmDialog.show();
    }
}
