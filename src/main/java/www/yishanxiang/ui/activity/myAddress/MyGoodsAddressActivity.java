/*
 * Lists the user's shipping addresses and lets them pick one, add one or edit one. createView
 * builds an orange action-bar button and a vertical list, then asks MyGoodsAddressPresenter for
 * data. The presenter answers through setData, which stores the MyGoodsAddress in the address
 * field and hands its post-address list to the adapter. Tapping a row returns that address to the
 * caller and closes the screen. The add button and each row's edit control open child screens
 * under request code 333, and onActivityResult reloads the list when they come back; modifyAddress
 * closes the screen with RESULT_CANCELED when the presenter reports status 2000.
 */
package www.yishanxiang.ui.activity.myAddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.MyGoodsAddress;
import www.yishanxiang.model.PostAddress;
import www.yishanxiang.ui.activity.mallOrder.MallOrderConActivity;
import www.yishanxiang.ui.activity.modifyAddress.AddAddressActivity;
import www.yishanxiang.ui.activity.modifyAddress.ModifyAddressActivity;
import www.yishanxiang.ui.adapters.MyGoodsAddressAdapter;
import www.yishanxiang.ui.cell.MyGoodsAddressItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class MyGoodsAddressActivity extends BaseActivity implements MyGoodsAddressView {

    private MyGoodsAddressAdapter addressAdapter;
    /**
     * Set to this activity in createView; the click listeners use it as the Context for their
     * Intents.
     */
    private Context activity;
    private MyGoodsAddressPresenter addressPresenter;
    /**
     * Latest data from setData; both click listeners index into its post-address list by adapter
     * position, so it must stay in step with the list the adapter shows.
     */
    private MyGoodsAddress address;

    @Override
    public View createView() {
        activity = this;
        //右侧的添加按钮
        TextView addAddress = new TextView(activity);
        addAddress.setText("添加");
        addAddress.setTextColor(0xffff8700);
        addAddress.setTextSize(15);
        addAddress.setTypeface(AppFonts.typeface);
        actionBarView.addRightContentView(addAddress, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addAddress.setOnClickListener(new View.OnClickListener() {//跳转到添加地址界面的事件
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AddAddressActivity.class);
                // Add and edit share request code 333, so the single check in onActivityResult
                // covers both child screens.
                startActivityForResult(intent, 333);
            }
        });
        MRecyclerView addressRecyclerView = new MRecyclerView(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecyclerView.setLayoutManager(linearLayoutManager);
        addressRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(10), 0xffffffff));
        addressAdapter = new MyGoodsAddressAdapter(activity);
        addressAdapter.setOnEditAddressClickListener(editClickListener);
        addressAdapter.setOnItemClickListener(itemClickListener);
        addressRecyclerView.setAdapter(addressAdapter);
        addressPresenter = new MyGoodsAddressPresenter(this, null);
        // The list starts empty and fills only when the presenter calls setData.
        addressPresenter.getData();
        addActivityList(this);
        return addressRecyclerView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, which a child also returns when closed with Back, so
        // leaving either child screen normally triggers a reload; RESULT_OK (-1) does not match
        // this test.
        if ((resultCode == 1 || resultCode == 0) && requestCode == 333) {//刷新当前的数据
            addressPresenter.getData();
        }
    }

    @Override
    public void setData(Object data) {
        address = (MyGoodsAddress) data;
        // A null result keeps whatever the adapter already shows.
        if (address != null) {
            addressAdapter.setList(address.getPostAddress());
        }
    }

    private BaseRecycleAdapter.OnItemClickListener<PostAddress, MyGoodsAddressItem> itemClickListener =
            new BaseRecycleAdapter.OnItemClickListener<PostAddress, MyGoodsAddressItem>() {
                @Override
                public void onClick(PostAddress serializable, int position, MyGoodsAddressItem cell) {
                    Intent intent = new Intent(MyGoodsAddressActivity.this, MallOrderConActivity.class);
                    Bundle bundle = new Bundle();
                    // The address is read from the stored list by position rather than from the
                    // item argument, and the caller receives it under the key address.
                    bundle.putSerializable("address", address.getPostAddress().get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            };

    private MyGoodsAddressAdapter.EditAddressClickListener editClickListener = new MyGoodsAddressAdapter.EditAddressClickListener() {
        @Override
        public void edit(int position) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, ModifyAddressActivity.class);
            bundle.putSerializable("transfer", address.getPostAddress().get(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, 333);
        }
    };

    @Override
    public void onError(int pstatus) {
    }

    @Override
    public void modifyAddress(int status) {
        dissLoading();
        // 2000 is treated as success: the screen closes with RESULT_CANCELED and an empty Intent,
        // while any other status shows a toast and keeps the screen open.
        if (status == 2000) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            showToast("切换地址失败");
        }

    }

    @Override
    public String getActionBarTitle() {
        return "我的收货地址";
    }
}
