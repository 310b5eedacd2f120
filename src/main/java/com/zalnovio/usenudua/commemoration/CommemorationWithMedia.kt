package com.zalnovio.usenudua.commemoration

/**
 * Data class for commemoration with all media entries
 */
data class CommemorationWithMedia(
    val commemoration: CommemorationEntity,
    val mediaByYear: Map<Int, List<CommemorationMediaEntry>> = emptyMap()
) {
    /**
     * Get the latest media entry by captured year, then creation time
     */
    fun getLatestMedia(): CommemorationMediaEntry? {
        // Returns null when no year has any entries.
        return mediaByYear.values
            .flatten()
            .maxWithOrNull(compareBy({ it.capturedYear }, { it.createdAt }))
    }
    
    /**
     * Get media for a specific year
     */
    fun getMediaForYear(year: Int): List<CommemorationMediaEntry> {
        return mediaByYear[year] ?: emptyList()
    }
    
    /**
     * Get all media sorted by year (newest first)
     */
    fun getSortedMedia(): List<CommemorationMediaEntry> {
        // Newest captured year first; within a year, the latest createdAt comes first.
        return mediaByYear.values
            .flatten()
            .sortedWith(compareByDescending<CommemorationMediaEntry> { it.capturedYear }
                .thenByDescending { it.createdAt })
    }
    
    /**
     * Get total media count
     */
    fun getTotalMediaCount(): Int {
        // Counts entries across all years; 0 for an empty map.
        return mediaByYear.values.sumOf { it.size }
    }
    
    /**
     * Get years that have media
     */
    fun getYearsWithMedia(): List<Int> {
        // Ascending order; may list a year whose list is empty, unlike hasMediaForYear.
        return mediaByYear.keys.sorted()
    }
    
    /**
     * Check if commemoration has media for a specific year
     */
    fun hasMediaForYear(year: Int): Boolean {
        // `== true` turns a missing year into false.
        return mediaByYear[year]?.isNotEmpty() == true
    }
}
