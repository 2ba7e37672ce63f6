/*
 * Renders one bound bank card as a row: a round bank logo at the left, the bank name and masked
 * card number stacked to its right, and a marker image at the right shown only for the selected
 * card. setData maps the card's short code onto five known banks for the name and logo, and builds
 * the number line from the last four digits.
 */
package www.yishanxiang.ui.cell.timeline;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BindBankCardInfo;
import www.yishanxiang.ui.component.CircleImageView;

public class BankCradItem extends LinearLayout {

    private final TextView banks;
    private final TextView cardnum;
    /**
     * Drawn at 23 by 23 with a left margin of 10.
     */
    private CircleImageView imgcard;
    private ImageView into;

    public BankCradItem(Context context) {
        super(context);
        setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(context);
        setBackgroundColor(0xffffffff);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));
        imgcard = new CircleImageView(context);
        frameLayout.addView(imgcard, LayoutHelper.createFrame(23, 23, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The left margin of 41 is the 10 logo margin plus the 23 logo width plus an 8 gap, so the
        // text starts just past the logo.
        frameLayout.addView(layout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT
                , Gravity.CENTER_VERTICAL, 41, 0, 0, 0));
        banks = new TextView(context);
        banks.setTextColor(0xff000000);
        banks.setTextSize(15);
        banks.setTypeface(AppFonts.defaultTypeface);
        layout.addView(banks, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        cardnum = new TextView(context);
        cardnum.setTextColor(0xffb8b8b8);
        cardnum.setTextSize(14);
        cardnum.setTypeface(AppFonts.defaultTypeface);
        layout.addView(cardnum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 2, 0, 0));
        into = new ImageView(context);
        into.setImageResource(R.mipmap.chose_card);
        into.setVisibility(GONE);
        // Hidden by default; setData decides its visibility for each card.
        frameLayout.addView(into, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 10, 0));
    }

    public void setData(BindBankCardInfo bindBankCardInfo) {

        // Both branches set visibility, so a reused row never keeps the previous card's marker.
        if (bindBankCardInfo.isSelected()) {
            into.setVisibility(VISIBLE);
        } else {
            into.setVisibility(GONE);
        }
        // getShortName must be non-null because equals is called on it. A code outside these five
        // leaves the previous name and logo in place.
        if (bindBankCardInfo.getShortName().equals("ICBC")) {
            banks.setText("中国工商银行");
            imgcard.setImageResource(R.mipmap.bank_gongshang);
        } else if (bindBankCardInfo.getShortName().equals("BOC")) {
            banks.setText("中国银行");
            imgcard.setImageResource(R.mipmap.bank_china);
        } else if (bindBankCardInfo.getShortName().equals("ABC")) {
            banks.setText("中国农业银行");
            imgcard.setImageResource(R.mipmap.bank_nongye);
        } else if (bindBankCardInfo.getShortName().equals("CBC")) {
            banks.setText("中国建设银行");
            imgcard.setImageResource(R.mipmap.bank_jianshe);
        } else if (bindBankCardInfo.getShortName().equals("CMB")) {
            banks.setText("中国招商银行");
            imgcard.setImageResource(R.mipmap.bank_zhaoshang);
        }
        // The card number needs at least 4 characters or substring throws; for example
        // "6222020200112233" gives "尾号 2233 银行卡".
        cardnum.setText("尾号 " + bindBankCardInfo.getBankCardNo().substring(bindBankCardInfo.getBankCardNo().length() - 4) + " 银行卡");
    }
}
