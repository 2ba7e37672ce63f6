/*
 * Builds the main screen container in code. A vertical column fills the RelativeLayout: a weighted
 * content frame on top, then a thin divider, then a tab bar at the bottom. On top of that column,
 * three hidden overlays are added in z-order: a dim layer, an inflated popup menu and an agent
 * panel. The host shows or hides them through the public fields. Later overlays draw above earlier
 * ones, so the agent panel sits above the popup, and both sit above the dim layer.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class YDoctorAiMainView extends RelativeLayout {

    private Context context;
    public FrameLayout frameLayout;
    public View lineView;
    public YdAiTabView tabView;
    public AgentView itemView;
    public View dimView;
    public View customView;

    public YDoctorAiMainView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public YDoctorAiMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // The view sets its own MATCH_PARENT params, so it fills its parent when added without
        // explicit params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(linearLayout);


        // 创建并添加 FrameLayout
        frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.yd_frameLayout);
        // A height of 0 with weight 1 gives the content frame all the height left after the 0.8 dp
        // divider and the wrap-content tab bar. This keeps the tabs pinned to the bottom.
        LinearLayout.LayoutParams lpf=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0);
        lpf.weight=1;
        frameLayout.setLayoutParams(lpf);
        linearLayout.addView(frameLayout);

        // 分割线
        lineView = new View(context);
        lineView.setId(R.id.yd_view_main_line);
        LinearLayout.LayoutParams lpv=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,0.8f));
        lineView.setLayoutParams(lpv);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_line));
        linearLayout.addView(lineView);

        tabView=new YdAiTabView(context);
        LinearLayout.LayoutParams lprg=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        tabView.setLayoutParams(lprg);
        tabView.setId(R.id.yd_rg_main);
        tabView.setBackgroundColor(Color.WHITE);
        linearLayout.addView(tabView);

        // The dim layer covers the whole screen. 0x80000000 is black with alpha 128 of 255, about
        // half-transparent. It starts GONE.
        dimView=new View(context);
        dimView.setId(R.id.yd_dim_view);
        LayoutParams lpdim=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        dimView.setLayoutParams(lpdim);
        dimView.setBackgroundColor(0x80000000);
        dimView.setVisibility(GONE);
        addView(dimView);

        // The menu is inflated with a null root, so the root's XML layout params are dropped. The
        // params set right after this are the only ones it gets.
        customView = LayoutInflater.from(context).inflate(R.layout.custom_popup_menu,null);
        LayoutParams lpcustom=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lpcustom.leftMargin=TrackingCodes.dpInPixels.get(8);
        // The margins limit the popup to the left part of the width: 8 dp on the left and 127 dp
        // kept clear on the right. With no position rules, it sits at the top.
        lpcustom.rightMargin=ScreenUtils2.dp2px(context,127);
        customView.setLayoutParams(lpcustom);
        customView.setVisibility(GONE);
        addView(customView);

        // The agent panel is added last, so it draws above the dim layer and the popup. It has 8
        // dp side margins, a rounded white background, and starts hidden.
        itemView=new AgentView(context,false,8);
        LayoutParams lpIt=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lpIt.leftMargin=TrackingCodes.dpInPixels.get(8);
        lpIt.rightMargin=TrackingCodes.dpInPixels.get(8);
        itemView.setLayoutParams(lpIt);
        itemView.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        itemView.setVisibility(GONE);
        addView(itemView);
    }
}
