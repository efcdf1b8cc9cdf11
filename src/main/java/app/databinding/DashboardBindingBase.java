/*
 * Abstract base holding the dashboard layout's views as public final fields. The constructor fills
 * them once from the views its subclass maps out of the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class DashboardBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    /**
     * Typed as MiniPlayerBinding, the binding of the included layout.
     */
    public final MiniPlayerBinding miniPlayer;
    public final BottomNavigationView navView;
    public final TextView pageTitle;

    /**
     * The toolbar argument is accepted but not stored; only container, miniPlayer, navView and
     * pageTitle become fields.
     */
    public DashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ConstraintLayout container, MiniPlayerBinding miniPlayer, BottomNavigationView navView, TextView pageTitle,
                                                     Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.miniPlayer = miniPlayer;
        this.navView = navView;
        this.pageTitle = pageTitle;
    }

}
