/*
 * Builds one sign-in cell in code: a white card holding an amount line and a day label, with a
 * status icon centered above it. The card starts 20 below the top of the cell while the icon sits
 * at the top edge. The icon therefore overlaps the card's upper edge and, being added later, draws
 * over it. Callers change the texts and the icon through the public fields.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SignItemView extends RelativeLayout {

    public TextView tv1Status, tv1Title;
    public LinearLayout contentLlay;
    public ImageView iv1;
    private Context context;

    public SignItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // Every cell built here uses the same ids for itself and its children, so a lookup by id
        // has to start from the cell in question.
        setId(R.id.sign_item_view);

        contentLlay = new LinearLayout(context);
        contentLlay.setId(R.id.sign_item_content_llay);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLlayLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLlayLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        contentLlayLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        contentLlay.setLayoutParams(contentLlayLayoutParams);
        contentLlay.setBackgroundResource(R.drawable.layer_list_ffffff_7);
        // Adds 12 of padding at the top and bottom, inside the card's background.
        contentLlay.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        contentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(contentLlay);



        tv1Status = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(16);
        tv1Status.setLayoutParams(layoutParams1);
        tv1Status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv1Status.setTextColor(getResources().getColor(R.color.black));
        tv1Status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // "+5" here and the day text below are defaults, shown until a caller replaces them.
        tv1Status.setText("+5");
        tv1Status.setId(R.id.sign_item_tv_status);
        contentLlay.addView(tv1Status);

        tv1Title = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(2);
        tv1Title.setLayoutParams(layoutParams3);
        tv1Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv1Title.setTextColor(getResources().getColor(R.color.color_7b7a7e));
        tv1Title.setId(R.id.sign_item_tv_title);
        tv1Title.setText("周一");
        // One line at a fixed width of 4 ems gives every day label the same width, so cells line
        // up whatever the text length.
        tv1Title.setLines(1);
        tv1Title.setEms(4);
        tv1Title.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLlay.addView(tv1Title);

        iv1 = new ImageView(context);
        iv1.setId(R.id.sign_item_iv);
        LayoutParams layoutParams4 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is centered horizontally and, with no vertical rule, pinned to the top of the
        // cell.
        layoutParams4.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        iv1.setLayoutParams(layoutParams4);
        // Starts with the not-signed-in icon.
        iv1.setImageResource(R.mipmap.no_sign_in_icon);
        addView(iv1);
    }
}
