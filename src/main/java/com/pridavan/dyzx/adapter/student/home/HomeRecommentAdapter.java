/*
 * Chooses the item type of each home recommendation row from its content type, for a
 * multi-provider adapter whose rows are keyed by SCFollowFragment type constants.
 */
package com.pridavan.dyzx.adapter.student.home;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;

import java.util.List;

public class HomeRecommentAdapter extends BaseProviderMultiAdapter<HomeRecommendBean.DataBean.RowsBean> {


    /**
     * Reads getData() by position rather than the data argument. Null rows, content type 1 and any
     * unlisted value map to TYPE_SEVEN, while 2, 3, 4 and 5 map to TYPE_SIX, TYPE_THREE, TYPE_FOUR
     * and TYPE_FIVE; for example, content type 3 gives TYPE_THREE.
     */
    @Override
    protected int getItemType(@NonNull List<? extends HomeRecommendBean.DataBean.RowsBean> data, int position) {
        if (getData().get(position) == null) {
            return SCFollowFragment.TYPE_SEVEN;
        } else {
            if (getData().get(position).getContentType() == 1) {
                return SCFollowFragment.TYPE_SEVEN;
            }
            if (getData().get(position).getContentType() == 2) {
                return SCFollowFragment.TYPE_SIX;
            }
            if (getData().get(position).getContentType() == 3) {
                return SCFollowFragment.TYPE_THREE;
            }
            if (getData().get(position).getContentType() == 4) {
                return SCFollowFragment.TYPE_FOUR;
            }
            if (getData().get(position).getContentType() == 5) {
                return SCFollowFragment.TYPE_FIVE;
            }
            return SCFollowFragment.TYPE_SEVEN;
        }

    }

    /**
     * The item id equals the position, so ids follow positions rather than items when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
