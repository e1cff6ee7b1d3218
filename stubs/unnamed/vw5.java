// Stand-in for a Google Mobile Ads internal string pair (obfuscated, not served by any registry): keeps both strings.
package unnamed;

public final class vw5 {
    public final String first;
    public final String second;

    public vw5(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
