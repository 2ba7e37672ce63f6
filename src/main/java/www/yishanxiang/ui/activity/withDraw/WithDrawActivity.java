/*
 * Builds a withdrawal screen that shows the selected bank card, an amount field and the available
 * balance, and sends withdrawal requests through a WithDrawPresenter. startInitData asks the
 * presenter for data. setData then fills the shared fields withDrawInfo, bankCards and
 * selectedBankCard, and caps the amount filter at the returned balance. The confirm button is
 * enabled only while the amount is positive. When the returned info requires an invoice, a tap
 * first opens an invoice screen, whose result sets invoiceNo and invoiceUploaded before a later
 * tap submits. Results come back through setRequestSucc, setRequestFail and onError, which replace
 * the loading indicator with a toast, an error page or the next page.
 */
package www.yishanxiang.ui.activity.withDraw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BindBankCardInfo;
import www.yishanxiang.model.User;
import www.yishanxiang.model.WithDrawInfo;
import www.yishanxiang.model.WithDrawRequest;
import www.yishanxiang.ui.activity.AddBankCardActivity;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.chooseCard.ChooseBankCardActivity;
import www.yishanxiang.ui.activity.photoInvoice.PhotoInvoiceActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.withDrawSucc.WithDrawSuccessActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AmountInputFilter;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.BankCardUtils;

/**
 * Acts as the WithDrawView that the presenter calls back; the presenter receives this activity at
 * the end of createView.
 */
public class WithDrawActivity extends BaseActivity implements WithDrawView {
    private ImageView bankLogo;
    private TextView banks;
    private TextView cardnum;
    private EditText editText;
    private TextView balanceText;
    /**
     * Cards from the last setData call, read by the card chooser listener and by selectBankCard;
     * it stays null until data arrives.
     */
    private List<BindBankCardInfo> bankCards;
    private Button ok;
    /**
     * Card used for the withdrawal request. It is set to the first card by setData or to the card
     * returned by the chooser, and it is handed back to the chooser as its current selection.
     */
    private BindBankCardInfo selectedBankCard;
    private WithDrawPresenter presenter;
    /**
     * Kept as a field so setData can set its maximum to the returned balance after the field has
     * been built.
     */
    private AmountInputFilter amountFilter;
    /**
     * Null until setData receives data; onError uses this to choose between a full error page and
     * a toast.
     */
    private WithDrawInfo withDrawInfo;
    /**
     * Invoice number returned by the invoice screen under request code 5.
     */
    private String invoiceNo;
    /**
     * Set only when the returned invoice number is non-null and not "0"; it decides whether a
     * confirm tap submits or opens the invoice screen.
     */
    private boolean invoiceUploaded = false;

    @Override
    public View createView() {
        View view = null;
        LinearLayout body = new LinearLayout(mContext);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(-986896);
        view = body;

        FrameLayout bankCont = new FrameLayout(mContext);
        bankCont.setBackgroundColor(Color.WHITE);
        body.addView(bankCont, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0,
                13, 0, 0));


