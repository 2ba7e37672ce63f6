/*
 * Builds the article compose screen in code. It has a title field, a body field with a character
 * counter, a three-column image grid ending in an add tile, and a publish button in the action
 * bar. Text and focus listeners call refreshPublishButton, which enables publishing once the
 * trimmed title has at least 5 characters and the trimmed body at least 140. Publishing collects
 * local image paths, compresses and uploads them on ApplicationLoader's single-thread executor,
 * then calls submitArticle with the uploaded URLs; subclasses override that step. A draft of
 * title, body and image list is stored as JSON through AccountController: it is restored on open
 * and kept or cleared from the back dialog. Image picking goes through a storage permission check
 * and PhotoSelectActivity, both using request code 100.
 */
package www.yishanxiang.ui.activity.articleDetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.Draft;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.adapters.WriteAritcleAdapter;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MyEditText;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.UrlUtils;

public class WriteAritcleActivity extends BaseActivity {
    /**
     * The grid adapter is handed the list via setList, so setList must be called again whenever
     * imgList is replaced by a different object.
     */
    protected WriteAritcleAdapter imageAdapter;

    /**
     * Character counter under the body, in the form "n/3000字".
     */
    private TextView num;

    private Context activity;

    protected EditText titleEdt;

    protected MyEditText contentEdt;

    protected TextView followBtn;

    private GradientDrawable drawable;

    private MRecyclerView mRecyclerView;

    private ScrollView scrollView;

    protected Gson gson;

    private Draft draft;

    /**
     * Only ever set to true by checkHasEdits, so once edits are detected it stays true for the
     * life of the activity.
     */
    private boolean hasEdits = false;

    /**
     * Image tiles in display order. An entry with a null URL and showType 1 is the add
     * placeholder, and code below recognises it either by showType 1 or by its empty URL. Draft
     * restore replaces this list object, so other code should read the field rather than keep a
     * reference to it.
     */
    protected List<ImageUrls> imgList = new ArrayList<>();

    /**
     * Receives the uploaded image URLs in the upload callback before they are passed to
     * submitArticle; onActivityResult uses its own local list of the same name.
     */
    List<ImageUrls> tempList = new ArrayList<>();

    /**
     * Upper bound on images: it is passed to the picker and decides whether an add tile is
     * appended.
     */
    protected int maxPicCount = 6;


    /**
     * Routes grid tile callbacks: deleting asks for confirmation first, and adding goes through
     * the storage permission check before opening the picker.
     */
    private WriteAritcleAdapter.DeleteListener deleteListener = new WriteAritcleAdapter.DeleteListener() {
        @Override
        public void delete(ImageUrls entity, int position) {
            deletePic(position);
        }

        @Override
        public void add(ImageUrls entity, int position) {
            checkCamera();
        }
    };

