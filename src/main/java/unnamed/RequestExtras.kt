package unnamed

import okhttp3.Request
import org.json.JSONObject

/** The buyer identity a claim or an upgrade checkout carries: the [claim]'s e-mail, name and invite code. */
class RequestExtras(private val claim: ClaimContext) {
    /** Adds the e-mail and name, where known, to the request body. */
    fun addToBody(body: JSONObject) {
        claim.email?.let { body.put("email", it) }
        claim.name?.let { body.put("name", it) }
    }

    /** Sends the family invite code, where one is pending, as a header. */
    fun addToRequest(builder: Request.Builder) {
        claim.inviteCode?.let { builder.header("X-Bradania-Invite-Code", it) }
    }
}
