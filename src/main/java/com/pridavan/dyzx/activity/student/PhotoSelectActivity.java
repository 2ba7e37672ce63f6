/*
 * Shows the device's image library as a four-column grid and returns the chosen picture's path to
 * the caller. The grid can start with a "take photo" cell, and a chosen image can be sent to a
 * system crop screen first. getLayoutView builds PhotoSelectView, which copies the launch intent's
 * extras into the activity's fields and then checks permissions. Once permissions allow it, the
 * MediaStore query runs on a background executor, and the results go to the adapter on the UI
 * thread. Camera and crop screens are started for a result, and onActivityResult turns their
 * output files into the reply under "photo_path" with result code 100.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.DialogInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.Photo;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ImageSaveUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class PhotoSelectActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter; when showTakePhoto is true, index 0 holds the take_photo
     * cell and library images follow.
     */
    private List<Photo> photos;
    /**
     * Paths picked so far in multi-select mode; createView creates it only when multipleSelect is
     * set, so it stays null in single-select mode.
     */
    private ArrayList<String> selectedPaths;
    private PhotoSelectView.PhotoAdapter photoAdapter;
    private boolean cropEnabled = false;//是否支持剪切
    private boolean newYearAction = false;//是否是贺新春活动的图片选择
    private boolean multipleSelect = false;//是否是多选
    /**
     * Cap on selectedPaths in multi-select mode; the "maxSelectCount" extra overrides the default
     * of 6.
     */
    private int maxSelectCount = 6;
    private boolean showTakePhoto = true;
    private AlertDialog permissionDialog;
    private PhotoSelectView photoSelectView;
    /**
     * Set by crop just before the crop screen starts, and read back in onActivityResult for
     * request 102.
     */
    private String cropOutputPath;
    /**
     * Set by takeCamera before the camera starts, so the result for request 100 knows which file
     * the camera wrote.
     */
    private String cameraOutputPath;

    @Override
    public View getLayoutView() {
        // Building the view also reads the intent extras and starts the permission check and the
        // photo load, all through PhotoSelectView.createView.
        return photoSelectView = new PhotoSelectView(mInstance);
    }

    @Override
    public void initData() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        // Confirm button for multi-select: it sends back the whole selectedPaths list and closes
        // the screen.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                Intent intent = getIntent();
                // The launching intent is reused as the reply, so its original extras go back too.
                // In this mode "photo_path" carries an ArrayList<String>, while the single-pick,
                // camera and crop paths put a single String under the same key.
                intent.putExtra("photo_path", selectedPaths);
                setResult(100, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("图片选择");
        // multipleSelect is filled from the intent in createView; until then it is false, which
        // hides the confirm button.
        if (!multipleSelect) {
            baseView.topView.rightText.setVisibility(View.GONE);
        } else {
            baseView.topView.rightText.setVisibility(View.VISIBLE);
        }
        baseView.topView.rightText.setText("确定");
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.black_text));
        baseView.topView.rightText.setTextSize(14f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the camera capture from takeCamera and request 102 is the crop screen
        // from crop. These codes are separate from the permission request codes handled in
        // onRequestPermissionsResult.
        switch (requestCode) {
            case 100:
                //拍照回调
                if (resultCode != RESULT_OK) {
                    break;
                }
                // With cropping on, the fresh camera file goes through the crop screen and comes
                // back here as request 102. Otherwise its path is returned at once.
                if (cropEnabled) {
                    photoSelectView.crop(cameraOutputPath);
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("photo_path", cameraOutputPath);
                    setResult(100, intent);
                    finish();
                }
                break;
            case 102:
                //剪切回调
                File completePhoto = new File(cropOutputPath);
                // This case tests whether the output file exists rather than the result code. If
                // there is no cropped file, it returns before super, and the activity stays open
                // on the grid.
                if (!completePhoto.exists()) {
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("photo_path", cropOutputPath);
                setResult(100, intent);
                finish();//返回剪切后的照片
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open settings prompt so it is not left attached to the finishing activity.
        photoSelectView.cancelPermissionDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 is the storage/camera request from checkCamera and code 102 is the camera-only
        // request from takePhoto. Each one re-runs the step that asked for it once the first
        // permission is granted.
        switch (requestCode) {
            case 101:
                // Only the first result is tested. For request 101 that is READ_EXTERNAL_STORAGE,
                // the first entry in the array checkCamera sends.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已经授权
                    photoSelectView.checkCamera();
                } else {
                    //未授权
                    photoSelectView.showPermissionDialog("使用此功能需要读写外部存储权限，鉴于您禁用相关权限，请手动设置开启权限");
                }
                break;
            case 102:
                // After the camera grant, takePhoto checks again and then goes on to takeCamera.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已经授权
                    photoSelectView.takePhoto();
                } else {
                    //未授权
                    photoSelectView.showPermissionDialog("使用此功能需要相机权限，鉴于您禁用相关权限，请手动设置开启权限");
                }
                break;
        }
    }

    /**
     * Inner view class, so it reads and writes the activity's fields directly (photos,
     * selectedPaths, the flags and output paths) and calls activity methods such as getIntent and
     * startActivityForResult.
     */
    public class PhotoSelectView extends FrameLayout {
        private Context mContext;
        private static final String TAG = "PhotoSelectActivity";

        public PhotoSelectView(@NonNull Context context) {
            super(context);
            init(context);
        }

        public PhotoSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public PhotoSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public PhotoSelectView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        /**
         * Every constructor ends here, so any way of building the view reads the extras and starts
         * loading.
         */
        private void init(Context context) {
            this.mContext = context;
            createView();
        }

        private void createView() {
            FrameLayout contentView = new FrameLayout(mContext);
            contentView.setBackgroundColor(Color.WHITE);
            RecyclerView rvPhotos = new RecyclerView(mContext);
            rvPhotos.setHasFixedSize(true);
            rvPhotos.setItemAnimator(new DefaultItemAnimator());
            rvPhotos.addItemDecoration(new GridSpacingDecoration());
            rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 4));
            photoAdapter = new PhotoAdapter(mContext);
            rvPhotos.setAdapter(photoAdapter);
            contentView.addView(rvPhotos, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Any exception while reading extras is swallowed, and the field defaults stay in
            // place.
            try {
                Intent intent = getIntent();
                if (null != intent) {
                    cropEnabled = intent.getBooleanExtra("crop", false);
                    multipleSelect = intent.getBooleanExtra("isMultipleSelect", false);
                    newYearAction = intent.getBooleanExtra("isNewYearAction", false);
                    showTakePhoto = intent.getBooleanExtra("isShowTakePhoto", true);
                    maxSelectCount = intent.getIntExtra("maxSelectCount", maxSelectCount);
                    // A caller can preselect paths with "selectedSource". getPhotos later marks
                    // matching images as selected.
                    if (multipleSelect) {
                        selectedPaths = new ArrayList<>();
                        ArrayList<String> selectedPhoto = intent.getStringArrayListExtra("selectedSource");
                        if (null != selectedPhoto && !selectedPhoto.isEmpty()) {
                            selectedPaths.addAll(selectedPhoto);
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Runs before the grid is attached. The load itself is asynchronous and fills the
            // adapter later on the UI thread.
            checkCamera();
            addView(contentView);
        }

        private void showPermissionDialog(String msg) {
            // The dialog is built once and kept until cancelPermissionDialog clears it. If one is
            // already held, it is shown again with its original message and msg is ignored.
            if (null == permissionDialog) {
                /**
                 * 积极按钮
                 */
                permissionDialog = new android.app.AlertDialog.Builder(mContext).setMessage(msg)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogInjector.dialogOnClick(this, dialog, which);
                                cancelPermissionDialog();
                                // Opens this app's system details page through a "package:" URI,
                                // where the user can turn the permission on by hand.
                                Uri uri = Uri.parse("package:" + getPackageName());
                                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                                startActivity(localIntent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogInjector.dialogOnClick(this, dialog, which);
                                cancelPermissionDialog();
                            }
                        }).create();
            }
            permissionDialog.show();
            DialogInjector.alertDialogShow(permissionDialog);
        }

        /**
         * Cancels and drops the cached dialog, so the next showPermissionDialog builds a fresh one
         * with the new message.
         */
        private void cancelPermissionDialog() {
            if (null != permissionDialog) {
                permissionDialog.cancel();
                permissionDialog = null;
            }
        }

        /**
         * 判断权限
         */
        private void checkCamera() {
            // Below Android 6.0 permissions are granted at install, so the load starts straight
            // away. From 6.0 on, the prompt appears only when none of the three permissions is
            // granted; if any one is granted, loading goes ahead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能读取相册中的图片", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (which == 1) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA},
                                        101);
                            }
                        }
                    });
                    return;
                }
            }
            // The MediaStore query and file checks run off the UI thread. getPhotos posts its own
            // UI update when it finishes.
            MyApplication.executor.execute(new Runnable() {
                @Override
                public void run() {
                    getPhotos();
                }
            });
        }

        /**
         * 获取系统相册所有图片
         */
        public void getPhotos() {
            // Clears and reuses the same list object, so the adapter never receives a second list
            // instance from here.
            if (null != photos) {
                if (!photos.isEmpty()) {
                    photos.clear();
                }
            } else {
                photos = new ArrayList<>();
            }
            String[] photoColumns = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.DATA,//得到图片的路径
            };
            String selection = "";
            // Newest first by capture time, so recent photos fill the top of the grid.
            String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            ContentResolver contentResolver = getContentResolver();
            try {
                Cursor photoCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoColumns,
                        selection, null, orderBy);
                if (null != photoCursor) {
                    while (photoCursor.moveToNext()) {
                        String path = photoCursor.getString(photoCursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        int dateTaken = photoCursor.getInt(photoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN));
                        int orientation = photoCursor.getInt(photoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.ORIENTATION));
                        // An entry is kept only if its path is non-empty, the file exists and is
                        // non-empty, and the name does not end in ".gif" in any letter case.
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists() && file.length() > 0L && !path.toLowerCase().endsWith(".gif")) {
                                Photo model = new Photo();
                                model.setType(Photo.Type.show_photo);
                                model.setPath(path);
                                model.setDate(dateTaken);
                                model.setOrientation(orientation);
                                // Restores the check mark for paths preselected through
                                // "selectedSource" or already picked.
                                if (null != selectedPaths && !selectedPaths.isEmpty()) {
                                    model.setSelected(selectedPaths.contains(path));
                                }
                                photos.add(model);
                            }
                        }
                    }
                    // Any exception during the query is swallowed, and whatever rows were
                    // collected before it are still shown.
                    photoCursor.close();
                }
            } catch (Exception e) {
            }
            // Adapter updates must happen on the main thread, so the final list is handed over
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Puts the camera cell at position 0, ahead of the newest image. The click
                    // handler tells cells apart by type, not by position.
                    if (showTakePhoto) {
                        Photo photo = new Photo();
                        photo.setType(Photo.Type.take_photo);
                        photos.add(0, photo);
                    }
                    photoAdapter.setItems(photos);
                }
            });
        }

        //打开相机拍摄
        public void takeCamera() {
            // The camera writes to a new timestamped PNG in the app's save directory. Its path is
            // stored first so the result for request 100 can find it.
            File photoFile = new File(ImageSaveUtils.getSaveDirectory(), "img_" + System.currentTimeMillis() + ".png");
            cameraOutputPath = photoFile.getPath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Creates the save directory if needed, so the camera app has somewhere to write.
            if (!photoFile.getParentFile().exists()) {
                photoFile.getParentFile().mkdirs();
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri;
            //判断系统版本，若>=7.0，需要FileProvider生成contentUri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", photoFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants read and write on the URI to each activity that can handle the capture
                // intent, since the handling camera app is not known in advance.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            } else {
                uri = Uri.fromFile(photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The result comes back to onActivityResult as request 100.
            startActivityForResult(intent, 100);
        }

        private void takePhoto() {
            // Without the camera permission on 6.0 and above, this asks for it with code 102 and
            // stops. The grant callback calls takePhoto again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //申请相机权限
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 102);
                    return;
                }
            }
            takeCamera();
        }

        //剪切指定路径的图片
        private void crop(String filePath) {
            try {
                // An empty path or a missing source file ends the call silently, and no crop
                // screen opens.
                if (!TextUtils.isEmpty(filePath)) {
                    File photoFile = new File(filePath);
                    if (!photoFile.exists()) {
                        return;
                    }
                    // The cropped image goes to a new timestamped PNG in the same save directory.
                    // Its path is remembered for the result for request 102.
                    File mTmpFile = new File(ImageSaveUtils.getSaveDirectory(), "img_" + System.currentTimeMillis() + ".png");
                    cropOutputPath = mTmpFile.getPath();
                    if (!mTmpFile.getParentFile().exists()) {
                        mTmpFile.getParentFile().mkdirs();
                    }
                    Intent cropIntent = new Intent("com.android.camera.action.CROP");
                    cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Uri originalUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        originalUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", photoFile);
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, originalUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        cropIntent.setDataAndType(originalUri, "image/*");
                    } else {
                        originalUri = Uri.fromFile(photoFile);
                        cropIntent.setDataAndType(originalUri, "image/*");
                    }
                    // The festive mode asks for a 16:9 crop and leaves the output size unset.
                    // Other modes ask for a square-like ratio at 400×400.
                    if (newYearAction) {
                        cropIntent.putExtra("aspectX", 16);//贺新春的比例为宽高比16:9
                        cropIntent.putExtra("aspectY", 9);
                    } else {
                        if (Build.MANUFACTURER.equals("HUAWEI")) {
                            //华为机型使用近似1:1的比例
                            cropIntent.putExtra("aspectX", 9998);
                            cropIntent.putExtra("aspectY", 9999);
                        } else {
                            cropIntent.putExtra("aspectX", 1);
                            cropIntent.putExtra("aspectY", 1);
                        }
                        cropIntent.putExtra("outputX", 400);
                        cropIntent.putExtra("outputY", 400);
                    }
                    cropIntent.putExtra("scale", true);
                    // The crop screen is asked to write to the EXTRA_OUTPUT file rather than
                    // return a bitmap in the result intent.
                    cropIntent.putExtra("return-data", false);
                    cropIntent.putExtra("scaleUpIfNeeded", true);// 去黑边
                    Uri outputUri;
                    // Same URI handling as the source image, but for the output file. The grant
                    // lets the crop app write the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        outputUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", mTmpFile);
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    } else {
                        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    }
                    cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
                    cropIntent.putExtra("noFaceDetection", false);
                    // A missing crop handler raises ActivityNotFoundException, which shows the
                    // "cannot crop" toast. Any other failure is ignored.
                    startActivityForResult(cropIntent, 102);
                }
            } catch (ActivityNotFoundException e) {
                ToastHelper.showTipToast("无法裁剪图片");
            } catch (Exception e) {
            }
        }

        /**
         * Connects Photo items to PhotoItem views and routes taps by item type.
         */
        private class PhotoAdapter extends BaseRecycleAdapter<Photo, PhotoItem> {

            public PhotoAdapter(Context context) {
                super(context);
            }

            @Override
            public void bindItem(Photo item, PhotoItem holder, int position) {
                if (null != holder) {
                    holder.bindPhoto(item);
                }
            }

            @Override
            public void bindItemClick(PhotoItem holder, Photo bean, int position) {
                if (null != holder) {
                    holder.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ViewClickInjector.viewOnClick(this, view);
                            if (null != bean) {
                                if (bean.getType() == Photo.Type.show_photo) {
                                    // For an image cell there are three outcomes: with cropping on
                                    // it is cropped; in single-select mode its path is returned at
                                    // once; otherwise its selection is toggled.
                                    if (cropEnabled) {
                                        crop(bean.getPath());
                                    } else {
                                        if (!multipleSelect) {
                                            Intent intent = getIntent();
                                            intent.putExtra("photo_path", bean.getPath());
                                            setResult(100, intent);
                                            finish();
                                        } else {
                                            // Tapping a selected image removes its path. An
                                            // unselected image is added unless the cap is reached.
                                            if (bean.isSelected() && selectedPaths.contains(bean.getPath())) {
                                                selectedPaths.remove(bean.getPath());
                                            } else {
                                                // With maxSelectCount 6 and six paths already
                                                // chosen, tapping a seventh image shows the limit
                                                // toast and returns. Neither the list nor the flag
                                                // changes.
                                                if (selectedPaths.size() >= maxSelectCount) {
                                                    ToastHelper.showTipToast("最多可选" + maxSelectCount + "张图片");
                                                    return;
                                                }
                                                selectedPaths.add(bean.getPath());
                                            }
                                            // The item's flag is flipped only after the list has
                                            // been updated, so the two stay in step. The full
                                            // refresh redraws every check mark.
                                            bean.setSelected(!bean.isSelected());
                                            notifyDataSetChanged();
                                        }
                                    }
                                } else if (bean.getType() == Photo.Type.take_photo) {
                                    takePhoto();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public PhotoItem createItemView() {
                return new PhotoItem(context);
            }
        }

        /**
         * One grid cell. The same view shows either a library image with an optional check mark,
         * or the centred camera icon and label.
         */
        private class PhotoItem extends FrameLayout {
            private final ImageView imageView;
            private final LinearLayout takePhotoLayout;
            private final ImageView selectIcon;

            public PhotoItem(@NonNull Context context) {
                super(context);
                // Four equal square cells fill the screen width after three 1dp gaps. If 3dp comes
                // to 9px on a 1080px screen, each cell is (1080 − 9) / 4 = 267px.
                int width = (AndroidUtilities.getRealDisplaySize().x - AndroidUtilities.dpToPxCeil(3)) / 4;
                setLayoutParams(new ViewGroup.LayoutParams(width, width));
                setBackgroundColor(0xFF202026);
                //显示相册图片的ImageView，占满整个item
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                //拍照布局，放在item中间
                takePhotoLayout = new LinearLayout(context);
                takePhotoLayout.setVisibility(GONE);
                takePhotoLayout.setOrientation(LinearLayout.VERTICAL);
                takePhotoLayout.setPadding(AndroidUtilities.dpToPxCeil(5), 0, AndroidUtilities.dpToPxCeil(5), 0);
                addView(takePhotoLayout, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                ImageView takeIcon = new ImageView(context);
                takeIcon.setScaleType(ImageView.ScaleType.CENTER);
                takeIcon.setImageResource(R.mipmap.take_photo);
                takePhotoLayout.addView(takeIcon, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                TextView tvTake = new TextView(context);
                tvTake.setTextSize(14f);
                tvTake.setTextColor(0xFFA9A9A9);
                tvTake.setText("拍摄照片");
                tvTake.setSingleLine(true);
                takePhotoLayout.addView(tvTake, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
                //已选择按钮在显示图片的右上方
                selectIcon = new ImageView(context);
                selectIcon.setImageResource(R.mipmap.mall_goods_choice);
                selectIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Check mark pinned to the top-right corner. bindPhoto controls whether it shows.
                addView(selectIcon, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT, 0, 5, 5, 0));
            }

            /**
             * Cells are recycled, so every bind sets the visibility of all three parts again
             * rather than relying on the previous state.
             */
            public void bindPhoto(Photo photo) {
                if (null == photo) {
                    return;
                }
                if (photo.getType() == Photo.Type.show_photo) {
                    imageView.setVisibility(VISIBLE);
                    takePhotoLayout.setVisibility(GONE);
                    // The check mark appears only in multi-select mode, and its image follows the
                    // item's selected flag.
                    selectIcon.setVisibility(multipleSelect ? VISIBLE : GONE);
                    selectIcon.setImageResource(!photo.isSelected() ? R.mipmap.mall_goods_choice : R.mipmap.mall_goods_choiced);
                    if (null != photo && !TextUtils.isEmpty(photo.getPath())) {
                        GlideImageUtils.getInstance().loadImageNoAnimation(getContext(), photo.getPath(), imageView);
                    }
                } else {
                    // Any non-image item is drawn as the camera cell with no check mark.
                    imageView.setVisibility(GONE);
                    takePhotoLayout.setVisibility(VISIBLE);
                    selectIcon.setVisibility(GONE);
                }
            }
        }

        /**
         * Adds the 1dp gaps that PhotoItem's width leaves room for. There is a left gap for
         * columns 1 to 3 and a top gap for rows after the first.
         */
        private class GridSpacingDecoration extends RecyclerView.ItemDecoration {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position % 4 == 0 is the left column, so it gets no left gap. Position 0, the
                // top-left cell, gets none at all, while position 4 gets only a top gap.
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        //第一个不用
                    } else {
                        outRect.set(0, AndroidUtilities.dpToPxCeil(1), 0, 0);
                    }
                } else {
                    // Position 5 (row 1, column 1) gets left and top gaps; position 2 in the first
                    // row gets only a left gap.
                    if (parent.getChildAdapterPosition(view) >= 4) {
                        outRect.set(AndroidUtilities.dpToPxCeil(1), AndroidUtilities.dpToPxCeil(1), 0, 0);
                    } else {
                        outRect.set(AndroidUtilities.dpToPxCeil(1), 0, 0, 0);
                    }
                }
            }
        }
    }
}
