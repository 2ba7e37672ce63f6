/*
 * Builds a pop-up menu panel entirely in code: an arrow icon pinned to the right edge, with a
 * rounded vertical box of four labelled rows beneath it and divider images between the rows. The
 * constructor stores the context and then calls init once. init creates every child view, gives it
 * layout params and attaches it. The four row TextViews are public, so the hosting code can reach
 * them after construction, for example to attach click handlers. Pixel sizes come from
 * TrackingCodes.dpInPixels lookups by index and from ScreenUtils2.dp2px.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EvaluaMenuView extends RelativeLayout {
    private int dpValue;
    /**
     * These are null until init runs inside the constructor, so they are usable as soon as the
     * view has been constructed.
     */
    public TextView evaluaCodeSystemTv,evaluaReportTv,evaluaRecordTv,useExplainTv;
    private Context context;
    public EvaluaMenuView(Context context) {
        super(context);
        this.context=context;
        // init reads the context field, so the assignment above must come first.
        init();
    }

    private void init() {
        dpValue= ScreenUtils2.dp2px(context,1);
        LayoutParams layoutParamsMainLayout=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These are only the view's initial params; a parent that adds this view with its own
        // params replaces them.
        setLayoutParams(layoutParamsMainLayout);
        setBackgroundColor(getResources().getColor(R.color.transparent));

        ImageView evalaueMenuIv=new ImageView(context);
        // The box below is placed with a BELOW rule pointing at this id, so the arrow must carry
        // it or that rule cannot find its anchor.
        evalaueMenuIv.setId(R.id.evalua_code_manage_menu_iv);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        // The arrow's end margin (index 20) is larger than the box's end margin (index 6), so the
        // arrow sits inset from the box's right edge.
        layoutParams.setMargins(0,0,TrackingCodes.dpInPixels.get(20),0);
        evalaueMenuIv.setImageResource(R.mipmap.menu_top_arrows_icon);
        evalaueMenuIv.setLayoutParams(layoutParams);


        LinearLayout manageLayout=new LinearLayout(context);
        LayoutParams manageLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The negative top margin of half a dp pulls the box up so it overlaps the arrow's bottom
        // edge slightly.
        manageLayoutParams.setMargins(0,-ScreenUtils2.dp2px(context,0.5f),TrackingCodes.dpInPixels.get(6),0);
        manageLayoutParams.addRule(RelativeLayout.BELOW,R.id.evalua_code_manage_menu_iv);
        manageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        manageLayout.setLayoutParams(manageLayoutParams);
        manageLayout.setOrientation(LinearLayout.VERTICAL);
        manageLayout.setBackgroundResource(R.drawable.shape_round_color_70000000_5);
        manageLayout.setGravity(Gravity.CENTER);
        // This single params object is shared by all four rows. Each row gets zero height plus
        // weight 1, so the rows split the box's weighted height equally; editing it for one row
        // changes all four.
        LinearLayout.LayoutParams itemLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0);
        itemLayoutParams.weight=1;

        //测评系统
        evaluaCodeSystemTv=new TextView(context);
        evaluaCodeSystemTv.setId(R.id.evalua_code_manage_menu_cs_tv);
        evaluaCodeSystemTv.setLayoutParams(itemLayoutParams);
        evaluaCodeSystemTv.setText(R.string.evaluatiocode_manage_code_btn);
        evaluaCodeSystemTv.setTextColor(getResources().getColor(R.color.white));
        evaluaCodeSystemTv.setTextSize(15);
        evaluaCodeSystemTv.setGravity(Gravity.CENTER);
        evaluaCodeSystemTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // Resource id 0 means no drawable on that side, so only a left icon is drawn, at its
        // intrinsic size, with a gap of dpInPixels index 3 before the text.
        evaluaCodeSystemTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.evaluacode,0,0,0);
        // Index 12 is the highest index read from dpInPixels, so it must hold at least 13
        // values. Here the left padding uses index 10, top and bottom use 12, and right uses 5.
        evaluaCodeSystemTv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(12));

        // Each divider is its own ImageView because a view can have only one parent; the same
        // instance cannot be added between several rows.
        ImageView lineIv=new ImageView(context);
        LinearLayout.LayoutParams lineLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        lineLayoutParams.rightMargin=TrackingCodes.dpInPixels.get(10);
        lineIv.setLayoutParams(lineLayoutParams);
        // With a full width and wrap height, CENTER_CROP scales the line image to cover the row
        // width and trims any overflow evenly on both sides.
        lineIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lineIv.setImageResource(R.mipmap.invite_friend_line);

        //测评报告
        evaluaReportTv=new TextView(context);
        evaluaReportTv.setId(R.id.evalua_code_manage_menu_report_tv);
        evaluaReportTv.setLayoutParams(itemLayoutParams);
        evaluaReportTv.setText(R.string.evaluatiocode_manage_report_btn);
        evaluaReportTv.setTextColor(getResources().getColor(R.color.white));
        evaluaReportTv.setTextSize(15);
        evaluaReportTv.setGravity(Gravity.CENTER);
        evaluaReportTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        evaluaReportTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.evaluareport,0,0,0);
        evaluaReportTv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(12));

        //line
        ImageView lineIv1=new ImageView(context);
        LinearLayout.LayoutParams lineLayoutParams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParams1.leftMargin=TrackingCodes.dpInPixels.get(10);
        lineLayoutParams1.rightMargin=TrackingCodes.dpInPixels.get(10);
        lineIv1.setLayoutParams(lineLayoutParams1);
        lineIv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lineIv1.setImageResource(R.mipmap.invite_friend_line);

        //测评记录
        evaluaRecordTv=new TextView(context);
        evaluaRecordTv.setId(R.id.evalua_code_manage_menu_record_tv);
        evaluaRecordTv.setLayoutParams(itemLayoutParams);
        evaluaRecordTv.setText(R.string.evaluatiocode_manage_record_btn);
        evaluaRecordTv.setTextColor(getResources().getColor(R.color.white));
        evaluaRecordTv.setTextSize(15);
        evaluaRecordTv.setGravity(Gravity.CENTER);
        evaluaRecordTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        evaluaRecordTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.evaluacode,0,0,0);
        evaluaRecordTv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(12));

        //line
        ImageView lineIv2=new ImageView(context);
        LinearLayout.LayoutParams lineLayoutParams2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayoutParams2.leftMargin=TrackingCodes.dpInPixels.get(10);
        lineLayoutParams2.rightMargin=TrackingCodes.dpInPixels.get(10);
        lineIv2.setLayoutParams(lineLayoutParams2);
        lineIv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        lineIv2.setImageResource(R.mipmap.invite_friend_line);

        //使用说明
        useExplainTv=new TextView(context);
        useExplainTv.setId(R.id.evalua_code_manage_menu_usee_tv);
        useExplainTv.setLayoutParams(itemLayoutParams);
        useExplainTv.setText(R.string.evaluatiocode_manage_usee_btn);
        useExplainTv.setTextColor(getResources().getColor(R.color.white));
        useExplainTv.setTextSize(15);
        useExplainTv.setGravity(Gravity.CENTER);
        useExplainTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        useExplainTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.use_explain_icon,0,0,0);
        useExplainTv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(12));

        // The order of the addView calls sets the top-to-bottom order: each row is followed by a
        // divider, and the last row has none after it.
        manageLayout.addView(evaluaCodeSystemTv);
        manageLayout.addView(lineIv);
        manageLayout.addView(evaluaReportTv);
        manageLayout.addView(lineIv1);
        manageLayout.addView(evaluaRecordTv);
        manageLayout.addView(lineIv2);
        manageLayout.addView(useExplainTv);
        // The arrow is added before the box, so the box is drawn on top and its half-dp overlap
        // covers the arrow's lower edge.
        addView(evalaueMenuIv);
        addView(manageLayout);

    }
}
