/*
 * Draws a dotted trail between neighbouring level items of a RecyclerView. onDraw walks levelList
 * and, for each pair of consecutive levels in the same section, finds their on-screen holders
 * through StudyPathAdapter and gives each one an x position on a repeating four-column zigzag.
 * drawConnector then bends a cubic curve between the two points and drawDots stamps three grey
 * round dots along it. The Path, PathMeasure, rect and pos objects are shared by every connector,
 * so drawDots must run right after the path is set.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;
import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;

import java.util.List;

public class StudyPathDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private Path path;
    private PathMeasure pathMeasure;
    private RectF rect;
    private float[] pos;
    /**
     * Moves each endpoint away from the item's center in a direction that depends on its column;
     * headerOffset is used only when the start item has no holder.
     */
    private int indicatorOffset;
    private int headerOffset;


    private List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList;

    public StudyPathDecoration(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList,
                               int indicatorOffset, int headerOffset) {
        this.levelList = levelList;
        this.indicatorOffset = indicatorOffset;
        this.headerOffset = headerOffset;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor("#E0E0E0"));
        this.path = new Path();
        this.pathMeasure = new PathMeasure();
        this.rect = new RectF();
        this.pos = new float[2];
    }

    private void drawConnector(Canvas c, float sx, float sy, float ex, float ey, int sCol, int eCol) {
        // Sizes use the system display density from Resources.getSystem(); a radius of half the
        // 8dp size makes each rounded rectangle a circle.
        int smallDiameter = (int) (8 * getSystemResources().getDisplayMetrics().density);
        float smallRadius = (int) (4 * getSystemResources().getDisplayMetrics().density);
        float startX = sx, startY = sy, endX = ex, endY = ey;
        switch (sCol) {
            case 0: startY += indicatorOffset; break;
            case 1: startX -= indicatorOffset; break;
            case 2: startY += indicatorOffset; break;
            case 3: startX += indicatorOffset; break;
        }
        switch (eCol) {
            case 0: endY -= indicatorOffset; break;
            case 1: endX += indicatorOffset; break;
            case 2: endY -= indicatorOffset; break;
            case 3: endX -= indicatorOffset; break;
        }

        path.reset(); path.moveTo(startX, startY);
        float midX = startX + (endX - startX) * 0.5f;
        float midY = (startY + endY) / 2f;
        // With w=1000 and indicatorOffset 0, a pair going from column 0 (x 760) to column 1 (x
        // 500) gets bend 0.15*260 = 39. Both control points sit at (630, midY+39), so the curve
        // sags downward; curves that end in column 0 or 2 bow upward instead.
        float bend = Math.abs(endX - startX) * 0.15f;

        // 画贝塞尔曲线连接两个点
        if (eCol == 2 || eCol == 0) {
            path.cubicTo(midX, midY - bend, midX, midY - bend, endX, endY);
        } else {
            path.cubicTo(midX, midY + bend, midX, midY + bend, endX, endY);
        }

        pathMeasure.setPath(path, false);

        // 在曲线上均匀画 3 个小圆点
        drawDots(c, pathMeasure.getLength(), smallDiameter, smallRadius, 3);

    }

  // 在路径上绘制小圆点
    private void drawDots(Canvas c, float totalLen, int dotSize, float radius, int numDots) {
        for (int i = 1; i <= numDots; i++) {
            // Dot i sits at i/(numDots+1) of the length, so three dots land at 25%, 50% and 75%
            // and never on an endpoint.
            float distance = totalLen * i / (numDots + 1);
            pathMeasure.getPosTan(distance, pos, null);
             rect.set(pos[0] - dotSize/2, pos[1] - dotSize/2, pos[0] + dotSize/2, pos[1] + dotSize/2);
            c.drawRoundRect(rect, radius, radius, paint);
        }
    }



    private Resources getSystemResources() {
        return Resources.getSystem();
    }





    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (levelList == null || levelList.isEmpty()) return;

        int w = parent.getWidth();
        int lOff = (int) (w * 0.24f);
        int cx = w / 2;
        RecyclerView.Adapter a = parent.getAdapter();
        // Position lookups need StudyPathAdapter; with any other adapter nothing is drawn.
        if (!(a instanceof StudyPathAdapter)) return;
        StudyPathAdapter ad = (StudyPathAdapter) a;

        for (int i = 0; i < levelList.size() - 1; i++) {
            // Levels in different sections are never joined.
            if (levelList.get(i).getSectionIndex() != levelList.get(i + 1).getSectionIndex()) continue;

            int p1 = ad.getItemPosition(i), p2 = ad.getItemPosition(i + 1);
            RecyclerView.ViewHolder h1 = parent.findViewHolderForAdapterPosition(p1);
            RecyclerView.ViewHolder h2 = parent.findViewHolderForAdapterPosition(p2);
             // A pair whose end holder is missing is skipped, but a missing start holder is
             // tolerated and estimated below.
             if(null==h2||null==h2.itemView){
                 continue;
             }
            // The column comes from the level index modulo 4, the same cycle
            // StudyPathLayoutDecoration applies to the data index.
            int col2 = (i + 1) % 4;
            float ex = getColumnX(col2, w, cx, lOff);
            float ey = h2.itemView.getY() + h2.itemView.getHeight() / 2f;

            int col1 = i % 4;
            float sx = getColumnX(col1, w, cx, lOff);
            float sy;
            if (h1 != null && h1.itemView != null) {
                sy = h1.itemView.getY() + h1.itemView.getHeight() / 2f;
            } else {
                // Without a start holder, the start y is placed above the end item's top, so the
                // curve still comes in from above.
                sy = h2.itemView.getTop() - headerOffset - indicatorOffset;
            }

            drawConnector(c, sx, sy, ex, ey, col1, col2);
        }
    }

    /**
     * With pw=1000 and lOff=240, column 0 maps to 760, columns 1 and 3 to 500, column 2 to 240,
     * and any other value to the center.
     */
    private float getColumnX(int column, int pw, int cx, int lOff) {
        switch (column) {
            case 0: return pw - lOff;
            case 1: return cx;
            case 2: return lOff;
            case 3: return cx;
            default: return cx;
        }
    }

}
