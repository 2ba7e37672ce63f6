/*
 * Turns Android view visibility constants and numeric file-type codes into short readable labels.
 */
package im.zego.superboard.utils

import android.view.View

object ZegoSuperBoardDescriptionUtils {
    /**
     * Values other than the three View constants are returned as their decimal digits, so 5
     * becomes "5".
     */
    fun getVisibilityDescription(visibility: Int): String {
        when (visibility) {
            View.VISIBLE -> {
                return "VISIBLE"
            }

            View.INVISIBLE -> {
                return "INVISIBLE"
            }

            View.GONE -> {
                return "GONE"
            }

            else -> {
                return "$visibility"
            }
        }
    }

    /**
     * Only exact codes match, so a value with several bits set, such as 3, falls through to
     * "Unknown"; the codes are the same as those in ZegoSuperBoardUtils.getSuperBoardFileType.
     */
    fun getFileTypeDescription(fileType: Int):String {
        when (fileType) {
            1 -> {
                return "PPT"
            }

            2 -> {
                return "DOC"
            }

            4 -> {
                return "XLS"
            }

            8 -> {
                return "PDF"
            }

            16 -> {
                return "IMG"
            }

            32 -> {
                return "TXT"
            }

            256 -> {
                return "PDF&IMG"
            }

            512 -> {
                return "DynamicPPT"
            }

            4096 -> {
                return "H5Web"
            }

            else -> {
                return "Unknown"
            }
        }
    }
}
