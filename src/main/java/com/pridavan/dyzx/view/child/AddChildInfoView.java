/*
 * Lays out, in code, a page for entering child information: a status-bar-padded title bar, a
 * weighted scroll area holding child form items, and a fixed submit button below it. Form items
 * are held both in childFormList and as views inside formContainer; every add or remove updates
 * both, then rebuilds the "add more" button and the delete-button visibility. MAX_CHILD_COUNT is 1
 * and the constructor adds one form, so further addChildForm calls return null until that form is
 * removed. Date, add-more and submit taps are passed to listeners that the hosting screen
 * registers. The add-more and submit taps are first checked by ActivityStack.isRapidClick.
 */
package com.pridavan.dyzx.view.child;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 添加孩子信息页面（程序化构建）
 * 纵向滚动区，最多支持1个孩子
 * 添加更多按钮嵌入在滚动区内
 */
public class AddChildInfoView extends LinearLayout {

    /** 最大孩子数量 */
    private static final int MAX_CHILD_COUNT = 1;

    /**
     * The context given to the constructor, used to create every child view and convert dp values
     * to pixels.
     */
    private Context mContext;

    // 顶部导航栏
    public ImageView backImage;
    /**
     * Text is capped at 10 characters by a length filter added in createTopBar.
     */
    public TextView titleText;

    // 滚动区
    private NestedScrollView scrollView;
    /**
     * Holds the form items in list order, followed by the add-more button when that button is
     * shown.
     */
    private LinearLayout formContainer;
    /**
     * Kept in the same order as the form views in formContainer; indexes here drive the 1-based
     * item numbers.
     */
    private List<ChildFormItemView> childFormList = new ArrayList<>();

    // 添加更多按钮（位于滚动区内，表单列表末尾）
    private LinearLayout addMoreBtnLay;
    /**
     * Created lazily on first need and then reused; it is detached and re-attached rather than
     * rebuilt.
     */
    private ImageView addMoreIcon;
    private TextView addMoreText;

    // 底部提交按钮
    public TextView commitBtn;

    // 回调
    public interface OnDatePickListener {
        void onDatePick(ChildFormItemView view);
    }
    /**
     * May be null; each callback site checks for null before calling.
     */
    private OnDatePickListener onDatePickListener;

    public interface OnAddMoreClickListener {
        void onAddMoreClick();
    }
    private OnAddMoreClickListener onAddMoreClickListener;

    public interface OnCommitClickListener {
        void onCommitClick();
    }
    private OnCommitClickListener onCommitClickListener;

