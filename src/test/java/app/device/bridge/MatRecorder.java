/*
 * Logs every listener call a controller makes. One dynamic proxy implements both MatCommands and
 * ConnectionListener, and attach installs it as the controller's two listeners. invoke appends
 * each call under the recorder's lock and wakes waiters. await scans the log for the first
 * matching call not yet taken and marks it, so repeated awaits of one name return successive calls
 * in arrival order.
 */
package app.device.bridge;

import app.device.bridge.connection.ConnectionListener;
import app.sleep.parser.MatCommands;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Test listener for a SleepMatController: records every MatCommands and ConnectionListener call
 * it relays, in order, so a test can wait for one by name.
 */
public class MatRecorder implements InvocationHandler {
    /**
     * Each entry holds the method name, its arguments and whether await has already returned it.
     */
    private final List<Object[]> calls = new ArrayList<>(); // {name, args, taken}
    public final Object listener = Proxy.newProxyInstance(MatRecorder.class.getClassLoader(),
            new Class<?>[] {MatCommands.class, ConnectionListener.class}, this);

    public static MatRecorder attach(SleepMatController controller) {
        MatRecorder recorder = new MatRecorder();
        controller.eventListener = (MatCommands) recorder.listener;
        controller.statusListener = (ConnectionListener) recorder.listener;
        return recorder;
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        // equals, hashCode and toString are answered here and not logged, so comparing or printing
        // the proxy leaves the log unchanged.
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "MatRecorder";
        }
        // A no-argument call has null args; storing an empty array keeps await's result non-null.
        calls.add(new Object[] {method.getName(), args == null ? new Object[0] : args, false});
        notifyAll();
        return null;
    }

    /** The arguments of the first call named name not taken yet; waits up to 5 s for it. */
    public synchronized Object[] await(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            for (Object[] call : calls) {
                if (call[0].equals(name) && !(Boolean) call[2]) {
                    call[2] = true;
                    return (Object[]) call[1];
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0)
                throw new AssertionError("no " + name + " call; calls: " + names());
            // wait releases the lock so invoke can record calls; the loop rechecks after each
            // wake, because a wake may come from a call with another name.
            wait(left);
        }
    }

    /**
     * Unlike await, seen also counts calls already taken.
     */
    public synchronized boolean seen(String name) {
        return names().contains(name);
    }

    private List<Object> names() {
        List<Object> names = new ArrayList<>();
        for (Object[] call : calls)
            names.add(call[0]);
        return names;
    }
}
