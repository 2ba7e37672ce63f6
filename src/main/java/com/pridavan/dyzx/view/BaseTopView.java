/*
 * Builds a reusable top bar in code as a vertical stack: a fixed-height white row followed by a
 * thin divider line. The row is a RelativeLayout holding a back icon, optional back text, a
 * centred title, a full-width search pill and several right-side controls placed by sibling ids.
 * Apart from the back icon and the title, every control is created GONE, so each screen turns on
 * only what it needs through the public fields. Only a Context constructor is declared, so the bar
 * is created in code; inflating it from XML would need the two-argument constructor.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.cart.GoodsCartView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class BaseTopView extends LinearLayout {
    public ImageView backImage;         //返回
    /**
     * Optional label beside the back icon; it is GONE until shown.
     */
    public TextView backText;
    public TextView titleText;          //标题
    public RelativeLayout bgLayout;     //背景内容布局
    public LinearLayout searchLayout;       //搜索布局
    public TextView searchText;             //搜索
    public ImageView rightImage;        //菜单按钮
    public GoodsCartView goodsCartCon;      //购物车图标
    public ImageView menuImage;      //右上角按钮
    public TextView rightText;          //右侧文本
    public TextView withdrawText;       //撤回文本
    /**
     * Divider under the row and the second child of this vertical layout.
     */
    public View lineView;

    public ImageView orderImage;        //消息

    /**
     * Stored before init because every child is built from it.
     */
    private Context context;

    /**
     * Sets the field first so that init can use it right away.
     */
    public BaseTopView(Context context) {
        super(context);

        this.context=context;
        init();
    }

    private void init(){

        // Vertical orientation stacks bgLayout above lineView, in the order they are added at the
        // end of init.
        this.setOrientation(LinearLayout.VERTICAL);

        bgLayout=new RelativeLayout(context);
        // Row height is dpInPixels.get(44); all children below are laid out inside this
        // row.
        bgLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpInPixels.get(44)));
        bgLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));


        backImage=new ImageView(context);
        // MATCH_PARENT height makes the back icon as tall as the row; the horizontal padding
        // widens its tap area.
        RelativeLayout.LayoutParams backImageParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(backImageParams);
        backImage.setPadding(dpInPixels.get(15),0,dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        // backText's RIGHT_OF rule points at this id.
        backImage.setId(R.id.iv_base_back);
        bgLayout.addView(backImage);

        backText=new TextView(context);
        RelativeLayout.LayoutParams backTextParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        backTextParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // When backImage is GONE, RelativeLayout finds no usable anchor for RIGHT_OF, because
        // backImage has no horizontal rule of its own, so the text moves to the row's left edge.
        backTextParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_base_back);
        backText.setLayoutParams(backTextParams);
        backText.setPadding(dpInPixels.get(5),0,0,0);
        backText.setTextColor(ContextCompat.getColor(context,R.color.black));
        backText.setTextSize(18f);
        backText.setVisibility(GONE);
        bgLayout.addView(backText);

        titleText=new TextView(context);
        RelativeLayout.LayoutParams titleTextParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Centred on the whole row, independent of the controls on either side.
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(16);
        // The length filter also applies to setText, so a 20-character title is shown as its first
        // 15 characters.
        titleText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
        bgLayout.addView(titleText);

        searchLayout=new LinearLayout(context);
        // MATCH_PARENT width minus side margins makes the pill span the row over the title; it
        // starts GONE.
        RelativeLayout.LayoutParams searchLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        searchLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        searchLayoutParams.setMargins(dpInPixels.get(15),0,dpInPixels.get(15),0);
        searchLayout.setLayoutParams(searchLayoutParams);
        searchLayout.setPadding(dpInPixels.get(10),0,0, dpInPixels.get(5));
        searchLayout.setBackgroundResource(R.drawable.shape_round_box_gray_5);
        searchText=new TextView(context);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.gray_text));
        searchText.setTextSize(14);
        // The relative compound drawable puts the search icon at the text's start edge, which
        // becomes the right side under a right-to-left layout.
        searchText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.sousuo,0,0,0);
        searchText.setCompoundDrawablePadding(dpInPixels.get(5));
        searchText.setPadding(dpInPixels.get(5), dpInPixels.get(5), dpInPixels.get(5), dpInPixels.get(5));
        searchText.setText(context.getString(R.string.search));
        searchLayout.addView(searchText);
        searchLayout.setVisibility(GONE);
        bgLayout.addView(searchLayout);

        orderImage=new ImageView(context);
        RelativeLayout.LayoutParams orderImageParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Sits directly left of rightImage, found through the iv_base_right id set below.
        orderImageParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_base_right);
        orderImage.setLayoutParams(orderImageParams);
        orderImage.setVisibility(GONE);
        bgLayout.addView(orderImage);

        rightImage=new ImageView(context);
        RelativeLayout.LayoutParams rightImageParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Pinned to the row's right edge; further down, the same params object also gets a LEFT_OF
        // rule that points at the cart view.
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightImageParams.setMargins(0,0, dpInPixels.get(10),0);
        rightImage.setLayoutParams(rightImageParams);
        rightImage.setPadding(dpInPixels.get(10),0,dpInPixels.get(10),0);
        rightImage.setId(R.id.iv_base_right);
        rightImage.setVisibility(GONE);
        bgLayout.addView(rightImage);

        goodsCartCon=new GoodsCartView(context);
        RelativeLayout.LayoutParams rightConParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        rightConParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        rightConParams.setMargins(0,0,dpInPixels.get(10),0);
        goodsCartCon.setLayoutParams(rightConParams);
        goodsCartCon.setPadding(dpInPixels.get(10),0, dpInPixels.get(10),0);
        // No resource id exists for the cart view, so one is generated; it has to be assigned
        // before the next line reads it.
        goodsCartCon.setId(View.generateViewId());
        // This changes params already attached to rightImage; no layout pass has run yet, so the
        // added rule takes effect on the first measure.
        rightImageParams.addRule(RelativeLayout.LEFT_OF, goodsCartCon.getId());
        goodsCartCon.setVisibility(GONE);
        bgLayout.addView(goodsCartCon);

        menuImage=new ImageView(context);
        RelativeLayout.LayoutParams menuImageParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Uses the same LEFT_OF anchor as orderImage, so both sit directly left of rightImage.
        menuImageParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_base_right);
        menuImage.setLayoutParams(menuImageParams);
        menuImage.setPadding(dpInPixels.get(10),0,dpInPixels.get(10),0);
        menuImage.setVisibility(GONE);
        bgLayout.addView(menuImage);


        rightText=new TextView(context);
        // withdrawText's LEFT_OF rule points at this id.
        rightText.setId(R.id.tv_base_right);
        RelativeLayout.LayoutParams rightTextParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        rightTextParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightTextParams.setMargins(0,0, dpInPixels.get(10),0);
        rightText.setLayoutParams(rightTextParams);
        rightText.setPadding(dpInPixels.get(11),dpInPixels.get(5),dpInPixels.get(11),dpInPixels.get(5));
        rightText.setVisibility(GONE);
        rightText.setTextColor(ContextCompat.getColor(context,R.color.black));
        rightText.setTextSize(14f);
        bgLayout.addView(rightText);

        withdrawText=new TextView(context);
        RelativeLayout.LayoutParams withdrawTextParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        withdrawTextParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Keeps the text just left of rightText with a small right margin; both start GONE.
        withdrawTextParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_base_right);
        withdrawTextParams.setMargins(0,0, dpInPixels.get(5),0);
        withdrawText.setLayoutParams(withdrawTextParams);
        withdrawText.setVisibility(GONE);
        withdrawText.setTextColor(ContextCompat.getColor(context,R.color.black));
        withdrawText.setTextSize(14f);
        bgLayout.addView(withdrawText);

        lineView=new View(context);
        // Divider height comes from dp2px(context, 0.8f) and spans the full width.
        LinearLayout.LayoutParams lineViewParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.8f));
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_line1));

        // Both addView calls come last, after bgLayout has all its children, and the order puts
        // the line under the row.
        this.addView(bgLayout);
        this.addView(lineView);
    }
}
