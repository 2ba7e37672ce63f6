/*
 * ListBean declares no fields, so each adapter row carries nothing beyond the object itself.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * Instructor detail; ListBean is the row type of InstructorDetailAdapter.
 */
public class InstructorDetailBean implements Serializable {
    public static class ListBean implements Serializable {
    }
}
