// Stand-in for the obfuscated AChartEngine XY series (org.achartengine.model.XYSeries):
// a titled list of (x, y) points. Only the members the app calls.
package f.a.f;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final String title;
    public final int scaleNumber;
    public final List<double[]> points = new ArrayList<double[]>();

    public d_2(String title, int scaleNumber) {
        this.title = title;
        this.scaleNumber = scaleNumber;
    }

    /** add(x, y) */
    public synchronized void a(double x, double y) {
        points.add(new double[] {x, y});
    }
}
