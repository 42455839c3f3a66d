/*
 * Callback that receives an integer progress value each time one is reported.
 */
package com.zenrilin.sh.interfaces;

public interface ProgressListener {
    void onProgress(int progress);
}
