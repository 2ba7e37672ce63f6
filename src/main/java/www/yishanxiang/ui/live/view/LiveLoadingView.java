/*
 * Builds a static full-screen loading placeholder: a cover image stretched to fill the frame, with
 * two centred lines of white text on top, a larger title over a smaller status line.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class LiveLoadingView extends FrameLayout {
    /**
     * No method in this class changes these views after construction.
     */
    private final ImageView lieveCover;
    private final TextView loadTitleTv;
    private final TextView loadTv;

    public LiveLoadingView(Context context) {
        super(context);

        lieveCover = new ImageView(context);
        lieveCover.setImageResource(R.mipmap.live_loading_bg);
        // FIT_XY stretches the bitmap to the frame's exact size, ignoring its aspect ratio.
        lieveCover.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(lieveCover, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        loadTitleTv = new TextView(context);
        loadTitleTv.setTextSize(22.0f);
        loadTitleTv.setTextColor(Color.WHITE);
        loadTitleTv.setText("您已进入直播间");
        layout.addView(loadTitleTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadTv = new TextView(context);
        loadTv.setTextSize(15.0f);
        loadTv.setTextColor(Color.WHITE);
        loadTv.setText("正在初始化,请稍后...");
        layout.addView(loadTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));


        // The inner column only wraps its text, so Gravity.CENTER places it in the middle of the
        // cover.
        addView(layout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
