/*
 * Serializable request body with one required boolean, encoded under the property name lock.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class LockAllRequest(val lock: Boolean)
