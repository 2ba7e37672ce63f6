/*
 * Holds one shared instance and sends every code to ErrorCodeMapper.convertCode, so the static and
 * instance forms run the same conversion.
 */
package im.zego.zegowhiteboard.core

/**
 * Turns the core's error codes into the whiteboard's published codes, by ErrorCodeMapper's table.
 */
class ErrorCodeConverter private constructor() {

    fun convertCode(code: Int): Int {
        return ErrorCodeMapper.convertCode(code)
    }

    companion object {
        val instance = ErrorCodeConverter()

        fun convertCode(code: Int): Int {
            return instance.convertCode(code)
        }
    }
}
