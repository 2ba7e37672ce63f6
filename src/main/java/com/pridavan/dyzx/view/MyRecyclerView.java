/*
 * A RecyclerView subclass that adds no behaviour: its constructors and getChildItemId hand
 * everything to RecyclerView.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns RecyclerView's own id for the child's item, which is NO_ID unless the adapter
     * reports stable ids.
     */
    @Override
    public long getChildItemId(@NonNull View view) {
        return super.getChildItemId(view);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
