/*
 * Wraps the executor's own RunnableFuture so the pool's priority queue can order it:
 * PriorityFutureComparator casts each queued Runnable to this type and runs the lowest getPriority
 * first. Every other call passes straight through, so running, cancelling and results are those of
 * the wrapped future.
 */
package com.qualanix.artbook.online;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The pool's task for a PriorityJob: the executor's own future, carrying the job's priority. */
public class PriorityFuture<T> implements RunnableFuture<T> {
    private final RunnableFuture<T> future;
    /**
     * Fixed at construction, so an entry's place in the queue never changes while it waits.
     */
    private final int priority;

    public PriorityFuture(RunnableFuture<T> future, int priority) {
        this.future = future;
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void run() {
        future.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
