/*
 * Builds one row of the friends-and-relatives list in code. The row has a round avatar, a nickname
 * and phone number stacked to its right, an action group (icon plus text) at the end edge, and a
 * divider line underneath. The children get ids such as far_list_item_nickname_tv and
 * far_list_item_btn_tv and no fields are kept, so whoever holds the row finds them by id to fill
 * them or set click handlers. The row gives itself MATCH_PARENT width and WRAP_CONTENT height in
 * createView.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class FriendsAndRelativesListItemView extends RelativeLayout {

    private Context mContext;

    public FriendsAndRelativesListItemView(Context context) {
        super(context);
        init(context);
    }

    public FriendsAndRelativesListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FriendsAndRelativesListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FriendsAndRelativesListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundResource(R.color.white);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 15 px of side padding from dpInPixels applies to every child, including the end-aligned
        // action group and the divider.
        setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);

        //内容
        RelativeLayout contentRlay = new RelativeLayout(mContext);
        // The divider below is positioned BELOW this block, so the block needs this id.
        contentRlay.setId(R.id.far_list_item_parent_rlay);
        // 15 top and bottom padding around the avatar and names. The row's height is this block
        // plus the divider.
        contentRlay.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        //左边头像昵称
        RelativeLayout.LayoutParams contentRlayLp = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(contentRlay, contentRlayLp);

        CircleImageView headIv = new CircleImageView(mContext);
        headIv.setId(R.id.far_list_item_head_iv);
        // The people image is set as the background, so an image later set on headIv draws over
        // it.
        headIv.setBackgroundResource(R.mipmap.people);
        headIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The 40 by 40 size is passed to LayoutParamsUtils, which decides how these numbers become
        // pixels.
        LinearLayout.LayoutParams headIvLp = LayoutParamsUtils.linearLayoutParams(40, 40);
        contentRlay.addView(headIv, headIvLp);

        LinearLayout nameLlay = new LinearLayout(mContext);
        nameLlay.setId(R.id.far_list_item_name_llay);
        nameLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams nameLlayLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                15, 0,0,0);
        // END_OF follows the layout direction, so the names sit after the avatar: to its right in
        // left-to-right layouts, to its left in right-to-left ones.
        nameLlayLp.addRule(RelativeLayout.END_OF, R.id.far_list_item_head_iv);
        // Centres the name column vertically within the content block, level with the avatar.
        nameLlayLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        contentRlay.addView(nameLlay, nameLlayLp);

        TextView nicknameTv = new TextView(mContext);
        nicknameTv.setId(R.id.far_list_item_nickname_tv);
        nicknameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        nicknameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        nicknameTv.setText("张三");
        LinearLayout.LayoutParams nicknameTvLp = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nameLlay.addView(nicknameTv, nicknameTvLp);

        TextView phoneTv = new TextView(mContext);
        phoneTv.setId(R.id.far_list_item_phone_tv);
        phoneTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        phoneTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        phoneTv.setText("13000000000");
        LinearLayout.LayoutParams phoneTvLp = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 6, 0, 0);
        nameLlay.addView(phoneTv, phoneTvLp);

        //亲友/设置
        LinearLayout addRafLlay = new LinearLayout(mContext);
        // This group is added to the row itself, not to contentRlay. ALIGN_PARENT_END therefore
        // pins it to the row's end edge, inside the 15 padding, whatever the width of the text
        // block.
        addRafLlay.setId(R.id.far_list_item_btn_llay);
        addRafLlay.setOrientation(LinearLayout.HORIZONTAL);
        addRafLlay.setGravity(Gravity.CENTER_VERTICAL);
        //右边设置
        RelativeLayout.LayoutParams addRafLlayLp = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addRafLlayLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // It is centred over the full row height, which includes the divider line.
        addRafLlayLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addRafLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5));
        addView(addRafLlay, addRafLlayLp);

        ImageView addIv = new ImageView(mContext);
        // A 13 by 13 slot for the icon; no image is set on it here.
        LinearLayout.LayoutParams addIvLp = LayoutParamsUtils.linearLayoutParams(13, 13);
        addRafLlay.addView(addIv, addIvLp);

        TextView addTv = new TextView(mContext);
        addTv.setId(R.id.far_list_item_btn_tv);
        addTv.setTextColor(mContext.getResources().getColor(R.color.color_4e9fff));
        addTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        addTv.setText(R.string.friends_and_relatives_liet_set_text);
        LinearLayout.LayoutParams addTvLp = LayoutParamsUtils.linearLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                8, 0,0,0);
        addRafLlay.addView(addTv, addTvLp);

        ImageView lineV = new ImageView(mContext);
        lineV.setImageResource(R.drawable.shape_line_one);
        RelativeLayout.LayoutParams lineVLp = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The divider spans the row width and sits below the content block, making it the bottom
        // edge of the row.
        lineVLp.addRule(RelativeLayout.BELOW, R.id.far_list_item_parent_rlay);
        addView(lineV, lineVLp);
    }
}
