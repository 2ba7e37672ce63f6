/*
 * Each row is a new ArticleDetailPicsItem from createViewCell, filled with its ImageUrls item. A
 * tap passes the item, its position and the cell to onItemClickListener when one is set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.cell.ArticleDetailPicsItem;

/**
 * Lists ImageUrls items in ArticleDetailPicsItem cells; a tap on a cell goes to the item click listener.
 */
public class ArticleDetailPicsAdapter extends BaseRecycleAdapter<ImageUrls, ArticleDetailPicsItem> {

    public ArticleDetailPicsAdapter(Context context) {
        super(context);
    }

    @Override
    public ArticleDetailPicsItem createViewCell() {
        return new ArticleDetailPicsItem(mContext);
    }

    @Override
    public void setData(ImageUrls data, ArticleDetailPicsItem cell, int position) {
        // Only the ImageUrls item is passed, so the cell does not know its position.
        cell.setData(data);
    }

    @Override
    public void setListener(final ArticleDetailPicsItem cell, final ImageUrls data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
