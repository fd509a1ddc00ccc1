/*
 * Groups colors, names, two lists of double-array series, a point array, a renderer and a value
 * array as public, uninitialized fields.
 */
package app.ui.listeners;

import java.util.List;

import f.a.e.e_2;
import f.a.g.d_2;

public class RecordData {
    public int[] colors;

    public String[] names;

    public List<double[]> primarySeries;

    public List<double[]> secondarySeries;

    public e_2[] points;

    public d_2 renderer;

    public double[] primaryValues;
}
