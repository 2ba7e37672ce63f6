/*
 * Translates internal SDK error codes into the codes the plugin layer exposes, using a fixed table
 * that is filled once when the object is first used. Codes not in the table pass through
 * unchanged, and every nonzero lookup is logged as an error.
 */
package im.zego.zegowhiteboard.core

import im.zego.zegowhiteboard.utils.Logger
import java.util.HashMap

/**
 * 错误码映射工具：统一维护 SDK 错误码与插件层暴露码的对应关系。
 */
object ErrorCodeMapper {

    // SDK 原始错误码到对外暴露码的映射
    private val codeMap = HashMap<Int, Int>()

    fun convertCode(code: Int): Int {
        val number = codeMap[code]
        // Unmapped codes fall through as they are: 112001003 becomes 3010001, but an unlisted 123
        // stays 123. Zero is not in the table, so it returns 0 without logging.
        val intValue = number ?: code
        if (code != 0) {
            Logger.e(Logger.KEY_ERROR,
                "convertCode()", 46,
                "",
                "",
                "convertCode,internalCode:" + code + " to " + intValue)
        }
        return intValue
    }

    /**
     * Several SDK codes share one exposed code; 112001201, 112001202 and 112001219 all give
     * 3030003.
     */
    init {
        codeMap.put(10001001, 3000002)
        codeMap.put(111001002, 3000003)
        codeMap.put(111001001, 3000004)
        codeMap.put(60003001, 3000005)
        codeMap.put(111101001, 3000006)
        codeMap.put(110000006, 3000007)
        codeMap.put(112001003, 3010001)
        codeMap.put(112001014, 3010002)
        codeMap.put(112001101, 3020001)
        codeMap.put(112001102, 3020002)
        codeMap.put(112001104, 3020003)
        codeMap.put(112001114, 3020006)
        codeMap.put(112001212, 3030002)
        codeMap.put(112001201, 3030003)
        codeMap.put(112001202, 3030003)
        codeMap.put(112001219, 3030003)
        codeMap.put(112001217, 3030005)
        codeMap.put(112001222, 3030005)
        codeMap.put(112001223, 3030006)
        codeMap.put(110000003, 3030009)
        codeMap.put(110000004, 3030008)
        codeMap.put(110000005, 3030010)
        codeMap.put(111300404, 3030010)
        codeMap.put(110000001, 3030010)
        codeMap.put(110000002, 3040011)
        codeMap.put(110000009, 3020004)
        codeMap.put(109999899, 3000003)
        codeMap.put(111102003, 3000003)
        codeMap.put(111002033, 3000009)
        codeMap.put(112000101, 3000009)
    }
}
