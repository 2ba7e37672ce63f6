/*
 * Builds a white promotional card for search results in code. It has a horizontal card with a
 * background image, an icon on the left, a two-line text column, and a rounded red label styled as
 * a button, followed by an 8-unit white spacer. All texts are fixed strings set in the
 * constructor. Only the card is kept in a field, so setOnCardClickListener is the one hook this
 * class offers for taps. It can be called at any time after construction.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import www.yishanxiang.R;

public class NewSearchRecommendView extends LinearLayout {

    /**
     * Stored so setOnCardClickListener can reach it; assigned once, in the constructor.
     */
    private LinearLayout cardView;

    public NewSearchRecommendView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        setPadding(dpInPixels.get(16), dpInPixels.get(14), dpInPixels.get(16), dpInPixels.get(14));

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        cardView = new LinearLayout(context);
        cardView.setOrientation(HORIZONTAL);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        // Left padding 0 puts the icon at the card's left edge. The fixed 81-unit height less 9
        // units top and 9 bottom leaves 63 units inside, which is the icon's height.
        cardView.setPadding(dpInPixels.get(0), dpInPixels.get(9), dpInPixels.get(14), dpInPixels.get(9));
        cardView.setBackgroundResource(R.mipmap.new_search_right_bg);
        addView(cardView,new LayoutParams(LayoutParams.MATCH_PARENT, dpInPixels.get(81)));

        ImageView headerImg = new ImageView(context);
        headerImg.setImageResource(R.mipmap.new_search_right_icon);
        // 86 by 63 units; the 10-unit right margin separates the icon from the text column.
        LayoutParams imgParams = new LayoutParams(dpInPixels.get(86), dpInPixels.get(63));
        imgParams.rightMargin = dpInPixels.get(10);
        cardView.addView(headerImg,imgParams);

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        // Width 0 with weight 1, so the text column takes whatever the icon and the 70-unit label
        // leave.
        cardView.addView(textLayout,new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView tvTitle = new TextView(context);
        tvTitle.setText("会员权益");
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(Color.parseColor("#A95900"));
        textLayout.addView(tvTitle);

        TextView tvSubTitle = new TextView(context);
        tvSubTitle.setText("畅享全部搜索课程与直播");
        tvSubTitle.setTextSize(12);
        tvSubTitle.setTextColor(Color.parseColor("#A95900"));
        LayoutParams tvSubTitle_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvSubTitle_params.topMargin = dpInPixels.get(4);
        textLayout.addView(tvSubTitle,tvSubTitle_params);

        // A plain TextView with no listener of its own, so taps on it are not consumed there and
        // reach the card's listener.
        TextView btnClick = new TextView(context);
        btnClick.setText("点击进入");
        btnClick.setTextSize(14);
        btnClick.setGravity(Gravity.CENTER);
        btnClick.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnClick.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        cardView.addView(btnClick,new LayoutParams(dpInPixels.get(70),dpInPixels.get(28)));

        View viewWhite = new View(context);
        viewWhite.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // Same colour as this view's background, so it shows as extra blank space below the card.
        addView(viewWhite,new LayoutParams(LayoutParams.MATCH_PARENT,dpInPixels.get(8)));

    }

    public void setOnCardClickListener(View.OnClickListener onClickListener) {
        // The field is set in the constructor, so after construction this check always passes; a
        // null argument clears any earlier listener.
        if (cardView != null) {
            cardView.setOnClickListener(onClickListener);
        }
    }
}
