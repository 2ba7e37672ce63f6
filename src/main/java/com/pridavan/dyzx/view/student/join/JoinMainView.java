/*
 * Builds a two-part summary card in code. The first part is a red rounded header with corner
 * decorations and a column of name, join-type and phone lines. The second is a grey rounded block
 * with a bold reason label and its text. The constructor measures one dp first, then creates the
 * header before the content block so the vertical LinearLayout stacks them in that order. The text
 * views are public fields, so the owner fills or replaces their text after construction.
 */
package com.pridavan.dyzx.view.student.join;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galnovo.zxing.util.ScreenUtil;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class JoinMainView extends LinearLayout {
    private Context context;
    private int dp;
    public TextView tvName;
    public TextView tvJoinType;
    public TextView discon;
    public TextView tvPhone;

    public JoinMainView(Context context) {
        super(context);
        this.context = context;
        // dp holds the rounded pixel count for one dp. It must be set before the builders run,
        // because they multiply sizes by it.
        dp = ScreenUtil.dpToPxRounded(context, 1);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);


        createTopView();
        createContentView();
    }

    private void createContentView() {
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20),
                ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 20));
        // These margins go to LayoutParamsUtils as plain numbers, not multiplied by dp as the
        // header's margins are.
        addView(contentLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                16, 20,16, 10));

        TextView discoverBar = new TextView(context);
        discoverBar.setTextColor(getResources().getColor(R.color.color_333333));
        discoverBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        discoverBar.setTypeface(Typeface.DEFAULT_BOLD);
        discoverBar.setText("推荐理由");
        contentLayout.addView(discoverBar, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        discon = new TextView(context);
        discon.setTextColor(getResources().getColor(R.color.color_666666));
        discon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Starts with a fixed sentence; the field is public so the owner can replace it.
        discon.setText("对青禾团队信任，对自己的团队信任，积极热情");
        contentLayout.addView(discon, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 15, 0,0));
    }

    private void createTopView() {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundResource(R.drawable.shape_round_eb4035_8);
        // The card has a fixed 164dp height, and its text column starts 53dp down. The three text
        // lines must therefore fit in the space above the column's 16dp bottom margin.
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 164 * dp);
        int margin = dp * 16;
        lp.setMargins(margin, dp * 14, margin, 0);
        addView(frameLayout, lp);

        ImageView topRight = new ImageView(context);
        topRight.setImageResource(R.mipmap.join_top_bg_tr);
        topRight.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches each decoration to exactly its box, and gravity anchors the two boxes
        // to the card's top-right and bottom-left corners.
        frameLayout.addView(topRight, new FrameLayout.LayoutParams(110 * dp, 93 * dp, Gravity.END | Gravity.TOP));

        ImageView bottomLeft = new ImageView(context);
        bottomLeft.setImageResource(R.mipmap.join_top_bg_bl);
        bottomLeft.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(bottomLeft, new FrameLayout.LayoutParams(43 * dp, 50 * dp, Gravity.START | Gravity.BOTTOM));

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        FrameLayout.LayoutParams fl1_lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        fl1_lp.setMargins(16 * dp, 53 * dp, 16 * dp, 16 * dp);
        frameLayout.addView(contentLayout, fl1_lp);


        // tvName starts empty until the owner sets it.
        tvName = new TextView(context);
        tvName.setTextColor(getResources().getColor(R.color.white));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentLayout.addView(tvName);

        tvJoinType = new TextView(context);
        tvJoinType.setTextColor(getResources().getColor(R.color.white));
        tvJoinType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // A white oval drawable acts as a bullet to the left of the text, 6dp away from it.
        tvJoinType.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_oval_ffffff_8), null, null, null);
        tvJoinType.setCompoundDrawablePadding(6 * dp);
        tvJoinType.setText(R.string.join_type);
        LayoutParams ll_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll_lp.topMargin = 16 * dp;
        contentLayout.addView(tvJoinType, ll_lp);

        tvPhone = new TextView(context);
        tvPhone.setTextColor(getResources().getColor(R.color.white));
        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvPhone.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_oval_ffffff_8), null, null, null);
        tvPhone.setCompoundDrawablePadding(6 * dp);
        // Starts with a string resource and sits 8dp below the join-type line, against 16dp
        // between the name and the join-type line.
        tvPhone.setText(R.string.join_phone_number);
        LayoutParams ll_lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll_lp1.topMargin = 8 * dp;
        contentLayout.addView(tvPhone, ll_lp1);


    }

}
