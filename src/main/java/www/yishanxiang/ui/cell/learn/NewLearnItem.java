/*
 * Builds a 90dp-tall course card with a 160-wide cover image on the left and a column of text to
 * its right. The cover carries an optional category tag at its bottom edge and a play icon at its
 * bottom-right corner. The text column shows the title, a row with the recent lesson count and
 * current content, and a progress line. setData fills all of these from a Learn object and catches
 * any exception so that one bad item does not break the list.
 */
package www.yishanxiang.ui.cell.learn;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Learn;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class NewLearnItem extends FrameLayout {

    private final TextView titleView;
    private final RoundedImageView coverImgView;
    private final TextView childFlag;
    private final TextView flagTv;
    private final TextView teacherName;
    private final TextView courseCountTv;
    private final LinearLayout flagViewCon;

    public NewLearnItem(Context context) {
        super(context);
        // The item sets its own height of 90dp. A parent that adds the item with other layout
        // params would replace these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(90.0F)));

        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xfff5f5f5));

        FrameLayout textCon = new FrameLayout(context);
        textCon.setPadding(AndroidUtilities.dp(20.0F), 0, AndroidUtilities.dp(5.0F), 0);
        // The text frame fills the whole item from a left margin of 150, while the 160-wide cover
        // added later overlaps its first 10. FrameLayout draws later children on top, so the cover
        // covers that strip.
        addView(textCon, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL,
                150.0F, 0.0F, 0.0F, 0.0F));
        LinearLayout textChildCon = new LinearLayout(context);
        textChildCon.setOrientation(LinearLayout.VERTICAL);
        // The inner column wraps its height and is centred vertically, so short and long titles
        // both stay in the middle of the 90dp row.
        textCon.addView(textChildCon, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(15);
        // Titles can take two lines before they are cut with an ellipsis, unlike the single-line
        // fields below.
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xff4e4e4e);
        textChildCon.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // This row holds two text views side by side. setData hides it, keeping its space, when
        // the current lesson number is 0 or less.
        flagViewCon = new LinearLayout(context);
        flagViewCon.setOrientation(LinearLayout.HORIZONTAL);
        textChildCon.addView(flagViewCon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                0.0F, 5.0F, 0.0F, 0.0F));

        // Despite the field name, setData fills this view with a string built from
        // getCurrentLessonNum.
        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0xff4e4e4e);
        teacherName.setSingleLine(true);
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        flagViewCon.addView(teacherName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));

        // Holds getCurrentContent, sitting 6 to the right of the lesson count in the same row.
        childFlag = new TextView(context);
        childFlag.setTextSize(12);
        childFlag.setGravity(Gravity.CENTER);
        childFlag.setTextColor(0xffB3B3B3);
        childFlag.setSingleLine(true);
        childFlag.setLines(1);
        childFlag.setEllipsize(TextUtils.TruncateAt.END);
        flagViewCon.addView(childFlag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 6.0F, 0.0F, 0.0F, 0.0F));

        // Shows progress built from getCompleteNum and getTalkNum. For example, 3 and 10 become a
        // string with 3 learned out of 10 total.
        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11);
        courseCountTv.setTextColor(0xffff8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        textChildCon.addView(courseCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 5, 0, 0));

        FrameLayout coverCon = new FrameLayout(context);
        // Added after the text frame so it draws over it. Its full height matches the 90dp item.
        addView(coverCon, LayoutHelper.createFrame(160, LayoutHelper.MATCH_PARENT));

        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3,3,3,3);
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverCon.addView(coverImgView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Category tag, hidden until setData finds a non-empty classify name.
        flagTv = new TextView(context);
        flagTv.setTextSize(9);
        flagTv.setTextColor(Color.WHITE);
        flagTv.setSingleLine(true);
        flagTv.setVisibility(GONE);
        flagTv.setPadding(AndroidUtilities.dp(3.0F), AndroidUtilities.dp(3.0F), AndroidUtilities.dp(3.0F),
                AndroidUtilities.dp(3.0F));
        // Semi-transparent black background. Only the last of the four corner values is non-zero,
        // so just one corner is rounded.
        AndroidUtilities.setCornerBackground(flagTv, 0, 0, 0, 3, 0x4c000000);
        coverCon.addView(flagTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        // CENTER scale type shows the icon at its own size, kept 5 from the cover's bottom and
        // right edges.
        ImageView playImg = new ImageView(context);
        playImg.setScaleType(ImageView.ScaleType.CENTER);
        playImg.setImageResource(R.mipmap.learn_play_icon);
        coverCon.addView(playImg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT, 0.0F, 0.0F, 5.0F, 5.0F));
    }

    /**
     * Null data changes nothing. Otherwise every field is rewritten, which also resets a reused
     * card.
     */
    public void setData(Learn data) {
        if (data != null) {
            try {

                // INVISIBLE rather than GONE keeps the row's height, so the progress line does not
                // jump up. For example, a lesson number of 0 hides the row but leaves its gap.
                flagViewCon.setVisibility(data.getCurrentLessonNum() <= 0 ? INVISIBLE : VISIBLE);

                titleView.setText(data.getTitle());
                // The text is set even when the row above is hidden, so it is already correct if
                // the row reappears.
                teacherName.setText("最近" + data.getCurrentLessonNum() + "节·");

                // The else branch hides the tag again when a reused card gets data with a null or
                // empty classify name.
                if (!TextUtils.isEmpty(data.getClassifyName())) {
                    flagTv.setVisibility(VISIBLE);
                    flagTv.setText(data.getClassifyName());
                } else {
                    flagTv.setVisibility(GONE);
                }

                childFlag.setText(data.getCurrentContent());
                courseCountTv.setText("已学" + data.getCompleteNum() + "节/总" + data.getTalkNum() + "节");
                ApplicationLoader.glideRequestManager.load(data.getImgUrl())
                        .dontAnimate().placeholder(R.mipmap.default_pic)
                        .into(coverImgView);
            } catch (Exception e) {
                // Any exception from the getters or from loading is only logged. Views updated
                // before the throw keep their new values, and the later ones keep their old
                // values.
                LogUtils.e("NewLearnItem", e);
            }
        }
    }
}
