/*
 * Lays out the invite-friends screen in code as a white vertical column whose whole content
 * scrolls inside a NestedScrollView. At the top, a 300dp-wide ViewPager holds the pages. Below it,
 * diLayout stacks a horizontal strip (buttonTag), a wide rounded text (examineTextView) and a row
 * of three equal share texts with icons above them. The pager, the containers and the four texts
 * are public fields, and the clickable texts carry ids. init runs once from the constructor, and
 * the order of the addView calls fixes the on-screen order.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class InviteFriendView extends LinearLayout {

    /**
     * Context used in init to build every child; the constructor sets it before init runs.
     */
    private Context context ;
    public ViewPager viewPager ;
    public LinearLayout diLayout ;
    public LinearLayout buttonTag ;
    public TextView examineTextView ;
    public TextView  wechatText ;
    public TextView  wechatMomentsText ;
    public TextView  photoText ;

    public InviteFriendView(Context context){
        super(context);
        this.context=context;
        init();
    }

    private void init(){
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(VERTICAL);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // OVER_SCROLL_NEVER turns off the edge effect at both ends of the scroll; the pager below
        // is set the same way.
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(nestedScrollView);

        LinearLayout mLay = new LinearLayout(context);
        mLay.setOrientation(LinearLayout.VERTICAL);
        // Turning off child clipping lets the ViewPager draw past its own 300dp-wide bounds inside
        // mLay instead of being cut at its edges.
        mLay.setClipChildren(false);
        // NestedScrollView is a FrameLayout, so mLay is given FrameLayout-style params, built here
        // by LayoutParamsUtils.
        nestedScrollView.addView(mLay, LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.invite_friend_vp);
        // The width is a fixed 300dp from ScreenUtils2 rather than a table index. Weight 1 with
        // height 0 asks mLay for whatever height diLayout leaves, and gravity CENTER centres the
        // narrower pager horizontally in the column.
        LinearLayout.LayoutParams viewPagerP = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 300),0);
        viewPagerP.weight=1;
        viewPagerP.gravity= Gravity.CENTER;
        viewPagerP.topMargin=TrackingCodes.dpInPixels.get(20);
        viewPagerP.bottomMargin=TrackingCodes.dpInPixels.get(20);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setLayoutParams(viewPagerP);
        mLay.addView(viewPager);

        diLayout = new LinearLayout(context);
        LayoutParams diLayoutP = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        diLayout.setLayoutParams(diLayoutP);
        diLayout.setOrientation(LinearLayout.VERTICAL);
        mLay.addView(diLayout);

        // buttonTag is the first child of diLayout, so anything put in it shows above
        // examineTextView, with its top margin (index 25) and bottom margin (index 20) around it.
        buttonTag = new LinearLayout(context);
        LayoutParams buttonTagP = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        buttonTagP.setMargins(0,TrackingCodes.dpInPixels.get(25),0,TrackingCodes.dpInPixels.get(20));
        buttonTag.setLayoutParams(buttonTagP);
        buttonTag.setGravity(Gravity.CENTER);
        buttonTag.setOrientation(LinearLayout.HORIZONTAL);
        diLayout.addView(buttonTag);

        examineTextView = new TextView(context);
        examineTextView.setTextSize(15);
        examineTextView.setId(R.id.invite_tv_examine);
        examineTextView.setTextColor(getResources().getColor(R.color.color_eb4035));
        // Full width minus its side margins (index 15 left, index 20 right), with a fixed height
        // at index 40.
        LinearLayout.LayoutParams examineTextViewP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        examineTextViewP.setMargins(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(20),0);
        examineTextView.setLayoutParams(examineTextViewP);
        examineTextView.setGravity(Gravity.CENTER);
        examineTextView.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
        examineTextView.setText(R.string.invited_examine_text);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutP.topMargin = TrackingCodes.dpInPixels.get(20);
        layoutP.bottomMargin = TrackingCodes.dpInPixels.get(20);
        layoutP.leftMargin = TrackingCodes.dpInPixels.get(30);
        layoutP.rightMargin = TrackingCodes.dpInPixels.get(30);
        linearLayout.setLayoutParams(layoutP);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // One params object serves all three share texts. Width 0 and weight 1 on each gives every
        // text a third of the row's width inside the row's side margins (index 30). Changing it
        // changes all three.
        LinearLayout.LayoutParams wechatTextP = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        wechatTextP.weight = 1 ;
        wechatText = new TextView(context);
        wechatText.setId(R.id.invite_friend_wechat);
        wechatText.setLayoutParams(wechatTextP);
        wechatText.setTextSize(15);
        wechatText.setTextColor(getResources().getColor(R.color.color_999999));
        // The drawable goes in the top slot, so the icon sits above the text, with index 5 as the
        // gap between them.
        wechatText.setCompoundDrawablesWithIntrinsicBounds(null,context.getDrawable(R.mipmap.invite_friend_wechat_one),null,null);
        wechatText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        wechatText.setText(R.string.share_wechat);
        wechatText.setGravity(Gravity.CENTER);

        wechatMomentsText = new TextView(context);
        wechatMomentsText.setId(R.id.invite_friend_wechat_moments);
        wechatMomentsText.setLayoutParams(wechatTextP);
        wechatMomentsText.setTextSize(15);
        wechatMomentsText.setTextColor(getResources().getColor(R.color.color_999999));
        wechatMomentsText.setCompoundDrawablesWithIntrinsicBounds(null,context.getDrawable(R.mipmap.invite_friend_moments_one),null,null);
        wechatMomentsText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        wechatMomentsText.setText(R.string.share_wechat_monents);
        wechatMomentsText.setGravity(Gravity.CENTER);

        photoText = new TextView(context);
        photoText.setId(R.id.invote_friend_photo);
        photoText.setLayoutParams(wechatTextP);
        photoText.setTextSize(15);
        photoText.setTextColor(getResources().getColor(R.color.color_999999));
        photoText.setCompoundDrawablesWithIntrinsicBounds(null,context.getDrawable(R.mipmap.invite_friend_photo_one),null,null);
        photoText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        photoText.setText(R.string.save_local);
        photoText.setGravity(Gravity.CENTER);
        // The addView order sets the share row's left-to-right order, and then puts
        // examineTextView above the share row inside diLayout.
        linearLayout.addView(wechatText);
        linearLayout.addView(wechatMomentsText);
        linearLayout.addView(photoText);
        diLayout.addView(examineTextView);
        diLayout.addView(linearLayout);
    }


}
