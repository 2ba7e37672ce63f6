/*
 * Builds the find feed as a multi-type list: getItemViewType takes each FindEntity's type number,
 * onCreateViewHolder turns that number into a card class, and setData hands the entity to
 * whichever card was made. Every card is a BaseFindView, so binding and listener wiring are the
 * same for all types. Taps use the adapter's own OnFindItemClickListener rather than the base item
 * listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.ui.cell.find.ArticleItem;
import www.yishanxiang.ui.cell.find.BaseFindView;
import www.yishanxiang.ui.cell.find.FindLiveItem;
import www.yishanxiang.ui.cell.find.FindVideoItem;
import www.yishanxiang.ui.cell.find.NoAnswerItem;
import www.yishanxiang.ui.cell.find.QuestAnswerItem;
import www.yishanxiang.ui.cell.find.SpecialColumnItem;

/**
 * The find feed: each FindEntity gets the card of its type (1 column, 2 article, 3 video,
 * 4 question, 6 live; others show the title only). Taps on a card's parts go to the find item
 * listener.
 */
public class FindAdapter extends BaseRecycleAdapter<FindEntity, BaseFindView> {

    /**
     * Null until setOnFindItemClickListener runs; setListener hands its current value to each
     * card.
     */
    private BaseFindView.OnFindItemClickListener onFindItemClickListener;

    public FindAdapter(Context context) {
        super(context);
    }

    public void setOnFindItemClickListener(BaseFindView.OnFindItemClickListener listener) {
        onFindItemClickListener = listener;
        // Rows are rebound so cards already on screen can be given the new listener, since each
        // card keeps whatever value it last received.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is used as the view type, so RecyclerView reuses a card only for
        // entities of the same type; for example, type 3 always lands in a FindVideoItem.
        return objectList.get(position).getType();
    }

    @NonNull
    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseFindView view;
        switch (viewType) {
            case 1:
                view = new SpecialColumnItem(mContext);
                break;
            case 2:
                view = new ArticleItem(mContext);
                break;
            case 3:
                view = new FindVideoItem(mContext);
                break;
            case 4:
                view = new QuestAnswerItem(mContext);
                break;
            case 6:
                view = new FindLiveItem(mContext);
                break;
            // Unlisted types such as 0 or 5 fall back to createViewCell.
            default:
                view = createViewCell();
        }
        return new CellViewHolder(view);
    }

    @Override
    public BaseFindView createViewCell() {
        return new NoAnswerItem(mContext);
    }

    @Override
    public void setData(FindEntity data, BaseFindView cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(BaseFindView cell, FindEntity data, int position) {
        cell.setOnFindItemClickListener(onFindItemClickListener);
    }
}
