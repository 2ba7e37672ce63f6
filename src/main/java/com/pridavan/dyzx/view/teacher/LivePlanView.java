/*
 * Builds in code a vertical screen with a white notice strip, hidden at first, above a refreshable
 * list. The strip holds a public text view on the left and a fixed red hint on the right. Callers
 * fill the text, show the strip through the public layout field and drive the list through
 * refreshRecycler.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

import www.yishanxiang.R;

public class LivePlanView extends LinearLayout {

    public RelativeLayout layout;

    public TextView textView;

    public BaseRefreshRecycler refreshRecycler;

    public LivePlanView(Context context) {
        super(context);

        // LinearLayout params, so the view suits a LinearLayout parent and fills it.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        setOrientation(VERTICAL);

        layout = new RelativeLayout(context);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.bottomMargin = TrackingCodes.dpInPixels.get(10);
        layout.setLayoutParams(layoutParams2);
        layout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The strip is GONE by default, so the list starts at the top until a caller shows it.
        layout.setVisibility(View.GONE);
        addView(layout);

        // This public field is the left-hand text a caller sets; with no alignment rule it sits at
        // the strip's top start.
        textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTextSize(14);
        layout.addView(textView);

        // This local variable shadows the field of the same name, so the right-aligned hint is
        // never reachable through the public textView.
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView.setLayoutParams(layoutParams1);
        textView.setText(context.getString(R.string.go_to_the_computer));
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        layout.addView(textView);

        refreshRecycler = new BaseRefreshRecycler(context);
        // Added without explicit params, so unless the list view sets its own, the LinearLayout
        // defaults for a vertical parent apply.
        addView(refreshRecycler);
    }
}
