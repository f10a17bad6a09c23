package androidx.databinding;

/**
 * The app's data-binding component, the interface a data-binding build generates: it would hand
 * out the instances of binding adapters that are instance methods. The app's bindings use only
 * static adapters, so it declares none.
 */
public interface DataBindingComponent {
}
