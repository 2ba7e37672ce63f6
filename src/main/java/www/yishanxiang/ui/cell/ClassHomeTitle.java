/*
 * Builds a vertical header for a class task. It holds a date and tag line, a title, an expandable
 * body text, a grey divider, and a second line with a date, a task-type label and a counter. The
 * constructor fills every view with placeholder text. setContent, setTaskDate and setCount
 * overwrite those placeholders when data arrives. The getter and setter pairs expose the child
 * views. The setters only reassign fields and do not touch what is already laid out.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.ExpandTextView;
import www.yishanxiang.utils.ScreenUtils;

public class ClassHomeTitle extends LinearLayout {
    private ExpandTextView content;
    private TextView title;
    private TextView descdate;
    private TextView date;
    private TextView desctitle;
    private TextView flag;
    private final TextView count;
    private Context mContext;

    public ClassHomeTitle(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;

        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(topLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        date = new TextView(context);
        date.setText("03/04日-");
        date.setTextSize(15);
        // Only the later setTypeface call takes effect, so this text is drawn in the regular face,
        // not medium. The same pattern repeats for the other text views below.
        date.setTypeface(AppFonts.medium);
        date.setTextColor(Color.BLACK);
        date.setTypeface(AppFonts.regular);
        topLayout.addView(date, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        flag = new TextView(context);
        flag.setText("任务");
        flag.setTypeface(AppFonts.medium);
        flag.setTextSize(15);
        flag.setTextColor(0xFFFF8700);
        flag.setTypeface(AppFonts.regular);
        topLayout.addView(flag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        title = new TextView(context);
        title.setText("标题");
        title.setTypeface(AppFonts.medium);
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15f, 12f, 15f, 0f));

        content = new ExpandTextView(context);
        content.setTypeface(AppFonts.regular);
        content.setLineSpacing(1.1f, 1.3f);
        content.setTextColor(0xFF4E4E4E);
        content.setText("班级任务");
        addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 10f, 15f, 0f));
        View div = new View(context);
        div.setBackgroundColor(0xFFF0F0F0);
        // A 7-unit-tall, full-width light grey bar with a 15 top margin separates the task body
        // from the lower date line.
        addView(div,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 7, 0f, 15f ,0f ,0f));

        LinearLayout dateLayout = new LinearLayout(context);
        dateLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(dateLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        descdate = new TextView(context);
        descdate.setText("03/04日-");
        descdate.setTextSize(15);
        descdate.setTextColor(Color.BLACK);
        descdate.setTypeface(AppFonts.medium);
        descdate.setTypeface(AppFonts.regular);
        dateLayout.addView(descdate, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        desctitle = new TextView(context);
        desctitle.setText("任务");
        desctitle.setTextSize(15);
        desctitle.setTextColor(Color.RED);
        desctitle.setTypeface(AppFonts.medium);
        desctitle.setTypeface(AppFonts.regular);
        dateLayout.addView(desctitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        count = new TextView(context);
        count.setText("0/5000");
        count.setTypeface(AppFonts.medium);
        count.setTextSize(13);
        count.setTextColor(0xFFCCCCCC);
        count.setTypeface(AppFonts.regular);
        dateLayout.addView(count, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 4f, 0f, 0f, 0f));

    }

    /**
     * Blank title or body arguments leave the current text, including the placeholders, in place.
     * taskType must not be null because equals is called on it. For the leave type the body and
     * counter are hidden, and nothing in this class makes them visible again, so a reused header
     * stays hidden.
     */
    public void setContent(String titlestr, String contentStr , String taskType, String date) {
        if (!TextUtils.isEmpty(titlestr)) {
            title.setText(titlestr);
        }
        if (!TextUtils.isEmpty(contentStr)) {
            // The body width is the screen width minus 32dp. For example, a 1080px screen at
            // density 3 gives 1080 - 96 = 984px. This width and a five-line cap are given to the
            // ExpandTextView before its text is set.
            int home = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 32);
            content.initWidth(home);
            content.setMaxLines(5);
            content.setCloseText(contentStr);
        }
        desctitle.setText(taskType);
        if (taskType.equals("请假")) {
            content.setVisibility(GONE);
            count.setVisibility(GONE);
        }
        // The date parameter shadows the field, so the field is written through this.date.
        this.date.setText(date);
    }

    public ExpandTextView getContent() {
        return content;
    }

    /**
     * Only the field changes. The ExpandTextView added in the constructor stays on screen, and
     * later writes through this field go to the new object.
     */
    public void setContent(ExpandTextView content) {
        this.content = content;
    }

    public TextView getDate() {
        return date;
    }

    public void setDate(TextView date) {
        this.date = date;
    }

    public TextView getDescdate() {
        return descdate;
    }

    public void setDescdate(TextView descdate) {
        this.descdate = descdate;
    }

    /**
     * Writes the lower line's date, which setContent never updates.
     */
    public void setTaskDate(String str) {
        descdate.setText(str);
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getDesctitle() {
        return desctitle;
    }

    public void setDesctitle(TextView desctitle) {
        this.desctitle = desctitle;
    }

    /**
     * Replaces the counter text, which starts as a 0/5000 placeholder.
     */
    public void setCount(String str) {
        count.setText(str);
    }
}
