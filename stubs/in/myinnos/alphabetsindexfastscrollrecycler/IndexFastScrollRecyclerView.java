// Stand-in for the alphabet fast-scroll RecyclerView (in.myinnos.alphabetsindexfastscrollrecycler;
// not served): draws the adapter's sections (its SectionIndexer) as an index bar along the right edge
// and scrolls to the section that is touched there, showing its letter large while the finger stays.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A DOWN touch inside the right 24 dp strip claims the gesture. Each later event then maps y to a
 * section, scrolls to that section's position with offset 0, and stores its label in preview,
 * which dispatchDraw paints large in the centre until UP or CANCEL clears it.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indexBarColor = Color.WHITE;
    private int indexBarTextColor = Color.BLACK;
    private int previewTextColor = Color.BLACK;
    private boolean indexBarStrokeVisible = true;
    /** The section under the finger while the index bar is touched, else null. */
    private String preview;

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexBarColor(int colorRes) {
        indexBarColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        indexBarTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setPreviewTextColor(int colorRes) {
        previewTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        indexBarStrokeVisible = visible;
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections == null || sections.length == 0 ? null : sections;
    }

    private float barWidth() {
        return 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        float left = getWidth() - barWidth();
        float step = (float) getHeight() / sections.length;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indexBarColor);
        canvas.drawRect(left, 0, getWidth(), getHeight(), paint);
        paint.setColor(indexBarTextColor);
        if (indexBarStrokeVisible) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, 0, getWidth() - 1, getHeight() - 1, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setTextSize(Math.min(step, barWidth()) * 0.7f);
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), left + barWidth() / 2, step * i + step * 0.75f, paint);
        }
        if (preview != null) {
            paint.setColor(previewTextColor);
            paint.setTextSize(barWidth() * 3);
            canvas.drawText(preview, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isOnIndexBar(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (preview == null && !isOnIndexBar(event)) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            preview = null;
        } else {
            scrollToSectionAt(event.getY());
        }
        invalidate();
        return true;
    }

    private boolean isOnIndexBar(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && sections() != null
                && event.getX() >= getWidth() - barWidth();
    }

    private void scrollToSectionAt(float y) {
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        int section = Math.max(0, Math.min(sections.length - 1, (int) (y * sections.length / getHeight())));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        preview = String.valueOf(sections[section]);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
