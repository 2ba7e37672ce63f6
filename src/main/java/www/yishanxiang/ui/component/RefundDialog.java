/*
 * Builds a refund-reason picker: a title row with a close mark, a divider and a scrolling list
 * whose rows come from setListData. onCreate creates the list adapter, so setListData only works
 * once onCreate has run. Tapping a row passes that row's position and text to the registered
 * listener and then closes the dialog; the close mark only closes it. The static selectedPosition
 * is handed to the adapter at the moment the list is built.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.ChoiceListAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class RefundDialog extends BaseDialog {

    /**
     * Shared by every RefundDialog instance and read only in onCreate, where its value is passed
     * to the adapter; -1 is what it holds until something assigns it. The dialog never writes it,
     * so a new value only reaches lists built after the change.
     */
    public static int selectedPosition = -1;

    /**
     * Receives the chosen reason; it is used without a null check when a row is tapped, so it must
     * be set before the list can be clicked.
     */
    private OnGenderClickListener choiceListener;

    public void setOnGenderClickListener(OnGenderClickListener choiceListener){
        this.choiceListener = choiceListener;
    }

    public RefundDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Assigned only in onCreate and null until then.
     */
    private ChoiceListAdapter adapter;

    @Override
    protected void onCreate() {
        LinearLayout linear = new LinearLayout(mContext);
        linear.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(linear, AndroidUtilities.dp(8), AndroidUtilities.dp(8),
                0, 0, Color.WHITE);
        //标题栏
        LinearLayout titleLin = new LinearLayout(mContext);
        titleLin.setOrientation(LinearLayout.HORIZONTAL);

        AndroidUtilities.setCornerBackground(titleLin, AndroidUtilities.dp(8), AndroidUtilities.dp(8),
                0, 0, Color.parseColor("#F2F2F2"));

        linear.addView(titleLin, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT));
        //退款原因
        TextView titleTv = new TextView(mContext);
        titleTv.setText("退款原因");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(16);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setTypeface(titleTv.getTypeface(), Typeface.BOLD);
        titleTv.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0,
                AndroidUtilities.dp(12));
        // Zero width with weight 1 lets the title take all the width left over, which pushes the
        // close mark to the right end of the row.
        titleLin.addView(titleTv, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        //关闭按钮
        TextView closeTv = new TextView(mContext);
        closeTv.setText("×");
        closeTv.setTextColor(Color.BLACK);
        closeTv.setTextSize(16);
        closeTv.setGravity(Gravity.CENTER_VERTICAL);
        closeTv.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0,
                AndroidUtilities.dp(12));
        closeTv.setOnClickListener(this::onCloseClick);

        titleLin.addView(closeTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                0f,0f,15f,0f));
        //线
        DivLinView divLinView = new DivLinView(mContext);
        linear.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));
        //选择列表
        MRecyclerView recycleview = new MRecyclerView(mContext);
        recycleview.setMaxHeight(true);
        recycleview.setNestedScrollingEnabled(false);

        linear.addView(recycleview, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);

        adapter = new ChoiceListAdapter(mContext, selectedPosition);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object item, int position, Object ext) {
                // The item is cast to String because the rows are filled from the List<String>
                // given to setListData; the listener is called before the dialog closes.
                choiceListener.onChoice(position, (String)item);
                dismiss();
            }
        });
        recycleview.setAdapter(adapter);


        setContentView(linear);
    }

    private void onCloseClick(View v){

        dismiss();
    }

    /**
     * Precondition: onCreate must already have run, because adapter is assigned only there and is
     * null before it.
     */
    public void setListData(List<String> list){
        adapter.setList(list);
    }


    /**
     * Callback for a picked reason, giving the row's position and its text.
     */
    public interface OnGenderClickListener{
        void onChoice(int position, String reason);
    }

}
