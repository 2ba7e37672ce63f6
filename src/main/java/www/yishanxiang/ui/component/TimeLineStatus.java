/*
 * Shows the steps of an application as a vertical timeline backed by TimeLineStatusAdapter.
 * setdata takes the steps that have actually happened and pads the list to three entries by
 * appending placeholder steps for the remaining stages, each dated ahead of the current time.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ApplyState;
import www.yishanxiang.ui.adapters.TimeLineStatusAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class TimeLineStatus extends FrameLayout {


    private TimeLineStatusAdapter adapter;

    public TimeLineStatus(Context context) {
        super(context);
        MRecyclerView mRecycler = new MRecyclerView(context);
        mRecycler.setMaxHeight(true);
        addView(mRecycler, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new TimeLineStatusAdapter(context);
        mRecycler.setAdapter(adapter);
    }

    /**
     * A null or empty list, or one with more than three entries, leaves the adapter unchanged. One
     * entry gets "系统审核中" at offset 2 and "提现成功" at offset 4 appended. Two entries get "提现成功" at
     * offset 2 appended. Three entries are shown as given. All offsets are counted from the
     * current time, not from the dates of the supplied steps.
     */
    public void setdata(List<ApplyState> list) {
        // A fresh list, so the caller's list is never modified when placeholders are appended.
        List<ApplyState> applyStates = new ArrayList<>();
        if (list != null) {
            if (list.size() > 0) {
                if (list.size() == 1) {
                    applyStates.addAll(list);
                    ApplyState applyState1 = new ApplyState();
                    applyState1.setRemark("系统审核中");
                    applyState1.setHave(true);
                    applyState1.setExamTime(AndroidUtilities.getDateAfter(new Date(), 2));
                    applyStates.add(applyState1);
                    ApplyState applyState2 = new ApplyState();
                    applyState2.setRemark("提现成功");
                    applyState2.setHave(true);
                    applyState2.setExamTime(AndroidUtilities.getDateAfter(new Date(), 4));
                    applyStates.add(applyState2);
                    adapter.setList(applyStates);
                } else if (list.size() == 2) {
                    applyStates.addAll(list);
                    ApplyState applyState2 = new ApplyState();
                    applyState2.setRemark("提现成功");
                    applyState2.setHave(true);
                    applyState2.setExamTime(AndroidUtilities.getDateAfter(new Date(), 2));
                    applyStates.add(applyState2);
                    adapter.setList(applyStates);
                } else if (list.size() == 3) {
                    adapter.setList(list);
                }

            }
        }

    }
}
