/*
 * Runs a 60-second countdown that ticks once a second on a Button. bind must come before start: it
 * records the button's text, background and text colour, and both callbacks do nothing while the
 * context or button is null. Each tick disables the button, turns the text grey and shows the
 * seconds left. onFinish restores what bind recorded and makes the button clickable again.
 */
package com.fentenix.fastpay.datepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.Button;

public final class ButtonCountDownTimer extends CountDownTimer {
	private Context context;
	private Button button;
	private String originalText;
	private Drawable originalBackground;
	private Drawable tickBackground;
	private int originalTextColor;

	public ButtonCountDownTimer() {
		// The total is 60 000 ms and the tick interval is 1 000 ms.
		super(60 * 1000L, 1000L);
	}

	public final void bind(Context context, Button button) {
		this.context = context;
		this.button = button;
		this.originalText = this.button.getText().toString();
		this.originalBackground = this.button.getBackground();
		// The tick background is the same drawable as the original, so the background does not
		// change during the countdown.
		this.tickBackground = originalBackground;
		this.originalTextColor = this.button.getCurrentTextColor();
	}

	@Override
	public final void onFinish() {
		if (context != null && button != null) {
			button.setText(originalText);
			button.setTextColor(originalTextColor);
			button.setBackgroundDrawable(originalBackground);
			button.setClickable(true);
		}
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		if (context != null && button != null) {
			button.setClickable(false);
			button.setBackgroundDrawable(tickBackground);
			button.setTextColor(context.getResources().getColor(
					android.R.color.darker_gray));
			// Integer division rounds down, so 59 500 ms left shows 59.
			button.setText("(" + millisUntilFinished / 1000L + ")秒");
		}
	}

}
