/*
 * Draws a bar chart of per-day counts for one month: AppConfig.dayCounts gives the heights and
 * AppConfig.chartDate picks the month whose length sets the number of bars. Each draw recomputes
 * the plot bounds from the canvas size, rounds the largest count up to a multiple of ten for the y
 * scale, draws axes and labels, then one filled bar per day. The x axis is cut into 32 slots of
 * equal integer width.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.util.HexUtil;
import com.huijia.health12.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SleepChartView5 extends View
{

	public int originX;      // 原点 x 座标值 

	public int chartRight;   // 直方图右边界 x 座标值 

	public int chartBottom;  // 直方图底边界 y 座标值 

	public int chartTop;     // 直方图顶边界 y 座标值

	public Context context;

	public int barColor;   // 杆状图颜色
	public int axisColor; // 坐标系颜色
    public SleepChartView5(Context context) {
        super(context);
        Color.rgb(51, 135, 255);
        barColor = -14904650;
        Color.rgb(153, 204, 0);
        Color.rgb(255, 51, 0);
        axisColor = Color.rgb(112, 112, 112);
        this.context=context;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Fixed pixel margins: 60 left for the y labels, 40 right, 20 top and 50 bottom for the x
        // labels, e.g. a 1080x600 canvas gives x from 60 to 1040 and y from 20 to 550.
        originX = 60;
        chartRight = canvas.getWidth() - 40;
        chartTop = 20;
        chartBottom = canvas.getHeight() - 50;
        // The y maximum starts at 10 and grows to the largest count rounded up to a multiple of
        // ten, e.g. a peak of 23 gives 23 + 10 - 3 = 30, while 40 stays 40; indices 0 through
        // daysInMonth are read.
        int percentMax = 10;
        for (int i = 0; i < AppConfig.daysInMonth + 1; i++) {
            if (AppConfig.dayCounts[i] > percentMax) {
                if (0 == AppConfig.dayCounts[i] % 10) {
                    percentMax = AppConfig.dayCounts[i];
                } else {
                    percentMax = AppConfig.dayCounts[i] + 10 - AppConfig.dayCounts[i] % 10;
                }
            }
        }
        Paint paint = new Paint();
        paint.setColor(axisColor);
        paint.setTextSize(18f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(originX, chartTop, originX, chartBottom, paint);//y
        canvas.drawLine(originX, chartBottom, chartRight, chartBottom, paint);//x

        // dx is half a slot: with the 980-pixel span above, a slot is 980 / 32 = 30 pixels and dx
        // is 15; the label for day d passes d + 1 and dx to HexUtil.scaleOffsetSub.
        int dx = (chartRight - originX) / 32 / 2;
        canvas.drawText("1", HexUtil.scaleOffsetSub(chartRight, originX, 32, 2, originX, dx), chartBottom + 30, paint);
        canvas.drawText("5", HexUtil.scaleOffsetSub(chartRight, originX, 32, 6, originX, dx), chartBottom + 30, paint);
        canvas.drawText("10", HexUtil.scaleOffsetSub(chartRight, originX, 32, 11, originX, dx), chartBottom + 30, paint);
        canvas.drawText("15", HexUtil.scaleOffsetSub(chartRight, originX, 32, 16, originX, dx), chartBottom + 30, paint);
        canvas.drawText("20", HexUtil.scaleOffsetSub(chartRight, originX, 32, 21, originX, dx), chartBottom + 30, paint);
        canvas.drawText("25", HexUtil.scaleOffsetSub(chartRight, originX, 32, 26, originX, dx), chartBottom + 30, paint);
        canvas.drawText("30", HexUtil.scaleOffsetSub(chartRight, originX, 32, 31, originX, dx), chartBottom + 30, paint);

        paint.setTextSize(16f);
        paint.setTextAlign(Paint.Align.RIGHT);

        // percentMax is a multiple of ten, so the fifth is exact, e.g. 30 gives labels 6, 12, 18
        // and 24, each one fifth of the plot height higher than the last.
        int unit = percentMax / 5;
        canvas.drawText("" + percentMax, originX - 10, chartTop, paint);
        for (int i = 1; i < 5; i++) {
            canvas.drawText(new StringBuilder().append(unit * i).toString(), originX - 10, chartTop + (chartBottom - chartTop) / 5 * (5 - i), paint);
        }
        canvas.drawText("0", originX - 10, chartBottom, paint);
        // The unit text is right-aligned under the y axis, on the same row as the x labels.
        canvas.drawText(context.getResources().getString(R.string.times), originX - 10, chartBottom + 30, paint);

        paint.setStyle(Paint.Style.FILL);

        Calendar m_Calendar = Calendar.getInstance();
        int year = m_Calendar.get(Calendar.YEAR);
        int month = m_Calendar.get(Calendar.MONTH);
        int day = m_Calendar.get(Calendar.DAY_OF_MONTH);
        int hour = m_Calendar.get(Calendar.HOUR_OF_DAY);
        int minute = m_Calendar.get(Calendar.MINUTE);
        int second = m_Calendar.get(Calendar.SECOND);

        // chartDate is read as yyyyMMdd; if parsing throws ParseException, date keeps the current
        // time, so the bars follow the current month's length.
        String s = AppConfig.chartDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day_index = cal.get(Calendar.DAY_OF_MONTH);
        // One bar is drawn per day of the month, 28 to 31 bars. Day i's count is dayCounts[i], as
        // loadData fills it, so dayCounts must hold at least day_max + 1 entries.
        int day_max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 1; i < day_max + 1; i++) {
            paint.setColor(barColor);
            // Bar i ends at the right edge of slot i; its height is linear in the count,
            // multiplied before dividing, e.g. a 530-pixel plot, count 15 and maximum 30 give a
            // bar 265 pixels tall.
            canvas.drawRect(HexUtil.scaleOffset(chartRight, originX, 32, i, originX),
                    chartBottom - (chartBottom - chartTop) * AppConfig.dayCounts[i] / percentMax,
                    (chartRight - originX) / 32 * (i + 1) + originX,
                    chartBottom,
                    paint);

        }

        super.onDraw(canvas);
    }

}
