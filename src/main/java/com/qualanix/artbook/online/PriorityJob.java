package com.qualanix.artbook.online;

import java.util.concurrent.Callable;

/** A download job with its priority; a lower value runs first. */
public abstract class PriorityJob<T> implements Callable<T> {
    private final int priority;

    public PriorityJob(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
