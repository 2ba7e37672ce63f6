/*
 * Builds one row of a live-replay list in code: a timeline column with a dotted line and a dot on
 * the left, and a card on the right. The card has a time line, a cover image with title, teacher
 * and count overlaid, and an optional grey caption strip. The constructor creates all views once
 * and keeps references in fields. setData fills them from one LiveCourseData.LiveListBean and uses
 * the list position to shape the timeline. It also decides whether the caption strip shows and
 * rounds the image corners to match.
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

import androidx.annotation.NonNull;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseData;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveReplayItem extends LinearLayout {

    private TextView tvName, tvType, tvNum, tvTeacher;
    private RoundedImageView img;
    /**
     * The timeline parts setData switches by position: the line above the dot, and the dot's
     * filled centre.
     */
    private View lineTop, pointIn;
    private TextView time;
    private Context context;
    private TextView subTitle;


    public LiveReplayItem(@NonNull Context context) {
        super(context);
        this.context=context;
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The image height tracks screen width at about 2.69 : 1 after dp(30) is taken off. For
        // example, a 720 px screen at density 2 gives (720 - 60) / 2.69 = 245.35, truncated to 245
        // px.
        int imgHeight=(int) (((screenWidth-AndroidUtilities.dp(30))/2.69));
        // A width that gives zero or less falls back to 110 px, so the image always has a positive
        // height.
        if (imgHeight<=0)imgHeight=110;
        setBackgroundColor(0xffffffff);
        setOrientation(HORIZONTAL);
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16),0);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        {
            // timeline column: dotted line, dot, dotted line
            LinearLayout l = new LinearLayout(context);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setGravity(Gravity.CENTER_HORIZONTAL);
            // Stretches to the row's height, so the dotted line below the dot reaches the row's
            // bottom edge.
            addView(l, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            {
                lineTop = new View(context);
                lineTop.setBackgroundResource(R.drawable.dotted_line);
                // Short fixed line above the dot; hidden on the first row, so the timeline begins
                // at that dot.
                l.addView(lineTop, LayoutHelper.createLinear(2, 7));
                RelativeLayout lc = new RelativeLayout(context);
                l.addView(lc, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                {
                    View pO=new View(context);
                    // White-filled ring with a colored stroke; the large radii turn the 9-sized
                    // square into a circle.
                    AndroidUtilities.setStrokeBackground(pO,3,0xffee5871,new float[]{30,30,30,30,30,30,30,30},0xffffffff);
                    lc.addView(pO,LayoutHelper.createRelative(9,9,RelativeLayout.CENTER_IN_PARENT));
                    // Filled centre drawn over the ring, because it is added later to the same
                    // RelativeLayout.
                    pointIn=new View(context);
                    AndroidUtilities.setCornerBackground(pointIn,30,30,30,30,0xffee5871);
                    lc.addView(pointIn,LayoutHelper.createRelative(5,5,RelativeLayout.CENTER_IN_PARENT));
                }
                View lineBottom = new View(context);
                lineBottom.setBackgroundResource(R.drawable.dotted_line);
                // Fills the remaining column height, including the bottom spacer, so the line
                // continues into the next row.
                l.addView(lineBottom, LayoutHelper.createLinear(2, LayoutParams.MATCH_PARENT,Gravity.CENTER_HORIZONTAL));
            }

            LinearLayout l2 = new LinearLayout(context);
            l2.setOrientation(LinearLayout.VERTICAL);
            l2.setGravity(Gravity.LEFT);
            // The card column takes the rest of the row's width beside the timeline.
            addView(l2, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,10,0,0,10));
            {
                time=new TextView(context);
                time.setMaxLines(1);
                time.setEllipsize(TextUtils.TruncateAt.END);
                time.setText("2020-02-03 16:00");
                time.setTextColor(0xff000000);
                time.setTextSize(17);
                l2.addView(time,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

                RelativeLayout rl = new RelativeLayout(context);
                l2.addView(rl, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0,10,0,0));
                {
                    img = new RoundedImageView(context);
                    img.setCornerRadiiDP(5, 5, 0, 0);
                    RelativeLayout.LayoutParams lf = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, imgHeight);
                    lf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // The image is as wide as the card and as tall as the pixel height worked out
                    // above.
                    rl.addView(img, lf);

                    tvType=new TextView(context);
                    tvType.setText("预约中");
                    tvType.setMaxLines(1);
                    tvType.setEllipsize(TextUtils.TruncateAt.END);
                    tvType.setTextSize(12);
                    tvType.setTextColor(0xffffffff);
                    // The status badge starts GONE, and setData neither changes its text nor shows
                    // it.
                    tvType.setVisibility(GONE);
                    tvType.setPadding(AndroidUtilities.dp(6),AndroidUtilities.dp(6),AndroidUtilities.dp(7),AndroidUtilities.dp(6));
                    AndroidUtilities.setCornerBackground(tvType,5,0,0,5,0xfff1637c);
                    rl.addView(tvType,LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,RelativeLayout.ALIGN_PARENT_LEFT));

                    LinearLayout ll2 = new LinearLayout(context);
                    ll2.setOrientation(LinearLayout.VERTICAL);
                    ll2.setGravity(Gravity.LEFT);
                    ll2.setPadding(AndroidUtilities.dp(11), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(12));
                    // Bottom-aligned in the RelativeLayout, so the title and details lie over the
                    // image's lower edge in white.
                    rl.addView(ll2, LayoutHelper.createRelative(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));
                    {
                        tvName = new TextView(context);
                        tvName.setText("直播课程名称");
                        tvName.setTextColor(0xffffffff);
                        tvName.setTextSize(17f);
                        tvName.setMaxLines(1);
                        tvName.setEllipsize(TextUtils.TruncateAt.END);
                        tvName.setTypeface(AppFonts.bold);
                        ll2.addView(tvName, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                        LinearLayout l4 = new LinearLayout(context);
                        l4.setOrientation(LinearLayout.HORIZONTAL);
                        l4.setGravity(Gravity.CENTER_VERTICAL);
                        ll2.addView(l4, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0,2,0,0));
                        {
                            tvTeacher = new TextView(context);
                            tvTeacher.setText("张老师");
                            tvTeacher.setTextColor(0xffffffff);
                            tvTeacher.setTextSize(12);
                            tvTeacher.setMaxLines(1);
                            tvTeacher.setEllipsize(TextUtils.TruncateAt.END);
                            tvTeacher.setTypeface(AppFonts.regular);
                            // Zero width with weight 1 gives the teacher name all the space the
                            // count leaves, so a long name is ellipsized and the count stays
                            // visible.
                            l4.addView(tvTeacher, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f));

                            tvNum = new TextView(context);
                            tvNum.setText("2233人在线学习");
                            tvNum.setTextColor(0xffffffff);
                            tvNum.setTextSize(12);
                            tvNum.setTypeface(AppFonts.regular);
                            tvNum.setMaxLines(1);
                            tvNum.setEllipsize(TextUtils.TruncateAt.END);
                            l4.addView(tvNum, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        }
                    }

                }


                subTitle=new TextView(context);
                subTitle.setText("第一节");
                subTitle.setTextColor(0xcc000000);
                subTitle.setTextSize(15);
                subTitle.setGravity(Gravity.CENTER_VERTICAL);
                subTitle.setTypeface(AppFonts.regular);
                subTitle.setMaxLines(1);
                subTitle.setEllipsize(TextUtils.TruncateAt.END);
                subTitle.setPadding(AndroidUtilities.dp(11),AndroidUtilities.dp(8),AndroidUtilities.dp(11),AndroidUtilities.dp(8));
                // Rounds only the corners the image leaves square when the strip is present, so
                // the two form one card.
                AndroidUtilities.setCornerBackground(subTitle,0,0,5,5,0x80eeeeee);
                l2.addView(subTitle,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

                // Fixed empty gap under each card, spanned by the timeline's bottom line.
                l2.addView(new View(context), LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, 30));
            }
        }
    }

    /**
     * A null item returns early and leaves the views unchanged. Otherwise every view that depends
     * on the item is set on each call, including strip visibility and image corners, so nothing
     * carries over from an earlier item.
     */
    public void setData(LiveCourseData.LiveListBean x, int pos){
        if (x==null)return;
        // pos 0 hides the top line with INVISIBLE, so the dot keeps its position, and shows the
        // filled dot. Every other position keeps the line and shows only the ring.
        lineTop.setVisibility(pos==0?INVISIBLE:VISIBLE);
        pointIn.setVisibility(pos==0?VISIBLE:GONE);
        time.setText(x.getLiveTime());
        // The cover loads through the shared Glide request manager with only a centre crop.
        ApplicationLoader.glideRequestManager.load(x.getImgUrl()).centerCrop().into(img);
        tvName.setText(x.getTitle());
        tvTeacher.setText(x.getTeacherName());
        tvNum.setText(x.getStudyNum());
        // Live type 1 or an empty content title hides the strip and rounds all four image corners.
        // Otherwise the strip shows the content title, and the image is rounded only where it does
        // not touch the strip.
        if (x.getLiveType()==1||x.getContentTitle().isEmpty()){
            subTitle.setVisibility(GONE);
            img.setCornerRadiiDP(5, 5, 5, 5);
            subTitle.setText("");
        }else if (!x.getContentTitle().isEmpty()){
            subTitle.setVisibility(VISIBLE);
            img.setCornerRadiiDP(5, 5, 0, 0);
            subTitle.setText(x.getContentTitle());
        }
    }
}
