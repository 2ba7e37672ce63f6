/*
 * Shows evaluation systems as cards. Each card has a cover image, a name, a brief introduction, a
 * count of families that have evaluated, and either a start button or a lock bar depending on
 * unlock state. Binding runs through the private bindItem. While loading is set, it covers the
 * four text views with Broccoli placeholders and stops there. The first bind with loading cleared
 * removes every stored placeholder. Taps on the lock bar or on the whole card both go to one
 * IEvaluaSystemClickListener method, with the tapped view.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.EvaluaSystemListBean;
import com.pridavan.dyzx.interfaces.IEvaluaSystemClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluaSystemItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluaSystemAdapter extends BaseQuickAdapter<EvaluaSystemListBean.DataBean.RowsBean, BaseViewHolder> {

    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList();
    private IEvaluaSystemClickListener clickListener;

    public MyEvaluaSystemAdapter(IEvaluaSystemClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    private void bindItem(BaseViewHolder holder, EvaluaSystemListBean.DataBean.RowsBean item) {
        if (item == null) return;
        MyEvaluaSystemItemView itemView = (MyEvaluaSystemItemView) holder.itemView;
        RelativeLayout relativeLayout = (RoundRelativeLayout) holder.getView(R.id.evalua_system_parent_llay);
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                            R.id.evalua_system_title_tv,
                            R.id.evalua_system_content_tv,
                            R.id.evalua_system_count_tv,
                            R.id.evalua_system_btn_tv)
                    .show();
            placeholders.add(broccoli);
            return;
        }

        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }


        TextView mTitle = holder.getView(R.id.evalua_system_title_tv);
        ImageView imageView = holder.getView(R.id.image_study_left_cover);
        TextView mContent = holder.getView(R.id.evalua_system_content_tv);
        TextView mCountTv = holder.getView(R.id.evalua_system_count_tv);
        TextView mBtnTv = holder.getView(R.id.evalua_system_btn_tv);
        LinearLayout lockLlay = holder.getView(R.id.evalua_system_lock_llay);

        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getListCoverImg(), imageView);
        mTitle.setText(item.getEvaluateSystemName());
        mContent.setText(item.getSystemBriefIntroduction());
        // Appends the caption meaning "families have evaluated", so a count of 12 reads "12家庭已测评".
        mCountTv.setText(item.getActiveFamilyNumbers() + "家庭已测评");
        // activeType 1 shows the button and hides the lock bar. Any other value, including 0,
        // shows the lock bar and hides the button.
        if (item.getActiveType() == 1) {//0:未解锁，1已解锁
            lockLlay.setVisibility(View.GONE);
            mBtnTv.setVisibility(View.VISIBLE);
        } else {
            lockLlay.setVisibility(View.VISIBLE);
            mBtnTv.setVisibility(View.GONE);
        }
        // Types "1" and "2" hide the lock bar after the unlock check and leave the button as that
        // check set it, so a locked row of type "1" shows neither. getType must be non-null, since
        // equals is called on it.
        if (item.getType().equals("1")) {
            lockLlay.setVisibility(View.GONE);
        }
        if (item.getType().equals("2")) {
            lockLlay.setVisibility(View.GONE);
        }


        // Both listeners are reset on each bind so the captured item matches the row now shown.
        // The callee can tell the lock bar from the card by v.
        lockLlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.btnOnClickListener(v, item);
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.btnOnClickListener(v, item);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluaSystemListBean.DataBean.RowsBean item) {
        bindItem(holder, item);
    }

    /**
     * Holds only the most recently created row view. Binding always reaches each row's own view
     * through holder.itemView.
     */
    private MyEvaluaSystemItemView itemView;

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        itemView = new MyEvaluaSystemItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    /**
     * Takes effect only for rows bound after the call. Rows already shown keep their state until
     * convert runs for them again.
     */
    public void setLoading(boolean loading) {

        this.loading = loading;
    }
}
