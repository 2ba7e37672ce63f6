/*
 * Shows a mixed personal-page feed of PersonPageList items, choosing a cell class per item from
 * getType and funnelling all of their actions into one ComDeleteClickListener. getItemViewType
 * reports the type and onCreateViewHolder turns it into a cell. setData fills the cell and reveals
 * a delete control for owned articles, videos and question-answer items, and setListener wires the
 * taps. Only the star action passes the row view; the other four pass the item and position.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.cell.personal.PersonalArticleItem;
import www.yishanxiang.ui.cell.personal.PersonalClassItem;
import www.yishanxiang.ui.cell.personal.PersonalCourseItem;
import www.yishanxiang.ui.cell.personal.PersonalLiveItem;
import www.yishanxiang.ui.cell.personal.PersonalQuestionAnswerItem;
import www.yishanxiang.ui.cell.personal.PersonalVideoItem;

public class NewPersonalAllAdapter extends BaseRecycleAdapter<PersonPageList,NewPersonalBaseView> {

    /**
     * Shared by every row and read on each tap, so it can be set or replaced at any time and then
     * affects rows already on screen.
     */
    private ComDeleteClickListener comDeleteClickListener;

    public interface ComDeleteClickListener{
        void comAnswer(PersonPageList article, int position);
        void comStar(PersonPageList article, int position, NewPersonalBaseView view);
        void comShare(PersonPageList article, int position);
        void comDelete(PersonPageList article, int position);
        void comDetail(PersonPageList article, int position);
    }

    public void setComDeleteClickListener(ComDeleteClickListener comDeleteClickListener) {
        this.comDeleteClickListener = comDeleteClickListener;
    }

    public NewPersonalAllAdapter(Context context) {
        super(context);
    }

    @Override
    public NewPersonalBaseView createViewCell() {
        // Returns the plain base cell; onCreateViewHolder in this class picks a subclass by type
        // without calling this method.
        return new NewPersonalBaseView(mContext);
    }

    @Override
    public void setData(PersonPageList data, NewPersonalBaseView cell, int position) {
        if (cell!=null){
            cell.setData(data);
            // Each check needs both getIsOwn()==1 and the matching subclass, so owned course,
            // class and live cells get no delete control here. For example, an owned item of type
            // 3 is a PersonalVideoItem and gets showDelete, while an owned item of type 1 does
            // not.
            if(data.getIsOwn()==1 && cell instanceof PersonalArticleItem){
                ((PersonalArticleItem) cell).showDelete();
            }
            if(data.getIsOwn()==1 && cell instanceof PersonalVideoItem){
                ((PersonalVideoItem) cell).showDelete();
            }
            if(data.getIsOwn()==1 && cell instanceof PersonalQuestionAnswerItem){
                ((PersonalQuestionAnswerItem) cell).showDelete();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so it must match one of the cases in
        // onCreateViewHolder.
        return objectList.get(position).getType();
    }

    @Override
    public CellViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        NewPersonalBaseView baseView=null;
        // The numbers mirror getType values: 1 course, 2 article, 3 video, 4 question-answer, 5
        // class, 6 live. Each cell is created with mContext rather than the parent's context.
        switch (viewType) {
            case 1:
                baseView = new PersonalCourseItem(mContext);
                break;
            case 2:
                baseView = new PersonalArticleItem(mContext);
                break;
            case 3:
                baseView = new PersonalVideoItem(mContext);
                break;
            case 4:
                baseView = new PersonalQuestionAnswerItem(mContext);
                break;
            case 5:
                baseView = new PersonalClassItem(mContext);
                break;
            case 6:
                baseView = new PersonalLiveItem(mContext);
                break;
        }
        return new CellViewHolder(baseView);
    }

    @Override
    public void setListener(final NewPersonalBaseView cell, final PersonPageList data, final int pos) {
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
                       comDeleteClickListener.comAnswer(data,pos);
                   }

               }

               @Override
               public void onStar() {
                   if (comDeleteClickListener!=null){
                       // Only this callback receives the row. Unlike NewPersonalArticleAdapter, no
                       // like state is changed here before the listener runs.
                       comDeleteClickListener.comStar(data,pos,cell);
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

}
