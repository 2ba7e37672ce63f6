/*
 * Builds a small drop-down menu in code. A transparent RelativeLayout pins an arrow icon to its
 * end edge and places a dark rounded vertical panel below it, holding a "删除" entry, a divider
 * image and a release entry. init, called from the only constructor, does all the layout once. The
 * two entries are public TextViews (suspension and sendCircle) so the owner can attach click
 * handlers to them.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MainDelelMenuView extends RelativeLayout {

    private int dpValue;
    public TextView sendCircle, suspension;
    private Context context;

    public MainDelelMenuView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        dpValue = ScreenUtils2.dp2px(context, 1);

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Transparent, so only the arrow and the rounded panel are visible over the content
        // beneath.
        setBackgroundColor(getResources().getColor(R.color.transparent));

        ImageView menuIcon = new ImageView(context);
        // The panel's BELOW rule refers to this id, so the arrow must keep it.
        menuIcon.setId(R.id.evalua_code_manage_menu_iv);
        LayoutParams buffMenuLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        buffMenuLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        // Key 20 of TrackingCodes.dpSizes is the end margin, which sets where the arrow tip sits
        // along the panel's top edge.
        buffMenuLp.setMargins(0, 0, TrackingCodes.dpSizes.get(20), 0);

        menuIcon.setImageResource(R.mipmap.menu_top_arrows_icon);
        menuIcon.setLayoutParams(buffMenuLp);

        LinearLayout menuAll = new LinearLayout(context);
        LayoutParams buffMenuLp2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A negative top margin of half a dp pulls the panel up to overlap the arrow's bottom
        // edge. The end margin (key 6) is separate from the arrow's (key 20), so the panel reaches
        // closer to the edge than the arrow.
        buffMenuLp2.setMargins(0, - ScreenUtils2.dp2px(context, 0.5f), TrackingCodes.dpSizes.get(6), 0);

        buffMenuLp2.addRule(RelativeLayout.BELOW, R.id.evalua_code_manage_menu_iv);
        buffMenuLp2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        menuAll.setLayoutParams(buffMenuLp2);
        menuAll.setOrientation(LinearLayout.VERTICAL);
        menuAll.setBackgroundResource(R.drawable.shape_round_color_70000000_5);
        menuAll.setGravity(Gravity.CENTER);

        // One params object is shared by both entries, with height 0 and weight 1. Any change made
        // through one entry's params also changes the other's.
        LinearLayout.LayoutParams buffNewLinearLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

        buffNewLinearLayoutLp.weight = 1;

        suspension = new TextView(context);
        suspension.setId(R.id.evalua_code_manage_menu_cs_tv);
        suspension.setLayoutParams(buffNewLinearLayoutLp);
        // suspension carries the delete label, and sendCircle below carries the release string,
        // whatever their names suggest.
        suspension.setText("删除");
        suspension.setTextColor(getResources().getColor(R.color.white));
        suspension.setTextSize(15);
        suspension.setGravity(Gravity.CENTER);
        suspension.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3));
        // Padding is 10 on the left and 5 on the right, with 12 above and below. The same padding
        // is repeated for sendCircle.
        suspension.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(12));

        ImageView cutOffLineView1 = new ImageView(context);
        LinearLayout.LayoutParams buffParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buffParams9.leftMargin = TrackingCodes.dpSizes.get(10);
        buffParams9.rightMargin = TrackingCodes.dpSizes.get(10);
        cutOffLineView1.setLayoutParams(buffParams9);
        // CENTER_CROP with MATCH_PARENT width stretches the divider image across the panel between
        // its two margins of 10.
        cutOffLineView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cutOffLineView1.setImageResource(R.mipmap.invite_friend_line);

        sendCircle = new TextView(context);
        sendCircle.setId(R.id.evalua_code_manage_menu_report_tv);
        sendCircle.setLayoutParams(buffNewLinearLayoutLp);
        sendCircle.setText(R.string.release);
        sendCircle.setTextColor(getResources().getColor(R.color.white));
        sendCircle.setTextSize(15);
        sendCircle.setGravity(Gravity.CENTER);
        sendCircle.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3));
        sendCircle.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(5), TrackingCodes.dpSizes.get(12));

        // The order of addition fixes the top-to-bottom order: delete, divider, release.
        menuAll.addView(suspension);
        menuAll.addView(cutOffLineView1);
        menuAll.addView(sendCircle);

        addView(menuIcon);
        addView(menuAll);
    }

}
