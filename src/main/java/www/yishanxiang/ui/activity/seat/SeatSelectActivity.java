/*
 * Drives a seat-selection screen. createView builds a scrolling column with a class selector, a
 * SeatView and a remaining-seat counter, above an agreement checkbox row and a confirm button.
 * startInitData reads courseNo, orderNo and isChange from the bundle and asks SeatSelectPresenter
 * for data; setData hands the SeatSelectData to classSelector, whose selection callback sets
 * selectedClass and updates the seat view and labels. Confirm checks class, seat and agreement in
 * turn, then calls saveChangeClass or saveClassSeat by isChange. The presenter answers through the
 * SeatSelectView callbacks, which dismiss loading and either open SeatSuccessAvtivity or show a
 * toast.
 */
package www.yishanxiang.ui.activity.seat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SeatSelectData;
import www.yishanxiang.ui.activity.seat.success.SeatSuccessAvtivity;
import www.yishanxiang.ui.component.ClassPactDialog;
import www.yishanxiang.ui.component.FamilySeatDialog;
import www.yishanxiang.ui.component.SeatView;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 选座页面
 */
public class SeatSelectActivity extends BaseActivity implements SeatSelectView {

    /**
     * Receives the loaded data in setData and reports the picked class back through its listener.
     */
    private SetConvert classSelector;
    private SeatView seatView;
    private TextView checkBox;
    private TextView remainingSeatsText;
    private TextView confirmButton;
    private TextView tvClas;
    /**
     * Created at field initialisation with this activity as its view, so setData, onError and the
     * save callbacks below are driven by it.
     */
    private SeatSelectPresenter presenter=new SeatSelectPresenter(this,null);
    /**
     * Null until the selector's callback fires; confirm refuses to save while it is null.
     */
    private SeatSelectData.ClassesListBean selectedClass;
    private long orderNo;
    private long courseNo;
    /**
     * Starts true to match the checked image and orange confirm button set in createView; the
     * row's click handler and the agreement dialog change it.
     */
    private boolean isChecked = true;
    /**
     * Picks saveChangeClass over saveClassSeat and is passed on to the success page.
     */
    private boolean isChange = false;
    /**
     * Null until setData runs; the checkbox handler opens the agreement dialog only once it is
     * set.
     */
    private SeatSelectData seatData;

