/*
 * Posts encrypted requests for sending verification codes, invite lookup and binding,
 * registration, login, and checks of phone registration and WeChat binding, then reports each
 * outcome to a view interface passed in per call. Each public method builds a fresh ApiRequest
 * from the stored Context, points it at one ApiUrls endpoint and sends the caller's parameter map
 * through postEncrypted with an anonymous HttpStringCallBack. On failure the callback dismisses
 * the shared loading indicator, shows the server message as a toast in all but one method, and
 * forwards the code and message to the view's error method. On success it decodes the JSON string
 * with a new Gson into the method's bean type and hands the bean to the view's success method.
 * Several methods share one endpoint and differ only in the view interface or bean type they use.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.InviteCodeBean;
import com.pridavan.dyzx.bean.student.InviteCodeFromLiveBean;
import com.pridavan.dyzx.bean.student.VerifyPhoneIsRegistDataBean;
import com.pridavan.dyzx.bean.student.VerifyWxBindBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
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
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;

public class LoginModel {
    /**
     * Used only to build an ApiRequest on each call; no other field is kept, so this class carries
     * nothing from one request to the next.
     */
    private Context context;

    public LoginModel(Context context) {
        this.context = context;
    }

    /**
     * Posts to sendTencentCodeUrl, the same endpoint used by getLoginSendTencentCode and
     * sendTencentCode; the three differ in which view interface receives the result and in how the
     * success callback is run.
     */
    public void codeSendTencentCode(HashMap<String, Object> paramsMap, ICodeSendTencentCodeView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.sendTencentCodeUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // Hides the shared loading indicator first, so it is gone before the toast appears
                // and before the view's error handler runs.
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getCodeSendTencentCodError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                // If Gson cannot map the body, the exception is caught and dropped, so the view
                // receives neither its success call nor its error call; an exception thrown by the
                // view's own handler is dropped the same way.
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getCodeSendTencentCod(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Same flow as codeSendTencentCode but against sendTtsVoiceUrl, which sendTtsVoice also uses;
     * the decoded BaseBean goes to ICodeSendTtsVoiceView.
     */
    public void codeSendTtsVoice(HashMap<String, Object> paramsMap, ICodeSendTtsVoiceView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.sendTtsVoiceUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getCodeSendTtsVoiceError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getCodeSendTtsVoice(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Posts to getBindInviteUserInfoUrl, the endpoint getRegidBindInviteUserInfo also uses; unlike
     * that method, a failure here also shows the server message as a toast.
     */
    public void getBindInviteUserInfo(HashMap<String, Object> paramsMap, IBindInviteUserInfoView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getBindInviteUserInfoUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, final String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getBindInviteUserInfoError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getBindInviteUserInfo(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Uses registerUrl like register, but decodes the response as BaseBean rather than
     * BaseStringBean, so the two views receive different bean types from the same endpoint.
     */
    public void getCodeRegister(HashMap<String, Object> paramsMap, ICodeRegisterView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.registerUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getCodeRegisterError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getCodeRegister(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Posts to getInviteUserInfoUrl and decodes the body into InviteCodeBean rather than BaseBean,
     * so the view receives the invite-specific fields.
     */
    public void getInviteUserInfo(HashMap<String, Object> paramsMap, IInviteUserInfoView view) {

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getInviteUserInfoUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getInviteUserInfoError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    InviteCodeBean InviteCodeBean = new Gson().fromJson(json, InviteCodeBean.class);
                    view.getInviteUserInfo(InviteCodeBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Same pattern against getInviteUserInfoFromLiveUrl, decoding into InviteCodeFromLiveBean for
     * IInviteUserInfoFLiveView.
     */
    public void getInviteUserInfoFromLive(HashMap<String, Object> paramsMap, IInviteUserInfoFLiveView view) {

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getInviteUserInfoFromLiveUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getInviteUserInfoFliveError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    InviteCodeFromLiveBean ivCodeBean = new Gson().fromJson(json, InviteCodeFromLiveBean.class);
                    view.getInviteUserFliveInfo(ivCodeBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Posts the caller's parameters to loginUrl and hands the decoded BaseStringBean to the view;
     * failures behave like every other method here.
     */
    public void getLogin(HashMap<String, Object> paramsMap, ILoginView view) {

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.loginUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getLoginError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                // Unlike most methods in this class, success does not dismiss the loading
                // indicator; it is dismissed in this callback only if decoding or the view's
                // handler throws.
                try {
                    BaseStringBean baseStringBean = new Gson().fromJson(json, BaseStringBean.class);
                    view.getLogin(baseStringBean);

                } catch (Exception e) {
                    LoadingUtils.dismissLoading();

                }
            }

        });
    }

    /**
     * Third user of sendTencentCodeUrl, reporting to ILoginSendTencentCodeView.
     */
    public void getLoginSendTencentCode(HashMap<String, Object> paramsMap, ILoginSendTencentCodeView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.sendTencentCodeUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getLoginSendTencentCodeError(code, message);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismissLoading();
                // Decoding and the view call are wrapped in a Runnable handed to
                // AndroidUtilities.post instead of running inline; the loading indicator has
                // already been dismissed on the line above, and an exception inside the Runnable
                // is printed rather than silently dropped.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            view.getLoginSendTencentCode(baseBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

        });
    }

    /**
     * Same endpoint and request as getBindInviteUserInfo, reported to
     * IRegisBindInviteUserInfoView.
     */
    public void getRegidBindInviteUserInfo(HashMap<String, Object> paramsMap, IRegisBindInviteUserInfoView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getBindInviteUserInfoUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // No toast in this variant: only the view's error method learns of the failure, so
                // any message shown to the user is up to the view.
                LoadingUtils.dismissLoading();
                view.getRegisBindInviteUserInfoError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getRegisBindInviteUserInfo(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Posts to registerUrl like getCodeRegister, but this method decodes into BaseStringBean for
     * IRegisterView.
     */
    public void register(HashMap<String, Object> paramsMap, IRegisterView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.registerUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getRegisterError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean baseStringBean = new Gson().fromJson(json, BaseStringBean.class);
                    view.getRegister(baseStringBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Posts to sendTencentCodeUrl and reports a BaseBean to ISendTencentCodeView, with the usual
     * dismiss-then-toast failure path.
     */
    public void sendTencentCode(HashMap<String, Object> paramsMap, ISendTencentCodeView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.sendTencentCodeUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getSendTencentCodeError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getSendTencentCode(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Posts to sendTtsVoiceUrl, shared with codeSendTtsVoice, and reports a BaseBean to
     * ISendTtsVoiceView.
     */
    public void sendTtsVoice(HashMap<String, Object> paramsMap, ISendTtsVoiceView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.sendTtsVoiceUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getSendTtsVoiceError(code, message);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.getSendTtsVoice(baseBean);

                } catch (Exception e) {

                }
            }

        });
    }


    /**
     * Posts to phoneIsRegisterUrl and hands the decoded VerifyPhoneIsRegistDataBean to the view's
     * success method.
     */
    public void verifyPhoneIsRegist(HashMap<String, Object> paramsMap, IVerifyPhoneIsRegistView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.phoneIsRegisterUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getVerifyPhoneIsRegistDataErr(code, message);
            }

            @Override
            public void onSuccess(String json) {
                // As in getLogin, a normal success leaves the loading indicator showing; only a
                // decoding or view exception dismisses it here.
                try {
                    VerifyPhoneIsRegistDataBean dataBean = new Gson().fromJson(json, VerifyPhoneIsRegistDataBean.class);
                    view.getVerifyPhoneIsRegistDataSucc(dataBean);

                } catch (Exception e) {
                    LoadingUtils.dismissLoading();

                }
            }

        });
    }

    /**
     * Posts to isBindingWechatUrl and hands the decoded VerifyWxBindBean to the view.
     */
    public void verifyWxBinding(HashMap<String, Object> paramsMap, IVerifyWxBindingView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.isBindingWechatUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                view.getVerifyWxBindDataErr(code, message);
            }

            @Override
            public void onSuccess(String json) {
                // Success again skips dismissing the loading indicator; the catch branch is the
                // only place this callback hides it on the success path.
                try {
                    VerifyWxBindBean dataBean = new Gson().fromJson(json, VerifyWxBindBean.class);
                    view.getVerifyWxBindDataSucc(dataBean);

                } catch (Exception e) {
                    LoadingUtils.dismissLoading();

                }
            }

        });
    }
}
