/*
 * Binds the family-school record feed: each row shows date labels, author, collapsible text, an
 * image grid, like and reply counts, a delete action for the current student's own posts and a
 * nested reply list. A loading flag switches rows to skeleton placeholders. Broccoli objects
 * created while loading are kept in placeholderList and all removed at the first bind after
 * loading is turned off, so callers call setLoading(false) and then rebind to show real content.
 * Delete, like and reply taps all go to one item listener with the row's layout position minus one
 * and the bean, and each row with replies gets its own FamilayRecordReplyAdapter.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FamilyRecordBean;
import com.pridavan.dyzx.interfaces.IFamilyRecordAdapterImgItemListener;
import com.pridavan.dyzx.interfaces.IFamilyRecordAdapterItemListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.familyfar.FamilyGrowUpItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 家校录列表 适配器
 */
public class FamilayRecordAdapter extends BaseQuickAdapter<FamilyRecordBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Shared by the delete, like and reply buttons, which the listener tells apart by the view
     * passed in; when null, taps are ignored.
     */
    private IFamilyRecordAdapterItemListener itemListener;

    /**
     * Holds only the reply adapter of the most recently bound row with replies; each such bind
     * replaces it.
     */
    private FamilayRecordReplyAdapter replyAdapter;

    //显示占位符
    private boolean loading = false;

    /**
     * Compared with each row's studentId to decide whether the delete action is shown; it must be
     * non-null because equals is called on it.
     */
    private String currentStudentId;

    public FamilayRecordAdapter(String studentId) {
        // Layout id 0 because rows are built in code by createBaseViewHolder.
        super(0);
        this.currentStudentId = studentId;
    }

    /**
     * Gains one entry for each row bound while loading is true, and is emptied at the next
     * non-loading bind.
     */
    private List<Broccoli> placeholderList=new ArrayList<Broccoli>();//占位符集合
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilyGrowUpItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyRecordBean.DataBean.RowsBean bean) {
        bindRecordItem(holder, bean);
    }

    public void bindRecordItem(BaseViewHolder holder, FamilyRecordBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        // The cast relies on createBaseViewHolder having built a FamilyGrowUpItemView as the row
        // root.
        FamilyGrowUpItemView it= (FamilyGrowUpItemView) holder.itemView;
        LinearLayout linearLayout=it.findViewById(R.id.mine_family_issuereply_llay);
        if(loading){
            // While loading, the reply section is hidden and the listed text views are covered by
            // placeholders; no data from the item is shown and no click listeners are set.
            linearLayout.setVisibility(View.GONE);
                Broccoli broccoli = new Broccoli();
                broccoli.addPlaceholders(it, new int[]{
                        R.id.mine_family_datanote_tv,
                        R.id.mine_family_datanote_tv1,
                        R.id.mine_family_newscontent_tv,
                        R.id.mine_family_issuepeople_tv,
                        R.id.mine_family_delete_tv,
                        R.id.mine_family_issuelike_tv,
                        R.id.mine_family_issuetime_tv,
                        R.id.mine_family_issuereply_tv
                });
                broccoli.show();
                // Kept so that the later non-loading bind can remove these placeholders, including
                // those on rows other than the one being bound.
                placeholderList.add(broccoli);
        }else{

            //清除占位符
            if(placeholderList!=null){
                // Every placeholder from the loading pass is removed, not just this row's, so the
                // first real bind clears all skeleton rows at once.
                for(Broccoli broccoli : placeholderList){
                    broccoli.removeAllPlaceholders();
                }
                placeholderList.clear();
            }

            linearLayout.setVisibility(View.VISIBLE);
            View verticalImaginaryLineV = holder.getView(R.id.mine_vertical_imaginary_line_v);
            // Reset to visible first because the row may be recycled from one where the line was
            // hidden.
            verticalImaginaryLineV.setVisibility(View.VISIBLE);
            if(item.getShwoItemPosition()==1){
                // A row whose getShwoItemPosition is 1 keeps the line's space but does not draw
                // it.
                verticalImaginaryLineV.setVisibility(View.INVISIBLE);
            }

            TextView dayLev=holder.getView(R.id.mine_family_datanote_tv);
            TextView monthLev=holder.getView(R.id.mine_family_datanote_tv1);

            TextView studentName = holder.getView(R.id.mine_family_issuepeople_tv);
            PackUpUnfoidNewTextView contentTv = holder.getView(R.id.mine_family_newscontent_tv);
            RecyclerView replyRv = holder.getView(R.id.mine_family_issuereply_rv);

            TextView issueTimeTv = holder.getView(R.id.mine_family_issuetime_tv);
            TextView replyTv=holder.getView(R.id.mine_family_issuereply_tv);

            //点赞
            TextView likeTv = holder.getView(R.id.mine_family_issuelike_tv);
            //删除
            TextView delTv= holder.getView(R.id.mine_family_delete_tv);
            // Hidden by default so a recycled row never keeps a delete action from another
            // author's post; only rows whose studentId equals currentStudentId show it.
            delTv.setVisibility(View.GONE);
            if(currentStudentId.equals(item.getStudentId())){
                delTv.setVisibility(View.VISIBLE);
            }
            //多图列表
            RelativeLayout rv = holder.getView(R.id.mine_family_imgslist_rv);

            // The padding comes from index 3 of dpInPixels, so that list needs at least 4
            // entries when a row binds.
            likeTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            // An isAgree of 1 uses the "on" icon and highlight color; any other value uses the
            // "off" icon and grey text.
            if(item.getIsAgree()==1){
                likeTv.setTextColor(getContext().getResources().getColor(R.color.color_f92c1b));
                likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on, 0, 0, 0);
            }else{
                likeTv.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
            }
            likeTv.setText(item.getAgreeNum());
            // For example, 3 replies shows the reply label followed by (3); zero or fewer shows
            // the label alone.
            replyTv.setText(item.getReplyNum()>0 ? "回复("+item.getReplyNum()+")" : "回复");

            // An empty creation time falls back to "0"; if parsing or formatting then throws, the
            // catch prints the error and the label keeps what it showed before.
            String createTime="0";
            if(!TextUtils.isEmpty(item.getCreateTime())){
                createTime=item.getCreateTime();
            }

            try{
                issueTimeTv.setText(""+DateUtils2.formatTimeAgo(DateUtils2.parseMillis(createTime, "yyyy-MM-dd HH:mm:ss")));
            }catch (Exception e){
                e.printStackTrace();
            }
            // The time is parsed again here so the day and weekday labels fail independently of
            // the time-ago label above.
            try{
                //根据日期取得星期
                long time= DateUtils2.parseMillis(createTime, "yyyy-MM-dd HH:mm:ss");
                String Weekday = DateUtils2.getChineseWeekday(time);
                String date= DateUtils2.formatRelativeDay(time);
                dayLev.setText(date);
                monthLev.setText(Weekday);
            }catch (Exception e){
                e.printStackTrace();
            }
            studentName.setText(item.getFriendMemo());

            delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    if (itemListener != null) {
                        // The position passed is one less than the holder's layout position, e.g.
                        // a row at layout position 3 is reported as 2, and it is read at tap time,
                        // so it reflects moves since binding.
                        itemListener.btnOnClickListener(v, holder.getLayoutPosition()-1, item);
                    }
                }
            });


            likeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    if (itemListener != null) {
                        itemListener.btnOnClickListener(v, holder.getLayoutPosition()-1, item);
                    }
                }
            });

            //回复
            replyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    if (itemListener != null) {
                        itemListener.btnOnClickListener(v, holder.getLayoutPosition()-1, item);
                    }
                }
            });

            // getImgList must be non-null here; each image URL becomes an ImageInfo used as both
            // the thumbnail and the full-size address.
            if(!item.getImgList().isEmpty()){
                rv.setVisibility(View.VISIBLE);
                ArrayList<ImageInfo> data = new ArrayList<>();
                for (FamilyRecordBean.DataBean.RowsBean.ImgListBean bean:item.getImgList()){
                    ImageInfo photo = new ImageInfo();
                    photo.setThumbnailUrl(bean.getImgUrl());
                    photo.setBigImageUrl(bean.getImgUrl());
                    data.add(photo);
                }
                // The grid data goes to the item view itself, while the RelativeLayout is only
                // shown or hidden.
                it.setImgsData(data);
            }else{
                rv.setVisibility(View.GONE);
            }

            contentTv.contentTextShowDispose(item.getDiaryContent());
            // Long text is collapsed to five lines, and an empty diary hides the view entirely.
            contentTv.setMaxLine(5);
            contentTv.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.getDiaryContent())){
                contentTv.setVisibility(View.GONE);
            }

            linearLayout.setVisibility(View.VISIBLE);
            // The reply section is visible only when the list is non-null and non-empty, and
            // setupReplyList runs under the same condition.
            if(item.getReplyList()==null){
                linearLayout.setVisibility(View.GONE);
            }else if(item.getReplyList().size()<=0){
                linearLayout.setVisibility(View.GONE);
            }

            if((item.getReplyList()!=null) && (item.getReplyList().size()>0)){
                setupReplyList(replyRv,item.getReplyList());
            }

        }
    }

    /**
     * Affects only rows bound afterwards, so callers need to refresh the adapter for the change to
     * show.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setItemListener(IFamilyRecordAdapterItemListener listener) {
        this.itemListener = listener;
    }

    public void setImgItemListener(IFamilyRecordAdapterImgItemListener imgItemListener) {
    }

    private void setupReplyList(RecyclerView replyRv, List<FamilyRecordBean.DataBean.RowsBean.ReplyListBean> replyListBeans) {
        // A fresh adapter per bind means the nested list never shares data with another row.
        replyAdapter = new FamilayRecordReplyAdapter();
        replyAdapter.addData(replyListBeans);
        replyRv.setAdapter(replyAdapter);
    }

}
