/*
 * Animated check box drawable: a square box of side size centred in its bounds, drawn as an
 * outline when unchecked and as a filled box with a tick when checked. onStateChange reads the
 * checked state and colour from the view's drawable state and, on a toggle, calls start, which
 * schedules advanceFrame every 16 ms until progress reaches 1. draw uses checked, progress and the
 * two colours to pick a phase, and buildTickPath turns a progress value into a partly drawn tick,
 * caching the last path.
 */
package com.rey.material.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.rey.material.util.ColorUtil;
import com.rey.material.util.ViewUtil;

public class CheckBoxDrawable extends Drawable implements Animatable
{		
	/**
	 * Three x,y pairs as fractions of the tick area: the tick's start, its corner and its end.
	 */
	private static final float[] keyFrames = {0.0f, 0.473f,
											  0.367f, 0.839f,
											  1.0f, 0.207f};
	
	private boolean running = false;
	private long startTime;
	private float progress;
	
	private RectF bounds;
	/**
	 * Progress the path field was last built for; -1 forces the first build.
	 */
	private float cachedFraction = -1.0f;
	private Path path;
	
	private boolean checked = false;
	/**
	 * Colour blended from during a running animation; equals currentColor when no colour change is
	 * in progress.
	 */
	private int previousColor;
	private int currentColor;
	
	private boolean suppressAnimation = false;
	private boolean animateOnChange = true;
	
	private Paint paint;
	
	private int intrinsicWidth;
	private int intrinsicHeight;
	private int size;
	private int cornerRadius;
	private int strokeWidth;
	private ColorStateList colorStateList;
	private int checkColor;
	private int duration;
	
	CheckBoxDrawable(int intrinsicWidth, int intrinsicHeight, int size, int cornerRadius, int strokeWidth, ColorStateList colorStateList, int checkColor, int duration)
	{
		this.intrinsicWidth = intrinsicWidth;
		this.intrinsicHeight = intrinsicHeight;
		this.size = size;
		this.cornerRadius = cornerRadius;
		this.strokeWidth = strokeWidth;
		this.colorStateList = colorStateList;
		this.checkColor = checkColor;
		this.duration = duration;
				
		this.paint = new Paint();
		paint.setAntiAlias(true);
		this.bounds = new RectF();
		this.path = new Path();
	}	
	
	// Builds the tick path drawn up to the given progress, forwards or backwards
	private Path buildTickPath(Path path, float offsetX, float offsetY, float size, float progress, boolean forward)
	{
	    if(cachedFraction != progress)
	    {
	        cachedFraction = progress;
	    
            float x1 = offsetX + keyFrames[0] * size;
            float y1 = offsetY + keyFrames[1] * size;
            float x2 = offsetX + keyFrames[2] * size;
            float y2 = offsetY + keyFrames[3] * size;
            float x3 = offsetX + keyFrames[4] * size;
            float y3 = offsetY + keyFrames[5] * size;
            
            float l1 = (float)Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
            float l2 = (float)Math.sqrt(Math.pow(x2 - x3, 2) + Math.pow(y2 - y3, 2));
            
            // e is the first stroke's share of the tick's total length, about 0.367 with these key
            // frames whatever the size, so progress moves the pen at an even speed over both
            // strokes.
            float e = l1 /(l1 + l2);
            
            path.reset();
            
            if(forward)
            {                        
                path.moveTo(x1, y1);
                
                // Forward: progress 0.2 is 0.2/0.367 = 0.545 of the way along the first stroke;
                // 0.7 draws all of the first and (0.7-0.367)/0.633 = 0.526 of the second.
                if(progress < e)
                {
                    progress /= e;
                    
                    float x = x1 * (1 - progress) + x2 * progress;
                    float y = y1 * (1 - progress) + y2 * progress;
                    
                    path.lineTo(x, y);
                }
                else
                {
                    progress = (progress - e) / (1 - e);
                    
                    path.lineTo(x2, y2);
                    
                    float x = x2 * (1 - progress) + x3 * progress;
                    float y = y3 * progress + y2 * (1 - progress);
                    
                    path.lineTo(x, y);
                }
            }
            else
            {                                             
                
                // Backward erases from the start end: progress 0 leaves the whole tick, e leaves
                // only the second stroke, and 1 leaves nothing.
                path.moveTo(x3, y3);

                if(progress < e)
                {
                    progress /= e;
                    
                    path.lineTo(x2, y2);
                    
                    float x = x1 * (1 - progress) + x2 * progress;
                    float y = y1 * (1 - progress) + y2 * progress;
                    
                    path.lineTo(x, y);
                }
                else
                {
                    progress = (progress - e) / (1 - e); 
                    
                    float x = x2 * (1 - progress) + x3 * progress;
                    float y = y3 * progress + y2 * (1 - progress);
                     
                    path.lineTo(x, y);
                }
            }            
	    }
	    
		return path;
	}
	
