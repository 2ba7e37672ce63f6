/*
 * Builds one row of a vertical timeline. The left column holds a short connector line above a
 * status dot. The right area shows the description at the left and the time at the right. The
 * constructor lays out placeholder text, and one of the two setData overloads then fills the row
 * from either an ApplyState or an OfflineApplyState. Both overloads apply the same rules: the
 * first row hides its connector, a value of 1 gives the timeline_uncom dot with orange line and
 * text, and any other value gives the timeline_complete dot with grey colours.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ApplyState;
import www.yishanxiang.model.OfflineApplyState;

/**
 * 时间轴item
 */
public class TimeLineItem extends LinearLayout {
    /**
     * Connector drawn above the dot, 1 wide and 25 tall through LayoutHelper; it is hidden for
     * index 0 so the first row has no line leading into it.
     */
    private  final View line;
    private final ImageView dot;
    private final TextView time;
    private final TextView desc;

    public TimeLineItem(Context context){
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        //左侧线条
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        line = new View(context);
        line.setBackgroundColor(0x0fff7000);
        linearLayout.addView(line,LayoutHelper.createLinear(1, 25,Gravity.CENTER_HORIZONTAL));

        dot = new ImageView(context);
        dot.setImageResource(R.mipmap.timeline_uncom);
        linearLayout.addView(dot,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        //右侧内容
        FrameLayout frameLayout = new FrameLayout(context);
        // Gravity.BOTTOM places the text area at the bottom of the row, level with the dot below
        // the line, and the 10 left margin keeps it off the dot.
        addView(frameLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM,10,0,0,0));

        desc = new TextView(context);
        desc.setTextColor(0xffb8b8b8);
        desc.setTextSize(13f);
        desc.setText("发起退款");
        frameLayout.addView(desc, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.LEFT));

        time = new TextView(context);
        time.setTextColor(0xffb8b8b8);
        time.setTextSize(13f);
        time.setText("12-02 09:30");
        frameLayout.addView(time, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.RIGHT, 0f,0f,15f,0f));

    }
    /**
     * index is the row's position, and only 0 hides the connector; the else branch shows it again,
     * so a row bound earlier with index 0 is reset.
     */
    public void setData(ApplyState data,int index){
        if (index==0){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        time.setText(data.getExamTime());
        desc.setText(data.getRemark());
        // Status 1 gives the orange look with the timeline_uncom dot; every other status, such as
        // 2, falls to the grey timeline_complete look.
        if (data.getStatus()==1){
            dot.setImageResource(R.mipmap.timeline_uncom);
            line.setBackgroundColor(0xffFF7000);
            desc.setTextColor(0xffFF7000);
            time.setTextColor(0xffFF7000);
        } else {
            dot.setImageResource(R.mipmap.timeline_complete);
            line.setBackgroundColor(0xffbebebe);
            desc.setTextColor(0xffb8b8b8);
            time.setTextColor(0xffb8b8b8);
        }
    }
    /**
     * Same rules as the ApplyState overload, but the time comes from getCreateTime and the branch
     * is chosen by getState.
     */
    public void setData(OfflineApplyState data,int index){
        if (index==0){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        time.setText(data.getCreateTime());
        desc.setText(data.getRemark());
        if (data.getState()==1){
            dot.setImageResource(R.mipmap.timeline_uncom);
            line.setBackgroundColor(0xffFF7000);
            desc.setTextColor(0xffFF7000);
            time.setTextColor(0xffFF7000);
        } else {
            dot.setImageResource(R.mipmap.timeline_complete);
            line.setBackgroundColor(0xffbebebe);
            desc.setTextColor(0xffb8b8b8);
            time.setTextColor(0xffb8b8b8);
        }
    }
}
