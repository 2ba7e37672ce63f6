/*
 * Builds one plan's course block for the family study screen: a title, a StudyPackageView for
 * scheduled study plans, and a hidden section that lists courses with no schedule yet. setData
 * picks one entry of the purchased-package list by position. It shows or hides each part depending
 * on whether that entry has scheduled or unscheduled courses. Taps on unscheduled courses only
 * show a waiting message.
 */
package www.yishanxiang.ui.component;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.ui.activity.family.FamilyStudyView;
import www.yishanxiang.ui.adapters.CourseListAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class FamilyClasView extends LinearLayout {
    private TextView tvTitle;
    private CourseListAdapter adapter;
    private StudyPackageView studyPackageView;
    private MRecyclerView recyclerView;
    private AppCompatActivity context;
    private FamilyStudyView view;
    private LinearLayout noPlayCourseLl;

    public FamilyClasView(AppCompatActivity context, FamilyStudyView view) {
        super(context);
        this.view = view;
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = new TextView(context);
        // The title has no top padding, and 16dp at the sides and bottom.
        tvTitle.setPadding(AndroidUtilities.dp(16),0,AndroidUtilities.dp(16),AndroidUtilities.dp(16));
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(20);
        addView(tvTitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        studyPackageView = new StudyPackageView(context);
        addView(studyPackageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 0.0F, 0.0F, 0.0F));

        // The unscheduled section starts GONE and is shown only when setData finds unscheduled
        // courses.
        noPlayCourseLl = new LinearLayout(context);
        noPlayCourseLl.setOrientation(VERTICAL);
        noPlayCourseLl.setVisibility(GONE);
        addView(noPlayCourseLl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(0xFF999999);

        textView.setText("以下课程努力排期中，请耐心等待哦...");
        noPlayCourseLl.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        recyclerView = new MRecyclerView(context);
        // Nested scrolling is off, so the list does not run its own scroll inside this vertical
        // block. setHasFixedSize tells RecyclerView that adapter changes do not change its size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        noPlayCourseLl.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16.0F, 22.0F, 16.0F, 16.0F));
        adapter = new CourseListAdapter(context);
        // An unscheduled course cannot be opened. The click only shows a fixed toast message.
        adapter.setOnItemClickListener((parent, view, position) -> {
            ToastUtils.show(context, "未排期课程，请等待哦...");
        });
        recyclerView.setAdapter(adapter);
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Every item, including the last, gets a 10dp gap below it and no other offset.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }

    public void setData(FamilyHome data, int gradeId, int position) {
        // Returns without touching any view when the input can't supply an entry. With a list of 2
        // entries, position 2 fails the check, and the block keeps whatever an earlier setData
        // call left.
        if (data == null || data.getBuyPackageList() == null || data.getBuyPackageList().isEmpty() || position >= data.getBuyPackageList().size()) return;
        // Only gradeId 1 gets the first title. Every other value, including 0 or negative, gets
        // the second.
        tvTitle.setText(gradeId == 1 ? "小关家庭学习计划课程" : "中关学习计划课程");
        FamilyHome.BuyPackageListBean buyPackageList = data.getBuyPackageList().get(position);
        // The study plan list, tel list and gradeId go to StudyPackageView along with the manager,
        // agreement and auth flags. The whole view hides when the entry has no scheduled plans.
        if (buyPackageList.getStudyPlanList() != null && !buyPackageList.getStudyPlanList().isEmpty()) {
            studyPackageView.setData(buyPackageList.getStudyPlanList(), data.getCustomTelList(),gradeId);
            studyPackageView.setFamilyManger(data.getIsFamilyManger(), buyPackageList.getAgreementStatus(), data.getIsAuth());
            studyPackageView.setVisibility(VISIBLE);
        } else {
            studyPackageView.setVisibility(GONE);
        }
        // The adapter gets a new list only when the entry has unscheduled courses. Otherwise the
        // section is just hidden, and the adapter keeps its previous items.
        if (buyPackageList.getStudyNotPlanList() != null && !buyPackageList.getStudyNotPlanList().isEmpty()) {//未排期
            noPlayCourseLl.setVisibility(VISIBLE);
            adapter.setList(buyPackageList.getStudyNotPlanList());
        } else {
            noPlayCourseLl.setVisibility(GONE);
        }
    }
}
