package www.yishanxiang.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pridavan.dyzx.Screens;
import com.pridavan.dyzx.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.yishanxiang.model.PayParame;
import www.yishanxiang.ui.activity.cardpack.exchangepass.ExchangePassActivity;
import www.yishanxiang.ui.activity.exchangevip.ExchangeVipActivity;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void thePayMethodsOfTheOrderAreOfferedWithTheBalanceThatFallsShort() throws Exception {
        // The balance method carries overMoney 50.0 against a payMoney of 59.0, so it is the one
        // shown as falling short.
        server.answer("/app/payTypeList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"title\":\"年卡\",\"paramName\":\"年卡\","
                + "\"payMoney\":59.0,\"payTypeList\":["
                + "{\"paramName\":\"余额支付\",\"paramKey\":\"\",\"payType\":2,\"overMoney\":50.0,\"payIco\":\"\"},"
                + "{\"paramName\":\"微信支付\",\"paramKey\":\"\",\"payType\":3,\"overMoney\":0,\"payIco\":\"\"}]}}");
        // As OpenVIPActivity opens it once the purchase is confirmed.
        PayParame payParame = new PayParame();
        payParame.setGoodsType(3);
        // goodsNo 12 is what the first assertion later looks for in the request.
        payParame.setGoodsNo(12);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payParame", payParame);
        bundle.putInt("welfareRecNo", 0);
        bundle.putString("pageName", "OpenVIPActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("bundle", bundle);
        PayActivity screen = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("goodsNo=12"));
        List<String> texts = Screens.shownTexts(screen.getWindow().getDecorView());
        // The price shows as the answer's payMoney with its one decimal, so 59.0 gives ¥59.0.
        assertTrue(texts.toString(), texts.contains("¥59.0"));
        assertTrue(texts.toString(), texts.contains("余额支付"));
        assertTrue(texts.toString(), texts.contains("(50.0/余额不足)"));
        assertTrue(texts.toString(), texts.contains("微信支付"));
    }

    @Test
    public void aMembershipRedemptionTheServerRefusesIsNotReportedAsRedeemed() throws Exception {
        // A negative statusCode is the refusal; the test then expects the screen's own failure
        // text, not this msg.
        server.answer("/app/exchangeVIP", "{\"statusCode\":-2035,\"msg\":\"会员卡已过期\"}");
        ExchangePassActivity screen = Robolectric.buildActivity(ExchangePassActivity.class).setup().get();
        EditText code = Screens.find(screen.getWindow().getDecorView(), EditText.class);
        code.setText("AB12CD");
        ((EditText) ((ViewGroup) code.getParent()).getChildAt(1)).setText("8826000000001");
        // The click result is asserted so a missing button fails here rather than in the request
        // check.
        assertTrue(Screens.click(screen.getWindow().getDecorView(), "兑换"));
        server.idle();

        assertTrue(server.requests(), server.requests().contains("cardNo=8826000000001"));
        assertEquals("会员兑换失败", ShadowToast.getTextOfLatestToast());
        // A refused redemption must leave the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aMembershipCardTheServerRefusesOnTheRedemptionScreenIsNotReportedAsRedeemed() throws Exception {
        server.answer("/app/exchangeVIP", "{\"statusCode\":-2035,\"msg\":\"会员卡已过期\"}");
        ExchangeVipActivity screen = Robolectric.buildActivity(ExchangeVipActivity.class).setup().get();
        EditText cardNo = Screens.find(screen.getWindow().getDecorView(), EditText.class);
        cardNo.setText("8826000000001");
        ((EditText) ((ViewGroup) cardNo.getParent()).getChildAt(1)).setText("AB12CD");
        assertTrue(Screens.click(screen.getWindow().getDecorView(), "确定兑换"));
        server.idle();

        assertTrue(server.requests(), server.requests().contains("cardNo=8826000000001"));
        assertEquals("会员兑换失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
