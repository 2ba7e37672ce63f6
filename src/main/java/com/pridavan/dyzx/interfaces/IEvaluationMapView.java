/*
 * Generic result callbacks: a bean of type T, a finish signal, or an error.
 */
package com.pridavan.dyzx.interfaces;

public interface IEvaluationMapView<T> {
    void requestEvaluationMap(T bean);
    void requestFinish();
    void requestError(int errorCode, String errorMsg);
}
