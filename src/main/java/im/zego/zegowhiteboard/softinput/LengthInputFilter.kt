/*
 * Wraps the platform LengthFilter so an edited text keeps at most maxLength characters. A short
 * toast appears whenever that filter had to shorten or drop the typed or pasted text, and the
 * filter's result is passed back unchanged.
 */
package im.zego.zegowhiteboard.softinput

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast

/**
 * Keeps the text at most maxLength characters long and tells the user when input was cut.
 */
class LengthInputFilter(private val context: Context, private val maxLength: Int) : InputFilter {
    private val lengthFilter = InputFilter.LengthFilter(maxLength)

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Example: with maxLength 10, 8 characters already present and 5 pasted, LengthFilter
        // keeps the first 2 and returns them. When nothing fits, it returns nothing to insert.
        val result = lengthFilter.filter(source, start, end, dest, dstart, dend)
        // LengthFilter returns null when the input fits unchanged.
        if (result != null) {
            Toast.makeText(context, "最多输入${maxLength}个字", Toast.LENGTH_SHORT).show()
        }
        return result
    }
}
