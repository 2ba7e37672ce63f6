/*
 * Hands back compressed images as a List of File objects.
 */
package com.pridavan.dyzx.interfaces;

import java.io.File;
import java.util.List;

public interface ImageCompressListCallBackListener {
    void compressCallBackListener(List<File> fileList);
}
