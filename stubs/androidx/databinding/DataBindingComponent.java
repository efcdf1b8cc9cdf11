// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding; not served):
// a build generates it with the app's binding adapters, and this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
