@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.inject

import coil.disk.DiskLruCache

/**
 * Coil's DiskLruCache flag saying its journal could not be written; the cache's journal writer sets
 * it when a write fails, and the next edit then rebuilds the journal. The field is private to the
 * cache, so it is reached by reflection.
 */
internal var DiskLruCache.hasJournalErrors: Boolean
    get() = journalErrorsField.getBoolean(this)
    set(value) = journalErrorsField.setBoolean(this, value)

private val journalErrorsField by lazy {
    DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }
}
