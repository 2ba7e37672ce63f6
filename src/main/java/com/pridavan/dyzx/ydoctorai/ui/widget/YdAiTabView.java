/*
 * Builds one equal-width TextView per title and keeps them in an array indexed like TITLES, so a
 * position means the same tab everywhere. A click marks its tab before the listener runs, so a
 * listener that refuses the switch must call curSelected with the old position. No tab is marked
 * until curSelected is first called.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Bottom tab bar of the AI doctor: chat, find, feedback and history, in the order of the
 * fragments YiDoctorAiMainActivity shows. A tap selects the tab and then tells the listener; the
 * host calls curSelected to put the mark back when it refuses a switch.
 */
public class YdAiTabView extends LinearLayout {
    /**
     * The array order fixes the positions: 0 chat, 1 find, 2 feedback, 3 history.
     */
    private static final String[] TITLES = {"对话", "发现", "反馈", "历史"};

    private Context context;
    private TextView[] tabs;
    private OnTabItemClickListener onItemClickListener;

    public interface OnTabItemClickListener {
        void onClick(int position);
    }

    public YdAiTabView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        tabs = new TextView[TITLES.length];
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(context);
            // Zero width with weight 1 splits the bar's width evenly among the four tabs, each 50
            // high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(50));
            params.weight = 1;
            tab.setLayoutParams(params);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setText(TITLES[i]);
            // Copied into a final local so each click lambda keeps its own tab's index.
            final int position = i;
            tab.setOnClickListener(v -> {
                curSelected(position);
                // The listener is optional; without one a tap still moves the mark.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            });
            tabs[i] = tab;
            addView(tab);
        }
    }

    public void setOnItemClickListener(OnTabItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks the tab at position; an index outside the tabs leaves none marked.
     */
    public void curSelected(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Every tab is restyled on each call, so the previous mark is cleared without tracking
            // which tab held it.
            boolean selected = i == position;
            tabs[i].setTextColor(ContextCompat.getColor(context, selected ? R.color.color_eb4035 : R.color.color_9a9a9a));
            // Fake bold thickens the stroke through the paint instead of swapping the typeface;
            // changing the paint alone does not redraw, hence the invalidate.
            tabs[i].getPaint().setFakeBoldText(selected);
            tabs[i].invalidate();
        }
    }
}
