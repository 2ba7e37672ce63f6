package com.pridavan.dyzx.bean.student.live;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of LiveModel.deductPointForGift (ApiUrls.deductPointForGiftUrl): only code and msg are
 * read, from BaseBean.
 */
public class GiftSuccessBean extends BaseBean implements Serializable {
}
