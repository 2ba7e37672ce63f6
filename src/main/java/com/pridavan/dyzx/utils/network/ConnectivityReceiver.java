/*
 * Turns connectivity broadcasts into listener callbacks that fire only when the kind of active
 * network changes. Each CONNECTIVITY_ACTION broadcast reads the active network from
 * ConnectivityManager and sorts it as Ethernet, Wi-Fi, mobile or the disconnected marker 99. It
 * compares that kind with the one remembered from the previous broadcast. The listener is called
 * only when they differ, and the remembered kind is then updated.
 */
package com.pridavan.dyzx.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pridavan.dyzx.utils.Logger2;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Kind seen on the previous broadcast. -1 matches no reported kind, so the first Ethernet,
     * Wi-Fi, mobile or disconnected broadcast always notifies.
     */
    private int lastNetworkType = -1;
    /**
     * May be null. Each callback site checks it, so with a null listener the receiver still tracks
     * lastNetworkType but reports nothing.
     */
    private NetWorkManage.INetworkChangeListener listener;

    public ConnectivityReceiver(NetWorkManage.INetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            // Broadcasts with the other actions in the registered filter reach this method but
            // fail this check. A null action throws here, and the catch below swallows it.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //获取联网状态的NetworkInfo对象
                NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null or unavailable active network counts as disconnected and takes the else
                // branch.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    int type2 = networkInfo.getType();
                    String type2Str = networkInfo.getTypeName();
                    Logger2.debug("jdoe", "-----type2--typeName----：" + type2 + ";;" + type2Str);
                    // Example: Wi-Fi followed by Wi-Fi again notifies once, while Wi-Fi followed
                    // by mobile notifies twice. Each call passes the platform type constant and
                    // its name.
                    switch (type2) {
                        case ConnectivityManager.TYPE_ETHERNET://网线
                            if (lastNetworkType != ConnectivityManager.TYPE_ETHERNET) {//之前非有线网络环境，提示切换
                                if (listener != null)//监听存在
                                    listener.onNetworkChanged(type2, type2Str);
                            }
                            lastNetworkType = ConnectivityManager.TYPE_ETHERNET;

                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            if (lastNetworkType != ConnectivityManager.TYPE_WIFI) {//之前非WiFi网络环境，提示切换
                                if (listener != null)//监听存在
                                    listener.onNetworkChanged(type2, type2Str);
                            }
                            lastNetworkType = ConnectivityManager.TYPE_WIFI;

                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            if (lastNetworkType != ConnectivityManager.TYPE_MOBILE) {//之前非移动网络环境，提示切换
                                if (listener != null)//监听存在
                                    listener.onNetworkChanged(type2, type2Str);
                            }
                            lastNetworkType = ConnectivityManager.TYPE_MOBILE;
                            break;

                        // Any other type neither notifies nor updates lastNetworkType, so the
                        // previously remembered kind is kept.
                        default:
                            break;

                    }
                } else {
                    // 99 marks no connection and is sent with the name "not_connect". Repeated
                    // disconnected broadcasts notify only once.
                    if (lastNetworkType != 99) {//之前非未连接网络
                        if (listener != null)//监听存在
                            listener.onNetworkChanged(99, "not_connect");
                    }

                    lastNetworkType = 99;
                    Logger2.debug("jdoe", "-----not connect----：");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();


        }

    }

}
