/*
 * Shows a dialog for writing a check-in comment with up to nine images, or, when the "isEditor"
 * argument is false, a read-only view of an existing comment and its image URLs. onViewCreated
 * reads the arguments and builds the image adapter. initListeners then wires the close, image
 * pick/delete and publish actions. Picking images passes through a storage-permission check
 * (request code 163) to the gallery picker (request code 188), whose result replaces the adapter
 * data. Publishing first uploads any picked images, then hands the returned URLs and the text to
 * the presenter; on a flagged success it opens PublishCommentSuccessDialog, posts a refresh event
 * and closes itself.
 */
package com.pridavan.dyzx.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.pridavan.dyzx.adapter.habithquare.ImageSelectedAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.habitsquare.PublishCommentBean;
import com.pridavan.dyzx.event.student.RefreshHabitSquarePlanCommentEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentView;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.habithquare.PublishCommentView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 发布打卡点评 弹窗
 *
 */
public class PublishCommentDialog extends DialogFragment {

    /**
     * Both storage permissions are checked together; the gallery opens only when PermissionUtils
     * reports them granted.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PublishCommentView commentView;
    private ImageSelectedAdapter imageAdapter;
    /**
     * Created only in edit mode; its empty path is how submitComment and the delete handler tell
     * it apart from real images.
     */
    private LocalMedia addImageItem;//选择图片的空占位项
    /**
     * Passed back to the picker as its preselection, so reopening the gallery keeps earlier picks;
     * each picker result replaces it wholesale.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private HabitSquarePresenter presenter;
    private String planId;//计划id
    private String clockInId;//打卡id
    private String commentText;//点评内容
    /**
     * Taken from the arguments in view mode, and becomes null if that key is missing.
     */
    private List<String> imgUrlList = new ArrayList<>();//图片url列表
    /**
     * Stays false only when the dialog has no arguments at all; with arguments, a missing key
     * defaults to true, meaning edit mode.
     */
    private boolean isEditor = false;

