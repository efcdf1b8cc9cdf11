/*
 * Builds the mini player binding. mapBindings puts the root LinearLayout in slot 0 and the card,
 * art, title, option label, play button and next button in slots 1 to 6. The private constructor
 * hands them to MiniPlayerBinding by position. The binding holds no variables, so its single flag
 * bit only shows that invalidateAll has run and executeBindings has not.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvodor.musicplayer.R;

public class MiniPlayerBindingImpl extends MiniPlayerBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slots 1–6 plus the root at 0 fill the array of
     * 7 built below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so a new binding starts dirty.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imgSongArt, 2);
        sViewsWithIds.put(R.id.lblTitle, 3);
        sViewsWithIds.put(R.id.lblOption, 4);
        sViewsWithIds.put(R.id.btnPlay, 5);
        sViewsWithIds.put(R.id.btnNext, 6);
    }


    public MiniPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No include table is given. The count 7 must stay one more than the highest slot, which
        // is 6 for btnNext.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MiniPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are matched by position to the superclass parameters. Slot 0 is the root
        // LinearLayout, and the others follow the id table above.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[0]);

        this.itemsSong.setTag(null);
        // DataBindingUtil looks a view's binding up under this tag, so this instance is found
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Clearing the flag is the whole bind step. hasPendingBindings returns false from here
            // on.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending changes while any flag bit is set.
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
