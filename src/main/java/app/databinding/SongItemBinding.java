/*
 * Concrete binding for a song list row. The constructor maps the row into eight slots: slot 0 is
 * the RelativeLayout root, kept in rootLayout, and slots 1 to 7 are the ids below. It passes the
 * other slots to SongItemBindingBase and tags the root view with this binding. Nothing is bound to
 * data, so rebinding only moves mDirtyFlags from 1 to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvodor.musicplayer.R;

public class SongItemBinding extends SongItemBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        // The constructor casts the constraintLayout id at slot 4 to LinearLayout, so the view
        // behind that id must be a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.songItem, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.imgSongArt, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.lblTitle, 5);
        sViewsWithIds.put(R.id.lblOption, 6);
        sViewsWithIds.put(R.id.btnSongMenu, 7);
    }


    public SongItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 7 (btnSongMenu) comes first and slot 1
        // (songItem) comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (CardView) bindings[2], (LinearLayout) bindings[4], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (ConstraintLayout) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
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
