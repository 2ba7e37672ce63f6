/*
 * Builds a white rounded card in code as a horizontal row: a text column on the left and a
 * pill-shaped action label on the right, both vertically centered. The column takes its width
 * through weight, so the label keeps its wrap-content width and the column shrinks around it.
 * Every constructor stores the Context and then calls initView, which creates each child from it.
 * The text views are private and have no accessors, so outside code can reach them only through
 * the IDs set here, and until then they show the default texts.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CognizeActionMergeItemView extends LinearLayout {
    private Context mContext;
    private RelativeLayout titleRl;
    private TextView titleTv;
    private TextView contentTv;
    private TextView practBtnTv;

    public CognizeActionMergeItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CognizeActionMergeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CognizeActionMergeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CognizeActionMergeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins use the key 16 entries at the sides and key 8 above and below, so two stacked
        // cards are separated by both of their key 8 margins.
        lp.setMargins(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(8), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(8));
        setLayoutParams(lp);
        setBackgroundResource(R.drawable.shape_color_ffffff_10);
        // Padding keeps the text and the label off the rounded background edge by the key 16 entry
        // on every side.
        setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16));
        setGravity(Gravity.CENTER_VERTICAL);
        //title
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(VERTICAL);
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlp.bottomMargin= TrackingCodes.dpSizes.get(8);
        // The column asks for full width, but weight 1 in this horizontal row lets LinearLayout
        // take the overflow back from it, so the column ends where the label's left margin begins.
        rlp.weight = 1;
        linearLayout.setLayoutParams(rlp);
        addView(linearLayout);
        titleTv = new TextView(mContext);
        titleTv.setId(R.id.tv_mine_study_cu_item_action_title_tv);
        LayoutParams tlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(tlp);
        titleTv.setTextColor(getResources().getColor(R.color.black));
        titleTv.setText("标题");
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        // Long titles wrap to at most two lines and end with an ellipsis, which keeps the card
        // height bounded.
        titleTv.setMaxLines(2);
        // The one-argument setTextSize reads the number as sp.
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(titleTv);
        // subTitle
        contentTv = new TextView(mContext);
        contentTv.setId(R.id.tv_mine_study_cu_item_action_content_tv);
        LayoutParams ctlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ctlp.topMargin= TrackingCodes.dpSizes.get(8);
        contentTv.setLayoutParams(ctlp);
        contentTv.setTextSize(12);
        contentTv.setText("如何释放情绪，如何表达情绪，这里您都能学习到");
        contentTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        linearLayout.addView(contentTv);

        practBtnTv = new TextView(mContext);
        practBtnTv.setId(R.id.tv_mine_study_cu_item_action_btn_tv);
        LayoutParams plp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        plp.leftMargin= TrackingCodes.dpSizes.get(16);
        practBtnTv.setLayoutParams(plp);
        practBtnTv.setTextColor(getResources().getColor(R.color.white));
        practBtnTv.setText("去打卡");
        practBtnTv.setGravity(Gravity.CENTER);
        practBtnTv.setTextSize(12);
        // The padding, key 8 horizontally and key 3 vertically, gives the label its pill shape
        // over the rounded drawable set next.
        practBtnTv.setPadding(TrackingCodes.dpSizes.get(8),TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(8),TrackingCodes.dpSizes.get(3));
        practBtnTv.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        addView(practBtnTv);
    }
}
