/*
 * Draws a vertical zig-zag path of lesson nodes on a custom View and reports taps on them. Each
 * node's position comes only from its list index, through a four-step column cycle of right,
 * centre, left, centre, and from how many section changes come before it, each of which adds extra
 * vertical space. onMeasure, onDraw, onTouchEvent and getNodeScreenPosition all recompute
 * positions through getNodeX and getNodeY, so they agree without storing coordinates. onDraw
 * paints in three passes: section dividers, then dotted Bézier connectors between neighbours in
 * the same section, then the node circles, drawables and titles, so nodes cover the connector
 * ends.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.activity.student.study.inter.OnNodeClickListener;
import com.pridavan.dyzx.activity.student.study.model.LessonNode;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 课程路径视图
 */
public class StudyPathView extends View {

    // 核心数据
    private List<LessonNode> nodes;
    /**
     * When this is null, a tap on a node is still consumed in onTouchEvent but is not reported.
     */
    private OnNodeClickListener listener;

    // 尺寸参数
    private final int nodeSize = dpToPx(64);

    /**
     * Used for the circle mask, the hit-test distance and for moving connector endpoints from a
     * node's centre to its edge.
     */
    private final int nodeRadius = nodeSize / 2;
    /**
     * Base vertical distance between consecutive node centres, added once per index in getNodeY
     * and once per node in onMeasure.
     */
    private final int itemSpacing = dpToPx(90); // 垂直间距
    /**
     * Added once for every point where the section index changes between neighbouring nodes, which
     * opens room for a divider title.
     */
    private final int sectionExtraSpacing = dpToPx(120); // 章节额外间距

    // 画笔 & 资源
    private Paint pathPaint;
    private Paint textPaint;
    private Paint bgCoverPaint;
    private Paint sectionTitlePaint;
    private Paint sectionLinePaint;
    /**
     * Any of these can stay null if loading fails in initResources; drawNode then draws only the
     * mask circle.
     */
    private Drawable bgDefault, bgCompleted, bgCurrent, bgRewardDone, bgRewardTodo;

    // 复用对象
    private final Path mCurvePath = new Path();
    private final PathMeasure mPathMeasure = new PathMeasure();
    private final RectF mRectF = new RectF();
    private final float[] mTempPos = new float[2];

    public StudyPathView(Context context) {
        super(context);
        initResources();
        initPaint();
    }

