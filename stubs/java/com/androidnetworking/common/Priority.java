package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's Priority (not served): the priority of the thread a
 * download runs on.
 */
public enum Priority {
    HIGH(Thread.MAX_PRIORITY);

    final int threadPriority;

    Priority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
