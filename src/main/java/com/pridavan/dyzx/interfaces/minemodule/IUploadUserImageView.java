/*
 * Success receives a list of strings, and the error callback carries only a message, with no
 * status code.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import java.util.List;

public interface IUploadUserImageView {
    void uploadUserImage(List<String> bean);
    void uploadUserImageError(String msg);
}
