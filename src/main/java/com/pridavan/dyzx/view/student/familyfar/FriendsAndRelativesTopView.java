/*
 * Builds a search bar. A white padded container holds one rounded row, 42 units high, with a
 * search icon, a single-line text field and a red "搜索" button. Text changes reach the optional
 * ITextWatcherListener only through afterTextChanged. The search button and the keyboard's search
 * action get no handlers here; callers reach them through the public seekIv and seekEdt fields.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 搜索框
 */
public class FriendsAndRelativesTopView extends LinearLayout {

    private Context mContext;
    public EditText seekEdt;
    /**
     * Despite its name, this field holds the TextView search button, not the icon.
     */
    public TextView seekIv;
    /**
     * May stay null; it is checked before each call, so it can be set at any time or never.
     */
    private ITextWatcherListener iTextWatcherListener;

    public FriendsAndRelativesTopView(Context context) {
        super(context);
        init(context);
    }

    public FriendsAndRelativesTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FriendsAndRelativesTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FriendsAndRelativesTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        // Outer padding from dpInPixels: 16 on the sides, 17 on top, 10 at the bottom.
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(17),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        LinearLayout seekLlay = new LinearLayout(mContext);
        seekLlay.setOrientation(HORIZONTAL);
        seekLlay.setGravity(Gravity.CENTER_VERTICAL);
        // 10 of start padding and 3 of end padding; together with the button's own 3 end margin,
        // the button sits 6 from the row's end.
        seekLlay.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(3),0);
        seekLlay.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_20);
        LinearLayout.LayoutParams seekLlayLp = LayoutParamsUtils.linearLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 42);
        addView(seekLlay, seekLlayLp);

        // This local ImageView shares its name with the seekIv field and hides it inside
        // createView, which is why the button below is assigned through this.seekIv.
        ImageView seekIv = new ImageView(mContext);
        seekIv.setImageResource(R.mipmap.home_stu_search);
        LinearLayout.LayoutParams seekIvLp = LayoutParamsUtils.linearLayoutParams(
               16, 16);
        seekLlay.addView(seekIv, seekIvLp);

        seekEdt = new EditText(mContext);
        seekEdt.setId(R.id.far_list_item_top_edt);
        seekEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        seekEdt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // A null background removes EditText's default underline, so the row's rounded background
        // shows through.
        seekEdt.setBackground(null);
        seekEdt.setSingleLine();
        seekEdt.setGravity(Gravity.CENTER_VERTICAL);
        seekEdt.setHint(R.string.friends_and_relatives_list_edt_hint);
        // Together with setSingleLine above, this gives the keyboard a search action key instead
        // of a newline. No editor-action listener is set here.
        seekEdt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        seekEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        // Zero width with weight 1 makes the field take all the row width left between the icon
        // and the button.
        LinearLayout.LayoutParams seekEdtLp = LayoutParamsUtils.linearLayoutParamsWithWeight(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        seekLlay.addView(seekEdt, seekEdtLp);
        seekEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only this callback is forwarded. It fires on every edit, including text set from
                // code.
                if (iTextWatcherListener != null) {
                    iTextWatcherListener.afterTextChanged(s);
                }
            }
        });

        this.seekIv = new TextView(mContext);
        this.seekIv.setPadding(TrackingCodes.dpInPixels.get(25), 0, TrackingCodes.dpInPixels.get(25), 0);
        this.seekIv.setText("搜索");
        this.seekIv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        this.seekIv.setTextColor(getResources().getColor(R.color.white));
        this.seekIv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        this.seekIv.setGravity(Gravity.CENTER);
        // The 36-high button sits inside the 42-high row and is centred vertically by the row's
        // CENTER_VERTICAL gravity.
        LinearLayout.LayoutParams seekBtnLp = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, 36,
                0, 0, 3, 0);
        seekLlay.addView(this.seekIv, seekBtnLp);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setiTextWatcherListener(ITextWatcherListener iTextWatcherListener) {
        this.iTextWatcherListener = iTextWatcherListener;
    }

    /**
     * Receives the field's live Editable after each change, so holding on to it reflects later
     * edits too.
     */
    public interface ITextWatcherListener {
        void afterTextChanged(Editable s);
    }
}
