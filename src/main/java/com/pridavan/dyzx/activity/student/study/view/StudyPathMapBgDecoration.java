/*
 * Draws a scrolling map background behind a study path list, and a house image with a caption
 * banner over the list. onDraw finds a top anchor and a bottom anchor and records the scrollOffset
 * at which each was measured. When the measured items are off screen, later frames shift each
 * anchor by the scroll distance since then. Between the two anchors it stacks one mid image and
 * then repeating loop tiles, and it draws a tail image below the last item. onDrawOver picks the
 * house image from isDone and isVip and places it inside the tail area, with a banner above it.
 * The host feeds scroll through addScrollDelta or updateScrollOffset; after recycleBitmaps, every
 * draw skips the recycled images.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.activity.student.study.adapter.StudyPathAdapter;

import www.yishanxiang.R;

public class StudyPathMapBgDecoration extends RecyclerView.ItemDecoration {

    /**
     * Background pieces are scaled to screen width in the constructor. Any of them may be null if
     * decoding fails, and drawBitmapRect and drawBitmapClipped then skip it.
     */
    private final Bitmap midBitmap;
    private final Bitmap loopBitmap;
    private final Bitmap tailBitmap;

    // 小家图片（按激活态选不同 bitmap）
    private final Bitmap doneHouseBitmap;   // 激活 - 小家
    private final Bitmap lockHouseBitmap;   // 未激活 - 锁头
    private final Bitmap vipHouseBitmap;   // 激活 vip 态小家
    /**
     * Read only when isDone is true. A VIP house that is null or recycled falls back to
     * doneHouseBitmap.
     */
    private boolean isVip;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);             // 浅色背景
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);           // 浅色描边
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);             // 灰色文字

    /**
     * These rects are reused on every frame so drawing allocates no new objects.
     */
    private final RectF cardRect = new RectF();
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();

    /**
     * Pixel inset used only when the top anchor has to be derived: it is subtracted from the first
     * content item's top and added to the estimated row height.
     */
    private final int topInset;
    /**
     * Running vertical scroll in pixels. Each anchor is stored with the value this had at
     * measurement, and drawing subtracts the difference to move the anchor.
     */
    private int scrollOffset;
    private int topAnchorScroll;
    private int bottomAnchorScroll;
    /**
     * Float.MIN_VALUE marks an anchor that has not been measured. resetAnchors and a scroll jump
     * larger than the list height both set the anchors back to it.
     */
    private float topAnchorY = Float.MIN_VALUE;
    private float bottomAnchorY = Float.MIN_VALUE;
    /**
     * Captured in onDraw so that setDone and setVip can request a redraw. It stays null until the
     * first draw.
     */
    private RecyclerView recyclerView;
    private boolean isDone;
    private final float density;

    public StudyPathMapBgDecoration(Context context, int topInset, boolean isDone) {
        this.topInset = topInset;
        this.isDone = isDone;
        density = context.getResources().getDisplayMetrics().density;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        midBitmap = loadScaledBitmap(context, R.drawable.ic_study_map_mid, screenWidth, options);
        loopBitmap = loadScaledBitmap(context, R.drawable.ic_study_map_loop, screenWidth, options);
        tailBitmap = loadScaledBitmap(context, R.drawable.ic_study_map_tail, screenWidth, options);

        // 激活 - 小家
        doneHouseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_study_house_done, options);
        // 未激活 - 锁头
        lockHouseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_study_house_lock, options);
