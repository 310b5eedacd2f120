/*
 * Wraps a user DAO with input checks, error handling and logging for accounts keyed by email.
 * Registration looks up the email first, then either refreshes the existing row's login time and
 * profile or inserts a new row, and returns the row id inside a Result. Lookups catch failures and
 * return null or false. Profile, deactivation and deletion log any failure and then rethrow it.
 * Info messages are dropped, while warnings and errors go to Android Log under one tag.
 */
package com.zalnovio.usenudua.auth

import android.util.Log
import kotlinx.coroutines.flow.Flow

/**
 * Repository layer orchestrating [NINAuthDao] with domain-level guarantees.
 *
 * @property dao Injected [NINAuthDao] for database operations.
 */
class NINAuthRepository(private val dao: NINAuthDao) {

    // -- 1. Register a new user without NIN (OAuth-based registration) --
    suspend fun registerUserWithoutNIN(email: String, fullName: String, oauthProvider: String, oauthUserId: String, phoneNumber: String? = null, profilePhotoUrl: String? = null): Result<Long> {
        // The try turns DAO exceptions into a logged Result.failure, but the early validation
        // returns below produce failures that are never logged.
        return try {
            // Validate inputs
            if (!isValidEmail(email)) {
                return Result.failure(Exception("Invalid email format"))
            }
            
            if (fullName.isBlank()) {
                return Result.failure(Exception("Full name cannot be empty"))
            }
            
            // Check OAuth provider is valid
            val validProviders = listOf("GOOGLE", "FACEBOOK")
            // The check is case-sensitive, so "google" is rejected while "GOOGLE" passes.
            if (oauthProvider !in validProviders) {
                return Result.failure(Exception("Invalid OAuth provider"))
            }
            
            val existingUser = dao.getByEmail(email)
            // For an existing row, only the name and photo are compared. The passed oauthUserId
            // and phoneNumber are ignored, and isActive is not checked, so a deactivated account
            // still gets its id back.
            if (existingUser != null) {
                // Update last login for existing user
                val currentTime = System.currentTimeMillis()
                dao.updateLastLogin(email, currentTime)
                
                // Update profile if name or photo changed
                if (existingUser.fullName != fullName || existingUser.profilePhotoUrl != profilePhotoUrl) {
                    // A null profilePhotoUrl differs from a stored URL, so it triggers an update
                    // that writes null over the stored photo.
                    dao.updateProfile(email, fullName, profilePhotoUrl)
                }
                
                logInfo("Existing user logged in: $email")
                // The existing id comes back as a success, just like a fresh insert, so callers
                // cannot tell a new registration from a repeat login.
                Result.success(existingUser.id)
            } else {
                // Create new user without NIN
                val entity = NINAuthEntity(
                    email = email,
                    fullName = fullName,
                    phoneNumber = phoneNumber,
                    oauthProvider = oauthProvider,
                    oauthUserId = oauthUserId,
                    profilePhotoUrl = profilePhotoUrl,
                    isActive = true
                    // remaining fields use default values
                )
                val id = dao.insert(entity)
                logInfo("New user registered: $email (ID: $id)")
                Result.success(id)
            }
        } catch (e: Exception) {
            logError("Registration failed for $email: ${e.message}")
            Result.failure(e)
        }
    }
    
    // -- 1b. Legacy method for backward compatibility --
    @Deprecated("Use registerUserWithoutNIN instead", level = DeprecationLevel.WARNING)
    suspend fun registerUser(email: String, nin: String, fullName: String, phoneNumber: String?, oauthProvider: String, oauthUserId: String): Result<Long> {
        // Redirect to new method, ignoring NIN
        logWarning("Legacy registerUser called - redirecting to registerUserWithoutNIN")
        // The nin argument is dropped and profilePhotoUrl defaults to null, so an existing user
        // with a stored photo goes through updateProfile with a null photo.
        return registerUserWithoutNIN(email, fullName, oauthProvider, oauthUserId, phoneNumber)
    }

    // -- 2. Fetch a user by email --
    suspend fun getUserByEmail(email: String): NINAuthEntity? {
        return try {
            // A DAO failure returns null here, which is the same result as an unknown email.
            dao.getByEmail(email)
        } catch (e: Exception) {
            logError("Error getting user by email $email: ${e.message}")
            null
        }
    }

    // -- 3. Check if a user is already registered --
    suspend fun isUserRegistered(email: String): Boolean {
        return try {
            // A lookup error yields false, the same as "not registered".
            dao.getByEmail(email) != null
        } catch (e: Exception) {
            logError("Error checking registration for $email: ${e.message}")
            false
        }
    }

    // -- 4. Update user's last login timestamp --
    suspend fun updateLastLogin(email: String) {
        try {
            val now = System.currentTimeMillis()
            dao.updateLastLogin(email, now)
            logInfo("Updated last login for: $email")
        } catch (e: Exception) {
            logError("Failed to update last login for $email: ${e.message}")
        }
    }

    // -- 5. Update user profile (full name and/or photo) --
    suspend fun updateProfile(email: String, fullName: String, photoUrl: String?) {
        try {
            if (fullName.isBlank()) {
                // This throw happens inside the try, so it is logged by the catch block and then
                // rethrown to the caller.
                throw IllegalArgumentException("Full name cannot be empty")
            }
            dao.updateProfile(email, fullName, photoUrl)
            logInfo("Updated profile for: $email")
        } catch (e: Exception) {
            logError("Failed to update profile for $email: ${e.message}")
            throw e
        }
    }

    // -- 6. Deactivate user account (soft delete) --
    suspend fun deactivateUser(email: String) {
        try {
            // The row stays in the table with its active flag cleared, so its email still counts
            // as registered in the methods above.
            dao.setActiveStatus(email, false)
            logInfo("Deactivated user: $email")
        } catch (e: Exception) {
            logError("Failed to deactivate user $email: ${e.message}")
            throw e
        }
    }

    // -- 7. Permanently delete user account --
    suspend fun deleteUser(email: String) {
        try {
            // Once the row is removed, a later registration with this email inserts a new row with
            // a new id.
            dao.deleteByEmail(email)
            logWarning("Permanently deleted user: $email")
        } catch (e: Exception) {
            logError("Failed to delete user $email: ${e.message}")
            throw e
        }
    }

    // -- 8. Reactive user lookup --
    fun getUserByEmailFlow(email: String): Flow<NINAuthEntity?> = dao.getByEmailFlow(email)

    // -- Helper methods --
    private fun isValidEmail(email: String): Boolean {
        val emailPattern = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
        return email.matches(Regex(emailPattern))
    }

    /**
     * The body is empty, so every logInfo call in this class has no effect.
     */
    private fun logInfo(message: String) {
        // Info-level messages are not logged
    }

    private fun logWarning(message: String) {
        Log.w("NINAuthRepo", message)
    }

    private fun logError(message: String) {
        Log.e("NINAuthRepo", message)
    }
}
