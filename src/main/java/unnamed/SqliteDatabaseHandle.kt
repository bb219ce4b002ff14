package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import java.lang.reflect.Method

/**
 * Transaction control of an open [SQLiteDatabase]. The framework has no public call for a
 * deferred transaction, so the thread session's own beginTransaction is looked up by reflection.
 */
class SqliteDatabaseHandle(val sqliteDatabase: SQLiteDatabase) {

    companion object {
        /** SQLiteDatabase.getThreadSession(), or null when this framework has none. */
        @JvmField
        val getThreadSessionMethod: Lazy<Method?> = lazy {
            try {
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
            } catch (t: Throwable) {
                null
            }
        }

        /** SQLiteSession.beginTransaction(mode, listener, connectionFlags, signal), or null when missing. */
        @JvmField
        val beginTransactionMethod: Lazy<Method?> = lazy {
            try {
                getThreadSessionMethod.value?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java,
                )?.apply { isAccessible = true }
            } catch (t: Throwable) {
                null
            }
        }
    }

    fun inTransaction(): Boolean = sqliteDatabase.inTransaction()

    fun beginTransaction() = sqliteDatabase.beginTransaction()

    fun beginTransactionNonExclusive() = sqliteDatabase.beginTransactionNonExclusive()

    fun setTransactionSuccessful() = sqliteDatabase.setTransactionSuccessful()

    fun endTransaction() = sqliteDatabase.endTransaction()
}
