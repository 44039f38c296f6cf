package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.live.room.LiveScreenContent
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart

/** Shared pieces of the sign-in and registration screens. */
object AuthComponents {
    /** The brand gradient, top to bottom, behind the welcome and splash screens. */
    @JvmField
    val heroGradient: Brush = Brush.verticalGradient(listOf(BrandGradientStart, BrandGradientEnd))

    /** Labels and hints. */
    val labelColor: Color = TextSecondary

    /** Entered values and the current step's label. */
    val valueTextColor: Color = TextPrimary

    /**
     * An auth form's page: a top bar with [title] and back, the [subtitle] and [description] over the
     * form's [content] in a centred column (scrolling when [scrollable]), and the snackbars of
     * [snackbarHostState]; [modifier] goes on the page.
     */
    @JvmStatic
    @Composable
    fun ScreenScaffold(
        title: String,
        subtitle: String,
        description: String,
        snackbarHostState: SnackbarHostState,
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
        scrollable: Boolean,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Scaffold(
            modifier,
            topBar = { LiveScreenContent(title, onBack) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            val scroll = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Column(
                Modifier.fillMaxSize().padding(padding).then(scroll).padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(4.dp))
                Text(subtitle, color = valueTextColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                Text(description, color = labelColor, style = MaterialTheme.typography.bodyMedium)
                content()
            }
        }
    }
}
