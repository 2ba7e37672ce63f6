/*
 * Teacher home screen that hosts three tab fragments (live, courses, settings) in one container
 * and switches them from a radio group. It also fetches user info at start when a token exists,
 * forwards a picked image over EventBus, exits on a double back press and turns one permission
 * result into a call event. Fragments are created lazily and cached in fields, and switchFragment
 * hides every cached fragment before showing one. onAttachFragment adopts fragments the
 * FragmentManager attaches itself, so a later switchFragment shows them instead of adding a second
 * copy.
 */
package com.pridavan.dyzx.activity.teacher;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.UserManager;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ImgsBean;
import com.pridavan.dyzx.event.student.ImgMessageEvent;
import com.pridavan.dyzx.event.student.MakeCallEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.teacher.CoursesFragment;
import com.pridavan.dyzx.fragment.teacher.LiveFragment;
import com.pridavan.dyzx.fragment.teacher.SetFragment;
import com.pridavan.dyzx.im.GiftChatController;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.HttpRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.ToastUtils;
import com.pridavan.dyzx.view.teacher.TeacherMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

public class TeacherMainActivity extends BaseActivity {


    private TeacherMainView mainView;
    private LiveFragment liveFragment;
    public CoursesFragment coursesFragment;
    public SetFragment setFragment;
    /**
     * Set by the first back press and cleared 2000 ms later by a Timer task; a second press while
     * it is still true exits.
     */
    private boolean backPressedOnce = false;

