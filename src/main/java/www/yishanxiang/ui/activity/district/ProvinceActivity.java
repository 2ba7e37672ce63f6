/*
 * First step of the province, city and area picker. It asks DistrictPresenter for level-1 entries
 * with no parent id and shows them through setData. It takes a LocalAddressEntity from "transfer"
 * if one was passed and otherwise starts a new one. Tapping a province stores it on that entity
 * and opens CityActivity with it.
 */
package www.yishanxiang.ui.activity.district;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LocalAddressEntity;
import www.yishanxiang.model.SelectProvinceList;
import www.yishanxiang.ui.adapters.ProvinceAdapter;
import www.yishanxiang.ui.cell.ProvinceItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class ProvinceActivity extends BaseActivity implements DistrictView {
    private Context activity;
    private ProvinceAdapter provinceAdapter;
    private DistrictPresenter districtPresenter;
    private List<SelectProvinceList> provinceList;
    private LocalAddressEntity address;
    /**
     * Records the tapped province and hands the entity on to the city step.
     */
    private BaseRecycleAdapter.OnItemClickListener listener = new BaseRecycleAdapter.OnItemClickListener<SelectProvinceList, ProvinceItem>() {
        @Override
        public void onClick(SelectProvinceList data, int position, ProvinceItem provinceItem) {
            Bundle args = new Bundle();
            address.setProvinceId(data.getProvinceID());
            address.setProvinceName(data.getProvinceName());
            // Reset to false so the entity counts as complete only after AreaActivity has set an
            // area.
            address.setComplete(false);
            // CityActivity reads this same "transfer" key.
            args.putSerializable("transfer", address);
            startPage(new CityActivity(), args);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createView() {
        // Kept as the Context for the views and adapter below.
        activity = this;
        FrameLayout frameLayout = new FrameLayout(activity);
        MRecyclerView mRecyclerView = new MRecyclerView(activity);
        frameLayout.addView(mRecyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 1 dp opaque light grey dividers between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(1), 0xfff0f0f0));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        provinceAdapter = new ProvinceAdapter(activity);
        provinceAdapter.setOnItemClickListener(listener);
        districtPresenter = new DistrictPresenter(this, null);
        // Level 1 with an empty id requests the top-level province list; unlike the other two
        // steps, this request does not depend on the bundle.
        districtPresenter.district(1, "");
        mRecyclerView.setAdapter(provinceAdapter);
        Bundle bundle = getBundle();
        if (bundle != null) {
            // A passed entity keeps its existing fields, such as isModify, which AreaActivity
            // checks at the end.
            address = (LocalAddressEntity) bundle.getSerializable("transfer");
        }
        // Starts a fresh entity when none was passed, so the tap handler always has an object to
        // fill.
        if (address == null) {
            address = new LocalAddressEntity();
        }
        addActivityList(this);
        return frameLayout;
    }

    @Override
    public void setData(Object data) {
        // The presenter result is cast unchecked to a List of SelectProvinceList.
        provinceList = (List<SelectProvinceList>) data;
        // An empty or null list leaves the adapter unchanged.
        if (provinceList != null && provinceList.size() > 0) {
            provinceAdapter.setList(provinceList);
        }
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public String getActionBarTitle() {
        return "地区选择";
    }
}
