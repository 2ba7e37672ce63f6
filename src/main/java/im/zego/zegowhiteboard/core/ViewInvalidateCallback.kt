/*
 * Function object that requests a redraw of the given content view.
 */
package im.zego.zegowhiteboard.core

class ViewInvalidateCallback(private val view: ZegoWhiteboardContentView): () ->Unit {
  fun invalidateView() {
    view.invalidate()
  }

  override fun invoke() {
    invalidateView()
  }
}
