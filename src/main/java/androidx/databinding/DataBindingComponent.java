package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the component that hands binding adapters
 * to the bindings. The app's layouts use no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
