/*
 * Shows one online course for exchange as a vertical block: a title row, a list of class
 * schedules, and a toggle text that expands or collapses that list. setData stores the full
 * schedule list and shows either every entry (two or fewer) or only the first two, which the
 * toggle can switch. The adapter's current list is the shared state: the item click handler and
 * the toggle both read it to decide what was picked or what to show next. Choices go out through
 * OnClassSelectListener, and setData also reports the first shown entry, so the listener must be
 * set before setData for that default to arrive.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyOnLineConvert;
import www.yishanxiang.ui.adapters.ClassListAdapter2;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 描述:课程兑换线上课程视图
 */
public class ConvertOnLineCourse extends LinearLayout {


    private final Context context;
    private ClassListAdapter2 adapter;
    /**
     * Holds the list returned by getClassesList() in the last setData call; the toggle compares
     * the adapter's list size against it.
     */
    private List<FamilyOnLineConvert.ClassesListBean> classesListAll=new ArrayList<>();
    /**
     * Holds the first two entries of classesListAll; it is rebuilt only when setData gets more
     * than two entries and stays empty before that.
     */
    private List<FamilyOnLineConvert.ClassesListBean> classesListTwo=new ArrayList<>();
    private TextView tvTitle;
    private TextView tvPeriod;
    private MRecyclerView recyclerView;
    private TextView tvShowMore;
    private OnClassSelectListener onClassSelectListener;

    public void setOnClassSelectListener(OnClassSelectListener onClassSelectListener) {
        this.onClassSelectListener = onClassSelectListener;
    }

    /**
     * Receives the schedule the user tapped, and also the default first entry chosen by setData.
     */
    public interface OnClassSelectListener{
        void onSelect(FamilyOnLineConvert.ClassesListBean classesListBean);
    }
    public ConvertOnLineCourse(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0f,16f,0f,0f));
        //课程名称
        tvTitle=new TextView(context);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(tvTitle,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
        //周期文字
        tvPeriod=new TextView(context);
        tvPeriod.setGravity(Gravity.CENTER_VERTICAL);
        tvPeriod.setTextColor(0xff999999);
        tvPeriod.setTextSize(16);
        linearLayout.addView(tvPeriod,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,16f,0f,0f,0f));
        //排期recyclerview
        recyclerView = new MRecyclerView(context);
        // Turning off nested scrolling and using fixed size keeps this list from scrolling on its
        // own inside the outer layout and tells RecyclerView that changing the adapter's contents
        // does not change the view's size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ClassListAdapter2(context);
        adapter.setOnItemClickListener((itemView, position, id) -> {
            if (onClassSelectListener != null) {
                // position indexes the adapter's current list, which is either the two-item list
                // or the full one. This assumes that list holds ClassesListBean items.
                onClassSelectListener.onSelect(adapter.getObjectList().get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView,LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,0,16,0,0));
        //底部的查看全部排期的文字
        tvShowMore=new TextView(context);
        tvShowMore.setTextColor(0xff2c69b8);
        tvShowMore.setText("查看全部排期");
        tvShowMore.setTextSize(12);
        tvShowMore.setPadding(AndroidUtilities.dp(20),AndroidUtilities.dp(0),AndroidUtilities.dp(20),AndroidUtilities.dp(24));
        // Example with five schedules: the adapter shows 2, which is not 5 but equals 2, so the
        // full list appears and the text becomes the collapse label; the next tap finds size 5
        // equals 5 and goes back to two.
        tvShowMore.setOnClickListener(v -> {
            //当现在显示的是“查看全部排期”的时候，点击之后，文字变成收起排期，展示全部数据，当点击收起排期的时候，重置为前两个数量
            if (adapter.getObjectList().size()==classesListAll.size()){
                adapter.setList(classesListTwo);
                tvShowMore.setText("查看全部排期");
            }else if (adapter.getObjectList().size() == classesListTwo.size()) {
                tvShowMore.setText("收起排期");
                adapter.setList(classesListAll);
            }
        });
        addView(tvShowMore,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
    }

    /**
     * data and its class list must not be null. An empty list takes the two-or-fewer branch, shows
     * the "all shown" text and selects nothing.
     */
    public void setData(FamilyOnLineConvert data){
        classesListAll=data.getClassesList();
        tvTitle.setText(data.getTitle());
        if (classesListAll.size() <= 2) {
            //当数据少于等于两个，直接展示全部数据
            tvShowMore.setEnabled(false);
            tvShowMore.setText("课程排期已全部显示");
            tvShowMore.setTextColor(0xff999999);
            adapter.setList(classesListAll);
            // With exactly one schedule, that entry is also marked as selected in the adapter
            // before it is reported.
            if(classesListAll.size() == 1&&adapter!=null
                    &&adapter.getObjectList()!=null
                    &&!adapter.getObjectList().isEmpty()
                    &&onClassSelectListener!=null){
                adapter.defaultSelect(0);
                onClassSelectListener.onSelect(adapter.getObjectList().get(0));
            }
        } else {
            //多于两个数据，先只展示前两个
            tvShowMore.setEnabled(true);
            tvShowMore.setText("查看全部排期");
            tvShowMore.setTextColor(0xff2c69b8);
            classesListTwo = new ArrayList<>();
            classesListTwo.add(classesListAll.get(0));
            classesListTwo.add(classesListAll.get(1));
            adapter.setList(classesListTwo);
        }
        // Whatever list is now shown, its first entry is reported as the default choice; the
        // isEmpty check stops get(0) from throwing on an empty list.
        if (!adapter.getObjectList().isEmpty()&&
                onClassSelectListener!=null){
            onClassSelectListener.onSelect(adapter.getObjectList().get(0));
        }
    }



    /**
     * recycleview 间隔
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 10 dp gap below every item, the last one included.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }
}
