package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves a band above the first list item and draws a centred title in it.
 */
public class AgeCategoryHeaderDecoration extends RecyclerView.ItemDecoration {
    private int headerHeight;
    private int textColor;
    private String titleText;
    private float textSize;
    private Paint textPaint;

    private int paddingTop;
    private int paddingBottom;

    private Rect textBounds;

    /**
     * titleText must not be null, because its length is read below and it is drawn on every frame.
     */
    public AgeCategoryHeaderDecoration(Context context, String titleText) {
        this.titleText = titleText;
        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, context.getResources().getDisplayMetrics());
        this.textColor = Color.BLACK;
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        this.paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        this.paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        textBounds = new Rect();
        textPaint.getTextBounds(titleText, 0, titleText.length(), textBounds);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 0 gets the band; a view with no position (-1, for example one
        // being removed) gets none.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.ViewHolder firstHolder = parent.findViewHolderForAdapterPosition(0);
        if (firstHolder == null) {
            return;
        }
        float bandTop = firstHolder.itemView.getTop() - headerHeight;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Sets the baseline so the text box is centred in the band: centre + half the text height
        // - descent. With a 156 px band (52 dp at density 3), ascent -15 and descent 4, textY = band
        // top + 78 + 9.5 - 4 = band top + 83.5.
        float textY = bandTop + (headerHeight / 2) + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        float textX = parent.getWidth() / 2f;
        // The title is drawn in the band above the first item, so it scrolls with the list and is
        // not drawn when the first item is not laid out.
        c.drawText(titleText, textX, textY, textPaint);
    }
}
