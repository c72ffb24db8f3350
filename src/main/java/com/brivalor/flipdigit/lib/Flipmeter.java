/*
 * Shows an int as a row of digit cards, one TextView per character of its decimal text, added or
 * trimmed to match on each setValue call. Cards are reused by position, so only cards whose
 * character differs get new text and, when animate is set, a fold-open animation; unchanged cards
 * are left alone.
 */
package com.brivalor.flipdigit.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Flip counter: one digit card per digit of the value shown. With animate, the cards whose digit
 * changed flip over to the new digit.
 */
public class Flipmeter extends LinearLayout {
	private static final int FLIP_MILLIS = 300;

	public Flipmeter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setValue(int value, boolean animate) {
		// A negative value gives a '-' card too: -12 makes three cards.
		String digits = Integer.toString(value);
		// Cards are added or dropped at the right end until there is one per character; going from
		// 999 to 1000 adds a fourth card, which starts empty and so always gets its text set.
		while (getChildCount() < digits.length()) {
			addView(newCard());
		}
		while (getChildCount() > digits.length()) {
			removeViewAt(getChildCount() - 1);
		}
		for (int i = 0; i < digits.length(); i++) {
			TextView card = (TextView) getChildAt(i);
			String digit = digits.substring(i, i + 1);
			// Comparing with the shown text keeps unchanged digits still: going from 129 to 130
			// updates and flips only the last two cards.
			if (!digit.contentEquals(card.getText())) {
				card.setText(digit);
				if (animate) {
					card.startAnimation(flip());
				}
			}
		}
	}

	private TextView newCard() {
		TextView card = new TextView(getContext());
		card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
		card.setTextColor(Color.WHITE);
		card.setBackgroundColor(Color.DKGRAY);
		card.setGravity(Gravity.CENTER);
		int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
				getResources().getDisplayMetrics()));
		card.setPadding(padding, padding, padding, padding);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(padding / 2, 0, padding / 2, 0);
		card.setLayoutParams(params);
		return card;
	}

	/** The card folds open from its middle line. */
	private static Animation flip() {
		Animation flip = new ScaleAnimation(1f, 1f, 0f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flip.setDuration(FLIP_MILLIS);
		return flip;
	}
}
