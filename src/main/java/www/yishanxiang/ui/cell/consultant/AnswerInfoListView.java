/*
 * Shows a reply list under an answer: a "评论" heading with a "(n条)" count, a non-scrolling
 * RecyclerView backed by AnswerListAdapter, and a no-data placeholder. setData replaces the list,
 * and addData appends a page and raises the count. The adapter's remove callback refreshes the
 * count and shows the placeholder when the list empties. notifSpecItem changes follow state in
 * place for matching replies, then redraws the list.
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
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AnswerReply;
import www.yishanxiang.ui.adapters.AnswerListAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.utils.AndroidUtilities;

public class AnswerInfoListView extends LinearLayout {
    /**
     * MRecyclerView, AnswerListAdapter, the count label and the placeholder are all created once
     * in the constructor and reused by every update method.
     */
    private final MRecyclerView recyclerView;
    private final AnswerListAdapter answerListAdapter;
    private final TextView countTv;
    private final DefaultView defaultView;
    public AnswerInfoListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), 0);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createLinear( LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        TextView titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setText("评论");
        linearLayout.addView(titleTv, LayoutHelper.createLinear( LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        countTv = new TextView(context);
        countTv.setTextSize(13);
        countTv.setTextColor(0xff979797);
        countTv.setText("(0条)");
        linearLayout.addView(countTv, LayoutHelper.createLinear( LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,2,0,0,0));
        recyclerView = new MRecyclerView(context);
        recyclerView.setMaxHeight(true);
        // With nested scrolling off, the list does not scroll by itself; scroll gestures go to the
        // enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        answerListAdapter = new AnswerListAdapter(context);
        // The callback uses defaultView, which is assigned a few lines later; this works because
        // the callback only runs on a removal, after construction has finished.
        answerListAdapter.setRemovedListener(new AnswerListAdapter.RemovedListener() {
            @Override
            public void onRemove() {
                // The count is read from the adapter after the removal, e.g. 3 replies with one
                // removed gives "(2条)"; at 0 the placeholder is shown.
                countTv.setText("("+answerListAdapter.getObjectList().size()+"条)");
                if (answerListAdapter.getObjectList().size() <= 0){
                    defaultView.show(DefaultType.NONETDATA);

                }
            }
        });
        recyclerView.setAdapter(answerListAdapter);
        addView(recyclerView, LayoutHelper.createLinear( LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        defaultView = new DefaultView(context);
        defaultView.setNoDataImg(R.mipmap.no_data_one);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.setVisibility(GONE);
        defaultView.showBtn(false);
        addView(defaultView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,20,0,20));
    }


    public void notif(){
        answerListAdapter.notifyDataSetChanged();
    }

    /**
     * Sets isFollow to status on every reply whose getAnswerNo equals answerNo, then redraws the
     * whole list once. A null adapter list is skipped with no redraw.
     */
    public void notifSpecItem(int answerNo,int status){
        if (answerListAdapter.objectList != null){
            for (AnswerReply reply : answerListAdapter.objectList){
                if (answerNo == reply.getAnswerNo()){
                    reply.setIsFollow(status);
                }
            }
            notif();
        }
    }
    public void setOnAnswerReplyListener(AnswerListAdapter.OnAnswerReplyListener onAnswerReplyListener) {
        answerListAdapter.setOnAnswerReplyListener(onAnswerReplyListener);
    }

    /**
     * A null or empty list hides the RecyclerView and shows the placeholder, but leaves the count
     * text and the adapter's contents as they were.
     */
    public void setData(List<AnswerReply> objectList) {
        if (objectList != null && !objectList.isEmpty()){
            recyclerView.setVisibility(VISIBLE);
            defaultView.dismiss();
            countTv.setText("("+objectList.size()+"条)");
            answerListAdapter.setList(objectList);
        }else{

            recyclerView.setVisibility(GONE);
            defaultView.show(DefaultType.NONETDATA);

        }
    }

    /**
     * The count is computed before addList runs, so the old item count plus the new page size is
     * the new total, e.g. 10 + 5 gives "(15条)". A null list changes nothing, and an empty one only
     * rewrites the same count.
     */
    public void addData(List objectList) {
        if (objectList != null){
            countTv.setText("("+(answerListAdapter.getItemCount()+objectList.size())+"条)");
            answerListAdapter.addList(objectList);
        }

    }
}
