/*
 * Builds, entirely in code, a scrolling feedback form: a rounded card holding a row for choosing
 * an agent, a length-limited text box with a live character counter, and a three-column image
 * grid, followed by a full-width submit button. createView assembles the tree in a fixed order
 * because each later block inside the RelativeLayout card is anchored BELOW the id of the block
 * built before it. The picker row must therefore exist before the edit box, and the edit box
 * before the grid. The children are exposed as public fields so the owning screen can reach them,
 * and the only behaviour wired up here is the character counter.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Every constructor forwards to init, so the same view tree is built whether the view is inflated
 * from XML or created directly; attrs and style arguments reach only the superclass.
 */
public class YDoctorAiFbSfSubView extends LinearLayout {

    /**
     * Outer scroller for the whole form; a NestedScrollView takes a single direct child, which is
     * contentLay.
     */
    public NestedScrollView parentScroView;
    public LinearLayout contentLay;
    public RelativeLayout parentLay;
    public TextView chooseTitleText;
    public TextView chooseText;
    public RelativeLayout chooseLayout;
    public EditText textEdt;
    public TextView nmbTv;
    public RecyclerView recyclerView;
    public TextView submitBtn;
    public LinearLayout editLay;

    public YDoctorAiFbSfSubView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiFbSfSubView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiFbSfSubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiFbSfSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private Context mContext;

    /**
     * Upper bound on description length, used both by the LengthFilter on textEdt and as the
     * denominator of the counter text, so the two always agree; it is an instance field, not
     * static.
     */
    public final int MAX_INPUT_NMB = 1000;

    private void init(Context context) {
        // The context is kept so the builder methods can create children and resolve colors
        // without passing it along.
        this.mContext = context;
        createView();
    }

    private void createView() {
        this.setOrientation(VERTICAL);

        parentScroView = new NestedScrollView(mContext);
        parentScroView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parentScroView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        addView(parentScroView);

        contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(VERTICAL);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(contentParams);

        // contentLay is the scroller's only child, and the card and submit button are stacked
        // inside it.
        parentScroView.addView(contentLay);

        parentLay = new RelativeLayout(mContext);
        LayoutParams parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins and sizes in this class come from TrackingCodes.dpInPixels lookups keyed by an
        // integer, except the editor height, which uses ScreenUtils2.dp2px.
        parentParams.topMargin = TrackingCodes.dpInPixels.get(10);
        parentParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        parentParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        parentParams.bottomMargin = TrackingCodes.dpInPixels.get(16);

        parentLay.setLayoutParams(parentParams);
        parentLay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        contentLay.addView(parentLay);
        // Order matters: initChooseDoctor assigns chooseLayout and gives it an id, which
        // initEditLay uses as its BELOW anchor; initEditLay in turn assigns editLay, whose id
        // anchors the image grid, so swapping the calls would dereference a field that is still
        // null.
        initChooseDoctor();
        initEditLay(chooseLayout.getId());
        // 图片选择
        initImageUI(editLay.getId());
        //底部按钮
        bottomBtnLay();
    }

