/*
 * View contract for the attestation tabs; it declares nothing beyond BaseView.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import www.yishanxiang.core.base.BaseView;

public interface AttestView extends BaseView {
}
