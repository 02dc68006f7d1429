/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch ends near that edge. A TextWatcher calls updateClearIcon on each change, and
 * setCompoundDrawables keeps the icon and fixes its size.
 */
package com.fentenix.pay.mobile.iapppaysecservice.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ResourceIds;

public class MyEditText extends EditText {
	private Drawable clearDrawable;
	private Rect bounds;

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearDrawable = ResourceIds.getDrawable("pay_clear");
		updateClearIcon();
		addTextChangedListener(new EditTextWatcher(this));
	}

	final void updateClearIcon(){
		if (getText().toString().length() == 0)
			setCompoundDrawables(null, null, null, null);
		else
			setCompoundDrawables(null, null, clearDrawable, null);
	}

	protected void finalize() throws Throwable {
		super.finalize();
		clearDrawable = null;
		bounds = null;
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			bounds = clearDrawable.getBounds();
			int x = (int) event.getX();
			// The touch zone is five icon widths from the right edge. With 32 px bounds on a 600
			// px wide field, an ACTION_UP past x = 440 clears the text.
			if (x > this.getWidth() - (bounds.width() * 5)) {
				setText("");
				// Turning the event into a cancel keeps the superclass from handling it as a
				// normal tap.
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.onTouchEvent(event);
	}

	public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
		if (right != null) {
			clearDrawable = right;
			// Any non-null right drawable becomes the clear icon and is sized 32 by 32 px, which
			// is the width the touch zone above is computed from.
			clearDrawable.setBounds(0, 0, 32, 32);
		}
		super.setCompoundDrawables(left, top, right, bottom);
	}
}
