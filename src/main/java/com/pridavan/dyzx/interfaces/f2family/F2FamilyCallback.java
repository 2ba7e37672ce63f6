/*
 * Generic over the reply type, and failures carry only a message, never a code.
 */
package com.pridavan.dyzx.interfaces.f2family;

/**
 * Result of an F2FamilyModel request: the parsed reply of type T, or a message to show.
 */
public interface F2FamilyCallback<T> {
    void onSuccess(T response);
    void onFailure(String message);
}
