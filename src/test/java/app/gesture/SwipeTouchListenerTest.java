/*
 * Drives SwipeTouchListener's inner gesture listener with synthetic events and records which swipe
 * callbacks fire in the swipes buffer. fling makes a down event at (300, 300) and an up event
 * offset by dx and dy 100 ms later. It passes the velocities straight to onFling, so each case
 * sets distance and speed independently.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeTouchListenerTest {

    private final StringBuilder swipes = new StringBuilder();

    private final SwipeTouchListener listener = new SwipeTouchListener(RuntimeEnvironment.getApplication()) {
        @Override public void onSwipeLeft() { swipes.append("left "); }
        @Override public void onSwipeRight() { swipes.append("right "); }
        @Override public void onSwipeUp() { swipes.append("up "); }
        @Override public void onSwipeDown() { swipes.append("down "); }
    };

    private boolean fling(float dx, float dy, float vx, float vy) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0);
        MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0);
        // A new inner listener is made on each call. Being bound to listener, it sends its
        // callbacks to the shared swipes buffer.
        return listener.new SwipeGestureListener().onFling(down, up, vx, vy);
    }

    @Test
    public void eachDirectionReachesItsCallback() {
        // Each horizontal case has a dy of only 20, and each vertical case a dx of only 20, so
        // every fling clearly has one main axis.
        assertTrue(fling(200, 20, 500, 0));
        assertTrue(fling(-200, 20, -500, 0));
        assertTrue(fling(20, -200, 0, -500));
        assertTrue(fling(20, 200, 0, 500));
        assertEquals("right left up down ", swipes.toString());
    }

    @Test
    public void tooShortOrTooSlowReachesNone() {
        // A false return together with an empty buffer shows that a rejected fling is not consumed
        // and calls no callback.
        assertFalse(fling(80, 0, 500, 0));
        assertFalse(fling(150, 0, 80, 0));
        assertFalse(fling(0, -150, 0, -80));
        assertEquals("", swipes.toString());
    }
}
