/*
 * Declares the view contract for a consultant list screen: it receives List<Consultant> through
 * BaseView, acts as refresh and load-more listener, and gets deletion and info callbacks.
 */
package www.yishanxiang.ui.activity.consultant;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface ConsultantImpView extends BaseView<List<Consultant>>, OnLoadMoreListener, OnRefreshListener {



    public void consultDetelte(int consultantId);

    public void onConsultantInfo(ConsultantInfo consultantInfo);
}
