/*
 * A thin wrapper that keeps only the data capacity of zxing's chosen symbol.
 */
package textcodec;

/** The Data Matrix symbol chosen for the codewords so far: how many data codewords it holds. */
public final class SymbolInfo {
    public final int dataCapacity;

    public SymbolInfo(int dataCapacity) {
        this.dataCapacity = dataCapacity;
    }

    /** The smallest symbol that holds dataCodewords (zxing's symbol table); throws if none does. */
    public static SymbolInfo lookup(int dataCodewords) {
        // Copies just the capacity out of zxing's result; the zxing object itself is not kept.
        return new SymbolInfo(com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(dataCodewords).getDataCapacity());
    }
}
