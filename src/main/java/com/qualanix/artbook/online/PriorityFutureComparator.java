package com.qualanix.artbook.online;

import java.util.Comparator;

/** Orders the pool's queue so that the lowest priority value runs first. */
public class PriorityFutureComparator implements Comparator<Runnable> {
    @Override
    public int compare(Runnable o1, Runnable o2) {
        return Integer.compare(((PriorityFuture<?>) o1).getPriority(), ((PriorityFuture<?>) o2).getPriority());
    }
}
