package com.syrorel.usleepcloud;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.Button;

import app.sleep.parser.MatCommands;
import app.device.bridge.connection.ConnectionListener;
import app.video.stream.FrameListener;
import app.ui.listeners.ChartDataFactory;
import app.ui.listeners.RecordData;

import app.res.StringDecoder;

/**
 * Activity that also receives connection, frame and command callbacks; the shown methods each
 * build and style one chart renderer from a RecordData field, using chartBuilder.
 */
public class MainActivity extends Activity implements ConnectionListener, MatCommands, FrameListener {

    /**
     * Each chart field and chartBuilder must be assigned before its configure method runs, or the
     * first dereference throws NullPointerException.
     */
    public RecordData greenChart;
    public RecordData orangeSmallChart;
    public RecordData cyanSmallChart;

    public RecordData orangeBarChart;
    public RecordData cyanBarChart;
    public String fileName;
    public String birthDate;


    public String deviceName;
    public ChartDataFactory chartBuilder;


    public RecordData cyanChart;

    public String cyanSmallTitle;
    public String babyName2;
    public String gender;

    public Button startButton;


    /**
     * Builds the green chart's renderer and applies the shared line-chart style;
     * configureCyanChart repeats every value except the colour and label strings, so keep the two
     * in step.
     */
    public void configureGreenChart() {
        this.greenChart.colors = new int[]{Color.rgb(210, 255, 210)};
        // colors must be set first because buildSeries receives it; the single-entry array gives
        // the renderer exactly one colour.
        this.greenChart.renderer = this.chartBuilder.buildSeries(this.greenChart.colors);
        // Every later local assignment re-reads the same greenChart.renderer, so all the settings
        // land on one object.
        f.a.g.d_2 yAxis = this.greenChart.renderer;
        yAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        // The 1.0 and 1440.0 pair matches the first and last label positions set at the end of
        // this method; 1440 is 24 × 60.
        this.chartBuilder.fillSeriesInfo(
                yAxis,
                StringDecoder.decode(1960),
                StringDecoder.decode(1961),
                StringDecoder.decode(1962), 1.0d,
                1440.0d,
                0.0d,
                1.0d,
                -7829368,
                -3355444);
        yAxis = this.greenChart.renderer;
        yAxis.M = 1;
        yAxis.N = 0;
        yAxis.l = 20.0f;
        yAxis.H = 20.0f;
        yAxis.e0 = Paint.Align.CENTER;
        yAxis.a(Paint.Align.RIGHT);
        yAxis = this.greenChart.renderer;
        yAxis.g = true;
        yAxis.f_4 = 0;
        yAxis.v = new int[]{5, 60, 10, 50};
        yAxis.V = Color.rgb(236, 255, 255);
        yAxis = this.greenChart.renderer;
        yAxis.n = 24.0f;
        yAxis.k = -7829368;
        yAxis.k0 = -7829368;
        // Writes index 0 only, so l0 must already exist with at least one element, or this throws.
        yAxis.l0[0] = -7829368;
        yAxis.b(24.0f);
        this.greenChart.renderer.a(1.0f);
        this.greenChart.renderer.b(false);
        yAxis = this.greenChart.renderer;
        yAxis.R = false;
        yAxis.S = false;
        yAxis.m = false;
        yAxis.h = false;
        // Labels from 180 to 1440 are 180 apart, cutting 0–1440 into eight equal spans of 180; the
        // first sits at 1.0 rather than 0 to match the lower value given to fillSeriesInfo.
        yAxis.a(1.0d, StringDecoder.decode(1963));
        this.greenChart.renderer.a(180.0d, StringDecoder.decode(1964));
        this.greenChart.renderer.a(360.0d, StringDecoder.decode(1965));
        this.greenChart.renderer.a(540.0d, StringDecoder.decode(1966));
        this.greenChart.renderer.a(720.0d, StringDecoder.decode(1967));
        this.greenChart.renderer.a(900.0d, StringDecoder.decode(1968));
        this.greenChart.renderer.a(1080.0d, StringDecoder.decode(1969));
        this.greenChart.renderer.a(1260.0d, StringDecoder.decode(1970));
        this.greenChart.renderer.a(1440.0d, StringDecoder.decode(1971));
        // 2000 lies past the 1440 end of the labelled range and uses the three-argument overload,
        // unlike the labels above.
        this.greenChart.renderer.a(2000.0d, StringDecoder.decode(1972), 0);
    }

