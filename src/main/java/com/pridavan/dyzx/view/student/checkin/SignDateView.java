/*
 * Shows sign-in entries in a horizontal list through SignViewAdapter. setdata hands over the list,
 * and updateSign marks today's entry as signed and pushes the list back to the adapter.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.signinfo.SignViewAdapter;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.view.student.shopping.MRecyclerView;

import java.util.List;

public class SignDateView extends FrameLayout {
    private SignViewAdapter signAdapter;
    /**
     * This is the same list reference passed to setdata; updateSign changes its elements in place,
     * so the caller's list sees the change.
     */
    private List<SignInfo.ListBean>list;
    public SignDateView(@NonNull Context context) {
        super(context);
        MRecyclerView mRecyclerView = new MRecyclerView(context);
        // Full width with wrap_content height, so the view is as tall as its items.
        addView(mRecyclerView, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        this.signAdapter = new SignViewAdapter(context);
        mRecyclerView.setAdapter(signAdapter);
    }
    /**
     * Formats the current time as zero-padded month and day with no year. Entries match only when
     * getDateNum uses this exact "MM-dd" form.
     */
    public static final String CurrentDateString()
    {
        return DateFormat.format("MM-dd", System.currentTimeMillis()).toString();
    }
    public void setdata(List<SignInfo.ListBean>list){
        this.list  = list;
        signAdapter.setItems(list);
    }
    /**
     * Does nothing until setdata has been given a non-empty list.
     */
    public void updateSign(){
        if (list==null || list.size()<=0)
        {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Only the first entry matching today is marked, because the loop breaks after setting
            // it.
            if (list.get(i).getDateNum().equals(CurrentDateString()))
            {
                list.get(i).setIsSignIn(1);
                break;
            }
        }
        // The items are re-set even when no entry matched, which still refreshes the adapter.
        signAdapter.setItems(list);
    }
}
