package app.device;

import android.os.Handler;

import app.push.PushServer;

import java.net.SocketException;
import java.net.UnknownHostException;

public class DeviceSession {
    public Handler handler;
    public PushServer sender;

    /**
     * handler is assigned before the server starts because the callback posts to it as soon as
     * packets arrive.
     */
    public DeviceSession(Handler handler) throws SocketException, UnknownHostException {
        this.handler = handler;
        this.sender = new PushServer("203.0.113.10", Integer.getInteger("push.port", 7000), new DeviceCallback(this));
        this.sender.start();
    }
}
