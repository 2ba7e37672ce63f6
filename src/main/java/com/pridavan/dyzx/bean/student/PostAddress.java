/*
 * Declares a Serializable type with a fixed serialVersionUID and no fields.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

//邮寄地址
public class PostAddress  implements Serializable {

    private static final long serialVersionUID = 3396203658361041111L;
}
