/*
 * Builds the add-child form inside a RelativeLayout: it inflates the layout, wires the clicks, and
 * keeps the identity, nickname, birthday and sex state that the host reads back through getters
 * and validate. Every constructor runs init, which inflates, finds views, attaches listeners and
 * then paints both selectors, so the default state of mom and boy shows at once. Identity and sex
 * follow one pattern: a setter stores the value, then an update method repaints every related view
 * from that value alone. Date picking, skip, submit and close are only forwarded to an optional
 * OnDialogActionListener. The host writes a chosen date back through setBirthdayDisplay.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

/**
 * 添加孩子信息弹窗 - 自定义View
 * 负责布局填充 + UI交互逻辑 + 数据校验，不涉及Dialog创建
 */
public class AddChildInfoDialogView extends RelativeLayout {

    // ========== 家庭身份常量 ==========
    public static final String FAMILY_IDENTITY_NONE = "";   // 未选择
    /**
     * Identity codes are strings compared with equals; the empty FAMILY_IDENTITY_NONE means
     * nothing is chosen, and validate rejects it.
     */
    public static final String FAMILY_IDENTITY_DAD = "5";   // 父亲
    public static final String FAMILY_IDENTITY_MOM = "6";   // 母亲
    // ========== 性别常量 ==========
    public static final int SEX_NONE = -1;  // 未选择
    /**
     * Sex values are ints; SEX_NONE (-1) is the only value validate treats as missing.
     */
    public static final int SEX_BOY = 1;    // 男
    public static final int SEX_GIRL = 2;   // 女
    // ========== 生日相关 ==========
    private String birthdayValue = "";
    // ========== 锁定的监护人身份 ==========
    private String lockedFamilyIdentity = "";
    // ========== 事件回调 ==========
    private OnDialogActionListener actionListener;
    // ========== 家庭身份相关 ==========
    private String currentFamilyIdentity = FAMILY_IDENTITY_MOM;    // 默认选中妈妈
    // ========== 性别相关 ==========
    /**
     * 性别：-1=未选择，1=男，2=女
     */
    private int currentSex = SEX_BOY;
    // ========== View 引用 ==========
    private LinearLayout btnMom;
    private LinearLayout btnDad;
    private ImageView ivMomIcon;
    private ImageView ivDadIcon;
    private TextView tvMomText;
    private TextView tvDadText;
    private EditText etNickname;
    private RelativeLayout layoutBirthday;
    private TextView tvBirthdayValue;
    private RelativeLayout btnBoy;
    private RelativeLayout btnGirl;
    private TextView tvBoyText;
    private TextView tvGirlText;
    private TextView btnSkip;
    private View btnSkipSpace;
    private TextView btnSubmit;
    private ImageView ivClose;

    /**
     * All three constructors end in init, so the view is usable however it is created, from code
     * or from XML.
     */
    public AddChildInfoDialogView(Context context) {
        super(context);
        init(context);
    }

