/*
 * Receives the order-creation bean for a card-bag self-enrolment request, or an error code and
 * message.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.CreateOrderBean;

/** 学生端 - 卡包 - 课程报读演示再次自主报读
 */
public interface ICBHelpOneselfView {


    void getCBHelpOneselfData(CreateOrderBean createOrderBean);

    void getCBHelpOneselfError(int code, String msg);

}
