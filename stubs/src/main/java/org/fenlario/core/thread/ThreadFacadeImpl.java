// Stand-in for the platform (not part of the plug-in): its thread pools.
package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/** Chain tasks of one sync signature run one after another. */
public class ThreadFacadeImpl implements ThreadFacade {
    private static final CLogger logger = Utils.getLogger(ThreadFacadeImpl.class);
    private static final ThreadFactory daemons = r -> {
        Thread t = new Thread(r, "standin-worker");
        t.setDaemon(true);
        return t;
    };
    private final ExecutorService pool = Executors.newCachedThreadPool(daemons);
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, daemons);
    private final Map<String, Deque<ChainTask>> queues = new HashMap<>();
    private final Set<String> running = new HashSet<>();

    public void chainSubmit(ChainTask task) {
        synchronized (queues) {
            queues.computeIfAbsent(task.getSyncSignature(), k -> new ArrayDeque<>()).add(task);
        }
        schedule(task.getSyncSignature());
    }

    private void schedule(String signature) {
        ChainTask task;
        synchronized (queues) {
            Deque<ChainTask> queue = queues.get(signature);
            if (queue == null || queue.isEmpty() || !running.add(signature)) {
                return;
            }
            task = queue.poll();
        }
        AtomicBoolean called = new AtomicBoolean();
        SyncTaskChain chain = () -> {
            if (called.compareAndSet(false, true)) {
                synchronized (queues) {
                    running.remove(signature);
                }
                schedule(signature);
            }
        };
        pool.submit(() -> {
            try {
                task.run(chain);
            } catch (Throwable t) {
                logger.warn(String.format("chain task[%s] failed", task.getName()), t);
                chain.next();
            }
        });
    }

    public Future<?> submitPeriodicTask(PeriodicTask task) {
        return scheduler.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                logger.warn(String.format("periodic task[%s] failed", task.getName()), t);
            }
        }, task.getInterval(), task.getInterval(), task.getTimeUnit());
    }
}
