/*
 * Builds a full-screen vertical result page in code, on a red background. From top to bottom it
 * holds a header with a status-bar spacer, a centred bold title and a back icon, then a money
 * banner with a centred icon, then a white scroll area that takes the remaining height, and last a
 * hidden two-button bar. The constructor lays out everything and ends by calling initBottom, which
 * relies on context already being stored. Callers fill the page afterwards: they set moneyText,
 * wire backImage, orderText and backText, and reveal bottomLayout. They add detail sections by
 * calling addLayout and passing what it returns to addTextView.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ShopingPayResultView extends LinearLayout {
    /**
     * Vertical, horizontally centred container inside the ScrollView. addLayout appends every new
     * section here, so it must exist before addLayout is called, which the constructor ensures.
     */
    private LinearLayout layout;
    public LinearLayout bottomLayout;
    public TextView orderText, backText;
    public TextView moneyText;
    public ImageView backImage;
    /**
     * Kept so initBottom, addLayout and addTextView can create views after construction. It is
     * assigned first in the constructor because initBottom runs at the constructor's end.
     */
    private Context context;

    public ShopingPayResultView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_eb4035));
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup constraintLayout = new ConstraintLayout(context);
        addView(constraintLayout,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        View statusBarView = new View(context);
        // Spacer as tall as the value from ScreenUtils2.getStatusBarHeight, pinned top-left. The
        // title is constrained under it through its id, so the title starts below that band.
        ConstraintLayout.LayoutParams statusViewLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        statusViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        statusViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        statusBarView.setId(R.id.statu_view);
        statusBarView.setLayoutParams(statusViewLayoutParams);
        constraintLayout.addView(statusBarView);

        TextView titleText = new TextView(context);
        titleText.setId(R.id.title_tv);
        // 44 is passed as the height through LayoutParamsUtils. Constraints to both parent sides
        // centre the title across the full width; the text reads "payment succeeded".
        ConstraintLayout.LayoutParams titleTextViewLayoutParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT, 44);
        titleTextViewLayoutParams.topToBottom = statusBarView.getId();
        titleTextViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        titleTextViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        titleText.setLayoutParams(titleTextViewLayoutParams);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(18f);
        titleText.setText("支付成功");
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        constraintLayout.addView(titleText);

        backImage = new ImageView(context);
        ConstraintLayout.LayoutParams layoutParams = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Constraining both top and bottom to the title centres the back icon vertically on the
        // title row, while leftToLeft keeps it at the start edge.
        layoutParams.topToTop = titleText.getId();
        layoutParams.bottomToBottom = titleText.getId();
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        backImage.setLayoutParams(layoutParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        constraintLayout.addView(backImage);

        // Added after the title and back icon, so where it overlaps them at the top-left corner it
        // is drawn above them. Its id is set, but no constraint here refers to it.
        ImageView topImage = new ImageView(context);
        topImage.setId(R.id.login_top_img);
        ConstraintLayout.LayoutParams topImageViewLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topImageViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        topImageViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        topImage.setImageResource(R.mipmap.order_logo);
        topImage.setLayoutParams(topImageViewLayoutParams);
        constraintLayout.addView(topImage);

        RelativeLayout moneyLayout = new RelativeLayout(context);
        addView(moneyLayout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

         // Given no text here, since callers set the amount through this public field. The 35 top
         // padding and the 27 passed as top margin leave room above the text for the icon added
         // next.
         moneyText = new TextView(context);
        moneyText.setTextSize(12f);
        moneyText.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0,27,0,0));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        moneyText.setPadding(0,TrackingCodes.dpInPixels.get(35),0,TrackingCodes.dpInPixels.get(16));
        moneyText.setGravity(Gravity.CENTER_HORIZONTAL);
        moneyText.setBackgroundResource(R.drawable.shape_round_white_top_15);

        moneyLayout.addView(moneyText);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.common_icons_miniprogram);

        // Added after moneyText, so it is drawn over it. With only a horizontal-centre rule, the
        // icon sits at the top of moneyLayout, over the band left by moneyText's margin and
        // padding.
        moneyLayout.addView(imageView,LayoutParamsUtils.relativeLayoutParamsWithRuleValue(55,55,RelativeLayout.CENTER_HORIZONTAL));

        ScrollView scrollView = new ScrollView(context);
        // Zero height with weight 1 lets the scroll area take whatever height the header, money
        // banner and bottom bar leave, which keeps the bottom bar at the bottom.
        LayoutParams scrollParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        scrollParams.weight = 1;
        scrollView.setLayoutParams(scrollParams);
        scrollView.setBackgroundResource(R.color.white);
        addView(scrollView);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(30));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(layout);
        // Runs last so bottomLayout is added after the ScrollView and becomes the page's final
        // child, below the scroll area.
        initBottom();
    }

    /**
     * Builds the two-button bar. It starts GONE, so it takes no space until a caller makes
     * bottomLayout visible; the weighted ScrollView then shrinks to fit it.
     */
    private void initBottom(){
        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(23),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(23),TrackingCodes.dpInPixels.get(23));
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setVisibility(View.GONE);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(bottomLayout);

        orderText = new TextView(context);
        orderText.setText("商城订单");
        LayoutParams orderTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Both buttons are MATCH_PARENT with weight 1 in a horizontal row, so they share the row
        // width. backText takes its params from LayoutParamsUtils with the same 1.0 weight plus
        // the extra 19 argument, not from backTextParams.
        orderTextParams.weight = 1;
        orderText.setLayoutParams(orderTextParams);
        orderText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        orderText.setGravity(Gravity.CENTER);
        orderText.setTypeface(Typeface.DEFAULT_BOLD);
        orderText.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        orderText.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        orderText.setTextSize(15f);
        bottomLayout.addView(orderText);

        backText = new TextView(context);
        backText.setText("返回");
        LayoutParams backTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        backTextParams.weight = 1;
        backText.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1.0f, Gravity.TOP,19,0,0,0));
        backText.setTypeface(Typeface.DEFAULT_BOLD);
        backText.setTextColor(ContextCompat.getColor(context, R.color.white));
        backText.setGravity(Gravity.CENTER);
        backText.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        backText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        backText.setTextSize(15f);
        bottomLayout.addView(backText);


    }

    /**
     * Appends a new vertical section to the end of the scroll content and returns it for
     * addTextView to fill. Each call creates a separate section, stacked in call order, with 12 of
     * top padding.
     */
    public LinearLayout addLayout(){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),0);
        layout.addView(linearLayout);

        return linearLayout;
    }

    /**
     * Appends one label/value row to addLayout. addLayout must be non-null, because addView on
     * null throws NullPointerException. Rows stack in call order. The title keeps its natural
     * width, and the MATCH_PARENT value view, measured after it, takes the rest of the row and
     * right-aligns its text. For a title "Total" and a value "9.90", the amount therefore sits
     * flush at the row's right edge.
     */
    public void addTextView(String title,String value,boolean isAddLine,LinearLayout addLayout){
        LinearLayout  linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(0,0,0,TrackingCodes.dpInPixels.get(12));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addLayout.addView(linearLayout);

        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setTextSize(14f);
        textView.setText(title);
        linearLayout.addView(textView);

        TextView valueTextView = new TextView(context);
        valueTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
        valueTextView.setTextSize(14f);
        valueTextView.setGravity(Gravity.RIGHT);
        valueTextView.setText(value);
        linearLayout.addView(valueTextView);

        // The divider goes into addLayout after the row, not inside the row, so it spans the
        // section width under the row. Pass false to leave no line under a row.
        if (isAddLine) {
            View imageView = new View(context);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
            addLayout.addView(imageView);
        }

    }

}
