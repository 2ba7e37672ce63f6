/*
 * Builds in code a cell with a bordered, round placeholder image and a centred name label beneath
 * it, matching FamilayMemberDetailsListItemView in children, ids and styling. The only difference
 * is the padding: left and right only, from key 10 of TrackingCodes.dpSizes, so the cell's height
 * comes from its content alone. Neither child is stored in a field, so outside code reaches them
 * through their ids.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class FamilayRafItemView extends RelativeLayout {
    private Context mContext;

    /**
     * Every constructor ends in init, so the children exist however the view is created.
     */
    public FamilayRafItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilayRafItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilayRafItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilayRafItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // With zero top and bottom padding, the cell is exactly as tall as the image, the margin
        // and the text. The side padding adds space to the left and right of the children.
        setPadding(TrackingCodes.dpSizes.get(10).intValue(), 0, TrackingCodes.dpSizes.get(10).intValue(), 0);

        RoundedImagView iconCiv = new RoundedImagView(mContext);
        iconCiv.setId(R.id.mine_family_raf_item_head_iv);
        // A colour resource is set as the image, so the circle shows a flat fill until another
        // image is set.
        iconCiv.setImageResource(R.color.color_f5f5f5);
        iconCiv.setCornerRadius(50);
        iconCiv.setBorderWidth(1);
        iconCiv.setInnerBorderWidth(1);
        iconCiv.setBorderColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        LayoutParams ivLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(49, 49);
        ivLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(iconCiv, ivLayoutParams);

        TextView nameTv = new TextView(mContext);
        nameTv.setId(R.id.mine_family_raf_item_name_tv);
        nameTv.setTextSize(12f);
        nameTv.setTextColor(getResources().getColor(R.color.color_7e3d1f));
        nameTv.setGravity(Gravity.CENTER);
        LayoutParams nameLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        // BELOW refers to R.id.mine_family_raf_item_head_iv, the id set on the image above, and
        // the top margin of 8 keeps the name off the image.
        nameLayoutParams.addRule(RelativeLayout.BELOW, R.id.mine_family_raf_item_head_iv);
        nameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        addView(nameTv, nameLayoutParams);
    }
}
