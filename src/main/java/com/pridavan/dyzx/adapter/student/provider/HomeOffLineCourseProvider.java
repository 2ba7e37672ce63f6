/*
 * Binds home-feed offline course rows into a HomeOffLineCourseView built in code. A null item
 * marks a loading row: a Broccoli placeholder is laid over its title, avatar, name, image, time
 * and action views and kept in placeholders. The next non-null item bound removes every stored
 * placeholder. It then fills the comment and share counts, the cover image and the course fields.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomeOffLineCourseView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class HomeOffLineCourseProvider extends BaseItemProvider<HomeRecommendBean.DataBean.RowsBean> {
    /**
     * One list is shared by all rows this provider binds, so any non-null bind clears the
     * placeholders of every row, not only its own.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeRecommendBean.DataBean.RowsBean item) {
        HomeOffLineCourseView view = (HomeOffLineCourseView) helper.itemView;
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.title_tv, R.id.image_sc_head, R.id.name_tv, R.id.image, R.id.tv_sc_time, R.id.iv_sc_commit, R.id.iv_sc_share);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            if (placeholders != null) {
                for (Broccoli holde : placeholders) {
                    holde.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            helper.setText(R.id.tv_sc_commit, item.getCommentNum())
                    .setText(R.id.tv_sc_share, item.getShareNum());

            GlideImageUtils.getInstance().loadDrawable(context,item.getListCoverImg(),view.image);
            HomeRecommendBean.DataBean.RowsBean.CourseBean course = item.getCourse();
            // Without a course, the counts and cover are already set, but the title, intro,
            // learner count and the hiding of name and avatar are skipped and keep whatever the
            // view held before.
            if(course==null)return;
            helper.setText(R.id.title_tv, course.getCourseName()+" "+course.getScheduleNum());
            helper.setText(R.id.content, course.getCourseBriefIntroduction());
            // The learner count gets the suffix 人已学过 ("have studied"), so 120 becomes "120人已学过".
            helper.setText(R.id.tv_sc_time, course.getTotalStudentNums()+"人已学过");
            view.nameTxt.setVisibility(View.GONE);
            view.headImage.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemViewType() {
        // The view type is taken from SCFollowFragment so that it matches the type the feed's data
        // reports for these rows.
        return SCFollowFragment.TYPE_FOUR;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new HomeOffLineCourseView(context));
    }
}
