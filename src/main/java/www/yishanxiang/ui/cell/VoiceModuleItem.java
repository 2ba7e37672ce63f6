/*
 * Builds one row of an audio track list: a two-digit track number, a single-line title and a
 * duration with a clock icon. setData fills the row from a MusicData item and its zero-based list
 * position. It compares that position with the shared AudioPlayerNew instance's play position to
 * color the title of the current track orange. Rows are meant to be rebound, so each call sets
 * every text and color again.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MusicData;
import www.yishanxiang.music.service.AudioPlayerNew;

public class VoiceModuleItem extends FrameLayout {

    private TextView no;
    private TextView title;
    private final TextView rightTime;
    /**
     * Check image. It starts INVISIBLE, and both branches of setData set it INVISIBLE again.
     */
    private ImageView choose;

    public VoiceModuleItem(Context context) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        no = new TextView(context);
        no.setTypeface(AppFonts.regularTypeface);
        no.setTextSize(12f);
        no.setTextColor(0xFFff8700);
        // Placeholder text, replaced on each setData call.
        no.setText("01");
        addView(no, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15f, 0, 0, 0));

        title = new TextView(context);
        title.setText("这是选项");
        title.setTextColor(0xFF4e4e4e);
        title.setTextSize(15f);
        title.setSingleLine(true);
        title.setMaxLines(1);
        title.setTextSize(15f);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTypeface(AppFonts.regularTypeface);
        // The 45 left margin clears the track number, and the 80 right margin keeps the ellipsized
        // title from running under the duration.
        addView(title, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 45, 0, 80, 0));

        rightTime = new TextView(context);
        rightTime.setTextColor(0xffb3b3b3);
        rightTime.setTextSize(12f);
        rightTime.setCompoundDrawablePadding(5);
        rightTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.voice_time_length, 0, 0, 0);
        // Right-aligned, with the voice_time_length icon drawn at the start of the text and 5px
        // between them.
        addView(rightTime, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));

        choose = new ImageView(context);
        choose.setVisibility(View.INVISIBLE);
        choose.setImageResource(R.mipmap.chose_card);
        addView(choose, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 15, 15, 15));
    }

    public void setData(MusicData musicData, int position) {
        // The position is zero-based and the shown number is one-based, padded to two digits.
        // Position 0 shows "01", 8 shows "09", 9 shows "10" and 99 shows "100".
        int index = position + 1;
        if (index < 10) {
            no.setText("0" + index);
        } else {
            no.setText(String.valueOf(index));
        }
        rightTime.setText(musicData.getViewTime());
        title.setText(musicData.getTitle());

        // Position matches the player's current track, so the title turns orange.
        if (position == AudioPlayerNew.getInstance().getPlayPosition()) {
            choose.setVisibility(View.INVISIBLE);
            title.setTextColor(0xFFf8700f);
        } else {
            // The else branch must restore the gray color, or a reused row that once held the
            // playing track would stay orange.
            choose.setVisibility(View.INVISIBLE);
            title.setTextColor(0xFF4e4e4e);
        }
    }
}
