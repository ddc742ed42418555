/*
 * Shrinks the text size until the longest line fits the view's width. Construction copies the
 * view's paint into a separate measuring paint and takes the current text size as the upper bound.
 * Text and width changes choose the line with the most characters, then step down 1 px at a time
 * from the maximum toward the minimum and apply the result in pixels.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @desc  AutoSizeTextView 文字显示大小自适应的TextView
 **/
public class AutoSizeTextView extends AppCompatTextView{

	private Paint testPaint;
	private float minTextSize, maxTextSize;
	/**
	 * Never assigned, so as a static float it is 0 and the lower bound is 0 px.
	 */
	private static float DEFAULT_MIN_TEXT_SIZE;
	private static float DEFAULT_MAX_TEXT_SIZE = 48;

	public AutoSizeTextView(Context context) {
		super(context);
		initialise();
	}

	public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialise();
	}

	private void initialise() {
		testPaint = new Paint();
		testPaint.set(this.getPaint());

		maxTextSize = getTextSize();
		// A text size of 0 or less falls back to a 48 px ceiling.
		if (maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
			maxTextSize = DEFAULT_MAX_TEXT_SIZE;
		}
		minTextSize = DEFAULT_MIN_TEXT_SIZE;
	}

	/**
	 * @desc  refitText 重新计算适合字体大小
	 * @return void
	 **/
	private void refitText(String text, int textWidth) {
		// Before layout the width is 0, so nothing changes until onSizeChanged supplies a real
		// width.
		if (textWidth > 0) {
			int availableWidth = textWidth - this.getPaddingLeft()
					- this.getPaddingRight();
			float trySize = maxTextSize;

			testPaint.setTextSize(trySize);
			// Example: text measuring 300 px at 48 px with 200 px available shrinks roughly in
			// proportion, stopping near 32 px, where it measures about 200.
			while ((trySize > minTextSize)
					&& (testPaint.measureText(text) > availableWidth)) {
				trySize -= 1;
				// Reaching the minimum ends the loop at that size without measuring again.
				if (trySize <= minTextSize) {
					trySize = minTextSize;
					break;
				}
				testPaint.setTextSize(trySize);
			}

			// Pixel units are used because getTextSize and the trial sizes are in pixels.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
		}
	}


	/**
	 * Runs the same width-only fit as refitText.
	 */
	private void refitText1(String text, int textWidth, int height) {
		if (textWidth > 0) {
			int availableWidth = textWidth - this.getPaddingLeft()
					- this.getPaddingRight();
			float trySize = maxTextSize;

			testPaint.setTextSize(trySize);
			while ((trySize > minTextSize)
					&& (testPaint.measureText(text) > availableWidth)) {
				trySize -= 1;
				if (trySize <= minTextSize) {
					trySize = minTextSize;
					break;
				}
				testPaint.setTextSize(trySize);
			}

			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before,
			int after) {
		super.onTextChanged(text, start, before, after);
		String str = text.toString();
		// Picks the line with the most characters, not the widest measured one: "ab\nabcd" fits
		// "abcd".
		if (str.indexOf("\n", 0) != -1) {
			String[] str1 = text.toString().split("\n");
			String testStr = "";
			if (str1.length > 0) {
				for (int i = 0; i < str1.length; i++) {
					if (str1[i].length() > testStr.length()) {
						testStr = str1[i];
					}
				}
			} else {
				// Text of only newlines splits into an empty array, so "" measures 0 and the
				// maximum size is kept.
				testStr = "";
			}
			refitText(testStr, this.getWidth());
		} else {
			refitText(text.toString(), this.getWidth());
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Height-only changes keep the current size.
		if (w != oldw) {
			String str = this.getText().toString();
			String testStr = "";
			if (str.indexOf("\n", 0) != -1) {
				String[] str1 = this.getText().toString().split("\n");

				if (str1.length > 0) {
					for (int i = 0; i < str1.length; i++) {
						if (str1[i].length() > testStr.length()) {
							testStr = str1[i];
						}
					}
				} else {
					testStr = "";
				}

				refitText1(testStr,w,h );
			} else {
				refitText(this.getText().toString(), w);
			}
		}
	}


}
