/*
 * Builds one row of an account record list: a round icon, a title with an optional status badge, a
 * one-line description, a time line, an amount on the right and a divider underneath. The
 * constructor creates the views with placeholder content, and setData later fills them from one
 * UserAccountList record, loading the icon through the shared Glide request manager. setData also
 * decides which of three amounts is shown and whether the badge or the description carries the
 * cash status.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.UserAccountList;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.LogUtils;

public class MyAccountRecordItem extends LinearLayout {

    private Context mContext ;

    public MyAccountRecordItem(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xffffffff);

        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setGravity(Gravity.CENTER_VERTICAL);
        headLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(headLayout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15, 14, 15, 0));

        avatar = new CircleImageView(context);
        avatar.setImageResource(R.mipmap.bill_commision);
        // Fixed default icon, replaced once setData loads the record's image.
        headLayout.addView(avatar, LayoutHelper.createLinear(32, 32, Gravity.CENTER_VERTICAL));

        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 gives the text column all the width between the icon and the
        // amount.
        headLayout.addView(contentLay, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f, Gravity.CENTER_VERTICAL,8,0,0,0));

        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setOrientation(LinearLayout.HORIZONTAL);
        contentLay.addView(titleLay, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setTextSize(15);
        title.setLineSpacing(0,1.4f);
        title.setMaxLines(1);
        title.setText("会员购买");
        title.setTextColor(0xff000000);
        title.setTypeface(AppFonts.typefaceRegular);
        titleLay.addView(title, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Status badge beside the title; visible after construction, and setData hides it except
        // for the one pending status.
        flag = new TextView(context);
        flag.setBackgroundResource(R.mipmap.withdrwa_record_status);
        flag.setTextSize(10);
        flag.setTextColor(Color.WHITE);
        flag.setGravity(Gravity.CENTER);
        flag.setVisibility(VISIBLE);
        flag.setPadding(8,5,8,5);
        titleLay.addView(flag, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5, 0, 0, 0));

        describe = new TextView(context);
        describe.setTextSize(13);
        describe.setTextColor(0xff4e4e4e);
        describe.setTypeface(AppFonts.typefaceRegular);
        describe.setEllipsize(TextUtils.TruncateAt.END);
        describe.setMaxLines(1);
        contentLay.addView(describe, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 3, 0, 0));

        time = new TextView(context);
        time.setTextSize(14);
        time.setTextColor(0xffb8b8b8);
        time.setTypeface(AppFonts.typefaceRegular);
        contentLay.addView(time, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 3, 0, 0));

        // Added after contentLay, which takes the leftover width, so the amount stays at the right
        // edge of the row.
        money = new TextView(context);
        money.setTextSize(17);
        money.setTextColor(0xff000000);
        money.setTypeface(AppFonts.typefaceBold);
        headLayout.addView(money, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        DivLinView header = new DivLinView(context);
        addView(header, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 50, 10, 0, 0));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("setOnClickListener", "setOnClickListener");
            }
        });

    }
    private CircleImageView avatar;
    private TextView title;
    private TextView time;
    private TextView money;
    private final TextView flag;
    private TextView describe;


    public void setData(UserAccountList balanceBean, int type, int position){
        title.setText(balanceBean.getBillRemark());
        // The bill type is written first so that the status branch below can overwrite the
        // description.
        describe.setText(balanceBean.getBillType());

        // The first non-empty of pay, cash and recharge money wins: a record with a pay amount
        // "12.00" and a cash amount shows "12.00". If all three are empty or null, this call
        // leaves the amount view's text as it was.
        if (!TextUtils.isEmpty(balanceBean.getPayMoney()))
            money.setText(balanceBean.getPayMoney());
        else if (!TextUtils.isEmpty(balanceBean.getCashMoney()))
            money.setText(balanceBean.getCashMoney());
        else if (!TextUtils.isEmpty(balanceBean.getRechargeMoney()))
            money.setText(balanceBean.getRechargeMoney());

        time.setText(balanceBean.getCreateTime());
        // Glide shows the placeholder until the image from getBillImgUrl is loaded; dontAnimate
        // turns off Glide's transition when the image is set.
        ApplicationLoader.glideRequestManager.load(balanceBean.getBillImgUrl()).dontAnimate().placeholder(R.mipmap.bill_online_course).into(avatar);

        // Three outcomes: a status equal to "审核中" is shown in the badge and the bill type stays as
        // description; any other non-empty status hides the badge and replaces the description; an
        // empty or null status, both caught by TextUtils.isEmpty, only hides the badge.
        if (!TextUtils.isEmpty(balanceBean.getCashStateRemark())){
            if (balanceBean.getCashStateRemark().equals("审核中")){
                 flag.setText("审核中");
                flag.setVisibility(VISIBLE);
            }else {
                flag.setVisibility(GONE);
                describe.setText(balanceBean.getCashStateRemark());
            }
        }else
            flag.setVisibility(GONE);

    }
}
