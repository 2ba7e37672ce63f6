/*
 * Receives the training check for a card-bag course together with the row position and card it
 * concerns, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.CheckIsTrainBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;

/** 学生端 - 卡包 - 开课
 */
public interface ICardBagAcView {


    void rspCheckIsTrainData(CheckIsTrainBean checkIsTrainBean, int pos, MineCardBagListBean.DataBean.DataListBean.RowsBean cardBean);

    void rspCheckIsTrainError(int code, String msg);

}
