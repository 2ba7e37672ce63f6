/*
 * Binds each expert row of the online consult list into a view built in code. While a row's bean
 * is null it draws a Broccoli skeleton; once the bean is real it shows the data. For a loaded row,
 * convert fills in the name, identity and photo and derives one price label from the phone and
 * live schedule flags. It then attaches a topic-tag adapter and, when the row has schedule dates,
 * an ExpertCounDateAdapter whose taps open the expert's consult page after a rapid-click check and
 * a login check.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.expert.ExpertConsultItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 类描述:线上咨询的 item 界面
 */


public class ExpertConsultAdapter extends BaseQuickAdapter<ExpertsConsultBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Holds the placeholders made for null rows, so that the first real bind can remove every
     * skeleton at once rather than only the one on its own view.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public ExpertConsultAdapter() {
        // The item view comes from createBaseViewHolder, so this layout id does not supply it.
        super(0);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // convert casts itemView back to ExpertConsultItemView, so the two must change together.
        View view = new ExpertConsultItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExpertsConsultBean.DataBean.RowsBean bean) {
        ExpertConsultItemView item = (ExpertConsultItemView) holder.itemView;


        // A null bean marks a loading slot: the listed child views get grey placeholders and
        // binding stops here.
        if (bean == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(item, R.id.image_sc_head, R.id.tv_expert_consult_name, R.id.tv_expert_consult_phone, R.id.tv_expert_consult_live, R.id.tv_expert_consult_authen, R.id.id_recycler, R.id.tv_expert_consult_price, R.id.tv_expert_consult_hint);
            broccoli.show();
            broccoliList.add(broccoli);
            return;
        } else {
            // Any non-null bean clears the placeholders of every row, so the skeletons vanish
            // together.
            if (broccoliList != null) {
                for (Broccoli broccoli : broccoliList) {
                    broccoli.removeAllPlaceholders();
                }
                broccoliList.clear();
            }
        }
        holder.setText(R.id.tv_expert_consult_name, bean.getTeacherName())
                .setText(R.id.tv_expert_consult_authen, bean.getIdentityName());
        item.headImg.textView.setVisibility(View.GONE);
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), bean.getPersonalPhoto(), item.headImg.imageView, R.mipmap.expert_teams);
        // Flags must equal exactly "1" or "0". Any other value falls through to the empty price.
        // For example, phone "1" with live null gives no price text, yet the phone badge below
        // still shows.
        if (TextUtils.equals("1", bean.getIsHavingPhoneSchedule()) && TextUtils.equals("1", bean.getIsHavingLiveSchedule())) {//电话直播都有排班
            // After parseDoubleSafe, the live price is taken when compareDouble(phone, live) is
            // above zero; otherwise the phone price is taken.
            String price = NumberUtils.compareDouble(NumberUtils.parseDoubleSafe(bean.getPhoneConsultPrice()),
                    NumberUtils.parseDoubleSafe(bean.getLiveConsultPrice())) > 0.0
                    ? bean.getLiveConsultPrice() : bean.getPhoneConsultPrice();
            // The label reads free only when both channels are free; if just one channel is free,
            // the chosen price is still shown.
            if (TextUtils.equals("1", bean.getLiveFreeFlag()) && TextUtils.equals("1", bean.getPhoneFreeFlag())) {
                holder.setText(R.id.tv_expert_consult_price, "免费");
            } else {
                holder.setText(R.id.tv_expert_consult_price, "¥" + CommonUtils.trimTrailingZeros(price) + " 起");
            }
        } else if (TextUtils.equals("1", bean.getIsHavingPhoneSchedule()) && TextUtils.equals("0", bean.getIsHavingLiveSchedule())) {//只有电话咨询有排班
            if (TextUtils.equals("1", bean.getPhoneFreeFlag())) {
                holder.setText(R.id.tv_expert_consult_price, "免费");
            } else {
                holder.setText(R.id.tv_expert_consult_price, "¥" + CommonUtils.trimTrailingZeros(bean.getPhoneConsultPrice()) + " 起");
            }
        } else if (TextUtils.equals("0", bean.getIsHavingPhoneSchedule()) && TextUtils.equals("1", bean.getIsHavingLiveSchedule())) {//线上直播有排班
            if (TextUtils.equals("1", bean.getLiveFreeFlag())) {
                holder.setText(R.id.tv_expert_consult_price, "免费");
            } else {
                holder.setText(R.id.tv_expert_consult_price, "¥" + CommonUtils.trimTrailingZeros(bean.getLiveConsultPrice()) + " 起");
            }
        } else {
            holder.setText(R.id.tv_expert_consult_price, "");
        }

        if (TextUtils.equals("1", bean.getIsHavingPhoneSchedule())) {//电话
            item.tellView.setVisibility(View.VISIBLE);
        } else {
            item.tellView.setVisibility(View.GONE);
        }
        if (TextUtils.equals("1", bean.getIsHavingLiveSchedule())) {//直播
            item.liveView.setVisibility(View.VISIBLE);
        } else {
            item.liveView.setVisibility(View.GONE);
        }
        // A new tag adapter is made on every bind, so a recycled view shows only this row's tags.
        QuestionHelpTypeAdapter adapter = new QuestionHelpTypeAdapter();
        adapter.setTextColor(getContext().getResources().getColor(R.color.color_79889f));
        adapter.setBackgroundRes(R.drawable.shape_round_79889f_2);
        item.recyclerView.setAdapter(adapter);
        List<String> maps = new ArrayList<>();
        if (bean.getKnowledgeGraphNames() != null && bean.getKnowledgeGraphNames().size() > 0) {
            for (int i = 0; i < bean.getKnowledgeGraphNames().size(); i++) {
                // Topic names longer than five characters keep only their first five, so a
                // seven-character name loses its last two.
                maps.add(bean.getKnowledgeGraphNames().get(i).length() > 5 ? bean.getKnowledgeGraphNames().get(i).substring(0, 5) : bean.getKnowledgeGraphNames().get(i));
            }
        }
        adapter.addData(maps);
        if (bean.getScheduleDateList() != null && bean.getScheduleDateList().size() > 0) {
            // Mode 1 hides the count in each date cell and adds space under the date.
            BaseQuickAdapter<ExpertsConsultBean.DataBean.scheduleDateListBean, BaseViewHolder> adapter1 = new ExpertCounDateAdapter(getContext(), bean.getScheduleDateList(),1);
            item.dateRecycler.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // An exception from the login check is only printed, and navigation then goes
                    // ahead.
                    try {
                        //检测登录
                        if (!CommonUtils.checkLogin((Activity) getContext())) {
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The listener uses the bean captured by this bind, so a tap routes to this
                    // row's teacher. The tapped date's index is passed as a string.
                    String id = bean.getTeacherId();
                    Bundle b = new Bundle();
                    b.putString("id", id);
                    b.putString("position", String.valueOf(position));

                    RouteNavigator.navigate(getContext(), "0",
                            "/activity/expertshomeconsult",
                            b, "0");

                }
            });
        }

    }
}
