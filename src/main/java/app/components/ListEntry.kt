package app.components

/**
 * An entry of a removable list held in a screen's state; entries are told apart by [id] (an input
 * field's remove action drops every entry with the given id).
 */
interface ListEntry {
    val id: Long
}
