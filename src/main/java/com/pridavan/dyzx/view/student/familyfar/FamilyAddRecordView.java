/*
 * Builds a white, scrollable form for writing a record. It holds a text box of fixed height,
 * capped at MAX_INPUT_NMB characters, with a live "count/max" label under it, and below the box a
 * RecyclerView for images. init stores the context, then createView assembles everything inside a
 * NestedScrollView and wires the counter through textEdtInputLinister. textEdt and imgRv are
 * public fields; no layout manager or adapter is set on imgRv here, so both must be supplied from
 * outside before it can show items.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamilyAddRecordView extends RelativeLayout {

    private Context mContext;
    /**
     * Used both by the LengthFilter and in the counter text, so changing it moves the cap and the
     * label together.
     */
    private final int MAX_INPUT_NMB = 800;

    public EditText textEdt;
    public RecyclerView imgRv;

    public final static String IMAGE_URL_TAG = "imageUrl";

    public FamilyAddRecordView(Context context) {
        super(context);
        init(context);
    }

    public FamilyAddRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyAddRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyAddRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    @SuppressLint("WrongConstant")
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        addView(nestedScrollView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout rlay = new RelativeLayout(mContext);
        nestedScrollView.addView(rlay,LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int screenHeight = ScreenUtils2.getScreenHeight(mContext);
        // Box height is a quarter of the screen height in pixels, integer-divided and then passed
        // through px2dp; a 2400 px screen gives 600 before conversion.
        int textEdtHeight = (int) ScreenUtils2.px2dp(mContext,screenHeight/4);


        //内容编辑框
        RelativeLayout textEdtParentRlay = new RelativeLayout(mContext);
        textEdtParentRlay.setId(R.id.mine_family_rocord_parent_rlay);
        // Padding on start, end and bottom only, so the text begins at the top edge of the box.
        textEdtParentRlay.setPadding(TrackingCodes.dpInPixels.get(13),0,TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(13));
        rlay.addView(textEdtParentRlay,LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,textEdtHeight,
                13,20,13,13));

        RelativeLayout textParentRlay = new RelativeLayout(mContext);
        textEdtParentRlay.addView(textParentRlay,LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //内容编辑框
        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        // LengthFilter drops input past 800 chars, pasted text included, so the counter tops out
        // at 800/800.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint(R.string.family_add_record_edt_hint);
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(15);
        // A null background drops the EditText's default underline.
        textEdt.setBackground(null);
        // Adds 1 px of extra spacing and scales line height by 1.1.
        textEdt.setLineSpacing(1,1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));


        RelativeLayout.LayoutParams textEdtRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0, 0, 8);
        // The ABOVE rule names the counter's id before that view is added; RelativeLayout resolves
        // it at layout time, so the text fills the space above the counter.
        textEdtRlp.addRule(RelativeLayout.ABOVE,R.id.mine_family_rocord_nmb_tv);
        textParentRlay.addView(textEdt,textEdtRlp);

        //记录数
        TextView recordNmbTv = new TextView(mContext);
        recordNmbTv.setId(R.id.mine_family_rocord_nmb_tv);
        recordNmbTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        recordNmbTv.setTextSize(12);
        // Starts at 0/800 to match the empty box before any text change fires.
        recordNmbTv.setText("0/" + MAX_INPUT_NMB);
        RelativeLayout.LayoutParams recordNmbRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        recordNmbRlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        recordNmbRlp.addRule(RelativeLayout.ALIGN_PARENT_END);
        textParentRlay.addView(recordNmbTv,recordNmbRlp);

        textEdtInputLinister(recordNmbTv,textEdt);

        //图片添加
        imgRv = new RecyclerView(mContext);
        // Over-scroll effect turned off, as on the outer scroll view.
        imgRv.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams imgRlp = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 13, 5, 0, 13);
        // BELOW keeps the image list under the whole text block, whatever that block's fixed
        // height.
        imgRlp.addRule(RelativeLayout.BELOW, R.id.mine_family_rocord_parent_rlay);
        rlay.addView(imgRv,imgRlp);
    }

    private void textEdtInputLinister(TextView nmbTv,EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than using count, so typing, deleting and
                // pasting all give the right total; typing "hello" shows 5/800. String length
                // counts UTF-16 units, the same unit LengthFilter caps.
                String s1 = edt.getText().toString();
                int length = s1.length();
                nmbTv.setText(length + "/" +MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
