/*
 * Lets the user pick one or more images from the device's media store, or take a new photo with
 * the camera app, and can crop the chosen image; it then returns the result to the caller with
 * result code 100 and a "photo_path" extra. createView reads the mode flags from the launching
 * intent and calls checkCamera. checkCamera either asks for permissions or runs getPhotos on a
 * background executor, and getPhotos hands the list to PhotoAdapter on the UI thread. A tap on a
 * PhotoCell finishes with a path, toggles selectedPaths, calls cropPhoto, or goes through
 * requestCameraThenTake to takeCamera, and those launches report back through onActivityResult
 * under request codes 100 and 102.
 */
package www.yishanxiang.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Photo;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.StorageUtils;
import www.yishanxiang.utils.LogUtils;

public class PhotoSelectActivity extends BaseActivity{
    /**
     * Path of the file the camera app is told to write; set by takeCamera before launch and read
     * in onActivityResult for request 100.
     */
    private String takenPhotoPath;
    private PhotoAdapter adapter;
    /**
     * Grid rows filled by getPhotos; after loading, the first entry is the take_photo placeholder
     * when showTakePhoto is true.
     */
    private List<Photo> photos;
    private boolean cropEnabled=false;
    private boolean newYearAction=false;
    /**
     * Output file of the last crop request, set in cropPhoto before launch; onActivityResult
     * returns it only if that file now exists.
     */
    private String cropPhotoPath;
    private boolean multipleSelect=false;
    /**
     * Paths chosen in multiple mode. It is created only when multipleSelect is set, so it is null
     * in the other modes, and it is seeded from the "selectedSource" extra so earlier choices stay
     * marked.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Upper bound on selectedPaths that the click handler enforces; the "maxSelectCount" extra
     * overrides the default of 6.
     */
    private int maxSelectCount=6;
    /**
     * When false, getPhotos adds no camera cell at the start of the grid.
     */
    private boolean showTakePhoto=true;

