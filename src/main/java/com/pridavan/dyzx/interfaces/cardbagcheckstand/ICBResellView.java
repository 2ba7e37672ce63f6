/*
 * Receives the order-creation bean for a card-bag course resale, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.CreateOrderBean;

/** 学生端 - 卡包 - 课程报读演示 - 课程转售
 */
public interface ICBResellView {


    void getCBResellData(CreateOrderBean createOrderBean);

    void getCBResellError(int code, String msg);

}