    // --- 初始化 ---
    private void initResources() {
        // If one lookup throws, the drawables after it stay null and the error is only printed.
        try {
            bgDefault = ContextCompat.getDrawable(getContext(), R.drawable.ic_node_default);
            bgCompleted = ContextCompat.getDrawable(getContext(), R.drawable.ic_node_completed);
            bgCurrent = ContextCompat.getDrawable(getContext(), R.drawable.ic_node_current);
            bgRewardDone = ContextCompat.getDrawable(getContext(), R.drawable.ic_node_reward_done);
            bgRewardTodo = ContextCompat.getDrawable(getContext(), R.drawable.ic_node_reward_todo);
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void initPaint() {
        // 连接线画笔
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setColor(Color.parseColor("#E0E0E0"));
        // FILL is used because the connector dots are filled rounded squares, not stroked lines.
        pathPaint.setStyle(Paint.Style.FILL);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(dpToPx(11));

        // 圆形遮罩
        bgCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgCoverPaint.setColor(Color.parseColor("#F5F5F5"));

        // 章节标题画笔
        sectionTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectionTitlePaint.setColor(Color.parseColor("#333333"));
        sectionTitlePaint.setTextSize(dpToPx(13));
        sectionTitlePaint.setTextAlign(Paint.Align.CENTER);
        sectionTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 章节分隔线画笔
        sectionLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sectionLinePaint.setColor(Color.parseColor("#D0D0D0"));
        sectionLinePaint.setStrokeWidth(dpToPx(1));
    }

    // --- 数据设置 ---
    public void setNodes(List<LessonNode> nodes) {
        // The list reference itself is kept, not a copy. requestLayout is needed because the
        // measured height depends on the node count and on section changes.
        this.nodes = nodes;
        requestLayout();
        invalidate();
    }

    public void addNodes(List<LessonNode> newNodes) {
        // Null or empty input returns early, so no relayout or redraw is requested.
        if (newNodes == null || newNodes.isEmpty()) return;
        if (this.nodes == null) {
            this.nodes = new ArrayList<>();
        }
        // Appends into whatever list setNodes stored, so a list the caller passed in also grows.
        this.nodes.addAll(newNodes);
        requestLayout();
        invalidate();
    }

    public void setOnNodeClickListener(OnNodeClickListener listener) {
        this.listener = listener;
    }


    public List<LessonNode> getNodes() {
        return nodes;
    }

    /**
     * 获取节点在屏幕上的坐标
     * @param index 节点索引
     * @return float[] {x, y, width, height} 节点中心坐标及宽高，若索引无效返回null
     */
    public float[] getNodeScreenPosition(int index) {
        // Returns null for a missing list or an index outside 0 to size-1.
        if (nodes == null || index < 0 || index >= nodes.size()) {
            return null;
        }
        // The coordinates are in the view's own space, with no offset for where the view sits.
        // Before the first layout the width is 0, so x values for the right and centre columns are
        // not final yet.
        int viewWidth = getWidth();
        float x = getNodeX(index, viewWidth);
        float y = getNodeY(index);
        // 返回节点中心坐标和尺寸（节点为圆形，宽高相同）
        return new float[]{x, y, nodeSize, nodeSize};
    }

    /**
     * 根据节点索引计算对应的箭头位置
     * @param nodeIndex 节点索引（对应 nodes 列表的索引）
     * @return 箭头位置：0、1 或 2
     */
    public int calculateArrowPosition(int nodeIndex) {
        // 根据项目布局规律：每4个节点一个循环
        // 索引 0,1,2,3,4,5,6,7,... 对应列位置 0,1,2,3,0,1,2,3,...
        int column = nodeIndex % 4;

        // These values mirror the getNodeX cycle. For example, index 6 gives column 2, the left
        // column, and returns 2.
        switch (column) {
            case 0:  // 节点 0, 4, 8, ... 出现在右侧
                return 0;
            case 1:  // 节点 1, 5, 9, ... 出现在中间
                return 1;
            case 2:  // 节点 2, 6, 10, ... 出现在左侧
                return 2;
            case 3:  // 节点 3, 7, 11, ... 出现在中间
                return 1;
            default:
                return 1;
        }
    }

    // --- 布局测量 ---
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // With no nodes the view still reserves 200dp of height.
        if (nodes == null || nodes.isEmpty()) {
            setMeasuredDimension(width, dpToPx(200));
            return;
        }

        // 计算总高度：上下留白 + 所有节点间距 + 章节额外间距
        int sectionCount = 0;
        // Counts boundaries, not sections. Section indexes 0,0,1,1,2 give 2, which matches the
        // offset getNodeY adds to the last node.
        for (int i = 1; i < nodes.size(); i++) {
            if (nodes.get(i).getSectionIndex() != nodes.get(i - 1).getSectionIndex()) {
                sectionCount++;
            }
        }
        // The last centre sits at 50dp + (n-1)·90dp + sections·120dp, so this total leaves about
        // 160dp below it, before the per-value pixel rounding.
        int totalHeight = dpToPx(120) + (nodes.size() * itemSpacing) + (sectionCount * sectionExtraSpacing);

        setMeasuredDimension(width, totalHeight);
    }

    // --- 绘制核心 ---
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list falls through all three loops and draws nothing.
        if (nodes == null) return;
        int viewWidth = getWidth();

        // 1. 绘制章节分隔标题
        int currentSectionIndex = -1;
        for (int i = 0; i < nodes.size(); i++) {
            LessonNode node = nodes.get(i);
            int sectionIndex = node.getSectionIndex();

            // 如果章节发生变化，绘制分隔标题
            if (sectionIndex != currentSectionIndex && currentSectionIndex != -1) {
                float currentY = getNodeY(i);
                // Integer pixel halves are used here. In dp, 60 + 45 - 20 puts the divider 85dp
                // above the first node of the new section and 125dp below the last node of the
                // previous one.
                float dividerY = currentY - sectionExtraSpacing / 2 - itemSpacing / 2 + dpToPx(20);
                drawSectionDivider(canvas, viewWidth, dividerY, getSectionTitle(sectionIndex));
            }
            currentSectionIndex = sectionIndex;
        }

        // 2. 绘制连接线（仅在同一章节内连接）
        for (int i = 0; i < nodes.size() - 1; i++) {
            // Pairs that cross a section boundary get no connector, leaving the divider gap empty.
            if (nodes.get(i).getSectionIndex() == nodes.get(i + 1).getSectionIndex()) {
                drawConnector(canvas,
                        getNodeX(i, viewWidth), getNodeY(i),
                        getNodeX(i + 1, viewWidth), getNodeY(i + 1),
                        i % 4, (i + 1) % 4);
            }
        }

        // 3. 绘制节点
        for (int i = 0; i < nodes.size(); i++) {
            // Nodes are drawn last so their mask circles hide the connector ends.
            drawNode(canvas, getNodeX(i, viewWidth), getNodeY(i), nodes.get(i));
        }
    }

