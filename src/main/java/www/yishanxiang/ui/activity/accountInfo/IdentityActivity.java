/*
 * Photographs the front of an ID card, reads it with Baidu OCR, lets the user check the result and
 * then submits it through AccountInfoPresenter. createView builds the photo view and a hidden
 * result view and creates the presenter, which startInitData then uses, so createView has to run
 * first. startCamera asks for camera permission or launches CameraActivity. onActivityResult
 * passes the saved photo to recognizeIdCard, and the OCR callback fills the presenter's UserInfo
 * and its canCommit flag. The commit button checks that flag before it calls updateIdUrl, and the
 * presenter answers through onAuthenticationSuccess or onError.
 */
package www.yishanxiang.ui.activity.accountInfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.User;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.ui.baidu.ocr.ui.camera.CameraActivity;
import www.yishanxiang.ui.baidu.ocr.ui.util.ImageFileHelper;
import www.yishanxiang.ui.cell.accountInfo.PhotoResultView;
import www.yishanxiang.ui.cell.accountInfo.PhotoView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.FileUtils;
import www.yishanxiang.utils.StorageUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * Implements AccountShowInfoView so the presenter can report upload and authentication outcomes
 * back to this screen.
 */
public class IdentityActivity extends BaseActivity implements AccountShowInfoView {
    private static final String TAG = "IdentityActivity";
    /**
     * Holds the UserInfo being filled, the copied image path and the canCommit flag that decides
     * whether submission is allowed.
     */
    private AccountInfoPresenter presenter;
    private PhotoView photoView;
    private PhotoResultView photoResultView;
    /**
     * Created on the first complete recognition and reused for later retakes, with its text and
     * listener reset each time.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Read from the bundle key "startFamily" and left false when there is no bundle; it decides
     * whether a successful submission offers the family plan dialog.
     */
    private boolean startFromFamily = false;
    @Override
    public String getActionBarTitle() {
        return "身份验证";
    }