    public AddChildInfoDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddChildInfoDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this as root makes the inflated tree children of this view. findViews must
        // run before initListeners and the update calls, because those dereference the view
        // fields.
        LayoutInflater.from(context).inflate(R.layout.dialog_add_child_info, this, true);
        findViews();
        initListeners();
        updateFamilyIdentityUI();
        updateGenderUI();
    }

    private void findViews() {
        btnMom = findViewById(R.id.btn_mom);
        btnDad = findViewById(R.id.btn_dad);
        ivMomIcon = findViewById(R.id.iv_mom_icon);
        ivDadIcon = findViewById(R.id.iv_dad_icon);
        tvMomText = findViewById(R.id.tv_mom_text);
        tvDadText = findViewById(R.id.tv_dad_text);
        etNickname = findViewById(R.id.et_nickname);
        layoutBirthday = findViewById(R.id.layout_birthday);
        tvBirthdayValue = findViewById(R.id.tv_birthday_value);
        btnBoy = findViewById(R.id.btn_boy);
        btnGirl = findViewById(R.id.btn_girl);
        tvBoyText = findViewById(R.id.tv_boy_text);
        tvGirlText = findViewById(R.id.tv_girl_text);
        btnSkip = findViewById(R.id.btn_skip);
        btnSkipSpace = findViewById(R.id.btn_skip_space);
        btnSubmit = findViewById(R.id.btn_submit);
        ivClose = findViewById(R.id.iv_close);
    }

    private void initListeners() {
        // 家庭身份选择
        btnMom.setOnClickListener(v -> {
            // Blocks only when a lock exists and the target is neither the locked nor the current
            // identity; each toast assumes the lock is the other parent.
            if (shouldBlockIdentitySwitch(FAMILY_IDENTITY_MOM)) {
                ToastHelper.showTipToast("您已实名爸爸身份，不能选择妈妈身份");
                return;
            }
            selectFamilyIdentity(FAMILY_IDENTITY_MOM);
        });

        btnDad.setOnClickListener(v -> {
            if (shouldBlockIdentitySwitch(FAMILY_IDENTITY_DAD)) {
                ToastHelper.showTipToast("您已实名妈妈身份，不能选择爸爸身份");
                return;
            }
            selectFamilyIdentity(FAMILY_IDENTITY_DAD);
        });

        // 生日选择（触发外部日期选择器）
        layoutBirthday.setOnClickListener(v -> {
            // Without a listener, taps on the birthday row do nothing, and birthdayValue stays
            // empty until setBirthdayDisplay is called.
            if (actionListener != null) {
                actionListener.onPickDate(v);
            }
        });

        // 性别选择
        btnBoy.setOnClickListener(v -> selectSex(SEX_BOY));
        // Sex has no lock, so boy and girl can always be switched freely.
        btnGirl.setOnClickListener(v -> selectSex(SEX_GIRL));

        // 按钮事件回调
        btnSkip.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSkip(v);
            }
        });

        btnSubmit.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSubmit(v);
            }
        });

        ivClose.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClose(v);
            }
        });
    }

    // ========== 家庭身份UI更新 ==========

    public void selectFamilyIdentity(String identity) {
        // No lock check is made here, so code can select an identity that the click handlers would
        // refuse.
        currentFamilyIdentity = identity;
        updateFamilyIdentityUI();
    }

    private void updateFamilyIdentityUI() {
        // Any value other than the two parent codes, including the empty string, paints both
        // buttons as unselected.
        if (FAMILY_IDENTITY_MOM.equals(currentFamilyIdentity)) {
            // 妈妈被选中
            btnMom.setBackgroundResource(R.drawable.dlg_add_child_sel_selected_bg);
            tvMomText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_orange));
            ivMomIcon.setImageResource(R.mipmap.icon_mom_unselected);

            btnDad.setBackgroundResource(R.drawable.dlg_add_child_sel_unselected_bg);
            tvDadText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
            ivDadIcon.setImageResource(R.mipmap.icon_dad_unselected);
        } else if (FAMILY_IDENTITY_DAD.equals(currentFamilyIdentity)) {
            // 爸爸被选中
            btnDad.setBackgroundResource(R.drawable.dlg_add_child_sel_selected_bg);
            tvDadText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_orange));
            ivDadIcon.setImageResource(R.mipmap.icon_dad_selected);

            btnMom.setBackgroundResource(R.drawable.dlg_add_child_sel_unselected_bg);
            tvMomText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
            ivMomIcon.setImageResource(R.mipmap.icon_mom_selected);
        } else {
            // 未选择
            btnMom.setBackgroundResource(R.drawable.dlg_add_child_sel_unselected_bg);
            tvMomText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
            ivMomIcon.setImageResource(R.mipmap.icon_mom_selected);

            btnDad.setBackgroundResource(R.drawable.dlg_add_child_sel_unselected_bg);
            tvDadText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
            ivDadIcon.setImageResource(R.mipmap.icon_dad_unselected);
        }
        // 锁定状态下，另一个身份按钮显示禁用样式
        if (!TextUtils.isEmpty(lockedFamilyIdentity)) {
            // Only the button opposite the lock is dimmed; it stays clickable, and its click is
            // then rejected by shouldBlockIdentitySwitch.
            if (FAMILY_IDENTITY_DAD.equals(lockedFamilyIdentity)) {
                // 已有爸爸，禁用妈妈按钮
                setIdentityOptionEnabled(btnMom, tvMomText, false);
            } else if (FAMILY_IDENTITY_MOM.equals(lockedFamilyIdentity)) {
                // 已有妈妈，禁用爸爸按钮
                setIdentityOptionEnabled(btnDad, tvDadText, false);
            }
        } else {
            // 无锁定，恢复普通按钮
            setIdentityOptionEnabled(btnMom, tvMomText, true);
            // With no lock, both buttons return to full alpha.
            setIdentityOptionEnabled(btnDad, tvDadText, true);
        }
    }

    /**
     * 设置妈妈/爸爸按钮的启用/禁用样式（透明度）
     */
    private void setIdentityOptionEnabled(View container, TextView tv, boolean enabled) {
        // Only the alpha changes, so 0.4 is a visual hint and the views still receive clicks.
        container.setAlpha(enabled ? 1.0f : 0.4f);
        tv.setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * 选择性别
     */
    public void selectSex(int sex) {
        // Any int is stored; values other than 1 and 2 render as unselected, but only SEX_NONE
        // then fails validate.
        currentSex = sex;
        updateGenderUI();
    }

    private void updateGenderUI() {
        if (SEX_BOY == currentSex) {
            btnBoy.setBackgroundResource(R.drawable.dlg_add_child_gender_selected_bg);
            tvBoyText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_orange));

            btnGirl.setBackgroundResource(R.drawable.dlg_add_child_gender_unselected_bg);
            tvGirlText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
        } else if (SEX_GIRL == currentSex) {
            btnGirl.setBackgroundResource(R.drawable.dlg_add_child_gender_selected_bg);
            tvGirlText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_orange));

            btnBoy.setBackgroundResource(R.drawable.dlg_add_child_gender_unselected_bg);
            tvBoyText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
        } else {
            // 未选择 - 恢复默认状态
            btnBoy.setBackgroundResource(R.drawable.dlg_add_child_gender_unselected_bg);
            tvBoyText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));

            btnGirl.setBackgroundResource(R.drawable.dlg_add_child_gender_unselected_bg);
            tvGirlText.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_gray_text));
        }
    }

    /**
     * 设置生日显示文本和值
     *
     * @param displayText 展示文本，传空则保持当前显示
     * @param value       实际值
     */
    public void setBirthdayDisplay(String displayText, String value) {
        // An empty or null display text leaves the label and its color unchanged, but
        // birthdayValue is still overwritten. Passing an empty value therefore clears the date,
        // and validate fails on it.
        if (!TextUtils.isEmpty(displayText)) {
            tvBirthdayValue.setText(displayText);
            tvBirthdayValue.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_dark_text));
        }
        this.birthdayValue = value;
    }

    /**
     * 获取孩子昵称
     */
    public String getNickname() {
        // Trimmed, so a nickname made only of spaces comes back as an empty string.
        return etNickname.getText().toString().trim();
    }

    /**
     * 获取当前选中的家庭身份
     *
     * @return FAMILY_IDENTITY_MOM(妈妈) / FAMILY_IDENTITY_DAD(爸爸) / ""(未选择)
     */
    public String getFamilyIdentity() {
        return currentFamilyIdentity;
    }

    /**
     * 获取生日值
     */
    public String getBirthDateValue() {
        return birthdayValue;
    }

    /**
     * 获取性别
     *
     * @return 1=男, 2=女, -1=未选择
     */
    public int getSexSelected() {
        return currentSex;
    }

    /**
     * 是否显示跳过按钮
     *
     * @param visible true=显示, false=隐藏
     */
    public void showSkipButton(boolean visible) {
        // The spacer view is toggled together with the button, so no gap is left when skip is
        // hidden.
        btnSkip.setVisibility(visible ? VISIBLE : GONE);
        btnSkipSpace.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            // 隐藏跳过按钮后，让确认按钮占满宽度
            LinearLayout.LayoutParams submitParams = (LinearLayout.LayoutParams) btnSubmit.getLayoutParams();
            submitParams.weight = 0;
            submitParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            btnSubmit.setLayoutParams(submitParams);
        }
    }

    /**
     * 设置父母身份锁定（锁定后强制选中该身份）
     *
     * @param identity FAMILY_IDENTITY_DAD("5") / FAMILY_IDENTITY_MOM("6")
     */
    public void setLockedFamilyIdentity(String identity) {
        // Only the two parent codes set a lock, and a lock also forces that identity to be
        // selected. Any other value, including null, clears the lock but leaves the current
        // selection as it was.
        if (FAMILY_IDENTITY_DAD.equals(identity) || FAMILY_IDENTITY_MOM.equals(identity)) {
            lockedFamilyIdentity = identity;
            currentFamilyIdentity = identity;
        } else {
            lockedFamilyIdentity = "";
        }
        // Repainting applies both the forced selection and the dimming of the opposite button.
        updateFamilyIdentityUI();
    }

    /**
     * 校验所有字段是否已填写
     *
     * @return 校验通过返回 null，不通过返回错误提示文本
     */
    public String validate() {
        // The checks run in a fixed order and return the first failure. With the defaults of mom
        // and boy and an empty form, the nickname message is returned first.
        if (TextUtils.isEmpty(currentFamilyIdentity)) {
            return "请选择您是孩子的什么人";
        }
        // Trimmed like getNickname, so a whitespace-only name fails here.
        if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
            return "请输入孩子的名字";
        }
        if (TextUtils.isEmpty(birthdayValue)) {
            return "请选择孩子的出生日期";
        }
        // currentSex starts as SEX_BOY and resetForm restores it, so this branch fails only after
        // selectSex(SEX_NONE).
        if (currentSex == SEX_NONE) {
            return "请选择孩子的性别";
        }
        return null;
    }

    /**
     * 重置所有表单数据
     * 如果设置了 lockedFamilyIdentity，则保持锁定的身份选中状态
     */
    public void resetForm() {
        // The defaults match the field initializers; the lock, the listener and the skip-button
        // layout are kept across a reset.
        currentFamilyIdentity = FAMILY_IDENTITY_MOM;
        currentSex = SEX_BOY;
        birthdayValue = "";
        etNickname.setText("");
        tvBirthdayValue.setText("请选择出生日期");
        // Uses the hint color so the placeholder differs from the dark text that
        // setBirthdayDisplay applies.
        tvBirthdayValue.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_add_child_hint_text));
        // 如果有锁定身份，恢复到锁定身份
        if (!TextUtils.isEmpty(lockedFamilyIdentity)) {
            // The lock overrides the mom default. For example, with the lock at "5", the reset
            // leaves the identity at "5", not "6".
            currentFamilyIdentity = lockedFamilyIdentity;
        }
        updateFamilyIdentityUI();
        updateGenderUI();
    }

    /**
     * 判断是否应阻断身份切换
     * - 已锁定某个身份 → 不能切换到另一个身份
     * - 锁定的身份或当前已选中的身份允许选择
     */
    private boolean shouldBlockIdentitySwitch(String targetIdentity) {
        // The check reads only the lock and the current selection, not which button was tapped.
        if (TextUtils.isEmpty(lockedFamilyIdentity)) {
            return false; // 没有锁定身份限制，可自由切换
        }

        // 点击锁定的身份 → 允许
        if (targetIdentity.equals(lockedFamilyIdentity)) {
            return false;
        }

        // 点击当前已选中的身份 → 允许
        if (targetIdentity.equals(currentFamilyIdentity)) {
            // Reselecting the current identity is allowed even under a lock. Example: locked "5"
            // with current "5" — tapping "6" reaches the final true and is blocked, while tapping
            // "5" is allowed.
            return false;
        }

        // 有锁定身份限制且目标不是锁定或当前身份 → 阻断
        return true;
    }

    /**
     * 设置弹窗事件回调
     */
    public void setOnDialogActionListener(OnDialogActionListener listener) {
        // Passing null turns all four forwarded clicks into no-ops.
        this.actionListener = listener;
    }

    /**
     * 弹窗事件回调接口
     */
    public interface OnDialogActionListener {
        /**
         * 点击生日行，触发外部日期选择器
         */
        void onPickDate(View view);

        /**
         * 点击跳过
         */
        void onSkip(View view);

        /**
         * 点击确认
         */
        void onSubmit(View view);

        /**
         * 点击关闭
         */
        void onClose(View view);
    }
}
