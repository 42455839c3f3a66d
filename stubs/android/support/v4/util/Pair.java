// Stand-in for the support library's v4 Pair.
package android.support.v4.util;

/**
 * Unlike the library's Pair, this one has no equals or hashCode.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
