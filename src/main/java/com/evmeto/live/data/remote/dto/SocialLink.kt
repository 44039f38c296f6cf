package com.evmeto.live.data.remote.dto

/** A single social link — `{key, url}`. */
data class SocialLink(val key: String, val url: String)
