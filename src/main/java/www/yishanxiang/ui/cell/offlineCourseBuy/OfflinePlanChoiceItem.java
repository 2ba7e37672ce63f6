/*
 * Shows one selectable plan tile of 170 by 80 dp, built from a rounded image, a translucent dark
 * layer over it, a single-line white title at the top and a check icon at the bottom right.
 * setData binds a CoursePlan and then calls setChoiced. setChoiced keeps the dark layer and the
 * icon in opposite states, so a chosen tile shows bright with the icon and an unchosen tile shows
 * dimmed without it.
 */
package www.yishanxiang.ui.cell.offlineCourseBuy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CoursePlan;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflinePlanChoiceItem extends FrameLayout {
    private final RoundedImageView roundedImageView;
    private final TextView titleView;
    private final ImageView choiceIcon;
    private final View  viewCover;

    public OfflinePlanChoiceItem(Context context) {
        super(context);
        // The tile carries its own fixed size in its layout params, so it already has dimensions
        // before a parent lays it out.
        setLayoutParams(new ViewGroup.LayoutParams(AndroidUtilities.dp(170),AndroidUtilities.dp(80)));

        roundedImageView = new RoundedImageView(context);
        roundedImageView.setCornerRadiiDP(7,7,7,7);
        roundedImageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(roundedImageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        viewCover= new View(context);
        GradientDrawable gradientDrawable=new GradientDrawable();
        // Alpha 0x60 over black (96 of 255, about 38% opacity) dims the image underneath.
        gradientDrawable.setColor(0x60000000);
        // The eight values are four x/y radius pairs, all 7dp, matching the image's 7dp corners so
        // the dark layer does not show past the rounded edges.
        gradientDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(7), AndroidUtilities.dp(7), AndroidUtilities.dp(7), AndroidUtilities.dp(7), AndroidUtilities.dp(7), AndroidUtilities.dp(7), AndroidUtilities.dp(7), AndroidUtilities.dp(7)});
        viewCover.setBackground(gradientDrawable);
        addView(viewCover, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextSize(13);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.WHITE);
        // Added after the cover so the title draws above the dark layer, because FrameLayout draws
        // its children in the order they were added.
        addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.TOP,5,5,5,0));

        choiceIcon=new ImageView(context);
        choiceIcon.setScaleType(ImageView.ScaleType.CENTER);
        choiceIcon.setImageResource(R.mipmap.course_plan_choice);
        addView(choiceIcon, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.BOTTOM));

    }

    public void setData(CoursePlan t){
        // A null plan changes nothing, so the tile keeps whatever image, title and state it showed
        // before.
        if(t!=null){
            ApplicationLoader.glideRequestManager.load(t.getImgUrl()).dontAnimate().placeholder(R.mipmap.default_pic).into(roundedImageView);
                // The title is built from the plan number, so plan number 3 gives 第3期.
                titleView.setText("第"+t.getPlanNum()+"期");
                    setChoiced(t.isChoiced());
        }
    }

    /**
     * Hiding with GONE inside a FrameLayout does not shift the other children, so the tile layout
     * stays the same in both states.
     */
    public void setChoiced(boolean choiced){
        choiceIcon.setVisibility(choiced?VISIBLE:GONE);
        viewCover.setVisibility(choiced?GONE:VISIBLE);
    }
}
