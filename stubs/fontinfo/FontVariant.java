// Stand-in for androidx.core's FontsContractCompat.FontInfo: one font of a family by weight and slant.
package fontinfo;

public final class FontVariant {
    public final int weight;
    public final boolean italic;

    public FontVariant(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
