/*
 * Stand-in for OkGo 3.x's Progress (com.lzy.okgo.model), which is not served: how much of a
 * download has arrived.
 */
package com.lzy.okgo.model;

public class Progress {

    /** Bytes received so far. */
    public long currentSize;
    /** Bytes in all; -1 while unknown. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1; 0 while the total is unknown. */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
