/*
 * Builds a comment-entry dialog body in code whose width is a fraction of the screen width and
 * whose height is either a fraction of the screen height or wraps its content. A card holds a
 * title row with a close icon, an eight-line scrollable EditText capped at maxCharCount characters
 * with a live "count/max" label beneath it, and one full-width submit button. A TextWatcher writes
 * the text length into currentCharCount and updateCharCount renders it, while setMaxCharCount
 * swaps the length filter and refreshes the same label. The style setters switch between a default
 * look and a type 1 look, and getText reads back the input.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DialogSingleButtonView extends RelativeLayout {

    // 控件实例
    public LinearLayout parentLlay, titleLlay, inputContainer;
    public ImageView closeIv;
    public TextView titleText, sureText, charCountText;
    public EditText contentEditText;

    // 尺寸参数
    private float widthRatio = 0.7f;  // 默认宽度占屏幕宽度70%
    private float heightRatio = 0f;   // 默认高度自适应(0表示自适应)
    /**
     * Pixel size of one dp from ScreenUtils2.dp2px, taken before initView runs so that the button
     * row height can be computed as dp * 40.
     */
    private int dp;

    // 字数限制
    private int maxCharCount = 100;     // 最大字数
    /**
     * Holds the EditText length as of the last onTextChanged; setMaxCharCount does not recompute
     * it.
     */
    private int currentCharCount = 0;   // 当前字数


    public DialogSingleButtonView(@NonNull Context context) {
        this(context, 0.7f, 0f);
    }

    public DialogSingleButtonView(@NonNull Context context, float widthRatio) {
        this(context, widthRatio, 0f);
    }

    /**
     * Every constructor ends here, and the ratios are stored before initView reads them; calling
     * initView first would size the view from the field initial values 0.7f and 0f instead.
     */
    public DialogSingleButtonView(@NonNull Context context, float widthRatio, float heightRatio) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;

        this.dp = ScreenUtils2.dp2px(context, 1f);

        initView(context);
    }


    private void initView(Context context) {
        // 根据传入的比例参数计算实际尺寸
        int parentWidth = (int) (ScreenUtils2.getScreenWidth(context) * widthRatio);
        int parentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only a positive ratio fixes the height, e.g. 0.5 of a 2340 px screen gives 1170 px; zero
        // or a negative ratio keeps WRAP_CONTENT.
        if (heightRatio > 0) {
            parentHeight = (int) (ScreenUtils2.getScreenHeight(context) * heightRatio);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parentWidth, parentHeight);
        setLayoutParams(params);

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.setMargins(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        parentLlay.setLayoutParams(params1);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(21), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(21), TrackingCodes.dpInPixels.get(25));
        addView(parentLlay);

        titleView(context, parentLlay);

        // 创建输入框容器
        inputContainer = new LinearLayout(context);
        inputContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        inputContainer.setLayoutParams(inputParams);
        inputContainer.setBackgroundResource(R.drawable.shape_round_05000000_5);
        parentLlay.addView(inputContainer);

        contentEditText = new EditText(context);
        contentEditText.setId(R.id.dialog_cust_punch_content_tv);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentEditText.setLayoutParams(params3);
        contentEditText.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentEditText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentEditText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(2));
        contentEditText.setTextSize(14);
        contentEditText.setGravity(Gravity.TOP | Gravity.START);
        contentEditText.setHint("请输入你的评论");
        contentEditText.setBackground(null);

        // Android 10 (API 29) 及以上版本设置光标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShapeDrawable cursorDrawable = new ShapeDrawable();
            cursorDrawable.getPaint().setColor(context.getColor(R.color.color_555555));
            cursorDrawable.setIntrinsicWidth(TrackingCodes.dpInPixels.get(2));
            contentEditText.setTextCursorDrawable(cursorDrawable);
        }
        inputContainer.addView(contentEditText);

        // 设置固定行数为8行
        contentEditText.setMinLines(8);
        // setLines fixes the field at exactly eight lines tall, so longer text scrolls inside it
        // and the dialog does not grow.
        contentEditText.setLines(8);
        contentEditText.setVerticalScrollBarEnabled(true); // 启用垂直滚动条
        contentEditText.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS); // 内容可滚动时才显示过度滚动效果
        contentEditText.setMovementMethod(ScrollableTextSelectionMethod.getInstance()); // 设置可滚动的文本选择方法
        contentEditText.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条覆盖在内容上
        contentEditText.setScrollbarFadingEnabled(false); // 禁用滚动条淡入淡出效果（使滚动条始终显示）
        // This second setScrollBarStyle call replaces the INSIDE_OVERLAY style set two lines
        // above, so the scrollbar ends up inset.
        contentEditText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        contentEditText.setScrollBarSize(TrackingCodes.dpInPixels.get(4)); // 增加滚动条尺寸

        // setVerticalScrollbarThumbDrawable is also available only from API 29, so older devices
        // draw the default thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentEditText.setVerticalScrollbarThumbDrawable(
                    context.getResources().getDrawable(R.drawable.scrollbar_thumb, context.getTheme()));
        }
        
        // 设置字数限制
        contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCharCount)});
        
        // 添加文本变化监听器以更新字数显示
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s.length() counts UTF-16 chars, so typing "abc" shows "3/100", and a character
                // stored as a surrogate pair counts as 2.
                currentCharCount = s.length();
                updateCharCount();
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 添加字数统计显示
        charCountText = new TextView(context);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        countParams.setMargins(0, TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        charCountText.setLayoutParams(countParams);
        // The initial label matches the empty field; after this only updateCharCount rewrites it.
        charCountText.setText("0/" + maxCharCount);
        charCountText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        charCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        inputContainer.addView(charCountText);

        // 创建按钮容器
        LinearLayout buttonLayout = new LinearLayout(context);
        // These RelativeLayout params are replaced by verticalParams before the row is added, so
        // only verticalParams shape the final layout.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.setLayoutParams(relativeLayoutParams);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);

        // 创建垂直的 LinearLayout 子视图的布局参数
        LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // 宽度
                dp * 40); // 高度：40dp
        verticalParams.setMargins(0, TrackingCodes.dpInPixels.get(20), 0, 0); // 设置上边距
        buttonLayout.setLayoutParams(verticalParams);
        parentLlay.addView(buttonLayout);


        // 按钮参数
        sureText = new TextView(context);
        LinearLayout.LayoutParams sureParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        sureText.setText("提交");
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);

        // 将按钮布局参数设置到容器中
        buttonLayout.addView(sureText, sureParams);
    }

    /**
     * 添加标题
     */
    private void titleView(Context context, LinearLayout parentLlay) {
        titleLlay = new LinearLayout(context);
        titleLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLlay.setLayoutParams(params6);
        titleLlay.setGravity(Gravity.CENTER_VERTICAL);
        parentLlay.addView(titleLlay);

        titleText = new TextView(context);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 lets the title take all the space left of the close icon, which
        // keeps closeIv at the right end; no title text is set here.
        params8.weight = 1;
        titleText.setLayoutParams(params8);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setGravity(Gravity.LEFT);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleLlay.addView(titleText);


        // 关闭按钮
        closeIv = new ImageView(context);
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeIv.setLayoutParams(params9);
        closeIv.setImageResource(R.mipmap.close_black_33);
        titleLlay.addView(closeIv);
    }

    /**
     * 获取宽度比例
     */
    public float getWidthRatio() {
        return widthRatio;
    }

    /**
     * 设置弹窗背景样式
     */
    public void setDialogBgStyle(Context context, int type) {
        // Resets to the default background first, so a later call with any type other than 1
        // undoes an earlier type 1; context is not read.
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        if (type == 1) {
            parentLlay.setBackgroundResource(R.drawable.shape_round_111827_18);
        }
    }

    public void setTitleStyle(Context context, int type) {
        // Same reset-then-override pattern: type 1 gives white title text with the white close
        // icon, and any other value gives the black pair.
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        closeIv.setImageResource(R.mipmap.close_black_33);
        if (type == 1) {
            titleText.setTextColor(ContextCompat.getColor(context, R.color.white));  
            closeIv.setImageResource(R.mipmap.close_white_33);  
        }
    }

    public void setEditTextStyle(Context context, int type) {
        // Any type other than 1 restores eight lines and the default colors, but this default text
        // color is color_555555, not the black set in initView, so calling this changes the text
        // color even for the default type.
        contentEditText.setMinLines(8);
        contentEditText.setLines(8);
        inputContainer.setBackgroundResource(R.drawable.shape_round_05000000_5);
        contentEditText.setTextColor(ContextCompat.getColor(context, R.color.color_555555));
        contentEditText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        if (type == 1) {
            // Type 1 shortens the field to five lines and switches the container to the 1f2937
            // background with grey text colors.
            contentEditText.setMinLines(5);
            contentEditText.setLines(5);
            contentEditText.setTextColor(ContextCompat.getColor(context, R.color.color_8c8c8c));  
            contentEditText.setHintTextColor(ContextCompat.getColor(context, R.color.color_9c9c9c));
            inputContainer.setBackgroundResource(R.drawable.shape_round_1f2937_6);
        }
    }

    /**
     * 获取高度比例
     */
    public float getHeightRatio() {
        return heightRatio;
    }

    /**
     * 获取输入框中的文本
     * 
     * @return 输入框中的文本内容
     */
    public String getText() {
        // The field is set during construction, so this check only matters if a caller sets the
        // public field to null; an empty string is returned in that case.
        if (contentEditText != null) {
            return contentEditText.getText().toString();
        }
        return "";
    }
    
    /**
     * 设置最大字数限制
     * 
     * @param maxCharCount 最大字数限制
     */
    public void setMaxCharCount(int maxCharCount) {
        this.maxCharCount = maxCharCount;
        if (contentEditText != null) {
            // setFilters replaces the whole filter array. Text already longer than the new limit
            // stays, because filters act on new edits, and currentCharCount is not recomputed;
            // with 80 characters typed and a limit of 50, the label reads "80/50" until the text
            // changes.
            contentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCharCount)});
        }
        updateCharCount();
    }
    
    /**
     * 更新字数统计显示
     */
    private void updateCharCount() {
        // The label is created in initView during construction, so it is normally present; it
        // shows the current count, a slash, then the maximum.
        if (charCountText != null) {
            charCountText.setText(currentCharCount + "/" + maxCharCount);
        }
    }


}
