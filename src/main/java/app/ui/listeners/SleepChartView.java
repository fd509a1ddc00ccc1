/*
 * Draws a weekly stacked bar chart of sleep seconds, one column per day from Sunday to Saturday,
 * reading AppConfig's deep, light, awake and total arrays. Each onDraw recomputes the plot edges
 * from the canvas size and scales everything against the largest daily total, with three hours as
 * the minimum scale. It then draws the axes, day labels, hour labels every three hours, the
 * stacked bars and a centred recommendation line.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import com.huijia.health12.R;
import com.syrorel.usleepcloud.MainActivity;

import app.util.HexUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Weekly stacked bar chart, Sunday to Saturday. Each day's three segments come from the static
 * AppConfig arrays, in seconds.
 */
public class SleepChartView extends View {
	public Context context;
	public int topEdge;
	public int bottomEdge;
	public int leftMargin;
	public int rightEdge;
	/**
	 * Fill colours for the bottom, middle and top segments of each stacked bar, in that order.
	 */
	public int middleBarColor = -853765450;
	public int bottomBarColor = -14904650;
	public int topBarColor = -2145611082;
	public int textColor;

	public SleepChartView(Context context) {
		super(context);
		Color.rgb(255, 51, 0);
		textColor = 1717131095;
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		this.context = context;

		Environment.getExternalStorageDirectory();
	}

