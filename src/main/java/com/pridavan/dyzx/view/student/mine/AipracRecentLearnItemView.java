/*
 * Builds one card for a recent-practice list: a header with a title on the left and a pill-shaped
 * practice label on the right, then a shaded content box below. Each of the four constructors
 * stores the context and calls initView. That method sets the card's own margins, padding and
 * background, then adds the children. The title and content start with placeholder text.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class AipracRecentLearnItemView extends LinearLayout {
    /**
     * Assigned by every constructor before initView runs, because initView reads it to create each
     * child.
     */
    private Context mContext;

    //title
    private TextView titleTv;
    private TextView practBtnTv;
    private TextView contentTv;


    public AipracRecentLearnItemView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        LinearLayout.LayoutParams linContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linContainerParams.setMargins(TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(8),TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(8));
        this.setLayoutParams(linContainerParams);
        this.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        this.setPadding(TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(14),TrackingCodes.dpSizes.get(16),TrackingCodes.dpSizes.get(16));

        RelativeLayout relContainer = new RelativeLayout(mContext);
        relContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the header row goes in this RelativeLayout, since the title has to be positioned
        // against the button. The content box is added to this vertical layout below it.
        this.addView(relContainer);

        //title
        titleTv = new TextView(mContext);
        titleTv.setId(R.id.tv_mine_study_pract_item_title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.rightMargin = TrackingCodes.dpSizes.get(12);
        // LEFT_OF the button together with ALIGN_PARENT_LEFT stretches the title from the left
        // edge up to the button, less the 12-unit right margin. A long title therefore wraps and
        // ends with an ellipsis instead of running under the button. The rule names the button's
        // id before the button is added, which works because RelativeLayout resolves ids at layout
        // time.
        titleParams.addRule(RelativeLayout.LEFT_OF,R.id.tv_mine_study_pract_item_pract_btn);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextColor(getResources().getColor(R.color.black));
        titleTv.setText("标题");
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setMaxLines(2);
        titleTv.setTextSize(15);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        relContainer.addView(titleTv);


        practBtnTv = new TextView(mContext);
        practBtnTv.setId(R.id.tv_mine_study_pract_item_pract_btn);
        RelativeLayout.LayoutParams practBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Has only the right-edge rule, so the label sits at the top of the header row. Its
        // wrapped width is measured first, and the title gets the rest of the row.
        practBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        practBtnTv.setLayoutParams(practBtnParams);
        practBtnTv.setTextColor(getResources().getColor(R.color.white));
        practBtnTv.setText("去练习");
        practBtnTv.setGravity(Gravity.CENTER);
        practBtnTv.setTextSize(12);
        practBtnTv.setPadding(TrackingCodes.dpSizes.get(8),TrackingCodes.dpSizes.get(3),TrackingCodes.dpSizes.get(8),TrackingCodes.dpSizes.get(3));
        practBtnTv.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        relContainer.addView(practBtnTv);


        contentTv = new TextView(mContext);
        contentTv.setId(R.id.tv_mine_study_pract_item_content);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin separates the content box from the header row above it.
        contentParams.topMargin = TrackingCodes.dpSizes.get(8);
        contentTv.setLayoutParams(contentParams);
        contentTv.setTextSize(13);
        contentTv.setText("预期效果");
        // Inner padding keeps the text away from the edges of the rounded grey background.
        contentTv.setPadding(TrackingCodes.dpSizes.get(12),TrackingCodes.dpSizes.get(12),TrackingCodes.dpSizes.get(12),TrackingCodes.dpSizes.get(12));
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        contentTv.setBackgroundResource(R.drawable.shape_round_f8f8f8_6);
        this.addView(contentTv);

    }

    /**
     * This and the next two constructors serve inflation from layout XML. Like the first
     * constructor, they store the context before calling initView.
     */
    public AipracRecentLearnItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public AipracRecentLearnItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public AipracRecentLearnItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }
}
