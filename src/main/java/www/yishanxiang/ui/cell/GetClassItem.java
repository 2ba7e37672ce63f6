/*
 * Builds a vertical card in code for one course or welfare entry. The top block holds a title and
 * an expiry line, with a usage note on the right. Below a divider, the bottom row holds a remark
 * on the left and a rounded action button on the right. The constructor creates every child view
 * once and keeps the ones setData rewrites, so an instance can be rebound to another
 * WelfareListBean. setData picks the button's text, colour and visibility and the usage note from
 * the bean's pack type, study flag and use type. Button taps go to the listener registered through
 * setOnAttentionClickListener.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class GetClassItem extends LinearLayout {

    private final TextView title;
    private final TextView time;
    private final TextView tvBottom;
    /**
     * Usage note on the right edge of the top block; it stays hidden unless setData sees pack type
     * 2.
     */
    private final TextView topRightDesc;
    /**
     * Action button in the bottom row; setData changes its label, colour and visibility, and its
     * clicks reach mAttentionClickListener.
     */
    private final TextView tvJtxx;
    /**
     * Null until setOnAttentionClickListener is called; until then button taps do nothing.
     */
    private AttentionClickListener mAttentionClickListener;

    public GetClassItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.mipmap.family_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(15), AndroidUtilities.dp(16), AndroidUtilities.dp(15));
        addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        topRightDesc = new TextView(context);
        topRightDesc.setTextColor(0xFFCCCCCC);
        topRightDesc.setTextSize(13);
        topRightDesc.setVisibility(View.GONE);
        topRightDesc.setText("仅限夫妻一人");
        // Added before the text column, so the column draws over it in the FrameLayout.
        // RIGHT|CENTER_VERTICAL keeps it level with the middle of the title block.
        frameLayout.addView(topRightDesc, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout1 = new LinearLayout(context);

        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(0xFF000000);
        title.setMaxLines(2);
        title.setText("《能量智慧》");
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(18);
        linearLayout1.addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        time = new TextView(context);
        time.setTextColor(0xFFCCCCCC);
        time.setTextSize(13);
        time.setText("使用到期：2020-06.30");
        linearLayout1.addView(time, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 8f, 0f, 0f));

        View divide = new View(context);
        divide.setBackgroundColor(0xFFF6F6F6);
        addView(divide, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 18f, 0f, 18f, 5f));

        LinearLayout linearLayout11 = new LinearLayout(context);
        linearLayout11.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        linearLayout11.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout11.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout11, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.332f, 0, 5, 0, 8));

        tvBottom = new TextView(context);
        tvBottom.setText("XXX于2021-02-21赠送");
        tvBottom.setGravity(Gravity.CENTER);
        tvBottom.setTextColor(0xFFCCCCCC);
        tvBottom.setTextSize(13);
        linearLayout11.addView(tvBottom, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Zero-width spacer with weight 1 takes the leftover horizontal space, which keeps
        // tvBottom on the left and pushes the button container to the right edge.
        linearLayout11.addView(new View(context), LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout11.addView(linearLayout2, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvJtxx = new TextView(context);
        tvJtxx.setText("报名参课");
        tvJtxx.setGravity(Gravity.CENTER);
        tvJtxx.setTextColor(Color.WHITE);
        tvJtxx.setTextSize(12);
        tvJtxx.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(5), AndroidUtilities.dp(16), AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(tvJtxx, 30, 30, 30, 30, 0XFFFF8700);
        linearLayout2.addView(tvJtxx, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener field is read on every tap, so a listener set or replaced after
        // construction still takes effect.
        tvJtxx.setOnClickListener((View) -> {
            if (mAttentionClickListener != null) {
                mAttentionClickListener.onApply();
            }
        });
    }

    public void setOnAttentionClickListener(AttentionClickListener listener) {
        this.mAttentionClickListener = listener;
    }

    public void setData(WelfareLeftListBean.WelfareListBean data) {
        title.setText(data.getTitle());
        time.setText("使用到期：" + data.getEndTime());
        tvBottom.setText(data.getRemark());
        // A remark containing 名额 is drawn dark brown. Any other remark gets the constructor's
        // light grey again, so a reused view does not keep the brown.
        if (data.getRemark().contains("名额")) {
            tvBottom.setTextColor(0XFF672D00);
        } else {
            tvBottom.setTextColor(0xFFCCCCCC);
        }
        // For pack type 2, the button shows only when getIsStudy() is not 1, relabelled with a red
        // background, and the note's text follows getUseType(). For example, packType 2, isStudy 0
        // and useType 2 give a red 自用 button and the note 仅限2人使用.
        if (data.getPackType() == 2) {
            if (data.getIsStudy() == 1) {
                tvJtxx.setVisibility(View.GONE);
            } else {
                tvJtxx.setVisibility(View.VISIBLE);
                tvJtxx.setText("自用");
                AndroidUtilities.setCornerBackground(tvJtxx, 30, 30, 30, 30, 0XFFC40000);
            }

            topRightDesc.setVisibility(View.VISIBLE);
            if (data.getUseType() == 1) {
                topRightDesc.setText("全家使用");
            } else if (data.getUseType() == 2) {
                topRightDesc.setText("仅限2人使用");
            } else if (data.getUseType() == 3) {
                topRightDesc.setText("仅限1人使用");
            }
        } else {
            // Any other pack type restores the constructor's orange 报名参课 button and hides the
            // note, undoing what the pack-type-2 branch set on a reused view.
            tvJtxx.setVisibility(View.VISIBLE);
            tvJtxx.setText("报名参课");
            AndroidUtilities.setCornerBackground(tvJtxx, 30, 30, 30, 30, 0XFFFF8700);
            topRightDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for taps on the action button; onApply passes no data, so each caller must tell
     * items apart by which instance it registered on.
     */
    public interface AttentionClickListener {
        void onApply();
    }

}
