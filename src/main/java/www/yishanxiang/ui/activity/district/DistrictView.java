/*
 * Marker view type for the district picker screens, with nothing added to the raw BaseView.
 */
package www.yishanxiang.ui.activity.district;

import www.yishanxiang.core.base.BaseView;

public interface DistrictView extends BaseView {

}
