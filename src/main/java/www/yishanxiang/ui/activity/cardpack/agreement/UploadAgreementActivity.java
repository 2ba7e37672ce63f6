/*
 * Lets the user upload photos of a signed agreement for one welfare review record and then follow
 * its review. startInitData reads the card type, record number and uploaded flag from the bundle.
 * When nothing is uploaded, the grid edits imgList, restored from a saved draft if one exists;
 * otherwise it asks the presenter for the status, and onUploadStatus draws the three-step bar.
 * Picked photos return through onActivityResult. Upload compresses and sends local files on a
 * background executor, then submits the joined URLs through the presenter; setData or onError ends
 * that attempt. Leaving with pictures offers to keep imgList as a per-record draft.
 */
package www.yishanxiang.ui.activity.cardpack.agreement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.Draft;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.UploadAgreementStatusBean;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.adapters.ShowAgreementAdapter;
import www.yishanxiang.ui.adapters.UploadAgreementAdapter;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.UrlUtils;

/**
 * @notes: =上传协议页面=
 */
public class UploadAgreementActivity extends BaseActivity implements UploadAgreementView {
    private static final String TAG = UploadAgreementView.class.getSimpleName();
    private MRecyclerView mRecyclerView;
    private TextView tipsTv;
    private TextView hintTv;
    //是否允许上传
    private boolean canSubmit = true;
    //福利审核卡类型
    private String cardType;
    //福利审核编号
    private String welfareRecNo;
    /**
     * Read-only grid for images already on the server, while uploadAdapter is the editable grid
     * with delete and add callbacks. Only one of them is attached to mRecyclerView at a time,
     * chosen in startInitData or onUploadStatus.
     */
    private ShowAgreementAdapter showAdapter;
    private UploadAgreementAdapter uploadAdapter;
    /**
     * Built in createView with this activity as its view. Its results come back through setData,
     * onError, onUploadStatus and onUploadError.
     */
    private UploadAgreementPresenter presenter;
    //草稿箱
    private Draft draft;
    private TextView actionBarRightTv;
    private View stepLineOne;
    private View stepLineTwo;
    private ImageView stepIconOne;
    private ImageView stepIconTwo;
    private TextView stepTwoTv;
    private TextView stepThreeTv;
    private ImageView stepIconThree;
    /**
     * Used to parse a stored Draft string back into a Draft and to turn a Draft into a string in
     * confirmSaveDraft.
     */
    protected Gson gson;

    /**
     * 已选图片，末尾可能带有添加图片按钮
     */
    protected List<ImageUrls> imgList = new ArrayList<>();
    /**
     * Passed to the picker as its selection limit. onActivityResult only appends the add cell
     * while fewer than this many images are held, so a full list of 9 has no add cell.
     */
    protected int maxPicCount = 9;
    /**
     * 上传成功后的图片地址，以逗号分隔
     */
    private String uploadedUrls = "";


