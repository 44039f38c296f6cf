/*
 * Renders one of eight Compose UIs from a single function object: an agency invite-link section, a
 * country picker sheet, a party grid, a beauty-settings sheet, a selection row, a home list, a
 * battle action sheet or a VIP list. Each secondary constructor fixes the kind and packs its
 * arguments into four untyped capture slots plus a State. Each private composable casts those
 * slots back to the types its constructor placed there. The object is called with an argument, a
 * Composer and change flags, and invoke forwards them to the content lambda, which dispatches on
 * kind, so slot layout and kind must agree or a cast fails during composition.
 */
package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.AgencyInviteLinkDto
import com.evmeto.live.data.remote.dto.VipPlanDto
import app.actions.CallbackAction
import app.actions.StateAction
import app.actions.ViewModelAction
import app.beauty.BeautySettings
import app.common.SettingsAction
import app.common.SettingsSetter
import app.components.SelectableChip
import app.filters.BeautyParam
import app.home.HomeViewModel
import app.lists.ListContent
import app.live.ui2.PartyViewModel
import app.evrito.EvriToUiState
import app.evrito.EvriToViewModel
import app.sections.SectionContent
import app.sections.SectionItems
import app.theme.DangerColor
import app.theme.PrimaryColor
import app.theme.SecondaryColor
import app.vip.VipViewModel

/**
 * Content shared by several screens (sheets, list items and lists); [kind] selects which one
 * is shown and how the captured values are read.
 */
