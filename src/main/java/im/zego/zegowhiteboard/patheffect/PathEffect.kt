/*
 * Builds an Android Path from touch points in one of three modes, and rebuilds the whole path on
 * every call. addPoint keeps its own growing list and passes it on, while drawPoints accepts any
 * list. drawPoints then draws straight segments, a Catmull-Rom curve, or a filled variable-width
 * outline, which computeOutline builds and drawOutline draws. The outline width comes from
 * calculateWidth, scaled by strokeWidth. clear must run between strokes, or addPoint joins them.
 */
package im.zego.zegowhiteboard.patheffect

import android.graphics.Path
import android.graphics.PointF
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * 笔触效果引擎：管理笔触点集、模式切换与路径绘制。
 *
 * 核心能力：
 * - 三种绘制模式：普通（直线段）、平滑曲线、变宽外轮廓（计算左右轮廓后外围填充）
 * - 根据两点间距离动态计算笔宽：距离越大笔越细，距离越小笔越粗（见 [calculateWidth]）
 *
 * 使用方式：
 * 1. 创建实例 → 设置 [mode] 与 [strokeWidth]；
 * 2. 调用 [addPoint] 逐点累积并重绘，或调用 [drawPoints] 绘制给定点集；
 * 3. 调用 [clear] 清空累积点集。
 *
 * 三种模式对比：
 * - [MODE_NONE]（默认）：把所传入点集依次 `lineTo`；
 * - [MODE_SIMPLE]：平滑曲线（[drawPolyline]）；
 * - [MODE_OUTLINE]：按相邻采用点的距离动态算出笔宽，分别生成左 / 右轮廓，再连成封闭图形（[drawOutline]）。
 */
internal class PathEffect {

    /** 追加一个点到累积点集，并按当前模式重绘 [resultPath]。 */
    fun addPoint(point: PointF, curWidth: Float, resultPath: Path) {
        // The point is copied, so later changes to the caller's PointF leave the recorded stroke
        // unchanged.
        points.add(PointF(point.x, point.y))
        drawPoints(points, curWidth, resultPath)
    }

    /**
     * 绘制入口：根据当前 [mode] 分发到三种绘制策略之一。
     * - [MODE_SIMPLE]：点数 > 2 即绘制平滑曲线；
     * - [MODE_OUTLINE]：点数 > 2 才会计算轮廓并填充；
     * - [MODE_NONE]：点数 > 1 才画直线段。
     */
    fun drawPoints(points: List<PointF>, curWidth: Float, resultPath: Path) {
        when {
            // MODE_SIMPLE：≥3 个点才绘制。
            mode == MODE_SIMPLE -> {
                if (points.size > 2) {
                    drawPolyline(points, resultPath)
                }
            }

            // MODE_OUTLINE：≥3 个点再做左右轮廓；resultPath 每次都会被 reset 后重建。
            mode == MODE_OUTLINE -> {
                if (points.size > 2) {
                    val leftPoints = mutableListOf<PointF>()
                    val rightPoints = mutableListOf<PointF>()
                    // The outline's base width is curWidth times strokeWidth; for example,
                    // curWidth 4 and strokeWidth 2.5 give 10.
                    computeOutline(points, leftPoints, rightPoints, curWidth * strokeWidth)
                    drawOutline(leftPoints, rightPoints, resultPath)
                    // 轮廓点不足 3 个时清空路径。
                    if (leftPoints.size < 3) {
                        // computeOutline always keeps the first and last points, so a size of 2
                        // means every middle point was pruned, and the two-point shape just drawn
                        // is dropped.
                        resultPath.reset()
                    }
                }
            }

            // MODE_NONE：≥2 个点才连线。
            else -> {
                if (points.size > 1) {
                    drawSegments(points, resultPath)
                }
            }
        }
    }

    fun clear() {
        points.clear()
    }

    /** 由 [addPoint] 累积的点集，[clear] 时清空。 */
    private val points = ArrayList<PointF>()

    private fun drawPolyline(points: List<PointF>, resultPath: Path) {
        resultPath.reset()
        resultPath.moveTo(points[0].x, points[0].y)
        drawSmoothCurve(points.toList(), 0.5, resultPath)
    }

    /**
     * 平滑曲线：相邻两点间用三次贝塞尔连接，控制点取前后点连线方向（Catmull-Rom），
     * [smoothness] 为切线系数，0.5 即标准 Catmull-Rom。路径需已 moveTo 到首点。
     */
    private fun drawSmoothCurve(points: List<PointF>, smoothness: Double, resultPath: Path) {
        // With smoothness 0.5 the factor is about 0.1667, so each control point lies one sixth of
        // the neighbouring chord away from its end point.
        val factor = (smoothness / 3).toFloat()
        for (i in 0 until points.size - 1) {
            // Indices are clamped at both ends: on the first segment p0 equals p1, and on the last
            // p3 equals p2; for (0,0),(30,0),(60,30) the first cubic gets controls (5,0) and
            // (20,-5).
            val p0 = points[max(i - 1, 0)]
            val p1 = points[i]
            val p2 = points[i + 1]
            val p3 = points[min(i + 2, points.size - 1)]
            resultPath.cubicTo(
                p1.x + (p2.x - p0.x) * factor, p1.y + (p2.y - p0.y) * factor,
                p2.x - (p3.x - p1.x) * factor, p2.y - (p3.y - p1.y) * factor,
                p2.x, p2.y
            )
        }
    }

