/*
 * Collects sizes, colours and duration for CheckBoxDrawable, either from setter calls after the
 * no-argument constructor or from styled attributes, and build passes them to its constructor;
 * every setter returns the builder for chaining.
 */
package com.rey.material.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.rey.material.R;
import com.rey.material.util.ThemeUtil;

public class CheckBoxDrawableBuilder
{
	/**
	 * These defaults apply only to the no-argument constructor; the attribute constructor replaces
	 * each with its own dp-based default.
	 */
	private int animDuration = 400;
	private int strokeSize = 4;
	private int width = 64;
	private int height = 64;
	private int cornerRadius = 8;
	private int boxSize = 32;
	private ColorStateList colorStateList;
	private int tickColor = Color.WHITE;

	public CheckBoxDrawableBuilder()
	{

	}

	public CheckBoxDrawableBuilder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		TypedArray a;		

	    a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxDrawable, defStyleAttr, defStyleRes);	

		width(a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_width, ThemeUtil.dpToPx(context, 32)));
		height(a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_height, ThemeUtil.dpToPx(context, 32)));
		boxSize(a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_boxSize, ThemeUtil.dpToPx(context, 18)));
		cornerRadius(a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_cornerRadius, ThemeUtil.dpToPx(context, 2)));
		strokeSize(a.getDimensionPixelSize(R.styleable.CheckBoxDrawable_cbd_strokeSize, ThemeUtil.dpToPx(context, 2)));
		strokeColor(a.getColorStateList(R.styleable.CheckBoxDrawable_cbd_strokeColor));
		tickColor(a.getColor(R.styleable.CheckBoxDrawable_cbd_tickColor, Color.WHITE));
		// Without cbd_animDuration, the platform's medium animation time is used.
		animDuration(a.getInt(R.styleable.CheckBoxDrawable_cbd_animDuration, context.getResources().getInteger(android.R.integer.config_mediumAnimTime)));
		
		// The TypedArray is recycled once all attributes are read; it must not be used after this.
		a.recycle();
		
		// An absent cbd_strokeColor gives null; the fallback list takes colorControlNormal for
		// unchecked and colorControlActivated for checked, each black if the theme lacks it.
		if(colorStateList == null)
		{
			int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
			int[] colors = new int[]{ThemeUtil.colorControlNormal(context, Color.BLACK), ThemeUtil.colorControlActivated(context, Color.BLACK)};

			strokeColor(new ColorStateList(states, colors));
		}

	}

	public CheckBoxDrawable build()
	{
		// Builders given no colour get plain black for every state.
		if(colorStateList == null)
			colorStateList = ColorStateList.valueOf(Color.BLACK);

		// width and height become the intrinsic size, boxSize the box side, strokeSize the stroke
		// width and tickColor the tick colour.
		return new CheckBoxDrawable(width, height, boxSize, cornerRadius, strokeSize, colorStateList, tickColor, animDuration);
	}

	public CheckBoxDrawableBuilder width(int width)
	{
		this.width = width;
		return this;
	}

	public CheckBoxDrawableBuilder strokeColor(ColorStateList color)
	{
		this.colorStateList = color;
		return this;
	}

	public CheckBoxDrawableBuilder height(int height)
	{
		this.height = height;
		return this;
	}

	public CheckBoxDrawableBuilder tickColor(int color)
	{
		this.tickColor = color;
		return this;
	}

	public CheckBoxDrawableBuilder strokeSize(int size)
	{
		this.strokeSize = size;
		return this;
	}

	public CheckBoxDrawableBuilder cornerRadius(int radius)
	{
		this.cornerRadius = radius;
		return this;
	}

	public CheckBoxDrawableBuilder boxSize(int size)
	{
		this.boxSize = size;
		return this;
	}

	public CheckBoxDrawableBuilder animDuration(int duration)
	{
		this.animDuration = duration;
		return this;
	}
}
