/*
 * Binds certificate entries into CertificateItemView rows built in code. Each bind either covers
 * the row's image, title, state and record-title views with a Broccoli placeholder while loading
 * is true, or clears every tracked placeholder and fills the row from the item. The filled row
 * shows the cover image, the course title through the shared CourseTitleAddIconUtils instance, the
 * earned time, a schedule tag and a course-type badge. The placeholder list is shared by all rows,
 * so one real bind removes placeholders from every row.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.CertificateClassBean;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.CertificateItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class CertificateAdapter extends BaseQuickAdapter<CertificateClassBean.DataBean.ItemListBean, BaseViewHolder> {
    /**
     * Read on each bind to choose between showing placeholders and binding item data.
     */
    private boolean loading = false;
    /**
     * Broccoli instances created for rows in placeholder mode, kept so that a later real bind can
     * remove them all at once and then empty the list.
     */
    private List<Broccoli> placeholders = new ArrayList<>();


    /**
     * Passes layout id 0 because createBaseViewHolder below builds the row view itself instead of
     * inflating a layout.
     */
    public CertificateAdapter(int certificateMode) {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateClassBean.DataBean.ItemListBean item) {
        CertificateItemView certificateItemView = (CertificateItemView)helper.itemView;
        TextView tvStudyListTitle = helper.getView(R.id.tv_learn_record_title);
        // The record-title view is hidden on every bind, in both the placeholder and data
        // branches.
        tvStudyListTitle.setVisibility(View.GONE);

        // Same view object as certificateItemView; this reference is the target that the
        // placeholder covers.
        CertificateItemView cardView = (CertificateItemView) helper.itemView;
        if(loading){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(cardView, R.id.iv_image_class,R.id.tv_study_list_title,R.id.learn_state,R.id.tv_learn_record_title);
            broccoli.show();
            placeholders.add(broccoli);
        }else{
            if(placeholders != null){
                // A real item clears the placeholders tracked for all rows, not just this one,
                // then empties the list so they are not removed a second time.
                for(Broccoli broccoli : placeholders){
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            //图片
            ImageView imageView = helper.getView(R.id.iv_image_class);
            GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getCertImg(), imageView);

            CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
            // The title helper is a shared instance, so its context is set on each bind right
            // before setIconTitle uses it; the flag passed here is the fixed "0" rather than a
            // per-item value.
            instance.setContext(getContext());
            instance.setIconTitle(helper.getView(R.id.tv_study_list_title), "0", item.getCourseName());//课程标题
            // Shows the certificate's creation time followed by the fixed earned suffix.
            certificateItemView.itemView.countText.setText(item.getCreateTime()+" 获得");//获得时间

            // Tag one is reset to GONE before the check because rows are recycled; an empty
            // scheduleNum keeps it hidden, and any other value is shown as the tag text.
            certificateItemView.itemView.tagOneText.setVisibility(View.GONE);
            if (!item.getScheduleNum().equals("")){
                certificateItemView.itemView.tagOneText.setVisibility(View.VISIBLE);
                certificateItemView.itemView.tagOneText.setText(item.getScheduleNum());
            }

            // The badge is reset to GONE first, then shown only for codes 1 to 5.
            certificateItemView.itemView.imgView.textView.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(item.getCourseType())){
                certificateItemView.itemView.imgView.textView.setVisibility(View.VISIBLE);
                switch (item.getCourseType()){
                    case "1":
                        certificateItemView.itemView.imgView.textView.setText(getContext().getString(R.string.study_tab_line_class));
                        break;
                    case "2"://公益
                        certificateItemView.itemView.imgView.textView.setText(getContext().getString(R.string.public_welfare_course));
                        break;
                    case "3":
                        certificateItemView.itemView.imgView.textView.setText(getContext().getString(R.string.the_love_class));
                        break;
                    case "4"://服务
                        certificateItemView.itemView.imgView.textView.setText(getContext().getString(R.string.service_class));
                        break;
                    case "5"://专业课
                        certificateItemView.itemView.imgView.textView.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                    default:
                        certificateItemView.itemView.imgView.textView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row as a CertificateItemView in code; its itemView fields hold the count
        // text, tag and badge views that convert writes to.
        CertificateItemView cardView = new CertificateItemView(getContext());
        return super.createBaseViewHolder(cardView);
    }
}
