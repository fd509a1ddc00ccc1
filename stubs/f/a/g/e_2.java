// Stand-in for the obfuscated AChartEngine XY series renderer (org.achartengine.renderer.XYSeriesRenderer).
package f.a.g;

public class e_2 extends c_2 {
    /** fill points */
    public boolean k;
    /** point style */
    public f.a.e.e_2 m;
    /** line width */
    public float o;
}
