/*
 * Draws a vertical column of letters, one equal-height row each, and turns touches into letter
 * selections. dispatchTouchEvent maps the touch y to a row and stores that letter in
 * lastSelectLetter. It notifies the listener only when the letter changes and then invalidates, so
 * onDraw repaints with that letter highlighted. isDrawBGColor is set on down and cleared on up, so
 * the background fill shows only during a touch. Touch mapping and drawing both divide the height
 * by letters.length, so setLetters changes both.
 */
package com.milavia.pickcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LetterSortSideBarView extends View{

    private String[] letters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z"
    };//A ~ Z
    private String backgroundColor = "#ffffff";//默认背景色
    /**
     * The text paint is reset after each letter in onDraw, so every property is set again inside
     * the loop.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint();
    private boolean isDrawBGColor;
    /**
     * Null until the first touch, and onDraw highlights A while it is null; the first touch-down
     * therefore always notifies the listener.
     */
    private String lastSelectLetter = null;
    private OnLetterChangeListener listener;
    private int textSize = 11;
    private int textColor = Color.parseColor("#8c8c8c");

    public LetterSortSideBarView(Context context) {
        super(context);
    }


    private void setCirclePaint() {
        circlePaint.setAntiAlias(true);
        //在此位置更改颜色，可以改变圆的颜色
        circlePaint.setColor(Color.parseColor("#ffffff")); //文本背景色
        //FILL_AND_STROKE为实心， STROKE为空心。
        circlePaint.setStrokeWidth(1.0F);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Converts dp to pixels by density and rounds half up; for example, 17dp at density 3 gives
     * (int)(51 + 0.5) = 51.
     */
    public int dip2px(float dpValue) {
        int pxValue = (int) (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5F);
        if ((pxValue < 1) && (pxValue > 0)) {
            pxValue = 1;
        }
        return pxValue;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        String letter;
        int height = getHeight();
        float y = event.getY();
        // Splits the height into equal bands, one per letter. For example, height 520 with 26
        // letters and y = 130 gives (130 / 520) * 26 = 6.5, which truncates to 6, the letter G.
        // Touches above or below the view are clamped to the first or last letter.
        int index = (int) ((y / height) * letters.length);      //相对字母表中的位置
        if (index < 0) { //防止越界
            index = 0;
        } else if (index >= letters.length) {
            index = letters.length - 1;
        }
        letter = letters[index];
        // Down and move report only changes, so dragging within one band fires letterChanged once;
        // up always fires touchUp and clears the background.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrawBGColor = true;                  //绘制边框背景
                if(!TextUtils.equals(lastSelectLetter,letter)){
                    if (listener != null)
                        listener.letterChanged(letter);
                    lastSelectLetter=letter;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!TextUtils.equals(lastSelectLetter, letter)) {
                    if (listener != null)
                        listener.letterChanged(letter);
                    lastSelectLetter = letter;
                    invalidate();                   //更新View
                }
                break;
            case MotionEvent.ACTION_UP:
                isDrawBGColor = false;
                if (listener != null) listener.touchUp();//如果监听器存在，则调用监听其方法
                invalidate();  //更新View
                break;
        }
        // Returning true claims the whole gesture, so this view keeps getting moves and the up
        // even after the finger leaves it.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isDrawBGColor) {                             //绘制背景颜色
            canvas.drawColor(Color.parseColor(backgroundColor));
        }

        int centerX = getWidth();
        // Integer row height: 520 px over 26 letters gives 20 px per row, and any remainder stays
        // empty at the bottom.
        int centenrY = getHeight() / letters.length;

        for (int i = 0; i < letters.length; i++) {
            // 1.需要的Paint
            paint.setColor(textColor);
            paint.setTextSize(sp2px(textSize));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            // 1.5 设置Circle背景
            setCirclePaint();
            // 2.测量局部参数
            String selectLetter = lastSelectLetter;
            if(TextUtils.isEmpty(selectLetter)){
                selectLetter="A";
            }
            // The selected letter gets white text on a filled red circle; the call to
            // setCirclePaint on the next pass restores white for the other letters.
            if(TextUtils.equals(selectLetter,letters[i])){
                paint.setColor(Color.parseColor("#ffffff"));
                //高亮时显示的颜色
                circlePaint.setColor(Color.parseColor("#EB4035"));
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float texHeight = fontMetrics.bottom - fontMetrics.top;                         //测量Y
            float textWidth = paint.measureText(letters[i]);                           //测量X
            // Centres the text's full height in its row; with a 20 px row and 14 px of text, the
            // baseline is 20 * i + 17.
            float textBaseY = centenrY * i + (centenrY + texHeight) / 2;                    //计算Y
            // The starting x that centres the letter across the full view width.
            float textBaseX = centerX / 2 - textWidth / 2;                                  //计算X

            // 3.绘制圆形背景和文本
           canvas.drawCircle(dip2px(17),textBaseY - dip2px(4), 24, circlePaint); // 绘制圆形


            // The circle drawn just before is centred 17dp from the left edge and 4dp above the
            // baseline, with a 24 px radius; the text is drawn after it so the text lies on top.
            canvas.drawText(letters[i], textBaseX, textBaseY, paint);                  //绘制文本
            // Stops the highlighted letter's settings from carrying over to the next one.
            paint.reset();
        }

    }

    public void setLetters(String[] letters) { //设置字母表
        this.letters = letters;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * The value is in sp, and onDraw converts it with sp2px on every draw.
     */
    public void setTextSize(int textSize) { //设置侧边栏文本大小
        this.textSize = textSize;
        invalidate();
    }

    public interface OnLetterChangeListener {
        void letterChanged(String letter);

        void touchUp();
    }

    public LetterSortSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSortSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses scaledDensity, so the size follows the user's font scale; 11sp at 3.0 gives 33 px.
     */
    public int sp2px(float spValue) {
        return (int) (spValue * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

}
