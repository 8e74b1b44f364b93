/*
 * Loops and passes each expired timeout node to its onTimeout handler. The wait runs under the
 * TimeoutNode class lock, and the callback runs after the lock is released.
 */
package bytestream;

public final class WatchdogThread extends Thread {
    @Override
    public final void run() {
        while (true) {
            // An interrupt only restarts the wait; the thread ends only through the head-node
            // return.
            try {
                TimeoutNode timedOut;
                synchronized (TimeoutNode.class) {
                    timedOut = com.bumptech.glide.c_2.awaitTimeout();

                    // 返回头节点时清空队首并结束线程
                    if (timedOut == TimeoutNode.head) {
                        TimeoutNode.head = null;
                        return;
                    }
                }

                if (timedOut != null) {
                    timedOut.onTimeout();
                }
            } catch (InterruptedException ignored) {

            }
        }
    }

    public WatchdogThread(String name) {
        super(name);
    }
}
