package im.zego.superboard.utils

import im.zego.superboard.enumType.ZegoSuperBoardCacheFileState
import im.zego.superboard.enumType.ZegoSuperBoardFileType
import im.zego.superboard.enumType.ZegoSuperBoardTool
import im.zego.superboard.enumType.ZegoSuperBoardUploadFileState
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Converts integer codes into the SuperBoard enum types and builds 32-character hexadecimal MD5
 * strings, including a time-based identifier. Each converter maps one known code to each enum
 * value and sends anything else to a fixed default.
 */
object ZegoSuperBoardUtils
{
    const val SDK_NAME: String = "SuperBoard"
    const val PLATFORM: String = "Android"

    @JvmStatic
    fun getSuperBoardFileType(fileType: Int): ZegoSuperBoardFileType
    {
        when (fileType)
        {
            1->
               return ZegoSuperBoardFileType.PPT
            2->
                return ZegoSuperBoardFileType.DOC
            256->
                return ZegoSuperBoardFileType.PDFAndImages
            4->
                return ZegoSuperBoardFileType.ELS
            8->
                return ZegoSuperBoardFileType.PDF
            16->
                return ZegoSuperBoardFileType.IMG
            32->
                return ZegoSuperBoardFileType.TXT
            512->
                return ZegoSuperBoardFileType.DynamicPPTH5
            4096->
                return ZegoSuperBoardFileType.CustomH5
            else -> return ZegoSuperBoardFileType.Unknown
        }
    }

    @JvmStatic
    fun getSuperBoardTool(toolType: Int): ZegoSuperBoardTool
    {
        // Unmatched values, including bit combinations such as 3, yield None.
        val superBoardTool = ZegoSuperBoardTool.None
        when (toolType)
        {
            1->return ZegoSuperBoardTool.Pen
            2->return ZegoSuperBoardTool.Text
            4->return ZegoSuperBoardTool.Line
            8->return ZegoSuperBoardTool.Rect
            16->return ZegoSuperBoardTool.Ellipse
            32->return ZegoSuperBoardTool.Selector
            64->return ZegoSuperBoardTool.Eraser
            128->return ZegoSuperBoardTool.Laser
            256->return ZegoSuperBoardTool.Click
            512->return ZegoSuperBoardTool.CustomImage
            else -> return superBoardTool
        }
    }

    @JvmStatic
    fun getSuperBoardUploadFileState(state: Int): ZegoSuperBoardUploadFileState
    {
        // Any state other than 1, including 2, yields Convert.
        when (state)
        {
            1->return ZegoSuperBoardUploadFileState.Upload
            2->return ZegoSuperBoardUploadFileState.Convert
            else -> return ZegoSuperBoardUploadFileState.Convert
        }
    }

    @JvmStatic
    fun getSuperBoardCacheFileState(state: Int): ZegoSuperBoardCacheFileState
    {
        // Any state other than 1 yields Cached, so 0 and unknown values give the same result.
        when (state)
        {
            0->return ZegoSuperBoardCacheFileState.Cached
            1->return ZegoSuperBoardCacheFileState.Caching
            else -> return ZegoSuperBoardCacheFileState.Cached
        }
    }

    fun generateUniqueId(): String
    {
        // The input depends only on the current millisecond, so calls made within the same
        // millisecond produce the same ID.
        val minput: String = PLATFORM + SDK_NAME + System.currentTimeMillis()
        return getMd5(minput)
    }

    fun getMd5(input: String): String
    {
        try
        {
            var md5: MessageDigest
            md5 = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes the string as UTF-8.
            val bInput: ByteArray = input.toByteArray()
            val digest: ByteArray = md5.digest(bInput)
            // Signum 1 keeps the number non-negative, so toString(16) has no minus sign, but it
            // drops leading zero digits.
            val number: BigInteger = BigInteger(1, digest)
            val md5Str: StringBuilder = StringBuilder(number.toString(16))
            //md5 方法返回的字节数组解析出来的字符串可能不足（16）位数，或者少于（32）位数时，位数补足（32）
            while (md5Str.length < 32)
            {
                // A digest whose first byte is 0x0a gives 31 hex digits starting with "a"; one
                // inserted zero restores the full 32.
                md5Str.insert(0, "0")
            }
            return md5Str.toString()
        }
        catch (ex: NoSuchAlgorithmException)
        {
            // Every Java platform is required to support MD5, so this only wraps a checked
            // exception that a conforming runtime does not throw.
            throw RuntimeException(ex)
        }
    }
}
