/*
 * Declares a result callback: success with data, or failure with code and message.
 */
package www.yishanxiang.core.base;

public interface OnBaseResultListener<T>{
    void onSuccess(T data);
    void onFaild(int code, String messgae);
}
