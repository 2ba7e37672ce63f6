/*
 * Builds a white medal card in code: a title text above an empty vertical container, plus two
 * builders that a caller combines to fill it. createMedalLlay appends a horizontal row to whatever
 * container it is given and returns that row. createSubLlay returns an unattached vertical cell
 * with an icon, grade text and a small progress bar, which can be added into such a row. The
 * container is not kept in a field; it can be found through its id.
 */
package com.pridavan.dyzx.view.student.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class MyMedalItemView extends RelativeLayout {
    private Context mContext;
    public TextView titleTv;

    /**
     * All four constructors route through init, so the card is built the same way whether it is
     * created in code or inflated; attrs are not read here.
     */
    public MyMedalItemView(Context context) {
        super(context);
        init(context);
    }

    public MyMedalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyMedalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyMedalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {

        LinearLayout layout = new LinearLayout(mContext);
        layout.setId(R.id.my_medal_item_parent_llay);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        layout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        addView(layout, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //标题
        titleTv = new TextView(mContext);
        titleTv.setId(R.id.my_medal_item_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_050505));
        titleTv.setTextSize(20);
        titleTv.setText("学员升级勋章");
        layout.addView(titleTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        // rowListLayout is a local, so after createView it can only be reached by its id or by
        // walking the tree; createMedalLlay expects a container like it as its argument.
        LinearLayout rowListLayout = new LinearLayout(mContext);
        rowListLayout.setId(R.id.my_medal_item_row_list_llay);
        rowListLayout.setOrientation(LinearLayout.VERTICAL);
        rowListLayout.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(5));
        layout.addView(rowListLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    }

    /**
     * The row is added to the given container before it is returned, so two calls give two stacked
     * rows, each with 13-unit margins above and below.
     */
    public LinearLayout createMedalLlay(LinearLayout rowListLayout) {
        LinearLayout medalLayout = new LinearLayout(mContext);
        medalLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowListLayout.addView(medalLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 13, 0, 13));
        return medalLayout;

    }

    /**
     * Unlike createMedalLlay, the returned cell is not attached anywhere, and the caller must add
     * it; its icon, text and ids are fixed, so repeated cells share ids.
     */
    public LinearLayout createSubLlay() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView iconView = new ImageView(mContext);
        iconView.setId(R.id.my_medal_item_icon_iv);
        iconView.setImageResource(R.mipmap.medal_icon1);
        linearLayout.addView(iconView, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        TextView gradeTv = new TextView(mContext);
        gradeTv.setId(R.id.my_medal_item_grade_tv);
        gradeTv.setTextSize(14);
        gradeTv.setText("imdsfasdfas");
        gradeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_050505));
        linearLayout.addView(gradeTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        // The style is applied both through the themed context and as the defStyleAttr argument.
        // With a max of 7, a progress of 3 fills 3/7, about 43%, of the bar's width argument of
        // 30.
        ProgressBar bar = new ProgressBar(new ContextThemeWrapper(mContext, R.style.StyleProgressBarMedal), null, R.style.StyleProgressBarMedal);
        bar.setMax(7);
        linearLayout.addView(bar, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(30, 2, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        return linearLayout;
    }


}
