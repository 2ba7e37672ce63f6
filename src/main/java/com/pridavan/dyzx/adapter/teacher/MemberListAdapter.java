/*
 * Binds class member rows (avatar, name, phone) into MemberItemView items built in code, with a
 * loading mode that covers those views with Broccoli skeleton placeholders. While loading is true,
 * each bind adds placeholders and keeps the Broccoli instance. The first bind after loading turns
 * false removes every stored placeholder, then fills in real data. The flag is only read at bind
 * time, so a change shows on the next rebind.
 */
package com.pridavan.dyzx.adapter.teacher;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.teacher.TeacherClassMemberBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.teacher.MemberItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MemberListAdapter extends BaseQuickAdapter<TeacherClassMemberBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Set through setLoading and read in convert to choose between placeholder and real content.
     */
    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();

    public MemberListAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds the item view in code instead
        // of inflating a layout.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, TeacherClassMemberBean.DataBean.RowsBean item) {
        MemberItemView memberItemView = (MemberItemView) holder.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(memberItemView, R.id.iv_member_list_head, R.id.tv_member_list_nick, R.id.tv_member_list_phone, R.id.iv_member_list_phone);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // Removes placeholders from every item bound during loading, not only this holder, so
            // one real bind clears the skeletons across the list.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), (ImageView) holder.getView(R.id.iv_member_list_head));
            holder.setText(R.id.tv_member_list_nick, item.getMemberName())
                    .setText(R.id.tv_member_list_phone,item.getMemberPhone());
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets its own MemberItemView instance, which is what convert casts
        // itemView back to.
        MemberItemView memberItemView = new MemberItemView(getContext());
        return super.createBaseViewHolder(memberItemView);
    }
}
