/*
 * A white dialog that lists selectable reason categories under a title row with a close icon.
 * onCreate builds the list and adapter, and setList stores the caller's list and hands it to that
 * adapter, so setList needs onCreate to have run first. Tapping a row toggles its selection:
 * tapping the selected row clears it, and tapping another row moves the selection there. When a
 * click listener is set, it receives the resulting index and the whole list, and the dialog closes
 * at once.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.KindsReason;
import www.yishanxiang.ui.adapters.KindsReasonAdapter;
import www.yishanxiang.ui.cell.KindsReasonItem;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class KindsReasonDialog extends BaseDialog {

    private KindsReasonClickListener clickListener;
    private KindsReasonAdapter adapter;
    /**
     * Position of the selected reason, or -1 when none is selected. At most one item carries the
     * selected flag at a time.
     */
    private int index = -1;
    /**
     * The same list object that was passed to setList. Selection flags are written directly onto
     * its items, so the caller sees them.
     */
    private List<KindsReason>reasons;
    public KindsReasonDialog(Context context) {
        super(context);
    }
    public void setOnKindsReasonClickListener(KindsReasonClickListener kindsReasonClickListener){
        this.clickListener = kindsReasonClickListener;
    }
    @Override
    protected void onCreate() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        setContentView(layout);
        AndroidUtilities.setCornerBackground(layout,AndroidUtilities.dp(2),AndroidUtilities.dp(2),0,0,Color.WHITE);

        FrameLayout head = new FrameLayout(mContext);
        layout.addView(head,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,15,15,15));

        TextView textView = new TextView(mContext);
        textView.setTextColor(Color.BLACK);
        textView.setText("问题分类");
        textView.setTextSize(16f);
        textView.setTypeface(AppFonts.textTypeface);
        head.addView(textView,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.close);
        head.addView(imageView,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(new DivLinView(mContext), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1));
        MRecyclerView recyclerView = new MRecyclerView(mContext);
        layout.addView(recyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, AndroidUtilities.dp(1), 0xfff0f0f0));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new KindsReasonAdapter(mContext);
        // DividerDecoration reserves 1 dp below every row, on top of the offsets from the
        // decoration added earlier.
        recyclerView.addItemDecoration(new DividerDecoration());
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<KindsReason, KindsReasonItem>() {
            @Override
            public void onClick(KindsReason kindsReason, int position, KindsReasonItem itemView) {
                // Tapping the selected row again clears its flag and resets index to -1, so the
                // listener then receives -1. reasons must already have been set through setList.
                if(position == index){
                   reasons.get(position).setSelected(false);
                   adapter.setList(reasons);
                   index = -1;
                   adapter.notifyDataSetChanged();
                }else{
                    // Clears the old selection before marking the new one. For example, with index
                    // 2, a tap on row 4 unsets 2, sets 4 and makes index 4.
                    if(index != -1){
                        reasons.get(index).setSelected(false);
                    }
                    reasons.get(position).setSelected(true);
                    adapter.setList(reasons);
                    index = position;
                    adapter.notifyDataSetChanged();
                }
                // With a listener set, the dialog reports the result and closes immediately.
                // Without one it stays open and only the highlight changes.
                if(clickListener != null){
                    clickListener.reason(index,reasons);
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * index is not reset here, so an earlier selection position carries over to the new list.
     */
    public void setList(List<KindsReason> reasons){
        this.reasons = reasons;
        adapter.setList(reasons);
    }

    public interface KindsReasonClickListener{
        void reason(int index,List<KindsReason> reasons);
    }

    public class DividerDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(1)); //底部间距大小
        }
    }

}