    /**
     * Same settings as configureGreenChart with a cyan colour and its own label strings.
     */
    public void configureCyanChart() {
        this.cyanChart.colors = new int[]{Color.rgb(0, 217, 255)};
        this.cyanChart.renderer = this.chartBuilder.buildSeries(this.cyanChart.colors);
        f.a.g.d_2 xAxis = this.cyanChart.renderer;
        xAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        this.chartBuilder.fillSeriesInfo(
                xAxis,
                StringDecoder.decode(1946),
                StringDecoder.decode(1947),
                StringDecoder.decode(1948), 1.0d,
                1440.0d,
                0.0d,
                1.0d,
                -7829368,
                -3355444);
        xAxis = this.cyanChart.renderer;
        xAxis.M = 1;
        xAxis.N = 0;
        xAxis.l = 20.0f;
        xAxis.H = 20.0f;
        xAxis.e0 = Paint.Align.CENTER;
        xAxis.a(Paint.Align.RIGHT);
        xAxis = this.cyanChart.renderer;
        xAxis.g = true;
        xAxis.f_4 = 0;
        xAxis.v = new int[]{5, 60, 10, 50};
        xAxis.V = Color.rgb(236, 255, 255);
        xAxis = this.cyanChart.renderer;
        xAxis.n = 24.0f;
        xAxis.k = -7829368;
        xAxis.k0 = -7829368;
        xAxis.l0[0] = -7829368;
        xAxis.b(24.0f);
        this.cyanChart.renderer.a(1.0f);
        this.cyanChart.renderer.b(false);
        xAxis = this.cyanChart.renderer;
        xAxis.R = false;
        xAxis.S = false;
        xAxis.m = false;
        xAxis.h = false;
        xAxis.a(1.0d, StringDecoder.decode(1949));
        this.cyanChart.renderer.a(180.0d, StringDecoder.decode(1950));
        this.cyanChart.renderer.a(360.0d, StringDecoder.decode(1951));
        this.cyanChart.renderer.a(540.0d, StringDecoder.decode(1952));
        this.cyanChart.renderer.a(720.0d, StringDecoder.decode(1953));
        this.cyanChart.renderer.a(900.0d, StringDecoder.decode(1954));
        this.cyanChart.renderer.a(1080.0d, StringDecoder.decode(1955));
        this.cyanChart.renderer.a(1260.0d, StringDecoder.decode(1956));
        this.cyanChart.renderer.a(1440.0d, StringDecoder.decode(1957));
        this.cyanChart.renderer.a(2000.0d, StringDecoder.decode(1958), 0);
    }

