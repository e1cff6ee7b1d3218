/*
 * Draws a tick from two rounded bars on a canvas rotated 45 degrees about the view's centre, and
 * animates it. The short bar's length is leftLength, and checked decides whether it grows from the
 * left edge or ends at the joint; the long bar rises by rightLength. animateTick resets both
 * lengths and runs an Animation whose applyTransformation rewrites these fields and invalidates
 * the view. Meanwhile draw recomputes centerX on every frame for the animation to read.
 */
package com.renvavik.hexise.uninst;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TickView extends View
{
    public Paint paint;
    public boolean checked;
    public float leftLength;
    public float rightLength;
    public float centerX;
    /**
     * -1 marks density as not yet read. It must be declared before the final dp fields below:
     * their initializers call dp during construction, and a later declaration would still hold 0
     * then, making every result 0.5.
     */
    public float density = -1.0f;

    public final float cornerRadius = dp(1.2f);
    public final float strokeWidth = dp(3f);
    public final float inset = dp(15f);
    public final float baseY = dp(25f);
    public final float smallOffset = dp(3.3f);
    /**
     * Relies on baseY being initialised first. With density 2, baseY is 50.5, dp(6.7) is 13.9, and
     * bottomOffset is 64.4.
     */
    public final float bottomOffset = baseY + dp(6.7f);

    public TickView(Context context)
    {
        super(context);
        init();
    }

    public TickView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * Returns the value it stores, so a call can sit inside an expression; the other static
     * setters do the same.
     */
    public static boolean setChecked(TickView view, boolean checked)
    {
        view.checked = checked;
        return checked;
    }

    public static float getLeftLength(TickView view)
    {
        return view.leftLength;
    }

    public static float setLeftLength(TickView view, float leftLength)
    {
        view.leftLength = leftLength;
        return leftLength;
    }

    public static float getCenterX(TickView view)
    {
        return view.centerX;
    }

    public static float setRightLength(TickView view, float rightLength)
    {
        view.rightLength = rightLength;
        return rightLength;
    }

    public static float getBottomOffset(TickView view)
    {
        return view.bottomOffset;
    }

    public static float getSmallOffset(TickView view)
    {
        return view.smallOffset;
    }

    public static float getInset(TickView view)
    {
        return view.inset;
    }

    public static float getBaseY(TickView view)
    {
        return view.baseY;
    }

    @Override
    public void draw(Canvas canvas)
    {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        int scaledHeight = (int) (height / 1.4);
        int scaledWidth = (int) (width / 1.2);

        // Integer division puts the pivot at the truncated centre, for example 50 for a width of
        // 101.
        canvas.rotate(45f, width / 2, height / 2);

        // The joint's x coordinate, which is also the right edge of the short bar when unchecked;
        // the animation scales leftLength from it.
        centerX = (scaledWidth + inset) / 2 + strokeWidth - 1;

        RectF rect = new RectF();
        // When checked, the short bar grows rightwards from x = 0. Otherwise it ends at the joint
        // and extends leftLength back towards the left.
        if (checked)
        {
            rect.left = 0;
            rect.right = leftLength;
            rect.top = (scaledHeight + baseY) / 2;
            rect.bottom = rect.top + strokeWidth;
        }
        else
        {
            rect.right = (scaledWidth + inset) / 2 + strokeWidth - 1;
            rect.left = rect.right - leftLength;
            rect.top = (scaledHeight + baseY) / 2;
            rect.bottom = rect.top + strokeWidth;
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        rect = new RectF();
        // The long bar's bottom sits at the short bar's bottom less one pixel, and it grows
        // upwards by rightLength from there.
        rect.bottom = (scaledHeight + baseY) / 2 + strokeWidth - 1;
        rect.left = (scaledWidth + inset) / 2;
        rect.right = rect.left + strokeWidth;
        rect.top = rect.bottom - rightLength;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    public float dp(float dp)
    {
        if (this.density == -1f)
        {
            this.density = getResources().getDisplayMetrics().density;
        }
        // The 0.5 is added to a float and never truncated, so each size comes out half a pixel
        // larger; for example, dp(3) at density 3 is 9.5.
        return dp * this.density + 0.5f;
    }

    public final void init()
    {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.button_normal));

        // Starts in the resting pose, with the same lengths the animation reaches at time 1.0.
        leftLength = inset;
        rightLength = baseY;
        checked = false;
    }

    public void animateTick()
    {
        // Collapses both bars before the animation starts. Nothing changes until interpolated time
        // passes 0.54, about 405 ms into the 750 ms run.
        leftLength = 0;
        rightLength = 0;
        invalidate();

        Animation animation = new Animation()
        {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t)
            {
                super.applyTransformation(interpolatedTime, t);

                // Phase 1 (0.54 to 0.7): the short bar grows from 0 to centerX, so at 0.62 it is
                // half of centerX. The long bar starts growing at 0.65.
                if (0.54 < interpolatedTime && 0.7 >= interpolatedTime)
                {
                    checked = true;

                    leftLength = centerX * ((interpolatedTime - 0.54f) / 0.16f);
                    if (0.65 < interpolatedTime)
                    {
                        rightLength = bottomOffset * ((interpolatedTime - 0.65f) / 0.19f);
                    }

                    invalidate();
                }
                else if (0.7 < interpolatedTime && 0.84 >= interpolatedTime)
                {
                    checked = false;

                    // Phase 2 (0.7 to 0.84): the short bar shrinks back from centerX but no
                    // further than smallOffset. The long bar keeps the same formula, which reaches
                    // exactly bottomOffset at 0.84, since (0.84 - 0.65) / 0.19 = 1.
                    leftLength = centerX * (1 - (interpolatedTime - 0.7f) / 0.14f);
                    leftLength = leftLength < smallOffset ? smallOffset : leftLength;
                    rightLength = bottomOffset * ((interpolatedTime - 0.65f) / 0.19f);

                    invalidate();
                }
                else if (0.84 < interpolatedTime && 1.0f >= interpolatedTime)
                {
                    checked = false;

                    // Phase 3: the short bar grows from smallOffset to inset while the long bar
                    // settles from bottomOffset to baseY, ending in the pose set by init.
                    leftLength = smallOffset + (inset - smallOffset) * ((interpolatedTime - 0.84f) / 0.16f);
                    rightLength = baseY + (bottomOffset - baseY) * (1 - (interpolatedTime - 0.84f) / 0.16f);

                    invalidate();
                }
            }
        };

        // The animation runs for 750 ms after a 100 ms start delay.
        animation.setDuration(750);
        animation.setStartOffset(100);
        startAnimation(animation);
    }
}
