/*
 * Shows the stored shopping cart as a list with a bottom bar for totals, select-all, pay and
 * delete, plus an action-bar button that switches an edit mode for deleting items. The cart is
 * held twice: cartItems is parsed from the JSON kept by AccountController, and cartList is the
 * priced result passed to setData, and the code pairs the two by list index. Each quantity change
 * or deletion writes cartItems back to AccountController as JSON and asks the presenter for the
 * cart again. The check and delete choices live in counters and flags that each handler keeps in
 * step with the bottom bar. Paying serializes the checked entries and opens the order page.
 */
package www.yishanxiang.ui.activity.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BookCartList;
import www.yishanxiang.model.ShopCartSp;
import www.yishanxiang.model.ShoppingCartList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.mallOrder.MallOrderConActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.ShoppingCartAdapter;
import www.yishanxiang.ui.cell.ShoppingCartListtem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ShoppingBottomView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

/**
 * Acts as the ShoppingCartView for its presenter: setData receives the priced cart and onError
 * receives failure codes.
 */
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartView {

    private static final String TAG = "ShoppingCartActivity";
    /**
     * Number of items whose check flag is 1 outside edit mode; setData recounts it, selectNum
     * moves it by one, and allSelect sets it to 0 or to the list size.
     */
    private int checkedCount;
    private ShoppingCartAdapter adapter;
    /**
     * Priced cart last passed to setData; it is null until then, and the handlers treat null the
     * same as an empty cart.
     */
    private ShoppingCartList cartList;
    /**
     * Sum of num times payMoney over the checked items, rebuilt from zero on each recalculation.
     */
    private BigDecimal totalPrice;
    private Context activity;
    private ShoppingBottomView bottomView;
    private ShoppingCartPresenter presenter;
    private TextView editButton;
    /**
     * When true, taps on an item's circle mark it for deletion instead of checking it for payment,
     * and quantity changes are blocked.
     */
    private boolean editMode = false;//是否进入编辑状态
    /**
     * Count of items marked for deletion in edit mode; delectAny shows it in the confirm text and
     * refuses to go on when it is zero.
     */
    private int deleteCount = 0;
    /**
     * Goods numbers of the items marked for deletion, matched against each item's getGoodsNo when
     * deleting.
     */
    private List<Integer> deleteGoodsNos = new ArrayList<>();
    /**
     * Cart entries parsed from the JSON kept by AccountController. Index i is treated as the same
     * product as cartList.getBookCartList().get(i), and this list is what gets saved back and sent
     * to the order page.
     */
    private List<ShopCartSp> cartItems;
    /**
     * Starts true; setData sets it from the fetched items' check flags.
     */
    private boolean allChecked = true;
    /**
     * True only while every item is marked for deletion, so the next select-all tap in edit mode
     * clears all marks instead.
     */
    private boolean allDeleteChecked = false;
    private MRecyclerView mRecycler;

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    @Override
    public View createView() {
        activity = this;
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                Intent intent = new Intent();
                // Result code 0 with an empty intent, the same as the hardware back key handled in
                // onKeyUp.
                setResult(0, intent);
                finish();
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onRightClick() {

            }
        });
        editButton = new TextView(activity);
        editButton.setText("编辑");
        editButton.setTextColor(0xFFff8700);
        editButton.setTextSize(15);
        editButton.setTypeface(AppFonts.textTypeface);
        actionBarView.addRightContentView(editButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(0xfff0f0f0);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode needs at least one loaded item; before setData runs, cartList is null
                // and the button only shows a toast.
                if (cartList == null || cartList.getBookCartList().size() <= 0) {
                    showToast("购物车为空,不能编辑");
                    return;
                }
                if (editMode) {
                    // 编辑模式变成完成模式
                    editButton.setText("编辑");
                    bottomView.setDeleteMode(false, false);
                    editMode = false;
                    for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                        // Leaving edit mode clears each item's edit flag and redraws the list.
                        cartList.getBookCartList().get(i).setIsEdit(0);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The loop body runs once for each leading item whose check flag is non-zero.
                    // The bar therefore ends in the (false, true) state only when the first item
                    // is checked; otherwise the (false, false) state set above stands.
                    for (int i = 0; i < cartList.getBookCartList().size()
                            && cartList.getBookCartList().get(i).getIsCheck() != 0; i++) {
                        bottomView.setDeleteMode(false, true);
                    }
                } else {
                    // 完成模式变成编辑模式
                    editButton.setText("完成");
                    bottomView.setDeleteMode(true, false);
                    editMode = true;
                    // Entering edit mode starts with nothing marked. Every delete flag, the delete
                    // counter, the goods-number list and the all-marked flag are reset together so
                    // they agree.
                    for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                        cartList.getBookCartList().get(i).setDelete(false);
                        cartList.getBookCartList().get(i).setIsEdit(1);
                    }
                    deleteCount = 0;
                    deleteGoodsNos.clear();
                    allDeleteChecked = false;
                    adapter.setList(cartList.getBookCartList());
                }
            }
        });
        mRecycler = new MRecyclerView(activity);
        // The bottom margin of 66 keeps the last rows clear of the bottom bar, which is added at
        // Gravity.BOTTOM in the same frame.
        layout.addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 15f, 10f, 15f, 66f));
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(llm);
        mRecycler.addItemDecoration(new DividerItemDecoration(activity, 0, AndroidUtilities.dp(10), 0xfff0f0f0));
        adapter = new ShoppingCartAdapter(activity);
        adapter.setOnNewClickListener(itemNumListener);
        mRecycler.setAdapter(adapter);
        // The presenter gets this activity as its view and the stored cart JSON as its query; a
        // loading pager shows until a result arrives.
        presenter = new ShoppingCartPresenter(this, null);
        presenter.getShoppingCart(AccountController.getInstance().getShoppingCart());
        showDefaultPager(DefaultType.LOADING);
        Type carListType = new TypeToken<List<ShopCartSp>>() {
        }.getType();
        String cartSP = AccountController.getInstance().getShoppingCart();
        // The same stored JSON is parsed here into cartItems, so checks, quantities and deletions
        // can be changed and saved apart from the priced list.
        cartItems = new Gson().fromJson(cartSP, carListType);
        bottomView = new ShoppingBottomView(activity);
        layout.addView(bottomView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        bottomView.setOnShopCartBottomListener(new ShoppingBottomView.ShopCartBottomListener() {
            /*
          全选反选
            */
            @Override
            public void allSelect() {
                if (cartList == null || cartList.getBookCartList().size() <= 0) {
                    showToast("购物车为空");
                    return;
                }
                // 编辑模式的全选
                if (editMode) {
                    // In edit mode select-all toggles on allDeleteChecked. If everything is
                    // marked, all marks and the goods-number list are cleared; otherwise every
                    // item is marked and its goods number collected. deleteCount is set to 0 or to
                    // the list size to match.
                    if (allDeleteChecked) {
                        // 取消选择
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            cartList.getBookCartList().get(i).setDelete(false);
                        }
                        adapter.setList(cartList.getBookCartList());
                        bottomView.setDeleteMode(true, false);
                        allDeleteChecked = false;
                        deleteCount = 0;
                        deleteGoodsNos.clear();
                    } else {
                        // 全部选中
                        deleteGoodsNos.clear();
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            cartList.getBookCartList().get(i).setDelete(true);
                            deleteGoodsNos.add(cartList.getBookCartList().get(i).getGoodsNo());
                        }
                        adapter.setList(cartList.getBookCartList());
                        bottomView.setDeleteMode(true, true);
                        allDeleteChecked = true;
                        deleteCount = cartList.getBookCartList().size();
                    }
                } else {
                    // 非编辑模式的全选
                    if (allChecked) {
                        // 改变bar栏的赋值状态
                        for (ShopCartSp item : cartItems) {
                            // Select-all outside edit mode toggles on allChecked. The flags change
                            // in both cartItems and cartList, so the JSON later sent to the order
                            // page carries the same checks.
                            item.setIsCheck(0);
                        }
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            cartList.getBookCartList().get(i).setIsCheck(0);
                        }
                        adapter.setList(cartList.getBookCartList());
                        bottomView.setDeleteMode(false, false);
                        allChecked = false;
                        checkedCount = 0;
                        bottomView.setPayText("请选择");
                        // With nothing checked the bar shows a prompt with zero price and points.
                        // The pay text is no longer 去支付, so goPay will not go on.
                        bottomView.setPriceText("0.0");
                        // 积分显示为0
                        bottomView.setTvJifen("0");
                    } else {
                        // 赋值选中状态
                        BigDecimal ponitTotal = new BigDecimal(0);
                        // Checking all recomputes the totals over every item. Example: num 2 at
                        // payMoney 9.9 plus num 1 at 20 gives 2×9.9 + 1×20 = 39.8.
                        totalPrice = new BigDecimal(0);
                        // 改变bar栏选中状态
                        for (ShopCartSp item : cartItems) {
                            item.setIsCheck(1);
                        }
                        int isPointGoods = 1;
                        // 全部选中
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            cartList.getBookCartList().get(i).setIsCheck(1);
                            // 计算总价格
                            BigDecimal goodsCount = new BigDecimal(cartList.getBookCartList().get(i).getNum());
                            // payMoney goes through String.valueOf so BigDecimal gets decimal text
                            // such as 9.9 rather than the exact binary value of the double.
                            BigDecimal goodsPrice = new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPayMoney()));
                            totalPrice = totalPrice.add(goodsCount.multiply(goodsPrice));
                            // isPointGoods never goes back to 1 once an item whose isPoint is not
                            // 1 is seen. The point total is therefore num times pointMoney summed
                            // only when every summed item is a point item, and 0 otherwise.
                            // Example: point items worth 2×5 and 1×3 give 13, but one non-point
                            // item anywhere in the loop gives 0.
                            if (cartList.getBookCartList().get(i).getIsPoint() != 1) {
                                isPointGoods = 0;
                            }
                            if (isPointGoods == 1) {
                                ponitTotal = ponitTotal.add(goodsCount.multiply(new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPointMoney()))));
                            } else {
                                ponitTotal = new BigDecimal(0);
                            }
                        }
                        // The bar gets the all-checked state, the price total, the cart's
                        // postMoney and limitMinMoney, and the point total.
                        bottomView.setInfo(true, totalPrice, cartList.getPostMoney(), cartList.getLimitMinMoney(), ponitTotal);
                        adapter.setList(cartList.getBookCartList());
                        bottomView.setDeleteMode(false, true);
                        allChecked = true;
                        checkedCount = cartList.getBookCartList().size();
                        // 设置文本为去支付
                        bottomView.setPayText("去支付");
                    }
                }
            }

            /**
             * 去支付,如果未选择,提示用户选择支付商品
             */
            @Override
            public void goPay() {
                // A user who is not logged in is sent to one-key login instead of ordering.
                if (AccountController.getInstance().isLogin()) {

                    if (cartList == null || cartList.getBookCartList().size() <= 0) {
                        showToast("购物车为空");
                        return;
                    }
                    // The pay text works as state. It reads 去支付 only after a handler has found at
                    // least one checked item, so other texts such as 请选择 or 无商品 block payment
                    // here.
                    if (bottomView.getPayText().equals("去支付")) {
                        List<ShopCartSp> selectGoods = new ArrayList<>();
                        // Chosen entries are taken from cartItems at each index where the priced
                        // item's check flag is 1, so this step needs both lists to be in the same
                        // order.
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            if (cartList.getBookCartList().get(i).getIsCheck() == 1) {
                                selectGoods.add(cartItems.get(i));
                            }
                        }
                        if (selectGoods.isEmpty()) {
                            showToast("请选择商品");
                            return;
                        }
                        Gson gson = new Gson();
                        Bundle bundle = new Bundle();
                        Transfer transfer = new Transfer();

                        // The chosen entries go to the order page as JSON inside a Transfer,
                        // stored in the bundle under the key transfer.
                        String bookCarsJson = gson.toJson(selectGoods);
                        transfer.setSelectGoods(bookCarsJson);

                        bundle.putSerializable("transfer", transfer);
                        startPage(new MallOrderConActivity(), bundle);

                    } else {
                        showToast("您没有选择支付的商品");
                    }

                } else {
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(mContext, false);
                }
            }

            /**
             * 删除选中商品
             */
            @Override
            public void delectAny() {
                // Deletion only works in edit mode; outside it a tap does nothing.
                if (editMode) {
                    if (deleteCount <= 0) {
                        showToast("请选择商品");
                        return;
                    }
                    showconfirmdialog("确定删除" + deleteCount + "项商品", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            // 如果集合的指定商品编号,删除指定的商品
                            if (deleteCount == cartItems.size()) {
                                // When every item is marked, the priced list and cartItems are
                                // emptied. The stored cart is set to an empty string, and the
                                // presenter is asked again with that value.
                                cartList.getBookCartList().clear();
                                adapter.setList(cartList.getBookCartList());
                                adapter.notifyDataSetChanged();
                                AccountController.getInstance().setShoppingCart("");
                                presenter.getShoppingCart(AccountController.getInstance().getShoppingCart());
                                cartItems.clear();
                                bottomView.setInfo(false, new BigDecimal(0), 0, cartList.getLimitMinMoney(), new BigDecimal(0));
                                // 设置文本为无商品
                                bottomView.setPayText("无商品");
                            } else {
                                // Items whose goods number is marked are removed from both lists
                                // at the same index. i is then decremented so the item that slides
                                // into slot i is tested next. Example: with A, B, C and A, B
                                // marked, A goes at i=0, B then sits at 0 and goes too, and C at 0
                                // is kept.
                                for (int i = 0; i < cartItems.size(); i++) {
                                    if (deleteGoodsNos.contains(cartList.getBookCartList().get(i).getGoodsNo())) {
                                        cartItems.remove(i);
                                        cartList.getBookCartList().remove(i);
                                        // 删除后下一项移到当前索引
                                        i--;
                                    }
                                }
                                if (cartItems.size() == 0) {
                                    // 设置文本为无商品
                                    bottomView.setPayText("无商品");

                                    cartItems.clear();
                                    AccountController.getInstance().setShoppingCart("");
                                    bottomView.setInfo(false, new BigDecimal(0), 0, cartList.getLimitMinMoney(), new BigDecimal(0));
                                } else {
                                    bottomView.setPayText("去支付");
                                    presenter.getShoppingCart(new Gson().toJson(cartItems));
                                    AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                                }
                            }
                            // This block runs after either branch. It saves the remaining
                            // cartItems as JSON and asks for the cart again, or zeroes the bar
                            // when nothing is left.
                            if (cartItems.size() == 0) {
                                // 设置文本为无商品
                                bottomView.setPayText("无商品");
                                cartItems.clear();
                                AccountController.getInstance().setShoppingCart("");
                                bottomView.setInfo(false, new BigDecimal(0), 0, cartList.getLimitMinMoney(), new BigDecimal(0));
                            } else {
                                bottomView.setPayText("去支付");
                                presenter.getShoppingCart(new Gson().toJson(cartItems));
                                AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));

                            }
                            // After confirming, edit mode is left and the delete counter and
                            // goods-number list are reset.
                            deleteCount = 0;
                            editButton.setText("编辑");
                            editMode = false;
                            bottomView.setDeleteMode(false, false);
                            deleteGoodsNos.clear();

                        }

                        @Override
                        public void onCancle() {
                            // Cancelling also leaves edit mode and resets the delete counter and
                            // goods numbers. It saves the current cartItems again and asks for the
                            // cart, or zeroes the bar when cartItems is empty.
                            if (cartItems.size() == 0) {
                                // 设置文本为无商品
                                bottomView.setPayText("无商品");

                                cartItems.clear();
                                AccountController.getInstance().setShoppingCart("");
                                bottomView.setInfo(false, new BigDecimal(0), 0, cartList.getLimitMinMoney(), new BigDecimal(0));
                            } else {
                                bottomView.setPayText("去支付");
                                presenter.getShoppingCart(new Gson().toJson(cartItems));
                                AccountController.getInstance().setShoppingCart(new Gson().toJson(cartItems));
                            }
                            deleteCount = 0;
                            editButton.setText("编辑");
                            editMode = false;
                            bottomView.setDeleteMode(false, false);
                            deleteGoodsNos.clear();
                        }
                    });


                }
            }
        });
        addActivityList(this);
        return layout;
    }

    /**
     * Per-item callbacks from the adapter; position indexes both cartList and cartItems.
     */
    private ShoppingCartAdapter.OnItemNewNumListener itemNumListener = new ShoppingCartAdapter.OnItemNewNumListener() {

        // 选择数量的点击回调事件
        @Override
        public void newNumBook(int num, BookCartList bookCartList, ShoppingCartListtem item, int position) {
            // In edit mode the item's stepper is disabled and the quantity is not stored.
            // Otherwise the new num is written to cartItems, saved as JSON and sent to the
            // presenter so the priced cart and totals are rebuilt.
            if (editMode) {
                item.setStepperEnabled(false);
            } else {
                item.setStepperEnabled(true);
                cartItems.get(position).setNum(num);
                List<ShopCartSp> carCacheList = cartItems;
                AccountController.getInstance().setShoppingCart(new Gson().toJson(carCacheList));
                presenter.getShoppingCart(AccountController.getInstance().getShoppingCart());
            }
        }


        // 点击选择状态小圈圈
        @Override
        public void selectNum(BookCartList bookCartList, ShoppingCartListtem item, int position) {
            if (editMode) {
                // In edit mode a tap toggles the item's delete mark and keeps deleteCount,
                // deleteGoodsNos and allDeleteChecked in step; allDeleteChecked turns true when
                // the count reaches the list size.
                if (cartList.getBookCartList().get(position).isDelete()) {
                    // 不选择
                    cartList.getBookCartList().get(position).setDelete(false);
                    for (int i = 0; i < deleteGoodsNos.size(); i++) {
                        if (deleteGoodsNos.get(i) == cartList.getBookCartList().get(position).getGoodsNo()) {
                            deleteGoodsNos.remove(i);
                        }
                    }
                    deleteCount--;
                    bottomView.setDeleteMode(true, false);
                    allDeleteChecked = false;
                } else {
                    deleteGoodsNos.add(cartList.getBookCartList().get(position).getGoodsNo());
                    // 选择
                    cartList.getBookCartList().get(position).setDelete(true);
                    deleteCount++;
                    if (deleteCount == cartList.getBookCartList().size()) {
                        allDeleteChecked = true;
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Outside edit mode any delete choice is dropped before the check flag is toggled.
                deleteGoodsNos.clear();
                deleteCount = 0;
                // 修改成是否选中状态
                if (cartList.getBookCartList().get(position).getIsCheck() == 1) {
                    // 改成未选中状态
                    cartList.getBookCartList().get(position).setIsCheck(0);
                    cartItems.get(position).setIsCheck(0);
                    // Unchecking lowers checkedCount by one and clears allChecked. When the count
                    // reaches 0 the bar is zeroed with pay text 无商品; otherwise the totals are
                    // summed again over the items still checked.
                    checkedCount--;
                    allChecked = false;
                    BigDecimal goodsCount;
                    BigDecimal goodsPrice;
                    int isPointGoods = 1;
                    BigDecimal ponitTotal = new BigDecimal(0);
                    totalPrice = new BigDecimal(0);
                    // 判断当前点击商品的状态
                    if (checkedCount == 0) {
                        bottomView.setPayText("无商品");
                        // 1.全部没有选中,但是还有数据,取消全部选中的效果
                        bottomView.setInfo(false, new BigDecimal(0), cartList.getPostMoney(), cartList.getLimitMinMoney(), new BigDecimal(0));
                    } else {
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            if (cartList.getBookCartList().get(i).getIsCheck() == 1) {
                                goodsCount = new BigDecimal(cartList.getBookCartList().get(i).getNum());
                                goodsPrice = new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPayMoney()));
                                // 2.当前选中,更新它的商品价格
                                totalPrice = totalPrice.add(goodsCount.multiply(goodsPrice));
                                if (cartList.getBookCartList().get(i).getIsPoint() != 1) {
                                    isPointGoods = 0;
                                }
                                if (isPointGoods == 1) {
                                    ponitTotal = ponitTotal.add(goodsCount.multiply(new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPointMoney()))));
                                } else {
                                    ponitTotal = new BigDecimal(0);
                                }
                            }

                        }
                        bottomView.setInfo(false, totalPrice, cartList.getPostMoney(), cartList.getLimitMinMoney(), ponitTotal);
                        bottomView.setPayText("去支付");
                    }
                } else {
                    // 改成选中
                    BigDecimal ponitTotal = new BigDecimal(0);
                    // This branch acts only on a flag of 0, so a flag that is neither 0 nor 1
                    // changes nothing.
                    if (cartList.getBookCartList().get(position).getIsCheck() == 0) {
                        checkedCount++;
                        // 修改当前状态,并且修改总价格
                        cartList.getBookCartList().get(position).setIsCheck(1);
                        cartItems.get(position).setIsCheck(1);
                        BigDecimal goodsCount;
                        BigDecimal goodsPrice;
                        int isPointGoods = 1;
                        // isAllcecked turns false as soon as any item is found unchecked, and it
                        // goes to the bar. allChecked is set separately, by comparing checkedCount
                        // with the list size.
                        boolean isAllcecked = true;
                        totalPrice = new BigDecimal(0);
                        for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                            if (cartList.getBookCartList().get(i).getIsCheck() == 1) {
                                goodsCount = new BigDecimal(cartList.getBookCartList().get(i).getNum());
                                goodsPrice = new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPayMoney()));
                                // 2.当前选中,更新它的商品价格
                                totalPrice = totalPrice.add(goodsCount.multiply(goodsPrice));
                                if (cartList.getBookCartList().get(i).getIsPoint() != 1) {
                                    isPointGoods = 0;
                                }
                                if (isPointGoods == 1) {
                                    ponitTotal = ponitTotal.add(goodsCount.multiply(new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPointMoney()))));
                                } else {
                                    ponitTotal = new BigDecimal(0);
                                }
                            } else {
                                // 有商品没有选中
                                isAllcecked = false;
                            }
                        }

                        if (checkedCount == cartList.getBookCartList().size()) {
                            // 修改全选状态
                            allChecked = true;
                        } else {
                            allChecked = false;
                        }
                        bottomView.setPayText("去支付");
                        bottomView.setInfo(isAllcecked, totalPrice, cartList.getPostMoney(), cartList.getLimitMinMoney(), ponitTotal);
                    }
                }
                // The adapter is given the list again so it shows the new flags.
                adapter.setList(cartList.getBookCartList());
            }
        }
    };

    /**
     * @param data 正常返回一个购物车的实体内容
     */
    @Override
    public void setData(Object data) {
        // The presenter's result is cast to ShoppingCartList. A null or empty cart shows the
        // no-data pager and leaves the bar as it was.
        cartList = (ShoppingCartList) data;
        // The checked count is taken from the items' check flags below.
        checkedCount = 0;
        // postMoney stays 0 unless at least one item is checked, so the bar gets no postage when
        // nothing is checked.
        double postMoney = 0;
        BigDecimal goodsCount;
        BigDecimal goodsPrice;
        int isPointGoosd = 1;
        BigDecimal ponitTotal = new BigDecimal(0);
        if (cartList != null && cartList.getBookCartList().size() > 0) {
            boolean isAllchecked = true;
            totalPrice = new BigDecimal(0);
            // 设置列表数据
            adapter.setList(cartList.getBookCartList());
            for (int i = 0; i < cartList.getBookCartList().size(); i++) {
                // Unchecked items only clear isAllchecked; totals, points and checkedCount come
                // from checked items alone. Example: num 3 at 12.5 checked and num 1 at 8
                // unchecked give a total of 37.5, checkedCount 1 and all-checked false.
                if (cartList.getBookCartList().get(i).getIsCheck() == 0) {
                    // 当前不是全选状态
                    isAllchecked = false;
                    continue;
                }
                checkedCount++;
                // 运费值
                postMoney = cartList.getPostMoney();
                // 商品数量
                goodsCount = new BigDecimal(cartList.getBookCartList().get(i).getNum());
                // 商品现价
                goodsPrice = new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPayMoney()));
                // 计算总价
                totalPrice = totalPrice.add(goodsCount.multiply(goodsPrice));
                if (cartList.getBookCartList().get(i).getIsPoint() != 1) {
                    isPointGoosd = 0;
                }
                if (isPointGoosd == 1) {
                    ponitTotal = ponitTotal.add(goodsCount.multiply(new BigDecimal(String.valueOf(cartList.getBookCartList().get(i).getPointMoney()))));
                } else {
                    ponitTotal = new BigDecimal(0);
                }
            }
            // allChecked is taken from the data so the next select-all tap toggles the right way.
            allChecked = isAllchecked;
            bottomView.setInfo(isAllchecked, totalPrice, postMoney, cartList.getLimitMinMoney(), ponitTotal);
        } else {
            showDefaultPager(DefaultType.NONETDATA);
        }

    }

    @Override
    public void onError(int errorType) {
        dissDefaultPager();
        // Code 1 or any code of 500 and up is treated as a network failure. That shows a full
        // error pager if no cart has loaded yet, or a toast if one is shown; other codes go to
        // handlerError.
        if (errorType == 1 || errorType >= 500) {
            // 进行网络异常错误处理
            if (cartList == null) {
                showDefaultPager(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
            return;
        }
        handlerError(errorType);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key leaves with result code 0, the same as the action bar's back button, and
        // consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            Intent intent = new Intent();
            setResult(0, intent);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public String getActionBarTitle() {
        return "购物车";
    }

}
