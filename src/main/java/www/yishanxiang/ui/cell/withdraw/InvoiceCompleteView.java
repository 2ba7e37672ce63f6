/*
 * Displays the fields read from an invoice over an invoice-shaped background, with a re-upload
 * link and a confirm button beneath it. The text fields are positioned at fixed offsets inside the
 * background frame so they sit on the matching printed areas. setData copies values from a
 * Words_result into them and enables the confirm button. Both clicks are forwarded to the single
 * ViewClickListener given to setOnViewClickListener and are dropped while none is set.
 */
package www.yishanxiang.ui.cell.withdraw;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.vat.Words_result;
import www.yishanxiang.utils.SpanTextBuilder;

public class InvoiceCompleteView extends LinearLayout {
    private TextView no;
    private TextView time;
    private TextView company;
    private TextView order;
    private TextView money;
    private TextView fee;
    private TextView custom;
    private TextView code;
    /**
     * Disabled with the empty background until setData supplies values.
     */
    private Button ok;

    /**
     * May be null; both click handlers check before calling it.
     */
    private ViewClickListener mViewClickListener;

    public void setOnViewClickListener(ViewClickListener viewClickListener) {
        mViewClickListener = viewClickListener;
    }

    /**
     * submit is raised by the confirm button and reload by the underlined re-upload link.
     */
    public interface ViewClickListener {
        void submit();

        void reload();
    }

    public InvoiceCompleteView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // The frame wraps its content, but its background image's intrinsic size sets its minimum
        // size, which keeps offsets such as 160 and 200 inside the drawn invoice.
        frameLayout.setBackgroundResource(R.mipmap.ocr_invoice);
        no = new TextView(context);
        no.setTypeface(AppFonts.defaultTypeface);
        no.setTextColor(0xff0054DF);
        no.setTextSize(12);
        // Fields with Gravity.RIGHT are placed by top and right margins; the NO_GRAVITY ones are
        // placed by left and top margins from the top-left corner.
        frameLayout.addView(no, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 13, 34, 0));
        time = new TextView(context);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setTextColor(0xff0054DF);
        time.setTextSize(10);
        frameLayout.addView(time, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 38, 5, 0));
        company = new TextView(context);
        company.setTypeface(AppFonts.defaultTypeface);
        company.setTextColor(0xff0054DF);
        company.setTextSize(10);
        frameLayout.addView(company, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 65, 55, 0, 0));
        order = new TextView(context);
        order.setTypeface(AppFonts.defaultTypeface);
        order.setTextColor(0xff0054DF);
        order.setTextSize(10);
        frameLayout.addView(order, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 65, 65, 0, 0));
        money = new TextView(context);
        money.setTypeface(AppFonts.defaultTypeface);
        money.setTextColor(0xff0054DF);
        money.setTextSize(10);
        // money and fee share the top offset 160 and differ only in right margin, 69 versus 17, so
        // they sit side by side on one line.
        frameLayout.addView(money, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 160, 69, 0));
        fee = new TextView(context);
        fee.setTypeface(AppFonts.defaultTypeface);
        fee.setTextColor(0xff0054DF);
        fee.setTextSize(10);
        frameLayout.addView(fee, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0, 160, 17, 0));
        custom = new TextView(context);
        custom.setTypeface(AppFonts.defaultTypeface);
        custom.setTextColor(0xff0054DF);
        custom.setTextSize(10);
        frameLayout.addView(custom, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,65, 190, 0, 0));
        code = new TextView(context);
        code.setTypeface(AppFonts.defaultTypeface);
        code.setTextColor(0xff0054DF);
        code.setTextSize(10);
        frameLayout.addView(code, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 65, 200, 0, 0));
        TextView reloadView = new TextView(context);
        reloadView.setText(SpanTextBuilder.getBuilder(context, "重新上传").setUnderline().create());
        reloadView.setTextSize(17);
        reloadView.setTextColor(0xffff8700);
        reloadView.setTypeface(AppFonts.defaultTypeface);
        // Added to the outer vertical layout, so it sits 35 below the invoice frame and above the
        // button.
        addView(reloadView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,35,0,0));
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null)
                    mViewClickListener.reload();
            }
        });
        ok = new Button(context);
        ok.setBackgroundResource(R.mipmap.rectangle_empty);
        ok.setText("确定上传");
        ok.setTextSize(17);
        ok.setTextColor(0xffffffff);
        ok.setGravity(Gravity.CENTER);
        ok.setEnabled(false);
        addView(ok, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10, 12, 10, 0));
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickListener != null)
                    mViewClickListener.submit();
            }
        });
    }

    /**
     * Each value goes straight to setText, so a null getter result shows as empty text. By the
     * code, order shows the purchaser register number, custom the seller name and code the seller
     * address.
     */
    public void setData(Words_result words_result) {
        no.setText(words_result.getInvoiceNum());
        time.setText(words_result.getInvoiceDate());
        company.setText(words_result.getPurchaserName());
        order.setText(words_result.getPurchaserRegisterNum());
        money.setText(words_result.getTotalAmount());
        fee.setText(words_result.getTotalTax());
        custom.setText(words_result.getSellerName());
        code.setText(words_result.getSellerAddress());
        // Once enabled here, the button stays enabled; nothing in this class disables it again.
        ok.setEnabled(true);
        ok.setBackgroundResource(R.mipmap.rectangle_completed);
    }
}
