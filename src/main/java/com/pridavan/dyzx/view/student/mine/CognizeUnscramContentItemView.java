/*
 * Builds one list row in code: a horizontal line holding a bold index number, a title and a right
 * arrow, followed by a thin divider. The title takes whatever width the index and arrow leave, so
 * long titles wrap or ellipsize instead of pushing the arrow off the row. Every constructor stores
 * the Context and then calls initView, which creates each child from it. The children are private
 * and have no accessors, so their text can be changed from outside only by looking them up through
 * the IDs assigned here.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

public class CognizeUnscramContentItemView extends LinearLayout {
    private static final Logger log = LoggerFactory.getLogger(CognizeUnscramContentItemView.class);
    private Context mContext;
    private TextView indexTv;
    private TextView titleTv;
    private View lineV;

    public CognizeUnscramContentItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CognizeUnscramContentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CognizeUnscramContentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CognizeUnscramContentItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutParams rlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Only side margins of the key 23 entry are set; the vertical spacing comes from the
        // padding below, so it lies inside the view's bounds.
        rlp.setMargins(TrackingCodes.dpSizes.get(23), 0, TrackingCodes.dpSizes.get(23), 0);
        setLayoutParams(rlp);
        setPadding(0, TrackingCodes.dpSizes.get(8), 0, TrackingCodes.dpSizes.get(8));

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // CENTER gravity keeps the index and arrow vertically centered on the title when it wraps
        // to two lines.
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout);
        indexTv = new TextView(mContext);
        // CognizeUnscrambleItemView gives its own title this same ID and adds that title before
        // this row, so findViewById on such a parent returns the parent's title and not this
        // index.
        indexTv.setId(R.id.tv_mine_study_cu_item_title);
        LayoutParams ilp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indexTv.setLayoutParams(ilp);
        indexTv.setTextColor(getResources().getColor(R.color.black));
        indexTv.setText("01");
        indexTv.setTextSize(18);
        indexTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(indexTv);

        titleTv = new TextView(mContext);
        titleTv.setId(R.id.tv_mine_study_cu_item_content_tv);
        // Width 0 with weight 1 means the title is measured only from the space left after the
        // index, the arrow and their margins.
        LayoutParams tlp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        tlp.leftMargin=TrackingCodes.dpSizes.get(8);
        tlp.weight=1;
        titleTv.setLayoutParams(tlp);
        titleTv.setTextColor(getResources().getColor(R.color.black));
        titleTv.setText("标题标题标题标题标题");
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setMaxLines(2);
        titleTv.setTextSize(14);
        linearLayout.addView(titleTv);
        //arrow

        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.tv_mine_study_cu_item_content_arrow_iv);
        LayoutParams ailp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ailp.leftMargin=TrackingCodes.dpSizes.get(8);
        imageView.setLayoutParams(ailp);
        imageView.setImageResource(R.mipmap.home_right_arrow);
        linearLayout.addView(imageView);

        lineV = new View(mContext);
        // The divider is 0.8dp converted to pixels by ScreenUtils2.dp2px rather than taken from
        // dpSizes, and its key 8 margins space it from the row above and from the bottom padding.
        LayoutParams llp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,0.8f));
        llp.topMargin=TrackingCodes.dpSizes.get(8);
        llp.bottomMargin=TrackingCodes.dpSizes.get(8);
        lineV.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
        lineV.setLayoutParams(llp);
        addView(lineV);
    }
}
