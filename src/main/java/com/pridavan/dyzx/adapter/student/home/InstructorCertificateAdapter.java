/*
 * Adapter for instructor certificate cards that builds each card view in code. Its convert acts
 * only for null entries. For those, it puts Broccoli placeholders over six of the card's child
 * views, shows them and keeps each Broccoli in a list. A non-null entry leaves the card's views
 * untouched.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.InstructorCertificateBean;
import com.pridavan.dyzx.view.student.home.InstructorCertificateItem;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class InstructorCertificateAdapter extends BaseQuickAdapter<InstructorCertificateBean.DataBean, BaseViewHolder> {
    /**
     * Grows by one Broccoli for each null bind, including repeat binds of the same holder.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public InstructorCertificateAdapter(@Nullable List<InstructorCertificateBean.DataBean> data) {
        // The list passed in becomes the initial data. Layout id 0 is not inflated, because
        // createBaseViewHolder builds the view.
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstructorCertificateBean.DataBean item) {
        if (item == null) {
            InstructorCertificateItem certificateTtem = (InstructorCertificateItem) helper.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(certificateTtem, new int[]{
                    R.id.iv_instructor_certificate_level,
                    R.id.tv_instructor_certificate_title,
                    R.id.tv_instructor_certificate_introduce,
                    R.id.tv_instructor_certificate_study,
                    R.id.tv_circle_detail_comment_content,
                    R.id.tv_instructor_certificate_count
            });
            broccoli.show();
            broccoliList.add(broccoli);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        InstructorCertificateItem item = new InstructorCertificateItem(getContext());
        return super.createBaseViewHolder(item);
    }

}
