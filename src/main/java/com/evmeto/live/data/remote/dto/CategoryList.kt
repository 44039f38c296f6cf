/*
 * Wraps a list of categories; serialization goes through CategoryListSerializer instead of
 * generated code.
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable(with = CategoryListSerializer::class)
data class CategoryList(val items: List<CategoryDto> = emptyList())
