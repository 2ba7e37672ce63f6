/*
 * Builds, entirely in code, a header made of a hidden image, a hidden badge, a family member list
 * view and an add icon. Each constructor stores the context and then runs createView. createView
 * places one RelativeLayout inside this vertical LinearLayout and positions the four children
 * against each other by id. The children are public fields, so code outside this class changes
 * their visibility, text or image after construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamilyMemberHeadNewView extends LinearLayout {
    /**
     * Set by init before createView runs, because every child is built from it.
     */
    private Context mContext;

    public FamilyMemberListItemView familyMemberListItemView;

    /**
     * Badge placed at the end of famiGrowUpIv. It starts GONE with no text, so a caller must set
     * both its text and its visibility before it shows anything.
     */
    public TextView famiGrowUpCmarkIv;
    public ImageView famiGrowUpIv;

    public ImageView addFamilyIv;

    /**
     * Builds all children in code from mContext.
     */
    private void createView(){
        setOrientation(VERTICAL);

        // Screen width in pixels, read once. Only the width of famiGrowUpIv depends on it.
        int width = ScreenUtils2.getScreenWidth(mContext);

        RelativeLayout baseRlay = new RelativeLayout(mContext);
        baseRlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(baseRlay);

        famiGrowUpIv = new ImageView(mContext);
        famiGrowUpIv.setId(R.id.mine_family_list_fami_growup_iv);
        // Width is a share of screen width, e.g. 0.248 × 1080 px = 267.84, truncated to 267 px.
        // The other sizes are pixel values read from TrackingCodes.dpInPixels by index.
        RelativeLayout.LayoutParams realIvLP = new RelativeLayout.LayoutParams((int)(0.248f*width),TrackingCodes.dpInPixels.get(45));
        realIvLP.leftMargin = TrackingCodes.dpInPixels.get(23);
        famiGrowUpIv.setLayoutParams(realIvLP);
        famiGrowUpIv.setImageResource(R.mipmap.logo);
        baseRlay.addView(famiGrowUpIv);
        // While this image is GONE, RelativeLayout drops the rules anchored to it, so the list
        // view starts at the top of baseRlay instead of below the image.
        famiGrowUpIv.setVisibility(GONE);


        famiGrowUpCmarkIv = new TextView(mContext);
        famiGrowUpCmarkIv.setId(R.id.mine_family_list_fami_growup_cm_iv);
        RelativeLayout.LayoutParams cmarkIvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // END_OF follows layout direction, so the badge sits to the right of the image in
        // left-to-right layouts and to its left in right-to-left layouts.
        cmarkIvLP.addRule(RelativeLayout.END_OF,R.id.mine_family_list_fami_growup_iv);
        famiGrowUpCmarkIv.setLayoutParams(cmarkIvLP);
        famiGrowUpCmarkIv.setBackgroundResource(R.drawable.shape_round_study_half);
        famiGrowUpCmarkIv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2));
        famiGrowUpCmarkIv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        famiGrowUpCmarkIv.setTextSize(12);

        famiGrowUpCmarkIv.setVisibility(GONE);
        baseRlay.addView(famiGrowUpCmarkIv);

        familyMemberListItemView = new FamilyMemberListItemView(mContext);
        familyMemberListItemView.setId(R.id.mine_family_family_member_list_lay);
        RelativeLayout.LayoutParams listViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        listViewLP.leftMargin = TrackingCodes.dpInPixels.get(16);
        listViewLP.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Anchors the list under famiGrowUpIv, so making the image visible moves the list down by
        // the image's height.
        listViewLP.addRule(RelativeLayout.BELOW,famiGrowUpIv.getId());
        familyMemberListItemView.setLayoutParams(listViewLP);
        baseRlay.addView(familyMemberListItemView);

        addFamilyIv = new ImageView(mContext);
        addFamilyIv.setId(R.id.mine_family_list_top_addfam_iv);
        RelativeLayout.LayoutParams baseLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the icon to the end edge and to the list's top, then shifts it down by the top
        // margin. It is added last, so it draws over the list where the two overlap.
        baseLp.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        baseLp.addRule(RelativeLayout.ALIGN_TOP,familyMemberListItemView.getId());
        baseLp.topMargin = TrackingCodes.dpInPixels.get(20);
        addFamilyIv.setLayoutParams(baseLp);
        addFamilyIv.setImageResource(R.mipmap.family_member_list_add_icon);
        baseRlay.addView(addFamilyIv);
    }

    /*初始化方法*/
    private void init(Context context){
        // Must come before createView, which reads mContext for every child it creates.
        mContext = context;
        createView();
    }

    /**
     * Every constructor calls the matching superclass constructor and then init, so the view is
     * fully built however it is created. attrs are passed only to the superclass.
     */
    public FamilyMemberHeadNewView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberHeadNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberHeadNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyMemberHeadNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
