/*
 * Callbacks through which the feedback screen receives the list of problem categories, a picture
 * path and whether a submission succeeded.
 */
package www.yishanxiang.ui.fragments.NavPages.feedback;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.KindsReason;

public interface FeedBackView extends BaseView {
    //获取帮助类型
    public void kindReason(List<KindsReason> reason);

    //图片路径
    public void photo(String path);

    //提交
    public void onSubmit(boolean isOkLogin);
}
