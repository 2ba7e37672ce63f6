/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.pridavan.dyzx.utils.network;

public interface NetWorkSpeedManage$INetworkSpeedListener {
}
