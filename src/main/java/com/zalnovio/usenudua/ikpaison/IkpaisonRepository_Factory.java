/*
 * Creates IkpaisonRepository instances from six providers. create() stores the providers, and each
 * get() pulls one value from every provider in constructor order and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.zalnovio.usenudua.ikpaison;

import com.zalnovio.usenudua.commemoration.CommemorationDao;
import com.zalnovio.usenudua.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for IkpaisonRepository. The six providers are kept in constructor order and only
 * resolved when get() is called.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IkpaisonRepository_Factory implements Factory<IkpaisonRepository> {
  // Each provider is kept unresolved until get() runs.
  private final Provider<CommemorationDao> commemorationDaoProvider;

  private final Provider<ReactionDao> reactionDaoProvider;

  private final Provider<CommentDao> commentDaoProvider;

  private final Provider<CommentReactionDao> commentReactionDaoProvider;

  private final Provider<NFTTokenDao> nftDaoProvider;

  private final Provider<AppDatabase> databaseProvider;

  public IkpaisonRepository_Factory(
      Provider<CommemorationDao> commemorationDaoProvider,
      Provider<ReactionDao> reactionDaoProvider, Provider<CommentDao> commentDaoProvider,
      Provider<CommentReactionDao> commentReactionDaoProvider,
      Provider<NFTTokenDao> nftDaoProvider, Provider<AppDatabase> databaseProvider) {
    this.commemorationDaoProvider = commemorationDaoProvider;
    this.reactionDaoProvider = reactionDaoProvider;
    this.commentDaoProvider = commentDaoProvider;
    this.commentReactionDaoProvider = commentReactionDaoProvider;
    this.nftDaoProvider = nftDaoProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IkpaisonRepository get() {
    // Every call builds a new repository and calls get() on all six providers. Whether the
    // underlying DAOs and database are shared between calls depends on how those providers are
    // scoped.
    return newInstance(commemorationDaoProvider.get(), reactionDaoProvider.get(), commentDaoProvider.get(), commentReactionDaoProvider.get(), nftDaoProvider.get(), databaseProvider.get());
  }

  public static IkpaisonRepository_Factory create(
      Provider<CommemorationDao> commemorationDaoProvider,
      Provider<ReactionDao> reactionDaoProvider, Provider<CommentDao> commentDaoProvider,
      Provider<CommentReactionDao> commentReactionDaoProvider,
      Provider<NFTTokenDao> nftDaoProvider, Provider<AppDatabase> databaseProvider) {
    return new IkpaisonRepository_Factory(commemorationDaoProvider, reactionDaoProvider, commentDaoProvider, commentReactionDaoProvider, nftDaoProvider, databaseProvider);
  }

  // newInstance takes values that are already resolved, so it builds a repository without touching
  // any provider.
  public static IkpaisonRepository newInstance(CommemorationDao commemorationDao,
      ReactionDao reactionDao, CommentDao commentDao, CommentReactionDao commentReactionDao,
      NFTTokenDao nftDao, AppDatabase database) {
    return new IkpaisonRepository(commemorationDao, reactionDao, commentDao, commentReactionDao, nftDao, database);
  }
}
