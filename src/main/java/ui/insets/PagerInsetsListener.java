/*
 * First lets the pager's own handling run, then gives each child page the insets separately, so
 * every page sees them in full rather than the first child consuming them for the rest. Per-side
 * minimums are gathered in the reused tempInsets rectangle.
 */
package ui.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Applies window insets to a view pager and dispatches them to each of its children, returning
 * the insets reduced to the smallest values left by the pager or any child.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {

  /**
   * Reused on every call rather than allocated each time; its values have meaning only during one
   * onApplyWindowInsets call.
   */
  public final Rect tempInsets;

  public final ViewPager pager;

  public PagerInsetsListener(ViewPager pager) {
    this.pager = pager;
    this.tempInsets = new Rect();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat systemWindowInsets) {

    WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, systemWindowInsets);
    // If the pager's own handling consumed the insets, the children are not visited and that
    // result is returned unchanged.
    if (applied.isConsumed()) {
      return applied;
    }

    final Rect temp = tempInsets;
    // Starting from the pager's values means that with no children the returned insets equal
    // applied.
    temp.left = applied.getSystemWindowInsetLeft();
    temp.top = applied.getSystemWindowInsetTop();
    temp.right = applied.getSystemWindowInsetRight();
    temp.bottom = applied.getSystemWindowInsetBottom();

    final int childCount = pager.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = pager.getChildAt(i);

      // Each child gets the same applied insets, not what the previous child left, so one page
      // consuming them does not take them from the next.
      WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, applied);

      // The smallest value wins on each side; for example, a top of 48 from the pager and 0 from a
      // child that consumed it gives 0.
      temp.left = Math.min(childInsets.getSystemWindowInsetLeft(), temp.left);
      temp.top = Math.min(childInsets.getSystemWindowInsetTop(), temp.top);
      temp.right = Math.min(childInsets.getSystemWindowInsetRight(), temp.right);
      temp.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), temp.bottom);
    }

    // The result reports to the parent how much of each side is left after the pager and all of
    // its pages.
    return applied.replaceSystemWindowInsets(temp.left, temp.top, temp.right, temp.bottom);
  }
}
