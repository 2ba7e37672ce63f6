/*
 * Shows the signed-in user's real name and formatted ID card number on a face-authentication
 * screen. The top-bar text opens CertificationNewActivity, and the submit button only closes this
 * screen. getLayoutView builds authView, initView finds the two text views inside it, and onResume
 * calls refreshUserInfo to reread the stored user info. Because of that, changes saved on the
 * certification screen appear when the user comes back. initData installs the ZIMFacade SDK with
 * this activity.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.UserManager;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.view.student.set.FaceAutchenticationView;

import www.yishanxiang.R;

public class FaceAuthenticationActivity extends BaseActivity {

    private FaceAutchenticationView authView;
    private UserInfoBean userInfo;
    private TextView nameView;
    private TextView idCardView;

    private void refreshUserInfo(){

        // Reads UserManager's stored info again on each call instead of keeping the copy from the
        // last resume, so the screen reflects the latest saved data.
        userInfo = UserManager.getUserInfo();
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        authView.submitBtn.setVisibility(View.VISIBLE);
        nameView.setText(userInfo.getRealName());
        // The raw identity card number goes through IdCardUtils.formatIdCard before display, so
        // the text view never receives it unformatted.
        idCardView.setText(IdCardUtils.formatIdCard(userInfo.getIdentityCardNo()));
        authView.topPrTv.setText(R.string.face_autch_top_pr_text);
        if(!TextUtils.isEmpty(userInfo.getIsFaceDetect()) && "1".equals(userInfo.getIsFaceDetect())){
            //已经实名认证
        }

    }

    @Override
    public View getLayoutView() {
        authView = new FaceAutchenticationView(mInstance);
        return authView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        ZIMFacade.install(this);
    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick makes a rapid second tap return early, so one double tap cannot push
                // two certification screens.
                if(ClickUtils.isFastClick()){
                    return;
                }

                Intent intent = new Intent(FaceAuthenticationActivity.this,CertificationNewActivity.class);
                startActivity(intent);
            }
        });

        authView.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ClickUtils.isFastClick()){
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void initView() {

        setPageTitle(R.string.face_autch_title);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText(R.string.face_autch_into_cert_text);
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.black));
        baseView.topView.rightText.setTextSize(14f);
        // Both lookups search inside authView.parentLlay, so authView must already have been
        // created by getLayoutView when initView runs.
        nameView = authView.parentLlay.findViewById(R.id.face_autch_name_content_tv);
        idCardView = authView.parentLlay.findViewById(R.id.face_autch_idcard_content_tv);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than once in initData keeps the shown name and ID current after
        // returning from CertificationNewActivity.
        refreshUserInfo();
    }
}
