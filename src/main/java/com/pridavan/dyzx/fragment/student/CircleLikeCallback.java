/*
 * Runs after a circle like request succeeds and broadcasts the result on the default EventBus,
 * choosing the event's first argument from the row's isAgree value as read when the callback
 * fires.
 */
package com.pridavan.dyzx.fragment.student;

import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

class CircleLikeCallback implements HttpUtils.OnSuccess {
    final DaidongFragment f;
    final CircleListBean.DataBean.DataListBean.RowsBean bean;

    CircleLikeCallback(DaidongFragment fragment, CircleListBean.DataBean.DataListBean.RowsBean rowsBean) {
        f = fragment;
        bean = rowsBean;
    }

    @Override
    public void onSucceed() {
        // A row whose isAgree is 0 gets the tip toast and an event carrying 0; any other value,
        // such as 1, posts an event carrying 1 with no toast.
        if (bean.getIsAgree() == 0) {
            ToastHelper.showIconToast(f.getResources().getString(R.string.question_like_tip));
            EventBus.getDefault().post(new CircleLikeEvent(0, bean.getCircleId(),""));
        } else {
            EventBus.getDefault().post(new CircleLikeEvent(1, bean.getCircleId(),""));
        }
    }
}
