/*
 * Builds one row of a live-course schedule list entirely in code: a narrow timeline column on the
 * left and a card on the right with a date line, a cover image with text overlaid on it, and an
 * optional grey caption strip below. The constructor creates every view once with starting text
 * and keeps references in fields. setData then fills those views from one
 * LiveCourseData.LiveListBean and the row's position, and switches the badge color, the looping
 * badge animation, the timeline dot and the caption strip. Call setData after construction each
 * time the row shows a new item.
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
import www.yishanxiang.ui.live.imp.TCGlideCircleTransform;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.lottie.LottieAnimationView;

public class LivePlanItem extends LinearLayout {

    /**
     * Looping animation inside the status badge; it is visible and playing only while the item's
     * status is 3.
     */
    private LottieAnimationView animVip;
    private TextView tvName, tvType, tvNum, tvTeacher;
    private RoundedImageView img;
    /**
     * The timeline parts that setData switches by list position: the short line above the dot, and
     * the filled centre of the dot.
     */
    private View lineTop, pointIn;
    private TextView time;
    private LinearLayout layoutType;
    /**
     * Kept so setData can build a TCGlideCircleTransform for each image load.
     */
    private Context context;
    private TextView subTitle;


    public LivePlanItem(@NonNull Context context) {
        super(context);
        this.context=context;
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The cover height follows screen width at a fixed ratio of about 2.69 : 1, after taking
        // off dp(30). Example: a 1080 px wide screen at density 3 gives (1080 - 90) / 2.69 =
        // 368.03, truncated to 368 px.
        int imgHeight=(int) (((screenWidth-AndroidUtilities.dp(30))/2.69));
        // Falls back to 110 when the width is unknown or too small, so the image never gets a zero
        // or negative height.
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
            // MATCH_PARENT height lets the timeline column stretch to the full height of the card
            // column next to it.
            addView(l, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            {
                lineTop = new View(context);
                lineTop.setBackgroundResource(R.drawable.dotted_line);
                // Fixed short line above the dot; setData hides it on the first row, so the
                // timeline starts at that row's dot.
                l.addView(lineTop, LayoutHelper.createLinear(2, 7));
                RelativeLayout lc = new RelativeLayout(context);
                l.addView(lc, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                {
                    View pO=new View(context);
                    // Outer ring of the dot: a white fill with a colored stroke and large radii,
                    // so the small square draws as a circle.
                    AndroidUtilities.setStrokeBackground(pO,3,0xffee5871,new float[]{30,30,30,30,30,30,30,30},0xffffffff);
                    lc.addView(pO,LayoutHelper.createRelative(9,9,RelativeLayout.CENTER_IN_PARENT));
                    // Added after the ring, so the RelativeLayout draws it on top, filling the
                    // ring's centre.
                    pointIn=new View(context);
                    AndroidUtilities.setCornerBackground(pointIn,30,30,30,30,0xffee5871);
                    lc.addView(pointIn,LayoutHelper.createRelative(5,5,RelativeLayout.CENTER_IN_PARENT));
                }
                View lineBottom = new View(context);
                lineBottom.setBackgroundResource(R.drawable.dotted_line);
                // Takes the rest of the column's height, down to the bottom of the row including
                // the bottom spacer, so the line runs on into the next row.
                l.addView(lineBottom, LayoutHelper.createLinear(2, LayoutParams.MATCH_PARENT,Gravity.CENTER_HORIZONTAL));
            }

            LinearLayout l2 = new LinearLayout(context);
            l2.setOrientation(LinearLayout.VERTICAL);
            l2.setGravity(Gravity.LEFT);
            addView(l2, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,10,0,0,10));
            {
                time=new TextView(context);
                // Starting text only; setData replaces it with the item's live time.
                time.setText("2020-02-03 16:00");
                time.setMaxLines(1);
                time.setEllipsize(TextUtils.TruncateAt.END);
                time.setTextColor(0xff000000);
                time.setTextSize(17);
                l2.addView(time,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

                RelativeLayout rl = new RelativeLayout(context);
                l2.addView(rl, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0,10,0,0));
                {
                    img = new RoundedImageView(context);
                    img.setCornerRadiiDP(5, 5, 0, 0);
                    // The height is in pixels and comes from the screen-width calculation above;
                    // the width fills the card.
                    RelativeLayout.LayoutParams lf = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, imgHeight);
                    lf.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    rl.addView(img, lf);

                    // Status badge in the top-left corner of the image, holding the status text
                    // and the animation side by side.
                    layoutType = new LinearLayout(context);
                    layoutType.setOrientation(LinearLayout.HORIZONTAL);
                    layoutType.setGravity(Gravity.CENTER_VERTICAL);
                    layoutType.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(2));
                    // Starts in the status-3 color; setData sets the color again on each call.
                    AndroidUtilities.setCornerBackground(layoutType, 5, 0, 5, 0, 0xfff1637c);
                    rl.addView(layoutType, LayoutHelper.createRelative(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_LEFT));
                    {
                        tvType = new TextView(context);
                        tvType.setText("预约中");
                        tvType.setTextSize(12f);
                        tvType.setMaxLines(1);
                        tvType.setEllipsize(TextUtils.TruncateAt.END);
                        tvType.setTextColor(0xffffffff);
                        layoutType.addView(tvType, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                        animVip = new LottieAnimationView(context);
                        // A repeat count of -1 makes the animation loop until setData cancels it.
                        animVip.setRepeatCount(-1);
                        animVip.setAnimation(R.raw.live_white);
                        // Hidden until setData sees status 3.
                        animVip.setVisibility(GONE);
                        layoutType.addView(animVip, LayoutHelper.createLinear(12, 12, 2, 0, 0, 0));
                    }

                    LinearLayout ll2 = new LinearLayout(context);
                    ll2.setOrientation(LinearLayout.VERTICAL);
                    ll2.setGravity(Gravity.LEFT);
                    ll2.setPadding(AndroidUtilities.dp(11), 0, AndroidUtilities.dp(16), AndroidUtilities.dp(12));
                    // Aligned to the parent's bottom so the title, teacher and count sit over the
                    // lower part of the image; this is why their text is white.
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
                            tvTeacher.setMaxLines(1);
                            tvTeacher.setEllipsize(TextUtils.TruncateAt.END);
                            tvTeacher.setTextSize(12);
                            tvTeacher.setTypeface(AppFonts.regular);
                            // Zero width with weight 1 makes the teacher name take all the space
                            // the count does not need, so a long name is cut with an ellipsis and
                            // does not push the count out of the row.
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
                subTitle.setText("");
                subTitle.setTextColor(0xcc000000);
                subTitle.setTextSize(15);
                subTitle.setGravity(Gravity.CENTER_VERTICAL);
                subTitle.setTypeface(AppFonts.regular);
                subTitle.setMaxLines(1);
                subTitle.setEllipsize(TextUtils.TruncateAt.END);
                subTitle.setPadding(AndroidUtilities.dp(11),AndroidUtilities.dp(8),AndroidUtilities.dp(11),AndroidUtilities.dp(8));
                // Rounded only on the corners that the image leaves square when the strip is
                // shown, so image and strip read as one card.
                AndroidUtilities.setCornerBackground(subTitle,0,0,5,5,0x80eeeeee);
                l2.addView(subTitle,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

                // Fixed empty gap under each card; the timeline's bottom line spans this gap as
                // well.
                l2.addView(new View(context), LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, 30));
            }
        }




    }

    /**
     * Fills the row from one item; a null item returns early and leaves the views unchanged. pos 0
     * is the first row, which has no top line and a filled dot. Every branch sets visibility,
     * color and corner radii, so a second call with another item keeps nothing from the first.
     */
    public void setData(LiveCourseData.LiveListBean x,int pos){
        if (x==null)return;
        // INVISIBLE rather than GONE keeps the line's height, so the dot stays at the same height
        // in every row.
        lineTop.setVisibility(pos==0?INVISIBLE:VISIBLE);
        pointIn.setVisibility(pos==0?VISIBLE:GONE);
        time.setText(x.getLiveTime());
        // Loads the cover through the shared Glide request manager with the circle transform and
        // centre crop, into the image view.
        ApplicationLoader.glideRequestManager.load(x.getImgUrl()).transform(new TCGlideCircleTransform(context)).centerCrop().into(img);
        // Status 3 gets the red badge with the animation running. Any other status gets the orange
        // badge, with the animation stopped and removed from the layout.
        if (x.getStatus()==3){
            AndroidUtilities.setCornerBackground(layoutType, 5, 0, 5, 0, 0xfff1637c);
            animVip.playAnimation();
            animVip.setVisibility(VISIBLE);
        }else {
            AndroidUtilities.setCornerBackground(layoutType, 5, 0, 5, 0, 0xfffa986b);
            animVip.cancelAnimation();
            animVip.setVisibility(GONE);
        }
        // The badge text comes straight from the item's view state and does not depend on the
        // status that chose the color.
        tvType.setText(x.getViewState());
        tvName.setText(x.getTitle());
        tvTeacher.setText(x.getTeacherName());
        tvNum.setText(x.getStudyNum());
        // The strip is hidden when live type is 1 or the content title is empty. The image then
        // gets all four corners rounded, because nothing sits below it.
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
