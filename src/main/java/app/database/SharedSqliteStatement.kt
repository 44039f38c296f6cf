/*
 * Lends the single statement held in stmt to one caller at a time, with statementInUse as the
 * guard, while concurrent callers get a new statement compiled from createQuery(). release clears
 * the flag only when it is given that shared statement, so every acquired statement should be
 * passed back to it.
 */
package app.database

import Z2.h_2
import androidx.work.impl.WorkDatabase
import app.badge.BadgeUi
import java.util.concurrent.atomic.AtomicBoolean

abstract class SharedSqliteStatement(database: WorkDatabase) {

    val database: WorkDatabase = database
    val stmt = BadgeUi.createLazy(A0.t_2(this, 11))
    val statementInUse: AtomicBoolean = AtomicBoolean(false)

    abstract fun createQuery(): String?

    fun acquire(): h_2 {
        database.a()
        return if (statementInUse.compareAndSet(false, true)) stmt.value as h_2 else createNewStatement()
    }

    fun createNewStatement(): h_2 {
        val query = createQuery()
        database.a()
        database.b()
        return database.h().x().l(query)
    }

    fun release(statement: h_2) {
        if (statement === stmt.value as h_2) {
            statementInUse.set(false)
        }
    }
}
