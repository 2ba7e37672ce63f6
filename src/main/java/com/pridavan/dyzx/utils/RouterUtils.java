package com.pridavan.dyzx.utils;

/**
 * Opening screens by route: RouteNavigator's navigate.
 */
public class RouterUtils extends RouteNavigator {
}
