/*
 * Renders a week of counts from AppConfig.weekData as a line chart sized to the canvas on each
 * draw. onDraw rounds up the top of the scale, then draws the axes, seven column lines and their
 * labels. It then scans for the first and last non-zero days. A second pass joins the non-zero
 * days with segments, dashed where zero days lie between, plus a lead-in from the y axis and a
 * tail to the last column. A third pass puts a number and a dot on each non-zero day. Changes to
 * weekData show only when the view is next drawn.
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
import java.util.List;

/**
 * Draws a weekly line chart from AppConfig.weekData, with seven columns for Sunday to Saturday.
 * Each non-zero day is plotted at the right edge of its column.
 */
public class SleepChartView4 extends View {

    /**
     * Kept for looking up the weekday names and the unit label during onDraw.
     */
    public Context context;

    /**
     * Colour of the solid curve, the dashed segments and the value dots. It is public, so a caller
     * can change it before the next draw.
     */
    public int lineColor = 0xFF1C92B6;
    private int bg = Color.rgb(51, 135, 255);
    private int gray = Color.rgb(153, 204, 0);
    private int green = Color.rgb(255, 51, 0);
    /**
     * Colour of the axes, day names, scale numbers and value labels.
     */
    public int textColor = Color.rgb(112, 112, 112);
    private List<Integer> sleepweekdata = new ArrayList<Integer>();
    private List<Integer> sleepTime_week = new ArrayList<Integer>();
    private List<Integer> sleepTime_day = new ArrayList<Integer>();

    /**
     * Plot bounds in pixels. They are recomputed from the canvas size at the start of every
     * onDraw, so values set from outside are overwritten before use.
     */
    public int plotLeft;
    public int plotRight;
    public int plotTop;
    public int plotBottom;

