/*
 * Draws a generational family tree as a custom ViewGroup. setData resets the zoom state, records
 * which student owns each small family, and then builds one tag view and one row of member node
 * views for each generation that has members. onMeasure adds up fixed row heights and takes the
 * widest row as the unscaled content size, then reports that size multiplied by treeScale.
 * onLayout centers the tags and nodes and fills posMap with each member's center x, and drawLines
 * uses those positions to paint connectors under the children. Pinch events pass from
 * dispatchTouchEvent to a ScaleGestureDetector, whose callback clamps the scale and calls
 * applyTreeScale; that method rescales this view, re-centers it with translationX, keeps the
 * HorizontalScrollView's visual center, and resizes the parent's height.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pridavan.dyzx.bean.student.F2FamilyTreeBean;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 家谱树结构图视图（自定义 ViewGroup 作为内容，线段在 dispatchDraw 中用 Canvas 画）。
 *
 * <p>多指捏合按比例缩放整棵树（节点、连线、家庭主人标识）：
 * <ul>
 *   <li>setScaleX/Y：把已 layout 的子视图渲染放大/缩小</li>
 *   <li>宽度：上报 contentWidth 乘以 treeScale 后的宽度，可触发横向滚动</li>
 *   <li>高度：同时把父容器高度同步到缩放后内容高度，使外层纵向滚动能到达底部</li>
 * </ul>
 */
public class FamilyTreeView extends ViewGroup {

    /** 外部传入的小家庭信息（包含主人标识） */
    public static class F2SmallFamilyItemHolder {
        /**
         * setData skips any holder whose smallFamilyId is empty, so the empty defaults are never
         * stored as keys.
         */
        public String smallFamilyId = "";
        public String ownerStudentId = "";

        public F2SmallFamilyItemHolder(String smallFamilyId, String ownerStudentId) {
            this.smallFamilyId = smallFamilyId;
            this.ownerStudentId = ownerStudentId;
        }
    }

    /**
     * buildViews reads this; each setData call replaces it, and when it is null no rows are built.
     */
    private F2FamilyTreeBean.DataBean data;
    /** 每一代的行信息：标签 + 该代成员节点 View 列表 + 成员对象列表（用于画线坐标） + 夫妻间连线区间 */
    private static class RowInfo {
        /**
         * This is 1-based and counts non-null generations, including ones later dropped for having
         * no members, so the fallback label keeps the input position.
         */
        int generationIndex;
        String generationName = "";
        View tagView;
        /**
         * nodeViews and members are parallel lists, so index i in both refers to the same member.
         * coupleMemberRanges indices point into these lists.
         */
        final List<View> nodeViews = new ArrayList<>();
        final List<F2FamilyTreeBean.TreeMemberBean> members = new ArrayList<>();
        /** 本代所有夫妻组（连线绘制用） */
        final List<F2FamilyTreeBean.TreeCoupleBean> couples = new ArrayList<>();
        /** 每对夫妻覆盖的节点下标 [start, end]，用于画水平连线 */
        final Map<F2FamilyTreeBean.TreeCoupleBean, int[]> coupleMemberRanges = new HashMap<>();
        /**
         * onMeasure sets top and onLayout sets nodeTop, so drawLines needs a layout pass before
         * nodeTop is valid.
         */
        int top;     // 行顶 y（相对内容区域）
        int nodeTop; // 节点顶 y（相对内容区域）
    }

    /**
     * Holds only generations that produced members, in input order. drawLines links each entry to
     * the next entry in this list.
     */
    private final List<RowInfo> rows = new ArrayList<>();
    /** 成员节点位置（layout 后计算，用于画线） */
    private static class NodePos {
        int centerX; // 节点中心 x（相对内容区域）
        int top;     // 节点顶部 y
        NodePos(int centerX, int top) { this.centerX = centerX; this.top = top; }
    }

    /**
     * Keyed by studentId. Members without an id are never added, so they cannot be reached as a
     * child. A duplicate id is overwritten by whichever node is laid out last.
     */
    private final Map<String, NodePos> posMap = new LinkedHashMap<>();

    /** small_family_id -> owner_student_id，用于判定"是否为家庭主人" */
    private final Map<String, String> ownerByFamilyId = new HashMap<>();

