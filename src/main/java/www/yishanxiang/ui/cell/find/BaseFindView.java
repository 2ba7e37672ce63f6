/*
 * Provides the common frame for a feed card: a vertical column with a user header, a
 * subclass-supplied content view and a like/comment/share menu. setData keeps the bound item and
 * fills the header and menu when it is a FindEntity. Every click from the header, the menu or the
 * card body is forwarded to one OnFindItemClickListener together with that item, which is why the
 * listener must be set through setOnFindItemClickListener.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.utils.AndroidUtilities;

public abstract class BaseFindView<T> extends LinearLayout{

    private final FindItemHeadView<T> findItemHeadView;
    private final FindMenuView findMenuView;
    /**
     * Kept here so the menu callbacks and the card click read the current listener at click time;
     * they were wired up in the constructor before any listener was set.
     */
    protected OnFindItemClickListener onFindItemClickListener;


    /**
     * Must also push the listener to the header, because the constructor gave the header the
     * then-null field.
     */
    public void setOnFindItemClickListener(OnFindItemClickListener onFindItemClickListener){
        this.onFindItemClickListener = onFindItemClickListener;
        if(findItemHeadView != null){
            findItemHeadView.setOnFindItemClickListener(onFindItemClickListener);
        }
    }
    private T t;

    /**
     * Stores the item even if it is not a FindEntity, so click callbacks still report it.
     */
    public void setData(T object) {
        this.t = object;
        if (t instanceof FindEntity) {
            FindEntity findEntity = (FindEntity) t;
            findItemHeadView.setData(findEntity);
            findMenuView.setData(findEntity.getCommentNum(),findEntity.getLikeNum(),findEntity.getIsLike() == 1,findEntity.getType());
        }
    }

    /**
     * Builds the children in a fixed order: header, then createContent, then menu. This makes
     * createContent run while a subclass is still being constructed.
     */
    public BaseFindView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setBackground(AppFonts.createSelectorRectDrawable());
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), 0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        findItemHeadView = new FindItemHeadView<>(context);
        findItemHeadView.setOnFindItemClickListener(onFindItemClickListener);
        addView(findItemHeadView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = createContent(context);
        if(view != null){
            addView(view,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,15,0,8));
        }
        findMenuView = new FindMenuView(context);
        // onFindMenuListener is already non-null here because instance field initializers run
        // before the rest of the constructor body, regardless of where they are written.
        findMenuView.setOnFindMenuListener(onFindMenuListener);
        addView(findMenuView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,0,0,8));
        // A tap anywhere on the card outside the header and menu controls reports the whole item
        // through onItem.
        setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
               if(onFindItemClickListener != null){
                   onFindItemClickListener.onItem(t);
               }
            }
        });
    }

    protected abstract View createContent(Context context);

    /**
     * Translates menu events into listener calls that carry the currently bound item.
     */
    private FindMenuView.OnFindMenuListener onFindMenuListener = new FindMenuView.OnFindMenuListener() {
        @Override
        public void onLike() {
           if(onFindItemClickListener != null){
               onFindItemClickListener.onLike(t);
           }
        }

        @Override
        public void onAnswer() {
            if(onFindItemClickListener != null){
                onFindItemClickListener.onAnswer(t);
            }
        }

        @Override
        public void onShare() {
            if(onFindItemClickListener != null){
                onFindItemClickListener.onShare(t);
            }
        }
    };


    /**
     * The single callback surface for a card; onUserInfo and onFollow are raised by the header,
     * while the others come from the menu or the card itself.
     */
    public interface OnFindItemClickListener<T>{
        void onUserInfo(T object);
        void onFollow(T object);
        void onAnswer(T object);
        void onLike(T object);
        void onShare(T object);
        void onItem(T object);
    }
}
