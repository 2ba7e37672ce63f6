/*
 * Builds one list row for a live session in code. A rounded cover image sits on the left with
 * overlays in its corners. A bold title of up to two lines and a one-line info text sit to its
 * right, a status label sits at the right edge, and a divider runs under the row. All children are
 * placed with RelativeLayout rules anchored on the image's id, so the image gets its id before any
 * rule reads it. Every constructor stores the context and runs init once, and the child views are
 * public for the owner to fill.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class LiveItemHomeView extends RelativeLayout {

    /**
     * Set before init in every constructor, because init reads it for every child it creates.
     */
    private Context context;
    public RoundedImagView image;
    public TextView tagTxt;
    public TextView titleTxt;
    public TextView liveTimeTxt;
    public TextView livelogView;
    public TextView textView;
    public TextView liveStatus;



    public LiveItemHomeView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        // Horizontal padding of dpInPixels.get(16) on both sides; vertical spacing comes from
        // child margins instead.
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        image = new RoundedImagView(context);
        // The id is set before any later rule calls image.getId(). Without it, the ALIGN_ and
        // RIGHT_OF rules below would have no anchor to resolve.
        image.setId(R.id.image);
        image.setCornerRadius(4);
        RelativeLayout.LayoutParams imageParam = LayoutParamsUtils.relativeLayoutParamsSize(118,66);
        imageParam.topMargin = TrackingCodes.dpInPixels.get(16);
        image.setLayoutParams(imageParam);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starts with a colour resource as its drawable, so the rounded box shows a solid fill
        // until another image is set.
        image.setImageResource(R.color.color_dc6d74);
        addView(image);

        tagTxt = new TextView(context);
        // No anchor rules, so the tag sits at the top-left of the padded area. Its topMargin of 20
        // against the image's 16, plus a leftMargin of 4, put it 4 below the image's top edge and
        // 4 in from its left. It is drawn over the image because it is added later.
        RelativeLayout.LayoutParams tagParam = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParam.topMargin = TrackingCodes.dpInPixels.get(20);
        tagParam.leftMargin = TrackingCodes.dpInPixels.get(4);
        tagTxt.setLayoutParams(tagParam);
        tagTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTxt.setTextSize(11);
        tagTxt.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        tagTxt.setBackgroundResource(R.drawable.shape_round_color_99ff7a08_2);
        addView(tagTxt);


        // liveTimeTxt and livelogView use the same rules and margins, so both sit in the image's
        // bottom-right corner, 5 above its bottom and 2 in from its right. If both are visible
        // they overlap, with livelogView on top because it is added later.
        liveTimeTxt = new TextView(context);
        liveTimeTxt.setId(R.id.live_time);
        RelativeLayout.LayoutParams liveTimeParam = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        liveTimeParam.addRule(RelativeLayout.ALIGN_RIGHT, image.getId());
        liveTimeParam.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        liveTimeParam.bottomMargin = TrackingCodes.dpInPixels.get(5);
        liveTimeParam.rightMargin = TrackingCodes.dpInPixels.get(2);
        liveTimeTxt.setLayoutParams(liveTimeParam);
        liveTimeTxt.setTextSize(12);
        liveTimeTxt.setLines(1);
        liveTimeTxt.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        liveTimeTxt.setTextColor(getResources().getColor(R.color.white));
        // Initial text; the field is public, so the owner can set its own.
        liveTimeTxt.setText("已开播｜625人正在观看");
        addView(liveTimeTxt);



        livelogView = new TextView(context);
        // Starts GONE and takes no space until shown.
        livelogView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams livelogViewParam = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        livelogViewParam.addRule(RelativeLayout.ALIGN_RIGHT, image.getId());
        livelogViewParam.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        livelogViewParam.bottomMargin = TrackingCodes.dpInPixels.get(5);
        livelogViewParam.rightMargin = TrackingCodes.dpInPixels.get(2);
        livelogView.setLayoutParams(livelogViewParam);
        livelogView.setTextColor(ContextCompat.getColor(context, R.color.white));
        livelogView.setTextSize(11);
        livelogView.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2));
        livelogView.setId(R.id.tv_image_class);
        livelogView.setText("直播中");
        livelogView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // The icon sits to the left of the text, spaced from it by dpInPixels.get(2).
        livelogView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_live_bf,0,0,0);
        livelogView.setBackgroundResource(R.drawable.shape_round_left_bottom_50);
        addView(livelogView);



        titleTxt = new TextView(context);
        // MATCH_PARENT together with RIGHT_OF the image stretches the title from 8 past the image
        // to the right padding. ALIGN_TOP lines its first line up with the image's top edge.
        RelativeLayout.LayoutParams titleTxtParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTxtParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleTxtParam.addRule(RelativeLayout.RIGHT_OF,image.getId());
        titleTxtParam.addRule(RelativeLayout.ALIGN_TOP, image.getId());
        titleTxt.setLayoutParams(titleTxtParam);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTxt.setTextSize(15);
        titleTxt.setMaxLines(2);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleTxt);

        textView = new TextView(context);
        // This id is the anchor for the divider's BELOW rule further down.
        textView.setId(R.id.sp_live_text);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        param.leftMargin = TrackingCodes.dpInPixels.get(8);
        // Aligned to the image's bottom but raised by 5, so the info line ends just above the
        // image's lower edge.
        param.bottomMargin = TrackingCodes.dpInPixels.get(5);
        param.addRule(RelativeLayout.RIGHT_OF, image.getId());
        textView.setLayoutParams(param);
        textView.setTextSize(11);
        textView.setLines(1);
        textView.setTextColor(getResources().getColor(R.color.color_666666));
        textView.setText("李老师｜3232人已学过");
        addView(textView);

        //liveStatus
        liveStatus = new TextView(context);
        liveStatus.setId(R.id.live_state);
        RelativeLayout.LayoutParams liveStatusParm = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the right edge and aligned with the image's bottom, so the label shares the
        // bottom line with the info text on the left.
        liveStatusParm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        liveStatusParm.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        liveStatusParm.topMargin = TrackingCodes.dpInPixels.get(18);
        liveStatus.setLayoutParams(liveStatusParm);
        liveStatus.setTextSize(12);
        liveStatus.setTypeface(Typeface.DEFAULT_BOLD);
        liveStatus.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        addView(liveStatus);


        //底部线
        View line = new View(context);
        RelativeLayout.LayoutParams lineParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        // The divider sits BELOW the info text with a topMargin of 18. That text ends 5 above the
        // image's bottom, so the line starts 18 − 5 = 13 below the image's bottom.
        lineParam.addRule(RelativeLayout.BELOW, textView.getId());
        lineParam.topMargin = TrackingCodes.dpInPixels.get(18);
        line.setLayoutParams(lineParam);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(line);

    }

    /**
     * Same setup as the one-argument constructor; the XML attributes go only to the superclass.
     */
    public LiveItemHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Same setup again; the style attribute is passed only to the superclass.
     */
    public LiveItemHomeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

}
