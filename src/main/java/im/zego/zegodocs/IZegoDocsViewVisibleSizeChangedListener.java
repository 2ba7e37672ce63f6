/*
 * Receives the visible size of the document before and after it changes.
 */
package im.zego.zegodocs;

import android.util.Size;

/**
 * Description: 文档可见区域大小变化监听 .
 * <p>
 */
public interface IZegoDocsViewVisibleSizeChangedListener {

    void onVisibleSizeChanged(Size oldSize, Size newSize);
}
