package com.evmeto.live

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.inject.ScreenContentLambda

/**
 * The activity's content inside its theme and surface: provides the picture-in-picture flag and
 * the auto-PiP callback (app.live.ui.StateHolders), then shows the navigation graph and the
 * app-update dialog (app.inject.ComposableHolder), as the compiled ScreenContentLambda kind 0 does.
 */
@Composable
fun Greet() {
    val activity = LocalContext.current as MainActivity
    ScreenContentLambda(activity, 0).invoke(currentComposer, 0)
}
