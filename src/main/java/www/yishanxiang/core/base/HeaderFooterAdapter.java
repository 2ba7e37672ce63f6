/*
 * Presents an inner RecyclerView adapter's items followed by footer views, mapping positions past
 * the inner count to footers. Each footer gets its own view type derived from its index, and a
 * footer's holder wraps the stored view directly. Whole-set changes of the inner adapter are
 * passed on as full refreshes.
 */
package www.yishanxiang.core.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and adds footer views after its items.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer i has view type TYPE_FOOTER_BASE + i; halving MIN_VALUE leaves room to add indices
     * without overflow. The inner adapter's view types must stay outside this range.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;
    private final RecyclerView.Adapter inner;
    private final List<View> footers = new ArrayList<>();

    public HeaderFooterAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int count = inner.getItemCount();
        // For example, with 3 inner items and 2 footers, positions 3 and 4 give TYPE_FOOTER_BASE
        // and TYPE_FOOTER_BASE + 1.
        return position < count ? inner.getItemViewType(position) : TYPE_FOOTER_BASE + position - count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footers.size()) {
            View footer = footers.get(viewType - TYPE_FOOTER_BASE);
            // A view can have only one parent, so a footer still attached to an earlier holder is
            // detached before reuse.
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footers are never bound; their content is whatever the caller put into the view.
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }
}
