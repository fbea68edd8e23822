/*
 * Packs three placement and lazy-row callbacks into one class. Each public constructor fixes a
 * kind and maps its arguments onto two Int slots and four captured values, and invoke branches on
 * that kind. Kind 0 places one placeable through ListState.placeChild, kind 1 aligns and places an
 * array of placeables, and the remaining branch adds items to a LazyRowScope.
 */
package app.dispatch

import kotlin.jvm.internal.Lambda

/**
 * Placement or lazy-row content lambda whose body is chosen by [kind].
 */
class PlacementLambda private constructor(
    val kind: Int,
    val extra: Int,
    val extra2: Int,
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 0: arg3 and arg4 become extra and extra2, and the placeable, measure scope, direction
     * provider and density holder fill capture0 to capture3.
     */
    constructor(
        arg0: measure.Placeable,
        arg1: measure.MeasureScope,
        arg2: measure.LayoutDirectionProvider,
        arg3: Int,
        arg4: Int,
        arg5: DensityHolder
    ) : this(0, arg3, arg4, arg0, arg1, arg2, arg5)

    /**
     * Kind 1: arg2 and arg3 become extra and extra2. The IntArray supplies the last
     * placeAtPosition argument for each placeable by index, so it must be at least as long as the
     * placeable array.
     */
    constructor(
        arg0: Array<measure.Placeable>,
        arg1: ArrangementSpec,
        arg2: Int,
        arg3: Int,
        arg4: measure.LayoutDirectionProvider,
        arg5: IntArray
    ) : this(1, arg2, arg3, arg0, arg1, arg4, arg5)

    /**
     * Kind 2: arg0 becomes extra and arg5 becomes extra2, which is later passed to
     * LazyListContent.
     */
    constructor(
        arg0: Int,
        arg1: Function1<Any?, Any?>,
        arg2: ui.state.LazyListState,
        arg3: composables.ComposableLambda,
        arg4: ui.state.LazyListItems,
        arg5: Int
    ) : this(2, arg0, arg5, arg1, arg2, arg3, arg4)

    override fun invoke(placeable: Any?): Any? {
        when (kind) {
            0 -> {
                val result = placeable as measure.DrawScope
                val layoutDirection = (capture2 as measure.LayoutDirectionProvider).layoutDirection
                val alignment = (capture3 as DensityHolder).alignment
                ListState.placeChild(
                    result, capture0 as measure.Placeable, capture1 as measure.MeasureScope, layoutDirection,
                    extra, extra2, alignment
                )
                return Unit
            }

            1 -> {
                val result = placeable as measure.DrawScope
                var i = 0
                // Every element must be non-null, since a null fails at !!. The counter i indexes
                // capture3 in step with the array.
                for (element in capture0 as Array<measure.Placeable?>) {
                    val flag = i + 1
                    val j = element!!
                    val layoutIdParentData = ChannelRepository.parentData(j)
                    val layoutDirection = (capture2 as measure.LayoutDirectionProvider).layoutDirection
                    val spec = capture1 as ArrangementSpec
                    val crossAlignment = layoutIdParentData?.crossAxisAlignment
                    // Parent data with a crossAxisAlignment takes the free space extra - width,
                    // together with extra2. Otherwise the spec's horizontalAlignment aligns within
                    // 0 and that free space. Example: extra 100 and width 40 leave 60.
                    val alignmentSpec = if (crossAlignment != null) {
                        crossAlignment.alignChild(
                            extra - j.width,
                            layoutDirection,
                            j,
                            extra2
                        )
                    } else {
                        var i1 = extra - j.width
                        spec.horizontalAlignment.align(
                            0,
                            i1,
                            layoutDirection
                        )
                    }
                    measure.DrawScope.placeAtPosition(
                        result, j, alignmentSpec,
                        (capture3 as IntArray)[i]
                    )
                    i = flag
                }
                return Unit
            }

            else -> {
                val scope = placeable as app.ui.wrappers.LazyRowScope
                // A new ComposableLambda is created on each call, wrapping the list state, the
                // item composable, the items and extra2. extra, capture0 and the flag 4 go
                // straight to LazyRowScope.items.
                val lambda = composables.ComposableLambda(
                    -70560628, true,
                    ui.state.LazyListContent(
                        capture1 as ui.state.LazyListState,
                        capture2 as composables.ComposableLambda,
                        capture3 as ui.state.LazyListItems,
                        extra2
                    )
                )
                app.ui.wrappers.LazyRowScope.items(
                    scope,
                    extra, capture0 as Function1<Any?, Any?>, lambda, 4
                )
                return Unit
            }
        }
    }
}