class ScreenContent private constructor(
    private val kind: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val stateHolder: State<*>,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * General form that takes kind explicitly and keeps argument order, the only way to build
     * kinds 0 and 3. For kind 0, thirdCapture is a no-argument callback and fourthCapture the
     * AgencyViewModel. For kind 3, thirdCapture is the settings-change function, firstCapture the
     * parameter list, secondCapture the BeautySettings and fourthCapture the tab MutableIntState.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Function<*>,
        fourthCapture: Any?,
        stateHolder: State<*>,
        kind: Int,
    ) : this(kind, firstCapture, secondCapture, thirdCapture, fourthCapture, stateHolder)

    /**
     * Kind 7 (VipList) layout: first slot view model, second and third the two callbacks, fourth
     * the plan.
     */
    constructor(
        stateHolder: MutableState<*>,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        vipViewModel: VipViewModel,
        plan: VipPlanDto,
    ) : this(7, vipViewModel, onFirstAction, onSecondAction, plan, stateHolder)

    /**
     * Kind 4 (SelectionRow) layout: first and second slots the two lists, third the selected index
     * (may be null), fourth the selection callback.
     */
    constructor(
        stateHolder: State<*>,
        onSelect: Function1<*, *>,
        selected: Int?,
        firstList: List<*>,
        secondList: List<*>,
    ) : this(4, firstList, secondList, selected, onSelect, stateHolder)

    /**
     * Kind 5 (HomeList) layout: first slot view model, second and third the two callbacks, fourth
     * the selection callback, so parameter order differs from slot order.
     */
    constructor(
        onFirstAction: () -> Unit,
        stateHolder: MutableState<*>,
        homeViewModel: HomeViewModel,
        onSelect: Function1<*, *>,
        onSecondAction: () -> Unit,
    ) : this(5, homeViewModel, onFirstAction, onSecondAction, onSelect, stateHolder)

    /**
     * Kind 6 (BattleSheet) layout: view model, leave callback, sheet state, confirm state, with
     * stateHolder carrying the EvriToUiState.
     */
    constructor(
        battleViewModel: EvriToViewModel,
        onLeave: () -> Unit,
        stateHolder: MutableState<*>,
        sheetState: MutableState<*>,
        confirmState: MutableState<*>,
    ) : this(6, battleViewModel, onLeave, sheetState, confirmState, stateHolder)

    /**
     * Kind 2 (PartyGrid) layout: grid state, view model, then the two selection callbacks.
     */
    constructor(
        gridState: LazyGridState,
        stateHolder: MutableState<*>,
        partyViewModel: PartyViewModel,
        onFirstSelect: Function1<*, *>,
        onSecondSelect: Function1<*, *>,
    ) : this(2, gridState, partyViewModel, onFirstSelect, onSecondSelect, stateHolder)

    /**
     * Kind 1 (CountrySheet) layout: the selected code goes first even though it is the third
     * parameter, then countries, callback and the query state.
     */
    constructor(
        countries: List<*>,
        onCountrySelected: Function1<*, *>,
        selectedCode: String,
        query: MutableState<*>,
        stateHolder: MutableState<*>,
    ) : this(1, selectedCode, countries, onCountrySelected, query, stateHolder)

    /**
     * The argument is used only by the VipList branch, where it must be PaddingValues; the other
     * kinds ignore it. Any kind outside 0 to 6 falls to VipList, so an unexpected kind fails on
     * the PaddingValues cast or the later slot casts rather than rendering nothing.
     */
    private val content: @Composable (Any?) -> Unit = { scope ->
        when (kind) {
            0 -> InviteLinkItem()
            1 -> CountrySheet()
            2 -> PartyGrid()
            3 -> BeautySheet()
            4 -> SelectionRow()
            5 -> HomeList()
            6 -> BattleSheet()
            else -> VipList(scope as PaddingValues)
        }
    }

    /**
     * p1 is the content argument, p2 the Composer and p3 the change flags; a non-Composer p2 or
     * non-Int p3 throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // A composable lambda is compiled to a function of its argument, the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit).invoke(p1, p2 as Composer, p3 as Int)
        // Unit is returned so the call satisfies the (Any?, Any?, Any?) -> Any? contract.
        return Unit
    }

    @Composable
    private fun InviteLinkItem() {
        // stateHolder must hold an AgencyUiState here; reading value inside composition makes this
        // item recompose when that state changes.
        val inviteLink: AgencyInviteLinkDto? = (stateHolder.value as AgencyUiState).inviteLink
        // With no invite link loaded yet, the link is treated as active.
        val isActive = inviteLink?.isActive ?: true
        val isLoading = (stateHolder.value as AgencyUiState).isInviteLinkLoading
        val viewModel = fourthCapture as AgencyViewModel
        // Remembering the bound references per view model keeps the same function objects across
        // recompositions, so the section does not see a changed callback each time.
        val onToggle = remember(viewModel) { viewModel::toggleInviteLink }
        val onRegenerate = remember(viewModel) { viewModel::regenerateInviteLink }
        @Suppress("UNCHECKED_CAST")
        AgencyInviteLinkSection(
            firstCapture as String,
            isActive,
            isLoading,
            secondCapture as () -> Unit,
            thirdCapture as () -> Unit,
            onToggle,
            onRegenerate,
        )
    }

    @Composable
    private fun CountrySheet() {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text("Select country", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            @Suppress("UNCHECKED_CAST")
            val query = fourthCapture as MutableState<String>
            // The text field writes straight into the shared query state, so whoever owns that
            // state sees each keystroke.
            val onQueryChange = remember { { text: String -> query.value = text } }
            OutlinedTextField(
                value = query.value,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Search") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
            )
            Spacer(Modifier.height(8.dp))
            val countries = secondCapture as List<*>
            val onCountrySelected = thirdCapture as Function1<*, *>
            val selectedCode = firstCapture as String
            // The list content is rebuilt only when countries, callback or selected code change;
            // stateHolder is passed along and cast to MutableState here, so kind 1 needs a mutable
            // holder.
            val listContent = remember(countries, onCountrySelected, selectedCode) {
                ListContent(countries, onCountrySelected, stateHolder as MutableState<*>, selectedCode)
            }
            // The height cap keeps the sheet bounded: past 420dp the list scrolls inside it
            // instead of growing.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp),
                content = listContent,
            )
            Spacer(Modifier.height(20.dp))
        }
    }

    @Composable
    private fun PartyGrid() {
        val partyViewModel = secondCapture as PartyViewModel
        val onFirstSelect = thirdCapture as Function1<*, *>
        val onSecondSelect = fourthCapture as Function1<*, *>
        // ListContent receives the view model, both callbacks and stateHolder, and is recreated
        // only when one of them changes.
        val gridContent = remember(stateHolder, partyViewModel, onFirstSelect, onSecondSelect) {
            ListContent(partyViewModel, onFirstSelect, stateHolder, onSecondSelect)
        }
        // Two fixed columns; the grid state comes from the caller, so scroll position belongs to
        // whoever built this object.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = firstCapture as LazyGridState,
            contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = gridContent,
        )
    }

    @Composable
    private fun BeautySheet() {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 18.dp)) {
            val settings = secondCapture as BeautySettings
            val onSettingsChange = thirdCapture as Function1<*, *>
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "\u2728 Beauty",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.width(10.dp))
                // Natural is shown selected only when beauty is on and the settings equal the
                // Natural preset; with beauty off the chip is never selected even if the values
                // match.
                val isNatural = settings.enabled && settings == BeautySettings.Natural
                // The integer passed to each action object selects its behaviour inside that
                // class; these values must stay as they are.
                val onNatural = remember(onSettingsChange) { CallbackAction(7, onSettingsChange) }
                SelectableChip("Natural", isNatural, onNatural)
                Spacer(Modifier.width(6.dp))
                val onReset = remember(onSettingsChange, settings) { SettingsAction(21, onSettingsChange, settings) }
                // Reset always renders unselected; it acts only as a button.
                SelectableChip("Reset", false, onReset)
                // The weighted spacer takes the leftover width, pushing the switch to the right
                // edge of the row.
                Spacer(Modifier.weight(1f))
                val switchColors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = PrimaryColor,
                )
                val onEnabledChange = remember(onSettingsChange, settings) {
                    SettingsSetter(13, onSettingsChange, settings)
                }
                Switch(
                    checked = settings.enabled,
                    onCheckedChange = onEnabledChange,
                    modifier = Modifier.height(28.dp),
                    colors = switchColors,
                )
            }
            Spacer(Modifier.height(10.dp))
            // selectedTab holds the active tab index; the three titles below map to indices 0, 1
            // and 2.
            val selectedTab = fourthCapture as MutableIntState
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White.copy(alpha = 0.08f))
                    .padding(3.dp),
            ) {
                listOf("Skin", "Face", "Eyes & mouth").forEachIndexed { index, title ->
                    val selected = index == selectedTab.intValue
                    // The selected tab gets a primary-to-secondary gradient; unselected tabs use a
                    // fully transparent gradient so Brush.horizontalGradient always receives two
                    // colours.
                    val colors = if (selected) {
                        listOf(PrimaryColor, SecondaryColor)
                    } else {
                        listOf(Color.Transparent, Color.Transparent)
                    }
                    // Clicking a tab writes its index into the shared int state, which recomposes
                    // this row and moves the highlight; for example tapping "Face" sets the value
                    // to 1.
                    val onTabClick = remember(index) { { selectedTab.intValue = index } }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(11.dp))
                            .background(Brush.horizontalGradient(colors))
                            .clickable(onClick = onTabClick)
                            .padding(vertical = 7.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            title,
                            color = if (selected) Color.White else Color.White.copy(alpha = 0.7f),
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            val params = firstCapture as List<*>
            // The parameter chips get stateHolder, which here holds the currently chosen
            // BeautyParam; the chip list is rebuilt when params or settings change.
            val paramItems = remember(params, settings) { SectionItems(params, settings, stateHolder, 4) }
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = paramItems,
            )
            Spacer(Modifier.height(8.dp))
            // The shown number and slider position come from reading the current parameter out of
            // settings, so switching parameter or changing settings both update them.
            val value = (stateHolder.value as BeautyParam).read(settings)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    (stateHolder.value as BeautyParam).label,
                    color = Color.White,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.weight(1f))
                Text(
                    value.toString(),
                    color = SecondaryColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            val sliderColors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = PrimaryColor,
                inactiveTrackColor = Color.White.copy(alpha = 0.18f),
            )
            // Slider changes go through SectionItems with settings and stateHolder, so the new
            // value is tied to the chosen parameter; it is rebuilt when settings change so each
            // change starts from the latest values.
            val onValueChange = remember(onSettingsChange, settings) {
                SectionItems(onSettingsChange, settings, stateHolder, 5)
            }
            // valueRange is 0 to 100, so a read value of 40 places the thumb 40 percent along the
            // track; values outside that range are clamped by the slider.
            Slider(
                value = value.toFloat(),
                onValueChange = onValueChange,
                modifier = Modifier.height(32.dp),
                enabled = settings.enabled,
                valueRange = 0f..100f,
                colors = sliderColors,
            )
            // While beauty is off the slider is disabled and this hint explains why.
            if (!settings.enabled) {
                Text(
                    "Turn Beauty on to see changes on your face.",
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    @Composable
    private fun SelectionRow() {
        val firstList = firstCapture as List<*>
        val secondList = secondCapture as List<*>
        val selected = thirdCapture as Int?
        val onSelect = fourthCapture as Function1<*, *>
        // Row content is rebuilt when either list, the selected index, stateHolder or the callback
        // changes.
        val rowContent = remember(firstList, secondList, selected, stateHolder, onSelect) {
            SectionContent(stateHolder, onSelect, selected, firstList, secondList)
        }
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = rowContent,
        )
    }

    @Composable
    private fun HomeList() {
        @Suppress("UNCHECKED_CAST")
        val onFirstAction = secondCapture as () -> Unit
        val homeViewModel = firstCapture as HomeViewModel
        val onSelect = fourthCapture as Function1<*, *>
        @Suppress("UNCHECKED_CAST")
        val onSecondAction = thirdCapture as () -> Unit
        // List content is keyed on every capture plus stateHolder, so a new view model or callback
        // produces a fresh list builder.
        val listContent = remember(onFirstAction, stateHolder, homeViewModel, onSelect, onSecondAction) {
            SectionContent(onFirstAction, stateHolder, homeViewModel, onSelect, onSecondAction)
        }
        // The 110dp bottom padding lets the last item scroll 110dp above the list's bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 8.dp, bottom = 110.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = listContent,
        )
    }

    @Composable
    private fun BattleSheet() {
        val battleViewModel = firstCapture as EvriToViewModel
        @Suppress("UNCHECKED_CAST")
        val onLeave = secondCapture as () -> Unit
        val sheetState = thirdCapture as MutableState<*>
        val confirmState = fourthCapture as MutableState<*>
        Column(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
            // stateHolder must hold a EvriToUiState; the end option appears only when
            // canEndBattle() allows it.
            if ((stateHolder.value as EvriToUiState).canEndBattle()) {
                // The action gets both the sheet state and the confirm state.
                val onEndClick = remember { StateAction(sheetState, confirmState, 3) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(onClick = onEndClick)
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = DangerColor,
                    )
                    Spacer(Modifier.width(12.dp))
                    Text("End the battle", color = DangerColor, style = MaterialTheme.typography.bodyLarge)
                }
            }
            // The leave action receives the view model, the leave callback and the sheet state,
            // and is rebuilt if the view model or callback changes.
            val onLeaveClick = remember(battleViewModel, onLeave) {
                ViewModelAction(battleViewModel, onLeave, sheetState, 13)
            }
            // The leave option is always shown, whatever the battle state.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = onLeaveClick)
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ExitToApp,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
                Spacer(Modifier.width(12.dp))
                Text("Leave the battle", style = MaterialTheme.typography.bodyLarge)
            }
        }
    }

    @Composable
    private fun VipList(padding: PaddingValues) {
        @Suppress("UNCHECKED_CAST")
        val onFirstAction = secondCapture as () -> Unit
        @Suppress("UNCHECKED_CAST")
        val onSecondAction = thirdCapture as () -> Unit
        // For VipList, firstCapture is the view model and fourthCapture the plan, matching the
        // kind-7 constructor.
        val vipViewModel = firstCapture as VipViewModel
        val plan = fourthCapture as VipPlanDto
        val listContent = remember(stateHolder, onFirstAction, onSecondAction, vipViewModel, plan) {
            SectionContent(plan, onFirstAction, onSecondAction, stateHolder, vipViewModel)
        }
        // The caller's padding is applied as a modifier around the whole list, while the 24dp
        // bottom content padding scrolls with the items.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(bottom = 24.dp),
            content = listContent,
        )
    }
}
