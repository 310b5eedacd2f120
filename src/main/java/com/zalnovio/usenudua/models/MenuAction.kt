package com.zalnovio.usenudua.models

// Menu actions enum
enum class MenuAction {
    // Navigation
    NAVIGATE_NDEM, NAVIGATE_UDUA, NAVIGATE_USEN_NDUTOM,
    
    // Subscription
    SUBSCRIBE,
    
    // Content management
    ADD_PHOTO, ADD_VIDEO, USEN_EDINAM, KEBANA_EDINAM,
    /**
     * Order sets ordinal values and entries order; append new constants rather than reorder.
     */
    MANAGE_COMMEMORATIONS,
    
    // Settings
    CHECK_UPDATES, SHOW_PRIVACY_POLICY, SHOW_TERMS, CHANGE_APPEARANCE, SHOW_ABOUT,
    
    // Data management
    EXPORT_BACKUP, DELETE_ACCOUNT
}
