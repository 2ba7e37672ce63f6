/*
 * Shows a study path as one flat RecyclerView list built from a list of level beans: a divider
 * header wherever the section index changes, a map-head image row after the first header, and one
 * task node per bean. rebuildItemPositions turns the bean list into position tables, and
 * getItemViewType, getDataIndex and getItemPosition use those tables to convert between list
 * positions and bean indexes. onBindViewHolder gives each header its section title and
 * section-wide click targets, while bindNodeViewHolder sizes each node by its type, fills its
 * progress ring and places a popup card above it, kept clear of the screen edges. The selected
 * bean index lives in selectedPosition, and changing it triggers payload-only rebinds that toggle
 * just that card's visibility. setData and the constructor rebuild the tables, but neither calls a
 * notify method, so after setData the caller must refresh the list itself.
 */
package com.pridavan.dyzx.activity.student.study.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class StudyPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. The header table is checked before the image-row
     * table, so a position found in both would be treated as a header; rebuildItemPositions never
     * puts one position in both tables.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_MAP_HEAD = 2; // 地图顶部图片
    
    private Context context;
    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList;
    /**
     * Header positions in ascending order. Entry i pairs with entry i of sectionIndexes, and
     * onBindViewHolder looks up a header's position with indexOf to find which section it titles.
     */
    private List<Integer> sectionStartPositions;
    private List<Integer> sectionIndexes; // 对应sectionStartPositions的section索引
    /**
     * Positions of map-head image rows. countInsightsBefore counts them together with headers when
     * it removes non-node rows from a position.
     */
    private List<Integer> insightPositions = new ArrayList<>(); // 洞察分隔符的位置
    /**
     * Indexed by bean index and holding that bean's list position. It is filled in bean order, so
     * it has exactly one entry per bean.
     */
    private List<Integer> itemPositions = new ArrayList<>(); // 每个数据项在RecyclerView中的位置
    /**
     * Total row count: beans plus headers plus image rows, stored at the end of
     * rebuildItemPositions.
     */
    private int itemCount;
    /**
     * Holds a bean index, not a list position; -1 means nothing is selected. updateCardVisibility
     * hides the card of the node whose bean index matches this value.
     */
    private int selectedPosition = -1; // 当前选中的任务点位置
    
    private OnNodeClickListener nodeClickListener;
    private OnHeaderClickListener headerClickListener;
    private OnInsightClickListener insightClickListener;
    
    public interface OnNodeClickListener {
        void onNodeClick(int position, StudyLevelTaskListBean.DataBean.LevelListBean bean, View anchorView);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> list);
    }
    
    public interface OnInsightClickListener {
        void onInsightClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> list);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. The position tables are built
     * before the constructor returns, so getItemCount is already correct at the first layout pass.
     */
    public StudyPathAdapter(Context context, List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList, 
                           OnNodeClickListener nodeClickListener, 
                           OnHeaderClickListener headerClickListener,
                           OnInsightClickListener insightClickListener) {
        this.context = context;
        this.levelList = levelList;
        this.nodeClickListener = nodeClickListener;
        this.headerClickListener = headerClickListener;
        this.insightClickListener = insightClickListener;
        this.sectionStartPositions = new ArrayList<>();
        this.sectionIndexes = new ArrayList<>();
        rebuildItemPositions();
    }

    /**
     * Replaces the list reference and rebuilds every table. No notify call is made here, so the
     * RecyclerView keeps its old rows until the caller refreshes it.
     */
    public void setData(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        this.levelList = levelList;
        sectionStartPositions.clear();
        sectionIndexes.clear();
        insightPositions.clear();
        itemPositions.clear();
        rebuildItemPositions();
    }

    /**
     * 获取Context
     */
    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (sectionStartPositions.contains(position)) {
            return VIEW_TYPE_HEADER;
        }
        if (insightPositions.contains(position)) {
            return VIEW_TYPE_MAP_HEAD; // 洞察分隔符使用地图顶部图片
        }
        return VIEW_TYPE_ITEM;
    }
    
    /**
     * 获取section开始位置列表
     */
    public List<Integer> getSectionStartPositions() {
        return sectionStartPositions;
    }
    
    /**
     * 将数据index转换为position（考虑header和insight占位）
     * @param dataIndex 数据列表中的index（对应levelList的index）
     * @return RecyclerView中的position
     */
    public int getItemPosition(int dataIndex) {
        if (dataIndex < 0 || dataIndex >= itemPositions.size()) {
            return -1;
        }
        return itemPositions.get(dataIndex);
    }
    
    /**
     * Subtracts the headers and image rows that come before the position. For sections [0,0,1]
     * (headers at 0 and 4, image row at 1), position 5 has three such rows before it, giving bean
     * index 2. The result is only meaningful for node positions.
     */
    public int getDataIndex(int position) {
        int insightCount = countInsightsBefore(position);
        return position - insightCount;
    }
    
    /**
     * 计算position之前有多少个header和insight占位
     */
    private int countInsightsBefore(int position) {
        int count = 0;
        for (Integer sectionStart : sectionStartPositions) {
            if (sectionStart < position) {
                count++;
            }
        }
        for (Integer insightPos : insightPositions) {
            if (insightPos < position) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * 获取指定数据索引的任务节点高度（px）
     */
    public int getItemHeight(int dataIndex) {
        if (dataIndex >= 0 && dataIndex < levelList.size()) {
            StudyLevelTaskListBean.DataBean.LevelListBean bean = levelList.get(dataIndex);
            if (bean.getType() == 2) {
                return dpToPx(80);
            } else {
                return dpToPx(64);
            }
        }
        return dpToPx(64); // 默认高度
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers and image rows are built entirely in code; the header views get ids here so that
        // SectionHeaderViewHolder can find them with findViewById.
        if (viewType == VIEW_TYPE_MAP_HEAD) {
            // 洞察分隔符使用图片
            return createMapHeadViewHolder(parent);
        } else if (viewType == VIEW_TYPE_HEADER) {
            // 模块分隔符：两条横线加中间文字
            ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            // 外层布局，LinearLayout水平排列
            LinearLayout headerLayout = new LinearLayout(context);
            headerLayout.setLayoutParams(rootParams);
            headerLayout.setOrientation(LinearLayout.HORIZONTAL);
            
            // 左侧横线
            View leftLine = new View(context);
            leftLine.setBackgroundColor(context.getResources().getColor(R.color.color_d9d9d9));
            // Both lines have zero width and weight 1, so they split the leftover width equally.
            // This keeps the icon, title and button group centred, and the lines shrink as the
            // title grows.
            LinearLayout.LayoutParams leftLineParams = new LinearLayout.LayoutParams(0, dpToPx(1));
            leftLineParams.weight = 1;
            leftLineParams.gravity = Gravity.CENTER_VERTICAL;
            leftLineParams.setMargins(ScreenUtils2.dp2px(context, 16.0F), 0, ScreenUtils2.dp2px(context, 8.0F), 0);
            leftLine.setLayoutParams(leftLineParams);
            headerLayout.addView(leftLine);

            // 跳转视频按钮（位于文字之前）
            ImageView videoJumpIcon = new ImageView(context);
            // Together with the ids on the title and the insight button, this id is how
            // SectionHeaderViewHolder finds the view; changing an id here breaks that lookup.
            videoJumpIcon.setId(R.id.header_video_jump_icon);
            videoJumpIcon.setImageResource(R.mipmap.video_jump_button);
            int videoIconSize = dpToPx(20);
            LinearLayout.LayoutParams videoJumpParams = new LinearLayout.LayoutParams(videoIconSize, videoIconSize);
            videoJumpParams.gravity = Gravity.CENTER_VERTICAL;
            videoJumpParams.setMargins(0, 0, ScreenUtils2.dp2px(context, 6.0F), 0);
            videoJumpIcon.setLayoutParams(videoJumpParams);
            headerLayout.addView(videoJumpIcon);
            
            // 中间文字（模块名称）
            TextView headerText = new TextView(context);
            headerText.setId(R.id.header_text);
            headerText.setTextSize(16);
            headerText.setTextColor(0xFF000000); // 黑色
            headerText.setGravity(Gravity.CENTER);
            headerText.setPadding(dpToPx(8), dpToPx(14), dpToPx(8), dpToPx(14));
            // 限制标题宽度
            headerText.setMaxEms(10); // 最大宽度
            headerText.setMaxLines(2); // 最多两行
            headerText.setEllipsize(TextUtils.TruncateAt.END); // 超过两行显示省略号
            LinearLayout.LayoutParams headerTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerTextParams.gravity = Gravity.CENTER_VERTICAL;
            headerTextParams.setMargins(ScreenUtils2.dp2px(context, 6.0F), 0, ScreenUtils2.dp2px(context, 10.0F), 0);
            headerText.setLayoutParams(headerTextParams);
            headerLayout.addView(headerText);

            // 洞察跳转按钮（紧贴文字之后，右侧仅保留较小间距）
            LinearLayout insightJumpIcon = new LinearLayout(context);
            insightJumpIcon.setId(R.id.header_insight_jump_icon);
            insightJumpIcon.setOrientation(LinearLayout.HORIZONTAL);
            insightJumpIcon.setGravity(Gravity.CENTER_VERTICAL);
            insightJumpIcon.setPadding(dpToPx(8), dpToPx(3), dpToPx(8), dpToPx(3));

            // 背景：圆角 + 描边 + 实心底色
            GradientDrawable insightBg = new GradientDrawable();
            insightBg.setColor(0xFFFFEFEF);
            insightBg.setStroke(dpToPx(1), 0xFFFFC3C3);
            insightBg.setCornerRadius(dpToPx(8)); // 圆角
            insightJumpIcon.setBackground(insightBg);

            ImageView likeIcon = new ImageView(context);
            likeIcon.setImageResource(R.mipmap.gw_like_on);
            LinearLayout.LayoutParams likeIconParams = new LinearLayout.LayoutParams(dpToPx(20), dpToPx(20));
            likeIconParams.gravity = Gravity.CENTER_VERTICAL;
            likeIcon.setLayoutParams(likeIconParams);
            insightJumpIcon.addView(likeIcon);

            TextView insightText = new TextView(context);
            insightText.setText("打卡");
            insightText.setTextSize(11);
            insightText.setIncludeFontPadding(false);
            insightText.setTextColor(0xFFFF4D4D);
            LinearLayout.LayoutParams insightTextParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            insightTextParams.gravity = Gravity.CENTER_VERTICAL;
            insightTextParams.setMargins(dpToPx(3), 0, 0, 0);
            insightText.setLayoutParams(insightTextParams);
            insightJumpIcon.addView(insightText);

            LinearLayout.LayoutParams insightParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            insightParams.gravity = Gravity.CENTER_VERTICAL;
            insightParams.setMargins(0, 0, ScreenUtils2.dp2px(context, 8.0F), 0);
            insightJumpIcon.setLayoutParams(insightParams);

            headerLayout.addView(insightJumpIcon);

            // 右侧横线
            View rightLine = new View(context);
            rightLine.setBackgroundColor(context.getResources().getColor(R.color.color_d9d9d9));
            LinearLayout.LayoutParams rightLineParams = new LinearLayout.LayoutParams(0, dpToPx(1));
            rightLineParams.weight = 1;
            rightLineParams.gravity = Gravity.CENTER_VERTICAL;
            rightLineParams.setMargins(0, 0, ScreenUtils2.dp2px(context, 16.0F), 0);
            rightLine.setLayoutParams(rightLineParams);
            headerLayout.addView(rightLine);
            
            return new SectionHeaderViewHolder(headerLayout);
        } else {
            return createNodeViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A map-head row has no per-row data, so it needs nothing beyond what
        // createMapHeadViewHolder set up.
        if (holder.getItemViewType() == VIEW_TYPE_MAP_HEAD) {
            // 地图头部图片无需绑定数据
            return;
        } else if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
            SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;
            // Finds which header this position is, then reads the section index stored at the same
            // slot. A position missing from the table leaves the recycled title and listeners
            // unchanged.
            int headerIndex = sectionStartPositions.indexOf(position);
            if (headerIndex >= 0 && headerIndex < sectionIndexes.size()) {
                int sectionIndex = sectionIndexes.get(headerIndex);
                String sectionTitle = getSectionTitle(sectionIndex);
                headerHolder.headerText.setText(sectionTitle);

                // 收集当前section的所有task
                List<StudyLevelTaskListBean.DataBean.LevelListBean> currentSection = new ArrayList<>();
                for (StudyLevelTaskListBean.DataBean.LevelListBean item : levelList) {
                    if (item.getSectionIndex() == sectionIndex) {
                        currentSection.add(item);
                    }
                }

                // 如果当前模块有视频任务（videoUrl 不为空），则显示跳转按钮
                boolean hasSectionVideo = false;
                for (StudyLevelTaskListBean.DataBean.LevelListBean item : currentSection) {
                    if (!TextUtils.isEmpty(item.getVideoUrl())) {
                        hasSectionVideo = true;
                        break;
                    }
                }
                // Visibility is set on both branches because the holder is recycled and may still
                // show the state from a different section.
                if (hasSectionVideo) {
                    headerHolder.videoJumpIcon.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.videoJumpIcon.setVisibility(View.GONE);
                }

                // 视频跳转按钮点击回调（以 section 为单位）
                headerHolder.videoJumpIcon.setOnClickListener(v -> {
                    dispatchHeaderClick(sectionIndex, currentSection, v);
                });
                
                // 洞察跳转按钮点击回调（以 section 为单位）
                headerHolder.insightJumpIcon.setOnClickListener(v -> {
                    dispatchInsightClick(sectionIndex, currentSection, v);
                });
            }
            return;
        } else {
            // 任务节点
            int dataIndex = getDataIndex(position);
            if (dataIndex >= 0 && dataIndex < levelList.size()) {
                NodeViewHolder nodeHolder = (NodeViewHolder) holder;
                bindNodeViewHolder(nodeHolder, dataIndex);
            }
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // When the card-visibility token is among the payloads, only the card is toggled and the
        // full bind is skipped. The first matching token ends the loop.
        if (!payloads.isEmpty() && holder instanceof NodeViewHolder) {
            for (Object payload : payloads) {
                if (PAYLOAD_CARD_VISIBILITY.equals(payload)) {
                    // 仅局部刷新弹框显示/隐藏
                    NodeViewHolder nodeHolder = (NodeViewHolder) holder;
                    int dataIndex = getDataIndex(position);
                    updateCardVisibility(nodeHolder, dataIndex);
                    return;
                }
            }
        }
        // For an empty payload list or any other payload, the base RecyclerView implementation
        // calls the two-argument onBindViewHolder, which does a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    static class NodeViewHolder extends RecyclerView.ViewHolder {
        FrameLayout root;
        ImageView nodeBackground;
        ImageView unlockedIcon;
        ImageView arrowIcon;
        ImageView finishedIcon;
        TextView taskIndexText;
        ProgressBar progressBar;
        LinearLayout popupContainer;
        LinearLayout bubble;
        TextView typeText;
        TextView titleText;

        /**
         * The parameter order differs from the field order. createNodeViewHolder passes the outer
         * bubble root as popupContainer and the inner text box as bubble, and bind code relies on
         * that mapping.
         */
        NodeViewHolder(@NonNull View itemView, ImageView nodeBackground, ImageView unlockedIcon, 
                      ImageView finishedIcon, TextView taskIndexText, ProgressBar progressBar,
                      LinearLayout popupContainer, LinearLayout bubble, ImageView arrowIcon, TextView typeText, TextView titleText) {
            super(itemView);
            this.root = (FrameLayout) itemView;
            this.nodeBackground = nodeBackground;
            this.unlockedIcon = unlockedIcon;
            this.arrowIcon = arrowIcon;
            this.finishedIcon = finishedIcon;
            this.taskIndexText = taskIndexText;
            this.progressBar = progressBar;
            this.popupContainer = popupContainer;
            this.bubble = bubble;
            this.typeText = typeText;
            this.titleText = titleText;
        }
    }

    /**
     * Finds its three views by the ids set in onCreateViewHolder. The insight button is kept as a
     * plain View because only its click listener is used.
     */
    static class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        ImageView videoJumpIcon; // 视频跳转图标
        View insightJumpIcon; // 洞察图标（根节点为 LinearLayout）

        SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.headerText = itemView.findViewById(R.id.header_text);
            this.videoJumpIcon = itemView.findViewById(R.id.header_video_jump_icon);
            this.insightJumpIcon = itemView.findViewById(R.id.header_insight_jump_icon);
        }
    }
    
    static class MapHeadViewHolder extends RecyclerView.ViewHolder {
        ImageView mapHead;
        
        MapHeadViewHolder(@NonNull View itemView, ImageView mapHead) {
            super(itemView);
            this.mapHead = mapHead;
        }
    }
    
    /**
     * FIT_XY scaling together with adjustViewBounds and wrap-content height makes the row as wide
     * as the list, with a height that follows the image's aspect ratio.
     */
    private MapHeadViewHolder createMapHeadViewHolder(ViewGroup parent) {
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(rootParams);
        
        ImageView mapHead = new ImageView(context);
        mapHead.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mapHead.setLayoutParams(imageParams);
        mapHead.setImageResource(R.drawable.ic_study_map_head);
        mapHead.setAdjustViewBounds(true);
        
        root.addView(mapHead);
        
        return new MapHeadViewHolder(root, mapHead);
    }

    /**
     * The root starts at 64dp tall; bindNodeViewHolder resizes it for each bean, so this height
     * only holds until the first bind.
     */
    private NodeViewHolder createNodeViewHolder(ViewGroup parent) {
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(64));
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(rootParams);

        ImageView nodeBg = new ImageView(context);
        FrameLayout.LayoutParams nodeBgParams = new FrameLayout.LayoutParams(dpToPx(64), dpToPx(64));
        nodeBgParams.gravity = android.view.Gravity.CENTER;
        nodeBg.setLayoutParams(nodeBgParams);
        nodeBg.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // 未完成图标（type=0）
        ImageView unlockedIcon = new ImageView(context);
        FrameLayout.LayoutParams unlockedParams = new FrameLayout.LayoutParams(
                dpToPx(24), dpToPx(24));
        unlockedParams.gravity = android.view.Gravity.CENTER;
        // 整体上移12dp
        unlockedParams.bottomMargin = dpToPx(12);
        unlockedIcon.setLayoutParams(unlockedParams);
        unlockedIcon.setImageResource(R.mipmap.ic_study_unlocked);
        
        // 完成图标（type=2）
        ImageView finishedIcon = new ImageView(context);
        FrameLayout.LayoutParams finishedParams = new FrameLayout.LayoutParams(
                dpToPx(45), dpToPx(45));
        // Top-centre gravity lets bindNodeViewHolder move the icon down with topMargin, which it
        // does for the small finished icon.
        finishedParams.gravity = android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP;
        finishedIcon.setLayoutParams(finishedParams);
        finishedIcon.setImageResource(R.mipmap.ic_study_current);
        // 设置Z轴，确保图标在背景之上（如果背景有的话）
        finishedIcon.setZ(2f);
        
        // 进度条（环形进度条，覆盖在整个圆上，仅type=2且有进度时显示）
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        Drawable progressDrawable = context.getResources().getDrawable(R.drawable.shape_circular_progress);
        progressBar.setProgressDrawable(progressDrawable);
        progressBar.setMax(100);
        // 进度条尺寸127dp，约为节点的两倍
        int progressBarSize = dpToPx(127);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                progressBarSize, progressBarSize);
        progressParams.gravity = android.view.Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        progressBar.setVisibility(View.GONE);
        // 设置isIndeterminate为false，确保进度条可以设置progress值（虽然我们只使用progress值，不使用动画）
        progressBar.setIndeterminate(false);

        // 任务编号文字（上边距10dp）
        TextView taskIndexText = new TextView(context);
        taskIndexText.setTextSize(12);
        taskIndexText.setTextColor(0xFFFFFFFF);
        taskIndexText.setGravity(android.view.Gravity.CENTER);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indexParams.gravity = android.view.Gravity.CENTER;
        indexParams.topMargin = dpToPx(10); // 上边距10dp
        taskIndexText.setLayoutParams(indexParams);

        // 气泡（竖向布局：背景框 + 向下三角）
        LinearLayout bubbleRoot = new LinearLayout(context);
        bubbleRoot.setOrientation(LinearLayout.VERTICAL);
        bubbleRoot.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

        // 背景容器（竖直），文字纵向堆叠（taskTypeName 上、taskName 下，居中），高度48dp
        LinearLayout popupContainer = new LinearLayout(context);
        popupContainer.setOrientation(LinearLayout.VERTICAL);
        popupContainer.setGravity(android.view.Gravity.CENTER);
        popupContainer.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(48));
        popupContainer.setLayoutParams(containerParams);

        // 任务类型（靠上，taskTypeName）
        TextView typeText = new TextView(context);
        typeText.setTextSize(14);
        typeText.setIncludeFontPadding(false);
        typeText.setSingleLine();
        typeText.setEllipsize(TextUtils.TruncateAt.END);
        typeText.setGravity(android.view.Gravity.CENTER);
        popupContainer.addView(typeText);

        // 任务名称（靠下，taskName）
        TextView titleText = new TextView(context);
        titleText.setTextSize(12);
        titleText.setIncludeFontPadding(false);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(android.view.Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dpToPx(1);
        popupContainer.addView(titleText, titleParams);

        ImageView arrow = new ImageView(context);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(dpToPx(12), dpToPx(6));
        // The negative top margin pulls the arrow up by 1dp so that it overlaps the box's 1dp
        // stroke.
        arrowParams.topMargin = -dpToPx(1);
        arrow.setLayoutParams(arrowParams);
        arrow.setImageResource(R.drawable.ic_study_info_arrow_down);

        bubbleRoot.addView(popupContainer);
        bubbleRoot.addView(arrow);

        // 53dp is the 48dp box plus the 6dp arrow minus the 1dp overlap. The 220dp width is also
        // the base for the arrow position in bind.
        FrameLayout.LayoutParams bubbleRootParams = new FrameLayout.LayoutParams(dpToPx(220), dpToPx(53));
        bubbleRootParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        bubbleRoot.setLayoutParams(bubbleRootParams);

        // Adding order is drawing order: background, ring, lock icon, status icon, task label,
        // then the card on top. The status icon's Z of 2 also raises it above siblings that have
        // no elevation.
        root.addView(nodeBg);
        root.addView(progressBar);
        root.addView(unlockedIcon);
        root.addView(finishedIcon);
        root.addView(taskIndexText);
        root.addView(bubbleRoot);
        
        // 设置clipChildren为false，允许子视图超出父视图边界
        root.setClipChildren(false);
        root.setClipToPadding(false);

        // Arguments follow the constructor's parameter order, so the holder's popupContainer field
        // holds bubbleRoot and its bubble field holds the inner text box.
        return new NodeViewHolder(root, nodeBg, unlockedIcon, finishedIcon, taskIndexText, progressBar, bubbleRoot, popupContainer, arrow, typeText, titleText);
    }

    /**
     * The parameter called position is a bean index. It selects the bean, chooses the column, is
     * compared with selectedPosition and is passed to the click listener.
     */
    private void bindNodeViewHolder(NodeViewHolder holder, int position) {
        StudyLevelTaskListBean.DataBean.LevelListBean levelBean = levelList.get(position);

        // 背景根据type切换（最底层）
        int stateResId = getStateIconRes(levelBean);
        holder.nodeBackground.setImageResource(stateResId);

        // 根据type调整节点尺寸和图标大小
        int nodeSize = 0;
        int badgeSize = 0;
        // Type 2 gets a 100dp root and an 80dp background; every other type gets 64dp for both.
        // Both branches reset the status icon because the holder may be recycled from a bean of
        // another type.
        if (levelBean.getType() == 2) {
            // 当前任务：节点更大
            nodeSize = dpToPx(100);
            badgeSize = dpToPx(80); // 图标也更大
            // 设置普通完成图标
            holder.finishedIcon.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams finishedParams = (FrameLayout.LayoutParams) holder.finishedIcon.getLayoutParams();
            // A bean with isFinish "2" and isCurrentTask "0" gets the 21dp icon pushed 25dp down.
            // Every other type-2 bean gets the 45dp icon at the top, and its size and margin are
            // written back explicitly.
            if("2".equals(levelBean.getIsFinish()) && "0".equals(levelBean.getIsCurrentTask())) {
                holder.finishedIcon.setImageResource(R.mipmap.ic_study_cursc);
                finishedParams.width = dpToPx(21);
                finishedParams.height = dpToPx(21);
                finishedParams.topMargin = dpToPx(25);
                holder.finishedIcon.setLayoutParams(finishedParams);
            }else {
                holder.finishedIcon.setImageResource(R.mipmap.ic_study_current);
                finishedParams.width = dpToPx(45);
                finishedParams.height = dpToPx(45);
                finishedParams.topMargin = dpToPx(0);
                holder.finishedIcon.setLayoutParams(finishedParams);
            }

        } else {
            // 其他状态：正常大小
            nodeSize = dpToPx(64);
            badgeSize = dpToPx(64);
            // 隐藏普通完成图标
            holder.finishedIcon.setVisibility(View.GONE);
        }
        
        // 设置进度条（仅任务类型为40且isFinish为2时显示，进度由用户视频学习时长决定）
        holder.progressBar.setVisibility(View.GONE);
        if (levelBean.getTaskType() == 40 && "2".equals(levelBean.getIsFinish())) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // 计算进度：finishNumber / taskVideoTimeLength
            try {
                String finishNumberStr = levelBean.getFinishNumber();
                String videoTimeLengthStr = levelBean.getTaskVideoTimeLength();
                
                if (finishNumberStr != null && !finishNumberStr.trim().isEmpty() &&
                    videoTimeLengthStr != null && !videoTimeLengthStr.trim().isEmpty()) {
                    double finishNumber = Double.parseDouble(finishNumberStr);
                    double videoTimeLength = Double.parseDouble(videoTimeLengthStr);
                    if (videoTimeLength > 0) {
                        // Progress is the watched amount divided by the video length, as a
                        // truncated percentage: 90 of 300 gives 30. ProgressBar clamps results
                        // outside 0 to 100. A missing value, an unparsable value or a length of 0
                        // or less gives 0.
                        int progress = (int) ((finishNumber * 100.0) / videoTimeLength);
                        holder.progressBar.setProgress(progress);
                    } else {
                        holder.progressBar.setProgress(0);
                    }
                } else {
                    // 如果finishNumber或taskVideoTimeLength为空，进度设为0
                    holder.progressBar.setProgress(0);
                }
            } catch (NumberFormatException e) {
                // 如果解析失败，进度设为0
                holder.progressBar.setProgress(0);
            }
        }
        
        // 更新FrameLayout的大小
        ViewGroup.LayoutParams rootParams = holder.root.getLayoutParams();
        rootParams.height = nodeSize;
        holder.root.setLayoutParams(rootParams);
        
        // 更新背景图片大小
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) holder.nodeBackground.getLayoutParams();
        bgParams.width = badgeSize;
        bgParams.height = badgeSize;
        holder.nodeBackground.setLayoutParams(bgParams);

        // 设置任务编号
        holder.taskIndexText.setText("任务" + (levelBean.getTaskIndexInLevel() + 1));

        // 任务编号文字颜色
        if (levelBean.getType() == 2 || "1".equals(levelBean.getIsCurrentTask())) {
            // 当前任务白色文字
            holder.taskIndexText.setTextColor(0xFFFFFFFF);
        } else {
            // 其他状态使用原有颜色逻辑
            if (levelBean.getType() == 1) {
                holder.taskIndexText.setTextColor(0xFFF57700); // 已学习完橙色
            } else {
                holder.taskIndexText.setTextColor(0xFFA2A1A1); // 未学习灰色
            }
        }
        // 根据type判断是否显示锁图标（type=0显示未完成图标）
        if (levelBean.getType() == 0) {
            holder.unlockedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unlockedIcon.setVisibility(View.GONE);
        }

        // 设置标题（长度限制，超过10个字截取并加省略号）
        String typeName = truncateTitle(levelBean.getTaskTypeName());
        String taskName = truncateTitle(levelBean.getTaskName());
        holder.typeText.setText(typeName);
        holder.typeText.setVisibility(TextUtils.isEmpty(typeName) ? View.GONE : View.VISIBLE);
        holder.titleText.setText(taskName);
        holder.titleText.setVisibility(TextUtils.isEmpty(taskName) ? View.GONE : View.VISIBLE);

        // Must run after both texts are set, because updateCardVisibility reads the views' text to
        // decide whether there is any content.
        updateCardVisibility(holder, position);

        // Array order: type text colour, title colour, box fill, box stroke, arrow tint.
        int[] pair = getNodeColors(levelBean);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(pair[2]);
        bg.setStroke(dpToPx(1), pair[3]);
        bg.setCornerRadius(dpToPx(12));
        holder.bubble.setBackground(bg);
        
        // 设置文字颜色（简化：根据状态使用不同颜色）
        holder.typeText.setTextColor(pair[0]);
        holder.titleText.setTextColor(pair[1]);
        holder.arrowIcon.setColorFilter(pair[4]);

        
        // 调整popupContainer的位置，使其底部对齐节点上边距
        // 计算节点背景图片的顶部位置
        int verticalOffset = (nodeSize - badgeSize) / 2;
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) holder.popupContainer.getLayoutParams();
        // popupContainer的底部应该位于节点上边距上方，向上偏移10dp
        containerParams.topMargin = verticalOffset - dpToPx(10) - containerParams.height;
        
        // 基于实际屏幕与锚点的相对位置动态计算左右边距（最小4dp且不贴近屏幕边缘）
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float horizontalPaddingPercent = 0.24f; // 第0列靠右24%，第2列靠左24%，其余居中
        // Anchor points on a 1080px screen: 24% gives 259px. Column 0 mirrors this to 821px,
        // column 2 keeps 259px, and columns 1 and 3 use the centre, 540px.
        int anchorCenterX = (int) (screenWidth * horizontalPaddingPercent);
        // The column repeats every four beans, so bean indexes 0, 4, 8 and so on get the
        // right-side anchor.
        int columnIndex = position % 4;
        if (columnIndex == 0) {
            anchorCenterX = screenWidth - anchorCenterX;
        } else if (columnIndex != 2) {
            // 其余居中
            anchorCenterX = screenWidth / 2;
        }
        int popupWidthPx = containerParams.width;
        int screenSideMargin = dpToPx(4); // 最小距离屏幕左右侧4dp
        int popupOffset = dpToPx(20);
        // Since popupOffset exceeds the side margin, these limits allow 16dp of overhang past each
        // edge. At density 3, minLeft is -48px and maxRight is 1128px.
        int minLeft = screenSideMargin - popupOffset;
        int maxRight = screenWidth - (screenSideMargin - popupOffset);

        int leftEdge = anchorCenterX - popupWidthPx / 2;
        int rightEdge = anchorCenterX + popupWidthPx / 2;
        int adjustX = 0;
        // A 220dp root is 660px at density 3. Column 0 gives a right edge of 1151px, so adjustX is
        // -23. Column 2 gives a left edge of -71px, so adjustX is +23. Centred columns span 210 to
        // 870px and need no shift.
        if (leftEdge < minLeft) {
            adjustX = minLeft - leftEdge;
        } else if (rightEdge > maxRight) {
            adjustX = maxRight - rightEdge;
        }

        // The root has centre-horizontal gravity, so this left margin moves its centre by adjustX.
        containerParams.leftMargin = adjustX;
        containerParams.rightMargin = 0;
        holder.popupContainer.setLayoutParams(containerParams);

        // 根据文本宽度动态设置弹框宽度：内容宽度 + 左右内边距
        TextPaint typePaint = holder.typeText.getPaint();
        TextPaint titlePaint = holder.titleText.getPaint();
        float typeW = TextUtils.isEmpty(typeName) ? 0 : typePaint.measureText(typeName);
        float titleW = TextUtils.isEmpty(taskName) ? 0 : titlePaint.measureText(taskName);
        int textMax = (int) Math.max(typeW, titleW);
        int horizontalPadding = dpToPx(8) * 2; // 左右内边距
        int insets = dpToPx(10); // 小边距，避免太贴边
        // Width of the wider text line plus 16dp of padding plus 10dp of extra space, capped at
        // 212dp; the cap keeps the box inside the 220dp root.
        int targetWidth = textMax + horizontalPadding + insets;
        int maxPopupWidth = dpToPx(220) - dpToPx(8);
        targetWidth = Math.min(targetWidth, maxPopupWidth);
        LinearLayout.LayoutParams bubbleParams = (LinearLayout.LayoutParams) holder.bubble.getLayoutParams();
        // The params are written back only when the width actually changes, which avoids an extra
        // layout request on rebinds that keep the same text.
        if (bubbleParams.width != targetWidth) {
            bubbleParams.width = targetWidth;
            holder.bubble.setLayoutParams(bubbleParams);
        }

        // 气泡整体也根据 adjustX 做平移，确保箭头始终指向节点中心
        int bubbleHalf = targetWidth / 2;
        // Starting at -adjustX cancels the root's shift, so the box's centre starts at the anchor.
        // It then moves only as far as needed to keep half the box width, plus 4dp, clear of each
        // screen edge.
        float bubbleTrans = -adjustX;
        float bubbleCenterX = anchorCenterX + adjustX + bubbleTrans;
        float minBubbleCenter = screenSideMargin + (float) bubbleHalf;
        float maxBubbleCenter = screenWidth - screenSideMargin - (float) bubbleHalf;
        if (bubbleCenterX < minBubbleCenter) {
            bubbleTrans += minBubbleCenter - bubbleCenterX;
        } else if (bubbleCenterX > maxBubbleCenter) {
            bubbleTrans += maxBubbleCenter - bubbleCenterX;
        }

        holder.bubble.setTranslationX(bubbleTrans);

        // 箭头相对气泡根布局（宽220dp）的中心定位，并抵消 adjustX 偏移
        int notchX = dpToPx(110) - adjustX;
        int leftMargin = notchX - dpToPx(6);
        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) holder.arrowIcon.getLayoutParams();
        arrowParams.gravity = Gravity.LEFT;
        arrowParams.leftMargin = leftMargin;

        holder.arrowIcon.setLayoutParams(arrowParams);
        holder.arrowIcon.setTranslationX(0);

        // The listener captures the bean index and the bean, so it reports the data bound at this
        // point, not the holder's later position.
        holder.itemView.setOnClickListener(v -> {
            dispatchNodeClick(position, levelBean, v);
        });
    }

    /**
     * The cast truncates: at density 2.625, 10dp gives 26px rather than 26.25. This is why derived
     * sizes can be a pixel off their exact dp sums.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Any type other than 1 or 2 falls through to the to-do background, the same as type 0.
     */
    private int getStateIconRes(StudyLevelTaskListBean.DataBean.LevelListBean levelBean) {
        int type = levelBean.getType();
        switch (type) {
            case 1:
                // 1：已学习完
                return R.mipmap.ic_study_state_completed;
            case 2:
                // 2：当前任务
                return R.mipmap.ic_study_state_current;
            case 0:
            default:
                // 0：未学习
                return R.mipmap.ic_study_state_todo;
        }
    }

    /**
     * Type 1 gets orange tones, type 0 gets grey, and every other type, including 2, gets the red
     * set.
     */
    private int[] getNodeColors(StudyLevelTaskListBean.DataBean.LevelListBean levelBean) {
        if (levelBean.getType() == 1) {
            return new int[]{0xfff57700, 0xff7c3c00, 0xffffe5c7, 0xfffbcfa5, 0xffff8411};
        } else if (levelBean.getType() == 0) {
            return new int[]{0xff999999, 0xff999999, 0xfffafafa, 0xffdddddd, 0xffdddddd};
        } else {
            return new int[]{0xffff4d4d, 0xff7c0000, 0xffffefef, 0xffffc3c3, 0xffff4d4d};
        }
    }

    /**
     * Uses the first bean in the section that has a non-empty indexNoName. If closeLevelPrefix is
     * 1 and levelName is non-empty, it shows levelName alone; otherwise it joins the two names.
     * With no such bean, section 2 is shown as part 3.
     */
    private String getSectionTitle(int sectionIndex) {
        if (levelList != null && !levelList.isEmpty()) {
            for (StudyLevelTaskListBean.DataBean.LevelListBean item : levelList) {
                if (item.getSectionIndex() == sectionIndex && !TextUtils.isEmpty(item.getIndexNoName())) {
                    // 如果closeLevelPrefix为1且levelName不为空，则只展示levelName
                    if (item.getCloseLevelPrefix() == 1 && !TextUtils.isEmpty(item.getLevelName())) {
                        return item.getLevelName();
                    }else {
                        return item.getIndexNoName() + "卡  " + item.getLevelName();
                    }

                }
            }
        }
        return "第" + (sectionIndex + 1) + "部分";
    }

    /**
     * Each dispatch method forwards the call only when its listener is non-null, so passing null
     * for any listener turns off that kind of click.
     */
    private void dispatchNodeClick(int position, StudyLevelTaskListBean.DataBean.LevelListBean bean, View anchorView) {
        if (nodeClickListener != null) {
            nodeClickListener.onNodeClick(position, bean, anchorView);
        }
    }

    private void dispatchHeaderClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> list, View anchorView) {
        if (headerClickListener != null) {
            headerClickListener.onHeaderClick(sectionIndex, list);
        }
    }
    
    private void dispatchInsightClick(int sectionIndex, List<StudyLevelTaskListBean.DataBean.LevelListBean> list, View anchorView) {
        if (insightClickListener != null) {
            insightClickListener.onInsightClick(sectionIndex, list);
        }
    }

    /**
     * Token passed to notifyItemChanged and matched in the payload overload of onBindViewHolder to
     * request a visibility-only rebind.
     */
    private static final String PAYLOAD_CARD_VISIBILITY = "payload_card_visibility";

    /**
     * Builds every table in one pass. For sections [0,0,1]: header at 0, image row at 1, beans at
     * 2 and 3, header at 4, bean at 5, and itemCount 6.
     */
    private void rebuildItemPositions() {
        insightPositions.clear();
        itemPositions.clear();
        sectionStartPositions.clear();
        sectionIndexes.clear();

        // An empty or null list gives zero rows and leaves every table empty.
        if (levelList == null || levelList.isEmpty()) {
            itemCount = 0;
            return;
        }

        int position = 0;
        int lastSectionIndex = -1;
        for (int index = 0; index < levelList.size(); index++) {
            int sectionIndex = levelList.get(index).getSectionIndex();
            // A header is added whenever the section differs from the previous bean's, so a
            // section index that appears again after another section gets a second header. Leading
            // beans with section -1 get no header.
            if (sectionIndex != lastSectionIndex) {
                sectionStartPositions.add(position);
                sectionIndexes.add(sectionIndex);
                position++;
                // 上一个section索引为-1时，在header后插入地图头部占位
                if (lastSectionIndex == -1) {
                    insightPositions.add(position);
                    position++;
                }
                lastSectionIndex = sectionIndex;
            }
            itemPositions.add(position);
            position++;
        }
        itemCount = position;
    }

    /**
     * Converts a bean index to its list position. Negative indexes and indexes outside the table
     * send no notification, which keeps the -1 meaning no selection from reaching
     * notifyItemChanged.
     */
    private void notifyCardVisibilityChanged(int dataIndex) {
        if (dataIndex < 0) {
            return;
        }
        int position = getItemPosition(dataIndex);
        if (position >= 0) {
            notifyItemChanged(position, PAYLOAD_CARD_VISIBILITY);
        }
    }

    /**
     * Counts Java chars: a 12-char title becomes its first 10 chars plus three dots. Null or empty
     * input gives an empty string, which later hides that text view.
     */
    private String truncateTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        final int limit = 10;
        return title.length() > limit ? title.substring(0, limit) + "..." : title;
    }
    
    /**
     * 获取第一个洞察占位的位置
     * @return 第一个insight的position，如果没有则返回-1
     */
    public int getFirstInsightPosition() {
        if (insightPositions.isEmpty()) {
            return -1;
        }
        return insightPositions.get(0);
    }

    /**
     * Takes a bean index. A repeated value does nothing; otherwise both the old and the new node
     * get the visibility payload, so one card reappears and the other hides.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        int previous = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyCardVisibilityChanged(previous);
        notifyCardVisibilityChanged(selectedPosition);
    }

    /**
     * Does nothing when nothing is selected; otherwise it resets to -1 and refreshes only the
     * previously selected node.
     */
    public void clearSelection() {
        if (selectedPosition < 0) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = -1;
        notifyCardVisibilityChanged(previous);
    }

    /**
     * The holder's popupContainer field is the outer root, so this shows or hides the whole card
     * including its arrow. With both texts empty, the card is hidden whatever the selection.
     */
    private void updateCardVisibility(NodeViewHolder holder, int dataIndex) {
        if (holder == null || holder.popupContainer == null) {
            return;
        }
        boolean hasContent = (holder.typeText != null && !TextUtils.isEmpty(holder.typeText.getText()))
                || (holder.titleText != null && !TextUtils.isEmpty(holder.titleText.getText()));
        if (!hasContent) {
            holder.popupContainer.setVisibility(View.GONE);
            return;
        }
        // The selected node's card is hidden, and every other node with text shows its card.
        boolean showCard = selectedPosition != dataIndex;
        holder.popupContainer.setVisibility(showCard ? View.VISIBLE : View.GONE);
    }
}
