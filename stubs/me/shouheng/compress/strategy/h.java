// Stand-in for Compressor (me.shouheng.compress, not served by Maven Central): only the members this
// app calls, under the obfuscated names it uses.
package me.shouheng.compress.strategy;

import me.shouheng.compress.AbstractStrategy;

/** Makes the strategies: h.a.a() scales to a size, h.a.b() samples down by the image's proportions. */
public class h {
    public static final h a = new h();

    private h() {
    }

    public AbstractStrategy a() {
        return new me.shouheng.compress.strategy.j.a_2();
    }

    public AbstractStrategy b() {
        return new me.shouheng.compress.strategy.k.a_2();
    }
}
