/*
 * Shows class members in a five-column grid. setData shows at most 15 at once, and for longer
 * lists a button reveals the rest in batches of up to 10. setData keeps the members past index 15
 * in moreList. Each tap works out how many of them are already shown from the adapter's count
 * minus 15 and appends the next slice. The button hides once the adapter holds all 15 plus every
 * extra member.
 */
package www.yishanxiang.ui.cell.classcell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassUser;
import www.yishanxiang.ui.adapters.ClassUserAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class ClassUserListView extends LinearLayout {


    private final ClassUserAdapter classUserAdapter;
    private final TextView allBtn;
    /**
     * A subList view of the list passed to setData, from index 15 on, so it shares storage with
     * the caller's list. It stays null until a list longer than 15 arrives.
     */
    private List<ClassUser> moreList;

    public ClassUserListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        MRecyclerView mRecyclerView = new MRecyclerView(context);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setMaxHeight(true);
        // Five columns means the first 15 members fill three rows, and each batch of 10 adds two
        // more.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.addItemDecoration(new TopSpacingDecoration());
        mRecyclerView.setLayoutManager(layoutManager);
        addView(mRecyclerView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        classUserAdapter = new ClassUserAdapter(context);
        mRecyclerView.setAdapter(classUserAdapter);

        allBtn = new TextView(context);
        allBtn.setTextSize(14);
        allBtn.setVisibility(GONE);
        allBtn.setTextColor(0xffba9d64);
        allBtn.setText("查看成员");
        allBtn.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(5), AndroidUtilities.dp(20), AndroidUtilities.dp(5));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(15));
        gradientDrawable.setStroke(1, 0xffba9d64);
        allBtn.setBackground(gradientDrawable);
        allBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreList != null&&!moreList.isEmpty()) {
                    // The batch size is 10, capped at the size of moreList. With 7 extra members,
                    // max is 7.
                    int max = 10;
                    int listEnd = moreList.size();
                    if (listEnd <= max) {
                        max = listEnd;
                    }
                    List<ClassUser> data;
                    // An adapter count of exactly 15 means nothing from moreList is shown yet, so
                    // the batch starts at 0.
                    if (classUserAdapter.getObjectList().size() == 15) {
                        data = moreList.subList(0, max);
                    } else {
                        // This is how many extra members are already shown. It assumes the adapter
                        // holds exactly the first 15 plus the batches added here.
                        int start = classUserAdapter.getObjectList().size() - 15;
                        // Clamps the slice end to moreList. With 23 extras and 20 shown, 20 + 10 =
                        // 30 > 23, so the slice is 20..23.
                        if ((classUserAdapter.getObjectList().size() - 15 + max) > listEnd) {
                            data = moreList.subList(start, listEnd);
                        } else {
                            data = moreList.subList(start, classUserAdapter.getObjectList().size() - 15 + max);
                        }
                    }
                    classUserAdapter.addList(data);
                    // Trace for 38 members: 23 extras. The taps add 0..10, 10..20 and 20..23,
                    // giving counts of 25, 35 and 38. 38 >= 23 + 15, so the button hides.
                    if (classUserAdapter.getObjectList().size() >= moreList.size() + 15) {
                        allBtn.setVisibility(GONE);
                    }
                }
            }
        });
        addView(allBtn, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 5));

    }

    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        classUserAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * A null list or one of up to 15 members goes straight to the adapter with the button hidden.
     * moreList keeps any earlier value but is not read while the button stays hidden.
     */
    public void setData(List<ClassUser> classUser) {
        if (classUser != null && classUser.size() > 15) {
            allBtn.setVisibility(VISIBLE);
            moreList = classUser.subList(15, classUser.size());
            classUserAdapter.setList(classUser.subList(0, 15));
        } else {
            allBtn.setVisibility(GONE);
            classUserAdapter.setList(classUser);
        }
    }

    private class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 10 dp above every item, including the first row, so the top gap matches the
            // gaps between rows.
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }
}
