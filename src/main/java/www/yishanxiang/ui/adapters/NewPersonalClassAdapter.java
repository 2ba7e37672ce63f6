/*
 * Binds PersonPageList items to PersonalClassItem rows and forwards the cell's three class actions
 * (mine work, work statistics and share) to one ComDeleteClickListener as work, statics and
 * shareclass, each with the item and position. A row tap goes to the inherited onItemClickListener
 * instead. Unlike the other personal adapters, setData shows no delete control, and the listener
 * interface has no comment, star or delete callbacks.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.personal.PersonalClassItem;

public class NewPersonalClassAdapter extends BaseRecycleAdapter<PersonPageList,PersonalClassItem> {

    /**
     * Read when an action fires, so setting it later still covers rows already bound; until then
     * the three actions are ignored.
     */
    private ComDeleteClickListener comDeleteClickListener;

    public interface ComDeleteClickListener{
        void work(PersonPageList article,int position);
        void statics(PersonPageList article,int position);
        void shareclass(PersonPageList article,int position);
    }

    public NewPersonalClassAdapter(Context context) {
        super(context);
    }

    @Override
    public PersonalClassItem createViewCell() {
        return new PersonalClassItem(mContext);
    }

    @Override
    public void setData(PersonPageList data, PersonalClassItem cell, int position) {
        if (cell!=null ){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(PersonalClassItem cell, final PersonPageList data, final int pos) {
        if (cell!=null ){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(data,pos,cell);
                    }
                }
            });
            // This uses the cell's own PersonalClassItem.CommentListener, not
            // NewPersonalBaseView.CommentListener, so its callbacks differ from those in the
            // article and mixed adapters.
            cell.setOnCommentListener(new PersonalClassItem.CommentListener() {
                @Override
                public void mineWork() {
                    if (comDeleteClickListener!=null){
                        comDeleteClickListener.work(data,pos);
                    }
                }

                @Override
                public void workStatics() {
                    if (comDeleteClickListener!=null){
                        comDeleteClickListener.statics(data,pos);
                    }
                }

                @Override
                public void shareClass() {
                    if (comDeleteClickListener!=null){
                        comDeleteClickListener.shareclass(data,pos);
                    }
                }
            });
        }
    }

    public void setComDeleteClickListener(ComDeleteClickListener comDeleteClickListener) {
        this.comDeleteClickListener = comDeleteClickListener;
    }
}
