/*
 * Hands back the compressed image as a single File.
 */
package com.pridavan.dyzx.interfaces;

import java.io.File;

public interface ImageCompressCallBackListener {
    void compressCallBackListener(File file);
}
