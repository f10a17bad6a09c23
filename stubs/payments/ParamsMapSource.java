/** Stand-in: library internal context source that VideoItemBinding names under this name; the served library keeps it private. Only the members called. */
package payments;

public final class ParamsMapSource extends yb.i_2 implements scoping.InstanceSource {
    public ParamsMapSource(PaytmParamsMap builder) {
        super(builder.context);
    }
}
