/*
 * Builds one cell of the medal share list in code: a padded RelativeLayout with a background
 * color, holding a single centered TextView whose icon sits above its label. Each constructor
 * stores the Context and then builds the child, so the cell is complete as soon as it is
 * constructed and no XML layout is inflated.
 */
package com.pridavan.dyzx.view.student.medal;

import static com.pridavan.dyzx.base.LayoutParamsUtils.relativeLayoutParamsSize;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.R;

/**
 * description：勋章分享Item
 */
public class MedalShareItemView extends RelativeLayout {

    public View bgView;
    public RecyclerView topRv;
    public TextView titleText;
    public ImageView closeImage;
    private Context mContext;


    public MedalShareItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs once per instance from init and reads mContext, so it must run after mContext is
     * assigned.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8));
        // setPadding takes pixels in left, top, right, bottom order, so the top gets the
        // dpInPixels entry for 12 and the other three sides get the entry for 10.
        setPadding(dpInPixels.get(10), dpInPixels.get(12), dpInPixels.get(10), dpInPixels.get(10));
        TextView shareTv = new TextView(mContext);
        shareTv.setId(R.id.medal_share_item_tv);
        shareTv.setTextSize(12);
        shareTv.setTextColor(getResources().getColor(R.color.black));
        // Passing the drawable only in the top slot puts the icon above the text at its intrinsic
        // size; the gap between them comes from the padding set next.
        shareTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getDrawable(R.mipmap.invite_friend_wechat), null, null);

        shareTv.setCompoundDrawablePadding(dpInPixels.get(6));
        shareTv.setText(R.string.share_wechat);
        shareTv.setGravity(Gravity.CENTER);
        addView(shareTv, relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }


    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    public MedalShareItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MedalShareItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MedalShareItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
