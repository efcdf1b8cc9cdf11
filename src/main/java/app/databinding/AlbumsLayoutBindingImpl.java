/*
 * Builds the song row binding. mapBindings walks the inflated row and puts the root in slot 0 and
 * each id from sViewsWithIds in its slot. The private constructor then casts those slots into the
 * base class's parameter order. The row has no variables, so the dirty flag only records whether
 * invalidateAll has run since the last executeBindings, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvodor.musicplayer.R;

/**
 * Song row binding with no variables. The root view is slot 0 and reaches the base as songItem.
 */
public class AlbumsLayoutBindingImpl extends AlbumsLayoutBinding {

    /**
     * Adding a view id here also means raising the slot count passed to mapBindings and adding a
     * cast in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imgSongArt, 2);
        sViewsWithIds.put(R.id.lblTitle, 3);
        sViewsWithIds.put(R.id.lblOption, 4);
        sViewsWithIds.put(R.id.btnSongMenu, 5);
        sViewsWithIds.put(R.id.btnDelete, 6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AlbumsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AlbumsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] is btnDelete and bindings[5] is btnSongMenu, matching the base order
        // songItem, btnDelete, btnSongMenu, cardView, imgSongArt, lblOption, lblTitle. lblOption
        // is slot 4 and lblTitle is slot 3, so the last two indexes run backwards.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root's layout tag has already been read by mapBindings, so it is cleared once the
        // view is mapped.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
