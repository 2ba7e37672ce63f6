// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls.
package me.shouheng.compress.strategy;

import me.shouheng.compress.AbstractStrategy;
import me.shouheng.compress.strategy.compress.Compressor;
import me.shouheng.compress.strategy.luban.Luban;

/** Makes the strategies: compressor() scales to a size, luban() samples down by the image's proportions. */
public class Strategies {
    public static final Strategies INSTANCE = new Strategies();

    private Strategies() {
    }

    public AbstractStrategy compressor() {
        return new Compressor();
    }

    public AbstractStrategy luban() {
        return new Luban();
    }
}
