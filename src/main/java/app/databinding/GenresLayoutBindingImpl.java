/*
 * Builds the genre row binding from an inflated view tree. The public constructor has mapBindings
 * fill an eight-slot array, with the root at 0 and each id from sViewsWithIds at its slot. The
 * private constructor then casts the slots into the base's fields, keeps the root as mboundView0
 * and registers the binding on the view. With no variables, the dirty flag only records whether
 * invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvodor.musicplayer.R;

public class GenresLayoutBindingImpl extends GenresLayoutBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so slots run 0 to
     * 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.songItem, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.imgSongArt, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.lblTitle, 5);
        sViewsWithIds.put(R.id.lblOption, 6);
        sViewsWithIds.put(R.id.btnSongMenu, 7);
    }

    /**
     * Starts nonzero, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * The root view from slot 0. It has no entry in sViewsWithIds, and the base class has no field
     * for it.
     */
    public final android.widget.RelativeLayout mboundView0;


    public GenresLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 passed to mapBindings must be one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GenresLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Casts must follow the GenresLayoutBinding constructor's parameter order; each index is the
        // slot given in sViewsWithIds, e.g. btnSongMenu is 7.
        super(bindingComponent, root, 0

                , (ImageView) bindings[7]
                , (CardView) bindings[2]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[1]
        );
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException
        // during construction.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 0x1 and schedules a rebind. executeBindings later clears it to 0.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings() and executeBindings() read and write the same flags under this lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written. The only effect is that hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0x0L;
        }
    }
}
