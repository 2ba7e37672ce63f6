/*
 * Builds the white header block of a course detail screen. It shows a bold title over one row of
 * two rounded grey chips, each an icon followed by a count label. The constructor creates and
 * nests every view. setData fills in the three texts from an OfflineCourse and can be called again
 * to refresh them.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflineCourseHeadView extends LinearLayout {
    /**
     * Kept as fields so setData can rewrite the text after construction; the surrounding layouts
     * are not needed again.
     */
    private final TextView titleView;
    private final TextView courseCountTv,peopleCountTv;
    public OfflineCourseHeadView(Context context) {
        super(context);
        // Children stack top to bottom: the title first, then the chip row.
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFffffff);
        titleView=new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(0xFF000000);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,10,15,0));

        // Horizontal row holding the course-count chip, the people-count chip and a trailing
        // spacer, in that order.
        LinearLayout ll=new LinearLayout(context);
        ll.setOrientation(HORIZONTAL);
        addView(ll,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,10,0,10));

        LinearLayout courseCountLl=new LinearLayout(context);
        courseCountLl.setOrientation(HORIZONTAL);
        // Gives the chip the same rounded light-grey background as the people-count chip, so both
        // read as badges.
        AndroidUtilities.setCornerBackground(courseCountLl,3,3,3,3,0xffeeeeee);
        ll.addView(courseCountLl,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,0,0,0,0));

        courseCountTv=new TextView(context);
        courseCountTv.setTextSize(12);
        courseCountTv.setTextColor(0xFF502A00);
        courseCountTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(2),AndroidUtilities.dp(10),AndroidUtilities.dp(2));
        // The icon is drawn at its own size to the left of the text, with the 2dp gap set on the
        // next line.
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.courseinfo_count,0,0,0);
        courseCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        courseCountLl.addView(courseCountTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        LinearLayout peopleCountLl=new LinearLayout(context);
        peopleCountLl.setOrientation(HORIZONTAL);
        AndroidUtilities.setCornerBackground(peopleCountLl,3,3,3,3,0xffeeeeee);
        ll.addView(peopleCountLl,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,8,0,0,0));

        peopleCountTv=new TextView(context);
        peopleCountTv.setTextSize(12);
        peopleCountTv.setTextColor(0xFF502A00);
        peopleCountTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(2),AndroidUtilities.dp(10),AndroidUtilities.dp(2));
        peopleCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.courseinfo_peoplecount,0,0,0);
        peopleCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        peopleCountLl.addView(peopleCountTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        // Empty trailing View given weight 1.0f, so it takes the row's spare width and both chips
        // stay at their wrapped width on the left.
        View view=new View(context);
        ll.addView(view,LayoutHelper.createLinear(0,1,1.0f));
    }

    /**
     * A null course leaves whatever text is already shown, so calling this with null never blanks
     * the header.
     */
    public void setData(OfflineCourse course) {
        if (course!=null)
        {
            titleView.setText(course.getTitle());
            // The plan count is placed between fixed prefix and suffix text; for example, a total
            // of 12 gives "累计举办12期". The people count below is built the same way.
            courseCountTv.setText("累计举办"+course.getTotalplanNum()+"期");
            peopleCountTv.setText("累计培训"+course.getTotalJoinNum()+"人");
        }
    }
}
