/*
 * Shows the shopping cart as a swipeable list with a bottom bar for select-all, batch delete and
 * checkout. It keeps two parallel lists in step: cartItems, the locally stored cart parsed from
 * JSON on every resume, and the rows the presenter returns for the comma-joined book numbers of
 * those items. Rows and local items are matched by index, so every toggle writes the same flag to
 * both, and every removal removes the same index from both. After each change the local list is
 * written back as JSON (or an empty string when nothing is left) and loadCartData asks the
 * presenter again. Its ShoppingCartData callback copies quantity, check and delete flags onto the
 * fresh rows and recomputes the price and point totals. The title-bar button switches between
 * checkout mode and edit mode, which decides whether row taps change the checked set or the delete
 * set.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.cart.ShoppingCartAdapter;
import com.pridavan.dyzx.adapter.student.cart.ShoppingCartListtem;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.bean.student.ShopCartSp;
import com.pridavan.dyzx.bean.student.ShoppingCartList;
import com.pridavan.dyzx.bean.student.Transfer;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.interfaces.ShoppingCartFrgView;
import com.pridavan.dyzx.presenter.ShoppingCartFrgPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.cart.ShoppingBottomView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registered with the presenter through setView in getLayoutView, so the ShoppingCartData and
 * rspDataError overrides below are where request results come back in.
 */
public class ShoppingCartActivity extends BaseActivity implements IMyEvaluationClickListener, ShoppingCartFrgView {

    /**
     * Created on the first getLayoutView call; loadCartData does nothing while it is null.
     */
    private ShoppingCartFrgPresenter presenter;
    private SwipeRecyclerView recyclerView;
    private ShoppingCartAdapter adapter;
    private ConfirmDialog confirmDialog;
    /**
     * Latest response from the presenter, replaced on every reload and null until the first one
     * arrives, which is why the click handlers check it before touching rows.
     */
    private ShoppingCartList cartList;
    /**
     * Locally stored cart, parsed from JSON in onResume; entry i is taken to describe row i of
     * cartList, so both lists must grow, shrink and stay ordered together.
     */
    private List<ShopCartSp> cartItems;
    private ShoppingCartView cartView;
    /**
     * Sum of quantity times goods price over checked items, rebuilt from zero each time it is
     * recomputed.
     */
    private BigDecimal totalPrice;
    /**
     * Number of checked rows, kept by increments and decrements in the row toggle; when it drops
     * to zero the bar switches to the empty state instead of recomputing.
     */
    private int checkedCount;
    private SwipeMenuCreator menuCreator;
    private ShoppingBottomView bottomView;
    /**
     * True from one tap of the title button until the next tap or until a batch delete is
     * confirmed or cancelled; it routes row taps and the bar's select-all to the delete set
     * instead of the checked set.
     */
    private boolean isEditing = false;
    /**
     * Starts true, so the first select-all tap outside edit mode unchecks every row; each tap
     * flips it.
     */
    private boolean isAllChecked = true;
    /**
     * Edit-mode counterpart of isAllChecked: true when every row is marked for deletion, deciding
     * whether select-all marks or clears them.
     */
    private boolean isAllDeleteSelected = false;
    /**
     * How many rows are marked for deletion; it must be above zero for the batch delete to ask for
     * confirmation, and its value appears in the dialog title.
     */
    private int selectedDeleteCount= 0;
    /**
     * Ids of rows marked for deletion; the batch delete matches rows against these ids rather than
     * against the delete flags.
     */
    private List<String> selectedIds=new ArrayList<>();