    @Override
    public View createView() {
        // The confirm title is set up in every mode but hidden below unless multipleSelect is set.
        actionBarView.setRightTitle("确认");
        actionBarView.getRightView().setTextColor(0xFFFF7800);

        FrameLayout rootLayout=new FrameLayout(this);
        rootLayout.setBackgroundColor(0xFFFFFFFF);

        RecyclerView recyclerView=new RecyclerView(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        // Four columns. PhotoCell's width and SpaceItemDecoration's offsets both assume this
        // count, so all three must change together.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));

        adapter=new PhotoAdapter(this);
        recyclerView.setAdapter(adapter);
        rootLayout.addView(recyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        // Any failure while reading extras is swallowed, leaving the field defaults: single
        // selection, no crop, camera cell shown, limit 6.
        try{
            Intent intent=getIntent();
            if(intent!=null){
                cropEnabled=intent.getBooleanExtra("crop",false);
                multipleSelect = intent.getBooleanExtra("isMultipleSelect", false);
                newYearAction = intent.getBooleanExtra("isNewYearAction", false);
                showTakePhoto=intent.getBooleanExtra("isShowTakePhoto",true);
                maxSelectCount=intent.getIntExtra("maxSelectCount",maxSelectCount);
                actionBarView.getRightView().setVisibility(multipleSelect?View.VISIBLE:View.GONE);
                // Only multiple mode creates selectedPaths; paths from "selectedSource" are copied
                // in so getPhotos can mark them as selected.
                if (multipleSelect){
                    actionBarView.setBackViewIcon(0);
                    selectedPaths = new ArrayList<>();
                    ArrayList<String> list = intent.getStringArrayListExtra("selectedSource");
                    if (list != null && !list.isEmpty()) {
                        selectedPaths.addAll(list);
                    }
                }
            }
        }catch (Exception e){

        }
        // Called after the adapter is attached, because getPhotos ends by passing its list to
        // adapter.
        checkCamera();
        return rootLayout;
    }

    @Override
    protected void onRightActionBarClick() {
        // Reachable only in multiple mode, where the right view is visible. It hands back the
        // ArrayList of selected paths, which may be empty, under "photo_path", reusing the
        // launching intent as the result.
        Intent intent = getIntent();
        intent.putExtra("photo_path", selectedPaths);
        setResult(100, intent);
        finish();
    }

    /**
     * Either asks for permissions and stops, leaving the grid empty until the grant callback calls
     * back in, or queues getPhotos on the shared single-thread executor so the media query stays
     * off the main thread.
     */
    private void checkCamera(){
        // Request code 101 is matched in onRequestPermissionsResult. On grant, checkCamera runs
        // again and starts the load. From Android 13 this app is never granted storage reads, so
        // there the request is made only while the camera is refused too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)){
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 101);
            return;
        }

        //在后台线程中从媒体库获取照片
        ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getPhotos();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==101){
            // Only the first result is checked; for code 101 that is READ_EXTERNAL_STORAGE, the
            // first entry of the requested array.
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                checkCamera();
            }else {
                // A refusal closes the screen once the dialog is clicked, without any setResult
                // call.
                showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", new AlterDialog.OnAlterDialogClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
            }
        }else if(requestCode==102){
            // Camera request from requestCameraThenTake; on grant, that method checks the
            // permission again and then opens the camera.
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                requestCameraThenTake();
            }else {
                showAlterDialog("需要相机权限才能继续,请在设置中开启该权限!", new AlterDialog.OnAlterDialogClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * @param photoPath 剪切源路径
     */
    private void cropPhoto(String photoPath){
        // Does nothing when the path is empty or the file is missing; any other failure is logged,
        // and no crop screen is opened.
        try{
            if(TextUtils.isEmpty(photoPath)){
                return;
            }
            File photoFile=new File(photoPath);
            if(!photoFile.exists()){
                return;
            }
            // Output goes to a new timestamped PNG in StorageUtils.getOutImage(), so each crop
            // writes a fresh file and leaves the source untouched.
            File cropFile=new File(StorageUtils.getOutImage(), "img_" + System.currentTimeMillis() + ".png");
            // Stored before launching so the handler for request 102 can find the output.
            cropPhotoPath=cropFile.getPath();
            if (!cropFile.getParentFile().exists()) {
                cropFile.getParentFile().mkdirs();
            }
            // The crop action is handled by whichever app on the device resolves it; the extras
            // below configure it.
            Intent intent=new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //兼容7.0
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                // From Android 7.0 a file URI can't be handed to another app, so a content URI is
                // used, and read/write access is granted to each activity that resolves the
                // intent.
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.setDataAndType(contentUri,"image/*");
            }else {
                intent.setDataAndType(Uri.fromFile(photoFile),"image/*");
            }
            // The aspect ratio is 16:9 in new-year mode, with no fixed output size. Otherwise the
            // crop uses a square ratio, or a separate ratio pair for one manufacturer string, and
            // is scaled to 400 by 400.
            if(newYearAction){
                //裁剪比例
                intent.putExtra("aspectX", 16);
                intent.putExtra("aspectY", 9);
            }else {
                //华为机型使用单独的裁剪比例
                if (Build.MANUFACTURER.equals("HUAWEI")) {
                    intent.putExtra("aspectX", 9998);
                    intent.putExtra("aspectY", 9999);
                } else {
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                }

                intent.putExtra("outputX", 400);
                intent.putExtra("outputY", 400);
            }

            intent.putExtra("scale", true);
            // With return-data false the crop lands in the output URI instead of coming back as a
            // bitmap, so onActivityResult checks the file rather than the reply intent.
            intent.putExtra("return-data", false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0及以上通过FileProvider共享输出文件
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cropFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                intent.putExtra("output", contentUri);
            }else {
                intent.putExtra("output", Uri.fromFile(cropFile));
            }
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("noFaceDetection", false);

            // Request code 102 sends the reply to the crop case in onActivityResult.
            startActivityForResult(intent, 102);

        }catch (Exception e){
            LogUtils.e("PhotoSelectActivity",e);
        }
    }

    //通过MediaStore从媒体库获取所有图片，按拍摄日期倒序
    public void getPhotos() {
        // The list is reused across calls: an existing one is cleared, and it is created on first
        // use.
        if (photos != null && !photos.isEmpty()) {
            photos.clear();
        } else if (photos == null) {
            photos = new ArrayList<>();
        }
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Files.FileColumns.DATA};

        ContentResolver mContentResolver = getContentResolver();
        Cursor cursor;
        try {
            // A row is kept only when its DATA path names an existing, non-empty file that isn't a
            // GIF; each kept row becomes a show_photo entry.
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, "", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // 获取图片的路径
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    //获取图片的生成日期
                    int date = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN));
                    int orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION));
                    if (!TextUtils.isEmpty(id)) {
                        if (new File(id).exists() && new File(id).length() > 0) {
                            if (id.toLowerCase().endsWith(".gif")) {
                                //gif格式 不显示
                                continue;
                            }
                            Photo photo = new Photo();
                            photo.setType(Photo.Type.show_photo);
                            photo.setPath(id);
                            photo.setDate(date);
                            photo.setOrientation(orientation);
                            // Marks entries already in selectedPaths so the grid shows earlier
                            // choices; with no selection, every entry keeps its default flag.
                            if (selectedPaths != null && !selectedPaths.isEmpty())
                                photo.setSelected(selectedPaths.contains(id));
                            photos.add(photo);
                        }
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            LogUtils.e("photoSelectActivity", e);
        }

        // The adapter only receives the list on the UI thread. A failed query still reaches this
        // point and shows whatever rows were read, or only the camera cell.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The camera cell is inserted at index 0 after loading, so photo rows start at
                // position 1 when it is shown.
                if (showTakePhoto) {
                    Photo photo = new Photo();
                    photo.setType(Photo.Type.take_photo);
                    photos.add(0, photo);
                }
                adapter.setList(photos);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Request 100 is the camera capture from takeCamera and 102 is the crop from cropPhoto.
        // A capture that was not taken (responseCode other than RESULT_OK) wrote no file.
        switch (requestCode){
            case 100:
                if(responseCode != RESULT_OK){
                    break;
                }
                // With crop on, the capture goes to cropPhoto, and the result is delivered later
                // from case 102 instead of here.
                if(cropEnabled){
                    cropPhoto(takenPhotoPath);
                }else {
                    //把照片路径返回给调用界面
                    Intent resultIntent=getIntent();
                    if (multipleSelect) {
                        // Multiple mode always returns the ArrayList of selected paths.
                        selectedPaths.add(takenPhotoPath);
                        resultIntent.putExtra("photo_path",selectedPaths);
                    } else {
                        // Single mode returns a String under the same key that multiple mode uses
                        // for an ArrayList, so a caller reads the type that matches the mode it
                        // launched.
                        resultIntent.putExtra("photo_path",takenPhotoPath);
                    }
                    setResult(100,resultIntent);
                    finish();
                }
                break;
            case 102:
                LogUtils.d("PhotoSelectActivity","cropFilePath:" + cropPhotoPath);
                // After a recreation cropPhotoPath is null; like an unwritten crop output, the
                // activity then stays open on the grid.
                if(cropPhotoPath==null||!new File(cropPhotoPath).exists()){
                    return;
                }
                Intent resultIntent=getIntent();
                resultIntent.putExtra("photo_path",cropPhotoPath);
                setResult(100,resultIntent);
                finish();
                break;
        }

        super.onActivityResult(requestCode, responseCode, intent);
    }

    /**
     * Asks for CAMERA with request code 102 when it is missing, and the grant path in
     * onRequestPermissionsResult calls back in; takeCamera runs only once the permission is held,
     * or straight away below Android 6.0.
     */
    private void requestCameraThenTake(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 102);
            return;
        } else {
            takeCamera();
        }
    }

    public void takeCamera(){
        // A timestamped name gives each capture its own file; the path is kept in takenPhotoPath
        // for the result handler.
        File file=new File(StorageUtils.getOutImage(),"img_" + System.currentTimeMillis() + ".png");
        takenPhotoPath=file.getPath();
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Same sharing rule as cropPhoto: a FileProvider URI with the package name plus
            // ".fileprovider" as authority, granted to each camera activity that resolves the
            // intent.
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // Code 100 lands in the capture case of onActivityResult.
        startActivityForResult(intent,100);
    }

    @Override
    public String getActionBarTitle() {
        return "图片选择";
    }

    @Override
    public boolean swipeBackEnable() {
        return false;
    }

    /**
     * Square grid tile that shows either a photo thumbnail with a selection mark or the take-photo
     * prompt; setData switches between the two because the adapter reuses cells.
     */
    private class PhotoCell extends FrameLayout {
        private final ImageView imageView;
        private final LinearLayout takePhotoLayout;
        private final ImageView choiceIcon;

        public PhotoCell(@NonNull Context context) {
            super(context);

            // The tile side is a quarter of the real screen width minus dp(3), which matches the
            // three dp(1) left offsets SpaceItemDecoration puts between four columns. For example,
            // with a width of 1080 and dp(3) giving 9, the side is (1080 - 9) / 4 = 267 after
            // integer division.
            int photoSize = (AndroidUtilities.getRealScreenSize().x - AndroidUtilities.dp(3)) / 4;
            setLayoutParams(new ViewGroup.LayoutParams(photoSize, photoSize));
            setBackgroundColor(0xFF202026);

            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            takePhotoLayout = new LinearLayout(context);
            takePhotoLayout.setVisibility(GONE);
            takePhotoLayout.setOrientation(LinearLayout.VERTICAL);
            takePhotoLayout.setPadding(AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5), 0);
            addView(takePhotoLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(R.mipmap.take_photo);
            takePhotoLayout.addView(icon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(0xFFA9A9A9);
            textView.setText("拍摄照片");
            textView.setSingleLine(true);
            takePhotoLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

            // Top-right marker whose image setData switches between the two mipmap resources.
            choiceIcon = new ImageView(context);
            choiceIcon.setImageResource(R.mipmap.mall_goods_choice);
            choiceIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(choiceIcon, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT, 0, 5, 5, 0));
        }

        /**
         * A null entry is ignored, which leaves the cell showing whatever it was last bound to.
         */
        public void setData(Photo photo) {
            if (photo == null) {
                return;
            }
            if (photo.getType() == Photo.Type.show_photo) {
                imageView.setVisibility(View.VISIBLE);
                takePhotoLayout.setVisibility(View.GONE);
                // The mark appears only in multiple mode. Every visibility is reset on each bind,
                // since a recycled cell may have shown the other type.
                choiceIcon.setVisibility(multipleSelect ? View.VISIBLE : View.GONE);
                choiceIcon.setImageResource(photo.isSelected() ? R.mipmap.mall_goods_choiced : R.mipmap.mall_goods_choice);
                if (photo != null && !TextUtils.isEmpty(photo.getPath())) {
                    // Thumbnails load straight from the file path through the shared Glide request
                    // manager, with animation turned off.
                    ApplicationLoader.glideRequestManager.load(photo.getPath()).dontAnimate()
                            .into(imageView);
                }
            } else {
                imageView.setVisibility(View.GONE);
                takePhotoLayout.setVisibility(View.VISIBLE);
                choiceIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adapter over the Photo list; setListener sets each cell's click behaviour.
     */
    private class PhotoAdapter extends BaseRecycleAdapter<Photo, PhotoCell> {
        public PhotoAdapter(Context context) {
            super(context);
        }

        @Override
        public PhotoCell createViewCell() {
            return new PhotoCell(mContext);
        }

        @Override
        public void setData(Photo photo, PhotoCell view, int position) {
            if (view != null)
                view.setData(photo);
        }

        @Override
        public void setListener(PhotoCell view, Photo photo, int position) {
            // A new listener is attached on every bind, so it captures the current Photo for that
            // position.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (photo != null) {
                            if (photo.getType() == Photo.Type.show_photo) {
                                // Crop mode takes precedence over both selection modes: a tap goes
                                // straight to cropPhoto even when multipleSelect is set.
                                if(cropEnabled){
                                    cropPhoto(photo.getPath());
                                }else if (!multipleSelect) {
                                    //把照片路径返回给调用界面
                                    Intent intent = getIntent();
                                    intent.putExtra("photo_path", photo.getPath());
                                    setResult(100, intent);
                                    finish();
                                }else {
                                    // Tapping a selected photo removes its path; otherwise the
                                    // path is added unless the limit is reached. Example: with
                                    // maxSelectCount 6 and six paths held, tapping a seventh shows
                                    // the toast and returns before anything changes.
                                    if (photo.isSelected() && selectedPaths.contains(photo.getPath())) {
                                        selectedPaths.remove(photo.getPath());
                                    } else {
                                        if (selectedPaths.size() >= maxSelectCount) {
                                            showToast("最多可选" + maxSelectCount + "张图片");
                                            return;
                                        }
                                        selectedPaths.add(photo.getPath());
                                    }
                                    // The flag is flipped only after the list update, which keeps
                                    // Photo.isSelected and selectedPaths in step;
                                    // notifyDataSetChanged redraws every mark.
                                    photo.setSelected(!photo.isSelected());
                                    notifyDataSetChanged();
                                }
                            } else if (photo.getType() == Photo.Type.take_photo) {
                                requestCameraThenTake();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds gaps between four-column tiles: dp(1) on the left of every tile outside the first
     * column, and dp(1) on top of every tile below the first row. Example: position 4 gets only a
     * top gap, 5 gets left and top, 2 gets only left, and 0 gets none.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) % 4 == 0) {
                //第一列
                if (parent.getChildAdapterPosition(view) == 0) {//第一个不设置
                } else {
                    outRect.set(0, AndroidUtilities.dp(1), 0, 0);
                }
            } else {
                if (parent.getChildAdapterPosition(view) >= 4) {
                    outRect.set(AndroidUtilities.dp(1), AndroidUtilities.dp(1), 0, 0);
                } else {
                    outRect.set(AndroidUtilities.dp(1), 0, 0, 0);
                }
            }
        }
    }
}
