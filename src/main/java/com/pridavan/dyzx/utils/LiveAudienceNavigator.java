/*
 * Opens the live audience route after an agreement check. The shared manager is first bound to the
 * activity. If checkLiveAgreement returns true, the route opens at once with the caller's bundle.
 * Otherwise the method returns, and the route opens only if the manager later calls mOnClick,
 * using the bundle it passes back. Both paths use login flag "1", so the route needs a cached
 * token.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.os.Bundle;

import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;

public class LiveAudienceNavigator {
    public static void openLiveAudience(final Activity activity, final Bundle bundle) {
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(activity);
        boolean ready = manager.checkLiveAgreement(bundle, new IProtocolDialogBundleListener() {
            @Override
            public void mOnClick(Bundle bundle) {
                RouteNavigator.navigate(activity,
                        "0",
                        "/activity/liveaudience",
                        bundle,
                        "1");
            }
        });
        if (!ready) {
            return;
        }

        RouteNavigator.navigate(activity,
                "0",
                "/activity/liveaudience",
                bundle,
                "1");
    }
}
