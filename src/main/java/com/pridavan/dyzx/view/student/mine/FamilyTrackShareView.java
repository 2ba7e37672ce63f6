/*
 * Builds, entirely in code, a white scrolling form: a bold title, a grey rounded text box, an
 * image list placed below that box, and a row of two buttons labelled 保存 and 分享. The text box is
 * capped at MAX_INPUT_NMB characters and has a live character counter, an image button, and a
 * hidden loading row laid over it. Every constructor calls init, which stores the context and runs
 * createView. createView must build the text box before the image list, because the list is
 * anchored to the text box's id. Widgets are public fields so owning code can set the title,
 * attach an adapter, show the loading row and hook up clicks; none of that is done here.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import www.yishanxiang.R;

public class FamilyTrackShareView  extends LinearLayout {

    /**
     * Outer scroller that fills this vertical LinearLayout. Its only child is contentLay, since a
     * NestedScrollView takes a single direct child.
     */
    public NestedScrollView parentScroView;
    public LinearLayout contentLay;
    public TextView titleTv;
    public RelativeLayout parentLay;
    public RelativeLayout editParentRLay;
    public LinearLayout editLay;
    public EditText textEdt;
    /**
     * Character counter that starts as "0/200" and is rewritten by textEdtInputLinister on every
     * text change.
     */
    public TextView nmbTv;
    public RecyclerView recyclerView;
    public TextView shareSaveTv;
    public TextView shareBtnTv;

    private Context mContext;
    /**
     * Upper bound on characters in textEdt. It is enforced by an InputFilter.LengthFilter and used
     * in the counter's initial text.
     */
    public final int MAX_INPUT_NMB = 200;
    /**
     * Loading row placed inside editParentRLay. It starts GONE, and nothing in this class makes it
     * visible or sets an image on aiLoadingIv.
     */
    public LinearLayout aiLoadLayout;
    public ImageView aiLoadingIv;
    public ImageView aiWriteIv;

    public FamilyTrackShareView(Context context) {
        super(context);
        init(context);
    }

    public FamilyTrackShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyTrackShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyTrackShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    /**
     * mContext has to be set before createView, because every child view is built with it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {

        setOrientation(LinearLayout.VERTICAL);

        parentScroView = new NestedScrollView(mContext);
        parentScroView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parentScroView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        parentScroView.setOverScrollMode(OVER_SCROLL_NEVER);

        addView(parentScroView);

        // contentLay's margins inset the title, form and buttons from the white scroll background:
        // 16 on the left and right, 10 on top and 18 at the bottom, each taken from
        // TrackingCodes.dpInPixels.
        contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(18);
        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        linearLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        linearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        contentLay.setLayoutParams(linearLayoutParams);
        parentScroView.addView(contentLay);

        titleTv = new TextView(mContext);
        LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentLay.addView(titleTv);


        // parentLay is a RelativeLayout so the image list can be placed BELOW the text box by id.
        // The two calls that follow add both of them to it.
        parentLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams parentLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        parentLay.setLayoutParams(parentLayParams);
        contentLay.addView(parentLay);

        // The order matters. initEditLay creates editParentRLay and gives it an id, and
        // initImageUI reads that id. bottomBtnLay then appends the button row to contentLay after
        // parentLay, so the buttons come last.
        initEditLay();
        initImageUI(editParentRLay.getId());
        bottomBtnLay();
    }

    /**
     * Builds the grey rounded text box: a vertical editLay holding a scrollable EditText and a
     * counter row, plus an overlaid loading row. editParentRLay gets a fixed id here because
     * initImageUI anchors the image list to it.
     */
    private void initEditLay() {
        editParentRLay = new RelativeLayout(mContext);
        editParentRLay.setId(R.id.yd_sf_edit_lay);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        editParentRLay.setLayoutParams(relativeLayoutParams);
        editParentRLay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        editParentRLay.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10)
                ,TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8));
        parentLay.addView(editParentRLay);


        editLay = new LinearLayout(mContext);
        editLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams editLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        editLay.setLayoutParams(editLayParams);
        editParentRLay.addView(editLay);

        // The EditText sits in its own NestedScrollView with WRAP_CONTENT height. The box
        // therefore grows with the text, and the outer scroller scrolls the page.
        NestedScrollView scroTextView = new NestedScrollView(mContext);
        scroTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scroTextView.setOverScrollMode(OVER_SCROLL_NEVER);
        editLay.addView(scroTextView);

        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        // The LengthFilter stops typed input at MAX_INPUT_NMB characters, which keeps the counter
        // at or below that limit.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint("请输入您的建议或意见");
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        textEdt.setTextSize(14);
        // With the background and padding removed, the EditText blends into the rounded grey box,
        // and the box's own padding gives the inset.
        textEdt.setBackground(null);
        textEdt.setPadding(0, 0, 0, 0);
        // The field is at least five lines tall even when empty and has no upper line limit.
        // Growth is handled by the enclosing scrollers, so its own scrollbar is turned off.
        textEdt.setMinLines(5);
        textEdt.setMaxLines(Integer.MAX_VALUE);
        textEdt.setVerticalScrollBarEnabled(false);
        textEdt.setOverScrollMode(OVER_SCROLL_NEVER);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams textEdtParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        scroTextView.addView(textEdt, textEdtParams);

        // Counter row. nmbTv takes all leftover width (width 0, weight 1), which pushes aiWriteIv
        // to the right end.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        editLay.addView(layout);

        nmbTv = new TextView(mContext);
        LinearLayout.LayoutParams nmbTvParams = LayoutParamsUtils.linearLayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        nmbTvParams.weight = 1;
        nmbTv.setLayoutParams(nmbTvParams);
        nmbTv.setTextSize(12);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        // The initial text is built from MAX_INPUT_NMB, but the listener writes a literal "/200".
        // The two agree only while the limit stays 200, so a change to the limit has to be made in
        // both places.
        nmbTv.setText(String.format("0/%d", MAX_INPUT_NMB));
        layout.addView(nmbTv);

        aiWriteIv = new ImageView(mContext);
        LinearLayout.LayoutParams ivParam = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivParam.gravity = Gravity.RIGHT;
        aiWriteIv.setLayoutParams(ivParam);
        aiWriteIv.setImageResource(R.mipmap.fam_track_ai_write_btn_icon);
        layout.addView(aiWriteIv);

        // The watcher is attached after nmbTv exists, because it writes into nmbTv on each change.
        textEdtInputLinister(nmbTv, textEdt);

        // aiLoadLayout is added straight to the RelativeLayout with no positioning rules. When
        // shown it sits at the top-left of the box, drawn over editLay because it is added later.
        aiLoadLayout = new LinearLayout(mContext);
        aiLoadLayout.setId(R.id.ll_study_class_hwl_ai_loading);
        aiLoadLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams aiLoadRParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        aiLoadLayout.setLayoutParams(aiLoadRParams);
        aiLoadLayout.setGravity(Gravity.CENTER_VERTICAL);
        editParentRLay.addView(aiLoadLayout);
        aiLoadLayout.setVisibility(GONE);

        // Fixed 18-unit square slot for the loading image; no drawable is set here.
        aiLoadingIv = new ImageView(mContext);
        aiLoadingIv.setId(R.id.iv_study_class_hwl_ai_loading);
        LinearLayout.LayoutParams aiLoadingIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(18),
                TrackingCodes.dpInPixels.get(18));
        aiLoadingIv.setLayoutParams(aiLoadingIvParams);
        aiLoadLayout.addView(aiLoadingIv);
    }

    /**
     * Recomputes the counter from the whole current text on each change, not from the change
     * arguments. Pastes, deletions and setText calls therefore all give the full count. Example:
     * after typing 你好 the text length is 2 and the counter reads "2/200".
     */
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = edt.getText().toString();
                int number = input.length();
                nmbTv.setText(number + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Adds the image list to parentLay directly below the view with the given id. For an id below
     * zero, such as View.NO_ID, the list is not created at all and recyclerView stays null.
     */
    private void initImageUI(int id) {
        if (id < 0) return;

        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setId(R.id.yd_sf_img_reclyview);
        RelativeLayout.LayoutParams recyclerViewRParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        recyclerViewRParams.topMargin = TrackingCodes.dpInPixels.get(8);
        recyclerViewRParams.addRule(RelativeLayout.BELOW, id);
        recyclerView.setLayoutParams(recyclerViewRParams);
        // FullyGridLayoutManager is built with 3 as its second argument. No adapter is set here.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        parentLay.addView(recyclerView);
    }

    /**
     * Builds the bottom row of two buttons, pushed 106 units below the text area. The row's bottom
     * padding of 33 leaves space under the buttons at the end of the page.
     */
    private void bottomBtnLay() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(106);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(33));
        contentLay.addView(layout);

        shareSaveTv = new TextView(mContext);
        shareSaveTv.setId(R.id.yd_sf_submit_btn);
        LinearLayout.LayoutParams shareSaveTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        shareSaveTvParams.weight = 1;
        shareSaveTv.setLayoutParams(shareSaveTvParams);
        shareSaveTv.setGravity(Gravity.CENTER);
        shareSaveTv.setTextColor(mContext.getResources().getColor(R.color.black));
        shareSaveTv.setTextSize(16);
        shareSaveTv.setText("保存");
        shareSaveTv.setBackgroundResource(R.drawable.shape_round_f8f8f8_50);
        shareSaveTv.setPadding(0, TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(11));
        layout.addView(shareSaveTv);

        // The share button has a 12-unit left margin to separate it from the save button. Both
        // buttons have weight 1, so they share the row's width.
        shareBtnTv = new TextView(mContext);
        shareBtnTv.setId(R.id.yd_sf_submit_btn);
        LinearLayout.LayoutParams shareBtnTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        shareBtnTvParams.weight = 1;
        shareBtnTvParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        shareBtnTv.setLayoutParams(shareBtnTvParams);
        shareBtnTv.setGravity(Gravity.CENTER);
        shareBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        shareBtnTv.setTextSize(16);
        shareBtnTv.setText("分享");
        shareBtnTv.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        shareBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(11));
        layout.addView(shareBtnTv);

    }
}
