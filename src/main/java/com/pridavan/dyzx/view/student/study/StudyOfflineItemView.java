/*
 * Builds one offline-course card in code as a vertical stack: a cover area with white text
 * overlaid on the image, a strip of two labelled halves, a list, and a sign-up section. Only the
 * cover starts visible; the strip, the list, the sign-up section and the badge on the cover stay
 * GONE unless code outside this class changes their visibility. Text views that vary per item are
 * public fields left empty for a holder or adapter to fill. Views carry resource ids so
 * RelativeLayout rules can refer to siblings and outside code can look them up by id.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class StudyOfflineItemView extends LinearLayout {

    public RoundedImagView imageView;

    public TextView totalText, teacherText, countText, titleText,
            applyText, shareText, introduceText, tipText, numText;

    public RecyclerView recyclerView;

    public ImageView vipImage;

    public LinearLayout applyLayout;

    public RelativeLayout predictionLayout;

    /**
     * Assigned in the constructor before init, which uses it to build every child.
     */
    private Context context;

    public StudyOfflineItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Used for both the left and the right padding of the card, 15 each side.
        int padding = TrackingCodes.dpInPixels.get(15);

        setId(R.id.ll_study_offline_list);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_round_ffffff_5);
        setPadding(padding, TrackingCodes.dpInPixels.get(20), padding, TrackingCodes.dpInPixels.get(10));

        // Cover image keeps a 345:194 aspect ratio
        int imageHeight = ((ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpInPixels.get(30)) * 194) / 345;

        // With a screen width of 1080 and dpInPixels.get(30) giving 90, imageHeight is (1080 - 90)
        // * 194 / 345 = 192060 / 345, which integer division truncates to 556; multiplying before
        // dividing keeps that precision. This container gets that fixed height, and the image
        // below fills it completely.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight));

        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_study_offline_list);
        imageView.setCornerRadius(3);
        imageView.setBackgroundResource(R.drawable.shape_round_bg_5);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout.addView(imageView);

        totalText = new TextView(context);
        totalText.setId(R.id.tv_study_offline_total);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Refers to the bottom row, linearLayout3, which is added later; RelativeLayout resolves
        // the rule by id when it lays out, so the add order does not matter, but that row must
        // keep the id tv_home_bottom_money or totalText loses its anchor.
        params2.addRule(RelativeLayout.END_OF, R.id.tv_home_bottom_money);
        params2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_home_bottom_money);
        // Both bottom rules use the same 15 bottom margin as the row, so totalText ends on the
        // row's bottom edge.
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params2.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15));
        totalText.setLayoutParams(params2);
        totalText.setTextSize(13);
        totalText.setMinWidth(TrackingCodes.dpInPixels.get(40));
        totalText.setTextColor(ContextCompat.getColor(context, R.color.white));
        layout.addView(totalText);

        teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_offline_teacher);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sits directly above totalText, with a 20 start margin matching the row and the title, so
        // all three left edges line up.
        params1.addRule(RelativeLayout.ABOVE, R.id.tv_study_offline_total);
        params1.addRule(RelativeLayout.ALIGN_PARENT_START);
        params1.setMargins(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(5), 0);
        teacherText.setLayoutParams(params1);
        teacherText.setTextSize(14);
        teacherText.setMinWidth(TrackingCodes.dpInPixels.get(30));
        teacherText.setTextColor(ContextCompat.getColor(context, R.color.white));
        layout.addView(teacherText);

        // Bottom-left row reading fixed label, countText, fixed label; BOTTOM gravity lines the
        // three texts up along their bottom edges.
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setId(R.id.tv_home_bottom_money);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params3.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15));
        linearLayout3.setLayoutParams(params3);
        linearLayout3.setOrientation(HORIZONTAL);
        linearLayout3.setGravity(Gravity.BOTTOM);
        // The row and totalText form the lowest line of text on the cover; teacherText and
        // titleText are chained upward from it through ABOVE rules.
        layout.addView(linearLayout3);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(context.getString(R.string.study_offline_always_open));
        linearLayout3.addView(textView);


        countText = new TextView(context);
        countText.setId(R.id.tv_study_offline_count);
        countText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countText.setTextSize(13);
        countText.setTextColor(ContextCompat.getColor(context, R.color.white));
        linearLayout3.addView(countText);

        TextView textView1 = new TextView(context);
        textView1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView1.setTextSize(13);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView1.setText(context.getString(R.string.study_offline_period));
        linearLayout3.addView(textView1);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_offline_title);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored above the teacher line, so a title that wraps to its second and last line grows
        // upward over the image instead of pushing the text below it.
        params7.addRule(RelativeLayout.ABOVE, R.id.tv_study_offline_teacher);
        params7.setMargins(TrackingCodes.dpInPixels.get(20), 0, 0, TrackingCodes.dpInPixels.get(3));
        titleText.setLayoutParams(params7);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(22);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setMaxLines(2);
        layout.addView(titleText);

        vipImage = new ImageView(context);
        vipImage.setId(R.id.iv_study_offline_vip);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With only a right-alignment rule it lands in the top-right corner of the cover, drawn
        // over the image because it is added after it.
        params8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vipImage.setLayoutParams(params8);
        vipImage.setVisibility(GONE);
        vipImage.setImageResource(R.mipmap.study_list_class_right_vip);
        layout.addView(vipImage);

        addView(layout);


        // Hidden strip holding two halves split by a thin divider, with 15 side margins and 11
        // vertical padding inside a gray rounded box.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_study_offline_introduce);
        linearLayout.setVisibility(GONE);
        LayoutParams params4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params4.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        linearLayout.setLayoutParams(params4);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(11));
        linearLayout.setBackgroundResource(R.drawable.shape_round_box_gray_5);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(HORIZONTAL);
        // A width of 0 with weight 1 lets the half share out the free width; this same params
        // object is given to the second half below, so the two get equal widths, and editing it
        // changes both.
        LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight = 1;
        linearLayout2.setGravity(Gravity.CENTER);
        linearLayout2.setLayoutParams(linearLayoutParams);

        introduceText = new TextView(context);
        introduceText.setId(R.id.tv_study_offline_introduce);
        introduceText.setTextColor(ContextCompat.getColor(context, R.color.color_816221));
        introduceText.setText(context.getString(R.string.study_offline_course_is_an_introduction_to));
        introduceText.setTextSize(14);
        // The relative form puts the icon at the start edge, which flips to the right in
        // right-to-left layouts.
        introduceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_course_is_an_introduction_to, 0, 0, 0);
        introduceText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        linearLayout2.addView(introduceText);
        linearLayout.addView(linearLayout2);

        // The divider is 1 wide and 15 tall in the same color as the labels; the strip's
        // CENTER_VERTICAL gravity centres it against the two halves.
        int height = TrackingCodes.dpInPixels.get(15);
        View view = new View(context);
        view.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(1), height));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_816221));
        linearLayout.addView(view);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        // Reuses the first half's params, so this half also gets width 0 and weight 1.
        linearLayout1.setLayoutParams(linearLayoutParams);


        shareText = new TextView(context);
        shareText.setId(R.id.tv_study_offline_share);
        shareText.setTextColor(ContextCompat.getColor(context, R.color.color_816221));
        shareText.setText(context.getString(R.string.study_offline_students_share));
        shareText.setTextSize(14);
        shareText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_students_share, 0, 0, 0);
        shareText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        linearLayout1.addView(shareText);
        linearLayout.addView(linearLayout1);

        addView(linearLayout);


        // Hidden list sized to its content; since its height is WRAP_CONTENT it expands to show
        // every row rather than scrolling inside the card.
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.rv_study_offline_class);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setVisibility(GONE);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);

        // Hidden sign-up section, with 20 top padding separating it from whatever is shown above
        // it.
        predictionLayout = new RelativeLayout(context);
        predictionLayout.setId(R.id.ll_study_offline_prediction);
        predictionLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        predictionLayout.setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        predictionLayout.setVisibility(GONE);

        applyLayout = new LinearLayout(context);
        // applyLayout has no RelativeLayout rules, so it sits at the top-left of the section; its
        // height of 30 equals the button's, placing the text line and the button on one band.
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        applyLayout.setLayoutParams(params14);
        applyLayout.setGravity(Gravity.CENTER_VERTICAL);
        applyLayout.setOrientation(HORIZONTAL);

        applyText = new TextView(context);
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(30));
        // The 25 bottom margin is the gap between the button and tipText, which hangs BELOW the
        // button and is centred horizontally.
        params9.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(25));
        // Pins the button to the right edge, opposite the text line on the left.
        params9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        applyText.setLayoutParams(params9);
        applyText.setId(R.id.tv_study_offline_apply);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setBackgroundResource(R.drawable.shape_round_apply_3);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setText(context.getString(R.string.prediction_of));
        predictionLayout.addView(applyText);


        TextView textPre = new TextView(context);
        textPre.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textPre.setText(context.getString(R.string.study_offline_existing));
        textPre.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textPre.setTextSize(12);
        applyLayout.addView(textPre);

        // Middle of the text line between two fixed labels, shown in red; it is left empty here
        // for the caller to set.
        numText = new TextView(context);
        numText.setId(R.id.tv_study_offline_num);
        numText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        numText.setTextSize(12);
        applyLayout.addView(numText);

        TextView textEnd = new TextView(context);
        textEnd.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textEnd.setText(context.getString(R.string.study_offline_sign_up));
        textEnd.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textEnd.setTextSize(12);
        applyLayout.addView(textEnd);

        predictionLayout.addView(applyLayout);

        tipText = new TextView(context);
        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params10.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Depends on applyText keeping the id tv_study_offline_apply; without it the tip would
        // fall back to the top of the section.
        params10.addRule(RelativeLayout.BELOW, R.id.tv_study_offline_apply);
        tipText.setLayoutParams(params10);
        tipText.setText(context.getString(R.string.study_offline_prediction_of_tip));
        tipText.setTextSize(12);
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        predictionLayout.addView(tipText);

        addView(predictionLayout);


    }

}
