/*
 * Declares no methods, so implementing it adds nothing a class must provide.
 */
package com.pridavan.dyzx.interfaces;

public interface MyEvaluationView2 {
}
