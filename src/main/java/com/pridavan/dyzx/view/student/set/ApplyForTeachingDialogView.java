/*
 * Builds, entirely in code, a bottom panel for applying to teach: a header with a title and a
 * close icon, a scrolling middle with a tag picker, a hidden warning row and a reason field with a
 * live character counter, and a confirm button below. The caller supplies the tags through
 * setTabAdapter and reads the public fields afterwards; the title text and the click handlers for
 * titleClose and btnTv are not set here. Picking a tag stores it in currCheckedBean, and the
 * warning row is shown only when the picked label is "助教" while isApply is "0", so isApply must be
 * set before the user picks.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.tag.FlowTagView;
import com.pridavan.dyzx.view.tag.QuestionTeachingLableAdapter;

import java.util.List;

import www.yishanxiang.R;

public class ApplyForTeachingDialogView extends RelativeLayout {

    /**
     * Public so the owner can set the title text and attach the confirm action; only the button
     * gets a fixed label here, and neither view gets a listener.
     */
    public TextView title,btnTv;

    public FlowTagView flowTagView;
    public EditText reasonEdt;
    public LinearLayout hintLay;
    public TextView hintTv;
    public ImageView titleClose;

    /**
     * Rebuilt on each setTabAdapter call; the click runnable calls notifyDataSetChanged on it
     * after changing the selection flags.
     */
    private QuestionTeachingLableAdapter mAdapter;
    private Context mContext;

    /**
     * Shared cap: the length filter on reasonEdt and the counter text both use it, so the counter
     * never goes past 200/200.
     */
    private final int MAX_INPUT_NMB = 200;

    /**
     * Null until a tag is clicked and reset to null whenever a new list is set, so a caller
     * reading it right after setTabAdapter sees no choice left over from the old list.
     */
    public LableDictionBean.DataBean currCheckedBean = null;

    /**
     * Compared as a string, not a number; only the exact value "0" makes a click on the "助教" tag
     * show the warning. It is read at click time, so changing it later does not update a warning
     * already on screen.
     */
    public String isApply = "0";

    public ApplyForTeachingDialogView(Context context) {
        super(context);
        init(context);
    }

    public ApplyForTeachingDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApplyForTeachingDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ApplyForTeachingDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here, so the public view fields are assigned as soon as the object
     * is built.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * 弹窗布局
     */
    private void createView() {
        // Half the screen height, cast to int: a 2000 px screen gives 1000. The value then goes
        // through px2dp before it reaches relativeLayoutParamsSize, so that helper receives it in
        // the converted unit rather than as raw pixels.
        int height = (int) NumberUtils.multiply(ScreenUtils2.getScreenHeight(mContext), 0.5);
        LinearLayout dialog = new LinearLayout(mContext);
        dialog.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setRoundedBackground(dialog, 16, 16, 0, 0, Color.WHITE);

        RelativeLayout.LayoutParams dialogParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtils2.px2dp(mContext, height));
        // Pins the panel to the bottom of this view, leaving the area above it uncovered by the
        // panel.
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(dialog, dialogParams);

        RelativeLayout RTlay = new RelativeLayout(mContext);
        RTlay.setGravity(Gravity.CENTER_VERTICAL);
        dialog.addView(RTlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 36, 0, 5, 0, 0));

        title = new TextView(mContext);
        title.setId(R.id.evalua_code_type_list_title_tv);
        title.setTextSize(18);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        title.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams titleParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits at the start and the close icon at the end of the same header row, both
        // centered vertically.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        RTlay.addView(title, titleParams);

        titleClose = new ImageView(mContext);
        titleClose.setId(R.id.evalua_code_type_list_close_iv);
        titleClose.setImageResource(R.mipmap.close_36);
        RelativeLayout.LayoutParams closeParams = LayoutParamsUtils.relativeLayoutParamsSize(36, 36);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        closeParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        // CENTER draws the icon at its own size in the middle of its 36 by 36 box instead of
        // stretching it.
        titleClose.setScaleType(ImageView.ScaleType.CENTER);
        RTlay.addView(titleClose, closeParams);

        contentView(dialog);
    }


    private void contentView(LinearLayout dialog){
        RelativeLayout contentScrollParent = new RelativeLayout(mContext);
        // Height 0 with weight 1 gives this area all the height the header and the button leave
        // over, so the button added after it stays at the panel's bottom while only the middle
        // scrolls.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        linearLayoutParams.weight = 1;
        contentScrollParent.setLayoutParams(linearLayoutParams);
        dialog.addView(contentScrollParent);

        NestedScrollView scrollView = new NestedScrollView(mContext);

        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentScrollParent.addView(scrollView);

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout, so its single child takes FrameLayout params.
        content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        scrollView.addView(content);

        // Call order sets the vertical order inside the scroll: tags, then the warning, then the
        // reason field.
        postView(content);
        hintView(content);
        reasonView(content);

        // Must run after contentScrollParent is added so the button lands below the weighted area,
        // outside the scroll.
        bottomBtnView(dialog);
    }


    /**
     * 标签选择布局
     */
    private void postView(LinearLayout content) {
        LinearLayout postLable = new LinearLayout(mContext);
        postLable.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams postParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        postParams.topMargin = TrackingCodes.dpInPixels.get(8);
        postParams.bottomMargin = TrackingCodes.dpInPixels.get(8);

        postLable.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(postLable, postParams);

        flowTagView = new FlowTagView(mContext);
        flowTagView.setmTagSpacing(16);
        flowTagView.setmLineSpacing(12);
        flowTagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        postLable.addView(flowTagView);
    }

    /**
     * 申请提示布局
     */
    private void hintView(LinearLayout content){
        hintLay = new LinearLayout(mContext);
        hintLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams hintParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = TrackingCodes.dpInPixels.get(8);
        hintLay.setGravity(Gravity.TOP);
        content.addView(hintLay, hintParams);
        // Starts GONE so it takes no space; only setTeachingPr changes it.
        hintLay.setVisibility(View.GONE);

        ImageView hintImg = new ImageView(mContext);
        hintImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hintImg.setImageResource(R.mipmap.apply_for_teaching_hint_icon);
        hintLay.addView(hintImg);

        hintTv = new TextView(mContext);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.leftMargin = TrackingCodes.dpInPixels.get(5);
        hintTv.setLayoutParams(tvParams);
        hintTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        hintTv.setText("您未报名本期课程，无法申请成为助教，请先报名课程后，再申请助教。");
        hintTv.setTextSize(12);
        hintLay.addView(hintTv);
    }

    /**
     * 申请理由输入框
     */
    private void reasonView(LinearLayout content) {
        LinearLayout reasonCon = new LinearLayout(mContext);
        reasonCon.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams conParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        conParams.topMargin = TrackingCodes.dpInPixels.get(8);

        reasonCon.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        reasonCon.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        content.addView(reasonCon, conParams);

        reasonEdt = new EditText(mContext);
        // Cuts typed or pasted text at MAX_INPUT_NMB characters, which also bounds the counter.
        reasonEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        reasonEdt.setGravity(Gravity.TOP);
        reasonEdt.setHint("请输入申请理由");
        reasonEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        reasonEdt.setTextSize(14);
        // Dropping the default EditText background removes its underline so the rounded container
        // background shows instead.
        reasonEdt.setBackground(null);
        reasonEdt.setMinLines(5);
        // The multi-line flag lets Enter insert line breaks; with five minimum lines and TOP
        // gravity the field opens as a tall box with text starting at its top.
        reasonEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        reasonEdt.setLineSpacing(1, 1.1f);
        reasonEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LinearLayout.LayoutParams edtParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        reasonCon.addView(reasonEdt, edtParams);

        TextView numberTv = new TextView(mContext);
        numberTv.setId(R.id.mine_family_rocord_nmb_tv);
        numberTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        numberTv.setTextSize(12);
        // Matches the empty field before the watcher first fires.
        numberTv.setText("0/" + MAX_INPUT_NMB);
        LinearLayout.LayoutParams nParams = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0);
        nParams.gravity = Gravity.END | Gravity.BOTTOM;
        reasonCon.addView(numberTv, nParams);

        // Wires the counter once; the watcher keeps references to both views.
        textEdtInputLinister(numberTv, reasonEdt);
    }


    /**
     * 底部按钮布局
     */
    private void bottomBtnView(LinearLayout dialog){
        btnTv = new TextView(mContext);
        // Fixed 40 height with side margins; as the panel's last child it sits under the scroll
        // area.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        btnParams.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(13));
        btnTv.setLayoutParams(btnParams);
        btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTv.setText("确定申请");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        btnTv.setTextSize(14);
        btnTv.setGravity(Gravity.CENTER);
        dialog.addView(btnTv);
    }


    /**
     * 监听输入框字数内容变化
     */
    private void textEdtInputLinister(TextView numberTv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole current text rather than the changed span, so
                // insertions, deletions and pastes anywhere all yield the total: typing "abc"
                // shows "3/200".
                String textStr = edt.getText().toString();
                String format = textStr.length() + "/" + MAX_INPUT_NMB;
                numberTv.setText(format);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 标签控件选择监听
     */
    public void setTabAdapter(List<LableDictionBean.DataBean> lableList) {
        // Returns quietly if the tag view is missing; createView always assigns it.
        if (flowTagView == null) return;

        if (currCheckedBean != null) currCheckedBean = null;

        // The adapter and the click handler both hold lableList itself, so selection flags are
        // written into the caller's beans.
        mAdapter = new QuestionTeachingLableAdapter(mContext, lableList);
        flowTagView.setAdapter(mAdapter);
        flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {

            @Override
            public void itemClick(int position) {
                // Clicks that ActivityStack reports as rapid are dropped before any selection
                // change.
                if(ActivityStack.isRapidClick())return;
                // The selection work is handed to AndroidUtilities.post instead of running inside
                // the click callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        //清空状态
                        for (int i = 0; i < lableList.size(); i++) {
                            // Clearing every flag first leaves at most one label selected across
                            // the list.
                            LableDictionBean.DataBean bean = lableList.get(i);
                            bean.setSelect(false);
                        }

                        //设置选中
                        currCheckedBean = lableList.get(position);
                        // The loop above has just set this bean's flag to false, so flipping it
                        // marks the clicked tag as selected.
                        boolean select = currCheckedBean.isSelect();
                        currCheckedBean.setSelect(!select);

                        // Redraws all tags so both the cleared flags and the new selection show.
                        mAdapter.notifyDataSetChanged();

                        // The warning appears only for the "助教" label with isApply exactly "0";
                        // any other pick hides it again.
                        if (currCheckedBean != null && TextUtils.equals("助教", currCheckedBean.getDictLabel()) && TextUtils.equals("0", isApply)) {
                            setTeachingPr(true);
                        } else {
                            setTeachingPr(false);
                        }
                    }
                });
            }
        });
    }


    /**
     * 显示或隐藏申请提示
     */
    private void setTeachingPr(boolean is) {
        if (is) {
            hintLay.setVisibility(VISIBLE);
        } else {
            hintLay.setVisibility(GONE);
        }
    }
}
