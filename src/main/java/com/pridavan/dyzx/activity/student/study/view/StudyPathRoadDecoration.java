/*
 * Draws the road joining the study path's level nodes beneath the list content. For each connected
 * pair it finds both end positions, either from visible views or estimated from node sizes, insets
 * and a section divider's height. It then builds a sampled curve into the shared roadPath, strokes
 * it, and stamps rotated dashes along it. A level in slot 0 or 2 of each group of four joins the
 * level two ahead when both are in the same section; every other level joins its next neighbour. A
 * final segment runs from the last level to the house position from
 * StudyPathMapBgDecoration.computeHouseY. roadPath, pathMeasure and the arrays are reused, so
 * buildRoadSegment must run just before each stroke and each drawDashes call.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;

import java.util.List;

/**
 * 路径连线装饰器，绘制两层：
 * <ul>
 *   <li>底色道路（实线）— 正弦缓动曲线</li>
 *   <li>顶色虚线（白色短划）— 沿道路分布</li>
 * </ul>
 */
public class StudyPathRoadDecoration extends RecyclerView.ItemDecoration {

    /**
     * Level list indexed the same way as the adapter's getItemPosition mapping, and read on every
     * draw.
     */
    private final List<StudyLevelTaskListBean.DataBean.LevelListBean> levels;
    private final float density;
    /**
     * nodeWidth and sideInset feed the node radii and the estimated segment heights.
     */
    private final int nodeWidth;
    private final int sideInset;

    // 画笔
    private final Paint roadPaint;
    private final Paint dashPaint;

    // 尺寸常量（px）
    private final float roadWidth;
    private final float dashThickness;
    private final float dashLength;
    private final float dashSpacing;
    private final float dashOffsetY;

    // 复用对象
    private final Path roadPath = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private final float[] position = new float[2];
    private final float[] tangent = new float[2];
    private final RectF dashRect = new RectF();

    // 实测分隔项高度（px），-1 表示尚未测量
    private float measuredItemHeight = -1f;

    /**
     * Maps distance to a 0..1 progress value. With a break point inside the segment, the part
     * before the break maps to 0..0.5 and the rest to 0.5..1. For example, with segLen 300 and
     * breakY 100, dist 50 gives 0.25 and dist 200 gives 0.75.
     */
    private static double ramp(float dist, float segLen, float breakY) {
        if (breakY <= 0 || breakY >= segLen) return dist / segLen;
        if (dist <= breakY) return (dist / breakY) * 0.5;
        return 0.5 + ((dist - breakY) / (segLen - breakY)) * 0.5;
    }

    /**
     * Reshapes the progress value v with three sine terms. buildRoadSegment multiplies the result
     * by dx to get each sample's horizontal offset.
     */
    private static double wobble(double v) {
        return v
                - Math.sin(6.283185307179586 * v) * 0.238732414637843
                + Math.sin(12.566370614359172 * v) * 0.047746482927568605
                - Math.sin(v * 18.84955592153876) * 0.005305164769729845;
    }

    // -----------------------------------------------------------------------
    // 构造函数
    // -----------------------------------------------------------------------