    /**
     * 外轮廓填充：把"左轮廓"顺序画、"右轮廓"逆序接续，形成封闭多边形。
     * 使用 [Path.FillType.WINDING] 填充规则。
     */
    private fun drawOutline(leftPoints: List<PointF>, rightPoints: List<PointF>, resultPath: Path) {
        resultPath.reset()
        val pointCount = leftPoints.size
        resultPath.moveTo(leftPoints[0].x, leftPoints[0].y)
        resultPath.fillType = Path.FillType.WINDING
        // With two or three points, the left side is drawn forward and the right side backward
        // with straight lines; both sides share the end points, so the path returns to its start.
        if (pointCount <= 3) {
            // 点数不多于 3 时直接用折线连接
            for (point in leftPoints) {
                resultPath.lineTo(point.x, point.y)
            }
            for (point in rightPoints.reversed()) {
                resultPath.lineTo(point.x, point.y)
            }
        } else {
            drawQuadCurve(leftPoints, rightPoints, pointCount, resultPath)
        }
    }

    /**
     * 轮廓平滑：先沿 up 轮廓正序、再沿 down 轮廓逆序绘制。
     * 每段都是 `quadTo(ctrl=原点[i], end=相邻两点的中点)`，相当于把上下轮廓各自再过一次中点平滑。
     */
    private fun drawQuadCurve(
        upPoints: List<PointF>,
        downPoints: List<PointF>,
        pointCount: Int,
        resultPath: Path
    ) {
        // The forward pass along the up side draws a line to the first midpoint, then a quadratic
        // through each inner point to the next midpoint, then a line to the last point, which the
        // down side shares.
        var i = 0
        while (i < pointCount) {
            val up = upPoints[i]
            if (i == pointCount - 1) {
                // 最后一点直接 lineTo
                resultPath.lineTo(up.x, up.y)
            } else if (i == 0) {
                resultPath.lineTo(
                    (upPoints[i].x + upPoints[i + 1].x) / 2,
                    (upPoints[i].y + upPoints[i + 1].y) / 2
                )
            } else {
                resultPath.quadTo(
                    up.x, up.y,
                    (upPoints[i].x + upPoints[i + 1].x) / 2,
                    (upPoints[i].y + upPoints[i + 1].y) / 2
                )
            }
            i++
        }
        // The backward pass mirrors this on the down side and closes at downPoints[0], which
        // equals upPoints[0]; with four points the path runs u0, mid(u0,u1), via u1 to mid(u1,u2),
        // via u2 to mid(u2,u3), u3, mid(d3,d2), via d2 to mid(d2,d1), via d1 to mid(d1,d0), d0.
        i = pointCount - 1
        while (i >= 1) {
            val dx = (downPoints[i].x + downPoints[i - 1].x) / 2
            val dy = (downPoints[i].y + downPoints[i - 1].y) / 2
            val down = downPoints[i]
            if (i == pointCount - 1) {
                resultPath.lineTo(dx, dy)
            } else if (i == 1) {
                // 最后一段之后连到 down 轮廓的第一个点
                resultPath.quadTo(down.x, down.y, dx, dy)
                resultPath.lineTo(downPoints[0].x, downPoints[0].y)
            } else {
                resultPath.quadTo(down.x, down.y, dx, dy)
            }
            i--
        }
    }

    /**
     * 计算左右轮廓点：首尾点原样加入；中间点按与上一个采用点的距离算出线宽，
     * 沿垂直于移动方向的两侧各偏移半个线宽。
     */
    private fun computeOutline(
        points: List<PointF>,
        leftPoints: MutableList<PointF>,
        rightPoints: MutableList<PointF>,
        curWidth: Float
    ) {
        val n = points.size
        // startPoint is the index of the last kept point, so distances are measured from it and
        // not from the previous input point; skipped points are passed over until one lies far
        // enough away.
        var startPoint = 0
        for (i in 0 until n) {
            // The first and last points are added unchanged to both sides, which gives the outline
            // pointed ends; the last point is kept whatever its distance.
            if (i == 0 || i == n - 1) {
                leftPoints.add(PointF(points[i].x, points[i].y))
                rightPoints.add(PointF(points[i].x, points[i].y))
                startPoint = i
                continue
            }
            val distance = hypot(
                (points[startPoint].x - points[i].x).toDouble(),
                (points[startPoint].y - points[i].y).toDouble()
            ).toFloat()

            // 与上一个采用点的间距小于 strokeWidth * 2.5 * 3 时跳过该点。
            if (distance < strokeWidth * AUX_SCALE * 3) {
                // With strokeWidth 1 the threshold is 7.5; it uses strokeWidth alone, not
                // curWidth, and while strokeWidth is positive it also keeps distance above zero
                // for the divisions below.
                continue
            }
            // sin and cos are half the width times the move's y and x share, so A and B lie on a
            // perpendicular one full width apart; a move of 100 along +x with base width 10 gives
            // width 5, sin 0 and cos 2.5.
            val sin = 0.5f * calculateWidth(distance, curWidth) * (points[i].y - points[startPoint].y) / distance
            val cos = 0.5f * calculateWidth(distance, curWidth) * (points[i].x - points[startPoint].x) / distance
            val pointA = PointF(points[i].x - sin, points[i].y + cos)
            val pointB = PointF(points[i].x + sin, points[i].y - cos)
            leftPoints.add(pointA)
            rightPoints.add(pointB)
            startPoint = i
        }
    }

