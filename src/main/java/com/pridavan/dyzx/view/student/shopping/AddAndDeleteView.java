/*
 * A horizontal quantity stepper: a minus box, a count TextView and a plus box. Each click re-reads
 * the count from the TextView's text rather than trusting the num field, so a value set through
 * setBookNum takes effect on the next click. The minus box stops at 1 and the plus box at 999,
 * each showing a toast at its limit. After every click, even one blocked at a limit, the
 * listener's addNum receives the resulting count.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ToastUtil2;

import www.yishanxiang.R;

public class AddAndDeleteView extends LinearLayout {

    /**
     * Overwritten from tvnum's text at the start of every click; the TextView text is the real
     * source of the count.
     */
    private int num = 1;
    private TextView tvnum;
    private ImageView delete;
    private ImageView add;
    /**
     * May be null; clicks still update the shown count, they just report it to no one.
     */
    private AddAndDeleteListener onAddAndDeleteListener;
    private FrameLayout framede;
    private FrameLayout frameadd;

    public AddAndDeleteView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.layer_box_top_e4e8ea);

        framede = new FrameLayout(context);
        framede.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_2);
        addView(framede, LayoutParamsUtils.linearLayoutParams(25, 25));
        delete = new ImageView(context);
        delete.setBackgroundResource(R.color.d9d9d9);
        // A bar 2.0f high filled with a colour and centred in the 25 by 25 box, margined 6.0f on
        // each side.
        framede.addView(delete, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LinearLayout.LayoutParams.MATCH_PARENT, 2.0f, Gravity.CENTER, 6.0f, 6.0f, 6.0f, 6.0f));
        framede.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO auto-tracking SDK before handling it.
                ViewClickInjector.viewOnClick(this, v);
                // Integer.parseInt throws NumberFormatException if the text is not an integer, for
                // example after setBookNum("") or setBookNum("2.0").
                num = Integer.parseInt(tvnum.getText().toString());
                // At 1 the count stays at 1, a toast is shown, and the listener below still
                // receives 1. Example: text "3" becomes 2 and reports 2.
                if (num == 1) {
                    ToastUtil2.showToast(context, "最少数量为1");
                } else {
                    num--;
                    tvnum.setText(String.valueOf(num));
                }

                if (onAddAndDeleteListener != null) {
                    // The decrement path also reports through addNum.
                    onAddAndDeleteListener.addNum(num);
                }
            }
        });

        tvnum = new TextView(context);
        tvnum.setTextSize(14);
        tvnum.setGravity(Gravity.CENTER);
        tvnum.setTextColor(0xff666666);
        tvnum.setText("1");
        tvnum.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        addView(tvnum, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, 25, Gravity.CENTER));

        frameadd = new FrameLayout(context);
        // Disabling a FrameLayout stops its OnClickListener from firing, which is how
        // showAddEnable and showEnable block clicks.
        frameadd.setEnabled(true);
        frameadd.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_2);
        addView(frameadd, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(25, 25, Gravity.NO_GRAVITY, 0, 0, 0, 0));
        add = new ImageView(context);
        add.setImageResource(R.mipmap.add_video_icon);
        frameadd.addView(add, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER, 6.0f, 6.0f, 6.0f, 6.0f));
        frameadd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);

                num = Integer.parseInt(tvnum.getText().toString());
                // Only an exact 999 blocks the increment: 998 becomes 999, and the next click
                // shows the toast and reports 999 unchanged.
                if (num == 999) {
                    ToastUtil2.showToast(context, "不能大于库存数量");
                } else {
                    num++;
                    tvnum.setText(String.valueOf(num));
                }

                if (onAddAndDeleteListener != null) {
                    onAddAndDeleteListener.addNum(num);
                }

            }
        });
    }

    private void textBack(TextView textView) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xfff5f5f5);
        gd.setCornerRadius(TrackingCodes.dpInPixels.get(3));
        gd.setShape(GradientDrawable.RECTANGLE);
        textView.setBackgroundDrawable(gd);
    }

    public void setAddAndDeleteListener(AddAndDeleteListener onAddAndDeleteListener) {
        this.onAddAndDeleteListener = onAddAndDeleteListener;
    }

    /**
     * Shown as is; the next click parses it, so it must be an integer string.
     */
    public void setBookNum(String bookNum) {
        tvnum.setText(bookNum);
    }

    /**
     * addNum receives the count after a click on either box.
     */
    public interface AddAndDeleteListener {
        void addNum(int number);

        void deleteNum(int number);
    }

    /**
     * Affects only the plus box; the minus box keeps its enabled state.
     */
    public void showAddEnable(boolean isEnable) {

        if (isEnable) {
            frameadd.setEnabled(true);
        } else {
            frameadd.setEnabled(false);
        }
    }

    /**
     * Enables or disables both boxes together; the count text is untouched.
     */
    public void showEnable(boolean isEnable) {

        if (isEnable) {
            frameadd.setEnabled(true);
            framede.setEnabled(true);
        } else {
            frameadd.setEnabled(false);
            framede.setEnabled(false);
        }
    }
}
