/*
 * Configures ShapeTolerantListSerializer with the category item serializer, plus functions that
 * convert between a category list and CategoryList.
 */
package com.evmeto.live.data.remote.dto

object CategoryListSerializer : ShapeTolerantListSerializer<CategoryDto, CategoryList>(
    itemSerializer = CategoryDto.serializer(),
    wrap = ::CategoryList,
    unwrap = CategoryList::items,
)
