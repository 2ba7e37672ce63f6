/*
 * Rebuilds a horizontally overlapping row of avatar images from a list of icon strings on each
 * addHomeHead call. Each avatar is a square LinearLayout with a background drawable and 1.5 dp of
 * padding, holding an image that fills it, so the background shows as a border around the picture.
 * Positions come from leftMargin inside this FrameLayout, and the row's wrapped width follows from
 * the last avatar's margin plus its size. Entries after the seventh are not used.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.List;

import www.yishanxiang.R;

/**
 * Row of up to seven circular avatars. Avatar i is offset from the left by i times
 * TrackingCodes.dpInPixels.get(24). Each is added after the previous one, so later
 * avatars are drawn on top wherever they overlap.
 */
public class SevenHeadView extends FrameLayout {

    /**
     * An index into TrackingCodes.dpInPixels, not a size itself. The entry at this index
     * is each avatar's width and height in pixels.
     */
    private int headSize = 28;

    /**
     * Kept from the constructor so addHomeHead can create child views and pass it to the image
     * loader.
     */
    private Context context;

    public SevenHeadView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Gravity LEFT is carried in FrameLayout params, so it only has an effect when the parent
        // reads FrameLayout gravity.
        layoutParams.gravity = Gravity.LEFT;
        setLayoutParams(layoutParams);
    }

    public void addHomeHead(List<String> sevenIcons) {
        // Clearing first makes every call a full rebuild, so calling again with a shorter or empty
        // list drops the avatars from the previous call.
        removeAllViews();
        // Null or empty input leaves the view with no children, after the old ones are removed
        // above.
        if (sevenIcons==null||sevenIcons.size()==0){
            return;
        }
        LinearLayout llay0 = new LinearLayout(context);
        // 1.5 dp converted to pixels and used as the padding on all four sides of each avatar
        // container; the image sits inside that padding, so its drawn size is the container size
        // minus twice this value.
        int dp = ScreenUtils2.dp2px(context, 1.5f);
        llay0.setPadding(dp, dp, dp, dp);
        // Width and height both come from the same table entry, so the container is square;
        // wrapping a plain ViewGroup.LayoutParams gives FrameLayout params with no margins, which
        // puts the first avatar at the left edge.
        FrameLayout.LayoutParams llayParams = new FrameLayout.LayoutParams(
                new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
        llay0.setLayoutParams(llayParams);
        llay0.setBackgroundResource(R.drawable.shape_circle_white);
        CircleImageView circleImageView0 = new CircleImageView(this.context);
        // The image fills the padded container in both directions.
        circleImageView0.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(0), circleImageView0);
        llay0.addView(circleImageView0);
        addView(llay0);

        // Each further block repeats the first with its own index i and a leftMargin of i times
        // the step entry; with three icons the row's wrapped width is 2 × step + size.
        if (sevenIcons.size()>1) {
            LinearLayout llay1 = new LinearLayout(context);
            llay1.setPadding(dp, dp, dp, dp);
            FrameLayout.LayoutParams llayParams1 = new FrameLayout.LayoutParams(
                    new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            llayParams1.leftMargin = TrackingCodes.dpInPixels.get(24) * 1;
            llay1.setLayoutParams(llayParams1);
            llay1.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView1 = new CircleImageView(this.context);
            circleImageView1.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            llay1.addView(circleImageView1);
            addView(llay1);
            // Here the container is added before the image load starts, the reverse of the other
            // blocks; either way the image view already belongs to its container.
            GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(1), circleImageView1);
        }

        if (sevenIcons.size()>2) {
            LinearLayout llay2 = new LinearLayout(context);
            llay2.setPadding(dp, dp, dp, dp);
            FrameLayout.LayoutParams llayParams2 = new FrameLayout.LayoutParams(
                    new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            llayParams2.leftMargin = TrackingCodes.dpInPixels.get(24) * 2;
            llay2.setLayoutParams(llayParams2);
            llay2.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView2 = new CircleImageView(this.context);
            circleImageView2.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            llay2.addView(circleImageView2);
            GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(2), circleImageView2);
            addView(llay2);
        }

        if (sevenIcons.size()>3) {
            LinearLayout llay3 = new LinearLayout(context);
            llay3.setPadding(dp, dp, dp, dp);
            FrameLayout.LayoutParams llayParams3 = new FrameLayout.LayoutParams(
                    new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            llayParams3.leftMargin = TrackingCodes.dpInPixels.get(24) * 3;
            llay3.setLayoutParams(llayParams3);
            llay3.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView3 = new CircleImageView(this.context);
            circleImageView3.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            llay3.addView(circleImageView3);
            GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(3), circleImageView3);
            addView(llay3);
        }

        if (sevenIcons.size()>4) {
            LinearLayout llay4 = new LinearLayout(context);
            llay4.setPadding(dp, dp, dp, dp);
            FrameLayout.LayoutParams llayParams4 = new FrameLayout.LayoutParams(
                    new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            llayParams4.leftMargin = TrackingCodes.dpInPixels.get(24) * 4;
            llay4.setLayoutParams(llayParams4);
            llay4.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView4 = new CircleImageView(this.context);
            circleImageView4.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            llay4.addView(circleImageView4);
            GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(4), circleImageView4);
            addView(llay4);
        }

        if (sevenIcons.size()>5) {
            LinearLayout llay5 = new LinearLayout(context);
            llay5.setPadding(dp, dp, dp, dp);
            FrameLayout.LayoutParams llayParams5 = new FrameLayout.LayoutParams(
                    new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            llayParams5.leftMargin = TrackingCodes.dpInPixels.get(24) * 5;
            llay5.setLayoutParams(llayParams5);
            llay5.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView5 = new CircleImageView(this.context);
            circleImageView5.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            llay5.addView(circleImageView5);
            GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(5), circleImageView5);
            addView(llay5);
        }

        // >= 7 is the same test as > 6; with seven or more icons this adds the last avatar at six
        // steps, so the full row is 6 × step + size wide and any eighth or later entry is ignored.
        if (sevenIcons.size()>=7) {
            LinearLayout llay6 = new LinearLayout(context);
            llay6.setPadding(dp, dp, dp, dp);
            FrameLayout.LayoutParams llayParams6 = new FrameLayout.LayoutParams(
                    new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(headSize), TrackingCodes.dpInPixels.get(headSize)));
            llayParams6.leftMargin = TrackingCodes.dpInPixels.get(24) * 6;
            llay6.setLayoutParams(llayParams6);
            llay6.setBackgroundResource(R.drawable.shape_circle_white);
            CircleImageView circleImageView6 = new CircleImageView(this.context);
            circleImageView6.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            llay6.addView(circleImageView6);
            GlideImageUtils.getInstance().loadPeopleImage(this.context, sevenIcons.get(6), circleImageView6);
            addView(llay6);
        }
    }

}
