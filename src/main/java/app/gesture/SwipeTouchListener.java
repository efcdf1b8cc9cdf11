/*
 * Turns raw touch events on a view into four swipe callbacks. onTouch hands every event to a
 * GestureDetector built around the inner SwipeGestureListener, which compares where a fling
 * started and ended and calls onSwipeLeft, onSwipeRight, onSwipeUp or onSwipeDown; subclasses
 * override those hooks to react.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new SwipeGestureListener());
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
        throw null;
    }

    public void onSwipeDown() {
        throw null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result becomes the consumed flag, so the view keeps receiving the rest of
        // a gesture only while the detector claims it.
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is what lets the later move and up events reach the
            // detector, so a fling can be recognised at all.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // The larger axis decides the direction: a fling with diffX 150 and diffY -80
                // counts as horizontal and never as up.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both distance and speed on that axis must exceed 100; a 150-pixel fling at a
                    // velocity of 80 is ignored and reported as unhandled.
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        // Screen x grows to the right and y grows downward, so a positive diffX
                        // means right and a positive diffY means down.
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception e) {
                // Any exception while reading the events is printed, and the fling is reported as
                // unhandled.
                e.printStackTrace();
            }
            return result;
        }
    }
}