    public SleepChartView4(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The margins are 60 px on the left for scale numbers, 40 on the right, 20 on top and 50
        // below for day names and the unit label. On a 760 by 500 canvas the plot spans x 60 to
        // 720 and y 20 to 450.
        plotLeft = 60;
        plotRight = canvas.getWidth() - 40;
        plotTop = 20;
        plotBottom = canvas.getHeight() - 50;
        // The scale never drops below 10. A week whose values are all 10 or less keeps a top of 10
        // and steps of 2.
        int max = 10;

        // round the largest weekly value up to a multiple of ten
        for (int i = 0; i < 7; i++) {
            if (AppConfig.weekData[i] > max) {
                if (AppConfig.weekData[i] % 10 == 0) {
                    max = AppConfig.weekData[i];
                } else {
                    // Example: 23 gives 23 + 10 - 3 = 30, while 40 stays 40 through the branch
                    // above. weekData must hold at least seven entries, or this loop throws
                    // ArrayIndexOutOfBoundsException.
                    max = AppConfig.weekData[i] + 10 - AppConfig.weekData[i] % 10;
                }
            }
        }

        // paint draws the axes, day names and scale numbers and is later reused for the solid
        // curve. p2 draws the column lines and value labels, p4 the dashed segments, and p the
        // dots.
        Paint paint = new Paint();
        Paint p2 = new Paint();
        Paint p4 = new Paint();
        Paint p = new Paint();
        p.setColor(lineColor);
        p.setStrokeWidth(1);
        p2.setColor(textColor);
        p2.setStrokeWidth(1);
        p2.setTextSize(getResources().getDimension(R.dimen.sleeptime_recommend));
        paint.setColor(textColor);
        paint.setStrokeWidth(3);
        paint.setTextSize(getResources().getDimension(R.dimen.Ssize));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(plotLeft, plotTop, plotLeft, plotBottom, paint);//Y軸
        // The first column line is computed inline at plotLeft + span / 7. The lines for columns 2
        // to 7 come from HexUtil.scaleOffset with the same right, left, 7 and the column number.
        canvas.drawLine(plotLeft + (plotRight - plotLeft) / 7, plotTop, plotLeft + (plotRight - plotLeft) / 7, plotBottom, p2);
        canvas.drawLine(
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 2, plotLeft),
                plotTop,
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 2, plotLeft),
                plotBottom, p2);
        canvas.drawLine(
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 3, plotLeft),
                plotTop,
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 3, plotLeft),
                plotBottom, p2);
        canvas.drawLine(
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 4, plotLeft),
                plotTop,
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 4, plotLeft),
                plotBottom, p2);
        canvas.drawLine(
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 5, plotLeft),
                plotTop,
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 5, plotLeft),
                plotBottom, p2);
        canvas.drawLine(
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 6, plotLeft),
                plotTop,
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 6, plotLeft),
                plotBottom, p2);
        canvas.drawLine(
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 7, plotLeft),
                plotTop,
                HexUtil.scaleOffset(plotRight, plotLeft, 7, 7, plotLeft),
                plotBottom, p2);

        canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, paint);//X軸
        // Day names are centred half a column in from each column line, 40 px below the x axis.
        // With a 660 px span, columns are 94 px wide (integer division), so Sunday sits at 60 + 47
        // = 107 and Saturday at 720 - 47 = 673.
        canvas.drawText(context.getResources().getString(R.string.sunday), plotLeft + (plotRight - plotLeft) / 7 / 2, plotBottom + 40, paint);
        canvas.drawText(context.getResources().getString(R.string.monday), HexUtil.scaleOffsetSub(plotRight, plotLeft, 7, 2, plotLeft, (plotRight - plotLeft) / 7 / 2), plotBottom + 40, paint);
        canvas.drawText(context.getResources().getString(R.string.tuesday), HexUtil.scaleOffsetSub(plotRight, plotLeft, 7, 3, plotLeft, (plotRight - plotLeft) / 7 / 2), plotBottom + 40, paint);
        canvas.drawText(context.getResources().getString(R.string.wednesday), HexUtil.scaleOffsetSub(plotRight, plotLeft, 7, 4, plotLeft, (plotRight - plotLeft) / 7 / 2), plotBottom + 40, paint);
        canvas.drawText(context.getResources().getString(R.string.thursday), HexUtil.scaleOffsetSub(plotRight, plotLeft, 7, 5, plotLeft, (plotRight - plotLeft) / 7 / 2), plotBottom + 40, paint);
        canvas.drawText(context.getResources().getString(R.string.friday), HexUtil.scaleOffsetSub(plotRight, plotLeft, 7, 6, plotLeft, (plotRight - plotLeft) / 7 / 2), plotBottom + 40, paint);
        canvas.drawText(context.getResources().getString(R.string.saturday), plotRight - (plotRight - plotLeft) / 7 / 2, plotBottom + 40, paint);
        paint.setTextSize(getResources().getDimension(R.dimen.Ssize));
        // From here text is right-aligned, so the scale numbers end 10 px left of the y axis.
        paint.setTextAlign(Paint.Align.RIGHT);
        // The scale has five equal steps. Because max is 10 or a multiple of ten, the integer
        // division is exact; for example, max 30 gives steps of 6.
        int dif = max / 5;

        canvas.drawText(
                HexUtil.concatInt(
                        "",
                        max
                ),
                plotLeft - 10,
                plotTop + 20,
                paint
        );
        // Label i, for i from 1 to 4, is drawn (5 - i) fifths of the plot height below the max
        // label's baseline. With max 30 and a 430 px plot, 24 lands at 20 + 20 + 86 = 126.
        for (int i=1;i<5;i++){
            canvas.drawText(
                    HexUtil
                            .builderFrom("")
                            .append(i*dif)
                            .toString(),
                    plotLeft-10,
                    plotTop+20+(5-i)*((plotBottom-plotTop)/5),
                    paint
            );
        }
        // Zero sits on the x axis, and the unit label 50 px below it, both right-aligned to the
        // same edge as the numbers above.
        canvas.drawText("0", plotLeft - 10, plotBottom, paint);
        canvas.drawText(context.getResources().getString(R.string.times), plotLeft - 10, plotBottom + 50, paint);
        // Set once the scan below meets the first day with a value above 0.
        boolean isFirst = false;
        int point_move = (plotRight - plotLeft) / 15 / 2;

        // paint switches from text to curve drawing: anti-aliased 5 px strokes in lineColor. The
        // stroke style keeps open paths from being filled as shapes.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(5);

        // p4 uses the same colour and width as the solid curve, but dashed, for segments across
        // zero days and for the empty-week baseline.
        p4.setStyle(Paint.Style.STROKE);
        p4.setColor(lineColor);
        p4.setStrokeWidth(5);
        p4.setPathEffect(new DashPathEffect(new float[]{5, 5, 5}, 1));


        // path gathers the solid segments and path2 the dashed ones.
        Path path = new Path();
        Path path2 = new Path();
        // The scan sets startfirst and end to the first and last days above 0, and start to
        // startfirst. If no day has data, start stays -1 and both drawing loops below do nothing.
        // While drawing, start holds the 1-based column of the last plotted point, so
        // weekData[start - 1] is that point's value.
        int startfirst = -1;
        int start = -1;
        int end = 0;

        // Example: {0, 5, 0, 12, 0, 0, 8} gives startfirst 1 and end 6.
        for (int i = 0; i < 7; i++) {
            if (AppConfig.weekData[i] > 0) {
                if (!isFirst) {
                    isFirst = true;
                    startfirst = i;
                    start = startfirst;
                }
                end = i;
            }
        }

        // no data this week: dashed baseline across the whole chart
        if (startfirst == -1) {
            path2.moveTo(plotLeft, plotBottom);
            path2.lineTo(HexUtil.scaleOffset(plotRight, plotLeft, 7, 7, plotLeft), plotBottom);
            canvas.drawPath(path2, p4);
        }

        // Walks the days left to right, joining each plotted point to the next non-zero day. The i
        // == 0 branch runs once and then moves i to startfirst, so the loop resumes on the day
        // after the first data point.
        for (int i = 0; i < 7; i++) {
            if (start != -1) {
                if (i == 0) {
                    // weekData[0] is non-zero only when startfirst is 0. So the lead-in from the y
                    // axis to the first point is solid only when Sunday and Monday both have
                    // values, and dashed otherwise. It is flat at the first value's height.
                    if (AppConfig.weekData[0] != 0 && AppConfig.weekData[1] != 0) {//有值到有值
                        // Every y coordinate on the curve comes from HexUtil.inverseScale with the
                        // plot height, the value, max, plotBottom and 30. The value labels in the
                        // last pass pass 20 in the last place instead.
                        path.moveTo(
                                plotLeft,
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[startfirst],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        path.lineTo(
                                plotLeft + (plotRight - plotLeft) / 7 * (startfirst + 1),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[startfirst],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        canvas.drawPath(path, paint);
                    } else {
                        path2.moveTo(
                                plotLeft,
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[startfirst],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        path2.lineTo(
                                plotLeft + (plotRight - plotLeft) / 7 * (startfirst + 1),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[startfirst],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        canvas.drawPath(path2, p4);
                    }
                    // start now names the first point's column. Setting i to startfirst lets the
                    // loop's i++ continue at the next day; when startfirst is 6, this ends the
                    // loop, so only the lead-in is drawn.
                    start = startfirst + 1;
                    i = startfirst;
                } else if (i == 6) {
                    // The tail runs from the last plotted point to column 7 at the height of
                    // weekData[end]. When Saturday is 0, end is the last non-zero day, so the tail
                    // is dashed and flat. When Saturday has a value, the tail is solid.
                    if (AppConfig.weekData[6] == 0) {
                        path2.moveTo(
                                HexUtil.scaleOffset(plotRight, plotLeft, 7, start, plotLeft),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[start - 1],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        path2.lineTo(
                                HexUtil.scaleOffset(plotRight, plotLeft, 7, 7, plotLeft),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[end],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        canvas.drawPath(path2, p4);
                    } else {
                        path.moveTo(
                                HexUtil.scaleOffset(plotRight, plotLeft, 7, start, plotLeft),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[start - 1],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        path.lineTo(
                                HexUtil.scaleOffset(plotRight, plotLeft, 7, 7, plotLeft),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[end],
                                        max,
                                        plotBottom,
                                        30
                                )
                        );
                        canvas.drawPath(path, paint);
                    }
                } else {
                    // Zero days are skipped. Each non-zero day is joined from the last plotted
                    // point: dashed when the day before is 0, solid when it is not. With {0, 5, 0,
                    // 12, ...}, at i = 3 a dashed segment runs from column 2 at height 5 to column
                    // 4 at height 12.
                    if (AppConfig.weekData[i] != 0) {
                        if (AppConfig.weekData[i - 1] == 0) {
                            if (i >= 1) {
                                path2.moveTo(
                                        HexUtil.scaleOffset(plotRight, plotLeft, 7, start, plotLeft),
                                        HexUtil.inverseScale(
                                                plotBottom - plotTop,
                                                AppConfig.weekData[start - 1],
                                                max,
                                                plotBottom,
                                                30
                                        )
                                );
                            }
                            path2.lineTo(
                                    plotLeft + (plotRight - plotLeft) / 7 * (i + 1),
                                    HexUtil.inverseScale(
                                            plotBottom - plotTop,
                                            AppConfig.weekData[i],
                                            max,
                                            plotBottom,
                                            30
                                    )
                            );
                            canvas.drawPath(path2, p4);
                        } else {
                            if (i >= 1) {
                                path.moveTo(
                                        HexUtil.scaleOffset(plotRight, plotLeft, 7, start, plotLeft),
                                        HexUtil.inverseScale(
                                                plotBottom - plotTop,
                                                AppConfig.weekData[start - 1],
                                                max,
                                                plotBottom,
                                                30
                                        )
                                );
                            }
                            path.lineTo(
                                    plotLeft + (plotRight - plotLeft) / 7 * (i + 1),
                                    HexUtil.inverseScale(
                                            plotBottom - plotTop,
                                            AppConfig.weekData[i],
                                            max,
                                            plotBottom,
                                            30
                                    )
                            );
                            canvas.drawPath(path, paint);
                        }
                        // Moves the anchor to this day's column so the next segment starts here.
                        start = i + 1;
                    }
                }
            }
        }

        // Third pass: a number and a 5 px dot on each non-zero day. The dot is filled because p
        // keeps the default fill style. Drawing after the lines puts labels and dots on top of
        // them.
        for (int i = 0; i < 7; i++) {
            if (start != -1) {
                if (i == 0) {
                    canvas.drawText(
                            HexUtil
                                    .builderFrom("")
                                    .append(AppConfig.weekData[startfirst])
                                    .toString(),
                            plotLeft + (plotRight - plotLeft) / 7 * (startfirst + 1) - 10,
                            HexUtil.inverseScale(
                                    plotBottom - plotTop,
                                    AppConfig.weekData[startfirst],
                                    max,
                                    plotBottom,
                                    20
                            ),
                            p2
                    );
                    canvas.drawCircle(
                            HexUtil.scaleOffset(plotRight, plotLeft, 7, (startfirst + 1), plotLeft),
                            HexUtil.inverseScale(
                                    plotBottom - plotTop,
                                    AppConfig.weekData[startfirst],
                                    max,
                                    plotBottom,
                                    30
                            ),
                            5,
                            p
                    );
                    // The same jump as in the line pass. The first day is labelled only here, and
                    // resuming after it keeps the middle branch from labelling it twice; start is
                    // only kept non-negative in this pass.
                    i = startfirst;
                    start = startfirst;
                } else if (i == 6) {
                    // end equals 6 inside this branch because Saturday is non-zero, so
                    // weekData[end] is Saturday's own value.
                    if (AppConfig.weekData[6] != 0) {//end IS 有值
                        canvas.drawText(
                                HexUtil
                                        .builderFrom("")
                                        .append(AppConfig.weekData[6])
                                        .toString(),
                                HexUtil.scaleOffsetSub(plotRight, plotLeft, 7, 7, plotLeft, 10),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[end],
                                        max,
                                        plotBottom,
                                        20
                                ),
                                p2
                        );

                        canvas.drawCircle(
                                HexUtil.scaleOffset(plotRight, plotLeft, 7, 7, plotLeft),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[end],
                                        max,
                                        plotBottom,
                                        30
                                ),
                                5,
                                p
                        );
                    }
                } else {
                    if (AppConfig.weekData[i] != 0) {
                        // The value text starts 10 px left of the point's column line. Its height
                        // uses 20 where the dot uses 30, so the two differ only in that argument.
                        canvas.drawText(
                                HexUtil
                                        .builderFrom("")
                                        .append(AppConfig.weekData[i])
                                        .toString(),
                                plotLeft + (plotRight - plotLeft) / 7 * (i + 1) - 10,
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[i],
                                        max,
                                        plotBottom,
                                        20
                                ),
                                p2
                        );
                        canvas.drawCircle(
                                HexUtil.scaleOffset(plotRight, plotLeft, 7, i + 1, plotLeft),
                                HexUtil.inverseScale(
                                        plotBottom - plotTop,
                                        AppConfig.weekData[i],
                                        max,
                                        plotBottom,
                                        30
                                ),
                                5,
                                p
                        );
                        start = i;
                    }
                }
            }
        }

        super.onDraw(canvas);
    }
}
