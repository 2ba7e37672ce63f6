/*
 * Builds one home-screen activity row entirely in code: a fixed-size rounded picture on the left
 * and a vertical column of text on the right. The constructor sets padding, size and horizontal
 * orientation, then calls init. init creates each child, gives most of them resource ids and adds
 * them to the tree in display order. The ids let other code look up the title, headline, time,
 * address, people and sign-up views with findViewById.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 主页活动视图
 */

public class HomeActivityItemView extends LinearLayout {
    /**
     * Set in the constructor before init runs, because init uses it to create every child and read
     * colours and drawables.
     */
    private Context context;

    public HomeActivityItemView(Context context) {
        super(context);
        this.context = context;
        // Equal top and bottom padding keeps stacked rows apart; every size in this file goes
        // through DensityUtil.dp2px rather than being a raw pixel count.
        setPadding(0, DensityUtil.dp2px(context,15f),0,DensityUtil.dp2px(context,15f));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        init();
    }

    private void init() {
        //背景
        RoundedImagView roundedImagView=new RoundedImagView(context);
        roundedImagView.setCornerRadius(4);
        roundedImagView.setId(R.id.img_home_activity_pic);
        roundedImagView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(context,78f), DensityUtil.dp2px(context,100f)));
        roundedImagView.setImageResource(R.mipmap.home_bottom_bg);
        // The picture box is fixed at 78 by 100, so CENTER_CROP fills it without distortion and
        // crops whatever overflows.
        roundedImagView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout contentLayout=new LinearLayout(context);
        // MATCH_PARENT width lets the text column take the width left after the picture in this
        // horizontal row; the 12 left margin separates it from the picture.
        LayoutParams contentParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin =DensityUtil.dp2px(context,12f);

        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(VERTICAL);
        //标题
        TextView titleView=new TextView(context);
        titleView.setId(R.id.tv_home_activity_title);
        titleView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextSize(10);
        titleView.setTextColor(context.getResources().getColor(R.color.home_tv_activity_title));
        // Padding around the short label lets its background image show on all sides of the text.
        titleView.setPadding(DensityUtil.dp2px(context,8f), DensityUtil.dp2px(context,2f), DensityUtil.dp2px(context,8f), DensityUtil.dp2px(context,2f));
        titleView.setGravity(Gravity.CENTER);
        titleView.setBackgroundResource(R.mipmap.home_activity_bg);
        // The label is kept to one line with a trailing ellipsis, so a long label never makes the
        // column taller.
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText("线下读书会活动 · 把爱传出去");

        //title id
        TextView title=new TextView(context);
        title.setId(R.id.tv_home_activity_problem);
        LinearLayout.LayoutParams problemParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        problemParam.setMargins(0,DensityUtil.dp2px(context,4f), 0,DensityUtil.dp2px(context,4f));
        title.setLayoutParams(problemParam);
        title.setTextSize(15);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);


        TextView textTime=new TextView(context);
        textTime.setId(R.id.tv_home_activity_time);
        LayoutParams textTimeParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textTimeParams.setMargins(0, DensityUtil.dp2px(context,3f), 0, DensityUtil.dp2px(context,8f));

        textTime.setLayoutParams(textTimeParams);
        textTime.setTextSize(12);
        textTime.setTextColor(context.getResources().getColor(R.color.black));
        textTime.setMaxLines(1);
        // The gap between the clock icon and the text is entry 2 of DimenList.dimens, the same gap
        // the address icon uses below.
        textTime.setCompoundDrawablePadding(DimenList.dimens.get(2));
        textTime.setEllipsize(TextUtils.TruncateAt.END);
        // The icon is drawn at its intrinsic size on the left; Context.getDrawable(int) needs API
        // level 21 or later.
        textTime.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.home_activity_time),null,null,null);
        textTime.setText(R.string.home_activity_time);


        //活动位置
        LinearLayout addrLayout=new LinearLayout(context);
        addrLayout.setOrientation(HORIZONTAL);
        addrLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView addrView=new TextView(context);
        addrView.setId(R.id.tv_home_activity_address);
        addrView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addrView.setTextSize(11);
        addrView.setPadding(DensityUtil.dp2px(context,1.5f),0,0,0);
        addrView.setCompoundDrawablePadding(DimenList.dimens.get(2));
        addrView.setTextColor(context.getResources().getColor(R.color.black_text));
        addrView.setMaxLines(1);
        addrView.setEllipsize(TextUtils.TruncateAt.END);
        addrView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.home_activity_address),null,null,null);
        addrView.setText("洛阳城");

        TextView people=new TextView(context);
        people.setId(R.id.tv_home_activity_people);
        // Zero width with weight 1 gives the people text all the width that the address and the
        // fixed 75-wide button leave, which pushes the button to the right edge.
        LinearLayout.LayoutParams pplParam=new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,1);
        people.setLayoutParams(pplParam);
        people.setTextSize(11);
        people.setTextColor(context.getResources().getColor(R.color.color_adadad));
        // The margin is set after setLayoutParams but still applies, because the view holds this
        // same params object and reads it at layout time.
        pplParam.setMargins(DensityUtil.dp2px(context,5f),0,0,0);
        people.setText(R.string.home_activity_people);
        //报名
        TextView signUp=new TextView(context);
        signUp.setId(R.id.tv_home_activity_sign_up);
        // A fixed 75 by 25 box keeps the button's background image the same size whatever its
        // text.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dp2px(context,75f), DensityUtil.dp2px(context,25f));
        params.leftMargin=DensityUtil.dp2px(context,2f);
        signUp.setLayoutParams(params);
        signUp.setBackgroundResource(R.mipmap.home_activity_sign_up);
        signUp.setGravity(Gravity.CENTER);
        signUp.setTextSize(12);
        signUp.setTextColor(context.getResources().getColor(R.color.home_tv_activity_sign_up));
        signUp.setText(R.string.home_activity_signup);

        //这里添加
        addrLayout.addView(addrView);
        addrLayout.addView(people);
        addrLayout.addView(signUp);

        contentLayout.addView(titleView);
        contentLayout.addView(title);
        contentLayout.addView(textTime);
        contentLayout.addView(addrLayout);
        addView(roundedImagView);
        addView(contentLayout);
    }
}
