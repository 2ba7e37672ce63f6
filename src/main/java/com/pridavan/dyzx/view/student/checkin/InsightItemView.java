/*
 * Builds, entirely in code, a card for one check-in post: an optional plan header, an avatar row
 * with nickname, star rating, time and a more icon, collapsible text, a three-column image grid
 * and an AI-doctor panel that starts hidden. Every constructor runs init, which creates and wires
 * all children once. The bind methods are then called for each item to fill those children and
 * show or hide them, so one instance can be reused for different records. bindContent resets the
 * expand state and measures the text after layout to decide whether the toggle appears;
 * bindMineMode switches the header, the time and the card style; bindScore clamps the rating;
 * setAiDoctorComment shows the AI panel only when its compile-time switch allows it.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.pridavan.dyzx.adapter.student.checkin.InsightImageAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.checkin.CheckInScoreEnum;
import com.pridavan.dyzx.bean.checkin.LevelCheckInRecordBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Holds no data model of its own; the public child views and the bind methods are the only way
 * callers put content into the card.
 */
public class InsightItemView extends LinearLayout {

    /** AI 医生点评区域展示开关，当前固定关闭。 */
    private static final boolean SHOW_AI_DOCTOR_COMMENT = false;

    /**
     * Line limit used while collapsed, and also the threshold bindContent measures against: text
     * that wraps to seven or more lines gets the expand toggle, text of six or fewer does not.
     */
    public static final int COLLAPSE_LINES = 6;

    public LinearLayout headerLlay;
    public TextView tvHeaderPlan;
    public TextView tvHeaderLevel;
    public TextView tvCurrentTag;
    public RoundedImagView ivAvatar;
    public TextView tvNickname;
    private LinearLayout starLlay;
    public TextView tvScoreText;
    /**
     * Filled with five views in init; bindScore shows the first realScore of them and hides the
     * rest.
     */
    private final ImageView[] stars = new ImageView[5];
    public TextView tvTime;
    public ImageView ivMore;
    public TextView tvContent;
    public TextView tvExpand;
    public RecyclerView rvImages;
    /**
     * Created with the view, so its data list is always present for the image click handler to
     * read.
     */
    private final InsightImageAdapter imageAdapter = new InsightImageAdapter();
    private LinearLayout aiDoctorLlay;
    private TextView tvAiComment;
    private LinearLayout contentLlay;
    /**
     * Flipped by each tap on tvExpand and reset to false by bindContent, so a reused card never
     * starts with the previous record's expanded state.
     */
    private boolean expanded = false;
    /** 记录上次应用的卡片样式，样式未变时不重复设置背景 */
    private Boolean mineApplied = null;
    /**
     * Set from isMine on every bindMineMode call.
     */
    private boolean mineItem = false;

    /**
     * Each constructor runs init after super, so all child views exist before any bind method is
     * called.
     */
    public InsightItemView(Context context) { super(context);init(context); }
    public InsightItemView(Context context, AttributeSet attrs) { super(context, attrs);init(context); }
    public InsightItemView(Context context, AttributeSet attrs, int m) { super(context, attrs);init(context); }

    /**
     * Returning 0 stops the background drawable's intrinsic size from setting a minimum, so the
     * card is measured from its children alone.
     */
    @Override protected int getSuggestedMinimumWidth() { return 0; }
    @Override protected int getSuggestedMinimumHeight() { return 0; }

