/*
 * Draws one membership card row at a fixed height. The left panel holds a cover image with a
 * centred count label, and the right panel holds the card name, a one-line description and an
 * action button. initView builds the view tree once with sample text. setData then loads the cover
 * through Glide and rewrites the texts, the button's state and the left label's colour from a
 * MyCardListBean.ListBean. The one- and two-argument constructors pass on to the three-argument
 * one, which is the only place initView is called.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.model.MyCardListBean;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 我的会员卡列表item
 */
public class MyCardListItem extends LinearLayout {

    private ImageView leftIv;
    private TextView tvGoUse;
    private Context context;
    private TextView leftTv;
    private TextView cardTitleTv;
    private TextView memberNumTv;

    public MyCardListItem(Context context) {
        this(context, null);
    }

    public MyCardListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCardListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);

    }


    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // The row height keeps a 191:57 width-to-height ratio on the width less 30; for a width of
        // 1080 it is 1050 * 57 / 191 = 313 after integer division. Multiplying first matters:
        // dividing first would give 1050 / 191 = 5, then 285.
        int width = DisplayUtils.getWidth(context);
        int imgW = width - 30;
        int height = imgW * 57 / 191;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(layoutParams);
        FrameLayout vipCardLeft = new FrameLayout(context);
        // Weights 0.37 and 0.63 split the row width between the two panels; each is added with
        // width 0 so only the weights decide it.
        addView(vipCardLeft, LayoutHelper.createLinear(0, LayoutParams.MATCH_PARENT, 0.37f));
        leftIv = new ImageView(context);
        leftIv.setImageResource(R.mipmap.default_pic);
        vipCardLeft.addView(leftIv, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        leftTv = new TextView(context);
        leftTv.setText("会员卡");
        leftTv.setTextColor(0xff806242);
        leftTv.setTextSize(22);
        leftTv.setGravity(Gravity.CENTER);
        // Added after leftIv, so the FrameLayout draws the label on top of the image, centred.
        vipCardLeft.addView(leftTv, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout vipCardRight = new LinearLayout(context);
        vipCardRight.setOrientation(VERTICAL);
        AndroidUtilities.setCornerBackground(vipCardRight, 0, 5, 5, 5, 0xffffffff);
        vipCardRight.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(18),
                AndroidUtilities.dp(7), AndroidUtilities.dp(13));
        // The right panel gets the same explicit height as the row instead of MATCH_PARENT.
        addView(vipCardRight, LayoutHelper.createLinear(0, height, 0.63f));
        cardTitleTv = new TextView(context);
        cardTitleTv.setText("示例学院会员卡");
        cardTitleTv.setTextColor(0xff000000);
        cardTitleTv.setTextSize(17);
        vipCardRight.addView(cardTitleTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        LinearLayout vipCardRightBottom = ViewFactory.createLinearLayout(context, HORIZONTAL);
        vipCardRight.addView(vipCardRightBottom, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        memberNumTv = new TextView(context);
        memberNumTv.setText("线上会员课程");
        memberNumTv.setTextColor(0xff6d6d6d);
        memberNumTv.setMaxLines(1);
        memberNumTv.setEllipsize(TextUtils.TruncateAt.END);
        memberNumTv.setTextSize(14);
        vipCardRightBottom.addView(memberNumTv, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f,
                Gravity.CENTER_VERTICAL, 0, 0, 4, 0));
        // Created in the gold colour that the non-empty branches of setData also restore.
        tvGoUse = ViewFactory.createTextView(context, 14, 0xffc58d2b, AppFonts.typefaceRegular);
        tvGoUse.setText("去使用");
        tvGoUse.setGravity(Gravity.CENTER);
        tvGoUse.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(4),
                AndroidUtilities.dp(15), AndroidUtilities.dp(4));
        AndroidUtilities.setStrokeBackground(tvGoUse, 3, 0xffc58d2b, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, 0xffffffff);
        vipCardRightBottom.addView(tvGoUse, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    }

    public void setData(MyCardListBean.ListBean listBean) {
        ApplicationLoader.glideRequestManager.load(listBean.getImgUrl()).placeholder(R.mipmap.default_pic).centerCrop()
                .into(leftIv);
        cardTitleTv.setText(listBean.getTypeName());

        memberNumTv.setText(listBean.getDescribe());
        String cardStr = "会员卡";
        // The left label becomes the card word, a line break and the count with its unit, so a
        // count of 3 gives a second line "3张"; SpanTextBuilder builds it with a proportion of
        // 0.86.
        leftTv.setText(SpanTextBuilder.getBuilder(context, cardStr).append("\n" + listBean.getCount() + "张").setProportion(0.86f).create());
        // The zero-count check comes before the type check, so a type-4 card with a count of 0
        // shows the grey "暂无" state, not "去兑换". Each branch sets text, colour and stroke together,
        // so a later setData call on the same item replaces the whole earlier button look.
        if (listBean.getCount() == 0) {
            tvGoUse.setText("  暂无  ");
            tvGoUse.setTextColor(0xff8e8e8e);
            AndroidUtilities.setStrokeBackground(tvGoUse, 3, 0xff8e8e8e, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, 0xffffffff);
        } else if (listBean.getType() == 4) {
            tvGoUse.setText("去兑换");
            tvGoUse.setTextColor(0xffc58d2b);
            AndroidUtilities.setStrokeBackground(tvGoUse, 3, 0xffc58d2b, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, 0xffffffff);
        } else {
            tvGoUse.setText("去使用");
            tvGoUse.setTextColor(0xffc58d2b);
            AndroidUtilities.setStrokeBackground(tvGoUse, 3, 0xffc58d2b, new float[]{100, 100, 100, 100, 100, 100, 100, 100}, 0xffffffff);
        }
        // Type 1 and every unlisted type get the colour initView already set; type 3 turns the
        // label white. This colour depends only on the type, never on the count.
        switch (listBean.getType()) {
            case 1:
                leftTv.setTextColor(0xff806242);
                break;
            case 2:
                leftTv.setTextColor(0xff6f392c);
                break;
            case 3:
                leftTv.setTextColor(0Xffffffff);
                break;
            case 4:
                leftTv.setTextColor(0xff7e82b9);
                break;
            default:
                leftTv.setTextColor(0xff806242);
                break;
        }

    }


}
