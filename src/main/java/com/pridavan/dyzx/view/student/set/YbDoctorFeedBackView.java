/*
 * Builds a feedback form in code. A full-size RelativeLayout pins a panel, drawn with its own
 * background drawable, to its bottom edge. The panel holds a title row, with a centred title and a
 * close icon at the right, and then an area with two parts. A submit bar is pinned to the bottom
 * of that area, and a NestedScrollView above the bar holds a FlowTagView for choosing a feedback
 * type and a multi-line EditText for the description. Every constructor stores the context through
 * init before createView builds the tree. Apart from the EditText's Enter-key handling, no
 * listeners are set here, so behaviour is attached through the public fields.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

/**
 *意见反馈view
 */

public class YbDoctorFeedBackView extends RelativeLayout {
    //父布局
    public RelativeLayout parentLlay;
    //标题
    public TextView titleTv;
   //提交按钮
    public TextView submitBtn;
    //主体布局
    public LinearLayout viewLlay;
    //关闭按钮
    public ImageView closeIv;
    //选择反馈类型
    public FlowTagView mTagView;
    //反馈问题输入框
    public EditText issueInputEdt;
    /**
     * Assigned in init before createView, which reads it for every child it creates.
     */
    private Context mContext;

    public YbDoctorFeedBackView(Context context) {
        super(context);
        init(context);
    }

    //创建View
    private void createView() {
        parentLlay = new RelativeLayout(mContext);
        // parentLlay covers the whole view so viewLlay can be pinned to its
        // bottom.
        LayoutParams lp = LayoutParamsUtils.relativeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,1);
        addView(parentLlay, lp);

        // viewLlay is WRAP_CONTENT tall and aligned to the parent's bottom, so it rises only as
        // high as its content and leaves the rest of parentLlay empty above it.
        viewLlay = new LinearLayout(mContext);
        viewLlay.setOrientation(LinearLayout.VERTICAL);
        viewLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        ///底部
        lp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        viewLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_tl_tr_10);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        parentLlay.addView(viewLlay, lp);

        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.VERTICAL);
        llay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        viewLlay.addView(llay, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        //标题
        RelativeLayout titleRely = new RelativeLayout(mContext);
        llay.addView(titleRely, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // No text is set on titleTv here, so the title stays empty until text is assigned through
        // the field. setTextSize(17) without a unit is in SP.
        titleTv = new TextView(mContext);
        titleTv.setTextSize(17);
        titleTv.setVisibility(VISIBLE);
        titleTv.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        lp =LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        titleRely.addView(titleTv,lp);
        //关闭页面按钮
        closeIv = new ImageView(mContext);
        lp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8));
        closeIv.setLayoutParams(lp);
        closeIv.setImageResource(R.mipmap.closure_image);
        titleRely.addView(closeIv);
        //List
        RelativeLayout listRely = new RelativeLayout(mContext);
        listRely.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        llay.addView(listRely);
        //提交按钮
        LinearLayout llay1 = new LinearLayout(mContext);
        llay1.setOrientation(LinearLayout.VERTICAL);
        // The id anchors the scroll view's ABOVE rule below. Without the id, that rule would find
        // no sibling, and the scrolling content would be laid out under the button bar.
        llay1.setId(R.id.bottom_btn_lay);
        lp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        listRely.addView(llay1,lp);

        submitBtn = new TextView(mContext);
        // The button height is ScreenUtils2.dp2px of 40, and all four margins are dp2px of 16. So
        // the bar's height is that height plus the top and bottom margins.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 40));
        lp2.leftMargin = ScreenUtils2.dp2px(mContext, 16);
        lp2.rightMargin = ScreenUtils2.dp2px(mContext, 16);
        lp2.topMargin = ScreenUtils2.dp2px(mContext, 16);
        lp2.bottomMargin = ScreenUtils2.dp2px(mContext, 16);
        submitBtn.setText("提交");
        submitBtn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        submitBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        // Only the look of submitBtn is set here: no click listener and no enabled state.
        submitBtn.setBackgroundResource(R.drawable.shape_round_color_dbdbdb_50);
        submitBtn.setGravity(Gravity.CENTER);
        llay1.addView(submitBtn,lp2);

        NestedScrollView nv = new NestedScrollView(mContext);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ABOVE ends the scroll view at the top edge of the submit bar, so the tags and the text
        // field scroll in the space between the title row and the bar.
        rp.addRule(RelativeLayout.ABOVE,R.id.bottom_btn_lay);
        nv.setLayoutParams(rp);
        nv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listRely.addView(nv);
        //滚动的布局
        LinearLayout llay2 = new LinearLayout(mContext);
        llay2.setOrientation(LinearLayout.VERTICAL);
        llay2.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nv.addView(llay2);
        //标签选择
        mTagView = new FlowTagView(mContext);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.topMargin = TrackingCodes.dpInPixels.get(5);
        tagParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        tagParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        tagParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        mTagView.setLayoutParams(tagParams);
        llay2.addView(mTagView);
        //输入问题反馈
        issueInputEdt = new EditText(mContext);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        linearParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        issueInputEdt.setLayoutParams(linearParams);
        // The multi-line flag with the text class lets the field hold line breaks. setMinLines(6)
        // keeps at least six lines of height even when the field is empty, and TOP gravity starts
        // the text and hint at the top.
        issueInputEdt.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_CLASS_TEXT);
        issueInputEdt.setMinLines(6);
        issueInputEdt.setGravity(Gravity.TOP);
        issueInputEdt.setVerticalScrollBarEnabled(true);//竖直滚动条可见
        issueInputEdt.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        issueInputEdt.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        issueInputEdt.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        issueInputEdt.setTextSize(14);
        issueInputEdt.setHint("我们想知道未解决您问题的原因。您也可以提供一个更好的答案来帮助我们改进。");
        issueInputEdt.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_8);
        issueInputEdt.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        // Passing false makes long lines wrap at the field's width instead of scrolling sideways.
        issueInputEdt.setHorizontallyScrolling(false);
        // The Enter key-down is consumed here: a newline is inserted at the selection start and
        // true is returned, so default Enter handling does not run for that press. Key-up and all
        // other keys return false and get normal handling. For example, with "ab" typed and the
        // cursor after "a", pressing Enter gives "a", a newline, then "b". If a range is selected,
        // nothing is replaced; the newline goes just before the range.
        issueInputEdt.setOnKeyListener((v, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
               //在光标位置插入换行
               int insertPosition = issueInputEdt.getSelectionStart();
               issueInputEdt.getText().insert(insertPosition,"\n");
               return true;
            }
            return false;
        });
        llay2.addView(issueInputEdt);

    }

    /**
     * Runs from every constructor. The context must be stored before createView, because
     * createView reads it immediately.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


    public YbDoctorFeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YbDoctorFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This constructor calls the four-argument View constructor, which exists only from API level
     * 21.
     */
    public YbDoctorFeedBackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
