/*
 * Runtime checks for the whiteboard core. Presence is tested by loading its class by name, and a
 * method by scanning a class's public methods. Version strings are cut to their first three
 * numeric parts.
 */
package im.zego.zegowhiteboard.utils

/**
 * Checks that the whiteboard core shipped with the Express SDK is present and fits this build.
 */
object ZegoWBVersionUtil {

    private const val WHITEBOARD_CLASS = "com.zego.edu.whiteboard.ZegoWhiteboard"

    /**
     * Whether the Express SDK in use contains the whiteboard core.
     */
    fun checkWhiteboardSupported(): Boolean {
        return try {
            // Class.forName also initialises the class, so its static setup runs during this
            // check.
            Class.forName(WHITEBOARD_CLASS)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    fun checkMethodSupported(clazz: Class<*>, methodName: String): Boolean {
        // Sees only public methods, inherited ones included, and matches by name alone, so any
        // overload counts.
        return clazz.methods.any { it.name == methodName }
    }

    /**
     * "2.3.0.96" gives "2.3.0"; a version without at least three numeric parts gives "".
     */
    fun convertToThreeStagesVersion(version: String): String {
        val parts = version.split(".")
        // "2.3" fails the size check and "2.x.0" fails the number check, so both give the empty
        // result.
        if (parts.size < 3 || parts.take(3).any { it.toIntOrNull() == null }) {
            return ""
        }
        return parts.take(3).joinToString(".")
    }
}
