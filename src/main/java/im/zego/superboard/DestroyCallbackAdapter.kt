/*
 * Adapts a whiteboard destroy listener to the static handler onExcelWhiteboardDestroyed. It passes
 * along the request's Ref holders, so every adapter made for one request updates the same result
 * code, destroyed flag and pending count.
 */
package im.zego.superboard

import im.zego.superboard.callback.IZegoSuperBoardDestroyCallback
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener
import kotlin.jvm.internal.Ref

class DestroyCallbackAdapter(
    val resultCodeRef: Ref.IntRef,
    val requestId: Long,
    val subViewImpl: ZegoSuperBoardSubViewImpl,
    val destroyedFlag: Ref.BooleanRef,
    val pendingCountRef: Ref.IntRef,
    val destroyCallback: IZegoSuperBoardDestroyCallback
) : IZegoWhiteboardDestroyListener {
    override fun onDestroy(errorCode: Int, whiteboardId: Long) {
        ZegoSuperBoardSubViewImpl.onExcelWhiteboardDestroyed(
            resultCodeRef,
            requestId,
            subViewImpl,
            destroyedFlag,
            pendingCountRef,
            destroyCallback,
            errorCode,
            whiteboardId
        )
    }

}
