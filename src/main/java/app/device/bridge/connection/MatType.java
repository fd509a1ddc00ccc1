/*
 * Kind of link a Connection uses: Classic sets MAT_CLASSIC and IOTC sets MAT_BRE.
 */
package app.device.bridge.connection;

public enum MatType {

    MAT_NONE,
    MAT_CLASSIC,
    MAT_BLE,
    MAT_BRE
}
