/*
 * Holds the state for a screen that lists stored commemorations by day, month, year or all,
 * narrows them by a text search, and opens one in a viewer with reaction and comment counts. The
 * filter inputs are state flows combined into filteredCommemorations, which reloads from the DAOs
 * whenever an input or the stored tables change. Each row is built by enrichWithInteractions,
 * which the viewer and the reaction and comment actions reuse to refresh the open item. Writes run
 * in viewModelScope and log failures instead of rethrowing.
 */
package com.zalnovio.usenudua.ikpaison

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovio.usenudua.commemoration.CommemorationDao
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt builds this with the DAOs and repository; viewModelScope cancels any launched write or
 * pending refresh when the ViewModel is cleared.
 */
@HiltViewModel
class IkpaisonViewModel @Inject constructor(
    private val commemorationDao: CommemorationDao,
    private val reactionDao: ReactionDao,
    private val commentDao: CommentDao,
    private val commentReactionDao: CommentReactionDao,
    private val nftDao: NFTTokenDao,
    private val repository: IkpaisonRepository
) : ViewModel() {

    /**
     * Starts at ALL, so the list shows every commemoration before any selection is made.
     */
    private val _filterType = MutableStateFlow(FilterType.ALL)
    val filterType: StateFlow<FilterType> = _filterType.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * Only the selection that matches the current filter type is read; the others keep their last
     * values but are ignored. They start null, and a null selection for the active type yields an
     * empty list.
     */
    private val _selectedDate = MutableStateFlow<LocalDate?>(null)
    private val _selectedMonth = MutableStateFlow<YearMonth?>(null)
    private val _selectedYear = MutableStateFlow<Int?>(null)

    /**
     * Set true while the list query runs and reset in finally, so it clears even when loading
     * fails.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Set by openCommemoration, and replaced with fresh counts after a reaction or comment on the
     * same id.
     */
    private val _selectedCommemoration = MutableStateFlow<CommemorationWithInteractions?>(null)
    val selectedCommemoration: StateFlow<CommemorationWithInteractions?> = _selectedCommemoration.asStateFlow()

    private val _showCommemorationViewer = MutableStateFlow(false)
    val showCommemorationViewer: StateFlow<Boolean> = _showCommemorationViewer.asStateFlow()

    /**
     * Read each time a query or write runs rather than observed, so a new id alone does not re-run
     * filteredCommemorations; it takes effect at the next emission or action.
     */
    private val _currentUserId = MutableStateFlow("guest@app.example")
    private val _currentUserName = MutableStateFlow("Guest User")

    /**
     * Room re-runs a flow's query after any write to its table, whatever the row (id 0 is none),
     * so this emits whenever a commemoration, reaction or comment is stored, changed or deleted.
     */
    private val storedDataChanges: Flow<Unit> = combine(
        commemorationDao.getAllFlow(), reactionDao.getReactionsForCommemorationFlow(0), commentDao.getCommentsForCommemorationFlow(0)
    ) { _, _, _ -> }

    /**
     * Each emission takes a one-off snapshot with first(), so this list re-runs when the filter
     * type, query or a selection changes, and again on each change to the stored data.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredCommemorations: StateFlow<List<CommemorationWithInteractions>> = storedDataChanges.flatMapLatest { combine(
        _filterType, _searchQuery, _selectedDate, _selectedMonth, _selectedYear
    ) { type, query, date, month, year ->
        // Set loading state
        _isLoading.value = true

        // Any exception in a query or in enrichment turns the whole list into an empty one and is
        // logged, rather than ending the flow.
        try {
            // Take the current snapshot for the selected period; a missing selection yields no items
            val commemorations = when (type) {
                FilterType.DAY -> {
                    if (date != null) {
                        commemorationDao.getByDateFlow(date.toString()).first()
                    } else {
                        null
                    }
                }
                FilterType.MONTH -> {
                    if (month != null) {
                        commemorationDao.getByMonthFlow(month.year, month.monthValue).first()
                    } else {
                        null
                    }
                }
                FilterType.YEAR -> {
                    if (year != null) {
                        commemorationDao.getByYearFlow(year).first()
                    } else {
                        null
                    }
                }
                FilterType.ALL -> {
                    commemorationDao.getAllFlow().first()
                }
            } ?: emptyList()

            // Apply search filter
            val filtered = if (query.isNotBlank()) {
                // Matches title, description or category ignoring case, and a null description
                // never matches. For example, "Rose" keeps an item titled "rose garden". A query
                // of only spaces counts as blank and keeps every item.
                commemorations.filter { commemoration ->
                    commemoration.title.contains(query, ignoreCase = true) ||
                    commemoration.description?.contains(query, ignoreCase = true) == true ||
                    commemoration.category.contains(query, ignoreCase = true)
                }
            } else {
                commemorations
            }

            // Enrich with interactions data
            filtered.map { commemoration ->
                enrichWithInteractions(commemoration)
            }
        } catch (e: Exception) {
            Log.e("IkpaisonViewModel", "Error loading commemorations", e)
            emptyList()
        } finally {
            // Clear loading state
            _isLoading.value = false
        }
    } }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), emptyList())

    /**
     * Runs six DAO lookups in sequence for each commemoration, so a list of n items costs 6n
     * queries on each reload. The user's reaction and comment status use the id that is current at
     * call time.
     */
    private suspend fun enrichWithInteractions(commemoration: CommemorationEntity): CommemorationWithInteractions {
        val commemorationId = commemoration.id

        // Get reaction counts
        val likeCount = reactionDao.getReactionCount(commemorationId, "LIKE")
        val dislikeCount = reactionDao.getReactionCount(commemorationId, "DISLIKE")

        // Get comment count
        val commentCount = commentDao.getCommentCount(commemorationId)

        // Get current user's reaction
        val userReaction = reactionDao.getUserReaction(commemorationId, _currentUserId.value)
        // The user's reaction type, or null when the user has not reacted.
        val userReactionType = userReaction?.reactionType

        // Check if user has commented
        val hasUserCommented = commentDao.getUserComment(commemorationId, _currentUserId.value) != null

        // Get NFT token, if any
        val nftToken = nftDao.getTokenForCommemoration(commemorationId)

        // nftToken is passed by position after the named arguments, which Kotlin accepts only
        // while it sits in the seventh parameter's slot.
        return CommemorationWithInteractions(
            commemoration = commemoration,
            likeCount = likeCount,
            dislikeCount = dislikeCount,
            commentCount = commentCount,
            userReaction = userReactionType,
            hasUserCommented = hasUserCommented,
            nftToken
        )
    }

    /**
     * Sets both the mode and its selection, so callers need no separate call to switch the filter;
     * selectMonth and selectYear work the same way.
     */
    fun selectDate(date: LocalDate) {
        _filterType.value = FilterType.DAY
        _selectedDate.value = date
    }

    fun selectMonth(month: YearMonth) {
        _filterType.value = FilterType.MONTH
        _selectedMonth.value = month
    }

    fun selectYear(year: Int) {
        _filterType.value = FilterType.YEAR
        _selectedYear.value = year
    }

    /**
     * Leaves the date, month and year selections in place; they are ignored while the type is ALL.
     */
    fun showAllCommemorations() {
        _filterType.value = FilterType.ALL
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * An unknown id leaves both the selection and the viewer flag unchanged. The item is stored
     * before the flag is raised, so a viewer shown on the flag already has its data.
     */
    fun openCommemoration(commemorationId: Long) {
        viewModelScope.launch {
            try {
                val commemoration = commemorationDao.getById(commemorationId)
                if (commemoration != null) {
                    val enriched = enrichWithInteractions(commemoration)
                    _selectedCommemoration.value = enriched
                    _showCommemorationViewer.value = true
                }
            } catch (e: Exception) {
                Log.e("IkpaisonViewModel", "Error opening commemoration", e)
            }
        }
    }

    /**
     * Hides the viewer before dropping the item, so an observer of the flag never sees it shown
     * with a null item.
     */
    fun closeCommemorationViewer() {
        _showCommemorationViewer.value = false
        _selectedCommemoration.value = null
    }

    /**
     * Example: with a stored LIKE, toggling LIKE deletes it and toggling DISLIKE goes through the
     * repository. With no reaction stored, null never equals the type, so the reaction is added.
     * The list refreshes through storedDataChanges; only the open viewer needs the manual refresh
     * below.
     */
    fun toggleReaction(commemorationId: Long, reactionType: String) {
        viewModelScope.launch {
            try {
                val currentReaction = reactionDao.getUserReaction(commemorationId, _currentUserId.value)

                if (currentReaction?.reactionType == reactionType) {
                    // Same reaction again removes it
                    reactionDao.deleteUserReaction(commemorationId, _currentUserId.value)
                } else {
                    // Use atomic repository method for adding/updating reactions
                    repository.addReactionAtomic(
                        commemorationId = commemorationId,
                        userId = _currentUserId.value,
                        userName = _currentUserName.value,
                        reactionType = reactionType
                    )
                }

                // Refresh the selected commemoration with updated counts
                _selectedCommemoration.value?.let { current ->
                    if (current.commemoration.id == commemorationId) {
                        // Re-queries the counts for the stored entity of the open item, so the
                        // viewer shows the new totals without reloading the commemoration itself.
                        val refreshed = enrichWithInteractions(current.commemoration)
                        _selectedCommemoration.value = refreshed
                    }
                }
            } catch (e: Exception) {
                Log.e("IkpaisonViewModel", "Error toggling reaction", e)
            }
        }
    }

    /**
     * Stores the text as given, with the current user's id and name; the other CommentEntity
     * fields take their defaults.
     */
    fun addComment(commemorationId: Long, commentText: String) {
        viewModelScope.launch {
            try {
                val newComment = CommentEntity(
                    commemorationId = commemorationId,
                    userId = _currentUserId.value,
                    userName = _currentUserName.value,
                    commentText = commentText
                )

                commentDao.insert(newComment)

                // Refresh the selected commemoration
                _selectedCommemoration.value?.let { current ->
                    if (current.commemoration.id == commemorationId) {
                        val refreshed = enrichWithInteractions(current.commemoration)
                        _selectedCommemoration.value = refreshed
                    }
                }
            } catch (e: Exception) {
                Log.e("IkpaisonViewModel", "Error adding comment", e)
            }
        }
    }

    /**
     * Each emission re-reads like count, dislike count and the user's reaction for every comment,
     * so n comments cost 3n queries whenever comments or comment reactions change. The flow is
     * cold, so each collector runs its own queries.
     */
    fun getCommentsFlow(commemorationId: Long): Flow<List<CommentWithReactions>> {
        return commentDao.getCommentsForCommemorationFlow(commemorationId)
            // As with storedDataChanges, the reactions flow for id 0 re-emits on any write to
            // comment_reactions, so the counts follow that table.
            .combine(commentReactionDao.getReactionsForCommentFlow(0)) { comments, _ -> comments }
            .map { comments ->
                comments.map { comment ->
                    val likeCount = commentReactionDao.getReactionCount(comment.id, "LIKE")
                    val dislikeCount = commentReactionDao.getReactionCount(comment.id, "DISLIKE")
                    val userReaction = commentReactionDao.getUserReaction(comment.id, _currentUserId.value)

                    CommentWithReactions(
                        comment = comment,
                        likeCount = likeCount,
                        dislikeCount = dislikeCount,
                        userReaction = userReaction?.reactionType
                    )
                }
            }
    }

    /**
     * No refresh of selectedCommemoration is needed here, since its counts do not include comment
     * reactions; getCommentsFlow picks up the change.
     */
    fun toggleCommentReaction(commentId: Long, reactionType: String) {
        viewModelScope.launch {
            try {
                // The repository reads, removes or replaces the user's reaction in one transaction:
                // the same reaction again removes it, another one replaces it.
                repository.toggleCommentReaction(
                    commentId = commentId,
                    userId = _currentUserId.value,
                    userName = _currentUserName.value,
                    reactionType = reactionType
                )
            } catch (e: Exception) {
                Log.e("IkpaisonViewModel", "Error toggling comment reaction", e)
            }
        }
    }

    /**
     * Returns the DAO flow unchanged, so it updates as the reactions for that id are written.
     */
    fun getReactionsList(commemorationId: Long): Flow<List<ReactionEntity>> {
        return reactionDao.getReactionsForCommemorationFlow(commemorationId)
    }

    /**
     * Sets the id and the name as two separate writes. Rows already loaded keep the counts and
     * user reaction computed for the previous user until they reload.
     */
    fun setCurrentUser(userId: String, userName: String) {
        _currentUserId.value = userId
        _currentUserName.value = userName
    }
}
