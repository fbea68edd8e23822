/*
 * Shows a Material 3 date picker dialog limited to today and earlier, opened on the given date or
 * on today, and reports the outcome through one callback. The day goes into the picker state as
 * UTC-midnight epoch milliseconds and comes back through the same UTC conversion, so a LocalDate
 * survives the round trip unchanged. Confirming with a selection passes that date to onDismiss.
 * Cancelling, dismissing the dialog, or confirming with nothing selected passes null.
 */
package app.chat.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
	date: LocalDate?,
	onDismiss: (LocalDate?) -> Unit
) {
	// Keyed on date, so the millis are recomputed only when the caller passes a different date. A
	// null date falls back to today, taken from the system clock and zone.
	val initialDateMillis = remember(date) {
		val initialDate = date ?: LocalDate.now()
		val startOfDay = initialDate.atStartOfDay(ZoneOffset.UTC)
		startOfDay.toInstant().toEpochMilli()
	}

	// Days and years are limited by NotFutureSelectableDates to today and earlier.
	val dateState = rememberDatePickerState(
		initialSelectedDateMillis = initialDateMillis,
		selectableDates = NotFutureSelectableDates()
	)

	DatePickerDialog(
		onDismissRequest = { onDismiss(null) },
		confirmButton = {
			TextButton(
				onClick = {
					val millis = dateState.selectedDateMillis
					if (millis != null) {
						// Reading the millis in UTC mirrors the conversion above. Reading them in
						// a zone west of UTC would shift the day: UTC midnight seen at UTC−5 is
						// 19:00 on the previous day.
						onDismiss(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate())
					} else {
						// Having no selected day is reported the same way as cancelling, so the
						// caller cannot tell the two apart.
						onDismiss(null)
					}
				}) {
				Text("OK")
			}
		},
		dismissButton = {
			TextButton(
				onClick = {
					onDismiss(null)
				}) {
				Text("Cancel")
			}
		}
	) {
		// Each picker part, including the text field used for typed input, is mapped onto
		// MaterialTheme colors. The bottom padding adds space below the picker.
		DatePicker(
			modifier = Modifier
				.padding(bottom = 6.dp),
			state = dateState,
			colors = DatePickerDefaults
				.colors(
				containerColor = MaterialTheme.colorScheme.background,
				titleContentColor = MaterialTheme.colorScheme.onBackground,
				headlineContentColor = MaterialTheme.colorScheme.onBackground,
				weekdayContentColor = MaterialTheme.colorScheme.outline,
				subheadContentColor = MaterialTheme.colorScheme.onBackground,
				yearContentColor = MaterialTheme.colorScheme.onBackground,
				currentYearContentColor = MaterialTheme.colorScheme.tertiary,
				selectedYearContentColor = MaterialTheme.colorScheme.onPrimary,
				selectedYearContainerColor = MaterialTheme.colorScheme.primary,
				dayContentColor = MaterialTheme.colorScheme.onBackground,
				selectedDayContentColor = MaterialTheme.colorScheme.onPrimary,
				selectedDayContainerColor = MaterialTheme.colorScheme.primary,
				todayContentColor = MaterialTheme.colorScheme.onBackground,
				todayDateBorderColor = MaterialTheme.colorScheme.surfaceVariant,
				dividerColor = MaterialTheme.colorScheme.surfaceVariant,
				dateTextFieldColors = TextFieldDefaults.colors(
					focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
					unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
					focusedTextColor = MaterialTheme.colorScheme.onBackground,
					unfocusedTextColor = MaterialTheme.colorScheme.onBackground
				)
			)
		)
	}
}
