/*
 * Binds nearby reading-club entries into code-built BookClubItemView rows. A null item gets
 * Broccoli skeleton placeholders, which are recorded so clearPlaceholders can remove them. A real
 * item gets its name, address, creator, poster text and a join button. Tapping the join button
 * goes through onJoinClick to the registered ReadClubClickListener with the club id and the row's
 * position.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.view.student.bookclub.BookClubItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class BookClubListAdapter extends BaseQuickAdapter<StudyReadClubBean.ReadClubBean.NearReadBean, BaseViewHolder> {

    ArrayList<Broccoli> broccoliList = new ArrayList<>();
    ReadClubClickListener clickListener;
    private final boolean joinEnabled;

    /**
     * Removes the skeleton from every recorded placeholder group; the groups stay in the list, so
     * a later call walks them again.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < broccoliList.size(); i++) {
            broccoliList.get(i).removeAllPlaceholders();
        }
    }

    public void setReadClubClickListener(ReadClubClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * joinEnabled fixes the join button style for the whole adapter: when it is true, every row
     * shows the already-joined style.
     */
    public BookClubListAdapter(boolean joinEnabled) {
        super(0);
        this.joinEnabled = joinEnabled;
    }

    /**
     * Joins the area and the detailed address with a space when both are non-empty, otherwise
     * returns whichever one is non-empty, otherwise "". Example: area "X" with an empty address
     * gives "X"; when both are empty the row shows only the address prefix.
     */
    private String getAddressText(StudyReadClubBean.ReadClubBean.NearReadBean item) {
        if (item == null) return "";
        String detailArea = item.getDetailArea();
        String detailAddress = item.getDetailAddress();

        if (!TextUtils.isEmpty(detailArea) && !TextUtils.isEmpty(detailAddress)) {
            return detailArea + " " + detailAddress;
        }
        if (!TextUtils.isEmpty(detailArea)) {
            return detailArea;
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            return detailAddress;
        }
        return "";
    }

    private void onJoinClick(StudyReadClubBean.ReadClubBean.NearReadBean item,BaseViewHolder helper, View view) {
        if (clickListener != null) {
            // The position is read when the button is tapped, so it is the row's current layout
            // position rather than the one it had at bind time.
            clickListener.onItemClick(view, item.getId(), helper.getLayoutPosition());
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new BookClubItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubBean.ReadClubBean.NearReadBean item) {
        BookClubItemView itemView = (BookClubItemView) helper.itemView;
        // Null entries stand for rows still loading; they show placeholders over the title,
        // address, initiator, introduction and join count views.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.tv_study_read_title,
                    R.id.tv_study_read_address,
                    R.id.tv_study_read_initiator,
                    R.id.tv_study_read_introduce,
                    R.id.tv_study_read_joins);
            broccoli.show();
            broccoliList.add(broccoli);
        } else {
            helper.setText(R.id.tv_study_read_title, item.getBookClubName())
                    .setText(R.id.tv_study_read_address, "地址：" + getAddressText(item))
                    .setText(R.id.tv_study_read_initiator, getContext().getResources().getString(R.string.study_read_initiator, item.getCreateName()))
                    .setText(R.id.tv_study_read_introduce, item.getBookClubPoster());
            //0没
            if (!joinEnabled && !TextUtils.equals(item.getIsJoin(), "1")) {
                itemView.joinText.setBackgroundResource(R.drawable.shape_join_orange_bg);
                itemView.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
                itemView.joinText.setText(R.string.join_read_group);

            } else {
                // 1已
                itemView.joinText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                itemView.joinText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                itemView.joinText.setText(R.string.study_read_aleardy_join);
            }
            // A new listener replaces the previous one on each bind, so the tap always reports the
            // item this row currently shows.
            itemView.joinText.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                onJoinClick(item,helper,view);
                UtilsInjector.log("[GenerateDynamicMethod]", "lambda$convert$0$GIO0");
            });
        }
    }
}
