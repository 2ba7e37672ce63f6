/*
 * Lays out a list of strings as tappable rounded text chips that flow left to right and wrap onto
 * new rows, or stay on one row in single-line mode. setTags rebuilds one TextView child per string
 * using the current size, colour and background fields, so those setters must run before setTags
 * to take effect. Chip positions are assigned inside onMeasure by getSingleTotalHeight or
 * getMultiTotalHeight, which also return the height the view reports, while onLayout does nothing.
 * Chip taps go to an OnTagClickListener with the chip's text and index.
 */
package www.yishanxiang.ui.cell.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.utils.AndroidUtilities;

public class CloudTagView extends ViewGroup {

    private static final String TAG = CloudTagView.class.getSimpleName();

    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_TEXT_COLOR = 0xff4b4b4b;
    private static final int DEFAULT_TEXT_BACKGROUND = 0xfff6f6f6;
    /**
     * The dp-based defaults are converted to pixels once, when the class is initialized.
     */
    private static final int DEFAULT_VIEW_BORDER = AndroidUtilities.dp(5);
    private static final int DEFAULT_TEXT_BORDER_HORIZONTAL = 0;
    private static final int DEFAULT_TEXT_BORDER_VERTICAL = AndroidUtilities.dp(5);

    private float mTagSize = DEFAULT_TEXT_SIZE;
    private int mTagColor = DEFAULT_TEXT_COLOR;
    private int mBackgroundColor = DEFAULT_TEXT_BACKGROUND;
    private int mViewBorder = DEFAULT_VIEW_BORDER;
    /**
     * Horizontal gap added between chips in single-line mode and horizontal inset of each chip in
     * multi-line mode; it is 0 by default.
     */
    private int mTagBorderHor = DEFAULT_TEXT_BORDER_HORIZONTAL;
    /**
     * Vertical gap added between wrapped rows in multi-line mode.
     */
    private int mTagBorderVer = DEFAULT_TEXT_BORDER_VERTICAL;
    private boolean mSingleLine = false;

    /**
     * Available width from the last width measure spec. onMeasure sets it before calling either
     * layout helper, which compare running x positions against it.
     */
    private int sizeWidth;
    /**
     * Marker stored as each chip's view tag. The single-line pass and getTextTotalWidth only lay
     * out or count children carrying this tag.
     */
    private static final int TYPE_TEXT_NORMAL = 1;
    private int endTextWidth = 0;
    private int endTextHeight = 0;
    private TextView endText = null;

    /**
     * The Tag view's click listener
     */
    public interface OnTagClickListener {
        void onTagClick(View view, String name, int pos);
    }

    public CloudTagView(Context context) {
        this(context, null);
    }

    public void setTagColor(int color) {
        mTagColor = color;
    }

    public void setDefaultBackgroundDrawable(int drawable) {
        mBackgroundColor = drawable;
    }

    public void setBorder(int border) {
        mViewBorder = border;
    }

    public void setTextSize(float size) {
        mTagSize = size;
    }

    public void setPaddingVer(int ver) {
        mTagBorderVer = ver;
    }

    public void setPaddingHor(int hor) {
        mTagBorderHor = hor;
    }


