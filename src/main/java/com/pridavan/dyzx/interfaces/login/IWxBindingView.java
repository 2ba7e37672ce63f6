/*
 * Six success callbacks, one for each request and each with its own response type, share the
 * single uPdataError method. An implementer therefore cannot tell from the error callback alone
 * which of the token, user-info, refresh, bind, bind-info or unbind requests failed.
 */
package com.pridavan.dyzx.interfaces.login;

import com.pridavan.dyzx.bean.WXBdInfoResponse;
import com.pridavan.dyzx.bean.WXBindingResponse;
import com.pridavan.dyzx.bean.WXLoginInfoResponse;
import com.pridavan.dyzx.bean.WXLoginResponse;
import com.pridavan.dyzx.bean.WXRelBdResponse;

/**
 * 微信登录接口
 **/
public interface IWxBindingView {
        void uPdataError(int code, String error);

        void getTokenSuccess(WXLoginResponse response);//查询授权
        void getUserInfoSuccess(WXLoginInfoResponse response);//授权后 微信信息后获取
        void refreshTokenSuccess(WXLoginResponse wxLoginResponse);//刷新授权
        void getWxBindingSuccess(WXBindingResponse wxBindingResponse);//微信绑定
        void getWxBindingInfo(WXBdInfoResponse wxBindingResponse);//获取微信绑定信息
        void getWxRelBindingSuccess(WXRelBdResponse wxRelBindingResponse);//解除绑定
}
