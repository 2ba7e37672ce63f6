/*
 * Forwards login, registration, verification-code, voice-code, invite-relationship and
 * WeChat-binding requests from the screens to one LoginModel. Each method passes the caller's
 * parameter map and callback view straight through. The model is created once in the constructor
 * and kept for the presenter's lifetime. No method here reads, checks or changes the map, so the
 * keys each request needs are set by the model. No view is stored, so each call brings the view
 * that will receive its result, and every method returns void.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.login.IBindInviteUserInfoView;
import com.pridavan.dyzx.interfaces.login.ICodeRegisterView;
import com.pridavan.dyzx.interfaces.login.ICodeSendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ICodeSendTtsVoiceView;
import com.pridavan.dyzx.interfaces.login.IInviteUserInfoFLiveView;
import com.pridavan.dyzx.interfaces.login.IInviteUserInfoView;
import com.pridavan.dyzx.interfaces.login.ILoginSendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ILoginView;
import com.pridavan.dyzx.interfaces.login.IRegisBindInviteUserInfoView;
import com.pridavan.dyzx.interfaces.login.IRegisterView;
import com.pridavan.dyzx.interfaces.login.ISendTencentCodeView;
import com.pridavan.dyzx.interfaces.login.ISendTtsVoiceView;
import com.pridavan.dyzx.interfaces.login.IVerifyPhoneIsRegistView;
import com.pridavan.dyzx.interfaces.login.IVerifyWxBindingView;
import com.pridavan.dyzx.model.LoginModel;

import java.util.HashMap;

public class LoginPresenter {

    /**
     * Kept only so that getInstance can hand it to the LoginModel constructor.
     */
    private Context context;
    /**
     * Assigned by the constructor through getInstance and never replaced, so every request method
     * shares this one model instance.
     */
    private LoginModel model;

    /**
     * Building the model here, before any request method can run, is why those methods call model
     * without their own null check.
     */
    public LoginPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model only if none exists yet and returns it. The constructor is its only
     * caller, so it runs once per presenter, and the returned value is ignored. It is synchronized
     * on this presenter, so callers in different threads would still see a single model.
     */
    private synchronized LoginModel getInstance() {
        if (model == null) {
            model = new LoginModel(context);
        }
        return model;
    }

    /**
     * 邀请人信息
     */
    public void getBindInviteUserInfo(HashMap<String, Object> map, IBindInviteUserInfoView bindInviteUserInfoView) {
        // The map and view go to the model unchanged. LoginModel decides which keys the map needs
        // and when the view is called back.
        model.getBindInviteUserInfo(map, bindInviteUserInfoView);
    }

    /**
     * 登录
     *
     * @param map
     * @param loginView
     */
    public void getLogin(HashMap<String, Object> map, ILoginView loginView) {
        model.getLogin(map, loginView);
    }

    /**
     * 登录发送腾讯云验证码
     *
     * @param map
     * @param loginView
     */
    public void getLoginSendTencentCode(HashMap<String, Object> map, ILoginSendTencentCodeView loginView) {
        model.getLoginSendTencentCode(map, loginView);
    }

    /**
     * 微信授权绑定验证手机号是否注册
     *
     * @param map
     */
    public void verifyPhoneIsRegist(HashMap<String, Object> map, IVerifyPhoneIsRegistView verifyPhoneIsRegistView) {
        // The map is forwarded untouched, so whatever the model expects in it must already be in
        // place when the caller builds it.
        model.verifyPhoneIsRegist(map, verifyPhoneIsRegistView);
    }

    /**
     * 微信授权绑定注册
     *
     * @param map
     */
    public void getRegidBindInviteUserInfo(HashMap<String, Object> map, IRegisBindInviteUserInfoView regisBindInviteUserInfoView) {
        model.getRegidBindInviteUserInfo(map, regisBindInviteUserInfoView);
    }

    /**
     * 注册
     *
     * @param map
     */
    public void getCodeRegister(HashMap<String, Object> map, ICodeRegisterView codeRegisterView) {
        model.getCodeRegister(map, codeRegisterView);
    }

    /**
     * 注册类型
     *
     * @param map
     * @param registerView
     */
    public void register(HashMap<String, Object> map, IRegisterView registerView) {
        model.register(map, registerView);
    }

    /**
     * 邀请人信息
     *
     * @param map
     * @param inviteUserInfoView
     */
    public void getInviteUserInfo(HashMap<String, Object> map, IInviteUserInfoView inviteUserInfoView) {
        model.getInviteUserInfo(map, inviteUserInfoView);
    }
    /**
     * 发送腾讯云验证码
     *
     * @param map
     * @param tencentCodeView
     */
    public void sendTencentCode(HashMap<String, Object> map, ISendTencentCodeView tencentCodeView) {
        model.sendTencentCode(map, tencentCodeView);
    }

    /**
     * 发送腾讯云语音
     *
     * @param map
     * @param tencentCodeView
     */
    public void sendTtsVoice(HashMap<String, Object> map, ISendTtsVoiceView tencentCodeView) {
        model.sendTtsVoice(map, tencentCodeView);
    }

    /**
     * 验证微信公众号绑定状态
     *
     * @param map
     * @param WXBindingView
     */
    public void verifyWxBinding(HashMap<String, Object> map, IVerifyWxBindingView WXBindingView) {
        model.verifyWxBinding(map, WXBindingView);
    }

    /**
     * codeSendTencentCode and codeSendTtsVoice take their own view types, separate from
     * sendTencentCode and sendTtsVoice. A screen must implement the interface that matches the
     * method it calls.
     */
    public void codeSendTencentCode(HashMap<String, Object> map, ICodeSendTencentCodeView codeSendTencentCodeView) {
        model.codeSendTencentCode(map, codeSendTencentCodeView);
    }

    public void codeSendTtsVoice(HashMap<String, Object> map, ICodeSendTtsVoiceView codeSendTtsVoiceView) {
        model.codeSendTtsVoice(map, codeSendTtsVoiceView);
    }
    /**
     * 用户绑定的直播邀请人关系
     *
     * @param map
     * @param inviteUserInfoFLiveView
     */
    public void getInviteUserInfoFromLive(HashMap<String, Object> map, IInviteUserInfoFLiveView inviteUserInfoFLiveView) {
        model.getInviteUserInfoFromLive(map, inviteUserInfoFLiveView);
    }
}
