/*
 * Screen for redeeming a membership with a card number and a redemption code. createView builds a
 * scrolling page with a back button, two inputs, a confirm button and a hidden rules section, and
 * then creates the presenter. startInitData asks the presenter for the rules text and shows a
 * loading page. The presenter answers through the ExchangeVipView callbacks: setData fills and
 * reveals the rules, onError picks between a full error page and a toast, and exchage turns the
 * redemption result code into a message. The redemption request only goes out once both fields are
 * non-empty.
 */
package www.yishanxiang.ui.activity.exchangevip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.utils.AndroidUtilities;

public class ExchangeVipActivity extends BaseActivity implements ExchangeVipView {
    private EditText exchangeCodeInput;
    private EditText cardNumberInput;
    private LinearLayout rulesLayout;
    private TextView textView;
    /**
     * Stays null until setData receives rules; onError uses that to decide whether a failure
     * replaces the whole page or only shows a toast.
     */
    private PublicArguement publicArguement;

    private ExchangeVipPresenter presenter;
    /**
     * The activity itself, kept as a Context for building the views below.
     */
    private Context activity;

    @Override
    public View createView() {

        activity = this;

        // The white back arrow drawn over the header image takes over from the hidden action bar.
        actionBarView.setVisibility(View.GONE);

        ScrollView content = new ScrollView(activity);
        content.setVerticalScrollBarEnabled(false);

        LinearLayout rootLayout = new LinearLayout(activity);
        // Every section goes into this one vertical layout inside the ScrollView, so the header,
        // inputs and rules scroll together.
        content.addView(rootLayout, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout upLayout = new FrameLayout(activity);
        upLayout.setBackgroundColor(Color.BLACK);
        rootLayout.addView(upLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView backImage = new ImageView(activity);
        backImage.setImageResource(R.mipmap.exchange_top_back);
        upLayout.addView(backImage, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        ImageView back = new ImageView(activity);
        back.setImageResource(R.mipmap.back_white);
        back.setScaleType(ImageView.ScaleType.CENTER);
        // A 48×48 touch target placed 37 dp from the top of the black header.
        upLayout.addView(back, LayoutHelper.createFrame(48, 48.0F, Gravity.NO_GRAVITY, 0.0F, 37.0F, 0.0F, 0.0F));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        FrameLayout middleLayout = new FrameLayout(activity);
        middleLayout.setBackgroundColor(Color.BLACK);
        rootLayout.addView(middleLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView middleImage = new ImageView(activity);
        middleImage.setImageResource(R.mipmap.exchange_middle_back);
        middleLayout.addView(middleImage, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0.0F, 0.0F, 0.0F, -1.0F));

        LinearLayout inputLayout = new LinearLayout(activity);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(inputLayout, 2, 2, 2, 2, 0xffedd097);
        // The input panel shares a FrameLayout with the middle image and is pinned to its bottom,
        // so it is drawn over the image. It has 25 dp side margins and 7 dp top and bottom
        // margins.
        middleLayout.addView(inputLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 25.0F, 7.0F, 25.0F, 7.0F));

        cardNumberInput = new EditText(activity);
        cardNumberInput.setBackgroundColor(0xfffff6e4);
        cardNumberInput.setHint("输入卡号");
        cardNumberInput.setHintTextColor(0xff544019);
        cardNumberInput.setTextColor(0xff544019);
        cardNumberInput.setTextSize(20);
        cardNumberInput.setSingleLine();
        cardNumberInput.setLines(1);
        cardNumberInput.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        AndroidUtilities.setCursorDrable(cardNumberInput, R.drawable.cursor_back);
        cardNumberInput.setGravity(Gravity.CENTER_VERTICAL);
        // The card number field comes first, but the confirm handler checks the code field first.
        inputLayout.addView(cardNumberInput, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0F, 25.0F, 25.0F, 0.0F));

        exchangeCodeInput = new EditText(activity);
        exchangeCodeInput.setBackgroundColor(0xfffff6e4);
        exchangeCodeInput.setHint("输入兑换码");
        exchangeCodeInput.setHintTextColor(0xff544019);
        exchangeCodeInput.setTextColor(0xff544019);
        exchangeCodeInput.setTextSize(20);
        exchangeCodeInput.setSingleLine();
        exchangeCodeInput.setLines(1);
        exchangeCodeInput.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        AndroidUtilities.setCursorDrable(exchangeCodeInput, R.drawable.cursor_back);
        exchangeCodeInput.setGravity(Gravity.CENTER_VERTICAL);
        inputLayout.addView(exchangeCodeInput, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25.0F, 25.0F, 25.0F, 0.0F));

        TextView exchange = new TextView(activity);
        exchange.setText("确定兑换");
        exchange.setTypeface(AppFonts.typeface);
        exchange.setTextSize(18);
        exchange.setTextColor(Color.WHITE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xff2d2821);
        drawable.setCornerRadius(17);
        drawable.setShape(GradientDrawable.RECTANGLE);
        exchange.setBackground(drawable);
        exchange.setGravity(Gravity.CENTER);
        // Fixed 150×34 button, centred, with 30 dp of space above and below inside the panel.
        inputLayout.addView(exchange, LayoutHelper.createLinear(150, 34, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 30));
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked in this order, so if both fields are empty only the missing-code message
                // appears.
                if (TextUtils.isEmpty(exchangeCodeInput.getText().toString())) {
                    showToast("兑换码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(cardNumberInput.getText().toString())) {
                    showToast("卡号不能为空");
                    return;
                }
                // The loading dialog opened here is closed in exchage. The card number goes to the
                // presenter first and the code second.
                showLoading("兑换中");
                presenter.exchange(cardNumberInput.getText().toString(), exchangeCodeInput.getText().toString());
            }
        });

        rulesLayout = new LinearLayout(activity);
        // Hidden until setData receives rules with non-empty agreement text.
        rulesLayout.setVisibility(View.GONE);
        rulesLayout.setBackgroundColor(Color.WHITE);
        rootLayout.addView(rulesLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rulesLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(activity);
        rulesLayout.addView(tv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 13.0F, 17.0F, 0.0F, 0.0F));
        tv.setText("兑换规则");
        tv.setTextSize(16);
        tv.setTextColor(0xff4b4b4b);
        tv.setTypeface(AppFonts.typeface);
        tv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.rectagle_flag), null, null, null);
        tv.setCompoundDrawablePadding(8);


        textView = new TextView(this);
        textView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        rulesLayout.addView(textView, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Placeholder text, replaced by setData; it is not seen before then because the section is
        // hidden.
        textView.setText("这是兑换规则");

        // The confirm button and startInitData both call this presenter, so it is created here as
        // the view tree is built.
        presenter = new ExchangeVipPresenter(this, null);

        return content;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // The request is sent before the loading page appears; setData or onError later takes that
        // page away.
        presenter.getRules("vip_exchange_role");

        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
    }

    @Override
    public void setData(Object data) {
        if (data != null) {
            dissDefaultPager();
            // Any non-null payload is cast directly, so it must be a PublicArguement.
            publicArguement = (PublicArguement) data;
            // Html.fromHtml runs even on empty text, but the rules section only becomes visible
            // when the agreement text is non-empty.
            textView.setText(Html.fromHtml(publicArguement.getUserAgreement()));

            if(!TextUtils.isEmpty(publicArguement.getUserAgreement())){
                rulesLayout.setVisibility(View.VISIBLE);
            }
        } else {
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT, "暂无数据");
        }
    }

    @Override
    public void onError(int code) {
        dissDefaultPager();
        // Code 1 or any code of 500 and up counts as a network failure. For example, a 503 before
        // any rules have loaded shows the retry page, while the same code after rules have loaded
        // only shows a toast and keeps the content. Other codes go to handlerError.
        if (code == 1 || code >= 500) {
            if (publicArguement == null) {
                showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
            }else{
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(code);
        }
    }

    @Override
    public void exchage(int code) {
        // Clears the loading dialog that the confirm button opened, before any result message is
        // shown.
        dissLoading();
        // -2033 (wrong code) and -2034 (already redeemed) have their own message, any other code
        // below 2000 (a failure, as CcApiResult.isOk reads it) a general one. Only a success is
        // reported as such and closes the screen.
        if (code == -2033) {
            showToast("会员卡兑换码有误");
        } else if (code == -2034) {
            showToast("会员卡已经兑换");
        } else if (code < 2000) {
            showToast("会员兑换失败");
        } else {
            showToast("会员兑换成功");
            // Only here, for a code of 2000 or more, does the screen close after its toast; every
            // failure leaves the inputs open so the user can edit and try again.
            finish();
        }
    }

    @Override
    protected boolean showDarkStatus() {
        // The top of this page is black, so the base class's dark status style is turned off.
        return false;
    }
}