    //检查权限
    private void applyForPermission() {
        // When permission is missing, the reason is explained first; only the confirm button
        // (index 1) triggers the system request, whose answer returns with code 163.
        if (!PermissionUtils.checkPermissions(getActivity(), permissions)) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "此功能需要您授权读取手机存储权限，用于选择相册中的图片或视频发布圈子", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    if (i == 1) {
                        // Requested through the fragment so the answer is delivered to this
                        // dialog's onRequestPermissionsResult.
                        PublishCommentDialog.this.requestPermissions(permissions, 163);
                    }
                }
            });
        } else {
            checkLocationImg();
        }


    }


    /**
     * 选择图片
     */
    private void checkLocationImg() {
        // Opens an image-only gallery with at most nine picks, preselecting selectedMedia; images
        // under 200 KB are left uncompressed. The result returns to onActivityResult under request
        // code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionData(selectedMedia)
                .maxSelectNum(9)
                .selectionMode(2)
                .isCompress(true)
                .isPreviewImage(true)//点击预览
                .isCompress(true)
                .minimumCompressSize(200)//小于200kb的图片不压缩
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())//图片加载引擎
                .forResult(188);
    }



    /*
     * 发布打卡点评
     * */
    private void submitComment(){

        //点评内容
        String commentContent = TextHelper.trimWhitespace(commentView.etContent.getText().toString()).trim();

        // The adapter list includes the empty-path placeholder while fewer than nine images are
        // picked, so a size above one means at least one real image: 0 images gives 1 item, 2
        // images give 3.
        List<LocalMedia> localMedias = imageAdapter.getData();

        if(localMedias.size() > 1){//如果有图片

            //只上传有路径的图片
            List<LocalMedia> imageCompressLists = new ArrayList<>();

            // Drops the placeholder, e.g. [img1, img2, placeholder] uploads only img1 and img2.
            for (int i = 0; i < localMedias.size(); i++) {
                if (!TextUtils.isEmpty(localMedias.get(i).getPath())) {
                    imageCompressLists.add(localMedias.get(i));
                }
            }
            // With images, an empty text is allowed; the text check applies only on the no-image
            // branch.
            LoadingUtils.showLoading(getActivity());
            HttpUtils.compressAndUploadImages(imageCompressLists, getContext(), 750, 1024, new HttpUtils.UploadCallBack() {
                @Override
                public void UploadSuccess(List<String> imgList) {
                    // If the dialog was detached during the upload, the result is dropped;
                    // otherwise it switches to the UI thread before touching views.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingUtils.dismissLoading();
                            sendComment(imgList, commentContent);
                        }
                    });
                }

                @Override
                public void UploadError(String error) {
                    LoadingUtils.dismissLoading();
                    Log.i("wxy", "UploadError: "+error);
                    ToastHelper.show(getResources().getString(R.string.upload_error));
                }
            });



        }else{//没有图片
            // Text is required only when there are no images.
            if(TextUtils.isEmpty(commentContent)){
                ToastHelper.show("请填写分享内容");
                return;
            }

            // An empty list is sent rather than null, so the presenter always receives a list.
            sendComment(new ArrayList<>(), commentContent);
        }
    }


    /*
     * 发布点评
     * */
    final void sendComment(List<String> imgList, String commentContent) {

        // Dismissed in both presenter callbacks.
        LoadingUtils.showLoading(getActivity());
        // The sync switch is sent to the presenter as 1 or 0.
        int isClockInComment = commentView.isSyncCircle() ? 1 : 0;
        //点评打卡
        presenter.publishComments(commentContent, imgList, isClockInComment, planId, clockInId, new IPublishCommentView() {
            @Override
            public void publishComment(PublishCommentBean bean) {
                // Same detach guard as the upload callback; the response is ignored once the
                // dialog has no activity.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.dismissLoading();
                        if (bean == null) {
                            ToastHelper.show("发布失败");
                        } else {
                            // Success needs both code 0 and data flag 1; any other combination
                            // only shows the server message and leaves this dialog open, so the
                            // user can publish again.
                            if (bean.getCode() == 0) {
                                if(bean.getData() != null && bean.getData().getFlag() == 1){//1 是可以显示dialog，否则不可以
                                    ToastHelper.show("发布成功");
                                    // The success dialog gets the same ids, text and uploaded
                                    // URLs, with isEditor false.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("planId",planId);//计划id
                                    bundle.putString("clockInId",clockInId);//打卡id
                                    bundle.putString("commentContent", commentContent);
                                    bundle.putBoolean("isEditor", false);
                                    bundle.putStringArrayList("imgUrlList", (ArrayList<String>)imgList);//点评图片url集合 []
                                    PublishCommentSuccessDialog hpd = new PublishCommentSuccessDialog();
                                    hpd.setArguments(bundle);
                                    // Shown through the parent fragment manager before this dialog
                                    // is dismissed, so it stays up after this one closes.
                                    hpd.show(getParentFragmentManager(), "PublishCommentSuccessDialog");

                                    // Tells subscribers to reload the plan's comment list.
                                    EventBus.getDefault().post(new RefreshHabitSquarePlanCommentEvent());

                                    dismiss();//关闭当前弹窗
                                }else{
                                    ToastHelper.show(bean.getMsg());
                                }
                            } else {
                                ToastHelper.show(bean.getMsg());
                            }
                        }
                    }
                });
            }

            @Override
            public void publishCommentError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.show(msg);
            }
        });
    }


    /**
     * Must run after onViewCreated has set commentView and imageAdapter, since it reads both.
     */
    public void initListeners() {
        commentView.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                dismiss();
            }
        });

        //查看模式下没有图片时不创建适配器
        if (imageAdapter != null) {
            // The add tile opens the permission check and picker; the delete icon removes the
            // image at that position.
            imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.layout_select_img) {//点击选择图片
                        if (PublishCommentDialog.this.imageAdapter.getData().size() <= 9) {
                            applyForPermission();
                        }
                    } else if (view.getId() == R.id.sc_send_circle_del) { //点击删除按钮
                        // A full grid holds nine real images and no placeholder, so index 8 has a
                        // path; removing one then re-adds the placeholder, e.g. 9 images become 8
                        // images plus the add tile.
                        if (PublishCommentDialog.this.imageAdapter.getData().size() == 9 &&  !TextUtils.isEmpty( PublishCommentDialog.this.imageAdapter.getData().get(8).getPath())) {
                            PublishCommentDialog.this.imageAdapter.getData().remove(position);
                            PublishCommentDialog.this.imageAdapter.getData().add(addImageItem);//补回选择图片的占位项
                            PublishCommentDialog.this.imageAdapter.notifyDataSetChanged();
                        } else {
                            PublishCommentDialog.this.imageAdapter.getData().remove(position);
                            PublishCommentDialog.this.imageAdapter.notifyDataSetChanged();
                        }

                        // Removes the same position from the picker preselection so the next
                        // gallery opening matches the grid.
                        if(selectedMedia != null){
                            selectedMedia.remove(position);
                        }

                    }
                }
            });
        }

        //点击发布
        commentView.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click guard keeps a double tap from starting two uploads.
                if (ActivityStack.isFastClick()) {
                    return;
                }

                submitComment();
                

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and any result other than code 188 from checkLocationImg.
        if (resultCode != Activity.RESULT_OK || requestCode != 188) {
            return;
        }
        // Because the picker was opened with selectedMedia preselected, the adapter is cleared and
        // refilled rather than appended to.
        selectedMedia = PictureSelector.obtainMultipleResult(data);//选中的图片集合
        // An empty selection leaves the grid as it was.
        if (selectedMedia.size() > 0) {
            LocalMedia localMedia = selectedMedia.get(0);

            if (selectedMedia != null) {
                imageAdapter.getData().clear();
                imageAdapter.addData(selectedMedia);
                // The add tile is appended only below nine images, e.g. 3 picks show 4 tiles and 9
                // picks show 9 tiles with no add tile.
                if (selectedMedia.size() < 9) {
                    imageAdapter.addData(addImageItem);
                }

                imageAdapter.notifyDataSetChanged();
            } else {
                imageAdapter.getData().clear();//清空list
                imageAdapter.notifyDataSetChanged();//更新ui
            }


        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style; the look comes from the theme resource.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built in code; later methods read its child views directly.
        commentView = new PublishCommentView(getContext());
        return commentView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request started in applyForPermission is handled.
        if (requestCode == 163) {
            // Grant state is re-read through PermissionUtils rather than taken from grantResults.
            if (PermissionUtils.checkPermissions(getActivity(), this.permissions)) {
                checkLocationImg();
                // The cached flag marks an earlier denial and is cleared once access is granted.
                if (!TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                // The first denial only sets the flag; a later denial with the flag set shows
                // PermissionUtils' tips dialog. Example: deny stores "1", and denying again shows
                // the tips.
                if (TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.putString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils.showTipsDialog(getActivity());
                }
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the fields keep their defaults, so the dialog opens in view mode with
        // no text and no images.
        Bundle bundle = getArguments();
        if(bundle != null){
            planId = bundle.getString("planId", "");//计划id
            clockInId = bundle.getString("clockInId", "");//打卡id
            // With arguments, a missing key means edit mode.
            isEditor = bundle.getBoolean("isEditor", true);//默认显示编辑控件
            commentText = bundle.getString("commentContent", "");//点评内容
            imgUrlList = bundle.getStringArrayList("imgUrlList");//点评图片url集合 []
        }

        presenter = new HabitSquarePresenter(getContext());


        if(isEditor){//发布
            List<LocalMedia> list = new ArrayList<>();
            // Edit mode starts with the placeholder tile alone.
            addImageItem = new LocalMedia();
            addImageItem.setPath("");//默认添加一个空值图片
            list.add(addImageItem);
            imageAdapter = new ImageSelectedAdapter();
            commentView.recyclerView.setAdapter(imageAdapter);
            imageAdapter.addData(list);
            // Registering these ids routes their clicks to the listener set in initListeners.
            imageAdapter.addChildClickViewIds(R.id.layout_select_img, R.id.sc_send_circle_del);

        }else{//查看点评
            if(!TextUtils.isEmpty(commentText)){
                commentView.etContent.setText(commentText);//点评内容
            }
            // View mode locks the text and hides the counter, sync switch and publish button.
            commentView.etContent.setEnabled(false);
            commentView.tvNmb.setVisibility(View.GONE);
            commentView.layoutSync.setVisibility(View.GONE);
            commentView.btnPublish.setVisibility(View.GONE);
            List<LocalMedia> list = new ArrayList<>();
            // No adapter is created when there are no URLs, which initListeners checks before
            // wiring clicks.
            if(imgUrlList != null && imgUrlList.size() > 0){
                for (int i = 0; i < imgUrlList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    // URLs are wrapped as LocalMedia paths so the same adapter type can show them.
                    localMedia.setPath(imgUrlList.get(i));
                    list.add(localMedia);
                }

                imageAdapter = new ImageSelectedAdapter(list, false);
                commentView.recyclerView.setAdapter(imageAdapter);
            }
        }

        // Runs last so every view and the adapter exist before listeners are attached.
        initListeners();


    }


}