    //提交按钮
    private void bottomBtnLay() {
        submitBtn = new TextView(mContext);
        // The fixed id lets the button be found with findViewById as well as through the public
        // field.
        submitBtn.setId(R.id.yd_sf_submit_btn);
        LayoutParams submitParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(40));
        submitParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        submitParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        submitParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        submitBtn.setLayoutParams(submitParams);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        submitBtn.setTextSize(16);
        submitBtn.setText("提交");
        submitBtn.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        // Added to contentLay after the card, so the button follows the card and scrolls with it
        // rather than staying pinned to the screen bottom.
        contentLay.addView(submitBtn);
    }

    //选择智能体
    private void initChooseDoctor() {
        chooseLayout = new RelativeLayout(mContext);
        // The id is required because the BELOW rule in initEditLay refers to this row by id.
        chooseLayout.setId(R.id.yd_sf_choose_lay);
        RelativeLayout.LayoutParams chooseLpy = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(42));
        chooseLpy.topMargin = TrackingCodes.dpInPixels.get(16);
        chooseLpy.leftMargin = TrackingCodes.dpInPixels.get(16);
        chooseLpy.rightMargin = TrackingCodes.dpInPixels.get(16);
        chooseLayout.setLayoutParams(chooseLpy);
        chooseLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        parentLay.addView(chooseLayout);

        // 标题文字
        chooseTitleText = new TextView(mContext);
        RelativeLayout.LayoutParams chooseTextLpy = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        chooseTextLpy.addRule(RelativeLayout.CENTER_VERTICAL);
        // Left-aligned and vertically centred, so the label and chooseText share one row.
        chooseTextLpy.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        chooseTextLpy.leftMargin = TrackingCodes.dpInPixels.get(10);
        chooseTitleText.setLayoutParams(chooseTextLpy);
        chooseTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        chooseTitleText.setTextSize(14);
        chooseTitleText.setText("选择智能体");
        chooseLayout.addView(chooseTitleText);

        // 选择按钮
        chooseText = new TextView(mContext);
        RelativeLayout.LayoutParams selectorLpy = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        selectorLpy.addRule(RelativeLayout.CENTER_VERTICAL);
        // Right-aligned and vertically centred, sitting opposite the title label in the same row.
        selectorLpy.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        selectorLpy.rightMargin = TrackingCodes.dpInPixels.get(16);
        chooseText.setLayoutParams(selectorLpy);
        chooseText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        chooseText.setTextSize(14);
        chooseText.setTag("");
        chooseText.setGravity(Gravity.CENTER);
        chooseText.setText(R.string.selector1);
        chooseText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // Relative drawables follow layout direction, so the arrow is placed at the end: right in
        // left-to-right layouts, left in right-to-left ones.
        chooseText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.arrow_eb4035_icon, 0);
        chooseLayout.addView(chooseText);

    }

    //填写描述
    private void initEditLay(int lastId) {
        // View.getId returns View.NO_ID, which is -1, when no id was set; a BELOW rule needs a
        // real id, so the block is not built in that case.
        if (lastId < 0) return;
        editLay = new LinearLayout(mContext);
        editLay.setOrientation(VERTICAL);
        editLay.setId(R.id.yd_sf_edit_lay);

        RelativeLayout.LayoutParams editLayBackParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        editLayBackParams.topMargin = TrackingCodes.dpInPixels.get(16);
        editLayBackParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        editLayBackParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Places the edit block under the view whose id was passed in, here the agent picker row.
        editLayBackParams.addRule(RelativeLayout.BELOW, lastId);
        editLay.setLayoutParams(editLayBackParams);
        editLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        editLay.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10));
        parentLay.addView(editLay);

        // The editor gets its own scroller with a fixed height of ScreenUtils2.dp2px(264), so long
        // text scrolls inside the box while the outer form keeps its layout.
        NestedScrollView editScroView = new NestedScrollView(mContext);
        editScroView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(mContext, 264)));
        editScroView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        editLay.addView(editScroView);

        //输入框
        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        // The filter rejects input past MAX_INPUT_NMB chars, counting UTF-16 chars just as
        // String.length does in the counter.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint("请输入您的建议或意见");
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        textEdt.setTextSize(14);
        // Clearing the background removes the default EditText underline; the white rounded shape
        // of editLay frames the field instead.
        textEdt.setBackground(null);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams textEdtLpy = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        editScroView.addView(textEdt, textEdtLpy);

        nmbTv = new TextView(mContext);
        LinearLayout.LayoutParams nmbParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nmbParams.topMargin = TrackingCodes.dpInPixels.get(6);
        // Right gravity puts the counter at the right edge of the vertical editLay, under the text
        // area.
        nmbParams.gravity = Gravity.RIGHT;
        nmbTv.setLayoutParams(nmbParams);
        nmbTv.setTextSize(12);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        // Initial counter for the empty field; it must be set here because the watcher only runs
        // on later edits.
        nmbTv.setText(String.format("0/%d", MAX_INPUT_NMB));
        editLay.addView(nmbTv);

        textEdtInputLinister(nmbTv, textEdt);
    }

    /**
     * Keeps nmbTv in step with the field: on every change it reads the whole current text and
     * writes its length over the limit, so typing three characters shows 3/1000 and pasting text
     * the filter cuts to 1000 shows 1000/1000; the other two callbacks do nothing.
     */
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String numberStr = edt.getText().toString();
                nmbTv.setText(numberStr.length() + "/" + MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //图片上传
    private void initImageUI(int lastId) {
        // Same guard as initEditLay; here the anchor is editLay, so the grid sits under the text
        // box.
        if (lastId < 0) return;
        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setId(R.id.yd_sf_img_reclyview);
        RelativeLayout.LayoutParams lpy = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpy.topMargin = TrackingCodes.dpInPixels.get(8);
        lpy.leftMargin = TrackingCodes.dpInPixels.get(16);
        lpy.rightMargin = TrackingCodes.dpInPixels.get(16);
        lpy.bottomMargin = TrackingCodes.dpInPixels.get(16);
        lpy.addRule(RelativeLayout.BELOW, lastId);
        recyclerView.setLayoutParams(lpy);
        // A span count of 3 lays items out three per row, filling rows left to right.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        parentLay.addView(recyclerView);
    }


}
