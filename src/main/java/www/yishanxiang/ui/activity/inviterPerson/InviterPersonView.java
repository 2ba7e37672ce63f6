/*
 * Presenter-to-screen callbacks: BaseView delivers the entry list; these two report custom-image
 * save results.
 */
package www.yishanxiang.ui.activity.inviterPerson;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.InviterPerBackRoot;

public interface InviterPersonView extends BaseView<List<InviterPerBackRoot>>{

    void uploadImgError();

    void uploadImgSuccess();
}
