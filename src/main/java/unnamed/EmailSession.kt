package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject

/** The account server session of the e-mail code sign-in, kept under "session" in the "email_session" preferences. */
object EmailSession {
    /** One session: the account server's user id as [accountId], its [token], and the [email] signed in with. */
    class Session(val accountId: String, val token: String, val email: String)

    /** The preferences the session is kept in; null before [init]. */
    @JvmField
    var prefs: SharedPreferences? = null

    /** The current session, or null while signed out; read in composition, a change recomposes. */
    @JvmField
    val state = mutableStateOf<Session?>(null)

    /** Reads the kept session. */
    @JvmStatic
    fun init(context: Context) {
        val store = context.getSharedPreferences("email_session", Context.MODE_PRIVATE)
        prefs = store
        state.value = store.getString("session", null)?.let {
            val json = JSONObject(it)
            Session(json.getString("accountId"), json.getString("token"), json.getString("email"))
        }
    }

    @JvmStatic
    fun current(): Session? = state.value

    @JvmStatic
    fun accountId(): String? = state.value?.accountId

    /** Keeps [session] as the current one. */
    @JvmStatic
    fun start(session: Session) {
        val json = JSONObject().put("accountId", session.accountId).put("token", session.token).put("email", session.email)
        prefs?.edit()?.putString("session", json.toString())?.commit()
        state.value = session
    }

    /** Ends the current session: nothing is kept afterwards. */
    @JvmStatic
    fun end() {
        prefs?.edit()?.remove("session")?.commit()
        state.value = null
    }
}
