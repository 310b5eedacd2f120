package com.zalnovio.usenudua;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalnovio.usenudua.sync.SyncWorker;
import com.zalnovio.usenudua.sync.SyncWorker_AssistedFactory;

/**
 * Creates SyncWorker instances for HiltWorkerFactory. Its only field is the provider reference, so
 * duplicate factories from SingleCheck behave the same.
 */
class DaggerUsenuduaApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1 implements SyncWorker_AssistedFactory {
  public final DaggerUsenuduaApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider switchingProvider;

  public DaggerUsenuduaApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1(DaggerUsenuduaApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider switchingProvider) {
    this.switchingProvider = switchingProvider;
  }

  @Override
  public final SyncWorker create(Context context, WorkerParameters parameters) {
    // WorkManager supplies the context and parameters on each call, and a new worker is made every
    // time. Its seven other dependencies are app-wide instances shared with the UI.
    return new SyncWorker(context, parameters, switchingProvider.singletonCImpl.backendApiProvider.get(),switchingProvider.singletonCImpl.commemorationDaoProvider.get(),switchingProvider.singletonCImpl.commemorationMediaDaoProvider.get(),switchingProvider.singletonCImpl.subscriptionDaoProvider.get(),switchingProvider.singletonCImpl.s3ManagerProvider.get(),switchingProvider.singletonCImpl.preferenceManagerProvider.get(),switchingProvider.singletonCImpl.backupManagerProvider.get());
  }
}
