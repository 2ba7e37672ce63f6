/*
 * Declares the callbacks a withdrawal presenter uses to deliver withdrawal info, request results
 * and error codes to its screen.
 */
package www.yishanxiang.ui.activity.withDraw;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.WithDrawInfo;
import www.yishanxiang.model.WithDrawRequest;

public interface WithDrawView extends BaseView {
    void setInfo(WithDrawInfo info);

    @Override
    void onError(int error_code);

    void setRequestSucc(WithDrawRequest info);

    void setRequestFail(int errorCode);

}
