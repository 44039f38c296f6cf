/*
 * The backend stand-in's legal pages: legal/terms-conditions and legal/privacy-policy. The pages' text is seeded
 * from seed-legal.json (slug, title, content, updated_at) and served as LegalPageDto; no sign-in is needed.
 * Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class LegalEndpoints(private val store: Store) {
    /** The seeded pages by slug. */
    private val pages: Map<String, JsonObject> = Json.parseToJsonElement(
        LegalEndpoints::class.java.getResourceAsStream("seed-legal.json")!!.readBytes().decodeToString()
    ).jsonObject["pages"]!!.jsonArray.associate { it.jsonObject["slug"]!!.jsonPrimitive.content to it.jsonObject }

    fun register(b: BackendStandIn) {
        b.route("GET", "legal/{slug}") { req ->
            Reply.ok(pages[req.param("slug")] ?: throw ApiFailure(404, "Page not found.", "not_found"))
        }
    }
}
