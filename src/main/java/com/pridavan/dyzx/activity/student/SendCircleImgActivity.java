/*
 * Lets a student compose and publish a circle post: either text with up to nine gallery images
 * (type 1), or text tied to a course (type 3) or live stream (type 4) passed in through the
 * intent, while an expert extra only fills a header card and relDataId. initView picks the mode
 * from the intent extras, initData builds the image grid and restores a saved draft, and
 * initListeners wires the back, add, delete and publish actions. Image posts go through a confirm
 * dialog, UploadConfirmListener and UploadCallbackListener before reaching publishCircle, while
 * course and live posts call publishCircle directly with an empty URL list. Pressing back stores
 * the text and images as a JSON draft under the preference key "draft".
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.pridavan.dyzx.adapter.student.question.SendCircleAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.PreferenceStore;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.city.ReleaseBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.event.student.CurriculumEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.StringFormatUtils;
import com.pridavan.dyzx.utils.ToastUtils;
import com.pridavan.dyzx.utils.imageengine.PictureImageEngine;
import com.pridavan.dyzx.view.student.question.SendCircleImgView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 发布圈子
 */
@Route(path = "/activity/sendcircleImg")
public class SendCircleImgActivity extends BaseActivity implements SendCircleImgView.IFamilyAddRecordOnClickListener {
    private SendCircleImgView view;
    /**
     * Storage permissions checked before opening the picker and requested with code 163, which
     * onRequestPermissionsResult matches.
     */
    private String[] permissions = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Chooses which fields publishCircle sends; initView sets it to 3 or 4 from the intent extras,
     * otherwise it stays 1 and the publish button takes the image upload path.
     */
    private int circleType = 1;//1=图片圈子   3=课程   4=直播
    private SendCircleAdapter adapter;
    /**
     * Shared placeholder item with an empty path that renders the add button; the grid keeps it
     * last whenever fewer than nine images are shown, and an empty path is how each method here
     * tells it apart from a real image.
     */
    private LocalMedia addMedia;
    /**
     * Images picked so far, handed to the picker as its preselection; it is replaced by each
     * picker result and trimmed by index on delete so it follows the grid order.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Id of the attached course schedule, stream or teacher, sent by publishCircle for types other
     * than 1.
     */
    private String relDataId;
    /**
     * Set only for course posts and sent only when circleType is 3.
     */
    private String courseType;

    @Override
    public void refresh() {
        getData();
    }

    private void getData() {
        setData();
    }

    private void setData() {

    }

