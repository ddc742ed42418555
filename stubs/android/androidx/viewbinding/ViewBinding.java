// Replacement for AndroidX's view-binding runtime interface (not served here): the type that the
// generated classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
