/*
 * Binds article cards as HomePassLoveItemView rows showing the title, summary, read count and
 * cover image. Null items show Broccoli skeletons, which the first real item clears, and each
 * position is given its own view type.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.PassLoveBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomePassLoveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class HomePassLoveAdapter extends BaseQuickAdapter<PassLoveBean.DataBean.RowsBean, BaseViewHolder> {
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    /**
     * The layout id only reaches the base class; rows are built in code by createBaseViewHolder.
     */
    public HomePassLoveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PassLoveBean.DataBean.RowsBean item) {
        HomePassLoveItemView name = (HomePassLoveItemView) holder.itemView;

        // A null entry becomes a loading skeleton over the title, summary, image and read count,
        // and binding stops there.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(name,
                    R.id.tv_passlove_title,
                    R.id.tv_passlove_des,
                    R.id.image,
                    R.id.tv_passlove_learn
            );
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // The first real item removes every recorded skeleton and empties the list.
        if(placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        // The read count is followed by "人已读" (people have read).
        holder.setText(R.id.tv_passlove_title, item.getArticleTitle())
                .setText(R.id.tv_passlove_des, item.getSimpleRemark())
                .setText(R.id.tv_passlove_learn, item.getReadNum() + "人已读");
        ImageView images = (ImageView) holder.getView(R.id.image);
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getListCoverImg(), images);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        HomePassLoveItemView homePassLoveItemView = new HomePassLoveItemView(getContext());
        return super.createBaseViewHolder(homePassLoveItemView);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder from one position at another; for example, positions 0 and 1 get types 0 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
