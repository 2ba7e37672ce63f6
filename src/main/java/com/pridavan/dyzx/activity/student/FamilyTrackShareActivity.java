/*
 * Loads a footprint's share draft from the server, lets the user edit its text and pictures, and
 * sends it back as a draft or a share. loadDetail fills shareId, the text and the picture list.
 * showImages keeps one trailing add item while there are fewer than nine pictures, and every list
 * change goes through it. The AI button replaces the text with a streamed rewrite, guarded by
 * aiWriting, which also makes back ask before leaving. Submitting uploads local pictures first and
 * then posts the text with ordered picture addresses; on success it posts a FamTrackListEvent and
 * closes.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.adapter.student.familyfar.FamTrackShareListImgAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamTrackShareDetailsBean;
import com.pridavan.dyzx.event.student.FamTrackListEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackShareDetailsSubmitView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackShareDetailsView;
import com.pridavan.dyzx.presenter.FamilyTrackSharePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.student.mine.FamilyTrackShareView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 家人动态-分享足迹: a footprint of the family track ("footprintId", "scheduleType", "studentId")
 * gets a text and up to nine pictures, kept as a draft ("保存") or shared to the family ("分享").
 * The AI button rewrites the text.
 */
@Route(path = "/activity/familytrackshare")
public class FamilyTrackShareActivity extends BaseActivity {

    /**
     * Picture cap; it also sizes the gallery quota and decides whether the add item shows.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Matched in onActivityResult to tell gallery results from others.
     */
    private static final int REQUEST_GALLERY = 188;

    private FamilyTrackShareView shareView;
    private FamilyTrackSharePresenter presenter;
    private FamTrackShareListImgAdapter imgAdapter;
    /**
     * The pictures shown: server pictures (their address as path) and picked ones, then, below
     * nine, one item with an empty path that is the add button.
     */
    private final List<LocalMedia> imageList = new ArrayList<>();
    /**
     * footprintId, scheduleType and studentId come from the extras and go with the detail request.
     * footprintId and studentId also go with the submit.
     */
    private String footprintId;
    private String scheduleType;
    private String studentId;
    /**
     * Sent with the AI request; an empty string when the extra is missing.
     */
    private String appId = "";
    /**
     * Null until the detail loads, then sent back as "id" on submit.
     */
    private String shareId;
    /**
     * True from the start of an AI rewrite until it finishes or fails. It blocks a second rewrite
     * and makes back ask for confirmation.
     */
    private boolean aiWriting = false;

    @Override
    public View getLayoutView() {
        shareView = new FamilyTrackShareView(mInstance);
        presenter = new FamilyTrackSharePresenter(mInstance);
        return shareView;
    }

