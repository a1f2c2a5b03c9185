package android.databinding;

/**
 * The component interface that the generated bindings take. No layout here declares a
 * BindingAdapter with an instance method, so it has no getters.
 */
public interface DataBindingComponent {
}
