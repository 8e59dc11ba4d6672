/*
 * Holds a left and a right value on a 0 to maxValue scale, draws them as a coloured segment with
 * two round thumbs over a grey track, and turns touches into new values. Every change passes
 * through setLeftProgress, setRightProgress or reset, which redraw and call the listener even when
 * nothing moved. Touches map to values through toProgress, the inverse of toX, and the thumb
 * picked on a press stays in selectedThumb until the gesture ends.
 */
package dralatec.reversevideo.audiofile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dralatec.reversevideo.R;

// A range bar with two thumbs over 0..maxValue; the listener hears every change of either end.
public class VideoSliceSeekBar extends View
{
    public static final int SELECT_THUMB_NONE = 0;
    public static final int SELECT_THUMB_LEFT = 1;
    public static final int SELECT_THUMB_RIGHT = 2;

    public interface SeekBarChangeListener
    {
        void onRangeChanged(int leftProgress, int rightProgress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp in pixels; the track is inset by it at both ends so the thumbs stay inside the view.
     */
    private final float thumbRadius;
    private SeekBarChangeListener listener;
    private int maxValue;
    private int leftProgress;
    private int rightProgress;
    /**
     * A new gap takes effect only at the next setter call; the current values are left as they
     * are.
     */
    private int progressMinDiff;
    private int selectedThumb = SELECT_THUMB_NONE;

    public VideoSliceSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener)
    {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue)
    {
        this.maxValue = Math.max(0, maxValue);
        leftProgress = Math.min(leftProgress, this.maxValue);
        setRightProgress(Math.min(rightProgress, this.maxValue));
    }

    public void setProgressMinDiff(int progressMinDiff)
    {
        this.progressMinDiff = progressMinDiff;
    }

    // The left end stays at least progressMinDiff below the right one.
    public void setLeftProgress(int progress)
    {
        // The 0 floor comes last and wins over the gap: right 500 with gap 1000 gives left 0.
        leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
        changed();
    }

    // The right end stays at least progressMinDiff above the left one, and within maxValue.
    public void setRightProgress(int progress)
    {
        // The maxValue cap comes last and wins over the gap: left 9500, gap 1000 and max 10000
        // give 10000.
        rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
        changed();
    }

    public int getLeftProgress()
    {
        return leftProgress;
    }

    public int getRightProgress()
    {
        return rightProgress;
    }

    public int getSelectedThumb()
    {
        return selectedThumb;
    }

    public void reset()
    {
        selectedThumb = SELECT_THUMB_NONE;
        leftProgress = 0;
        rightProgress = maxValue;
        changed();
    }

    private void changed()
    {
        invalidate();
        if (listener != null)
        {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
    }

    private float toX(int progress)
    {
        float width = getWidth() - 2 * thumbRadius;
        // At density 1 the radius is 10 px, so a 1020 px view has a 1000 px track and, for max
        // 10000, value 2500 sits at x 260.
        return thumbRadius + (maxValue == 0 ? 0 : width * progress / maxValue);
    }

    private int toProgress(float x)
    {
        float width = getWidth() - 2 * thumbRadius;
        // Before layout every touch maps to 0; touches beyond the track ends give values outside
        // 0..maxValue, which the setters clamp.
        return width <= 0 ? 0 : Math.round((x - thumbRadius) * maxValue / width);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float y = getHeight() / 2f;
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        // One paint serves both colours, so the colour is set again before each shape.
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(getResources().getColor(R.color.grayy));
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(getResources().getColor(R.color.sky));
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int progress = toProgress(event.getX());
        switch (event.getActionMasked())
        {
            // The thumb also jumps to the press point. With both thumbs at 5000, a press at 4000
            // takes the left one and a press at 6000 the right.
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; where both stand together, the side of the touch decides.
                selectedThumb = progress < leftProgress || Math.abs(progress - leftProgress) < Math.abs(progress - rightProgress)
                        ? SELECT_THUMB_LEFT : SELECT_THUMB_RIGHT;
                // then moves as on ACTION_MOVE
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == SELECT_THUMB_LEFT)
                {
                    setLeftProgress(progress);
                } else if (selectedThumb == SELECT_THUMB_RIGHT)
                {
                    setRightProgress(progress);
                }
                break;
            default:
                selectedThumb = SELECT_THUMB_NONE;
        }
        // Claiming the press keeps the move and release events coming to this view.
        return true;
    }
}
