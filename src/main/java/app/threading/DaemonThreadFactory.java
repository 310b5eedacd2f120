/*
 * Creates threads for an executor, each given the same fixed name and the daemon setting chosen at
 * construction.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String threadName;

    public DaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, this.threadName);
        // Set before the thread is started; a daemon thread does not keep the JVM running.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
