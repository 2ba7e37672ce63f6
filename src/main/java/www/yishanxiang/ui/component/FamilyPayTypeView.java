/*
 * Shows two payment-method rows, each carrying a PayType with code 3 or 4, and behaves like a
 * radio group. A click on either row selects it, deselects the other and reports its PayType to
 * the listener, if one is set.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PayType;
import www.yishanxiang.ui.cell.order.PayTypeItem;
import www.yishanxiang.utils.AndroidUtilities;

public class FamilyPayTypeView extends LinearLayout {

    private final PayTypeItem wxView;
    private final PayTypeItem aliPayView;
    private OnPayTypeListener onPayTypeListener;

    public void setOnPayTypeListener(OnPayTypeListener onPayTypeListener) {
        this.onPayTypeListener = onPayTypeListener;
    }

    public FamilyPayTypeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xffffffff);

        PayType wxPayType = new PayType();
        // Code 3 belongs to the first row and code 4 to the second; the listener receives these
        // objects unchanged.
        wxPayType.setPayType(3);
        wxView = new PayTypeItem(context, "微信支付", R.mipmap.wx_pay_icon);
        wxView.setPayType(wxPayType);

        wxView.showChoiceView(true);
        wxView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener is called, so the listener sees the
                // clicked row as the selected one.
                wxView.setSelected(true);
                aliPayView.setSelected(false);
                if (onPayTypeListener != null) {
                    onPayTypeListener.onPay(wxView.getPayType());
                }
            }
        });
        addView(wxView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,10.0f,0.0f,10.0f,0.0f));


        PayType aliPayType = new PayType();
        aliPayType.setPayType(4);
        aliPayView = new PayTypeItem(context, "支付宝支付", R.mipmap.ali_pay_icon);


        aliPayView.showChoiceView(true);
        aliPayView.setPayType(aliPayType);
        // The last row hides its separator line, since nothing follows it.
        aliPayView.showLine(false);
        aliPayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                wxView.setSelected(false);
                aliPayView.setSelected(true);
                if (onPayTypeListener != null) {
                    onPayTypeListener.onPay(aliPayView.getPayType());
                }
            }
        });
        addView(aliPayView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,10.0f,0.0f,10.0f,10.0f));
    }

    /**
     * Called on every click, including repeated clicks on the row already selected.
     */
    public interface OnPayTypeListener {
        void onPay(PayType payType);
    }

}
