/*
 * Binds the fast-scroll layout together with its included mini player. mapBindings fills five
 * slots, one of which is a child binding, and the constructor registers that child so it is
 * handled along with this binding. Each lifecycle method deals with this binding's own flag and
 * then forwards to the child: hasPendingBindings asks it, invalidateAll invalidates it, and
 * executeBindings runs it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvodor.musicplayer.R;

/**
 * Uses the same ids, slots and include as SongListBindingImpl; only the list's type differs.
 */
public class FastScrollBindingImpl extends FastScrollBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the mini player layout is included at binding index 1
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"mini_player"},
            new int[] {1},
            new int[] {com.melvodor.musicplayer.R.layout.mini_player});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pageTitle, 2);
        sViewsWithIds.put(R.id.fast_scroller_recyclers, 3);
        sViewsWithIds.put(R.id.playShuffle, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FastScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FastScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field here, where the single-layout bindings pass zero. The casts follow
        // superclass order, so the recycler comes from slot 3 and the title from slot 2.
        super(bindingComponent, root, 1
            , (in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView) bindings[3]
            , (app.databinding.MiniPlayerBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the mini player. It must run after super() has
        // stored miniPlayer.
        setContainedBinding(this.miniPlayer);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the mini player also counts, so a clean parent with a dirty child still
        // returns true.
        if (miniPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so one call here marks both layouts for rebinding.
        miniPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so after clearing its flag it only lets the
        // mini player run its pending bindings.
        executeBindingsOn(miniPlayer);
    }
}