	@Override
	public void onDraw(Canvas canvas) {

		
		// Scale ceiling in seconds: at least three hours, raised to the week's largest total so no
		// bar overflows the top edge.
		int maxSleepTime = 60 * 60 * 3;
		leftMargin = 60;
		rightEdge = canvas.getWidth() -  40;
		topEdge = (20);
		bottomEdge = canvas.getHeight() - 50;
		
		for (int i = 0; i < 7; i++) {
			if(AppConfig.weekTotalSeconds[i] > maxSleepTime){
				maxSleepTime = AppConfig.weekTotalSeconds[i];
			}
		}
		// 画刻度
		Paint p = new Paint();
		p.setColor(textColor);
		p.setTextSize(getResources().getDimensionPixelSize(R.dimen.Ssize));
		p.setTextAlign(Paint.Align.CENTER);
		canvas.drawLine(leftMargin, topEdge, leftMargin, bottomEdge, p);
		canvas.drawLine(leftMargin, bottomEdge, rightEdge, bottomEdge, p);
		// Width of one day column; Sunday is centred half a column from the left edge and Saturday
		// half a column from the right.
		int spanx = (rightEdge - leftMargin) / 7;
		canvas.drawText(context.getResources().getString(R.string.sunday), leftMargin
				+ spanx / 2, bottomEdge + 30, p);
		canvas.drawText(context.getResources().getString(R.string.monday),
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 7, 2, leftMargin, spanx / 2),
				bottomEdge + 30, p);
		canvas.drawText(context.getResources().getString(R.string.tuesday),
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 7, 3, leftMargin, spanx / 2),
				bottomEdge + 30, p);
		canvas.drawText(context.getResources().getString(R.string.wednesday),
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 7, 4, leftMargin, spanx / 2),
				bottomEdge + 30, p);
		canvas.drawText(context.getResources().getString(R.string.thursday),
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 7, 5, leftMargin, spanx / 2),
				bottomEdge + 30, p);
		canvas.drawText(context.getResources().getString(R.string.friday),
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 7, 6, leftMargin, spanx / 2),
				bottomEdge + 30, p);
		canvas.drawText(context.getResources().getString(R.string.saturday),
				(rightEdge) - spanx / 2, bottomEdge + 30, p);
		p.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.Ssize));
		p.setTextAlign(Paint.Align.RIGHT);
		// count is the number of whole three-hour steps, y the exact number of steps, and length
		// the leftover seconds; e.g. 27000 s gives count 2, y 2.5, length 5400.
		int count = (int) (maxSleepTime / (60 * 60 * 3));
		int i;
		double y = maxSleepTime / (60 * 60 * 3.0);
		double length = maxSleepTime % (60 * 60 * 3);
		// Exactly three hours puts a single "3h" label at the top edge.
		if(count == 1 && length == 0){
			canvas.drawText("3h", leftMargin -10, topEdge, p);
		}else{
		// Each label sits (leftover fraction + steps above it) step heights below the top. With
		// 27000 s on a 500 px plot, a step is 200 px, so "3h" lands 300 px below the top, 200 px
		// above the axis, and "6h" 100 px below the top.
		for (i = 1; i <= count; i++) {
			canvas.drawText(
					i * 3 + "h",
					leftMargin - 10,
					(float) ((length/ (60 * 60 * 3.0) + (count - i)) * ((bottomEdge - topEdge) / y)
							+ topEdge), p);
		}
		}
		canvas.drawText("0h", leftMargin - 10, bottomEdge, p);
		// Half the bar width, so each bar spans its column centre plus and minus this amount.
		int bora = (rightEdge - leftMargin) / 15;
		bora = bora / 2;
		p.setStyle(Paint.Style.FILL);

		Date curDate = new Date();// 获取当前时间
		Calendar cal = Calendar.getInstance();
		cal.get(Calendar.DAY_OF_WEEK);
		curDate.getHours();
		curDate.getMinutes();
		curDate.getSeconds();
		int length1 = MainActivity.currentWeek;
		cal.get(Calendar.WEEK_OF_YEAR);

		for (int j = 0; j < 7; j++) {
			//画第一个柱形图
			p.setColor(bottomBarColor);
			// Multiplying the plot height by the seconds before dividing by the ceiling keeps
			// integer precision; 10800 deep seconds on a 500 px plot scaled to 27000 gives a 200
			// px segment.
			canvas.drawRect(leftMargin + (rightEdge - leftMargin) / 7 * (j + 1)
					- spanx / 2 - bora, bottomEdge
					- (bottomEdge - topEdge) * AppConfig.weekDeepSeconds[j]
					/ maxSleepTime, leftMargin
					+ (rightEdge - leftMargin) / 7 * (j + 1) - spanx / 2 + bora,
					bottomEdge, p);
			// Top of the deep segment; the light segment is stacked on it, and the awake segment
			// on the light one.
			int jisuan_y1_1 = bottomEdge
					- (bottomEdge - topEdge) * AppConfig.weekDeepSeconds[j]
					/ maxSleepTime;

			//画第二个柱形图
			p.setColor(middleBarColor);
			int jisuan_y2_1 = jisuan_y1_1
					- (bottomEdge - topEdge) * AppConfig.weekLightSeconds[j]/ maxSleepTime;
			canvas.drawRect(leftMargin + (rightEdge - leftMargin) / 7 * (j + 1)
					- spanx / 2 - bora, jisuan_y1_1
					- (bottomEdge - topEdge) * AppConfig.weekLightSeconds[j]
					/ maxSleepTime, leftMargin
					+ (rightEdge - leftMargin) / 7 * (j + 1) - spanx / 2 + bora,
					jisuan_y1_1, p);
			
			//画第三个柱形图
			p.setColor(topBarColor);
			canvas.drawRect(leftMargin + (rightEdge - leftMargin) / 7 * (j + 1)
					- spanx / 2 - bora, jisuan_y2_1
					- (bottomEdge - topEdge) * AppConfig.weekAwakeSeconds[j]
					/ maxSleepTime, leftMargin
					+ (rightEdge - leftMargin) / 7 * (j + 1) - spanx / 2 + bora,
					jisuan_y2_1, p);
		}
	
		p.setTextAlign(Paint.Align.CENTER);
		p.setColor(textColor );
		p.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.Ssize));
		// The recommendation is placed six twenty-fourths of the plot height above the axis, then
		// 30 px lower; with a 480 px plot that is 90 px above the axis.
		canvas.drawText(getResources().getString(R.string.recommendation_sleep_time_6_9_hours), (float) ((rightEdge - leftMargin) / 2 + leftMargin),
				(float) (bottomEdge - (bottomEdge - topEdge)
						/ 24 * 6+30), p);

		super.onDraw(canvas);
	}
}
