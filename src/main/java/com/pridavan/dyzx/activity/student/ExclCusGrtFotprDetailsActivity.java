/*
 * Edits the pictures of one growth-footprint record and sends them back with the record's original
 * text. initData reads the extras into recordId, taskContent and the picture list. Every later
 * change to the list goes through showImages, which keeps one add item at the end while there are
 * fewer than nine pictures. Saving or publishing first splits the list into server addresses and
 * local files and uploads the local files. It then posts all addresses, joined by commas, with the
 * unchanged text.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.adapter.student.familyfar.ExclCusGfShareListImgAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusFotprDetailsSubmitView;
import com.pridavan.dyzx.presenter.ExclCusGrtFotprDetailsPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.xuexclcus.ExclCusGrtFotprDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 成长足迹详情: one task record of the growth plan with its text and pictures. Pictures can be added
 * (up to nine) or removed; "保存" keeps the record, "发布" publishes it. Extras: "id" (task record),
 * "title", "taskContent", "taskImgs" (addresses separated by commas).
 */
@Route(path = "/activity/ecgrtfotprdetail")
public class ExclCusGrtFotprDetailsActivity extends BaseActivity {

    /**
     * Caps the number of pictures and decides whether the add item is shown.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Request code for the gallery; onActivityResult ignores results with any other code.
     */
    private static final int REQUEST_GALLERY = 188;

    private ExclCusGrtFotprDetailsView detailsView;
    private ExclCusGrtFotprDetailsPresenter presenter;
    private ExclCusGfShareListImgAdapter imgAdapter;
    /**
     * Pictures (address or picked file as path), then, below nine, the add item with an empty path.
     */
    private final List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Sent back as "id"; null when the extra is missing.
     */
    private String recordId;
    /**
     * Shown read-only and sent back as received; nothing on this page edits it.
     */
    private String taskContent;

    @Override
    public View getLayoutView() {
        detailsView = new ExclCusGrtFotprDetailsView(mInstance);
        presenter = new ExclCusGrtFotprDetailsPresenter(mInstance);
        return detailsView;
    }