    /**
     * Becomes true once any generation yields a member; drawLines returns immediately while it is
     * false.
     */
    private boolean hasNode = false;
    /**
     * Both sizes are unscaled pixels. contentWidth is at least the width spec size given by the
     * parent.
     */
    private int contentWidth = 0;
    private int contentHeight = 0;

    /** 当前树缩放比例（MIN_SCALE ~ MAX_SCALE） */
    private float treeScale = 1f;
    /** 是否处于多指缩放序列中 */
    private boolean scaling = false;
    /** 最近一次实际应用的 treeScale */
    private float appliedScale = 1f;
    /** 最近一次使用的水平居中偏移（translationX） */
    private float lastOffsetX = 0f;
    /** 未缩放时的内容高度，作为上报高度的下限 */
    private int baseContentHeight = 0;

    // 所有尺寸统一以 dp 为单位，转换为像素
    private static final int NODE_W = 94;
    /**
     * Each row's height is the sum of TAG_H, TAG_TO_NODE, AVATAR, NAME_GAP, NAME_AREA_H and
     * ROW_GAP: 27+20+58+8+33+18 = 164 dp.
     */
    private static final int TAG_H = 27;
    private static final int TAG_TO_NODE = 20;  // 标签与成员头像的间距
    private static final int AVATAR = 58;
    private static final int NAME_GAP = 8;
    private static final int NAME_AREA_H = 33;
    private static final int ROW_GAP = 18;
    private static final int LINE_W = 1;
    /**
     * The rail that joins a couple to its children runs this far above the next row's nodeTop.
     * That puts it 8 dp below that row's 27 dp tag, inside the 20 dp gap.
     */
    private static final int BRANCH_OFFSET = 12;
    /**
     * The conversion runs on every call, so each layout and draw step recomputes pixel sizes from
     * the current display metrics.
     */
    private int dp(int d) {
        return ScreenUtils2.dp2px(getContext(), d);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final float MIN_SCALE = 0.5f;
    /** 最大缩放倍数 */
    private static final float MAX_SCALE = 3.0f;

    public FamilyTreeView(Context context) {
        this(context, null);
    }

    public FamilyTreeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The fill style is used because every connector is drawn as a rectangle LINE_W dp thick,
        // not as a stroked line.
        linePaint.setColor(Color.parseColor("#D9D9D9"));
        linePaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        // 以左上角为缩放锚点，配合手动 translationX 居中
        setPivotX(0f);
        setPivotY(0f);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: with treeScale 2.8 and factor 1.2, the product 3.36 is clamped to 3.0.
                // On the next event with a factor above 1, newScale equals treeScale, so the early
                // return skips relayout.
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, treeScale * detector.getScaleFactor()));
                if (newScale == treeScale) return true;
                treeScale = newScale;
                applyTreeScale();
                // Returning true tells the detector the event was consumed, so each factor is
                // measured from the previous event and the factors multiply step by step.
                return true;
            }
        });
    }

    /**
     * Declared after the constructor but assigned inside it. dispatchTouchEvent still checks it
     * for null before use.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * 应用当前 treeScale：同步缩放子视图、计算缩放后内容宽高，
     * 校正父 HorizontalScrollView 的滚动偏移使视觉中心不跳，并同步父容器高度。
     */
    private void applyTreeScale() {
        // Captured before appliedScale is updated at the end of this method, so
        // syncScrollKeepCenter can map the current scroll position through the previous scale.
        float oldScale = appliedScale;
        setScaleX(treeScale);
        setScaleY(treeScale);

        // Example: contentWidth 1000 at scale 0.5 gives scaledWidth 500. With a 720 px viewport,
        // desiredWidth is 720 and offsetX is 110.
        int scaledWidth = Math.round(contentWidth * treeScale);
        int scaledHeight = Math.round(contentHeight * treeScale);
        // 宽不足视口时仍按视口宽居中
        int viewW = viewportWidthPx();
        int desiredWidth = Math.max(scaledWidth, viewW);
        // The reported and parent heights never drop below the unscaled baseline, even while
        // zoomed out.
        int desiredHeight = Math.max(scaledHeight, baseContentHeight);

        // 横向留白平分到两侧：用 translationX 把树平移到居中
        float offsetX = (desiredWidth - scaledWidth) / 2f;

        setTranslationX(offsetX);
        // 按旧缩放比例反算视觉中心，校正 scrollX
        syncScrollKeepCenter(desiredWidth, offsetX, oldScale);
        // 纵向：把父容器高度同步到缩放后内容高度
        syncParentHeight(desiredHeight);

        // Triggers onMeasure, which reports the scaled size and sets translationX, lastOffsetX and
        // appliedScale again with the same formulas.
        requestLayout();
        // These are updated after the scroll sync, so the next call's reverse mapping uses the
        // offset and scale applied here.
        appliedScale = treeScale;
        lastOffsetX = offsetX;
    }

    /**
     * 把缩放造成的内容位移补偿到父 HorizontalScrollView 的滚动偏移，让视觉中心保持不跳。
     *
     * <p>视觉中心对应的树内（未缩放）坐标 v = (scrollX + viewW/2 - 旧偏移) / 旧缩放比例，
     * 新 scrollX = v * treeScale + 新偏移 - viewW/2，并 clamp 到 [0, contentWidth - viewW]。
     */
    private void syncScrollKeepCenter(int contentWidth, float offsetX, float oldScale) {
        // The contentWidth parameter hides the field of the same name. It receives
        // applyTreeScale's desiredWidth, which is scaled and at least the viewport width.
        ViewParent parent = getParent();
        if (!(parent instanceof HorizontalScrollView)) return;
        HorizontalScrollView hs = (HorizontalScrollView) parent;
        int viewW = hs.getWidth();
        // 尚未完成首次 layout 或旧比例无效时不做滚动校正
        if (viewW <= 0 || oldScale <= 0f) return;

        float oldOff = lastOffsetX;
        // Example: scrollX 100, viewW 720, old offset 0 and old scale 1 give v = 460. At new scale
        // 2 with offset 0, the target is 920 - 360 = 560, which is inside [0, 1280] for a width of
        // 2000.
        float v = (hs.getScrollX() + viewW / 2f - oldOff) / oldScale;
        int maxScroll = Math.max(0, contentWidth - viewW);

        int targetScroll = Math.round(offsetX + v * treeScale - viewW / 2f);
        int clamped = Math.max(0, Math.min(maxScroll, targetScroll));
        // Only the horizontal offset is changed; scrollY is passed back as it was.
        hs.scrollTo(clamped, hs.getScrollY());
    }

    /**
     * 当前视口（父容器）可用宽度（px）；父尚未测量时退化到屏幕宽度。
     */
    private int viewportWidthPx() {
        ViewParent parent = getParent();
        int w = 0;
        if (parent instanceof View) {
            View p = (View) parent;
            // The parent's measured width is preferred, then its current width, then the screen
            // width.
            w = p.getMeasuredWidth();
            if (w <= 0) w = p.getWidth();
        }
        if (w <= 0) {
            w = getResources().getDisplayMetrics().widthPixels;
        }
        return w;
    }

    /**
     * 把父容器的高度同步到（已缩放的）内容高度。高度不变时跳过。
     */
    private void syncParentHeight(int targetHeight) {
        ViewParent parent = getParent();
        // A non-positive target leaves the parent's layout params unchanged.
        if (!(parent instanceof View) || targetHeight <= 0) return;
        View p = (View) parent;
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        // setLayoutParams is called only when the height actually changes, which avoids an extra
        // layout request on every pinch step.
        if (lp != null && lp.height != targetHeight) {
            lp.height = targetHeight;
            p.setLayoutParams(lp);
        }
    }

    /**
     * Returns true from the first event that has two or more pointers until the next DOWN, UP or
     * CANCEL.
     */
    public boolean isPinching() {
        return scaling;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scaling = false;                    // 新序列开始
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scaling = false;                    // 序列结束
        }
        // This runs after the resets, so once set, scaling stays true after one finger lifts until
        // the whole gesture ends. Single-finger moves that follow therefore still do not reach the
        // children.
        if (event.getPointerCount() >= 2) {
            scaling = true;                     // 多指捏合
            // 禁止所有父容器拦截后续事件
            ViewParent vp = getParent();
            // Every ancestor is told not to intercept, not only the direct parent, so outer scroll
            // containers cannot take over the pinch.
            while (vp != null) {
                vp.requestDisallowInterceptTouchEvent(true);
                vp = vp.getParent();
            }
        }
        if (scaleDetector != null) {
            // The detector receives every event, including single-pointer ones, so it sees each
            // gesture from start to end.
            scaleDetector.onTouchEvent(event);
        }
        if (scaling) {
            // super is skipped, so child views get no touch events while a pinch sequence is
            // active.
            return true; // 捏合缩放序列中独占事件
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 把父容器高度恢复为 WRAP_CONTENT。
     */
    private void restoreParentHeight() {
        ViewParent parent = getParent();
        if (!(parent instanceof View)) return;
        View p = (View) parent;
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        if (lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            p.setLayoutParams(lp);
        }
    }

    /**
     * 重置树的缩放比例，回到未缩放状态。
     */
    public void resetTreeScale() {
        treeScale = 1f;
        appliedScale = 1f;
        lastOffsetX = 0f;
        // Zeroing the baseline lets the next onMeasure at scale 1 record it again from the current
        // content height.
        baseContentHeight = 0; // 基线回零，重新量测
        setTranslationX(0f);
        // applyTreeScale runs right after this, so when the last measured content height is
        // positive, the parent ends up fixed at that height rather than WRAP_CONTENT.
        restoreParentHeight();
        applyTreeScale();
    }

    public boolean hasNode() {
        return hasNode;
    }

    /**
     * 设置家谱数据并构建视图。
     *
     * @param dataBean        接口返回的树渲染数据（可为 null）
     * @param familyMembers   小家庭列表（用于判定家庭主人）
     */
    public void setData(F2FamilyTreeBean.DataBean dataBean, List<F2SmallFamilyItemHolder> familyMembers) {
        this.data = dataBean;
        rows.clear();
        posMap.clear();
        ownerByFamilyId.clear();
        // Child views and rows are cleared together, so no RowInfo keeps a reference to a detached
        // view.
        removeAllViews();
        hasNode = false;
        // 重置缩放状态
        treeScale = 1f;
        appliedScale = 1f;
        lastOffsetX = 0f;
        baseContentHeight = 0;
        // The scale is reset directly instead of through applyTreeScale, because contentWidth
        // still belongs to the previous data until the next measure.
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        restoreParentHeight();

        if (familyMembers != null) {
            for (F2SmallFamilyItemHolder f : familyMembers) {
                // If two holders share a smallFamilyId, the later one overwrites the earlier
                // owner.
                if (f != null && !TextUtils.isEmpty(f.smallFamilyId)) {
                    ownerByFamilyId.put(f.smallFamilyId, f.ownerStudentId);
                }
            }
        }

        // buildViews only creates views; row tops, sizes and positions come from the onMeasure and
        // onLayout passes that requestLayout schedules.
        buildViews();
        requestLayout();
        invalidate();
    }

    private void buildViews() {
        if (data == null || data.getGenerations() == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int genIndex = 0;
        for (F2FamilyTreeBean.TreeGenerationBean gen : data.getGenerations()) {
            if (gen == null) continue;
            // Incremented before the empty-member check, so generations that are skipped still use
            // up an index.
            genIndex++;
            RowInfo row = new RowInfo();
            row.generationIndex = genIndex;
            row.generationName = TextUtils.isEmpty(gen.getGenerationName()) ? ("第" + genIndex + "代") : gen.getGenerationName();

            // 收集本代平铺的成员列表（保持与接口顺序一致，保证夫妻连线正确对应相邻成员），并记录夫妻组区间
            List<F2FamilyTreeBean.TreeMemberBean> generationMembers = new ArrayList<>();
            List<F2FamilyTreeBean.TreeCoupleBean> couples = gen.getCouples();
            if (couples != null) {
                for (F2FamilyTreeBean.TreeCoupleBean couple : couples) {
                    if (couple == null || couple.getMembers() == null) continue;
                    row.couples.add(couple);
                    // Example: couple A with two members and couple B with one get ranges [0,1]
                    // and [2,2]. A couple whose members are all null gets end = start - 1, so both
                    // married and unmarried drawing skip it.
                    int start = generationMembers.size();
                    for (F2FamilyTreeBean.TreeMemberBean mb : couple.getMembers()) {
                        if (mb != null) generationMembers.add(mb);
                    }
                    int end = generationMembers.size() - 1;
                    row.coupleMemberRanges.put(couple, new int[]{start, end});
                }
            }

            // Empty generations create no row and no tag, so drawLines links the rows on either
            // side directly.
            if (generationMembers.isEmpty()) continue;
            hasNode = true;

            // 行标签
            TextView tag = (TextView) inflater.inflate(R.layout.item_family_tree_tag, this, false);
            tag.setText(row.generationName);
            row.tagView = tag;
            addView(tag);

            // 该行成员节点
            for (F2FamilyTreeBean.TreeMemberBean mb : generationMembers) {
                View node = inflater.inflate(R.layout.item_family_tree_node, this, false);
                ImageView iv = node.findViewById(R.id.iv_node_avatar);
                TextView tvName = node.findViewById(R.id.tv_node_name);
                TextView tvMaster = node.findViewById(R.id.tv_node_master);
                ImageView ivGender = node.findViewById(R.id.iv_node_gender);
                TextView tvRelation = node.findViewById(R.id.tv_node_relation);
                // When studentName is empty, displayName() is shown instead.
                String nameText = !TextUtils.isEmpty(mb.getStudentName()) ? mb.getStudentName() : mb.displayName();
                tvName.setText(nameText);
                // 亲属关系标签：有则显示；无则整行（含性别图标）隐藏
                String titleName = mb.getTitleName();
                View relationLayout = node.findViewById(R.id.ll_node_relation);
                if (TextUtils.isEmpty(titleName)) {
                    relationLayout.setVisibility(View.GONE);
                } else {
                    tvRelation.setText(titleName);
                    // 性别：依据 student_sex（1 女/0 男），其他值则不显示
                    String sex = mb.getStudentSex();
                    // The gender icon is set only when a relation label is shown, because
                    // otherwise its whole row is already hidden.
                    if ("1".equals(sex)) {
                        ivGender.setImageResource(R.mipmap.family_tree_gender_female);
                    } else if ("0".equals(sex)) {
                        ivGender.setImageResource(R.mipmap.family_tree_gender_male);
                    } else {
                        ivGender.setVisibility(View.GONE);
                    }
                }
                // The default avatar serves both as the Glide placeholder and as the image when
                // there is no portrait URL.
                if (!TextUtils.isEmpty(mb.getHeadPortrait())) {
                    Glide.with(getContext())
                            .load(mb.getHeadPortrait())
                            .placeholder(defaultAvatarOf(mb))
                            .into(iv);
                } else {
                    iv.setImageResource(defaultAvatarOf(mb));
                }
                // 按小家庭主人兜底判定"家庭主"
                String ownerId = ownerByFamilyId.get(mb.getSmallFamilyId());
                // The owner matches only when the family's recorded owner id is non-empty and
                // equals this member's studentId.
                boolean isOwner = !TextUtils.isEmpty(ownerId) && ownerId.equals(mb.getStudentId());
                if (mb.isFamilyOwnerRole() || isOwner) {
                    // The family-owner role takes priority over the small-family owner match when
                    // choosing the label. If neither applies, tvMaster keeps its inflated
                    // visibility.
                    tvMaster.setText(mb.isFamilyOwnerRole() ? "家族主" : "家庭主");
                    tvMaster.setVisibility(View.VISIBLE);
                }
                row.nodeViews.add(node);
                row.members.add(mb);
                addView(node);
            }
            rows.add(row);
        }
    }

    /** 兜底默认头像 */
    private static int defaultAvatarOf(F2FamilyTreeBean.TreeMemberBean mb) {
        return FamilyAvatarUtils.defaultAvatarOf(
                mb.getTitleName(), mb.getStudentSex(), mb.getGeneration(), null);
    }

    /** 按性别取子女头像 */
    private static int childAvatarOf(F2FamilyTreeBean.TreeMemberBean mb) {
        return FamilyAvatarUtils.childAvatarOf(mb.getStudentSex());
    }

    /**
     * 计算指定节点（列表下标 index）的中心 x（相对内容区域，考虑内容居中）。
     */
    private int centerXOf(RowInfo row, int index) {
        // Must use the same startX formula as onLayout. Example: contentWidth 1080 and three 282
        // px nodes give startX 117, so index 1 has its center at 117 + 282 + 141 = 540.
        int totalWidth = row.nodeViews.size() * dp(NODE_W);
        int startX = (contentWidth - totalWidth) / 2;
        return startX + index * dp(NODE_W) + dp(NODE_W) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilt on every layout, so a member's position reflects only the current rows.
        posMap.clear();
        for (RowInfo row : rows) {
            int totalWidth = row.nodeViews.size() * dp(NODE_W);
            int startX = (contentWidth - totalWidth) / 2; // 居中
            int nodeTop = row.top + dp(TAG_H) + dp(TAG_TO_NODE);
            row.nodeTop = nodeTop;

            // 标签居中
            if (row.tagView != null) {
                int tagW = row.tagView.getMeasuredWidth();
                int tagH = row.tagView.getMeasuredHeight();
                // The tag is centered horizontally using its measured width, which onMeasure fixes
                // at 74 dp.
                row.tagView.layout((contentWidth - tagW) / 2, row.top,
                        (contentWidth - tagW) / 2 + tagW, row.top + tagH);
            }

            for (int i = 0; i < row.nodeViews.size(); i++) {
                View node = row.nodeViews.get(i);
                int x = startX + i * dp(NODE_W);
                int nodeW = node.getMeasuredWidth();
                int nodeH = node.getMeasuredHeight();
                // x advances by NODE_W while the node uses its measured width. These match because
                // onMeasure measures nodes at exactly NODE_W.
                node.layout(x, nodeTop, x + nodeW, nodeTop + nodeH);
                F2FamilyTreeBean.TreeMemberBean mb = row.members.get(i);
                if (!TextUtils.isEmpty(mb.getStudentId())) {
                    // Stored as NODE_W / 2 past x, the same center that centerXOf computes for
                    // index i.
                    posMap.put(mb.getStudentId(), new NodePos(x + dp(NODE_W) / 2, nodeTop));
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 先画线（位于子视图下层），再由 super 绘制子视图
        drawLines(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawLines(Canvas canvas) {
        if (!hasNode) return;
        for (int ri = 0; ri < rows.size(); ri++) {
            RowInfo row = rows.get(ri);
            // The vertical middle of the avatar, measured from nodeTop, is where couple rails are
            // drawn.
            int nodeCenterY = row.nodeTop + dp(AVATAR) / 2;

            // 夫妻间水平连线：已婚夫妻组在同一代内首尾两人之间连线
            for (F2FamilyTreeBean.TreeCoupleBean couple : row.couples) {
                int[] r = row.coupleMemberRanges.get(couple);
                // A rail is drawn only for a married couple with at least two laid-out members. It
                // joins the first and last member in the range.
                if (r != null && r[1] > r[0] && couple.isMarried()) {
                    // The rail runs from the right edge of the first avatar to the left edge of
                    // the last, so it is not drawn over the avatars.
                    int railL = centerXOf(row, r[0]) + dp(AVATAR) / 2;
                    int railR = centerXOf(row, r[1]) - dp(AVATAR) / 2;
                    canvas.drawRect(railL, nodeCenterY, railR, nodeCenterY + dp(LINE_W), linePaint);
                }
            }

            // 父辈 → 子代连线
            if (ri + 1 < rows.size()) {
                RowInfo nextRow = rows.get(ri + 1);
                int railY = nextRow.nodeTop - dp(BRANCH_OFFSET);

                for (F2FamilyTreeBean.TreeCoupleBean couple : row.couples) {
                    List<String> children = couple.getChildren();
                    if (children == null || children.isEmpty()) continue;

                    // 收集所有子女中心 x
                    List<Integer> childCenterXs = new ArrayList<>();
                    for (String childId : children) {
                        // Child ids missing from posMap are skipped. Ids are looked up across
                        // every row, not only the next one.
                        NodePos child = posMap.get(childId);
                        if (child != null) childCenterXs.add(child.centerX);
                    }
                    if (childCenterXs.isEmpty()) continue;

                    // 父辈竖线起点：
                    // - 已婚：取夫妻连线中点
                    // - 其他：每位成员各自从节点底部向下
                    List<Integer> meXs = new ArrayList<>();
                    List<Integer> meStarts = new ArrayList<>();
                    int[] r = row.coupleMemberRanges.get(couple);
                    // A married couple drops a single vertical line from the middle of its rail,
                    // starting at avatar-center height.
                    if (couple.isMarried() && r != null && r[1] > r[0]) {
                        meXs.add((centerXOf(row, r[0]) + centerXOf(row, r[1])) / 2);
                        meStarts.add(nodeCenterY);
                    } else if (r != null) {
                        for (int k = r[0]; k <= r[1]; k++) {
                            meXs.add(centerXOf(row, k));
                            // An unmarried group drops one line per member, starting from each
                            // node view's bottom edge.
                            meStarts.add(row.nodeViews.get(k).getBottom());
                        }
                    }
                    if (meXs.isEmpty()) continue;

                    int minX = childCenterXs.get(0), maxX = childCenterXs.get(0);
                    for (int cx : childCenterXs) {
                        minX = Math.min(minX, cx);
                        maxX = Math.max(maxX, cx);
                    }

                    // 父辈竖线 → 汇集线
                    for (int i = 0; i < meXs.size(); i++) {
                        // Taking the minimum keeps the rectangle's top at or above its bottom even
                        // if the start point lies below railY.
                        int top = Math.min(meStarts.get(i), railY);
                        canvas.drawRect(meXs.get(i), top,
                                meXs.get(i) + dp(LINE_W), railY, linePaint);
                    }
                    // 汇集线：覆盖父辈起点与全部子女
                    canvas.drawRect(Math.min(minX, meXs.get(0)), railY,
                            Math.max(maxX, meXs.get(meXs.size() - 1)) + dp(LINE_W), railY + dp(LINE_W), linePaint);
                    // 汇集线 → 各子代节点顶部
                    for (int cx : childCenterXs) {
                        // Each child gets a drop line from the rail down to the top of the next
                        // row, which is nextRow.nodeTop even when the child is in a row further
                        // down.
                        canvas.drawRect(cx, railY, cx + dp(LINE_W), nextRow.nodeTop, linePaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽：contentWidth 为未缩放宽度，至少为父给出的宽度
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxRowWidth = 0;
        for (RowInfo row : rows) {
            maxRowWidth = Math.max(maxRowWidth, row.nodeViews.size() * dp(NODE_W));
        }
        // The widest row sets the width, but never below the parent's width spec size.
        contentWidth = Math.max(parentWidth, maxRowWidth);

        // 高：逐代累加（标签 + 间距 + 成员头像 + 间距 + 姓名 + 行间距）
        int y = 0;
        for (RowInfo row : rows) {
            row.top = y;
            // Example: three rows of 164 dp each give a content height of 492 dp.
            y += dp(TAG_H) + dp(TAG_TO_NODE) + dp(AVATAR) + dp(NAME_GAP) + dp(NAME_AREA_H) + dp(ROW_GAP);
        }
        contentHeight = Math.max(y, 0);

        // 测量标签与节点
        for (RowInfo row : rows) {
            if (row.tagView != null) {
                row.tagView.measure(MeasureSpec.makeMeasureSpec(dp(74), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(dp(TAG_H), MeasureSpec.EXACTLY));
            }
            for (View node : row.nodeViews) {
                // The height is left unspecified, so each node takes the height its layout asks
                // for.
                node.measure(MeasureSpec.makeMeasureSpec(dp(NODE_W), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }

        // 上报缩放后宽高：宽至少为视口宽，高至少为未缩放基线高度
        int scaledWidth = Math.round(contentWidth * treeScale);
        int scaledHeight = Math.round(contentHeight * treeScale);
        // The baseline is recorded only at scale 1. While zoomed, the height recorded at scale 1
        // stays the lower bound.
        if (treeScale == 1f) {
            baseContentHeight = contentHeight;
        }
        int maxW = Math.max(scaledWidth, viewportWidthPx());
        setMeasuredDimension(maxW, Math.max(scaledHeight, baseContentHeight));

        // 自身水平居中（平移）
        float offsetX = (maxW - scaledWidth) / 2f;
        // Recomputed with the same formula as applyTreeScale, so a layout pass started outside a
        // pinch keeps the tree centered.
        setTranslationX(offsetX);
        lastOffsetX = offsetX;
        appliedScale = treeScale;
    }
}
