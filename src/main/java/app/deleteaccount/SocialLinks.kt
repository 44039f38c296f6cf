package app.deleteaccount

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.SocialLink

/** The app config's social links as a row of chips, each named by its platform; a tap hands [onClick] its link. */
@Composable
fun SocialLinksRow(socials: List<SocialLink>, onClick: (SocialLink) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        socials.forEach { link ->
            AssistChip(onClick = { onClick(link) }, label = { Text(link.key.replaceFirstChar { it.uppercase() }) })
        }
    }
}
