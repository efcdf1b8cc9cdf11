/*
 * Binds the large notification layout, whose only mapped view is its root ConstraintLayout, kept
 * as rootLayout. Construction maps the root, tags it with this binding and calls invalidateAll.
 * With no variables, executeBindings only clears the flag that invalidateAll set, and
 * hasPendingBindings reports whether that has happened yet.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvodor.musicplayer.R;

public class NotificationLargeBindingImpl extends NotificationLargeBinding  {

    /**
     * All bits are set at construction, so the binding counts as pending until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;


    public NotificationLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root at index 0. No ids or includes are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private NotificationLargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero, because nothing observable is bound.
        super(bindingComponent, root, 0 );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then tags it under R.id.dataBinding so this binding can be found
        // from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit before calling requestRebind().
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
