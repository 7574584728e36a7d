/*
 * Draws ruled lines across a LinearLayout whose children include the newsTitle and newsDetail
 * TextViews, so their text sits on lined rows. onDraw spaces one run of lines by the title's line
 * height and count, then continues with a second run for the detail text. It finishes with a
 * thicker, shorter line in the text color under the title block.
 */
package de.weldetia.dsbmobile.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.weldetia.dsbmobile.R;

public class NewsView extends LinearLayout
{
	private Paint paint;

	public NewsView(Context context)
	{
		super(context);
		initPaint();
	}

	public NewsView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	public NewsView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	@SuppressLint("NewApi")
	public NewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initPaint();
	}

	private void initPaint()
	{
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Color and width are set again on every draw, so the 1.5× widening at the end never
		// builds up across redraws. The width is one density unit, for example 2 px at density 2,
		// which becomes 3 px for the last line.
		paint.setColor(getResources().getColor(R.color.line));
		paint.setStrokeWidth(getResources().getDisplayMetrics().density);

		// Both ids must be found inside this layout, or the line-height calls below throw.
		TextView tvTitle = (TextView) findViewById(R.id.newsTitle);
		TextView tvDetail = (TextView) findViewById(R.id.newsDetail);

		float x = canvas.getWidth() - getPaddingRight();
		int left = getPaddingLeft();

		float h = tvTitle.getLineHeight();
		float low = getPaddingTop() + h + getResources().getDisplayMetrics().density;

		// One more line than the title has, so two title lines give three lines. The detail run
		// then continues from the same position with two extra lines, so four detail lines give
		// six.
		int l = tvTitle.getLineCount() + 1;
		for (int i = 0; i < l; i++)
		{
			canvas.drawLine(left, low, x, low, paint);
			low += h;
		}

		h =  tvDetail.getLineHeight();
		l = tvDetail.getLineCount() + 2;
		for (int i = 0; i < l; i++)
		{
			canvas.drawLine(left, low, x, low, paint);
			low += h;
		}

		paint.setColor(getResources().getColor(R.color.textColor));
		paint.setStrokeWidth(paint.getStrokeWidth() * 1.5f);

		// This line sits one title line height, plus the title view's height, plus the widened
		// stroke below the top padding. It ends at 70% of x, for example at 700 when x is 1000.
		low = getPaddingTop() + tvTitle.getLineHeight() + tvTitle.getHeight() + paint.getStrokeWidth();
		canvas.drawLine(left, low, x * 0.7f, low, paint);
	}
}
