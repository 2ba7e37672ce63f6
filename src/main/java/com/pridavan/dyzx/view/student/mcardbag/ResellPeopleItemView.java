/*
 * Builds one person row in code. A rounded card holds a circular avatar on the left and, to its
 * right, a vertical stack of name, contact, ID and creation-time lines. A check mark pinned to the
 * bottom-right starts hidden. Every constructor goes through init, which stores the context and
 * then calls createView. Only the avatar is kept in a field, so outside code reaches the texts and
 * the check mark through the resource ids set on them.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class ResellPeopleItemView extends RelativeLayout {

    private Context mContext;
    private CircleImageView headImgIv;//头像


    public ResellPeopleItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {

        RelativeLayout contentLayout = new RelativeLayout(mContext);
        contentLayout.setId(R.id.card_resell_person_item_rlay);
        contentLayout.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        // Padding values are looked up in TrackingCodes.dpInPixels by key. Left and right
        // use key 12, top and bottom use key 24.
        contentLayout.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(24));

        // The card fills the row inside the margins given to the helper. The last margin value is
        // 0 while the others are not.
        addView(contentLayout, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,  15, 10, 15, 0));

        // The text column's END_OF rule below refers to this avatar's id, so changing the id means
        // changing that rule too.
        headImgIv = new CircleImageView(mContext);
        headImgIv.setId(R.id.card_resell_person_item_head_iv);
        headImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        headImgIv.setImageResource(R.mipmap.people);
        // A fixed 45 by 45 square, vertically centered in the card. FIT_XY stretches the image to
        // fill the square exactly.
        RelativeLayout.LayoutParams headParams = LayoutParamsUtils.relativeLayoutParamsSize(45, 45);
        headParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        contentLayout.addView(headImgIv,headParams);

        LinearLayout textLayout = new LinearLayout(mContext);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT width combined with END_OF gives the column all the width to the right of
        // the avatar, minus the single nonzero margin passed here.
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 12, 0,0,0);
        layoutParams.addRule(RelativeLayout.END_OF,R.id.card_resell_person_item_head_iv);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        contentLayout.addView(textLayout,layoutParams);


        // The name line is bold 15sp. Each line below it is 12sp with a small top margin.
        TextView nameTv = new TextView(mContext);
        nameTv.setId(R.id.card_help_oneself_name_tv);
        nameTv.setText("示例用户");
        nameTv.setTextSize(15);
        nameTv.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        textLayout.addView(nameTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        TextView npTv = new TextView(mContext);
        npTv.setId(R.id.card_resell_person_item_np_tv);
        npTv.setText("王小明 138****0000");
        npTv.setTextSize(12);
        npTv.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        textLayout.addView(npTv,  LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));


        // Unlike the text views, this row goes on the outer view, not the card. It spans the full
        // width at the bottom with right gravity, so its content sits at the bottom-right corner.
        // It is added after the card, so it draws over it.
        LinearLayout removeLlay = new LinearLayout(mContext);
        removeLlay.setGravity(Gravity.RIGHT);
        LayoutParams removeLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        removeLlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(removeLlay,removeLlayParams);

        // Although it is created after the bottom row, this view is added to the text column. It
        // appears as the third line, between the contact line and the creation time.
        TextView  cardidTextView = new TextView(mContext);
        cardidTextView.setId(R.id.card_resell_person_item_cardid_tv);
        cardidTextView.setText("身份证号 1101011990****0000");
        cardidTextView.setTextSize(12);
        cardidTextView.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        textLayout.addView(cardidTextView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));


        // No text is set here. Outside code has to find this line by its id to fill it.
        TextView createTimeTv = new TextView(mContext);
        createTimeTv.setId(R.id.card_resell_person_item_create_time_tv);
        createTimeTv.setTextSize(12);
        createTimeTv.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        textLayout.addView(createTimeTv,  LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 4, 0, 0));



        // Starts GONE, so it neither draws nor takes space. Nothing in this class makes it
        // visible.
        ImageView checked = new ImageView(mContext);
        checked.setId(R.id.checked);
        checked.setScaleType(ImageView.ScaleType.FIT_XY);
        checked.setImageResource(R.mipmap.ic_checked_bg);
        checked.setVisibility(GONE);
        removeLlay.addView(checked,LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 15, 0));
    }


    public ResellPeopleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResellPeopleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ResellPeopleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext is stored first because createView builds every child with it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }
}
