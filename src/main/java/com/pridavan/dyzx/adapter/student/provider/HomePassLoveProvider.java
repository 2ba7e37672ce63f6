/*
 * Binds home-feed pass-love article rows into a HomePassLoveItemView built in code. A null item
 * stands for a loading row: a Broccoli placeholder covers its image, title, description and
 * read-count views and is stored in placeholders. The first non-null bind removes all stored
 * placeholders. It then sets the read count and cover and, when an article object is present, its
 * title and summary.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomePassLoveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class HomePassLoveProvider extends BaseItemProvider<HomeRecommendBean.DataBean.RowsBean> {
    /**
     * The list is shared across all rows of this provider, so one real bind clears the
     * placeholders of every row.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeRecommendBean.DataBean.RowsBean item) {
        HomePassLoveItemView view = (HomePassLoveItemView) helper.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.image,R.id.tv_passlove_title,R.id.tv_passlove_des,R.id.tv_passlove_learn );
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            if (placeholders != null) {
                for (Broccoli holde : placeholders) {
                    holde.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            // The read count is set before the article check, so it shows even when the article is
            // absent; 35 becomes "35人已读" ("have read").
            helper.setText(R.id.tv_passlove_learn, item.getReadNum()+"人已读");

            GlideImageUtils.getInstance().loadDrawable(context, item.getListCoverImg(), view.image);
            HomeRecommendBean.DataBean.RowsBean.SpreadLoveArticleBean course = item.getSpreadLoveArticle();
            // With no article object, the title and description keep the text they held before.
            if(course==null)return;
            helper.setText(R.id.tv_passlove_title, course.getArticleTitle());
            helper.setText(R.id.tv_passlove_des, course.getSimpleRemark());

        }
    }

    @Override
    public int getItemViewType() {
        return SCFollowFragment.TYPE_FIVE;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new HomePassLoveItemView(context));
    }
}
