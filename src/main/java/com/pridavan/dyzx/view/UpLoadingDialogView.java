/*
 * Lays out the body of an upload progress dialog: a card with a bold title, a hint line and a 0 to
 * 100 IndicatorSeekBar whose indicator is a DlProgressTopBubbleView. The seek bar and bubble are
 * public so the caller can push progress and bubble content. Nothing in this class updates them
 * after construction.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.warkiz.widget.Builder;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class UpLoadingDialogView extends RelativeLayout {
    public LinearLayout parentLlay;
    public IndicatorSeekBar seekBar;
    public DlProgressTopBubbleView topBubbleView;

    public UpLoadingDialogView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams headerLayout2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins looked up for 10 keep the card off the dialog edges; the card's background
        // is a mipmap bitmap.
        headerLayout2.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(headerLayout2);
        parentLlay.setBackgroundResource(R.mipmap.up_load_dialog_bg);
        parentLlay.setGravity(Gravity.CENTER);
        addView(parentLlay);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams headerLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout.setMargins(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        textView.setTextSize(20);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_020202));
        // The title says the video is uploading, and the line below asks the user to wait
        // patiently.
        textView.setText("视频上传中…");
        parentLlay.addView(textView, headerLayout);


        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams headerLayout3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout3.setMargins(0, TrackingCodes.dpInPixels.get(3), 0, 0);
        textView2.setTextSize(14);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_020202));
        textView2.setText("耐心等待，很快就完成哦~");
        parentLlay.addView(textView2, headerLayout3);


        LinearLayout linearLayout = new LinearLayout(context);
        // Ids on the container and on the bar let other code find them with findViewById.
        linearLayout.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams headerLayout5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout5.setMargins(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13));
        linearLayout.setLayoutParams(headerLayout5);
        parentLlay.addView(linearLayout);
        //seekbar
        Builder builder = IndicatorSeekBar.with(getContext());
        // All builder calls must run before build(), which creates seekBar from the configured
        // builder.
        builder.max(100);
        // Progress spans 0 to 100 and starts at 0, so callers pass a percentage.
        builder.min(0);
        builder.progress(0);
        builder.trackProgressSize(10);
        builder.trackBackgroundSize(10);
        // The indicator color is transparent while a custom content view supplies the indicator's
        // look.
        builder.indicatorColor(ContextCompat.getColor(context, R.color.transparent));
        builder.trackBackgroundColor(ContextCompat.getColor(context, R.color.color_e2e2e2));
        builder.trackProgressColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        builder.showIndicatorType(4);
        // indicatorTopContentView also stores the bubble in topBubbleView, so that field is set
        // before build runs.
        builder.indicatorContentView(indicatorTopContentView());
        seekBar = builder.build();
        seekBar.setId(R.id.seek_bar);
        IndicatorStayLayout stayLayout = new IndicatorStayLayout(context);
        // The bar goes inside an IndicatorStayLayout, and the stay layout, not the bar, is added
        // to the container. This keeps the indicator shown above the track rather than only while
        // dragging.
        stayLayout.attachTo(seekBar);
        linearLayout.addView(stayLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Creates a new bubble on each call and overwrites topBubbleView; the constructor calls it
     * once.
     */
    private DlProgressTopBubbleView indicatorTopContentView() {
        topBubbleView = new com.pridavan.dyzx.view.DlProgressTopBubbleView(getContext());
        return topBubbleView;
    }
}
