/*
 * Binds offline course cards as HomeOffLineCourseView rows with the title, intro, reply and share
 * counts, learner count and cover image. Null items show Broccoli skeletons that the first real
 * item clears. Taps on the share area are reported, with only the row position, to the listener
 * set through setListener.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.home.HomeOffLineCourseView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class HomeStudyOfflineAdapter extends BaseQuickAdapter<StudyOfflineListNewBean.DataBean.ItemBean, BaseViewHolder> {
    /**
     * Broccoli skeletons created for null rows, removed together by clearPlaceholders.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    private AdapterClickListener listener;

    public HomeStudyOfflineAdapter(int layoutResId) {
        // The layout id only reaches the base class; rows are built in code by
        // createBaseViewHolder.
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StudyOfflineListNewBean.DataBean.ItemBean item) {
        HomeOffLineCourseView name = (HomeOffLineCourseView) holder.itemView;

        // A null entry becomes a loading skeleton over the listed fields and is recorded; binding
        // stops there.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(name,
                    R.id.title_tv,
                    R.id.image_sc_head,
                    R.id.image,
                    R.id.content,
                    R.id.tv_sc_time,
                    R.id.iv_sc_commit,
                    R.id.iv_sc_share
            );
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // The first real item removes every recorded skeleton.
        clearPlaceholders();
        // The title joins the course name and schedule number with no separator, and the learner
        // count is followed by "人已学过" (people have studied).
        holder.setText(R.id.title_tv, item.getCourseName() + item.getScheduleNum())
                .setText(R.id.content, item.getCourseBriefIntroduction())
                .setText(R.id.tv_sc_commit, item.getReplyNum())
                .setText(R.id.tv_sc_share, item.getShareNum())
                .setText(R.id.tv_sc_time, item.getTotalStudentNums() + "人已学过");

        ImageView images = (ImageView) holder.getView(R.id.image);
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getDetailCoverImg(), images);

        // A new listener is attached on each bind and reads the layout position at click time. It
        // passes null for the view and 0 as the extra value, so the receiver can tell the row only
        // by its position.
        name.shareLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO auto-tracking SDK before the app's own
                // handling.
                ViewClickInjector.viewOnClick(this, v);
                if (listener != null)
                    listener.onAdapterClick(holder.getLayoutPosition(), null, 0);
            }
        });

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a freshly built HomeOffLineCourseView, which the cast in convert
        // relies on.
        HomeOffLineCourseView homePassLoveItemView = new HomeOffLineCourseView(getContext());
        return super.createBaseViewHolder(homePassLoveItemView);
    }

    /**
     * Removes every skeleton overlay and empties the list; with nothing recorded it does nothing.
     */
    public void clearPlaceholders() {
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
    }

    /**
     * The listener field is read only when a tap happens, so this can be called before or after
     * rows are bound, and null makes taps do nothing.
     */
    public void setListener(AdapterClickListener listener) {
        this.listener = listener;
    }
}
