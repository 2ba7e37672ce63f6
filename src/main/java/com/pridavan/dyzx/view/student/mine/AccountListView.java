/*
 * Lays out an account-switch screen on a white background. A vertical RecyclerView takes all the
 * spare height, and a padded bar below it holds one full-width button labelled from a string
 * resource. Both are public fields; this view sets no adapter and no click listener.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class AccountListView extends LinearLayout {
    public RecyclerView recyclerView;
    public TextView enterText;

    public AccountListView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        recyclerView = new RecyclerView(context);
        // Zero height with weight 1 gives the list whatever height remains after the bottom bar
        // measures its wrapped content. This keeps the button bar pinned at the bottom however
        // many items the list holds.
        LinearLayout.LayoutParams paramsRe = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        paramsRe.weight = 1;
        recyclerView.setLayoutParams(paramsRe);
        // Vertical and not reversed, so items run from top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.addView(recyclerView);

        LinearLayout frameBuyCurses = new LinearLayout(context);
        frameBuyCurses.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameBuyCurses.setPadding(TrackingCodes.dpSizes.get(27),TrackingCodes.dpSizes.get(20),TrackingCodes.dpSizes.get(27),TrackingCodes.dpSizes.get(20));
        frameBuyCurses.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        frameBuyCurses.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(frameBuyCurses);


        enterText = new TextView(context);
        enterText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(40)));
        enterText.setText(context.getString(R.string.after_account_switchover));
        enterText.setTextColor(ContextCompat.getColor(context,R.color.white));
        enterText.setTextSize(14);
        enterText.setBackgroundResource(R.drawable.shape_round_study_buy);
        enterText.setGravity(Gravity.CENTER);
        frameBuyCurses.addView(enterText);
    }
}
