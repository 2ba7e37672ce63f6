/*
 * Lists the user's shipping addresses and lets them tick several and delete them, add or edit one,
 * or pick one to return to the calling screen. getLayoutView builds the view tree and the
 * presenter, and initData reads the "issetmark" extra and starts the first load. The presenter
 * answers through goodsAddressData and DeleteAddressViewData, which switch between the list and
 * the empty view and reload after a delete. selectedAddresses is filled by the row checkboxes,
 * read by the batch delete, and emptied on every reload. Screens opened with request code 333
 * trigger a reload when they return.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.student.cart.MyGoodsAddressAdapter;
import com.pridavan.dyzx.adapter.student.cart.MyGoodsAddressItem;
import com.pridavan.dyzx.adapter.student.shopping.BaseRecycleAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.bean.student.MyGoodsAddress;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.GoodsAddressFrgView;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.presenter.GoodsAddressFrgPresenter;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.cart.MyGoodsAddressView;
import com.pridavan.dyzx.view.student.shopping.GoodsAddressNoDataView;
import com.pridavan.dyzx.view.student.shopping.MRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

import www.yishanxiang.R;

@Route(path = "/activity/mygoodsadd")
public class MyGoodsAddressActivity extends BaseActivity implements IMyEvaluationClickListener, MyGoodsAddressView,
        GoodsAddressFrgView {

    private GoodsAddressView addressView;
    public GoodsAddressNoDataView noDataView;
    /**
     * Parsed from the "issetmark" extra; when true, tapping a row does nothing instead of
     * returning it to the caller.
     */
    private boolean isSetMark;

    private MyGoodsAddressAdapter adapter;
    /**
     * Assigned inside GoodsAddressView.createView, so it and noDataView stay null until
     * getLayoutView has run.
     */
    public MRecyclerView addressList;
    private MyGoodsAddress addressData;
    /**
     * Holds the row objects of the current list; a reload replaces those rows, which is why
     * loadAddresses empties it.
     */
    private ArrayList<MyGoodsAddress.DataBean.RowsBean> selectedAddresses=new ArrayList<>();
    private GoodsAddressFrgPresenter presenter;


    /**
     * Sends one delete request per id and shows the loading overlay each time; the answer arrives
     * in DeleteAddressViewData.
     */
    private void deleteAddress(String id) {
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.DeleteAddressViewData(id);
        }
    }


    /**
     * The selection is cleared right after the request, because the reloaded rows replace the ones
     * the old selection pointed to.
     */
    private void loadAddresses() {
        if (presenter != null) {
            LoadingUtils.show(mInstance);
            presenter.goodsAddressData();
            if (selectedAddresses!=null){
                selectedAddresses.clear();
            }
        }

    }

    /**
     * An empty selection only shows a toast. Otherwise a confirm dialog opens, and only button
     * index 1 deletes. Each selected address gets its own request, so three ticked rows send three
     * requests, and each success triggers its own reload.
     */
    private void deleteSelectedAddresses() {
        if (selectedAddresses!=null&&selectedAddresses.size() > 0) {
            DialogUtils.showDialog(this,
                    "",
                    getString(R.string.sure_you_want_to_delete_it),
                    "",
                    "",
                    new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            if (i == 1) {
                                for (MyGoodsAddress.DataBean.RowsBean bean : selectedAddresses) {
                                    deleteAddress(bean.getId());
                                }
                            }

                        }
                    });
        } else {
            ToastHelper.showToast("请选择要删除的地址！");
        }

    }


    /**
     * The inner view must be built here first, because its createView assigns addressList,
     * noDataView and adapter, which goodsAddressData uses later. The presenter is created only
     * once and is bound to this activity as its view.
     */
    @Override
    public View getLayoutView() {
        addressView = new GoodsAddressView(mInstance);
        MyApplication.getInstance().addActivity(this);
        if (presenter == null) {
            presenter = new GoodsAddressFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return addressView;
    }

    /**
     * Code 0 counts as success. With rows, the list and the delete text are shown; with zero rows,
     * the empty view is shown and the delete text is hidden. The rows are passed to the adapter
     * even when empty, which replaces the earlier rows. On any other code, the list is hidden and
     * the server message is shown as a toast.
     */
    @Override
    public void goodsAddressData(MyGoodsAddress address) {
        LoadingUtils.dismiss();
        addressData = address;
        if (addressData.getCode() == 0 && addressData != null) {
            if (addressData.getData().getRows().size() > 0) {
                noDataView.setVisibility(View.GONE);
                addressList.setVisibility(View.VISIBLE);
                baseView.topView.rightText.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                addressList.setVisibility(View.GONE);
                baseView.topView.rightText.setVisibility(View.GONE);
            }
            adapter.setItems(addressData.getData().getRows());
        } else {
            baseView.topView.rightText.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            addressList.setVisibility(View.GONE);
            ToastHelper.showToast(addressData.getMsg());
        }
    }


    /**
     * A missing or empty extra becomes "false". Boolean.parseBoolean returns true only for "true"
     * in any letter case, so any other value leaves isSetMark false.
     */
    @Override
    public void initData() {
        String isSetStr = getIntent().getStringExtra("issetmark");
        if (TextUtils.isEmpty(isSetStr)) {
            isSetStr = "false";
        }
        isSetMark = Boolean.parseBoolean(isSetStr);
        loadAddresses();
    }

    @Override
    public void initListeners() {
        // The top-right text works as the batch delete button.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedAddresses();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("我的收货地址");

        // Starts out visible; goodsAddressData hides it again when the server returns no rows.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("删除");
        baseView.topView.rightText.setTextColor(getResources().getColor(R.color.color_eb4035));
        baseView.topView.rightText.setTextSize(16);
    }


    @Override
    public void refresh() {

    }

    @Override
    public void btnOnClickListener(View v, MyEvaluationCatalogueListBean.DataBean dataBean) {
        v.getId();

    }


    @Override
    public void AddAddressViewData(BaseBean entity) {

    }

    /**
     * On success the server message is shown and the list is reloaded, which also clears the
     * selection; on failure only the message is shown.
     */
    @Override
    public void DeleteAddressViewData(BaseBean entity) {
        LoadingUtils.dismiss();
        if (entity.getCode() == 0) {
            ToastHelper.showToast(entity.getMsg());
            loadAddresses();
        } else {
            ToastHelper.showToast(entity.getMsg());
        }
    }

    @Override
    public void EditAddressViewData(BaseBean entity) {

    }

    /**
     * An empty message is replaced by a network hint, and the loading overlay is always dismissed.
     */
    @Override
    public void rspDataError(int msgCode, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        ToastHelper.showToast(msg);
    }

    @Override
    public void modifyAddress(int code) {
        // Only code 2000 counts as success; it returns result 0 with an empty intent and closes
        // this screen.
        if (code == 2000) {
            Intent intent = new Intent();
            setResult(0, intent);
            finish();
        } else {
            ToastHelper.showToast("切换地址失败");
        }
    }


    /**
     * A non-static inner view, so it writes the activity's addressList, noDataView and adapter
     * fields directly.
     */
    public class GoodsAddressView extends FrameLayout {
        private Context mContext;

        public GoodsAddressView(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            this.mContext = context;
            createView();
        }

        public GoodsAddressView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public GoodsAddressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public GoodsAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }

        /**
         * Adds a background frame holding the list and the empty view first, then a bottom-aligned
         * bar with the add button, so the button is drawn over the bottom of the list.
         */
        private void createView() {
            FrameLayout layout = new FrameLayout(mContext);
            layout.setBackgroundResource(R.color.white);
            addressList = new MRecyclerView(mContext);
            addressList.setVisibility(View.GONE);
            layout.addView(addressList,
                    LayoutParamsUtils.createFrame(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            addressList.setLayoutManager(layoutManager);
            addressList.addItemDecoration(
                    new DividerItemDecoration(
                            mContext,
                            0,
                            TrackingCodes.dpSizes.get(1) / 2,
                            -1775382));
            addressList.setPadding(
                    TrackingCodes.dpSizes.get(16),
                    0,
                    TrackingCodes.dpSizes.get(16),
                    0);
            //绑定数据
            adapter = new MyGoodsAddressAdapter(mContext);
            adapter.setEditAddressClickListener(editClcikListener);
            adapter.setOnItemClickListener(clickListener);
            addressList.setAdapter(adapter);
            // Starts hidden, like the list; goodsAddressData decides which of the two becomes
            // visible.
            noDataView = new GoodsAddressNoDataView(mContext);
            noDataView.setVisibility(View.GONE);
            layout.addView(noDataView, LayoutParamsUtils.createFrameWithMargins(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    16, 10,
                    16,
                    0));

            addView(layout);

            LinearLayout middleLinear = new LinearLayout(mContext);
            middleLinear.setOrientation(LinearLayout.VERTICAL);
            middleLinear.setGravity(Gravity.CENTER_HORIZONTAL);
            middleLinear.setTag(false);

            addView(middleLinear, LayoutParamsUtils.createFrameWithGravity(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));

            TextView noDataText = new TextView(mContext);
            noDataText.setText("添加收货地址");
            noDataText.setTextColor(Color.WHITE);
            noDataText.setTypeface(RippleUtils.secondaryTypeface);
            noDataText.setTextSize(15);
            noDataText.setPadding(0, TrackingCodes.dpSizes.get(10), 0, TrackingCodes.dpSizes.get(10));
            noDataText.setGravity(Gravity.CENTER);
            noDataText.setBackgroundResource(R.drawable.shape_round_eb4035_45);

            middleLinear.addView(noDataText, LayoutParamsUtils.createLinear(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER,
                    20,
                    6,
                    20, 6));
            noDataText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Request code 333 lets onActivityResult reload the list once the add screen
                    // closes.
                    Intent intent = new Intent(mInstance, AddAddressActivity.class);
                    MyGoodsAddressActivity.this.startActivityForResult(intent, 333);
                }
            });
        }

        /**
         * The position indexes addressData's rows, the same list that was handed to the adapter,
         * so both refer to the same row. The chosen row goes back to the caller under the
         * "address" key with RESULT_OK.
         */
        private BaseRecycleAdapter.OnItemClickListener clickListener = new BaseRecycleAdapter.OnItemClickListener<MyGoodsAddress.DataBean.RowsBean, MyGoodsAddressItem>() {
            @Override
            public void onItemClick(MyGoodsAddress.DataBean.RowsBean item, int position, MyGoodsAddressItem itemView) {
                if (isSetMark) {
                    return;
                }

                Intent intent = new Intent(MyGoodsAddressActivity.this, MallOrderConActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", (Serializable) addressData.getData().getRows().get(position));
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();


            }
        };

        /**
         * Edit opens the same add screen but passes the row under "transfer"; it uses request code
         * 333 so the list reloads afterwards.
         */
        private MyGoodsAddressAdapter.EditAddressClickListener editClcikListener = new MyGoodsAddressAdapter.EditAddressClickListener() {
            @Override
            public void onEditClick(int position) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                bundle.putSerializable("transfer", addressData.getData().getRows().get(position));
                intent.putExtras(bundle);
                MyGoodsAddressActivity.this.startActivityForResult(intent, 333);
            }

            @Override
            public void onCheckChanged(boolean isCheck, int position) {
                if (isCheck) {
                    selectedAddresses.add(addressData.getData().getRows().get(position));
                }else {
                    selectedAddresses.remove(addressData.getData().getRows().get(position));
                }
            }
        };
    }

    /**
     * Reloads only for request 333 and only when the result code is 1 or 0. Because 0 is
     * RESULT_CANCELED, backing out also reloads, while RESULT_OK (-1) does not.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 || resultCode == 0) {
            if (requestCode == 333) {
                loadAddresses();
            }
        }
    }



}