    @Override
    public View createView() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setBackgroundColor(0xfff0f0f0);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        confirmButton = new TextView(mContext);
        confirmButton.setId(View.generateViewId());
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setText("确认选座");
        confirmButton.setPadding(0, AndroidUtilities.dp(11), 0, AndroidUtilities.dp(11));
        // Checks run in order class, seat, agreement, and the first failure shows its toast and
        // stops, so with nothing chosen only "请选择排课" appears.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedClass==null) {
                    showToast("请选择排课");
                    return;
                }
                if (!seatView.isSelectSeat()){
                    showToast("请选择座位");
                    return;
                }
                if (!isChecked){
                    showToast("请同意协议");
                    return;
                }
                // Both branches send only the class number and order number; the seat view is
                // consulted just through isSelectSeat.
                if (isChange){
                    showLoading("请稍等");
                    presenter.saveChangeClass(selectedClass.getClassesNo(),orderNo);
                }else {
                    showLoading("请稍等");
                    presenter.saveClassSeat(selectedClass.getClassesNo(),orderNo);
                }
            }
        });
        // Orange here matches isChecked starting true; the checkbox handler switches between this
        // colour and grey 0xffe0e0e0.
        AndroidUtilities.setCornerBackground(confirmButton, 100, 100, 100, 100, 0xffff8823);
        relativeLayout.addView(confirmButton, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 0, 16, 16, RelativeLayout.ALIGN_PARENT_BOTTOM));

        LinearLayout checkLayout = new LinearLayout(mContext);
        checkLayout.setId(View.generateViewId());
        checkLayout.setOrientation(LinearLayout.HORIZONTAL);
        checkLayout.setGravity(Gravity.CENTER);
        checkLayout.setPadding(0, 0,0, AndroidUtilities.dp(16));
        checkLayout.setOnClickListener(v -> {
            // Turning the box on also opens the agreement dialog once seatData has loaded, using
            // the title and content from seatData.
            isChecked = !isChecked;
            if (isChecked) {
                checkBox.setBackgroundResource(R.mipmap.shop_checked);
                if (seatData != null) {
                    showAgreementDialog(seatData.getSelectSeatTip().getDocumentName(),seatData.getSelectSeatTip().getContent());
                }
                if (confirmButton!=null){
                    AndroidUtilities.setCornerBackground(confirmButton, 100, 100, 100, 100, 0xffff8823);
                }
            } else {
                // Unchecking only greys the button; it stays clickable, and the isChecked test in
                // its listener shows the toast.
                checkBox.setBackgroundResource(R.drawable.seat_uncheck);
                if (confirmButton!=null){
                    AndroidUtilities.setCornerBackground(confirmButton, 100, 100, 100, 100, 0xffe0e0e0);
                }
            }
        });
        // Placed ABOVE the confirm button by its generated id, which is why setId had to be called
        // before this.
        relativeLayout.addView(checkLayout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ABOVE, confirmButton.getId()));

        checkBox = new TextView(mContext);
        checkBox.setText("");
        checkBox.setTextSize(12);
        checkBox.setTextColor(Color.BLACK);
        checkBox.setBackgroundResource(R.mipmap.shop_checked);
        // The 12x12 box shows state only through its background image; taps are handled by the
        // whole checkLayout row.
        checkLayout.addView(checkBox, LayoutHelper.createLinear(12, 12));

        TextView checkTip1 = new TextView(mContext);
        checkTip1.setTextSize(12);
        checkTip1.setTextColor(Color.BLACK);
        checkTip1.setText("阅读并同意");
        checkTip1.setOnClickListener(v -> {
        });
        checkLayout.addView(checkTip1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 4, 0, 0, 0));

        TextView checkTip2 = new TextView(mContext);
        checkTip2.setTextSize(12);
        checkTip2.setTextColor(Color.BLACK);
        checkTip2.setText("《消费结算协议》");
        checkTip2.setOnClickListener(v -> {
        });
        checkLayout.addView(checkTip2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setVerticalScrollBarEnabled(false);
        // The scroll area is held between the top of the parent and the checkbox row, with 8 dp
        // below, so the row and button stay fixed under it.
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,RelativeLayout.ABOVE,checkLayout.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.setMargins(0,0,0, AndroidUtilities.dp(8));
        relativeLayout.addView(scrollView, params);

        LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        scrollView.addView(mainLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        classSelector = new SetConvert(mContext);
        // Fires with the picked class: for a class whose getSeatOverNum is 12,
        // seatView.setLastSeat(12) runs and the counter reads "12"; it uses tvClas and
        // remainingSeatsText, which are created further down, so it must not fire before
        // createView finishes.
        classSelector.setOnClassSelectListener(classSelectData -> {
            selectedClass = classSelectData;
            String name = classSelectData.getClassName();
            int remaining = classSelectData.getSeatOverNum();
            if (seatView!=null){
                seatView.setLastSeat(remaining);
            }
            tvClas.setText(name);
            remainingSeatsText.setText(remaining + "");
        });
        mainLayout.addView(classSelector, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 24, 0, 0));

        TextView seatTitle = new TextView(mContext);
        seatTitle.setText("请选择座位");
        seatTitle.setTextSize(14);
        seatTitle.setTextColor(0xFF222222);
        seatTitle.setTypeface(AppFonts.titleTypeface);
        mainLayout.addView(seatTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 16, 0, 0));

        LinearLayout seatContainer = new LinearLayout(mContext);
        seatContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        seatContainer.setOrientation(LinearLayout.VERTICAL);
        seatContainer.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(24), AndroidUtilities.dp(14), AndroidUtilities.dp(16));
        // -1 as an ARGB int is 0xFFFFFFFF, an opaque white card with 10 corner radii.
        AndroidUtilities.setCornerBackground(seatContainer, 10, 10, 10, 10, -1);
        mainLayout.addView(seatContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0,16,0,0));

        seatView = new SeatView(mContext);
        seatContainer.addView(seatView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        tvClas = new TextView(mContext);
        tvClas.setTextColor(0xFF222222);
        tvClas.setTextSize(14);
        seatContainer.addView(tvClas, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0,16,0,0));

        LinearLayout remainingLayout = new LinearLayout(mContext);
        remainingLayout.setOrientation(LinearLayout.HORIZONTAL);
        remainingLayout.setGravity(Gravity.BOTTOM);
        seatContainer.addView(remainingLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0,8,0,0));

        TextView remainingLabel = new TextView(mContext);
        remainingLabel.setText("还剩");
        remainingLabel.setTextSize(14);
        remainingLabel.setTextColor(0xFF222222);
        remainingLayout.addView(remainingLabel, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        remainingSeatsText = new TextView(mContext);
        // Shows "0" until a class is picked.
        remainingSeatsText.setText("0");
        remainingSeatsText.setTextSize(14);
        remainingSeatsText.setTextColor(0xFFFA311E);
        remainingLayout.addView(remainingSeatsText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8,0,8,0));

        TextView seatLabel = new TextView(mContext);
        seatLabel.setText("个座位");
        seatLabel.setTextSize(14);
        seatLabel.setTextColor(0xFF222222);
        remainingLayout.addView(seatLabel, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        return relativeLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        courseNo = bundle.getLong("courseNo");
        orderNo = bundle.getLong("orderNo");
        isChange = bundle.getBoolean("isChange");
        if (isChange){
            confirmButton.setText("确认选座");
        }
        showLoading("请稍等");
        presenter.getData(courseNo,orderNo);
    }

    /**
     * The dialog's ableNotice callback sets isChecked and the checked image again and dismisses
     * it, so accepting leaves the box checked.
     */
    private void showAgreementDialog(String title,String content) {
        FamilySeatDialog dialog=new FamilySeatDialog(this);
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
    public String getActionBarTitle() {
        return "确认订单";
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        if (data==null){
            return;
        }
        seatData= (SeatSelectData) data;
        classSelector.setData(seatData);
    }

    @Override
    public void onError(int code) {
        dissLoading();
        showToast("请求失败"+code);
    }

    @Override
    public void onSaveClassSeat() {
        dissLoading();
        Bundle bundle = new Bundle();
        bundle.putLong("orderNo",orderNo);
        bundle.putBoolean("isChange",isChange);
        startPage(new SeatSuccessAvtivity(),bundle);
        finish();
    }

    @Override
    public void onSaveClassSeatError(int code) {
        dissLoading();
        if (code==-2052){
            showToast("当前班次已报名");
            return;
        }
        showToast("请求失败"+code);
    }
}
