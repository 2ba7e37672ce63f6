/*
 * Loads age groups lazily through BaikePresenter and shows them twice: as a single-select list in
 * typeView and as a two-column grid where each group is followed by its children. lazyLoad creates
 * the presenter once and calls loadAgeGroups. That callback clears and refills ageGroups and
 * childGroups in place, then notifies both adapters, which initData built over those lists. The
 * callback therefore relies on initData having run first. Tapping a grid entry opens the detail
 * route with that entry in a Bundle.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.baike.AgeGroup2Adapter;
import com.pridavan.dyzx.adapter.student.baike.AgeGroupAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.interfaces.OnItemViewListener;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.presenter.BaikePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.baike.BaikeAgeGroupView;

import java.util.ArrayList;
import java.util.List;

public class BaikeAgeGroupFragment extends BaseLazyFragment {

    private BaikeAgeGroupView ageGroupView;
    /**
     * Top-level groups for typeView; on each load the first one is marked selected.
     */
    private List<AgeGroupBean.AgeGroup> ageGroups = new ArrayList<>();
    /**
     * Flattened grid data: every top-level group is followed by all of its children. For example,
     * groups A (a1, a2) and B (b1) give A, a1, a2, B, b1.
     */
    private List<AgeGroupBean.AgeGroup> childGroups = new ArrayList<>();
    private BaikePresenter presenter;
    private AgeGroupAdapter ageGroupAdapter;
    private AgeGroup2Adapter ageGroup2Adapter;

    @Override
    public View getLayoutView() {
        ageGroupView = new BaikeAgeGroupView(mInstance);
        return ageGroupView;
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void lazyLoad() {

        if (presenter == null) presenter = new BaikePresenter(mInstance);

        loadAgeGroups();

    }

    @Override
    public void initData() {
        removeTopView();

        ageGroupView.tvAge.setText("年龄段");

        ageGroupAdapter = new AgeGroupAdapter(ageGroups);
        ageGroupView.typeView.setAdapter(ageGroupAdapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(mInstance, 2);
        // Level-2 entries take one of the two columns and every other entry spans both. Each group
        // header therefore fills a row, and its level-2 children sit two per row. The lookup reads
        // childGroups by position, so it must stay in step with the grid adapter's data.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AgeGroupBean.AgeGroup ageGroup = childGroups.get(position);
                return ageGroup.getCategoryLevel() == 2 ? 1 : 2;
            }
        });

        ageGroupView.recyclerView.setLayoutManager(gridLayoutManager);

        ageGroup2Adapter = new AgeGroup2Adapter(childGroups);
        ageGroupView.recyclerView.setAdapter(ageGroup2Adapter);

    }

    @Override
    public void initListeners() {

        bindListeners();
    }

    private void bindListeners() {

        ageGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;

                // Tapping the selected item does nothing. Tapping any other item clears every flag
                // and then marks only that item, so exactly one stays selected.
                if (!ageGroups.get(position).isSelect()) {
                    for (int i = 0; i < ageGroups.size(); i++) {
                        ageGroups.get(i).setSelect(false);
                    }
                    ageGroups.get(position).setSelect(true);
                    ageGroupAdapter.notifyDataSetChanged();
                }

            }
        });

        ageGroup2Adapter.setItemViewListener(new OnItemViewListener<AgeGroupBean.AgeGroup>() {
            @Override
            public void onItemViewClick(View view, AgeGroupBean.AgeGroup postion) {
                if (ActivityStack.isRapidClick()) return;

                Bundle bundle = new Bundle();
                // The tapped grid entry itself travels to the detail screen as a Serializable
                // under the key "AgeGroup".
                bundle.putSerializable("AgeGroup", postion);
                RouteNavigator.navigate(mInstance, "0", "/activity/baikeagecategorydetails", bundle, "0");

            }
        });

    }


    private void loadAgeGroups() {

        // Dismissed in getFinish.
        LoadingUtils.show(mInstance);

        presenter.getAgeGroupInfo(new IAgeGroupInfoView<AgeGroupBean>() {
            @Override
            public void getAgeGroupInfoError(int code, String message) {

            }

            @Override
            public void getAgeGroupInfo(AgeGroupBean data) {

                ageGroups.clear();
                childGroups.clear();
                // This assumes the response holds at least one group. The flag is set on the bean
                // before it is copied into ageGroups.
                data.getData().get(0).setSelect(true);
                ageGroups.addAll(data.getData());

                //重组二级数据
                for (AgeGroupBean.AgeGroup group : data.getData()) {
                    childGroups.add(group);
                    for (AgeGroupBean.AgeGroup child : group.getChildren()) {
                        // Only level-2 children are relabelled, and the names are changed on the
                        // beans themselves. A name equal to "-1-0" (compared ignoring case)
                        // becomes the pregnancy label, and any other name gets the years suffix,
                        // so "3-6" becomes "3-6岁".
                        if (child.getCategoryLevel() == 2) {

                            if ("-1-0".equalsIgnoreCase(child.getCategoryName())) {
                                child.setCategoryName("孕期");
                            } else {
                                child.setCategoryName(child.getCategoryName() + "岁");
                            }

                        }
                    }
                    // All children are appended after their parent, including those that are not
                    // level 2. Those keep their original names and span a full row.
                    childGroups.addAll(group.getChildren());
                }

                ageGroupAdapter.notifyDataSetChanged();
                ageGroup2Adapter.notifyDataSetChanged();

            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }
        });
    }
}
