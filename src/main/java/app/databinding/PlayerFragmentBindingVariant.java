/*
 * Second concrete binding for the player screen, built the same way as PlayerFragmentBinding: the
 * same 24 ids land in the same slots and reach PlayerFragmentBindingBase in the same argument
 * order. Construction maps the view tree into 25 slots with no included layouts and stores the
 * view fields through the base constructor. It then tags the root view with this binding and marks
 * it dirty. Its rebinding methods only track mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvodor.musicplayer.R;

public class PlayerFragmentBindingVariant extends PlayerFragmentBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings returns it to
     * 0, and hasPendingBindings reports true for any nonzero value.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps each layout id to its index in the array the constructor reads. Changing an index
        // here without the matching cast below wires the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelSwipe, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.exo_artwork, 3);
        sViewsWithIds.put(R.id.songTitle, 4);
        sViewsWithIds.put(R.id.btnLike, 5);
        sViewsWithIds.put(R.id.singerName, 6);
        sViewsWithIds.put(R.id.albumName, 7);
        sViewsWithIds.put(R.id.controller, 8);
        sViewsWithIds.put(R.id.btnShuffle, 9);
        sViewsWithIds.put(R.id.btnPrevious, 10);
        sViewsWithIds.put(R.id.btnPlay, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.btnRepeate, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.playTime, 15);
        sViewsWithIds.put(R.id.songTime, 16);
        sViewsWithIds.put(R.id.relativeLayout, 17);
        sViewsWithIds.put(R.id.startTiming, 18);
        sViewsWithIds.put(R.id.endTiming, 19);
        sViewsWithIds.put(R.id.bottomSection, 20);
        sViewsWithIds.put(R.id.volumeImg, 21);
        sViewsWithIds.put(R.id.addToPlaylist, 22);
        sViewsWithIds.put(R.id.commentImg, 23);
        sViewsWithIds.put(R.id.imageView, 24);
    }


    public PlayerFragmentBindingVariant(DataBindingComponent bindingComponent, View root) {
        // mapBindings must allocate 25 entries so that index 24, the highest in the table, is in
        // range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private PlayerFragmentBindingVariant(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the base constructor's: slot 2 becomes cardView as the tenth
        // argument, and slot 16 is cast to SeekBar for songTime.
        super(bindingComponent, root, 0, (ImageView) bindings[22], (TextView) bindings[7], (RelativeLayout) bindings[20], (ImageView) bindings[5],
                (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[9],
                (CardView) bindings[2], (ImageView) bindings[23], (ConstraintLayout) bindings[8], (TextView) bindings[19], (ImageView) bindings[3],
                (View) bindings[24], (LinearLayout) bindings[1], (LinearLayout) bindings[14], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[15], (RelativeLayout) bindings[17], (TextView) bindings[6], (SeekBar) bindings[16],
                (TextView) bindings[4], (TextView) bindings[18], (ImageView) bindings[21]);

        // Clears the tag on the slot 0 layout through the inherited field, because the parameter
        // root shadows it; that parameter is then tagged with this binding.
        this.root.setTag(null);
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
