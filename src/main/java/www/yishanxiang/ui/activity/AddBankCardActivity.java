/*
 * Builds a screen where the user binds a debit card by photographing it, since the card type and
 * number fields are read-only and only OCR results fill them. Tapping the camera icon shows a
 * confirmation dialog and then opens the camera activity with request code 1, which writes the
 * photo to the helper's save file. onActivityResult passes that same file to the OCR SDK. The SDK
 * callback checks the number and bank name, fills the fields, sets the two validity flags and
 * swaps the bind button's background. The bind button moves the stored number, bank name and type
 * to the SMS verification page in a Transfer, but only when both flags are true. The header names
 * the user from the cached account, or from an account fetch that sends the user to identity
 * verification when no real name exists.
 */
package www.yishanxiang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.accountInfo.IdentityActivity;
import www.yishanxiang.ui.activity.cardVer.CardPhoneMessageActivity;
import www.yishanxiang.ui.baidu.ocr.ui.camera.CameraActivity;
import www.yishanxiang.ui.baidu.ocr.ui.util.ImageFileHelper;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.BankCardUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class AddBankCardActivity extends BaseActivity {

    /**
     * Set at the start of createView and used by every view built there and by the OCR and dialog
     * callbacks.
     */
    private Context mContext;
    private Button bindButton;
    private TextView name;

    /**
     * Each scan that is not a credit card clears both flags first. A scan that fails a check shows
     * a toast and leaves its flag false, so both flags must be set by the same scan.
     */
    private boolean bankNameValid = false;
    private boolean cardNumberValid = false;

    /**
     * Written only by a scan whose check passes. A later scan that fails clears the matching flag
     * but leaves the old value here, so the bind button depends on the flags and not on these
     * fields.
     */
    private String bankCardNo;
    private String bankCradName;
    private String bankCardType;

    /**
     * Both inputs are disabled with a hidden cursor, so the user cannot type into them; only
     * recognizeBankCard2 sets their text.
     */
    private EditText cardNoInput, bankTypeInput;


    @Override
    public View createView() {
        mContext = this;
        initStatusBar();
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        TextView safe = new TextView(mContext);
        safe.setGravity(Gravity.CENTER);
        safe.setTextSize(20);
        safe.setTextColor(Color.BLACK);
        safe.setText("账号安全保障中");
        safe.setTypeface(AppFonts.defaultTypeface);
        linearLayout.addView(safe, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 16, 0, 0));
        TextView insured = new TextView(mContext);
        insured.setGravity(Gravity.CENTER);
        insured.setTextSize(14);
        insured.setTextColor(0xFFB8B8B8);
        insured.setText("保障你的用卡安全");
        insured.setTypeface(AppFonts.defaultTypeface);
        linearLayout.addView(insured, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 00, 0));
        name = new TextView(mContext);
        name.setTextSize(14);
        // A cached real name builds the label straight away. When there is none, the account is
        // fetched and the label is filled later in the callback.
        if (AccountController.getInstance().getUser().getRealName() != null) {
            name.setText(SpanTextBuilder.getBuilder(mContext, "请添加 ").setForegroundColor(0xFFB8B8B8).append(AccountController.getInstance().getUser().getRealName()).setForegroundColor(Color.BLACK).append(" 的银行卡").setForegroundColor(0xFFB8B8B8).create());
        } else {
            AccountController.getInstance().getAccount(new AccountController.OnAccountListener() {
                @Override
                public void onInfo(User user) {
                    // The account callback posts its work to the UI thread before it touches the
                    // label or starts a page.
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // A fetched user who still has no real name is sent to the identity
                            // page with the user object. This page is then closed, so a card
                            // cannot be bound until a real name exists.
                            if (TextUtils.isEmpty(user.getRealName())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("user", user);
                                startPage(new IdentityActivity(), bundle);
                                finish();
                            } else {
                                name.setText(SpanTextBuilder.getBuilder(mContext, "请添加 ").setForegroundColor(0xFFB8B8B8).append(user.getRealName()).setForegroundColor(Color.BLACK).append(" 的借记卡/储蓄卡").setForegroundColor(0xFFB8B8B8).create());
                            }
                        }
                    });
                }
            });
        }
        name.setTypeface(AppFonts.defaultTypeface);
        linearLayout.addView(name, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 35, 15, 0));
        linearLayout.addView(new DivLinView(mContext), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 15, 0));

        FrameLayout cardClassLayout = new FrameLayout(mContext);
        linearLayout.addView(cardClassLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY, 15, 13, 15, 0));
        TextView cardClass = new TextView(mContext);
        cardClass.setTypeface(AppFonts.defaultTypeface);
        cardClass.setText("卡类型");
        cardClass.setTextColor(Color.BLACK);
        cardClass.setTextSize(17);
        cardClassLayout.addView(cardClass, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 12, 0, 12));
        bankTypeInput = new EditText(mContext);
        bankTypeInput.setTypeface(AppFonts.defaultTypeface);
        bankTypeInput.setHint("拍摄银行卡照片可自动识别");
        bankTypeInput.setEnabled(false);
        bankTypeInput.setCursorVisible(false);
        bankTypeInput.setTextColor(Color.BLACK);
        bankTypeInput.setHintTextColor(0xFFB8B8B8);
        bankTypeInput.setBackground(null);
        bankTypeInput.setTextSize(17);
        AndroidUtilities.setCursorDrable(bankTypeInput, R.drawable.cursor_back);
        cardClassLayout.addView(bankTypeInput, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 60, 0, 0, 0));
        linearLayout.addView(new DivLinView(mContext), LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY, 15, 0, 15, 0));
        FrameLayout cardNo = new FrameLayout(mContext);
        linearLayout.addView(cardNo, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 13, 15, 0));
        TextView cardStatic = new TextView(mContext);
        cardStatic.setTypeface(AppFonts.defaultTypeface);
        cardStatic.setText("卡号");
        cardStatic.setTextColor(0xFF000000);
        cardStatic.setTextSize(17);
        cardNo.addView(cardStatic, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 12, 0, 12));
        cardNoInput = new EditText(mContext);
        cardNoInput.setHintTextColor(0xFFB8B8B8);
        cardNoInput.setHint("拍摄银行卡照片可自动识别");
        cardNoInput.setTextSize(17);
        cardNoInput.setCursorVisible(false);
        cardNoInput.setEnabled(false);
        cardNoInput.setBackground(null);
        cardNoInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cardNoInput.setTextColor(Color.BLACK);
        cardNoInput.setTypeface(AppFonts.defaultTypeface);
        AndroidUtilities.setCursorDrable(cardNoInput, R.drawable.cursor_back);
        cardNo.addView(cardNoInput, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 60, 0, 0, 0));

        ImageView img = new ImageView(mContext);
        img.setImageResource(R.mipmap.photo_card);
        // The camera icon sits at the right edge of the number row and is the only way to start a
        // scan.
        img.setOnClickListener(cameraClickListener);
        cardNo.addView(img, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 0, 0));


        linearLayout.addView(new DivLinView(mContext), LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY, 15, 12, 15, 0));
        LinearLayout agreement = new LinearLayout(mContext);
        // The whole row is the click target for the agreement page. Its two text children are
        // disabled and carry the label only.
        agreement.setOnClickListener(v -> {
            startPage(new WithDrawAgreementActivity());
        });
        agreement.setGravity(Gravity.CENTER_VERTICAL);
        agreement.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(agreement, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 12, 10, 0));
        TextView readAndAgree = new TextView(mContext);
        readAndAgree.setEnabled(false);
        readAndAgree.setTextColor(0xffB8B8B8);
        readAndAgree.setTextSize(14);
        readAndAgree.setText("查看");
        agreement.addView(readAndAgree, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView agreement2 = new TextView(mContext);
        agreement2.setEnabled(false);
        agreement2.setTextColor(0xFF2C66BD);
        agreement2.setTextSize(14);
        agreement2.setText("《服务协议》");
        agreement.addView(agreement2, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindButton = new Button(mContext);
        bindButton.setText("同意并绑定该银行卡");
        bindButton.setTextColor(Color.WHITE);
        bindButton.setTextSize(16);
        // The button starts with the empty background. recognizeBankCard2 switches it to the
        // completed background once both checks pass, but clicks are gated by the flags, not by
        // the background.
        bindButton.setBackgroundResource(R.mipmap.rectangle_empty);
        bindButton.setOnClickListener(okonclicklistener);
        linearLayout.addView(bindButton, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 28, 10, 0));

        return linearLayout;
    }

    private View.OnClickListener okonclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both flags must be true at the same time. Because each non-credit scan resets them,
            // this means a single scan supplied both a valid number and an accepted bank.
            if (cardNumberValid && bankNameValid) {
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setBankCardNo(bankCardNo);
                transfer.setBankCradName(bankCradName);
                transfer.setBankCardType(bankCardType);
                bundle.putSerializable("transfer", transfer);
                // 跳转短信验证界面
                startPage(new CardPhoneMessageActivity(), bundle);
                // Closing this page after starting SMS verification means going back does not
                // return to a half-filled form.
                finish();
            } else {
                showToast("请完善银行卡信息");
            }
        }
    };


    @Override
    public String getActionBarTitle() {
        return "添加银行卡";
    }

    private View.OnClickListener cameraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The camera opens only from the OK button. Cancel does nothing.
            showconfirmdialog("只允许添加中国工商银行、农业银行、建设银行、招商银行、中国银行的借记卡和储蓄卡,信用卡不可用", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // If the OCR SDK has not finished initialising, OK returns quietly with no
                    // camera and no message.
                    if (!ApplicationLoader.ocrInitialized) {
                        return;
                    }
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    // The camera writes its photo to this path. onActivityResult rebuilds the path
                    // from the same helper instead of reading it from the result intent, so both
                    // calls must resolve to the same file.
                    intent.putExtra("outputFilePath",
                            ImageFileHelper.getSaveFile(getApplication()).getAbsolutePath());
                    intent.putExtra("contentType",
                            "bankCard");
                    // Request code 1 is the only code that onActivityResult reacts to.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onCancle() {

                }
            });

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，银行卡识别
        String contentType = ImageFileHelper.getSaveFile(getApplicationContext()).getAbsolutePath();
        // A cancelled camera or any other request code leaves the form as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            recognizeBankCard2(contentType);

        }
    }

    /**
     * Runs one OCR pass over the saved photo and applies its result to the form fields, the stored
     * values and the two flags.
     */
    private void recognizeBankCard2(final String contentType) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(contentType));

        OCR.getInstance(mContext).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // A null result is ignored with no message, so the form stays as it was.
                if (result != null) {
                    String bankCardNumber = result.getBankCardNumber();
                    String bankName = result.getBankName();
                    String cardType;
                    // Only Credit and Debit are mapped to named types. Any other type value
                    // becomes the unrecognised label.
                    if (result.getBankCardType() == BankCardResult.BankCardType.Credit) {
                        cardType = "信用卡";
                    } else if (result.getBankCardType() == BankCardResult.BankCardType.Debit) {
                        cardType = "借记卡";
                    } else {
                        cardType = "不能识别";
                    }

                    // Only a credit card is rejected here. A debit card or an unrecognised type
                    // goes on to the checks. For example, an unrecognised type with a valid number
                    // and an accepted bank sets both flags and stores the unrecognised label as
                    // the card type.
                    if (!cardType.equals("信用卡")) {
                        cardNumberValid = false;
                        bankNameValid = false;
                        if (!TextUtils.isEmpty(bankCardNumber)) {
                            // The number is checked exactly as the SDK returned it, spaces
                            // included. Spaces are stripped only for display and for the stored
                            // value, e.g. "6222 0000 1234" becomes "622200001234". An empty number
                            // leaves the number flag false.
                            boolean bankCardNoValid = BankCardUtils.checkBankCard(bankCardNumber);
                            if (bankCardNoValid) {
                                cardNoInput.setText(bankCardNumber.replace(" ", ""));
                                bankCardNo = bankCardNumber.replace(" ", "");
                                cardNumberValid = true;
                            } else {
                                ToastUtils.show(mContext, "银行卡号码错误");
                            }
                        }

                        if (!TextUtils.isEmpty(bankName)) {
                            // The bank name must match one of these five strings exactly. Any
                            // other wording from the SDK is rejected, and an empty name leaves the
                            // bank flag false.
                            if (bankName.equals("工商银行") || bankName.equals("农业银行") || bankName.equals("建设银行") || bankName.equals("中国银行") || bankName.equals("招商银行")) {
                                // The field shows the bank and the type joined by two spaces,
                                // while the name and the type are stored separately for the
                                // Transfer.
                                bankTypeInput.setText(bankName + "  " + cardType);
                                bankCradName = bankName;
                                bankCardType = cardType;
                                bankNameValid = true;
                            } else {
                                ToastUtils.show(mContext, "只能绑定建行/工行/农行/中行/招行");
                            }
                        }
                        // This runs after both checks of the same scan, so the background matches
                        // the flags the bind button will test.
                        if (bankNameValid && cardNumberValid) {
                            bindButton.setBackgroundResource(R.mipmap.rectangle_completed);
                        } else {
                            bindButton.setBackgroundResource(R.mipmap.rectangle_empty);
                        }
                    } else {
                        // A credit card scan shows a dialog and does not touch the flags, the
                        // fields or the stored values from an earlier scan.
                        showAlterDialog("不能绑定信用卡", new AlterDialog.OnAlterDialogClickListener() {
                            @Override
                            public void onClick() {
                                dismissAlterDialog();
                            }
                        });
                    }


                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR error shows a retry toast and leaves all form state unchanged.
                ToastUtils.show(mContext, "识别出错,请重试");
            }
        });
    }


}
