/*
 * Declares an empty serializable type carrying no fields or behaviour.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class BookList implements Serializable {

}
