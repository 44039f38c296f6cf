/*
 * Plugs GiftDto items and GiftList's constructor and items into ShapeTolerantListSerializer.
 */
package com.evmeto.live.data.remote.dto

object GiftListSerializer : ShapeTolerantListSerializer<GiftDto, GiftList>(
    itemSerializer = GiftDto.serializer(),
    wrap = ::GiftList,
    unwrap = GiftList::items,
)