    public CloudTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode is read from the height spec. When the parent fixes the height (EXACTLY), that
        // size is kept; otherwise the content height computed below is reported. The width always
        // takes the spec size.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        // Children are measured first so that getMeasuredWidth and getMeasuredHeight hold current
        // values when the layout helpers read them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (mSingleLine) {
            height = getSingleTotalHeight(0, mTagBorderVer);
        } else {
            height = getMultiTotalHeight(0, mTagBorderVer);
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            heightSize = height;
        }
        setMeasuredDimension(sizeWidth, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    public void setmViewBorder(int border) {
        mViewBorder = border;
    }

    public void setmTagBorderHor(int viewBorder) {
        mTagBorderVer = viewBorder;
    }

    /**
     * Places chips on one row, with x as the running right edge. Example with mViewBorder 10,
     * mTagBorderHor 0, endTextWidth 0, sizeWidth 300 and widths 100, 120, 90: the first chip gives
     * x 110 (130 < 300, placed); the second gives x 230 (250 < 300, placed); the third gives x 320
     * (340 >= 300), so x is rolled back and the loop stops. Chips from there on are not positioned
     * by this pass. Row height is set by the first child, and the result is mViewBorder + height +
     * mViewBorder. With no children it is just mViewBorder.
     */
    private int getSingleTotalHeight(int x, int y) { // 布局单行tag

        x += mViewBorder;
        int maxHeight = 0;
        // When all tagged chips fit within sizeWidth, the trailing view and its reserved width are
        // cleared, so no room is held back for it.
        if (getTextTotalWidth() < sizeWidth) {
            endText = null;
            endTextWidth = 0;
        }

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            if (i == 0) {
                x += cWidth;
                y = mViewBorder + cHeight;
            } else {
                x += mTagBorderHor + cWidth;
            }

            // The cast assumes any non-null tag is an Integer, which holds for chips added by
            // setTags.
            if (child.getTag() != null && ((Integer) child.getTag()).intValue() == TYPE_TEXT_NORMAL) {
                if (x + mTagBorderHor + mViewBorder + mViewBorder + endTextWidth >= sizeWidth) {

                    x = x - cWidth - mViewBorder;
                    break;
                } else {
                    child.layout(x - cWidth + mTagBorderVer, y - cHeight, x + mTagBorderVer, y);
                }
            }
        }

        if (endText != null) {
            endText.layout(x + mViewBorder + mTagBorderVer, y - endTextHeight,
                    x + mViewBorder + mTagBorderVer + endTextWidth, y);
        }
        y = y + mViewBorder;

        maxHeight = y;
        return maxHeight;
    }

    /**
     * 多行tag布局
     */
    private int getMultiTotalHeight(int x, int y) {

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();


            x += cWidth + mViewBorder;
            if (i == 0) {
                y = mViewBorder + cHeight;
            }
            // The test includes the current chip's width, so a chip that would cross the right
            // edge moves to a new row starting at the left border.
            if (x + mTagBorderHor + mViewBorder > sizeWidth) {
                y += mTagBorderVer + cHeight;
                x = mViewBorder + cWidth; // 换行
                child.layout(mViewBorder + mTagBorderHor, y - cHeight, x + mTagBorderHor, y);
            } else {
                child.layout(x - cWidth + mTagBorderHor, y - cHeight, x + mTagBorderHor, y);
            }
        }
        y = y + mViewBorder;

        return y;
    }

    /**
     * get tag total width
     */
    private int getTextTotalWidth() {
        int width = 0;
        if (getChildCount() == 0)
            return 0;
        else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getTag() != null && ((Integer) child.getTag()).intValue() == TYPE_TEXT_NORMAL) {
                    width += child.getMeasuredWidth() + mViewBorder;
                }
            }
            return width + (mTagBorderHor * 2);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }


    /**
     * 设置栏目标签
     */
    public void setTags(final List<String> mTags) {
        // Removing all children first makes each call replace the previous chips; a null or empty
        // list leaves the view empty.
        removeAllViews();
        if (mTags != null && mTags.size() > 0) {

            for (int i = 0; i < mTags.size(); i++) {
                final TextView tagView = new TextView(mContext);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTagSize);
                tagView.setTextColor(mTagColor);
                tagView.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(10),
                        AndroidUtilities.dp(12), AndroidUtilities.dp(10));
                Drawable drawable = AppFonts.createSelectorRectFDrawable(2, 2, 2, 2, mBackgroundColor);
                tagView.setBackground(drawable);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tagView.setLayoutParams(layoutParams);
                tagView.setGravity(Gravity.CENTER_VERTICAL);
                tagView.setText(mTags.get(i));
                tagView.setTag(Integer.valueOf(TYPE_TEXT_NORMAL));
                final int finalI = i;
                // The click handler reads the caller's list at tap time through the captured
                // reference, so later changes to that list change the reported name.
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null){
                            onTagClickListener.onTagClick(tagView,mTags.get(finalI),finalI);
                        }
                    }
                });
                addView(tagView);
            }
        }
        postInvalidate();
    }

    public void setSingleLine(boolean singleLine) {
        mSingleLine = singleLine;
    }


    /**
     * Set in the constructor; setTags uses it to create the chip TextViews.
     */
    private Context mContext;

    private OnTagClickListener onTagClickListener;

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
