/*
 * get() reads the commemoration DAO, the media DAO and the Context from their providers in that
 * order and hands them to newInstance, which calls the repository constructor. The factory itself
 * holds no repository, so each get() constructs a new one.
 */
package com.zalnovio.usenudua.commemoration;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a CommemorationRepository from two DAOs and a Context. The repository is a singleton; the
 * component caches what get() returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommemorationRepository_Factory implements Factory<CommemorationRepository> {
  private final Provider<CommemorationDao> commemorationDaoProvider;

  private final Provider<CommemorationMediaDao> commemorationMediaDaoProvider;

  /**
   * The QualifierMetadata names Hilt's ApplicationContext qualifier, so this provider supplies the
   * application Context rather than an Activity.
   */
  private final Provider<Context> contextProvider;

  public CommemorationRepository_Factory(Provider<CommemorationDao> commemorationDaoProvider,
      Provider<CommemorationMediaDao> commemorationMediaDaoProvider,
      Provider<Context> contextProvider) {
    this.commemorationDaoProvider = commemorationDaoProvider;
    this.commemorationMediaDaoProvider = commemorationMediaDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommemorationRepository get() {
    return newInstance(commemorationDaoProvider.get(), commemorationMediaDaoProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them; resolution waits until get().
   */
  public static CommemorationRepository_Factory create(
      Provider<CommemorationDao> commemorationDaoProvider,
      Provider<CommemorationMediaDao> commemorationMediaDaoProvider,
      Provider<Context> contextProvider) {
    return new CommemorationRepository_Factory(commemorationDaoProvider, commemorationMediaDaoProvider, contextProvider);
  }

  /**
   * Builds a repository from instances already at hand; the arguments go to the constructor in the
   * same order.
   */
  public static CommemorationRepository newInstance(CommemorationDao commemorationDao,
      CommemorationMediaDao commemorationMediaDao, Context context) {
    return new CommemorationRepository(commemorationDao, commemorationMediaDao, context);
  }
}
