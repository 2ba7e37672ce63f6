package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * A list of text choices, e.g. refund reasons; the choice at the selected position is shown in
 * orange. A tap goes to the item click listener.
 */
public class ChoiceListAdapter extends BaseRecycleAdapter<String, TextView> {

    private final int selectedPosition;

    public ChoiceListAdapter(Context context, int selectedPosition) {
        super(context);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public TextView setViewCell() {
        TextView textView = new TextView(mContext);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), 0);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
        return textView;
    }

    @Override
    public void setData(String data, TextView cell, int position) {
        cell.setText(data);
        cell.setTextColor(position == selectedPosition ? 0xffff7800 : 0xff222222);
    }

    @Override
    public void setListener(final TextView cell, final String data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
