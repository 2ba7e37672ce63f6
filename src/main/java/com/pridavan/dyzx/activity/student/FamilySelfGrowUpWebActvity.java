/*
 * Loads a web page under a custom title bar. The back icon closes the screen, and the right-hand
 * text opens the family growth screen for the student passed in. On start it reads the url, title
 * and student id and name from the launching intent. With no user info or no access token it sends
 * the user to login; otherwise it sets the title and syncs cookies for the url. chosePicture
 * stores a page file callback, gets storage permission, then opens an image picker or a file
 * manager, and onActivityResult answers that callback with the chosen Uri, or with null on cancel.
 * The routing methods can flag the page for a reload on the next resume.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.FamilySelfGuWebX5WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Description：家庭成长页
 */
@Route(path = "/activity/groupwebview")
public class FamilySelfGrowUpWebActvity extends  BaseActivity {

    /**
     * Built in getLayoutView. Its title text, back image, right text, background view and inner
     * web widget msWeb are read through this field by the other methods.
     */
    private FamilySelfGuWebX5WebView webView;

    /**
     * Checked together before a picker opens, and requested together under code 163.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//存储权限

    /**
     * 60dp converted to pixels in initView. updateTitleAlpha treats it as the scroll distance at
     * which the bar becomes fully opaque.
     */
    private int titleBarHeight;//title高度

    /**
     * Page callbacks waiting for a chosen file. Each is answered once and then cleared, both here
     * and in msWeb, so the next chooser brings a fresh callback.
     */
    private ValueCallback<Uri> uploadMessage = null;
    private ValueCallback<Uri[]> uploadMessagesAboveL = null;

    /**
     * Replaced by each image picker result; only its first item is read.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String acceptType;

    /**
     * Set after routing to another screen from the page, so that onResume reloads the page once
     * when the user comes back.
     */
    private boolean needReload = false;

    /** 标题 */
    private String title;
    private String webUrl;


    /**
     * Extras of the launching intent. When they are null, the same keys are read straight from the
     * intent; otherwise a missing title or student field defaults to empty and a missing url stays
     * null.
     */
    private Bundle intentExtras;

    private String currStudentId;//当前切换的学生id
    private String currStudentName;//当前切换的学生姓名


    /**
     * Opens the gallery for one image with preview and compression. The result comes back to
     * onActivityResult under CHOOSE_REQUEST, where selectPhotoResult reads the first item's
     * compressed path.
     */
    private  void gotoSelectPic() {
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200) // 大于200KB时才压缩
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * 跳转文件管理器
     */
    private void intoFileManager() {
        // Accepts any MIME type but only openable content. The chosen Uri comes back under request
        // code 164 and is handled by selectDataResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 164);
    }

    @Override
    public void refresh() {

    }

    /**
     * Used by the back icon. onBackPressed is empty, so the system back key does nothing on this
     * screen.
     */
    public  void  back(){
        finish();
    }

