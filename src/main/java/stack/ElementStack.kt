package stack

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A stack of items held in snapshot state.
 *
 * @param items The initial items. Must have at least [minSize] elements
 * @param minSize The minimum size of the stack. Must not be negative
 */
class ElementStack(items: List<Any?>, minSize: Int = 0) {
	val items = mutableStateListOf<Any?>()
	private var state by mutableStateOf(StackState.Idle)

	/**
	 * Each derived state is recomputed only when the item list changes.
	 */
	private val topState = derivedStateOf { this.items.toList() }
	private val lastState = derivedStateOf { this.items.last() }
	private val sizeState = derivedStateOf { this.items.size }
	private val emptyState = derivedStateOf { this.items.isEmpty() }
	private val isValidState = derivedStateOf {
		// Strictly greater, so popping stops at minSize items and the list is never empty while
		// valid.
		this.items.size > minSize
	}

	fun isValid() = isValidState.value

	init {
		if (minSize < 0) throw IllegalArgumentException("Min size $minSize is less than zero")
		if (items.size < minSize) throw IllegalArgumentException("Stack size ${items.size} is less than the min size $minSize")
		this.items.addAll(items)
	}

	constructor(items: Array<Any?>, minSize: Int = 0) : this(items.toList(), minSize)

	// Pops the top item while the stack is valid and the predicate matches it
	fun popWhile(predicate: (Any?) -> Boolean): Boolean {
		var didPop = false
		val shouldPop = {
			val matches = predicate(lastState.value)
			if (matches) didPop = true
			matches
		}
		// isValid is checked first, so lastState is never read on an empty list.
		while (isValid() && shouldPop()) items.removeLast()
		// Set to Pop on every call, including calls that removed nothing.
		state = StackState.Pop
		return didPop
	}
}
