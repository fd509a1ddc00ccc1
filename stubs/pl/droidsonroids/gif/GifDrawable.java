/**
 * Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable), whose native decoder cannot
 * load on the JVM: it loads the resource as an ordinary (still) drawable.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

import java.io.IOException;

public class GifDrawable extends DrawableWrapper {
    public GifDrawable(Resources res, int id) throws IOException {
        super(res.getDrawable(id, null));
    }
}
