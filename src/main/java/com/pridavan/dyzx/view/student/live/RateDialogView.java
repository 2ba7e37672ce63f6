/*
 * Builds the body of a choice dialog in code: a vertical LinearLayout with a top-rounded
 * background to which callers append option views. One addItem overload lays a list of options out
 * as a grid of four per row with a selected marker, and the other appends a single full-width text
 * row over a divider. When clicked, each option passes its text to a DialogRateStringListener with
 * every uppercase X removed. A cancel TextView is also prepared and exposed through a public
 * field.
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
import com.pridavan.dyzx.dialog.RateDialog.RateOption;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;

import java.util.ArrayList;

import www.yishanxiang.R;

public class RateDialogView extends LinearLayout {

    /**
     * Stored before init() runs so the views built in init() and in addItem have a context.
     */
    private Context context;
    public TextView cancelText;
    public RateDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        //设置线性分布、宽高
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(ll);
        setBackgroundResource(R.drawable.shape_round_ffffff_top_8);

        // Only configured here with a pill background and the cancel string, not added to this
        // layout; it is reachable through the public field.
        cancelText = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(40));
        params.rightMargin = TrackingCodes.dpInPixels.get(20);
        params.leftMargin = TrackingCodes.dpInPixels.get(20);
        params.topMargin = TrackingCodes.dpInPixels.get(40);
        params.bottomMargin = TrackingCodes.dpInPixels.get(20);
        cancelText.setLayoutParams(params);
        cancelText.setTextSize(15);
        cancelText.setTextColor(getResources().getColor(R.color.color_999999));
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancelText.setText(R.string.cancel);
    }


    /**
     * Each call appends a new padded container, so two calls stack two grids, and an empty list
     * leaves only the empty container. opts must be non-null when called, and the listener must be
     * non-null when a cell is clicked.
     */
    public void addItem(ArrayList<RateOption> opts, DialogRateStringListener dialogRateStringListener){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(27),TrackingCodes.dpInPixels.get(27),TrackingCodes.dpInPixels.get(27),0);
        addView(linearLayout);
        for (int i = 0; i < opts.size(); i++) {
            RateOption opt = opts.get(i);
            LinearLayout rowLinear;
            // A new row starts at every index divisible by 4; otherwise the current row is the
            // container's last child, which holds because only rows are added to the container.
            // With six options, indices 0 to 3 fill the first row and 4 to 5 go into a second.
            if(i%4==0){
                //每行显示4个
                rowLinear = new LinearLayout(context);
                rowLinear.setOrientation(LinearLayout.HORIZONTAL);
                rowLinear.setWeightSum(4);
                rowLinear.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                linearLayout.addView(rowLinear);
            }else{
                rowLinear = (LinearLayout) linearLayout.getChildAt(linearLayout.getChildCount()-1);
            }
            RelativeLayout layout = new RelativeLayout(context);

            // Zero width with weight 1 in a row whose weight sum is 4 gives each cell a quarter of
            // the row, so a short last row keeps quarter-width cells; the two cells in the
            // six-option case fill half of it.
            LayoutParams params = new LayoutParams( 0, TrackingCodes.dpInPixels.get(70));
            params.weight = 1;
            params.setMargins(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5));
            layout.setLayoutParams(params);

            TextView speedTxt = new TextView(context);
            speedTxt.setTextSize(14);
            speedTxt.setText(opt.label);
            speedTxt.setTextColor(ContextCompat.getColor(context, R.color.color000000));
            RelativeLayout.LayoutParams speedParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            speedParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            speedTxt.setLayoutParams(speedParams);
            layout.addView(speedTxt);

            ImageView selectedImg = new ImageView(context);
            selectedImg.setImageResource(R.drawable.icon_opt_sel);
            RelativeLayout.LayoutParams selParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(29),TrackingCodes.dpInPixels.get(16));
            selParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            selParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            selectedImg.setLayoutParams(selParams);
            layout.addView(selectedImg);

            // Selection is fixed when the cell is built: the highlighted background and the
            // bottom-right check icon appear only for opt.selected, and the click handler does not
            // change them.
            if(opt.selected){
                layout.setBackgroundResource(R.drawable.shape_round_fff3f2_eb403_4);
                selectedImg.setVisibility(View.VISIBLE);
            }else{
                layout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
                selectedImg.setVisibility(View.GONE);
            }
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to the GrowingIO auto-tracking SDK before the listener
                    // runs.
                    ViewClickInjector.viewOnClick(this, v);
                    // String.replace drops every uppercase X, so a label such as 1.5X reaches the
                    // listener as 1.5, while a lowercase x is kept.
                    dialogRateStringListener.click(opt.label.replace("X", ""));
                }
            });

            rowLinear.addView(layout);
        }
    }

    /**
     * Appends one full-width row of fixed height in which the text takes weight 1 of the space
     * above the divider line. Selected rows differ only by text color. content must be non-null
     * because the click handler calls replace on it.
     */
    public void addItem(boolean isSelected,String content, DialogRateStringListener dialogRateStringListener){
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(55)));
        TextView tv = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,0);
        params.weight = 1;
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        if(isSelected){
            tv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        }else{
            tv.setTextColor(getResources().getColor(R.color.black));
        }
        tv.setText(content);
        View view = new View(context);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        view.setBackgroundColor(getResources().getColor(R.color.color_ebebeb));
        layout.addView(tv);
        layout.addView(view);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                dialogRateStringListener.click(content.replace("X", ""));
            }
        });
        addView(layout);
    }
}
