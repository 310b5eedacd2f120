package com.zalnovio.usenudua.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import dagger.assisted.AssistedFactory;

/**
 * Hilt's factory type for SyncWorker; the singleton component implements it and HiltWorkerFactory
 * finds it under the worker's class name.
 */
@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
