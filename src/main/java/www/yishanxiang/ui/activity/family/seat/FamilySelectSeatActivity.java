/*
 * Runs seat selection after payment through FamilySelectSeatPresenter. createView builds a tip, a
 * SelectPactView, the class title, a remaining-seat count, an agreement row and a confirm button,
 * and it also creates the presenter. startInitData sends orderNo to presenter.initData, and the
 * presenter answers through setData or onError. commit gates on seats left, agreement and a chosen
 * seat, then asks for confirmation before calling saveUserSeatNum. That save reports back through
 * saveAgreeSeatDocument or saveAgreeSeatDocumentError. The shared state is seatData, which is null
 * until loaded, and isChecked, which records agreement.
 */
package www.yishanxiang.ui.activity.family.seat;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SeatData;
import www.yishanxiang.ui.activity.family.paySuccess.FamilyOfflineOrderCompleteActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ClassPactDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.FamilySeatDialog;
import www.yishanxiang.ui.component.SelectPactView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

/**
 * Implements FamilySelectSeatView so the presenter can deliver load results and save results back
 * to this screen.
 */
public class FamilySelectSeatActivity extends BaseActivity implements FamilySelectSeatView {
    private FamilySelectSeatPresenter presenter;
    /**
     * Null until setData runs, and every handler that reads it checks for null first.
     */
    private SeatData seatData;
    /**
     * A plain TextView used as a checkbox: its background switches between the unchecked drawable
     * and the checked mipmap to mirror isChecked.
     */
    private TextView checkBox;
    private TextView tvClas;
    private TextView seatCountView;
    /**
     * Set by tapping the checkbox or by accepting the document dialog; commit refuses to continue
     * while it is false.
     */
    private boolean isChecked = false;
    private SelectPactView pactView;

    @Override
    public View createView() {
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                showAbandonDialog();
            }

