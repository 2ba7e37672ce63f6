/*
 * Lists friends and relatives in rows built in code as FriendsAndRelativesListItemView. When
 * loading is on, each bound row shows Broccoli skeleton placeholders and hides its button row.
 * Every placeholder created is kept in a shared list. The first bind after loading is turned off
 * removes all of them at once, then fills that row with avatar, memo or nickname and masked phone.
 * Taps on the row button are throttled and passed to the IFarAllListItemClickListener along with
 * the row's bean.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.interfaces.IFarAllListItemClickListener;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.MaskUtils;
import com.pridavan.dyzx.view.student.familyfar.FriendsAndRelativesListItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class FriendsAndRelativesListItemAdapter extends BaseQuickAdapter<MemberListBean.DataBean.RowBeans, BaseViewHolder> {
    private IFarAllListItemClickListener clickListener;
    private boolean loading = false;
    /**
     * Collects the placeholders of every row bound while loading, so they can all be removed
     * together.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    public FriendsAndRelativesListItemAdapter(IFarAllListItemClickListener listener) {
        // The layout id is 0 because createBaseViewHolder supplies a view built in code instead of
        // inflating one.
        super(0);
        this.clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberListBean.DataBean.RowBeans rowBeans) {
        if (rowBeans == null) {
            return;
        }
        bindItem(holder, rowBeans);
    }

    public void bindItem(BaseViewHolder holder, MemberListBean.DataBean.RowBeans bean) {
        if (bean == null) {
            return;
        }
        FriendsAndRelativesListItemView layout = (FriendsAndRelativesListItemView) holder.itemView;
        LinearLayout btnLlay = (LinearLayout) layout.findViewById(R.id.far_list_item_btn_llay);
        // While loading, the row gets placeholders over the head, nickname and phone views and
        // returns before any real data is bound.
        if (loading) {
            btnLlay.setVisibility(View.GONE);
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(layout,
                    R.id.far_list_item_head_iv,
                    R.id.far_list_item_nickname_tv,
                    R.id.far_list_item_phone_tv
            );
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // The first real bind clears the placeholders of all rows, not just this one, and empties
        // the list.
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        btnLlay.setVisibility(View.VISIBLE);
        ImageView itemHeadIv = holder.getView(R.id.far_list_item_head_iv);
        TextView itemBtnTv = holder.getView(R.id.far_list_item_btn_tv);
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), bean.getHeadPortrait(),
                itemHeadIv, R.mipmap.people);
        // The friend memo is shown when present; an empty or null memo falls back to the nickname.
        String memo = bean.getFriendMemo();
        if (TextUtils.isEmpty(memo)) {
            memo = bean.getNickName();
        }
        String studentPhone = bean.getStudentPhone();
        // An empty or null phone is rewritten on the bean itself as "", so the masking call always
        // gets a non-null string.
        if (TextUtils.isEmpty(studentPhone)) {
            bean.setStudentPhone("");
        }
        holder.setText(R.id.far_list_item_nickname_tv, memo)
                .setText(R.id.far_list_item_phone_tv, MaskUtils.getInstance()
                        .maskIdCard(bean.getStudentPhone()));
        // A new listener is attached on each bind and captures this bind's bean, so a recycled row
        // reports the item it currently shows.
        itemBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils flags as too rapid are ignored before the callback runs.
                if (ClickUtils.isRapidClick()) return;
                if (clickListener != null) {
                    clickListener.mOnClickCallBackListener(v, bean);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FriendsAndRelativesListItemView(getContext()));
    }

    /**
     * 设置是否显示占位图
     */
    public void setLoading(boolean loading) {
        // Only sets the flag; rows show or drop placeholders the next time they are bound.
        this.loading = loading;
    }
}
