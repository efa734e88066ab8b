// Stand-in for androidx.databinding:databinding-runtime (not served): the component type that
// binding constructors take. This app has no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
