/*
 * Binds live-stream cards on the home screen, one HomeLiveItemView per row. A null item in the
 * data shows a Broccoli skeleton over the card's fields instead of content. For real items,
 * convert fills in the teacher, title, time and cover. It then styles the state label by stream
 * status and reports taps on that label to an AdapterClickListener set through setListener,
 * passing the row position and the stream status.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.home.HomeLiveBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.home.HomeLiveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class HomeLiveAdapter extends BaseQuickAdapter<HomeLiveBean.DataBean, BaseViewHolder> {
    /**
     * Holds each Broccoli skeleton created for a null row.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Target for taps on the state label; it may stay null.
     */
    private AdapterClickListener listener;

    public HomeLiveAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds each row view in code instead
        // of inflating a layout.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeLiveBean.DataBean item) {
        // The cast holds because every holder is created around a HomeLiveItemView in
        // createBaseViewHolder, and the view's own fields (headView, stateText, peopleNumText) are
        // used directly below.
        HomeLiveItemView name = (HomeLiveItemView) holder.itemView;

        // A null entry is drawn as a loading skeleton: the listed child views are covered by a
        // Broccoli placeholder, it is recorded, and binding stops before any real data is read.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(name,
                    R.id.img_home_live_type,
                    R.id.lin_home_live_time,
                    R.id.tv_home_live_time,
                    R.id.tv_home_live_class_name,
                    R.id.tv_home_live_title,
                    R.id.tv_home_live_money,
                    R.id.tv_home_live_people_num,
                    R.id.tv_home_live_remind
            );

            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        if (holder.getLayoutPosition() == 0) {
            name.setPadding(0, 0, ScreenUtils2.dp2px(getContext(), 16), 0);
        } else {
            name.setPadding(0, 0, ScreenUtils2.dp2px(getContext(), 16), 0);
        }
        String dateResult = "";
        // Stream times without "月" are split into a date prefix and their last 11 characters. The
        // prefix is reformatted from yyyy-MM-dd to MM月dd日 and the two are joined, while any parse
        // error is printed and leaves dateResult empty.
        if (!TextUtils.isEmpty(item.getStreamTime())&&!item.getStreamTime().contains("月")) {
            try {
                String date = org.apache.commons.lang3.StringUtils.substring(item.getStreamTime(), 0, item.getStreamTime().length() - 11);
                String time = StringUtils.substring(item.getStreamTime(), item.getStreamTime().length() - 11, item.getStreamTime().length());
                String formattedDate = DateUtils2.formatDate(DateUtils2.parseMillis(date, "yyyy-MM-dd"), "MM月dd日");
                dateResult = formattedDate + " " + time;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.setText(R.id.tv_home_live_time,item.getFormatStreamTime());
        holder.setText(R.id.tv_teacher_name, item.getTeacherName());
        holder.setText(R.id.tv_home_live_title, item.getStreamName());
        name.headView.addHomeHead(item.getHeadPortraits());
        // Status 0 shows a reserve button (reserved or not), 1 a live badge with an icon and the
        // watcher count, and 2 a bold replay label with the watcher count. Each branch sets the
        // drawable, typeface, color and background because row views are recycled, and a status
        // outside 0 to 2 leaves whatever the previous row set.
        if (item.getStreamStatus() == 0) {
            // Needs a non-null subscribe status: "1" means already reserved and is shown in orange
            // on a light background, while any other value shows the red reserve button.
            if (item.getSubscribeStatus().equals("1")) {
                name.stateText.setText("已预约");
                name.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fc6700));
                name.stateText.setBackgroundResource(R.drawable.shape_round_color_fcf3ec);
            } else {
                name.stateText.setText("预约");
                name.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                name.stateText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            }
            name.stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            name.stateText.setTypeface(Typeface.DEFAULT);
            // Before the stream starts, the count line shows reservations; during and after the
            // stream it shows watchers.
            holder.setText(R.id.tv_home_live_people_num, getContext().getString(R.string.live_list_people_remind, item.getSubscribeNum()));
        } else if (item.getStreamStatus() == 1) {
            name.stateText.setText("直播中");
            name.stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_directory_live, 0, 0, 0);
            name.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            name.stateText.setTypeface(Typeface.DEFAULT);
            name.stateText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            holder.setText(R.id.tv_home_live_people_num, getContext().getResources().getString(R.string.live_list_people_ing, item.getWatchNum()));
        } else if (item.getStreamStatus() == 2) {
            name.stateText.setText("回放");
            name.stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            name.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb7d47));
            name.stateText.setTypeface(Typeface.DEFAULT_BOLD);
            name.stateText.setBackgroundResource(R.drawable.shape_round_live_fcf3ec_20);
            holder.setText(R.id.tv_home_live_people_num, getContext().getString(R.string.live_list_people, item.getWatchNum()));
        }
        // Needs a non-null stream way. Way "3" hides the watcher count and avatar heads with
        // INVISIBLE, which keeps their space so the card does not shift, and other ways show them
        // again to undo an earlier hide on a recycled view.
        if (item.getStreamWay().equals("3")) {
            name.peopleNumText.setVisibility(View.INVISIBLE);
            name.headView.setVisibility(View.INVISIBLE);
        } else {
            name.peopleNumText.setVisibility(View.VISIBLE);
            name.headView.setVisibility(View.VISIBLE);
        }

        //设置封面图片
        RoundedImagView images = (RoundedImagView) holder.getView(R.id.imgage_home_live_bg);
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getDetailCoverImg(), images);
        // A new listener is attached on each bind so it captures this row's item. It reads the
        // layout position at click time, so a row that moved since binding reports its current
        // position.
        name.stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO auto-tracking SDK before the app's own
                // handling.
                ViewClickInjector.viewOnClick(this, v);
                if (listener != null)
                    listener.onAdapterClick(holder.getLayoutPosition(), v, item.getStreamStatus());
            }
        });

    }

    /**
     * Can be called before or after rows are bound, since the listener field is read only when a
     * tap happens.
     */
    public void setListener(AdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a freshly built HomeLiveItemView, which the cast in convert relies
        // on.
        HomeLiveItemView homeLiveItemview = new HomeLiveItemView(getContext());
        return super.createBaseViewHolder(homeLiveItemview);
    }
}
