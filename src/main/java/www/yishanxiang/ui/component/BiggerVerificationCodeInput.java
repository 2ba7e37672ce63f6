/*
 * A code entry box made of a hidden EditText and a row of PwdTextView cells, one per expected
 * character. The EditText takes all typing. Its CodeTextWatcher moves each typed character into
 * the first empty cell and then clears the EditText, while a key listener on delete empties the
 * last filled cell. Focus is shown only by swapping background drawables, so the focus background
 * sits on the first empty cell. Cell count, width, divider, backgrounds and password dots come
 * from VerificationCodeView attributes, and setEtNumber rebuilds the cells at run time.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.utils.AndroidUtilities;

public class BiggerVerificationCodeInput extends RelativeLayout {
    /**
     * The hidden field receives keystrokes, but its text is cleared after each change, so the
     * cells hold the real content.
     */
    private PwdEditText et;

    private Context activity;

    private LinearLayout containerEt;
    /**
     * One cell per expected character; initUI rebuilds the array, so its length matches mEtNumber
     * at the time it was built.
     */
    private PwdTextView[] mPwdTextViews;
    private Drawable mEtBackgroundDrawableFocus;
    private Drawable mEtBackgroundDrawableNormal;
    private Drawable mEtDividerDrawable;
    private float mEtTextSize;
    private int mEtTextColor;
    private int mEtWidth;
    private int mEtNumber;
    private boolean mEtPwd;
    private float mEtPwdRadius;
    private int textColor;

    private InputCompleteListener inputCompleteListener;
    private CodeTextWatcher myTextWatcher;
    /**
     * When true, initTextViews sets a number input type; init already sets one on the field
     * unconditionally.
     */
    private boolean isNumber = false;

    public BiggerVerificationCodeInput(Context context) {
        this(context, null);
    }

    public BiggerVerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BiggerVerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before init because setListener, which init reaches through initUI, attaches
        // this watcher.
        myTextWatcher = new CodeTextWatcher();
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        activity = context;
        LayoutInflater.from(context).inflate(R.layout.layout_identifying_code, this);
        containerEt = findViewById(R.id.container_et);
        et = findViewById(R.id.et);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        //1.获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
        //2.根据属性取值
        mEtNumber = typedArray.getInteger(R.styleable.VerificationCodeView_et_number, 1);
        // Defaults are one cell, 60dp wide, 16sp text and black text; missing drawables fall back
        // to the resources loaded below.
        mEtWidth = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_et_width, AndroidUtilities.dp(60));
        mEtDividerDrawable = typedArray.getDrawable(R.styleable.VerificationCodeView_et_divider_drawable);
        mEtTextSize = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_et_text_size, (int) sp2px(16, context));
        mEtTextColor = typedArray.getColor(R.styleable.VerificationCodeView_et_text_color, Color.BLACK);
        mEtBackgroundDrawableFocus = typedArray.getDrawable(R.styleable.VerificationCodeView_et_background_focus);
        mEtBackgroundDrawableNormal = typedArray.getDrawable(R.styleable.VerificationCodeView_et_background_normal);
        mEtPwd = typedArray.getBoolean(R.styleable.VerificationCodeView_et_pwd, false);
        mEtPwdRadius = typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_et_pwd_radius, 0);
        textColor = typedArray.getColor(R.styleable.VerificationCodeView_setTextColor, 0xff4e4e4e);
        // Recycled before the fallback lookups, since every attribute value has been read by this
        // point.
        typedArray.recycle();
        if (mEtDividerDrawable == null) {
            mEtDividerDrawable = context.getResources().getDrawable(R.drawable.shape_divider_identifying);
        }
        if (mEtBackgroundDrawableFocus == null) {
            mEtBackgroundDrawableFocus = context.getResources().getDrawable(R.drawable.shape_icv_et_bg_focus);
        }
        if (mEtBackgroundDrawableNormal == null) {
            mEtBackgroundDrawableNormal = context.getResources().getDrawable(R.drawable.shape_icv_et_bg_normal);
        }
        initUI();
    }

    /**
     * 初始化ui
     */
    private void initUI() {
        initTextViews(getContext(), mEtNumber, mEtWidth, mEtDividerDrawable, mEtTextSize, mEtTextColor);
        initEtContainer(mPwdTextViews);
        setListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent only caps the height (wrap_content), the height is forced to exactly
        // 50dp, which is 150 pixels at density 3; exact or unspecified specs pass through
        // unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            int height = (int) dp2px(50, getContext());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isNumber() {
        return isNumber;
    }

    public void setNumber(boolean number) {
        isNumber = number;
    }

    private void initTextViews(Context context, int number, int width, Drawable drawable, float textSize, int textColor) {
        et.setCursorVisible(false);
        if (isNumber()) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        //设置最大输入字符
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        if (drawable != null) {
            // Bounds come from the drawable's minimum size, so the divider shape's size sets the
            // gap between cells.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            containerEt.setDividerDrawable(drawable);
        }
        //根据设置的width生成对应的TextViews
        mPwdTextViews = new PwdTextView[number];
        PwdTextView textView;
        for (int i = 0; i < mPwdTextViews.length; i++) {
            textView = new PwdTextView(context);
            textView.setTextSize(33);
            textView.setTextColor(0xff4e4e4e);
            textView.setWidth(width);
            textView.setHeight(width);
            // Only the first cell starts with the focus background; setText and onKeyDelete move
            // it afterwards.
            if (i == 0) {
                textView.setBackgroundDrawable(mEtBackgroundDrawableFocus);
            } else {
                textView.setBackgroundDrawable(mEtBackgroundDrawableNormal);
            }
            textView.setGravity(Gravity.CENTER);
            // Cells never take focus, so taps and keys stay with the hidden EditText.
            textView.setFocusable(false);
            mPwdTextViews[i] = textView;
        }
    }

    /**
     * 将textviews添加到container中
     *
     * @param textViews
     */
    private void initEtContainer(TextView[] textViews) {
        for (TextView textView : textViews)
            containerEt.addView(textView);
    }

    /**
     * 设置事件监听
     */
    private void setListener() {
        et.addTextChangedListener(myTextWatcher);
        et.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press deletes one character; returning true
                // consumes the event, so the empty EditText does nothing further with it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onKeyDelete();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置TextView的内容
     *
     * @param text
     */
    private void setText(String text) {
        // Fills the first empty cell, testing after a trim so that a space-only cell counts as
        // empty, and moves the focus background to the next cell unless this is the last one. With
        // 4 cells holding 1 and 2, the text 3 goes to index 2 and index 3 gets the focus
        // background. When every cell is full, nothing changes.
        for (int i = 0; i < mPwdTextViews.length; i++) {
            PwdTextView codeTextView = mPwdTextViews[i];
            if (codeTextView.getText().toString().trim().equals("")) {
                //显示密码框，即变成小圆点
                if (mEtPwd)
                    codeTextView.drawPwd(mEtPwdRadius);
                codeTextView.setText(text);
                if (inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }
                codeTextView.setBackgroundDrawable(mEtBackgroundDrawableNormal);
                if (i < mEtNumber - 1) {
                    mPwdTextViews[i + 1].setBackgroundDrawable(mEtBackgroundDrawableFocus);
                }
                break;
            }
        }
    }

    /**
     * 当点击del删除键时的操作，伴随焦点的移动
     */
    private void onKeyDelete() {
        // Scans backward for the last filled cell, empties it, gives it the focus background, and
        // resets the cell after it to normal. With cells 1, 2, empty, empty, it clears index 1 and
        // returns index 2 to normal. When all cells are empty, nothing happens.
        for (int i = mPwdTextViews.length - 1; i >= 0; i--) {
            PwdTextView codeTextView = mPwdTextViews[i];
            if (!codeTextView.getText().toString().trim().equals("")) {
                //删除小圆点
                if (mEtPwd)
                    codeTextView.clearPwd();
                codeTextView.setText("");
                if (inputCompleteListener != null) {
                    inputCompleteListener.deleteContent();
                }
                codeTextView.setBackgroundDrawable(mEtBackgroundDrawableFocus);
                if (i < mEtNumber - 1) {
                    mPwdTextViews[i + 1].setBackgroundDrawable(mEtBackgroundDrawableNormal);
                }
                break;
            }
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    /**
     * 返回输入的内容
     */
    public String getInputContent() {
        // Joins the trimmed cell texts in order; empty cells add nothing, so a partly filled box
        // returns a shorter string.
        StringBuffer sb = new StringBuffer();
        for (TextView textView : mPwdTextViews)
            sb.append(textView.getText().toString().trim());
        return sb.toString();
    }

    /**
     * 清空输入的内容
     */
    public void clearInputContent() {
        // Returns every cell to its start state, with focus on the first; the hidden EditText
        // needs no reset because the watcher empties it after each change.
        for (int i = 0; i < mPwdTextViews.length; i++) {
            if (i == 0) {
                mPwdTextViews[i].setBackgroundDrawable(mEtBackgroundDrawableFocus);
            } else {
                mPwdTextViews[i].setBackgroundDrawable(mEtBackgroundDrawableNormal);
            }
            if (mEtPwd)
                mPwdTextViews[i].clearPwd();
            mPwdTextViews[i].setText("");
        }
    }

    /**
     * 设置输入的个数
     */
    public void setEtNumber(int number) {
        // The watcher is removed first because initUI adds it again through setListener; without
        // this, one watcher would be registered twice and each character handled twice. The key
        // listener is simply replaced.
        mEtNumber = number;
        et.removeTextChangedListener(myTextWatcher);
        containerEt.removeAllViews();
        initUI();
    }

    /**
     * 获取当前输入个数
     *
     * @return 当前输入的个数
     */
    public int getEtNumber() {
        return mEtNumber;
    }

    /**
     * 设置成密码模式
     */
    public void setPwdMode(boolean pwd) {
        // Affects only characters entered or deleted later; cells that are already filled keep
        // their current look.
        mEtPwd = pwd;
    }

    /**
     * 获取隐藏的输入框
     */
    public EditText getEditText() {
        return et;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 输入监听的接口
     */

    public interface InputCompleteListener {
        /**
         * 输入完毕
         */
        void inputComplete();

        /**
         * 删除内容
         */
        void deleteContent();
    }

    /**
     * dp转px
     *
     * @param dpVal
     * @param context
     * @return
     */
    public float dp2px(float dpVal, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转px
     *
     * @param spVal
     * @param context
     * @return
     */
    public float sp2px(float spVal, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * 文本监听改变后的处理类
     */
    private class CodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String string = editable.toString();
            if (!TextUtils.isEmpty(string)) {
                // Splitting on an empty pattern breaks the text into single characters, so a
                // pasted code is spread over the cells one character per call to setText.
                String[] strings = string.split("");
                for (int i = 0; i < strings.length; i++) {
                    if (i > mEtNumber) {
                        break;
                    }
                    setText(strings[i]);
                    // Clearing the field fires this watcher again with empty text, which the
                    // isEmpty check skips, and leaves the hidden field empty for the next
                    // keystroke.
                    et.setText("");
                }
            }

        }
    }
}
