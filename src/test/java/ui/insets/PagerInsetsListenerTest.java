/*
 * Checks, under Robolectric, that PagerInsetsListener gives each child of a ViewPager the insets
 * the pager was given, not what an earlier child returned. It also checks what the listener
 * returns: the children's answers merged side by side. The first child cuts its top to 0 and the
 * second keeps 24, yet both see 24, and the result is 4, 0, 6, 48, each side the smaller of the
 * two answers.
 */
package ui.insets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PagerInsetsListenerTest {

    @Test
    public void childrenGetThePagersInsetsAndTheSmallestSideIsKept() {
        // A pager that keeps every inset for its children (the platform's default would dispatch them itself).
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication()) {
            @Override
            public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                return insets;
            }
        };
        Set<View> reached = new HashSet<>();
        Set<Integer> tops = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Only the first child zeroes its top, so the two answers differ only there, 0 against
            // 24, and the asserted top of 0 is the smaller.
            final boolean consumesTop = i == 0;
            View child = new View(pager.getContext()) {
                @Override
                public WindowInsets onApplyWindowInsets(WindowInsets insets) {
                    reached.add(this);
                    tops.add(insets.getSystemWindowInsetTop());
                    return consumesTop ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0,
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets;
                }
            };
            pager.addView(child);
        }
        WindowInsetsCompat given = WindowInsetsCompat.toWindowInsetsCompat(
                new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(4, 24, 6, 48)).build());

        WindowInsetsCompat result = new PagerInsetsListener(pager).onApplyWindowInsets(pager, given);

        assertEquals(2, reached.size());
        // One value in the set means the second child saw 24, not the 0 the first child returned.
        assertEquals(Set.of(24), tops);
        assertEquals(4, result.getSystemWindowInsetLeft());
        assertEquals(0, result.getSystemWindowInsetTop());
        assertEquals(6, result.getSystemWindowInsetRight());
        assertEquals(48, result.getSystemWindowInsetBottom());
    }
}
