/*
 * Home-page module card that shows its items in a horizontal list and reports taps through the
 * base class's item callback. The base constructor inflates module_ai_doctor_practice and then
 * calls initView, which wires the list; bindData later passes the module's items to onBindData.
 */
package com.pridavan.dyzx.view.student.home.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.home.module.AiDoctorPracticeAdapter;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.utils.AndroidUtilities;

import java.util.Collections;
import java.util.List;

import www.yishanxiang.R;

public class AiDoctorPracticeModuleView extends BaseModuleView {

    /**
     * recyclerView and adapter are assigned while the base constructor runs, so adding an
     * initializer such as = null to these fields would reset them after super returns.
     */
    private RecyclerView recyclerView;
    private AiDoctorPracticeAdapter adapter;

    public AiDoctorPracticeModuleView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView getExposeRecyclerView() {
        return recyclerView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.module_ai_doctor_practice;
    }

    @Override
    protected void initView() {
        LayoutParams lp = (LayoutParams) getLayoutParams();
        if (lp != null) {
            lp.topMargin = AndroidUtilities.dpToPxCeil(10F);
            setLayoutParams(lp);
        }
        recyclerView = findViewById(R.id.rv_module_ai_doctor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new AiDoctorPracticeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            List<ModuleItemBean> items = adapter.getData();
            // Ignores stale positions; e.g. a tap reported as position 4 after setNewData shrank
            // the list to 3 items is dropped.
            if (items == null || position < 0 || position >= items.size()) {
                return;
            }
            ModuleItemBean item = items.get(position);
            if (item != null) {
                fireItemClick(item);
            }
        });
    }

    @Override
    protected void onBindData(ModuleDataBean data) {
        List<ModuleItemBean> items = data.getItems();
        // A null item list becomes an empty list, so a module without items shows an empty row
        // rather than handing the adapter null.
        adapter.setNewData(items == null ? Collections.emptyList() : items);
    }

    @Override
    public String getModuleType() {
        // Fixed identifier this card reports for itself.
        return "ai_doctor_practice";
    }
}
