/*
 * Shows a modal dialog that lists Child entries under a title and reports which row the user
 * tapped through OnDialogItemClickListener. onCreateView builds a white rounded panel with a
 * title, a grey divider and a RecyclerView, and creates the adapter. setData then fills the title
 * and adapter, so it can only run after the view has been created. The last row of the list is
 * always a cancel entry: Item colours it grey, and the click handler sends it to cancle() instead
 * of onItemClick(). Every tap dismisses the dialog once the listener has been called.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Child;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class ListDialogView extends BaseDialog {

    private ItemAdapter adapter;
    private TextView title;

    public ListDialogView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onDismissed() {

    }

    @Override
    protected View onCreateView(Context context) {
        // Outside taps and the back key cannot close the dialog, so tapping a row is the only way
        // out, and every row tap dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));

        // All four corners get radius 12 on a white fill; the vertical padding above keeps the
        // first and last rows clear of the rounded edges.
        AndroidUtilities.setCornerBackground(parent,12,12,12,12,Color.WHITE);


        title = new TextView(context);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0,AndroidUtilities.dp(20),0,AndroidUtilities.dp(20));
        title.setTextColor(Color.BLACK);
        parent.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        DivLinView divlin=new DivLinView(context,0xff999999);
        // A thin rule in 0xff999999 separates the title from the rows.
        parent.addView(divlin,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,3));

        MRecyclerView recyclerView = new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        int resId = 0;
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, resId, AndroidUtilities.dp(1),0xfff0f0f0));
        // Vertical scrolling is turned off here, and nested scrolling is off above. Together with
        // the WRAP_CONTENT height, the list never scrolls inside itself, so every row is measured
        // and laid out in the panel.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        parent.addView(recyclerView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        // The adapter field is assigned here. Item.setName and the click handler read it to find
        // the last position, so it must exist before any row is bound.
        recyclerView.setAdapter(adapter = new ItemAdapter(mContext));
        return parent;
    }

    public void setData(List<Child> list){
        // A size of 1 means only the trailing cancel row is present, so the title says no child
        // has been added; any other size asks the user to pick a member to assess. An empty list
        // also gets the prompt text but shows no rows. The list must not be null, because size()
        // is called on it.
        title.setText(list.size() == 1 ? "您还没有添加子女" : "请选择测评成员");
        adapter.setList(list);
    }

    /**
     * onItemClick receives the chosen Child, its adapter position and the row view, and cancle()
     * is called for the last row. Both run before the dialog dismisses.
     */
    public interface OnDialogItemClickListener{
        void onItemClick(Child info,int pos,Item v);
        void cancle();
    }
    /**
     * This may be null; clicks check it and still dismiss the dialog when it is unset.
     */
    public OnDialogItemClickListener listener;

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Item is a non-static inner class so that setName can reach the enclosing dialog's adapter.
     */
    public class Item extends LinearLayout{
        private final TextView tvName;
        public Item(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setPadding(0,AndroidUtilities.dp(15),0,AndroidUtilities.dp(15));
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tvName=new TextView(context);
            tvName.setTextColor(0xffd5a13a);
            tvName.setGravity(Gravity.CENTER);
            tvName.setTextSize(18);
            addView(tvName, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));
        }
        /**
         * With three entries, position 2 equals getItemCount()-1 and turns grey 0xff999999, while
         * positions 0 and 1 get gold 0xffd5a13a. The else branch resets the colour because
         * RecyclerView reuses row views across positions.
         */
        public void setName(Child child,int position){
            tvName.setText(child.getUserName());
            if(adapter.getItemCount()-1==position)
                tvName.setTextColor(0xff999999);
            else
                tvName.setTextColor(0xffd5a13a);
        }
    }

    /**
     * Adapter hooks: createViewCell builds a row, setData binds the name and colour, and
     * setListener wires the click. The base class decides when each of them runs.
     */
    private class ItemAdapter extends BaseRecycleAdapter<Child,Item>{

        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public Item createViewCell() {
            return new Item(mContext);
        }

        @Override
        public void setData(Child info, Item v, int pos) {
            // The null check skips binding when the base class passes no view.
            if (v != null)
                v.setName(info,pos);
        }

        @Override
        public void setListener(Item v, Child info, int pos) {
            if (v != null){
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(ListDialogView.this.listener != null){
                            // The test uses >=, so the last position and anything past it count as
                            // cancel. With 3 items, pos 2 calls cancle() and pos 0 calls
                            // onItemClick().
                            if(pos>= adapter.getItemCount()-1)
                                ListDialogView.this.listener.cancle();
                            else
                                ListDialogView.this.listener.onItemClick(info,pos,v);
                        }
                        // The dialog dismisses after the callback, whether or not a listener is
                        // set.
                        ListDialogView.this.dismiss();
                    }
                });
            }
        }
    }

}