            @Override
            public void onTitleClick() {
            }
        });
        LinearLayout container = new LinearLayout(mContext);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);
        TextView tvTip = new TextView(mContext);
        tvTip.setGravity(Gravity.CENTER_HORIZONTAL);
        tvTip.setText("已支付成功\n请您选座，以确保课程顺利");
        tvTip.setLineSpacing(0, 1.4f);
        tvTip.setTextSize(18f);
        tvTip.setTextColor(0xFF000000);
        container.addView(tvTip, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 27, 0, 0));

        pactView = new SelectPactView(mContext);
        container.addView(pactView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16f, 15f, 16f, 0));

        tvClas = new TextView(mContext);
        tvClas.setTextColor(0xFF7E7E7E);
        tvClas.setTextSize(18);
        // Shown until setData replaces it with seatData.getTitle().
        tvClas.setText("第七期能量智慧");
        container.addView(tvClas, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 43, 0, 0));

        LinearLayout seatLay = new LinearLayout(mContext);
        seatLay.setOrientation(LinearLayout.HORIZONTAL);
        seatLay.setGravity(Gravity.BOTTOM);
        container.addView(seatLay, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 13f, 0f, 0f));
        TextView textView4 = new TextView(mContext);
        textView4.setText("还剩");
        textView4.setTextSize(18);
        textView4.setTextColor(0xFF7E7E7E);
        seatLay.addView(textView4, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        seatCountView = new TextView(mContext);
        seatCountView.setBackgroundColor(0xfffff5f5);
        seatCountView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(4), AndroidUtilities.dp(8), AndroidUtilities.dp(4));
        // Stays "0" until setData writes getSeatOverNum(), and it also stays "0" if loading fails.
        seatCountView.setText("0");
        seatCountView.setTextSize(36);
        seatCountView.setTextColor(0xffff0000);
        seatLay.addView(seatCountView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8, 0, 8, 0));
        TextView textView5 = new TextView(mContext);
        textView5.setText("个座位");
        textView5.setTextSize(18);
        textView5.setTextColor(0xFF7E7E7E);
        seatLay.addView(textView5, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        View view = new View(mContext);
        // This view has zero height and weight 1f, so it takes up the leftover space and pushes
        // the agreement row and confirm button to the bottom.
        container.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));

        LinearLayout lineLay = new LinearLayout(mContext);
        lineLay.setOrientation(LinearLayout.HORIZONTAL);
        lineLay.setGravity(Gravity.LEFT);
        container.addView(lineLay, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16f, 0, 16f, 19));
        checkBox = new TextView(mContext);
        checkBox.setText("");
        checkBox.setTextSize(12);
        checkBox.setTextColor(0xff000000);
        checkBox.setBackgroundResource(R.drawable.seat_uncheck);
        checkBox.setOnClickListener(v -> {
            // Checking opens the document dialog only once data has loaded, while unchecking just
            // restores the drawable. Checking before setData marks agreement without showing any
            // document.
            isChecked = !isChecked;
            if (isChecked) {
                checkBox.setBackgroundResource(R.mipmap.shop_checked);
                if (seatData != null)
                    showDocumentDialog(seatData.getDocumentName(), seatData.getDocument());
            } else {
                checkBox.setBackgroundResource(R.drawable.seat_uncheck);
            }
        });
        lineLay.addView(checkBox, LayoutHelper.createLinear(17, 17));
        TextView textView = new TextView(mContext);
        textView.setTextSize(12f);
        textView.setTextColor(0xff000000);
        textView.setText("阅读并同意");
        // Tapping either label opens the document without changing isChecked; agreement changes
        // only if the dialog's ableNotice fires.
        textView.setOnClickListener(v -> {
            if (seatData != null)
                showDocumentDialog(seatData.getDocumentName(), seatData.getDocument());
        });
        lineLay.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 4f, 0f, 0f, 0f));
        TextView tvSignUp = new TextView(mContext);
        tvSignUp.setTextSize(12);
        tvSignUp.setTextColor(0xff000000);
        tvSignUp.setText("《消费结算协议》");
        tvSignUp.setOnClickListener(v -> {
            if (seatData != null)
                showDocumentDialog(seatData.getDocumentName(), seatData.getDocument());
        });
        lineLay.addView(tvSignUp, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView textView1 = new TextView(mContext);
        textView1.setText("确认选座");
        textView1.setGravity(Gravity.CENTER);
        textView1.setTextColor(0xffffffff);
        textView1.setTextSize(16f);
        textView1.setBackgroundColor(0xFFFF3636);
        textView1.setOnClickListener(v -> commit());
        container.addView(textView1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, 0, 0, 0, 0));

        // startInitData calls presenter.initData, so it relies on createView having already
        // created the presenter.
        presenter = new FamilySelectSeatPresenter(this, null);
        return container;
    }

    private void commit() {
        // The checks run in order, so the first failure decides the toast. For example, with
        // getSeatOverNum() at 0 the user sees the seats-full toast even after agreeing and
        // selecting. With seatData null the seat-count check is skipped and the empty-data toast
        // comes last.
        if (ClickUtils.isFastClick()) return;
        if (seatData != null && seatData.getSeatOverNum() <= 0) {
            showToast("座位已占满");
            return;
        }
        if (!isChecked) {
            showToast("请阅读并同意协议");
            return;
        }
        // The seat choice itself lives in pactView, and this screen only asks whether one is
        // selected.
        if (!pactView.isSelectSeat()) {
            showToast("请选择座位");
            return;
        }

        if (seatData != null) {
            showconfirmdialog("确认选座", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    showLoading("请稍等");
                    // Sends the join number from seatData and the literal 1. The loading shown
                    // just above is cleared by saveAgreeSeatDocument or
                    // saveAgreeSeatDocumentError.
                    presenter.saveUserSeatNum(seatData.getClassesJoinNo(), 1);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            showToast("数据为空");
        }
    }

    @Override
    public void startInitData() {
        super.startInitData();
        showLoading("请稍等");
        // Bundle.getLong yields 0 when "orderNo" is missing, and that 0 is passed to the presenter
        // unchanged.
        long orderNo = getBundle().getLong("orderNo");
        presenter.initData(orderNo);
    }

    @Override
    public void setData(Object object) {
        dissLoading();
        // The cast expects the presenter to pass a SeatData, and a null result leaves every view
        // at its default.
        seatData = (SeatData) object;
        if (seatData != null) {
            // The agreement document pops up as soon as data arrives, before the user touches
            // anything.
            showDocumentDialog(seatData.getDocumentName(), seatData.getDocument());
            tvClas.setText(seatData.getTitle());
            seatCountView.setText(seatData.getSeatOverNum() + "");
            // pactView receives the same remaining-seat count that commit later checks against
            // zero.
            pactView.setLastSeat(seatData.getSeatOverNum());
        }
    }

    @Override
    public void onError(int code) {
        dissLoading();
        // The error code is not shown here, unlike saveAgreeSeatDocumentError, which appends it to
        // the toast.
        showToast("请求失败");
    }

    @Override
    public void saveAgreeSeatDocument() {
        dissLoading();
        // The incoming bundle is forwarded unchanged, and this screen finishes so back does not
        // return to selection.
        startPage(new FamilyOfflineOrderCompleteActivity(), getBundle());
        finish();
    }

    @Override
    public void saveAgreeSeatDocumentError(int code) {
        dissLoading();
        showToast("请求失败 " + code);
    }

    private void showDocumentDialog(String title, String content) {
        // A new dialog is built on each call. Its ableNotice callback is the only path that sets
        // agreement from the document side, and it also dismisses the dialog.
        FamilySeatDialog dialog = new FamilySeatDialog(this);
        dialog.setOnClassPactonClick(new ClassPactDialog.OnClassPactonClick() {
            @Override
            public void ableNotice() {
                isChecked = true;
                checkBox.setBackgroundResource(R.mipmap.shop_checked);
                dialog.dismiss();
            }
        });
        dialog.setContentText(content);
        dialog.setTitleText(title);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This mirrors the pay screen: the back key is consumed and routed to the abandon dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAbandonDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showAbandonDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTipText("提示");
        dialog.setLeftText("取消选座");
        dialog.setRightText("继续选座");
        dialog.setTipText("是否放弃此次选座");
        dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
            }

            @Override
            public void onCancle() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public String getActionBarTitle() {
        return "选座";
    }
}