    // --- 辅助逻辑 ---

    private float getNodeY(int index) {
        // 基础 Y 坐标
        float y = dpToPx(50) + (index * itemSpacing);
        // 加上前面所有章节的额外间距
        int sectionOffset = 0;
        // Scans every earlier pair, so each call costs time in proportion to the index. Index 0
        // runs no iterations and gets no offset.
        for (int i = 1; i <= index; i++) {
            if (nodes.get(i).getSectionIndex() != nodes.get(i - 1).getSectionIndex()) {
                sectionOffset++;
            }
        }
        return y + (sectionOffset * sectionExtraSpacing);
    }

    private float getNodeX(int index, int viewWidth) {

        // The column depends only on the global index, so the zig-zag continues across section
        // boundaries without restarting.
        int mode = index % 4;
        int padding = dpToPx(50); // 左右边距
        // 中心点要偏移 radius
        int radius = nodeSize / 2;

        switch (mode) {
            case 0:
                // 靠右
                return viewWidth - radius - padding;
            case 1:
                // 居中
                return viewWidth/2 ;
            case 2:
                // 靠左
                return  radius+padding;
            case 3:
            default:
                // 居中
                return viewWidth / 2;
        }
    }

    private void drawConnector(Canvas canvas,
                               float startX, float startY,
                               float endX, float endY,
                               int startPos, int endPos) {

        // 1. 参数配置
        // moveStepDp: 装饰方块的边长 (dp)
        int moveStepDp = 8;

        // 计算视觉宽高
        float gap = dpToPx(4);      // 方块圆角半径 (4dp)
        // Side of each dot. gap above is passed on as the corner radius, not as spacing.
        int length = dpToPx(moveStepDp); // 方块边长 (8dp)

        // 2. 计算起点 (Start Point)
        // 逻辑：从父节点的中心出发，移动到圆的边缘
        switch (startPos) {
            // Moves the start to the bottom of a right or left node, or to the side of a centre
            // node that faces the next node's column.
            case 0: startY += nodeRadius; break; // 下
            case 1: startX -= nodeRadius; break; // 左
            case 2: startY += nodeRadius; break; // 下
            case 3: startX += nodeRadius; break; // 右
        }

        // 3. 计算终点 (End Point)
        // 逻辑：目标点，指向父节点（反向）
        switch (endPos) {
            // Moves the end to the top of a right or left node, or to the side of a centre node
            // that faces the previous node's column.
            case 0: endY -= nodeRadius; break; // 上
            case 1: endX += nodeRadius; break; // 右
            case 2: endY -= nodeRadius; break; // 上
            case 3: endX -= nodeRadius; break; // 左
        }

        // 4. 数据重置与绘制
        int splitCount = 4;
        mCurvePath.reset();
        mCurvePath.moveTo(startX, startY);

        float controlOffset;

        // Consecutive nodes always change column, so deltaX is normally non-zero and gives the arc
        // its bend.
        float deltaX = endX - startX;
        // 定义控制点距离起点的水平距离系数 (0.0 到 1.0)
        float p1XOffset = 0.2f;
        float p2XOffset = 0.8f;

        // 计算两个贝塞尔控制点的 X 坐标
        float controlX1 = startX + deltaX * p1XOffset;
        float controlX2 = startX + deltaX * p2XOffset;

        // 计算两个点的中心 Y 坐标
        float controlY = (startY + endY) / 2;

        // 计算垂直偏移量，添加曲线的弧度
        controlOffset = Math.abs(deltaX) * 0.6f;

        // A smaller Y is higher on screen, so curves into right or left nodes bow upward and
        // curves into centre nodes bow downward.
        if ( endPos == 2||endPos == 0) {
            // 高节点：向上拱起
            controlY -= controlOffset;
        } else {
            // 低节点：向下拱起
            controlY += controlOffset;
        }

        // 绘制贝塞尔曲线
        mCurvePath.cubicTo(controlX1, controlY,
                controlX2, controlY, endX, endY);

        // 测量路径并绘制装饰方块
        mPathMeasure.setPath(mCurvePath, false);
        // This length is measured along the curve, not the straight-line distance, so the dots
        // stay evenly spaced along the arc.
        float totalLength = mPathMeasure.getLength();
        drawCurvedConnectors (canvas, totalLength, gap, length, splitCount);
    }

