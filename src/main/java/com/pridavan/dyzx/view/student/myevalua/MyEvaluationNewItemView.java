/*
 * Builds one list card in code: a rounded panel with a fixed-size cover image at its right edge, a
 * title row and a description stacked in the space to its left, and a button whose bottom lines up
 * with the cover. Every constructor calls init, which stores the Context before createView uses
 * it. The cover and the button are public fields, so outside code can set the image and handle
 * taps. The other children are reached through ids, several of them the same ids
 * MyEvaluationItemView sets.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MyEvaluationNewItemView extends RelativeLayout {
    /**
     * Assigned in init before createView, which uses it for every child and color lookup.
     */
    private Context mContext;
    /**
     * Created in createView, so it is non-null once any constructor returns. Its id anchors both
     * the content column and the button, so changing that id breaks their placement.
     */
    public RoundedImagView leftImage;
    /**
     * Created in createView, so it is non-null once any constructor returns.
     */
    public TextView intoEvaluaTv;

    public MyEvaluationNewItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // 整个控件
        RoundRelativeLayout parentLay = new RoundRelativeLayout(mContext);
        parentLay.setId(R.id.my_evaluation_parent_llay);
        parentLay.setRectAdius(TrackingCodes.dpInPixels.get(8));
        // With WRAP_CONTENT height, the panel is as tall as its lowest child: at least the cover's
        // fixed height plus its top and bottom margins, unless the text column reaches lower.
        LayoutParams parentLayP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentLayP.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),0);
        parentLay.setBackgroundResource(R.color.translate_99white);
        addView(parentLay,parentLayP);

        // 封面图
        leftImage = new RoundedImagView(mContext);
        leftImage.setCornerRadius(4);
        leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        leftImage.setId(R.id.image_study_left_cover);
        // Width and height come from dpInPixels at indexes 86 and 124, so the cover keeps one size
        // whatever the image. CENTER_CROP fills that box and cuts off the overflow.
        RelativeLayout.LayoutParams coverParams = new LayoutParams(TrackingCodes.dpInPixels.get(86),
                TrackingCodes.dpInPixels.get(124));
        coverParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        coverParams.topMargin = TrackingCodes.dpInPixels.get(16);
        coverParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        // This rule places leftImage at the panel's right edge.
        coverParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        leftImage.setLayoutParams(coverParams);
        parentLay.addView(leftImage);

        // 封面左侧内容
        RelativeLayout contentLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width bounded by LEFT_OF, so the column spans from the panel's left edge to
        // the cover's left edge. The cover's id is set above, before this rule refers to it.
        contentParams.addRule(RelativeLayout.LEFT_OF, R.id.image_study_left_cover);
        contentParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        parentLay.addView(contentLayout,contentParams);

        // 标题行
        LinearLayout contactLayout = new LinearLayout(mContext);
        contactLayout.setId(R.id.contact_layout);
        contactLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.addView(contactLayout, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 标题
        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.my_evaluation_title_iv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(17);
        titleTv.setLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setText("亲子关系");
        // Weight 1 lets the title take leftover width in the row ahead of the progress label. With
        // one line and an end ellipsis, a long title is cut instead of wrapping.
        contactLayout.addView(titleTv, LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,1f, Gravity.TOP,16,16,0,0));

        // 测试完成进度
        TextView completeView = new TextView(mContext);
        completeView.setId(R.id.my_evaluation_complete_iv);
        completeView.setTextSize(12);
        completeView.setGravity(Gravity.CENTER);
        completeView.setText("亲子关系");
        completeView.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3));
        contactLayout.addView(completeView, LayoutParamsUtils.linearLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,6,16,0, 0));

        //问题
        TextView issueTv = new TextView(mContext);
        issueTv.setId(R.id.my_evaluation_issue_iv);
        issueTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        issueTv.setTextSize(13);
        issueTv.setMaxLines(3);
        issueTv.setEllipsize(TextUtils.TruncateAt.END);
        issueTv.setGravity(Gravity.CENTER_VERTICAL);
        issueTv.setText("和谐的亲子关系是家庭教育的第一步");
        // contactLayout got its id when it was created. Reading getId here relies on that; without
        // the id the BELOW rule would have no anchor.
        contentLayout.addView(issueTv, LayoutParamsUtils.relativeLayoutParamsWithRule(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,16,8,0,0,
                RelativeLayout.BELOW,contactLayout.getId()));

        intoEvaluaTv = new TextView(mContext);
        intoEvaluaTv.setGravity(Gravity.CENTER);
        intoEvaluaTv.setId(R.id.my_evaluation_start_btn_tv);
        intoEvaluaTv.setTextSize(14);
        intoEvaluaTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        intoEvaluaTv.setText("重新测评");
        intoEvaluaTv.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
        intoEvaluaTv.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        RelativeLayout.LayoutParams intoEvaluaTvParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        intoEvaluaTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        // The bottom edge matches the cover's bottom, so the button sits low in the panel however
        // tall the text column is. With no horizontal rule, it starts at the panel's left edge
        // plus its left margin.
        intoEvaluaTvParams.addRule(RelativeLayout.ALIGN_BOTTOM,leftImage.getId());
        parentLay.addView(intoEvaluaTv,intoEvaluaTvParams);
    }

    /**
     * Shared by every constructor; mContext must be set before createView reads it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * attrs is passed only to the superclass; no attribute changes what createView builds.
     */
    public MyEvaluationNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