    /**
     * Opens the picker straight away when both storage permissions are held; otherwise it explains
     * why and asks the system only on the confirm button (index 1), whose answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (!PermissionUtils.checkPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能读取相册中的图片", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int index, Dialog dialog) {
                    if (index == 1) {
                        PermissionUtils.requestPermission(mInstance, permissions, 163);
                    }
                }
            });
        } else {
            openGalleryPicker();
        }
    }

    /**
     * Opens a multi-select image picker limited to nine, preselecting selectedMedia and
     * compressing the images; the result returns to onActivityResult under request code 188, and a
     * failure to launch is only printed.
     */
    private void openGalleryPicker() {
        try {
            PictureSelector
                .create(mInstance)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isUseCustomCamera(false)
                .selectionData(selectedMedia)
                .maxSelectNum(9)// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .imageEngine(PictureImageEngine.getInstance())
                .forResult(188);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishing path for image posts; the grid holding only the placeholder means no images, and
     * with empty text as well there is nothing to post, so a tip is shown instead of the confirm
     * dialog.
     */
    private void submitCircle(String content) {
        List<LocalMedia> mediaList = adapter.getData();
        if (mediaList.size() == 1 && TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath()) && TextUtils.isEmpty(content)) {
            ToastUtils.showTipToast(getResources().getString(R.string.circle_release_tip));
            return;
        }
        // 提示是否确认提交
        DialogUtils.showBaseDialog(this, "", getString(R.string.are_you_sure_to_submit), "", "", new UploadConfirmListener(this, mediaList, content));
    }

    /**
     * Confirmation for course and live posts; any button except index 0 publishes with the given
     * URLs, which the caller passes as an empty list.
     */
    private void confirmRelease(List<String> urlList, String content) {
        DialogUtils.showBaseDialog(SendCircleImgActivity.this, "", getString(R.string.are_you_sure_to_submit), "", "", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                if (index != 0) {
                    publishCircle(urlList, content);
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The other callbacks dereference view and its child views, so they rely on this having
        // run first.
        view = new SendCircleImgView(mInstance);
        view.setiFamilyAddRecordOnClickListener(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object obj) {
        if (obj instanceof CurriculumEvent) {

        }
    }

    @Override
    public void initData() {
        getData();
        getIntent();
        // The grid starts with only the placeholder; the adapter is created here, so initListeners
        // depends on this method having run before it.
        List<LocalMedia> list = new ArrayList<>();
        addMedia = new LocalMedia();
        addMedia.setPath("");
        list.add(addMedia);
        adapter = new SendCircleAdapter();
        view.recyclerView.setAdapter(adapter);
        adapter.addData(list);
        // Both the add button and the delete icon report through the child-click listener set in
        // initListeners.
        adapter.addChildClickViewIds(R.id.sc_send_circle, R.id.sc_send_circle_del);
        // Restores the draft saved by the back handlers; an empty saved draft yields no text and
        // no images.
        String draft = PreferenceStore.getStringValue("draft");
        if (!TextUtils.isEmpty(draft)) {
            Gson gson = new Gson();
            ReleaseBean releaseBean = gson.fromJson(draft, ReleaseBean.class);
            String content = releaseBean.getContent();
            List<LocalMedia> imgList = releaseBean.getImgList();
            if (!TextUtils.isEmpty(content)) {
                view.textEdt.setText(content);
            }
            if (imgList != null) {
                // Draft images go in at index 0 so the placeholder stays last, e.g. two saved
                // images give [img1, img2, placeholder], and are copied into selectedMedia so the
                // picker shows them as chosen.
                adapter.addData(0, imgList);
                selectedMedia.addAll(imgList);
            }
        }
    }

    @Override
    public void initListeners() {
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a draft from the current text and images.
                ReleaseBean releaseBean = new ReleaseBean();
                if (!TextUtils.isEmpty(view.textEdt.getText().toString())) {
                    releaseBean.setContent(view.textEdt.getText().toString());
                }
                if (adapter.getData().size() > 1) {
                    List<LocalMedia> mediaList = adapter.getData();
                    // 末尾是添加按钮占位项时才移除
                    if (TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath())) {
                        mediaList.remove(mediaList.size() - 1);
                    }
                    releaseBean.setImgList(mediaList);
                }
                // With something to save the user chooses: index 0 overwrites the stored draft
                // with an empty one, any other index stores this draft, and the page closes either
                // way; with nothing entered an empty draft is stored.
                if (!TextUtils.isEmpty(releaseBean.getContent()) || releaseBean.getImgList() != null) {
                    DialogUtils.showBaseDialog(mInstance, "", getString(R.string.save_circle_edit), getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 0) {
                                ReleaseBean releaseBean = new ReleaseBean();
                                PreferenceStore.saveString("draft", new Gson().toJson(releaseBean));
                            } else {
                                PreferenceStore.saveString("draft", new Gson().toJson(releaseBean));
                            }
                            finish();
                        }
                    });
                } else {
                    PreferenceStore.saveString("draft", new Gson().toJson(releaseBean));
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                switch (view.getId()) {
                    case R.id.sc_send_circle:
                        // More than nine entries means nine images plus a placeholder, so nothing
                        // more can be added; otherwise the permission check leads to the picker.
                        if ((SendCircleImgActivity.this.adapter.getData().size()) > 9) {
                            return;
                        }
                        checkStoragePermission();
                        break;
                    case R.id.sc_send_circle_del:
                        // Nine entries with a real image in slot 8 means the grid is full with no
                        // placeholder, so after the removal the placeholder is appended to allow
                        // adding again, e.g. nine images, delete position 3, leaves eight images
                        // and the placeholder.
                        if (SendCircleImgActivity.this.adapter.getData().size() == 9
                            && !TextUtils.isEmpty(SendCircleImgActivity.this.adapter.getData().get(8).getPath())) {
                            SendCircleImgActivity.this.adapter.getData().remove(position);
                            SendCircleImgActivity.this.adapter.getData().add(addMedia);
                            SendCircleImgActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            SendCircleImgActivity.this.adapter.getData().remove(position);
                            SendCircleImgActivity.this.adapter.notifyDataSetChanged();
                        }
                        // Removes the same index from selectedMedia so the picker's preselection
                        // matches the grid.
                        if (selectedMedia != null) {
                            selectedMedia.remove(position);
                        }
                        break;
                }

            }
        });
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = SendCircleImgActivity.this.view.textEdt.getText().toString();
                // Types 3 and 4 need non-blank text, checked after trimming though the untrimmed
                // text is sent, and skip image upload; type 1 goes through submitCircle, which
                // also allows an image-only post.
                String trimmedContent = StringFormatUtils.trimWhitespace(content);
                if (circleType != 1) {
                    if (TextUtils.isEmpty(trimmedContent)) {
                        ToastUtils.showTipToast(getResources().getString(R.string.circle_release_tip));
                    } else {
                        confirmRelease(new ArrayList<>(), content);
                    }
                } else {
                    submitCircle(content);
                }

            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.send_circle);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("发布");
        baseView.topView.rightText.setGravity(Gravity.CENTER);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.white));
        baseView.topView.rightText.setBackgroundResource(R.mipmap.fr_top_sure_icon);
        // Each extra that is present swaps the image grid for a header card; they are checked in
        // the order course, live, expert, so a later one overwrites relDataId.
        StudyClassListBean.ListBean listBean = (StudyClassListBean.ListBean) getIntent().getSerializableExtra("data");
        LivePlanBean.DataBean.RowsBean liveBean = (LivePlanBean.DataBean.RowsBean) getIntent().getSerializableExtra("livedata");
        ExpertsHomeBean.DataBean expertsData = (ExpertsHomeBean.DataBean) getIntent().getSerializableExtra("expertsdata");
        if (listBean != null) {
            circleType = 3;
            courseType = listBean.getCourseType();
            relDataId = listBean.getCourseScheduleId();
            view.recyclerView.setVisibility(View.GONE);
            view.classLayout.setVisibility(View.VISIBLE);
            view.curriculumTitle.setText(listBean.getScheduleNum());
            view.nameText.setText(listBean.getTeacherNames());
            view.sectionText.setText(String.format(getResources().getString(R.string.sc_sections), listBean.getChapterCounts()));
            GlideImageUtils.getInstance().loadCenterCrop(SendCircleImgActivity.this, listBean.getListCoverImg(), view.vipView.imageView);
            view.lableLin.removeAllViews();
            // Course type picks the badge text; type 1 also clears the chapter count set just
            // above.
            if (!TextUtils.isEmpty(listBean.getCourseType())) {
                view.vipView.textView.setVisibility(View.VISIBLE);
                switch (listBean.getCourseType()) {
                    case "1":
                        view.vipView.textView.setText(mInstance.getString(R.string.study_tab_line_class));
                        view.sectionText.setText("");
                        break;
                    case "4":
                        view.vipView.textView.setText(mInstance.getString(R.string.service_class));
                        break;
                    case "5":
                        view.vipView.textView.setText(mInstance.getString(R.string.home_professional_courses));
                        break;
                    default:
                        break;
                }
            }
            // labelName holds a JSON array of strings, and each entry becomes one tag view.
            List tagList = JSON.parseArray(listBean.getLabelName(), String.class); //json转List
            if (tagList != null && tagList.size() > 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    view.lableLin.addView(view.tagText((String) tagList.get(i)));
                }
            }
            view.peopleText.setText(StringFormatUtils.formatWanNumber(listBean.getStudentNums()) + getString(R.string.study_list_people_learn_a));
        }
        if (liveBean != null) {
            circleType = 4;
            relDataId = liveBean.getStreamId();
            view.recyclerView.setVisibility(View.GONE);
            view.classLayout.setVisibility(View.VISIBLE);
            view.curriculumTitle.setText(liveBean.getStreamName());
            view.nameText.setText(liveBean.getTeacherName());
            GlideImageUtils.getInstance().loadCenterCrop(SendCircleImgActivity.this, liveBean.getListCoverImg(), view.vipView.imageView);
            view.lableLin.removeAllViews();
            if (!TextUtils.isEmpty(liveBean.getStreamType())) {
                view.vipView.textView.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", liveBean.getStreamType())) {
                    view.vipView.textView.setText(R.string.service_class);
                } else if (TextUtils.equals("2", liveBean.getStreamType())) {
                    view.vipView.textView.setText(R.string.answering_questions_on_live);
                } else if (TextUtils.equals("3", liveBean.getStreamType())) {
                    view.vipView.textView.setText(R.string.public_broadcast);
                }
            }
            view.vipView.textView.setText(R.string.home_live);
            view.peopleText.setVisibility(View.VISIBLE);
            view.sectionText.setText("");
            view.peopleText.setText(StringFormatUtils.formatWanNumber(liveBean.getWatchNum()) + getString(R.string.study_list_people_learn_a));
            // The people line depends on stream status: 0 shows the subscriber count, 1 the
            // viewers, 2 a participation count, and any other status keeps the formatted watch
            // count set just above.
            if (liveBean.getStreamStatus() == 0) {
                view.peopleText.setText(getString(R.string.live_list_people_remind, liveBean.getSubscribeNum()));
            } else if (liveBean.getStreamStatus() == 1) {
                view.peopleText.setText(getString(R.string.live_list_people, liveBean.getWatchNum()));
            } else if (liveBean.getStreamStatus() == 2) {
                view.peopleText.setText(liveBean.getWatchNum() + getString(R.string.people_take_part_in));
            }

        }
        if (expertsData != null) {
            // An expert extra sets relDataId but leaves circleType as it was.
            relDataId = expertsData.getTeacherId();
            view.recyclerView.setVisibility(View.GONE);
            view.expertsLayout.setVisibility(View.VISIBLE);
            view.tvExpertsName.setText(expertsData.getNickName());
            view.tvExpertsTitle.setText("专家头衔");
            GlideImageUtils.getInstance().loadRoundedImage(SendCircleImgActivity.this, expertsData.getPersonalPortrait(), view.ivAvatar, 4);
            view.lableLin.removeAllViews();
        }
    }

    @Override
    public void mOnClickCallBackListener(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results with code 188 are handled, and an empty selection leaves
        // the grid unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            List<LocalMedia> mediaList = new ArrayList<>();
            mediaList.addAll(selectedMedia);
            if (mediaList.size() > 0) {
                // The placeholder is appended only when fewer than nine were picked: three picks
                // give four entries, nine picks give nine.
                if (mediaList.size() < 9) {
                    mediaList.add(addMedia);
                }
                adapter.getData().clear();
                adapter.addData(mediaList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Same draft logic as the back button in initListeners, for the hardware back key.
            ReleaseBean releaseBean = new ReleaseBean();
            if (!TextUtils.isEmpty(view.textEdt.getText().toString())) {
                releaseBean.setContent(view.textEdt.getText().toString());
            }
            if (adapter.getData().size() > 1) {
                List<LocalMedia> mediaList = adapter.getData();
                // 末尾是添加按钮占位项时才移除
                if (TextUtils.isEmpty(mediaList.get(mediaList.size() - 1).getPath())) {
                    mediaList.remove(mediaList.size() - 1);
                }
                releaseBean.setImgList(mediaList);
            }
            if (!TextUtils.isEmpty(releaseBean.getContent()) || releaseBean.getImgList() != null) {
                DialogUtils.showBaseDialog(this, "", getString(R.string.save_circle_edit), getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 0) {
                            ReleaseBean releaseBean = new ReleaseBean();
                            PreferenceStore.saveString("draft", new Gson().toJson(releaseBean));
                        } else {
                            PreferenceStore.saveString("draft", new Gson().toJson(releaseBean));
                        }
                        finish();
                    }
                });
            } else {
                // With nothing entered an empty draft is stored and the default back handling
                // closes the page.
                PreferenceStore.saveString("draft", new Gson().toJson(releaseBean));
                return super.onKeyDown(keyCode, event);
            }
            // Super is not called here; closing is left to the dialog's click handler.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granting opens the picker and clears the stored flag; the first denial only records a
        // flag under the permission name, and a later denial, with the flag present, shows
        // PermissionUtils' tips dialog instead.
        if (requestCode == 163) {
            if (PermissionUtils.checkPermissions(mInstance, this.permissions)) {
                openGalleryPicker();
                if (!TextUtils.isEmpty(PreferenceStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    PreferenceStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

            } else {
                if (TextUtils.isEmpty(PreferenceStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    PreferenceStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils.showTipsDialog(mInstance);
                }
            }

        }
    }

    /**
     * Sends the post through WisdomCityPresenter with fields chosen by circleType: image URLs for
     * 1, relDataId and courseType for 3, relDataId alone otherwise, plus the text; called by
     * confirmRelease for course and live posts and by UploadCallbackListener once images are
     * uploaded.
     */
    public void publishCircle(List<String> urlList, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circleType", circleType);
        if (circleType == 1) {
            map.put("imgUrlList", urlList.toArray());
        } else if (circleType == 3) {
            map.put("relDataId", relDataId);
            map.put("courseType", courseType);
        } else {
            map.put("relDataId", relDataId);
        }

        map.put("circleContent", content);
        // The presenter is created on first publish and reused afterwards.
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.cityCircleReLeaseCircle(map, new ICityCircleReLeaseCircleView() {
            @Override
            public void cityCircleReLeaseCircle(ActionShowSwitchBean bean) {
                LoadingUtils.dismissLoading();
                try {
                    // Code 0 means success: a ReleaseEvent is posted on EventBus and the page
                    // closes, while the server message is shown in both cases.
                    if (bean.getCode() == 0) {
                        ReleaseEvent releaseEvent = new ReleaseEvent();
                        EventBus.getDefault().post(releaseEvent);
                        finish();
                    }
                    ToastUtils.showTipToast(bean.getMsg());
                } catch (Exception e) {

                }
            }

            @Override
            public void cityCircleReLeaseCircleError(int code, String msg) {
                Log.i("circle", "onFailure: " + msg);
                // Errors only log and hide the loading indicator, leaving the page open for
                // another try.
                LoadingUtils.dismissLoading();
            }
        });

    }

    private WisdomCityPresenter presenter;
}