    /**
     * 在曲线路径上均匀绘制小圆角方块，形成虚线效果
     */
    private void drawCurvedConnectors (Canvas canvas, float totalLength, float gap, int length, int splitCount) {
        // splitCount dots divide the curve into splitCount + 1 equal parts, leaving both ends bare
        // where the node circles sit.
        int segmentCount = splitCount;
        // 循环绘制每一个装饰点
        for (int i = 1; i <= segmentCount; i++) {
            // 计算当前点在总长度上的位置
            float dis = totalLength * i / (segmentCount + 1);
            mPathMeasure.getPosTan(dis, mTempPos, null);
            // 设置绘制区域为小方块，以当前点为中心
            mRectF.set(mTempPos[0] - length/2, mTempPos[1] - length/2, mTempPos[0] + length/2, mTempPos[1] + length/2);
            // 绘制圆角矩形
            canvas.drawRoundRect(mRectF, gap, gap, pathPaint);
        }
    }

    /**
     * Layers go in this order: a solid circle, then the state drawable over the same square, then
     * an optional title.
     */
    private void drawNode(Canvas canvas, float x, float y, LessonNode node) {
        // 1. 遮罩
        canvas.drawCircle(x, y, nodeRadius, bgCoverPaint);

        // 2. 背景图
        Drawable bg = getBackgroundDrawable(node);
        if (bg != null) {
            // The bounds are a nodeSize square centred on the node, truncated to whole pixels.
            bg.setBounds((int) (x - nodeRadius), (int) (y - nodeRadius),
                    (int) (x - nodeRadius) + nodeSize, (int) (y - nodeRadius) + nodeSize);
            bg.draw(canvas);
        }

        // 3. 文字
        boolean showText = (!node.isLocked() && node.getType() == 2) ||
                (!node.isLocked() && node.getType() == 0);
        if (showText) {
            // The title baseline sits 18dp below the centre, inside the lower half of the circle.
            canvas.drawText(node.getTitle(), x, y + dpToPx(18), textPaint);
        }

    }

