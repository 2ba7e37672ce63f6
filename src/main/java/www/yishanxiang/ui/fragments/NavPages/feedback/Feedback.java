/*
 * Builds in code a feedback tab with a category picker, a text box with a character counter, a
 * three-column picture grid and a confirm button pinned to the bottom, and serves as the view that
 * FeedbackPresenter reports back to. The confirm button is enabled only when a category index is
 * chosen and the text is not empty, and both the text watcher and the category dialog callback
 * re-check this. Pictures live in imgList, which holds the picked paths and, while there are fewer
 * than three, a trailing add tile. Tapping the add tile checks storage permission and opens
 * PhotoSelectActivity with request code 100, and onActivityResult replaces the list with the
 * returned paths. Confirming uploads any picture paths through the shared API client and then
 * passes the category number, text and uploaded image data to the presenter, whose onSubmit
 * callback either resets the form or shows an error.
 */
package www.yishanxiang.ui.fragments.NavPages.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.KindsReason;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.myfeedback.MyFeedBackActivity;
import www.yishanxiang.ui.adapters.FeedBackPicsAdapter;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.KindsReasonDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;
import www.yishanxiang.utils.LogUtils;

/**
 * Tab page whose label comes from getTitle; every view is created in the constructor rather than
 * inflated from a layout file.
 */
public class Feedback extends BaseSmartTabLayout implements FeedBackView {
    //选择的type
    private int index = -1;
    //问题分类dialog
    private KindsReasonDialog dialog;
    //数据源
    private List<KindsReason> kindsReasons;
    /**
     * Category label; the text watcher compares it with its default text 选择问题分类 to tell whether a
     * category has been set.
     */
    private TextView tvkinds;
    private EditText editText;
    /**
     * Shows the current text length against 300, e.g. 12/300 after twelve characters are typed.
     */
    private TextView counts;
    private Button ok;
    /**
     * Host context; it is cast to BaseActivity for toasts, so it has to be one.
     */
    private Context activity;
    private FeedbackPresenter presenter;
    private final FeedBackPicsAdapter adapter;
    private String path = "";
    /**
     * Grid items: picked picture paths followed, while there are fewer than three, by an add tile
     * whose URL is null and whose show type is 1.
     */
    private List<ImageUrls> imgList = new ArrayList<>();
    /**
     * Receives the view URL of each image returned by a successful upload during submit.
     */
    List<ImageUrls> tempList = new ArrayList<>();
    /**
     * Limit passed to the picker, and the count at which onActivityResult stops appending the add
     * tile.
     */
    private int maxPicCount = 3;
    private static final String TAG = "Feedback";

