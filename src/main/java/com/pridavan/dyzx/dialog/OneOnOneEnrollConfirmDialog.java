/*
 * Builds, entirely in code, a centered confirmation card for enrolling in a one-on-one course run,
 * then hands the chosen or newly entered child back through an OnEnrollConfirmListener. setData
 * must run before the view is created. onCreateView builds the whole view tree and then calls
 * populateData, which fills the course, schedule and version lines and uses updateChildSection to
 * show either a selectable list of existing children or the add-child form. The list adapter and
 * the confirm handler share selectedChildIndex. The form's birthday and gender fields are filled
 * by the date picker and the radio handlers, and onConfirmClick reads them back. Cancel, close and
 * a tap outside the card all dismiss it without calling the listener.
 */
package com.pridavan.dyzx.dialog;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridavan.dyzx.bean.student.OneOnOneRunDataBean;
import com.pridavan.dyzx.interfaces.OnEnrollConfirmListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import www.yishanxiang.R;

/**
 * A DialogFragment with no frame whose whole layout is created programmatically. Every widget
 * reference is kept as a field so that populateData, updateChildSection and the click handlers can
 * reach it after onCreateView returns.
 */
public class OneOnOneEnrollConfirmDialog extends DialogFragment {

    /**
     * Host activity cached in onAttach. It is the Context for every view, for the picker and for
     * image loading, so none of that may run before attach.
     */
    private Activity activity;
    private LinearLayout rootLayout;
    private TextView titleText;
    private ImageView closeButton;
    private TextView courseNameText;
    private TextView scheduleText;
    /**
     * Shows the version line, which populateData fills.
     */
    private TextView closeDialog;
    private TextView selectChildText;
    private RecyclerView childList;
    private LinearLayout addChildLayout;
    private TextView addChildTitle;
    private EditText nameEdit;
    private LinearLayout birthdayRow;
    private TextView birthdayText;
    private ImageView birthdayArrow;
    private ImageView maleRadio;
    private TextView maleText;
    private ImageView femaleRadio;
    private TextView femaleText;
    private LinearLayout noticeRow;
    private ImageView noticeIcon;
    private TextView noticeText;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * The parent identity row from buildIdentitySelectRow, made visible only while identityMode is
     * 1.
     */
    private LinearLayout cancelDialog;
    /**
     * Set by setData. When it is null, populateData writes nothing and the child section keeps its
     * initial visibility.
     */
    private OneOnOneRunDataBean.ItemBean runItem;
    /**
     * The list passed to setData, kept as the same reference. onConfirmClick indexes into it and
     * modifies the chosen bean.
     */
    private List<OneOnOneRunDataBean.ChildBean> children;
    private ChildAdapter childAdapter;
    /**
     * When null, the confirm button only hides the keyboard and the dialog stays open.
     */
    private OnEnrollConfirmListener confirmListener;

    /** 1=需选择家长身份并添加孩子 */
    private int identityMode;
    /** 身份选择：5=父亲, 6=母亲 */
    private String identityValue;
    /** 选择孩子：选中索引 */
    private int selectedChildIndex = 0;
    /** 添加孩子：生日 */
    private String birthday = "";
    /** 添加孩子：性别 */
    private String gender = "";
    /** 卡片顶部背景图 */
    private ImageView selectFatherIdentity;
    /**
     * Radio image for the father option. updateIdentityRadios swaps its drawable between the
     * normal and selected shapes.
     */
    private ImageView fatherRadio;
    /**
     * Radio image for the mother option, built in buildIdentitySelectRow and updated together with
     * fatherRadio.
     */
    private ImageView confirmEnroll;
    /**
     * Most recently built birthday picker. showBirthdayPicker checks it so a second picker is not
     * opened while this one is showing.
     */
    private TimePickerView timePicker;

    /**
     * Public no-argument constructor, as fragments require; it starts in mode 0 with no identity
     * chosen.
     */
    public OneOnOneEnrollConfirmDialog() {
        identityMode = 0;
        identityValue = "";
    }

    /**
     * Stores the course item, the child list and the listener, and puts the dialog in the
     * select-or-add mode (identityMode 0). Call it before the fragment's view is created, because
     * populateData reads these fields only once, inside onCreateView. selectedChildIndex is left
     * unchanged.
     */
    public void setData(OneOnOneRunDataBean.ItemBean item, List<OneOnOneRunDataBean.ChildBean> childList, OnEnrollConfirmListener listener) {
        this.runItem = item;
        this.children = childList;
        this.confirmListener = listener;
        this.identityMode = 0;
    }

