// Stand-in for androidx.databinding.DataBindingComponent, which the Android Gradle plugin generates and no served databinding artifact holds: the app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
