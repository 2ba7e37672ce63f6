/*
 * Builds, entirely in code, one vertical cell with a round avatar area above a single-line name.
 * The avatar area is a RelativeLayout that stacks an add icon, a coloured circle, the circular
 * avatar and an identity badge, in that order, so later children draw over earlier ones. The five
 * public view fields are exposed for outside code to fill, and nothing here sets text, an avatar
 * image or any visibility beyond the defaults.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class AddFamilySelectTagItemView extends LinearLayout {

    public TextView nameView;
    public ImageView addIv;
    public TextView familyIdentity;
    public ImageView headBg;
    public CircleImageView headView;
    private Context context;

    public AddFamilySelectTagItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The cell centres its two children, the avatar area and the name, along the horizontal
        // axis.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // root_box only wraps lay_head_box, and both wrap their content, so the avatar area is as
        // wide as its widest layer.
        RelativeLayout root_box = new RelativeLayout(context);
        root_box.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root_box);

        RelativeLayout lay_head_box = new RelativeLayout(context);
        lay_head_box.setId(R.id.mine_family_head_lay);
        lay_head_box.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root_box.addView(lay_head_box);


        addIv = new ImageView(context);
        addIv.setId(R.id.mine_family_add);
        addIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams addIvParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,52f),
                ScreenUtils2.dp2px(context,52f));
        // addIv, headBg and headView all use CENTER_IN_PARENT, so they share one centre and
        // overlap rather than lining up.
        addIvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addIv.setLayoutParams(addIvParams);
        addIv.setBackgroundResource(R.mipmap.create_add_icon);
        lay_head_box.addView(addIv);

        headBg = new ImageView(context);
        headBg.setId(R.id.mine_family_head_bg);
        // headBg matches addIv at 52f while headView is 48f, so the avatar covers the circle
        // except for a band of (52 - 48) / 2 = 2f on each side.
        RelativeLayout.LayoutParams headBgParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,52f),
                ScreenUtils2.dp2px(context,52f));
        headBgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headBg.setLayoutParams(headBgParams);
        // The circle is a background drawable, not image content, so it fills the whole 52f box.
        headBg.setBackgroundResource(R.drawable.shape_circle_box_eb4035);
        lay_head_box.addView(headBg);

        headView = new CircleImageView(context);
        headView.setId(R.id.mine_family_head);
        headView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams headViewParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,48f),
                ScreenUtils2.dp2px(context,48f));
        headViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headView.setLayoutParams(headViewParams);
        lay_head_box.addView(headView);

        familyIdentity = new TextView(context);
        familyIdentity.setId(R.id.tv_mine_family_identity);
        // The badge's box is fixed at 45f by 15f whatever the length of its text.
        RelativeLayout.LayoutParams familyIdentityParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,45f),
                ScreenUtils2.dp2px(context,15f));
        // There is no vertical rule, so the badge is placed from the top of lay_head_box and
        // pushed down by the size stored under key 35 in TrackingCodes.dpSizes. Because it is
        // added last, it draws above the three image layers wherever they overlap.
        familyIdentityParams.topMargin = TrackingCodes.dpSizes.get(35).intValue();
        familyIdentityParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        familyIdentity.setLayoutParams(familyIdentityParams);
        familyIdentity.setBackgroundResource(R.mipmap.ic_family_identity_bg1);
        familyIdentity.setMinWidth(ScreenUtils2.dp2px(context,45f));
        familyIdentity.setGravity(Gravity.CENTER);
        familyIdentity.setTextSize(10f);
        familyIdentity.setTextColor(getResources().getColor(R.color.white));
        lay_head_box.addView(familyIdentity);


        // The name sits in the outer vertical layout under root_box, outside the stacked avatar
        // area, and setMaxLines(1) keeps it to a single line.
        nameView = new TextView(context);
        nameView.setId(R.id.mine_family_name);
        LinearLayout.LayoutParams nameViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top and bottom margins come from keys 3 and 12 of TrackingCodes.dpSizes and separate
        // the name from the avatar above and from whatever follows the cell.
        nameViewParams.topMargin = TrackingCodes.dpSizes.get(3).intValue();
        nameViewParams.bottomMargin = TrackingCodes.dpSizes.get(12).intValue();
        nameView.setLayoutParams(nameViewParams);
        nameView.setTextSize(13f);
        nameView.setTextColor(context.getResources().getColor(R.color.black_text));
        nameView.setMaxLines(1);
        addView(nameView);


    }

}
