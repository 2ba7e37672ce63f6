/*
 * Builds a card-style form entry for one child entirely in code: a delete button in the header,
 * then a name input row, a birth date row and a sex selection row, separated by 1dp dividers. Sex
 * and birth date live in the fields sexSelected and birthDateStr. This view never picks a date
 * itself. A tap on the date area is handed to OnDateClickListener, and the handler is expected to
 * push the result back through setBirthDateDisplay. Deletion is also handed outward: the delete
 * button stays hidden until updateDeleteVisibility(true) shows it, and a tap on it opens a confirm
 * dialog that calls OnDeleteClickListener only when the user confirms.
 */
package com.pridavan.dyzx.view.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 内容：孩子表单条目View（姓名/昵称 + 出生年月 + 性别）
 */
public class ChildFormItemView extends LinearLayout {

    // 控件引用
    public EditText etName;
    /**
     * These public view references are all assigned while the constructor runs initView, so they
     * are non-null once construction returns; outside code may read or restyle them directly.
     */
    public ImageView ivSexMaleIcon;
    public ImageView ivSexFemaleIcon;
    public RelativeLayout dateClickArea;
    public TextView tvBirthDateValue;
    public TextView tvBirthDateLabel;
    public TextView deleteBtn;
    public TextView tvSexMaleText;
    public TextView tvSexFemaleText;
    public LinearLayout sexLayout;

    // 状态
    public int    sexSelected   = -1; // 0=男, 1=女
    /**
     * Holds the second argument of setBirthDateDisplay, kept apart from the text shown on screen.
     * An empty string means no date has been chosen, just as sexSelected of -1 means no sex has
     * been chosen.
     */
    public String birthDateStr  = "";
    /**
     * Only ever written by setItemIndex; nothing in this class reads it, so its meaning belongs to
     * whichever caller sets it.
     */
    public int itemIndex = 0;

    // 回调
    public interface OnDeleteClickListener { void onDelete(ChildFormItemView v); }
    /**
     * The callback receives this view itself, so a single handler shared by several form items can
     * find out which item to update, typically by calling setBirthDateDisplay on it.
     */
    public interface OnDateClickListener   { void onDateClick(ChildFormItemView v); }
    /**
     * Invoked only from the confirm dialog after the user accepts, never directly by the button
     * tap.
     */
    private OnDeleteClickListener onDeleteClickListener;
    private OnDateClickListener   onDateClickListener;

    /**
     * Used to build every child view, and cast to Activity in showDeleteConfirmDialog, so the
     * delete flow needs this view to have been created with an Activity context.
     */
    private Context mContext;

