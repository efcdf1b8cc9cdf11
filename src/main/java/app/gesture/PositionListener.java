package app.gesture;

/**
 * Told the position of the row that was chosen: tapped, or picked by shuffle.
 */
public interface PositionListener {

    void onItemSelected(int position);
}
