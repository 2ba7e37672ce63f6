/*
 * Serves as the white, full-width, wrap-content FrameLayout base for recommendation rows,
 * capturing the real screen size into point at construction; setData does nothing here and is left
 * for subclasses to override.
 */
package www.yishanxiang.ui.cell.commdetail;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import www.yishanxiang.model.RecommendList;
import www.yishanxiang.utils.AndroidUtilities;

public class CommentDetailGuessLikeBaseView extends FrameLayout {
    public Point point;

    public CommentDetailGuessLikeBaseView(Context context) {
        super(context);
        setBackgroundColor(0XFFFFFFFF);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        point = AndroidUtilities.getRealScreenSize();
    }

    public void setData(RecommendList data){

    }
}
