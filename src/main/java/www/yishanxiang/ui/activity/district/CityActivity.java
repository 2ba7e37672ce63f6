/*
 * Middle step of the province, city and area picker. It receives the LocalAddressEntity from
 * ProvinceActivity under "transfer" and asks DistrictPresenter for level-2 entries of that
 * province. The results arrive through setData into the adapter. Tapping a city records it on the
 * same entity and passes it on to AreaActivity.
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
import www.yishanxiang.ui.adapters.CityAdapter;
import www.yishanxiang.ui.cell.CityItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class CityActivity extends BaseActivity implements DistrictView {
    private Context activity;
    private CityAdapter cityAdapter;
    private DistrictPresenter districtPresenter;
    private List<SelectProvinceList> cityList;
    private LocalAddressEntity address;
    /**
     * Records the tapped city and forwards the same address object to the area step.
     */
    private BaseRecycleAdapter.OnItemClickListener listener = new BaseRecycleAdapter.OnItemClickListener<SelectProvinceList, CityItem>() {
        @Override
        public void onClick(SelectProvinceList data, int position, CityItem cityItem) {
            Bundle args = new Bundle();
            address.setCityId(data.getCityID());
            address.setCityName(data.getCityName());
            // Stays false until AreaActivity supplies the area; this also resets a flag left over
            // from an earlier pass through the chain.
            address.setComplete(false);
            // AreaActivity reads the entity under this same "transfer" key.
            args.putSerializable("transfer", address);
            startPage(new AreaActivity(), args);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createView() {
        // Kept as the Context used for the views and adapter below.
        activity = this;
        FrameLayout frameLayout = new FrameLayout(activity);
        MRecyclerView mRecyclerView = new MRecyclerView(activity);
        frameLayout.addView(mRecyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 1 dp opaque light grey dividers between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(1), 0xfff0f0f0));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        cityAdapter = new CityAdapter(activity);
        cityAdapter.setOnItemClickListener(listener);
        // Created after cityAdapter because the presenter's results land in setData, which writes
        // to that adapter.
        districtPresenter = new DistrictPresenter(this, null);
        Bundle bundle = getBundle();
        // A missing bundle skips the request and leaves address null.
        if (bundle != null) {
            address = (LocalAddressEntity) bundle.getSerializable("transfer");
            String provinceId = address.getProvinceId();
            // Level 2 with a province id lists the cities of the province chosen before.
            districtPresenter.district(2, provinceId);
        }
        mRecyclerView.setAdapter(cityAdapter);
        addActivityList(this);
        return frameLayout;
    }

    @Override
    public void setData(Object data) {
        // Expects a List of SelectProvinceList from the presenter; the cast is unchecked.
        cityList = (List<SelectProvinceList>) data;
        // Null or empty results keep whatever rows the adapter already shows.
        if (cityList != null && cityList.size() > 0) {
            cityAdapter.setList(cityList);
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