    @Override
    public View createView() {
        // Order matters here. initPublishButton runs before any listener that touches followBtn,
        // and num exists before draft text is set, because setText on the fields fires the text
        // watchers below. Those watchers update the counter and button state for restored text.
        activity = this;
        KeyboardListenRelativeLayout layout = new KeyboardListenRelativeLayout(this);
        layout.setFitsSystemWindows(true);
        ScrollView ss = new ScrollView(activity);
        ss.setVerticalScrollBarEnabled(false);
        ss.setFocusable(true);
        ss.setFocusableInTouchMode(true);
        layout.addView(ss, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        initPublishButton();
        gson = new Gson();
        LinearLayout ll = new LinearLayout(activity);
        ss.addView(ll, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.VERTICAL);

        titleEdt = new EditText(activity);
        AndroidUtilities.setCursorDrable(titleEdt, R.drawable.editext_cursor);
        titleEdt.setHint("请输入标题~(5-30个字)");
        // The filter caps the title at 30 characters; the minimum of 5 is enforced only by
        // refreshPublishButton.
        titleEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        titleEdt.setTextColor(Color.BLACK);
        titleEdt.setBackground(null);
        titleEdt.setHintTextColor(0xffbbbbbb);
        ll.addView(titleEdt, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT, 13, 8, 13, 8));
        FrameLayout frameLayout = new FrameLayout(activity);
        ll.addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 13.0f, 0.0f, 13.0f, 0.0f));

        View lineView = new View(activity);
        lineView.setBackgroundColor(0xffe3e3e5);
        lineView.setPadding(AndroidUtilities.dp(13), 0, AndroidUtilities.dp(13), 0);
        frameLayout.addView(lineView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        scrollView = new CusScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        ll.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300));

        contentEdt = new MyEditText(this);
        contentEdt.setGravity(Gravity.START | Gravity.TOP);
        contentEdt.setHint("开始你的创造！(最少140字)");
        AndroidUtilities.setCursorDrable(contentEdt, R.drawable.editext_cursor);
        contentEdt.setHintTextColor(0xffbbbbbb);
        contentEdt.setLineSpacing(1.1f,1.3f);
        // The 3000 cap matches the counter's denominator.
        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        contentEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(Color.BLACK);
        contentEdt.setPadding(0,AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15));
        contentEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the body has focus the button shows how many characters are still needed;
                // losing focus resets it to the plain label.
                if (hasFocus) {
                    refreshPublishButton(contentEdt);
                }else{
                    followBtn.setText("发布");
                }
            }
        });
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is updated only when the trimmed text is non-empty, so clearing the
                // body leaves the last value. Example: deleting the final character of "a" keeps
                // "1/3000字". The number shown is the untrimmed length.
                String editRemark=s.toString().trim();
                if (editRemark.length()>0) {
                    num.setText(s.toString().length()+"/3000字");
                }
                refreshPublishButton(contentEdt);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        titleEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Title edits reset the label to the plain text but still re-check whether
                // publishing is allowed.
                refreshPublishButton(titleEdt);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);
        contentEdt.setBackgroundColor(Color.TRANSPARENT);
        contentEdt.setTextSize(16);
        scrollView.addView(contentEdt, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT,15f, 0f, 15f, 10f));

        num = new TextView(activity);
        num.setText("0/3000字");
        num.setTypeface(AppFonts.typeface);
        num.setTextColor(0xffb3b3b3);
        num.setTextSize(12);
        num.setGravity(Gravity.RIGHT);
        ll.addView(num, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0f,10f,15f,0f));


        mRecyclerView = new MRecyclerView(activity);
        ll.addView(mRecyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,15f,15f,15f,30f));
        // Three columns, so six images fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(10), 0xffffffff));
        imageAdapter = new WriteAritcleAdapter(activity);
        imageAdapter.setOnDeleteListener(deleteListener);
        mRecyclerView.setAdapter(imageAdapter);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                // The action bar back button behaves the same as onBackPressed.
                checkHasEdits();
                if (hasEdits) {
                    showSaveDraftDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightClick() {
                //实现发布事件
                if(followBtn.isEnabled()){
                    publish();
                }
            }

            @Override
            public void onTitleClick() {

            }
        });
        // The stored draft was written from imgList including any add tile, so this branch appends
        // no tile; only a fresh screen gets one.
        if (!TextUtils.isEmpty(AccountController.getInstance().getAritcleDraft())) {
            draft = gson.fromJson(AccountController.getInstance().getAritcleDraft(), Draft.class);
            if (draft != null) {
                titleEdt.setText(draft.getTitle());
                contentEdt.setText(draft.getContent());
                imgList = draft.getImages();
                imageAdapter.setList(imgList);
            }
        } else {
            addImgBtn();
            imageAdapter.setList(imgList);
        }
        return layout;
    }

    /**
     * Creates the add placeholder (null URL, showType 1), appends it to imgList and returns that
     * same object.
     */
    protected ImageUrls addImgBtn() {
        ImageUrls entity = new ImageUrls();
        entity.setImgUrl(null);
        entity.setShowType(1);
        imgList.add(entity);
        return entity;
    }

    /**
     * Shows the loading indicator, then uploads only the images that are local files. Without
     * local files it submits directly with null; either way submitArticle finishes the request.
     */
    protected void publish() {
        showLoading("文章发布中");
        if (imgList.size() > 0) {
            final List<String> localPaths = new ArrayList<>();
            for (ImageUrls info : imgList) {
                // Non-empty entries that are not URLs are local files that still need uploading;
                // URLs are already on the server, and the add tile has an empty URL.
                if (!TextUtils.isEmpty(info.getImgUrl()) && !UrlUtils.isUrl(info.getImgUrl())) {
                    localPaths.add(info.getImgUrl());
                }
            }
            if (!localPaths.isEmpty()) {
                // Compression and upload run on the shared single-thread executor. Compressed
                // paths keep the order of imgList, which UpdateAritcleActivity relies on when it
                // matches results back to tiles.
                ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final List<String> list = new ArrayList<>();
                        for (String val : localPaths) {
                            list.add(AndroidUtilities.compressImage(val));
                        }

                        ApplicationLoader.apiClient.uploadImg(list, new CcApiClient.OnCcListener() {

                            @Override
                            public void onResponse(CcApiResult result) {
                                // The indicator is dismissed before the article request starts. If
                                // the upload fails or returns no images, nothing is submitted and
                                // the user stays on the screen.
                                dissLoading();
                                if (result.isOk()) {
                                    // The upload result data is cast to List<Image>; each image
                                    // becomes an ImageUrls entry holding its view URL.
                                    List<Image> images = (List<Image>) result.getData();
                                    if (images != null && !images.isEmpty()) {
                                        tempList.clear();
                                        for (Image info : images) {
                                            ImageUrls entity = new ImageUrls();
                                            entity.setImgUrl(info.getView_url());
                                            tempList.add(entity);
                                        }
                                        submitArticle(tempList);
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                // Null means no uploaded images, so the base submitArticle sends an empty image
                // string.
                submitArticle(null);
            }
        }
    }

    protected void submitArticle(List<ImageUrls> list) {
        // Only the title is trimmed. Backslashes are stripped from both fields: replaceAll with
        // the regex "\\\\" matches a single backslash, so a\b becomes ab.
        String titleStr = titleEdt.getText().toString().trim();
        String contentEdtStr = contentEdt.getText().toString();
        if (titleStr.contains("\\")) {
            titleStr = titleStr.replaceAll("\\\\", "");
        }
        if (contentEdtStr.contains("\\")) {
            contentEdtStr = contentEdtStr.replaceAll("\\\\", "");
        }
        // A null or empty list is sent as "" rather than an empty JSON array.
        ApplicationLoader.apiClient.writeAritcle(titleStr, contentEdtStr, list==null||list.size()==0?"":gson.toJson(list), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissLoading();
                // On status 2000 the saved draft is cleared, listeners of articleListChanged are
                // notified and the screen closes. Any other status only shows a toast and keeps
                // the user's input.
                if (ccApiResult.getstatus() == 2000) {
                    ToastUtils.show(activity, "成功");
                    AccountController.getInstance().setAritcleDraft("");
                    NotificationController.getInstance().postNotification(NotificationController.articleListChanged);
                    finish();
                } else {
                    ToastUtils.show(activity, "发布失败,请重试");
                }
            }
        });
    }

    /**
     * Either choice finishes the activity. Keeping the draft serialises the title, body and the
     * whole imgList, add tile included; not keeping it clears the stored draft string.
     */
    private void showSaveDraftDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTipText("保留此次编辑？");
        dialog.setRightText("保留");
        dialog.setLeftText("不保留");
        dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                draft = new Draft();
                draft.setTitle(titleEdt.getText().toString());
                draft.setContent(contentEdt.getText().toString());
                draft.setImages(imgList);
                AccountController.getInstance().setAritcleDraft(gson.toJson(draft));
                finish();
            }

            @Override
            public void onCancle() {
                AccountController.getInstance().setAritcleDraft("");
                finish();
            }
        });
        dialog.show();
    }

    private void checkHasEdits() {
        if (!TextUtils.isEmpty(titleEdt.getText().toString())) {
            hasEdits = true;
        }
        if (!TextUtils.isEmpty(contentEdt.getText().toString())) {
            hasEdits = true;
        }
        // More than one entry means at least one real image, because the add tile alone counts as
        // one.
        if (imgList.size() > 1) {
            hasEdits = true;
        }
    }

    /**
     * pos is captured when the delete tile is tapped and removed only after confirmation. An add
     * tile is then re-appended if the list is below maxPicCount and ends with a showType 0 entry,
     * or if it became empty. Example: six images and no tile; deleting one leaves five ending in
     * an image, so the tile returns.
     */
    private void deletePic(final int pos) {
        showconfirmdialog("确认删除图片", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                imgList.remove(pos);
                if (imgList.size() < maxPicCount) {
                    if (imgList.size() > 0) {
                        if (imgList.get(imgList.size() - 1).getShowType() == 0) {
                            addImgBtn();
                        }
                    } else {
                        addImgBtn();
                    }
                }
                imageAdapter.setList(imgList);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancle() {
                dismissconfirmdialog();
            }
        });
    }

    /**
     * The button starts disabled with a light orange background; refreshPublishButton later
     * switches its colour and enabled state.
     */
    private void initPublishButton() {
        followBtn = new TextView(activity);
        followBtn.setTextSize(15);
        followBtn.setMinWidth(AndroidUtilities.dp(60));
        followBtn.setTextColor(0xffffffff);
        followBtn.setText("发布");
        followBtn.setEnabled(false);
        followBtn.setTypeface(AppFonts.typeface);
        followBtn.setGravity(Gravity.CENTER);
        drawable = new GradientDrawable();
        drawable.setColor(0xffffc490);
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        followBtn.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(3), AndroidUtilities.dp(15), AndroidUtilities.dp(3));
        followBtn.setBackgroundDrawable(drawable);
        actionBarView.addRightContentView(followBtn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void checkCamera() {
        // On Android 6.0 and later, permission is requested only when both read and write storage
        // are denied. If either one is granted the picker opens directly, and the result arrives
        // in onRequestPermissionsResult under request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
            return;
        }
        gotoSelectPic();
    }

    private void gotoSelectPic() {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        intent.putExtra("crop", false);
        intent.putExtra("isMultipleSelect", true);
        // Multi-select with the same cap as the grid; the camera option is hidden.
        intent.putExtra("maxSelectCount", maxPicCount);
        intent.putExtra("isShowTakePhoto", false);
        // Current image paths, excluding add tiles, are passed as "selectedSource", so the
        // returned selection is meant to be the complete new set.
        if (imgList != null && !imgList.isEmpty()) {
            List<String> selectedPaths = new ArrayList<>();
            for (ImageUrls info : imgList) {
                if (info.getShowType() != 1) {
                    selectedPaths.add(info.getImgUrl());
                }
            }
            intent.putExtra("selectedSource", (Serializable) selectedPaths);
        }

        startActivityForResult(intent, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // Only the first result, read storage, decides whether the picker opens.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoSelectPic();
                } else {
                    showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The returned "photo_path" list replaces imgList entirely. An empty selection returns
            // early and leaves the grid unchanged. A null list reaches the catch block and is only
            // logged.
            if (requestCode == 100 && data != null && data.hasExtra("photo_path")) {
                ArrayList<String> paths = data.getStringArrayListExtra("photo_path");
                List<ImageUrls> tempList = new ArrayList<>();
                if (paths != null && !paths.isEmpty()) {
                    for (String s : paths) {
                        ImageUrls entity = new ImageUrls();
                        entity.setImgUrl(s);
                        tempList.add(entity);
                    }
                }
                if(paths.isEmpty()){
                    return;
                }
                imgList.clear();
                imgList.addAll(tempList);
                // The add tile is appended only while there is room, so a full selection of six
                // shows no tile.
                if (imgList.size() < maxPicCount) {
                    addImgBtn();
                }
                imageAdapter.setList(imgList);
                imageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.e("WriteAritcleActivity", e);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "写文章";
    }

    @Override
    public void onBackPressed() {
        // Offers to keep a draft only when checkHasEdits finds text or at least one image;
        // otherwise it closes immediately.
        checkHasEdits();
        if (hasEdits) {
            showSaveDraftDialog();
        } else {
            finish();
        }
    }

    private void refreshPublishButton(EditText activeEditView) {
        // allow is how many more trimmed body characters are needed to reach 140. Example: 100
        // characters gives allow 40, so typing in the body shows "发布(40)" and the button stays
        // disabled. At 140 or more the label is plain, and the button is enabled once the trimmed
        // title has at least 5 characters.
        int allow = 140 - contentEdt.getText().toString().trim().length();
        if (activeEditView == contentEdt) {
            followBtn.setText(allow > 0 ? "发布(" + allow + ")" : "发布");
        } else if (activeEditView == titleEdt) {
            followBtn.setText("发布");
        }
        // The enabled state is recomputed from both fields on every call, whichever field
        // triggered it, with deep orange for enabled and light orange for disabled.
        if (titleEdt.getText().toString().trim().length() >= 5 && allow <= 0) {
            followBtn.setEnabled(true);
            AndroidUtilities.setCornerBackground(followBtn, 3, 3, 3, 3,0xffff7800);
        } else {
            followBtn.setEnabled(false);
            AndroidUtilities.setCornerBackground(followBtn, 3, 3, 3, 3, 0xffffc490);
        }
    }
}
