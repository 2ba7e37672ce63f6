/*
 * Builds a list cell in code: a circular icon showing a default people image, with a centred name
 * label beneath it, inside padding on all four sides taken from key 10 of TrackingCodes.dpSizes.
 * Neither child is kept in a field, so outside code can reach them only through the ids set here.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class FamilayAddPageRafItemView extends RelativeLayout {
    private Context mContext;
    /**
     * All four constructors go through init, so inflated and code-built instances get the same
     * children.
     */
    public FamilayAddPageRafItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilayAddPageRafItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilayAddPageRafItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilayAddPageRafItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        setPadding(TrackingCodes.dpSizes.get(10).intValue(),TrackingCodes.dpSizes.get(10).intValue(),
                TrackingCodes.dpSizes.get(10).intValue(),TrackingCodes.dpSizes.get(10).intValue());

        CircleImageView iconCiv = new CircleImageView(mContext);
        iconCiv.setId(R.id.mine_family_add_raf_item_head_iv);
        iconCiv.setImageResource(R.mipmap.people);
        // The 49 by 49 size is handed to LayoutParamsUtils, and CENTER_HORIZONTAL centres the icon
        // across the cell's width.
        LayoutParams ivLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(49,49);
        ivLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(iconCiv,ivLayoutParams);

        TextView nameTv = new TextView(mContext);
        // No text is set, so the label stays empty until something fills it through this id.
        nameTv.setId(R.id.mine_family_raf_add_item_name_tv);
        nameTv.setTextSize(12f);
        nameTv.setTextColor(getResources().getColor(R.color.color_666666));
        nameTv.setGravity(Gravity.CENTER);
        LayoutParams nameLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,8,0,0);
        // BELOW refers to the icon by its id, so that id must stay set on the icon for the label
        // to sit under it. The top margin of 8 leaves a gap between icon and name.
        nameLayoutParams.addRule(RelativeLayout.BELOW,R.id.mine_family_add_raf_item_head_iv);
        nameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        addView(nameTv,nameLayoutParams);
    }
}