    @Override
    public void initView() {
        baseView.topView.bgLayout.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        // Gives a white bar with no divider line under it.
        baseView.topView.lineView.setVisibility(View.GONE);
        setPageTitle("分享");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            footprintId = bundle.getString("footprintId");
            scheduleType = bundle.getString("scheduleType");
            studentId = bundle.getString("studentId");
            appId = bundle.getString("appId", "");
        }
        imgAdapter = new FamTrackShareListImgAdapter();
        shareView.recyclerView.setAdapter(imgAdapter);
        // Shows the add tile before the detail arrives.
        showImages();
        loadDetail();
    }

    @Override
    public void initListeners() {
        imgAdapter.addChildClickViewIds(R.id.sc_send_circle_del);
        imgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.sc_send_circle_del && position < imageList.size()) {
                imageList.remove(position);
                showImages();
            }
        });
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (TextUtils.isEmpty(imageList.get(position).getPath())) {
                openGallery();
            }
        });
        shareView.aiWriteIv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            rewriteWithAi();
        });
        shareView.shareSaveTv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                submit("0");
            }
        });
        shareView.shareBtnTv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                submit("1");
            }
        });
    }

    @Override
    public void refresh() {
        // A reload replaces the text and pictures with the server's, dropping unsent edits.
        loadDetail();
    }

    /**
     * 分享详情
     */
    private void loadDetail() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("footprintId", footprintId);
        map.put("scheduleType", scheduleType);
        map.put("studentId", studentId);
        presenter.getShareDetailData(map, new IFamTrackShareDetailsView() {
            @Override
            public void rspFamTrackDetailsData(FamTrackShareDetailsBean bean) {
                // A null reply, missing data, or a code other than 0 or 200 leaves the page
                // unchanged and shows a message. The message is the network hint when there is no
                // reply, and the server's message otherwise.
                if (bean == null || bean.getData() == null || (bean.getCode() != 0 && bean.getCode() != 200)) {
                    ToastHelper.show(bean == null ? "请检查您的网络是否正常" : bean.getMsg());
                    return;
                }
                FamTrackShareDetailsBean.DataBean data = bean.getData();
                shareId = data.getId();
                shareView.titleTv.setText(data.getCourseName());
                // The saved share text wins; a share without one starts from the footprint's own
                // text.
                String text = TextUtils.isEmpty(data.getShareContent()) ? data.getFootprintContent() : data.getShareContent();
                shareView.textEdt.setText(text);
                // Existing entries, including picks not yet sent, are replaced by the server's
                // pictures.
                imageList.clear();
                if (data.getImg() != null) {
                    for (FamTrackShareDetailsBean.DataBean.ImgBean img : data.getImg()) {
                        // Empty addresses are skipped and only the first nine are kept.
                        if (TextUtils.isEmpty(img.getImgUrl()) || imageList.size() >= MAX_IMAGES) {
                            continue;
                        }
                        LocalMedia media = new LocalMedia();
                        media.setPath(img.getImgUrl());
                        imageList.add(media);
                    }
                }
                showImages();
            }

            @Override
            public void rspFamTrackDetailsError(int type, String msg) {
                ToastHelper.show(TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg);
            }
        });
    }

    /**
     * Puts the add button behind the pictures while there are fewer than nine.
     */
    private void showImages() {
        // Walks backwards so removing an item does not shift the ones still to be checked.
        for (int i = imageList.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(imageList.get(i).getPath())) {
                imageList.remove(i);
            }
        }
        if (imageList.size() < MAX_IMAGES) {
            imageList.add(new LocalMedia());
        }
        imgAdapter.setList(new ArrayList<>(imageList));
    }

    /**
     * Counts pictures only, leaving out the add item.
     */
    private int pictureCount() {
        int count = 0;
        for (LocalMedia media : imageList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                count++;
            }
        }
        return count;
    }

    private void openGallery() {
        try {
            // The quota is nine minus the pictures already shown, e.g. four pictures allow five
            // picks.
            PictureSelector.create(mInstance)
                    .openGallery(PictureMimeType.ofImage())
                    .isUseCustomCamera(false)
                    .maxSelectNum(MAX_IMAGES - pictureCount())
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .minimumCompressSize(300)
                    .synOrAsy(true)
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(REQUEST_GALLERY);
        } catch (Exception e) {
            // A picker that fails to open is only logged.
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
            showImagesWith(picked);
        }
    }

    private void showImagesWith(List<LocalMedia> picked) {
        // Removes the add item so picks are appended after the existing pictures. The cap drops
        // extra picks, e.g. seven pictures plus three picks keep the first two.
        imageList.removeIf(media -> TextUtils.isEmpty(media.getPath()));
        for (LocalMedia media : picked) {
            if (imageList.size() < MAX_IMAGES) {
                imageList.add(media);
            }
        }
        showImages();
    }

    /**
     * AI优化文本: the answer streams into the text box.
     */
    private void rewriteWithAi() {
        // An empty text after trimming stops here with a hint and sends no request.
        String text = shareView.textEdt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastHelper.show("请先输入文本");
            return;
        }
        // While a rewrite is streaming, further taps are ignored.
        if (aiWriting) {
            return;
        }
        aiWriting = true;
        shareView.aiLoadLayout.setVisibility(View.VISIBLE);
        // The box is cleared so streamed pieces build up from empty; the original stays in text so
        // it can be restored.
        shareView.textEdt.setText("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("message", text);
        // With stream set to true, the answer arrives in pieces, each delivered through
        // getChatMsg.
        map.put("stream", true);
        map.put("test", false);
        presenter.completionSse(map, new IYDoctorAiNoCeCompletionView() {
            @Override
            public void getChatMsg(YDoctorAiCompletionNoCeResponse bean) {
                // Pieces without choices are skipped; the loading view hides on the first piece
                // that has them.
                if (bean == null || bean.getDataObj() == null || bean.getDataObj().getChoices() == null) {
                    return;
                }
                shareView.aiLoadLayout.setVisibility(View.GONE);
                for (YDoctorAiCompletionNoCeResponse.DataBean.ChoicesBean choice : bean.getDataObj().getChoices()) {
                    if (choice.getDelta() != null && !TextUtils.isEmpty(choice.getDelta().getContent())) {
                        // Each non-empty delta is appended, so the box grows as the answer
                        // arrives.
                        shareView.textEdt.append(choice.getDelta().getContent());
                    }
                }
            }

            @Override
            public void getChatMsgError(int code, String msg) {
                // Reset so another rewrite and a plain back work again.
                aiWriting = false;
                shareView.aiLoadLayout.setVisibility(View.GONE);
                // The text of the user comes back when the AI gives nothing.
                if (TextUtils.isEmpty(shareView.textEdt.getText())) {
                    shareView.textEdt.setText(text);
                }
                ToastHelper.show("Ai回答失败，检查重试!");
            }

            @Override
            public void getChatMsgFinish(boolean isFinish) {
                aiWriting = false;
                shareView.aiLoadLayout.setVisibility(View.GONE);
                // Does the same restore on finish as on error when nothing arrived.
                if (TextUtils.isEmpty(shareView.textEdt.getText())) {
                    shareView.textEdt.setText(text);
                }
            }
        });
    }

    /**
     * isShare "1" shares, "0" keeps a draft. Picked pictures are uploaded first; pictures that are
     * already addresses go as they are.
     */
    private void submit(String isShare) {
        String content = shareView.textEdt.getText().toString().trim();
        // Submitting needs text or at least one picture; with neither, nothing is sent.
        if (TextUtils.isEmpty(content) && pictureCount() == 0) {
            ToastHelper.show("请先输入文本");
            return;
        }
        List<String> urls = new ArrayList<>();
        List<LocalMedia> toUpload = new ArrayList<>();
        for (LocalMedia media : imageList) {
            String path = media.getPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            // Server addresses are sent as they are and local files are uploaded; server addresses
            // come first in the sent order.
            if (path.startsWith("http")) {
                urls.add(path);
            } else {
                toUpload.add(media);
            }
        }
        LoadingUtils.show(mInstance);
        if (toUpload.isEmpty()) {
            sendShare(isShare, content, urls);
            return;
        }
        HttpUtils.compressAndUploadImages(toUpload, mInstance, 750, 1024, new HttpUtils.UploadCallBack() {
            @Override
            public void UploadSuccess(List<String> imageUrlList) {
                // Upload results are placed after the server addresses.
                urls.addAll(imageUrlList);
                sendShare(isShare, content, urls);
            }

            @Override
            public void UploadError(String errorMsg) {
                // An upload failure closes the loading view and sends nothing.
                LoadingUtils.dismiss();
                ToastHelper.show(getResources().getString(R.string.upload_error));
            }
        });
    }

    private void sendShare(String isShare, String content, List<String> urls) {
        List<HashMap<String, Object>> imgs = new ArrayList<>();
        // imgOrder is each address's index as a string, following the urls order, e.g. three
        // pictures give "0", "1", "2".
        for (int i = 0; i < urls.size(); i++) {
            HashMap<String, Object> img = new HashMap<>();
            img.put("imgUrl", urls.get(i));
            img.put("imgOrder", String.valueOf(i));
            imgs.add(img);
        }
        HashMap<String, Object> map = new HashMap<>();
        // Null when the detail never loaded.
        map.put("id", shareId);
        map.put("footprintId", footprintId);
        map.put("studentId", studentId);
        map.put("shareContent", content);
        map.put("isShare", isShare);
        map.put("img", imgs);
        presenter.submitData(map, new IFamTrackShareDetailsSubmitView() {
            @Override
            public void submitDataSuccess(BaseBean bean) {
                if (bean == null) {
                    return;
                }
                // The server message shows on every reply; only codes 0 or 200 post the event and
                // close the page.
                ToastHelper.show(bean.getMsg());
                if (bean.getCode() == 0 || bean.getCode() == 200) {
                    EventBus.getDefault().post(new FamTrackListEvent(true));
                    finish();
                }
            }

            @Override
            public void submitDataError(int type, String msg) {
                // Without a message, the network hint is shown.
                ToastHelper.show(TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving during a rewrite needs confirmation. Button 1 finishes; any other button keeps
        // the page open.
        if (aiWriting) {
            DialogUtils.showHintDialog(mInstance, "提示", "AI正在优化文本，确定离开吗？", "取消", "离开", new DialogClickListener() {
                @Override
                public void click(int button, Dialog dialog) {
                    if (button == 1) {
                        finish();
                    }
                }
            });
            return;
        }
        // When no rewrite is running, back behaves normally.
        super.onBackPressed();
    }
}