    public StudyPathRoadDecoration(List<StudyLevelTaskListBean.DataBean.LevelListBean> levels,
                                   float density, int nodeWidth, int sideInset) {
        this.levels = levels;
        this.density = density;
        this.nodeWidth = nodeWidth;
        this.sideInset = sideInset;

        this.roadWidth = 22f * density;
        this.dashLength = 9.5f * density;
        this.dashThickness = 3f * density;
        // Dashes are spaced one road width apart.
        this.dashSpacing = roadWidth;
        this.dashOffsetY = 0 * density;

        // 底色道路
        roadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        roadPaint.setStyle(Paint.Style.STROKE);
        roadPaint.setStrokeCap(Paint.Cap.ROUND);
        roadPaint.setStrokeJoin(Paint.Join.ROUND);
        roadPaint.setStrokeWidth(roadWidth);
        roadPaint.setColor(0xFFFECAA2);

        // 顶色虚线
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.FILL);
        dashPaint.setColor(0xFFEFEFEF);
    }

    // -----------------------------------------------------------------------
    // 工具
    // -----------------------------------------------------------------------

    private float computeSegmentX(int index, int width) {
        // For example, width 1080 gives an offset of 259, so slot 0 is at 821, slot 2 at 259, and
        // slots 1 and 3 at 540.
        int offset = (int) (width * 0.24f);
        switch (index % 4) {
            case 0:
                return width - offset;
            case 2:
                return offset;
            default:
                return width / 2f;
        }
    }

    /**
     * 构建带正弦缓动的道路曲线 Path（按纵向距离采样成折线）。
     *
     * @param startX 起始节点 x 坐标
     * @param startY 起始节点 y 坐标
     * @param endX   结束节点 x 坐标
     * @param endY   结束节点 y 坐标
     * @param breakY 曲线分段点的 Y 坐标，不在线段范围内时忽略
     */
    private void buildRoadSegment(float startX, float startY,
                             float endX, float endY,
                             float breakY) {
        roadPath.reset();

        // Both ends are pulled in by 0.55 road widths so the round caps stay inside the nodes;
        // with density 3 that is 36.3 px at each end.
        float itemHeight = startY + (roadWidth) * 0.55f;
        float actualStartY = itemHeight;
        float actualEndY = endY - (roadWidth) * 0.55f;
        float startEndY = actualStartY;
        float endEndY = actualEndY;
        float segLen = endEndY - startEndY;
        float dx = endX - startX;
        // A non-positive length or a tiny horizontal shift gives a straight line instead of a
        // curve.
        if (segLen <= 0f || Math.abs(dx) < 0.5f) {
            // 长度不足或水平偏移过小，退化为直线
            roadPath.moveTo(startX, startEndY);
            roadPath.lineTo(endX, endEndY);
            return;
        }
        // breakY 转为 segment 内部坐标，超出范围时为 -1
        float breakPoint = (breakY > startEndY && breakY < endEndY) ? breakY - startEndY : -1f;
        roadPath.moveTo(startX, startEndY);
        // The step is at least 2 px and otherwise gives about 160 samples; for example, segLen 800
        // gives a 5 px step.
        float sampleStep = Math.max(2f, segLen / 160f);
        // The loop stops half a step early so the final lineTo lands exactly on the end point,
        // which the sampling would not otherwise hit.
        for (float dist = sampleStep; dist < segLen - 0.5f * sampleStep; dist += sampleStep) {
            float offset = (float) wobble(ramp(dist, segLen, breakPoint)) * dx;
            float x = startX + offset;
            float y = startEndY + dist;
            roadPath.lineTo(x, y);
        }
        roadPath.lineTo(endX, endEndY);
    }

    /**
     * 沿已设好的 roadPath 绘制虚线
     */
    private void drawDashes(Canvas c) {
        pathMeasure.setPath(roadPath, false);
        float totalLen = pathMeasure.getLength();
        if (totalLen <= 0) return;

        // Dashes leave the same 0.55 road-width margin at both ends. For example, a 600 px path
        // with roadWidth 66 gets dashes at 36.3, 102.3 and so on, up to 563.7.
        float startOffset = roadWidth * 0.55f;
        float endOffset = totalLen - startOffset;

        for (float dist = startOffset; dist <= endOffset; dist += dashSpacing) {
            pathMeasure.getPosTan(dist, position, tangent);

            // Rotating the canvas to the tangent angle lines each dash up with the road. save and
            // restore keep the transform from leaking to the next dash or draw.
            float angle = (float) Math.toDegrees(
                    Math.atan2(tangent[1], tangent[0])
            );

            c.save();
            c.translate(position[0], position[1] + dashOffsetY);
            c.rotate(angle);

            float hl = dashLength / 2f;
            float ht = dashThickness / 2f;
            dashRect.set(-hl, -ht, hl, ht);
            c.drawRoundRect(dashRect, ht, ht, dashPaint);

            c.restore();
        }
    }

    /**
     * 查找位于 start 和 end 之间（不含端点）的 sectionStart 位置，找不到返回 -1。
     * 仅在 start 和 end 属于不同 section 时调用。
     */
    private int findSectionBreak(StudyPathAdapter adapter, int startPos, int endPos) {
        List<Integer> sectionStarts = adapter.getSectionStartPositions();
        if (sectionStarts == null) {
            return -1;
        }
        // Returns the first listed section start that lies strictly between the two positions.
        for (int pos : sectionStarts) {
            if (pos > startPos && pos < endPos) {
                return pos;
            }
        }
        return -1;
    }

    /**
     * 获取指定 level 的节点半径（type 为 2 时放大）
     */
    private float nodeRadius(int levelIndex) {
        // Type 2 nodes are scaled by 100/64; for example, nodeWidth 192 gives a radius of 150
        // instead of 96. An index out of range falls back to the normal size.
        boolean isVip = levelIndex >= 0 && levelIndex < levels.size()
                && levels.get(levelIndex).getType() == 2;
        return (isVip ? nodeWidth * 100f / 64f : nodeWidth) / 2f;
    }

    /**
     * 绘制从 startHolder 到 endHolder 之间的连线。
     * <p>如果 start/end 都可见，Y 坐标取实际位置（滚动跟手）；</p>
     * <p>如果仅 end 可见，用 itemHeight（测量值或预设值）从 end 向上推算 start 的虚拟位置。</p>
     *
     * @param startIdx 起始节点在 levels 中的下标
     * @param endIdx   结束节点在 levels 中的下标
     * @param width    RecyclerView 宽度（px）
     */
    private void drawSegment(@NonNull Canvas c, @NonNull RecyclerView parent,
                             @NonNull StudyPathAdapter adapter,
                             int startIdx, int endIdx, int width) {
        // A skip segment is never treated as cross-section. Cross-section applies only to direct
        // neighbours whose section indices differ.
        boolean isSkipAdjacent = endIdx == startIdx + 2;
        boolean isCrossSection = !isSkipAdjacent
                && levels.get(startIdx).getSectionIndex()
                != levels.get(endIdx).getSectionIndex();

        RecyclerView.ViewHolder startHolder = parent.findViewHolderForAdapterPosition(adapter.getItemPosition(startIdx));
        RecyclerView.ViewHolder endHolder = parent.findViewHolderForAdapterPosition(adapter.getItemPosition(endIdx));
        RecyclerView.ViewHolder intermediateHolder = isSkipAdjacent
                ? parent.findViewHolderForAdapterPosition(adapter.getItemPosition(startIdx + 1)) : null;

        boolean hasStart = startHolder != null && startHolder.itemView != null;
        boolean hasEnd = endHolder != null && endHolder.itemView != null;
        boolean hasIntermediate = intermediateHolder != null && intermediateHolder.itemView != null;

        // 尝试获取分隔线实测高度
        View sectionBreakView = null;
        if (isCrossSection) {
            int breakPos = findSectionBreak(adapter, adapter.getItemPosition(startIdx), adapter.getItemPosition(endIdx));
            if (breakPos >= 0) {
                RecyclerView.ViewHolder breakHolder = parent.findViewHolderForAdapterPosition(breakPos);
                if (breakHolder != null && breakHolder.itemView != null
                        && breakHolder.itemView.isAttachedToWindow()) {
                    sectionBreakView = breakHolder.itemView;
                    if (sectionBreakView.getHeight() > 0) {
                        // The last non-zero divider height is kept across frames, so later
                        // estimates use it instead of the 47dp default.
                        measuredItemHeight = sectionBreakView.getHeight();
                    }
                }
            }
        }

        // Nothing of this segment is on screen, so there is nothing to anchor to.
        if (!hasStart && !hasEnd && !hasIntermediate && sectionBreakView == null) return;

        // ---- 预估高度（按各段高度求和）----
        // 间距常量
        float gap = 10f * density; // 节点与分隔线间距
        float badgeCenterOffset = 68f * density; // 分隔线到目标节点的距离

        // 各端点半径
        float startRadius = nodeRadius(startIdx);
        float endRadius = nodeRadius(endIdx);
        float intermediateRadius = isSkipAdjacent ? nodeRadius(startIdx + 1) : 0f;

        // 各段预估高度
        float seg1Height; // start → intermediate（非跳过时为整段）
        float seg2Height = 0; // intermediate → end（仅 isSkipAdjacent）
        if (isSkipAdjacent) {
            // For example, sideInset 30 and two radii of 96 give an estimated height of 222.
            seg1Height = sideInset + startRadius + intermediateRadius;
            seg2Height = sideInset + intermediateRadius + endRadius;
        } else if (isCrossSection) {
            float badgeGap = measuredItemHeight > 0 ? measuredItemHeight : 47f * density;
            // For example, with density 3 and no measured divider: 96 + 30 + 141 + 30 + 204 + 96 =
            // 597.
            seg1Height = startRadius + gap + badgeGap + gap + badgeCenterOffset + endRadius;
        } else {
            seg1Height = sideInset + startRadius + endRadius;
        }

        // 整段预估高度
        float totalSegHeight;
        if (isSkipAdjacent) {
            totalSegHeight = seg1Height + seg2Height;
        } else {
            totalSegHeight = seg1Height;
        }

        // ---- 计算两端 Y 坐标（desiredY，可能超出屏幕）----
        float startDesiredY, endDesiredY;

        // A visible start gives a real start y. The end then comes from the end view if visible,
        // otherwise from the divider, and otherwise from the estimate. Node centre y is taken as
        // the view's getY plus its radius.
        if (hasStart) {
            startDesiredY = startHolder.itemView.getY() + startRadius;
            if (hasEnd) {
                endDesiredY = endHolder.itemView.getY() + endRadius;
            } else if (sectionBreakView != null) {
                endDesiredY = sectionBreakView.getBottom() + gap + badgeCenterOffset + endRadius;
            } else {
                endDesiredY = startDesiredY + totalSegHeight;
            }
        } else if (hasIntermediate) {
            // With only the middle node visible, the start is backed up by seg1Height and the end
            // is placed the full estimate below the start.
            float intermediateDesiredY = intermediateHolder.itemView.getY() + intermediateRadius;
            startDesiredY = intermediateDesiredY - seg1Height;
            endDesiredY = totalSegHeight + startDesiredY;
        } else {
            if (hasEnd) {
                endDesiredY = endHolder.itemView.getY() + endRadius;
                if (sectionBreakView != null) {
                    startDesiredY = sectionBreakView.getTop() - gap - startRadius;
                } else {
                    startDesiredY = endDesiredY - totalSegHeight;
                }
            } else {
                // Only the divider is visible, so both ends are placed from its top and bottom
                // edges.
                startDesiredY = sectionBreakView.getTop() - gap - startRadius;
                endDesiredY = sectionBreakView.getBottom() + gap + badgeCenterOffset + endRadius;
            }
        }

        // ---- 构造道路曲线 ----
        float startX = computeSegmentX(startIdx, width);
        float endX = computeSegmentX(endIdx, width);
        // 跳过中间节点时，以中间节点处作为曲线分段点
        float breakY = isSkipAdjacent ? startDesiredY + seg1Height : 0f;
        buildRoadSegment(startX, startDesiredY, endX, endDesiredY, breakY);

        c.drawPath(roadPath, roadPaint);
        drawDashes(c);
    }

    // -----------------------------------------------------------------------
    // onDraw — 遍历所有相邻节点对
    // -----------------------------------------------------------------------

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (levels == null || levels.size() < 1) return;
        RecyclerView.Adapter<?> rawAdapter = parent.getAdapter();
        if (!(rawAdapter instanceof StudyPathAdapter)) return;

        StudyPathAdapter adapter = (StudyPathAdapter) rawAdapter;
        int width = parent.getWidth();
        if (width <= 0) return;
        int levelSize = levels.size();

        // Increments i an extra time after a skip segment so the middle level does not start its
        // own segment.
        for (int i = 0; i < levelSize - 1; i++) {
            int slot = i % 4;
            boolean isLeftNode = slot == 0 || slot == 2;
            // 两侧节点若与隔一个的节点同属一个 section，则跳过中间节点直接连线
            if (isLeftNode && (i + 2) < levelSize
                    && levels.get(i).getSectionIndex() == levels.get(i + 2).getSectionIndex()) {
                drawSegment(c, parent, adapter, i, i + 2, width);
                i++;
            } else {
                drawSegment(c, parent, adapter, i, i + 1, width);
            }
        }

        // ---- 最后一个节点 → 屏幕中央家屋 ----
        if (levels.isEmpty()) return;

        // The last adapter item is used as the house row. Both it and the last level's view must
        // be bound, or the final segment is skipped.
        RecyclerView.ViewHolder houseHolder = parent.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        RecyclerView.ViewHolder lastIntHolder = parent.findViewHolderForAdapterPosition(adapter.getItemPosition(levelSize - 1));
        if (houseHolder == null || houseHolder.itemView == null
                || lastIntHolder == null || lastIntHolder.itemView == null) {
            return;
        }

        View houseContainer = houseHolder.itemView;
        View houseBottomView = houseContainer;

        // Uses the house row's bottom as the anchor, so the road ends at the same place the
        // background draws the house.
        float houseTop = StudyPathMapBgDecoration.computeHouseY(parent, houseBottomView.getBottom(), width);

        float houseOffset = width * 0.19377778f;

        // 起点：最后一个节点位置
        float startX = computeSegmentX(levelSize - 1, width);
        float lastNodeY = lastIntHolder.itemView.getY() + nodeRadius(levelSize - 1);

        // 终点：屏幕中央，家屋图片内
        float centerEndY = houseTop - houseOffset + houseOffset * 0.55f;
        // After the end pull-in, the end must be more than one road width below the last node. For
        // example, with roadWidth 66, centerEndY must exceed lastNodeY + 102.3.
        if (!(centerEndY - 0.55f * roadWidth > roadWidth + lastNodeY)) return; // 路径太短不绘制

        float centerX = width / 2f;
        buildRoadSegment(startX, lastNodeY, centerX, centerEndY, 0f);

        c.drawPath(roadPath, roadPaint);
        drawDashes(c);
    }
}
