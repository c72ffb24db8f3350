package com.rey.material.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

public class c
{
	private int animDuration = 400;
	private int strokeSize = 4;
	private int width = 64;
	private int height = 64;
	private int cornerRadius = 8;
	private int boxSize = 32;
	private ColorStateList colorStateList;
	private int tickColor = 0xFFFFFFFF;

	public c()
	{

	}

	public c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		TypedArray a;		

	    a = context.obtainStyledAttributes(attrs, com.rey.material.c.CheckBoxDrawable, defStyleAttr, defStyleRes);	

		a(a.getDimensionPixelSize(com.rey.material.c.CheckBoxDrawable_cbd_width, com.rey.material.b.b.a(context, 32)));
		b(a.getDimensionPixelSize(com.rey.material.c.CheckBoxDrawable_cbd_height, com.rey.material.b.b.a(context, 32)));
		f(a.getDimensionPixelSize(com.rey.material.c.CheckBoxDrawable_cbd_boxSize, com.rey.material.b.b.a(context, 18)));
		e(a.getDimensionPixelSize(com.rey.material.c.CheckBoxDrawable_cbd_cornerRadius, com.rey.material.b.b.a(context, 2)));
		c(a.getDimensionPixelSize(com.rey.material.c.CheckBoxDrawable_cbd_strokeSize, com.rey.material.b.b.a(context, 2)));
		a(a.getColorStateList(com.rey.material.c.CheckBoxDrawable_cbd_strokeColor));
		d(a.getColor(com.rey.material.c.CheckBoxDrawable_cbd_tickColor, 0xFFFFFFFF));
		g(a.getInt(com.rey.material.c.CheckBoxDrawable_cbd_animDuration, context.getResources().getInteger(android.R.integer.config_mediumAnimTime)));
		
		a.recycle();
		
		if(colorStateList == null)
		{
			int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
			int[] colors = new int[]{com.rey.material.b.b.b(context, Color.BLACK), com.rey.material.b.b.c(context, Color.BLACK)};

			a(new ColorStateList(states, colors));
		}

	}

	public a a()
	{
		if(colorStateList == null)
			colorStateList = ColorStateList.valueOf(Color.BLACK);

		return new a(width, height, boxSize, cornerRadius, strokeSize, colorStateList, tickColor, animDuration);
	}

	public c a(int width)
	{
		this.width = width;
		return this;
	}

	public c a(ColorStateList color)
	{
		this.colorStateList = color;
		return this;
	}

	public c b(int height)
	{
		this.height = height;
		return this;
	}

	public c d(int color)
	{
		this.tickColor = color;
		return this;
	}

	public c c(int size)
	{
		this.strokeSize = size;
		return this;
	}

	public c e(int radius)
	{
		this.cornerRadius = radius;
		return this;
	}

	public c f(int size)
	{
		this.boxSize = size;
		return this;
	}

	public c g(int duration)
	{
		this.animDuration = duration;
		return this;
	}
}
