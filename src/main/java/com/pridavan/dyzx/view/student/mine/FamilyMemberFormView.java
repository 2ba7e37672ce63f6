/*
 * Inflates one family-member input form and adapts it by formType. TYPE_SPOUSE marks the phone as
 * required and hides the birth-date and sex rows; TYPE_CHILD shows those rows and leaves the phone
 * optional. The three-argument constructor does all the setup, and the public fields expose the
 * inflated views. Birth-date picking is delegated: a tap on the row calls OnBirthDateClickListener
 * with this form, and a chosen date is shown through setBirthDateText, which getBirthDateValue
 * later reads. Sex taps update currSex and the button styles before notifying
 * OnSexSelectedListener.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

/**
 * 家庭成员表单视图（配偶/子女共用）
 * 通过 formType 区分：1=配偶（手机号必填），2=子女（手机号选填）
 */
public class FamilyMemberFormView extends LinearLayout {

    public static final int TYPE_SPOUSE = 1;
    public static final int TYPE_CHILD = 2;

    public TextView     formTitleTv;
    public TextView     nameLabelTv;
    public EditText     nameEt;
    public TextView     phoneLabelTv;
    public EditText     phoneEt;
    public View         birthDateRow;
    public TextView     birthDateTv;
    public View         sexRow;
    public LinearLayout manBtn;
    public LinearLayout womanBtn;
    public ImageView    manIcon;
    public ImageView    womanIcon;
    public TextView     manLabel;
    public TextView     womanLabel;

    /**
     * A value of -1 means no sex is chosen; it stays that way until setSex runs, and getCurrSex
     * returns it unchanged.
     */
    private int currSex = -1;
    /**
     * Final, so every constructor must assign it, and the layout choices made in the constructor
     * never change afterwards.
     */
    private final int formType;

    /**
     * Kept so setNameWatcher can detach the previous watcher before adding a new one.
     */
    private TextWatcher nameWatcher;
    private OnBirthDateClickListener birthDateListener;
    private OnSexSelectedListener sexListener;

    // ──────────── 接口 ────────────

    public interface OnBirthDateClickListener {
        /** 点击出生日期行 */
        void onBirthDateClick(FamilyMemberFormView formView);
    }

    public interface OnSexSelectedListener {
        void onSexSelected(int sex);
    }

