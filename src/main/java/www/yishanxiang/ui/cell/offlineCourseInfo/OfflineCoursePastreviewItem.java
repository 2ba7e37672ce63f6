/*
 * One card in the list of past course sessions. It is a pale yellow FrameLayout with two
 * decorative circle images behind a padded content column. The column holds a single-line bold
 * title and a row below it. On the left of that row are the time range and the city. On the right
 * are a large join count and a fixed caption. The constructor builds every view. setData writes
 * one OfflineHistoryCourse into the four text fields and can be called again when the card is
 * reused.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineHistoryCourse;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflineCoursePastreviewItem extends FrameLayout {
    private final TextView titleView;
    private final TextView timeTv;
    private final TextView addressTv;
    private final TextView peopleCountTv;
    public OfflineCoursePastreviewItem(Context context) {
        super(context);
        setBackgroundColor(0xFFfff7e3);
        // These params are the item's own, and ViewGroup.addView uses them when a parent adds the
        // item without supplying params: full width, height of its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        ImageView iv_left=new ImageView(context);
        iv_left.setImageResource(R.mipmap.yellow_circle);
        iv_left.setScaleType(ImageView.ScaleType.CENTER);
        // Both circles are added before the content column, so FrameLayout draws the text column
        // on top of them.
        addView(iv_left,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.TOP,-15,-20,0,0));

        ImageView iv_right=new ImageView(context);
        iv_right.setImageResource(R.mipmap.yellow_circle);
        iv_right.setScaleType(ImageView.ScaleType.CENTER);
        addView(iv_right,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT,0,0,-45,0));


        // Each of the 10dp paddings keeps the text away from the card edges.
        LinearLayout ll=new LinearLayout(context);
        ll.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(10),AndroidUtilities.dp(10),AndroidUtilities.dp(10));
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        titleView=new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xff000000);
        // Each text line is single-line and cut at the end with an ellipsis, so a long title or
        // address never wraps and the card height stays the same.
        titleView.setSingleLine(true);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        ll.addView(titleView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));


        // Horizontal row: the time/address column, a weight spacer, then the join count.
        LinearLayout ll1=new LinearLayout(context);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(ll1,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        LinearLayout ll2=new LinearLayout(context);
        ll2.setOrientation(LinearLayout.VERTICAL);
        ll1.addView(ll2,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        timeTv=new TextView(context);
        timeTv.setTextSize(12);
        timeTv.setTextColor(0xffb3b3b3);
        timeTv.setSingleLine(true);
        timeTv.setEllipsize(TextUtils.TruncateAt.END);
        // The 10 in the time and address params puts a gap above each line.
        ll2.addView(timeTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        addressTv=new TextView(context);
        addressTv.setTextSize(12);
        addressTv.setTextColor(0xffb3b3b3);
        addressTv.setSingleLine(true);
        addressTv.setEllipsize(TextUtils.TruncateAt.END);
        ll2.addView(addressTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));


        // Given weight 1.0f, this spacer takes the free width and pushes the count block to the
        // right edge.
        View view=new View(context);
        ll1.addView(view,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1.0f));

        LinearLayout peopleCountLl=new LinearLayout(context);
        // The bottom padding lifts the count block.
        peopleCountLl.setPadding(0,0,0,AndroidUtilities.dp(10));
        peopleCountLl.setOrientation(LinearLayout.HORIZONTAL);
        ll1.addView(peopleCountLl,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,15,0));

        peopleCountTv=new TextView(context);
        // The number is drawn at 24sp in orange, next to the 12sp caption added below.
        peopleCountTv.setTextSize(24);
        peopleCountTv.setTextColor(0xffff8700);
        peopleCountTv.setSingleLine(true);
        peopleCountTv.setEllipsize(TextUtils.TruncateAt.END);
        peopleCountLl.addView(peopleCountTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        TextView tvTv=new TextView(context);
        tvTv.setTextSize(12);
        tvTv.setTextColor(0xffff8700);
        tvTv.setSingleLine(true);
        tvTv.setText("报名参加");
        tvTv.setEllipsize(TextUtils.TruncateAt.END);
        // Bottom gravity sets the small caption against the bottom of the larger number; its text
        // is fixed and never changes in setData.
        peopleCountLl.addView(tvTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM,0,0,0,2));
    }

    /**
     * A null course leaves the previous bind's text, so a reused card keeps its old values in that
     * case.
     */
    public void setData(OfflineHistoryCourse course)
    {
        if (course!=null)
        {
            titleView.setText(course.getClassName());
            // The start and end times are joined with "至", for example begin "A" and end "B" give
            // "A至B".
            timeTv.setText(course.getBeginTime()+"至"+course.getEndTime());
            addressTv.setText(course.getCityName());
            // The number is followed by "人", for example 35 gives "35人".
            peopleCountTv.setText(course.getJoinNum()+"人");
        }
    }
}