    /**
     * The cast throws ClassCastException if the host context is not an Activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * setStyle is applied here, before the dialog is created, so the frameless style and the given
     * theme take effect.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    /**
     * Builds a transparent vertical root holding the card and, below it, the close icon. Inside
     * the card a FrameLayout stacks three layers in this order: a background shape that fills the
     * card, a fixed-height top image, and the content column drawn over both. Only after every
     * field is assigned does it call populateData and initListeners, which dereference those
     * fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(0x00000000);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 卡片容器
        FrameLayout cardContainer = new FrameLayout(activity);
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins keep the card inset from the screen edges; the window itself is made full
        // width in onStart.
        cardLp.leftMargin = dpInPixels.get(27);
        cardLp.rightMargin = dpInPixels.get(27);
        cardContainer.setLayoutParams(cardLp);
        rootLayout.addView(cardContainer);

        // Used as the content column's left, right and bottom padding.
        int margin16 = dpInPixels.get(30);
        // Height of the top image layer. The content column is not pushed down by it, so the
        // title's top margin places the title text over the image.
        int height185 = dpInPixels.get(189);

        // 背景
        LinearLayout bgLayout = new LinearLayout(activity);
        // Its MATCH_PARENT params inside the FrameLayout make it fill the whole card, so the
        // background stretches to whatever height the content column gives the card.
        bgLayout.setBackgroundResource(R.drawable.shape_one_on_one_enroll_card_bg);
        FrameLayout.LayoutParams bgLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bgLayout.setLayoutParams(bgLp);
        cardContainer.addView(bgLayout);

        // 顶部背景图
        selectFatherIdentity = new ImageView(activity);
        selectFatherIdentity.setId(View.generateViewId());
        selectFatherIdentity.setImageResource(R.mipmap.one_on_one_enroll_top_bg);
        selectFatherIdentity.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams fatherLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height185);
        fatherLp.gravity = Gravity.TOP;
        selectFatherIdentity.setLayoutParams(fatherLp);
        // Added after the background, so it is drawn on top of it.
        cardContainer.addView(selectFatherIdentity);

        // 内容容器
        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(margin16, 0, margin16, margin16);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(contentLp);
        // Added last, so its views draw over the top image.
        cardContainer.addView(contentLayout);

        int margin20 = dpInPixels.get(38);
        int margin12 = dpInPixels.get(12);
        int height38 = dpInPixels.get(42);

        // 标题
        titleText = new TextView(activity);
        titleText.setId(View.generateViewId());
        titleText.setText("【确认报名】");
        titleText.setTextSize(20);
        // Keeps the current typeface and only adds bold.
        titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);
        titleText.setTextColor(0xFF333333);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = margin20;
        titleText.setLayoutParams(titleLp);
        contentLayout.addView(titleText);

        // 课程名称
        courseNameText = new TextView(activity);
        courseNameText.setId(View.generateViewId());
        courseNameText.setTextSize(14);
        courseNameText.setTextColor(0xFF000000);
        LinearLayout.LayoutParams courseLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseLp.topMargin = dpInPixels.get(21);
        courseNameText.setLayoutParams(courseLp);
        contentLayout.addView(courseNameText);

        // 排期
        scheduleText = new TextView(activity);
        scheduleText.setId(View.generateViewId());
        scheduleText.setTextSize(14);
        scheduleText.setTextColor(0xFF000000);
        LinearLayout.LayoutParams scheduleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scheduleLp.topMargin = dpInPixels.get(12);
        scheduleText.setLayoutParams(scheduleLp);
        contentLayout.addView(scheduleText);

        // 版本
        closeDialog = new TextView(activity);
        closeDialog.setId(View.generateViewId());
        closeDialog.setTextSize(14);
        closeDialog.setTextColor(0xFF000000);
        LinearLayout.LayoutParams versionLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionLp.topMargin = dpInPixels.get(12);
        closeDialog.setLayoutParams(versionLp);
        contentLayout.addView(closeDialog);

        // 身份选择（家长）
        cancelDialog = buildIdentitySelectRow();
        LinearLayout.LayoutParams cancelDialogLp = (LinearLayout.LayoutParams) cancelDialog.getLayoutParams();
        cancelDialogLp.topMargin = dpInPixels.get(12);
        // Hidden until updateChildSection sees identityMode 1.
        cancelDialog.setVisibility(View.GONE);
        contentLayout.addView(cancelDialog);

        // 选择孩子标签
        selectChildText = new TextView(activity);
        selectChildText.setId(View.generateViewId());
        selectChildText.setTextSize(14);
        selectChildText.setTextColor(0xFF000000);
        LinearLayout.LayoutParams selectChildLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectChildLp.topMargin = dpInPixels.get(12);
        selectChildText.setLayoutParams(selectChildLp);
        contentLayout.addView(selectChildText);

        // 孩子列表
        childList = new RecyclerView(activity) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int itemHeight = dpInPixels.get(46);
                int divider = dpInPixels.get(10);
                // Example: with an item height of 100 px and a divider of 20 px, the cap is 100 *
                // 3 + 20 * 2 = 340 px. The cap only fits three whole rows if each row really is
                // dpInPixels.get(46) tall, so the row layout in ChildAdapter must stay in
                // step with this value.
                int maxHeight = itemHeight * 3 + divider * 2;
                int itemCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
                // With three or fewer items the parent's spec passes through and the list wraps
                // its rows. With four or more, the height is forced to exactly the cap, whatever
                // space is offered.
                super.onMeasure(widthSpec, itemCount > 3 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY) : heightSpec);
            }
        };
        childList.setId(View.generateViewId());
        childList.setLayoutManager(new LinearLayoutManager(activity));
        // The built-in scrollbar is off because the second decoration below draws its own thumb.
        childList.setVerticalScrollBarEnabled(false);
        // 间距 Decoration
        childList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos != 0) {
                    outRect.top = dpInPixels.get(10);
                }
            }
        });
        // 自定义圆角滚动条 Decoration（由 ItemDecoration 在 onDrawOver 直接绘制）
        final int barWidth = dpInPixels.get(4);
        final int barMinHeight = dpInPixels.get(24);
        final int barInset = barWidth + dpInPixels.get(5); // 右侧预留区域(被 padding 腾出来的)
        final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(0xFFCCCCCC);
        final float barRadius = dpInPixels.get(2);
        // 用 padding 腾出右侧空间给 ItemDecoration 绘制圆角 thumb
        childList.setClipToPadding(false);
        // Draws the thumb in onDrawOver, after the rows, so it sits on top of them.
        childList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int range = parent.computeVerticalScrollRange();
                final int extent = parent.computeVerticalScrollExtent();
                // The list counts as scrollable only when the total content is longer than the
                // visible part. This also makes range - extent positive for the thumbTop division
                // below.
                final boolean scrollable = range > extent && range > 0;
                // 有滚动条时右侧预留 inset，否则清零
                int targetPadding = scrollable ? barInset : 0;
                // Padding changes only when scrollability flips. A change requests a new layout
                // that narrows the rows by barInset while the thumb shows and restores full width
                // when it does not. The call also writes 0 to the left, top and bottom padding.
                if (parent.getPaddingRight() != targetPadding) {
                    parent.setPadding(0, 0, targetPadding, 0);
                }
                // When the list is not scrollable, nothing is drawn; the padding has already been
                // cleared above.
                if (!scrollable) return;
                final int offset = parent.computeVerticalScrollOffset();
                final int trackHeight = parent.getHeight();
                // Thumb length is the visible fraction of the content times the view height, never
                // below barMinHeight. Example: range 600, extent 300 and height 300 give 300 / 600
                // * 300 = 150.
                int thumbHeight = Math.max(barMinHeight, (int) ((float) extent / range * trackHeight));
                // Maps the scroll offset over its maximum (range - extent) onto the free track
                // (height - thumb). Continuing the example, offset 150 gives 150 / 300 * (300 -
                // 150) = 75, so the thumb spans 75 to 225; at offset 300 it reaches the bottom
                // edge.
                int thumbTop = (int) ((float) offset / (range - extent) * (trackHeight - thumbHeight));
                // Drawn flush with the right edge, inside the padding reserved above.
                float left = parent.getWidth() - barWidth;
                float right = parent.getWidth();
                RectF rect = new RectF(left, thumbTop, right, thumbTop + thumbHeight);
                c.drawRoundRect(rect, barRadius, barRadius, barPaint);
            }
        });
        LinearLayout.LayoutParams rvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvLp.topMargin = dpInPixels.get(12);
        childList.setLayoutParams(rvLp);
        // The adapter starts empty; updateChildSection fills it when children exist.
        childAdapter = new ChildAdapter();
        childList.setAdapter(childAdapter);
        contentLayout.addView(childList);

        // 添加孩子表单区域
        addChildLayout = new LinearLayout(activity);
        addChildLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams addChildLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addChildLp.topMargin = dpInPixels.get(12);
        addChildLayout.setLayoutParams(addChildLp);
        // Hidden until updateChildSection decides the form is needed.
        addChildLayout.setVisibility(View.GONE);
        contentLayout.addView(addChildLayout);

        // 添加孩子标题
        addChildTitle = new TextView(activity);
        addChildTitle.setId(View.generateViewId());
        addChildTitle.setText("添加孩子：");
        addChildTitle.setTextSize(14);
        addChildTitle.setTextColor(0xFF000000);
        addChildLayout.addView(addChildTitle);

        // 姓名输入
        LinearLayout nameRow = buildFormRow("姓　名：", "请输入孩子姓名");
        nameRow.setBackgroundResource(R.drawable.shape_one_on_one_form_bg);
        nameRow.setPadding(margin12, 0, margin12, 0);
        LinearLayout.LayoutParams nameLp = (LinearLayout.LayoutParams) nameRow.getLayoutParams();
        nameLp.topMargin = dpInPixels.get(12);
        addChildLayout.addView(nameRow);
        // buildFormRow adds the label first and the EditText second, which is why child 1 is the
        // input field.
        nameEdit = (EditText) nameRow.getChildAt(1);

        // 生日选择
        birthdayRow = buildBirthdayRow();
        birthdayRow.setBackgroundResource(R.drawable.shape_one_on_one_form_bg);
        birthdayRow.setPadding(margin12, 0, margin12, 0);
        LinearLayout.LayoutParams birthdayLp = (LinearLayout.LayoutParams) birthdayRow.getLayoutParams();
        birthdayLp.topMargin = dpInPixels.get(12);
        addChildLayout.addView(birthdayRow);

        // 性别选择
        LinearLayout genderRow = buildGenderRow();
        genderRow.setBackgroundResource(R.drawable.shape_one_on_one_form_bg);
        genderRow.setPadding(margin12, 0, margin12, 0);
        LinearLayout.LayoutParams genderLp = (LinearLayout.LayoutParams) genderRow.getLayoutParams();
        genderLp.topMargin = dpInPixels.get(12);
        addChildLayout.addView(genderRow);

        // 提示行
        noticeRow = new LinearLayout(activity);
        noticeRow.setOrientation(LinearLayout.HORIZONTAL);
        noticeRow.setGravity(Gravity.CENTER_VERTICAL);
        noticeRow.setBackgroundResource(R.drawable.shape_one_on_one_enroll_notice_bg);
        int noticePadding = dpInPixels.get(4);
        noticeRow.setPadding(noticePadding, noticePadding, noticePadding, noticePadding);
        LinearLayout.LayoutParams noticeRowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noticeRowLp.topMargin = dpInPixels.get(20);
        noticeRow.setLayoutParams(noticeRowLp);

        noticeIcon = new ImageView(activity);
        noticeIcon.setId(View.generateViewId());
        noticeIcon.setImageResource(R.mipmap.one_on_one_notice_icon);
        int noticeIconSize = dpInPixels.get(20);
        noticeIcon.setLayoutParams(new LinearLayout.LayoutParams(noticeIconSize, noticeIconSize));
        noticeRow.addView(noticeIcon);

        // Always reports focus, alongside setSelected(true), so the marquee runs without the view
        // holding real focus. TextView scrolls a marquee only while it is focused or selected.
        noticeText = new TextView(activity) {
            @Override
            public boolean isFocused() {
                return true;
            }
        };
        noticeText.setId(View.generateViewId());
        noticeText.setTextSize(12);
        noticeText.setTextColor(0xFFFF6C3E);
        noticeText.setSingleLine(true);
        noticeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        noticeText.setMarqueeRepeatLimit(-1);
        noticeText.setHorizontallyScrolling(true);
        noticeText.setSelected(true);
        // Zero width with weight 1 gives the text the row width left after the icon, and the
        // marquee scrolls within that width.
        LinearLayout.LayoutParams noticeTextLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        noticeTextLp.leftMargin = AndroidUtilities.dpToPxCeil(2);
        noticeText.setLayoutParams(noticeTextLp);
        noticeRow.addView(noticeText);

        contentLayout.addView(noticeRow);
        // Hidden here and shown by populateData, so it stays hidden when no run item was given.
        noticeRow.setVisibility(View.GONE);

        // 按钮区域
        LinearLayout buttonLayout = new LinearLayout(activity);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row has a fixed height, and both buttons fill it with MATCH_PARENT.
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height38);
        buttonLp.topMargin = dpInPixels.get(20);
        buttonLayout.setLayoutParams(buttonLp);
        contentLayout.addView(buttonLayout);

        // 取消按钮
        cancelButton = new TextView(activity);
        cancelButton.setId(View.generateViewId());
        cancelButton.setText("取消");
        cancelButton.setTextSize(15);
        cancelButton.setTextColor(0xFFFF673B);
        cancelButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_cancel_btn);
        cancelButton.setGravity(Gravity.CENTER);
        // Both buttons have weight 1 and zero width, so they split the space left after the fixed
        // divider equally.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        cancelButton.setLayoutParams(cancelLp);
        buttonLayout.addView(cancelButton);

        // 分割
        View divider = new View(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(dpInPixels.get(12), ViewGroup.LayoutParams.MATCH_PARENT));
        buttonLayout.addView(divider);

        // 确认按钮
        confirmButton = new TextView(activity);
        confirmButton.setId(View.generateViewId());
        confirmButton.setText("确认报名");
        confirmButton.setTextSize(15);
        confirmButton.setTextColor(0xFFFFFFFF);
        confirmButton.setBackgroundResource(R.drawable.shape_one_on_one_enroll_confirm_btn);
        confirmButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        confirmButton.setLayoutParams(confirmLp);
        buttonLayout.addView(confirmButton);

        // 关闭按钮
        LinearLayout closeLayout = new LinearLayout(activity);
        closeLayout.setOrientation(LinearLayout.VERTICAL);
        closeLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeLp.topMargin = dpInPixels.get(24);
        closeLayout.setLayoutParams(closeLp);
        // The close icon sits outside the card, below it, in the transparent root.
        rootLayout.addView(closeLayout);

        closeButton = new ImageView(activity);
        closeButton.setId(View.generateViewId());
        closeButton.setImageResource(R.mipmap.one_on_one_enroll_close_icon);
        int closeIconSize = dpInPixels.get(36);
        closeButton.setLayoutParams(new LinearLayout.LayoutParams(closeIconSize, closeIconSize));
        closeLayout.addView(closeButton);

        // Both calls dereference the fields assigned above, so they must stay last.
        populateData();
        initListeners();

        return rootLayout;
    }

    /**
     * Builds the label plus the father and mother options. Each option is a horizontal group, and
     * the group's click handler receives the tap rather than the radio image. Assigns fatherRadio
     * and confirmEnroll as side effects; both start unselected.
     */
    private LinearLayout buildIdentitySelectRow() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);

        // 标签
        TextView label = new TextView(activity);
        label.setText("你的身份：");
        label.setTextSize(14);
        label.setTextColor(0xFF000000);
        label.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(label);

        int radioSize = dpInPixels.get(16);

        // 父亲选项
        LinearLayout fatherOption = new LinearLayout(activity);
        fatherOption.setOrientation(LinearLayout.HORIZONTAL);
        fatherOption.setGravity(Gravity.CENTER_VERTICAL);
        // The right padding on the father option keeps a gap before the mother option.
        fatherOption.setPadding(dpInPixels.get(4), 0, dpInPixels.get(20), 0);
        layout.addView(fatherOption);

        fatherRadio = new ImageView(activity);
        fatherRadio.setImageResource(R.drawable.shape_one_on_one_radio_normal);
        LinearLayout.LayoutParams fatherRadioLp = new LinearLayout.LayoutParams(radioSize, radioSize);
        fatherRadio.setLayoutParams(fatherRadioLp);
        fatherOption.addView(fatherRadio);

        TextView fatherText = new TextView(activity);
        fatherText.setText("爸爸");
        fatherText.setTextSize(12);
        fatherText.setTextColor(0xFF333333);
        fatherText.setPadding(dpInPixels.get(4), 0, 0, 0);
        fatherOption.addView(fatherText);

        // 母亲选项
        LinearLayout motherOption = new LinearLayout(activity);
        motherOption.setOrientation(LinearLayout.HORIZONTAL);
        motherOption.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(motherOption);

        confirmEnroll = new ImageView(activity);
        confirmEnroll.setImageResource(R.drawable.shape_one_on_one_radio_normal);
        LinearLayout.LayoutParams motherRadioLp = new LinearLayout.LayoutParams(radioSize, radioSize);
        confirmEnroll.setLayoutParams(motherRadioLp);
        motherOption.addView(confirmEnroll);

        TextView motherText = new TextView(activity);
        motherText.setText("妈妈");
        motherText.setTextSize(12);
        motherText.setTextColor(0xFF333333);
        motherText.setPadding(dpInPixels.get(4), 0, 0, 0);
        motherOption.addView(motherText);

        // Clicks go through selectFather and selectMother, which store 5 or 6 in identityValue.
        fatherOption.setOnClickListener(v -> selectFather(v));
        motherOption.setOnClickListener(v -> selectMother(v));

        return layout;
    }

    /**
     * Returns a fixed-height row with a label and an EditText that takes the remaining width;
     * callers rely on the EditText being child 1. The row carries LinearLayout.LayoutParams, so
     * callers can cast them to adjust the top margin.
     */
    private LinearLayout buildFormRow(String labelText, String hintText) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(37));
        layout.setLayoutParams(lp);

        TextView label = new TextView(activity);
        label.setId(View.generateViewId());
        label.setText(labelText);
        label.setTextSize(12);
        label.setTextColor(0xFF333333);
        label.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(label);

        EditText edit = new EditText(activity);
        edit.setId(View.generateViewId());
        edit.setHint(hintText);
        edit.setHintTextColor(0xFFA8A8A8);
        edit.setTextSize(12);
        edit.setTextColor(0xFF333333);
        // A transparent colour replaces the EditText's default background, so the row's own
        // background shows behind the input.
        edit.setBackgroundColor(0x00000000);
        edit.setPadding(dpInPixels.get(8), 0, 0, 0);
        edit.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams editLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        edit.setLayoutParams(editLp);
        layout.addView(edit);

        return layout;
    }

    /**
     * Same row shape as buildFormRow, but the value is a TextView that shows grey placeholder text
     * until a date is picked, followed by a trailing arrow.
     */
    private LinearLayout buildBirthdayRow() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(37));
        layout.setLayoutParams(lp);

        TextView label = new TextView(activity);
        label.setId(View.generateViewId());
        label.setText("生　日：");
        label.setTextSize(12);
        label.setTextColor(0xFF333333);
        label.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(label);

        birthdayText = new TextView(activity);
        birthdayText.setId(View.generateViewId());
        birthdayText.setText("请选择孩子的生日");
        birthdayText.setTextColor(0xFFA8A8A8);
        birthdayText.setTextSize(12);
        birthdayText.setSingleLine(true);
        birthdayText.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        textLp.leftMargin = dpInPixels.get(8);
        birthdayText.setLayoutParams(textLp);
        layout.addView(birthdayText);

        birthdayArrow = new ImageView(activity);
        birthdayArrow.setId(View.generateViewId());
        birthdayArrow.setImageResource(R.mipmap.add_fm_sd_arrow_icon);
        int arrowSize = dpInPixels.get(14);
        LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        arrowLp.leftMargin = dpInPixels.get(4);
        birthdayArrow.setLayoutParams(arrowLp);
        layout.addView(birthdayArrow);

        // The listener sits on the whole row, so taps on the label, the text or the arrow all open
        // the picker.
        layout.setOnClickListener(v -> onBirthdayClick(v));

        return layout;
    }

    /**
     * Builds the gender label and two options. Taps on an option group call selectMale or
     * selectFemale, which store the literal 男 or 女 in gender.
     */
    private LinearLayout buildGenderRow() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(37));
        layout.setLayoutParams(lp);

        TextView label = new TextView(activity);
        label.setText("性　别：");
        label.setTextSize(12);
        label.setTextColor(0xFF333333);
        label.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(label);

        LinearLayout optionLayout = new LinearLayout(activity);
        optionLayout.setOrientation(LinearLayout.HORIZONTAL);
        optionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams optionLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        optionLp.leftMargin = dpInPixels.get(4);
        optionLayout.setLayoutParams(optionLp);
        layout.addView(optionLayout);

        int radioSize = dpInPixels.get(16);

        LinearLayout maleOption = new LinearLayout(activity);
        maleOption.setOrientation(LinearLayout.HORIZONTAL);
        maleOption.setGravity(Gravity.CENTER_VERTICAL);
        // Right padding separates the male option from the female one.
        maleOption.setPadding(0, 0, dpInPixels.get(20), 0);
        optionLayout.addView(maleOption);

        maleRadio = new ImageView(activity);
        maleRadio.setImageResource(R.drawable.shape_one_on_one_radio_normal);
        maleRadio.setLayoutParams(new LinearLayout.LayoutParams(radioSize, radioSize));
        maleOption.addView(maleRadio);

        maleText = new TextView(activity);
        maleText.setText("男");
        maleText.setTextSize(12);
        maleText.setTextColor(0xFF333333);
        maleText.setPadding(dpInPixels.get(4), 0, 0, 0);
        maleOption.addView(maleText);

        LinearLayout femaleOption = new LinearLayout(activity);
        femaleOption.setOrientation(LinearLayout.HORIZONTAL);
        femaleOption.setGravity(Gravity.CENTER_VERTICAL);
        optionLayout.addView(femaleOption);

        femaleRadio = new ImageView(activity);
        femaleRadio.setImageResource(R.drawable.shape_one_on_one_radio_normal);
        femaleRadio.setLayoutParams(new LinearLayout.LayoutParams(radioSize, radioSize));
        femaleOption.addView(femaleRadio);

        femaleText = new TextView(activity);
        femaleText.setText("女");
        femaleText.setTextSize(12);
        femaleText.setTextColor(0xFF333333);
        femaleText.setPadding(dpInPixels.get(4), 0, 0, 0);
        femaleOption.addView(femaleText);

        maleOption.setOnClickListener(this::selectMale);
        femaleOption.setOnClickListener(this::selectFemale);

        return layout;
    }

    /**
     * Empty or null fields become empty strings, so each label still shows its prefix; a missing
     * schedule number shows just the prefix. This runs once, from onCreateView, so a later setData
     * call does not refresh the view.
     */
    private void populateData() {
        if (runItem == null) return;

        String courseName = TextUtils.isEmpty(runItem.getCourseName()) ? "" : runItem.getCourseName();
        courseNameText.setText(String.format("陪跑营：%s", courseName));

        String scheduleNum = TextUtils.isEmpty(runItem.getScheduleNum()) ? "" : runItem.getScheduleNum();
        scheduleText.setText(String.format("期　次：%s", scheduleNum));

        String versionName = TextUtils.isEmpty(runItem.getVersionName()) ? "" : runItem.getVersionName();
        closeDialog.setText(String.format("版　本：%s", versionName));

        // getString needs the fragment attached, which holds here because onCreateView runs after
        // onAttach.
        selectChildText.setText(getString(R.string.one_on_one_select_child));
        noticeRow.setVisibility(View.VISIBLE);
        noticeText.setText("报名后陪跑师将与您联系，请留意微信或电话");
        // Re-asserts the selected state the marquee depends on, after the text is set.
        noticeText.setSelected(true);

        // Runs after the text setup and decides which child section is visible.
        updateChildSection();
    }

    /**
     * Chooses one of three layouts. identityMode 1 shows the identity row and the add-child form.
     * Otherwise, a non-empty children list shows the label and the list, and a null or empty list
     * shows the add-child form. Each path that shows the form clears it first. The early return
     * covers calls made before onCreateView has built the views.
     */
    private void updateChildSection() {
        if (selectChildText == null || childList == null || addChildLayout == null) return;

        if (identityMode == 1) {
            if (cancelDialog != null) cancelDialog.setVisibility(View.VISIBLE);
            selectChildText.setVisibility(View.GONE);
            childList.setVisibility(View.GONE);
            addChildLayout.setVisibility(View.VISIBLE);
            resetAddChildForm();
        } else {
            if (cancelDialog != null) cancelDialog.setVisibility(View.GONE);
            boolean hasChildren = children != null && !children.isEmpty();
            if (hasChildren) {
                selectChildText.setVisibility(View.VISIBLE);
                childList.setVisibility(View.VISIBLE);
                addChildLayout.setVisibility(View.GONE);
                // The adapter copies the entries, so later changes to the children list itself are
                // not seen until this runs again.
                childAdapter.setChildren(children);
            } else {
                selectChildText.setVisibility(View.GONE);
                childList.setVisibility(View.GONE);
                addChildLayout.setVisibility(View.VISIBLE);
                resetAddChildForm();
            }
        }
    }

    /**
     * Puts name, birthday and gender back in their placeholder state. The grey birthdayText
     * matches the colour given to the placeholder when the row was built.
     */
    private void resetAddChildForm() {
        if (nameEdit != null) nameEdit.setText("");
        birthday = "";
        if (birthdayText != null) {
            birthdayText.setText("请选择孩子的生日");
            birthdayText.setTextColor(0xFFA8A8A8);
        }
        gender = "";
        updateGenderRadios();
    }

    /**
     * Close and cancel both hide the keyboard and dismiss; confirm validates before dismissing.
     */
    private void initListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCloseClick(View v) {
        AndroidUtilities.hideKeyboard(closeButton);
        dismiss();
    }

    private void onCancelClick(View v) {
        AndroidUtilities.hideKeyboard(cancelButton);
        dismiss();
    }

    /**
     * Branches on the same children test as updateChildSection. With children, it sends the
     * selected existing child; without, it validates the form and sends a new child. The identity
     * check is never reached when children are present. A failed check shows a toast and keeps the
     * dialog open. Otherwise the listener is called once and dismiss follows it.
     */
    private void onConfirmClick(View v) {
        AndroidUtilities.hideKeyboard(confirmButton);
        if (confirmListener == null) return;

        boolean hasChildren = children != null && !children.isEmpty();
        if (hasChildren) {
            // 选择已有孩子模式
            if (selectedChildIndex >= 0 && selectedChildIndex < children.size()) {
                OneOnOneRunDataBean.ChildBean child = children.get(selectedChildIndex);
                // Clears identity and birthday on the chosen bean before it is sent. The bean
                // comes from the list passed to setData, so the caller's list sees the cleared
                // values too.
                child.setFamilyIdentity("");
                child.setBirthday("");
                confirmListener.onConfirm(child);
                dismiss();
            }
        } else {
            // 添加孩子模式
            // identityMode==1 时必须先选择身份（爸爸/妈妈）
            if (identityMode == 1 && TextUtils.isEmpty(identityValue)) {
                ToastHelper.showTipToast("请选择你的身份");
                return;
            }

            // 验证姓名
            String name = nameEdit != null ? nameEdit.getText().toString().trim() : "";
            if (TextUtils.isEmpty(name)) {
                ToastHelper.showTipToast("请输入孩子姓名");
                return;
            }
            // 验证生日
            if (TextUtils.isEmpty(birthday)) {
                ToastHelper.showTipToast("请选择孩子的生日");
                return;
            }
            // 验证性别
            if (TextUtils.isEmpty(gender)) {
                ToastHelper.showTipToast("请选择孩子性别");
                return;
            }

            // 构建 ChildBean（childId 写死为空字符串）
            OneOnOneRunDataBean.ChildBean newChild = new OneOnOneRunDataBean.ChildBean();
            newChild.setChildName(name);
            newChild.setBirthday(birthday);
            newChild.setGender(gender);
            newChild.setChildId("");
            // 家长身份：identityMode==1 时取所选身份，否则为空字符串
            newChild.setFamilyIdentity(identityMode == 1 ? identityValue : "");
            confirmListener.onConfirm(newChild);
            dismiss();
        }
    }

    /**
     * Ignored when ActivityStack.isRapidClick() reports a rapid click; otherwise stores 5 and
     * redraws both identity radios.
     */
    private void selectFather(View v) {
        if (ActivityStack.isRapidClick()) return;
        identityValue = "5";
        updateIdentityRadios();
    }

    /**
     * Same as selectFather but stores 6.
     */
    private void selectMother(View v) {
        if (ActivityStack.isRapidClick()) return;
        identityValue = "6";
        updateIdentityRadios();
    }

    /**
     * Stores the literal 男, which updateGenderRadios and onConfirmClick's empty check read back.
     */
    private void selectMale(View v) {
        if (ActivityStack.isRapidClick()) return;
        gender = "男";
        updateGenderRadios();
    }

    /**
     * Stores the literal 女 under the same rapid-click guard.
     */
    private void selectFemale(View v) {
        if (ActivityStack.isRapidClick()) return;
        gender = "女";
        updateGenderRadios();
    }

    /**
     * When identityValue is 5 or 6, exactly one image shows as selected; an empty value leaves
     * both normal.
     */
    private void updateIdentityRadios() {
        if (fatherRadio == null || confirmEnroll == null) return;
        fatherRadio.setImageResource("5".equals(identityValue) ? R.drawable.shape_one_on_one_radio_selected : R.drawable.shape_one_on_one_radio_normal);
        confirmEnroll.setImageResource("6".equals(identityValue) ? R.drawable.shape_one_on_one_radio_selected : R.drawable.shape_one_on_one_radio_normal);
    }

    /**
     * Same rule for gender: the empty string set by resetAddChildForm leaves both options
     * unselected. There is no null check, so it must only run after buildGenderRow.
     */
    private void updateGenderRadios() {
        boolean isMale = "男".equals(gender);
        boolean isFemale = "女".equals(gender);
        maleRadio.setImageResource(isMale ? R.drawable.shape_one_on_one_radio_selected : R.drawable.shape_one_on_one_radio_normal);
        femaleRadio.setImageResource(isFemale ? R.drawable.shape_one_on_one_radio_selected : R.drawable.shape_one_on_one_radio_normal);
    }

    /**
     * The rapid-click guard keeps a quick double tap from building two pickers.
     */
    private void onBirthdayClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        showBirthdayPicker();
    }

    /**
     * Builds a fresh year-month-day picker each time unless the previous one is still showing. It
     * then forces the picker's dialog window to full width at the bottom of the screen. The
     * selectable range runs from the fixed start date to the current moment, and the initial
     * selection is now.
     */
    private void showBirthdayPicker() {
        if (timePicker != null && timePicker.isShowing()) {
            return;
        }
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is the first month, because Calendar months count from zero.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // The callback stores the formatted day in birthday, which onConfirmClick checks, and
        // shows it in the darker text colour to mark the field as filled.
        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String s = DateUtils2.formatDay(date);
                birthday = s;
                if (birthdayText != null) {
                    birthdayText.setText(s);
                    birthdayText.setTextColor(0xFF333333);
                }
            }
        });
        // Only the year, month and day wheels are shown; hour, minute and second are off.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setTitleText("请选择孩子的生日");
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setCancelColor(0xFF999999);
        builder.setSubmitColor(0xFFFF673B);
        builder.setContentTextSize(16);
        builder.setTitleBgColor(0xFFFFFFFF);
        builder.setOutSideCancelable(true);
        // Dialog mode opens the picker in its own dialog window, which the code below then
        // resizes.
        builder.isDialog(true);

        timePicker = builder.build();

        // 设置 Dialog 从底部弹出并占满屏幕宽度
        if (timePicker.getDialog() != null) {
            // Widens the picker's container and its first child to match parent and removes their
            // side margins and padding, so the wheels span the screen.
            ViewGroup dialogContentView = timePicker.getDialogContainerLayout();
            if (dialogContentView != null) {
                ViewGroup.LayoutParams contentLp = dialogContentView.getLayoutParams();
                if (contentLp != null) {
                    contentLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (contentLp instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) contentLp).leftMargin = 0;
                        ((ViewGroup.MarginLayoutParams) contentLp).rightMargin = 0;
                    }
                    dialogContentView.setLayoutParams(contentLp);
                }
                dialogContentView.setPadding(0, dialogContentView.getPaddingTop(), 0, dialogContentView.getPaddingBottom());

                if (dialogContentView.getChildCount() > 0) {
                    View dialogContent = dialogContentView.getChildAt(0);
                    ViewGroup.LayoutParams lp = dialogContent.getLayoutParams();
                    if (lp != null) {
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (lp instanceof ViewGroup.MarginLayoutParams) {
                            ((ViewGroup.MarginLayoutParams) lp).leftMargin = 0;
                            ((ViewGroup.MarginLayoutParams) lp).rightMargin = 0;
                        }
                        dialogContent.setLayoutParams(lp);
                    }
                }
            }

            // Window settings before show: bottom gravity, no decor padding, full width, a
            // transparent background and the AnimBottom animation style.
            Window window = timePicker.getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.horizontalMargin = 0;
                layoutParams.verticalMargin = 0;
                window.setAttributes(layoutParams);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setWindowAnimations(R.style.AnimBottom);
            }
        }

        timePicker.show();

        // The layout is applied again after show(), so the window is full width with content
        // height once it is on screen.
        if (timePicker.getDialog() != null && timePicker.getDialog().getWindow() != null) {
            timePicker.getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The dialog window is sized here because DialogFragment shows its dialog during onStart: full
     * width with the card's own height, centered. Touching outside or pressing back cancels it,
     * which dismisses without calling the listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Adapter over a private copy of the children. The selected row is whichever position equals
     * the dialog's selectedChildIndex, so the selection state lives in the dialog, not here.
     */
    private class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.VH> {
        private List<OneOnOneRunDataBean.ChildBean> items = new ArrayList<>();

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row has a padded background, an avatar, a name taking the spare width, and a
            // check icon hidden by default.
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setBackgroundResource(R.drawable.shape_one_on_one_child_item_bg);
            int pad = dpInPixels.get(10);
            layout.setPadding(pad, pad, pad, pad);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RoundedImageView avatar = new RoundedImageView(activity);
            avatar.setId(View.generateViewId());
            avatar.setCornerRadiiDP(13f, 13f, 13f, 13f);
            int avatarSize = dpInPixels.get(26);
            LinearLayout.LayoutParams avatarLp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            avatar.setLayoutParams(avatarLp);
            layout.addView(avatar);

            TextView nameText = new TextView(activity);
            nameText.setId(View.generateViewId());
            nameText.setTextSize(12);
            nameText.setTextColor(0xFF000000);
            LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            nameLp.leftMargin = dpInPixels.get(11);
            nameText.setLayoutParams(nameLp);
            layout.addView(nameText);

            ImageView checkedIcon = new ImageView(activity);
            checkedIcon.setId(View.generateViewId());
            checkedIcon.setImageResource(R.mipmap.one_on_one_child_selected);
            checkedIcon.setVisibility(View.GONE);
            int checkedSize = dpInPixels.get(20);
            checkedIcon.setLayoutParams(new LinearLayout.LayoutParams(checkedSize, checkedSize));
            layout.addView(checkedIcon);

            return new VH(layout, avatar, nameText, checkedIcon);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            OneOnOneRunDataBean.ChildBean child = items.get(position);
            // Without an avatar URL a default head image is set explicitly, which also replaces
            // any image left in a recycled row.
            if (!TextUtils.isEmpty(child.getAvatar())) {
                GlideImageUtils.getInstance().loadDrawable(activity, child.getAvatar(), holder.avatarView);
            } else {
                holder.avatarView.setImageResource(R.mipmap.one_on_one_child_default_head);
            }
            holder.nameText.setText(TextUtils.isEmpty(child.getChildName()) ? "" : child.getChildName());
            // Visibility is set both ways because a recycled holder may still show the icon from
            // another position.
            holder.checkedIcon.setVisibility(position == selectedChildIndex ? View.VISIBLE : View.GONE);
            // The listener captures the holder, not the position, so a click reads the holder's
            // current adapter position.
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }

        /**
         * Moves the selection by rebinding the old and new rows, which hides one check icon and
         * shows the other. Example: with row 0 selected, tapping row 2 sets selectedChildIndex to
         * 2 and rebinds rows 0 and 2. Tapping the selected row notifies it twice and leaves it
         * selected.
         */
        private void onItemClick(VH holder, View v) {
            if (ActivityStack.isRapidClick()) return;
            int oldPos = selectedChildIndex;
            selectedChildIndex = holder.getAdapterPosition();
            notifyItemChanged(oldPos);
            notifyItemChanged(selectedChildIndex);
        }

        @Override
        public int getItemCount() { return items.size(); }

        /**
         * Copies the entries into items, so the adapter does not hold the caller's list object;
         * null counts as empty. notifyDataSetChanged then rebinds every row.
         */
        public void setChildren(List<OneOnOneRunDataBean.ChildBean> list) {
            items.clear();
            if (list != null) items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Holds direct references to the three row views, so binding needs no view lookups.
         */
        public class VH extends RecyclerView.ViewHolder {
            public final RoundedImageView avatarView;
            public final TextView nameText;
            public final ImageView checkedIcon;
            public VH(@NonNull View itemView, RoundedImageView av, TextView nt, ImageView ci) {
                super(itemView);
                avatarView = av;
                nameText = nt;
                checkedIcon = ci;
            }
        }
    }
}
