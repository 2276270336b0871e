// Stand-in for CBRatingBar (com.github.CB-ysx) CBRatingBar: draws starCount stars in the fill colour and covers
// them from the left in the cover colour (or a start-to-end gradient) up to progress / maxProgress; a touch
// sets the progress when canTouch is on.
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws every star into one shared path, paints that path in the fill colour, then repaints it in
 * the cover colour or gradient under a clip that ends at progress / maxProgress of the bar width.
 * Every setter returns this so calls can be chained. Size and spacing changes trigger a new
 * measure; other changes only trigger a redraw.
 */
public class CBRatingBar extends View {

    private float starSize;
    private int starCount = 5;
    private float starSpace;
    private boolean showStroke = true;
    private int starStrokeColor = Color.BLACK;
    private float starStrokeWidth = 1;
    private int starFillColor = Color.LTGRAY;
    private int starCoverColor = Color.YELLOW;
    private float starMaxProgress = 100;
    private float starProgress;
    private boolean useGradient;
    private int startColor = Color.YELLOW;
    private int endColor = Color.RED;
    private boolean canTouch = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    /**
     * The attributes go only to View: this stub reads none of the library's XML star attributes,
     * unlike CBRatingBar, which takes them from the layout. Every setting starts at its field
     * default (star size 20 dp, spacing 4 dp) until a setter changes it.
     */
    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = 20 * context.getResources().getDisplayMetrics().density;
        starSpace = 4 * context.getResources().getDisplayMetrics().density;
    }

    public CBRatingBar setStarSize(float starSize) {
        this.starSize = starSize;
        requestLayout();
        return this;
    }

    public CBRatingBar setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        return this;
    }

    public CBRatingBar setStarSpace(float starSpace) {
        this.starSpace = starSpace;
        requestLayout();
        return this;
    }

    public CBRatingBar setShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        invalidate();
        return this;
    }

    public CBRatingBar setStarStrokeColor(int starStrokeColor) {
        this.starStrokeColor = starStrokeColor;
        invalidate();
        return this;
    }

    public CBRatingBar setStarStrokeWidth(float starStrokeWidth) {
        this.starStrokeWidth = starStrokeWidth;
        invalidate();
        return this;
    }

    public CBRatingBar setStarFillColor(int starFillColor) {
        this.starFillColor = starFillColor;
        invalidate();
        return this;
    }

    public CBRatingBar setStarCoverColor(int starCoverColor) {
        this.starCoverColor = starCoverColor;
        invalidate();
        return this;
    }

    public CBRatingBar setStarMaxProgress(float starMaxProgress) {
        this.starMaxProgress = starMaxProgress;
        invalidate();
        return this;
    }

    public CBRatingBar setStarProgress(float starProgress) {
        this.starProgress = Math.max(0, Math.min(starProgress, starMaxProgress));
        invalidate();
        return this;
    }

    public CBRatingBar setUseGradient(boolean useGradient) {
        this.useGradient = useGradient;
        invalidate();
        return this;
    }

    public CBRatingBar setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
        return this;
    }

    public CBRatingBar setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
        return this;
    }

    public CBRatingBar setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        return this;
    }

    private float barWidth() {
        return starCount * starSize + Math.max(0, starCount - 1) * starSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(barWidth() + starStrokeWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize + starStrokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + starStrokeWidth / 2;
        float top = getPaddingTop() + starStrokeWidth / 2;
        starPath.reset();
        for (int i = 0; i < starCount; i++) {
            addStar(starPath, left + i * (starSize + starSpace), top, starSize);
        }
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(starFillColor);
        canvas.drawPath(starPath, paint);

        float coverRight = left + barWidth() * (starMaxProgress <= 0 ? 0 : starProgress / starMaxProgress);
        canvas.save();
        canvas.clipRect(left, top, coverRight, top + starSize);
        if (useGradient) {
            paint.setShader(new LinearGradient(left, 0, left + barWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(starCoverColor);
        }
        canvas.drawPath(starPath, paint);
        canvas.restore();

        if (showStroke) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(starStrokeWidth);
            paint.setColor(starStrokeColor);
            canvas.drawPath(starPath, paint);
        }
    }

    /** A five-pointed star in the size x size square at (x, y). */
    private static void addStar(Path path, float x, float y, float size) {
        float cx = x + size / 2;
        float cy = y + size / 2;
        float outer = size / 2;
        float inner = outer * 0.382f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        setStarProgress(barWidth() <= 0 ? 0 : x / barWidth() * starMaxProgress);
        return true;
    }
}
