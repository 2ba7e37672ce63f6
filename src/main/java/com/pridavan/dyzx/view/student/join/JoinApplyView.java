/*
 * Builds a full-screen white form: a vertical root holds a NestedScrollView, whose only child,
 * contentll, is the column that form rows go into. Each create method appends a padded vertical
 * wrapper to the given parent and returns the input widget. Callers add rows in display order and
 * keep the returned views to read values or attach listeners. All sizes are multiples of dp, which
 * the constructor computes once, before any create method can be called.
 */
package com.pridavan.dyzx.view.student.join;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.galnovo.zxing.util.ScreenUtil;

import www.yishanxiang.R;

/**
 * 申请入驻
 */

public class JoinApplyView extends LinearLayout {
    private Context context;

    private int dp;

    private NestedScrollView nestedScrollView;

    public LinearLayout contentll;

    public JoinApplyView(Context context) {
        super(context);
        this.context = context;


        // Every size is a multiple of this one rounded value, so rounding error grows with the
        // multiplier. If one dp rounded from 2.75 px to 3 px, dp * 20 would give 60 px instead of
        // 55.
        dp = ScreenUtil.dpToPxRounded(context, 1.0F);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);

        nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        contentll = new LinearLayout(context);
        contentll.setOrientation(VERTICAL);
        // FrameLayout params are used because NestedScrollView is a FrameLayout. The bottom margin
        // leaves 20 dp of space below the last row when the view is scrolled to the end.
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLp.bottomMargin = dp * 20;
        // A NestedScrollView takes a single direct child, so every row must be added to contentll,
        // not to the scroll view.
        nestedScrollView.addView(contentll, contentLp);
    }

    /**
     * Adds a 40 dp tall, bold, centred button-style label, inset 20 dp at the sides and 16 dp at
     * the top. It returns the TextView so the caller can attach a click listener.
     */
    public TextView createBtnItemView(ViewGroup parent, String tips) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setPadding(dp * 20, dp * 16, dp * 20, 0);
        parent.addView(layout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        textView.setTextColor(getResources().getColor(R.color.white));
        // The size is set in sp so the text follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(tips);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, 40 * dp));

        return textView;
    }

    /**
     * Adds a bold title with an input field 8 dp below it. An edType of 0 gives a 44 dp
     * single-line field. Any other value, such as 1, gives a 160 dp text area.
     */
    public EditText createEditItemView(ViewGroup parent, String title, String hint, int edType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setPadding(dp * 16, dp * 16, dp * 16, 0);
        parent.addView(layout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(title);
        layout.addView(textView);

        EditText editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setTextColor(getResources().getColor(R.color.text_color_black));
        editText.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        editText.setHint(hint);

        if (edType == 0) {
            editText.setPadding(dp * 16, 0, dp * 16, 0);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setMaxLines(1);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 44 * dp);
            params.topMargin = dp * 8;
            layout.addView(editText, params);
        } else {
            editText.setPadding(dp * 16, dp * 12, dp * 16, dp * 12);
            // TOP gravity starts the text and the hint at the top of the tall box instead of
            // centring them vertically.
            editText.setGravity(Gravity.TOP);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 160 * dp);
            params.topMargin = dp * 8;
            layout.addView(editText, params);
        }

        return editText;
    }

    /**
     * Adds a bold title and a 44 dp spinner, matching the single-line edit row. No adapter is set,
     * so the caller must supply the entries through the returned Spinner.
     */
    public Spinner createSpinnerItemView(ViewGroup parent, String title) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setPadding(dp * 16, dp * 16, dp * 16, 0);
        parent.addView(layout, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(title);
        layout.addView(textView);

        Spinner spinner = new Spinner(context);
        spinner.setGravity(Gravity.CENTER_VERTICAL);
        spinner.setBackgroundResource(R.drawable.spinner_bg);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 44 * dp);
        params.topMargin = dp * 8;
        layout.addView(spinner, params);

        return spinner;
    }

}