    private void onBackClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        back();
    }

    /**
     * Fills webUrl, title and the current student id and name. If there is no intent, all four
     * stay null.
     */
    private void  mIntent(){
        Intent intent = getIntent();
        if (null == intent) return;
        intentExtras = intent.getExtras();
        if (intentExtras == null) {
            webUrl = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            currStudentId = intent.getStringExtra("currStudentId");
            currStudentName = intent.getStringExtra("currStudentName");
        } else {
            webUrl = intentExtras.getString("url");
            title = intentExtras.getString("title", "");
            currStudentId = intentExtras.getString("currStudentId","");
            currStudentName = intentExtras.getString("currStudentName","");
        }
    }

    /**
     * Opens the family growth screen for the student from the launching intent. The id and name
     * are null when the intent carried neither extras nor those keys.
     */
    private void openFamilyGrowUp(View view) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("familyMemberId",currStudentId);
        bundle.putString("familyMemberName",currStudentName);
        RouteNavigator.navigate(mInstance, "0", "/activity/familygup", bundle, "1");
    }

    /**
     * 网页选择文件：保存回调，有存储权限时直接选择，否则先申请
     */
    public void chosePicture(ValueCallback<Uri[]> uploadMsgAboveL, String acceptType) {
        // The callback is kept until a picker result or a cancel answers it in onActivityResult.
        this.acceptType = acceptType;
        uploadMessagesAboveL = uploadMsgAboveL;
        if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            selectPhoneData();
        } else {
            // The answer arrives in onRequestPermissionsResult under code 163, which goes on to
            // selectPhoneData once the permissions are granted.
            PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
        }
    }

    /**
     * 选择文件，可能返回视频或者图片
     */
    private void selectPhoneData(){
        // Only an exact match opens the image picker. For example, "image/png" or an empty type
        // goes to the file manager.
        if (!TextUtils.isEmpty(acceptType) && "image/*".equals(acceptType)) {
            gotoSelectPic();//选取图片
        } else {
            intoFileManager();
        }
    }


    /**
     * 初始化数据的业务
     */
    private void setData() {
        // Without a url, nothing is set up. When a title was passed, it is handed to msWeb along
        // with the title view; otherwise only the view is handed over. After that, cookies are
        // synced for the url.
        if (!TextUtils.isEmpty(webUrl)) {
            if (TextUtils.isEmpty(title))
                webView.msWeb.setTitleView(webView.titleText);
            else
                webView.msWeb.setTitleView(webView.titleText,title);
            webView.msWeb.synCookies(this,webUrl);
        }
    }

    @Override
    public View getLayoutView() {
        // Created here and kept in webView, so the other lifecycle methods can reach its child
        // views.
        webView = new FamilySelfGuWebX5WebView(mInstance);
        return webView;
    }

    @Override
    public void initData() {
        mIntent();

        // Set before the login check, so the title appears even when the screen is about to close.
        webView.titleText.setText(title);

        // Needs both a loaded user and a cached access token. Without either, the login screen
        // opens and this screen closes without loading the page.
        if (userInfo == null ||
                TextUtils.isEmpty(CacheStore.getAccessToken())){
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/login", "0");
            finish();
        } else{
            setData();
        }
    }

    @Override
    public void initListeners() {
        webView.backImage.setOnClickListener(view -> onBackClick(view));
        webView.rightGrowUpTv.setOnClickListener(view -> openFamilyGrowUp(view));
    }

    @Override
    public void initView() {
        removeTopView();

        setStatusBar(false);

        // 60dp in pixels; for example, 180px at a density of 3.
        titleBarHeight = ScreenUtils2.dp2px(mInstance,60F);
    }

    /**
     * 点击web添加的跳转事件
     * @param routeParams 参数
     */
    public void jumpCourseClick(String routeParams) {
        // Filled inside the posted task. Each JSON value is stored in its string form, so
        // {"routeContentAndroid":"studentMain"} puts the string studentMain under that key.
        Bundle params = new Bundle();
        // Defers the routing to a later turn of the current thread's looper instead of running it
        // inside the caller.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only input that contains a brace is parsed; any other input leaves the
                    // bundle empty.
                    if (!TextUtils.isEmpty(routeParams) && routeParams.contains("{")) {

                        JSONObject jsonObject = new JSONObject(routeParams);
                        Iterator<String> keys = jsonObject.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object aObject = jsonObject.get(key);
                            params.putString(key, aObject.toString());
                        }
                    }

                    // studentMain opens a fixed list screen. Any other value is used as the route
                    // path, the whole bundle is passed along, and needReload makes onResume
                    // refresh the page on return.
                    if(params.getString("routeContentAndroid").equals("studentMain")){
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");
                    }else {
                        RouteNavigator.navigate(mInstance, "0",
                                params.getString("routeContentAndroid"), params, "0");
                        needReload = true;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Builds a query suffix from a JSON object in the order of keys(). For example,
     * {"a":1,"b":"x"} gives "&a=1&b=x&", and the trailing & is then cut. Without usable JSON, the
     * lone "&" is cut and the suffix is empty.
     */
    public void openEvaluationPage(String evaluationParams){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try{
                    StringBuffer params = new StringBuffer();
                    params.append("&");

                    if (!TextUtils.isEmpty(evaluationParams) && evaluationParams.contains("{")) {

                        JSONObject jsonObject = new JSONObject(evaluationParams);
                        Iterator<String> keys = jsonObject.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object aObject = jsonObject.get(key);
                            params.append(key+"="+aObject.toString()+"&");
                        }
                    }
                    if(TextUtils.equals("&", StringUtils.substring(params.toString(),params.length() - 1,params.length()))){
                        params.delete(params.length() - 1,params.length());
                    }

                    Bundle bundle = new Bundle();
                    // A timestamp in seconds comes first, then the suffix, then appHeader built
                    // from device params and the user id. The remaining flags go to the evaluation
                    // web screen as strings.
                    String url = "https://assess.edu-portal.example/ai/index?timestamp="+Long.toString(System.currentTimeMillis() / 1000)+params.toString().trim();
                    bundle.putString("url", url+"&appHeader="+ DeviceParams.buildRequestParams(mInstance,userInfo.getUserId()));
                    bundle.putString("isNeedToken","1");
                    bundle.putString("isShowShareBtn","0");
                    bundle.putString("isGoBackDialog","0");
                    bundle.putString("sourceAc","1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code first. Any result other than OK for either picker answers
        // the pending callback with null, so the page can open a chooser again.
        switch (resultCode) {
            case RESULT_OK:
                // 164 is the file manager and CHOOSE_REQUEST is the image picker; other request
                // codes are ignored.
                if (requestCode == 164){
                    selectDataResult(requestCode, resultCode, data);
                } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    selectPhotoResult(requestCode, resultCode, data);
                }
                break;
            default:
                if (requestCode == 164 || requestCode == PictureConfig.CHOOSE_REQUEST){
                    closePopupPagesCallBacks();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When granted, it continues to the picker and clears the stored denial marker. On the
        // first denial it only stores the marker. On any later denial, while the marker remains,
        // it shows the permission dialog.
        if (requestCode == 163) {
            boolean hasAllMustGranted = PermissionUtils2.hasPermissions(mInstance,storagePermissions);
            if (hasAllMustGranted) {
                selectPhoneData();
                //选择照片或者拍照或者文件管理器
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                //默认值为空时
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once per return after routing from the page, then clears the flag so the next
        // resume does not reload.
        if(needReload){
            webView.msWeb.reload();
            needReload = false;
        }
    }

    /**
     * 用于监听是否用户离开
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * 滑动事件修订title透明模式，起始状态透明，滑动中逐渐加深，完全浅色后切换黑字模式
     */
    public void updateTitleAlpha(float top){

        // Works in three bands. At or beyond titleBarHeight, the bar is opaque with black text and
        // a dark back icon. Below 20, it is transparent with white text. In between, only the
        // alpha changes, linearly: for example, 90 out of 180px gives 0.5, and the text colours
        // stay as last set.
        if (top>=titleBarHeight){
            //顶部浅色切换,导致文字需要黑色
            webView.bgView.setAlpha(1F);
            webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            webView.backImage.setImageResource(R.mipmap.base_back);
            webView.rightGrowUpTv.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            setStatusBar(true);
        }else{
            if (top <20){
                webView.bgView.setAlpha(0f);
                webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                webView.backImage.setImageResource(R.mipmap.study_class_white_back);
                webView.rightGrowUpTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                setStatusBar(false);

            }else{
                webView.bgView.setAlpha(top/titleBarHeight);
            }
        }
    }

    /**
     * 处理滑动事件
     */
    public void scrollListener() {
        // Passes the first value of each scroll change to updateTitleAlpha; the page top and page
        // end events are ignored.
        webView.msWeb.setOnScrollChangeListener(new OnScrollWbChangeListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                updateTitleAlpha(l);
            }

            @Override
            public void onPageTop(int l, int t) {

            }

            @Override
            public void onPageEnd(int l, int t) {

            }
        });

    }

    /**
     * 关闭网页弹出的界面回调
     * */
    public void closePopupPagesCallBacks() {

        // Answers with null to release the page's input. uploadMessagesAboveL is checked first,
        // and only one of the two callbacks is answered per call.
        if (uploadMessagesAboveL != null) {
            // 选择取消后回传null，清除当前点击的input 标签 避免后期开启相机、图库不再回调
            uploadMessagesAboveL.onReceiveValue(null);
            uploadMessagesAboveL = null;
            webView.msWeb.mUploadMessagesAboveL = null;
        }else if (uploadMessage != null) {
            //关闭相机、图库等之后回传null，避免后期开启相机、图库不再回调
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
            webView.msWeb.mUploadMessage = null;
        }
    }

    /**
     * 文本文件返回数据处理
     * */
    public void selectDataResult(int requestCode, int resultCode, Intent data) {
        // The Uri of the chosen content. Each pending callback that is set receives it and is then
        // cleared, along with msWeb's copy.
        Uri uri = data.getData();
        if (uploadMessagesAboveL != null) {
            uploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
            uploadMessagesAboveL = null;
            webView.msWeb.mUploadMessagesAboveL = null;
        }

        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
            webView.msWeb.mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    /**
     * 图片自由选择返回处理
     * */
    public void selectPhotoResult(int requestCode, int resultCode, Intent data) {
        //选择照片结果回调
        selectedMedia = PictureSelector.obtainMultipleResult(data);

        // Only the first picked item is used; its compressed file path is parsed into the Uri
        // handed to the page.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            Uri uri = Uri.parse(selectedMedia.get(0).getCompressPath());
            if (uploadMessagesAboveL != null) {
                uploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessagesAboveL = null;
                webView.msWeb.mUploadMessagesAboveL = null;
            }

            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
                webView.msWeb.mUploadMessage = null;
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }

    /**
     * 此处不做返回处理
     */
    @Override
    public void onBackPressed() {


    }

}
