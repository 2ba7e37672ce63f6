/*
 * Adds nothing to RecyclerView: each constructor forwards its arguments unchanged, so it behaves
 * exactly like the base class wherever it is used, such as in StudyOfflineShareListView.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecycleView extends RecyclerView {
    public SlideRecycleView(@NonNull Context context) {
        super(context);
    }

    public SlideRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
