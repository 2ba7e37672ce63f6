/*
 * Builds, entirely in code, a scrollable form for asking a question and exposes its inputs as
 * public fields for the owning screen to read and wire up. Every section hangs off one vertical
 * LinearLayout inside the ScrollView: a padded block with the title and content inputs and a
 * character counter, a full-width grey anonymous row, and a padded block with the age tag flow,
 * the topic heading and flow, and a my-questions entry. The class attaches no listeners and adds
 * no tags. The counter text, the anonymous icon, the tag contents and the visibility of the
 * my-questions entry are left to the code holding these fields.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

/**
 * 问题-提问
 */
public class QuestionAskView extends ScrollView {
    /**
     * Title input; the white background set below replaces the default EditText underline, so the
     * LineView added right after it is the only divider.
     */
    public EditText titleEdit;
    /**
     * Body input, a fixed 200dp box with no length filter set in this class; countText is not
     * linked to it here.
     */
    public EditText contentEdit;
    /**
     * Right-aligned counter, initialised to 0/2000 and not changed anywhere in this class.
     */
    public TextView countText;
    public LinearLayout anonymousLayout;
    /**
     * Starts with icon_anonymous_check; nothing in this class swaps the image or reacts to taps,
     * so any checked state is set by the holder.
     */
    public ImageView incognitoImage;
    /**
     * Age tag flow under the age heading; this class adds no tags to it.
     */
    public FlowTagView ageTag;
    /**
     * Topic tag flow under the heading that asks for at least one tag; this class adds no tags and
     * does not check that minimum.
     */
    public FlowTagView flowTagView;
    /**
     * My-questions entry; it is built fully here but left GONE, so the holder must make it visible
     * to show it.
     */
    public LinearLayout questionsLayout;

    /**
     * Builds the whole ask form in code: title, content with counter, anonymous row, age tags,
     * topic tags and a hidden my-questions entry. Values from TrackingCodes.dpInPixels go
     * straight into pixel setters; dp2px values are converted from dp first.
     */
    public QuestionAskView(Context context) {
        super(context);

        // The ScrollView itself is white, so its vertical padding and any space below a short form
        // match the page.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));

        // A ScrollView accepts only one direct child and throws on a second, so every section goes
        // into this column instead.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        this.addView(linearLayout);

        // 标题与内容
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        // Side padding here insets both inputs and the divider; the anonymous row is a sibling of
        // this block, so it spans the full width.
        titleLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        linearLayout.addView(titleLayout);

        titleEdit = new EditText(context);
        titleEdit.setHint(context.getString(R.string.question_ask_title_tip));
        titleEdit.setTextSize(14);
        titleEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleEdit.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        titleEdit.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(16));
        titleEdit.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleLayout.addView(titleEdit);
        titleLayout.addView(new LineView(context));

        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins set the gap to the divider above and to the anonymous row below.
        contentParams.setMargins(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(15));
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.addView(contentLayout);

