/*
 * Draws a pie of up to three slices from two AppConfig percentages, inside the largest square
 * centred in the canvas. Each onDraw reads the canvas size, derives the square and the slice
 * angles, and stores them in the public fields, so those fields hold the values from the last
 * draw. The third slice takes whatever of 360 degrees is left, and a single full disc replaces the
 * slices when both percentages give zero degrees.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

//绘制饼状图
public class PieChartView extends View {
    public int canvasWidth, canvasHeight;
    /**
     * These defaults last only until the first onDraw, which overwrites all three angles.
     */
    public int firstAngle = 90, secondAngle = 90;
    public int thirdAngle = 90;
    public int ringWidth = 0;
    public int arcLeft=0,arcTop=0,arcRight=0,arcBottom=0;

    public PieChartView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvasHeight = canvas.getHeight();
        canvasWidth = canvas.getWidth();

        Paint circle_paint_red = new Paint();
        circle_paint_red.setColor(Color.rgb(255, 51, 0));

        Paint circle_paint_blue_light = new Paint();
        int alpha = 0x7f1c92b6;
        circle_paint_blue_light.setColor(alpha);
        circle_paint_blue_light.setStyle(Paint.Style.FILL);

        Paint circle_paint_blue_dark = new Paint();
        alpha = 0xcc1c92b6;
        circle_paint_blue_dark.setColor(alpha);
        circle_paint_blue_dark.setStyle(Paint.Style.FILL);

        Paint circleg = new Paint();
        alpha = 0xff1c92b6;
        circleg.setColor(alpha);
        circleg.setStyle(Paint.Style.FILL);


        Paint circleg1 = new Paint();
        int color = Color.rgb(112, 112, 112);
        circleg1.setColor(color);
        circleg1.setStyle(Paint.Style.FILL);

        Paint rect = new Paint();

        color = Color.rgb(0, 0, 0);
        rect.setColor(color);
        rect.setStyle(Paint.Style.FILL);

        Paint rect1 = new Paint();
        alpha = 0x66595757;
        rect1.setColor(alpha);
        rect1.setStyle(Paint.Style.FILL);

        Paint rect2 = new Paint();
        // Paint colors are ARGB ints sharing one blue and differing in the alpha byte: rect2 at
        // 0x80 fills the remainder, rect3 at 0xcd the first slice and rect4 at 0xff the second.
        alpha = 0x801c92b6;
        rect2.setColor(alpha);
        rect2.setStyle(Paint.Style.FILL);

        Paint rect3 = new Paint();
        alpha = 0xcd1c92b6;
        rect3.setColor(alpha);
        rect3.setStyle(Paint.Style.FILL);

        Paint rect4 = new Paint();
        alpha = 0xff1c92b6;
        rect4.setColor(alpha);
        rect4.setStyle(Paint.Style.FILL);


        rect.setTextSize(70);
        circle_paint_red.setAntiAlias(true); // 设置画笔的锯齿效果
        rect4.setAntiAlias(true); // 设置画笔的锯齿效果
        rect2.setAntiAlias(true); // 设置画笔的锯齿效果
        rect3.setAntiAlias(true); // 设置画笔的锯齿效果
        rect1.setAntiAlias(true); // 设置画笔的锯齿效果

        rect.setAntiAlias(true); // 设置画笔的锯齿效果


        ringWidth = canvasHeight / 5;

        arcLeft = 0;
        arcTop = 0;

        // square bounding box centred on the longer side
        if(canvasWidth>=canvasHeight){
            // Example: a 1080x600 canvas gives arcLeft 240, arcRight 840 and arcBottom 600, a
            // 600-pixel square centred horizontally.
            arcLeft = (canvasWidth-canvasHeight)/2;
            arcRight = (canvasWidth-canvasHeight)/2+canvasHeight;
            arcBottom = canvasHeight;
        }else {
            arcTop = (canvasHeight-canvasWidth)/2;
            arcRight = canvasWidth;
            arcBottom = (canvasHeight-canvasWidth)/2+canvasWidth;
        }

        RectF oval2 = new RectF(arcLeft, arcTop, arcRight, arcBottom);// 设置个新的长方形，扫描测量

        int centerX = canvasWidth / 2;
        int thirdHeight = canvasHeight / 3;
        int halfRing = ringWidth / 2;

        // percentages converted to degrees (x * 3.6)
        firstAngle = AppConfig.pieFirstPercent * 18 / 5;
        // Multiplying before dividing keeps integer precision: 25 percent gives 90 degrees and 33
        // gives 118 (118.8 truncated).
        secondAngle = AppConfig.pieSecondPercent * 18 / 5;

        // The remainder absorbs both truncations, so the three sweeps add to 360; for 25 and 33
        // percent it is 152.
        thirdAngle=360-firstAngle-secondAngle;
        // With no split to show, a pieTotal of zero draws one translucent grey disc in rect1, and
        // any other total draws one disc in rect2.
        if(firstAngle+secondAngle==0) {
            if(AppConfig.pieTotal ==0) {
                canvas.drawArc(oval2, 0, 360, true, rect1);
                return;
            }

            canvas.drawArc(oval2, 0, 360, true, rect2);
            return;
        }

        // Slices sweep clockwise from 0 degrees, at three o'clock, and each starts where the
        // previous one ended; useCenter true closes them into wedges.
        canvas.drawArc(oval2, 0, firstAngle , true, rect3);
        canvas.drawArc(oval2, firstAngle, secondAngle , true, rect4);
        canvas.drawArc(oval2, firstAngle+secondAngle, thirdAngle , true, rect2);
    }
}
