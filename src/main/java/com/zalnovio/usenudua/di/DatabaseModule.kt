package com.zalnovio.usenudua.di

import android.content.Context
import androidx.room.Room
import com.zalnovio.usenudua.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in the singleton component; provides the app's Room database with every migration.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Migrations run in order from the installed schema version. If no chain of them reaches the
     * current version, fallbackToDestructiveMigration drops and recreates the tables.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "usenudua_database")
            .addMigrations(FIRST_MIGRATION, SECOND_MIGRATION, THIRD_MIGRATION, FOURTH_MIGRATION, AppDatabase.FIFTH_MIGRATION, AppDatabase.SIXTH_MIGRATION)
            .fallbackToDestructiveMigration()
            .build()
}
