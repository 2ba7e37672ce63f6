/*
 * Builds one day cell for a check-in grid: a square frame holding a not-yet-checked layer
 * (background image with centred date text) and, on top of it, an already-checked image that
 * starts hidden. All four constructors run the same init, so the cell is built the same way
 * however it is created. The public fields are the handles callers use to fill in the date text
 * and switch which layer shows.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CheckInDayItemView extends RelativeLayout {

    public ImageView img;
    public TextView tvDate;
    public RelativeLayout layoutUnCheckIn;
    public ImageView layoutAlreadyCheckedIn;

    public CheckInDayItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // These wrap-content params apply when a parent adds this view without supplying its own,
        // so the cell sizes itself to the inner frame plus its margins.
        this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        RelativeLayout main = new RelativeLayout(context);
        // The inner frame is square. Both sides come from the value at key 30 in
        // TrackingCodes.dpInPixels.
        RelativeLayout.LayoutParams lps = new LayoutParams(TrackingCodes.dpInPixels.get(30),TrackingCodes.dpInPixels.get(30));
        // Vertical spacing between cells comes from key 6 of the same table, applied both above
        // and below the frame.
        lps.topMargin=TrackingCodes.dpInPixels.get(6);
        lps.bottomMargin=TrackingCodes.dpInPixels.get(6);
        main.setLayoutParams(lps);

        layoutUnCheckIn = new RelativeLayout(context);
        RelativeLayout.LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layoutUnCheckIn.setLayoutParams(lp1);
        img=new ImageView(context);
        img.setImageResource(R.drawable.bg_habit_plan_uncheck_in);
        RelativeLayout.LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        img.setLayoutParams(lp2);
        layoutUnCheckIn.addView(img);

        tvDate = new TextView(context);
        tvDate.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tvDate.setTextSize(14f);
        RelativeLayout.LayoutParams tvdateLp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tvdateLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvDate.setLayoutParams(tvdateLp);
        layoutUnCheckIn.addView(tvDate);

        main.addView(layoutUnCheckIn);

        // Added after the unchecked layer and sized to the whole frame, so once made visible it
        // covers the date and its background completely.
        layoutAlreadyCheckedIn= new ImageView(context);
        layoutAlreadyCheckedIn.setImageResource(R.mipmap.icon_already_checked_in);
        RelativeLayout.LayoutParams alreadyCheckedInLp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layoutAlreadyCheckedIn.setLayoutParams(alreadyCheckedInLp);
        layoutAlreadyCheckedIn.setVisibility(GONE);
        main.addView(layoutAlreadyCheckedIn);

        this.addView(main);
    }

    public CheckInDayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckInDayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CheckInDayItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
