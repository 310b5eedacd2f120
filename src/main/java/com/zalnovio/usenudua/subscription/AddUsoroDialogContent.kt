/*
 * Renders a scrollable form for a new commemoration entry and turns what was typed into a
 * CommemorationEntity. The five MutableState holders belong to the caller, so the form reads them
 * for display and writes each keystroke or chip tap back through the private companion handlers.
 * The text therefore lives as long as the caller keeps those holders, not this object. The Save
 * button is enabled once title and date hold any text. Tapping it runs onSaveClicked, which parses
 * the date, fills in defaults and passes the entity to onSave, while the close button only calls
 * onDismiss.
 */
package com.zalnovio.usenudua.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalnovio.usenudua.commemoration.CommemorationCategory
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Each constructor field is a hoisted state holder or callback supplied by the caller. The class
 * keeps no state of its own, so two instances built on the same holders show and edit the same
 * values.
 */
internal class AddUsoroDialogContent(
    private val onSave: (CommemorationEntity) -> Unit,
    private val onDismiss: () -> Unit,
    private val title: MutableState<String>,
    private val date: MutableState<String>,
    private val description: MutableState<String>,
    private val spiritualQubit: MutableState<String>,
    private val category: MutableState<String>,
) {
    /**
     * Being an operator, the content is drawn by calling the instance like a function. Every read
     * of a .value below subscribes this composable to that holder, so a write from any handler
     * recomposes the form.
     */
    @Composable
    operator fun invoke() {
        // The vertical scroll keeps the Save button reachable when the fixed-height description
        // box and the chip row do not fit on a small screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Add Commemoration",
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Closing only calls onDismiss and leaves the typed values in the caller's
                // holders, so clearing them on close is the caller's job.
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.White,
                    )
                }
            }

            Spacer(Modifier.height(20.dp))

            // Title input
            OutlinedTextField(
                value = title.value,
                onValueChange = { onTitleChanged(title, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Title (Usoro)") },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedBorderColor = Color(0xFFFF0000),
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color(0xFFFF0000),
                    unfocusedLabelColor = Color.Gray,
                ),
            )

            Spacer(Modifier.height(16.dp))

            // Date input
            OutlinedTextField(
                value = date.value,
                onValueChange = { onDateChanged(date, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Date (DD/MM/YYYY)") },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedBorderColor = Color(0xFFFF0000),
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color(0xFFFF0000),
                    unfocusedLabelColor = Color.Gray,
                ),
            )

            Spacer(Modifier.height(16.dp))

            // Description input
            OutlinedTextField(
                value = description.value,
                onValueChange = { onDescriptionChanged(description, it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                label = { Text("Description") },
                singleLine = false,
                maxLines = 5,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedBorderColor = Color(0xFFFF0000),
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color(0xFFFF0000),
                    unfocusedLabelColor = Color.Gray,
                ),
            )

            Spacer(Modifier.height(16.dp))

            // The percentage is kept as raw text in the field, with no numeric keyboard or
            // filtering. Letters can be typed here and are only turned into a number inside
            // onSaveClicked.
            OutlinedTextField(
                value = spiritualQubit.value,
                onValueChange = { onSpiritualQubitChanged(spiritualQubit, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Spiritual QUBIT % (0-100)") },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedBorderColor = Color(0xFFFF0000),
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color(0xFFFF0000),
                    unfocusedLabelColor = Color.Gray,
                ),
            )

            Spacer(Modifier.height(16.dp))

            // Category selection
            Text(
                text = "Category",
                color = Color.White,
                fontSize = 16.sp,
            )

            Spacer(Modifier.height(8.dp))

            // The horizontal scroll lets the row hold every category chip even when they are wider
            // than the screen, instead of wrapping or clipping them.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each chip stores its CommemorationCategory name and shows its display name. A
                // chip shows as selected only on exact equality.
                CommemorationCategory.values().forEach { cat ->
                    FilterChip(
                        selected = category.value == cat.name,
                        onClick = { onCategoryChanged(cat.name, category) },
                        label = { Text(cat.displayName) },
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = Color(0xFFFF0000),
                            selectedLabelColor = Color.White,
                        ),
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // Save button
            Button(
                onClick = {
                    onSaveClicked(
                        onSave,
                        title,
                        date,
                        description,
                        spiritualQubit,
                        category,
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = title.value.isNotEmpty() && date.value.isNotEmpty(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFFF0000),
                ),
            ) {
                Text("Save", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * The handlers take the state holder as a parameter rather than reading the instance fields,
     * which lets the private companion stay free of instance state.
     */
    private companion object {
        /**
         * Stores the text exactly as typed, with no trimming or length limit, so the saved title
         * keeps any leading or trailing spaces.
         */
        fun onTitleChanged(
            state: MutableState<String>,
            value: String,
        ) {
            state.value = value
        }

        fun onDateChanged(
            state: MutableState<String>,
            value: String,
        ) {
            state.value = value
        }

        fun onDescriptionChanged(
            state: MutableState<String>,
            value: String,
        ) {
            state.value = value
        }

        fun onSpiritualQubitChanged(
            state: MutableState<String>,
            value: String,
        ) {
            state.value = value
        }

        /**
         * Unlike the other handlers, the value comes first and the holder second, so arguments
         * passed in the usual order would not compile rather than being swapped silently.
         */
        fun onCategoryChanged(
            value: String,
            state: MutableState<String>,
        ) {
            state.value = value
        }

        /**
         * This is reachable only when title and date are non-empty, because the Save button is
         * disabled otherwise. The date is read as DD/MM/YYYY (or YYYY-MM-DD) and stored as ISO
         * YYYY-MM-DD; a date that does not parse saves nothing.
         */
        fun onSaveClicked(
            onSave: (CommemorationEntity) -> Unit,
            title: MutableState<String>,
            date: MutableState<String>,
            description: MutableState<String>,
            spiritualQubit: MutableState<String>,
            category: MutableState<String>,
        ) {
            // The category is whatever the state holds. If no chip was tapped, that is the
            // caller's initial value, MBON_EKEN in AddUsoroDialog.
            val text = date.value.trim()
            // The d/M/yyyy pattern is tried first and accepts one- or two-digit day and month, so
            // both 5/3/2024 and 05/03/2024 become 2024-03-05. If that fails, ISO parsing accepts
            // 2024-03-05 as typed. If both fail, the elvis return leaves without calling onSave
            // and the fields keep their text. toString always writes the result back in ISO form.
            val dateIso = (runCatching { LocalDate.parse(text, DateTimeFormatter.ofPattern("d/M/yyyy")) }.getOrNull()
                ?: runCatching { LocalDate.parse(text) }.getOrNull() ?: return).toString()
            // mediaType is the fixed value "IMAGE" for every entity built here. The description is
            // taken untrimmed and may be empty.
            val entity = CommemorationEntity(
                title = title.value,
                dateIso = dateIso,
                description = description.value,
                mediaType = "IMAGE",
                spiritualQubit = spiritualQubit.value.toIntOrNull() ?: 50,
                category = category.value,
            )
            // onSave is reached only after the date has parsed. This method does not reset any of
            // the holders, so the form still shows the saved values unless the caller clears them.
            onSave(entity)
        }
    }
}
