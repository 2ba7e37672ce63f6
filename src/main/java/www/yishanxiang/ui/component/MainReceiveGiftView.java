/*
 * Shows a gift icon that shakes every ten seconds while a new-gift offer is active, and pops up a
 * PopNewGiftDialog for it. showNow(true) starts the shaking and shows the dialog, and
 * showNow(false) stops both. setGiftNo() supplies the gift pack number and description that the
 * dialog's receive button passes to NewGiftActivity, so it should be called before the user taps
 * receive.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.newGift.NewGiftActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.utils.AnimationHelper;

public class MainReceiveGiftView extends FrameLayout {
    private PopNewGiftDialog popDialog;

    private Context activity;
    private ImageView receive;
    /**
     * Bound to the Looper of the thread that constructs the view, so runnable runs on that thread.
     */
    private Handler handler = new Handler();

    private int giftPackNo;
    private String giftDescribe;

    /**
     * Re-posts itself for ten seconds later before animating, so once started it repeats until
     * removeCallbacks stops it. Each run plays AnimationHelper.jitter(200, 20) on the whole view.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(runnable, 10 * 1000);
            //设置震动效果
            Animation anim = AnimationHelper.jitter(200, 20);
            startAnimation(anim);

        }
    };

    public MainReceiveGiftView(Context activity) {
        super(activity);
        this.activity = activity;
        receive = new ImageView(activity);
        receive.setImageResource(R.mipmap.gift_receive_main);
        addView(receive, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }

    public void showNow(boolean isNeed) {
        if (isNeed) {
            handler.postDelayed(runnable, 0);
        } else {
            handler.removeCallbacks(runnable);
        }

        if (isNeed) {
            // The dialog is created once and reused, and later calls only replace its listener and
            // show it again.
            if (popDialog == null) {
                popDialog = new PopNewGiftDialog(activity);
                popDialog.getWindow().setWindowAnimations(R.style.PauseDialogAnimation);//添加动画
            }
            popDialog.setOnReceiveClickListener(new PopNewGiftDialog.OnReceiveClickListener() {
                @Override
                public void onReceive() {
                    // A logged-in user stops the shaking, opens the gift screen with a Transfer
                    // holding the current giftPackNo and giftDescribe, and closes the dialog. A
                    // logged-out user gets the login flow and the dialog stays open.
                    if (AccountController.getInstance().isLogin()) {
                        handler.removeCallbacks(runnable);
                        Intent intent = new Intent(activity, NewGiftActivity.class);
                        Bundle bundle = new Bundle();
                        Transfer transfer = new Transfer();
                        transfer.setGiftPackNo(giftPackNo);
                        transfer.setGoodsTitle(giftDescribe);
                        bundle.putSerializable("transfer",transfer);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        popDialog.dismiss();
                    } else {
                        OneKeyLogin mLogin = new OneKeyLogin();
                        mLogin.initLogin(activity, false);
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel only closes the dialog, and the icon keeps shaking.
                    popDialog.dismiss();
                }
            });
            popDialog.show();
        } else {
            if (popDialog != null) {
                popDialog.dismiss();
            }
        }
    }

    /**
     * These values are read only when the receive button is tapped, so a later call changes what
     * that tap sends.
     */
    public void setGiftNo(int giftNo, String giftDescribe) {
        this.giftPackNo = giftNo;
        this.giftDescribe = giftDescribe;
    }
}
