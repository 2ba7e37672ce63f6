/*
 * Builds a dialog body in code: a centred image sized to at most part of the screen, with a close
 * icon placed below it. The constructor adds a vertical LinearLayout holding the image, then adds
 * the close ImageView to this RelativeLayout, anchored under that layout by its view id. Callers
 * use the public fields to attach click handling or swap the image after construction.
 */
package com.pridavan.dyzx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 升级权益视图
 */
@SuppressLint("ViewConstructor")
public class DialogUpgradeRightsView extends RelativeLayout {
    /**
     * 外层部局
     */
    public LinearLayout parentLlay;
    /**
     * 权益图片
     */
    public ImageView rightsIV;
    /**
     * X 关闭图标
     */
    public ImageView dialogClose;

    /**
     * Builds a full-width image panel with a close icon centred beneath it. Every spacing value is
     * read by index from TrackingCodes.dpInPixels.
     */
    public DialogUpgradeRightsView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Bottom padding keeps room under the close icon, which sits below the image block inside
        // this same layout.
        this.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(12));
        //主体部局
        parentLlay = new LinearLayout(context);
        // The id is required because the close icon's BELOW rule refers to it; changing one
        // without the other detaches the icon from the image.
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLlay.setLayoutParams(parentParams);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        this.addView(parentLlay);

        rightsIV = new ImageView(context);
        rightsIV.setImageResource(R.mipmap.upgrade_evalua_mf_bg_dialog);
        // setMaxWidth and setMaxHeight only take effect when adjustViewBounds is true, so this
        // must stay enabled for the caps below to work.
        rightsIV.setAdjustViewBounds(true);
        rightsIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Caps the image at 84% of screen width and 70% of screen height, truncated to int; on a
        // 1080x1920 screen that is 907 px wide and 1344 px tall, and FIT_CENTER keeps the aspect
        // ratio within that box.
        int maxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.84F);
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.7F);
        rightsIV.setMaxWidth(maxWidth);
        rightsIV.setMaxHeight(maxHeight);
        LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivParams.gravity = Gravity.CENTER_HORIZONTAL;
        parentLlay.addView(rightsIV, ivParams);

        // 添加关闭按钮
        dialogClose = new ImageView(context);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        LayoutParams closeIVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        // Positions the close icon under parentLlay via its id and centres it horizontally; the
        // top margin spaces it off the image.
        closeIVParams.addRule(BELOW, R.id.layout_cust_eval_mf_parent_lay);
        closeIVParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeIVParams.topMargin = TrackingCodes.dpInPixels.get(14);
        this.addView(dialogClose, closeIVParams);
    }
}
