/*
 * Binds public-welfare activity entries into rows built in code as SpreadLoveItemView. A null
 * entry is shown as a Broccoli skeleton, kept in placeholders for clearPlaceholders. A real entry
 * fills its schedule number, address, start time, sign-up count and cover, then styles the join
 * button by its sign-up status. Taps on that button reach the ReadClubClickListener set through
 * setReadClubClickListener, with the entry's id and row position.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.SpreadLoveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 公益活动
 */
public class StudyWelfareAdapter extends BaseQuickAdapter<PublicWelfareBean.PublicWelfare, BaseViewHolder> {

    /**
     * Grows by one skeleton each time a null entry is bound; nothing in this class removes
     * entries.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    public StudyWelfareAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PublicWelfareBean.PublicWelfare item) {
        SpreadLoveItemView spreadLoveItemView = (SpreadLoveItemView) helper.itemView;
        // Returning here skips all binding and the button listener for a row that is still
        // loading.
        if (item==null){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(spreadLoveItemView,R.id.tv_study_read_title,R.id.tv_study_read_address,R.id.tv_study_read_initiator,
                    R.id.tv_study_read_introduce,R.id.image_study_left_cover,R.id.tv_study_read_join);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        TextView brief=helper.getView(R.id.tv_study_read_introduce);
        // Reset to visible because a recycled row may still have it hidden from an earlier status
        // "5" bind.
        brief.setVisibility(View.VISIBLE);
        // The title view shows the schedule number and the initiator view shows the start time.
        // The introduce line reads signed/expected, so 12 and 30 give 12/30人报名.
        helper.setText(R.id.tv_study_read_title,item.getScheduleNum())
                .setText(R.id.tv_study_read_address,item.getClassAreaName()+item.getClassAddress())
                .setText(R.id.tv_study_read_initiator,item.getClassStartTime())
                .setText(R.id.tv_study_read_introduce,item.getSignUserNum()+"/"+item.getExpectUserNum()+"人报名");
        // Falls back to study_read_bg when the cover cannot be loaded.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(),item.getListCoverImg(),spreadLoveItemView.leftImage,R.mipmap.study_read_bg);

        // “1”：已报名，“2”:报名中，“3”:人数已满，“4”:进行中，“5”:已结束
        if (item.getSignUserType().equals("1")){
            spreadLoveItemView.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
            spreadLoveItemView.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
            spreadLoveItemView.joinText.setText("已报名");
        }
        else if (item.getSignUserType().equals("2")){
            spreadLoveItemView.joinText.setBackgroundResource(R.mipmap.study_read_join);
            spreadLoveItemView.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
            spreadLoveItemView.joinText.setText("报名中");

        }else if (item.getSignUserType().equals("3")){
            spreadLoveItemView.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
            spreadLoveItemView.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
            spreadLoveItemView.joinText.setText("人数已满");
        }else if (item.getSignUserType().equals("4")){
            spreadLoveItemView.joinText.setBackgroundResource(R.mipmap.study_read_join);
            spreadLoveItemView.joinText.setTextColor(getContext().getResources().getColor(R.color.white));
            spreadLoveItemView.joinText.setText("进行中");
        }else if (item.getSignUserType().equals("5")){
            spreadLoveItemView.joinText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
            spreadLoveItemView.joinText.setTextColor(getContext().getResources().getColor(R.color.black_text));
            spreadLoveItemView.joinText.setText("已结束");
            //详细描述隐藏
            brief.setVisibility(View.GONE);
        }
        //点击立即报名
        spreadLoveItemView.joinText.setOnClickListener( v -> onJoinClick(item,helper,v));

    }
    private void onJoinClick(PublicWelfareBean.PublicWelfare item, BaseViewHolder helper, View v){
        if (readClubClickListener!=null){
            // getLayoutPosition is read at tap time, so the position matches the list as it is
            // laid out now.
            readClubClickListener.onItemClick(v,item.getId(),helper.getLayoutPosition());
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new SpreadLoveItemView(getContext()));
    }
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }
    ReadClubClickListener readClubClickListener;

    public void setReadClubClickListener(ReadClubClickListener readClubClickListener) {
        this.readClubClickListener = readClubClickListener;
    }
}
