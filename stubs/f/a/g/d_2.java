// Stand-in for the obfuscated AChartEngine multi-series renderer
// (org.achartengine.renderer.XYMultipleSeriesRenderer). It only holds the settings the app writes;
// nothing here draws. Field and method letters are the obfuscated names the callers use.
package f.a.g;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 {
    /** Orientation */
    public enum a_2 {
        HORIZONTAL
    }

    /** chart title */
    public String a;
    /** chart title text size */
    public float b;
    /** legend text size */
    public float n;
    /** labels text size */
    public float l;
    /** axis title text size */
    public float H;
    /** point size */
    public float b0;
    /** margins (top, left, bottom, right) */
    public int[] v = new int[] {20, 30, 10, 20};
    /** series renderers */
    public List<c_2> s = new ArrayList<c_2>();
    /** x title */
    public String F = "";
    /** y titles, one per scale */
    public String[] G;
    /** axes colour */
    public int i;
    /** labels colour */
    public int k;
    /** other settings the app writes (colours, counts, flags); l0 holds one entry per scale */
    public int k0;
    public int[] l0;
    /** orientation */
    public a_2 O = a_2.HORIZONTAL;
    public int M;
    public int N;
    public Paint.Align e0 = Paint.Align.CENTER;
    /** value of a(Paint.Align) (labels align) */
    public Paint.Align align2 = Paint.Align.CENTER;
    public boolean g;
    public int f_4;
    public int V;
    public int c0;
    public boolean m = true;
    public boolean h = true;
    public boolean p;
    public boolean q;
    public boolean R = true;
    public boolean S = true;
    /** values of the one-argument setters a(float), b(float), a(boolean), b(boolean) */
    public float floatA;
    public float floatB;
    public boolean flagA = true;
    public boolean flagB = true;

    public final double[] xMin;
    public final double[] xMax;
    public final double[] yMin;
    public final double[] yMax;
    /** text labels by position */
    public final Map<Double, String> xTextLabels = new HashMap<Double, String>();
    /** y text labels by position, one map per scale */
    public final Map<Integer, Map<Double, String>> yTextLabels = new HashMap<Integer, Map<Double, String>>();

    public d_2(int scaleNumber) {
        G = new String[scaleNumber];
        l0 = new int[scaleNumber];
        xMin = new double[scaleNumber];
        xMax = new double[scaleNumber];
        yMin = new double[scaleNumber];
        yMax = new double[scaleNumber];
        for (int i = 0; i < scaleNumber; i++) {
            G[i] = "";
            xMin[i] = xMax[i] = yMin[i] = yMax[i] = Double.MAX_VALUE;
        }
    }

    /** setXAxisMin */
    public void b(double v, int scale) {
        xMin[scale] = v;
    }

    /** setXAxisMax */
    public void a(double v, int scale) {
        xMax[scale] = v;
    }

    /** setYAxisMin */
    public void d(double v, int scale) {
        yMin[scale] = v;
    }

    /** setYAxisMax */
    public void c(double v, int scale) {
        yMax[scale] = v;
    }

    /** getSeriesRendererCount */
    public int a() {
        return s.size();
    }

    /** getSeriesRendererAt */
    public c_2 a(int index) {
        return s.get(index);
    }

    public void a(Paint.Align align) {
        align2 = align;
    }

    public void b(float v) {
        floatB = v;
    }

    public void a(float v) {
        floatA = v;
    }

    public void b(boolean v) {
        flagB = v;
    }

    public void a(boolean v) {
        flagA = v;
    }

    /** addXTextLabel */
    public synchronized void a(double x, String text) {
        xTextLabels.put(x, text);
    }

    /** text label at a position for one scale */
    public synchronized void a(double y, String text, int scale) {
        Map<Double, String> labels = yTextLabels.get(scale);
        if (labels == null) {
            labels = new HashMap<Double, String>();
            yTextLabels.put(scale, labels);
        }
        labels.put(y, text);
    }
}
