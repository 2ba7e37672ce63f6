/*
 * Gives the list items offsets that spread a single vertical list into the zigzag level path. Type
 * 0 items get only a 10dp gap above them, and type 2 items get no offsets at all. Every other item
 * is narrowed from both sides so it centers on one of four repeating column positions. Its top gap
 * depends on the type of the item before it, and the last item in the list also gets a large
 * bottom inset.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;

public class StudyPathLayoutDecoration extends RecyclerView.ItemDecoration {
    private int rowSpacing;

    private int sectionSpacing;

    private StudyPathAdapter adapter;
    private int screenWidth;
    private float density;
    private int stepHeight;
    private int stepOffset;

    public StudyPathLayoutDecoration(StudyPathAdapter adapter, int spanCount, int spacing, int itemHeight) {
        this.adapter = adapter;
        this.rowSpacing = spacing;
        // All dp-based sizes and the screen width are read once, from the adapter's context.
        this.sectionSpacing = (int) (10 * adapter.getContext().getResources().getDisplayMetrics().density);
        this.density = adapter.getContext().getResources().getDisplayMetrics().density;
        this.stepHeight = (int) (68 * density);
        // Negative: a level item that follows a type 2 item moves up by 66dp minus rowSpacing.
        this.stepOffset = (int) (-66f * density);
        this.screenWidth = adapter.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;

        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType == 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = sectionSpacing;
            outRect.bottom = 0;
            return;
        } else if (itemViewType == 2) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            return;
        } else {
            // The value from getItemHeight serves as the item's width here. With screenWidth 1000
            // and a width of 200, column 2 centers at 240, giving left 140 and right 1000 - 340 =
            // 660.
            int column = adapter.getDataIndex(position) % 4;
            int dataIndex = adapter.getDataIndex(position);
            int viewWidth = adapter.getItemHeight(dataIndex);
            int center = screenWidth / 2;
            int leftMargin = (int) (screenWidth * 0.24f); // 24%屏幕宽度


            switch (column) {
                case 0: // 靠右
                    center = screenWidth - leftMargin;
                    break;
                case 1: // 中
                    center = screenWidth / 2;
                    break;
                case 2: // 靠左
                    center = leftMargin;
                    break;
                case 3: // 中
                    center = screenWidth / 2;
                    break;
            }

            int halfWidth = viewWidth / 2;
            outRect.left = center - halfWidth;
            outRect.right = screenWidth - (center + halfWidth);
        }
        int topOffset;
        if (position > 0) {
            int prevViewType = adapter.getItemViewType(position - 1);
            if (prevViewType == 0) {
                // After a section item, the level drops a further 68dp below the 10dp section gap.
                topOffset = sectionSpacing + stepHeight;
            } else if (prevViewType == 2) {
                topOffset = rowSpacing + stepOffset;
            } else {
                topOffset = rowSpacing;
            }
        } else {
            topOffset = sectionSpacing;
        }
        outRect.top = topOffset;

        if (position == adapter.getItemCount() - 1) {
            // Reserves 56% of the screen width below the final item, for example 560px on a
            // 1000px-wide screen.
            outRect.bottom = (int) (screenWidth * 0.56f);
        } else {
            outRect.bottom = 0;
        }

    }


}
