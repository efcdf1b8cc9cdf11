/*
 * Binding base for the large notification layout with no named views. Subclasses supply only the
 * component, the root and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no view fields. It only passes its three values on to ViewDataBinding.
 */
public abstract class NotificationLargeBinding extends ViewDataBinding {

    public NotificationLargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
