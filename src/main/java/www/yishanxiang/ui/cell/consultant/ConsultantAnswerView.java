/*
 * Shows the answers section of a question: a title with the total answer count, a list of answers
 * driven by ConsultantAnswerAdapter, and an empty-state view used when there is nothing to list.
 * setData replaces the list and addData appends a further page. Both stamp the ableAccept flag
 * onto every incoming item before the adapter gets it. notifSpecItem updates the follow flag of
 * items already in the adapter and redraws the list.
 */
package www.yishanxiang.ui.cell.consultant;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ConsultantAnswer;
import www.yishanxiang.model.Consultanter;
import www.yishanxiang.ui.adapters.ConsultantAnswerAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.utils.AndroidUtilities;

public class ConsultantAnswerView extends LinearLayout {

    private final TextView titleView;
    private final MRecyclerView mRecyclerView;
    private final DefaultView defaultView;
    private final ConsultantAnswerAdapter answerAdapter;

    public ConsultantAnswerView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.BLACK);
        titleView.setBackgroundColor(0xfff0f0f0);
        titleView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        addView(titleView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRecyclerView = new MRecyclerView(context);
        // Nested scrolling is turned off so the list does not run its own nested scroll and an
        // enclosing scrolling parent handles the gestures.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setMaxHeight(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        answerAdapter = new ConsultantAnswerAdapter(context);
        mRecyclerView.setAdapter(answerAdapter);

        addView(mRecyclerView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        defaultView = new DefaultView(context);
        defaultView.showBtn(false);
        // Hidden until setData receives no answer or an empty list.
        defaultView.setVisibility(GONE);
        defaultView.setNoDataImg(R.mipmap.no_data_one);
        defaultView.setNoDataDesc("还没有任何人回答此问题，赶紧去解答吧");
        addView(defaultView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 35, 0, 20));
    }

    /**
     * Listener and click handler are only passed to the adapter; this view keeps no reference to
     * them.
     */
    public void setOnConsultantInfoListListener(ConsultantAnswerAdapter.OnConsultantInfoListListener onConsultantInfoListListener) {
        answerAdapter.setOnConsultantInfoListListener(onConsultantInfoListListener);
    }

    public void notif() {
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * Every item whose answerNo equals the argument gets the new isFollow, then the whole list is
     * redrawn; e.g. answerNo 7 with isFollow 1 makes all entries for 7 show as followed. If the
     * adapter has no list yet, nothing changes and no redraw happens.
     */
    public void notifSpecItem(int answerNo, int isFollow) {
        if (answerAdapter.objectList != null) {
            for (Consultanter consultanter : answerAdapter.objectList) {
                if (answerNo == consultanter.getAnswerNo()) {
                    consultanter.setIsFollow(isFollow);
                }
            }
            notif();
        }
    }

    public void setData(ConsultantAnswer answer, boolean ableAccept) {
        if (answer != null) {
            // The title shows answer.getRows() rather than the size of this page, so it reflects
            // the total count even when only part is loaded.
            List<Consultanter> list = answer.getAnswerAdviserList();
            titleView.setText("回答(" + answer.getRows() + ")");
            // A null or empty list shows the empty state and hides the list, whatever the adapter
            // held before.
            if (list == null || list.isEmpty()) {
                mRecyclerView.setVisibility(GONE);
                defaultView.show(DefaultType.NONETDATA);
                defaultView.setVisibility(VISIBLE);
            } else {
                // Items are flagged before setList so the adapter sees ableAccept already set when
                // it binds them.
                insertData2List(list, ableAccept);
                mRecyclerView.setVisibility(VISIBLE);
                defaultView.setVisibility(GONE);
                answerAdapter.setList(list);
            }
        } else {
            mRecyclerView.setVisibility(GONE);
            defaultView.show(DefaultType.NONETDATA);
            defaultView.setVisibility(VISIBLE);
        }
    }

    public void addData(ConsultantAnswer answer, boolean ableAccept) {
        if (answer != null) {
            List<Consultanter> list = answer.getAnswerAdviserList();
            titleView.setText("回答(" + answer.getRows() + ")");
            // An empty or null page only updates the title; visibility and existing items stay as
            // they were.
            if (list != null && !list.isEmpty()) {
                insertData2List(list, ableAccept);
                mRecyclerView.setVisibility(VISIBLE);
                defaultView.setVisibility(GONE);
                answerAdapter.addList(list);
            }
        }
    }

    /**
     * Changes the given Consultanter objects in place; no copies are made.
     */
    private void insertData2List(List<Consultanter> list, boolean ableAccept) {
        for (Consultanter consultanter : list) {
            consultanter.setAbleAccept(ableAccept);
        }
    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener){
        answerAdapter.setOnItemClickListener(onItemClickListener);
    }
}
