/*
 * Callbacks ConvertOnLineActivity receives from its presenter: the go-ahead or error code for
 * payment, and the reloaded member data or its failure.
 */
package www.yishanxiang.ui.activity.family.convert.online;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.FamilyOnLineConvert;

/**
 * @des 线上转化数据回调
 * @see www.yishanxiang.ui.activity.family.convert.online
 */

public interface ConvertOnLineView extends BaseView {
    void startPayPage();

    void startPayPageError(int errCode, String errMsg);

    void setMemberData(FamilyOnLineConvert convert);

    void onMemberDataError(int code);
}