    @Override
    public View getLayoutView() {
        // Building the view also creates the recycler view, adapter and bottom bar and stores them
        // in this activity's fields, so nothing that touches those fields may run before this
        // line.
        cartView = new ShoppingCartView(mInstance);
        MyApplication.getInstance().addActivity(this);
        // Guarded so a second call keeps the existing presenter and its view binding.
        if (presenter == null) {
            presenter = new ShoppingCartFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return cartView;
    }

    @Override
    public void initView() {
        setPageTitle("购物车");
    }
    @Override
    public void initListeners() {
        // The icon only forwards its tap to the text button, so both title-bar controls share the
        // edit toggle below.
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                baseView.topView.rightText.performClick();
            }
        });
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // An absent response and an empty row list both refuse editing with the same tip,
                // since there is nothing to mark.
                if (cartList != null && cartList.getData()!=null){
                    if (cartList.getData().getRows().size()>0){
                        // Leaving edit mode restores the icon, puts the bar back in checkout mode
                        // and clears each row's edit flag before the adapter redraws.
                        if (isEditing) {
                            baseView.topView.rightImage.setVisibility(View.VISIBLE);
                            baseView.topView.rightText.setVisibility(View.GONE);
                            bottomView.setDeleteMode(false, false);
                            isEditing = false;
                            for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                cartList.getData().getRows().get(i).setIsEdit(0);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // setDeleteMode(false, true) is called once for each leading checked
                            // item, and the loop stops at the first unchecked one; with checks
                            // 1,1,0 it runs twice and then breaks, and with the first item
                            // unchecked the (false, false) set above stays.
                            for (int j = 0; j < cartList.getData().getRows().size(); j++) {
                                if (cartItems.get(j).getIsCheck() == 0) {
                                    break;
                                }else {
                                    bottomView.setDeleteMode(false, true);
                                }
                            }
                        } else {
                            // Entering edit mode sets the title text to 完成 (done) and clears every
                            // delete mark in both lists along with selectedIds and
                            // selectedDeleteCount, so a new edit session starts with nothing
                            // selected even if earlier flags remain on the items.
                            baseView.topView.rightImage.setVisibility(View.GONE);
                            baseView.topView.rightText.setVisibility(View.VISIBLE);
                            baseView.topView.rightText.setText("完成");
                            bottomView.setDeleteMode(true, false);
                            isEditing = true;
                            selectedIds.clear();
                            selectedDeleteCount = 0;
                            for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                cartItems.get(i).setDelete(false);
                                cartList.getData().getRows().get(i).setDelete(false);
                                cartList.getData().getRows().get(i).setIsEdit(1);
                            }
                            adapter.setItems(cartList.getData().getRows());
                        }
                    }else {
                        ToastHelper.showTipToast("购物车为空,不能编辑");
                    }

                }else {
                    ToastHelper.showTipToast("购物车为空,不能编辑");
                }

            }
        });
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Both the back icon and the back key end the page with RESULT_CANCELED and an
                // empty Intent, so a caller that started it for a result sees a cancel either way.
                Intent rsp = new Intent();
                setResult(RESULT_CANCELED, rsp);
                finish();
            }
        });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handling the key on key-up and returning true keeps the event from reaching the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Intent rsp = new Intent();
            setResult(RESULT_CANCELED, rsp);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // TypeToken keeps the generic element type, so Gson builds ShopCartSp objects rather than
        // untyped maps.
        Type type = new TypeToken<List<ShopCartSp>>() {
        }.getType();
        // The stored cart is re-read on every resume, so changes saved to it elsewhere are picked
        // up when this page comes back to the front, and then the rows are requested again.
        cartItems = new Gson().fromJson(AccountController.getInstance().getShoppingCart(), type);
        loadCartData();
    }

    private void loadCartData() {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            // Builds the request argument by joining each item's book number followed by a comma:
            // items with book numbers A1 and B2 give "A1,B2,", and an empty stored cart gives an
            // empty string.
            StringBuffer sb = new StringBuffer();
            // The stored string is checked rather than cartItems itself, so cartItems is read only
            // when something was stored and parsed.
            if (!TextUtils.isEmpty(AccountController.getInstance().getShoppingCart())) {
                if (cartItems.size() == 0) {
                    cartItems.clear();
                }
                for (int i = 0; i < cartItems.size(); i++) {
                    sb.append(cartItems.get(i).getBookNo());
                    sb.append(",");
                }
            }
            // The result comes back through the view callbacks below; the loading indicator shown
            // above is hidden in rspDataError.
            presenter.ShoppingCartData(sb.toString());
        }
    }


    @Override
    public void ShoppingCartData(ShoppingCartList data) {
        // Each response replaces the whole row list; quantities and check and delete flags are not
        // taken from the response but copied over from cartItems by index below.
        cartList = data;
        // checkedCount starts as the number of returned rows, or 0 when the response has no data.
        checkedCount = data.getData() != null ? data.getData().getRows().size() : 0;
        BigDecimal myTotalPoint=new BigDecimal(0);
        if (cartList.getData() != null && cartList.getData().getRows().size()>0){
            totalPrice=new BigDecimal(0);
            adapter.setItems(cartList.getData().getRows());
            boolean everythingChecked = true;
            boolean isAllPoint = true;
            // Walks the rows in order, matching cartItems index i to row i; cartItems must hold at
            // least as many entries as there are rows.
            for (int i=0;i<cartList.getData().getRows().size();i++) {

                cartList.getData().getRows().get(i).setNum(cartItems.get(i).getNum());
                cartList.getData().getRows().get(i).setIsCheck(cartItems.get(i).getIsCheck());
                cartList.getData().getRows().get(i).setDelete(cartItems.get(i).isDelete());
                // Any unchecked item clears everythingChecked, which drives the bar's all-selected
                // state; unchecked items add nothing to the totals.
                if (cartItems.get(i).getIsCheck() ==0) {
                    everythingChecked = false;
                }else {
                    BigDecimal number = new BigDecimal(cartItems.get(i).getNum());
                    // Each line total is quantity times goods price, with the price entering
                    // BigDecimal through its string form so the printed decimal digits are what
                    // get multiplied; for example, 2 at 9.9 adds 19.8.
                    totalPrice=totalPrice.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getGoodsPrice()))));
                    isAllPoint = isAllPoint && cartList.getData().getRows().get(i).getIsAblePoint()==1;
                    // isAllPoint only ever goes from true to false, and once it is false the point
                    // total is reset to zero and stays zero; with checked items 2 at 100 points
                    // (eligible) and 1 at 50 points (not eligible), the total is 200 after the
                    // first item and 0 after the second.
                    myTotalPoint=isAllPoint?myTotalPoint.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getPointPrice())))):new BigDecimal(0);
                }

            }
                // The third argument is passed as 0.00 in every setInfo call in this activity.
                bottomView.setInfo(everythingChecked, totalPrice, 0.00,myTotalPoint);

        }else {

            // With no data or no rows the response message is shown as a tip, and the list and bar
            // keep what they last displayed.
            ToastHelper.showTipToast(cartList.getMsg());
        }
    }
    @Override
    public void rspDataError(int code, String message) {
        // An empty message falls back to a fixed tip asking the user to check the network.
        String msg = TextUtils.isEmpty(message) ? "请检查您的网络是否正常" : message;
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(msg);
    }
    @Override
    public void btnOnClickListener(View v, MyEvaluationCatalogueListBean.DataBean data) {
        switch (v.getId()) {

        }
    }

    @Override
    public void refresh() {

    }
    /**
     * An inner, non-static class, so it writes straight into the activity's recyclerView, adapter,
     * bottomView and menuCreator fields while building itself.
     */
    public class ShoppingCartView extends FrameLayout{
        private Context mContext;
        /**
         * Handles taps on the swipe menu's delete item for a single row.
         */
        private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(final SwipeMenuBridge menuBridge, final int position) {
                // The open menu is closed before anything else happens.
                menuBridge.closeMenu();
                Log.e("onItemClick: ", "---------------------------");
                int menuPosition = menuBridge.getDirection();
                menuBridge.getPosition();
                // Only the right menu holds an item, and only a click whose bridge reports
                // direction -1 opens the delete confirmation.
                if (menuPosition == -1) {
                    showconfirmdialog("确定删除商品", new ConfirmDialog.OnComfirmDialogListener() {

                        @Override
                        public void onConfirm() {
                            // The same index is removed from both lists to keep them aligned;
                            // position is the one captured when the menu item was tapped.
                            cartItems.remove(position);
                            cartList.getData().getRows().remove(position);
                            // With nothing left, the stored cart becomes an empty string and the
                            // bar shows zero totals with the label 无商品 (no goods); otherwise the
                            // shortened list is saved as JSON and the rows are requested again.
                            if (cartItems.size()==0){
                                bottomView.setPayText("无商品");
                                cartItems.clear();
                                AccountController.getInstance().setShoppingCart("");
                                bottomView.setInfo(false,new BigDecimal(0),0.00,new BigDecimal(0));
                            }else {
                                bottomView.setPayText("去支付");
                                loadCartData();
                                AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                            }
                            // The same check runs a second time; in its empty case it also calls
                            // finish(), so deleting the last item by swipe closes the page.
                            if (cartItems.size() == 0) {
                                bottomView.setPayText("无商品");
                                cartItems.clear();
                                AccountController.getInstance().setShoppingCart("");
                                bottomView.setInfo(false, new BigDecimal(0), 0.00, new BigDecimal(0));
                                finish();
                            }else {
                                bottomView.setPayText("去支付");
                                loadCartData();
                                AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                }
            }
        };

        /**
         * All four constructors funnel into init, so the view builds the same tree however it is
         * created.
         */
        public ShoppingCartView(Context context) {
            super(context);
            init(context);
        }

        public ShoppingCartView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public ShoppingCartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        public ShoppingCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init(context);
        }
        private void init(Context context) {
            mContext = context;
            createView();
        }

        private void createView() {
            setBackgroundResource(R.color.color_f6f8fa);
            FrameLayout contentView = new FrameLayout(mContext);
            // The list and the bottom bar share one FrameLayout, which is added to this view at
            // the end of createView.
            recyclerView = new SwipeRecyclerView(mContext);
            // The 66-unit bottom margin leaves room for the bottom bar, which is overlaid in the
            // same FrameLayout.
            contentView.addView(recyclerView, LayoutParamsUtils.linearLayoutParamsWithMargins(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8.0F, 10.0F, 8.0F, 66.0F));
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                    0, TrackingCodes.dpInPixels.get(10), 15001834));
            // Field initializers run before the constructor body calls init, so
            // newNumClickListener, declared further down, is already set when it is handed to the
            // adapter here.
            adapter = new ShoppingCartAdapter(mContext);
            adapter.setOnItemNewNumListener(newNumClickListener);
            // Every row gets the same single delete item on its right side, 65 dp wide.
            menuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    int width = AndroidUtilities.dpToPxCeil(65.0F);
                    adapter.getItemId(position);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(mInstance);
                    deleteItem.setBackground(R.drawable.shape_round_right_eb4035_6);
                    deleteItem.setImage(R.mipmap.msg_del_icon);
                    deleteItem.setText("删除");
                    deleteItem.setTextColor(Color.WHITE);
                    deleteItem.setWidth(width);
                    deleteItem.setHeight(-1);
                    rightMenu.addMenuItem(deleteItem);
                }
            };
            recyclerView.setSwipeMenuCreator(menuCreator);
            recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            recyclerView.setAdapter(adapter);
            recyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder vh, int menuState) {
                    Log.i("-------滑动", "menuState: "+menuState);
                    // When the listener reports state 1, the row's itemView gets a white
                    // background rounded by 8 on all four corners.
                    if (menuState==1){
                        AndroidUtilities.setRoundedBackground(vh.itemView, 8, 8, 8, 8, Color.WHITE);
                    }

                }
            });
            bottomView = new ShoppingBottomView(mContext);

            // The bar sits at the bottom, over the list's bottom margin.
            contentView.addView(bottomView, LayoutParamsUtils.frameLayoutParamsWithGravity(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // Each of the bar's three callbacks (select all, batch delete and checkout) checks the
            // current mode and the list state before acting.
            bottomView.setOnShopCartBottomListener(new ShoppingBottomView.ShopCartBottomListener() {
                @Override
                public void allSelect() {
                    // A missing response or an empty row list only shows the 购物车为空 (cart is empty)
                    // tip.
                    if (cartList != null && cartList.getData()!=null){

                        if (cartList.getData().getRows().size()>0){
                            if (isEditing) {
                                // In edit mode the button toggles the delete set. If all rows are
                                // marked, every mark and id is cleared and the count is reset to
                                // 0; otherwise every row is marked, its id added, and the count
                                // set to the row count, for example 3 for three rows.
                                if (isAllDeleteSelected) {
                                    for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                        cartItems.get(i).setDelete(false);
                                        cartList.getData().getRows().get(i).setDelete(false);
                                    }
                                    adapter.setItems(cartList.getData().getRows());
                                    bottomView.setDeleteMode(true, false);
                                    isAllDeleteSelected = false;
                                    selectedDeleteCount=0;
                                    selectedIds.clear();
                                } else {
                                    selectedIds.clear();
                                    for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                        cartItems.get(i).setDelete(true);
                                        selectedIds.add(cartList.getData().getRows().get(i).getId());
                                        cartList.getData().getRows().get(i).setDelete(true);
                                    }
                                    adapter.setItems(cartList.getData().getRows());
                                    bottomView.setDeleteMode(true, true);
                                    isAllDeleteSelected = true;
                                    selectedDeleteCount=cartList.getData().getRows().size();
                                }
                            } else {
                                // Outside edit mode the button toggles the checked set instead,
                                // guided by isAllChecked rather than by the actual flags.
                                if (isAllChecked) {
                                    // cartItems is walked in full first, so items past the last
                                    // row are unchecked too; then rows and items are set pair by
                                    // pair.
                                    for (ShopCartSp item : cartItems) {
                                        item.setIsCheck(0);
                                    }
                                    for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                        cartItems.get(i).setIsCheck(0);
                                        cartList.getData().getRows().get(i).setIsCheck(0);
                                    }
                                    adapter.setItems(cartList.getData().getRows());
                                    bottomView.setDeleteMode(false, false);
                                    isAllChecked = false;
                                    checkedCount = 0;
                                    // With nothing checked, the bar shows the 请选择 (please select)
                                    // label, a price of 0.0 and zero points; goPay then refuses,
                                    // because the label no longer reads 去支付.
                                    bottomView.setPayText("请选择");
                                    bottomView.setPriceText("0.0");
                                    bottomView.setTvJifen("0");
                                } else {
                                    // Checking everything recomputes the totals from zero over
                                    // every row, using the same price and point rules as
                                    // ShoppingCartData.
                                    BigDecimal myTotalPoint = new BigDecimal(0);
                                    totalPrice = new BigDecimal(0);
                                    boolean isAllPoint = true;
                                    for (ShopCartSp item : cartItems) {
                                        item.setIsCheck(1);
                                    }
                                    for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                        cartItems.get(i).setIsCheck(1);
                                        cartList.getData().getRows().get(i).setIsCheck(1);
                                        BigDecimal number = new BigDecimal(cartItems.get(i).getNum());
                                        totalPrice = totalPrice.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getGoodsPrice()))));
                                        isAllPoint = isAllPoint && cartList.getData().getRows().get(i).getIsAblePoint() == 1;
                                        myTotalPoint = isAllPoint ? myTotalPoint.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getPointPrice())))) : new BigDecimal(0);
                                    }
                                    bottomView.setInfo(true, totalPrice, 0.00, myTotalPoint);
                                    adapter.setItems(cartList.getData().getRows());
                                    bottomView.setDeleteMode(false, true);
                                    isAllChecked = true;
                                    checkedCount = cartList.getData().getRows().size();
                                    bottomView.setPayText("去支付");
                                }
                            }
                        }else {
                            ToastHelper.showTipToast("购物车为空");
                        }

                    }else {
                        ToastHelper.showTipToast("购物车为空");
                    }

                }

                // Does nothing outside edit mode; inside it, an empty delete set shows a tip
                // instead of the dialog.
                @Override
                public void delectAny() {
                    if (isEditing) {
                        if (selectedDeleteCount <= 0) {
                            ToastHelper.showTipToast("请选择商品");
                        } else {
                            showconfirmdialog("确定删除" + selectedDeleteCount + "项商品", new ConfirmDialog.OnComfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // When the marked count equals the number of local items, the
                                    // whole cart is cleared: the rows are emptied, the stored cart
                                    // is set to an empty string, and the rows are requested again
                                    // with an empty book list.
                                    if (selectedDeleteCount==cartItems.size()){

                                        cartList.getData().getRows().clear();
                                        adapter.setItems(cartList.getData().getRows());
                                        adapter.notifyDataSetChanged();
                                        AccountController.getInstance().setShoppingCart("");
                                        loadCartData();
                                        cartItems.clear();
                                        bottomView.setInfo(false, new BigDecimal(0), 0.00, new BigDecimal(0));
                                        bottomView.setPayText("无商品");
                                    }else {
                                        // Otherwise rows are removed by id, walking cartItems by
                                        // index and removing the same index from both lists; with
                                        // ids a, b, c and a, b selected, index 0 removes a, steps
                                        // back, removes b (now at index 0) and leaves c.
                                        for (int i = 0; i < cartItems.size(); i++) {
                                            for (int j = 0; j < selectedIds.size(); j++) {
                                                if (selectedIds.get(j).equals(cartList.getData().getRows().get(i).getId())){

                                                    cartItems.remove(i);
                                                    cartList.getData().getRows().remove(i);
                                                    // the next item has moved to index i, so check it again
                                                    i--;
                                                    break;
                                                }
                                            }
                                        }
                                        if (cartItems.size()==0){
                                            bottomView.setPayText("无商品");
                                            cartItems.clear();
                                            AccountController.getInstance().setShoppingCart("");
                                            bottomView.setInfo(false,new BigDecimal(0),0.00,new BigDecimal(0));
                                        }else {
                                            bottomView.setPayText("去支付");
                                            loadCartData();
                                            AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                                        }

                                    }
                                    // Runs after either branch: an empty cart shows the empty
                                    // state, otherwise the list is saved again and reloaded.
                                    if (cartItems.size() == 0) {
                                        bottomView.setPayText("无商品");
                                        cartItems.clear();
                                        AccountController.getInstance().setShoppingCart("");
                                        bottomView.setInfo(false, new BigDecimal(0), 0.00, new BigDecimal(0));
                                    } else {
                                        bottomView.setPayText("去支付");
                                        loadCartData();
                                        AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                                    }
                                    // Confirming always leaves edit mode: the count and ids are
                                    // reset, the title icon returns and the bar goes back to
                                    // checkout mode.
                                    selectedDeleteCount=0;
                                    baseView.topView.rightImage.setVisibility(View.VISIBLE);
                                    baseView.topView.rightText.setVisibility(View.GONE);
                                    isEditing = false;
                                    bottomView.setDeleteMode(false, false);
                                    selectedIds.clear();

                                }

                                // Cancelling also ends edit mode and reloads, but leaves the
                                // delete flags on the items; the next entry into edit mode clears
                                // them.
                                @Override
                                public void onCancel() {
                                    if (cartItems.size() == 0) {
                                        bottomView.setPayText("无商品");
                                        cartItems.clear();
                                        AccountController.getInstance().setShoppingCart("");
                                        bottomView.setInfo(false, new BigDecimal(0), 0.00, new BigDecimal(0));
                                    } else {
                                        bottomView.setPayText("去支付");
                                        loadCartData();
                                        AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                                    }
                                    selectedDeleteCount=0;
                                    baseView.topView.rightImage.setVisibility(View.VISIBLE);
                                    baseView.topView.rightText.setVisibility(View.GONE);
                                    isEditing = false;
                                    bottomView.setDeleteMode(false, false);
                                    selectedIds.clear();
                                }

                            });
                        }
                    }

                }

                @Override
                public void goPay() {
                    // Checkout needs a non-empty response and a bar label that reads exactly 去支付;
                    // the label is what records whether anything is selected.
                    if (cartList != null && cartList.getData()!=null){

                        if (cartList.getData().getRows().size()>0){
                            if (bottomView.getPayText().equals("去支付")){
                                List<ShopCartSp> select = new ArrayList<>();
                                // Collects the checked items by walking the rows and reading
                                // cartItems at the same index.
                                for (int i = 0; i < cartList.getData().getRows().size(); i++) {

                                    boolean selects =  cartItems.get(i).getIsCheck() == 1;
                                    if (selects) {
                                        select.add(cartItems.get(i));
                                    }
                                }
                                if (select.isEmpty()) {
                                    ToastHelper.showTipToast("请选择商品");
                                } else {
                                    Gson jsoncart = new Gson();
                                    Bundle bundle = new Bundle();
                                    Transfer transfer = new Transfer();
                                    // The selection travels twice inside one Serializable
                                    // Transfer, as a JSON string and as the list itself, under the
                                    // key transfer.
                                    transfer.setSelectGoods(jsoncart.toJson(select));
                                    transfer.setSelect(select);
                                    bundle.putSerializable("transfer", transfer);

                                    // A fresh instance is passed only so that startPage can read
                                    // its class.
                                    startPage(new MallOrderConActivity(), bundle);
                                }
                            }else {
                                ToastHelper.showTipToast("您没有选择支付的商品");
                            }

                        }else {
                            ToastHelper.showTipToast("购物车为空");
                        }
                    }else {
                        ToastHelper.showTipToast("购物车为空");
                    }
                }
            });



            addView(contentView);
        }
        /**
         * item上的按钮点击监听。
         */
        private ShoppingCartAdapter.OnItemNewNumListener newNumClickListener = new ShoppingCartAdapter.OnItemNewNumListener() {
            // onNewNumChanged applies a quantity change from a row's stepper, and onItemDeleted
            // toggles the row's mark in whichever set the current mode uses.
            @Override
            public void onNewNumChanged(int newNumber, ShoppingCartList.DataBean.RowsBean bean, final ShoppingCartListtem child, final int position) {
                // In edit mode the stepper is disabled and the quantity change is not applied;
                // outside it, the new quantity is saved to the stored cart and the rows are
                // reloaded, so the totals are recomputed in ShoppingCartData.
                if (isEditing){
                    child.setStepperEnabled(false);
                }else {
                    child.setStepperEnabled(true);
                    cartItems.get(position).setNum(newNumber);
                    AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                    loadCartData();
                }

            }
            @Override
            public void onItemDeleted(final ShoppingCartList.DataBean.RowsBean phoneInfo, final ShoppingCartListtem child, final int position) {
                // Edit mode toggles the row's delete mark, keeping selectedIds,
                // selectedDeleteCount and isAllDeleteSelected in step.
                if (isEditing) {
                    if (cartItems.get(position).isDelete()) {
                        cartList.getData().getRows().get(position).setDelete(false);
                        cartItems.get(position).setDelete(false);
                        // Removes the row's id from selectedIds before the count is decremented.
                        for (int i = 0; i < selectedIds.size(); i++) {
                            if (selectedIds.get(i).equals(cartList.getData().getRows().get(position).getId())) {
                                selectedIds.remove(i);
                            }
                        }
                        selectedDeleteCount--;
                        bottomView.setDeleteMode(true, false);
                        isAllDeleteSelected = false;
                    } else {
                        selectedIds.add(cartList.getData().getRows().get(position).getId());
                        cartList.getData().getRows().get(position).setDelete(true);
                        cartItems.get(position).setDelete(true);
                        selectedDeleteCount++;
                        // Marking the last unmarked row sets isAllDeleteSelected, so the next
                        // select-all tap clears every mark; with 3 rows, the third mark brings the
                        // count to 3.
                        if (selectedDeleteCount == cartList.getData().getRows().size()) {
                            isAllDeleteSelected = true;
                        }

                    }
                    adapter.notifyDataSetChanged();

                }else {
                    // Outside edit mode any leftover delete selection is dropped, and the tap
                    // toggles the row's check flag instead.
                    selectedIds.clear();
                    selectedDeleteCount=0;
                    if (cartItems.get(position).getIsCheck() == 1) {
                        cartList.getData().getRows().get(position).setIsCheck(0);
                        cartItems.get(position).setIsCheck(0);
                        cartItems.get(position).setIsCheck(0);
                        checkedCount--;
                        totalPrice=new BigDecimal(0);
                        // Unchecking the last checked row shows the empty state directly;
                        // otherwise the totals are rebuilt from zero over the still-checked rows,
                        // so with three checked rows, unchecking one leaves checkedCount at 2 and
                        // sums the other two.
                        if (checkedCount==0){
                            bottomView.setPayText("无商品");
                            bottomView.setInfo(false, new BigDecimal(0), 0.00, new BigDecimal(0));
                        }else {
                            BigDecimal myTotalPoint=new BigDecimal(0);
                            boolean isAllPoint = true;
                            boolean everythingChecked = true;
                            for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                if (cartItems.get(i).getIsCheck() == 1) {
                                    BigDecimal number = new BigDecimal(cartItems.get(i).getNum());
                                    totalPrice = totalPrice.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getGoodsPrice()))));
                                    isAllPoint = isAllPoint && cartList.getData().getRows().get(i).getIsAblePoint()==1;
                                    myTotalPoint=isAllPoint?myTotalPoint.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getPointPrice())))):new BigDecimal(0);
                                }else {
                                    everythingChecked = false;
                                }
                            }
                            bottomView.setInfo(everythingChecked, totalPrice, 0.00,myTotalPoint);
                            bottomView.setPayText("去支付");
                        }
                    } else {
                        // Checking a row increments checkedCount and rebuilds the totals over
                        // every checked row, including the new one.
                        BigDecimal myTotalPoint=new BigDecimal(0);
                        if (cartItems.get(position).getIsCheck() == 0) {
                            cartList.getData().getRows().get(position).setIsCheck(1);
                            checkedCount++;
                            cartItems.get(position).setIsCheck(1);
                            cartItems.get(position).setIsCheck(1);
                            boolean everythingChecked = true;
                            boolean isAllPoint = true;
                            totalPrice=new BigDecimal(0);
                            for (int i = 0; i < cartList.getData().getRows().size(); i++) {
                                if (cartItems.get(i).getIsCheck() ==1) {
                                    BigDecimal number = new BigDecimal(cartItems.get(i).getNum());
                                    totalPrice=totalPrice.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getGoodsPrice()))));
                                    isAllPoint = isAllPoint && cartList.getData().getRows().get(i).getIsAblePoint()==1;
                                    myTotalPoint=isAllPoint?myTotalPoint.add(number.multiply(new BigDecimal(String.valueOf(cartList.getData().getRows().get(i).getPointPrice())))):new BigDecimal(0);
                                }else {
                                    everythingChecked = false;
                                }
                            }
                            // isAllChecked follows the count, so after checking the last of 3 rows
                            // (count 3) the next select-all tap unchecks everything.
                            if (checkedCount==cartList.getData().getRows().size()){
                                isAllChecked = true;
                            }else {
                                isAllChecked = false;
                            }
                            bottomView.setPayText("去支付");

                            bottomView.setInfo(everythingChecked, totalPrice, 0.00,myTotalPoint);

                        }
                    }
                    // Both toggle branches end by handing the rows to the adapter again.
                    adapter.setItems(cartList.getData().getRows());

                }

            }

        };
        /**
         * 显示二次弹窗
         *
         * @param title    显示的标题
         * @param listener 二次弹窗按钮监听器
         */
        public void showconfirmdialog(String title, ConfirmDialog.OnComfirmDialogListener listener) {
            // One dialog instance is created lazily and reused; each call replaces its title and
            // listener, so only the listener from the latest call receives the confirm or cancel.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(mContext);
            }
            confirmDialog.setTitleText(title);
            confirmDialog.setListener(listener);
            confirmDialog.show();
        }

        public void startPage(Activity context, Bundle bundle) {
            try {
                // Only the class of the passed activity is used to build the Intent; the bundle
                // travels as a nested extra under the key bundle.
                Intent intent = new Intent(mContext, context.getClass());
                // The page is started only inside the non-null bundle branch, and an exception
                // from building or starting the Intent is caught without any message.
                if (bundle != null) {
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }


    }
}
