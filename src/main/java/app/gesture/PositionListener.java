package app.gesture;

/**
 * Callback run after a song list screen is opened from a playlist row.
 */
public interface PositionListener {

    void onRemoved(int position);
}
