// Stand-in for the SmileRating view: five faces in a row, 0 (terrible) to 4 (great), drawn as
// plain circles with eyes and a mouth. Touching a fifth of the width selects that face.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library, whose faces morph as the choice moves and carry name labels, these faces are
 * static and unlabelled, and a choice is reported only through the click listener on release and
 * getSelectedSmile(), as no selection listener exists here.
 */
public class SmileRating extends View {

    private static final int COUNT = 5;
    private static final int OKAY = 2;
    private static final int[] COLORS = {
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mouth = new RectF();
    private int selected = -1;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public int getSelectedSmile() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return true;
        }
        if (getWidth() > 0) {
            int index = (int) (event.getX() * COUNT / getWidth());
            if (index >= 0 && index < COUNT && index != selected) {
                selected = index;
                invalidate();
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2;
            boolean on = i == selected;
            int face = on ? COLORS[i] : Color.LTGRAY;
            int feature = on ? Color.DKGRAY : Color.GRAY;
            float r = on ? radius : radius * 0.8f;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(face);
            canvas.drawCircle(cx, cy, r, paint);

            paint.setColor(feature);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);

            // Mouth: a frown for 0 and 1, a straight line for 2, a smile for 3 and 4.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r * 0.1f);
            float w = r * 0.45f;
            if (i == OKAY) {
                canvas.drawLine(cx - w, cy + r * 0.4f, cx + w, cy + r * 0.4f, paint);
            } else if (i < OKAY) {
                mouth.set(cx - w, cy + r * 0.3f, cx + w, cy + r * 0.8f);
                canvas.drawArc(mouth, 200, 140, false, paint);
            } else {
                mouth.set(cx - w, cy, cx + w, cy + r * 0.55f);
                canvas.drawArc(mouth, 20, 140, false, paint);
            }
        }
    }
}
