package app.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

/**
 * A [SupportSQLiteOpenHelper.Factory] that creates helpers which write into
 * `Context.noBackupFilesDir` — excluded from Android Auto-Backup.
 *
 * @param context Passed to every helper it creates. Keeps a
 *   reference — pass an application context to avoid leaking activities.
 */
class NoBackupOpenHelperFactory(
    private val context: Context,
) : SupportSQLiteOpenHelper.Factory {

  override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
    val callback = configuration.callback
    val name = configuration.name
    // Files in the no-backup directory need a name; a null name would mean an in-memory database,
    // so null and empty names are rejected.
    require(name != null && name.isNotEmpty()) {
        "Must set a non-null database name to a configuration that uses the no backup directory."
    }

    // allowDataLossOnRecovery lets the helper delete a corrupt database file and recreate it
    // instead of failing the open.
    return FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory = true, allowDataLossOnRecovery = true)
  }
}
