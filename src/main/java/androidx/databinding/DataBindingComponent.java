package androidx.databinding;

/**
 * Also written by the app's data binding build and left out of the runtime AAR: ViewDataBinding and
 * DataBindingUtil name it. Empty: the app has no instance @BindingAdapter.
 */
public interface DataBindingComponent {
}
