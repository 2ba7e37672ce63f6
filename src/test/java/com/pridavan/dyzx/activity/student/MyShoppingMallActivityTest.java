package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.bindMusicService;
import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.adapter.student.cart.ShoppingCartListtem;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.ShopCartSp;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.cart.CircleImageView;
import com.pridavan.dyzx.view.student.cart.ShoppingBottomView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MyShoppingMallActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * Runs before each test, leaving a signed-in student in CacheStore and the static pixel list
     * set.
     */
    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void mallListsTheGoods() throws Exception {
        // One goods item in the code-0 envelope; only its name is checked below.
        server.answer("/app/baseShopGoods/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"G100\",\"goodsName\":\"亲子共读绘本\",\"goodsPrice\":39.9,\"pointPrice\":\"\","
                + "\"goodsType\":1,\"isAblePoint\":0,\"listCoverImg\":\"\",\"goodsBriefIntroduction\":\"三到六岁\"}]}}");

        // Opened without extras, as Mine's shopping-mall item opens /activity/msmallac.
        MyShoppingMallActivity activity = Robolectric.buildActivity(MyShoppingMallActivity.class).setup().get();
        server.idle();

        // The trailing tab pins the exact path in the request log.
        assertTrue(server.requests().contains("/app/baseShopGoods/list\t"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("亲子共读绘本"));
    }

    /**
     * Marks made in an edit that ended with 完成 must not carry into the next edit, so only G2,
     * marked in the second edit, may be deleted.
     */
    @Test
    public void aSecondEditDeletesOnlyTheGoodsMarkedInIt() throws Exception {
        // Three goods in the cart, as the goods page saves them.
        List<ShopCartSp> cart = new ArrayList<>();
        // Each goods is saved checked with quantity 1; only the ids matter to the final check.
        for (String id : new String[]{"G1", "G2", "G3"}) {
            ShopCartSp goods = new ShopCartSp();
            goods.setBookNo(id);
            goods.setNum(1);
            goods.setIsCheck(1);
            cart.add(goods);
        }
        // The cart is kept as a JSON array of ShopCartSp, the same form read back at the end of
        // the test.
        AccountController.getInstance().setShoppingCart(new Gson().toJson(cart));
        // Answers the three ids in cart order, so with the list keeping that order, row 0 is G1
        // and row 1 is G2.
        server.answer("/app/baseShopGoods/getGoodsByIds", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":["
                + "{\"id\":\"G1\",\"goodsName\":\"亲子共读绘本\",\"goodsPrice\":\"39.9\",\"pointPrice\":\"0\",\"isAblePoint\":0},"
                + "{\"id\":\"G2\",\"goodsName\":\"情绪认知卡片\",\"goodsPrice\":\"19.9\",\"pointPrice\":\"0\",\"isAblePoint\":0},"
                + "{\"id\":\"G3\",\"goodsName\":\"家庭游戏棋\",\"goodsPrice\":\"29.9\",\"pointPrice\":\"0\",\"isAblePoint\":0}]}}");

        // Opened without extras, as the mall's cart icon opens it.
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        server.idle();
        View page = activity.getWindow().getDecorView();

        // The first goods is marked in one edit, which is left with 完成 and nothing deleted.
        activity.baseView.topView.rightImage.performClick();
        // Row 0 is G1; markRow runs the main looper first so the rows for edit mode are bound.
        markRow(page, 0);
        // Leaves the first edit without deleting anything.
        assertTrue(click(page, "完成"));
        // A second edit marks the second goods and deletes it.
        activity.baseView.topView.rightImage.performClick();
        // Row 1 is G2.
        markRow(page, 1);
        // Searches only the bottom bar for the label, so a 删除 elsewhere on the page cannot be the
        // one clicked.
        assertTrue(click(find(page, ShoppingBottomView.class), "删除"));
        // The delete is confirmed in a dialog, so the button is searched for in the latest
        // dialog's window.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();

        List<String> left = new ArrayList<>();
        // Reads the cart back from AccountController after the delete has been handled.
        for (ShopCartSp goods : new Gson().fromJson(AccountController.getInstance().getShoppingCart(), ShopCartSp[].class)) {
            left.add(goods.getBookNo());
        }
        // assertEquals compares order too: the remaining goods must keep their saved order.
        assertEquals(Arrays.asList("G1", "G3"), left);
    }

    @Test
    public void theCartInEditModeShowsEachRowsOwnGoodsWhenScrolled() throws Exception {
        // Ten goods in the cart, as the goods page saves them.
        List<ShopCartSp> cart = new ArrayList<>();
        StringBuilder rows = new StringBuilder();
        // For i from 1 to 10 each goods gets quantity i and price i.9, so the last row is 好物10 at
        // 10.9.
        for (int i = 1; i <= 10; i++) {
            ShopCartSp goods = new ShopCartSp();
            goods.setBookNo("G" + i);
            goods.setNum(i);
            goods.setIsCheck(1);
            cart.add(goods);
            rows.append(i > 1 ? "," : "").append("{\"id\":\"G").append(i).append("\",\"goodsName\":\"好物").append(i)
                    .append("\",\"goodsPrice\":\"").append(i).append(".9\",\"pointPrice\":\"0\",\"isAblePoint\":0}");
        }
        AccountController.getInstance().setShoppingCart(new Gson().toJson(cart));
        // The same ten ids are answered, with prices given as strings.
        server.answer("/app/baseShopGoods/getGoodsByIds", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":[" + rows + "]}}");
        ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        server.idle();

        // Edit mode, then the list scrolled to its end, so rows made for the first goods show the last.
        activity.baseView.topView.rightImage.performClick();
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to index 9 binds recycled rows to later goods, which is what the checks below
        // exercise.
        list.scrollToPosition(9);
        // Runs the layout pass of the scroll so rows are rebound before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only texts inside the RecyclerView are collected.
        List<String> texts = shownTexts(list);
        assertTrue(texts.toString(), texts.contains("好物10"));
        assertTrue(texts.toString(), texts.contains("¥10.9"));
        // List.contains compares whole strings, so 好物10 does not match 好物1; the check fails only
        // if a row still shows the first goods.
        assertFalse(texts.toString(), texts.contains("好物1"));
    }

    @Test
    public void theEarlierCartInEditModeShowsEachRowsOwnBookWhenScrolled() throws Exception {
        bindMusicService();
        // Ten books in the earlier generation's cart, as its book page saves them.
        List<www.yishanxiang.model.ShopCartSp> cart = new ArrayList<>();
        StringBuilder books = new StringBuilder();
        // The saved books carry only bookNo i and quantity 1; the answer gives each book title
        // 绘本i, num i and payMoney i.5.
        for (int i = 1; i <= 10; i++) {
            www.yishanxiang.model.ShopCartSp book = new www.yishanxiang.model.ShopCartSp();
            book.setBookNo(i);
            book.setNum(1);
            cart.add(book);
            books.append(i > 1 ? "," : "").append("{\"goodsNo\":").append(i).append(",\"title\":\"绘本").append(i)
                    .append("\",\"num\":").append(i).append(",\"isCheck\":1,\"viewMoney\":").append(i).append(".5,\"payMoney\":\"").append(i).append(".5\"}");
        }
        www.yishanxiang.core.AccountController.getInstance().setShoppingCart(new Gson().toJson(cart));
        // This answer uses a statusCode 2000 envelope and lists the books under bookCartList,
        // beside the postMoney and limitMinMoney fields.
        server.answer("/app/shoppingCart", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"postMoney\":0,\"limitMinMoney\":99,\"bookCartList\":[" + books + "]}}");
        www.yishanxiang.ui.activity.shoppingcart.ShoppingCartActivity activity =
                Robolectric.buildActivity(www.yishanxiang.ui.activity.shoppingcart.ShoppingCartActivity.class).setup().get();
        server.idle();
        View page = activity.getWindow().getDecorView();

        // Edit mode, then the list scrolled to its end, so rows made for the first books show the last.
        assertTrue(click(page, "编辑"));
        RecyclerView list = find(page, RecyclerView.class);
        // Scrolling to index 9 makes recycled rows show the later books.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = shownTexts(list);
        assertTrue(texts.toString(), texts.contains("绘本10"));
        // viewMoney and payMoney are both 10.5 for the last book, so this check does not tell
        // which of them is shown.
        assertTrue(texts.toString(), texts.contains("¥10.5"));
        // A bare 10 is expected in the scrolled rows; the last book's answer has num 10, while the
        // saved cart gives every book 1.
        assertTrue(texts.toString(), texts.contains("10"));
        // Whole-string compare: 绘本10 does not count as 绘本1.
        assertFalse(texts.toString(), texts.contains("绘本1"));
    }

    /** Taps the select icon of the cart's row at index, as shown. */
    private static void markRow(View page, int index) {
        // Runs pending main-thread work first so rows bound after the edit tap are already in the
        // tree.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShoppingCartListtem> rows = new ArrayList<>();
        collectRows(page, rows);
        // The tap goes to the CircleImageView inside that row; an index past the rows found throws
        // IndexOutOfBoundsException.
        find(rows.get(index), CircleImageView.class).performClick();
    }

    /**
     * Depth-first walk in child order; a ShoppingCartListtem is added without searching inside it,
     * so a row nested within another row is never counted.
     */
    private static void collectRows(View view, List<ShoppingCartListtem> rows) {
        if (view instanceof ShoppingCartListtem) {
            rows.add((ShoppingCartListtem) view);
        } else if (view instanceof ViewGroup) {
            // Children are visited by index, which keeps the rows in the order they sit in their
            // parents.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }
}
