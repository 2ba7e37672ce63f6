/*
 * Builds a compact audio bar in code: a top row with a fixed-size voice icon, a weighted column of
 * title and subtitle text, a play/pause image and a close image, and below it a thin PointSeekBar1
 * progress bar. Each of the four constructors stores the context and calls initView, so the bar
 * gets the same children whether created in code or inflated from XML. The public fields are left
 * for other code to fill with text, click handling and progress, and setPlayBtn switches an image
 * between the play and pause icons.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar1;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

public class VoiceBottomLayout extends LinearLayout {
    /**
     * Used by initView to build every child, so each constructor sets it before calling initView.
     */
    private Context context;
    public ImageView headimageView;
    public TextView titleText;
    public TextView nameText;
    public ImageView playImage;
    public ImageView closureImage;
    public PointSeekBar1 pointSeekBar;
    /**
     * Top row holding the icon, text column and the two images; the seek bar is added below it.
     */
    public LinearLayout linearLayout;
    public VoiceBottomLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VoiceBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VoiceBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public VoiceBottomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }
    private void initView() {
        // Params set on the bar itself; a parent that supplies its own params when adding or
        // inflating the view replaces them.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);

        linearLayout = new LinearLayout(context);
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dp25 = TrackingCodes.dpValues.get(25);
        int dp13 = TrackingCodes.dpValues.get(13);
        int dp10 = TrackingCodes.dpValues.get(10);
        // Margins of 25 left, 13 top and 10 right inset the top row; none below, since the seek
        // bar adds its own top margin.
        linearParams.setMargins(dp25, dp13, dp10, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutParams(linearParams);
        addView(linearLayout);

        headimageView = new ImageView(context);
        headimageView.setImageResource(R.mipmap.ic_voice);
        int dp30 = TrackingCodes.dpValues.get(30);
        headimageView.setLayoutParams(new LayoutParams(dp30,dp30));
        linearLayout.addView(headimageView);

        LinearLayout textLayout = new LinearLayout(context);
        // Width 0 with weight 1 gives the text column whatever width the fixed-size icon and
        // images leave, so it shrinks instead of pushing the play and close images off the row.
        LinearLayout.LayoutParams textLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        textLayoutParams.weight = 1;
        int dp15 = TrackingCodes.dpValues.get(15);
        textLayoutParams.setMargins(dp15, 0, dp15, 0);
        textLayout.setLayoutParams(textLayoutParams);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(textLayout);


        titleText = new TextView(context);
        titleText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(14);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // Single line with end ellipsis keeps a long title from wrapping in the narrow column.
        titleText.setSingleLine();
        textLayout.addView(titleText);

        nameText = new TextView(context);
        LayoutParams nameParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int dp8 = TrackingCodes.dpValues.get(8);
        // Top margin of 8 separates the subtitle from the title.
        nameParam.setMargins(0, dp8, 0, 0);
        nameText.setLayoutParams(nameParam);
        nameText.setTextSize(12);
        nameText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        nameText.setText("10:36 张三");
        textLayout.addView(nameText);

        playImage = new ImageView(context);
        // Starts with the pause icon, the same one setPlayBtn selects when play is true.
        playImage.setImageResource(R.mipmap.ic_pauseimage);
        int dp36 = TrackingCodes.dpValues.get(36);
        playImage.setLayoutParams(new LayoutParams(dp36, dp36));
        linearLayout.addView(playImage);


        closureImage = new ImageView(context);
        LayoutParams closureImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int dp3 = TrackingCodes.dpValues.get(3);
        closureImageParams.setMargins(dp3, 0, 0, 0);
        closureImage.setLayoutParams(closureImageParams);
        int dp7 = TrackingCodes.dpValues.get(7);
        // Padding of 7 on three sides and 15 on the right enlarges the view around the icon and
        // keeps it off the right edge.
        closureImage.setPadding(dp7, dp7, dp15, dp7);
        closureImage.setImageResource(R.mipmap.ic_closureimage);
        linearLayout.addView(closureImage);

        pointSeekBar = new PointSeekBar1(context);
        // Fixed id so other code can find the progress bar by R.id.audio_play_progress_pb.
        pointSeekBar.setId(R.id.audio_play_progress_pb);
        RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtilities.dpToPxCeil(2));
        pointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int dp20 = TrackingCodes.dpValues.get(20);
        int dp6 = TrackingCodes.dpValues.get(6);
        // Margins of 20 at each side and 6 above separate the progress bar from the top row.
        pointParams.setMargins(dp20, dp6, dp20, 0);
        pointSeekBar.setLayoutParams(pointParams);
        pointSeekBar.setGravity(Gravity.CENTER_VERTICAL);
        pointSeekBar.setmBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int dp2 = TrackingCodes.dpValues.get(2);
        pointSeekBar.setProgressHeight(dp2);
        Drawable drawable = getContext().getDrawable(R.color.translate);
        // The thumb drawable field is assigned directly with the drawable loaded from the
        // translate color resource.
        pointSeekBar.mThumbDrawable = drawable;
        pointSeekBar.setProgress(0);
        // Progress starts at 0 on a scale up to 100, so callers pass progress on that scale.
        pointSeekBar.setMax(100);
        addView(pointSeekBar);
    }

    public void setPlayBtn(ImageView imageView, boolean play) {
        // A null view is ignored; true shows the pause icon and false the play icon.
        if (imageView == null) {
            return;
        }
        if (play) {
            imageView.setImageResource(R.mipmap.ic_pauseimage);
        } else {
            imageView.setImageResource(R.mipmap.ic_playimage);
        }
    }
}