    /**
     * MODE_NONE 的最朴素绘制：按点集逐点 lineTo。
     */
    private fun drawSegments(points: List<PointF>, resultPath: Path) {
        resultPath.reset()
        resultPath.moveTo(points[0].x, points[0].y)
        for (i in 0 until points.size) {
            resultPath.lineTo(points[i].x, points[i].y)
        }
    }

    /**
     * 线宽模型由三个常量共同决定：
     * - [DISTANCE_SCALE]：距离到"速度"的缩放系数；
     * - [MIN_SPEED]：速度下限；
     * - [MAX_SPEED]：速度上限（触发最细线宽）。
     *
     * 移动距离 L 转换为"速度" v = L * SCALE 后，夹紧在 [MIN, MAX] 区间再除以 MAX 得到 norm，
     * 线宽公式为 `width = halfWidth + (1 - norm) * (1.2 * 基准宽 - halfWidth)`，
     * 即 norm=1（高速）时线宽 = 0.5 * 基准宽，速度越低线宽越接近 1.2 * 基准宽。
     */
    companion object {
        /** [mode] 取值：无平滑（直线段,默认）。 */
        private const val MODE_NONE = 0

        /** [mode] 取值：平滑曲线。 */
        private const val MODE_SIMPLE = 1

        /** [mode] 取值：变宽外轮廓（计算左右轮廓后外围填充）。 */
        private const val MODE_OUTLINE = 2

        /** 距离到速度的缩放系数。 */
        val DISTANCE_SCALE = 0.016f

        /** 速度上限：速度 >= MAX_SPEED 时笔达到最细。 */
        val MAX_SPEED = 1.2f

        /** 速度下限：速度 <= MIN_SPEED 时按 MIN_SPEED 计算，笔达到最粗。 */
        val MIN_SPEED = 0.05f

        /** 点间距离剪枝系数：与上一个采用点距离小于 2.5 * strokeWidth * 3 的点跳过。 */
        private const val AUX_SCALE = 2.5f

        /**
         * 根据移动距离 [curWordDistance] 推算当前笔宽。
         *
         * 公式：
         * 1. `speed = curWordDistance * DISTANCE_SCALE`；
         * 2. `norm = clamp(speed, MIN_SPEED, MAX_SPEED) / MAX_SPEED`；
         * 3. `halfWidth = 0.5 * width`；最终宽度 = `halfWidth + (1 - norm) * (1.2 * width - halfWidth)`；
         *    即高速（norm = 1）取最细 = 0.5 * width，速度越低越接近 1.2 * width。
         */
        fun calculateWidth(curWordDistance: Float, width: Float): Float {
            // For width 10 and distance 20, speed is 0.32 and 1 - 0.32/1.2 is about 0.733; 7 times
            // that is about 5.13, so the result is about 10.13.
            val halfWidth = 0.5f * width
            // Speed never drops below MIN_SPEED, so the widest result is about 1.17 times width,
            // for distances up to 3.125; distances of 75 or more give exactly halfWidth.
            val distance = (1.2f * width - halfWidth) *
                (1 - max(min(curWordDistance * DISTANCE_SCALE, MAX_SPEED), MIN_SPEED) / MAX_SPEED)
            return halfWidth + distance
        }

        /** [MODE_SIMPLE] 的取值。 */
        val simpleMode: Int
            get() = MODE_SIMPLE

        /** [MODE_OUTLINE] 的取值。 */
        val outlineMode: Int
            get() = MODE_OUTLINE
    }

    /**
     * 当前绘制模式，受 [MODE_NONE]、[MODE_SIMPLE]、[MODE_OUTLINE] 三个常量约束；
     * 任何非法值被自动回退到 [MODE_NONE]。
     */
    var mode = MODE_NONE
        set(value) {
            // Values 1 and 2 are kept, while -1 or 3 become MODE_NONE; simpleMode and outlineMode
            // give other code the valid values.
            field = if (value in 0..2) value else MODE_NONE
        }

    /**
     * 线宽缩放系数：仅 [MODE_OUTLINE] 使用，默认 1。
     */
    var strokeWidth = 1f

    private val name = "PathEffect"
}
