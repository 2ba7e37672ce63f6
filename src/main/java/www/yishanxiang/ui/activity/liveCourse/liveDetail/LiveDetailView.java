/*
 * Contract for the live-detail activity: it exposes detail data, a live number and a
 * content-visibility flag, and receives calendar and write permission result codes.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.LiveDetailData;

/**
 * 直播详情
 */
public interface LiveDetailView extends BaseView {

    public boolean getIsShowContent() ;

    public int getLiveNo() ;

    public LiveDetailData getData() ;

    //监听
    public void onPermissionsCalendar(int code);

    //监听
    public void onPermissionsWrite(int code);
}
