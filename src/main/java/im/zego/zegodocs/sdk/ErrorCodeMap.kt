/*
 * Translates internal error codes into public codes through a fixed table that is filled once,
 * when the object is first used. Several internal codes share one public code; for example, 2048,
 * 4096 and 16384 all give 2020004. The two lookups differ only in what an unknown code yields: the
 * code itself, or a default the caller gives.
 */
package im.zego.zegodocs.sdk

object ErrorCodeMap {
    /**
     * Written only in init below and only read by the lookups after that.
     */
    private val codeMap = HashMap<Int, Int>()

    init {
        codeMap[-2] = 2000002
        codeMap[-102] = 2000003
        codeMap[-105] = 2010001
        codeMap[-109] = 2010002
        codeMap[-120] = 2010003
        codeMap[-121] = 2030008
        codeMap[-124] = 2030002
        codeMap[60018] = 2030010
        codeMap[-117] = 2020002
        codeMap[-118] = 2030006
        codeMap[-119] = 2030007
        codeMap[32] = 2020004
        codeMap[64] = 2020005
        codeMap[128] = 2020001
        codeMap[256] = 2020002
        codeMap[512] = 2020003
        codeMap[1024] = 2020006
        codeMap[2048] = 2020004
        codeMap[4096] = 2020004
        codeMap[8192] = 2020007
        codeMap[16384] = 2020004
        codeMap[-115] = 2030005
        codeMap[-116] = 2030003
        codeMap[-123] = 2020006
        codeMap[-125] = 2030014
        codeMap[-114] = 2030015
        codeMap[-127] = 2030016
        codeMap[-128] = 2020001
        codeMap[-129] = 2030017
        codeMap[-130] = 2020008
        codeMap[-131] = 2020009
        codeMap[-132] = 2020009
        codeMap[32770] = 2020010
        codeMap[32771] = 2020011
        codeMap[-133] = 2030018
        codeMap[-134] = 2030019
        codeMap[-135] = 2030020
        codeMap[60010] = 2010004
    }

    @JvmStatic
    fun toPublicCode(internalCode: Int): Int {
        val publicCode = codeMap[internalCode]
        // An unknown code passes through unchanged, so toPublicCode(-2) gives 2000002 but
        // toPublicCode(7) gives 7.
        return publicCode ?: internalCode
    }

    @JvmStatic
    fun toPublicCode(internalCode: Int, defaultCode: Int): Int {
        val publicCode = codeMap[internalCode]
        // An unknown code yields the caller's default, so toPublicCode(7, 0) gives 0 while
        // toPublicCode(-2, 0) still gives 2000002.
        return publicCode ?: defaultCode
    }
}
