/*
 * Builds one fixed-height row for a list of TodayAnswerInfo entries. A rounded cover image sits on
 * the left with a duration badge and a centred play icon over it. A text column on the right holds
 * the title at the top, with the study count and a price label along its bottom edge. The
 * constructor builds the views once, and the setData overloads fill them, so a row can be reused
 * for many entries.
 */
package www.yishanxiang.ui.cell.daidongshuo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class DaiDongShuoItem extends FrameLayout {
    private final TextView titleView;
    private final TextView learnCountTv;
    private final TextView typeView;
    private final RoundedImageView coverimg;
    private final TextView timeView;

    public DaiDongShuoItem(Context context) {
        super(context);
        // The height is fixed at 90dp, so a two-line title and the bottom labels always share the
        // same vertical space.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(90)));
        // The background is a selector with 3-unit rounded corners and a light grey colour, giving
        // the row its pressed look.
        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xfff5f5f5));

        FrameLayout titleLay=new FrameLayout(context);
        titleLay.setPadding(AndroidUtilities.dp(20), 0, AndroidUtilities.dp(10), 0);
        // The text column fills the whole row but is pushed right by a left margin of 150, and its
        // own left padding adds to that. Its text therefore starts to the right of the cover area.
        addView(titleLay, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 150, 0, 0, 0));

        titleView=new TextView(context);
        titleView.setTextSize(15);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xFF4E4E4E);
        // The title is pinned to the top of the column, while the count and price label are pinned
        // to the bottom. Up to two lines of title fit between them.
        titleLay.addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 5, 0, 0));

        learnCountTv=new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xffb3b3b3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        titleLay.addView(learnCountTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 10));

        typeView=new TextView(context);
        typeView.setTextSize(12);
        typeView.setTextColor(0xFFFFCD3F);
        typeView.setSingleLine(true);
        typeView.setEllipsize(TextUtils.TruncateAt.END);
        // The price label shares the bottom edge with the count, anchored to the right with a
        // 5-unit gap.
        titleLay.addView(typeView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 5, 10));

        FrameLayout coverLay=new FrameLayout(context);
        addView(coverLay, LayoutHelper.createLinear(160, LayoutHelper.MATCH_PARENT));
        coverimg=new RoundedImageView(context);
        // All four corners are rounded by the same radius, in dp as the method name says.
        coverimg.setCornerRadiiDP(3,3,3,3);
        // CENTER_CROP fills the cover box without distortion and trims any excess.
        coverimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverLay.addView(coverimg, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        timeView=new TextView(context);
        timeView.setTextSize(8);
        timeView.setTextColor(Color.WHITE);
        timeView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        // A translucent black rounded background keeps the white badge text readable on any image.
        AndroidUtilities.setCornerBackground(timeView, 7, 7, 7, 7, 0x66000000);
        coverLay.addView(timeView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 5, 5));

        ImageView home_play = new ImageView(context);
        home_play.setScaleType(ImageView.ScaleType.CENTER);
        home_play.setImageResource(R.mipmap.bought_play_gray);
        // The play icon has no data behind it and is drawn over the centre of every cover.
        coverLay.addView(home_play, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Fills the row first, then shows or hides the price label. When vip is false the label is
     * GONE no matter what the free flag says.
     */
    public void setData(TodayAnswerInfo info, boolean vip){
        setData(info);

        typeView.setVisibility(vip ? View.VISIBLE : View.GONE);
    }

    /**
     * A null info changes nothing, so a reused row keeps showing its previous entry.
     */
    public void setData(TodayAnswerInfo info){
        if (info!=null){
            // dontAnimate stops the cross-fade, so recycled rows don't flash while the new image
            // loads into the cover.
            ApplicationLoader.glideRequestManager.load(info.getImgUrl()).dontAnimate().into(coverimg);
            timeView.setText(info.getViewTime());
            titleView.setText(info.getTitle());
            // A play count of 12 shows as "12人学过".
            learnCountTv.setText(info.getPlayNum()+"人学过");
            // Only the value 1 counts as free and turns the label red. Every other value,
            // including 0 or any unexpected number, gets the gold VIP label.
            if (info.getIsFree() == 1) {
                typeView.setText("免费");
                typeView.setTextColor(Color.RED);
            } else {
                typeView.setText("VIP免费");
                // The colour is reset in both branches because a reused row may still hold red
                // from an earlier free entry.
                typeView.setTextColor(0xFFFFCD3F);
            }
        }
    }
}
