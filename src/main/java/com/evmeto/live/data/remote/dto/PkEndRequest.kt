/*
 * Serializable request body with one forfeit flag, false unless set.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PkEndRequest(val forfeit: Boolean = false)
