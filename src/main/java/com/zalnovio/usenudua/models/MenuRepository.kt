/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.zalnovio.usenudua.models

class MenuRepository
