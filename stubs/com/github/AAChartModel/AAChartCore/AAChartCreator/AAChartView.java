// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAYAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a "spline" (smooth line) or "column" chart: y grid lines with labels, categories along the
 * bottom, one line or one column per series. A plot wider than the view (scrollablePlotArea) can be
 * dragged sideways; a tap shows the values at the nearest category.
 */
public class AAChartView extends View {
    private static final int[] DEFAULT_COLORS = {0xFF1E90FF, 0xFFEF476F, 0xFFFFD066, 0xFF04D69F, 0xFF25547C};
    private static final int GRID_COLOR = 0xFFE6E6E6;
    private static final int LABEL_COLOR = 0xFF666666;

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int touchSlop;
    private AAOptions options;
    private float contentHeight;

    /** The y ticks of the current chart, lowest first. */
    private final List<Double> ticks = new ArrayList<>();
    private float scrollOffset;
    private float downX;
    private float lastX;
    private boolean scrolling;
    private int selectedIndex = -1;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(LABEL_COLOR);
    }

    /** The chart's height in px when the layout does not fix it. */
    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
        requestLayout();
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        scrollOffset = 0;
        selectedIndex = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = contentHeight > 0 ? (int) contentHeight : (int) (200 * density);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    // ---- data helpers

    private List<AASeriesElement> series() {
        List<AASeriesElement> list = new ArrayList<>();
        if (options != null && options.series != null) {
            for (Object element : options.series) {
                if (element instanceof AASeriesElement) {
                    list.add((AASeriesElement) element);
                }
            }
        }
        return list;
    }

    private int categoryCount() {
        int count = options.categories == null ? 0 : options.categories.length;
        for (AASeriesElement element : series()) {
            count = Math.max(count, element.data == null ? 0 : element.data.length);
        }
        return count;
    }

    private static Double valueAt(AASeriesElement element, int index) {
        if (element.data == null || index >= element.data.length || !(element.data[index] instanceof Number)) {
            return null;
        }
        return ((Number) element.data[index]).doubleValue();
    }

    private static int parseColor(Object color, int fallback) {
        if (!(color instanceof String)) {
            return fallback;
        }
        String s = ((String) color).trim();
        if (s.matches("#[0-9a-fA-F]{3}")) {
            s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
        }
        try {
            return Color.parseColor(s);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private float dp(Number value, float fallback) {
        return (value == null ? fallback : value.floatValue()) * density;
    }

    private static String format(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    /** Fills ticks from the axis settings, or from the data when the axis leaves them open. */
    private void computeTicks() {
        ticks.clear();
        AAYAxis axis = options.yAxis;
        double dataMin = Double.MAX_VALUE;
        double dataMax = -Double.MAX_VALUE;
        for (AASeriesElement element : series()) {
            for (int i = 0; element.data != null && i < element.data.length; i++) {
                Double v = valueAt(element, i);
                if (v != null) {
                    dataMin = Math.min(dataMin, v);
                    dataMax = Math.max(dataMax, v);
                }
            }
        }
        if (dataMin > dataMax) {
            dataMin = 0;
            dataMax = 1;
        }
        double min = axis.min != null ? axis.min.doubleValue() : Math.min(0, dataMin);
        double max = axis.max != null ? axis.max.doubleValue() : dataMax;
        if (max <= min) {
            max = min + 1;
        }
        int amount = axis.tickAmount != null && axis.tickAmount > 1 ? axis.tickAmount : 5;
        double interval = axis.tickInterval != null && axis.tickInterval.doubleValue() > 0
                ? axis.tickInterval.doubleValue() : niceInterval((max - min) / (amount - 1));
        if (axis.min == null) {
            min = Math.floor(min / interval) * interval;
        }
        for (double v = min; v <= max + interval * 1e-9 || ticks.size() < amount; v += interval) {
            ticks.add(v);
            if (ticks.size() > 50) {
                break;
            }
        }
    }

    private static double niceInterval(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    // ---- geometry

    private float labelWidth() {
        if (options.yAxis.labels != null && Boolean.FALSE.equals(options.yAxis.labels.enabled)) {
            return 0;
        }
        float width = 0;
        for (double tick : ticks) {
            width = Math.max(width, textPaint.measureText(format(tick)));
        }
        return width + 8 * density;
    }

    /** The width of the plot itself, at least the view's and at least the scrollable minimum. */
    private float plotWidth(float left) {
        float visible = getWidth() - getPaddingRight() - left - 8 * density;
        if (options.scrollablePlotArea != null && options.scrollablePlotArea.minWidth != null) {
            return Math.max(visible, options.scrollablePlotArea.minWidth.floatValue() * density);
        }
        return visible;
    }

    private float maxScroll() {
        if (options == null) {
            return 0;
        }
        float left = getPaddingLeft() + labelWidth();
        return Math.max(0, plotWidth(left) - (getWidth() - getPaddingRight() - left - 8 * density));
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        if (options == null) {
            return;
        }
        canvas.drawColor(parseColor(options.backgroundColor, Color.WHITE));
        int count = categoryCount();
        if (count == 0) {
            return;
        }
        computeTicks();
        float left = getPaddingLeft() + labelWidth();
        float top = getPaddingTop() + 10 * density;
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() - 10 * density;
        float width = plotWidth(left);
        double low = ticks.get(0);
        double high = ticks.get(ticks.size() - 1);
        float slot = width / count;

        // Grid lines and y labels stay in place while the plot scrolls.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(GRID_COLOR);
        linePaint.setStrokeWidth(Math.max(1f, dp(options.yAxis.gridLineWidth, 1)));
        linePaint.setPathEffect("Dash".equalsIgnoreCase(options.yAxis.gridLineDashStyle)
                ? new DashPathEffect(new float[]{4 * density, 3 * density}, 0) : null);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        boolean labels = options.yAxis.labels == null || !Boolean.FALSE.equals(options.yAxis.labels.enabled);
        for (double tick : ticks) {
            float y = yOf(tick, low, high, top, bottom);
            canvas.drawLine(left, y, getWidth() - getPaddingRight(), y, linePaint);
            if (labels) {
                canvas.drawText(format(tick), left - 4 * density, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        linePaint.setPathEffect(null);

        canvas.save();
        canvas.clipRect(left, 0, getWidth() - getPaddingRight(), getHeight());
        canvas.translate(-scrollOffset, 0);
        drawCategories(canvas, count, left, slot, bottom);
        List<AASeriesElement> series = series();
        // Only "column" gets its own drawing. Every other type, including "line", is drawn as a
        // smooth curve through the points. AAChartCore, through Highcharts, draws "line" as
        // straight segments and gives types such as "area" or "bar" their own shapes.
        if ("column".equals(options.chartType)) {
            drawColumns(canvas, series, count, left, slot, low, high, top, bottom);
        } else {
            drawLines(canvas, series, count, left, slot, low, high, top, bottom);
        }
        if (selectedIndex >= 0 && selectedIndex < count) {
            drawTooltip(canvas, series, left + slot * (selectedIndex + 0.5f), top);
        }
        canvas.restore();
    }

    private float yOf(double value, double low, double high, float top, float bottom) {
        return (float) (bottom - (value - low) / (high - low) * (bottom - top));
    }

    private void drawCategories(Canvas canvas, int count, float left, float slot, float bottom) {
        if (options.categories == null) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String category : options.categories) {
            widest = Math.max(widest, textPaint.measureText(category == null ? "" : category));
        }
        // Every step-th label is drawn, so that neighbouring labels do not overlap.
        int step = Math.max(1, (int) Math.ceil((widest + 6 * density) / slot));
        for (int i = 0; i < options.categories.length && i < count; i += step) {
            String category = options.categories[i] == null ? "" : options.categories[i];
            canvas.drawText(category, left + slot * (i + 0.5f), bottom + textPaint.getTextSize() + 4 * density, textPaint);
        }
    }

    private void drawLines(Canvas canvas, List<AASeriesElement> series, int count, float left, float slot,
                           double low, double high, float top, float bottom) {
        float markerRadius = dp(options.markerRadius, 0);
        for (int s = 0; s < series.size(); s++) {
            AASeriesElement element = series.get(s);
            int color = parseColor(element.color, DEFAULT_COLORS[s % DEFAULT_COLORS.length]);
            linePaint.setColor(color);
            linePaint.setStrokeWidth(dp(element.lineWidth, 2));
            path.reset();
            float prevX = 0;
            float prevY = 0;
            boolean started = false;
            for (int i = 0; i < count; i++) {
                Double v = valueAt(element, i);
                if (v == null) {
                    started = false;
                    continue;
                }
                float x = left + slot * (i + 0.5f);
                float y = yOf(v, low, high, top, bottom);
                if (!started) {
                    path.moveTo(x, y);
                    started = true;
                } else {
                    // Horizontal control points give a smooth curve through every point.
                    float mid = (prevX + x) / 2;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, linePaint);
            if (markerRadius > 0) {
                for (int i = 0; i < count; i++) {
                    Double v = valueAt(element, i);
                    if (v != null) {
                        float x = left + slot * (i + 0.5f);
                        float y = yOf(v, low, high, top, bottom);
                        fillPaint.setColor("innerBlank".equals(options.markerSymbolStyle) ? Color.WHITE : color);
                        canvas.drawCircle(x, y, markerRadius, fillPaint);
                        canvas.drawCircle(x, y, markerRadius, linePaint);
                    }
                }
            }
        }
    }

    private void drawColumns(Canvas canvas, List<AASeriesElement> series, int count, float left, float slot,
                             double low, double high, float top, float bottom) {
        if (series.isEmpty()) {
            return;
        }
        float group = slot * 0.8f;
        float radius = dp(options.borderRadius, 0);
        RectF rect = new RectF();
        for (int s = 0; s < series.size(); s++) {
            AASeriesElement element = series.get(s);
            int color = parseColor(element.color, DEFAULT_COLORS[s % DEFAULT_COLORS.length]);
            float barWidth = Math.min(group / series.size(), element.size == null ? group : dp(element.size, 0));
            float borderWidth = dp(element.borderWidth, 0);
            for (int i = 0; i < count; i++) {
                Double v = valueAt(element, i);
                if (v == null) {
                    continue;
                }
                float groupLeft = left + slot * i + (slot - group) / 2;
                float x = groupLeft + group / series.size() * (s + 0.5f) - barWidth / 2;
                float base = yOf(Math.max(low, Math.min(high, 0)), low, high, top, bottom);
                float y = yOf(v, low, high, top, bottom);
                rect.set(x, Math.min(y, base), x + barWidth, Math.max(y, base));
                fillPaint.setColor(color);
                canvas.drawRoundRect(rect, radius, radius, fillPaint);
                if (borderWidth > 0) {
                    linePaint.setColor(parseColor(element.borderColor, color));
                    linePaint.setStrokeWidth(borderWidth);
                    canvas.drawRoundRect(rect, radius, radius, linePaint);
                }
            }
        }
    }

    private void drawTooltip(Canvas canvas, List<AASeriesElement> series, float x, float top) {
        List<String> lines = new ArrayList<>();
        if (options.categories != null && selectedIndex < options.categories.length) {
            lines.add(options.categories[selectedIndex]);
        }
        for (AASeriesElement element : series) {
            Double v = valueAt(element, selectedIndex);
            if (v != null) {
                String suffix = element.tooltip == null || element.tooltip.valueSuffix == null ? "" : " " + element.tooltip.valueSuffix;
                String name = element.name == null || element.name.isEmpty() ? "" : element.name + ": ";
                lines.add(name + format(v) + suffix);
            }
        }
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(density);
        canvas.drawLine(x, top, x, getHeight() - getPaddingBottom(), linePaint);
        float lineHeight = textPaint.getTextSize() * 1.3f;
        float boxWidth = 0;
        for (String line : lines) {
            boxWidth = Math.max(boxWidth, textPaint.measureText(line == null ? "" : line));
        }
        float pad = 6 * density;
        float boxLeft = Math.min(x + pad, scrollOffset + getWidth() - getPaddingRight() - boxWidth - 2 * pad);
        RectF box = new RectF(boxLeft, top, boxLeft + boxWidth + 2 * pad, top + lineHeight * lines.size() + pad);
        fillPaint.setColor(0xEEFFFFFF);
        canvas.drawRoundRect(box, 4 * density, 4 * density, fillPaint);
        canvas.drawRoundRect(box, 4 * density, 4 * density, linePaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i) == null ? "" : lines.get(i), box.left + pad, box.top + lineHeight * (i + 1), textPaint);
        }
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (options == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                scrolling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getX() - downX) > touchSlop && maxScroll() > 0) {
                    scrolling = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (scrolling) {
                    scrollOffset = Math.max(0, Math.min(maxScroll(), scrollOffset - (event.getX() - lastX)));
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!scrolling) {
                    int count = categoryCount();
                    float left = getPaddingLeft() + labelWidth();
                    float slot = plotWidth(left) / Math.max(1, count);
                    int index = (int) ((event.getX() + scrollOffset - left) / slot);
                    selectedIndex = index >= 0 && index < count && index != selectedIndex ? index : -1;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
