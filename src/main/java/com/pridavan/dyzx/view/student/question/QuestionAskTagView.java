/*
 * Builds a rounded panel for adding a tag: a prompt, an edit box capped at 8 characters, and a row
 * with cancel and confirm buttons. A TextWatcher on the edit box passes the whole text through
 * TextHelper.keepChineseOnly. Whenever the result differs from what was entered, it writes the
 * result back and moves the cursor to the end. The buttons and the edit box are public fields, and
 * this class attaches no click handlers to them.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TextHelper;

import www.yishanxiang.R;

public class QuestionAskTagView extends LinearLayout {

    public TextView cancelText;//取消
    public TextView sureText;//确定
    public EditText editText;//输入内容
    public QuestionAskTagView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        

        TextView textView=new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setText(context.getString(R.string.question_ask_add_tag));
        addView(textView);


        editText=new EditText(context);
        LinearLayout.LayoutParams layoutParamsEdit =
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        layoutParamsEdit.setMargins(0,TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        editText.setLayoutParams(layoutParamsEdit);
        editText.setBackgroundResource(R.drawable.shape_round_bg_3);
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        editText.setHint(context.getString(R.string.question_ask_input_tag));
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setTextSize(14);
        // The length filter runs on every change, including the setText made by the watcher, so
        // the field never holds more than 8 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        editText.setPadding(
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10));
        addView(editText);

        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // mTextWatcher is a field initializer, so it is already assigned when the constructor body
        // runs after super(); registering it before the buttons exist is harmless because the
        // watcher touches only editText.
        editText.addTextChangedListener(mTextWatcher);
        addView(linearLayout);

        cancelText=new TextView(context);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 splits the row evenly between cancel and confirm, after the
        // fixed spacer between them.
        layoutParams.weight = 1;
        cancelText.setLayoutParams(layoutParams);
        cancelText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancelText.setBackgroundResource(R.drawable.shape_round_box_gray_5);
        cancelText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        cancelText.setGravity(Gravity.CENTER);
        cancelText.setTextSize(14);
        cancelText.setText(context.getString(R.string.question_ask_add_tag_cancel));
        linearLayout.addView(cancelText);
        //间隔
        View lineView=new View(context);
        // Fixed-width spacer from the entry for 20 and 1 px high; it only holds the two buttons
        // apart.
        lineView.setLayoutParams(new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(20),
                1));
        linearLayout.addView(lineView);
        //确定
        sureText=new TextView(context);
        // Reuses cancelText's params object, so both buttons get weight 1, and any later edit to
        // this object changes both.
        sureText.setLayoutParams(layoutParams);
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        sureText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        sureText.setTextSize(14);
        sureText.setText(context.getString(R.string.question_ask_add_tag_sure));
        linearLayout.addView(sureText);
    }


    //输入只能输入汉字
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The watcher reads the whole current text, not only the change, so pasted text is
            // filtered the same way as typed text.
            String strValue = editable.toString();
            // Any exception from the helper or from the reset is printed and dropped, leaving the
            // text as it stood when the failure happened.
            try{
                String keepChineseOnly = TextHelper.keepChineseOnly(strValue);
                // setText fires this watcher again, and the equals check makes that nested call do
                // nothing when the helper returns its input unchanged, which ends the recursion as
                // long as filtering an already filtered string leaves it the same. For instance,
                // if the helper turns "ab中文" into "中文", the field is reset to "中文" and the cursor
                // placed at index 2.
                if (!strValue.equals(keepChineseOnly)){
                    editText.setText(keepChineseOnly);
                    // Without this, the cursor would go back to the start after setText.
                    editText.setSelection(keepChineseOnly.length());
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

}
