package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * An image entry handed to IAccBalanceAdapterClickListener.onAdapterClick in a list.
 */
public class ImgFolderBean implements Serializable {
}
