package com.evmeto.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTheme
import appearance.AppearanceSettings

/**
 * Root theme of the activity: the theme mode saved by ThemeModeStore (through AppearanceSettings)
 * picks the colour scheme, and [content] sits on a full-size surface in its background colour.
 */
@Composable
fun HeartMeetTheme(content: @Composable () -> Unit) {
    val settings: AppearanceSettings = hiltViewModel()
    val themeMode by settings.uiState.collectAsState()
    AppTheme(themeMode) {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            content()
        }
    }
}
