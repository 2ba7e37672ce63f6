/*
 * A text view that draws an optional icon at its original left padding, centred vertically, and
 * moves the text to the right of it. setIcon caches the icon's intrinsic size and sets its bounds,
 * and onDraw uses those values on every draw.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IconAlignedTextView extends AppCompatTextView {
    private Drawable mIcon;
    private int mIconWidth;
    private int mIconHeight;
    private int mIconPadding;
    /**
     * Read once at construction; onDraw always starts from this value, so repeated draws do not
     * add the icon width again, and padding changed later is not picked up.
     */
    private int mOriginalPaddingLeft;

    public IconAlignedTextView(Context context) {
        super(context);
        init(null);
    }

    public IconAlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IconAlignedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mIconPadding = 4; // px value of the gap between the icon and text.
        mOriginalPaddingLeft = getPaddingLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIcon == null) {
            return;
        }

        // For example, a 48px tall view with a 24px icon gives a top offset of 12px.
        int iconTop = (getMeasuredHeight() - mIconHeight) / 2;

        canvas.save();
        canvas.translate(mOriginalPaddingLeft, iconTop);
        mIcon.draw(canvas);
        canvas.restore();

        // Sets the left padding to the original left padding plus the icon width and the gap, so the text starts after the icon.
        setPadding(mOriginalPaddingLeft + mIconWidth + mIconPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Passing null turns the icon off; the old size stays cached, but onDraw returns before using
     * it.
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;
        if (mIcon != null) {
            mIconWidth = mIcon.getIntrinsicWidth();
            mIconHeight = mIcon.getIntrinsicHeight();
            mIcon.setBounds(0, 0, mIconWidth, mIconHeight);
        }
        invalidate();
    }
}
