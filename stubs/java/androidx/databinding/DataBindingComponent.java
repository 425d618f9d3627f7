// Stand-in for the androidx.databinding runtime: the per-app component interface (empty here).
package androidx.databinding;

public interface DataBindingComponent {
}
