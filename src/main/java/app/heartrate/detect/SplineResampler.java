/*
 * Resamples a list of samples to pointCount points, fixed at construction, by Catmull-Rom
 * interpolation. resample maps each output slot to a fractional position in the input and reads
 * four neighbours through getClamped, which repeats the first or last sample past either edge.
 */
package app.heartrate.detect;

import java.util.ArrayList;

public class SplineResampler {
    public int pointCount;

    public SplineResampler(int pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * Precondition: the list is non-empty, since an empty list clamps to index -1 and get throws.
     */
    public final double getClamped(ArrayList<Double> points, int i) {
        if (i < 0) {
            i = 0; // Clamp to the first element
        } else if (i >= points.size()) {
            i = points.size() - 1; // Clamp to the last element
        }
        return points.get(i);
    }

    public ArrayList<Double> resample(ArrayList<Double> signal) {
        ArrayList<Double> resampledSignal = new ArrayList<>();
        for (int i = 0; i < pointCount; i++) {
            // Slot 0 lands on sample 0 and the last slot on the last sample; e.g. 5 samples,
            // pointCount 9, i=3 gives x=1.5, index 1, t=0.5, interpolating halfway between samples
            // 1 and 2.
            double x = (signal.size() - 1) * (i / (pointCount - 1.0));
            int index = (int) x;
            double t = x - Math.floor(x);
            double p0 = getClamped(signal, index - 1);
            double p1 = getClamped(signal, (int) 0 + index);
            double p2 = getClamped(signal, index + 1);
            double p3 = getClamped(signal, index + 2);
            double halfNegP0 = -p0 / 2.0;
            double halfP3 = p3 / 2.0;
            // Catmull-Rom interpolation between p1 and p2
            double a = (p2 / 2.0 + halfNegP0) * t + ((p2 * 2.0 + (p0 - 5.0 * p1 / 2.0) - halfP3) * t * t
                    + (p1 * 3.0 / 2.0 + halfNegP0 - 3.0 * p2 / 2.0 + halfP3) * t * t * t) + p1;
            resampledSignal.add(a);
        }
        return resampledSignal;
    }

}
