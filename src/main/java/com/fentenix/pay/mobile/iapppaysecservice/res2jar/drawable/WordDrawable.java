package com.fentenix.pay.mobile.iapppaysecservice.res2jar.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * 只靠图片显示的按钮: 占位图形上写出按钮的字
 */
public final class WordDrawable extends LayerDrawable {
	private final String word;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordDrawable(Drawable shape, String word) {
		super(new Drawable[] { shape });
		this.word = word;
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		Rect bounds = getBounds();
		paint.setTextSize(Math.min(bounds.height() / 2f, bounds.width() * 0.9f / word.length()));
		canvas.drawText(word, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
