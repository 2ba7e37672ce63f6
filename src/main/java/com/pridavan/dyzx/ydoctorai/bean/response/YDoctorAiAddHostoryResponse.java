package com.pridavan.dyzx.ydoctorai.bean.response;

import com.pridavan.dyzx.bean.student.AddFarBean;

/**
 * Reply of YDoctorAiChatDetailsModel.editHistory and YDoctorAiChatDetailsModel.addHistory: code and
 * msg come from BaseBean, the payload is under data.
 */
public class YDoctorAiAddHostoryResponse extends AddFarBean {
}
