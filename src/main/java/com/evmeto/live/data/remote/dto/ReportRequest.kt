/*
 * Serializable report body: a required reason plus an optional description, null by default.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportRequest(val reason: String, val description: String? = null)
