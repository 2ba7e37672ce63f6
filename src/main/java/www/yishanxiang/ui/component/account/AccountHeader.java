/*
 * Builds, entirely in code, a vertical account header. Its first part is a background card holding
 * the avatar, name, phone, a withdrawable balance and a withdraw button. Below it are two rows of
 * two figure cells split by one-pixel dividers. The constructor builds every view and starts
 * loading the current user's avatar from AccountController; setInfo later overwrites the texts,
 * avatar and figures from an AccountData. Taps on the avatar, the withdraw button and the last
 * figure cell are forwarded to one HeaderClickListener, which each handler reads at tap time.
 */
package www.yishanxiang.ui.component.account;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.AccountData;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class AccountHeader extends LinearLayout {

    /**
     * name, phone and cashMoney are overwritten by setInfo; cashAble only ever holds its fixed
     * label; withdraw gets its click listener at the end of the constructor.
     */
    private TextView name, phone, cashMoney, cashAble, withdraw;
    private CircleImageView avatar;
    /**
     * Going by setInfo, deposit shows getTotalAngelMoney, income getCashOutMoney, expenditures
     * getCashMoney and integral getDepositMoney, so the field names do not describe their
     * contents.
     */
    private MyFlag expenditures, income, deposit, integral;
    private Context mContext;
    /**
     * May stay null; every click handler checks it before calling, so taps before a listener is
     * set do nothing.
     */
    private HeaderClickListener mHeaderClickListener;

    /**
     * Can be called before or after the views exist, since the handlers read this field on each
     * tap; a later call replaces the earlier listener.
     */
    public void setOnHeaderClickListener(HeaderClickListener mHeaderClickListener) {
        this.mHeaderClickListener = mHeaderClickListener;
    }

    /**
     * Nested blocks only scope the local layouts and mirror the view hierarchy; every field used
     * by setInfo is assigned here, so setInfo must not run before construction finishes.
     */
    public AccountHeader(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xfffffcf9);
        {
            FrameLayout cardLayout = new FrameLayout(mContext);
            cardLayout.setBackgroundResource(R.mipmap.account_head_back);
            addView(cardLayout, LayoutHelper.createLinear(
                    LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 15, 80, 15, 0));
            {
                LinearLayout avatarLayout = new LinearLayout(mContext);
                avatarLayout.setOrientation(LinearLayout.HORIZONTAL);
                cardLayout.addView(avatarLayout, LayoutHelper.createFrame(
                        LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 20.0f,
                        25.0f, 0.0f, 0.0f));
                {
                    FrameLayout avatarFr = new FrameLayout(mContext);
                    avatarLayout.addView(avatarFr, LayoutHelper.createFrame(
                            LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
                    {
                        CircleImageView backImg = new CircleImageView(mContext);
                        backImg.setImageResource(R.drawable.circle_back);
                        backImg.setAlpha(0.1f);
                        // Added first, so it is drawn beneath the avatar; at 0.1 alpha it forms a
                        // faint 45 by 48 backdrop behind the 38 by 38 avatar.
                        avatarFr.addView(backImg, LayoutHelper.createFrame(45, 48.0f));
                        {
                            avatar = new CircleImageView(mContext);
                            avatar.setImageResource(R.mipmap.default_avatar);
                            // Added second and centred, so it sits on top of backImg in the middle
                            // of the same frame.
                            avatarFr.addView(avatar, LayoutHelper.createFrame(38, 38, Gravity.CENTER));
                            avatar.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mHeaderClickListener != null) {
                                        mHeaderClickListener.avatarClick();
                                    }
                                }
                            });
                            // Shows the current user's picture as soon as the header is built,
                            // before any setInfo call; the placeholder covers the load and
                            // dontAnimate disables Glide's transition animation.
                            ApplicationLoader.glideRequestManager.load(AccountController.getInstance().getUser().getUserImg()).dontAnimate()
                                    .placeholder(R.mipmap.default_avatar)
                                    .into(avatar);
                        }
                    }

                    LinearLayout namephone = new LinearLayout(mContext);
                    namephone.setOrientation(LinearLayout.VERTICAL);
                    avatarLayout.addView(namephone, LayoutHelper.createLinear(
                            LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
                    {
                        name = new TextView(mContext);
                        name.setTextColor(0xffffedbc);
                        name.setTextSize(17);
                        // Placeholder text, replaced by the user's name in setInfo.
                        name.setText("昵称");
                        name.setTypeface(AppFonts.typefaceRegular);
                        namephone.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

                        phone = new TextView(mContext);
                        phone.setTextColor(0xffffedbc);
                        phone.setTextSize(13);
                        // Masked placeholder, replaced by the real number in setInfo.
                        phone.setText("138********");
                        phone.setTypeface(AppFonts.typefaceRegular);
                        namephone.addView(phone, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
                    }

                    cashAble = new TextView(mContext);
                    cashAble.setTypeface(AppFonts.typefaceRegular);
                    cashAble.setTextSize(14);
                    cashAble.setTextColor(0xffffedbc);
                    cashAble.setText("可提现余额(元)");
                    // Added to the card frame, not the avatar row, so its place comes only from
                    // fixed offsets; its top offset sits above the amount row's, stacking the
                    // label over the amount.
                    cardLayout.addView(cashAble, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 22.0f, 105.0f, 0.0f, 0.0f));

                    FrameLayout mianCash = new FrameLayout(mContext);
                    cardLayout.addView(mianCash, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 22.0f, 125.0f, 0.0f, 0.0f));
                    {
                        cashMoney = new TextView(mContext);
                        cashMoney.setTypeface(AppFonts.typefaceBold);
                        cashMoney.setTextSize(30);
                        cashMoney.setTextColor(0xffffffff);
                        // Initial amount until setInfo writes String.valueOf of the user's figure.
                        cashMoney.setText("0.0");
                        mianCash.addView(cashMoney, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

                        withdraw = new TextView(mContext);
                        withdraw.setTextColor(0xffffffff);
                        withdraw.setBackgroundResource(R.drawable.withdraw_confirm);
                        withdraw.setText("提现");
                        withdraw.setGravity(Gravity.CENTER);
                        withdraw.setTypeface(AppFonts.typefaceRegular);
                        withdraw.setTextSize(17);
                        withdraw.setPadding(AndroidUtilities.dp(13), AndroidUtilities.dp(6), AndroidUtilities.dp(13), AndroidUtilities.dp(6));
                        // Right and vertical-centre gravity pins the button to the far end of the
                        // amount row, opposite cashMoney, inset from the card edge.
                        mianCash.addView(withdraw, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0.0f, 0.0f, 15.0f, 0.0f));
                    }
                }
            }
        }

        {
            // Second section: two horizontal rows, each holding two figure cells with a divider
            // between them and a full-width line between the rows.
            LinearLayout moneyLo = new LinearLayout(mContext);
            addView(moneyLo, LayoutHelper.createLinear(
                    LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10.0f, 0.0f, 10.0f, 0.0f));
            {
                moneyLo.setOrientation(LinearLayout.HORIZONTAL);
                deposit = new MyFlag(mContext, "累计收益");
                deposit.setNums(0);
                // Zero width with weight 1 makes both cells share the row equally after the
                // one-pixel divider takes its width.
                moneyLo.addView(deposit, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
                View view = new View(mContext);
                view.setBackgroundColor(0xffe3e3e5);
                // One pixel wide and MATCH_PARENT tall, this is a vertical divider between
                // the two figures. The second row repeats it.
                moneyLo.addView(view, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                income = new MyFlag(mContext, "累计提现");
                income.setNums(0);
                moneyLo.addView(income, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));
            }

            DivLinView line = new DivLinView(mContext);
            line.setBackgroundColor(0xffe3e3e5);
            // One unit tall and full width, this is the horizontal rule between the two figure
            // rows.
            addView(line, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

            LinearLayout insume = new LinearLayout(mContext);
            addView(insume, LayoutHelper.createLinear(
                    LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10.0f, 0.0f, 10.0f, 0.0f));
            {
                insume.setOrientation(LinearLayout.HORIZONTAL);
                expenditures = new MyFlag(mContext, "账户余额");
                expenditures.setNums(0);
                insume.addView(expenditures, LayoutHelper.createLinear(0,
                        LayoutHelper.WRAP_CONTENT, 1.0f));

                View view = new View(mContext);
                view.setBackgroundColor(0xffe3e3e5);
                insume.addView(view, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

                integral = new MyFlag(mContext, "课程券");
                // Of the four figure cells only this one is clickable, and it forwards to
                // courseClick.
                integral.setOnClickListener(new ViewClickListener(mContext) {
                    @Override
                    public void click(View v) {
                        if (mHeaderClickListener != null)
                            mHeaderClickListener.courseClick();
                    }
                });
                integral.setNums(0);
                insume.addView(integral, LayoutHelper.createLinear(0,
                        LayoutHelper.WRAP_CONTENT, 1.0f));
            }
        }
        // Attached after the whole tree is built; withdraw was assigned inside the card block
        // above, so it is never null here.
        withdraw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.withDrawClick();
                }
            }
        });
    }

    /**
     * Expects a non-null user, since every getter is called on it without checks; each call
     * overwrites all displayed values, so it can be repeated whenever the account data changes.
     */
    public void setInfo(AccountData user) {
        cashMoney.setText(String.valueOf(user.getAngelMoney()));
        name.setText(user.getUserName());
        phone.setText(user.getUserTel());
        // Targets the same ImageView as the constructor's load, so Glide replaces that earlier
        // request with this one.
        ApplicationLoader.glideRequestManager.load(user.getUserImg()).dontAnimate()
                .placeholder(R.mipmap.default_avatar)
                .into(avatar);
        // Each figure is passed to setNums as a double, so an integer value of 3 would display as
        // "3.0".
        deposit.setNums(user.getTotalAngelMoney());
        income.setNums(user.getCashOutMoney());
        expenditures.setNums(user.getCashMoney());
        integral.setNums(user.getDepositMoney());
    }

    /**
     * Figure cell: a grey title with a trailing icon above a large bold value. As an inner class
     * it needs an enclosing AccountHeader, and its value view uses that header's mContext.
     */
    public class MyFlag extends FrameLayout {
        private TextView pertitle;


        public MyFlag(Context context, String title) {
            super(context);

            LinearLayout textLayout = new LinearLayout(context);
            textLayout.setOrientation(LinearLayout.VERTICAL);
            addView(textLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,
                    LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 10.0f, 9.0f, 0.0f, 9.0f));
            {
                TextView typeName = new TextView(context);
                typeName.setTextColor(0xff8d8d8d);
                typeName.setTextSize(14);
                typeName.setGravity(Gravity.CENTER_HORIZONTAL);
                typeName.setText(title);
                // Draws the icon to the right of the title with 5 pixels of padding between them.
                typeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.doubt, 0);
                typeName.setCompoundDrawablePadding(5);
                textLayout.addView(typeName, LayoutHelper.createLinear(
                        LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 18, 0, 0));

                // Built with the outer header's context rather than the constructor argument; in
                // this file both are the same object, because the header passes mContext.
                pertitle = new TextView(mContext);
                pertitle.setTextColor(0xff000000);
                pertitle.setTextSize(22);
                pertitle.setTypeface(AppFonts.typefaceBold);
                pertitle.setGravity(Gravity.CENTER_HORIZONTAL);
                textLayout.addView(pertitle, LayoutHelper.createLinear(
                        LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 2, 0, 18));
            }
        }

        /**
         * Uses Double.toString with no formatting: 0 shows "0.0", 1234.5 shows "1234.5", and
         * anything from 10^7 upward switches to exponent form, so 12000000 shows "1.2E7".
         */
        public void setNums(double nums) {
            pertitle.setText(String.valueOf(nums));
        }
    }

    /**
     * Receives the header's three tap events, each delivered from the click handler of the
     * matching view and only once a listener has been set.
     */
    public interface HeaderClickListener {
        void withDrawClick();

        void avatarClick();

        void courseClick();
    }
}
