/*
 * Builds a white rounded card in code: a header with a small colored bar and a red bold title,
 * followed by a single CognizeUnscramContentItemView row. The header is a RelativeLayout so the
 * title can be placed to the right of the bar by ID. Each constructor stores the Context and then
 * calls initView, which creates each child from it. The title is private and has no accessor.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CognizeUnscrambleItemView extends LinearLayout {
    private Context mContext;
    private RelativeLayout titleRl;
    private TextView titleTv;
    private TextView contentTv;
    private TextView practBtnTv;

    public CognizeUnscrambleItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CognizeUnscrambleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CognizeUnscrambleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CognizeUnscrambleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(8), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(8));
        setLayoutParams(lp);
        setBackgroundResource(R.drawable.shape_color_ffffff_10);
        // Side padding is only the key 1 entry, so the header bar sits almost on the card's left
        // edge, while the content row adds its own key 23 side margins.
        setPadding(TrackingCodes.dpSizes.get(1), TrackingCodes.dpSizes.get(14), TrackingCodes.dpSizes.get(1), TrackingCodes.dpSizes.get(16));
        //title
        titleRl = new RelativeLayout(mContext);
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlp.bottomMargin = TrackingCodes.dpSizes.get(8);
        titleRl.setLayoutParams(rlp);
        addView(titleRl);
        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.tv_mine_study_cu_item_icon);
        // The bar is sized by the key 3 and 16 entries, and it needs the ID set above because the
        // title's RIGHT_OF rule refers to it.
        RelativeLayout.LayoutParams ilp = new RelativeLayout.LayoutParams(TrackingCodes.dpSizes.get(3), TrackingCodes.dpSizes.get(16));
        ilp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ilp.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(ilp);
        imageView.setPadding(0, TrackingCodes.dpSizes.get(2), 0, 0);
        imageView.setImageResource(R.drawable.shape_round_eb4035_4);
        titleRl.addView(imageView);
        titleTv = new TextView(mContext);
        titleTv.setId(R.id.tv_mine_study_cu_item_title);
        // Full width combined with RIGHT_OF makes the title start after the bar plus the key 16
        // margin and run to the header's right edge less the key 12 margin.
        RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tlp.leftMargin = TrackingCodes.dpSizes.get(16);
        tlp.rightMargin = TrackingCodes.dpSizes.get(12);
        tlp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_mine_study_cu_item_icon);
        tlp.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTv.setLayoutParams(tlp);
        titleTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        titleTv.setText("标题");
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setMaxLines(2);
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleRl.addView(titleTv);

        // Exactly one content row is built here, directly under the header.
        CognizeUnscramContentItemView itemView = new CognizeUnscramContentItemView(mContext);
        addView(itemView);
    }
}
