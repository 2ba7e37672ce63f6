/*
 * Lets a student publish a level check-in, or edit an existing one, with a score, a written
 * reflection and up to six images shown in a grid. The grid always mixes picked or previously
 * uploaded media with one empty-path add tile, and `selectedMedia` mirrors the image tiles so the
 * picker can reopen with the current selection. Publishing uploads only local images, merges the
 * resulting URLs back into grid order, then posts the record. A non-empty `recordId` switches the
 * screen into edit mode: it loads the old record, fills the form, and posts to the update URL
 * instead of the publish URL.
 */
package com.pridavan.dyzx.activity.student.checkin;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.pridavan.dyzx.adapter.student.checkin.CheckinImageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.checkin.LevelCheckInDetailBean;
import com.pridavan.dyzx.bean.checkin.LevelCheckInPublishRespBean;
import com.pridavan.dyzx.bean.checkin.LevelCheckInRecordBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.checkin.LevelCheckInPublishView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/levelcheckinpublish")
public class LevelCheckInPublishActivity extends BaseActivity {

    private LevelCheckInPublishView publishView;
    private CheckinImageAdapter imageAdapter;
    /**
     * Sentinel tile recognised everywhere by its empty path; it is the same instance each time so
     * `contains` can tell whether it is already in the grid.
     */
    private LocalMedia addTileMedia;
    private final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the image tiles in the same order as the adapter's leading items, so a grid position
     * also indexes this list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Both ids default to empty when the launching intent has no extras; they are sent with the
     * record and passed on to the insight page.
     */
    private String deliverId = "";
    private String studyExecutionPlanId = "";
    /** 编辑时传入，非空表示编辑模式 */
    private String recordId = "";

    /**
     * Fetches the record named by `recordId` and hands its data to `fillRecord`; it is only called
     * in edit mode.
     */
    private void loadDetail() {
        LoadingUtils.showLoading(mInstance);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkInDetailUrl);
        apiRequest.addParam("recordId", recordId);

