/*
 * Callbacks a home screen receives: user info, a location result, a location failure with its
 * error type and address, and error codes.
 */
package www.yishanxiang.ui.fragments.Home;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.model.YBLocation;

public interface HomeView extends BaseView {


    void setMess(UserInfo info);


    void locationSuccess(YBLocation ybLocation);

    void locationFaild(YBLocation.ErrorType errorType, String address);

    @Override
    void onError(int code);

}