    @Override
    public void initView() {
        setPageTitle("成长足迹");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            recordId = bundle.getString("id");
            // Falls back to an empty string when the extras lack this key; with no extras at all
            // it stays null.
            taskContent = bundle.getString("taskContent", "");
            detailsView.titleTv.setText(bundle.getString("title", ""));
            String taskImgs = bundle.getString("taskImgs");
            if (!TextUtils.isEmpty(taskImgs)) {
                // Empty pieces are skipped and only the first nine addresses are kept, e.g. "a,,b"
                // gives two pictures and twelve addresses give nine.
                for (String url : taskImgs.split(",")) {
                    if (!TextUtils.isEmpty(url) && imageList.size() < MAX_IMAGES) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(url);
                        imageList.add(media);
                    }
                }
            }
        }
        detailsView.textTv.setText(taskContent);
        imgAdapter = new ExclCusGfShareListImgAdapter();
        detailsView.recyclerView.setAdapter(imgAdapter);
        // Adds the add item, so a record without pictures still shows one tile.
        showImages();
    }

    @Override
    public void initListeners() {
        // Registers the delete icon so taps on it reach the child-click listener below.
        imgAdapter.addChildClickViewIds(R.id.sc_send_circle_del);
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bound check rejects a position past the list. The list is rebuilt afterwards, so
            // the add item returns once the count drops below nine.
            if (view.getId() == R.id.sc_send_circle_del && position < imageList.size()) {
                imageList.remove(position);
                showImages();
            }
        });
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // Only the add item has an empty path. Tapping it opens the gallery, and tapping a
            // picture does nothing.
            if (TextUtils.isEmpty(imageList.get(position).getPath())) {
                openGallery();
            }
        });
        detailsView.saveBtnTv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                submit("0");
            }
        });
        detailsView.sendBtnTv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                submit("1");
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * Drops every empty item first so exactly one add item ends up last. Eight pictures give nine
     * tiles with the add item last; nine pictures give nine tiles and no add item.
     */
    private void showImages() {
        imageList.removeIf(media -> TextUtils.isEmpty(media.getPath()));
        if (imageList.size() < MAX_IMAGES) {
            imageList.add(new LocalMedia());
        }
        // The adapter gets a copy, so edits to imageList show only after the next call here.
        // Positions still match because the order is the same.
        imgAdapter.setList(new ArrayList<>(imageList));
    }

    private void openGallery() {
        // Counts real pictures only, so the add item does not reduce the quota; six pictures allow
        // three more picks.
        int picked = 0;
        for (LocalMedia media : imageList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                picked++;
            }
        }
        try {
            PictureSelector.create(mInstance)
                    .openGallery(PictureMimeType.ofImage())
                    .isUseCustomCamera(false)
                    .maxSelectNum(MAX_IMAGES - picked)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .minimumCompressSize(300)
                    .synOrAsy(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(REQUEST_GALLERY);
        } catch (Exception e) {
            // If the picker cannot open, the error is only logged and the page stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GALLERY) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked == null) {
                return;
            }
            // The add item is removed first so new pictures are appended after the existing ones,
            // not after it.
            imageList.removeIf(media -> TextUtils.isEmpty(media.getPath()));
            for (LocalMedia media : picked) {
                // The cap is applied again, e.g. eight pictures plus three picks keep only the
                // first pick.
                if (imageList.size() < MAX_IMAGES) {
                    imageList.add(media);
                }
            }
            showImages();
        }
    }

    /**
     * isPublish "1" publishes, "0" saves. Picked pictures are uploaded first.
     */
    private void submit(String isPublish) {
        // Paths starting with "http" are already on the server and are sent as they are; other
        // paths are local files to upload. Server addresses come first in the sent order, e.g.
        // [local A, server B] is sent as B, then the upload of A.
        List<String> urls = new ArrayList<>();
        List<LocalMedia> toUpload = new ArrayList<>();
        for (LocalMedia media : imageList) {
            String path = media.getPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            if (path.startsWith("http")) {
                urls.add(path);
            } else {
                toUpload.add(media);
            }
        }
        LoadingUtils.show(mInstance);
        // With nothing to upload, the record is sent at once.
        if (toUpload.isEmpty()) {
            sendRecord(isPublish, urls);
            return;
        }
        HttpUtils.compressAndUploadImages(toUpload, mInstance, 750, 1024, new HttpUtils.UploadCallBack() {
            @Override
            public void UploadSuccess(List<String> imageUrlList) {
                // Uploaded addresses are added after the existing server addresses.
                urls.addAll(imageUrlList);
                sendRecord(isPublish, urls);
            }

            @Override
            public void UploadError(String errorMsg) {
                // On upload failure the record is not sent and the loading view is closed.
                LoadingUtils.dismiss();
                ToastHelper.show(getResources().getString(R.string.upload_error));
            }
        });
    }

    private void sendRecord(String isPublish, List<String> urls) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", recordId);
        map.put("taskContent", taskContent);
        // Uses the same comma format the page reads from "taskImgs"; no pictures gives an empty
        // string.
        map.put("taskImgs", TextUtils.join(",", urls));
        map.put("isPublish", isPublish);
        presenter.submitData(map, new IExclCusFotprDetailsSubmitView() {
            @Override
            public void submitDataSuccess(BaseBean baseBean) {
                // A null reply leaves the page open with no message.
                if (baseBean == null) {
                    return;
                }
                ToastHelper.show(baseBean.getMsg());
                // The server message is shown on every reply, and only codes 0 or 200 close the
                // page.
                if (baseBean.getCode() == 0 || baseBean.getCode() == 200) {
                    // The caller receives RESULT_OK only after a successful save or publish.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void submitDataError(int code, String msg) {
                // Without a message, the network hint is shown.
                ToastHelper.show(TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg);
            }
        });
    }
}