        apiRequest.get(new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                // Hidden before parsing so the spinner is cleared on every outcome, including a
                // parse exception.
                LoadingUtils.hideLoading();
                try {
                    LevelCheckInDetailBean bean = new Gson().fromJson(response, LevelCheckInDetailBean.class);
                    LevelCheckInRecordBean data = bean == null ? null : bean.data;
                    // A null body, a non-zero code or missing data all count as failure; the
                    // server message is shown when present, otherwise a fixed fallback.
                    if (bean == null || bean.code != 0 || data == null) {
                        String msg = bean != null && !TextUtils.isEmpty(bean.msg)
                                ? bean.msg : "获取打卡详情失败";
                        ToastHelper.showToast(msg);
                        return;
                    }
                    fillRecord(data);
                } catch (Exception e) {
                    ToastHelper.showToast("获取打卡详情失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    @Override
    public View getLayoutView() {
        // `publishView` is assigned here and is dereferenced by `initData` and `initListeners`, so
        // this must run before them.
        publishView = new LevelCheckInPublishView(mInstance);
        return publishView;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            deliverId = extras.getString("deliverId", "");
            studyExecutionPlanId = extras.getString("studyExecutionPlanId", "");
            recordId = extras.getString("recordId", "");
        }
        // The add tile is created and added before any detail is loaded, so a new check-in starts
        // with just the add button.
        addTileMedia = new LocalMedia();
        addTileMedia.setPath("");
        imageAdapter = new CheckinImageAdapter();
        publishView.recyclerView.setAdapter(imageAdapter);
        imageAdapter.addData(addTileMedia);
        imageAdapter.addChildClickViewIds(R.id.layout_select_img, R.id.sc_send_circle_del);
        // 编辑模式：拉详情并回填
        if (!TextUtils.isEmpty(recordId)) {
            loadDetail();
        }
    }

    @Override
    public void initListeners() {
        publishView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                finish();
            }
        });
        // 点击图片预览，点击添加按钮选图
        imageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                List<LocalMedia> data = imageAdapter.getData();
                // Guards against a stale position after the list has shrunk.
                if (position < 0 || position >= data.size()) return;
                LocalMedia item = data.get(position);
                if (item == null || TextUtils.isEmpty(item.getPath())) {
                    // 添加按钮位置，触发选图
                    checkPermissionAndPick();
                    return;
                }
                // 过滤掉空的"加号"占位，构造纯图片 URL 列表
                List<String> urls = new java.util.ArrayList<>();
                int current = 0;
                for (int i = 0; i < data.size(); i++) {
                    LocalMedia m = data.get(i);
                    if (m == null || TextUtils.isEmpty(m.getPath())) continue;
                    if (i == position) current = urls.size();
                    urls.add(m.getPath());
                }
                previewImages(urls, current);
            }
        });
        // 删除图片
        imageAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layout_select_img) {
                    checkPermissionAndPick();
                } else if (view.getId() == R.id.sc_send_circle_del) {
                    List<LocalMedia> data = imageAdapter.getData();
                    // A tile position past the mirror list is only removed from the grid;
                    // positions inside it are removed from both lists so they stay aligned.
                    if (position < selectedMedia.size()) {
                        selectedMedia.remove(position);
                    }
                    data.remove(position);
                    // Re-adds the add tile once the grid drops below six; e.g. six images with no
                    // add tile, delete one → five items plus the add tile.
                    if (data.size() < 6 && !data.contains(addTileMedia)) {
                        data.add(addTileMedia);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
        publishView.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                publish();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    /**
     * 打开图库选图
     */
    private void openGallery4() {
        // Seeding with `selectedMedia` lets the user keep or drop earlier picks, so the result
        // replaces the whole selection. The cap of six matches the grid limit, and request code
        // 188 is the one checked in `onActivityResult`.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionData(selectedMedia)
                .maxSelectNum(6)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);
    }

    /**
     * 预览图片
     */
    private void previewImages(List<String> urls, int current) {
        // Nothing to preview on an empty list; an out-of-range index falls back to the first
        // image.
        if (urls == null || urls.isEmpty()) return;
        if (current < 0 || current >= urls.size()) current = 0;
        List<ImageInfo> imageInfo = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            imageInfo.add(info);
        }
        Intent intent = new Intent(mInstance, com.lzy.ninegrid.preview.ImagePreviewActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));
        // The cast holds because the list was built as an `ArrayList` just above.
        data.putSerializable(com.lzy.ninegrid.preview.ImagePreviewActivity.IMAGE_INFO, (java.util.ArrayList<ImageInfo>) imageInfo);
        data.putInt(com.lzy.ninegrid.preview.ImagePreviewActivity.CURRENT_ITEM, current);
        intent.putExtras(data);
        startActivity(intent);
    }

    private void publish() {
        // Whitespace is normalised and trimmed first, so content of only spaces is rejected as
        // empty.
        String content = TextHelper.trimWhitespace(publishView.etContent.getText().toString()).trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast("请填写本关学习感悟");
            return;
        }
        List<LocalMedia> mediaToUpload = new ArrayList<>();
        for (LocalMedia media : imageAdapter.getData()) {
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                mediaToUpload.add(media);
            }
        }
        // With no image tiles, the record is posted straight away with an empty URL list and no
        // upload.
        if (mediaToUpload.isEmpty()) {
            submitRecord(new ArrayList<String>(), content);
            return;
        }
        // 仅上传本地新增的图片（http 开头的已是线上图直接复用）
        final String[] resultUrls = new String[mediaToUpload.size()];
        List<LocalMedia> toUpload = new ArrayList<>();
        for (int i = 0; i < mediaToUpload.size(); i++) {
            String path = mediaToUpload.get(i).getPath();
            if (path.startsWith("http")) {
                resultUrls[i] = path;
            } else {
                resultUrls[i] = null;
                toUpload.add(mediaToUpload.get(i));
            }
        }
        // Edit mode with only existing online images skips the upload step entirely.
        if (toUpload.isEmpty()) {
            submitRecord(new ArrayList<>(Arrays.asList(resultUrls)), content);
            return;
        }
        LoadingUtils.showLoading(mInstance);
        HttpUtils.compressAndUploadImages(toUpload, mInstance, 750, 1024, new HttpUtils.UploadCallBack() {
            @Override
            public void UploadError(String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(getResources().getString(R.string.upload_error));
            }

            @Override
            public void UploadSuccess(List<String> urls) {
                int j = 0;
                for (int i = 0; i < resultUrls.length; i++) {
                    if (resultUrls[i] == null && j < urls.size()) {
                        resultUrls[i] = urls.get(j);
                        j++;
                    }
                }
                List<String> imageUrls = new ArrayList<>();
                for (String u : resultUrls) {
                    if (!TextUtils.isEmpty(u)) imageUrls.add(u);
                }
                submitRecord(imageUrls, content);
            }
        });
    }

    private void checkPermissionAndPick() {
        // Without storage permission, an explanation dialog is shown first. Only button id 1
        // triggers the system request, with code 164, which is handled in
        // `onRequestPermissionsResult`.
        if (!PermissionUtils.checkPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片发布打卡", "取消", "确认",
                    new DialogClickListener() {
                        @Override
                        public void click(int btnId, Dialog dialog) {
                            if (btnId == 1) {
                                PermissionUtils.requestPermission(mInstance, permissions, 164);
                            }
                        }
                    });
        } else {
            openGallery4();
        }
    }

    private void submitRecord(List<String> imageUrls, String content) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> data = new HashMap<>();
        // Captured as final so the callback uses the mode as it was when the request was sent.
        final boolean isEdit = !TextUtils.isEmpty(recordId);
        if (isEdit) {
            data.put("recordId", recordId);
        }
        data.put("deliverId", deliverId);
        // The score is read from the view at submit time; `imageUrls` goes into the body as a
        // list, not a joined string.
        data.put("score", publishView.getScore());
        data.put("content", content);
        data.put("imageUrls", imageUrls);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(isEdit ? ApiUrls.checkInUpdateUrl : ApiUrls.checkInPublishUrl);
        apiRequest.postEncrypted(data, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                LoadingUtils.hideLoading();
                try {
                    LevelCheckInPublishRespBean result = new Gson().fromJson(response, LevelCheckInPublishRespBean.class);
                    // A null result or one that is not a success shows the server message, or a
                    // fixed fallback when that message is empty.
                    if (result == null || !result.isSuccess()) {
                        String msg = result != null && !TextUtils.isEmpty(result.msg) ? result.msg
                                : "发布失败";
                        ToastHelper.showToast(msg);
                        return;
                    }
                    ToastHelper.showToast(TextUtils.isEmpty(result.msg) ?
                            (isEdit ? "修改成功" : "发布成功") : result.msg);
                    // Editing simply closes the form. A new record instead moves to the insight
                    // page, with the id from the response or an empty string when the response has
                    // no data.
                    if (isEdit) {
                        finish();
                    } else {
                        String recordId = result.data == null ? "" : result.data.recordId;
                        navigateToInsight(recordId, content);
                    }
                } catch (Exception e) {
                    ToastHelper.showToast("发布失败");
                }
            }

            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(s);
            }
        });
    }

    /**
     * 把已有记录回填到表单
     */
    private void fillRecord(LevelCheckInRecordBean data) {
        // Scores outside 1–5 are ignored, leaving the view's current score in place.
        int score = data.score;
        if (score >= 1 && score <= 5) {
            publishView.setScore(score);
        }
        if (!TextUtils.isEmpty(data.content)) {
            publishView.etContent.setText(data.content);
            // Places the cursor after the restored text.
            publishView.etContent.setSelection(data.content.length());
        }
        // 回填图片：将 imageUrls 模拟为 LocalMedia 占位，瓷砖列表复用现有渲染逻辑
        selectedMedia = new ArrayList<>();
        if (data.imageUrls != null) {
            for (String u : data.imageUrls) {
                if (TextUtils.isEmpty(u)) continue;
                LocalMedia m = new LocalMedia();
                m.setPath(u);
                selectedMedia.add(m);
            }
        }
        imageAdapter.getData().clear();
        imageAdapter.addData(selectedMedia);
        // A full set of six restored images leaves no add tile.
        if (selectedMedia.size() < 6) {
            imageAdapter.addData(addTileMedia);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 发布成功后跳转到本关学习心得页的第二个 Tab，并带上记录 id 与内容
     */
    private void navigateToInsight(String recordId, String content) {
        Bundle data = new Bundle();
        data.putString("deliverId", deliverId);
        data.putString("studyExecutionPlanId", studyExecutionPlanId);
        // The record id and content are passed under the ai-prefixed keys the target page reads.
        data.putInt("defaultTab", 1);
        data.putString("aiRecordId", recordId);
        data.putString("aiContent", content);
        RouteNavigator.navigate(mInstance, "0", "/activity/levelcheckininsight", data, "0");
        // Runs after the navigate call, so the new page is requested before the stack is unwound.
        ActivityStack.getInstance().finishAboveRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request raised by `checkPermissionAndPick` is handled here.
        if (requestCode == 164) {
            // The check uses the field array, not the callback parameter of the same name.
            if (PermissionUtils.checkPermissions(mInstance, this.permissions)) {
                openGallery4();
                // A grant clears the stored denial flag, so a later denial is again treated as the
                // first one.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE)))
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                // The first denial only records a flag under the write-permission key. A repeat
                // denial, with the flag already present, shows the tips dialog instead.
                if (TextUtils.isEmpty(
                        CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picker request is applied; a cancelled pick leaves the
        // grid as it was.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // The picker result is the full selection, so the grid is rebuilt from it rather than
            // appended to, and a null result is treated as empty.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia == null) selectedMedia = new ArrayList<>();
            imageAdapter.getData().clear();
            imageAdapter.addData(selectedMedia);
            if (selectedMedia.size() < 6) {
                imageAdapter.addData(addTileMedia);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }
}
