package com.pridavan.dyzx.utils;

public class CalendarUtils {
}
