/*
 * Single callback delivering a CollectClassBean; no error callback is declared.
 */
package com.pridavan.dyzx.interfaces;

import com.pridavan.dyzx.bean.student.CollectClassBean;

public interface ICollectUnCollectView {

    void rspInfoData(CollectClassBean bean);
}
