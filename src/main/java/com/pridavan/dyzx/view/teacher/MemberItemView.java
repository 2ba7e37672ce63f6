/*
 * Builds in code one horizontal member row: a 40 round avatar, a nickname, a phone text and a
 * phone icon, all centered vertically. The row keeps no fields, so callers find the children
 * through their resource ids and bind them. The phone text takes the leftover width, which keeps
 * the icon at the row's end.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class MemberItemView extends LinearLayout {

    public MemberItemView(Context context) {
        super(context);

        // LinearLayout params, full width and wrapping height, so the row suits a LinearLayout
        // parent.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        setGravity(Gravity.CENTER_VERTICAL);

        CircleImageView imageView = new CircleImageView(context);
        imageView.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40)));
        // The children are not kept as fields, so these ids are the only way a caller can reach
        // them for binding.
        imageView.setId(R.id.iv_member_list_head);
        addView(imageView);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_member_list_nick);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Horizontal margins of 15 on both sides separate the nickname from the avatar and from
        // the phone text.
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        addView(textView);

        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_member_list_phone);
        // Width 0 with weight 1 lets the phone text take all the width left after the other
        // children, which pushes the icon to the row's end however long the nickname is.
        LayoutParams layoutParams2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        layoutParams2.weight = 1;
        textView1.setLayoutParams(layoutParams2);
        textView1.setTextSize(15);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        addView(textView1);

        ImageView imageView1 = new ImageView(context);
        imageView1.setId(R.id.iv_member_list_phone);
        imageView1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView1.setImageResource(R.mipmap.member_phone);
        // The horizontal padding of 15 widens the icon's view on each side, and so its touch area,
        // without scaling the image.
        imageView1.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        addView(imageView1);

    }
}
