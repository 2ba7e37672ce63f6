/*
 * A generic RecyclerView adapter whose subclasses build each row view in code and bind one data
 * item to it. onCreateViewHolder asks the subclass for a view through createItemView and wraps it
 * in an ItemViewHolder. onBindViewHolder marks the holder recyclable, and bind then looks up the
 * item at that position and calls bindItem followed by bindItemClick. setItems replaces the list
 * contents and redraws everything. The public listener field is shared with subclasses, which call
 * it from their click handlers.
 */
package com.pridavan.dyzx.adapter.student.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * V must be a View at runtime, because onCreateViewHolder casts it to View; any other type throws
 * ClassCastException there.
 */
public abstract class BaseRecycleAdapter<T, V> extends RecyclerView.Adapter<BaseRecycleAdapter.ItemViewHolder> {
    /**
     * setItems copies elements into this list instead of keeping the caller's list, so later
     * changes to the caller's list show only after another setItems call.
     */
    public List<T> items;
    public Context context;
    public OnItemClickListener listener;

    public BaseRecycleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(BaseRecycleAdapter.ItemViewHolder holder, int position) {
        setRecyclable(holder);
        if (null != holder) {
            holder.bind(position);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V view = createItemView();
        return new ItemViewHolder((View)view);
    }

    /**
     * Subclasses can override this to turn recycling off for some holders; the default always
     * allows recycling.
     */
    public void setRecyclable(ItemViewHolder holder) {
        holder.setIsRecyclable(true);
    }

    public void setItems(List<T> items) {
        // A null argument leaves the current rows and the display unchanged; an empty list clears
        // all rows.
        if (null == items) {
            return;
        }
        if (this.items != null && this.items.size() > 0) {
            this.items.clear();
        }
        // Example: with 3 old items and 2 new ones, the list ends up holding exactly the 2 new
        // items, and then the whole list is redrawn.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public abstract V createItemView();

    public abstract void bindItem(T t, V v, int position);

    public abstract void bindItemClick(V v, T t, int position);


    public interface OnItemClickListener<T, V> {
        void onItemClick(T t, int position, V itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size() == 0 ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View view;

        public ItemViewHolder(View view) {
            super(view);
            this.view = view;
        }

        public void bind(int position) {
            // A position past the end returns without touching the view, so the view keeps
            // whatever it showed before.
            if (items.size() <= position) {
                return;
            }
            T t = items.get(position);
            bindItem(t, (V) view, position);
            bindItemClick((V) view, t, position);
        }
    }
}
