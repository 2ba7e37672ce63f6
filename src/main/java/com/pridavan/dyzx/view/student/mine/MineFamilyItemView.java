/*
 * Builds one family-member cell in code: a layered avatar block with a single-line name under it,
 * centred in a vertical LinearLayout. The avatar block stacks an add icon, a border ring and a
 * round photo, with a role label and a type label below them. No image or text is filled in here;
 * apart from headView, the ids set on the children are their only handle.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class MineFamilyItemView extends LinearLayout {
    private Context context;
    private CircleImageView headView;
    public MineFamilyItemView(Context context) {
        super(context);
        this.context=context;
        init();
    }
    private void init(){
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        RelativeLayout headRLay=new RelativeLayout(context);
        headRLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout headRl=new RelativeLayout(context);
        headRl.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // headRl sits inside headRLay, and both wrap their content, so the block is exactly as big
        // as its layered children.
        headRLay.addView(headRl);
        ImageView addImg=new ImageView(context);
        addImg.setId(R.id.mine_family_add);//添加成员图标
        addImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The add icon and the border are both 52dp and centred, so they cover the same square; in
        // a RelativeLayout, children added later draw on top, so the add order (icon, border,
        // photo) is also the stacking order.
        RelativeLayout.LayoutParams addLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 52), ScreenUtils2.dp2px(context, 52));
        addLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addImg.setLayoutParams(addLp);
        addImg.setBackgroundResource(R.mipmap.mine_family_add);
        headRl.addView(addImg);

        ImageView boderImg=new ImageView(context);
        boderImg.setId(R.id.mine_family_head_bg);
        RelativeLayout.LayoutParams boderLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 52), ScreenUtils2.dp2px(context, 52));
        boderLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        boderImg.setLayoutParams(boderLp);
        boderImg.setBackgroundResource(R.drawable.shape_circle_box_eb4035);
        headRl.addView(boderImg);

        headView=new CircleImageView(context);
        headView.setId(R.id.mine_family_head);
        headView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 48dp photo inside the 52dp border leaves a band of (52-48)/2 = 2dp on each side where
        // the border shows.
        RelativeLayout.LayoutParams headLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 48), ScreenUtils2.dp2px(context, 48));
        headLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        headView.setLayoutParams(headLp);
        headRl.addView(headView);

        TextView roleTv=new TextView(context);
        roleTv.setId(R.id.tv_mine_family_identity);
        RelativeLayout.LayoutParams roleLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 45), ScreenUtils2.dp2px(context, 15));
        // With a 46dp top margin and a fixed height of 15dp, the role label spans 46dp to 61dp
        // from the top of headRl.
        roleLp.topMargin=dpInPixels.get(46);
        roleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        roleTv.setLayoutParams(roleLp);
        roleTv.setBackgroundResource(R.mipmap.ic_family_identity_bg);
        roleTv.setMinWidth(ScreenUtils2.dp2px(context, 45));
        roleTv.setGravity(Gravity.CENTER);
        // The one-argument setTextSize uses sp, as do the other text sizes in this cell.
        roleTv.setTextSize(10);
        roleTv.setTextColor(getResources().getColor(R.color.white));
        headRl.addView(roleTv);

        TextView typeTv=new TextView(context);
        typeTv.setId(R.id.tv_mine_family_type);
        RelativeLayout.LayoutParams typeLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 61dp is 46dp plus the role label's 15dp height, so the type label starts exactly where
        // the role label ends.
        typeLp.topMargin=dpInPixels.get(61);
        typeLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        typeTv.setLayoutParams(typeLp);
        typeTv.setPadding(ScreenUtils2.dp2px(context, 5),ScreenUtils2.dp2px(context, 1),ScreenUtils2.dp2px(context, 5),ScreenUtils2.dp2px(context, 1));
        typeTv.setBackgroundResource(R.drawable.shape_round_study_half);
        typeTv.setGravity(Gravity.CENTER);
        typeTv.setTextSize(10);
        typeTv.setTextColor(getResources().getColor(R.color.white));
        headRl.addView(typeTv);

        addView(headRLay);
        TextView nameTv=new TextView(context);
        nameTv.setId(R.id.mine_family_name);
        LayoutParams nameLp=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLp.gravity= Gravity.CENTER;
        nameTv.setLayoutParams(nameLp);
        nameTv.setTextSize(14);
        nameTv.setTextColor(context.getResources().getColor(R.color.black_text));
        nameTv.setPadding(0,ScreenUtils2.dp2px(context,2),0,0);
        // The name is kept to one line so that a long name cannot push the cell taller than its
        // neighbours.
        nameTv.setMaxLines(1);
        addView(nameTv);
    }
}
