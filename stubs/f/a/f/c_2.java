// Stand-in for the obfuscated AChartEngine dataset (org.achartengine.model.XYMultipleSeriesDataset):
// holds the series added to it. Only the members the app calls.
package f.a.f;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<d_2> series = new ArrayList<d_2>();

    /** addSeries(series) */
    public synchronized void a(d_2 s) {
        series.add(s);
    }
}