	private void resetAnimation()
	{
		startTime = SystemClock.uptimeMillis();
		progress = 0f;
	}
	
	private void drawChecked(Canvas canvas)
	{					
		// The tick fills the box inside its border: size 36 with stroke 4 gives a 28-pixel tick
		// area inset 4 from the box corner.
		float tickSize = size - strokeWidth * 2;
		float offsetX = bounds.left + strokeWidth;
		float offsetY = bounds.top + strokeWidth;
		
		if(isRunning())
		{	
			// First 40%: a border stroke thickens inward from 0 to half of size minus stroke,
			// flooding the box while the colour blends; the remaining 60% draws the full box with
			// a growing tick.
			if(progress < 0.4f)
			{
				float p = progress / 0.4f;
				
				float w = (size - strokeWidth) * 0.5f * p;
				// Padding keeps the thick stroke, which is centred on the rectangle, inside the
				// box: size 36, stroke 4 and p 0.5 give w 8 and padding 5.5.
				float padding = strokeWidth * 0.5f + w * 0.5f - 0.5f;
				
				paint.setColor(ColorUtil.blend(previousColor, currentColor, p));
				paint.setStrokeWidth(w);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRect(bounds.left + padding, bounds.top + padding, bounds.right - padding, bounds.bottom - padding, paint);
				
				paint.setStrokeWidth(strokeWidth);
				// The rounded outline is drawn on top so the corners stay round while the square
				// fill grows.
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
			}
			else
			{
				float p = (progress - 0.4f) / 0.6f;				
											
				paint.setColor(currentColor);				
				paint.setStrokeWidth(strokeWidth);				
				paint.setStyle(Paint.Style.FILL_AND_STROKE);								
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
				
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeJoin(Paint.Join.MITER);
				paint.setStrokeCap(Paint.Cap.BUTT);
				paint.setColor(checkColor);
				canvas.drawPath(buildTickPath(path, offsetX, offsetY, tickSize, p, true), paint);
			}
		}
		else
		{
			paint.setColor(currentColor);			

			paint.setStrokeWidth(strokeWidth);				
			paint.setStyle(Paint.Style.FILL_AND_STROKE);								
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.MITER);
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setColor(checkColor);
			canvas.drawPath(buildTickPath(path, offsetX, offsetY, tickSize, 1.0f, true), paint);
		}
	}
	
	// Advances the animation by one frame and schedules the next while it runs
	private void advanceFrame()
	{		 
		// Progress is elapsed uptime over duration, capped at 1: with duration 400, a frame 100 ms
		// after start gives 0.25.
		progress = Math.min(1.0f, (float)(SystemClock.uptimeMillis() - startTime) / (float) duration);
				
		// running is cleared before the check below, so the last frame draws at 1 and no further
		// frame is scheduled.
		if(progress == 1f)
			running = false;
		
		if (isRunning())
            scheduleSelf(animRunnable, SystemClock.uptimeMillis() + 16); 
		
		invalidateSelf();
	}
	
	/**
	 * One Runnable instance, so stop can unschedule exactly what start and advanceFrame scheduled.
	 */
	private final Runnable animRunnable = this::advanceFrame;
	
	private void drawUnchecked(Canvas canvas)
	{			
		if(isRunning())
		{
			// Reverse of drawChecked with swapped shares: the first 60% erases the tick backward
			// over a box filled in previousColor, the last 40% thins the border fill from half
			// width to 0 as the colour blends to currentColor.
			if(progress < 0.6f)
			{
				float tickSize = size - strokeWidth * 2;
				float offsetX = bounds.left + strokeWidth;
				float offsetY = bounds.top + strokeWidth;
				
				float p = progress / 0.6f;
			
				paint.setColor(previousColor);			

				paint.setStrokeWidth(strokeWidth);				
				paint.setStyle(Paint.Style.FILL_AND_STROKE);								
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
				
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeJoin(Paint.Join.MITER);
				paint.setStrokeCap(Paint.Cap.BUTT);
				paint.setColor(checkColor);
				canvas.drawPath(buildTickPath(path, offsetX, offsetY, tickSize, p, false), paint);
			}
			else
			{
				// Maps progress 0.6 to 1 onto p 0 to 1: progress 0.8 gives 0.5.
				float p = (progress + 0.4f - 1.0f) / 0.4f;
				
				float w = (size - strokeWidth) * 0.5f * (1 - p);
				float padding = strokeWidth * 0.5f + w * 0.5f - 0.5f;				
				
				paint.setColor(ColorUtil.blend(previousColor, currentColor, p));
				paint.setStrokeWidth(w);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawRect(bounds.left + padding, bounds.top + padding, bounds.right - padding, bounds.bottom - padding, paint);
				
				paint.setStrokeWidth(strokeWidth);
				canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
			}
		}
		else
		{
			paint.setColor(currentColor);
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
		}		
	}		
	
	/**
	 * Read in onStateChange with animateOnChange: a toggle animates only when this is false and
	 * animateOnChange is true, otherwise the drawable jumps straight to its final look.
	 */
	public void setSuppressAnimation(boolean suppressAnimation)
	{
		this.suppressAnimation = suppressAnimation;
	}

	public void setAnimateOnChange(boolean animateOnChange)
	{
		this.animateOnChange = animateOnChange;
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		if(checked)
			drawChecked(canvas);
		else
			drawUnchecked(canvas);
	}
	
	@Override
	public int getIntrinsicHeight()
	{
		return intrinsicHeight;
	}
	
	@Override
	public int getIntrinsicWidth()
	{
		return intrinsicWidth;
	}
	
	@Override
	public int getMinimumHeight()
	{
		return intrinsicHeight;
	}
	
	@Override
	public int getMinimumWidth()
	{
		return intrinsicWidth;
	}
	
	@Override
	public int getOpacity()
	{		
		return PixelFormat.TRANSLUCENT;
	}
	
	@Override
	public boolean isRunning()
	{
		return running;
	}
	
	@Override
	public boolean isStateful()
	{		
		return true;
	}
	
	@Override
	protected void onBoundsChange(Rect bounds)
	{
		// Centres a size-by-size square on the bounds' centre, ignoring the bounds' own width and
		// height.
		this.bounds.set(bounds.exactCenterX() - size/2, bounds.exactCenterY() - size/2, bounds.exactCenterX() + size/2, bounds.exactCenterY() + size/2);			
	}
	
	@Override
	protected boolean onStateChange(int[] state)
	{		
		boolean newChecked = ViewUtil.hasState(state, android.R.attr.state_checked);				
		// Falls back to currentColor when the list has no entry for this state.
		int newColor = colorStateList.getColorForState(state, currentColor);
		
		boolean stateChanged = false;
		
		if(checked != newChecked)
		{
			checked = newChecked;	        
			
	        // start runs before the colour update below, so isRunning is already true there and
	        // previousColor keeps the old colour to blend from, for example the unchecked colour
	        // into the checked one.
	        if(!suppressAnimation && animateOnChange)
	            start();
			
			stateChanged = true;
		}
		
		if(currentColor != newColor)
		{
			previousColor = (isRunning())?currentColor:newColor;
			currentColor = newColor;

		    stateChanged = true;
		}
		else if(!isRunning())
		    previousColor = newColor;

		return stateChanged;
	}
	
    @Override
    public void scheduleSelf(Runnable what, long when)
    {
        // Every scheduled frame marks the drawable running; this is how start sets running to
        // true.
        running = true;
        super.scheduleSelf(what, when);
    }
            
	@Override
	public void setAlpha(int alpha)
	{
		paint.setAlpha(alpha);
	}
	
	@Override
	public void setColorFilter(ColorFilter cf)
	{
		paint.setColorFilter(cf);
	}	

    @Override
    public void start()
    {
        resetAnimation();
        scheduleSelf(animRunnable, SystemClock.uptimeMillis() + 16);     
        invalidateSelf();
    }

    @Override
    public void stop()
    {
        // Clearing running and removing the pending frame leaves draw on its static look for the
        // current checked state.
        running = false;
        unscheduleSelf(animRunnable);
        invalidateSelf();
    }
}