        contentEdit = new EditText(context);
        // A null background drops the EditText underline so the box blends into the white page.
        contentEdit.setBackground(null);
        // Gravity.START carries no vertical bits, so typing starts at the top of the 200dp box
        // rather than at the EditText's usual vertical centre.
        contentEdit.setGravity(Gravity.START);
        contentEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 200)));
        contentEdit.setHint(context.getString(R.string.question_ask_content_tip));
        contentEdit.setTextSize(15);
        contentEdit.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentEdit.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentLayout.addView(contentEdit);

        countText = new TextView(context);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(countParams);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Placeholder count only; no code in this class updates it as contentEdit changes.
        countText.setText("0/2000");
        countText.setGravity(Gravity.RIGHT);
        countText.setTextSize(14);
        contentLayout.addView(countText);

        // 匿名
        anonymousLayout = new LinearLayout(context);
        anonymousLayout.setVisibility(VISIBLE);
        // Right plus centre-vertical gravity pushes the icon and label to the right end of the
        // 44-high grey bar.
        anonymousLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams anonymousParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        anonymousLayout.setLayoutParams(anonymousParams);
        anonymousLayout.setOrientation(LinearLayout.HORIZONTAL);
        anonymousLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        // Right padding keeps the icon and label off the edge the gravity pushes them against.
        anonymousLayout.setPadding(0, 0, TrackingCodes.dpInPixels.get(17), 0);
        linearLayout.addView(anonymousLayout);

        incognitoImage = new ImageView(context);
        incognitoImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20)));
        incognitoImage.setImageResource(R.mipmap.icon_anonymous_check);
        anonymousLayout.addView(incognitoImage);

        TextView anonyme = new TextView(context);
        anonyme.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        anonyme.setTextSize(12);
        anonyme.setText("匿名提问");
        anonyme.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        anonymousLayout.addView(anonyme);

        // 标签
        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.VERTICAL);
        // Top padding spaces the tag section from the anonymous bar; there is no bottom padding,
        // so the section ends at its last visible child.
        tagLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        linearLayout.addView(tagLayout);

        TextView tag = new TextView(context);
        tag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        tag.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(12));
        tag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tag.setTextSize(16);
        tag.setText(context.getString(R.string.question_ask_age));
        tagLayout.addView(tag);

        // 年龄标签
        ageTag = new FlowTagView(context);
        // Both flows get the same tag and line spacing values, 16 and 12, so the age and topic
        // tags line up alike.
        ageTag.setmTagSpacing(16);
        ageTag.setmLineSpacing(12);
        ageTag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagLayout.addView(ageTag);

        // Row placing the bold topic heading and the grey at-least-one hint side by side; its
        // margins set the gaps to the age flow above and the topic flow below.
        LinearLayout kSLayout = new LinearLayout(context);
        LinearLayout.LayoutParams ksParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ksParams.setMargins(0, TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(15));
        kSLayout.setLayoutParams(ksParams);
        kSLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.addView(kSLayout);

        // The tag variable is reused for each heading; each assignment creates a new TextView, and
        // the earlier one stays attached to its parent.
        tag = new TextView(context);
        tag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        tag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tag.setTextSize(16);
        tag.setText(context.getString(R.string.question_ask_tag));
        kSLayout.addView(tag);

        tag = new TextView(context);
        tag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tag.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tag.setTextSize(14);
        tag.setText(context.getString(R.string.question_ask_tag_least_one));
        tag.setPadding(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        kSLayout.addView(tag);

        flowTagView = new FlowTagView(context);
        flowTagView.setmTagSpacing(16);
        flowTagView.setmLineSpacing(12);
        flowTagView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagLayout.addView(flowTagView);

        // 我的问答
        questionsLayout = new LinearLayout(context);
        questionsLayout.setVisibility(GONE);
        // The FrameLayout params serve only as a source: their MATCH_PARENT width, 44dp height and
        // zero margins are copied, then the top margin is set to 20dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 44)));
        layoutParams.topMargin = ScreenUtils2.dp2px(context, 20);
        questionsLayout.setLayoutParams(layoutParams);
        questionsLayout.setPadding(0, 0, ScreenUtils2.dp2px(context, 20), 0);
        questionsLayout.setBackgroundResource(R.drawable.shape_round_color_f9788d_22);
        questionsLayout.setGravity(Gravity.CENTER_VERTICAL);
        questionsLayout.setOrientation(LinearLayout.HORIZONTAL);
        tagLayout.addView(questionsLayout);

        ImageView questionsIcon = new ImageView(context);
        questionsIcon.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        questionsIcon.setImageResource(R.mipmap.mine_questions);
        questionsLayout.addView(questionsIcon);

        TextView questionsText = new TextView(context);
        questionsText.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        questionsText.setTextSize(15);
        questionsText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        questionsText.setTextColor(context.getResources().getColor(R.color.color_af592c));
        questionsText.setText("查看我的问答");
        questionsLayout.addView(questionsText);

        // Full-width wrapper with right gravity: it fills the width left after the icon and text,
        // so the arrow inside lands at the right edge, inset by the 20dp right padding.
        LinearLayout questionsLayout1 = new LinearLayout(context);
        questionsLayout1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        questionsLayout1.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        questionsLayout1.setOrientation(LinearLayout.HORIZONTAL);
        questionsLayout.addView(questionsLayout1);

        ImageView questionsEnter = new ImageView(context);
        questionsEnter.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        questionsEnter.setImageResource(R.mipmap.mine_enter);
        questionsLayout1.addView(questionsEnter);

        // The entry stays hidden after all its children are added; it appears only once the holder
        // changes its visibility.
        questionsLayout.setVisibility(GONE);
    }

}
