/*
 * Collects a numeric verification code of size digits. A full-size EditText lies over a row of
 * size boxes and catches input. Each character typed is moved into codes and the EditText is
 * cleared, so codes, not the EditText, holds the value. showCode repaints the boxes from codes,
 * and callBack then reports either the complete code or a partial change. The delete key removes
 * the last digit, and contraryShowCode loads a given code for display and turns input off.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenCache;
import com.pridavan.dyzx.utils.InputFilterUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * Description:自定义验证码view
 */
public class CodeView extends RelativeLayout {

    /**
     * init has box sizes only for 4 and 6; the size constructor must set this before init runs.
     */
    private int size = 4; // 验证码位数
    private List<TextView> textViewList = new ArrayList<>();
    public  EditText editText;
    private List<String> codes = new ArrayList<>();
    private Context context;
    private OnInputListener onInputListener; // 监听
    private int width ; // 密码框宽度
    private int wide ; // 密码框高度
    private int textSize ; // 字体大小


    // 验证回调
    private void callBack() {
        if(onInputListener == null){
            return;
        }
        // Complete only when the count equals size; the text watcher stops adding at size, so
        // typing never takes it past size.
        if (codes.size() == size) {
            onInputListener.onSucess(getPhoneCode());
        } else {
            onInputListener.onInput();
        }
    }

    public CodeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CodeView(Context context,int size) {
        super(context);
        this.context = context;
        this.size         = size;
        init();
    }
    private void init() {
        if (size == 4) {
            wide = DimenCache.dpToPx.get(56);
            width = DimenCache.dpToPx.get(56);
            textSize = 23;
            // Layout params are set here so the margin call below has params to cast and change.
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wide));
        } else if (size == 6) {
            wide = DimenCache.dpToPx.get(50);
            width = DimenCache.dpToPx.get(44);
            textSize = 15;
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wide));
        }

        ((RelativeLayout.LayoutParams) getLayoutParams()).setMargins(0,DimenCache.dpToPx.get(32),0,0);
        initView();
        initEvent();
    }

    private void initEvent() {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus with nothing entered, the first box is highlighted to show where input
                // goes.
                if (b && codes.size() == 0) {
                        textViewList.get(0)
                                .setBackgroundResource(R.drawable.shape_round_f3f6f8_box_5);
                }
            }
        });

        // 监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    // Clearing here fires this watcher again with empty text, which the length
                    // check skips, so each character is handled once.
                    editText.setText("");
                    try{
                        // Once all boxes are full, further input is dropped, but showCode still
                        // runs and the listener hears onSucess again.
                        if(codes.size() < size){
                            String content = editable.toString().trim();
                            // Several characters at once, as from a paste, are split one per box
                            // and stop when full. Example: size 4, two digits held, input 5678
                            // adds 5 and 6 only.
                            if (content.length() > 1){
                                for (int i = 0; i < content.length() && codes.size() < size; i++) {
                                    codes.add(String.valueOf(content.charAt(i)));
                                }
                            }else{
                                codes.add(content);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showCode();
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                // Backspace is handled on key down only, so one press removes one digit.
                if(codes != null && i == KeyEvent.KEYCODE_DEL              //监听删除按钮
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {     //且键盘被按下
                    if (codes.size() > 0) {                           //最小值为0,再删的话也不起作用
                        codes.remove(codes.size() - 1);                    //移除最后一个字符的数据
                        showCode();                                        //重新刷新输入框
                        // Returning true consumes the key; with no digits left it returns false
                        // and the key passes on.
                        return true;
                    }
                }
                return false;
            }
        });

    }

    // 初始化view
    private void initView() {
        // The boxes sit in a centred horizontal row added first, so the EditText added later lies
        // above them.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams
                = new LinearLayout.LayoutParams(width, wide);
            // Only boxes before the last get the 13dp right gap, so spacing falls between boxes.
            // Example: size 4 spans 4×56 + 3×13 = 263dp.
            if(i<size-1){
                layoutParams.setMargins(0, 0, DimenCache.dpToPx.get(13), 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_round_f3f6f8_5);
            textViewList.add(textView);
            linearLayout.addView(textView);
        }
        addView(linearLayout);

        // 设置输入框内容
        editText = new EditText(context);
        // The EditText fills the whole view with no background and no cursor, so a tap anywhere
        // focuses it while the boxes carry the display.
        editText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                 ViewGroup.LayoutParams.MATCH_PARENT));
        editText.setBackground(null);
        editText.setTextColor(ContextCompat.getColor(context, R.color.translate));
        editText.setFocusable(true);                              // 设置允许获取焦点
        editText.setFocusableInTouchMode(true);                   // 设置允许获取焦点模式
        editText.setLongClickable(false);                         // 设置文字不允许长按
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter genetic_rule = InputFilterUtils.getInputFilter();
        editText.setFilters(new InputFilter[]{genetic_rule}); //加入数组
        addView(editText);
    }

    // 显示验证码
    private void showCode() {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            // The box of the last entered digit is highlighted; with none entered the index is -1
            // and no box is. Example: 2 digits highlights the second box.
            if ((codes.size() - 1) == i) {
                textView.setBackgroundResource(R.drawable.shape_round_f3f6f8_box_5);
            } else {
                textView.setBackgroundResource(R.drawable.shape_round_f3f6f8_5);
            }
            if (codes.size() > i) {
                textView.setText(codes.get(i));
            } else {
                textView.setText("");
            }
        }
        callBack();
    }

    // 显示验证码
    private void showCodeContent() {
        // Same fill as showCode, but every box gets the plain background.
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            textView.setBackgroundResource(R.drawable.shape_round_f3f6f8_5);
            if (codes.size() > i) {
                textView.setText(codes.get(i));
            } else {
                textView.setText("");
            }
        }
        callBack();
    }

    // 显示已经设置过的验证码
    public void contraryShowCode(String selectCode) {
        if(TextUtils.isEmpty(selectCode)){
            return;
        }
        if(codes != null){
            codes.clear();
        }else{
            codes = new ArrayList<>();
        }
        // Each character becomes one entry with no limit at size: a longer string is kept whole,
        // only the first size characters show, and callBack reports success only when the length
        // equals size.
        for (int i = 0;i < selectCode.length();i++){
            codes.add(StringUtils.substring(selectCode, i, i + 1));
        }
        showCodeContent();
        if(editText != null){
            // Turning off focus keeps the loaded code from being typed over.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }


    // 获取验证码
    public String getPhoneCode(){
        StringBuilder sb = new StringBuilder();
        for (String s:codes) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Called after every change shown through showCode or showCodeContent: onSucess with the
     * joined digits when all boxes are filled, onInput otherwise.
     */
    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Clears digits and box text but not the highlight, and sends no callback; the empty setText
     * is skipped by the watcher.
     */
    public void showEmptyCode() {
        codes.clear();
        editText.setText("");
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            textView.setText("");
        }
    }

}
