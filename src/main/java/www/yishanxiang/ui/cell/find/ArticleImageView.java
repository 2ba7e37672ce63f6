/*
 * Lays out article images as a custom grid whose shape depends on how many URLs setData receives:
 * one wide image, a single row of two or three squares, a 2x2 block for four, or two rows of three
 * for five or more. setData adds or removes ImageView children to match the list size, onMeasure
 * derives the cell size from the available width, and onLayout places each child and asks the
 * adapter to load its URL. Because loading happens in onLayout, every layout pass rebinds every
 * visible image. The adapter has to be set before setData for click listeners to be attached.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 描述: 文章图片显示
 */
public class ArticleImageView extends ViewGroup {

    /**
     * Count of URLs from the last non-empty setData; onMeasure picks its sizing branch from this
     * and leaves the cell size untouched while it is 0.
     */
    private int rows = 0;
    /**
     * childWidth and childHeight are written by onMeasure and read by onLayout, so a layout pass
     * relies on the measure pass before it; rowPadding is the 5dp gap between cells.
     */
    private int childWidth = 0,childHeight = 0,rowPadding;
    private Context mContext;
    private List<String> sourceList = new ArrayList<>();
    private int needShowCount;
    private ArticleImageAdapter articleImageAdapter;

    public ArticleImageView(Context context) {
        super(context);
        this.mContext = context;
        rowPadding = AndroidUtilities.dp(5);
    }

    public void setAdapter(ArticleImageAdapter adapter) {
        this.articleImageAdapter = adapter;
    }


    /**
     * An empty or null list only hides the view and keeps the previous children, rows and
     * sourceList, so showing it again without new data would lay out the old images.
     */
    public void setData(final List<String> list) {
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        sourceList = list;
        rows = list.size();
        needShowCount = list.size();

        // Existing children are reused, and only the surplus is removed or the shortfall created,
        // so a view recycled between items keeps its ImageViews.
        int childCount = getChildCount();
        if (childCount > needShowCount) {
            removeViews(needShowCount, childCount - needShowCount);
        } else if (needShowCount == childCount) {
            requestLayout();
        } else {
            // New views start with the default picture until onLayout binds the real URL through
            // the adapter.
            for (int i = 0; i < needShowCount - childCount; i++) {
                final ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.mipmap.default_pic);
                addView(imageView);
                // Captures the absolute index because i counts only newly added children; for
                // example, with 2 existing children and 5 URLs, the third new view gets position
                // 4.
                final int position = childCount + i;
                // Listeners are attached only when a view is created, so changing the adapter's
                // clickEnable later does not affect children that already exist.
                if (articleImageAdapter != null && articleImageAdapter.clickEnable()) {
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if(articleImageAdapter != null){
                                    // Reads from the list captured when this child was created,
                                    // not from sourceList.
                                    articleImageAdapter.onItem(list.get(position),imageView,position);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }

            }
        }

    }


    /**
     * Width comes from the spec, and the height is replaced by childHeight. For example, with a
     * width of 300 px, no padding and rowPadding 10: one image is 300 wide and 168 high
     * (300*0.5625 truncated), three images are (300-30)/3 = 90 px squares, and six images use
     * cells of (300-30)/3 = 90 that are 90*2+10 = 190 high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (rows > 0) {
            if (rows == 1) {
                childWidth = (width - getPaddingLeft() - getPaddingRight()) / rows;
                childHeight = (int) (childWidth * 0.5625f);
            } else if (rows <= 3) {
                childWidth = (width -getPaddingLeft() - getPaddingRight() - rowPadding * rows) / rows;
                childHeight = childWidth;
            } else {
               childWidth = (width -getPaddingLeft() - getPaddingRight()- rowPadding * 3) / 3;
                childHeight = childWidth * 2 + rowPadding;
            }

        }
        // Ignores the height spec entirely, so the view is always exactly as tall as its computed
        // grid.
        setMeasuredDimension(width, childHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed from x = 0 and y = 0 without adding the view's own padding, even
        // though onMeasure subtracted that padding from the cell width.
        if(needShowCount == 1){
            ImageView view = (ImageView) getChildAt(0);
            if (view != null) {
                view.setScaleType(ImageView.ScaleType.FIT_START);
                view.layout(0, 0,  childWidth, childHeight);
                if(articleImageAdapter != null){
                    articleImageAdapter.onBindData(sourceList.get(0),view);
                }
            }
        }else if(needShowCount <= 3){
            for (int i = 0; i < needShowCount; i++) {
                ImageView view = (ImageView) getChildAt(i);
                if (view != null) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Cell i starts at i*(childWidth+rowPadding); with a width of 90 and padding
                    // of 10, the three cells start at 0, 100 and 200.
                    view.layout(childWidth * i + rowPadding * i, 0, childWidth * i + childWidth + rowPadding*i, childWidth);
                    if(articleImageAdapter != null){
                        articleImageAdapter.onBindData(sourceList.get(i),view);
                    }
                }
            }
        }else if(needShowCount == 4){
            for (int i = 0; i < needShowCount; i++) {
                ImageView view = (ImageView) getChildAt(i);
                if(i <= 1){
                    if (view != null) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.layout(childWidth * i + rowPadding * i, 0, childWidth * i + childWidth +rowPadding * i, childWidth);
                        if(articleImageAdapter != null){
                            articleImageAdapter.onBindData(sourceList.get(i),view);
                        }
                    }
                }else{
                    if (view != null) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.layout(childWidth * (i % 2) + rowPadding*(i%2), childWidth + rowPadding, childWidth * (i % 2) + childWidth + rowPadding * (i % 2), childWidth * 2 + rowPadding);
                        if(articleImageAdapter != null){
                            articleImageAdapter.onBindData(sourceList.get(i),view);
                        }
                    }
                }
            }
        }else{
            // Only the first six children are positioned and bound; any child beyond index 5 keeps
            // its previous bounds and is not loaded.
            for (int i = 0; i < Math.min(needShowCount, 6); i++) {
                ImageView view = (ImageView) getChildAt(i);
                if(i <= 2){
                    if (view != null) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.layout(childWidth * i + rowPadding * i, 0, childWidth * i + childWidth + rowPadding * i, childWidth);
                        if(articleImageAdapter != null){
                            articleImageAdapter.onBindData(sourceList.get(i),view);
                        }
                    }
                }else{
                    if (view != null) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Indices 3 to 5 wrap to the second row at y = childWidth+rowPadding; for
                        // example, i = 4 lands in column 1.
                        view.layout(childWidth * (i % 3) + rowPadding*(i%3), childWidth + rowPadding, childWidth * (i % 3) + childWidth + rowPadding * (i % 3), childWidth * 2 + rowPadding);
                        if(articleImageAdapter != null){
                            articleImageAdapter.onBindData(sourceList.get(i),view);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forces a new measure and layout, which also rebinds every image through the adapter.
     */
    public void notif() {
        requestLayout();
    }
}
