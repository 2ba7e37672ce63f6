/*
 * Shows one course as a row fixed at 80dp high, with a 140x80 rounded cover on the left and a
 * vertically centred text block on the right. The text block holds the title, then the teacher
 * name followed by up to two grey tag chips, then a lesson count and a learner count. The
 * constructor fills every view with fixed text and a bundled cover image. setdata then clears the
 * tags and counts and refills them from a PersonPageList, whose detailTag and imgUrl fields are
 * JSON strings parsed with Gson.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class PersonalCourseView extends FrameLayout {
    private TextView titleView;
    private RoundedImageView coverImgView;
    private TextView teacherName;
    private TextView courseCountTv;
    private TextView learnCountTv;
    private TextView spouseFlag;
    private TextView childFlag;
    /**
     * Declared but not read or written anywhere in the code shown.
     */
    private JSONArray jsonArray;

    public PersonalCourseView(Context context) {
        super(context);
        // Height is fixed at 80dp to match the 140x80 cover.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(80)));
        FrameLayout descFrame = new FrameLayout(context);
        descFrame.setPadding(AndroidUtilities.dp(20), 0, 0, 0);
        // The text frame starts 130dp from the left, and the cover drawn over it is 140dp wide.
        // The 20dp left padding puts the text at 150dp, so it clears the cover by 10dp.
        this.addView(descFrame, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 130, 0, 0, 0));
        LinearLayout descContentLin = new LinearLayout(context);
        descContentLin.setOrientation(LinearLayout.VERTICAL);
        // CENTER_VERTICAL centres the whole text block inside the 80dp height, whatever the total
        // height of its three rows.
        descFrame.addView(descContentLin, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(16);
        titleView.setText("高效能学习系统");
        titleView.setTextColor(Color.BLACK);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Single line with an end ellipsis, so a long title never pushes the rows below it out of
        // the 80dp height.
        descContentLin.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout detailContainer = new LinearLayout(context);
        detailContainer.setOrientation(LinearLayout.HORIZONTAL);
        descContentLin.addView(detailContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));
        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(-11645362);
        teacherName.setSingleLine(true);
        teacherName.setText("戴东");
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        // WRAP_CONTENT lets the name take only the width it needs, which leaves room for the chips
        // that follow it 6dp apart.
        detailContainer.addView(teacherName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        childFlag = new TextView(context);
        childFlag.setTextSize(10);
        childFlag.setGravity(Gravity.CENTER);
        childFlag.setTextColor(Color.WHITE);
        childFlag.setSingleLine(true);
        childFlag.setText("亲子教育");
        childFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        childFlag.setEllipsize(TextUtils.TruncateAt.END);
        // Rounded 2-radius corners with a solid grey fill. The chip text is white for contrast.
        AndroidUtilities.setCornerBackground(childFlag, 2, 2, 2, 2, 0xffb3b3b3);
        detailContainer.addView(childFlag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 6, 0, 0, 0));

        spouseFlag = new TextView(context);
        spouseFlag.setTextSize(10);
        spouseFlag.setTextColor(Color.WHITE);
        spouseFlag.setGravity(Gravity.CENTER);
        spouseFlag.setText("夫妻和谐");
        spouseFlag.setSingleLine(true);
        spouseFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        spouseFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(spouseFlag, 2, 2, 2, 2, 0xffb3b3b3);
        detailContainer.addView(spouseFlag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 6, 0, 0, 0));

        FrameLayout bottomFrame = new FrameLayout(context);
        descContentLin.addView(bottomFrame, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

        LinearLayout descBottomLin = new LinearLayout(context);
        descBottomLin.setOrientation(LinearLayout.HORIZONTAL);
        bottomFrame.addView(descBottomLin, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11);
        courseCountTv.setTextColor(0xffff8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        courseCountTv.setText("12讲");
        // The icon sits to the left of the text, with a 2dp gap set on the next line.
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_count_icon, 0, 0, 0);
        courseCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        descBottomLin.addView(courseCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(-5000269);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setText("123,456人学过");
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        // The 10dp left margin separates the learner count from the lesson count.
        descBottomLin.addView(learnCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        FrameLayout coverFrame = new FrameLayout(context);
        // The cover frame is added after the text frame, so it is drawn on top and hides the first
        // 10dp of that frame, which lies inside the 20dp padding.
        this.addView(coverFrame, LayoutHelper.createFrame(140, LayoutHelper.WRAP_CONTENT));
        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3, 3, 3, 3);
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY stretches any source image to exactly 140x80, so the cover never changes the row
        // height.
        coverFrame.addView(coverImgView, LayoutHelper.createFrame(140, 80));
    }

    /**
     * A null item changes nothing, so the view keeps whatever it showed before.
     */
    public void setdata(PersonPageList item) {
        if (item != null) {
            // Both chips are hidden and both counts cleared first. This way a view bound again to
            // a new item does not keep the tags or counts of the previous item when the new
            // detailTag is missing or has fewer tags.
            childFlag.setVisibility(GONE);
            spouseFlag.setVisibility(GONE);
            courseCountTv.setText("");
            learnCountTv.setText("");
            titleView.setText(item.getTitle());
            teacherName.setText(item.getUserName());
            // One try covers both JSON parses and the cover load. On any exception the error is
            // logged, and the cover keeps whatever it showed before.
            try {
                Gson gson = new Gson();
                PersonalDetailTag search = gson.fromJson(item.getDetailTag(), PersonalDetailTag.class);
                // Gson returns null for null or empty JSON, so an item without detailTag leaves
                // the counts blank and the tags hidden.
                if (search != null) {
                    courseCountTv.setText(search.getTalkNum() + "讲");
                    learnCountTv.setText(search.getStudyNum() + "人学过");
                    String temp = search.getTagName();
                    if (!TextUtils.isEmpty(temp)) {
                        // String.split takes a regex, so the pipe is escaped to match a literal
                        // pipe. For example, "A|B|C" shows chips A and B and ignores C, while "|B"
                        // shows an empty first chip and then B.
                        String[] split = temp.split("\\|");
                        if (split.length >= 2) {
                            childFlag.setVisibility(VISIBLE);
                            spouseFlag.setVisibility(VISIBLE);
                            childFlag.setText(split[0]);
                            spouseFlag.setText(split[1]);
                        } else {
                            // The split drops trailing empty strings, so "A|" yields one element
                            // and shows only the first chip. A tag of just "|" yields no elements,
                            // so both chips stay hidden.
                            if (split.length >= 1) {
                                childFlag.setVisibility(VISIBLE);
                                spouseFlag.setVisibility(GONE);
                                childFlag.setText(split[0]);
                            }
                        }
                    }
                }
                // Only the first URL in the list is used for the cover.
                List<ImageUrls> listMyType = gson.fromJson(item.getImgUrl(), new TypeToken<List<ImageUrls>>() {
                }.getType());
                if (listMyType != null && listMyType.size() > 0)
                    ApplicationLoader.glideRequestManager.load(listMyType.get(0).getImgUrl())
                            .dontAnimate()
                            .into(coverImgView);
            } catch (Exception e) {
                LogUtils.e(PersonalCourseView.class.getSimpleName(), e);
            }
        }
    }
}
