/*
 * Builds one recommended-course row in code with a fixed height: a rounded cover image on the left
 * and a text column on the right. The column holds the title, subtitle, teacher, a flexible gap,
 * and a right-aligned bottom line with the join count and a course-type pill. The constructor
 * creates the views with starting text. setData copies one LiveRecommData into them and adds the
 * count suffixes and the type label.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveRecommData;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.ui.live.imp.TCGlideCircleTransform;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveRecommItem extends LinearLayout {
    private RoundedImageView pic;
    private TextView title, subTitle, techer, joinNum, tvType,tips;
    private Context context;
    /**
     * One radius, used for all four corners of the cover and for one corner of the issue badge, so
     * the badge matches the image's corner.
     */
    private int corner=5;

    public LiveRecommItem(Context context) {
        super(context);
        this.context=context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xffffffff);
        setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(6),AndroidUtilities.dp(16),AndroidUtilities.dp(9));
        // Fixed row height of dp(117); the cover and the text column fill it, less the vertical
        // padding.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,AndroidUtilities.dp(117)));

        RelativeLayout po=new RelativeLayout(context);
        addView(po,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        {
            pic=new RoundedImageView(context);
            pic.setCornerRadiiDP(corner,corner,corner,corner);
            // Fixed width of 180 and the full height of the row. The text column to its right gets
            // the width that is left.
            po.addView(pic,LayoutHelper.createRelative(180,LayoutParams.MATCH_PARENT,RelativeLayout.ALIGN_PARENT_LEFT));

            tips=new TextView(context);
            tips.setText("242期");
            // Issue-number badge over the top-left of the cover. It starts GONE; setData sets its
            // text only.
            tips.setVisibility(GONE);
            tips.setTextColor(0xffffffff);
            tips.setPadding(AndroidUtilities.dp(4),AndroidUtilities.dp(2),AndroidUtilities.dp(4),AndroidUtilities.dp(2));
            AndroidUtilities.setCornerBackground(tips,corner,0,0,0,0xfff1637c);
            po.addView(tips,LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_LEFT));
        }

        LinearLayout l=new LinearLayout(context);
        l.setOrientation(VERTICAL);
        l.setGravity(Gravity.LEFT);
        // MATCH_PARENT in both directions, so the weighted spacer below has the row's full height
        // to push the bottom line down.
        addView(l,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,12,0,0,0));
        {
            title=new TextView(context);
            title.setText("课程名称");
            title.setTextSize(17);
            title.setTextColor(0xff000000);
            title.setTypeface(AppFonts.regular);
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            l.addView(title,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
            subTitle=new TextView(context);
            subTitle.setText("学习方法是通过学习实践");
            subTitle.setTextSize(14);
            subTitle.setTextColor(0xff000000);
            subTitle.setTypeface(AppFonts.regular);
            subTitle.setBackgroundColor(0xffededed);
            subTitle.setMaxLines(1);
            subTitle.setEllipsize(TextUtils.TruncateAt.END);
            subTitle.setPadding(AndroidUtilities.dp(3),0,0,0);
            subTitle.setAlpha(0.8f);
            l.addView(subTitle,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,4,0,0));
            techer=new TextView(context);
            techer.setText("李老师");
            techer.setTextSize(14);
            techer.setTextColor(0xff000000);
            techer.setTypeface(AppFonts.regular);
            techer.setMaxLines(1);
            techer.setAlpha(0.8f);
            techer.setEllipsize(TextUtils.TruncateAt.END);
            l.addView(techer,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,4,0,0));
            // spacer pushing the bottom row down
            l.addView(new View(context),LayoutHelper.createLinear(1,0,1f));
            LinearLayout m=new LinearLayout(context);
            m.setOrientation(HORIZONTAL);
            // Right gravity puts the join count and the type pill at the right end of the bottom
            // line, in that order.
            m.setGravity(Gravity.RIGHT);
            l.addView(m,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            {
                joinNum=new TextView(context);
                joinNum.setText("2000人已参加");
                joinNum.setTextSize(10);
                joinNum.setTextColor(0xff000000);
                joinNum.setTypeface(AppFonts.regular);
                joinNum.setMaxLines(1);
                joinNum.setAlpha(0.5f);
                joinNum.setEllipsize(TextUtils.TruncateAt.END);
                m.addView(joinNum,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
                tvType=new TextView(context);
                tvType.setText("线下课");
                tvType.setTextSize(10);
                tvType.setGravity(Gravity.CENTER);
                tvType.setTextColor(0xffffffff);
                tvType.setTypeface(AppFonts.regular);
                tvType.setMaxLines(1);
                tvType.setPadding(AndroidUtilities.dp(4),AndroidUtilities.dp(2),AndroidUtilities.dp(4),AndroidUtilities.dp(2));
                // Large radii on a small text view give the type label a pill shape.
                AndroidUtilities.setCornerBackground(tvType,50,50,50,50,0xfff1637c);
                m.addView(tvType,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,7,0,0,0));
            }
        }
    }

    /**
     * Loads the cover with the circle transform and centre crop, then fills every text view from
     * the item. The issue badge and the join count get fixed suffixes; for example, a study count
     * of 2000 shows "2000人已参加".
     */
    public void setData(LiveRecommData x){
        ApplicationLoader.glideRequestManager.load(x.getImgUrl()).transform(new TCGlideCircleTransform(context)).centerCrop().into(pic);
        title.setText(x.getTitle());
        // The issue number plus the "期" suffix, shown only if the badge is visible.
        tips.setText(x.getTalkNum()+"期");
        subTitle.setText(x.getSubTitle());
        techer.setText(x.getTeacherName());
        joinNum.setText(x.getStudyNum()+"人已参加");
        // Course type 1 shows the online label ("线上课"); any other value, including 0 or an unknown
        // code, shows the offline label ("线下课").
        tvType.setText(x.getCourseType()==1?"线上课":"线下课");
    }
}
