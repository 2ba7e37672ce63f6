/*
 * Builds a RelativeLayout section in code: a grey divider strip, a banner frame below it holding a
 * centred line image and prompt text, and a RecyclerView below the banner. Placement depends on
 * ids: the banner is ruled below the divider's id and the list below the banner's id, so both ids
 * must stay set. No layout manager or adapter is set on the list here, and a RecyclerView shows no
 * items until it has a layout manager.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.utils.DensityUtil;

import www.yishanxiang.R;

public class HomeBottomView extends RelativeLayout {
    private Context context;
    public FrameLayout frameLayout;
    public RecyclerView recyclerView;

    public HomeBottomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View view = new View(context);
        view.setId(R.id.v_home_line);
        // The divider's height is DimenList entry 10 and its background is grey.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenList.dimens.get(10)));
        view.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
        addView(view);

        //背景
        frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.frame_home_bottom);
        // The banner's height is DimenList entry 45, with margins of 24 on top, 30 on each side
        // and 10 below.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenList.dimens.get(45));
        // Without this rule the banner would sit at the top of the RelativeLayout and overlap the
        // divider.
        params.addRule(RelativeLayout.BELOW,R.id.v_home_line);
        params.topMargin = DimenList.dimens.get(24);
        params.leftMargin = DimenList.dimens.get(30);
        params.rightMargin = DimenList.dimens.get(30);
        params.bottomMargin = DimenList.dimens.get(10);
        frameLayout.setLayoutParams(params);
        frameLayout.setBackgroundResource(R.mipmap.home_bottom_customized);

        //中间提示语
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.home_tv_bottom_customized));
        textView.setText(R.string.home_bottom_customized);

        View frameV = new View(context);
        // A 200-wide, 2-tall line image centred inside the banner.
        FrameLayout.LayoutParams frameVParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(context,200f), DensityUtil.dp2px(context,2f));
        frameVParams.gravity = Gravity.CENTER;
        frameV.setLayoutParams(frameVParams);
        frameV.setBackgroundResource(R.mipmap.home_bottom_line);

        recyclerView = new RecyclerView(context);
        LayoutParams rvParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the list under the banner, so the banner's bottom margin becomes the gap between
        // them.
        rvParams.addRule(RelativeLayout.BELOW,R.id.frame_home_bottom);
        recyclerView.setLayoutParams(rvParams);
        recyclerView.setPadding(DimenList.dimens.get(15),0,DimenList.dimens.get(15),0);


        // FrameLayout draws children in the order they are added, so the prompt text, added
        // second, draws over the line image.
        frameLayout.addView(frameV);
        frameLayout.addView(textView);
        addView(frameLayout);
        addView(recyclerView);
    }
}
