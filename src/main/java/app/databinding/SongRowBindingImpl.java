/*
 * Concrete binding for a song row. mapBindings fills eight slots, the RelativeLayout root at 0 and
 * seven ids at 1 to 7. The constructor casts them into SongRowBinding's order, tags the root and
 * invalidates. Because nothing is bound, executeBindings only resets the flag that invalidateAll
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvodor.musicplayer.R;

public class SongRowBindingImpl extends SongRowBinding {

    @Nullable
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
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SongRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SongRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments against slots: btnSongMenu 7, cardView 2, constraintLayout 4, imgSongArt 3,
        // lblOption 6, lblTitle 5, songItem 1. The view in slot 4 is a LinearLayout despite its
        // id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 holds a RelativeLayout root, unlike the ConstraintLayout or LinearLayout roots of
        // the other bindings here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag value this binding sets; executeBindings resets it to 0.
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