    public Feedback(Context activity) {
        super(activity);
        this.activity = activity;
        // White frame that holds the scrollable form and, drawn above it, the confirm button.
        FrameLayout rootLayout = new FrameLayout(this.activity);
        rootLayout.setBackgroundColor(Color.WHITE);
        addView(rootLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        //ScrollviewContent
        ScrollView scrollviewContent = new ScrollView(activity);
        scrollviewContent.setVerticalFadingEdgeEnabled(false);
        // The bottom margin of 80 keeps the last form rows from sitting under the bottom-gravity
        // confirm button, which is added later to the same frame.
        rootLayout.addView(scrollviewContent, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.NO_GRAVITY, 0f, 0f, 0f, 80f));
        LinearLayout rootContent = new LinearLayout(activity);
        rootContent.setOrientation(LinearLayout.VERTICAL);
        scrollviewContent.addView(rootContent, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        //最外层线条
        GradientDrawable lineDrawble = new GradientDrawable();
        lineDrawble.setStroke(1, 0xffCCCCCC);
        lineDrawble.setCornerRadius(AndroidUtilities.dp(3f));
        lineDrawble.setShape(GradientDrawable.RECTANGLE);
        LinearLayout linearlayout = new LinearLayout(activity);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        rootContent.addView(linearlayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 22f, 15f, 0f));
        linearlayout.setBackgroundDrawable(lineDrawble);
        //问题分类Layout
        FrameLayout frameLayout = new FrameLayout(activity);
        linearlayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        tvkinds = new TextView(activity);
        tvkinds.setText("选择问题分类");
        tvkinds.setTextColor(0xFF4E4E4E);
        tvkinds.setTypeface(AppFonts.typeface);
        tvkinds.setTextSize(16);
        frameLayout.addView(tvkinds, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 12f, 15f, 0f, 15f));
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.next_page);
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0f, 0f, 15f, 0f));
        // The whole category row reacts to taps, not just the arrow icon.
        frameLayout.setOnClickListener(kindsReasonClickListener);
        //问题分类下限条
        DivLinView line1 = new DivLinView(activity);
        linearlayout.addView(line1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        //第二个部分"反馈内容"
        editText = new EditText(activity);
        editText.setHint("请输入反馈信息");
        editText.setHintTextColor(0xffBBBBBB);
        editText.setTextSize(15);
        editText.setTextColor(0xFF000000);
        editText.setBackground(null);
        editText.setGravity(Gravity.LEFT | Gravity.TOP);
        AndroidUtilities.setCursorDrable(editText, R.drawable.cursor_back);
        linearlayout.addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300));
        //计数
        counts = new TextView(activity);
        counts.setTextColor(0xffBBBBBB);
        counts.setTextSize(12);
        counts.setTypeface(AppFonts.typeface);
        counts.setGravity(Gravity.RIGHT);
        counts.setText("0/300");
        linearlayout.addView(counts, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 10f, 15f, 10f));
        //照片墙
        MRecyclerView picsrecycle = new MRecyclerView(activity);
        rootContent.addView(picsrecycle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 13f, 15f, 13f, 30f));
        // Three columns, matching the three-picture limit.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        picsrecycle.setLayoutManager(layoutManager);
        picsrecycle.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(10f), Color.WHITE));
        adapter = new FeedBackPicsAdapter(activity);
        // Delete and add taps in the grid come back through deleteClickListener.
        adapter.setOnDeleteListener(deleteClickListener);
        picsrecycle.setAdapter(adapter);
        //ok
        ok = new Button(activity);
        ok.setBackgroundResource(R.mipmap.rectangle_empty);
        ok.setText("确定");
        ok.setTextSize(17);
        ok.setTextColor(0xffffffff);
        ok.setGravity(Gravity.CENTER);
        // Starts disabled; only the text watcher, the category callback and onSubmit change its
        // state.
        ok.setEnabled(false);
        ok.setOnClickListener(okonclicklistener);
        rootLayout.addView(ok, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 10f, 20f, 10f, 20f));
        presenter = new FeedbackPresenter(this, null);
        dialog = new KindsReasonDialog(activity);
        /**
         * 内容监听
         */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state is recomputed on every edit: with text present it is enabled
                // only if the label is no longer the default and index is above -1; with empty
                // text it is disabled and the counter returns to 0/300.
                if (String.valueOf(s).length() > 0) {
                    counts.setText(s.length() + "/300");
                    if (tvkinds.getText().toString().equals("选择问题分类")) {
                        ok.setBackgroundResource(R.mipmap.rectangle_empty);
                        ok.setEnabled(false);
                    } else if (index > -1) {
                        ok.setBackgroundResource(R.mipmap.rectangle_completed);
                        ok.setEnabled(true);
                    } else {
                        ok.setBackgroundResource(R.mipmap.rectangle_empty);
                        ok.setEnabled(false);
                    }
                } else {
                    counts.setText("0/300");
                    ok.setBackgroundResource(R.mipmap.rectangle_empty);
                    ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 帮助分类监听
         */
        dialog.setOnKindsReasonClickListener(new KindsReasonDialog.KindsReasonClickListener() {
            @Override
            public void reason(int index, List<KindsReason> list) {
                // A non-negative index means a pick: the dialog's list becomes kindsReasons, which
                // is how that field first gets filled, and the button is enabled only if text is
                // already present. A negative index resets the label and disables the button.
                if (index > -1) {
                    kindsReasons = list;
                    tvkinds.setText(kindsReasons.get(index).getHelpTitle());
                    if (editText.getText().toString().length() > 0) {
                        ok.setBackgroundResource(R.mipmap.rectangle_completed);
                        ok.setEnabled(true);
                    }
                } else {
                    tvkinds.setText("选择问题分类");
                    ok.setBackgroundResource(R.mipmap.rectangle_empty);
                    ok.setEnabled(false);
                }
                // The field is written last because the parameter shadows it; the text watcher
                // reads this field on the next edit.
                Feedback.this.index = index;
            }
        });
        // The grid starts with just the add tile, so imgList has one entry before any picture is
        // picked.
        addImgBtn();
        adapter.setList(imgList);

    }

    //选择图片listener
    private FeedBackPicsAdapter.DeleteListener deleteClickListener = new FeedBackPicsAdapter.DeleteListener() {
        @Override
        public void delete(ImageUrls urls, int pos) {
            // deletePic removes by this position from imgList, so it has to match the order of the
            // list given to the adapter.
            deletePic(pos);
        }

        @Override
        public void add(ImageUrls urls, int pos) {
            // The add tile leads to the permission check and then to the picker.
            checkCamera();
        }
    };

    /**
     * 检测6.0权限
     */
    private void checkCamera() {
        // Runtime permissions apply from Android 6.0; on older versions the picker opens straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions are requested with code 100 only when neither is granted;
            // in that branch the picker is not opened from here.
            if ((activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                baseActivity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                gotoSelectPic();
            }
        } else {
            gotoSelectPic();
        }
    }

    /**
     * Opens the multi-select picker without cropping, capped at maxPicCount, using request code
     * 100, which onActivityResult checks for.
     */
    public void gotoSelectPic() {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra("crop", false);
        intent.putExtra("isMultipleSelect", true);
        intent.putExtra("maxSelectCount", maxPicCount);
        // The current real pictures are passed as preselected paths and the add tile (show type 1)
        // is skipped; because the result replaces imgList as a whole, the picker's returned list
        // becomes the new selection.
        if (imgList != null && !imgList.isEmpty()) {
            List<String> pics = new ArrayList<>();
            for (ImageUrls ImageUrls : imgList) {
                if (ImageUrls.getShowType() != 1) {
                    pics.add(ImageUrls.getImgUrl());
                }
            }
            intent.putExtra("selectedSource", (ArrayList<String>) pics);
        }
        baseActivity.startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only results for request code 100 that carry a photo_path list are handled; any
            // other result is ignored.
            if (requestCode == 100 && data != null && data.hasExtra("photo_path")) {
                Intent intent = data;
                ArrayList<String> photoIds = intent.getStringArrayListExtra("photo_path");
                List<ImageUrls> addimageList = new ArrayList<>();
                if (null != photoIds && !photoIds.isEmpty()) {
                    for (String photoId : photoIds) {
                        ImageUrls imageModel = new ImageUrls();
                        imageModel.setImgUrl(photoId);
                        addimageList.add(imageModel);
                    }
                }
                // The list becomes the returned pictures. With fewer than maxPicCount of them the
                // placeholder follows: two picks on [+] give [a, b, +], and none gives [+]. With
                // maxPicCount or more there is no add tile.
                imgList.clear();
                imgList.addAll(addimageList);
                if (addimageList.size() < maxPicCount) {
                    addImgBtn();
                }
                adapter.setList(imgList);
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // Failures while rebuilding the list are logged, not thrown.
            LogUtils.e(TAG, e);
        }
    }

    /**
     * 删除图片
     */
    private void deletePic(int pos) {
        // The picture is removed only after the user confirms in the dialog.
        showconfirmdialog("确认删除图片", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                imgList.remove(pos);
                // The add tile is re-appended when the list drops below three entries. A full [a,
                // b, c] with a deleted becomes [b, c] and gains the tile, giving [b, c, +]. [a, b,
                // +] with a deleted becomes [b, +], whose last entry already has show type 1, so
                // no second tile is added. A list emptied by the removal gets the tile back.
                if (imgList.size() < 3) {
                    if (imgList.size() > 0) {
                        if (imgList.get(imgList.size() - 1).getShowType() == 0) {
                            addImgBtn();
                        }
                    } else {
                        addImgBtn();
                    }

                }
                adapter.setList(imgList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancle() {
                // Cancelling only closes the dialog and leaves imgList unchanged.
                dismissconfirmdialog();
            }
        });
    }

    /**
     * The add tile is marked by a null URL and show type 1; other code tells it apart from
     * pictures by these two values.
     */
    private ImageUrls addImgBtn() {
        ImageUrls model = new ImageUrls();
        model.setImgUrl(null);
        model.setShowType(1);
        imgList.add(model);
        return model;

    }

    /**
     * okonclicklistener
     */
    private View.OnClickListener okonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The loading indicator appears before the checks run; the upload callback, onSubmit
            // and onError dismiss it.
            baseActivity.showLoading("反馈提交中");
            // Reading kindsReasons.get(index) needs a chosen category, which the button's enabled
            // state tracks through index being above -1.
            if (kindsReasons.get(index).getHelpNo() == null) {
                ((BaseActivity) activity).showToast("请选择问题分类");
                return;
            }
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ((BaseActivity) activity).showToast("请描述问题");
                return;
            }
            // The add tile has a null URL, so only real picture paths are collected; if none are
            // left, the feedback is sent with null image data.
            if (imgList.size() > 0) {
                List<String> strings = new ArrayList<>();
                for (ImageUrls imageUrls : imgList) {
                    if (!TextUtils.isEmpty(imageUrls.getImgUrl()))
                        strings.add(imageUrls.getImgUrl());
                }
                if (!strings.isEmpty()) {
                    // Local paths are uploaded first; on success the returned images are
                    // serialized with Gson and sent together with the category number and the
                    // text.
                    ApplicationLoader.apiClient.uploadImg(strings, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccApiResult) {
                            dissLoading();
                            // An error result or an empty image list falls through to the failure
                            // toast; only a non-empty list reaches the presenter.
                            if (ccApiResult.isOk()) {
                                List<Image> images = (List<Image>) ccApiResult.getData();
                                if (images != null && !images.isEmpty()) {
                                    for (Image image : images) {
                                        ImageUrls imageUrls = new ImageUrls();
                                        imageUrls.setImgUrl(image.getView_url());
                                        tempList.add(imageUrls);
                                    }
                                    presenter.feedBack(kindsReasons.get(index).getHelpNo(), editText.getText().toString(), images == null || images.size() == 0 ? "" : new Gson().toJson(images));
                                    return;
                                }
                            }
                            ((BaseActivity) activity).showToast("提交失败,请重试");
                        }
                    });
                } else {
                    presenter.feedBack(kindsReasons.get(index).getHelpNo(), editText.getText().toString(), null);
                }
            }
        }
    };
    /**
     * dialog
     */
    private OnClickListener kindsReasonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Categories are fetched lazily: before the first pick kindsReasons is null, so the
            // presenter is asked to load them and kindReason then shows the dialog; after a pick
            // the stored list is reused.
            if (kindsReasons != null) {
                dialog.setList(kindsReasons);
                dialog.show();
            } else {
                presenter.getKindsReason();
            }
        }
    };

    @Override
    public String getTitle() {
        // Label shown on this page's tab.
        return "问题反馈";
    }


    /**
     * 获取帮助类型
     */
    @Override
    public void kindReason(List<KindsReason> reason) {
        // A null or empty category list is reported as a network error and no dialog is shown.
        if (reason != null && reason.size() > 0) {
            // The dialog is created in the constructor, so it is recreated here only if it is
            // null.
            if (dialog == null) dialog = new KindsReasonDialog(activity);
            dialog.show();
            dialog.setList(reason);
        } else {
            ((BaseActivity) activity).showToast("网络错误,请重试");
        }
    }

    /**
     * 保存图片路径
     */
    @Override
    public void photo(String path) {
        this.path = path;
    }

    /**
     * 提交
     */
    @Override
    public void onSubmit(boolean isOkLogin) {
        // On success the form is reset: clearing the text also runs the text watcher, the user is
        // taken to MyFeedBackActivity, and the grid goes back to a single add tile.
        if (isOkLogin) {
            baseActivity.dissLoading();
            editText.setText("");
            tvkinds.setText("选择问题分类");
            // The chosen category's selected flag has to be cleared while index still points at
            // it, before index is set back to -1.
            kindsReasons.get(index).setSelected(false);
            index = -1;
            ok.setBackgroundResource(R.mipmap.rectangle_empty);
            ok.setEnabled(false);
            baseActivity.startPage(new MyFeedBackActivity());
            imgList.clear();
            addImgBtn();
            adapter.setList(imgList);
        } else {
            // On failure the entered text, category and pictures are kept so the user can submit
            // again.
            baseActivity.dissLoading();
            ((BaseActivity) activity).showToast("提交失败,请重试");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(int errorCode) {
        // Errors only dismiss the loading indicator; the form state is left as it is.
        baseActivity.dissLoading();
    }

    @Override
    public void setData(Object data) {

    }
}
