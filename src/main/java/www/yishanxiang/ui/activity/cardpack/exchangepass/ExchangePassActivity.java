/*
 * Shows a form with two single-line inputs, an exchange code and a card number, above a gradient
 * button. A click trims both fields and checks that each is non-empty, the code first, then the
 * card number. If both pass, exchangeVip sends them through the shared api client, and its
 * callback decides the toast and whether the screen closes. startInitData only calls super, so
 * nothing is loaded when the screen opens.
 */
package www.yishanxiang.ui.activity.cardpack.exchangepass;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.utils.AndroidUtilities;

public class ExchangePassActivity extends BaseActivity {


    @Override
    public String getActionBarTitle() {
        return "示例学堂会员兑换";
    }

    @Override
    public View createView() {

        LinearLayout content = ViewFactory.createLinearLayout(mContext,LinearLayout.VERTICAL);
        // Final so the click listener can read the field.
        final EditText exchangeCode = ViewFactory.createSingleEditText(mContext,0xff999999,15,0xff222222,"请输入您的兑换码");
        // A 1-wide grey stroke on a white fill, with eight radii of 5 (an x and y value for each
        // of the four corners); the card number field gets the same style.
        AndroidUtilities.setStrokeBackground(exchangeCode,1,0xffcccccc,new float[]{5,5,5,5,5,5,5,5},0xffffffff);
        exchangeCode.setPadding(AndroidUtilities.dp(5),0,AndroidUtilities.dp(5),0);
        content.addView(exchangeCode,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,42, 16,32,16,32));
        final EditText cardno = ViewFactory.createSingleEditText(mContext,0xff999999,15,0xff222222,"请输入您的卡号");
        cardno.setPadding(AndroidUtilities.dp(5),0,AndroidUtilities.dp(5),0);
        AndroidUtilities.setStrokeBackground(cardno,1,0xffcccccc,new float[]{5,5,5,5,5,5,5,5},0xffffffff);
        content.addView(cardno,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,42,16,0,16,32));
        // A left-to-right gradient between two orange shades with corner radius 5, used as the
        // button background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{0xffff8823,0xfffe591b});
        Button btn = ViewFactory.createButton(mContext,17,0xffffffff, AppFonts.typefaceRegular,gradientDrawable);
        btn.setText("兑换");
        btn.setGravity(Gravity.CENTER);
        content.addView(btn,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,42,16,0,16,32));
        btn.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Because of trim, input made only of spaces counts as empty. When both fields are
                // empty, only the code prompt appears, since the method returns at the first
                // check.
                String  ecode = exchangeCode.getText().toString().trim();
                if(TextUtils.isEmpty(ecode)){
                    showToast("请输入您的兑换码");
                    return;
                }

                String cardNo = cardno.getText().toString().trim();
                  if(TextUtils.isEmpty(cardNo)){
                      showToast("请输入您的卡号");
                      return;
                  }

                  // The card number is passed first and the code second, matching exchangeVip's
                  // parameter order.
                  exchangeVip(cardNo,ecode);

            }
        });
        return content;
    }

    /**
     * No loading indicator is shown. -2033 and -2034 show their own message, any other failure
     * (or a failed request) a general one; only a success shows the success toast and closes the
     * screen.
     */
    private void exchangeVip(String cardNo, String ecode) {
        ApplicationLoader.apiClient.exchangeVIP(cardNo, ecode, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if(ccApiResult.getstatus()==-2033){
                    showToast("会员卡兑换码有误");
                }else if(ccApiResult.getstatus()==-2034){
                    showToast("会员卡已经兑换");
                }else if(!ccApiResult.isOk()){
                    showToast("会员兑换失败");
                }else {
                    showToast("会员兑换成功");
                    finish();
                }
            }
        });
    }

    @Override
    public void startInitData() {
        // Adds nothing to the base behaviour, so no data is requested when the screen opens.
        super.startInitData();
    }
}
