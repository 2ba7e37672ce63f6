/*
 * Shows PersonPageList entries as PersonalVideoItem cells and forwards their taps to the host.
 * setData only fills the cell, with no ownership check. setListener sends whole-cell clicks to the
 * inherited onItemClickListener. It sends the NewPersonalBaseView comment, star, share and delete
 * events to the ComDeleteClickListener set by setComDeleteClickListener, each with the entry and
 * position captured at binding.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.cell.personal.PersonalVideoItem;

public class NewPersonalVideoAdapter extends BaseRecycleAdapter<PersonPageList,PersonalVideoItem> {
    /**
     * Receives this adapter's comment, star, share and delete events. Until
     * setComDeleteClickListener is called it is null and those calls are skipped.
     */
    private ComDeleteClickListener comDeleteListener;

    public NewPersonalVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public PersonalVideoItem createViewCell() {
        return new PersonalVideoItem(mContext);
    }

    /**
     * Unlike the column and QA adapters, no getIsOwn() test here decides whether the cell's delete
     * control is shown.
     */
    @Override
    public void setData(PersonPageList personPageList, PersonalVideoItem cell, int position) {
        if(cell != null){
            cell.setData(personPageList);
        }
    }

    /**
     * The cell click and the comment listener each capture this binding's cell, entry and pos, so
     * later taps report the values bound at this moment.
     */
    @Override
    public void setListener(final PersonalVideoItem cell, final PersonPageList personPageList, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(personPageList,pos,cell);
                    }
                }
            });


            cell.setOnCommentListener(new NewPersonalBaseView.CommentListener() {
                @Override
                public void onComment() {
                    if(comDeleteListener != null){
                        comDeleteListener.comAnswer(personPageList,pos);
                    }
                }

                @Override
                public void onStar() {
                    // The star handler flips the cell before telling the host. If getIsLike() is 1
                    // the cell is set unliked; for any other value it is set liked. comStar
                    // follows only when a listener is set.
                    if(personPageList.getIsLike() == 1){
                        cell.setLiked(personPageList,false);
                    }else {
                        cell.setLiked(personPageList,true);
                    }
                    if(comDeleteListener != null){
                        comDeleteListener.comStar(personPageList,pos);
                    }
                }

                @Override
                public void onShare() {
                    if(comDeleteListener != null){
                        comDeleteListener.comShare(personPageList,pos);
                    }
                }

                @Override
                public void delete() {
                    if(comDeleteListener != null){
                        comDeleteListener.comDelete(personPageList,pos);
                    }
                }

                @Override
                public void detial() {

                }
            });
        }
    }
    /**
     * Answer, star, share and delete callbacks for a video cell, each given the bound entry and
     * its position.
     */
    public interface ComDeleteClickListener{
        void comAnswer(PersonPageList personList, int pos);
        void comStar(PersonPageList personList, int pos);
        void comShare(PersonPageList personList, int pos);
        void comDelete(PersonPageList personList, int pos);
    }

    public void setComDeleteClickListener(ComDeleteClickListener listener){
        this.comDeleteListener = listener;
    }
}
