/*
 * Builds the course introduction page in code as one scrolling column. From top to bottom it shows
 * a two-part summary row, a presenter heading with a list below it, a highlights heading, and a
 * web view. The constructor calls init, which builds the summary row and then calls bottomLay.
 * bottomLay calls courseKeyPoint before it appends the web view, so this call order is the order
 * on screen. Nothing is bound here: the count and people texts have no text, the list has no
 * adapter, and the web view has no content. The owning screen fills them through the public
 * fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseX5WebView;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

public class StudyIntroduceView extends NestedScrollView {
    /**
     * The context is kept from the constructor because init and both helper methods build every
     * child from it.
     */
    private Context context;

    public LinearLayout topLayout;
    public RecyclerView recyclerView;
    public TextView countText;
    public ThreeHeadView headView;
    public TextView peopleText;
    public BaseX5WebView webView;

    public StudyIntroduceView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        // The scroll view itself can take focus in touch mode, while rootLay blocks its
        // descendants from taking it. This stops the list or the web view from grabbing focus and
        // making the scroll view jump to it.
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // NestedScrollView accepts only one direct child, so every section is added to this
        // vertical rootLay instead.
        LinearLayout rootLay = new LinearLayout(context);
        rootLay.setOrientation(LinearLayout.VERTICAL);
        rootLay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        rootLay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        // The bottom padding leaves space after the web view, which is the last item in the
        // column.
        rootLay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(15));
        addView(rootLay);
        {
            //标签头
            topLayout = new LinearLayout(context);
            topLayout.setOrientation(LinearLayout.HORIZONTAL);
            topLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            topLayout.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
            rootLay.addView(topLayout);
            {
                // This one params object is shared by both side columns. In a horizontal row,
                // MATCH_PARENT with weight 1 on each column makes them split the width left after
                // the divider image into two equal parts. Because it is a single instance,
                // changing it for one column changes it for the other too.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.weight = 1;
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(layoutParams1);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);
                topLayout.addView(linearLayout);
                {
                    // No text is set here; the count is expected to come from the owner through
                    // this field.
                    countText = new TextView(context);
                    countText.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT));
                    countText.setTextColor(ContextCompat.getColor(context, R.color.black));
                    countText.setTypeface(Typeface.DEFAULT_BOLD);
                    countText.setTextSize(18);
                    linearLayout.addView(countText);

                    TextView textView1 = new TextView(context);
                    textView1.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    textView1.setTextSize(12);
                    textView1.setText(context.getString(R.string.study_class_introduce_total_lecture_count));
                    linearLayout.addView(textView1);
                }

                // The divider image has WRAP_CONTENT width, so it keeps its intrinsic width and
                // the two weighted columns share the rest.
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(R.mipmap.study_class_introduce_line);
                topLayout.addView(imageView);

                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setLayoutParams(layoutParams1);
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                linearLayout2.setGravity(Gravity.CENTER);
                topLayout.addView(linearLayout2);
                {
                    //头像组件
                    headView = new ThreeHeadView(context);
                    headView.setMinimumHeight(TrackingCodes.dpInPixels.get(23));
                    linearLayout2.addView(headView);
                    peopleText = new TextView(context);
                    peopleText.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT));
                    peopleText.setTextSize(12);
                    // The top padding separates peopleText from the head view above it. Like
                    // countText, it is left without text.
                    peopleText.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, 0);
                    peopleText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    linearLayout2.addView(peopleText);
                }
            }
        }
        // This runs after the summary row is built, so the introduction section is added below it
        // in rootLay.
        bottomLay(rootLay);
    }

    /**
     * Adds a section with 15-entry side padding that holds the presenter heading, the list and the
     * highlights heading. It then appends the web view directly to rootLay, not to that section,
     * so the web view is not inset by the section's side padding.
     */
    private void bottomLay(LinearLayout rootLay) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setPadding(TrackingCodes.dpInPixels.get(15)
                , TrackingCodes.dpInPixels.get(19), TrackingCodes.dpInPixels.get(15), 0);
        rootLay.addView(layout);
        {
            TextView introductionText = new TextView(context);
            introductionText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            introductionText.setTextColor(ContextCompat.getColor(context, R.color.black));
            introductionText.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(11));
            introductionText.setTextSize(17);
            introductionText.setText(context.getString(R.string.study_class_introduce_introduction_to_the_presenter));
            introductionText.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(introductionText);

            recyclerView = new RecyclerView(context);
            // the list is laid out in full inside the scroll view, so it never scrolls itself
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT));
            // With nested scrolling off, the list does not join nested scrolls with the outer
            // NestedScrollView, which does all the scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
            // The padding insets list rows from the edges of the rounded background drawn behind
            // the list.
            recyclerView.setBackgroundResource(R.drawable.shape_round_bg_5);
            layout.addView(recyclerView);

            // The highlights heading is added after the list inside the padded section, so it
            // appears below all the list rows.
            courseKeyPoint(layout);

            webView = new BaseX5WebView(context);
            rootLay.addView(webView);

        }
    }

    /**
     * Adds only a bold heading with a leading icon to the given column. Nothing else is placed in
     * that column after it.
     */
    private void courseKeyPoint(LinearLayout layout) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        textView.setTextSize(16);
        // The icon is the start-side drawable, so it flips to the right in right-to-left layouts.
        // The entry-5 padding separates it from the text.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.course_detail_light, 0, 0, 0);
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        textView.setText(context.getString(R.string.study_class_introduce_curriculum_highlights));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(textView);
    }
}
