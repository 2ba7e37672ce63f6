/*
 * Counts finished sheet operations and keeps the last nonzero code in the shared resultCode. When
 * the count reaches sheetCount, it switches to sheet 0 and then reports that code.
 */
package im.zego.superboard

import kotlin.jvm.internal.Ref

internal class ExcelSheetCountCallback(
    private val resultCode: Ref.IntRef,
    private val processCount: Ref.IntRef,
    private val sheetCount: Int,
    private val subViewImpl: ZegoSuperBoardSubViewImpl
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code != 0) {
            resultCode.element = code
        }
        processCount.element++
        if (processCount.element == sheetCount) {
            subViewImpl.switchExcelSheetInner(0) {
                subViewImpl.setLoadInfoRetcode(resultCode.element)
            }
        }
    }
}
