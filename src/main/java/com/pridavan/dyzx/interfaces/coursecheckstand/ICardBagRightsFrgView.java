/*
 * Receives the card-bag list, the BaseBean reply to a Yxfm card generation tagged with card
 * position and type, or an error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MineCardBagListBean;

public interface ICardBagRightsFrgView {


    void rspCardBagData(MineCardBagListBean mineCardBagListBean);
    /**
     * 课程卡包生成亚心分猫卡
     */
    void rspGenerateYxfmCardData(int cardPos,int type,BaseBean baseBean);

    void rspDataError(int code, String msg);

}
