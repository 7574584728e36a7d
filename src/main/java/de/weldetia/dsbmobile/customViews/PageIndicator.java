/*
 * Shows which page of a set is current. When the dots fit, it draws a centered row of dots with
 * the current one lit. Otherwise it draws centered text built from the one-based position, the
 * text11 string and the total. setCurrentPos redraws at once, while setMaxCount only stores the
 * total, which shows at the next draw.
 */
package de.weldetia.dsbmobile.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import de.weldetia.dsbmobile.R;

public class PageIndicator extends View
{
	/**
	 * Both sizes scale with screen density: at density 2 the radius is 14 px and the center
	 * spacing is 50 px.
	 */
	private final float dotRadius = 7.0f * getResources().getDisplayMetrics().density;
	private final float dotSpacing = 25.0f * getResources().getDisplayMetrics().density;

	private int maxCount;
	private int currentPos;
	private Paint paint;

	public PageIndicator(Context context)
	{
		super(context);
		initPaint();
	}

	public PageIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	@SuppressLint("NewApi")
	public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		initPaint();
	}

	private int maxVisibleDots(int w)
	{
		float d = 100.0f * getResources().getDisplayMetrics().density;
		// Keeps 100 density units free and counts one radius plus one spacing per dot. At density
		// 1 and width 420 that is (420 − 100) / 32 = 10 dots, and since the result is rounded, 9.6
		// also gives 10.
		return Math.round((w - d) / (dotRadius + dotSpacing));
	}

	private void initPaint()
	{
		// Software rendering lets the shadow layer set below show under the circles as well as
		// under the text.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		float density = getResources().getDisplayMetrics().density;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setTextSize(16 * density);
		paint.setFakeBoldText(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setShadowLayer(2 * density, 0, 2 * density, getResources().getColor(R.color.overlay));
	}

	private void drawDots(Canvas canvas)
	{
		float rangeX = (maxCount - 1) * dotSpacing + dotRadius;
		float y = canvas.getHeight() * 0.5f;
		// Drawing starts at half the unused width. With density 1, three dots and width 200,
		// rangeX is 57, so the circles are centered at 71.5, 96.5 and 121.5.
		float posX = (canvas.getWidth() - rangeX) * 0.5f;

		for (int i = 0; i < maxCount; i++)
		{
			paint.setColor(getResources().getColor((currentPos == i) ? R.color.lightGray : R.color.darkGray));
			canvas.drawCircle(posX, y, dotRadius, paint);
			posX += dotSpacing;
		}
	}

	private void drawPageText(Canvas canvas)
	{
		paint.setColor(getResources().getColor(R.color.lightGray));

		// The baseline is one text size from the top. A zero-based currentPos of 2 with 12 pages
		// shows 3, then the text11 string, then 12.
		canvas.drawText((currentPos + 1) + getResources().getString(R.string.text11) + maxCount, canvas.getWidth() * 0.5f, paint.getTextSize(), paint);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int dotCount = maxVisibleDots(canvas.getWidth());
		if (maxCount <= dotCount)
		{
			drawDots(canvas);
		}
		else
		{
			drawPageText(canvas);
		}

		super.onDraw(canvas);
	}

	public void setCurrentPos(int pos)
	{
		currentPos = pos;
		invalidate();
	}

	public void setMaxCount(int max)
	{
		maxCount = max;
	}
}
