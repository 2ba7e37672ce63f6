/*
 * Builds a small drop-down menu in code: an arrow icon at the top end and, below it, a dark
 * rounded box with two text items split by a divider image. The arrow and both items are public
 * fields for the owner to wire, and the ids set on the items let their clicks be told apart. The
 * view wraps its content on a transparent background, so only the arrow and the box show.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/***
 * FU: 主界面右上角+号添加 按钮
 */
public class HomeAddMenuView extends RelativeLayout {
    private Context context;
    public TextView suspension, sendCircle;
    public ImageView imageView0;
    private int dpValue;

    public HomeAddMenuView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        dpValue = ScreenUtils2.dp2px(context, 1);

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.transparent));

        //箭头
        imageView0 = new ImageView(context);
        imageView0.setId(R.id.evalua_code_manage_menu_iv);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Arrow sits at the end edge, get(20) in from it, so it points up above the end side of
        // the box.
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        params.setMargins(0, 0, TrackingCodes.dpInPixels.get(20), 0);
        imageView0.setImageResource(R.mipmap.menu_top_arrows_icon);
        imageView0.setLayoutParams(params);

        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 0.5 dp negative top margin overlaps the box with the arrow, leaving no seam between
        // them. The get(6) end margin puts the box edge further out than the arrow's get(20)
        // inset.
        params2.setMargins(0, -ScreenUtils2.dp2px(context, 0.5f), TrackingCodes.dpInPixels.get(6), 0);
        // BELOW works through the arrow's id, which is why the arrow is given one; both views must
        // be children of this layout.
        params2.addRule(BELOW, R.id.evalua_code_manage_menu_iv);
        params2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        linearLayout.setLayoutParams(params2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_color_70000000_5);
        linearLayout.setGravity(Gravity.CENTER);

        // This one params object is shared by both items, so any change to it changes both.
        LinearLayout.LayoutParams lLParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0);
        lLParams.weight = 1;

        suspension = new TextView(context);
        suspension.setId(R.id.evalua_code_manage_menu_cs_tv);
        suspension.setLayoutParams(lLParams);
        suspension.setText(R.string.ask_question);
        suspension.setTextColor(getResources().getColor(R.color.white));
        suspension.setTextSize(15);
        suspension.setGravity(Gravity.CENTER);
        suspension.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // Padding is wider at the start than at the end. The compound drawable padding only takes
        // effect if a drawable is set on the item.
        suspension.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(12));

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        dParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        imageView.setLayoutParams(dParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.invite_friend_line);

        sendCircle = new TextView(context);
        sendCircle.setId(R.id.evalua_code_manage_menu_report_tv);
        sendCircle.setLayoutParams(lLParams);
        sendCircle.setText(R.string.release);
        sendCircle.setTextColor(getResources().getColor(R.color.white));
        sendCircle.setTextSize(15);
        sendCircle.setGravity(Gravity.CENTER);
        sendCircle.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        sendCircle.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(12));

        // Adding order sets the top-to-bottom order: first item, divider line, second item.
        linearLayout.addView(suspension);
        linearLayout.addView(imageView);
        linearLayout.addView(sendCircle);


        // The arrow is added before the box, and the box's BELOW rule places it under the arrow.
        addView(imageView0);
        addView(linearLayout);
    }
}