//        激活 vip 态小家
        vipHouseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_study_house_done_vip, options);


        // 横幅背景样式（克制风格）
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFCFAF7); // 极浅米白色

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, density));
        strokePaint.setColor(0xFFEFE6DC); // 浅米色描边

        textPaint.setColor(0xFFA4A4A4); // 灰色文字
        textPaint.setTextSize(13f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Scales the image in proportion to screen width; for example, a 750×400 image on a 1080 px
     * screen becomes 1080×576. The original is recycled only when createScaledBitmap returned a
     * different object, so a same-instance result is not freed before use.
     */
    private Bitmap loadScaledBitmap(Context context, int resId, int screenWidth, BitmapFactory.Options options) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() <= 0 || bitmap.getWidth() == screenWidth) {
            return bitmap;
        }

        // The height is kept at least 1 px, so a very wide, flat image still gives a valid bitmap.
        int targetHeight = Math.max(1, Math.round((float) (bitmap.getHeight() * screenWidth) / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, screenWidth, targetHeight, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Centres a banner 30dp tall whose bottom sits 8dp above houseTop. Its width is the text width
     * plus 16dp on each side, capped at the view width minus 16dp.
     */
    private void drawBanner(Canvas canvas, int width, float houseTop) {
        String text = "终点·家庭城堡的小家";
        float textWidth = textPaint.measureText(text);
        float bannerPadding = 16f * density;
        float bannerWidth = Math.min(textWidth + bannerPadding * 2f, width - 16f * density);
        float bannerHeight = 30f * density;
        float bannerCenterX = width / 2f;
        float bannerBottom = houseTop - 8f * density;
        float bannerTop = bannerBottom - bannerHeight;

        // The banner is skipped entirely once its bottom edge has scrolled to or above the top of
        // the view.
        if (bannerBottom <= 0) {
            return;
        }
        cardRect.set(
                bannerCenterX - bannerWidth / 2f, bannerTop,
                bannerCenterX + bannerWidth / 2f, bannerBottom
        );
        float radius = 12f * density;
        // The fill is drawn before the stroke so the outline stays visible on top of the fill.
        canvas.drawRoundRect(cardRect, radius, radius, fillPaint);
        canvas.drawRoundRect(cardRect, radius, radius, strokePaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean from the card's
        // centre centres the glyphs vertically.
        float baseline = cardRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, bannerCenterX, baseline, textPaint);
    }

    private void drawBitmapRect(Canvas canvas, Bitmap bitmap, float x, float y, float width, float height) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return;
        }
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect.set(Math.round(x), Math.round(y), Math.round(x + width), Math.round(y + height));
        canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
    }

    /**
     * Draws only the top part of the bitmap, in proportion to visibleHeight over mapHeight, so a
     * short strip shows the top of the mid image unsqueezed. For example, a 576 px bitmap with
     * mapHeight 576 and visibleHeight 288 gives a srcHeight of 288.
     */
    private void drawBitmapClipped(Canvas canvas, Bitmap bitmap, float localTop, int width, float visibleHeight, float mapHeight) {
        if (bitmap == null || bitmap.isRecycled() || visibleHeight <= 0 || mapHeight <= 0) {
            return;
        }
        int srcHeight = Math.max(1, Math.min(bitmap.getHeight(), Math.round(bitmap.getHeight() * visibleHeight / mapHeight)));
        srcRect.set(0, 0, bitmap.getWidth(), srcHeight);
        dstRect.set(0, Math.round(localTop), width, Math.round(localTop + visibleHeight));
        canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns the item view only when its holder exists and is attached to the window. Negative
     * positions give null, which lets onDraw fall through to its other anchor strategies.
     */
    private View findItemView(RecyclerView recyclerView, int adapterPosition) {
        if (adapterPosition < 0) {
            return null;
        }
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
        return vh != null && vh.itemView != null && vh.itemView.isAttachedToWindow() ? vh.itemView : null;
    }

    /**
     * Must be called for every scroll step; otherwise the stored anchors drift from the real item
     * positions.
     */
    public void addScrollDelta(int dy) {
        scrollOffset += dy;
    }

    public void recycleBitmaps() {
        recycleBitmap(midBitmap);
        recycleBitmap(loopBitmap);
        recycleBitmap(tailBitmap);
        recycleBitmap(doneHouseBitmap);
        recycleBitmap(lockHouseBitmap);
        recycleBitmap(vipHouseBitmap);
    }

    /**
     * Forces the next onDraw to measure both anchors again from visible views, with the scroll
     * count restarting at 0.
     */
    public void resetAnchors() {
        topAnchorY = Float.MIN_VALUE;
        bottomAnchorY = Float.MIN_VALUE;
        scrollOffset = 0;
    }

    public void setDone(boolean done) {
        if (isDone != done) {
            isDone = done;
            if (recyclerView != null) recyclerView.invalidate();
        }
    }

    public void setVip(boolean vip) {
        if (isVip != vip) {
            isVip = vip;
            if (recyclerView != null) recyclerView.invalidate();
        }
    }

    /** 手动更新滚动偏移量；跳变超过一屏时重置锚点 */
    public void updateScrollOffset() {
        if (recyclerView == null) return;
        int newOffset = Math.round(recyclerView.computeVerticalScrollOffset());
        // A jump larger than the list height, such as a programmatic scroll, drops both anchors.
        // They are then measured again instead of being shifted by a large delta.
        if (Math.abs(newOffset - scrollOffset) > recyclerView.getHeight()) {
            topAnchorY = Float.MIN_VALUE;
            bottomAnchorY = Float.MIN_VALUE;
        }
        scrollOffset = newOffset;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Stored here so setDone and setVip can invalidate the view.
        recyclerView = parent;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof StudyPathAdapter)) {
            return;
        }

        StudyPathAdapter studyAdapter = (StudyPathAdapter) adapter;
        int itemCount = studyAdapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }

        int width = parent.getWidth();
        int height = parent.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        // Top anchor priority: the bottom of the first insight item, refreshed on every frame
        // while it is visible. Otherwise, and only if no anchor exists yet, the first content
        // item's top is used, and failing that an estimate from the first child.
        View firstInsightView = findItemView(parent, studyAdapter.getFirstInsightPosition());
        if (firstInsightView != null) {
            topAnchorY = firstInsightView.getBottom();
            topAnchorScroll = scrollOffset;
        } else if (topAnchorY == Float.MIN_VALUE) {
            int firstContentPosition = studyAdapter.getItemPosition(0);
            View firstContentView = firstContentPosition >= 0 ? findItemView(parent, firstContentPosition) : null;
            if (firstContentView != null) {
                // Subtracting the truncated -66dp adds 66dp, so the anchor is 66dp below the item
                // top, less topInset.
                topAnchorY = firstContentView.getTop() - topInset - (int) (-66f * density);
                topAnchorScroll = scrollOffset;
            } else {
                View topView = parent.getChildAt(0);
                if (topView != null) {
                    int topPosition = parent.getChildAdapterPosition(topView);
                    if (topPosition != RecyclerView.NO_POSITION) {
                        // Assumes each row above is 64dp plus topInset tall. For example, with
                        // density 3 and inset 0, a child at position 3 whose top is 20 gives rows
                        // of 192 and an anchor of 20 − 576 = −556.
                        int itemHeight = (int) (64f * density) + topInset;
                        topAnchorY = topView.getTop() - topPosition * itemHeight;
                        topAnchorScroll = scrollOffset;
                    }
                }
            }
        }

        if (topAnchorY == Float.MIN_VALUE) {
            return;
        }

        // For example, an anchor measured at scroll 100 and drawn at scroll 300 is placed 200 px
        // higher.
        float currentTop = topAnchorY - (scrollOffset - topAnchorScroll);
        int lastPosition = itemCount - 1;
        View lastView = findItemView(parent, lastPosition);
        if (lastView != null) {
            bottomAnchorY = lastView.getBottom();
            bottomAnchorScroll = scrollOffset;
        }
        // With no bottom anchor the bottom is unbounded, and drawBottom is then capped at the list
        // height plus one loop tile.
        float currentBottom = bottomAnchorY == Float.MIN_VALUE
                ? Float.MAX_VALUE
                : bottomAnchorY - (scrollOffset - bottomAnchorScroll);
        // For example, width 1080 gives mapHeight 576 and loopHeight of about 1152.
        float mapHeight = width * (720f / 1350f);
        float loopHeight = width * 1.0666667f;
        float drawBottom = Math.min(currentBottom, height + loopHeight);

        // No loop tile starts within 8dp of drawBottom, and a short strip of the mid image is
        // drawn only if it is taller than this.
        float overlap = 8f * density;

        float totalHeight = drawBottom - currentTop;

        if (totalHeight >= mapHeight) {
            drawBitmapRect(c, midBitmap, 0, currentTop, width, mapHeight);

            float loopTop = currentTop + mapHeight;
            // Skips whole tiles that lie above the view. For example, loopTop −3000 with
            // loopHeight 1152 jumps two tiles to −696, so the first tile drawn still covers the
            // top edge.
            if (loopTop + loopHeight < 0) {
                loopTop += (float) Math.floor(-loopTop / loopHeight) * loopHeight;
            }

            while (loopTop < drawBottom - overlap) {
                drawBitmapRect(c, loopBitmap, 0, loopTop, width, loopHeight);
                loopTop += loopHeight;
            }
        } else if (drawBottom > currentTop + overlap) {
            // The map is shorter than the mid image, so only its top part is drawn, without
            // scaling.
            drawBitmapClipped(c, midBitmap, currentTop, width, totalHeight, mapHeight);
        }

        // The tail is drawn only when the last item is visible in this frame, starting at that
        // item's bottom and 0.56 × width tall.
        if (lastView != null) {
            float tailHeight = width * 0.56f;
            drawBitmapRect(c, tailBitmap, 0, currentBottom, width, tailHeight);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // 使用 onDrawOver 确保图片和文字绘制在 RecyclerView 内容之上
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof StudyPathAdapter)) {
            return;
        }
        int itemCount = ((StudyPathAdapter) adapter).getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int width = parent.getWidth();
        if (width <= 0) {
            return;
        }

        // 按激活态选择 bitmap：done=false 用锁头；done=true 时 vip 用 vip 小家，否则用普通小家
        Bitmap activeBitmap;
        if (!isDone) {
            activeBitmap = lockHouseBitmap;
        } else if (isVip && vipHouseBitmap != null && !vipHouseBitmap.isRecycled()) {
            activeBitmap = vipHouseBitmap;
        } else {
            activeBitmap = doneHouseBitmap;
        }
        if (activeBitmap == null || activeBitmap.isRecycled() || activeBitmap.getWidth() <= 0) {
            return;
        }

        // 更新底部锚点
        int lastPosition = itemCount - 1;
        // The bottom anchor is refreshed here as well. Without any measured bottom, neither the
        // house nor the banner is drawn.
        View lastView = findItemView(parent, lastPosition);
        if (lastView != null) {
            bottomAnchorY = lastView.getBottom();
            bottomAnchorScroll = scrollOffset;
        }
        if (bottomAnchorY == Float.MIN_VALUE) {
            return;
        }

        float currentBottom = bottomAnchorY - (scrollOffset - bottomAnchorScroll);

        float tailHeight = width * 0.56f;
        float imageWidth = width * 0.24711111f;
        float imageHeight = activeBitmap.getHeight() * imageWidth / activeBitmap.getWidth();
        // The house bottom sits 3% of the width above the tail's bottom. For example, with width
        // 1080, a bottom of 2000 and a square image about 266.9 wide, houseTop is 2000 + 604.8 −
        // 266.9 − 32.4 ≈ 2305.5.
        float houseTop = currentBottom + tailHeight - imageHeight - width * 0.03f;
        float houseCenterX = width / 2f;
        float imageLeft = houseCenterX - imageWidth / 2f;

        drawBitmapRect(c, activeBitmap, imageLeft, houseTop, imageWidth, imageHeight);
        drawBanner(c, width, houseTop);
    }

    /**
     * Returns the house image's bottom edge for a given bottom anchor, using the same tail offsets
     * as onDrawOver. For example, 2000 at width 1080 gives 2000 + 604.8 − 32.4 = 2572.4.
     */
    public static float computeHouseY(RecyclerView recyclerView, float bottomAnchorY, int width) {
        float tailHeight = width * 0.56f;
        return bottomAnchorY + tailHeight - width * 0.03f;
    }
}
