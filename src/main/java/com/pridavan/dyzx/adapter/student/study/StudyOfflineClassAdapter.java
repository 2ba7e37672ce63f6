/*
 * Binds offline class sessions into StudyOfflineSecondView rows built in code, showing the
 * schedule number, start date, week and time, area plus address, and remaining places. Taps on the
 * apply button or on the whole row are forwarded to the AdapterClickListener with the row
 * position, the tapped view and the listType given at construction.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyOfflineListBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.student.study.StudyOfflineSecondView;

import java.util.List;

import www.yishanxiang.R;

public class StudyOfflineClassAdapter extends BaseQuickAdapter<StudyOfflineListBean.ClassBean, BaseViewHolder> {


  private AdapterClickListener listener;
  private int listType;

  /**
   * Layout id 0 is passed because createBaseViewHolder supplies the view. The listener may be
   * null, in which case clicks are ignored.
   */
  public StudyOfflineClassAdapter(@Nullable List<StudyOfflineListBean.ClassBean> data, AdapterClickListener listener, int listType,String scheduleName) {
    super(0, data);
    this.listener = listener;
    this.listType = listType;
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, StudyOfflineListBean.ClassBean classBean) {
    String remainingSignedUserNum = classBean.getRemainingSignedUserNum();
    String count;
    // Empty or negative remaining counts show 0; e.g. "-2" gives "0" and "7" stays "7". A
    // non-numeric value makes Integer.parseInt throw.
    if (TextUtils.isEmpty(remainingSignedUserNum) || Integer.parseInt(remainingSignedUserNum) < 0) {
      count = "0";
    } else {
      count = remainingSignedUserNum;
    }

    baseViewHolder.setText(R.id.tv_study_offline_class_title, classBean.getScheduleNum())
                  .setText(R.id.tv_study_offline_class_time, classBean.getClassStartDate() + " " + classBean.getClassStartWeek() + " " + classBean.getClassStartTime())
                  .setText(R.id.tv_study_offline_class_addr, classBean.getClassArea() + classBean.getClassAddress())
                  .setText(R.id.tv_study_offline_class_num, String.format(getContext().getString(R.string.study_offline_remaining_places), count));
    TextView apply = baseViewHolder.getView(R.id.tv_study_offline_class_apply);
    // Listeners are reassigned on every bind and read getLayoutPosition at click time, so a
    // recycled row reports its current position.
    apply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onAdapterClick(baseViewHolder.getLayoutPosition(), apply, listType);
        }
      }
    });
    RelativeLayout view = baseViewHolder.getView(R.id.rl_study_offline_class_item);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onAdapterClick(baseViewHolder.getLayoutPosition(), view, listType);
        }
      }
    });
  }

  @Override
  protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
    return super.createBaseViewHolder(new StudyOfflineSecondView(getContext()));
  }
}