    private Drawable getBackgroundDrawable(LessonNode node) {
        // The locked state overrides type, so a locked node always uses the default background
        // whatever its type or gift flag.
        if (node.isLocked()) return bgDefault;
        switch (node.getType()) {
            // Type 1 with a gift shares its image with type 3. Types other than 1, 2 and 3 fall to
            // the gift check in default.
            case 1: return node.getHasGift() ? bgRewardDone : bgCompleted;
            case 2: return bgCurrent;
            case 3: return bgRewardDone;
            default: return node.getHasGift() ? bgRewardTodo : bgDefault;
        }
    }

    private int getNodeColor(LessonNode node) {
        if (node.isLocked()) return Color.parseColor("#E0E0E0");
        switch (node.getType()) {
            case 1: return Color.parseColor("#FFD700");
            case 2: return Color.parseColor("#FF5722");
            case 3: return Color.parseColor("#F44336");
            case 0:
            default:
                return Color.parseColor("#9E9E9E");
        }
    }

    private int dpToPx(int dp) {
        // The result is truncated, not rounded. 11dp at density 2.625 gives 28.875, so 28px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is hit-tested. Later events in the gesture fall through to the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN && nodes != null) {
            float x = event.getX();
            float y = event.getY();
            int viewWidth = getWidth();

            for (int i = 0; i < nodes.size(); i++) {
                float nodeX = getNodeX(i, viewWidth);
                float nodeY = getNodeY(i);

                // 计算点击点与节点中心的距离
                float distance = (float) Math.sqrt(Math.pow(x - nodeX, 2) + Math.pow(y - nodeY, 2));

                // 判断是否在节点触摸范围内（半径内）
                if (distance <= nodeRadius) {
                    LessonNode clickedNode = nodes.get(i);

                    // 打印点击的节点信息
                    Log.d("StudyFragment", "点击节点 - " +
                            "标题: " + clickedNode.getTitle() + ", " +
                            "X坐标: " + nodeX + ", " +
                            "Y坐标: " + nodeY + ", " +
                            "是否锁定: " + clickedNode.isLocked());

                    if (listener != null) {
                        listener.onNodeClick(i, clickedNode);
                    }
                    // Returning true consumes the down event even when no listener is set.
                    return true;
                }
            }
        }
        // Taps outside every node, and all non-down events, get the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * 绘制章节分隔标题
     * @param canvas 画布
     * @param viewWidth 视图宽度
     * @param y 分隔线所在的Y坐标
     * @param title 章节标题
     */
    private void drawSectionDivider(Canvas canvas, int viewWidth, float y, String title) {
        // The lines keep a 20dp margin from each side of the view.
        float padding = dpToPx(20);
        float lineStartX = padding;
        float lineEndX = viewWidth - padding;
        float lineY = y;

        // 绘制左侧装饰线
        canvas.drawLine(lineStartX, lineY, viewWidth / 2 - dpToPx(80), lineY, sectionLinePaint);

        // 绘制右侧装饰线
        canvas.drawLine(viewWidth / 2 + dpToPx(80), lineY, lineEndX, lineY, sectionLinePaint);

        // 绘制中间标题（垂直居中于分隔线）
        float titleY = lineY - (sectionTitlePaint.getFontMetrics().top + sectionTitlePaint.getFontMetrics().bottom) / 2f;

        canvas.drawText(title, viewWidth / 2, titleY, sectionTitlePaint);

    }

    /**
     * 获取章节标题
     * @param sectionIndex 章节索引
     * @return 章节标题
     */
    private String getSectionTitle(int sectionIndex) {
        // Indexes 0 to 3 have fixed titles. Others get a generic name from the 1-based number, so
        // index 5 gives "第6部分".
        switch (sectionIndex) {
            case 0:
                return "第一部分 情绪表达与认知";
            case 1:
                return "第二部分 如何表达情绪";
            case 2:
                return "第三部分 情绪管理技巧";
            case 3:
                return "第四部分 实践应用";
            default:
                return "第" + (sectionIndex + 1) + "部分";
        }
    }

    /**
     * 获取章节总数
     * @return 章节总数
     */
    private int getSectionCount() {
        if (nodes.isEmpty()) return 0;
        return nodes.get(nodes.size() - 1).getSectionIndex() + 1;
    }
}
