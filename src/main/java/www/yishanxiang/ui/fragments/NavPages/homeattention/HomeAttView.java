/*
 * Callbacks through which banner results or a banner error code reach a view, beside those
 * BaseView declares.
 */
package www.yishanxiang.ui.fragments.NavPages.homeattention;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Banner;

public interface HomeAttView<T> extends BaseView {
    void onBannerList(List<Banner> objList);
    void onBannerError(int errorCode);
}
