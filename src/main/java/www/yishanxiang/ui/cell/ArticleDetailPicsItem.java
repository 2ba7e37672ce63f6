/*
 * Displays one article image whose size depends on how many pictures the article has, so one, two,
 * or three or more images can share a row. The constructor adds the ImageView with LinearLayout
 * params. setData later casts and reshapes those same params before Glide loads the URL, so the
 * view must stay inside this LinearLayout.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.utils.AndroidUtilities;

public class ArticleDetailPicsItem extends LinearLayout {

    private ImageView book;

    public ArticleDetailPicsItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        book = new ImageView(context);
        book.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(book, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, 110, Gravity.CENTER_VERTICAL));
    }

    public void setData(ImageUrls imageUrls) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) book.getLayoutParams();
        // A single picture keeps its aspect ratio through adjustViewBounds, capped at the screen
        // width minus 40dp and at 220dp high; setMaxWidth and setMaxHeight only take effect while
        // adjustViewBounds is on.
        if (imageUrls.getPicNum() == 1) {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            book.setMaxWidth(AndroidUtilities.getRealScreenSize().x - AndroidUtilities.dp(40));
            book.setMaxHeight(AndroidUtilities.dp(220));
            book.setAdjustViewBounds(true);
            book.setLayoutParams(params);
        } else if (imageUrls.getPicNum() == 2) {
            params.width = AndroidUtilities.getRealScreenSize().x / 2;
            params.height = AndroidUtilities.dp(120);
            book.setAdjustViewBounds(false);
            book.setLayoutParams(params);
        } else {
            params.width = AndroidUtilities.getRealScreenSize().x / 3;
            params.height = AndroidUtilities.dp(110);
            book.setAdjustViewBounds(false);
            book.setLayoutParams(params);
        }
        ApplicationLoader.glideRequestManager.load(imageUrls.getImgUrl()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(book);
    }

}
