/*
 * Declares the callbacks a view gets: delivered data or an error code.
 */
package www.yishanxiang.core.base;

public  interface BaseView<T> {
    void setData(T data);
    void onError(int errorCode);
}
