package com.solnolix.sleepmat.matDataObject;

/**
 * Filled field by field from a B1 11 frame by SleepDataParser.parseSetupConfig.
 */
public class BreSetupConfiguration {
    public String hostAddress;
    public String hostName;
    public String peerAddress;
    public String peerName;
    public String peerLabel;
    public int firstParameter;
    public int secondParameter;
    public int thirdParameter;
    public int fourthParameter;
}
