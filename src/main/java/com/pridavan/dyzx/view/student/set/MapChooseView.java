/*
 * Builds a bottom-aligned map picker: a rounded card with the title "请选择您要使用的地图" and one centered
 * row per name in the given list, and below it a separate cancel card. The whole layout is built
 * once in the constructor from the list. Tapping a row sends its displayed text to
 * ChooseMapCallBack.mapCallBack, and tapping the cancel card calls cancelCallBack, both only when
 * a callback has been set through setMapCallBack. This view never hides itself, so the receiver
 * has to.
 */
package com.pridavan.dyzx.view.student.set;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import java.util.List;

import www.yishanxiang.R;

/**
 * 功能:地图选择
 */
public class MapChooseView extends RelativeLayout {
    private Context mContext;
    /**
     * Must be non-null, because createView calls size() on it, which throws a NullPointerException
     * on null.
     */
    private List<String> dataList;
    private ChooseMapCallBack mapCallBack;
    /**
     * The only constructor takes the list and builds everything at once, so the view is made in
     * code rather than inflated, and later changes to the list are not shown.
     */
    public MapChooseView(Context context,List<String> dataList) {
        super(context);
        this.dataList=dataList;
        this.mContext=context;
        createView();
    }

    @SuppressLint("ResourceAsColor")
    private void createView() {
        // The outer card fills this view with side padding from the index-8 entry; the content
        // below is pinned to its bottom.
        RelativeLayout mCardRlay = new RelativeLayout(mContext);
        mCardRlay.setPadding(TrackingCodes.dpInPixels.get(8),0,
                TrackingCodes.dpInPixels.get(8),0);

        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        addView(mCardRlay, layoutParams);

        //父布局  底部居中显示
        LinearLayout parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams parentLlayLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentLlayLayoutParams.addRule(CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // Anchors the sheet to the bottom of the outer card.
        parentLlayLayoutParams.addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        mCardRlay.addView(parentLlay, parentLlayLayoutParams);

        LinearLayout topLlay = new LinearLayout(mContext);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        topLlay.setBackgroundResource(R.drawable.shape_btn_bg);
        topLlay.setGravity(CENTER_HORIZONTAL);
        parentLlay.addView(topLlay, LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        TextView titleTV = new TextView(mContext);
        titleTV.setTextSize(13);
        titleTV.setText("请选择您要使用的地图");
        titleTV.setGravity(CENTER_HORIZONTAL);
        titleTV.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        LinearLayout.LayoutParams llp=LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,13,0,13);


        topLlay.addView(titleTV,llp);
        //分割线
        View view= new View(mContext);
        view.setBackgroundResource(R.color.color_f6f6f6);
        topLlay.addView(view,LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // One row per entry, with a divider after every row but the last: three names give row,
        // divider, row, divider, row. An empty list leaves only the title, its divider and the
        // cancel card.
        for (int i = 0; i < dataList.size(); i++) {
            String map = dataList.get(i);
            TextView item_tv = new TextView(mContext);
            item_tv.setTextSize(16);
            item_tv.setText(map);
            item_tv.setGravity(Gravity.CENTER);
            item_tv.setTextColor(mContext.getResources().getColor(R.color.black));
            item_tv.setPadding(0, TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(14));
            item_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if(mapCallBack!=null){
                        // Reads the label from the clicked view; it equals the list entry, since
                        // the text is not changed after setText.
                        String map = ((TextView) v).getText().toString();
                        mapCallBack.mapCallBack(map);
                    }
                }
            });
            topLlay.addView(item_tv);
            if (i != dataList.size() -1) {
                //分割线
                View view1= new View(mContext);
                view1.setBackgroundResource(R.color.color_f6f6f6);
                topLlay.addView(view1,LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
        //底布局  取消
        LinearLayout bottomLlay = new LinearLayout(mContext);
        bottomLlay.setId(R.id.mine_set_marriage_cancel_llay);
        bottomLlay.setOrientation(LinearLayout.VERTICAL);
        bottomLlay.setBackgroundResource(R.drawable.shape_btn_bg);
        // The cancel card is its own rounded block, so a gap shows between it and the list.
        parentLlay.addView(bottomLlay, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,8,0,20));

        TextView cancelTv = new TextView(mContext);
        cancelTv.setTextSize(16);
        cancelTv.setId(R.id.mine_set_marriage_cancel_tv);
        cancelTv.setText(R.string.set_cancel_text);
        cancelTv.setPadding(0,TrackingCodes.dpInPixels.get(14),0,TrackingCodes.dpInPixels.get(14));
        cancelTv.setTextColor(mContext.getResources().getColor(R.color.color_565656));
        LinearLayout.LayoutParams llp1=LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        bottomLlay.addView(cancelTv, llp1);

        // The listener sits on the whole cancel card; the TextView has no click listener, so taps
        // on the text also reach the card.
        bottomLlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if(mapCallBack!=null){
                    mapCallBack.cancelCallBack();
                }

            }
        });

    }

    /**
     * 选地图监听
     *
     * @param chooseMapCallBack
     */
    public void setMapCallBack(ChooseMapCallBack chooseMapCallBack) {
        // Read at click time, so it may be set or replaced after construction; before that, taps
        // are only tracked.
        this.mapCallBack = chooseMapCallBack;
    }

    //地图选择回调
    public interface ChooseMapCallBack {
        /**
         * Receives the tapped row's text as displayed.
         */
        void mapCallBack(String map);
        void cancelCallBack();
    }

}