    public ChildFormItemView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }
    

    /**
     * Adds children in a fixed top-to-bottom order: the header holding the delete button, the name
     * row, a divider, the birth date row, a divider and the sex row. The view also sets its own
     * margins (16dp left and right, 12dp top), which apply only if the parent keeps these params
     * rather than supplying its own in addView.
     */
    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.child_form_card_bg);
        int pad = ScreenUtils2.dp2px(mContext, 16);
        int padV = ScreenUtils2.dp2px(mContext, 16);
        // pad and padV are both 16dp, so the card ends up with equal 16dp padding on all four
        // sides.
        setPadding(pad, padV, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin  = ScreenUtils2.dp2px(mContext, 16);
        lp.rightMargin = ScreenUtils2.dp2px(mContext, 16);
        lp.topMargin   = ScreenUtils2.dp2px(mContext, 12);
        setLayoutParams(lp);

        // 右上角「删除」按钮
        deleteBtn = new TextView(mContext);
        deleteBtn.setId(R.id.child_form_delete_btn);
        deleteBtn.setText("删除");
        deleteBtn.setTextColor(0xFFF92C1B);
        deleteBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.all_msg_del_icon, 0, 0, 0);
        deleteBtn.setPadding(ScreenUtils2.dp2px(mContext, 2),ScreenUtils2.dp2px(mContext, 2),ScreenUtils2.dp2px(mContext, 2),ScreenUtils2.dp2px(mContext, 2));
        // The button starts hidden, so a new item cannot be deleted until a caller passes true to
        // updateDeleteVisibility.
        deleteBtn.setVisibility(GONE);
        deleteBtn.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The tap only opens a confirmation; the actual removal is left to the delete listener.
        deleteBtn.setOnClickListener(v -> showDeleteConfirmDialog());

        // A RelativeLayout wrapper lets the button sit at the right edge. While the button is
        // GONE, this header has no visible children and adds no height.
        RelativeLayout headerRL = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams tvDeleteParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDeleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headerRL.addView(deleteBtn, tvDeleteParams);
        addView(headerRL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 姓名/昵称行
        addView(createNameRow());

        // 分割线
        View divider1 = new View(mContext);
        divider1.setBackgroundResource(R.drawable.child_divider);
        LayoutParams divLp1 = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 1));
        addView(divider1, divLp1);

        // 出生年月行
        addView(createBirthDateRow());

        // 分割线
        View divider2 = new View(mContext);
        divider2.setBackgroundResource(R.drawable.child_divider);
        LayoutParams divLp2 = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 1));
        addView(divider2, divLp2);

        // 性别行
        addView(createSexRow());
    }

    /** 初始化「姓名/昵称」行 */
    private RelativeLayout createNameRow() {
        RelativeLayout row = new RelativeLayout(mContext);

        // 左侧标签
        TextView tvLabel = new TextView(mContext);
        tvLabel.setId(R.id.child_form_name_label);
        tvLabel.setText("姓名/昵称");
        tvLabel.setTextSize(15);
        tvLabel.setTextColor(0xFF000000);
        tvLabel.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLp.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(tvLabel, tvLp);

        // 右侧输入框
        etName = new EditText(mContext);
        etName.setId(R.id.child_form_name_input);
        etName.setHint("请填写姓名");
        etName.setHintTextColor(0xFFBFBFBF);
        etName.setTextSize(14);
        etName.setTextColor(0xFF333333);
        // Removing the background drops the EditText's default underline, and zero padding keeps
        // the text vertically aligned with the bold label.
        etName.setBackground(null);
        etName.setSingleLine(true);
        etName.setPadding(0, 0, 0, 0);
        etName.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams etLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This rule depends on the label ID assigned above. With MATCH_PARENT width, the input
        // fills everything to the right of the label, and right gravity pins typed text to the
        // card edge.
        etLp.addRule(RelativeLayout.RIGHT_OF, R.id.child_form_name_label);
        etLp.addRule(RelativeLayout.CENTER_VERTICAL);
        etLp.leftMargin = ScreenUtils2.dp2px(mContext, 12);
        row.addView(etName, etLp);

        // Fixed 50dp row height; the dividers and the 52dp sex row follow the same fixed-height
        // scheme.
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 50));
        row.setLayoutParams(rowLp);
        return row;
    }

    /** 初始化「出生年月」行 */
    private RelativeLayout createBirthDateRow() {
        // The label is wrapped in an ID'd container so dateClickArea can be placed RIGHT_OF it.
        // Because dateClickArea takes all remaining width, a tap anywhere right of the label
        // counts as a date tap.
        RelativeLayout row = new RelativeLayout(mContext);

        // 标签
        LinearLayout labelLayout = new LinearLayout(mContext);
        labelLayout.setId(R.id.child_form_birth_label_container);
        labelLayout.setOrientation(HORIZONTAL);
        labelLayout.setGravity(Gravity.CENTER_VERTICAL);

        tvBirthDateLabel = new TextView(mContext);
        tvBirthDateLabel.setText("出生年月");
        tvBirthDateLabel.setTextSize(15);
        tvBirthDateLabel.setTextColor(0xFF000000);
        tvBirthDateLabel.setTypeface(Typeface.DEFAULT_BOLD);
        labelLayout.addView(tvBirthDateLabel);

        RelativeLayout.LayoutParams lLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lLp.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(labelLayout, lLp);

        // 点击区域
        dateClickArea = new RelativeLayout(mContext);
        dateClickArea.setId(R.id.child_form_date_click_area);

        tvBirthDateValue = new TextView(mContext);
        tvBirthDateValue.setId(R.id.child_form_birth_value);
        tvBirthDateValue.setText("请选择出生年月");
        tvBirthDateValue.setTextSize(13);
        // This grey placeholder colour is the same one setBirthDateDisplay restores when given an
        // empty display string; a real value switches the text to dark grey.
        tvBirthDateValue.setTextColor(0xFFBFBFBF);
        tvBirthDateValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams vLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        vLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vLp.addRule(RelativeLayout.CENTER_VERTICAL);
        dateClickArea.addView(tvBirthDateValue, vLp);

        RelativeLayout.LayoutParams aLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        aLp.addRule(RelativeLayout.RIGHT_OF, R.id.child_form_birth_label_container);
        aLp.addRule(RelativeLayout.CENTER_VERTICAL);
        aLp.leftMargin = ScreenUtils2.dp2px(mContext, 12);
        row.addView(dateClickArea, aLp);

        dateClickArea.setOnClickListener(v -> {
            // With no listener set, the tap does nothing. The view never changes its own date; the
            // listener must call back with setBirthDateDisplay.
            if (onDateClickListener != null) onDateClickListener.onDateClick(this);
        });

        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 50));
        row.setLayoutParams(rowLp);
        return row;
    }

    /** 初始化「性别」行 */
    private RelativeLayout createSexRow() {
        // The two options are right-aligned in one horizontal group, with a 24dp left margin
        // applied only to the female option to separate it from the male one.
        RelativeLayout row = new RelativeLayout(mContext);

        // 标签
        TextView tvLabel = new TextView(mContext);
        tvLabel.setId(R.id.child_form_sex_label);
        tvLabel.setText("性别");
        tvLabel.setTextSize(15);
        tvLabel.setTextColor(0xFF000000);
        tvLabel.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLp.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(tvLabel, tvLp);

        // 男/女选项
        sexLayout = new LinearLayout(mContext);
        sexLayout.setId(R.id.child_form_sex_options);
        sexLayout.setOrientation(HORIZONTAL);
        sexLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        int sexSpacing = ScreenUtils2.dp2px(mContext, 24);

        LinearLayout maleOption = createSexOption(true);
        sexLayout.addView(maleOption);

        LinearLayout femaleOption = createSexOption(false);
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        flp.leftMargin = sexSpacing;
        sexLayout.addView(femaleOption, flp);

        RelativeLayout.LayoutParams slLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        slLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        slLp.addRule(RelativeLayout.CENTER_VERTICAL);
        row.addView(sexLayout, slLp);

        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 52));
        row.setLayoutParams(rowLp);
        return row;
    }

    /**
     * The isMale flag decides which pair of fields (icon and text) is created and stored.
     * updateSexUI returns early while any of the four is null, so it only does anything after this
     * has been called once with true and once with false.
     */
    private LinearLayout createSexOption(boolean isMale) {
        LinearLayout option = new LinearLayout(mContext);
        option.setOrientation(HORIZONTAL);
        option.setGravity(Gravity.CENTER_VERTICAL);
        option.setPadding(0, ScreenUtils2.dp2px(mContext, 4), 0, ScreenUtils2.dp2px(mContext, 4));

        if (isMale) {
            ivSexMaleIcon = new ImageView(mContext);
            ivSexMaleIcon.setImageResource(R.mipmap.child_radio_normal);
            option.addView(ivSexMaleIcon, new LinearLayout.LayoutParams(
                    ScreenUtils2.dp2px(mContext, 20), ScreenUtils2.dp2px(mContext, 20)));

            tvSexMaleText = new TextView(mContext);
            tvSexMaleText.setText("男");
            tvSexMaleText.setTextSize(14);
            tvSexMaleText.setTextColor(0xFF666666);
            LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tLp.leftMargin = ScreenUtils2.dp2px(mContext, 4);
            option.addView(tvSexMaleText, tLp);
        } else {
            ivSexFemaleIcon = new ImageView(mContext);
            ivSexFemaleIcon.setImageResource(R.mipmap.child_radio_normal);
            option.addView(ivSexFemaleIcon, new LinearLayout.LayoutParams(
                    ScreenUtils2.dp2px(mContext, 20), ScreenUtils2.dp2px(mContext, 20)));

            tvSexFemaleText = new TextView(mContext);
            tvSexFemaleText.setText("女");
            tvSexFemaleText.setTextSize(14);
            tvSexFemaleText.setTextColor(0xFF666666);
            LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tLp.leftMargin = ScreenUtils2.dp2px(mContext, 4);
            option.addView(tvSexFemaleText, tLp);
        }

        // The whole option, icon and text together, is the touch target. Tapping the male option
        // calls selectSex(0), and tapping the female option calls selectSex(1).
        option.setOnClickListener(v -> selectSex(isMale ? 0 : 1));
        return option;
    }

    // ====================== 对外接口 ======================

    public void setItemIndex(int index) {
        this.itemIndex = index;
    }

    public void updateDeleteVisibility(boolean show) {
        // Guards against a call before deleteBtn exists; after construction it is always set, so
        // visibility simply toggles between VISIBLE and GONE.
        if (deleteBtn == null) return;
        deleteBtn.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener l) {
        // Passing null keeps the confirm dialog working but turns a confirmed delete into a no-op.
        this.onDeleteClickListener = l;
    }

    public void setOnDateClickListener(OnDateClickListener l) {
        this.onDateClickListener = l;
    }

    /** 选择性别：0=男, 1=女 */
    public void selectSex(int sex) {
        // The value is not checked. Any number other than 0 or 1 is stored as-is and shown as
        // neither option selected. For example, selectSex(2) leaves both icons normal, and
        // getSexSelected returns 2.
        this.sexSelected = sex;
        updateSexUI();
    }

    /**
     * Repaints both options from sexSelected. The chosen option gets the selected icon and the
     * same red 0xFFF92C1B used by the delete text, and the other option is reset to normal. Any
     * value outside 0 and 1, including the initial -1, resets both options.
     */
    private void updateSexUI() {
        if (ivSexMaleIcon == null || ivSexFemaleIcon == null
                || tvSexMaleText == null || tvSexFemaleText == null) return;
        if (sexSelected == 0) {
            ivSexMaleIcon.setImageResource(R.mipmap.child_radio_selected);
            tvSexMaleText.setTextColor(0xFFF92C1B);
            ivSexFemaleIcon.setImageResource(R.mipmap.child_radio_normal);
            tvSexFemaleText.setTextColor(0xFF666666);
        } else if (sexSelected == 1) {
            ivSexFemaleIcon.setImageResource(R.mipmap.child_radio_selected);
            tvSexFemaleText.setTextColor(0xFFF92C1B);
            ivSexMaleIcon.setImageResource(R.mipmap.child_radio_normal);
            tvSexMaleText.setTextColor(0xFF666666);
        } else {
            ivSexMaleIcon.setImageResource(R.mipmap.child_radio_normal);
            ivSexFemaleIcon.setImageResource(R.mipmap.child_radio_normal);
            tvSexMaleText.setTextColor(0xFF666666);
            tvSexFemaleText.setTextColor(0xFF666666);
        }
    }

    /**
     * The display text and the stored value are independent. The value is saved even when display
     * is empty, in which case the placeholder is shown while getBirthDateValue still returns the
     * stored value.
     */
    public void setBirthDateDisplay(String display, String value) {
        this.birthDateStr = value;
        if (tvBirthDateValue != null) {
            if (TextUtils.isEmpty(display)) {
                tvBirthDateValue.setText("请选择出生年月");
                tvBirthDateValue.setTextColor(0xFFBFBFBF);
            } else {
                tvBirthDateValue.setText(display);
                tvBirthDateValue.setTextColor(0xFF333333);
            }
        }
    }

    /**
     * These return raw state with no validation: an empty string and -1 mean nothing has been
     * picked yet.
     */
    public String getBirthDateValue() { return birthDateStr; }
    public int getSexSelected()       { return sexSelected; }

    public String getName() {
        // The name is trimmed, so input made only of spaces comes back as an empty string.
        return etName != null ? etName.getText().toString().trim() : "";
    }

    /**
     * Clears the name, the sex and the birth date, both state and display. sexSelected is reset
     * before updateSexUI so both options repaint as unselected. Delete button visibility, the
     * listeners and itemIndex are left untouched.
     */
    public void resetData() {
        if (etName != null) etName.setText("");
        sexSelected = -1;
        birthDateStr = "";
        updateSexUI();
        setBirthDateDisplay("", "");
    }

    /**
     * Only a callback with flag equal to 1 is treated as confirmation and forwarded to the delete
     * listener; every other flag just returns without deleting.
     */
    private void showDeleteConfirmDialog() {
        DialogUtils.showDialogWithTitleOption(
                (Activity) mContext,
                "",
                "确定要删除这个孩子的信息吗？",
                "取消", "确定", true,
                new DialogClickListener() {
                    @Override
                    public void click(int flag, Dialog dialog) {
                        // Taps that ActivityStack.isRapidClick reports as too rapid are ignored,
                        // so a quick double tap on the dialog cannot fire the delete listener
                        // twice.
                        if (ActivityStack.isRapidClick()) return;
                        if (flag == 1 && onDeleteClickListener != null) {
                            onDeleteClickListener.onDelete(ChildFormItemView.this);
                        }
                    }
                }
        );
    }
}
