/*
 * Base row for personal-page feed cells: a white, full-width LinearLayout that caches the real
 * screen size in point. setData and setLiked are empty hooks for subclasses. Subclasses use the
 * protected CommentListener to report comment, star, share, delete and detail actions to whoever
 * registered it.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.utils.AndroidUtilities;

public class NewPersonalBaseView extends LinearLayout {
    protected CommentListener commentListener;
    public Point point;
    public NewPersonalBaseView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        point = AndroidUtilities.getRealScreenSize();
    }

    public void setData(PersonPageList item) {
    }

    public void setLiked(PersonPageList item,boolean isLike) {

    }

    public void setOnCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public interface CommentListener {
        void onComment();
        void onStar();
        void onShare();
        void delete();
        void detial();
    }
}
