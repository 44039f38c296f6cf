/*
 * Holds coin packages; CoinPackageListSerializer, not generated code, handles encoding and
 * decoding of this wrapper.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = CoinPackageListSerializer::class)
data class CoinPackageList(val items: List<CoinPackageDto> = emptyList())
