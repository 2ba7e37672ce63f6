/*
 * Shows entries as plain centred TextViews built in onCreateViewHolder, each with the bean's icon
 * drawn above its name. Each bound view takes the bean's id as its view id, and a tap passes that
 * view to OnViewListener, so the receiver tells entries apart with view.getId(). The same id is
 * also registered with addChildClickViewIds on every bind.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.home.SpreadLoveTopBean;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class SpreadLoveAdapter extends BaseQuickAdapter<SpreadLoveTopBean, BaseViewHolder> {

    /**
     * When null, taps are only passed to ViewClickInjector.
     */
    private OnViewListener listener;

    public SpreadLoveAdapter() {
        // Layout id 0 because onCreateViewHolder builds the TextView directly.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SpreadLoveTopBean item) {
        // The cast holds because onCreateViewHolder always creates a TextView as the item view.
        TextView  textView = (TextView) helper.itemView;
        // The second slot is the top drawable, so the icon sits above the text; item.getIcon()
        // must be a drawable resource id.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getContext().getDrawable(item.getIcon()),
                null,
                null
        );
        textView.setCompoundDrawablePadding(ScreenUtils2.dp2px(getContext(), 3f));
        textView.setText(item.getName());
        // The view id comes from the bean, so listeners identify the entry by getId() rather than
        // by position.
        textView.setId(item.getId());
        // A new click listener replaces the old one on each bind. ViewClickInjector is called
        // first, then the optional listener.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (listener != null) {
                    listener.onViewClickListenter(view);
                }
            }
        });
        // Registers the view id with the base adapter's child-click ids; this runs on every bind.
        addChildClickViewIds(item.getId());
    }


    public void setOnViewListener(OnViewListener listener) {
        this.listener = listener;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Overriding onCreateViewHolder means the layout id 0 passed to super is never inflated.
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // 10 dp on each side; for example, at 3 px per dp this is 30 px, so adjacent entries are
        // 60 px apart.
        params.leftMargin = ScreenUtils2.dp2px(getContext(), 10);
        params.rightMargin = ScreenUtils2.dp2px(getContext(), 10);
        // The single-argument setTextSize takes scaled pixels, so this is 12 sp.
        textView.setTextSize(12);
        textView.setTextColor(getContext().getResources().getColor(R.color.black_text));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        return super.createBaseViewHolder(textView);
    }
}
