/*
 * Each onDraw reads AppConfig.hourlyBuffer, which must hold at least 24 entries. It derives a y
 * ceiling from the data, draws grid lines and axis labels, then draws a polyline and labelled dots
 * for the hours above zero. Hour i is plotted at slot i + 1, and step carries the slot of the last
 * plotted point, so runs of empty hours are bridged instead of drawn at zero. Bounds are
 * recomputed from the canvas on each draw.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.huijia.health12.R;

import java.util.ArrayList;

import app.util.HexUtil;

/**
 * Draws a 24-hour line chart of AppConfig.hourlyBuffer.
 */
public class SleepChartView2 extends View {
	/**
	 * Stroke color for the polyline, dashes and dots; the constructor's second assignment is the
	 * value that stays.
	 */
	public int lineColor;
	public int textColor;
	/**
	 * Plot bounds in pixels, reset from the canvas size at the start of each onDraw.
	 */
	public int leftMargin, rightEdge;
	public int topMargin;
	public int bottomEdge;
	public Context context;

	public SleepChartView2(Context context) {
		super(context);

		lineColor = Color.rgb(51, 135, 255);
		lineColor = 0xFF1C92B6;
		Color.rgb(153, 204, 0);
		Color.rgb(255, 51, 0);

		textColor = Color.rgb(112, 112, 112);
		new ArrayList<Float>();
		new ArrayList<Float>();
		new ArrayList<Float>();

		this.context = context;
	}

