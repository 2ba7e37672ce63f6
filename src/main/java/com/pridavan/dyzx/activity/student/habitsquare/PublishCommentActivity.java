/*
 * Lets a user write a check-in comment with up to nine images, or shows a posted comment
 * read-only, depending on the isEditor extra read in initData. In edit mode an
 * ImageSelectedAdapter begins with a placeholder item whose path is empty. Its add tile runs a
 * storage permission check (code 163) and then PictureSelector (code 188). Submitting uploads the
 * non-placeholder images through HttpUtils and passes the URLs and text to
 * HabitSquarePresenter.publishComments. On success the same route reopens read-only with those
 * URLs, and this instance finishes.
 */
package com.pridavan.dyzx.activity.student.habitsquare;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.pridavan.dyzx.adapter.habithquare.ImageSelectedAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.habitsquare.PublishCommentBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentView;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.habithquare.PublishCommentView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 钻调打卡 发布评论页面
 */
@Route(path = "/activity/habitsquareplanpublishcomment")
public class PublishCommentActivity extends BaseActivity {

    /**
     * Read from the extras with an empty-string default, sent with publishComments and forwarded
     * to the read-only screen after posting.
     */
    private String clockInId;
    private String planId;
    private PublishCommentView publishView;
    /**
     * Sentinel item with an empty path that the adapter shows as the add tile; submit and the
     * delete handler tell it apart from real images by that empty path.
     */
    private LocalMedia addPlaceholder;
    /**
     * Created only in edit mode; it stays null in read-only mode, which is why initListeners
     * checks it before attaching the child-click listener.
     */
    private ImageSelectedAdapter imageAdapter;
    private HabitSquarePresenter presenter;
    /**
     * The field starts false, but a missing key in present extras reads as true; with no extras at
     * all the screen opens read-only.
     */
    private boolean isEditor = false;//是否为编辑状态，false 为显示状态
    private String commentContent;//评论的内容
    /**
     * Last result from PictureSelector, passed back as selectionData so the gallery reopens with
     * these items preselected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();//选择的图片有哪些

    /**
     * 动态申请权限
     */
    private String permissions[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * 选择图片或视频
     */
    private void checkPermissionThenPick() {
        // Without storage permission it first explains why in a dialog; only the confirm button
        // (position 1) requests it, and the outcome arrives in onRequestPermissionsResult under
        // code 163.
        if (!PermissionUtils.checkPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int selectPosition, Dialog dialog) {
                    if (selectPosition == 1) {
                        PermissionUtils.requestPermission(mInstance, permissions, 163);
                    }
                }
            });
        } else {
            openGallery5();
        }
    }


    /**
     * 图片选择
     */
    private void openGallery5() {
        // Opens an image-only multi-select gallery capped at nine, with compression and preview
        // on, returning to onActivityResult under code 188.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionData(selectedMedia)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);

    }


    /**
     * 发布
     */
    private void submit() {
        //1.获取编辑框的内容
        String content = TextHelper.trimWhitespace(publishView.etContent.getText().toString()).trim();
        //2.获取图片的地址列表
        List<LocalMedia> selectMedia = new ArrayList<>();
        // The adapter may hold the placeholder, so a size above one means at least one real image;
        // the placeholder alone gives size one. With nine picks there is no placeholder and all
        // nine are kept.
        List<LocalMedia> mediaList = this.imageAdapter.getData();
        if (mediaList.size() > 1) {
            //因为加了一个加号图标再里面占着了
            for (int i = 0; i < mediaList.size(); i++) {
                // Skips the placeholder by its empty path.
                if (!TextUtils.isEmpty(mediaList.get(i).getPath())) {
                    selectMedia.add(mediaList.get(i));
                }
            }
            //3.发布文字和图片
            LoadingUtils.showLoading(mInstance);

            //4，将图片上传到服务器
            HttpUtils.compressAndUploadImages(selectMedia, mInstance, 750, 1024, new HttpUtils.UploadCallBack() {
                // An upload failure dismisses loading and shows the generic upload error; nothing
                // is published and the typed text stays for another try.
                @Override
                public void UploadError(String errorMessage) {
                    //上传失败
                    LoadingUtils.dismissLoading();
                    Log.i("devlog", "UploadError: " + errorMessage);
                    ToastHelper.showTipToast(getResources().getString(R.string.upload_error));
                }

                @Override
                public void UploadSuccess(List<String> url) {
                    // This image branch does not check for empty text, so images alone can be
                    // posted; publish shows its own loading and handles the reply.
                    publish(url, content);
                }
            });
        } else {
            //1.不选择图片
            if (TextUtils.isEmpty(content)) {
                //请填写分享内容
                ToastHelper.showTipToast("请填写分享内容");
                // A text-only post needs non-empty content after whitespace trimming.
                return;
            } else {
                // An empty URL list is sent when no image was chosen.
                publish(new ArrayList<>(), content);
            }

        }


    }

    /**
     * 发布评论接口
     *
     * @param urlList  文件地址列表
     * @param content 文件内容
     */
    private void publish(List<String> urlList, String content) {
        LoadingUtils.showLoading(mInstance);
        // The sync toggle in the view becomes flag 1 when on and 0 when off.
        boolean isSyncCircle = publishView.isSyncCircle();
        int flag = 0;
        if (isSyncCircle) {
            flag = 1;
        }
        presenter.publishComments(content, urlList, flag, planId, clockInId, new IPublishCommentView() {
            @Override
            public void publishComment(PublishCommentBean publishCommentBean) {
                LoadingUtils.dismissLoading();
                // A null reply counts as a failed post.
                if (publishCommentBean == null) {
                    ToastHelper.showTipToast("发布失败");
                    return;
                }
                /**跳转到评论预览页面*/
                if (publishCommentBean.getCode() == 0 && publishCommentBean.getData() != null
                        && publishCommentBean.getData().getFlag() == 1) {
                    // Success needs code 0, a data object and data flag 1; any other reply shows
                    // the server's msg instead.
                    ToastHelper.showTipToast("发布成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("planId", planId);
                    bundle.putString("clockInId", clockInId);
                    bundle.putString("commentContent", content);
                    bundle.putBoolean("isEditor", false);
                    bundle.putStringArrayList("imgUrlList", (ArrayList<String>) urlList);
                    // Reopens this same route with isEditor false, so the new instance shows the
                    // posted text and uploaded URLs read-only; finishing removes the editor.
                    RouteNavigator.navigate(mInstance, "0", "/activity/habitsquareplanpublishcomment", bundle, "1");
                    finish();
                } else {
                    ToastHelper.showTipToast(publishCommentBean.getMsg());
                }
            }

            @Override
            public void publishCommentError(int code, String message) {
                // On error only loading is dismissed and the message shown; the editor stays open
                // with its content.
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
            }
        });
    }

    @Override
    public View getLayoutView() {
        // Assigns the field and returns the same instance as the content view.
        return publishView = new PublishCommentView(mInstance);
    }

    @Override
    public void initData() {
        //初始化请求
        presenter = new HabitSquarePresenter(mInstance);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Empty-string defaults keep the ids non-null when keys are missing; imgUrlList can
            // still come back null, which the read-only branch checks.
            planId = bundle.getString("planId", "");
            clockInId = bundle.getString("clockInId", "");
            isEditor = bundle.getBoolean("isEditor", true);
            commentContent = bundle.getString("commentContent", "");
            imgUrls = bundle.getStringArrayList("imgUrlList");
        }
        // Edit mode: the adapter starts holding only the placeholder, so the first tile is the add
        // button.
        if (isEditor) {
            List<LocalMedia> medias = new ArrayList<>();
            //编辑状态，显示编辑框
            this.addPlaceholder = new LocalMedia();
            addPlaceholder.setPath("");
            medias.add(addPlaceholder);
            imageAdapter = new ImageSelectedAdapter();
            publishView.recyclerView.setAdapter(imageAdapter);
            imageAdapter.addData(medias);
            // Registers the add tile and delete icon ids as child-click targets handled in
            // initListeners.
            imageAdapter.addChildClickViewIds(R.id.layout_select_img, R.id.sc_send_circle_del);
        } else {
            //显示状态，不显示编辑框
            if (!TextUtils.isEmpty(commentContent)) {
                publishView.etContent.setText(commentContent);
            }
            // Read-only: the text is shown but not editable, and the counter, sync switch and
            // publish button are hidden.
            publishView.etContent.setEnabled(false);
            publishView.tvNmb.setVisibility(View.GONE);
            publishView.layoutSync.setVisibility(View.GONE);
            publishView.btnPublish.setVisibility(View.GONE);
            /**显示图片*/
            ArrayList<LocalMedia> listData = new ArrayList<>();
            if (imgUrls != null && imgUrls.size() > 0) {
                for (int i = 0; i < imgUrls.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imgUrls.get(i));
                    listData.add(localMedia);
                }
                // Preview uses a separate adapter built with false and leaves imageAdapter null;
                // when there are no URLs no adapter is set.
                ImageSelectedAdapter previewAdapter = new ImageSelectedAdapter(listData, false);
                publishView.recyclerView.setAdapter(previewAdapter);
            }
        }
    }

    /**
     * Replaced from the extras in initData whenever extras exist; the initial empty list only
     * remains when they do not.
     */
    private List<String> imgUrls = new ArrayList<>();

    @Override
    public void initListeners() {
        /**退出*/
        publishView.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        /**选择图片*/
        if (imageAdapter != null) {
        // Attached only in edit mode, where imageAdapter exists.
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layout_select_img) {
                    //添加图片视频，判断权限
                    if (imageAdapter.getData().size() <= 9) {
                        // Opens the picker only while the adapter holds at most nine items.
                        checkPermissionThenPick();
                    }
                    //删除单个图片视频
                } else if (view.getId() == R.id.sc_send_circle_del) {
                    // Nine real images mean no placeholder, so removing one must re-append it to
                    // bring the add tile back; for example nine photos with index 3 deleted leave
                    // eight photos plus the placeholder.
                    if (imageAdapter.getData().size() == 9
                            && !TextUtils.isEmpty(imageAdapter.getData().get(8).getPath())) {
                        //如果集合中最后一个不是加号，就添加加号
                        imageAdapter.getData().remove(position);
                        imageAdapter.getData().add(addPlaceholder);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        // Otherwise the placeholder is already present and stays at the end.
                        imageAdapter.getData().remove(position);
                        imageAdapter.notifyDataSetChanged();
                    }

                    if (selectedMedia != null) {
                        // Removes the same index from the picker's preselection so the next
                        // gallery opening matches the tiles.
                        selectedMedia.remove(position);
                    }

                }
            }
        });
        }
        /**发布评论*/
        publishView.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                submit();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188 is the code given to forResult in openGallery5.
            if (requestCode == 188) {
                //选择图片返回数据
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                //是否有数据
                if (selectedMedia.size() > 0) {
                    LocalMedia selectMedia = selectedMedia.get(0);
                    if (selectedMedia != null) {
                        /**添加图片至布局*/
                        //因为一开始里面就加了一个加号item，所以要清除后添加
                        imageAdapter.getData().clear();
                        // Clearing first drops the old tiles and placeholder, so the new selection
                        // replaces them; picking four gives four images plus the placeholder,
                        // picking nine gives nine and no add tile.
                        imageAdapter.addData(selectedMedia);
                        //选择的图片还是小于9的就再添加加号图标
                        if (selectedMedia.size() < 9) {
                            imageAdapter.addData(addPlaceholder);
                        }
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        imageAdapter.getData().clear();
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the grant succeeded the gallery opens at once and any stored denial marker is
        // removed.
        if (requestCode == 163) {
            if (PermissionUtils.checkPermissions(mInstance, this.permissions)) {
                openGallery5();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    //移除
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // A missing marker means this is the first denial, so "1" is stored under the
                // WRITE_EXTERNAL_STORAGE key; on a later denial the marker exists and the tips
                // dialog asks the user to grant manually.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    //说明第一次拒绝，则保存标记
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    //已经拒绝过，所以这次显示对话框告诉用户去手动授权
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }
        }
    }

}
