/*
 * Builds a horizontal action bar with share, answer/comment and like sections of equal width,
 * split by 1x16 dividers. Each action first asks AccountController whether a user is logged in; if
 * so it calls the matching OnFindMenuListener method when one is set, and otherwise starts the
 * one-key login flow. setData fills the comment and like counts and the like button's checked
 * state and color.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.animation.shine.ShineButton;
import www.yishanxiang.utils.AndroidUtilities;

public class FindMenuView extends LinearLayout {
    /**
     * May stay null; every click path checks it before calling.
     */
    private OnFindMenuListener onFindMenuListener;
    private final TextView tvcomm;

    public void setOnFindMenuListener(OnFindMenuListener onFindMenuListener) {
        this.onFindMenuListener = onFindMenuListener;
    }
    private final TextView tvstar;

    private final ShineButton shineLike;
    private boolean isLike = false;

    public FindMenuView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0, AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));

        LinearLayout shareLayout = new LinearLayout(context);
        shareLayout.setOrientation(LinearLayout.VERTICAL);
        // A logged-out tap opens OneKeyLogin and never reaches the listener.
        shareLayout.setOnClickListener(v -> {
            if(AccountController.getInstance().isLogin()) {
                if (onFindMenuListener != null)
                    onFindMenuListener.onShare();
            }else {
                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                oneKeyLogin.initLogin(context,false);
            }
        });

        shareLayout.setBackground(AppFonts.createSelectorNoLimitDrawable());
        // Width 0 with weight 1 makes the three sections share the width left after the two 1-wide
        // dividers equally.
        addView(shareLayout,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL));

        TextView shareText = new TextView(context);
        shareText.setText("分享");
        shareText.setTextSize(12);
        shareText.setTextColor(0xff8d8d8d);
        shareText.setGravity(Gravity.CENTER_VERTICAL);
        shareText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_middle, 0, 0, 0);
        shareText.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        shareLayout.addView(shareText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        View view1 = new View(context);
        view1.setBackgroundColor(0xffE9E9E9);
        addView(view1,LayoutHelper.createLinear(1, 16, Gravity.CENTER_VERTICAL));

        LinearLayout answerLayout = new LinearLayout(context);
        answerLayout.setOrientation(LinearLayout.VERTICAL);
        answerLayout.setOnClickListener(v -> {
            if(AccountController.getInstance().isLogin()) {
                if (onFindMenuListener != null)
                    onFindMenuListener.onAnswer();
            }else {
                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                oneKeyLogin.initLogin(context,false);
            }
        });
        answerLayout.setBackground(AppFonts.createSelectorNoLimitDrawable());
        addView(answerLayout,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL));

        tvcomm = new TextView(context);
        // Placeholder label until setData replaces it with a counted one.
        tvcomm.setText("回答");
        tvcomm.setTextSize(12);
        tvcomm.setTextColor(0xff8d8d8d);
        tvcomm.setGravity(Gravity.CENTER_VERTICAL);
        tvcomm.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.comment, 0, 0, 0);
        tvcomm.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        answerLayout.addView(tvcomm,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        View view2 = new View(context);
        view2.setBackgroundColor(0xffE9E9E9);
        addView(view2,LayoutHelper.createLinear(1, 16, Gravity.CENTER_VERTICAL));

        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setOrientation(LinearLayout.HORIZONTAL);
        likeLayout.setGravity(Gravity.CENTER);
        // Taps anywhere on the like section are forwarded to shineLike, so they pass through its
        // login gate too. Qualifying with FindMenuView.this lets the lambda compile before the
        // final field is assigned; the field is set before any click can run.
        likeLayout.setOnClickListener(v -> FindMenuView.this.shineLike.performClick());
        likeLayout.setBackground(AppFonts.createSelectorNoLimitDrawable());
        addView(likeLayout,LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL));

        shineLike = new ShineButton(context);
        //点赞设置
        shineLike.setBtnColor(0xff919191);
        shineLike.setBtnFillColor(0xffff8801);
        shineLike.setShapeResource(R.mipmap.star);
        shineLike.setAllowRandomColor(true);
        // Same login gate as share and answer: onLike runs only for a logged-in user.
        shineLike.setOnClickListener(v -> {
            if(AccountController.getInstance().isLogin()) {
                if (onFindMenuListener != null)
                    onFindMenuListener.onLike();
            }else {
                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                oneKeyLogin.initLogin(context,false);
            }
        });
        likeLayout.addView(shineLike,LayoutHelper.createLinear(18, 18, Gravity.CENTER_VERTICAL, 0, 0, 5, 0));

        tvstar = new TextView(context);
        tvstar.setText("点赞");
        tvstar.setTextSize(12);
        tvstar.setTextColor(0xff8d8d8d);
        tvstar.setGravity(Gravity.CENTER_VERTICAL);
        likeLayout.addView(tvstar,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /**
     * findMsgType 4 or 5 labels the middle action 回答(n), any other value 评论(n). E.g. (3, 10, true,
     * 4) shows 回答(3), 点赞(10), a checked star and orange like text; isLike drives both the star and
     * the text color.
     */
    public void setData(int commentCount,int likeCount, boolean isLike, int findMsgType) {
        this.isLike = isLike;
        if (findMsgType == 4 || findMsgType == 5) {
            tvcomm.setText("回答("+commentCount+")");
        } else {
            tvcomm.setText("评论("+commentCount+")");
        }
        tvstar.setText("点赞("+likeCount+")");
        shineLike.setChecked(isLike);
        tvstar.setTextColor(isLike ? 0xffff7000:0xff8d8d8d);
    }

    public interface OnFindMenuListener {
        void onShare();

        void onAnswer();

        void onLike();
    }
}
