// Stand-in for the obfuscated AChartEngine point-style enum (org.achartengine.chart.PointStyle);
// only the constant the app uses.
package f.a.e;

public enum e_2 {
    POINT
}
