/*
 * Central point for network checks and for the lifetime of a ConnectivityReceiver. Callers set an
 * INetworkChangeListener and then register the receiver with a Context. The listener held at that
 * moment goes to the receiver, which reports changes of network kind, while checkNetworkAfterDelay
 * reports reachability through the same listener. Availability comes from the validated-capability
 * check on API 23 and above and from the active NetworkInfo state below that. Register and
 * unregister failures are logged, shown as a toast and reported through ErrorReporter rather than
 * rethrown.
 */
package com.pridavan.dyzx.utils.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import com.pridavan.dyzx.base.TrackingCodes.EventCodes;
import com.pridavan.dyzx.report.ErrorReporter;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;

public class NetWorkManage {
    /**
     * Created lazily by getInstance with no locking. The field is public, so outside code can also
     * replace it.
     */
    public static NetWorkManage instance;
    private static String TAG = NetWorkManage.class.getCanonicalName();

    public static NetWorkManage getInstance() {
        if (instance == null) {
            instance = new NetWorkManage();
        }
        return instance;
    }

    /**
     * Receiver currently registered by this manager. It is null before registration and after a
     * successful unregister.
     */
    private ConnectivityReceiver receiver;

    /**
     * Read by checkNetworkAfterDelay and handed to each new ConnectivityReceiver.
     */
    private INetworkChangeListener networkListener;


    /**
     * 网络连通
     */
    private boolean isNetworkAvailable(final Context context) {
        // The check depends on the API level. On 23 and above the network must be validated; on
        // older versions any connected active network counts.
        boolean isAvailable = false;

        // 判断Android版本是否大于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isAvailable = hasInternetCapability(context);
        } else {

            isAvailable = isNetworkConnectedLegacy(context);

        }

        return isAvailable;
    }

    private boolean isNetworkConnectedLegacy(Context context) {
        if (context != null) {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // 获取网络连接管理的对象
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Returns true only for a connected active network whose state is CONNECTED. A null
            // context, null info or any other state gives false.
            boolean connected = info != null && info.isConnected();
            if (info != null &&
                    connected) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    @SuppressLint("WrongConstant")
    private boolean hasInternetCapability(Context context) {
        // 获取网络连接的对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // NET_CAPABILITY_VALIDATED requires that the system has confirmed internet access on
            // the active network, so a link that is up but not validated counts as unavailable.
            // Null capabilities give false.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }
        return false;
    }


    /**
     * 解绑广播
     */
    public void unregisterNetworkReceiver(Context context) {
        try {
            // Does nothing when no receiver is registered or the context is null. The receiver is
            // cleared only after unregisterReceiver succeeds, so a failure leaves it set.
            if (receiver != null && context != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();

            Logger2.info(TAG, "Android_LogicError_0010:逻辑异常,注销广播失败");
            ToastHelper.showTipToast("Android_LogicError_0010:逻辑异常");

            /**
             * 数据上报
             */
            ErrorReporter.getInstance().reportResponseError(EventCodes.code1000011, null, null, e, null);
        }
    }


    /**
     * 注册有线网络及无线网络监听服务
     */
    public void registerNetworkReceiver(Context context) {

        // A null context returns before any receiver is created and leaves the receiver field
        // unchanged.
        if (context == null)
            return;

        try {
            // The receiver captures networkListener now, so setNetworkListener must be called
            // first; a later setNetworkListener does not reach this receiver. Calling this method
            // again replaces the field, and unregisterNetworkReceiver then removes only the newest
            // receiver.
            receiver = new ConnectivityReceiver(networkListener);
            IntentFilter filter = new IntentFilter();
            // Broadcasts for the two ethernet strings and the Wi-Fi actions are delivered as well,
            // but ConnectivityReceiver acts only on CONNECTIVITY_ACTION.
            filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");//有线
            filter.addAction("android.net.ethernet.STATE_CHANGE");//有线
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();

            Logger2.info(TAG, "Android_LogicError_0011:逻辑异常,注册广播失败");
            ToastHelper.showTipToast("Android_LogicError_0011:逻辑异常");

            /**
             * 数据上报
             */
            ErrorReporter.getInstance().reportResponseError(EventCodes.code1000012, null, null, e, null);
        }

    }

    /**
     * 网络连通
     */
    public boolean isNetworkAvailableSafe(Context context) {
        // Gives the same result as isNetworkAvailable, except that any exception becomes false.
        try {
            return isNetworkAvailable(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports availability at once and, when the network is down, again after 5000 ms. Example:
     * offline at the call, the listener gets onConnectionChanged(false) right away and then true
     * five seconds later if the network is back. Online at the call, it gets a single true.
     * Exceptions from the check are not caught here.
     */
    public void checkNetworkAfterDelay(final Context context) {
        boolean isAvailable = isNetworkAvailable(context);
        if (!isAvailable) {
            // The Handler is bound to the calling thread's Looper, so the delayed check runs on
            // that thread. The immediate callback below still fires first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the delayed check runs, so a listener set in the
                    // meantime receives this result.
                    boolean isNetworkAvailable = NetWorkManage.this.isNetworkAvailable(context);
                    if (networkListener != null) {
                        networkListener.onConnectionChanged(isNetworkAvailable);
                    }
                }
            }, 5000);
        }
        if (networkListener != null) {
            networkListener.onConnectionChanged(isAvailable);
        }

    }

    /**
     * Returns this so calls can chain, for example
     * getInstance().setNetworkListener(l).registerNetworkReceiver(ctx).
     */
    public NetWorkManage setNetworkListener(INetworkChangeListener networkListener) {
        this.networkListener = networkListener;
        return this;
    }

    /**
     * onNetworkChanged carries a ConnectivityManager type constant, or 99 with "not_connect".
     * onConnectionChanged carries the result of checkNetworkAfterDelay.
     */
    public interface INetworkChangeListener {
        void onNetworkChanged(int type, String typeStr);
        void onConnectionChanged(boolean isConnected);
    }


}