    // 双击退出应用
    private void handleExit() {
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtils.showToast(getString(R.string.exit_tip));
            // Each first press starts a new Timer whose task only resets the flag, so the exit
            // window is two seconds from that press.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            // 两次后退事件，退出应用
            finish();
            // After finishing this activity, the application's finishAllActivities is called so
            // every activity it tracks closes as well.
            MyApplication.getInstance().finishAllActivities();
        }
    }
    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments(FragmentTransaction beginTransaction) {
        // Each field stays null until its tab is first chosen or a fragment is adopted in
        // onAttachFragment, so only existing fragments are hidden.
        if (null != liveFragment) {
            beginTransaction.hide(liveFragment);
        }
        if (null != coursesFragment) {
            beginTransaction.hide(coursesFragment);
        }
        if (null != setFragment) {
            beginTransaction.hide(setFragment);
        }
    }

    @Override
    public View getLayoutView() {
        mainView = new TeacherMainView(mInstance);
        return mainView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // User info is fetched only when a token is stored; the default tab is shown either way.
        if(!TextUtils.isEmpty(UserManager.getToken())){
            fetchUserInfo();
        }
        //设置默认选中的fragment
        switchFragment(0);
    }

    @Override
    public void initListeners() {

        mainView.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //发送暂停事件
                EventBus.getDefault().post(new VideoEvent("pause"));
                // Maps radio buttons to switchFragment indices: courses is 1, live is 0, settings
                // is 2.
                switch (checkedId){
                    case R.id.rb_teacher_main_courses:
                        switchFragment(1);
                        break;
                    case R.id.rb_teacher_main_live:
                        switchFragment(0);
                        break;
                    case R.id.rb_teacher_main_set:
                        switchFragment(2);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
    }


    /**
     * Hides all cached fragments, then shows the requested one or creates and adds it to
     * R.id.frameLayout. For example, the first switchFragment(1) adds a new CoursesFragment, and
     * every later switchFragment(1) only shows it. An index other than 0, 1 or 2 commits a
     * transaction that just hides everything.
     */
    public void switchFragment(int type) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        hideAllFragments(fm);

        switch (type) {
            case 0:
                if (null != liveFragment) {
                    fm.show(liveFragment);
                } else {
                    liveFragment = new LiveFragment();
                    fm.add(R.id.frameLayout, liveFragment);
                }
                break;

            case 1:

                if (null != coursesFragment) {
                    fm.show(coursesFragment);
                } else {
                    coursesFragment = new CoursesFragment();
                    fm.add(R.id.frameLayout, coursesFragment);
                }

                break;

            case 2:

                if (null != setFragment) {
                    fm.show(setFragment);
                } else {
                    setFragment = new SetFragment();
                    fm.add(R.id.frameLayout, setFragment);
                }
                break;
        }

        // commit schedules the transaction on the main thread rather than running it at once, so
        // the fragments are not yet shown or added when this method returns.
        fm.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<ImgsBean> imgs = new ArrayList<>();
        // The empty bean is built before the result check and is filled only when an image was
        // actually picked.
        ImgsBean imgBean = new ImgsBean(null,null,0,null,null
                ,null,0,0);
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, even if the picker returned several.
                    if (null != localMedia && localMedia.size() > 0) {
                        int cropImageWidth = localMedia.get(0).getCropImageWidth();
                        int cropImageHeight = localMedia.get(0).getCropImageHeight();

                        // Cropped size is preferred and the original size is the fallback. For
                        // example, crop 0×0 with original 1080×1920 gives 1080×1920, while crop
                        // 800×800 gives 800×800.
                        int imgWidth = (cropImageWidth <= 0 ? localMedia.get(0).getWidth()
                                : cropImageWidth);
                        int imgHeight = (cropImageHeight <= 0 ? localMedia.get(0).getHeight() :
                                cropImageHeight);
                        // The path sent is the compressed file path, not the crop path, although
                        // the dimensions may come from the crop.
                        String cutPath = localMedia.get(0).getCompressPath();
                        imgBean.setImgPath(cutPath);
                        imgBean.setImgWidth(imgWidth);
                        imgBean.setImgHeight(imgHeight);
                        imgs.add(imgBean);
                        // Subscribers receive a one-element list for this image along with the
                        // flag true.
                        EventBus.getDefault().post(new ImgMessageEvent(true, imgs));

                    }
                    break;
            }

        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // A fragment is adopted only while its field is still null, so a cached instance is never
        // replaced by a later attach.
        if (liveFragment == null && fragment instanceof LiveFragment) {
            liveFragment = (LiveFragment) fragment;
        }

        if (coursesFragment == null && fragment instanceof CoursesFragment) {
            coursesFragment = (CoursesFragment) fragment;
        }

        if (setFragment == null && fragment instanceof SetFragment) {
            setFragment = (SetFragment) fragment;
        }
    }


    /**
     * 拉取用户信息
     */
    private void fetchUserInfo(){
        HashMap<String, Object> params = new HashMap<>();
        HttpRequest httpRequest = HttpRequest.getInstance(this);
        httpRequest.setUrl(ApiUrls.USER_INFO);
        // The request is sent with an empty parameter map to ApiUrls.USER_INFO.
        httpRequest.post(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int s, String i) {
                Log.i("TeacherMainActivity", "onFailure: " + i);
            }

            @Override
            public void onSuccess(String s) {
                // Any parse or handling exception is caught and dropped; nothing after the failing
                // step runs, and nothing is reported.
                try {
                    Log.i("dev","onSuccess: " + s);
                    JSONObject obj = new JSONObject(s);
                    // Only code 0 is handled as success; any other code goes to the else branch.
                    if(obj.getInt("code") == 0){
                        String data = obj.getString("data");
                        UserInfoBean userInfo = new Gson().fromJson(data,UserInfoBean.class);

                        // When no user id is stored yet, the new info is saved, IM is set up and a
                        // GiftChatController chat listener is registered, and the service phone
                        // number is fetched. Otherwise the new info is only saved.
                        if(TextUtils.isEmpty(UserManager.getUserInfo().getUserId())){
                            UserManager.saveUserInfo(userInfo);
                            IMHelper.initIM();
                            TUIKitListenerManager.getInstance().addChatListener(new GiftChatController());
                            HttpUtils.fetchServiceTel(mInstance);
                        }else {
                            UserManager.saveUserInfo(userInfo);
                        }

                    }else {
                        // A non-zero code overwrites the stored user info with a freshly
                        // constructed UserInfoBean.
                        UserManager.saveUserInfo(new UserInfoBean());
                    }
                }catch (Exception e){

                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back presses that reach onBackPressed use the same two-press exit as the key handler
        // below.
        handleExit();
    }

    //监听键盘事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down goes to handleExit, and true is returned so the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 163, MakeCallEvent(true) is posted whatever grantResults hold.
        if (requestCode == 163) {
            EventBus.getDefault().post(new MakeCallEvent(true));
        }
    }

}
