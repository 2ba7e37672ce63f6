/*
 * A RecyclerView subclass whose three constructors simply forward to RecyclerView; it overrides no
 * other method.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 各种不能滑动的RecycleView
 */
public class NoSlideRecycleView extends RecyclerView {
    public NoSlideRecycleView(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the constructor the layout inflater uses when the view is declared in XML.
     */
    public NoSlideRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