        bankLogo = new ImageView(mContext);
        bankLogo.setImageResource(R.mipmap.default_card);
        bankLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bankCont.addView(bankLogo, LayoutHelper.createFrame(30, 30, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        //text
        LinearLayout bankinfo = new LinearLayout(mContext);
        bankinfo.setOrientation(LinearLayout.VERTICAL);
        // A left margin of 50 keeps the text column clear of the 30-wide logo, which sits at
        // margin 10.
        bankCont.addView(bankinfo, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity
                        .CENTER_VERTICAL,
                50, 14, 0, 14));
        // A tap anywhere in the card row runs chooseCardListener.
        bankCont.setOnClickListener(chooseCardListener);


        banks = new TextView(mContext);
        banks.setTextColor(Color.BLACK);
        // These placeholder texts stay until setData finds at least one card.
        banks.setText("添加一个银行卡");
        banks.setTextSize(15);
        banks.setTypeface(AppFonts.textFont);

        bankinfo.addView(banks, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        cardnum = new TextView(mContext);
        cardnum.setTextColor(-4671304);
        cardnum.setText("您还没有银行卡");
        cardnum.setTextSize(14);
        cardnum.setTypeface(AppFonts.textFont);
        bankinfo.addView(cardnum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0,
                2, 0, 0));

        ImageView loc = new ImageView(mContext);
        loc.setImageResource(R.mipmap.next_page);
        bankCont.addView(loc, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity
                        .CENTER_VERTICAL | Gravity.RIGHT,
                0, 0, 10, 0));
        //input money
        LinearLayout money = new LinearLayout(mContext);
        money.setOrientation(LinearLayout.VERTICAL);
        money.setBackgroundColor(Color.WHITE);
        body.addView(money, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0,
                10, 0, 0));


        TextView hint = new TextView(mContext);
        hint.setTextColor(-11645362);
        hint.setText("提现金额");
        hint.setTextSize(14);
        hint.setTypeface(AppFonts.textFont);
        money.addView(hint, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 10, 12, 0, 0));

        LinearLayout li = new LinearLayout(mContext);
        li.setOrientation(LinearLayout.HORIZONTAL);
        money.addView(li, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10,
                20, 10, 0));

        TextView icon = new TextView(mContext);
        icon.setTextColor(Color.BLACK);
        icon.setTextSize(24);
        icon.setText("¥");
        icon.setTypeface(AppFonts.symbolFont);
        li.addView(icon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        editText = new EditText(mContext);
        editText.setBackground(null);
        editText.setHint("请输入金额");
        editText.setTextSize(20);
        AndroidUtilities.setCursorDrable(editText, R.drawable.cursor_back);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter is stored in amountFilter while the array is built, so setData can later give
        // it a maximum.
        InputFilter[] filters = {amountFilter = new AmountInputFilter(), };
        editText.setFilters(filters);
        editText.setSingleLine(true);
        editText.setTextColor(Color.BLACK);
        li.addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 5,
                0, 0, 0));


        money.addView(new DivLinView(mContext), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1, 13, 10,
                13, 0));

        balanceText = new TextView(mContext);
        balanceText.setTextColor(-4671304);
        balanceText.setText("可用余额 0 元");
        balanceText.setTypeface(AppFonts.textFont);
        balanceText.setTextSize(14);
        money.addView(balanceText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                10, 11, 10, 10));

        ok = new Button(mContext);
        ok.setBackgroundResource(R.mipmap.rectangle_empty);
        ok.setText("预计两小时内到账 确认提现");
        ok.setTextSize(17);
        ok.setTextColor(Color.WHITE);
        ok.setGravity(Gravity.CENTER);
        // Stays disabled until the watcher below sees a positive amount.
        ok.setEnabled(false);
        ok.setOnClickListener(okonclicklistener);
        body.addView(ok, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 12,
                10, 0));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button only when the text parses to a number above zero. For
                // example, "0" or an empty field keeps it disabled with its hint label, while
                // "12.5" enables it with the submit label.
                if (s.length() > 0 && Double.parseDouble(String.valueOf(s)) > 0) {
                    ok.setBackgroundResource(R.mipmap.rectangle_completed);
                    ok.setText("立即提现");
                    ok.setEnabled(true);

                } else {
                    ok.setText("预计2小时内到账 确认提现");
                    ok.setBackgroundResource(R.mipmap.rectangle_empty);
                    ok.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // The presenter is created only here, so startInitData depends on createView having run
        // first.
        presenter = new WithDrawPresenter(this, null);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the card chooser, which answers with result code 4 and a cardInfo
        // extra. Request code 5 is the invoice screen, which answers with result code 5 and an
        // invoiceNo extra.
        if (requestCode == 1 && resultCode == 4) {
            BindBankCardInfo infoItem = (BindBankCardInfo) data.getExtras().get("cardInfo");
            // selectedBankCard is overwritten even when the returned card is null; the labels and
            // selection flags are refreshed only for a non-null card.
            selectedBankCard = infoItem;
            if (infoItem != null) {
                selectBankCard(infoItem);
            }
        } else if (requestCode == 5 && resultCode == 5) {
            String no = data.getExtras().getString("invoiceNo");
            invoiceNo = no;
            // A missing number or "0" does not set invoiceUploaded.
            if (no != null && !no.equals("0")) {
                ok.setText("发票上传成功,可以提现");
                invoiceUploaded = true;
            }
        }
    }

    private View.OnClickListener okonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If the info from setData has isNeedInvoice equal to 1, a tap before a successful
            // upload opens the invoice screen under request code 5, and only a tap after the
            // upload submits.
            if (withDrawInfo.getIsNeedInvoice() == 1) {
                if (invoiceUploaded) {
                    // The check runs on getBankCardNo, while the request below passes getCardNo.
                    if (selectedBankCard != null && BankCardUtils.checkBankCard(selectedBankCard.getBankCardNo())) {
                        showLoading("提现申请中");
                        // The amount is parsed from the trimmed field text and the invoice number
                        // is sent with it. The loading indicator shown here is dismissed by
                        // setRequestSucc or setRequestFail.
                        presenter.withdDrawRequest(selectedBankCard.getCardNo(),
                                Double.parseDouble(editText.getText().toString().trim()), invoiceNo);
                    } else {
                        showToast("请输入正确的银行卡号");
                    }
                } else {
                    Intent intent = new Intent(mContext, PhotoInvoiceActivity.class);
                    startActivityForResult(intent, 5);
                }
            } else {
                if (selectedBankCard != null && BankCardUtils.checkBankCard(selectedBankCard.getBankCardNo())) {
                    showLoading("提现申请中");
                    // Without the invoice requirement the request carries a null invoice number.
                    presenter.withdDrawRequest(selectedBankCard.getCardNo(),
                            Double.parseDouble(editText.getText().toString().trim()), null);
                } else {
                    showToast("请输入正确的银行卡号");
                }
            }
        }
    };
    private View.OnClickListener chooseCardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A user who is not logged in is sent to OneKeyLogin, and this screen closes.
            if (AccountController.getInstance().isLogin()) {
                // With cards present, opens the chooser under request code 1, passing the current
                // selection under the same cardInfo key the chooser returns.
                if (bankCards != null && bankCards.size() > 0) {
                    Intent intent = new Intent(mContext, ChooseBankCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cardInfo", selectedBankCard);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);

                } else {
                    // 如果没有银行卡列表 判断实名 后允许绑定银行卡
                    AccountController.getInstance().getAccount(new AccountController.OnAccountListener() {
                        @Override
                        public void onInfo(final User user) {

                            // The account callback is moved to the UI thread before pages are
                            // started. A user without a real name goes to IdentityActivity with
                            // the user object; anyone else goes to AddBankCardActivity. Both paths
                            // finish this screen.
                            AndroidUtilities.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(user.getRealName())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("user", user);
                                        startPage(new IdentityActivity(), bundle);
                                        finish();
                                    } else {
                                        startPage(new AddBankCardActivity());
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }

            } else {
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext, false);
                finish();
            }
        }
    };

    /**
     * Relies on bankCards from setData. It refreshes the logo and labels, then sets the selected
     * flag on each card whose number equals the chosen one and clears it on every other card.
     */
    private void selectBankCard(BindBankCardInfo infoItem) {
        showBankLogo(infoItem);
        banks.setText(infoItem.getBankName());
        for (int i = 0; i < bankCards.size(); i++) {
            if (bankCards.get(i).getBankCardNo().equals(infoItem.getBankCardNo())) {
                bankCards.get(i).setSelected(true);
            } else {
                bankCards.get(i).setSelected(false);
            }
        }
        // Only the masked form of the card number from hideCardNo is displayed.
        cardnum.setText(AndroidUtilities.hideCardNo(infoItem.getBankCardNo()));

    }

    @Override
    public void startInitData() {
        // The loading page stays until setData or onError replaces it.
        showDefaultPager(DefaultPageView.DefaultType.LOADING, null);
        presenter.getData();
    }

    /**
     * Left empty; the screen is filled through setData instead.
     */
    @Override
    public void setInfo(WithDrawInfo info) {

    }

    @Override
    public void setData(Object data) {
        // Casts the untyped result; a null result shows the empty-data page instead.
        withDrawInfo = (WithDrawInfo) data;
        if (withDrawInfo != null) {
            dissDefaultPager();
            bankCards = ((WithDrawInfo) data).getBankCard();
            // Typed amounts are capped at the balance, and the same value appears in the balance
            // label.
            amountFilter.setMAX_VALUE(withDrawInfo.getAngelMoney());
            balanceText.setText("可提现余额 " + withDrawInfo.getAngelMoney() + " 元");
            // The first card becomes the default selection, but its selected flag is not set here,
            // unlike in selectBankCard.
            if (bankCards.size() > 0) {
                banks.setText(bankCards.get(0).getBankName());
                selectedBankCard = bankCards.get(0);
                cardnum.setText(AndroidUtilities.hideCardNo(bankCards.get(0).getBankCardNo()));
                showBankLogo(bankCards.get(0));
            } else {
                banks.setText("添加一个银行卡");
                cardnum.setText("您还没有银行卡");
            }

        } else {
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT, "暂无数据");
        }
    }

    /**
     * Maps five short bank codes to bundled logos. Any other code leaves the current image in
     * place, which may be the default card image or a previous bank's logo.
     */
    private void showBankLogo(BindBankCardInfo infoItem) {
        if (infoItem.getShortName().equals("ICBC")) {
            bankLogo.setImageResource(R.mipmap.bank_gongshang);
        } else if (infoItem.getShortName().equals("BOC")) {
            bankLogo.setImageResource(R.mipmap.bank_china);
        } else if (infoItem.getShortName().equals("ABC")) {
            bankLogo.setImageResource(R.mipmap.bank_nongye);
        } else if (infoItem.getShortName().equals("CBC")) {
            bankLogo.setImageResource(R.mipmap.bank_jianshe);
        } else if (infoItem.getShortName().equals("CMB")) {
            bankLogo.setImageResource(R.mipmap.bank_zhaoshang);
        }
    }

    @Override
    public String getActionBarTitle() {
        return "提现";
    }


    @Override
    public void onError(int error_code) {
        dissDefaultPager();
        // Codes of 500 and above count as network failures. Before any data has loaded, the full
        // retry page is shown; after that, only a toast. Lower codes go to the inherited
        // handlerError.
        if (error_code >= 500) {
            if (withDrawInfo == null) {
                showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(error_code);
        }
    }

    @Override
    public void setRequestSucc(WithDrawRequest info) {
        // A non-null result opens the success page with the request details and closes this
        // screen; a null result gets the same toast as a failure.
        if (info != null) {
            dissLoading();
            showToast("提现申请成功");
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            startPage(new WithDrawSuccessActivity(), bundle);
            finish();
        } else {
            dissLoading();
            showToast("提现申请失败,请重试");
        }
    }

    @Override
    public void setRequestFail(int errorCode) {
        // The error code is not shown; every failure gives the same retry toast.
        dissLoading();
        showToast("提现申请失败,请重试");
    }
}
