/*
 * Builds chart model objects from raw arrays. buildSeries and configureSeries add one entry per
 * int value to an f.a.g.d_2, buildChartData turns parallel name, x and y lists into one f.a.f.c_2,
 * and fillSeriesInfo sets titles, limits and text sizes on a series.
 */
package app.ui.listeners;

import java.util.List;

public class ChartDataFactory {

    public f.a.g.d_2 buildSeries(int[] data) {
        f.a.g.d_2 mSeries = new f.a.g.d_2(1);
        mSeries.H = 16;
        mSeries.b = 20;
        mSeries.l = 15;
        mSeries.n = 15;
        for (int i = 0; i < data.length; i++) {
            f.a.g.c_2 sectorDataPoint = new f.a.g.c_2();
            sectorDataPoint.a = data[i];
            mSeries.s.add(sectorDataPoint);
        }
        return mSeries;
    }

    /**
     * names, xs and ys are parallel: series i gets names[i] and its points from xs.get(i) and
     * ys.get(i). Each x array sets the point count, so its y array must be at least as long. Extra
     * list entries beyond names.length are ignored.
     */
    public f.a.f.c_2 buildChartData(String[] names, List<double[]> xs, List<double[]> ys) {
        f.a.f.c_2 mDataset = new f.a.f.c_2();
        for (int i = 0; i < names.length; i++) {
            f.a.f.d_2 series = new f.a.f.d_2(names[i], 0);

            double[] x = xs.get(i);
            double[] values = ys.get(i);
            int seriesLength = x.length;
            for (int k = 0; k < seriesLength; k++) {
                series.a(x[k], values[k]);
            }
            mDataset.a(series);
        }
        return mDataset;
    }

    /**
     * The four limits and the y title are all set for index 0 only.
     */
    public void fillSeriesInfo(f.a.g.d_2 mSeries, String title,
                                String xTitle, String yTitle,
                                double xMin, double xMax,
                                double yMin, double yMax,
                                int labelTextSize, int legendTextSize) {
        mSeries.a = title;
        mSeries.F = xTitle;
        mSeries.G[0] = yTitle;
        mSeries.b(xMin, 0);
        mSeries.a(xMax, 0);
        mSeries.d(yMin, 0);
        mSeries.c(yMax, 0);
        mSeries.i = labelTextSize;
        mSeries.k = legendTextSize;
    }

    /**
     * Applies the same four settings as buildSeries plus two more, and pairs data[i] with
     * colors[i], so colors needs at least data.length elements. Entries are appended, so a second
     * call on one series doubles them.
     */
    public void configureSeries(f.a.g.d_2 mSeries, int[] data, f.a.e.e_2[] colors) {
        mSeries.H = 16;
        mSeries.b = 20;
        mSeries.l = 15;
        mSeries.n = 15;
        mSeries.b0 = 5;
        mSeries.v = new int[] {20, 30, 15, 20};

        for (int i = 0; i < data.length; i++) {
            f.a.g.e_2 entry = new f.a.g.e_2();
            entry.a = data[i];
            entry.m = colors[i];
            mSeries.s.add(entry);
        }
    }

}
