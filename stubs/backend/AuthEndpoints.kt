/*
 * The backend stand-in's endpoints of the start and of signing in: app-config, app/version-check, auth/...,
 * device/register and media/upload. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Base64
import kotlin.random.Random

class AuthEndpoints(private val store: Store) {
    fun register(b: BackendStandIn) {
        b.route("GET", "app-config") { Reply.ok(store.seed["app_config"]!!) }
        b.route("GET", "app/version-check") { versionCheck(it) }
        b.route("POST", "auth/register") { register(it) }
        b.route("POST", "auth/register-photo") { Reply.ok(buildJsonObject { put("avatar_url", upload(it).second) }) }
        b.route("POST", "auth/login") { login(it) }
        b.route("POST", "auth/google") { google(it) }
        b.route("GET", "auth/me") { Reply.ok(it.user.toJson()) }
        b.route("POST", "auth/logout") { req ->
            req.user
            store.revokeToken(tokenOf(req))
            Reply.ok(message = "Logged out")
        }
        b.route("POST", "auth/forgot-password") { forgot(it) }
        b.route("POST", "auth/reset-password") { reset(it) }
        b.route("POST", "auth/change-password") { change(it) }
        b.route("POST", "device/register") { req -> req.user.devices += req.require("player_id"); Reply.ok() }
        b.route("POST", "media/upload") { req ->
            req.user
            val (file, url) = upload(req)
            Reply.ok(buildJsonObject {
                put("key", file.key); put("url", url); put("context", file.context)
                put("mime_type", file.mimeType); put("size", file.data.size); put("is_private", false)
            })
        }
    }

    private fun tokenOf(req: Request) = req.headers("Authorization")!!.removePrefix("Bearer ").trim()

    private fun versionCheck(req: Request): Reply = Reply.ok(store.appUpdate(req.int("version_code") ?: 0))

    private fun signedIn(a: Account) = Reply.ok(buildJsonObject {
        put("token", store.issueToken(a)); put("user", a.toJson())
    })

    private fun register(req: Request): Reply {
        val email = req.string("email")?.takeIf { it.isNotBlank() }
        val phone = req.string("phone")?.takeIf { it.isNotBlank() }
        if (email == null && phone == null) {
            throw ApiFailure(422, "An email or a phone number is required.", "validation_failed",
                mapOf("email" to "An email or a phone number is required."))
        }
        val password = req.require("password")
        if (password.length < 6) {
            throw ApiFailure(422, "The password must be at least 6 characters.", "validation_failed",
                mapOf("password" to "The password must be at least 6 characters."))
        }
        if (store.findByLogin(email, phone) != null) {
            val field = if (email != null) "email" else "phone"
            throw ApiFailure(422, "The $field has already been taken.", "validation_failed", mapOf(field to "The $field has already been taken."))
        }
        val name = req.require("display_name")
        val a = store.newAccount((email ?: phone!!).substringBefore('@'), email, phone, password, name)
        a.gender = req.string("gender"); a.dob = req.string("dob"); a.country = req.string("country")
        a.avatar = req.string("avatar_url")
        req.string("device_id")?.let { a.devices += it }
        return signedIn(a)
    }

    private fun login(req: Request): Reply {
        val password = req.require("password")
        val a = store.findByLogin(req.string("email")?.takeIf { it.isNotBlank() }, req.string("phone")?.takeIf { it.isNotBlank() })
        if (a == null || a.password != password) throw ApiFailure(401, "These credentials do not match our records.", "invalid_credentials")
        return signedIn(a)
    }

    /** A Google ID token is a JWT: the account is the one of its email claim, made on first sign-in. */
    private fun google(req: Request): Reply {
        val idToken = req.require("id_token")
        val claims = runCatching {
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]))).jsonObject
        }.getOrNull() ?: throw ApiFailure(401, "Invalid Google token.", "invalid_token")
        val email = claims["email"]?.jsonPrimitive?.content ?: throw ApiFailure(401, "Invalid Google token.", "invalid_token")
        val a = store.findByLogin(email, null) ?: store.newAccount(email.substringBefore('@'), email, null,
            Random.nextLong().toString(), claims["name"]?.jsonPrimitive?.content)
        req.string("onesignal_player_id")?.let { a.devices += it }
        return signedIn(a)
    }

    private fun forgot(req: Request): Reply {
        val email = req.require("email")
        if (store.findByLogin(email, null) == null) {
            throw ApiFailure(422, "We can't find a user with that email address.", "validation_failed", mapOf("email" to "We can't find a user with that email address."))
        }
        val code = "%06d".format(Random.nextInt(1_000_000))
        store.outbox[email.lowercase()] = code
        // The stand-in has no mail server: the code is printed where the person running it can read it.
        println("backend stand-in: password reset code for $email is $code")
        return Reply.ok(message = "A reset code has been sent to your email.")
    }

    private fun reset(req: Request): Reply {
        val email = req.require("email")
        val a = store.findByLogin(email, null)
        if (a == null || store.outbox[email.lowercase()] != req.require("code")) {
            throw ApiFailure(422, "The reset code is invalid.", "validation_failed", mapOf("code" to "The reset code is invalid."))
        }
        a.password = confirmed(req, "password", "password_confirmation")
        store.outbox.remove(email.lowercase())
        return Reply.ok(message = "Your password has been reset.")
    }

    private fun change(req: Request): Reply {
        val a = req.user
        if (a.password != req.require("current_password")) {
            throw ApiFailure(422, "The current password is incorrect.", "validation_failed", mapOf("current_password" to "The current password is incorrect."))
        }
        a.password = confirmed(req, "new_password", "new_password_confirmation")
        return Reply.ok(message = "Password changed.")
    }

    private fun confirmed(req: Request, field: String, confirmation: String): String {
        val p = req.require(field)
        if (p != req.string(confirmation)) throw ApiFailure(422, "The $field confirmation does not match.", "validation_failed", mapOf(field to "The $field confirmation does not match."))
        if (p.length < 6) throw ApiFailure(422, "The $field must be at least 6 characters.", "validation_failed", mapOf(field to "The $field must be at least 6 characters."))
        return p
    }

    /** Saves the request's one file part and returns it with the URL it is served back at. */
    private fun upload(req: Request): Pair<StoredFile, String> {
        val part = req.parts.values.firstOrNull { it.fileName != null } ?: throw ApiFailure(422, "A file is required.", "validation_failed", mapOf("file" to "A file is required."))
        val f = store.saveFile(part.data, part.contentType, req.string("context"))
        return f to store.fileUrl(f)
    }
}
