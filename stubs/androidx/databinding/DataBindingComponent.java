// Stand-in for the androidx.databinding runtime (not served by any registry): the component type
// that generated bindings pass along; this app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
