/*
 * Habit square categories arrive as one HabitCategoryBean in a parameter named habitData, and
 * errors carry errcode and errmsg.
 */
package com.pridavan.dyzx.interfaces.habitsquare;

import com.pridavan.dyzx.bean.habitsquare.HabitCategoryBean;

/**
 * Result callbacks of HabitSquareModel.getHabitCategory (ApiUrls.getAllHabitPlanCategoryUrl): the
 * parsed reply, or the error code and message.
 */
public interface IGetHabitSquareCategoryView {
    void getHabitSquareCategoryError(int errcode, String errmsg);
    void getHabitSquareCategory(HabitCategoryBean habitData);
}
