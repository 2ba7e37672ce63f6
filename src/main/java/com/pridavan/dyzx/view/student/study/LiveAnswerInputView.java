/*
 * Builds, in code, a rounded input panel for answering in a live session. It stacks a reply-target
 * label, a row with a close icon on the left and a send button on the right, a multi-line EditText
 * capped at MAX_INPUT_NMB characters, and a right-aligned row with an anonymous-question check
 * image and its label. No click or toggle handling is attached here; the public fields let the
 * owner wire the close, send and anonymous actions and fill replyText.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

//选择是否匿名提问view

public class LiveAnswerInputView extends LinearLayout {
    /**
     * 回复谁
     */
    public TextView replyText;
    /**
     * 关闭图片
     */
    public ImageView closeImage;
    /**
     * 发送按钮
     */
    public TextView textView;
    /**
     * 输入框
     */
    public EditText editText;
    /**
     * 最下面的线性布局
     */
    public LinearLayout bottomLayout;
    /**
     * 隐身图片
     */
    public ImageView incognitoImage;

    /**
     * The cap of 800 characters, enforced by the LengthFilter on editText and used as the
     * denominator of the counter text.
     */
    private final int MAX_INPUT_NMB = 800;
    public TextView countText;


    public LiveAnswerInputView(Context context) {
        super(context);

        // The panel fills the parent's width and wraps its height, with the 24 entry as padding on
        // all four sides inside the rounded background.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        setPadding(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        setOrientation(VERTICAL);

        /** 回复谁 **/
        replyText = new TextView(context);
        replyText.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(5));
        replyText.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        replyText.setTextSize(14);
        replyText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        addView(replyText);

        /** 关闭和发送 **/
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);

        closeImage = new ImageView(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeImage.setLayoutParams(closeParams);
        closeImage.setImageResource(R.mipmap.audio_course_list_close);
        relativeLayout.addView(closeImage);

        textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((RelativeLayout.LayoutParams) (textView.getLayoutParams())).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        textView.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        textView.setTextSize(13);
        textView.setText(context.getString(R.string.study_answer_send));
        relativeLayout.addView(textView);

        /** 输入框 **/
        editText = new EditText(context);
        // LengthFilter truncates typed or pasted text, so the field never holds more than 800
        // characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) (editText.getLayoutParams())).topMargin = TrackingCodes.dpInPixels.get(12);
        // Between the 90-entry minimum and the 180 dp maximum, the box grows with its lines;
        // beyond that the text scrolls inside it.
        editText.setMinHeight(TrackingCodes.dpInPixels.get(90));
        editText.setMaxHeight(ScreenUtils2.dp2px(context, 180));
        // A null background removes the EditText's default underline, leaving the panel's rounded
        // shape as the only frame.
        editText.setBackground(null);
        // START carries no vertical bits, so the text and hint sit at the top of the tall box
        // rather than in its vertical centre.
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));
        editText.setHint(context.getString(R.string.study_answer_want_to_say));
        editText.setTextColor(ContextCompat.getColor(context, R.color.black));
        editText.setTextSize(14);
        addView(editText);

        //下面布局 选择是否匿名提问
        bottomLayout = new LinearLayout(context);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin=TrackingCodes.dpInPixels.get(10);
        // RIGHT gravity inside this vertical parent pushes the wrap-content anonymous row to the
        // right edge.
        bottomParams.gravity = Gravity.RIGHT;
        bottomLayout.setLayoutParams(bottomParams);
        bottomLayout.setOrientation(HORIZONTAL);
        addView(bottomLayout);


        incognitoImage = new ImageView(context);
        incognitoImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The image starts as the unchecked one; swapping it on tap is not done in this class.
        incognitoImage.setImageResource(R.mipmap.shop_unchecked);
        bottomLayout.addView(incognitoImage);

        TextView labelTv = new TextView(context);
        labelTv.setPadding(TrackingCodes.dpInPixels.get(3), 0, 0, 0);
        labelTv.setTextSize(13);
        labelTv.setText("匿名提问");
        labelTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        bottomLayout.addView(labelTv);
    }


    /**
     * 文本编辑框输入监听
     **/
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        // Adds a watcher that rewrites nmbTv with the current length over the cap on every change;
        // for example, 35 characters typed shows "35/800".
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole text from edt rather than the changed range, so the count is the
                // same character count that LengthFilter limits to 800.
                String text = edt.getText().toString();
                nmbTv.setText(text.length() + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
