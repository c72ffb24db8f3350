/*
 * Handles the quit dialog's continue button; the click runs nothing, so the dialog simply closes.
 */
package com.brivalor.flipdigitexample;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	
	final SampleActivity activity;

	NoOpClickListener(final SampleActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, final int which) {
		// No-op

	}
}
