/*
 * Shows EntityCard entries using a different view class for each card type. getItemViewType maps
 * each card to its type id. onCreateViewHolder turns that id into one of four BaseEntityCardView
 * subclasses, with createViewCell as the fallback. setData binds the card, and setListener hands
 * each view the shared entity card listener instead of a plain click handler.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.ui.cell.entitycard.BaseEntityCardView;
import www.yishanxiang.ui.cell.entitycard.MemberCardPackageView;
import www.yishanxiang.ui.cell.entitycard.MemberYearCardView;
import www.yishanxiang.ui.cell.entitycard.UsedMemberCardPackageView;
import www.yishanxiang.ui.cell.entitycard.UsedMemberYearCardView;

/**
 * Lists the physical membership cards: card packages and year cards, valid or used, each with its
 * own card view. Card buttons go to the entity card listener.
 */
public class EntityCardAdapter extends BaseRecycleAdapter<EntityCard, BaseEntityCardView> {

    /**
     * Shared by every card view. It is null until setOnEntityCardItemListener is called, which
     * also rebinds all rows so existing views receive it.
     */
    private BaseEntityCardView.OnEntityCardItemListener onEntityCardItemListener;

    public EntityCardAdapter(Context context) {
        super(context);
    }

    public void setOnEntityCardItemListener(BaseEntityCardView.OnEntityCardItemListener listener) {
        onEntityCardItemListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the card type's id. RecyclerView then reuses a view only for cards of
        // the same type, so a year card never lands in a card package view.
        return objectList.get(position).getEntityCardType().getId();
    }

    @NonNull
    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseEntityCardView view;
        // The three named ids get their own views. Any other id falls back to createViewCell,
        // which makes a MemberCardPackageView.
        if (viewType == EntityCard.EntityCardType.YEAR_CARD.getId()) {
            view = new MemberYearCardView(mContext);
        } else if (viewType == EntityCard.EntityCardType.USED_CARD_PACKAGE.getId()) {
            view = new UsedMemberCardPackageView(mContext);
        } else if (viewType == EntityCard.EntityCardType.USED_YEAR_CARD.getId()) {
            view = new UsedMemberYearCardView(mContext);
        } else {
            view = createViewCell();
        }
        return new CellViewHolder(view);
    }

    @Override
    public BaseEntityCardView createViewCell() {
        return new MemberCardPackageView(mContext);
    }

    @Override
    public void setData(EntityCard data, BaseEntityCardView cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(BaseEntityCardView cell, EntityCard data, int position) {
        // No click handler is set on the cell here, so onItemClickListener is never called by this
        // adapter. Card actions go only through this listener, which may still be null.
        cell.setOnEntityCardItemListener(onEntityCardItemListener);
    }
}
