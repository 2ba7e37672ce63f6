/*
 * Builds in code a scrolling homework-review screen. At the top is a header of avatar, nickname
 * and time, then a collapsible description and a title row with a hidden delete button. Below come
 * a grey box holding a 250-tall text editor and a character counter, a hidden text line, a
 * voice-answer button and a hidden review line. Every piece a caller must fill or toggle is a
 * public field. Building the layout wires up no listeners, sets no counter updates and changes no
 * visibility afterwards, so a caller has to do all of that.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

public class CorrectHomeworkView extends ScrollView {

    /**
     * The public fields below are the views a caller binds or toggles after construction; the
     * other views here are fixed decoration.
     */
    public CircleImageView headImage;

    public TextView nickText;

    public TextView timeText;

    public PackUpUnfoidNewTextView descText;

    public TextView deleteText;

    public TextView reviewText;

    public LinearLayout linearLayout;

    public EditText editText;

    public TextView countText;

    public TextView textView;

    public LinearLayout voiceLayout;

    public CorrectHomeworkView(Context context) {
        super(context);

        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // LinearLayout params, so the view suits a LinearLayout parent and fills it in both
        // directions.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // A ScrollView takes one direct child, so every part of the screen is stacked inside this
        // vertical container.
        LinearLayout contentLayout = new LinearLayout(context);
        // FrameLayout params are used because ScrollView extends FrameLayout; the height wraps the
        // content so scrolling can happen once the content grows past the screen.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        addView(contentLayout);

        // The header row is a RelativeLayout so that the name and time can be placed relative to
        // the avatar.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout.addView(relativeLayout);

        headImage = new CircleImageView(context);
        // The nickname and time rules below refer to this id, so it must be set before they are
        // added.
        headImage.setId(R.id.iv_correct_head);
        headImage.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40)));
        relativeLayout.addView(headImage);

        nickText = new TextView(context);
        RelativeLayout.LayoutParams nickLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The nickname's top lines up with the avatar's top, and the time's bottom lines up with
        // the avatar's bottom below, so the two lines fill the avatar's 40 height.
        nickLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_correct_head);
        nickLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_correct_head);
        nickLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        nickText.setLayoutParams(nickLayoutParams);
        nickText.setTextSize(15);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        relativeLayout.addView(nickText);

        timeText = new TextView(context);
        RelativeLayout.LayoutParams timeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_correct_head);
        timeLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_correct_head);
        timeLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        timeText.setLayoutParams(timeLayoutParams);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        timeText.setTextSize(12);
        relativeLayout.addView(timeText);

        descText = new PackUpUnfoidNewTextView(context);
        // The description is limited to 5 lines through this view's own setMaxLine.
        descText.setMaxLine(5);
        LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin of 50 equals the 40 avatar plus the nickname's 10 margin, so the
        // description starts under the nickname, not under the avatar.
        descLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(50);
        descLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        descText.setLayoutParams(descLayoutParams);
        contentLayout.addView(descText);

        // A title row with the fixed title text on the left and the delete button on the right,
        // both centered vertically.
        RelativeLayout linearLayout313 = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams18.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout313.setLayoutParams(layoutParams18);
        linearLayout313.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        contentLayout.addView(linearLayout313);

        TextView titleView = new TextView(context);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(textViewLayoutParams);
        titleView.setText(context.getString(R.string.homework_to_review));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleView.setTextSize(15);
        // The relative start drawable puts the icon before the text in both left-to-right and
        // right-to-left layouts.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_hand_homework_left, 0, 0, 0);
        titleView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        linearLayout313.addView(titleView);

        deleteText = new TextView(context);
        RelativeLayout.LayoutParams deleteTextLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        deleteText.setLayoutParams(deleteTextLayoutParams);
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        deleteText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        deleteText.setBackgroundResource(R.drawable.shape_round_box_f92c1b_3);
        deleteText.setTextSize(12);
        // Hidden at first; a caller shows it when deleting applies.
        deleteText.setVisibility(View.GONE);
        linearLayout313.addView(deleteText);

        // A grey rounded box that groups the editor and its counter, with 15 of space above and
        // below.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setBackgroundResource(R.drawable.shape_round_box_gray_5);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        contentLayout.addView(linearLayout);

        editText = new EditText(context);
        // The editor has a fixed height of 250, so typing longer text scrolls inside it rather
        // than growing the box.
        editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 250)));
        // Removing the background drops the default underline, so the grey box acts as the field's
        // frame.
        editText.setBackground(null);
        // Start gravity puts the cursor at the top start instead of centered in the tall field.
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));
        editText.setHint(context.getString(R.string.please_enter_the_content));
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setTextSize(15);
        linearLayout.addView(editText);

        countText = new TextView(context);
        LinearLayout.LayoutParams countLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(countLayoutParams);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Only the initial counter text is set here; nothing in this class updates it as text is
        // typed.
        countText.setText("0/1000");
        countText.setGravity(Gravity.RIGHT);
        countText.setTextSize(14);
        linearLayout.addView(countText);

        // A hidden line under the input box, added to the outer column rather than to the grey
        // box.
        textView = new TextView(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textViewLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textViewLayoutParams2.setMargins(0, TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(25));
        textView.setLayoutParams(textViewLayoutParams2);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTextSize(15);
        textView.setVisibility(View.GONE);
        contentLayout.addView(textView);

        // The voice button gets an id so it can be found or told apart by id; its center gravity
        // centers the label inside.
        voiceLayout = new LinearLayout(context);
        voiceLayout.setId(R.id.ll_study_class_answer_voice);
        voiceLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        voiceLayout.setBackgroundResource(R.drawable.shape_round_study_buy);
        voiceLayout.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        voiceLayout.setGravity(Gravity.CENTER);
        contentLayout.addView(voiceLayout);

        TextView voiceTextView = new TextView(context);
        voiceTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        voiceTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        voiceTextView.setText(context.getString(R.string.study_answer_voice_answer));
        voiceTextView.setTextSize(14);
        // The relative start icon places the voice glyph before the label.
        voiceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_voice, 0, 0, 0);
        voiceTextView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        voiceLayout.addView(voiceTextView);

        // A full-width line at the bottom that stays hidden until a caller fills and shows it.
        reviewText = new TextView(context);
        reviewText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        reviewText.setTextSize(14);
        reviewText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        reviewText.setVisibility(View.GONE);
        contentLayout.addView(reviewText);
    }
}
