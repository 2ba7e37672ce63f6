/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class BookCartList implements Serializable {

}
