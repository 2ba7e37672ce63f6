/*
 * Holds a cursor image's type and two source strings; its hot spot offset starts at (0, 0).
 */
package im.zego.zegowhiteboard.model

import android.graphics.Point

/**
 * A cursor image known to the view: its type value, the local file it was loaded from, the address
 * it came from and the hot spot offset inside the image.
 */
class CursorInfo(var type: Int, var address: String, var url: String) {
    var offset = Point()
}
