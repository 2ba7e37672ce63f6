/*
 * Builds the body of a time-option sheet: a white panel with rounded top corners that addItem
 * fills with a grid of option cells, four per row. Each cell shows a label and gets a highlighted
 * background and check icon when its option is selected. When tapped, a cell reports its label to
 * the given listener. init also builds a cancel button, which appears only once it is added to a
 * parent.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;

import java.util.ArrayList;

import www.yishanxiang.R;

public class FixedTimeDialogView extends LinearLayout {
    private Context context;
    public TextView cancelText;

    public FixedTimeDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_ffffff_top_8);

        cancelText = new TextView(context);
        LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        params2.rightMargin = TrackingCodes.dpInPixels.get(20);
        params2.leftMargin = TrackingCodes.dpInPixels.get(20);
        params2.topMargin = TrackingCodes.dpInPixels.get(40);
        params2.bottomMargin = TrackingCodes.dpInPixels.get(20);

        cancelText.setLayoutParams(params2);
        cancelText.setTextSize(15);
        cancelText.setTextColor(getResources().getColor(R.color.color_999999));
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancelText.setText(R.string.cancel);
    }

    public void addItem(ArrayList<FixedTimeDialog.TimeOption> list, DialogFixedTimeListener dialogFixedTimeListener) {

        // Items per row. It has to match the weightSum of 4 below, or the cells no longer fill
        // rows evenly.
        final int num = 4;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(27), TrackingCodes.dpInPixels.get(27), TrackingCodes.dpInPixels.get(27), 0);
        // Each call adds a new grid container, so calling addItem twice stacks two grids. An empty
        // list still adds an empty container with its 27dp top padding.
        addView(linearLayout);
        for (int i = 0; i < list.size(); i++) {
            FixedTimeDialog.TimeOption bean = list.get(i);
            LinearLayout flowLayoutItem;
            // Every fourth item starts a new row; other items go into the container's last child,
            // which is always the current row because only rows are added to it. Example: 6
            // options fill one row with items 0 to 3 and a second row with items 4 and 5.
            if (i % num == 0) {
                flowLayoutItem = new LinearLayout(context);
                flowLayoutItem.setOrientation(LinearLayout.HORIZONTAL);
                // With weightSum 4, and each cell at weight 1 and width 0, every cell takes a
                // quarter of the row even in a short last row. In the 6-option example, the two
                // cells of the second row leave its right half empty.
                flowLayoutItem.setWeightSum(4);
                flowLayoutItem.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linearLayout.addView(flowLayoutItem);
            } else {
                flowLayoutItem = (LinearLayout) linearLayout.getChildAt(linearLayout.getChildCount() - 1);
            }
            RelativeLayout relativeLayout = new RelativeLayout(context);
            LayoutParams params = new LayoutParams(0, TrackingCodes.dpInPixels.get(70));
            params.weight = 1;
            params.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
            relativeLayout.setLayoutParams(params);

            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setText(bean.label);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color000000));
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setLayoutParams(params2);
            relativeLayout.addView(textView);

            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.icon_opt_sel);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(16));
            params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageView.setLayoutParams(params3);
            relativeLayout.addView(imageView);

            // Selection only sets the look at build time; the click handler below does not change
            // backgrounds or the check icon.
            if (bean.selected) {
                relativeLayout.setBackgroundResource(R.drawable.shape_round_fff3f2_eb403_4);
                imageView.setVisibility(VISIBLE);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
                imageView.setVisibility(GONE);

            }
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to the GrowingIO autotrack SDK before the app's callback
                    // runs.
                    ViewClickInjector.viewOnClick(this, v);
                    // Only the label is passed back, so the listener cannot tell apart two options
                    // with the same label.
                    dialogFixedTimeListener.clickFixedTime(bean.label);
                }
            });
            flowLayoutItem.addView(relativeLayout);
        }
    }

}
