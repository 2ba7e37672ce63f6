/*
 * Builds a list row for a live session in code, like the home row but laid out differently. Its
 * tag sits in the image's bottom-right corner. A separate line below the image holds the time text
 * on the left and the status label on the right, aligned on their text baselines. Rules anchor on
 * the ids of the image and the time text, and each id is set before any rule reads it. Every
 * constructor runs init once and exposes the child views as public fields.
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

public class LiveItemView extends RelativeLayout {

    private Context context;
    public RoundedImagView image;
    public TextView tagTxt;
    public TextView titleTxt;
    public TextView liveTimeTxt;
    public TextView textView;
    public TextView liveStatus;



    public LiveItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        // Horizontal padding of dpInPixels.get(16) on both sides; vertical spacing comes from
        // child margins.
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        image = new RoundedImagView(context);
        image.setId(R.id.image);
        image.setCornerRadius(4);
        // The cover box gets a topMargin of 16 and rounded corners of 4. The id set above is what
        // every later rule refers to.
        RelativeLayout.LayoutParams imageParam = LayoutParamsUtils.relativeLayoutParamsSize(118,66);
        imageParam.topMargin = TrackingCodes.dpInPixels.get(16);
        image.setLayoutParams(imageParam);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.color.color_dc6d74);
        addView(image);

        tagTxt = new TextView(context);
        RelativeLayout.LayoutParams tagParam = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the image's right and bottom edges and pulled in 4 on each, so the tag sits
        // inside the image's bottom-right corner. It is drawn over the image because it is added
        // later.
        tagParam.addRule(RelativeLayout.ALIGN_RIGHT, image.getId());
        tagParam.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        tagParam.bottomMargin = TrackingCodes.dpInPixels.get(4);
        tagParam.rightMargin = TrackingCodes.dpInPixels.get(4);
        tagTxt.setLayoutParams(tagParam);
        tagTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTxt.setTextSize(11);
        tagTxt.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        tagTxt.setBackgroundResource(R.drawable.shape_round_color_99000000_2);
        addView(tagTxt);


        titleTxt = new TextView(context);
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
        // Aligned to the image's bottom with no bottom margin, so the info text's lower edge meets
        // the image's lower edge. It has no id because no rule refers to it.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        param.leftMargin = TrackingCodes.dpInPixels.get(8);
        param.addRule(RelativeLayout.RIGHT_OF, image.getId());
        textView.setLayoutParams(param);
        textView.setTextSize(13);
        textView.setLines(1);
        textView.setTextColor(getResources().getColor(R.color.color_666666));
        textView.setText("李老师｜3232人已学过");
        addView(textView);


        liveTimeTxt = new TextView(context);
        // Both the status label's ALIGN_BASELINE rule and the divider's BELOW rule refer to this
        // id, so it must be set.
        liveTimeTxt.setId(R.id.live_time);
        RelativeLayout.LayoutParams liveTimeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Starts 13 below the image, on its own line under the whole image-and-title block.
        liveTimeParam.addRule(RelativeLayout.BELOW, image.getId());
        liveTimeParam.topMargin = TrackingCodes.dpInPixels.get(13);
        liveTimeTxt.setLayoutParams(liveTimeParam);
        liveTimeTxt.setTextSize(14);
        liveTimeTxt.setLines(1);
        liveTimeTxt.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        liveTimeTxt.setTextColor(getResources().getColor(R.color.black));
        liveTimeTxt.setText("已开播｜625人正在观看");
        addView(liveTimeTxt);


        //liveStatus
        liveStatus = new TextView(context);
        liveStatus.setId(R.id.live_state);
        RelativeLayout.LayoutParams liveStatusParm = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Baseline alignment lines the label's text up with the time text even though the label
        // has 6 of padding above and below. The padded label therefore reaches above and below the
        // time line.
        liveStatusParm.addRule(RelativeLayout.ALIGN_BASELINE,liveTimeTxt.getId());
        liveStatusParm.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        liveStatus.setLayoutParams(liveStatusParm);
        liveStatus.setTextSize(13);
        liveStatus.setTypeface(Typeface.DEFAULT_BOLD);
        liveStatus.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        addView(liveStatus);

        //底部线
        View line = new View(context);
        RelativeLayout.LayoutParams lineParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        // Anchored to the time text, the lowest child on the left, with a topMargin of 21 as the
        // gap before the divider.
        lineParam.addRule(RelativeLayout.BELOW, liveTimeTxt.getId());
        lineParam.topMargin = TrackingCodes.dpInPixels.get(21);
        line.setLayoutParams(lineParam);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(line);

    }

    /**
     * Same setup as the one-argument constructor; the XML attributes go only to the superclass.
     */
    public LiveItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Same setup again; the style attribute is passed only to the superclass.
     */
    public LiveItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

}
