/*
 * Shows PersonPageList entries as PersonalSingleLiveItem cells. setData only fills the cell and
 * does not check ownership. setListener sends whole-cell clicks to the inherited
 * onItemClickListener and sends the cell's delete event to the ComDeleteClickListener set through
 * setComDeleteClickListener. Both carry the entry and position captured at binding.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.personal.PersonalSingleLiveItem;

public class NewPersonalLiveAdapter extends BaseRecycleAdapter<PersonPageList,PersonalSingleLiveItem> {
    /**
     * Holds the host's callbacks. Only comDelete is reached from this adapter, and while this is
     * null delete taps do nothing.
     */
    private ComDeleteClickListener comDeleteListener;

    public void setComDeleteClickListener(ComDeleteClickListener listener) {
        this.comDeleteListener = listener;
    }

    public NewPersonalLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public PersonalSingleLiveItem createViewCell() {
        return new PersonalSingleLiveItem(mContext);
    }

    @Override
    public void setData(PersonPageList personPageList, PersonalSingleLiveItem cell, int position) {
        if(cell != null){
            cell.setData(personPageList);
        }
    }

    @Override
    public void setListener(final PersonalSingleLiveItem cell, final PersonPageList personPageList, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(personPageList,pos,cell);
                    }
                }
            });

            // This is the cell's own CommentListener type, which has a single delete event. It is
            // not the NewPersonalBaseView listener used by the column, QA and video adapters.
            cell.setOnCommentListener(new PersonalSingleLiveItem.CommentListener() {
                @Override
                public void delete() {
                    if(comDeleteListener != null){
                        comDeleteListener.comDelete(personPageList,pos);
                    }
                }
            });
        }
    }
    /**
     * Has the same four methods as the other personal adapters' listeners, but only comDelete is
     * ever called here.
     */
    public interface ComDeleteClickListener{
        void comAnswer(PersonPageList personList, int pos);
        void comStar(PersonPageList personList, int pos);
        void comShare(PersonPageList personList, int pos);
        void comDelete(PersonPageList personList, int pos);
    }
}
