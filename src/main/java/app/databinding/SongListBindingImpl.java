/*
 * Builds the song list page binding, which wraps the included mini player. mapBindings fills five
 * slots: the root ConstraintLayout at 0, the mini player binding at 1 from sIncludes, and the
 * title, list and shuffle button at 2 to 4 from sViewsWithIds. Every invalidate, pending check and
 * execute is passed on to the mini player, so the page and its mini player are rebound together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvodor.musicplayer.R;

public class SongListBindingImpl extends SongListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the mini player layout is included at binding index 1
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view in slot 0, the root. IncludedLayouts is sized to the
        // same 5 slots given to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"mini_player"},
            new int[] {1},
            new int[] {com.melvodor.musicplayer.R.layout.mini_player});
        // Slot 1 is absent here because the include table already claims it, so the ids start at
        // 2.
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

    public SongListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, which takes flag bit 0x1. That is why invalidateAll here
        // sets 0x2 instead of 0x1.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.databinding.MiniPlayerBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        // The root is kept only in this subclass, since the base has no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so its rebinds run through this binding.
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
        // Pending work in the included binding counts as pending here too.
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
        // Invalidates the included binding as well. executeBindings then runs it through
        // executeBindingsOn.
        miniPlayer.invalidateAll();
        // requestRebind comes after both this flag and the mini player's have been set, so the
        // scheduled rebind finds both dirty.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this flag first, then brings the mini player up to date, so one execute on the
        // page also rebinds the included layout.
        executeBindingsOn(miniPlayer);
    }
}
