/*
 * Binds baike list rows the same way as BaikeListAdapter, but each row is a BaikeListItemView2
 * built in code. Null items get a Broccoli skeleton over the image, title and label views. Each
 * such Broccoli is recorded so clearPlaceholders can take the skeletons down. Real items get a
 * fit-center thumbnail through GlideImageUtils and a title. They also get a single tag from the
 * second-kind name, or a hidden label when that name is empty.
 */
package com.pridavan.dyzx.adapter.student.baike;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.baike.BaikeListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.baike.BaikeListItemView2;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class BaikeListAdapter2 extends BaseQuickAdapter<BaikeListBean.DataDTO.RowsDTO, BaseViewHolder> {

    /**
     * Gets one Broccoli per null-item bind, kept in bind order; clearPlaceholders is its only
     * reader.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public BaikeListAdapter2() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BaikeListBean.DataDTO.RowsDTO dto) {
        // This cast depends on createBaseViewHolder always returning a BaikeListItemView2.
        BaikeListItemView2 itemView=(BaikeListItemView2)baseViewHolder.itemView;
        // A null item is shown as a loading placeholder
        if(dto==null){
            Broccoli broccoli=new Broccoli();
            broccoli.addPlaceholders(itemView,R.id.iv_baike_list_item_img,R.id.iv_baike_list_item_title,
                    R.id.iv_baike_list_item_label);
            broccoli.show();
            broccoliList.add(broccoli);
            // The early return skips all data binding, so the image, title and label keep their
            // previous content.
            return;
        }
        RoundedImagView imageView=baseViewHolder.getView(R.id.iv_baike_list_item_img);
        TextView textView=baseViewHolder.getView(R.id.iv_baike_list_item_title);
        BaseLabelView labelView=baseViewHolder.getView(R.id.iv_baike_list_item_label);

        GlideImageUtils.getInstance().loadFitCenter(getContext(),dto.getThumbnail(),imageView, R.color.color_f5f5f5);
        textView.setText(dto.getBaikeTitle());
        // At most one tag is ever added. With no second-kind name the list stays empty and the
        // label becomes GONE instead of showing an empty tag row.
        List<String> tags=new ArrayList<>();
        if(!TextUtils.isEmpty(dto.getSecondKindsName())){
            tags.add(dto.getSecondKindsName());
        }
        if(tags.size()>0) {
            labelView.setVisibility(View.VISIBLE);
            labelView.createTag(tags, R.color.color_79889F, 12, R.drawable.shape_round_f6f8fa_2);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new BaikeListItemView2(getContext()));
    }

    public void clearPlaceholders(){
        // Calls removeAllPlaceholders on each recorded Broccoli. Entries stay in the list, so they
        // are visited again on every later call.
        for(int i=0;i<broccoliList.size();i++){
            broccoliList.get(i).removeAllPlaceholders();
        }
    }

}
