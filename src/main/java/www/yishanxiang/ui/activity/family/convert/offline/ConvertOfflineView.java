/*
 * Callbacks the offline course-change screen implements for pay-page navigation, member-list
 * reloads and seat lookups, including each one's failure.
 */
package www.yishanxiang.ui.activity.family.convert.offline;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.model.OfflineCourseSeat;

public interface ConvertOfflineView extends BaseView{
    void startPayPage();
    void startPayPageError(int status,String message);
    void setMemberData(FamilyOfflineConvert memberData);
    void onMemberDataError(int error);

    void onSeatData(OfflineCourseSeat seat);
    void onSeatDataError(int error);

}
