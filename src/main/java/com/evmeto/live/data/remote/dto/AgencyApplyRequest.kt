package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Application ───────────────────────────────────────────────────────────────
@Serializable
data class AgencyApplyRequest(
    val name: String,
    @SerialName("contact_name")  val contactName: String,
    @SerialName("contact_email") val contactEmail: String,
    @SerialName("contact_phone") val contactPhone: String,
    val description: String? = null,
    val country: String? = null,
    @SerialName("expected_hosts") val expectedHosts: Int? = null,
    @SerialName("social_links") val socialLinks: Map<String, String>? = null,
    @SerialName("selfie_url") val selfieUrl: String,
    @SerialName("logo_url") val logoUrl: String? = null,
)
