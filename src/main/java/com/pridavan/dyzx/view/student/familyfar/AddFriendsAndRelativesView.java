/*
 * Builds a full-screen form for adding a relative: an orange background with an image across the
 * top, and over it a scrolling white card holding a title, two labelled input rows, a button and a
 * hidden list section. inputEdtLay builds each input row and hooks it to edtTextAddListener. Every
 * edit is then passed to the IAddFarClickListener, if one is set, as trimmed text plus a flag that
 * tells the phone field from the relation field. btnTv, farLlay and recyclerView are public
 * fields; this class gives them no click handler, adapter or visibility change, so those are left
 * to outside code.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.IAddFarClickListener;

import www.yishanxiang.R;

public class AddFriendsAndRelativesView extends RelativeLayout {
    private Context mContext;
    public TextView btnTv;
    public LinearLayout farLlay;
    public RecyclerView recyclerView;
    /**
     * The listener is read at each text change, not captured when the fields are built, so a
     * listener set after construction still receives later edits.
     */
    private IAddFarClickListener iAddFarClickListener;

    public AddFriendsAndRelativesView(Context context) {
        super(context);
        init(context);
    }

    public void setiAddFarClickListener(IAddFarClickListener iAddFarClickListener) {
        this.iAddFarClickListener = iAddFarClickListener;
    }

    /**
     * Each constructor goes through init, so the layout is the same whether the view is created in
     * code or inflated. attrs and the style values are passed to the superclass only.
     */
    public AddFriendsAndRelativesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddFriendsAndRelativesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AddFriendsAndRelativesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff7230));
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.mipmap.friends_and_relatives_bg);
        LayoutParams imageViewParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageViewParams.addRule(ALIGN_PARENT_TOP, TRUE);
        // The image is aligned to the top and added first, so the scroll view and card added later
        // draw over it.
        addView(imageView, imageViewParams);


        // 创建最外层的NestedScrollView
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        // Turning overscroll off removes the edge glow when the content is pulled past either end.
        // The scroll view fills the parent and sits above the background image.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(nestedScrollView);

        // 创建LinearLayout
        LinearLayout linearLayout_box = new LinearLayout(mContext);
        linearLayout_box.setOrientation(LinearLayout.VERTICAL);

        // 为LinearLayout设置参数
        nestedScrollView.addView(linearLayout_box, LayoutParamsUtils.frameLayoutParamsSize(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        LinearLayout card_view_red_p = new LinearLayout(mContext);
        card_view_red_p.setOrientation(LinearLayout.VERTICAL);
        // A focusable card with focusableInTouchMode can take focus ahead of its EditText
        // descendants, so the card, not the first input, can receive initial focus.
        card_view_red_p.setFocusable(true);
        card_view_red_p.setFocusableInTouchMode(true);
        card_view_red_p.setGravity(Gravity.CENTER);
        card_view_red_p.setBackgroundResource(R.drawable.shape_round_white_10);
        card_view_red_p.setPadding(TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(20).intValue());
        // The margins 26, 220, 26, 73 pass through LayoutParamsUtils. The large top value pushes
        // the card down inside the scrolled content, so the top image behind it stays visible
        // above the card until the user scrolls.
        linearLayout_box.addView(card_view_red_p, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 26, 220, 26, 73));


        TextView edtTitleTv = new TextView(mContext);
        edtTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        edtTitleTv.setTextSize(16f);
        edtTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        edtTitleTv.setText(R.string.friends_and_relatives_edt_title);
        card_view_red_p.addView(edtTitleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 30));

        // The relation row takes free text. Passing false skips the digit-only key listener and
        // the length cap that the phone row gets.
        LinearLayout familayCallPhoneLl = inputEdtLay("家庭称呼", "比如爷爷、大姑、小姨", false);
        card_view_red_p.addView(familayCallPhoneLl, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View lineV_first = new View(mContext);
        lineV_first.setBackgroundResource(R.drawable.shape_line_e6e6e6);
        card_view_red_p.addView(lineV_first, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));

        LinearLayout phoneLl = inputEdtLay("手机号   ", "请输入手机号", true);
        card_view_red_p.addView(phoneLl, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View lineV_second = new View(mContext);
        lineV_second.setBackgroundResource(R.drawable.shape_line_e6e6e6);
        card_view_red_p.addView(lineV_second, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 10));

        btnTv = new TextView(mContext);
        btnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        btnTv.setBackgroundResource(R.drawable.shape_gradient_fd573a_30);
        btnTv.setTextSize(16f);
        btnTv.setText(R.string.friends_and_relatives_btn_text);
        btnTv.setGravity(Gravity.CENTER);
        btnTv.setPadding(0, TrackingCodes.dpSizes.get(12).intValue(), 0, TrackingCodes.dpSizes.get(12).intValue());
        card_view_red_p.addView(btnTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 10, 20, 10, 0));

        farLlay = new LinearLayout(mContext);
        farLlay.setOrientation(LinearLayout.VERTICAL);
        // farLlay starts GONE, so the list title and the RecyclerView take no space until outside
        // code makes farLlay visible.
        farLlay.setVisibility(GONE);
        card_view_red_p.addView(farLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 30, 0, 0));

        TextView titleViewSelect = new TextView(mContext);
        titleViewSelect.setTextColor(mContext.getResources().getColor(R.color.black));
        titleViewSelect.setTextSize(14f);
        titleViewSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleViewSelect.setText(R.string.friends_and_relatives_list_title);
        farLlay.addView(titleViewSelect, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START));


        // This local variable shadows the field. The field is assigned only after the RecyclerView
        // is added to farLlay, so it stays null until createView finishes.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A horizontal LinearLayoutManager makes the list scroll sideways. No adapter is set here,
        // so the list shows nothing until one is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        farLlay.addView(recyclerView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));
        this.recyclerView = recyclerView;
    }

    /**
     * Builds one row: a grey label followed by an EditText that takes the remaining width through
     * weight 1f. f_phone turns on digit-only entry capped at 11 characters, and it is also passed
     * on as is_num to the change listener.
     */
    private LinearLayout inputEdtLay(String h_tv_str, String edt_t, boolean f_phone) {
        LinearLayout linearLayout_box = new LinearLayout(mContext);
        linearLayout_box.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout_box.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout_box.setPadding(0, TrackingCodes.dpSizes.get(8).intValue(), 0, TrackingCodes.dpSizes.get(8).intValue());
        TextView textView1 = new TextView(mContext);
        textView1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        textView1.setTextSize(16f);
        textView1.setText(h_tv_str);
        linearLayout_box.addView(textView1, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        EditText editText = new EditText(mContext);
        editText.setHint(edt_t);
        editText.setHintTextColor(mContext.getResources().getColor(R.color.color_d3d3d3));
        editText.setTextSize(16f);
        // A null background removes the EditText's default underline; the divider views added in
        // createView separate the rows instead.
        editText.setBackground(null);
        editText.setLineSpacing(1f, 1.1f);
        editText.setSingleLine();
        editText.setEllipsize(TextUtils.TruncateAt.END);

        if (f_phone) {
            // getAcceptedChars limits typed characters to the ten digits, and getInputType asks
            // the soft keyboard for a phone layout.
            editText.setKeyListener(new NumberKeyListener() {
                @Override
                @NonNull
                protected char[] getAcceptedChars() {
                    return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
            // LengthFilter(11) cuts off input past 11 characters, so pasting a 13-digit string
            // keeps only the first 11.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }

        editText.setTextColor(mContext.getResources().getColor(R.color.black));
        editText.setPadding(0, TrackingCodes.dpSizes.get(3).intValue(), 0, TrackingCodes.dpSizes.get(3).intValue());
        // Weight 1f with a start margin of 12 lets the field fill whatever width the label leaves.
        linearLayout_box.addView(editText, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f, 12, 0, 0, 0));
        edtTextAddListener(editText, f_phone);
        return linearLayout_box;
    }

    /**
     * Only afterTextChanged does any work, so the listener sees each edit after it has been
     * applied. Both fields call the same listener method, so is_num is the only thing that tells
     * them apart.
     */
    private void edtTextAddListener(EditText editText, boolean is_num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The null check drops edits made before setiAddFarClickListener is called.
                // Clearing a field delivers an empty string, and a name typed with a trailing
                // space in the relation field arrives trimmed, paired with false.
                if (iAddFarClickListener != null) {
                    iAddFarClickListener.edtTextAddListener(s.toString().trim(), is_num);
                }

            }
        });
    }
}
