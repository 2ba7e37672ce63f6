/*
 * Shows an offline course title and its class schedule list, first collapsed to the first two
 * classes, with a text toggle to show all. setData stores the full list, builds a two-item preview
 * when there are more than two classes, and gives the shown list to ClassListAdapter. It then
 * reports the first shown class through OnClassSelectListener; tapping a row reports that row. The
 * toggle works out its current state by comparing the adapter's list size with the sizes of the
 * two stored lists.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.ClassListAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class ConvertOfflineCourse extends LinearLayout {
    private final Context context;
    private TextView tvTitle;
    private MRecyclerView recyclerView;
    private ClassListAdapter adapter;
    private TextView tvPeriod;
    private OnClassSelectListener onClassSelectListener;
    private TextView tvShowMore;
    /**
     * setData replaces this list with the one from FamilyOfflineConvert.
     */
    private List<FamilyOfflineConvert.ClassesListBean>  classesListAll= new ArrayList<>();
    /**
     * Preview list holding the first two entries of classesListAll; it is cleared and refilled on
     * each setData call with more than two classes.
     */
    private List<FamilyOfflineConvert.ClassesListBean>  classesListTwo= new ArrayList<>();

    public ConvertOfflineCourse(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setOnClassSelectListener(OnClassSelectListener onClassSelectListener) {
        this.onClassSelectListener = onClassSelectListener;
    }

    private void initView() {
        setOrientation(VERTICAL);
        LinearLayout llTitleTab = new LinearLayout(context);
        llTitleTab.setOrientation(HORIZONTAL);
        llTitleTab.setGravity(Gravity.CENTER_VERTICAL);
        addView(llTitleTab, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT
                , LayoutHelper.WRAP_CONTENT, 0.0f, 16.0f, 0.0f, 0.0f));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(20);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Width 0 with weight 1 gives the title the space left beside the period label, and the
        // title is cut with an ellipsis at one line.
        llTitleTab.addView(tvTitle, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
        tvPeriod = new TextView(context);
        tvPeriod.setText("1-10期");
        tvPeriod.setGravity(Gravity.CENTER_VERTICAL);
        tvPeriod.setTextColor(0xff999999);
        tvPeriod.setVisibility(GONE);
        tvPeriod.setTextSize(16);
        llTitleTab.addView(tvPeriod, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        recyclerView = new MRecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ClassListAdapter(context);
        // position indexes whatever list the adapter holds now, so in collapsed mode it can only
        // be 0 or 1.
        adapter.setOnItemClickListener((view, position, id) -> {
            if (onClassSelectListener != null)
                onClassSelectListener.onSelect((FamilyOfflineConvert.ClassesListBean) adapter.getObjectList().get(position));
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0, 16, 0,
                0));
        tvShowMore = new TextView(context);
        tvShowMore.setTextColor(0xff2c69b8);
        tvShowMore.setText("查看全部排期");
        tvShowMore.setTextSize(12);
        tvShowMore.setPadding(AndroidUtilities.dp(20),0, AndroidUtilities.dp(20), AndroidUtilities.dp(24));
        tvShowMore.setOnClickListener(v -> {
            // State is read from the list size. In the expanded case the full list has at least 3
            // entries and the preview exactly 2, so the two sizes never match. For example, with 5
            // classes shown a tap collapses to 2 and sets the label to "view all schedules"; with
            // 2 shown it expands to 5 and sets the label to "collapse schedule". With two or fewer
            // classes the view is disabled, so this handler gets no clicks.
            if (adapter.getObjectList().size() == classesListAll.size()){
                adapter.setList(classesListTwo);
                tvShowMore.setText("查看全部排期");
            }else if (adapter.getObjectList().size() == classesListTwo.size()){
                tvShowMore.setText("收起排期");
                adapter.setList(classesListAll);

            }
        });
        addView(tvShowMore, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setData(FamilyOfflineConvert convert) {
        // Expects a non-null convert and class list; the list is used directly with no copy.
        tvTitle.setText(convert.getTitle());

        classesListAll=convert.getClassesList();
        // With two or fewer classes, every class is shown and the toggle is disabled, greyed out,
        // and labelled "all schedules shown".
        if (classesListAll.size()<=2){
            tvShowMore.setEnabled(false);
            tvShowMore.setText("课程排期已全部显示");
            tvShowMore.setTextColor(0xff999999);
            adapter.setList(classesListAll);
        }else {
            tvShowMore.setEnabled(true);
            tvShowMore.setText("查看全部排期");
            tvShowMore.setTextColor(0xff2c69b8);
            classesListTwo.clear();
            classesListTwo.add(classesListAll.get(0));
            classesListTwo.add(classesListAll.get(1));
            adapter.setList(classesListTwo);
        }

        // Selects the first visible class by default, but only if the listener was set before
        // setData; an empty list reports nothing.
        if (!adapter.getObjectList().isEmpty() && onClassSelectListener != null)
            onClassSelectListener.onSelect((FamilyOfflineConvert.ClassesListBean) adapter.getObjectList().get(0));
    }

    public interface OnClassSelectListener {
        void onSelect(FamilyOfflineConvert.ClassesListBean bean);
    }


    /**
     * Adds a 10dp bottom gap after every item, including the last one.
     */
    class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }

}
