// Stand-in for NineGridView (com.lzy.ninegrid, not served by Maven Central; the project holds only
// DialogBaseView of it): only the members this app calls.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures: one alone is shown large, four as two by two, others in rows of three; with
 * more than nine the last cell shows how many are left.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;

    /** How the app loads pictures into the grid and the preview. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);

        void onBigImage(Context context, ImageView imageView, String url);
    }

    private static ImageLoader mImageLoader;

    private NineGridViewAdapter mAdapter;
    private List<ImageInfo> mImageInfo;
    private final int gridSpacing;
    private final int singleImageSize;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here the spacing (3dp) and the single-picture size (250dp) are fixed, and the limit of
        // nine is a constant; attrs only goes to the superclass. NineGridView reads the spacing,
        // the single-picture size and ratio, the most pictures shown and the grid mode from XML
        // attributes.
        float density = getResources().getDisplayMetrics().density;
        gridSpacing = (int) (3 * density);
        singleImageSize = (int) (250 * density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mImageInfo = adapter == null ? null : adapter.getImageInfo();
        if (mImageInfo == null || mImageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(mImageInfo.size(), MAX_SIZE);
        if (count == 1) {
            columnCount = 1;
        } else {
            columnCount = count == 4 ? 2 : 3;
        }
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            if (i == MAX_SIZE - 1 && mImageInfo.size() > MAX_SIZE) {
                imageView = new MoreImageView(getContext(), mImageInfo.size() - MAX_SIZE);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, index, mImageInfo);
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, mImageInfo.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        int count = getChildCount();
        if (count > 0 && totalWidth > 0) {
            if (count == 1) {
                gridWidth = Math.min(singleImageSize, totalWidth);
                gridHeight = gridWidth;
            } else {
                gridWidth = (totalWidth - gridSpacing * 2) / 3;
                gridHeight = gridWidth;
            }
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childWidth = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            int childHeight = MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * column;
            int top = getPaddingTop() + (gridHeight + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }

    /** The last cell when there are more than nine pictures: dimmed, with "+n" on it. */
    private static class MoreImageView extends ImageView {
        private final String text;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MoreImageView(Context context, int more) {
            super(context);
            text = "+" + more;
            setScaleType(ScaleType.CENTER_CROP);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(35 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(0x88000000);
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