    @Override
    public View createView() {
        // A ScrollView accepts only one child, so both cards are stacked inside the vertical
        // LinearLayout.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        photoView = new PhotoView(this);
        photoView.onTakePhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera();
            }
        });
        linearLayout.addView(photoView, LayoutHelper.createLinear
                (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                15,30,15,0));
        photoResultView = new PhotoResultView(this);
        photoResultView.setOnPhotoResultListener(onPhotoResultListener);
        // Stays hidden until the first OCR callback, which hides the photo view and shows this
        // one.
        photoResultView.setVisibility(View.GONE);
        linearLayout.addView(photoResultView, LayoutHelper.createLinear
                (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                        15,30,15,20));
        // Created here rather than in startInitData, which already depends on it.
        presenter = new AccountInfoPresenter(this,null);
        return scrollView;
    }

    @Override
    public void startInitData() {
        // Each init starts from an empty UserInfo, and the OCR result later writes name, ID number
        // and address into it.
        UserInfo userInfo =new UserInfo();
        presenter.setUser(userInfo);
        Bundle bundle=getBundle();
        if (bundle!=null){
            startFromFamily=bundle.getBoolean("startFamily");
        }
    }

    @Override
    public void setData(User user) {

    }

    /**
     * Tapping the recognised picture retakes the photo, and commit goes ahead only when the last
     * recognition marked the data complete.
     */
    private PhotoResultView.OnPhotoResultListener onPhotoResultListener
            =new PhotoResultView.OnPhotoResultListener() {
        @Override
        public void onPictureClick() {
            startCamera();
        }

        @Override
        public void onCommit() {
            if (presenter.isCommit()){
                IdentityActivity.this.showconfirmdialog("是否确认提交", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        // The loading indicator shown here is dismissed by the presenter's onError
                        // or onAuthenticationSuccess callback.
                        IdentityActivity.this.showLoading("请稍等...");
                        if (presenter!=null){
                            presenter.updateIdUrl();
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }else{
                // Reached when canCommit is false, for example after an OCR error or a missing
                // field, so the only offer is to retake the photo.
                IdentityActivity.this.showconfirmdialog("图片无法识别,请重新拍摄", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        startCamera();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        }
    };
    /**
     * From API 23 on, a missing camera permission only triggers a request with code 101, and the
     * camera is then launched from onRequestPermissionsResult. If OCR has not been initialised,
     * nothing opens and only a log entry is written.
     */
    private void startCamera(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&checkSelfPermission(Manifest.permission
                .CAMERA)!= PackageManager.PERMISSION_GRANTED){
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    101);
            LogUtils.e(TAG,"没有权限");
        }else{
            if (ApplicationLoader.ocrInitialized) {
                Intent intent = new Intent(IdentityActivity.this,CameraActivity.class);
                // The camera writes to the same ImageFileHelper save file that onActivityResult
                // later reads, and "IDCardFront" is expected back as the contentType extra.
                intent.putExtra("outputFilePath",
                        ImageFileHelper.getSaveFile(getApplication()).getAbsolutePath() );
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                LogUtils.e(TAG,"Baidu ocr 未初始化");
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 101:
                // grantResults can be empty if the request was interrupted, so the length is
                // checked before index 0. A grant repeats the launch from startCamera, including
                // its silent skip when OCR is not initialised.
                if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    if (ApplicationLoader.ocrInitialized) {
                        Intent intent = new Intent(IdentityActivity.this,CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                ImageFileHelper.getSaveFile(getApplication()).getAbsolutePath() );
                        intent.putExtra("contentType",
                                "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                }else{
                    // When the permission is refused, the dialog's only action closes the screen.
                    showAlterDialog("需要相机权限才能继续,请在设置中开启该权限!",
                            new AlterDialog.OnAlterDialogClickListener() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent();
                                    // Closing here still reports RESULT_OK with an empty intent,
                                    // just as the back key does.
                                    IdentityActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                }
                break;
                default:
                    break;
        }
    }

    @Override
    public void userInfo(UserInfo userInfo) {

    }
    /**
     * Request code for CameraActivity, kept distinct from the permission request code 101.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回后识别身份证
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data==null){
                return;
            }
            // Only the side is taken from the returned intent, while the file path is rebuilt from
            // ImageFileHelper. An empty or unknown contentType makes no recognition call.
            String contentType = data.getStringExtra("contentType");
            String filePath = ImageFileHelper.getSaveFile(getApplicationContext()).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recognizeIdCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recognizeIdCard("back", filePath);
                }
            }
        }

    }
    /**
     * 身份证识别
     */

    private void recognizeIdCard(final String idCardSide,final String filePath) {
        // Loading is dismissed in both the onResult and onError callbacks below.
        showLoading("请稍等...");
        IDCardParams param = new IDCardParams();
        File file=new File(filePath);
        LogUtils.d("recIDCard", "filepath:" + file.getAbsolutePath());
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // The photo is copied under the same name into the StorageUtils.getOutImage() directory
        // before OCR runs. Only when the copy succeeds does the presenter get that path to upload;
        // otherwise it keeps whatever path it had before.
        boolean isopen=FileUtils.copyFile(file,new File(
                StorageUtils.getOutImage()+"/"+file.getName()));
        if (isopen){
            presenter.setFilePath(StorageUtils.getOutImage()+"/"+file.getName());
        }
        // Both callbacks move their work onto the UI thread before they touch views or dialogs.
        OCR.getInstance(IdentityActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        dissLoading();
                        // The preview switches to the new photo even when the result is null, so
                        // the user always sees what was captured.
                        photoView.setUrl(filePath);
                        photoResultView.setUrl(filePath);
                        photoView.setVisibility(View.GONE);
                        photoResultView.setVisibility(View.VISIBLE);
                        if (result != null) {
                            // Each field missing from the result becomes an empty string. For
                            // example, a name and ID read with a null address give address "", so
                            // canCommit turns false and the retake alert appears.
                            String realName="";
                            if (result.getName()!=null){
                                realName=result.getName().getWords();
                            }
                            String id="";
                            if (result.getIdNumber()!=null){
                                id=result.getIdNumber().getWords();
                            }
                            String address="";
                            if (result.getAddress()!=null){
                                address=result.getAddress().getWords();
                            }
                            presenter.getUser().setRealName(realName);
                            presenter.getUser().setIdCardNo(id);
                            presenter.getUser().setAddress(address);
                            presenter.setCanCommit(!TextUtils.isEmpty(realName)&&!TextUtils.isEmpty(id)
                            &&!TextUtils.isEmpty(address));
                            if (presenter.isCommit()){
                                // The confirm dialog shows the recognised values for checking
                                // before anything is submitted.
                                if (confirmDialog==null){
                                    confirmDialog=new ConfirmDialog(IdentityActivity.this);
                                }
                                confirmDialog.setTipText("请核对您的信息\n\n 姓名:"+realName+"\n身份证号:"+id+"\n地址:"+address);
                                // The left button, labelled retry, maps to onCancle and reopens
                                // the camera, while OK does nothing here, so the upload still
                                // happens only through the result view's commit.
                                confirmDialog.setLeftText("重试");
                                confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                                    @Override
                                    public void onOkClick() {

                                    }

                                    @Override
                                    public void onCancle() {
                                        startCamera();
                                    }
                                });
                                confirmDialog.show();
                            }else{
                                showAlterDialog("图片无法识别,请重新拍摄清晰照片后重试!",null);
                            }
                        }else{
                            // A null result blocks commit until a later recognition succeeds.
                            presenter.setCanCommit(false);
                            showAlterDialog("图片无法识别,请重新拍摄清晰照片后重试!",null);
                        }
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the flag is cleared but the views are left unchanged, so an
                        // earlier photo may still be showing while commit asks for a retake.
                        presenter.setCanCommit(false);
                        dissLoading();
                    }
                });
                // Logged from the callback thread, outside the posted runnable.
                LogUtils.e("identity",error.getCause());
            }
        });
    }

    @Override
    public void onError(int id) {
        // Every presenter error dismisses loading, but only id -3 shows an upload-failure toast.
        dissLoading();
        if (id==-3){
            showToast("照片上传失败 请重试");
        }
    }

    @Override
    public void onSuccess(MainTipMessage mainTipMessage) {
        // A reward tip from the presenter is shown only when a message object is supplied.
        if (mainTipMessage != null) {
            MainMessageTip.getInstance(this).show(mainTipMessage.getGiveType(),
                    mainTipMessage.getGiveNum());
        }
    }

    @Override
    public void onAuthenticationSuccess(int n, MainTipMessage mainTipMessage) {
        dissLoading();
        if (n==2000){
            NotificationController.getInstance().postNotification(NotificationController.authenticationSubmitted);
            dissLoading();
            showToast("信息已提交审核");
            // In the family flow, the early return means the reward tip at the end of this method
            // is never shown, while the non-family path finishes and then still shows it.
            if (startFromFamily){
                ConfirmDialog dialog=new ConfirmDialog(this);
                dialog.setRightText("家庭计划");
                dialog.setTipText("您已实名认证，是否继续进入家庭计划");
                dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        // OK returns RESULT_OK to the caller to continue into the family plan,
                        // while cancel opens AccountShowInfoActivity instead.
                        Intent intent = new Intent();
                        IdentityActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onCancle() {
                        startPage(new AccountShowInfoActivity());
                        finish();
                    }
                });
                dialog.show();
                return;
            }else{
                finish();
            }
        }else if (n==-2021){
            showToast("此身份证已被认证");
        }else{
            showToast("身份认证失败,请点击图片重新上传!");
        }
        if (mainTipMessage != null) {
            MainMessageTip.getInstance(this).show
                    (mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key, like the action bar back button below, sets RESULT_OK with an empty intent
        // before finishing, so the caller cannot tell leaving from completing.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK,new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean onBackActionBarClick() {
        setResult(RESULT_OK,new Intent());
        finish();
        return true;
    }

}
