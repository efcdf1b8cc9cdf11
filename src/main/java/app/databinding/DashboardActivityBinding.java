/*
 * Data binding for the dashboard layout: a root LinearLayout with a ConstraintLayout container
 * that includes the mini player layout, plus page title, toolbar and bottom navigation. The public
 * constructor maps the view tree into six slots and hands them to DashboardBindingBase. Rebinding
 * state lives in mDirtyFlags, and each rebinding step is also applied to the included mini player
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvodor.musicplayer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DashboardActivityBinding extends DashboardBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll sets it to 2;
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 is the container whose included mini_player goes to slot 2,
        // and 3 to 5 are the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // the mini player layout is included at binding index 2
        sIncludes.setIncludes(1, new String[]{"mini_player"}, new int[]{2}, new int[]{R.layout.mini_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageTitle, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
    }


    public DashboardActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DashboardActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot table above; the 1 is the local field count given to
        // ViewDataBinding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1], (MiniPlayerBinding) bindings[2]
                , (BottomNavigationView) bindings[5], (TextView) bindings[3]
                , (Toolbar) bindings[4]);

        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Links the mini player binding to this one as its containing binding.
        if (this.miniPlayer != null) {
            setContainedBinding(this.miniPlayer);
        }


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(miniPlayer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, this binding has pending work only if the included mini player
        // binding does.
        return miniPlayer.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the included binding first, then calls requestRebind() on this one.
        miniPlayer.invalidateAll();
        requestRebind();
    }

}
