/*
 * An empty final class with no fields, methods or state.
 */
package app.datastore;

public final class DatastoreMarker {}
