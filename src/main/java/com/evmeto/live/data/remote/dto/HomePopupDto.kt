/*
 * Models a home popup; absent fields fall back to their defaults.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomePopupDto(val id: Int = 0, val image: String = "", val link: String? = null)