    private void init(Context context) {
        // Gives the card full-width, wrap-height params when it is added without any; params
        // passed by the parent in addView replace these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.shape_insight_card_bg);
        // Matches the style bindMineMode applies for "mine" items, so a card that is never bound
        // in plain mode keeps this raised look.
        setElevation(TrackingCodes.dpValues.get(2).intValue());

        // ===== 头部：计划名 + 关卡信息（仅"我的"且有计划时显示）=====
        headerLlay = new LinearLayout(context);
        headerLlay.setOrientation(VERTICAL);
        headerLlay.setBackgroundResource(R.drawable.shape_insight_mine_header_bg);
        int headerPad = TrackingCodes.dpValues.get(12).intValue();
        // Bottom padding is 0 because the divider closes the header and supplies its own top
        // margin.
        headerLlay.setPadding(headerPad, headerPad, headerPad, 0);
        headerLlay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Stays hidden unless bindMineMode finds a plan name on a "mine" record.
        headerLlay.setVisibility(GONE); // 默认隐藏，通过 bindMineMode 按条件显示
        addView(headerLlay);
        tvHeaderPlan = new TextView(context);
        tvHeaderPlan.setTextColor(0xFFB5453B);
        tvHeaderPlan.setTextSize(15);
        tvHeaderPlan.setTypeface(Typeface.DEFAULT_BOLD);
        tvHeaderPlan.setMaxLines(1);
        headerLlay.addView(tvHeaderPlan, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout headerTagRow = new LinearLayout(context);
        headerTagRow.setOrientation(HORIZONTAL);
        headerTagRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams headerTagLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerTagLp.topMargin = TrackingCodes.dpValues.get(6).intValue();
        headerTagRow.setLayoutParams(headerTagLp);
        headerLlay.addView(headerTagRow);
        tvCurrentTag = new TextView(context);
        tvCurrentTag.setText("当前关卡");
        tvCurrentTag.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvCurrentTag.setTextSize(10);
        tvCurrentTag.setIncludeFontPadding(false);
        tvCurrentTag.setBackgroundResource(R.drawable.shape_insight_current_tag);
        tvCurrentTag.setPadding(
                TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(2).intValue(),
                TrackingCodes.dpValues.get(5).intValue(), TrackingCodes.dpValues.get(2).intValue());
        LinearLayout.LayoutParams curTagLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        curTagLp.rightMargin = TrackingCodes.dpValues.get(6).intValue();
        tvCurrentTag.setLayoutParams(curTagLp);
        headerTagRow.addView(tvCurrentTag);
        tvHeaderLevel = new TextView(context);
        tvHeaderLevel.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tvHeaderLevel.setTextSize(12);
        tvHeaderLevel.setMaxLines(1);
        LinearLayout.LayoutParams levelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvHeaderLevel.setLayoutParams(levelLp);
        headerTagRow.addView(tvHeaderLevel);
        // 分割线
        View divider = new View(context);
        divider.setBackgroundColor(0xFFF0E4E0);
        LinearLayout.LayoutParams divLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpValues.get(1).intValue());
        divLp.topMargin = headerPad;
        // The negative side margins equal headerPad, cancelling the header's side padding so the
        // divider spans the full card width.
        divLp.leftMargin = -headerPad;
        divLp.rightMargin = -headerPad;
        divider.setLayoutParams(divLp);
        headerLlay.addView(divider);

        // ===== 内容区域 =====
        contentLlay = new LinearLayout(context);
        contentLlay.setOrientation(VERTICAL);

        // Row 1: 头像 + 昵称/星级/时间 | ...更多
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setOrientation(HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        // Reused as the content padding, in the image cell size and in the AI button width, so all
        // three stay consistent.
        int pad = TrackingCodes.dpValues.get(12).intValue();
        contentLlay.addView(headerRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ivAvatar = new RoundedImagView(context);
        ivAvatar.setCircle(true);
        int avSize = TrackingCodes.dpValues.get(32).intValue();
        LinearLayout.LayoutParams avLp = new LinearLayout.LayoutParams(avSize, avSize);
        avLp.rightMargin = TrackingCodes.dpValues.get(8).intValue();
        ivAvatar.setLayoutParams(avLp);
        headerRow.addView(ivAvatar);

        LinearLayout nameCol = new LinearLayout(context);
        nameCol.setOrientation(VERTICAL);
        LinearLayout.LayoutParams nameColLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 lets the name column take all leftover space, pushing tvTime
        // and ivMore to the right edge.
        nameColLp.weight = 1;
        nameCol.setLayoutParams(nameColLp);
        headerRow.addView(nameCol);

        tvNickname = new TextView(context);
        tvNickname.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvNickname.setTextSize(15);
        tvNickname.setTypeface(Typeface.DEFAULT_BOLD);
        nameCol.addView(tvNickname, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        starLlay = new LinearLayout(context);
        starLlay.setOrientation(HORIZONTAL);
        starLlay.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams starColLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        starColLp.topMargin = TrackingCodes.dpValues.get(3).intValue();
        starLlay.setLayoutParams(starColLp);
        nameCol.addView(starLlay);
        tvScoreText = new TextView(context);
        tvScoreText.setTextColor(0xFFF92C1B);
        tvScoreText.setTextSize(11);
        tvScoreText.setMaxLines(1);
        tvScoreText.setIncludeFontPadding(false);
        tvScoreText.setBackgroundResource(R.drawable.shape_insight_score_tag);
        tvScoreText.setPadding(
                TrackingCodes.dpValues.get(4).intValue(), TrackingCodes.dpValues.get(1).intValue(),
                TrackingCodes.dpValues.get(4).intValue(), TrackingCodes.dpValues.get(1).intValue());
        LinearLayout.LayoutParams scoreTxLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scoreTxLp.rightMargin = TrackingCodes.dpValues.get(5).intValue();
        tvScoreText.setLayoutParams(scoreTxLp);
        starLlay.addView(tvScoreText);
        int starSize = TrackingCodes.dpValues.get(11).intValue();
        // Creates exactly five stars, each with the same red image; only the last has no right
        // margin, so the row ends flush with the final star.
        for (int i = 0; i < 5; i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(starSize, starSize);
            slp.rightMargin = i == 4 ? 0 : TrackingCodes.dpValues.get(2).intValue();
            iv.setLayoutParams(slp);
            iv.setImageResource(R.mipmap.insight_star_red);
            starLlay.addView(iv);
            stars[i] = iv;
        }

        tvTime = new TextView(context);
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvTime.setTextSize(11);
        LinearLayout.LayoutParams timeLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeLp.leftMargin = TrackingCodes.dpValues.get(6).intValue();
        tvTime.setLayoutParams(timeLp);
        headerRow.addView(tvTime);

        ivMore = new ImageView(context);
        // The id lets code outside this class find the more icon by R.id.iv_insight_more.
        ivMore.setId(R.id.iv_insight_more);
        int moreSize = TrackingCodes.dpValues.get(18).intValue();
        LinearLayout.LayoutParams moreLp = new LinearLayout.LayoutParams(moreSize, moreSize);
        moreLp.leftMargin = TrackingCodes.dpValues.get(6).intValue();
        ivMore.setLayoutParams(moreLp);
        ivMore.setImageResource(R.mipmap.insight_more_icon);
        headerRow.addView(ivMore);

        // Row 2: 文字内容
        tvContent = new TextView(context);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvContent.setTextSize(14);
        // Extra line spacing changes line height but not where lines wrap, so the line count
        // measured in bindContent still matches what is drawn.
        tvContent.setLineSpacing(TrackingCodes.dpValues.get(3).intValue(), 1.0f);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = TrackingCodes.dpValues.get(10).intValue();
        tvContent.setLayoutParams(contentLp);
        contentLlay.addView(tvContent);

        // Row 3: 展开/收起
        tvExpand = new TextView(context);
        tvExpand.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvExpand.setTextSize(13);
        // Hidden until bindContent's measurement finds more than COLLAPSE_LINES lines.
        tvExpand.setVisibility(GONE);
        LinearLayout.LayoutParams expandLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        expandLp.gravity = Gravity.END;
        expandLp.topMargin = TrackingCodes.dpValues.get(4).intValue();
        tvExpand.setLayoutParams(expandLp);
        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO autotrack SDK before the toggle runs.
                ViewClickInjector.viewOnClick(this, v);
                expanded = !expanded;
                if (expanded) {
                    // Integer.MAX_VALUE removes the limit so the full text shows; the else branch
                    // restores the six-line cap and the "展开" label.
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvExpand.setText("收起");
                } else {
                    tvContent.setMaxLines(COLLAPSE_LINES);
                    tvExpand.setText("展开");
                }
            }
        });
        contentLlay.addView(tvExpand);

        // Row 4: 九宫格图片（3列）
        rvImages = new RecyclerView(context);
        // With nested scrolling off, the grid does not scroll on its own inside an enclosing
        // scrolling list.
        rvImages.setNestedScrollingEnabled(false);
        rvImages.setOverScrollMode(OVER_SCROLL_NEVER);
        rvImages.setLayoutManager(new GridLayoutManager(context, 3));
        int imageSpacing = TrackingCodes.dpValues.get(4).intValue();
        // Three cells share the screen width minus both side paddings and two gaps; for example a
        // 1080 px screen with pad 36 and imageSpacing 12 gives (1080 - 72 - 24) / 3 = 328 px per
        // cell.
        int itemSize = (ScreenUtils2.getScreenWidth(context) - pad * 2 - imageSpacing * 2) / 3;
        imageAdapter.setItemSize(itemSize);
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that ActivityStack.isRapidClick flags are ignored, so a double tap does not
                // open the preview twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                List<String> urls = imageAdapter.getData();
                // Leaves without opening anything when the adapter holds no images or the position
                // is past the end of the list.
                if (urls == null || urls.isEmpty() || position >= urls.size()) {
                    return;
                }
                // Each URL serves as both thumbnail and full image, in adapter order, so the
                // preview's pages line up with the grid positions.
                ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                for (String url : urls) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(url);
                    imageInfo.setBigImageUrl(url);
                    imageInfoList.add(imageInfo);
                }
                Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The cached "saveQzImg" value is passed under the same key, and CURRENT_ITEM
                // makes the preview open on the tapped image.
                bundle.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));
                bundle.putSerializable("IMAGE_INFO", imageInfoList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
                // The transition can only be overridden from an Activity; with any other context
                // the preview opens with the default animation.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).overridePendingTransition(0, 0);
                }
            }
        });
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageLp.topMargin = TrackingCodes.dpValues.get(10).intValue();
        rvImages.setLayoutParams(imageLp);
        contentLlay.addView(rvImages);

        // Row 5: AI医生点评
        aiDoctorLlay = new LinearLayout(context);
        aiDoctorLlay.setOrientation(VERTICAL);
        // Hidden by default; setAiDoctorComment is the only method that can make it visible.
        aiDoctorLlay.setVisibility(GONE);
        LinearLayout.LayoutParams doctorPanelLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        doctorPanelLp.topMargin = TrackingCodes.dpValues.get(14).intValue();
        aiDoctorLlay.setLayoutParams(doctorPanelLp);
        contentLlay.addView(aiDoctorLlay);

        LinearLayout aiDoctorHeader = new LinearLayout(context);
        aiDoctorHeader.setOrientation(HORIZONTAL);
        aiDoctorHeader.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams headerRowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        aiDoctorLlay.addView(aiDoctorHeader, headerRowLp);

        ImageView doctorAvatar = new ImageView(context);
        int doctorAvatarSize = TrackingCodes.dpValues.get(34).intValue();
        LinearLayout.LayoutParams doctorAvatarLp =
                new LinearLayout.LayoutParams(doctorAvatarSize, doctorAvatarSize);
        doctorAvatar.setLayoutParams(doctorAvatarLp);
        doctorAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
        doctorAvatar.setImageResource(R.mipmap.insight_ai_doctor_avatar);
        aiDoctorHeader.addView(doctorAvatar);

        TextView aiDoctorTitle = new TextView(context);
        aiDoctorTitle.setText("艺博士");
        aiDoctorTitle.setTextColor(0xFF1A1A1A);
        aiDoctorTitle.setTextSize(16);
        aiDoctorTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams aiTitleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        aiTitleLp.leftMargin = TrackingCodes.dpValues.get(8).intValue();
        aiDoctorHeader.addView(aiDoctorTitle, aiTitleLp);

        tvAiComment = new TextView(context);
        tvAiComment.setTextColor(0xFF3D3D3D);
        tvAiComment.setTextSize(14);
        tvAiComment.setLineSpacing(TrackingCodes.dpValues.get(5).intValue(), 1.0f);
        LinearLayout.LayoutParams aiTxLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        aiTxLp.topMargin = TrackingCodes.dpValues.get(12).intValue();
        aiDoctorLlay.addView(tvAiComment, aiTxLp);

        ImageView aiChatBtn = new ImageView(context);
        aiChatBtn.setId(R.id.iv_insight_ai_chat);
        aiChatBtn.setScaleType(ImageView.ScaleType.FIT_XY);
        // 按 1063:169 的宽高比计算高度
        int aiChatW = ScreenUtils2.getScreenWidth(context) - pad * 2;
        // Multiplying before dividing keeps precision under integer division; for example a width
        // of 1008 px gives 1008 * 169 / 1063 = 160 px, the remainder truncated.
        int aiChatH = (aiChatW * 169) / 1063;
        LinearLayout.LayoutParams aiChatLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, aiChatH);
        aiChatLp.topMargin = TrackingCodes.dpValues.get(14).intValue();
        aiChatLp.bottomMargin = TrackingCodes.dpValues.get(4).intValue();
        aiChatBtn.setImageResource(R.mipmap.insight_ai_chat_btn);
        aiDoctorLlay.addView(aiChatBtn, aiChatLp);

        // Padding is applied once here to the whole content block, so the image cell and button
        // width maths above subtract pad on both sides.
        contentLlay.setPadding(pad, pad, pad, pad);
        addView(contentLlay, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Resets the card to its collapsed state, sets the text, then measures it after layout to
     * decide whether the expand toggle is needed.
     */
    public void bindContent(String content) {
        expanded = false;
        tvExpand.setVisibility(GONE);
        tvExpand.setText("展开");
        String text = TextUtils.isEmpty(content) ? "" : content;
        // The cap is set before the text, so a reused card never briefly shows the whole text from
        // a previous expanded state.
        tvContent.setMaxLines(COLLAPSE_LINES);
        tvContent.setText(text);
        // Null or empty content leaves the text blank and the toggle hidden, with no measurement
        // scheduled.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Posting defers the check until the view has been laid out, because before its first
        // layout the TextView reports a width of 0.
        tvContent.post(() -> {
            int width = tvContent.getWidth()
                    - tvContent.getPaddingLeft()
                    - tvContent.getPaddingRight();
            // If the width is still not positive, the measurement is skipped and the toggle stays
            // hidden.
            if (width <= 0) {
                return;
            }
            // Wraps the full text at the available width with the TextView's own paint and ignores
            // maxLines, so the line count is the true, uncapped one; 8 lines shows the toggle,
            // exactly 6 does not.
            StaticLayout staticLayout = new StaticLayout(
                    text,
                    tvContent.getPaint(),
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    true);
            if (staticLayout.getLineCount() > COLLAPSE_LINES) {
                tvExpand.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Null is treated as an empty list, which hides the grid; the list is still passed to the
     * adapter so images from the previous record are cleared.
     */
    public void bindImages(List<String> images) {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (images.isEmpty()) {
            rvImages.setVisibility(GONE);
        } else {
            rvImages.setVisibility(VISIBLE);
        }
        imageAdapter.setList(images);
    }

    /**
     * 按"个人/大家"两种模式切换展示（数据统一由 bindContent/bindImages/bindScore 填入）：
     * - 我的：有计划时显示计划名与关卡信息；隐藏时间；卡片使用带阴影的背景。
     * - 大家：隐藏计划头部；显示时间；卡片使用无阴影的背景。
     */
    public void bindMineMode(boolean isMine, LevelCheckInRecordBean bean, String currentDeliverId) {
        // Stars are made visible on every bind, whichever mode is chosen.
        starLlay.setVisibility(VISIBLE);
        tvTime.setVisibility(isMine ? GONE : VISIBLE);
        mineItem = isMine;
        // Hides the AI panel on every bind, so setAiDoctorComment must be called after this method
        // for the panel to appear.
        aiDoctorLlay.setVisibility(GONE);

        // mineApplied is null on the first bind, so the style is always applied then; after that
        // only a change, for example true to false, swaps the background and elevation.
        if (mineApplied == null || mineApplied != isMine) {
            mineApplied = isMine;
            if (isMine) {
                setBackgroundResource(R.drawable.shape_insight_card_bg);
                setElevation(TrackingCodes.dpValues.get(2).intValue());
            } else {
                setBackgroundResource(R.drawable.shape_insight_card_plain);
                setElevation(0);
            }
        }

        // The header needs all three: a "mine" record, a non-null bean and a non-empty plan name.
        boolean showHeader = isMine && bean != null
                && !TextUtils.isEmpty(bean.planName);
        headerLlay.setVisibility(showHeader ? VISIBLE : GONE);
        if (showHeader) {
            tvHeaderPlan.setText(bean.planName);
            // Joins the two names with a dash only when both are present: "A" and "B" give "A-B",
            // one alone gives just that name, and two empty names hide the level text.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(bean.indexNoName)) sb.append(bean.indexNoName);
            if (!TextUtils.isEmpty(bean.levelName)) {
                if (sb.length() > 0) sb.append("-");
                sb.append(bean.levelName);
            }
            tvHeaderLevel.setText(sb.toString());
            tvHeaderLevel.setVisibility(sb.length() == 0 ? GONE : VISIBLE);
        }
        // The tag also needs a non-empty currentDeliverId equal to the bean's deliverId, so an
        // empty id never marks any record as current.
        boolean showCurrentTag = showHeader && bean != null
                && !TextUtils.isEmpty(currentDeliverId)
                && TextUtils.equals(bean.deliverId, currentDeliverId);
        tvCurrentTag.setVisibility(showCurrentTag ? VISIBLE : GONE);
    }

    /**
     * Out-of-range scores fall back to 5: a score of 0 or 7 shows five stars, while 3 shows three
     * and sets the other two GONE.
     */
    public void bindScore(int score) {
        int realScore = score < 1 || score > 5 ? 5 : score;
        for (int i = 0; i < 5; i++) stars[i].setVisibility(i < realScore ? VISIBLE : GONE);
        // The label text comes from CheckInScoreEnum for the clamped score, so the stars and the
        // text always agree.
        tvScoreText.setText(CheckInScoreEnum.getText(realScore));
    }

    public void setAiDoctorComment(String comment) {
        // Null becomes an empty string and surrounding whitespace is trimmed, so a blank comment
        // counts as empty.
        String text = comment == null ? "" : comment.trim();
        // Since SHOW_AI_DOCTOR_COMMENT is false, this branch runs on every call: it clears the
        // text and keeps the panel hidden.
        if (!SHOW_AI_DOCTOR_COMMENT || TextUtils.isEmpty(text)) {
            tvAiComment.setText("");
            aiDoctorLlay.setVisibility(GONE);
            return;
        }
        aiDoctorLlay.setVisibility(VISIBLE);
        tvAiComment.setText(text);
    }
}
