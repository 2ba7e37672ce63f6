/*
 * Builds one card for a one-on-one course list in code. The card has a cover image with a corner
 * badge, then a title, a time line, and a row with the teacher name and the count of remaining
 * places. Two button groups follow at the bottom. btnLayout holds a single enroll button and is
 * visible at start. registeredBtnLayout holds sign-in and cancel side by side and starts GONE.
 * Every view is created once in init and exposed as a public field. Only fixed labels are set
 * here, so outer code fills the content and switches which group shows.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 一对一 item view
 */
public class OneOnOneRunItemView extends LinearLayout {

    /**
     * Kept so that init, which runs inside the constructor, can reach resources and create child
     * views.
     */
    private Context context;

    public RoundedImagView courseImage;
    public TextView badgeText;
    public TextView titleText;
    public TextView timeText;
    public TextView teacherText;
    public TextView remainingCountText;
    public TextView enrollBtn;
    public TextView signInBtn;
    public TextView cancelBtn;
    public LinearLayout btnLayout;
    public LinearLayout registeredBtnLayout;
    public TextView remainingLabelText;

    public OneOnOneRunItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Called once from the constructor. Views are added in top-to-bottom order, so the add order
     * is the on-screen order.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.shape_one_on_one_item_bg);

        // The image size comes from the display width at construction, not from the card's
        // measured width, so it stays fixed for the view's life.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int imageWidth = screenWidth - TrackingCodes.dpInPixels.get(32);
        // Scaling by 191/339 keeps the image's aspect ratio. If the lookup gives 96 on a
        // 1080-pixel screen, imageWidth is 984 and the height is 984 * 191 / 339 = 554 after
        // integer division.
        int imageHeight = imageWidth * 191 / 339;
        RelativeLayout imageLayout = new RelativeLayout(context);
        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        imageLayout.setLayoutParams(imageLayoutParams);

        courseImage = new RoundedImagView(context);
        courseImage.setId(R.id.iv_one_on_one_course_img);
        courseImage.setCornerTopLeftRadius(8);
        courseImage.setCornerTopRightRadius(8);
        courseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams courseImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        courseImage.setLayoutParams(courseImageLayoutParams);
        imageLayout.addView(courseImage);

        // The badge is added after courseImage, so the RelativeLayout draws it over the picture.
        badgeText = new TextView(context);
        badgeText.setId(R.id.tv_one_on_one_badge);
        badgeText.setBackgroundResource(R.drawable.shape_one_on_one_corner_badge);
        badgeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        badgeText.setTextSize(16);
        badgeText.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4));
        RelativeLayout.LayoutParams badgeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        badgeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // ALIGN_PARENT_TOP with ALIGN_PARENT_START pins the badge to the image's top-start corner,
        // which is the top-right corner in right-to-left layouts.
        badgeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        badgeText.setLayoutParams(badgeLayoutParams);
        imageLayout.addView(badgeText);

        addView(imageLayout);


        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Only the text and button area gets side padding, so the image above still spans the
        // card's full width.
        contentLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        addView(contentLayout);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_one_on_one_title);
        titleText.setTextSize(16);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        LayoutParams titleTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        titleText.setLayoutParams(titleTextLayoutParams);
        // Long titles wrap up to five lines and then end in an ellipsis, while the time and
        // teacher lines stay on a single line.
        titleText.setMaxLines(5);
        titleText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        contentLayout.addView(titleText);

        timeText = new TextView(context);
        timeText.setId(R.id.tv_one_on_one_time);
        timeText.setTextSize(14);
        timeText.setTextColor(0xFF666666);
        timeText.setSingleLine(true);
        timeText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams timeTextLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        timeText.setLayoutParams(timeTextLayoutParams);
        contentLayout.addView(timeText);

        LinearLayout infoRow = new LinearLayout(context);
        infoRow.setOrientation(LinearLayout.HORIZONTAL);
        infoRow.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams infoRowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoRowLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        infoRow.setLayoutParams(infoRowLayoutParams);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_one_on_one_teacher);
        teacherText.setTextSize(14);
        teacherText.setTextColor(0xFF666666);
        teacherText.setSingleLine(true);
        teacherText.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the teacher name all the space left after the label and
        // count, which pushes those two to the row's right end. With single-line ellipsis, a long
        // name is cut short instead of squeezing the count.
        LayoutParams teacherTextLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        teacherText.setLayoutParams(teacherTextLayoutParams);
        infoRow.addView(teacherText);

        remainingLabelText = new TextView(context);
        remainingLabelText.setId(R.id.tv_one_on_one_remaining_label);
        remainingLabelText.setTextSize(12);
        remainingLabelText.setTextColor(ContextCompat.getColor(context, R.color.black));
        remainingLabelText.setText("剩余名额：");
        LayoutParams remainingLabelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        remainingLabelText.setLayoutParams(remainingLabelLayoutParams);
        infoRow.addView(remainingLabelText);

        remainingCountText = new TextView(context);
        remainingCountText.setId(R.id.tv_one_on_one_remaining_count);
        remainingCountText.setTextSize(18);
        remainingCountText.setTypeface(Typeface.DEFAULT_BOLD);
        remainingCountText.setTextColor(0xFFE84C40);
        LayoutParams remainingCountTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        remainingCountText.setLayoutParams(remainingCountTextLayoutParams);
        infoRow.addView(remainingCountText);

        contentLayout.addView(infoRow);


        btnLayout = new LinearLayout(context);
        btnLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams btnLayoutLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These margins match those of registeredBtnLayout, and both groups hold buttons 42 high.
        // So hiding one group and showing the other leaves the card's height unchanged.
        btnLayoutLayoutParams.topMargin = TrackingCodes.dpInPixels.get(14);
        btnLayoutLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        btnLayout.setLayoutParams(btnLayoutLayoutParams);

        enrollBtn = new TextView(context);
        enrollBtn.setId(R.id.tv_one_on_one_enroll);
        enrollBtn.setGravity(Gravity.CENTER);
        enrollBtn.setTextSize(15);
        enrollBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        enrollBtn.setText("立即报名");
        enrollBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_gradient);
        LayoutParams enrollBtnLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        enrollBtn.setLayoutParams(enrollBtnLayoutParams);
        btnLayout.addView(enrollBtn);

        // btnLayout is added before registeredBtnLayout, so if both were visible the enroll button
        // would sit above the other pair.
        contentLayout.addView(btnLayout);


        registeredBtnLayout = new LinearLayout(context);
        registeredBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Starts GONE, so a new card shows only the enroll button until outer code changes
        // visibility.
        registeredBtnLayout.setVisibility(View.GONE);
        LayoutParams registeredBtnLayoutLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        registeredBtnLayoutLayoutParams.topMargin = TrackingCodes.dpInPixels.get(14);
        registeredBtnLayoutLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        registeredBtnLayout.setLayoutParams(registeredBtnLayoutLayoutParams);

        signInBtn = new TextView(context);
        signInBtn.setId(R.id.tv_one_on_one_sign_in);
        signInBtn.setGravity(Gravity.CENTER);
        signInBtn.setTextSize(15);
        signInBtn.setTextColor(0xFFFF673B);
        signInBtn.setText("立即签到");
        signInBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
        // Sign-in and cancel each take weight 1 over zero width, so they split the row equally.
        // The 8 right margin here and the 8 left margin on cancel leave a gap of twice
        // dpInPixels.get(8) between them.
        LayoutParams signInBtnLayoutParams = new LayoutParams(0, TrackingCodes.dpInPixels.get(42), 1);
        signInBtnLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        signInBtn.setLayoutParams(signInBtnLayoutParams);
        registeredBtnLayout.addView(signInBtn);

        cancelBtn = new TextView(context);
        cancelBtn.setId(R.id.tv_one_on_one_cancel);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setTextSize(15);
        cancelBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        cancelBtn.setText("取消报名");
        cancelBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_gradient);
        LayoutParams cancelBtnLayoutParams = new LayoutParams(0, TrackingCodes.dpInPixels.get(42), 1);
        cancelBtnLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        cancelBtn.setLayoutParams(cancelBtnLayoutParams);
        registeredBtnLayout.addView(cancelBtn);
        
        contentLayout.addView(registeredBtnLayout);
    }
}
