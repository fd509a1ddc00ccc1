/*
 * Charts the month named by AppConfig.monthDate. It draws the axes, day labels along the bottom
 * and hour labels on the left. For each day it stacks three bars: deepSleepSeconds at the base,
 * then lightSleepSeconds, then awakeSeconds. A recommendation line goes on top. Every onDraw
 * recomputes the plot box, the vertical scale and the month length, so the public fields hold the
 * values from the last draw.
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

/**
 * Draws a month of stacked daily bars on a time axis from the AppConfig month arrays.
 */
public class SleepBarChartView extends View {
    public int topY,rightX,bottomY, leftMargin , middleBarColor;
    public int lowerBarColor, upperBarColor, labelColor;


    public SleepBarChartView(Context context) {
        super(context);
        // The three bar colors share one blue with alpha 0xff for the base segment, 0xcd for the
        // middle and 0x80 for the top; the axes and labels use translucent grey.
        middleBarColor = 0xcd1c92b6;
        lowerBarColor = 0xff1c92b6;
        upperBarColor = 0x801c92b6;
        Color.rgb(255, 51, 0);
        labelColor = 0x66595757;
    }

    @Override
    public void onDraw(Canvas canvas) {

        Paint barPaint, textPaint ;
        textPaint = new Paint();
        barPaint = new Paint();


        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        leftMargin = 60;
        rightX = canvasWidth -40;
        topY = 20;
        bottomY = canvasHeight -50;

        // A floor of 10800 seconds keeps short nights from stretching to full height. deep always
        // ends equal to maxDeep and is the divisor for every bar height; for example, a largest
        // total of 30000 makes 30000 seconds reach topY.
        int maxDeep = 10800, deep = 10800;
        for (int i = 0; i < AppConfig.daysInMonth; i++) {
            if (AppConfig.totalSleepSeconds[i] > maxDeep)
                deep = maxDeep = AppConfig.totalSleepSeconds[i];
        }

        String maxDeepString = "Max:" + maxDeep;

        textPaint.setColor(labelColor);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.Ssize));
        textPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(leftMargin, topY, leftMargin, bottomY, textPaint);
        canvas.drawLine(leftMargin, bottomY, rightX, bottomY, textPaint);
        // avg is half of one of 31 slots. A 1000-pixel-wide canvas gives a 900 span, a 29-pixel
        // slot and avg 14, and the day labels sit 30 pixels below the axis.
        int avg = ((rightX - leftMargin) / 31) / 2;
        canvas.drawText("1", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 1, leftMargin, avg), bottomY + 30, textPaint);
        canvas.drawText("5", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 5, leftMargin, avg), bottomY + 30, textPaint);
        canvas.drawText("10", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 10, leftMargin, avg), bottomY + 30, textPaint);
        canvas.drawText("15", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 15, leftMargin, avg), bottomY + 30, textPaint);
        canvas.drawText("20", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 20, leftMargin, avg), bottomY + 30, textPaint);
        canvas.drawText("25", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 25, leftMargin, avg), bottomY + 30, textPaint);
        canvas.drawText("30", HexUtil.scaleOffsetSub(rightX, leftMargin, 31, 30, leftMargin, avg), bottomY + 30, textPaint);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.Ssize));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // one hour label every 3 hours (10800 seconds)
        int stage = 10800;
        // Example: maxDeep 32400 gives stageCount 3 and mod 0, so the loop puts 3h, 6h and 9h at
        // one third, two thirds and the top of the plot. A non-zero mod moves each label down by
        // mod/stage of a band.
        double stageCount = maxDeep / (double) stage;
        int mod = maxDeep % stage;
        // When stageCount truncates to 1, a single "3h" label is placed at its scaled height.
        if ((int) stageCount == 1) {
            canvas.drawText("3h", leftMargin - 10, bottomY - (bottomY - topY) * stage / maxDeep, textPaint);
        } else
            for (int i1 = 1; i1 <= (int) stageCount; i1++) {
                canvas.drawText((3 * i1) + "h",
                        leftMargin - 10,
                        (float) (((mod * 1.0d / stage) + ((int) stageCount - i1)) * ((bottomY - topY) / stageCount) + topY),
                        textPaint);
            }
        // 0h sits on the axis, and with Align.RIGHT every hour label ends 10 pixels left of it.
        canvas.drawText("0h",  leftMargin - 10,  bottomY, textPaint);

        barPaint.setStyle(Paint.Style.FILL);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY); //HOUR是小时最大是12，HOUR_OF_DAY是24;
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            // monthDate must be in yyyyMMdd form; if parsing fails, the stack trace is printed and
            // the current date's month is used.
            date = formatter.parse(AppConfig.monthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c = Calendar.getInstance();
        c.setTime(date);


         day = c.get(Calendar.DAY_OF_MONTH);
         // maxDay is the length of the parsed month, so a 30-day month draws 30 bars while the
         // axis keeps 31 slots.
         int maxDay = c.getActualMaximum(Calendar.DATE);

        int dataTotal = 31;
        for (int i = 1; i < maxDay + 1; i++) // 计算全月的数据
        {
            barPaint.setColor(lowerBarColor);
            // Heights are (bottomY - topY) * seconds / deep in int arithmetic, multiplied before
            // dividing. For example, a 300-pixel span with 10800 of 32400 seconds gives a
            // 100-pixel deep-sleep bar.
            canvas.drawRect(leftMargin + (rightX - leftMargin) / dataTotal * (i - 1), bottomY - (bottomY - topY) * (AppConfig.deepSleepSeconds[i - 1]) / deep,
                    HexUtil.scaleOffset(rightX, leftMargin, dataTotal, i, leftMargin),
                    bottomY, barPaint);

            // aaa tracks the running top of the stack. Each segment is drawn from aaa upward, and
            // then aaa rises by that segment's height.
            int aaa = bottomY - (bottomY - topY) * (AppConfig.deepSleepSeconds[i - 1]) / deep;
            barPaint.setColor(middleBarColor);
            canvas.drawRect(HexUtil.scaleOffset(rightX, leftMargin, dataTotal, i - 1, leftMargin), aaa - (bottomY - topY) * (AppConfig.lightSleepSeconds[i - 1]) / deep,
                    HexUtil.scaleOffset(rightX, leftMargin, dataTotal, i, leftMargin),
                    aaa, barPaint);

            aaa = aaa - (bottomY - topY) * (AppConfig.lightSleepSeconds[i - 1]) / deep;

            barPaint.setColor(upperBarColor);
            canvas.drawRect(HexUtil.scaleOffset(rightX, leftMargin, dataTotal, i - 1, leftMargin), aaa - (bottomY - topY) * (AppConfig.awakeSeconds[i - 1]) / deep,
                    HexUtil.scaleOffset(rightX, leftMargin, dataTotal, i, leftMargin),
                    aaa, barPaint);


        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.Ssize));


        // The text is centred horizontally. Its baseline is (span/24)*6 above bottomY plus 30
        // pixels down; a 480 span gives 120, so the baseline sits 90 pixels above the axis.
        String recommendation = getResources().getString(R.string.recommendation_sleep_time_6_9_hours);
        canvas.drawText((recommendation), leftMargin + (rightX - leftMargin) / 2,
                bottomY - (bottomY - topY) / 24 * 6 + 30,
                textPaint);

        super.onDraw(canvas);
    }
}
