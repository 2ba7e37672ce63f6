/*
 * Binds evaluation entries into rows built in code, or into shimmer placeholders while an entry is
 * null. For real data it loads the cover, turns "prefix-title" into 「prefix」title, shows a
 * reminder chosen by the entry's fit type and then hides it again for some evaluation categories
 * given to the constructor. It also draws the family members' head portraits and picks a done or
 * not-done icon. Placeholders created for null entries are kept in a shared list, and all of them
 * are removed as soon as any real entry is bound.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.EvaluaZyjzListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.student.myevalua.FamEvaluationItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 我的-》 测评-》家庭 列表
 */
public class FamEvaluationAdapter extends BaseQuickAdapter<EvaluaZyjzListBean.DataBean, BaseViewHolder> {

    private FamEvaluationItemView itemView;
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * Category passed at construction; hideRemindForType compares it against "5", "6" and "7".
     */
    private String evaluationType;//测评分类
    public FamEvaluationAdapter(String evaluationType) {
        super(0);
        this.evaluationType = evaluationType;

    }

    /**
     * 把“前缀-标题”格式化为「前缀」标题
     */
    private String formatTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }

        // For "A-B" this yields 「A」B. For "A-B-C" only the first two pieces are used, which also
        // gives 「A」B.
        String[] splits = TextUtils.split(title, "-");
        if (splits == null || splits.length == 0) {
            return title;
        }

        StringBuffer hintBuffer = new StringBuffer();
        // A title with no "-" splits into one piece, so splits[1] throws and the catch returns the
        // title unchanged.
        try {
            hintBuffer.append("「")
                    .append(splits[0]).append("」")
                    .append(splits[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return title;
        }

        return hintBuffer.toString();
    }

    /**
     * 根据设置的类型显示提示信息
     */
    private String fitTypeHint(String type) {
        String hint = "";
        // Only fit types "1" and "4" have a hint. Any other value leaves the empty string, which
        // keeps the reminder hidden.
        switch (type) {
            case "1"://父母
                hint = "本测评需父母登录自己账号填写";
                break;
            case "4"://子女
                hint = "本测评需孩子登录自己账号填写";
                break;
        }

        return hint;
    }

    private void bindItem(BaseViewHolder item, EvaluaZyjzListBean.DataBean data) {
        FamEvaluationItemView itemView = (FamEvaluationItemView) item.itemView;

        RoundRelativeLayout roundParentLlay = item.getView(R.id.evalua_system_parent_llay);

        // A null entry marks a loading row. Its five text views are covered, and the Broccoli is
        // kept so that a later real bind can remove it.
        if (data == null) {
            //添加占位
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{R.id.evalua_system_title_tv,R.id.evalua_system_content_tv,R.id.evalua_system_remind_tv,R.id.evalua_system_count_tv,R.id.evalua_system_btn_tv});
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }else {
            //去掉占位
            if (placeholders != null) {
                // This removes every stored placeholder on all rows, not only the row being bound.
                // The list is then cleared so none is removed twice.
                for (Broccoli broccoli: placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
        }

        TextView titleTv = item.getView(R.id.evalua_system_title_tv);
        ImageView coverIv = item.getView(R.id.image_study_left_cover);
        TextView remindTv = item.getView(R.id.evalua_system_remind_tv);
        TextView contentTv = item.getView(R.id.evalua_system_content_tv);
        TextView countTv = item.getView(R.id.evalua_system_count_tv);
        TextView btnTv = item.getView(R.id.evalua_system_btn_tv);
        LinearLayout lockLlay = item.getView(R.id.evalua_system_lock_llay);
        FrameLayout idFrameHomeAsk = item.getView(R.id.frame_home_ask);


        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(),data.getImgUrl(), coverIv, R.color.color_f7f7f7);
        titleTv.setText(formatTitle(data.getTitle()));

        // Hidden first because rows are recycled; it becomes visible only when a hint exists.
        remindTv.setVisibility(View.GONE);
        String typeHint = fitTypeHint(data.getFitType());
        if (!TextUtils.isEmpty(typeHint)) {
            remindTv.setVisibility(View.VISIBLE);
            remindTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.red_excl_point_icon,0,0,0);
            remindTv.setText(typeHint);
        }

        /**
         * 按测评分类隐藏提示
         */
        hideRemindForType(remindTv, data.getFitType());


        List<String> imageList = new ArrayList<>();
        // One image URL per family member, in list order; an entry with no members gives an empty
        // list.
        if (data.getFamilyDetail() != null && data.getFamilyDetail().size() > 0) {
            for (int i = 0; i < data.getFamilyDetail().size(); i++) {
                imageList.add(data.getFamilyDetail().get(i).getHead_portrait());
            }
        }

        LoadingUtils.showHeadPortraits(getContext(), idFrameHomeAsk, imageList, 20);

        // Only the value 1 counts as evaluated; any other value shows the not-evaluated icon.
        if (data.getIsExam() == 1) {//已测评过
            itemView.courseState.setImageResource(R.mipmap.is_evaluation_ic);
        }else {
            itemView.courseState.setImageResource(R.mipmap.on_evaluation_ic);
        }

    }

    /**
     * 按测评分类隐藏提示
     * @param remindTv 提示控件
     * @param fitType 适用类型
     */
    private void hideRemindForType(TextView remindTv, String fitType) {

        if (TextUtils.equals("5",evaluationType)) {
            if(TextUtils.equals("1",fitType) ) {//父母
                remindTv.setVisibility(View.GONE);
            }
        }

        if (TextUtils.equals("6",evaluationType)) {
            if("1".equals(fitType)) {//父母
                remindTv.setVisibility(View.GONE);
            }
        }

        if (TextUtils.equals("7",evaluationType)) {
            if("4".equals(fitType)) {//子女
                remindTv.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluaZyjzListBean.DataBean item) {
        bindItem(helper, item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(itemView = new FamEvaluationItemView(getContext()));
    }


}
