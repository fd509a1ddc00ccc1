/*
 * Redraws a daily-count chart from the static AppConfig arrays on each onDraw, taking layout only
 * from the canvas size. It rounds up a y maximum and draws the axes, gridlines and labels. It then
 * makes one pass of line segments and a second pass of dots with value text, so the dots sit on
 * top. Day k goes at slot k + 1 of 31, except the last day, which is pinned to slot 31. Segments
 * are solid between adjacent nonzero days and dashed where a zero day is involved.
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
import app.util.HexUtil;

import java.util.ArrayList;

/**
 * Plots AppConfig.dailyCounts from index 0 to AppConfig.lastDayIndex across a fixed 31-slot axis.
 * The array needs at least 32 entries.
 */
public class SleepChartView3 extends View {
	// 页面参数
	public int chartLeft, chartRight, chartTop, chartBottom;
	// 圆点、线 的颜色
	public int lineColor;
	/**
	 * Grey for axes, gridlines, labels and value text; lineColor is for the curve and the dots.
	 */
	public int gridColor;
	public Context context;
	
	public SleepChartView3(Context context) {
		super(context);
		Color.rgb(51, 135, 255);
		lineColor = 0xFF1C92B6;
		Color.rgb(153, 204, 0);
		Color.rgb(255, 51, 0);
		gridColor = Color.rgb(112, 112, 112);
		new ArrayList<Integer>();
		new ArrayList<Integer>();
		new ArrayList<Integer>();
		this.context = context;
	}

