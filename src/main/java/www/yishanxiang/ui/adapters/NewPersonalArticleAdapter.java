/*
 * Binds PersonPageList items to PersonalArticleItem rows only, showing a delete control when the
 * item is owned and forwarding five cell actions to a ComDeleteClickListener with the item and
 * position. Unlike the mixed feed adapter, the star action here updates the row's like state
 * itself before telling the listener. As a result, that listener receives no view and is called
 * after setLiked has run.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.cell.personal.PersonalArticleItem;

public class NewPersonalArticleAdapter extends BaseRecycleAdapter<PersonPageList, PersonalArticleItem> {

    /**
     * Null until setComDeleteClickListener is called. Until then every action does nothing, except
     * star, which still updates the cell.
     */
    private ComDeleteClickListener comDeleteClickListener;

    public interface ComDeleteClickListener{
        void comAnswer(PersonPageList article,int position);
        void comStar(PersonPageList article,int position);
        void comShare(PersonPageList article,int position);
        void comDelete(PersonPageList article,int position);
        void comDetail(PersonPageList article,int position);
    }

    public NewPersonalArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public PersonalArticleItem createViewCell() {
        return new PersonalArticleItem(mContext);
    }

    @Override
    public void setData(PersonPageList data, PersonalArticleItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
            // Only an exact value of 1 counts as owned; any other value leaves the delete control
            // as setData left it.
            if(data.getIsOwn()==1){
                cell.showDelete();
            }
        }
    }

    @Override
    public void setListener(PersonalArticleItem cell, final PersonPageList data, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(data,pos,cell);
                    }
                }
            });
            cell.setOnCommentListener(new NewPersonalBaseView.CommentListener() {
                @Override
                public void onComment() {
                    if (comDeleteClickListener!=null){
                        // The cell's onComment is reported as comAnswer.
                        comDeleteClickListener.comAnswer(data,pos);
                    }

                }

                @Override
                public void onStar() {
                    // An item with getIsLike() equal to 1 gets setLiked(data, false), and any
                    // other value gets true. The cell is updated first, even with no listener
                    // set, and the listener is called afterwards.
                    if(data.getIsLike()==1) {
                        cell.setLiked(data, false);
                    }else {
                        cell.setLiked(data,true);
                    }
                    if (comDeleteClickListener!=null){
                        comDeleteClickListener.comStar(data,pos);
                    }
                }

                @Override
                public void onShare() {
                    if (comDeleteClickListener!=null){
                        comDeleteClickListener.comShare(data,pos);
                    }
                }

                @Override
                public void delete() {
                    if (comDeleteClickListener!=null){
                        // Delete is forwarded without any local change, so removing the item from
                        // the list is left to the receiver.
                        comDeleteClickListener.comDelete(data,pos);
                    }
                }

                @Override
                public void detial() {
                    if (comDeleteClickListener!=null){
                        comDeleteClickListener.comDetail(data,pos);
                    }
                }
            });
        }
    }


    public void setComDeleteClickListener(ComDeleteClickListener comDeleteClickListener) {
        this.comDeleteClickListener = comDeleteClickListener;
    }

}
