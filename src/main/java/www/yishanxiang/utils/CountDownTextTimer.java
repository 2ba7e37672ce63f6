package www.yishanxiang.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "send code" text: while running it shows the seconds left and cannot be
 * tapped; at the end it shows finishText and can be tapped again.
 */
public class CountDownTextTimer extends CountDownTimer {

    private final TextView textView;
    private final String prefix;
    private final String finishText;

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        this(millisInFuture, countDownInterval, textView, context, "", "重新获取");
    }

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, Context context, String prefix, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.prefix = prefix;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(prefix + (millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(finishText);
    }
}
