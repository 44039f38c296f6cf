/*
 * Configures the shared base serializer with CoinPackageDto's serializer and lambdas mapping a
 * list to CoinPackageList and back.
 */
package com.evmeto.live.data.remote.dto

object CoinPackageListSerializer : ShapeTolerantListSerializer<CoinPackageDto, CoinPackageList>(
    itemSerializer = CoinPackageDto.serializer(),
    wrap = { CoinPackageList(it) },
    unwrap = { it.items }
)
