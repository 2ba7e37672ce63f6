/*
 * Final step of the address picker chain, reached from CityActivity with the partly filled
 * LocalAddressEntity under "transfer". It asks DistrictPresenter for level-3 entries of the chosen
 * city, and the presenter returns them through setData into the adapter. Tapping an entry
 * completes the address, saves it as JSON in AccountController, posts one of two notifications and
 * opens either the modify or the add address page, depending on the entity's isModify flag.
 */
package www.yishanxiang.ui.activity.district;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LocalAddressEntity;
import www.yishanxiang.model.SelectProvinceList;
import www.yishanxiang.ui.activity.modifyAddress.AddAddressActivity;
import www.yishanxiang.ui.activity.modifyAddress.ModifyAddressActivity;
import www.yishanxiang.ui.adapters.AreaAdapter;
import www.yishanxiang.ui.cell.AreaItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class AreaActivity extends BaseActivity implements DistrictView {
    private Context activity;
    private AreaAdapter areaAdapter;
    private DistrictPresenter districtPresenter;
    private List<SelectProvinceList> areaList;
    private LocalAddressEntity address;
    /**
     * Runs on a tap of an area row and finishes the address that the province and city screens
     * filled in.
     */
    private BaseRecycleAdapter.OnItemClickListener listener = new BaseRecycleAdapter.OnItemClickListener<SelectProvinceList, AreaItem>() {
        @Override
        public void onClick(SelectProvinceList data, int position, AreaItem areaItem) {
            address.setAreaId(data.getAreaID());
            address.setAreaName(data.getAreaName());
            // Only this screen sets complete to true; the province and city screens reset it to
            // false while the area is still unknown.
            address.setComplete(true);
            Gson gson = new Gson();
            // The whole entity, including province, city and the newly chosen area, is stored as
            // one JSON string.
            AccountController.getInstance().setAddress(gson.toJson(address));
            // isModify chooses the target: the ue notification with ModifyAddressActivity, or ud
            // with AddAddressActivity.
            if (address.isModify()) {
                NotificationController.getInstance().postNotification(NotificationController.ue);
                startPage(new ModifyAddressActivity());
            } else {
                NotificationController.getInstance().postNotification(NotificationController.ud);
                startPage(new AddAddressActivity());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createView() {
        // Kept as the Context for the views and adapter built below.
        activity = this;
        FrameLayout frameLayout = new FrameLayout(activity);
        MRecyclerView mRecyclerView = new MRecyclerView(activity);
        frameLayout.addView(mRecyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 1 dp divider lines in opaque light grey between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(1), 0xfff0f0f0));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        areaAdapter = new AreaAdapter(activity);
        areaAdapter.setOnItemClickListener(listener);
        // The presenter must exist before the request below, and the adapter before it too,
        // because results come back through setData into areaAdapter.
        districtPresenter = new DistrictPresenter(this, null);
        Bundle bundle = getBundle();
        // Without a bundle no request is made and address stays null, so the list stays empty.
        if (bundle != null) {
            // Level 3 with a city id asks for the areas inside the city picked on the previous
            // screen.
            address = (LocalAddressEntity) bundle.getSerializable("transfer");
            String cityId = address.getCityId();
            districtPresenter.district(3, cityId);
        }
        mRecyclerView.setAdapter(areaAdapter);
        addActivityList(this);
        return frameLayout;
    }

    @Override
    public void setData(Object data) {
        // The presenter hands over a List of SelectProvinceList; any other type fails this cast
        // when the list is read.
        areaList = (List<SelectProvinceList>) data;
        // A null or empty result leaves the adapter's current rows as they are.
        if (areaList != null && areaList.size() > 0) {
            areaAdapter.setList(areaList);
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
