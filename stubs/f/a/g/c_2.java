// Stand-in for the obfuscated AChartEngine series renderer (org.achartengine.renderer.SimpleSeriesRenderer).
package f.a.g;

public class c_2 {
    /** colour */
    public int a;
}
