/*
 * Overlay shown while a voice message is recorded, with a tip line, a level icon driven by the
 * microphone, and a countdown of the seconds left. setRecorder hands over the active MediaRecorder
 * and starts a polling chain on ApplicationLoader.handler. Each tick reads getMaxAmplitude and
 * picks a level image. dimss hides the view and cancels that chain. The caller drives setTip and
 * setTime, and this view never starts or stops the recorder itself.
 */
package www.yishanxiang.ui.im.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class VoiceRecorderDialog extends FrameLayout {
    private ImageView voiceValueImg;
    private TextView tipView;
    private TextView timeView;
    /**
     * Kept for the span builder in setTime.
     */
    private Context mContext;
    /**
     * Written by setRecorder and read by each polling tick; this view never releases it.
     */
    private MediaRecorder recorder;

    public VoiceRecorderDialog(Context context) {
        super(context);
        mContext = context;
        addView(onCreateView(context), LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    protected View onCreateView(Context context) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);

        tipView = new TextView(context);
        // Starts invisible, and setTip changes only its text, not its visibility.
        tipView.setVisibility(View.INVISIBLE);
        tipView.setTextSize(20);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundResource(R.mipmap.record_head_bg);
        tipView.setTextColor(Color.WHITE);
        tipView.setSingleLine(true);
        contentView.addView(tipView);

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundResource(R.mipmap.record_dialog_bg);
        contentView.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0f, 0.0f, 0.0f, 0.0f));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        // The icon row is centred in the background frame, and timeView is anchored to the bottom
        // centre of the same frame.
        frameLayout.addView(row, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0.0f, 0.0f, 0.0f, 10.0f));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.chat_ht);
        row.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        voiceValueImg = new ImageView(context);
        // ht_02 is also the image chosen for any reading under 1000.
        voiceValueImg.setImageResource(R.mipmap.ht_02);
        row.addView(voiceValueImg, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        timeView = new TextView(context);
        timeView.setTextSize(16);
        frameLayout.addView(timeView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0.0f, 0.0f, 0.0f, 20.0f));

        return contentView;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /**
     * Polling starts 400 ms after this call. Each call replaces any earlier polling chain.
     */
    public void setRecorder(MediaRecorder recorder) {
        this.recorder = recorder;
        ApplicationLoader.handler.removeCallbacks(runnable);
        ApplicationLoader.handler.postDelayed(runnable, 2 * 200);
    }

    /**
     * Reposts itself every 260 ms while the dialog is shown; once it is hidden or detached the
     * chain ends until setRecorder starts it again. A tick with a null recorder does nothing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isShown()) {
                return;
            }
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (recorder != null) {
                            // getMaxAmplitude returns the peak since the previous call, so each
                            // tick shows the loudest moment of about the last 260 ms. The catch
                            // keeps an exception from a recorder that is not recording from
                            // crashing the UI thread.
                            int num = recorder.getMaxAmplitude();
                            setVoiceValue(num);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            // Reposted from the outer runnable, so the chain continues even when the read on the
            // UI thread fails.
            ApplicationLoader.handler.postDelayed(this, 260);
        }
    };


    private void setVoiceValue(int voice) {
        // Chooses the image by fixed ranges: 2000 gives ht_03 and 20000 gives ht_07. A reading
        // that falls in none of the ranges, such as 6000, keeps the image already shown.
        if (voice < 1000) {
            voiceValueImg.setImageResource(R.mipmap.ht_02);
        } else if (voice > 1000 && voice < 3000) {
            voiceValueImg.setImageResource(R.mipmap.ht_03);
        } else if (voice > 3000 && voice < 5000) {
            voiceValueImg.setImageResource(R.mipmap.ht_04);
        } else if (voice > 7000 && voice < 8000) {
            voiceValueImg.setImageResource(R.mipmap.ht_05);
        } else if (voice > 9000 && voice < 10000) {
            voiceValueImg.setImageResource(R.mipmap.ht_06);
        } else if (voice > 12000 && voice < 15000) {
            voiceValueImg.setImageResource(R.mipmap.ht_06);
        } else if (voice > 17000) {
            voiceValueImg.setImageResource(R.mipmap.ht_07);
        }
    }

    public void setTime(int time) {
        // Shows the seconds left as the configured recorder time minus the elapsed time, so 60 and
        // 45 give "15s", with the label and the count in separate colours.
        timeView.setText(SpanTextBuilder.getBuilder(mContext,"还剩")
                .setForegroundColor(0xffaeaeae)
                .append((ChatConfigManager.getConfig().getRecorderTime()-time)+"s")
                .setForegroundColor(Color.WHITE)
                .create());
    }

    /**
     * Hides the view and stops polling. The recorder is left as it is.
     */
    protected void dimss() {
        setVisibility(View.GONE);
        ApplicationLoader.handler.removeCallbacks(runnable);
    }
}
