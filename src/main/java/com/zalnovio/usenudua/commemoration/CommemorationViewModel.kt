/*
 * Keeps the full commemoration list, a loading/success/error state and one selected calendar date
 * as StateFlows for the UI, all backed by CommemorationRepository. Building the ViewModel starts
 * collecting the repository's full-list flow. Each emission replaces the list and the UI state,
 * and re-fetches the selected date's entries if a date is set. Selecting a date stores it first
 * and then launches a fetch of that date's commemorations with media; a stale fetch is dropped by
 * comparing against the current selection. Insert, update and delete calls each run in their own
 * coroutine, only log failures and never write the StateFlows here; only addMedia refreshes the
 * selected date itself.
 */
package com.zalnovio.usenudua.commemoration

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository. Every coroutine below runs in viewModelScope, so it is cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class CommemorationViewModel @Inject constructor(
    private val repository: CommemorationRepository
) : ViewModel() {
    
    /**
     * Holds the last list the repository flow emitted. getCommemorationById, hasCommemorations and
     * addMedia read it synchronously, so they see nothing until the first emission.
     */
    private val _commemorations = MutableStateFlow<List<CommemorationEntity>>(emptyList())
    val commemorations: StateFlow<List<CommemorationEntity>> = _commemorations.asStateFlow()
    
    /**
     * Starts at Loading, so the UI shows loading until the flow first emits or fails.
     */
    private val _uiState = MutableStateFlow<CommemorationUiState>(CommemorationUiState.Loading)
    val uiState: StateFlow<CommemorationUiState> = _uiState.asStateFlow()
    
    /**
     * Null means no date is selected. updateCommemorationForDate compares against this value to
     * discard results for a date that is no longer selected.
     */
    private val _selectedDate = MutableStateFlow<LocalDate?>(null)
    val selectedDate: StateFlow<LocalDate?> = _selectedDate.asStateFlow()
    
    /**
     * Always set from the media list in updateCommemorationForDate, so it holds the same entries
     * in the same order without their media.
     */
    private val _commemorationsForSelectedDate = MutableStateFlow<List<CommemorationEntity>>(emptyList())
    val commemorationsForSelectedDate: StateFlow<List<CommemorationEntity>> = _commemorationsForSelectedDate.asStateFlow()
    
    private val _commemorationsWithMediaForSelectedDate = MutableStateFlow<List<CommemorationWithMedia>>(emptyList())
    val commemorationsWithMediaForSelectedDate: StateFlow<List<CommemorationWithMedia>> = _commemorationsWithMediaForSelectedDate.asStateFlow()
    
    init {
        // Called here so collection begins as soon as the ViewModel is created.
        loadCommemorations()
    }
    
    fun loadCommemorations() {
        viewModelScope.launch {
            _uiState.value = CommemorationUiState.Loading
            try {
                // collect suspends for as long as the flow stays open, so this coroutine keeps
                // running and each emission reruns the block. An exception ends the collection;
                // the list keeps its last value while the state turns to Error.
                repository.getAllFlow().collect { commemorations ->
                    _commemorations.value = commemorations
                    _uiState.value = CommemorationUiState.Success(commemorations)
                    
                    // Update commemorations for selected date if a date is selected
                    _selectedDate.value?.let { updateCommemorationForDate(it) }
                }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error loading commemorations", e)
                // A null exception message becomes "Unknown error", so Error always carries text.
                _uiState.value = CommemorationUiState.Error(e.message ?: "Unknown error")
            }
        }
    }
    
    // ==================== Select Date ====================
    
    /** The Usoro manager's history for a date is that date's selection. */
    fun loadHistoryForDate(date: LocalDate) = selectDate(date)

    /**
     * The date is stored before the fetch starts, so the fetch's staleness check compares against
     * this new date.
     */
    fun selectDate(date: LocalDate) {
        _selectedDate.value = date
        updateCommemorationForDate(date)
    }
    
    /**
     * The lists are emptied at once. A fetch still running then sees null instead of its date and
     * leaves them empty.
     */
    fun clearSelectedDate() {
        _selectedDate.value = null
        _commemorationsForSelectedDate.value = emptyList()
        _commemorationsWithMediaForSelectedDate.value = emptyList()
    }
    
    /**
     * Each call launches its own coroutine. The two selected-date lists are always replaced
     * together, and both are emptied on failure; a load that ends after another date was
     * selected, or the selection cleared, leaves them as they are.
     */
    private fun updateCommemorationForDate(date: LocalDate) {
        viewModelScope.launch {
            try {
                // Load commemorations with their media for the date
                val data = repository.getCommemorationsWithMedia(date)
                // If 2024-03-01 and then 2024-03-02 are selected and the first fetch finishes
                // last, this check fails for it, and the 2024-03-02 results stay.
                if (_selectedDate.value != date) return@launch
                _commemorationsWithMediaForSelectedDate.value = data
                _commemorationsForSelectedDate.value = data.map { it.commemoration }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error loading commemorations for date", e)
                if (_selectedDate.value != date) return@launch
                _commemorationsForSelectedDate.value = emptyList()
                _commemorationsWithMediaForSelectedDate.value = emptyList()
            }
        }
    }
    
    // ==================== Query Methods ====================
    
    fun getCommemorationById(id: Long): CommemorationEntity? {
        // Searches only the cached list, so it returns null before the first emission or when no
        // entry has this id.
        return _commemorations.value.find { it.id == id }
    }
    
    suspend fun getCommemorationWithMediaById(id: Long): CommemorationWithMedia? {
        // Reads from the repository rather than the cached list, so it also works before the list
        // has loaded.
        return repository.getCommemorationWithMedia(id)
    }
    
    fun hasCommemorations(date: LocalDate): Boolean {
        // Reads only the cached list, so it answers without suspending. The outer catch turns any
        // unexpected error into false.
        return try {
            // First check the loaded data from StateFlow
            val commemorations = _commemorations.value
            
            // Before the first emission this returns false even for dates that have entries;
            // hasCommemorationsAsync asks the repository instead.
            if (commemorations.isEmpty()) {
                Log.w("CommemorationVM", "⚠️ hasCommemorations($date) = false (NO DATA LOADED YET)")
                return false
            }
            
            // Check for exact date match
            val hasDotOnDate = commemorations.any { it.dateIso == date.toString() }
            
            if (hasDotOnDate) {
                return true
            }
            
            // Also check for annual commemorations (same month/day)
            val hasAnnualMatch = commemorations.any { commemoration ->
                try {
                    // A yearly entry dated 2019-03-05 matches 2024-03-05, because only month and
                    // day are compared. A yearly entry on February 29 matches only February 29.
                    val commemorationDate = LocalDate.parse(commemoration.dateIso)
                    commemoration.isYearlyEvent &&
                    commemorationDate.monthValue == date.monthValue && 
                    commemorationDate.dayOfMonth == date.dayOfMonth
                } catch (e: Exception) {
                    // An unparseable dateIso counts as no match for that entry instead of failing
                    // the whole check.
                    false
                }
            }
            hasAnnualMatch
        } catch (e: Exception) {
            Log.e("CommemorationVM", "❌ Error in hasCommemorations", e)
            false
        }
    }
    
    suspend fun hasCommemorationsAsync(date: LocalDate): Boolean {
        return try {
            // Any exception from the repository becomes false, so callers cannot tell an error
            // from a date with no entries.
            repository.hasCommemorations(date)
        } catch (e: Exception) {
            Log.e("CommemorationVM", "Error in hasCommemorationsAsync", e)
            false
        }
    }
    
    // ==================== Create Commemoration ====================
    
    fun createCommemoration(
        title: String,
        date: LocalDate,
        description: String?,
        isSpiritual: Boolean,
        category: String
    ) {
        // isSpiritual is stored as spiritualQubit 1 or 0. Fields not passed here keep the entity's
        // defaults.
        val commemoration = CommemorationEntity(
            title = title,
            dateIso = date.toString(),
            description = description,
            spiritualQubit = if (isSpiritual) 1 else 0,
            category = category
        )
        // Creation goes through the same insert path, so it gets the same failure logging.
        insertCommemoration(commemoration)
    }
    
    // ==================== Insert Commemoration ====================
    
    fun insertCommemoration(commemoration: CommemorationEntity) {
        viewModelScope.launch {
            try {
                // The repository returns a Result. The success id is ignored and a failure is only
                // logged. The catch below handles exceptions that are thrown rather than returned.
                repository.insert(commemoration)
                    .onSuccess { id ->
                    }
                    .onFailure { error ->
                        Log.e("CommemorationVM", "❌ Failed to insert commemoration", error)
                    }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error inserting commemoration", e)
            }
        }
    }
    
    // ==================== Update Commemoration ====================
    
    fun updateCommemoration(commemoration: CommemorationEntity) {
        viewModelScope.launch {
            try {
                // An update always clears isDeleted, so saving a soft-deleted entity restores it.
                // lastModified is stamped with the current epoch milliseconds.
                val toUpdate = commemoration.copy(
                    isDeleted = false,
                    lastModified = System.currentTimeMillis()
                )
                // Neither outcome writes the StateFlows here; a failure is only logged.
                repository.update(toUpdate)
                    .onSuccess {
                    }
                    .onFailure { error ->
                        Log.e("CommemorationVM", "❌ Failed to update commemoration", error)
                    }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error updating commemoration", e)
            }
        }
    }
    
    // ==================== Delete Commemoration ====================
    
    fun deleteCommemoration(id: Long) {
        viewModelScope.launch {
            try {
                // A missing id or failed delete is only logged; no state here changes.
                repository.deleteById(id)
                    .onSuccess {
                    }
                    .onFailure { error ->
                        Log.e("CommemorationVM", "❌ Failed to delete commemoration", error)
                    }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error deleting commemoration", e)
            }
        }
    }
    
    // ==================== Year Management ====================
    
    fun getYearsForCommemoration(commemorationId: Long): Flow<List<CommemorationYearEntity>> {
        // Returns the repository flow unchanged, so the caller collects it and gets its updates
        // directly.
        return repository.getYearsForCommemoration(commemorationId)
    }
    
    fun addCommemorationYear(year: CommemorationYearEntity) {
        viewModelScope.launch {
            try {
                // Like insertCommemoration, the new id is ignored and a failure is only logged.
                repository.insertYear(year)
                    .onSuccess { id ->
                    }
                    .onFailure { error ->
                        Log.e("CommemorationVM", "❌ Failed to add year", error)
                    }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error adding year", e)
            }
        }
    }
    
    fun updateCommemorationYear(year: CommemorationYearEntity) {
        viewModelScope.launch {
            try {
                // lastModified is stamped here, so callers do not need to set it.
                val toUpdate = year.copy(lastModified = System.currentTimeMillis())
                repository.updateYear(toUpdate)
                    .onSuccess {
                    }
                    .onFailure { error ->
                        Log.e("CommemorationVM", "❌ Failed to update year", error)
                    }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error updating year", e)
            }
        }
    }
    
    fun deleteCommemorationYear(yearId: Long) {
        viewModelScope.launch {
            try {
                // Deletes a single year entry by its id, with failures only logged.
                repository.deleteYearById(yearId)
                    .onSuccess {
                    }
                    .onFailure { error ->
                        Log.e("CommemorationVM", "❌ Failed to delete year", error)
                    }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error deleting year", e)
            }
        }
    }
    
    fun addMedia(commemorationId: Long, mediaUri: String, mediaType: String, year: Int, userEmail: String? = null) {
        viewModelScope.launch {
            try {
                // capturedDate is the commemoration's month and day in the chosen year, as seeding
                // does; today's date is used only when the commemoration is not loaded.
                repository.addMediaForYear(
                    commemorationId = commemorationId,
                    mediaUri = repository.copyToMediaDir(mediaUri, mediaType),
                    mediaType = mediaType,
                    year = year,
                    capturedDate = getCommemorationById(commemorationId)?.getMonthDay()?.takeIf { it.isNotEmpty() }?.let { "$year-$it" } ?: LocalDate.now().toString(),
                    uploadedBy = userEmail
                ).onSuccess {
                    // Re-fetches the selected date's entries, so the new media appears in the
                    // selected-date lists without waiting for the full-list flow.
                    _selectedDate.value?.let { date ->
                        updateCommemorationForDate(date)
                    }
                }.onFailure { error ->
                    Log.e("CommemorationVM", "❌ Failed to add media", error)
                }
            } catch (e: Exception) {
                Log.e("CommemorationVM", "❌ Error adding media", e)
            }
        }
    }
}
