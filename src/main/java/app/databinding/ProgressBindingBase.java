/*
 * Abstract data binding base for a layout holding a ContentLoadingProgressBar. It passes only the
 * binding component, root and local field count to ViewDataBinding and keeps no view field.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