	@Override
	public void onDraw(Canvas canvas) {

		// A 1000 by 600 canvas gives a plot from x 60 to 960 and y 20 to 550, which leaves room on
		// the left and below for labels.
		leftMargin = 60;
		rightEdge = canvas.getWidth() - 40;
		topMargin = 20;
		bottomEdge = canvas.getHeight() - 50;
		// Starting at 10 keeps an all-zero buffer on a 0 to 10 scale with ticks every 2.
		int max = 10;

		// Y轴最大值取整到10的倍数
		for (int i = 0; i < 24; i++) {
			if (AppConfig.hourlyBuffer[i] > max) {
				if (AppConfig.hourlyBuffer[i] % 10 == 0) {
					max = AppConfig.hourlyBuffer[i];
				} else {
					// Rounds up to a multiple of 10: a value of 23 gives 10 - 3 + 23 = 30. Only
					// values above the current max are rounded, so the result is the smallest
					// multiple of 10 at or above the largest value, and never below 10.
					max = 10 - (AppConfig.hourlyBuffer[i] % 10) + AppConfig.hourlyBuffer[i];
				}

			}
		}

		// p draws axes and labels, p2 grid lines and value labels, p3 the dot fill and p4 dashed
		// segments. p is restyled later for solid segments, so all axis text has to be drawn
		// first.
		Paint p = new Paint();
		Paint p2 = new Paint();
		Paint p3 = new Paint();
		Paint p4 = new Paint();
		p3.setColor(lineColor);
		p3.setStrokeWidth(1);
		p2.setColor(textColor);
		p2.setStrokeWidth(1);
		p2.setTextSize(getResources().getDimension(R.dimen.sleeptime_recommend));
		p.setColor(textColor);
		p.setStrokeWidth(3);
		p.setTextSize(getResources().getDimension(R.dimen.Ssize));
		p.setTextAlign(Paint.Align.CENTER);

		// Half an hour slot, truncated: a 900 px span gives 900 / 24 = 37, then 18. It centers the
		// 0 label in the first slot.
		int unitx = (rightEdge - leftMargin) / 24 / 2;
		// 0:00 垂直辅助线
		canvas.drawLine(leftMargin, topMargin, leftMargin, bottomEdge, p);
		// 3:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 3, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 3, leftMargin),
				bottomEdge, p2);
		// 6:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 6, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 6, leftMargin),
				bottomEdge, p2);
		// 9:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 9, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 9, leftMargin),
				bottomEdge, p2);
		// 12:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 12, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 12, leftMargin),
				bottomEdge, p2);
		// 15:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 15, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 15, leftMargin),
				bottomEdge, p2);
		// 18:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 18, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 18, leftMargin),
				bottomEdge, p2);
		// 21:00
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 21, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 21, leftMargin),
				bottomEdge, p2);
		canvas.drawLine(
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 24, leftMargin),
				topMargin,
				HexUtil.scaleOffset(rightEdge, leftMargin, 24, 24, leftMargin),
				bottomEdge, p2);

		// 画x轴
		canvas.drawLine(leftMargin, bottomEdge, rightEdge, bottomEdge, p);

		// 3.绘制数字
		// 0点位置

		canvas.drawText(
				"0",
				leftMargin + (rightEdge - leftMargin) / 24 - unitx,
				bottomEdge + 40, p);
		canvas.drawText(
				"3",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 4, leftMargin, unitx),
				bottomEdge + 40, p);
		canvas.drawText(
				"6",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 7, leftMargin, unitx),
				bottomEdge + 40, p);
		canvas.drawText(
				"9",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 10, leftMargin, unitx),
				bottomEdge + 40, p);
		canvas.drawText(
				"12",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 13, leftMargin, unitx),
				bottomEdge + 40, p);
		canvas.drawText(
				"15",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 16, leftMargin, unitx),
				bottomEdge + 40, p);
		canvas.drawText(
				"18",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 19, leftMargin, unitx),
				bottomEdge + 40, p);
		canvas.drawText(
				"21",
				HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 22, leftMargin, unitx),
				bottomEdge + 40, p);
		// The 24 label sits one forty-fourth of the span left of rightEdge: 900 / 44 = 20, so x =
		// 940 in the example.
		canvas.drawText(
				"24",
				rightEdge - (rightEdge - leftMargin) / (11 * 4),
				bottomEdge + 40, p);
		// 单位（时）
		p.setTextSize(getResources().getDimension(R.dimen.Ssize) - 2);
		String time = getResources().getString(R.string.hours);
		canvas.drawText(time, rightEdge + (rightEdge - leftMargin) / 24,
				bottomEdge + 45, p);

		// 4.绘制Y轴数字
		p.setTextSize(getResources().getDimension(R.dimen.Ssize));
		// Right alignment makes each y label end 10 px left of the axis.
		p.setTextAlign(Paint.Align.RIGHT);
		// 依次显示
		int each = max / 5;
		// max is a multiple of 10, so each = max / 5 is exact. A max of 30 gives labels 30, 24,
		// 18, 12, 6 and 0 from top to bottom.
		canvas.drawText(HexUtil.concatInt("", max), leftMargin - 10, topMargin + 20, p);
		for (int i = 1; i < 5; i++) {
			// Tick i lies (5 - i) fifths of the plot height below the top, plus the same 20 px
			// used for the top label.
			canvas.drawText(HexUtil.builderFrom("").append(each * i).toString(), leftMargin - 10, topMargin + ((bottomEdge - topMargin) / 5) * (5 - i) + 20, p);
		}
		canvas.drawText("0", leftMargin - 10, bottomEdge, p);
		// 单位（次）
		p.setTextSize(getResources().getDimension(R.dimen.Ssize) - 2);
		String times = context.getResources().getString(R.string.times);
		canvas.drawText(times, leftMargin - 10, bottomEdge + 45, p);

		// 5.绘制折线
		 unitx = ((rightEdge - leftMargin) / 15)/2;

		p.setAntiAlias(true);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(lineColor);
		p.setStrokeWidth(5);
		p4.setAntiAlias(true);
		p4.setStyle(Paint.Style.STROKE);
		p4.setColor(lineColor);
		p4.setStrokeWidth(5);
		p4.setPathEffect(new DashPathEffect(new float[] { 5, 5, 5 }, 1));

		// path holds solid segments and path2 dashed ones. Neither is reset, so each drawPath also
		// redraws the contours added earlier.
		Path path = new Path();
		Path path2 = new Path();

		// step stays -1 when no hour is above zero, and both drawing loops then skip every
		// iteration.
		int step = -1;
		int firstIndex = -1;
		int lastIndex = 0;
		for (int i = 0; i < 24; i++) {
			if (AppConfig.hourlyBuffer[i] > 0) {
				if (firstIndex == -1) {
					firstIndex = i;
					step = firstIndex;
				}
				lastIndex = i;
			}
		}

		// 连接非空元素
		if (firstIndex == -1) {
			// 全是空时，画一条横线
			path2.moveTo(leftMargin, bottomEdge);
			// The empty-data line is dashed and runs along bottomEdge to the hour-24 position.
			path2.lineTo(
					HexUtil.scaleOffset(rightEdge, leftMargin, 24, 24, leftMargin),
					bottomEdge);
			canvas.drawPath(path2, p4);
		}
		
		// Example with data only at hours 2 and 5: i = 0 draws the lead-in to slot 3, hours 3 and
		// 4 are skipped, i = 5 draws a dashed segment from slot 3 at hour 2's height to slot 6,
		// and i = 23 adds a level dashed tail.
		for (int i = 0; i < 24; i++) {
			if (step == -1) {
				continue;
			}

			if (i == 0) {
				// The lead-in from the left axis stays level at the first nonzero value and is
				// dashed when hour 0 or hour 1 is empty.
				if (AppConfig.hourlyBuffer[0] == 0 || AppConfig.hourlyBuffer[1] == 0) {
					// 以虚线相连
					path2.moveTo(leftMargin,
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step], max, bottomEdge, 30));
					path2.lineTo(
							leftMargin + (step + 1)
									* ((rightEdge - leftMargin) / 24),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step], max, bottomEdge, 30));
					canvas.drawPath(path2, p4);
				} else {
					// 以实线相连
					path.moveTo(leftMargin, HexUtil.inverseScale(bottomEdge
							- topMargin, AppConfig.hourlyBuffer[step], max, bottomEdge, 30));
					path.lineTo(leftMargin + (step + 1)
							* ((rightEdge - leftMargin) / 24),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step], max, bottomEdge, 30));
					canvas.drawPath(path, p);
				}
				// The loop increment then resumes after the first point. If firstIndex is 23, the
				// loop ends before the i == 23 branch.
				step = firstIndex + 1;
				// 跳到第一个非空元素
				i = firstIndex;

			} else if (i == 23) {
				// When hour 23 is empty, step - 1 equals lastIndex, so the dashed tail is level.
				// When hour 23 has data, the tail is solid even if hour 22 was empty.
				if (AppConfig.hourlyBuffer[23] == 0) {
					// 以虚线相连
					path2.moveTo(
							HexUtil.scaleOffset(rightEdge, leftMargin, 24, step,
									leftMargin),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step - 1], max, bottomEdge, 30));
					path2.lineTo(
							HexUtil.scaleOffset(rightEdge, leftMargin, 24, 24,
									leftMargin),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[lastIndex], max, bottomEdge, 30));

					canvas.drawPath(path2, p4);

				} else {
					path.moveTo(
							HexUtil.scaleOffset(rightEdge, leftMargin, 24, step,
									leftMargin),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step - 1], max, bottomEdge, 30));
					path.lineTo(
							HexUtil.scaleOffset(rightEdge, leftMargin, 24, 24,
									leftMargin),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[lastIndex], max, bottomEdge, 30));

					canvas.drawPath(path, p);
				}

			} else { // 中间元素。

				// Skipping leaves step at the last nonzero slot, so the next point joins back to
				// it.
				if (AppConfig.hourlyBuffer[i] == 0) {
					continue;
				}

				// Any segment that bridges empty hours is dashed; adjacent nonzero hours are
				// joined with a solid line.
				if ((AppConfig.hourlyBuffer[i - 1] == 0)) {
					// 左为0，断续连接
					path2.moveTo(
							HexUtil.scaleOffset(rightEdge, leftMargin, 24, step,
									leftMargin),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step - 1], max, bottomEdge, 30));
					path2.lineTo(leftMargin + (i + 1) * ((rightEdge - leftMargin) / 24),
							HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[i], max,
									bottomEdge, 30));
					canvas.drawPath(path2, p4);
				} else {
					// 中间元素，实线连接
					path.moveTo(
							HexUtil.scaleOffset(rightEdge, leftMargin, 24, step,
									leftMargin),
							HexUtil.inverseScale(bottomEdge - topMargin,
									AppConfig.hourlyBuffer[step - 1], max, bottomEdge, 30));
					path.lineTo(leftMargin + (i + 1) * ((rightEdge - leftMargin) / 24),
							HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[i], max,
									bottomEdge, 30));
					canvas.drawPath(path, p);
				}

				step = i + 1;
			}
		}

		// 绘点
		for (int i = 0; i < 24; i++) {
			if (step == -1) {
				continue;
			}

			// Dots and value labels follow the line loop's traversal: the first point sits at slot
			// firstIndex + 1, empty hours are skipped, and there is a slot-24 point only when hour
			// 23 has data.
			if (i == 0) {
				// 绘制最前面的非空元素
				step = firstIndex + 1;
				// Value labels use p2 and are placed 10 px left of leftMargin plus slot times slot
				// width.
				canvas.drawText(HexUtil.builderFrom("").append(AppConfig.hourlyBuffer[firstIndex]).toString(), leftMargin
						+ (rightEdge - leftMargin) / 24 * step - 10,
						HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[firstIndex], max, bottomEdge, 20), p2);
				canvas.drawCircle(HexUtil.scaleOffset(rightEdge, leftMargin, 24, step, leftMargin),
						HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[firstIndex], max, bottomEdge, 30), 5, p3);

				// 跳到第一个非空元素
				i = firstIndex;

			} else if (i == 23) {
				// 绘制最后非空元素
				if (AppConfig.hourlyBuffer[23] == 0) {
					continue;
				}
				canvas.drawText(HexUtil.builderFrom("").append(AppConfig.hourlyBuffer[lastIndex]).toString(), HexUtil.scaleOffsetSub(rightEdge, leftMargin, 24, 24, leftMargin, 10)
						, HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[lastIndex], max, bottomEdge, 20), p2);
				canvas.drawCircle(
						HexUtil.scaleOffset(rightEdge, leftMargin, 24, 24, leftMargin), HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[lastIndex],
								max, bottomEdge, 30),
						5, p3);

			} else {
				if (AppConfig.hourlyBuffer[i] == 0) {
					continue;
				}
				// 中间元素
				canvas.drawText(HexUtil.builderFrom("").append(AppConfig.hourlyBuffer[i]).toString(),
						leftMargin + ((rightEdge - leftMargin) / 24)
								* (i + 1) - 10, HexUtil.inverseScale(
								bottomEdge - topMargin, AppConfig.hourlyBuffer[i], max,
								bottomEdge, 20), p2);
				canvas.drawCircle(
						HexUtil.scaleOffset(rightEdge, leftMargin, 24, (i + 1), leftMargin),
						HexUtil.inverseScale(bottomEdge - topMargin, AppConfig.hourlyBuffer[i], max,
								bottomEdge, 30), 5, p3);

				step = i + 1;
			}
		}

		super.onDraw(canvas);
	}

}
