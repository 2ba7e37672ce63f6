/*
 * Builds one expert row in code, with no XML layout. A head image sits on the left. To its right
 * are a name line with phone and live consult badges, a qualification line with a price pushed to
 * the right edge, and a horizontal list. Under the head image are a full-width horizontal list and
 * a thin divider that ends the row. Each child is placed by RelativeLayout rules that name ids
 * assigned earlier, so a view's id must be set before any later rule refers to it. The head image,
 * both badges and both lists are public fields, so the code that fills a row can set images,
 * visibility, adapters and data.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * Both constructors run the same init, so the row has the same tree whether it is created in code
 * or inflated; the attribute set only reaches the superclass.
 */
public class ExpertConsultItemView extends RelativeLayout {
    private Context context;

    /**
     * Assigned in init, so none of these public children is null once a constructor returns.
     */
    public ImageClassVipView headImg;
    public TextView liveView, tellView;
    public RecyclerView dateRecycler, recyclerView;

    public ExpertConsultItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        headImg = new ImageClassVipView(context);
        // The id is set before anything else because ll_item, tvAuth, recyclerView and ll all
        // anchor their rules on the head image.
        headImg.setId(R.id.image_sc_head);
        headImg.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsWithMargins(50, 70, 0, 16, 12, 10));
        addView(headImg);

        LinearLayout ll_item = new LinearLayout(context);
        ll_item.setId(R.id.ll_item);
        ll_item.setOrientation(LinearLayout.HORIZONTAL);
        // The name row starts to the right of the head image; its id is set first because tvAuth
        // and priceView are placed below it.
        addView(ll_item, LayoutParamsUtils.relativeLayoutParamsWithRule(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 0, RelativeLayout.RIGHT_OF, headImg.getId()));

        TextView tvnameView = new TextView(context);
        tvnameView.setText("张三");
        tvnameView.setId(R.id.tv_expert_consult_name);
        tvnameView.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvnameView.setTextSize(16);
        tvnameView.setTypeface(Typeface.DEFAULT_BOLD);
        ll_item.addView(tvnameView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 8, 6));

        tellView = new TextView(getContext());
        tellView.setId(R.id.tv_expert_consult_phone);
        // These params supply the 4dp gap between the phone badge and the live badge that follows
        // it in ll_item.
        ViewGroup.MarginLayoutParams marginLayoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        marginLayoutParams.rightMargin = ScreenUtils2.dp2px(getContext(), 4);
        tellView.setLayoutParams(marginLayoutParams);
        tellView.setBackgroundResource(R.drawable.shape_round_color_efefff_2);
        tellView.setTextColor(Color.parseColor("#FF8384F8"));
        tellView.setTextSize(11);
        tellView.setText("电话咨询");
        tellView.setGravity(Gravity.CENTER);
        // Padding of 4dp on the sides and 2dp above and below, with the rounded background, keeps
        // the badge a small pill around its short label.
        tellView.setPadding(ScreenUtils2.dp2px(getContext(), 4), ScreenUtils2.dp2px(getContext(), 2),
                ScreenUtils2.dp2px(getContext(), 4), ScreenUtils2.dp2px(getContext(), 2));
        ll_item.addView(tellView);

        liveView = new TextView(getContext());
        liveView.setId(R.id.tv_expert_consult_live);
        liveView.setBackgroundResource(R.drawable.shape_round_color_ffeeda_2);
        liveView.setTextColor(Color.parseColor("#FFEB9735"));
        liveView.setTextSize(11);
        liveView.setText("直播咨询");
        liveView.setGravity(Gravity.CENTER);
        liveView.setPadding(ScreenUtils2.dp2px(getContext(), 4), ScreenUtils2.dp2px(getContext(), 2),
                ScreenUtils2.dp2px(getContext(), 4), ScreenUtils2.dp2px(getContext(), 2));
        ll_item.addView(liveView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView tvAuth = new TextView(getContext());
        tvAuth.setId(R.id.tv_expert_consult_authen);
        tvAuth.setTextColor(Color.parseColor("#666666"));
        tvAuth.setTextSize(14);
        tvAuth.setText("实训认证师");
        // These are RelativeLayout params, since the class extends RelativeLayout. The label sits
        // right of the head image and under the name row, and its id is what priceView and
        // recyclerView anchor on.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RIGHT_OF, headImg.getId());
        layoutParams.addRule(BELOW, ll_item.getId());
        addView(tvAuth, layoutParams);



        // The price row fills the width from the right of tvAuth to the row's right edge, and
        // RIGHT gravity pushes its children flush right. The price therefore stays at the right
        // edge however long the qualification text is.
        LinearLayout priceView = new LinearLayout(context);
        priceView.setGravity(Gravity.RIGHT);
        LayoutParams priceparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        priceparam.addRule(RIGHT_OF, R.id.tv_expert_consult_authen);
        priceparam.addRule(BELOW, ll_item.getId());
        priceView.setLayoutParams(priceparam);
        priceView.setOrientation(LinearLayout.HORIZONTAL);
        addView(priceView);


        TextView tvPriceView = new TextView(getContext());
        tvPriceView.setId(R.id.tv_expert_consult_price);
        tvPriceView.setTextColor(Color.parseColor("#FFEB4035"));
        tvPriceView.setTextSize(16);
        tvPriceView.setText("¥399");
        tvPriceView.setTypeface(FontUtils.getBebasTypeface(context));
        tvPriceView.setGravity(Gravity.CENTER);
        priceView.addView(tvPriceView, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));


        TextView tvPriceHint = new TextView(getContext());
        // The suffix is hidden at first. When it is shown, it follows the price in the same
        // horizontal row, so both stay together at the right edge.
        tvPriceHint.setVisibility(View.GONE);
        tvPriceHint.setId(R.id.tv_expert_consult_hint);
        tvPriceHint.setTextColor(Color.parseColor("#FFEB4035"));
        tvPriceHint.setTextSize(14);
        tvPriceHint.setText(" 起");
        tvPriceView.setGravity(Gravity.CENTER);
        priceView.addView(tvPriceHint, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // This horizontal list goes under the qualification line and starts beside the head image,
        // not at the row's left edge.
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.id_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        LayoutParams hListParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hListParam.addRule(RelativeLayout.RIGHT_OF, headImg.getId());
        hListParam.addRule(BELOW, R.id.tv_expert_consult_authen);
        // The top margin and minimum height are taken from TrackingCodes.dpInPixels
        // entries 10 and 20.
        hListParam.topMargin = TrackingCodes.dpInPixels.get(10);
        recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(20));
        // Turns off the edge glow when the horizontal list is dragged past either end.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView, hListParam);

        // This full-width row goes under the head image, so dateRecycler can use the row's whole
        // width. Its id is needed because the divider is placed below it.
        LinearLayout ll = new LinearLayout(context);
        ll.setId(R.id.ll);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        addView(ll, LayoutParamsUtils.relativeLayoutParamsWithRulePair(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, BELOW, headImg.getId()));

        // It has no id, because no rule in this row anchors on the date list.
        dateRecycler = new RecyclerView(context);
        dateRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(10);
        ll.addView(dateRecycler, layoutParams1);

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        // The divider is one screen-wide strip half a dp high; dp2px is given a float so a
        // fraction of a dp can be requested.
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        params1.addRule(BELOW, ll.getId());
        addView(line, params1);

    }

    public ExpertConsultItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
