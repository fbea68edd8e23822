/*
 * Compares prompts by order alone through compareValues. Equal positions tie, so a stable sort
 * keeps them as listed.
 */
package app.mapper

import app.dto3.IceBreakerPromptDto

/**
 * Orders a profile's ice-breaker prompts by their position (order); prompts without one come
 * first.
 */
class IceBreakerPromptOrderComparator : Comparator<IceBreakerPromptDto> {
    override fun compare(a: IceBreakerPromptDto, b: IceBreakerPromptDto): Int =
        compareValues(a.order, b.order)
}