    /**
     * Builds the orange bar chart; configureCyanBarChart differs only in colour and label strings.
     */
    public void configureOrangeBarChart() {
        this.orangeBarChart.colors = new int[]{Color.rgb(255, 143, 87)};
        this.orangeBarChart.renderer = this.chartBuilder.buildSeries(this.orangeBarChart.colors);
        f.a.g.d_2 yAxis = this.orangeBarChart.renderer;
        yAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        // Bar charts pass 0.1–31.5 and 0.0–24.0, so whole positions 1 to 31 fit with half a step
        // of room after the last.
        this.chartBuilder.fillSeriesInfo(
                yAxis,
                StringDecoder.decode(1982),
                StringDecoder.decode(1983),
                StringDecoder.decode(1984), 0.1d,
                31.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);
        yAxis = this.orangeBarChart.renderer;
        yAxis.M = 1;
        yAxis.N = 0;
        yAxis.l = 20.0f;
        yAxis.H = 20.0f;
        yAxis.e0 = Paint.Align.CENTER;
        yAxis.a(Paint.Align.RIGHT);
        yAxis = this.orangeBarChart.renderer;
        yAxis.g = true;
        yAxis.f_4 = 0;
        yAxis.v = new int[]{5, 60, 10, 50};
        yAxis.V = Color.rgb(236, 255, 255);
        yAxis = this.orangeBarChart.renderer;
        yAxis.n = 24.0f;
        yAxis.k = -7829368;
        yAxis.k0 = -7829368;
        yAxis.l0[0] = -7829368;
        yAxis.b(0.0f);
        this.orangeBarChart.renderer.a(15.0f);
        this.orangeBarChart.renderer.b(false);
        yAxis = this.orangeBarChart.renderer;
        yAxis.R = false;
        yAxis.S = false;
        yAxis.m = false;
        yAxis.h = false;
        yAxis.a(false);
        // Gives every whole position 0 to 31 the same label before the specific ones below; the
        // loop must stay first, since the labelled points are written afterwards at positions it
        // already covers.
        for (int i = 0; i < 32; i++) {
            this.orangeBarChart.renderer.a(i, StringDecoder.decode(1985));
        }
        // Labels at 1 and then every 5 up to 30 all fall inside the 0.1–31.5 span.
        this.orangeBarChart.renderer.a(1.0d, StringDecoder.decode(1986));
        this.orangeBarChart.renderer.a(5.0d, StringDecoder.decode(1987));
        this.orangeBarChart.renderer.a(10.0d, StringDecoder.decode(1988));
        this.orangeBarChart.renderer.a(15.0d, StringDecoder.decode(1989));
        this.orangeBarChart.renderer.a(20.0d, StringDecoder.decode(1990));
        this.orangeBarChart.renderer.a(25.0d, StringDecoder.decode(1991));
        this.orangeBarChart.renderer.a(30.0d, StringDecoder.decode(1992));
    }

    /**
     * Same settings as configureOrangeBarChart with a cyan colour and its own label strings.
     */
    public void configureCyanBarChart() {
        this.cyanBarChart.colors = new int[]{Color.rgb(0, 217, 255)};
        this.cyanBarChart.renderer = this.chartBuilder.buildSeries(this.cyanBarChart.colors);
        f.a.g.d_2 yAxis = this.cyanBarChart.renderer;
        yAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        this.chartBuilder.fillSeriesInfo(
                yAxis,
                StringDecoder.decode(1994),
                StringDecoder.decode(1995),
                StringDecoder.decode(1996), 0.1d,
                31.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);
        yAxis = this.cyanBarChart.renderer;
        yAxis.M = 1;
        yAxis.N = 0;
        yAxis.l = 20.0f;
        yAxis.H = 20.0f;
        yAxis.e0 = Paint.Align.CENTER;
        yAxis.a(Paint.Align.RIGHT);
        yAxis = this.cyanBarChart.renderer;
        yAxis.g = true;
        yAxis.f_4 = 0;
        yAxis.v = new int[]{5, 60, 10, 50};
        yAxis.V = Color.rgb(236, 255, 255);
        yAxis = this.cyanBarChart.renderer;
        yAxis.n = 24.0f;
        yAxis.k = -7829368;
        yAxis.k0 = -7829368;
        yAxis.l0[0] = -7829368;
        yAxis.b(0.0f);
        this.cyanBarChart.renderer.a(15.0f);
        this.cyanBarChart.renderer.b(false);
        yAxis = this.cyanBarChart.renderer;
        yAxis.R = false;
        yAxis.S = false;
        yAxis.m = false;
        yAxis.h = false;
        yAxis.a(false);
        for (int i = 0; i < 32; i++) {
            this.cyanBarChart.renderer.a(i, StringDecoder.decode(1997));
        }
        this.cyanBarChart.renderer.a(1.0d, StringDecoder.decode(1998));
        this.cyanBarChart.renderer.a(5.0d, StringDecoder.decode(1999));
        this.cyanBarChart.renderer.a(10.0d, StringDecoder.decode(2000));
        this.cyanBarChart.renderer.a(15.0d, StringDecoder.decode(2001));
        this.cyanBarChart.renderer.a(20.0d, StringDecoder.decode(2002));
        this.cyanBarChart.renderer.a(25.0d, StringDecoder.decode(2003));
        this.cyanBarChart.renderer.a(30.0d, StringDecoder.decode(2004));
    }

