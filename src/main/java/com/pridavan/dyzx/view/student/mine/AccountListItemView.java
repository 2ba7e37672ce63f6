/*
 * Builds one fixed-height account card for a list. It shows a round avatar with a type badge over
 * its lower edge, a nickname and id badge on one line, phone and card lines beneath, and a
 * selection icon in the bottom-right corner. Everything is assembled in the single constructor. No
 * child is kept in a field, so the children can be reached only through the resource ids assigned
 * here, and their texts and images are left unset.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class AccountListItemView extends LinearLayout {



    public AccountListItemView(Context context) {
        super(context);


        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        // Padding on the top and sides but none at the bottom, so in a vertical stack of these
        // cards the gap between them comes only from each card's top padding.
        this.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), 0);

        RelativeLayout body = new RelativeLayout(context);
        body.setId(R.id.ly_specia_head_list);
        // The height is fixed from dpSizes, so longer texts cannot grow the card. Body's right and
        // bottom padding are zero, which lets the selection icon reach those edges.
        body.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(110)));
        body.setBackgroundResource(R.drawable.shape_account_bg);
        body.setPadding(TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(24), 0, 0);
        this.addView(body);

        CircleImageView headImage = new CircleImageView(context);
        headImage.setId(R.id.iv_mine_account_list_head);
        // Added before the badge, so the badge, added next to the same RelativeLayout, draws over
        // the avatar.
        headImage.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(52), TrackingCodes.dpSizes.get(52)));
        body.addView(headImage);

        //账号类型
        TextView typeTxt = new TextView(context);
        typeTxt.setId(R.id.tv_mine_family_type);
        RelativeLayout.LayoutParams nightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nightParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_mine_account_list_head);
        // ALIGN_BOTTOM lines the badge up with the avatar's bottom edge, and the negative bottom
        // margin pushes it lower by the dpSizes entry for 5, so it hangs over the avatar's rim.
        // With no horizontal rule it starts at body's left padding, the same as the avatar.
        nightParams.bottomMargin = -TrackingCodes.dpSizes.get(5);
        typeTxt.setLayoutParams(nightParams);
        typeTxt.setPadding(ScreenUtils2.dp2px(context,8), ScreenUtils2.dp2px(context,2), ScreenUtils2.dp2px(context,8), ScreenUtils2.dp2px(context,2));
        typeTxt.setBackgroundResource(R.drawable.shape_round_d18f2c_50);
        // A minimum width keeps the pill shape for very short type labels.
        typeTxt.setMinWidth(ScreenUtils2.dp2px(context,50));
        typeTxt.setGravity(Gravity.CENTER);
        typeTxt.setTextSize(10);
        typeTxt.setTextColor(getResources().getColor(R.color.white));
        body.addView(typeTxt);

        //id
        LinearLayout idLayout = new LinearLayout(context);
        idLayout.setId(R.id.lay_mine_family_id);
        LinearLayout.LayoutParams idParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // No RelativeLayout rule is given, so this row sits at the top of body and is positioned
        // horizontally only by its left margin.
        idParams.setMargins(TrackingCodes.dpSizes.get(76), 0, TrackingCodes.dpSizes.get(15), TrackingCodes.dpSizes.get(4));
        idLayout.setLayoutParams(idParams);
        // Centre gravity lines the nickname and the smaller id badge up vertically, even though
        // their text sizes differ.
        idLayout.setGravity(Gravity.CENTER);
        idLayout.setOrientation(LinearLayout.HORIZONTAL);
        body.addView(idLayout);


        //昵称
        TextView nameText = new TextView(context);
        nameText.setId(R.id.tv_mine_account_list_name);
        nameText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        nameText.setTextSize(15);
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        nameText.setTextColor(ContextCompat.getColor(context, R.color.black));
        idLayout.addView(nameText);

        //id
        TextView idText = new TextView(context);
        idText.setId(R.id.tv_mine_family_id);
        RelativeLayout.LayoutParams idTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The left margin separates the id badge from the nickname that precedes it in the
        // horizontal row.
        idTextParams.leftMargin = TrackingCodes.dpSizes.get(10);
        idTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        idText.setLayoutParams(idTextParams);
        idText.setPadding(ScreenUtils2.dp2px(context,5), ScreenUtils2.dp2px(context,1), ScreenUtils2.dp2px(context,5), ScreenUtils2.dp2px(context,1));
        idText.setBackgroundResource(R.drawable.shape_round_study_half);
        idText.setGravity(Gravity.CENTER);
        idText.setTextSize(10);
        idText.setTextColor(getResources().getColor(R.color.white));
        idLayout.addView(idText);


        TextView phoneText = new TextView(context);
        phoneText.setId(R.id.tv_mine_account_list_phone);
        RelativeLayout.LayoutParams phoneParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The phone line hangs below the name row's id and the card line below the phone's id, so
        // the three lines stack in order. Changing either id breaks the chain and the lower lines
        // collapse onto the top.
        phoneParams.addRule(RelativeLayout.BELOW, R.id.lay_mine_family_id);
        // Uses the same left margin as the name row so all three text lines share one left edge.
        phoneParams.setMargins(TrackingCodes.dpSizes.get(76), 0, TrackingCodes.dpSizes.get(15), TrackingCodes.dpSizes.get(4));
        phoneText.setLayoutParams(phoneParams);
        phoneText.setTextSize(12);
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        body.addView(phoneText);

        TextView cardText = new TextView(context);
        cardText.setId(R.id.tv_mine_account_list_card);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.BELOW, R.id.tv_mine_account_list_phone);
        cardParams.setMargins(TrackingCodes.dpSizes.get(76), 0, TrackingCodes.dpSizes.get(15), 0);
        cardText.setLayoutParams(cardParams);
        cardText.setTextSize(12);
        cardText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        body.addView(cardText);

        ImageView selectView = new ImageView(context);
        selectView.setId(R.id.iv_mine_account_list_select);
        RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Both parent-align rules place the icon in body's bottom-right corner; with zero padding
        // on those sides it sits flush with the edges.
        selectParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        selectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectView.setLayoutParams(selectParams);
        selectView.setImageResource(R.mipmap.icon_class_select);
        body.addView(selectView);

    }
}