	@Override
	public void onDraw(Canvas canvas) {	
		// Fixed margins: 60 px on the left for the y labels drawn 10 px left of the axis, and 50
		// px below for the x labels at chartBottom + 40.
		chartLeft = 60;
		chartRight = canvas.getWidth() - 40;
		chartTop = 20;
		chartBottom = canvas.getHeight() - 50;
		
		// 取出最大值
		int max = 10;
		// max becomes the smallest multiple of 10 at or above the largest count, and is at least
		// 10, so max/5 is exact. Example: counts 7, 23, 18 keep 10, then give 23 + 10 - 3 = 30,
		// then leave 30, so the y labels read 6, 12, 18, 24, 30.
		for(int i =0; i<(AppConfig.lastDayIndex+1);i++) {
			if(AppConfig.dailyCounts[i] > max) {
				if(AppConfig.dailyCounts[i] %10 == 0) {
					max = AppConfig.dailyCounts[i];
				}
				else {
					max = AppConfig.dailyCounts[i] + 10 - AppConfig.dailyCounts[i] %10;
				}
			}
		}
		
		// mPaint_dotted2 draws the axes and labels first and is restyled into the solid curve
		// stroke further down.
		Paint mPaint = new Paint();
		Paint mPaint_dotted = new Paint();
		Paint mPaint_dotted2 = new Paint();
		Paint mPaint_solid = new Paint();		
		
		mPaint_solid.setColor(lineColor);
		mPaint_solid.setStrokeWidth(1);

		mPaint.setColor(gridColor);
		mPaint.setStrokeWidth(1);		
		mPaint.setTextSize(getResources().getDimension(R.dimen.sleeptime_recommend));
		
		mPaint_dotted2.setColor(gridColor);
		mPaint_dotted2.setStrokeWidth(3);
		mPaint_dotted2.setTextSize(getResources().getDimension(R.dimen.Ssize));
		mPaint_dotted2.setTextAlign(Paint.Align.CENTER);
		
		// 画横纵坐标
		canvas.drawLine(chartLeft, chartTop, chartLeft, chartBottom, mPaint_dotted2);
		
		// Gridlines at slots 5 to 30 in steps of 5, plus slot 31, the right end that the x axis
		// and the last day's point also use.
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 5, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 5, chartLeft), chartBottom, mPaint);
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 10, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 10, chartLeft), chartBottom, mPaint);
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 15, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 15, chartLeft), chartBottom, mPaint);
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 20, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 20, chartLeft), chartBottom, mPaint);
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 25, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 25, chartLeft), chartBottom, mPaint);
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 30, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 30, chartLeft), chartBottom, mPaint);
		canvas.drawLine(HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), chartTop, HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), chartBottom, mPaint);
		
		canvas.drawLine(chartLeft, chartBottom, HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), chartBottom, mPaint_dotted2);
		
		//绘制底部文字 起始刻度,间隔刻度除2
		int offset = (chartRight - chartLeft)/(31)/2;			
		// Label 0 sits half a slot left of slot 1, centred. Example: a 900 px span gives a slot of
		// 900/31 = 29 and an offset of 14, so x = 29 - 14 + 60 = 75; label d passes slot d + 1,
		// where day d is plotted.
		canvas.drawText("0", (chartRight - chartLeft)/(31) - offset + chartLeft, chartBottom + 40, mPaint_dotted2);
		canvas.drawText("5", HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 6, chartLeft, offset), chartBottom + 40, mPaint_dotted2);
		canvas.drawText("10", HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 11, chartLeft, offset), chartBottom + 40, mPaint_dotted2);
		canvas.drawText("15", HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 16, chartLeft, offset), chartBottom + 40, mPaint_dotted2);
		canvas.drawText("20", HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 21, chartLeft, offset), chartBottom + 40, mPaint_dotted2);
		canvas.drawText("25", HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 26, chartLeft, offset), chartBottom + 40, mPaint_dotted2);
		canvas.drawText("30", HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 31, chartLeft, offset), chartBottom + 40, mPaint_dotted2);
		
		mPaint_dotted2.setTextSize(getResources().getDimension(R.dimen.Ssize) - 2);
		String dateLabel = getResources().getString(R.string.date);
		canvas.drawText(dateLabel, chartRight + (chartRight-chartLeft)/(31), chartBottom + 45, mPaint_dotted2);
		
		mPaint_dotted2.setTextSize(getResources().getDimension(R.dimen.Ssize));
		mPaint_dotted2.setTextAlign(Paint.Align.RIGHT);
		
		// 标识纵坐标
		int incre = max/5;
		// Label i of the max/5 steps goes at (plot height / 5) * (5 - i) + chartTop + 20. Example:
		// chartTop 20 and chartBottom 350 give 66 * 4 + 40 = 304 for i = 1.
		canvas.drawText(HexUtil.concatInt("", max), chartLeft - 10, chartTop + 20, mPaint_dotted2);	// 最大值
		for(int i=1; i < 5; i++) {
			canvas.drawText(HexUtil.builderFrom("").append(incre * i).toString(), chartLeft - 10, ((chartBottom-chartTop)/5) * (5-i)  +chartTop + 20, mPaint_dotted2);
		}
		canvas.drawText("0", chartLeft - 10, chartBottom, mPaint_dotted2);	// 最小值

		mPaint_dotted2.setTextSize(getResources().getDimension(R.dimen.Ssize) - 2);
		canvas.drawText(context.getResources().getString(R.string.times), chartLeft - 10, chartBottom + 45, mPaint_dotted2);
		
		offset = (chartRight - chartLeft) / 15 / 2;

		// 画曲线
		mPaint_dotted.setAntiAlias(true);
		// Dashed 5 px stroke for segments that touch a zero day; mPaint_dotted2 becomes the
		// matching solid stroke.
		mPaint_dotted.setStyle(Paint.Style.STROKE);
		mPaint_dotted.setColor(lineColor);	// 设置颜色
		mPaint_dotted.setStrokeWidth(5f);	// 设置线宽	
		mPaint_dotted.setPathEffect(new DashPathEffect(new float[]{5, 5, 5}, 1));
		
		mPaint_dotted2.setAntiAlias(true);
		mPaint_dotted2.setStyle(Paint.Style.STROKE);
		mPaint_dotted2.setColor(lineColor);	// 设置颜色
		mPaint_dotted2.setStrokeWidth(5f);	// 设置线宽
				
		// path holds the solid segments and path2 the dashed ones. noData_start is the slot of the
		// last point drawn, so each segment starts there at dailyCounts[noData_start - 1], that
		// earlier day's value.
		Path path = new Path();
		Path path2 = new Path();
		int noData_start = 0;
		int noData_end = 0;
		
		int startIndex = -1;
        int endIndex = -1;

        // Finds the first nonzero day (startIndex) and the last (noData_end); endIndex only flags
        // that one exists. Example used below: counts 0, 0, 4, 0, 7, 0 with lastDayIndex 5 give
        // startIndex 2 and noData_end 4.
        for (int j = 0; j < (AppConfig.lastDayIndex + 1); j++) {
            if (AppConfig.dailyCounts[j] > 0) {
                if (startIndex == -1) {
                    startIndex = j;
                    endIndex = startIndex;

                }
        		noData_end = j;
            }
        }
        // With no nonzero day, a dashed line runs along the x axis, and both later loops exit at
        // once because endIndex stays -1.
        if(startIndex == -1) {
			path2.moveTo(chartLeft, chartBottom);
			path2.lineTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), chartBottom);
			canvas.drawPath(path2, mPaint_dotted);
		}
        for(int i = 0; i < (AppConfig.lastDayIndex+1); i++) {
			if(endIndex == -1) break;
			// Lead-in: a flat segment from the y axis to the first nonzero day's slot at that
			// day's height, dashed if day 0 or day 1 is zero. In the example it is dashed from
			// chartLeft to 60 + 3 * 29 = 147.
			if(i == 0) {
				if(AppConfig.dailyCounts[0] == 0 || AppConfig.dailyCounts[1] == 0) {
					path2.moveTo(chartLeft, HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[startIndex], max, chartBottom, 30));
					path2.lineTo(chartLeft + (startIndex+1) * ((chartRight-chartLeft)/(31)), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[startIndex], max, chartBottom, 30));
					canvas.drawPath(path2, mPaint_dotted);
					
				}
				else {
					path.moveTo(chartLeft, HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[startIndex], max, chartBottom, 30));
					path.lineTo(chartLeft + (startIndex+1) * ((chartRight-chartLeft)/(31)), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[startIndex], max, chartBottom, 30));
					canvas.drawPath(path, mPaint_dotted2);
				}
				noData_start = startIndex + 1;
				// The loop resumes after startIndex. If startIndex is lastDayIndex, the loop ends
				// here with no run-out, and the second pass puts the point at slot startIndex + 1,
				// not 31.
				i = startIndex;
				continue;
			}
			// Run-out: from the last point drawn to slot 31, ending at the last nonzero day's
			// height. In the example it is a flat dashed line at height 7 from slot 5; it is solid
			// instead when the last day is nonzero.
			if(i == (AppConfig.lastDayIndex) ) {
				if(AppConfig.dailyCounts[AppConfig.lastDayIndex] == 0) {
					path2.moveTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, noData_start, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_start-1], max, chartBottom, 30));
					path2.lineTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_end], max, chartBottom, 30));
					canvas.drawPath(path2, mPaint_dotted);
					
				}
				else {
					path.moveTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, noData_start, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_start-1], max, chartBottom, 30));
					path.lineTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_end], max, chartBottom, 30));
					canvas.drawPath(path, mPaint_dotted2);
				}	
				continue;
			}
			
			// A middle nonzero day joins the previous point to slot i + 1, dashed if the day
			// before is zero. In the example, day 4 runs dashed from slot 3 at 4 to slot 5 at 7.
			if(AppConfig.dailyCounts[i] != 0) {
				if(AppConfig.dailyCounts[i-1] == 0) {
					//断开的情况
					path2.moveTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, noData_start, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_start-1], max, chartBottom, 30));
					path2.lineTo(chartLeft + (i+1) * ((chartRight-chartLeft)/(31)), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[i], max, chartBottom, 30));
					canvas.drawPath(path2, mPaint_dotted);
				}
				else {
					path.moveTo(HexUtil.scaleOffset(chartRight, chartLeft, 31, noData_start, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_start-1], max, chartBottom, 30));
					path.lineTo(chartLeft + (i+1) * ((chartRight-chartLeft)/(31)), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[i], max, chartBottom, 30));
					canvas.drawPath(path, mPaint_dotted2);
				}	
				noData_start = i + 1;
			}
		}
		// Dots and value labels follow the same jumps as the first pass: slot startIndex + 1, then
		// i + 1 for middle days, then 31.
		for(int i = 0; i < (AppConfig.lastDayIndex+1); i++) {
			if(endIndex == -1) break;
			if(i == 0) {
				String text = HexUtil.builderFrom("").append(AppConfig.dailyCounts[startIndex]).toString();
				offset = (chartRight - chartLeft) / (31);
				noData_start = startIndex + 1;
				// The text starts 10 px left of the slot position and passes 20 to inverseScale
				// instead of the dot's 30, so it sits at a different height from the dot.
				canvas.drawText(text, chartLeft + offset * (startIndex+1) - 10, HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[startIndex], max, chartBottom, 20), mPaint);
				canvas.drawCircle(HexUtil.scaleOffset(chartRight, chartLeft, 31, startIndex+1, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[startIndex], max, chartBottom, 30), 5, mPaint_solid);
				i = startIndex;
				continue;
			}

			if(i != (AppConfig.lastDayIndex) ) {
				if(AppConfig.dailyCounts[i] != 0) {
					String text = HexUtil.builderFrom("").append(AppConfig.dailyCounts[i]).toString();
					offset = (chartRight - chartLeft) / (31);
					noData_start = i + 1;
					canvas.drawText(text, chartLeft + offset * (i+1) - 10, HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[i], max, chartBottom, 20), mPaint);
					canvas.drawCircle(HexUtil.scaleOffset(chartRight, chartLeft, 31, i+1, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[i], max, chartBottom, 30), 5, mPaint_solid);
				}
			}
			else{
				
				// dailyCounts[noData_end] is the last day's own value here, since a nonzero last
				// day is the last nonzero index.
				if(AppConfig.dailyCounts[AppConfig.lastDayIndex] != 0) {
					String text = HexUtil.builderFrom("").append(AppConfig.dailyCounts[noData_end]).toString();
					canvas.drawText(text, HexUtil.scaleOffsetSub(chartRight, chartLeft, 31, 31, chartLeft, 10), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_end], max, chartBottom, 20), mPaint);
					canvas.drawCircle(HexUtil.scaleOffset(chartRight, chartLeft, 31, 31, chartLeft), HexUtil.inverseScale(chartBottom - chartTop, AppConfig.dailyCounts[noData_end], max, chartBottom, 30), 5, mPaint_solid);
				}
			}
			
		}
	    super.onDraw(canvas);
	}
	
}
