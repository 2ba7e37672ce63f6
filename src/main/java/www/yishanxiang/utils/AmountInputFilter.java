/*
 * Checks each edit by building the text as it would read afterwards, then accepts or rejects the
 * whole edit.
 */
package www.yishanxiang.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only a money amount be typed: digits with at most two decimals.
 */
public class AmountInputFilter implements InputFilter {

    /** The largest amount allowed; none when not set. */
    private double maxValue = Double.MAX_VALUE;

    public void setMAX_VALUE(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The would-be text: what is before the edit, the typed part, and what is after it.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // Null keeps the edit: "12.3" passes, while "12.345" and ".5" fail the pattern, and "30"
        // fails when maxValue is 20; empty passes, so the field can be cleared.
        if (result.isEmpty() || (result.matches("\\d+(\\.\\d{0,2})?") && Double.parseDouble(result) <= maxValue)) {
            return null;
        }
        // An empty replacement drops the typed part, so the field stays as it was.
        return "";
    }
}
