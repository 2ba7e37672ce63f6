/*
 * Builds a white vertical card that shows a bold heading, a course summary row, HTML content and a
 * control under that content. The constructor adds these four children in that order. setData
 * fills the heading, content and course row from a TodayKnowledge. setOnCourseClickListener passes
 * clicks from the course row to the caller. Clicking the control calls reset on the content view,
 * which has been given the control as its handle view.
 */
package www.yishanxiang.ui.cell.knowlegeInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.cell.ContentMoreView;
import www.yishanxiang.ui.cell.CourseRectView;
import www.yishanxiang.ui.component.ShowMoreTextView;
import www.yishanxiang.utils.AndroidUtilities;

public class KnowlegeView extends LinearLayout {

    private final ShowMoreTextView webView;
    private final CourseRectView courseRectView;
    private final TextView titleView;

    public KnowlegeView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Bottom padding is zero because the last child, the control, carries its own 20 margin
        // below it.
        setPadding(AndroidUtilities.dp(15.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(15.0F), 0);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        // Placeholder heading that stays in place until setData supplies the data's title.
        titleView.setText("本知识点来源于此课程");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        courseRectView = new CourseRectView(context);
        addView(courseRectView,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));

        webView = new ShowMoreTextView(context);
        addView(webView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        ContentMoreView contentMoreView = new ContentMoreView(context);
        // The content view is given the control before the control is added to this layout, so
        // both refer to the same ContentMoreView instance.
        webView.setHandleView(contentMoreView);
        contentMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reset();
            }
        });
        addView(contentMoreView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));
    }

    public void setOnCourseClickListener(ViewClickListener listener) {
        courseRectView.setOnClickListener(listener);
    }

    public void setData(TodayKnowledge data) {
        // Null data returns without touching any child, so a reused card keeps whatever it showed
        // last.
        if (data != null) {
            titleView.setText(data.getTitle());
            // Empty or null content skips the load, so any HTML loaded by an earlier setData call
            // stays on screen.
            if (!TextUtils.isEmpty(data.getContent())) {
                webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
            }
            courseRectView.setData(data.getCourseName(), data.getCourseDescribe(), data.getTeacherImg(),
                    data.getTeacherName());
        }
    }
}
