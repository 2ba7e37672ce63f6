package com.pridavan.dyzx.utils.network;

public class NetworkUtils {
}
