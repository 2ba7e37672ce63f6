/*
 * Reuses the gift-balance screen under a diamond-account title. On a visit flagged as first, it
 * shows a one-time guide whose next action opens the reward details page. A stored preference
 * makes sure the guide appears only while that preference is still unset or true.
 */
package www.yishanxiang.ui.activity.diamond;

import android.os.Bundle;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.ui.activity.reward.RewardDetailsActivity;
import www.yishanxiang.ui.component.guidview.GuideView;
import www.yishanxiang.ui.live.LiveGiftBalanceActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.PreferenceUtils;

public class DiamondActivity extends LiveGiftBalanceActivity implements NotificationController.NotificationControllerDelegate {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarView.setTitleViewText("钻石账户");
        Bundle bundle = getBundle();
        // The guide needs both the "idFirst" extra set to true and the "firstDiamond" preference
        // still true; the preference defaults to true, so it passes until showGuide clears it.
        if (bundle != null && bundle.getBoolean("idFirst") && PreferenceUtils.getBoolean("firstDiamond", true)) {
            showGuide();
        }
    }

    private void showGuide() {
        // Cleared before the guide is built, so leaving the screen mid-guide still keeps it from
        // showing on later visits.
        PreferenceUtils.setBoolean("firstDiamond", false);
        GuideView guideView = new GuideView(mContext);
        // The x position is the real screen width minus 100, for example 1080 gives 980.
        guideView.setLocation(AndroidUtilities.getRealScreenSize().x - 100, 100, AndroidUtilities.dp(40));
        guideView.show(this);
        guideView.setOnNextListener(new GuideView.OnNextListener() {
            @Override
            public void onNext() {
                startPage(new RewardDetailsActivity());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