    /** 不加载布局，实际使用请调用带参构造方法 */
    public FamilyMemberFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The final formType must be assigned here as well; this constructor gives it TYPE_SPOUSE.
        this.formType = TYPE_SPOUSE;
    }

    public FamilyMemberFormView(Context context, int formType, String title) {
        super(context);
        this.formType = formType;

        // attachToRoot true makes the inflated views children of this form, so the findViewById
        // calls below find them; the inflate must come before those lookups.
        LayoutInflater.from(context).inflate(R.layout.view_small_family_member_form, this, true);

        // Findviews
        formTitleTv   = findViewById(R.id.tv_form_title);
        nameLabelTv   = findViewById(R.id.tv_form_name_label);
        nameEt        = findViewById(R.id.et_form_name);
        phoneLabelTv  = findViewById(R.id.tv_form_phone_label);
        phoneEt       = findViewById(R.id.et_form_phone);
        // birthLabelTv, divider1 and divider2 are declared near the end of the class, not with the
        // other view fields.
        birthLabelTv  = findViewById(R.id.tv_form_birth_label);
        divider1      = findViewById(R.id.view_form_divider_1);
        birthDateRow  = findViewById(R.id.ll_form_birth_date);
        birthDateTv   = findViewById(R.id.tv_form_birth_date);
        divider2      = findViewById(R.id.view_form_divider_2);
        sexRow        = findViewById(R.id.ll_form_sex);
        manBtn        = findViewById(R.id.ll_form_sex_man);
        manLabel      = findViewById(R.id.tv_form_sex_man_label);
        manIcon       = findViewById(R.id.iv_form_sex_man);
        womanBtn      = findViewById(R.id.ll_form_sex_woman);
        womanLabel    = findViewById(R.id.tv_form_sex_woman_label);
        womanIcon     = findViewById(R.id.iv_form_sex_woman);

        // 标题
        formTitleTv.setText(title);

        // 姓名标签（必填）
        setLabel(nameLabelTv, "姓名", true);
        // 手机号标签（配偶必填，子女选填）
        setLabel(phoneLabelTv, "手机号", formType == TYPE_SPOUSE);

        // 配偶：隐藏出生日期和性别
        // 子女：显示出生日期和性别
        int childVisibility;
        // Only TYPE_CHILD shows the rows. Any other value, such as 3, hides them, and because the
        // phone label is required only for TYPE_SPOUSE, a 3 also shows the phone as optional.
        if (formType == TYPE_CHILD) {
            childVisibility = VISIBLE;
        } else {
            // 配偶：隐藏出生日期和性别
            childVisibility = GONE;
        }
        divider1.setVisibility(childVisibility);
        birthDateRow.setVisibility(childVisibility);
        divider2.setVisibility(childVisibility);
        sexRow.setVisibility(childVisibility);
        
        // 出生日期（子女必填）
        setLabel(birthLabelTv, "出生日期", formType == TYPE_CHILD);

        // 点击出生日期行：回调外部监听
        birthDateRow.setOnClickListener(v -> {
            // Returns early when ActivityStack.isFastClick() reports true, which drops the tap.
            if (ActivityStack.isFastClick()) {
                return;
            }
            // Passes this form, so one listener shared by several forms knows which form to
            // update.
            if (birthDateListener != null) birthDateListener.onBirthDateClick(this);
        });

        // 性别按钮点击
        manBtn.setOnClickListener(v -> {
            if (ActivityStack.isFastClick()) {
                return;
            }
            // setSex runs first, so a listener that calls getCurrSex already sees the new value.
            setSex(0);
                if (sexListener != null) sexListener.onSexSelected(0);});
        womanBtn.setOnClickListener(v ->{
            if (ActivityStack.isFastClick()) {
                return;
            }
            setSex(1);
                if (sexListener != null) sexListener.onSexSelected(1);});

        // 初始化性别样式
        applySexStyle(manBtn, manLabel, manIcon, false);
        applySexStyle(womanBtn, womanLabel, womanIcon, false);
    }

    // ──────────── 对外 API ────────────

    public int getFormType() { return formType; }

    public int getCurrSex() { return currSex; }

    public void setOnBirthDateClickListener(OnBirthDateClickListener listener) {
        this.birthDateListener = listener;
    }

    public void setOnSexSelectedListener(OnSexSelectedListener listener) {
        this.sexListener = listener;
    }

    /** 设置性别（0=男，1=女） */
    public void setSex(int sex) {
        // Any value other than 0 or 1 is stored but leaves both buttons unselected; for example,
        // setSex(-1) clears the selection and getCurrSex then returns -1.
        this.currSex = sex;
        applySexStyle(manBtn, manLabel, manIcon, sex == 0);
        applySexStyle(womanBtn, womanLabel, womanIcon, sex == 1);
    }

    /** 设置出生日期显示（null 或空则显示占位提示） */
    public void setBirthDateText(String text) {
        // Null or empty input shows the grey placeholder text, which getBirthDateValue maps back
        // to "".
        if (text != null && !text.isEmpty()) {
            birthDateTv.setText(text);
            birthDateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            birthDateTv.setText("请选择");
            birthDateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_b9b9b9));
        }
    }

    /** 获取出生日期文本（未选时返回空字符串） */
    public String getBirthDateValue() {
        if (birthDateTv == null) return "";
        String text = birthDateTv.getText().toString();
        // Compares against the placeholder text, so a date string equal to it would also read as
        // "".
        return "请选择".equals(text) ? "" : text;
    }

    /** 获取输入框文本（自动去空格，空则返回空字符串） */
    public String getInputText(EditText et) {
        // Works for any EditText, such as nameEt or phoneEt; whitespace-only input like "  " trims
        // to "".
        return (et == null || et.getText() == null) ? "" : et.getText().toString().trim();
    }

    /** 设置姓名输入监听，会替换原有监听 */
    public void setNameWatcher(TextWatcher watcher) {
        // Removes the old watcher first so two watchers never run together; passing null just
        // detaches the current one.
        if (this.nameWatcher != null) {
            nameEt.removeTextChangedListener(this.nameWatcher);
        }
        this.nameWatcher = watcher;
        if (watcher != null) {
            nameEt.addTextChangedListener(watcher);
        }
    }

    // ──────────── 私有工具方法 ────────────

    TextView birthLabelTv;
    private View     divider1;
    private View     divider2;

    private void applySexStyle(LinearLayout container, TextView label, ImageView icon, boolean selected) {
        int iconRes;
        // Tells the buttons apart by identity with manBtn; any other container gets the woman
        // icons.
        boolean isMan = container == manBtn;
        if (isMan) {
            iconRes = selected ? R.mipmap.small_family_sex_man_selected : R.mipmap.small_family_sex_man_normal;
        } else {
            iconRes = selected ? R.mipmap.small_family_sex_woman_selected : R.mipmap.small_family_sex_woman_normal;
        }
        // Background, icon and label colour all switch together on the selected flag.
        container.setBackgroundResource(selected
                ? R.drawable.small_family_sex_selected_bg
                : R.drawable.small_family_sex_normal_bg);
        icon.setImageResource(iconRes);
        label.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.color_972a5f : R.color.color_666666));
    }

    private void setLabel(TextView tv, String text, boolean required) {
        if (required) {
            // A required label gets " *" appended, and only those two characters are coloured: for
            // "姓名", text.length() is 2 and full.length() is 4, so the span covers positions 2 to
            // 4.
            String full = text + " *";
            SpannableString spannable = new SpannableString(full);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_f92c1b)),
                    text.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        } else {
            // Optional labels show plain text with no star.
            tv.setText(text);
        }
    }
}
