/*
 * Builds one list item in code: a rounded grey card whose top row holds an avatar, a title and a
 * right arrow, with a content text below the row. The avatar, title and content are public fields
 * with ids for other code to fill; the arrow and spacer are fixed.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * description：问答选择
 */

public class ExpertsConsultAnswerItemView extends FrameLayout {


    public CircleImageView ivAvatar;
    public TextView tvTitle, tvContent;
    /**
     * Pixel size of one dp, used for the margins and padding set in the constructor.
     */
    private int dp;

    public ExpertsConsultAnswerItemView(@NonNull Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 16 dp at the sides and 4 dp at top and bottom, so stacked items sit 4 + 4 =
        // 8 dp apart when the parent honours these margins.
        params.setMargins(16 * dp, 4 * dp, 16 * dp, 4 * dp);
        setLayoutParams(params);

        // Padding of 14 dp at the sides and 20 dp at top and bottom insets the content from the
        // card edge.
        setPadding(14 * dp, 20 * dp, 14 * dp, 20 * dp);
        setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_5);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The inner layout repeats the card's background drawable.
        layout.setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_5);
        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ivAvatar = new CircleImageView(context);
        ivAvatar.setId(R.id.iv_avatar);
        // The avatar size is passed through LayoutParamsUtils as 50 by 50.
        line.addView(ivAvatar, LayoutParamsUtils.linearLayoutParams(50, 50));

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.name_title);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        line.addView(tvTitle, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12, 0, 0, 0));

        View view1 = new View(context);
        // A spacer with zero width and a weight of 1 takes the free width, pushing the arrow to
        // the row's end whatever the title length.
        line.addView(view1, LayoutParamsUtils.linearLayoutParamsWithWeight(0, 2, 1));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.home_right_arrow);
        line.addView(imageView, LayoutParamsUtils.linearLayoutParams(12, 12));

        tvContent = new TextView(context);
        tvContent.setId(R.id.tv_content);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The content text sits below the row; no text is set here.
        layout.addView(tvContent, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 12, 0, 0));

    }
}
