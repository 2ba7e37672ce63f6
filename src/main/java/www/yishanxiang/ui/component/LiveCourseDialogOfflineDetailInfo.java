/*
 * Builds the same 80dp two-column card for an offline course: a cover image with the course title
 * laid over it in white and an optional category badge, plus a title of up to two lines, a teacher
 * name and a participant count. The constructor creates the views with fixed initial text. setdata
 * copies fields from an OfflineCourse2, choosing the participant wording by course type, and loads
 * the cover through Glide. A null course changes nothing.
 */
package www.yishanxiang.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 线下课程  弹窗信息
 */
@SuppressLint("ViewConstructor")
public class LiveCourseDialogOfflineDetailInfo extends FrameLayout {
    /**
     * Unlike the online card, the title may wrap to two lines before it is cut with an ellipsis.
     */
    private TextView titleView;
    private TextView flagTv;
    //封面上的标题
    private TextView leftSubTitle;
    //讲师名称
    private TextView teacherName;
    //学习人数
    private TextView learnCountTv;
    private RoundedImageView coverImgView;

    /**
     * The layout matches the online card: 80dp high, a text column offset by 130 plus 20dp, and a
     * 140-wide image container added last so it draws above any overlap.
     */
    public LiveCourseDialogOfflineDetailInfo(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(80)));

        FrameLayout contentLayout = new FrameLayout(context);
        contentLayout.setPadding(AndroidUtilities.dp(20), 0, 0, 0);
        addView(contentLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 130f, 0f, 0f, 0f));

        LinearLayout contentLayout2 = new LinearLayout(context);
        contentLayout2.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(contentLayout2, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // 课程名称
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setText("高效能学习系统");
        titleView.setMaxLines(2);
        titleView.setTextColor(0xff000000);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout2.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // 老师和 学习人数
        LinearLayout flagLayout = new LinearLayout(context);
        flagLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The top margin of 15, larger than the online card's 5, fills the space that tag chips
        // take there, since this card has none.
        contentLayout2.addView(flagLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 15f, 0f, 0f));
        // 老师名称
        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0xff4e4e4e);
        teacherName.setSingleLine(true);
        teacherName.setText("李华");
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        flagLayout.addView(teacherName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xffb3b3b3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setText("123,456人学过");
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        // The learner icon sits left of the count, and a margin of 10 separates it from the
        // teacher name.
        flagLayout.addView(learnCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));


        FrameLayout imageContentLayout = new FrameLayout(context);
        addView(imageContentLayout, LayoutHelper.createFrame(140, LayoutHelper.MATCH_PARENT));

        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3f, 3f, 3f, 3f);
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageContentLayout.addView(coverImgView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        //封面标题
        leftSubTitle = new TextView(context);
        leftSubTitle.setTextSize(16);
        leftSubTitle.setTextColor(0xffffffff);
        // The title overlaid on the cover is centred with a margin of 10 on every side and is left
        // unset until setdata copies the course title into it.
        imageContentLayout.addView(leftSubTitle, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 10f, 10f, 10f, 10f));

        flagTv = new TextView(context);
        flagTv.setTextSize(9);
        flagTv.setTextColor(Color.WHITE);
        flagTv.setSingleLine(true);
        flagTv.setVisibility(GONE);
        flagTv.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        // One corner is rounded on a black fill at alpha 0x4c, about 30% opaque, matching the
        // online card's badge.
        AndroidUtilities.setCornerBackground(flagTv, 0, 0, 0, 3, 0x4c000000);
        imageContentLayout.addView(flagTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setdata(LiveCourseInfoRoot.OfflineCourse2 course2){
        if(course2!=null){
            titleView.setText(course2.getTitle());
            // The same title is written both beside the cover and over it.
            leftSubTitle.setText(course2.getTitle());
            teacherName.setText(course2.getTeacherName());
            // Course type 1 uses the "learned" wording and every other type uses "joined"; for
            // example, joinNum 30 gives "30人已学过" for type 1 and "30人已参加" otherwise.
            if(course2.getCourseType() == 1){
                learnCountTv.setText(course2.getJoinNum()+"人已学过");
            }else{
                learnCountTv.setText(course2.getJoinNum()+"人已参加");
            }
            // An empty or null classify name hides the badge, so a rebound card never shows an
            // earlier course's category.
            if(!TextUtils.isEmpty(course2.getClassifyName())){
                flagTv.setVisibility(VISIBLE);
                flagTv.setText(course2.getClassifyName());
            }else{
                flagTv.setVisibility(GONE);
            }

            //加载封面图片
            ApplicationLoader.glideRequestManager.load(course2.getImgUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(coverImgView);
        }
    }

    /**
     * The int is passed to setBackgroundColor as an ARGB colour and replaces the rounded
     * background drawable set in the constructor; the null guard returns without change.
     */
    public void setFlagTvVisibility(int color){
        if(flagTv == null)return;
        flagTv.setBackgroundColor(color);
    }
}
