/*
 * Builds a titled section holding a vertical list of TodayAnswerInfo rows, fed by a
 * DaiDongShuoAdapter, with a bordered "查看更多>>" button under it. setData pushes the list into the
 * adapter and hides the whole section when there is nothing to show. The other public methods let
 * the owning screen wire click listeners into the adapter and the button. They also toggle and
 * relabel the button and keep a show-more flag that the owner sets and reads back. The "换一换" label
 * in the title bar starts hidden, and nothing here makes it visible.
 */
package www.yishanxiang.ui.cell.daidongshuo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.ui.adapters.DaiDongShuoAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class DaiDongShuoListView extends LinearLayout {

    /**
     * Kept as a field but only configured in the constructor and left GONE.
     */
    private final TextView changeTv;
    private final DaiDongShuoAdapter adapter;
    private final TextView moreTv;
    /**
     * Only stored and returned; no view in this class reads it. It lets the owner remember the
     * expand state between calls.
     */
    private boolean isShowMore=false;

    public DaiDongShuoListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));

        RelativeLayout titleBar=new RelativeLayout(context);
        addView(titleBar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView titleView=new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setText("林远说");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The fixed section title is centred vertically in the bar, and the change label is
        // aligned to the right edge opposite it.
        titleBar.addView(titleView, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));

        changeTv=new TextView(context);
        changeTv.setTextSize(12);
        changeTv.setVisibility(View.GONE);
        changeTv.setTextColor(0xffba9d64);
        changeTv.setSingleLine(true);
        changeTv.setEllipsize(TextUtils.TruncateAt.END);
        changeTv.setText("换一换");
        changeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.change_course_icon, 0, 0, 0);
        changeTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        RelativeLayout.LayoutParams changeParams= LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        changeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        changeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(changeTv, changeParams);

        MRecyclerView listView=new MRecyclerView(context);
        // Fixed size tells the RecyclerView that adapter changes don't alter its own size, so it
        // can skip a relayout for them.
        listView.setHasFixedSize(true);
        // Nested scrolling is turned off so that, inside a scrolling parent, the parent does the
        // scrolling instead of the list.
        listView.setNestedScrollingEnabled(false);
        listView.setMaxHeight(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new TopOffsetDecoration());
        // The list sits 10 units below the title bar, and each row then gets its own 10dp gap from
        // the decoration.
        addView(listView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 0f));
        adapter=new DaiDongShuoAdapter(context);
        listView.setAdapter(adapter);

        moreTv=new TextView(context);
        moreTv.setTextSize(14);
        moreTv.setTextColor(0xffba9d64);
        moreTv.setText("查看更多>>");
        moreTv.setVisibility(GONE);
        moreTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(3), AndroidUtilities.dp(10), AndroidUtilities.dp(3));
        GradientDrawable stroke=new GradientDrawable();
        stroke.setCornerRadius(AndroidUtilities.dp(15));
        // The stroke width is 1 raw pixel while the corner radius goes through dp, so the border
        // stays hairline on dense screens.
        stroke.setStroke(1, 0xffba9d64);
        moreTv.setBackground(stroke);
        addView(moreTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 5));
    }

    public void showMoreView(boolean visibility){
        // true makes the button VISIBLE and false makes it GONE, which also removes its margins
        // from the layout.
        moreTv.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setMoreTxt(String txt){
        moreTv.setText(txt);
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener listener){
        // The listener is handed straight to the adapter, so it can be set before or after data
        // arrives.
        adapter.setOnItemClickListener(listener);
    }

    public void setData(List<TodayAnswerInfo> data){
        // A null or empty list hides the whole section, title included, and leaves the adapter
        // holding whatever it had before.
        if (data==null || data.isEmpty()){
            setVisibility(GONE);
        }else {
            // The section is made visible again on each non-empty call, so an earlier empty call
            // does not hide it for good.
            setVisibility(VISIBLE);

            adapter.setList(data);
        }
    }

    public void setOnExchangeListener(ViewClickListener listener){
        // The listener is attached to the "查看更多>>" button at the bottom, not to the change label
        // in the title bar.
        moreTv.setOnClickListener(listener);
    }

    // Adds a 10dp gap above every list item.
    private class TopOffsetDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first item gets the gap too, so the list always starts 10dp below its own top
            // edge.
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }
}
