/*
 * Builds a vertical block of two headed sections for a live session: an intro heading with its
 * text shown beside a thin vertical line, and a features heading with its text below. Each heading
 * pairs a 16-square dot icon with white 16-size text in the app font, and the body text uses a
 * light 0xfffff3d8 colour with widened line spacing. The constructor builds all views; setdata
 * then copies the intro and features strings into the two body TextViews.
 */
package www.yishanxiang.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailInfo;

@SuppressLint("ViewConstructor")
public class LiveCourseInfo extends LinearLayout {
    private Context activity;
    /**
     * course holds the live intro text and describe holds the course features text; both stay
     * empty until setdata runs.
     */
    private TextView course,describe;
    public LiveCourseInfo(Context context) {
        super(context);
        activity=context;
        setOrientation(LinearLayout.VERTICAL);
        //直播简介
        LinearLayout coursellt=new LinearLayout(context);
        coursellt.setOrientation(LinearLayout.HORIZONTAL);
        // A left margin of 20 lines the heading row up with the other sections.
        addView(coursellt, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,20f,0f,0f,0f));

        ImageView iconcour=new ImageView(context);
        iconcour.setImageResource(R.mipmap.live_flag_dot);
        coursellt.addView(iconcour, LayoutHelper.createLinear(16,16,Gravity.CENTER_VERTICAL));

        TextView Coursetit=new TextView(context);
        Coursetit.setTypeface(AppFonts.typeface);
        Coursetit.setTextSize(16);
        Coursetit.setTextColor(Color.WHITE);
        Coursetit.setText("直播简介");
        coursellt.addView(Coursetit, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,8,0,0,0));
        //课程内容
        LinearLayout  LiveCourse=new LinearLayout(context);
        LiveCourse.setOrientation(LinearLayout.HORIZONTAL);
        // The intro row is indented 20 and sits 15 below its heading.
        addView(LiveCourse, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,20f,15f,0f,0f));

        View hengt=new View(context);
        hengt.setBackgroundColor(0xff806c47);
        // The rule is 1 wide in 0xff806c47, with an 8 left margin and negative top and bottom
        // margins of -20 and -22, and sits to the left of the intro text.
        LiveCourse.addView(hengt, LayoutHelper.createLinear(1,LayoutHelper.WRAP_CONTENT,8f,-20f,0f,-22f));

        course=new TextView(context);
        course.setTypeface(AppFonts.typeface);
        course.setTextSize(13);
        course.setTextColor(0xfffff3d8);
        // Line spacing adds 1.1 and multiplies by 1.3, giving the body text looser lines than the
        // default.
        course.setLineSpacing(1.1f, 1.3f);
        // A left margin of 16 separates the text from the rule, and a right margin of 15 keeps it
        // off the edge.
        LiveCourse.addView(course, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,16f,0f,15f,0f));

        //课程特点
        LinearLayout LiveCharacter=new LinearLayout(context);
        LiveCharacter.setOrientation(LinearLayout.HORIZONTAL);
        addView(LiveCharacter, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,20f,16f,0f,0f));

        ImageView Caricon=new ImageView(context);
        Caricon.setImageResource(R.mipmap.live_flag_dot);
        LiveCharacter.addView(Caricon, LayoutHelper.createLinear(16,16,Gravity.CENTER_VERTICAL));

        TextView Cartitle=new TextView(context);
        Cartitle.setTypeface(AppFonts.typeface);
        Cartitle.setTextSize(16);
        Cartitle.setTextColor(Color.WHITE);
        Cartitle.setText("课程特点");
        LiveCharacter.addView(Cartitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,8,0,0,0));

        describe=new TextView(context);
        describe.setTypeface(AppFonts.typeface);
        describe.setTextSize(13);
        describe.setLineSpacing(1.1f, 1.3f);
        describe.setTextColor(0xfffff3d8);
        // A left margin of 44 aligns this text with the heading text above it: 20 row margin + 16
        // icon + 8 title margin = 44. The bottom margin of 65 leaves space under the block.
        addView(describe, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,44f,15f,15f,65f));
    }
    /**
     * liveInfo goes to the intro text and liveStyle to the features text. The argument must not be
     * null, because both getters are called on it.
     */
    public void setdata(LiveDetailInfo liveDetailInfo){
        describe.setText(liveDetailInfo.getLiveStyle());
        course.setText(liveDetailInfo.getLiveInfo());
    }
}
