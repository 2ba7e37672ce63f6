/*
 * Binds the share-target buttons of the medal share dialog. Each row is a MedalShareItemView built
 * in code, whose single TextView shows the share type name with a matching icon drawn above it.
 * getShareIcon maps the name to an icon, and bindShare applies the text, icon, padding and a click
 * forwarder. convert chooses between that binding and loading placeholders. Clicks reach the
 * listener registered with setClickListener, together with the share bean.
 */
package com.pridavan.dyzx.adapter.student.medal;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.medal.MyMedalShareBean;
import com.pridavan.dyzx.interfaces.IMedalShareAdapterClickListener;
import com.pridavan.dyzx.view.student.medal.MedalShareItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 我的勋章 分享弹窗
 */
public class MyMedalShareAdapter extends BaseQuickAdapter<MyMedalShareBean.DataBean.ShareBean, BaseViewHolder> {
    private List<Broccoli> placeholders = new ArrayList<>();
    private boolean loading = false;
    private MedalShareItemView itemView;
    private IMedalShareAdapterClickListener clickListener;


    public MyMedalShareAdapter(@Nullable List<MyMedalShareBean.DataBean.ShareBean> data) {
        // The layout id 0 goes unused, because createBaseViewHolder supplies the view.
        super(0, data);
    }

    /**
     * Maps the five known share type names to their icons by exact match. It returns -1 as a
     * no-icon marker for a null, empty or unknown name.
     */
    private int getShareIcon(String shareTypeName) {
        if (!TextUtils.isEmpty(shareTypeName)) {
            if ("微信".equals(shareTypeName)) {
                return R.mipmap.medal_wechat;
            } else if ("朋友圈".equals(shareTypeName)) {
                return R.mipmap.medal_circle;
            } else if ("智慧城邦".equals(shareTypeName)) {
                return R.mipmap.medal_city;
            } else if ("QQ".equals(shareTypeName)) {
                return R.mipmap.medal_qq;
            } else if ("保存到本地".equals(shareTypeName)) {
                return R.mipmap.medal_save;
            }
        }
        return -1;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyMedalShareBean.DataBean.ShareBean item) {
        if (item == null) {
            return;
        }
        MedalShareItemView itemView = (MedalShareItemView) helper.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.medal_share_item_tv);
            broccoli.show();
            // Placeholders from every loading row collect here until real data is bound.
            placeholders.add(broccoli);
            return;
        } else {
            // The first non-loading bind clears placeholders from every row, not only this one.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.clearAllPlaceholders();
                }
                placeholders.clear();
            }
        }


        bindShare(helper, item);
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        itemView = new MedalShareItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }


    public void bindShare(BaseViewHolder helper, MyMedalShareBean.DataBean.ShareBean bean) {
        if (bean == null) {
            return;
        }
        TextView tvTtile = helper.getView(R.id.medal_share_item_tv);
        tvTtile.setText(bean.getShareTypeName());

        //图标
        int shareIcon = getShareIcon(bean.getShareTypeName());
        // A result of -1 becomes a null drawable, which also removes an icon that an earlier row
        // left on a recycled view.
        Drawable drawable = shareIcon == -1 ? null : tvTtile.getContext().getDrawable(shareIcon);
        // Only the top slot is set, which places the icon above the label.
        tvTtile.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The padding comes from entry 6 of TrackingCodes.dpInPixels, so that list needs
        // at least seven entries when rows bind.
        tvTtile.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6).intValue());
        // The listener captures this bind's bean and is replaced on every bind, so a click reports
        // the share type currently shown.
        tvTtile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterItemOnClick(v, bean);
                }
            }
        });
    }

    /**
     * Only stores the flag; the list must be refreshed for rows to switch.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect.
     */
    public void setClickListener(IMedalShareAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