    /**
     * Builds the small orange chart; it keeps the bar-chart styling but sets no position labels
     * and passes 60.0f where the bar charts pass 15.0f.
     */
    public void configureOrangeSmallChart() {
        this.orangeSmallChart.colors = new int[]{Color.rgb(255, 143, 87)};
        this.orangeSmallChart.renderer = this.chartBuilder.buildSeries(this.orangeSmallChart.colors);

        f.a.g.d_2 xAxis = this.orangeSmallChart.renderer;
        xAxis.O = f.a.g.d_2.a_2.HORIZONTAL;

        // The narrower 0.1–7.5 span, against 31.5 for the bar charts, fits whole positions 1 to 7.
        this.chartBuilder.fillSeriesInfo(
                xAxis,
                StringDecoder.decode(1974),
                StringDecoder.decode(1975),
                StringDecoder.decode(1976), 0.1d,
                7.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);

        xAxis = this.orangeSmallChart.renderer;
        xAxis.M = 1;
        xAxis.N = 0;
        xAxis.l = 20.0f;
        xAxis.H = 20.0f;
        xAxis.e0 = Paint.Align.CENTER;
        xAxis.a(Paint.Align.RIGHT);

        xAxis = this.orangeSmallChart.renderer;
        xAxis.g = true;
        xAxis.f_4 = 0;
        xAxis.v = new int[]{5, 60, 10, 50};
        xAxis.V = Color.rgb(236, 255, 255);

        xAxis = this.orangeSmallChart.renderer;
        xAxis.n = 24.0f;
        xAxis.k = -7829368;
        xAxis.k0 = -7829368;
        xAxis.l0[0] = -7829368;
        xAxis.b(0.0f);
        this.orangeSmallChart.renderer.a(60.0f);
        this.orangeSmallChart.renderer.b(false);
        xAxis = this.orangeSmallChart.renderer;
        xAxis.R = false;
        xAxis.S = false;
        xAxis.m = false;
        xAxis.h = false;
        xAxis.a(false);
    }

    /**
     * Same settings as configureOrangeSmallChart with a cyan colour and its own strings.
     */
    public void configureCyanSmallChart() {
        this.cyanSmallChart.colors = new int[]{Color.rgb(0, 217, 255)};
        this.cyanSmallChart.renderer = this.chartBuilder.buildSeries(this.cyanSmallChart.colors);
        f.a.g.d_2 xAxis = this.cyanSmallChart.renderer;
        xAxis.O = f.a.g.d_2.a_2.HORIZONTAL;
        this.chartBuilder.fillSeriesInfo(
                xAxis,
                StringDecoder.decode(1978),
                StringDecoder.decode(1979),
                StringDecoder.decode(1980), 0.1d,
                7.5d,
                0.0d,
                24.0d,
                -7829368,
                -3355444);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.M = 1;
        xAxis.N = 0;
        xAxis.l = 20.0f;
        xAxis.H = 20.0f;
        xAxis.e0 = Paint.Align.CENTER;
        xAxis.a(Paint.Align.RIGHT);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.g = true;
        xAxis.f_4 = 0;
        xAxis.v = new int[]{5, 60, 10, 50};
        xAxis.V = Color.rgb(236, 255, 255);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.n = 24.0f;
        xAxis.k = -7829368;
        xAxis.k0 = -7829368;
        xAxis.l0[0] = -7829368;
        xAxis.b(0.0f);
        this.cyanSmallChart.renderer.a(60.0f);
        this.cyanSmallChart.renderer.b(false);
        xAxis = this.cyanSmallChart.renderer;
        xAxis.R = false;
        xAxis.S = false;
        xAxis.m = false;
        xAxis.h = false;
        xAxis.a(false);
    }


}
