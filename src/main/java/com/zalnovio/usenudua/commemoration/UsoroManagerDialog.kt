package com.zalnovio.usenudua.commemoration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate
import java.time.YearMonth

/**
 * The Usoro manager: pick a day, month and year, see that date's commemorations (history) and act
 * on them for the chosen year. Add opens the add-commemoration form.
 */
@Composable
fun UsoroManagerDialog(
    selectedDate: LocalDate,
    commemorations: List<CommemorationWithMedia>,
    email: String?,
    onDismiss: () -> Unit,
    onLoadHistory: (LocalDate) -> Unit,
    onOpenYearMedia: (CommemorationEntity) -> Unit,
    onSelectCommemoration: (CommemorationWithMedia) -> Unit,
    onStartCommemoration: (CommemorationWithMedia) -> Unit,
    onPickMedia: (Long, Int) -> Unit,
    onShowMedia: (CommemorationMediaEntry) -> Unit,
    onAddCommemoration: () -> Unit,
) {
    val day = remember { mutableStateOf(selectedDate.dayOfMonth) }
    val month = remember { mutableStateOf(selectedDate.monthValue) }
    val year = remember { mutableStateOf(selectedDate.year) }
    // A day past the month's end (e.g. 31 in April) is clamped to the last day.
    val date = YearMonth.of(year.value, month.value).let { it.atDay(day.value.coerceAtMost(it.lengthOfMonth())) }

    LaunchedEffect(date) { onLoadHistory(date) }

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth(0.95f).fillMaxHeight(0.9f),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0D1117),
        ) {
            Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("Usoro", modifier = Modifier.weight(1f), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    TextButton(onClick = onAddCommemoration) { Text("Add", color = Color(0xFF4CAF50)) }
                    IconButton(onClick = onDismiss, content = UsoroManagerDialogSlots.closeIcon)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    DateDropdownMenu("Day", (1..31).toList(), day)
                    DateDropdownMenu("Month", (1..12).toList(), month)
                    DateDropdownMenu("Year", (1900..LocalDate.now().year + 1).toList().reversed(), year)
                }
                Spacer(Modifier.padding(top = 8.dp))
                if (commemorations.isEmpty()) {
                    Text("No commemorations on $date", color = Color.White.copy(alpha = 0.6f))
                }
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    usoroManagerItems(commemorations, email, onOpenYearMedia, onStartCommemoration, onPickMedia, onShowMedia, year)
                }
            }
        }
    }
}

@Composable
private fun DateDropdownMenu(label: String, values: List<Int>, selected: MutableState<Int>, onSelect: (Int) -> Unit = {}) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded.value = !expanded.value }) {
            Text("$label: ${selected.value}", color = Color.White)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            values.forEach { value ->
                DropdownMenuItem(
                    text = { Text("$value") },
                    onClick = { selectDropdownValue(value, onSelect, selected, expanded) },
                )
            }
        }
    }
}

/** A dropdown item click: selects the value, closes the menu and reports the value. */
fun selectDropdownValue(value: Int, onSelect: (Int) -> Unit, selected: MutableState<Int>, expanded: MutableState<Boolean>) {
    selected.value = value
    expanded.value = false
    onSelect(value)
}

/** The manager's list: one card per commemoration of the date, for the chosen year. */
fun LazyListScope.usoroManagerItems(
    commemorations: List<CommemorationWithMedia>,
    email: String?,
    onOpenYearMedia: (CommemorationEntity) -> Unit,
    onStartCommemoration: (CommemorationWithMedia) -> Unit,
    onPickMedia: (Long, Int) -> Unit,
    onShowMedia: (CommemorationMediaEntry) -> Unit,
    year: MutableState<Int>,
) {
    items(commemorations) { item ->
        UsoroManagerCard(item, email, year.value, onOpenYearMedia, onStartCommemoration, onPickMedia, onShowMedia)
    }
}

/**
 * One commemoration: its title, the chosen year's media, and the actions a signed-in user has.
 * A pending (inactive) commemoration offers Start instead of adding media.
 */
@Composable
fun UsoroManagerCard(
    item: CommemorationWithMedia,
    email: String?,
    year: Int,
    onOpenYearMedia: (CommemorationEntity) -> Unit,
    onStartCommemoration: (CommemorationWithMedia) -> Unit,
    onPickMedia: (Long, Int) -> Unit,
    onShowMedia: (CommemorationMediaEntry) -> Unit,
) {
    val entity = item.commemoration
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onOpenYearMedia(entity) },
        colors = CardDefaults.cardColors(containerColor = Color(0xFF161B22)),
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(entity.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(
                "${entity.dateIso} • ${entity.getCategoryDisplayName()}" + if (entity.isDeleted) " • Pending" else "",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 13.sp,
            )
            val media = item.getMediaForYear(year)
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                media.take(3).forEach { entry ->
                    RobustMediaThumbnail(mediaItem = entry, onClick = { onShowMedia(entry) }, modifier = Modifier.weight(1f))
                }
                repeat(3 - media.take(3).size) { Spacer(Modifier.weight(1f)) }
            }
            if (email != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (entity.isDeleted) {
                        TextButton(onClick = { onStartCommemoration(item) }) { Text("Start", color = Color(0xFF4CAF50)) }
                    } else {
                        TextButton(onClick = { onPickMedia(entity.id, year) }) { Text("Add media for $year", color = Color(0xFFFF5252)) }
                    }
                }
            }
        }
    }
}
