/*
 * Marker view type for the common-problems page, adding nothing to BaseView.
 */
package www.yishanxiang.ui.fragments.NavPages.CommPro;

import www.yishanxiang.core.base.BaseView;

public interface CommProView extends BaseView {

}