    public AddChildInfoView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * The order of the addView calls fixes the vertical order: title bar, weighted content area,
     * then submit button. The first form is added last, after formContainer exists.
     */
    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.mipmap.child_add_bg);

        // 创建顶部导航栏
        createTopBar();

        // 创建滚动区（包含表单和添加更多按钮）
        createContentArea();

        // 创建底部提交按钮
        commitBtn = createCommitBtn();

        // 默认添加一个表单
        addChildForm();
    }

    /**
     * 创建顶部导航栏
     */
    private void createTopBar() {
        int dp1 = ScreenUtils2.dp2px(mContext, 1);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        LinearLayout titleRel = new LinearLayout(mContext);
        titleRel.setId(R.id.child_add_top_bar);
        titleRel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleRel.setOrientation(VERTICAL);
        // Top padding equal to the status bar height keeps the 47-dp header row below the status
        // bar.
        titleRel.setPadding(0, statusBarHeight, 0, 0);
        addView(titleRel);

        RelativeLayout headRel = new RelativeLayout(mContext);
        headRel.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dp1 * 47));
        titleRel.addView(headRel);

        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(dp1 * 15, 0, dp1 * 15, 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        headRel.addView(backImage);

        titleText = new TextView(mContext);
        RelativeLayout.LayoutParams titleTzpzParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTzpzParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTzpzParams);
        titleText.setText("添加孩子信息");
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(16);
        // A TextView runs setText through its filters, so any later title longer than 10
        // characters is cut to its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        headRel.addView(titleText);
    }

    /**
     * 创建满画面滚动区（添加更多按钮嵌入在表单容器内）
     */
    private RelativeLayout createContentArea() {
        RelativeLayout contentArea = new RelativeLayout(mContext);
        contentArea.setId(R.id.child_add_content_area);
        // Height 0 with weight 1 makes the scroll area take all height left after the title bar
        // and the submit button. This keeps the button pinned at the bottom, however many forms
        // there are.
        LayoutParams contentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        contentParams.weight = 1;
        contentParams.topMargin = ScreenUtils2.dp2px(mContext, 8);
        addView(contentArea, contentParams);

        // NestedScrollView 占满内容区
        scrollView = new NestedScrollView(mContext);
        scrollView.setId(R.id.child_add_scroll_view);
        // fillViewport stretches the form container to at least the visible height when its
        // content is shorter.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentArea.addView(scrollView, scrollParams);

        // 表单容器（在ScrollView内）
        formContainer = new LinearLayout(mContext);
        formContainer.setId(R.id.child_add_form_container);
        formContainer.setOrientation(VERTICAL);
        formContainer.setPadding(0, ScreenUtils2.dp2px(mContext, 12), 0, ScreenUtils2.dp2px(mContext, 20));
        scrollView.addView(formContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return contentArea;
    }

    /**
     * 创建底部提交按钮（固定在底部）
     */
    private TextView createCommitBtn() {
        TextView btn = new TextView(mContext);
        btn.setId(R.id.child_add_commit_btn);
        btn.setText("提交");
        btn.setTextSize(16);
        btn.setTextColor(Color.WHITE);
        btn.setTypeface(Typeface.DEFAULT_BOLD);
        btn.setGravity(Gravity.CENTER);
        btn.setBackgroundResource(R.drawable.child_commit_btn);

        int btnHeight = ScreenUtils2.dp2px(mContext, 48);
        int hMargin = ScreenUtils2.dp2px(mContext, 24);
        int bottomMargin = ScreenUtils2.dp2px(mContext, 34);
        // The button is 48 dp tall with 24-dp side margins and a 34-dp bottom margin. The weighted
        // content area above gives up that space.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, btnHeight);
        params.leftMargin = hMargin;
        params.rightMargin = hMargin;
        params.topMargin = ScreenUtils2.dp2px(mContext, 12);
        params.bottomMargin = bottomMargin;
        addView(btn, params);

        btn.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            if (onCommitClickListener != null) {
                onCommitClickListener.onCommitClick();
            }
        });

        return btn;
    }

    // ==================== 动态表单操作 ====================

    /**
     * 添加一个孩子表单（最多1个）
     */
    public ChildFormItemView addChildForm() {
        // With MAX_CHILD_COUNT at 1, this returns null whenever one form already exists, so
        // callers must handle a null result.
        if (childFormList.size() >= MAX_CHILD_COUNT) return null;

        ChildFormItemView formItem = new ChildFormItemView(mContext);
        // Numbering is 1-based: the first form gets 1.
        formItem.setItemIndex(childFormList.size() + 1);
        // The form's own date tap is forwarded with the form itself, so the listener knows which
        // form to fill in.
        formItem.setOnDateClickListener(view -> {
            if (onDatePickListener != null) {
                onDatePickListener.onDatePick(view);
            }
        });
        formItem.setOnDeleteClickListener(view -> {
            removeChildForm(view);
        });
        childFormList.add(formItem);
        // The form is appended after the add-more button, if one is present. The refresh below
        // detaches that button and appends it again, so it ends up last.
        formContainer.addView(formItem);

        // 刷新添加更多按钮
        refreshAddMoreButton();
        // 刷新所有表单的删除按钮可见性
        refreshAllDeleteVisibility();

        return formItem;
    }

    /**
     * 获取表单数量
     */
    public int getChildFormCount() {
        return childFormList.size();
    }

    /**
     * 获取所有表单列表
     */
    public List<ChildFormItemView> getChildFormList() {
        // Returns the live list, not a copy. Changes made through it do not touch formContainer,
        // the item numbers or the button refreshes.
        return childFormList;
    }

    /**
     * 获取 NestedScrollView 引用
     */
    public NestedScrollView getScrollView() {
        return scrollView;
    }

    /**
     * 移除指定表单
     */
    public void removeChildForm(ChildFormItemView formItem) {
        // A form not in the list yields -1 and is ignored, so removing the same form twice is
        // harmless.
        int index = childFormList.indexOf(formItem);
        if (index < 0) return;
        formContainer.removeView(formItem);
        childFormList.remove(index);
        // 重新编号
        for (int i = 0; i < childFormList.size(); i++) {
            childFormList.get(i).setItemIndex(i + 1);
        }
        // 刷新按钮状态
        refreshAddMoreButton();
        refreshAllDeleteVisibility();
    }

    /**
     * 移除最后一个表单
     */
    public void removeLastChildForm() {
        // Never removes the only remaining form. With MAX_CHILD_COUNT at 1 the list never holds
        // more than one form, so this returns at once.
        if (childFormList.size() <= 1) return;
        int lastIndex = childFormList.size() - 1;
        ChildFormItemView lastForm = childFormList.get(lastIndex);
        formContainer.removeView(lastForm);
        childFormList.remove(lastIndex);
        // 刷新按钮状态
        refreshAddMoreButton();
    }

    /**
     * 刷新添加更多按钮（动态调整位置到表单列表最后，最多1个孩子时隐藏）
     */
    private void refreshAddMoreButton() {
        // 先移除旧的
        if (addMoreBtnLay != null && addMoreBtnLay.getParent() != null) {
            // The button is always detached first. Calling addView on a view that already has a
            // parent throws, and re-adding it moves it after the newest form.
            formContainer.removeView(addMoreBtnLay);
        }

        // 如果已达到最大数量，不显示添加更多按钮
        if (childFormList.size() >= MAX_CHILD_COUNT) return;

        // 创建添加更多按钮
        if (addMoreBtnLay == null) {
            addMoreBtnLay = new LinearLayout(mContext);
            addMoreBtnLay.setId(R.id.child_add_more_btn);
            addMoreBtnLay.setOrientation(HORIZONTAL);
            addMoreBtnLay.setGravity(Gravity.CENTER);
            addMoreBtnLay.setBackgroundResource(R.drawable.child_add_more_btn);
            addMoreBtnLay.setPadding(ScreenUtils2.dp2px(mContext, 20),
                    ScreenUtils2.dp2px(mContext, 10),
                    ScreenUtils2.dp2px(mContext, 20),
                    ScreenUtils2.dp2px(mContext, 10));

            addMoreIcon = new ImageView(mContext);
            addMoreIcon.setImageResource(R.mipmap.attention_expert_icon);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    ScreenUtils2.dp2px(mContext, 14),
                    ScreenUtils2.dp2px(mContext, 14));
            addMoreBtnLay.addView(addMoreIcon, iconParams);

            addMoreText = new TextView(mContext);
            addMoreText.setText("添加更多宝贝");
            addMoreText.setTextSize(13);
            addMoreText.setTextColor(0xFFF92C1B);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = ScreenUtils2.dp2px(mContext, 6);
            addMoreBtnLay.addView(addMoreText, textParams);

            addMoreBtnLay.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) return;
                if (onAddMoreClickListener != null) {
                    onAddMoreClickListener.onAddMoreClick();
                }
            });
        }

        // 添加到表单容器的末尾
        int hMargin = ScreenUtils2.dp2px(mContext, 16);
        int topMargin = ScreenUtils2.dp2px(mContext, 16);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        btnParams.topMargin = topMargin;
        btnParams.leftMargin = hMargin;
        btnParams.rightMargin = hMargin;
        // Fresh layout params on every re-add give a centred button with 16-dp top and side
        // margins at the end of the list.
        formContainer.addView(addMoreBtnLay, btnParams);
    }

    // ==================== 回调设置 ====================

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnAddMoreClickListener(OnAddMoreClickListener listener) {
        this.onAddMoreClickListener = listener;
    }

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.onCommitClickListener = listener;
    }

    /**
     * 刷新所有表单的删除按钮可见性
     * 仅一个孩子时隐藏删除按钮，两个及以上时显示
     */
    private void refreshAllDeleteVisibility() {
        // Delete buttons show only when more than one form exists. A single form therefore cannot
        // be deleted from its own button.
        boolean showDelete = childFormList.size() > 1;
        for (ChildFormItemView form : childFormList) {
            form.updateDeleteVisibility(showDelete);
        }
    }

    /**
     * 滚动到底部
     */
    public void scrollToBottom() {
        if (scrollView != null && formContainer != null) {
            // fullScroll with FOCUS_DOWN jumps to the end of the scroll content. A form added in
            // the same pass may not be laid out yet, so the jump can stop short of it.
            scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
        }
    }

}
