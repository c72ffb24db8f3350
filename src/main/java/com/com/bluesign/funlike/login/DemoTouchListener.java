/*
 * Touch handler for a LoginActivity view that tints the view's background while pressed and opens
 * GuideDemo when the finger lifts.
 */
package com.com.bluesign.funlike.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import com.com.bliesign.funlike.Demo_Guide.GuideDemo;

class DemoTouchListener implements View.OnTouchListener
{
  final LoginActivity activity;
  
  DemoTouchListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if(event.getAction() == MotionEvent.ACTION_DOWN)
    {
      v.getBackground().setColorFilter(Color.parseColor("#ff8d00"), PorterDuff.Mode.SRC);
    }
    else if(event.getAction() == MotionEvent.ACTION_UP)
    {
      v.getBackground().setColorFilter(null);
      //start Guide's activity here
      Intent intent = new Intent(activity, GuideDemo.class);
      activity.startActivity(intent);
    }
    // Returning true claims the gesture; without it the view would not receive the ACTION_UP that
    // clears the tint and starts the guide.
    return true;
  }

}
