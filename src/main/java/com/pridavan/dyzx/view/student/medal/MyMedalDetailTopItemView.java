/*
 * Builds the top block of a medal's detail screen in code: a white, padded vertical column that
 * fills this view and centers a grade icon above a level label. Each constructor calls init, which
 * sets mContext and then runs createView.
 */
package com.pridavan.dyzx.view.student.medal;

import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParams;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsGravityAndMargins;
import static com.pridavan.dyzx.base.LayoutParamsUtils.relativeLayoutParamsSize;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * description：勋章——我的详情顶部View
 */
public class MyMedalDetailTopItemView extends RelativeLayout {

    public TextView titleTv;
    private Context mContext;


    public MyMedalDetailTopItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // screenHeight feeds only the ScreenUtils2 call further down; no child's size or margin
        // depends on it.
        int screenHeight = ScreenUtils2.getScreenHeight(mContext);
        LinearLayout topParentLayout = new LinearLayout(mContext);
        topParentLayout.setId(R.id.my_medal_ditem_top_parent_llay);
        topParentLayout.setOrientation(LinearLayout.VERTICAL);
        topParentLayout.setBackgroundResource(R.color.white);
        // The column's CENTER_HORIZONTAL gravity centers each child whose own layout gravity is
        // unset, such as the grade icon, which is added with plain params.
        topParentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The sides get the dpInPixels entry for 15 and the top and bottom get the entry for 5, so
        // the icon and label keep clear of the column's edges.
        topParentLayout.setPadding(dpInPixels.get(15), dpInPixels.get(5),
                dpInPixels.get(15), dpInPixels.get(5));
        addView(topParentLayout, relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // result is not used
        ScreenUtils2.px2dpDouble(mContext, NumberUtils.scaleByRatio(screenHeight, 0.19));

        ImageView gradeImg = new ImageView(mContext);
        gradeImg.setId(R.id.my_medal_item_top_grade_iv);
        gradeImg.setImageResource(R.mipmap.grade_icon);
        topParentLayout.addView(gradeImg, linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView leftTv = new TextView(mContext);
        leftTv.setId(R.id.my_medal_item_top_grade_tv);
        leftTv.setTextSize(15);
        leftTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        leftTv.setText("LV.1");
        // The level label sets its own horizontal centering, with margins of 10 above and 5 below,
        // and stays reachable through its id since it is not kept in a field.
        topParentLayout.addView(leftTv, linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                0, 10, 0, 5));

    }


    /**
     * Sets mContext before createView, which reads it for every view it creates.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    public MyMedalDetailTopItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MyMedalDetailTopItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyMedalDetailTopItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
