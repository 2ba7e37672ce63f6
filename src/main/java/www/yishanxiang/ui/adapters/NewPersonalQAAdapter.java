/*
 * Shows PersonPageList entries as PersonalQuestionAnswerItem cells, following the same wiring as
 * the column adapter. setData fills the cell and shows its delete control for entries whose
 * getIsOwn() is 1. setListener routes a whole-cell click to the inherited onItemClickListener. It
 * routes the NewPersonalBaseView comment, star, share and delete events to the
 * ComDeleteClickListener from setComDeleteClickListener. Each event reports the entry and position
 * captured when the listener was attached.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.cell.personal.PersonalQuestionAnswerItem;

public class NewPersonalQAAdapter extends BaseRecycleAdapter<PersonPageList,PersonalQuestionAnswerItem> {

    /**
     * Target for comment, star, share and delete events. When it is null those events stop here,
     * although a star tap still flips the cell's liked display first.
     */
    private ComDeleteClickListener comDeleteListener;

    public NewPersonalQAAdapter(Context context) {
        super(context);
    }

    @Override
    public PersonalQuestionAnswerItem createViewCell() {
        return new PersonalQuestionAnswerItem(mContext);
    }

    /**
     * Delete is revealed only for an exact getIsOwn() value of 1. No branch here hides it again
     * for other values.
     */
    @Override
    public void setData(PersonPageList personPageList, PersonalQuestionAnswerItem cell, int position) {
        if(cell != null){
            cell.setData(personPageList);
            if(personPageList.getIsOwn() == 1){
                cell.showDelete();
            }
        }
    }

    /**
     * Each binding attaches new listeners that close over this call's cell, entry and pos. A tap
     * reports exactly those values.
     */
    @Override
    public void setListener(final PersonalQuestionAnswerItem cell, final PersonPageList personPageList, final int pos) {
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
                     // Computes the new liked display as the opposite of getIsLike(): 1 leads to
                     // setLiked(false), and any other value, for example 0, leads to
                     // setLiked(true). comStar is then called with the same entry and position,
                     // after the cell has changed.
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
     * Callbacks for answer, star, share and delete on a question-and-answer cell, each given the
     * entry and its position.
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
