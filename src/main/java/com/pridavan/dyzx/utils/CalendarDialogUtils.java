package com.pridavan.dyzx.utils;

public class CalendarDialogUtils {
}
