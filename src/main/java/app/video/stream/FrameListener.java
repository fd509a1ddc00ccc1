/*
 * Callbacks for a stream source: raw data, decoded frame size, ready bitmaps, fps with error
 * count, and state changes. Each callback gets the source first, so one listener can serve several
 * streams.
 */
package app.video.stream;

import android.graphics.Bitmap;

public interface FrameListener {

    void onDataReceived(StreamSource streamSource, int dataType, int length, byte[] buffer);

    void onFrameDecoded(StreamSource streamSource, int decodeType, long timeStamp, int imgWidth, int imgHeight, int frameSourceDataType, int yuvArrLength);

    void onBitmapReady(StreamSource streamSource, int decodeType, Bitmap bitmap);

    void onProgress(StreamSource streamId, int fps,int errorCount);

    void onStateChanged(StreamSource streamId, int b);
}
