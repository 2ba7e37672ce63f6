/*
 * Builds the main student screen in code: a content FrameLayout, a thin divider and a TabView,
 * stacked upward from the bottom by id-based RelativeLayout rules, with a full-size video player
 * and a small corner badge laid over them. The tab bar is pinned to the bottom, the divider sits
 * just above it and the frame fills the space above the divider. The ABOVE rules therefore depend
 * on the ids set on each view. Views added later draw on top, so the hidden player covers
 * everything once shown, and the badge, added last, sits over the bottom-right corner.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudentMainView extends RelativeLayout {

    public RelativeLayout mineCornerMarkLay;
    public TextView mineCornerMarkText;
    public FrameLayout frameLayout;
    public TabView tabView;
    public View lineView;
    public SuperPlayerView videoView;

    public StudentMainView(Context context) {
        super(context);
        // The context is stored before init runs because init and mineFrgCornerMark build every
        // child view from this field.
        this.context = context;
        init();
    }

    private Context context;

    /**
     * Two-argument form used when the view is inflated from XML. It builds the same child views as
     * the code-only constructor.
     */
    public StudentMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Frame Layout
        frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.frameLayout);
        LayoutParams layoutParams_frameLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This rule points at the divider's id before the divider is added. RelativeLayout
        // resolves rules when it measures, so the order of adding is fine as long as the ids
        // match.
        layoutParams_frameLayout.addRule(RelativeLayout.ABOVE, R.id.view_main_line);
        frameLayout.setLayoutParams(layoutParams_frameLayout);
        addView(frameLayout);

        // Line View
        lineView = new View(context);
        lineView.setId(R.id.view_main_line);
        // The divider is 0.8 dp tall and sits directly above the tab bar through the rg_main id.
        LayoutParams layoutParams_line = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        layoutParams_line.addRule(RelativeLayout.ABOVE, R.id.rg_main);
        lineView.setLayoutParams(layoutParams_line);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_line));
        addView(lineView);
        // TabView

        RelativeLayout.LayoutParams rgMainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rgMainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabView = new TabView(context);
        tabView.setId(R.id.rg_main);
        tabView.setBackgroundColor(Color.WHITE);
        tabView.setLayoutParams(rgMainParams);
        addView(tabView);
        videoView = new SuperPlayerView(context);
        // The player fills the whole view and starts GONE, so it takes no part in layout until
        // made visible. Because it is added after the tabs, it then covers them.
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        videoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setVisibility(GONE);
        addView(videoView);

        // Runs after all other children are added, so the badge draws above the tab bar and the
        // player.
        mineFrgCornerMark();

    }

    private void mineFrgCornerMark() {
        // Integer division gives one eighth of the screen width, dropping any remainder. For
        // example, 1080 px becomes 270, then 135 px.
        int w = ScreenUtils2.getScreenWidth(context) / 4 / 2;

        mineCornerMarkLay = new RelativeLayout(context);
        LayoutParams alp = new LayoutParams(w, TrackingCodes.dpInPixels.get(60));
        // Together the two rules pin the mark to the bottom-right
        // corner.
        alp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        alp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mineCornerMarkLay.setLayoutParams(alp);
        addView(mineCornerMarkLay);
        // The badge starts hidden with empty text, and the public fields let it be shown and
        // filled later.
        mineCornerMarkLay.setVisibility(View.GONE);
        mineCornerMarkText = new TextView(context);
        LayoutParams segmentalp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Small left and top margins place the red rounded label near the top-left of the badge
        // box instead of in its corner.
        segmentalp.leftMargin = TrackingCodes.dpInPixels.get(8);
        segmentalp.topMargin = TrackingCodes.dpInPixels.get(3);
        mineCornerMarkText.setLayoutParams(segmentalp);
        mineCornerMarkText.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1));
        mineCornerMarkText.setTextSize(9);
        mineCornerMarkText.setBackgroundResource(R.drawable.shape_color_f92c1b_50);
        mineCornerMarkText.setTextColor(context.getResources().getColor(R.color.white));
        mineCornerMarkText.setText("");
        mineCornerMarkText.setGravity(Gravity.CENTER);
        mineCornerMarkLay.addView(mineCornerMarkText);
    }

}
