/*
 * Builds a white rounded card that lists a person's class schedules and reports which one is
 * chosen. The constructor lays out a fixed header, a divider, a RecyclerView and an expand
 * control. setData then loads the schedules. Lists longer than two show only their first two rows
 * until expanded. setData also reports the row whose number matches the preselected one. A tap on
 * any row passes that row's bean to OnClassSelectListener. The expand control swaps the adapter
 * between the short and full lists and flips the arrow.
 */
package www.yishanxiang.ui.activity.seat;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SeatSelectData;
import www.yishanxiang.ui.adapters.ClassListAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class SetConvert extends LinearLayout {

    /**
     * Kept from the constructor so initView can build child views after super() returns.
     */
    private final Context context;

    private MRecyclerView recyclerView;
    /**
     * Holds whichever list is currently shown, so click positions and toggle checks read from it.
     */
    private ClassListAdapter<SeatSelectData.ClassesListBean> adapter;
    /**
     * Used only as an arrow icon through its background drawable. It is rotated 180 degrees while
     * the full list is shown.
     */
    private TextView tvShow;
    private TextView tvShowMore;

    /**
     * Full schedule list, replaced on each setData call.
     */
    private List<SeatSelectData.ClassesListBean> classesListAll = new ArrayList<>();
    /**
     * Holds the first two entries of the full list. It is filled only when the full list has more
     * than two.
     */
    private List<SeatSelectData.ClassesListBean> classesListTwo = new ArrayList<>();

    private OnClassSelectListener onClassSelectListener;

    public void setOnClassSelectListener(OnClassSelectListener listener) {
        this.onClassSelectListener = listener;
    }

    public interface OnClassSelectListener {
        public void onSelect(SeatSelectData.ClassesListBean bean);
    }

    public SetConvert(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Assembles the card top to bottom: header text, 1px divider, schedule list, and a centred
     * pill holding the expand label and arrow.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setCornerBackground(layout, 10, 10, 10, 10, 0xffffffff);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(0xff222222);
        textView.setTextSize(16);
        textView.setText("请选择参课人排期");
        textView.setMaxLines(1);
        textView.setTypeface(AppFonts.typeface);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        layout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 11F, 17F, 11F, 17F));

        LinearLayout.LayoutParams params = LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT);
        // A height of 1 makes the divider a single-pixel line, inset 12dp on each side.
        params.height = 1;
        params.leftMargin = AndroidUtilities.dp(12);
        params.rightMargin = AndroidUtilities.dp(12);
        View vline = new View(context);
        vline.setBackgroundColor(0xffe1e1e1);
        layout.addView(vline, params);

        recyclerView = new MRecyclerView(context);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // setMaxHeight(true) is passed to MRecyclerView, whose height handling is defined there.
        recyclerView.setMaxHeight(true);
        recyclerView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 1, 0xffe1e1e1));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ClassListAdapter(context);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (null != onClassSelectListener) {
                // Looks the item up by position in the adapter's current list. A tap therefore
                // resolves against the rows now shown, whether the short or the full list.
                onClassSelectListener.onSelect(adapter.getObjectList().get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        LinearLayout more = new LinearLayout(context);
        more.setOrientation(HORIZONTAL);
        more.setGravity(Gravity.CENTER);
        more.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(2), AndroidUtilities.dp(6), AndroidUtilities.dp(2));
        AndroidUtilities.setCornerBackground(more, 3, 3, 3, 3, 0xfff2f2f2);
        layout.addView(more, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 8));

        tvShowMore = new TextView(context);
        tvShowMore.setTextColor(0xff999999);
        tvShowMore.setText("展开全部排期");
        tvShowMore.setTextSize(12);
        // Toggle between the first two schedules and the full list
        tvShowMore.setOnClickListener(view -> {
            // The list's size decides the direction. With five schedules, two shown rows match
            // classesListTwo and expand the list, and five shown rows match classesListAll and
            // collapse it.
            if (adapter.getObjectList().size() == classesListAll.size()) {
                adapter.setList(classesListTwo);
                tvShowMore.setText("展开全部排期");
                tvShow.setRotation(0F);
            } else if (adapter.getObjectList().size() == classesListTwo.size()) {
                tvShowMore.setText("收起");
                adapter.setList(classesListAll);
                tvShow.setRotation(180F);
            }
        });
        more.addView(tvShowMore, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // tvShow is created after the click listener above refers to it. This works because the
        // listener only runs on a click, after initView has returned.
        tvShow = new TextView(context);
        tvShow.setBackgroundResource(R.drawable.ic_down);
        more.addView(tvShow, LayoutHelper.createLinear(10, 10, 0F, 0F, 0F, 0F));
    }

    /**
     * Reads classesNo and the schedule list from the data. It picks the short or full view and
     * notifies the listener about the matching visible row.
     */
    public void setData(SeatSelectData data) {
        int classesNo = data.getClassesNo();
        // Passes the preselected class number to the adapter before any list is set.
        adapter.setSelectItem(classesNo);
        classesListAll = data.getClassesList();
        // With two or fewer schedules there is nothing to expand, so the label is disabled and
        // shows the all-shown text.
        if (classesListAll.size() <= 2) {
            tvShowMore.setEnabled(false);
            tvShowMore.setText("课程排期已全部显示");
            adapter.setList(classesListAll);
        } else {
            tvShowMore.setEnabled(true);
            tvShowMore.setText("展开全部排期");
            classesListTwo.add(classesListAll.get(0));
            classesListTwo.add(classesListAll.get(1));
            adapter.setList(classesListTwo);
        }
        // Searches only the rows now in the adapter and stops at the first match. For example,
        // with five schedules and classesNo equal to the third one's, only rows one and two are
        // checked and no onSelect fires.
        for (SeatSelectData.ClassesListBean bean : adapter.getObjectList()) {
            if (bean.getClassesNo() == classesNo) {
                onClassSelectListener.onSelect(bean);
                break;
            }
        }

    }
}