    @Override
    public View createView() {
        gson = new Gson();
        actionBarView.setRightTitle("上传");
        actionBarView.setRightColor(Color.WHITE);
        // Styled as a small green rounded button. onUploadStatus later hides or shows this same
        // view to control whether uploading is offered.
        actionBarRightTv = actionBarView.getRightView();
        actionBarRightTv.setTextSize(13);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionBarRightTv.getLayoutParams();
        params.height = AndroidUtilities.dp(23);
        actionBarRightTv.setLayoutParams(params);
        actionBarRightTv.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(3), AndroidUtilities.dp(12), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(actionBarRightTv, 3, 3, 3, 3, 0xFF20CE66);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {

            @Override
            public void onBackClick() {
                // More than one entry means at least one real picture, either next to the add cell
                // or in a full list without it, so there is something to keep. A lone add cell
                // just closes the screen.
                if (imgList.size() > 1) {
                    confirmSaveDraft();
                } else finish();
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                // Cleared here so repeated taps start only one upload. It is set back to true on
                // empty selection, on a failed image upload and in onError.
                if (canSubmit) {
                    canSubmit = false;
                    uploadAgreement();
                }
            }
        });
        //步骤显示
        LinearLayout mRootLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL);
        LinearLayout mContentLinearLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.VERTICAL, 0xFF312F30);
        mRootLayout.addView(mContentLinearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        //步骤图标
        LinearLayout mStepLinearLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.HORIZONTAL);
        mContentLinearLayout.addView(mStepLinearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 57, 40, 57, 27));
        stepIconOne = ViewFactory.createImageView(mContext, R.mipmap.no_upload_ing_one);
        mStepLinearLayout.addView(stepIconOne, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        stepLineOne = new View(mContext);
        stepLineOne.setBackgroundColor(0xFFE5E9F2);
        // Zero width with weight 1 lets each connector stretch between the fixed-size icons. Its
        // grey turns green in onUploadStatus as steps complete.
        mStepLinearLayout.addView(stepLineOne, LayoutHelper.createLinear(0, 6, 1f, Gravity.CENTER_VERTICAL));
        stepIconTwo = ViewFactory.createImageView(mContext, R.mipmap.no_upload_statue_two);
        mStepLinearLayout.addView(stepIconTwo, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        stepLineTwo = new View(mContext);
        stepLineTwo.setBackgroundColor(0xFFE5E9F2);
        mStepLinearLayout.addView(stepLineTwo, LayoutHelper.createLinear(0, 6, 1f, Gravity.CENTER_VERTICAL));
        stepIconThree = ViewFactory.createImageView(mContext, R.mipmap.no_upload_statue_three);
        mStepLinearLayout.addView(stepIconThree, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        //步骤文字
        LinearLayout mStepStateLinearLayout = ViewFactory.createLinearLayout(mContext, LinearLayout.HORIZONTAL);
        mContentLinearLayout.addView(mStepStateLinearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 43, 0, 43, 38));
        mStepStateLinearLayout.addView(ViewFactory.createNoSingleLineTextView(mContext, 14, 0xFFE5E9F2, AppFonts.normalFont, "上传协议"), LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // Empty spacers with the same weights as the connectors spread the three labels across the
        // row in the same pattern as the icons.
        View oneView = new View(mContext);
        mStepStateLinearLayout.addView(oneView, LayoutHelper.createLinear(0, 6, 1f, Gravity.CENTER_VERTICAL));
        stepTwoTv = ViewFactory.createNoSingleLineTextView(mContext, 14, 0xFFE5E9F2, AppFonts.normalFont, "审核中");
        mStepStateLinearLayout.addView(stepTwoTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        View twoView = new View(mContext);
        mStepStateLinearLayout.addView(twoView, LayoutHelper.createLinear(0, 6, 1f, Gravity.CENTER_VERTICAL));
        stepThreeTv = ViewFactory.createNoSingleLineTextView(mContext, 14, 0xFFE5E9F2, AppFonts.normalFont, "审核完成");
        mStepStateLinearLayout.addView(stepThreeTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        //提示
        tipsTv = ViewFactory.createTextView(mContext, 14, 0xFF6D6D6D, AppFonts.normalFont);
        // Provisional text; startInitData rewrites it once cardType is known.
        tipsTv.setText("请您上传 " + AccountController.getInstance().getUser().getNickName() + " 的小关协议");
        mRootLayout.addView(tipsTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 16, 16, 16, 16));
        hintTv = ViewFactory.createTextView(mContext, 14, 0xFF6D6D6D, AppFonts.normalFont);
        hintTv.setText("图片支持PNG、JPG，图片不得大于30MB");
        mRootLayout.addView(hintTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 16, 0, 16, 16));
        //图片列表
        mRootLayout.addView(mRecyclerView = new MRecyclerView(mContext), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 15, 30));
        //网格布局，3列
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, AndroidUtilities.dp(10), Color.WHITE));
        uploadAdapter = new UploadAgreementAdapter(mContext);
        uploadAdapter.setOnDeleteListener(deleteListener);
        showAdapter = new ShowAgreementAdapter(mContext);
        showAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object t, int position, Object nothing) {
            }
        });
        presenter = new UploadAgreementPresenter(this, null);
        return mRootLayout;
    }

    /**
     * Routes grid taps: deleting a picture asks for confirmation first, and the add cell opens the
     * photo picker after the storage permission check.
     */
    private UploadAgreementAdapter.DeleteListener deleteListener = new UploadAgreementAdapter.DeleteListener() {
        @Override
        public void delete(ImageUrls img, int position) {
            deletePic(position);
        }

        @Override
        public void add(ImageUrls img, int position) {
            checkCamera();
        }
    };

    /**
     * Appends the add cell, which has a null URL and showType 1. gotoSelectPic and deletePic tell
     * it from a real image (showType 0) by this type, and uploadAgreement skips it because its URL
     * is empty. Callers add it only when the list has none, otherwise two would appear.
     */
    protected ImageUrls addImgBtn() {
        ImageUrls advertModel = new ImageUrls();
        advertModel.setImgUrl(null);
        advertModel.setShowType(1);
        imgList.add(advertModel);
        return advertModel;
    }

    /**
     * 删除图片
     */
    private void deletePic(int position) {
        showconfirmdialog("确认删除图片", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                // Example: with A, B and the add cell, deleting A leaves B and the add cell; the
                // last entry is already the add cell, so nothing is appended. With nine images and
                // no cell, deleting one leaves eight ending in an image, so the cell is appended.
                imgList.remove(position);
                // The literal 9 matches maxPicCount.
                if (imgList.size() < 9) {
                    if (imgList.size() > 0) {
                        //最后一项是普通图片时，补上添加图片按钮
                        ImageUrls tb2 = imgList.get(imgList.size() - 1);
                        if (tb2.getShowType() == 0) {
                            addImgBtn();
                        }
                    } else {
                        //列表为空，直接添加按钮
                        addImgBtn();
                    }
                }
                //数据改变 adapter 更新界面
                uploadAdapter.setList(imgList);
                uploadAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancle() {
                dismissconfirmdialog();
            }
        });
    }

    /**
     * 打开照片选择
     */
    private void checkCamera() {
        //6.0开启动态权限确认
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This branch runs only when neither storage permission is held; holding either one
            // goes straight to the picker. Request code 100 is matched in
            // onRequestPermissionsResult.
            String[] arrayOfString = new String[2];
            arrayOfString[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            arrayOfString[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            requestPermissions(arrayOfString, 100);
        } else {
            gotoSelectPic();
        }
    }

    /**
     * 打开照片选择
     */
    private void gotoSelectPic() {
        //调用自定义相册
        Intent intent = new Intent(mContext, PhotoSelectActivity.class);
        //是否裁切
        intent.putExtra("crop", false);
        // 是否多选
        intent.putExtra("isMultipleSelect", true);
        // 最大选择图片数目
        intent.putExtra("maxSelectCount", maxPicCount);
        intent.putExtra("isShowTakePhoto", false);
        //已选择图片路径
        if (imgList != null && !imgList.isEmpty()) {
            // Current picture entries are passed as selectedSource, leaving out the add cell.
            // Whatever the picker returns then replaces the whole list in onActivityResult.
            List<String> selImgs = new ArrayList<>();
            for (ImageUrls im : imgList) {
                if (im.getShowType() != 1) selImgs.add(im.getImgUrl());
            }
            intent.putExtra("selectedSource", (ArrayList<String>) selImgs);
        }
        // Request code 100 is the code onActivityResult checks.
        startActivityForResult(intent, 100);
    }


    @Override
    public void startInitData() {
        super.startInitData();
        // cardType must be present because equals is called on it below. The value "2" selects one
        // agreement wording and any other value selects the other.
        cardType = getBundle().getString("cardType");
        welfareRecNo = getBundle().getString("welfareRecNo");
        // getInt gives 0 when the key is absent, so a missing flag opens edit mode.
        int isUploaded = getBundle().getInt("isUploaded");
        tipsTv.setText("请您上传 " + AccountController.getInstance().getUser().getNickName() + " 的" + (cardType.equals("2") ? "小关" : "中关") + "协议");
        if (isUploaded == 0) {
            mRecyclerView.setAdapter(uploadAdapter);
            //获取草稿信息
            if (!TextUtils.isEmpty(AccountController.getInstance().getUploadDraft(welfareRecNo))) {
                // A saved draft replaces imgList wholesale, including the add cell it was saved
                // with, so no cell is appended here. If parsing yields null, the list is left as
                // it was.
                draft = gson.fromJson(AccountController.getInstance().getUploadDraft(welfareRecNo), Draft.class);
                if (draft != null) {
                    imgList = draft.getImages();
                    uploadAdapter.setList(imgList);
                }
            } else {
                addImgBtn();
                uploadAdapter.setList(imgList);
            }
        } else {
            mRecyclerView.setAdapter(showAdapter);
            tipsTv.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
            // The loader stays up until onUploadStatus or onUploadError dismisses it.
            showLoading("加载中...");
            presenter.httpMemberAgreementStatus(welfareRecNo);
        }
    }

    /**
     * 上传协议操作
     */
    private void uploadAgreement() {
        // Only entries with a non-empty value that is not a URL are uploaded. The add cell (null
        // URL) and entries that are already URLs are skipped, so a list holding only those gets
        // the "select pictures" toast and re-arms canSubmit.
        if (imgList.size() > 0) {
            List<String> pathsToUpload = new ArrayList<>();
            for (ImageUrls i : imgList) {
                if (!TextUtils.isEmpty(i.getImgUrl()) && !UrlUtils.isUrl(i.getImgUrl())) {
                    pathsToUpload.add(i.getImgUrl());
                }
            }
            if (!pathsToUpload.isEmpty()) {
                showLoading("协议上传中...");
                // Compression runs on the shared single-thread executor, which keeps file work off
                // the UI thread. Paths keep their order, and uploadImg is started from that worker
                // thread.
                ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<String> pathsTemp = new ArrayList<>();
                        for (String path : pathsToUpload) {
                            // The compressed result, not the original path, is what gets uploaded.
                            String uri = AndroidUtilities.compressImage(path);
                            pathsTemp.add(uri);
                        }
                        ApplicationLoader.apiClient.uploadImg(pathsTemp, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult res) {
                                dissLoading();
                                if (res.isOk()) {
                                    // This local list is the server's result and hides the imgList
                                    // field inside this callback.
                                    List<Image> imgList = (List<Image>) res.getData();
                                    if (imgList != null && !imgList.isEmpty()) {
                                        uploadedUrls = "";
                                        for (int i = 0; i < imgList.size(); i++) {
                                            Image image = imgList.get(i);
                                            // Example: view URLs u1, u2, u3 give "u1,u2,u3",
                                            // because a comma follows every entry except the last;
                                            // a single image gives just "u1".
                                            if (imgList.size() == 1) {
                                                uploadedUrls = image.getView_url();
                                            } else {
                                                if (i == imgList.size() - 1) {
                                                    uploadedUrls = uploadedUrls + image.getView_url();
                                                } else {
                                                    uploadedUrls = uploadedUrls + image.getView_url() + ",";
                                                }
                                            }
                                        }
                                        //协议提交
                                        presenter.httpMemberUploadAgreement(cardType, welfareRecNo, uploadedUrls);
                                    } else {
                                        // An empty result or a failed upload re-arms the button
                                        // without a message. A submitted agreement ends in setData
                                        // or onError.
                                        canSubmit = true;
                                    }
                                } else {
                                    canSubmit = true;
                                }
                            }
                        });
                    }
                });
            } else {
                canSubmit = true;
                showToast("请选择协议图片");
            }
        } else {
            canSubmit = true;
            showToast("请选择协议图片");
        }

    }

    @Override
    public void setData(Object response) {
        // Success path of the submission: the draft for this record is cleared only when the user
        // acknowledges the dialog, then the screen closes.
        dissLoading();
        showAlterDialog("您的协议已上传", "我知道了", false, new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
                AccountController.getInstance().setUploadDraft(welfareRecNo, "");
                finish();
            }
        });
    }

    @Override
    public void onError(int errorCode) {
        // Re-arms the upload button after a failed submission so the user can try again.
        dissLoading();
        canSubmit = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result, the read permission, decides. A denial shows a dialog and the
            // picker is not opened.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoSelectPic();
            } else {
                showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", null);
            }
        }
    }

    /**
     * 选中图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A result without photo_path leaves the list unchanged.
            if (requestCode == 100 && data != null) {
                if (data.hasExtra("photo_path")) {
                    ArrayList<String> tList = data.getStringArrayListExtra("photo_path");
                    List<ImageUrls> paths = new ArrayList<>();
                    if (tList != null && !tList.isEmpty()) {
                        for (String s : tList) {
                            ImageUrls imgModel = new ImageUrls();
                            imgModel.setImgUrl(s);
                            paths.add(imgModel);
                        }
                    }
                    // An empty selection returns before clearing, so the current pictures stay.
                    if (tList.isEmpty()) {
                        return;
                    }
                    // The returned paths replace the whole list. For example, 3 paths give 3
                    // images plus the add cell, while 9 give 9 images and no cell.
                    imgList.clear();
                    imgList.addAll(paths);
                    if (imgList.size() < maxPicCount) {
                        addImgBtn();
                    }
                    uploadAdapter.setList(imgList);
                    uploadAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {
            // Any exception while rebuilding the list is logged and swallowed, so the activity
            // keeps running.
            LogUtils.e(TAG, ex);
        }
    }

    @Override
    public void onUploadStatus(Object re) {
        // Maps the review status onto the step bar. Status 2 marks step one done and hides
        // uploading; status 3 marks every step done; status 4 marks a rejection and switches back
        // to editing. Other values leave the bar at its initial look.
        dissLoading();
        UploadAgreementStatusBean bean = (UploadAgreementStatusBean) re;
        if (bean == null) return;
        if (bean.getStatus() == 2) {
            stepLineOne.setBackgroundColor(0xFF20CE66);
            stepIconTwo.setImageResource(R.mipmap.no_upload_ing);
            stepTwoTv.setText("审核中");
            //隐藏上传按钮
            actionBarRightTv.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            stepLineOne.setBackgroundColor(0xFF20CE66);
            stepIconTwo.setImageResource(R.mipmap.no_upload_ing_two);
            stepTwoTv.setText("审核中");
            stepLineTwo.setBackgroundColor(0xFF20CE66);
            stepThreeTv.setText("审核完成");
            stepIconThree.setImageResource(R.mipmap.no_upload_ing_three);
            //隐藏上传按钮
            actionBarRightTv.setVisibility(View.GONE);
        } else if (bean.getStatus() == 4) {
            // Rejection turns the status view into the same edit view startInitData builds when
            // isUploaded is 0, with the same draft restore.
            stepLineOne.setBackgroundColor(0xFF20CE66);
            stepIconTwo.setImageResource(R.mipmap.no_upload_ing_two);
            stepTwoTv.setText("审核中");
            stepLineTwo.setBackgroundColor(0xFF20CE66);
            stepThreeTv.setText("需重新上传");
            stepIconThree.setImageResource(R.mipmap.no_upload_ing_fail);
            //审核未通过，显示上传按钮
            actionBarRightTv.setVisibility(View.VISIBLE);
            //显示上传信息界面
            tipsTv.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.VISIBLE);
            //显示编辑上传图片
            mRecyclerView.setAdapter(uploadAdapter);
            //获取草稿信息
            if (!TextUtils.isEmpty(AccountController.getInstance().getUploadDraft(welfareRecNo))) {
                draft = gson.fromJson(AccountController.getInstance().getUploadDraft(welfareRecNo), Draft.class);
                if (draft != null) {
                    imgList = draft.getImages();
                    uploadAdapter.setList(imgList);
                }
            } else {
                addImgBtn();
                uploadAdapter.setList(imgList);
            }
            //弹窗提醒
            showAlterDialog("您上传的协议审核失败\n请重新上传", "重新上传", false, new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {

                }
            });
        }
        // Server images are listed for every status except 4, where the grid holds the editable
        // adapter instead. Each entry's getFileImg value becomes one cell, and a null or empty
        // list leaves the grid blank.
        if (bean.getStatus() != 4) {
            //显示已上传图片
            List<UploadAgreementStatusBean.ImgListBean> uploadedImgs = bean.getImgList();
            if (uploadedImgs != null && uploadedImgs.size() > 0) {
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < uploadedImgs.size(); i++) {
                    urls.add(uploadedImgs.get(i).getFileImg());
                }
                showAdapter.setList(urls);
            }
        }
    }

    @Override
    public void onUploadError(int errorCode) {
        // Only hides the loader; the step bar keeps its initial look.
        dissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as onBackClick. getRepeatCount() == 0 ignores repeats from a held key.
        // Returning false without calling super keeps the activity open until the dialog calls
        // finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && imgList.size() > 1) {
            //弹窗提醒-是否保留此次编辑
            confirmSaveDraft();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmSaveDraft() {
        // Either choice closes the screen. Keeping stores imgList, add cell included, as JSON
        // under welfareRecNo for startInitData or a later rejection to restore; discarding stores
        // an empty string, which reads back as no draft.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTipText("保留此次编辑？");
        dialog.setRightText("保留");
        dialog.setLeftText("不保留");
        dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                //保留草稿信息
                draft = new Draft();
                draft.setImages(imgList);
                //保存草稿信息
                AccountController.getInstance().setUploadDraft(welfareRecNo, gson.toJson(draft));
                finish();
            }

            @Override
            public void onCancle() {
                //清除草稿信息
                AccountController.getInstance().setUploadDraft(welfareRecNo, "");
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public String getActionBarTitle() {
        return "上传协议";
    }
}
