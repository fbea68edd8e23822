/*
 * Provides fourteen shared composable lambdas, one per index, built once in the companion and
 * picked by index in invoke. Each call receives an item, a Composer and a changed bit word.
 * Indices 7, 8 and 9 draw a message bubble, a reaction or an arrangement; all others draw nothing
 * and only skip their group when the flags allow.
 */
package ui2

import androidx.compose.runtime.Composer
import app.chat.messages.ArrangementSpec
import app.chat.messages.MessageBubbleItem
import app.chat.messages.MessageReaction
import app.messagelist.MessageListKt

class StaticLambdas(val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p2 must be a Composer and p3 a Number, or the cast throws ClassCastException.
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        when (index) {
            0 -> skipIfUnchanged(composer, changed)
            1 -> skipIfUnchanged(composer, changed)
            2 -> skipIfUnchanged(composer, changed)
            3 -> skipIfUnchanged(composer, changed)
            4 -> skipIfUnchanged(composer, changed)
            5 -> skipIfUnchanged(composer, changed)
            6 -> skipIfUnchanged(composer, changed)
            7 -> {
                val item = p1 as MessageBubbleItem
                // When the item's slot bits (mask 0xe) are 0, the composer is asked whether the
                // item changed, and 4 is set if it did, 2 if not.
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(item)) 4 else 2
                }
                // Skips only when the masked flags equal 18: bit value 16 set, bit 0 clear, item
                // slot 2. Example: changed 16 with an unchanged item becomes 18 and skips while
                // composer.skipping is true. A changed item gives 20, masked to 16, so the bubble
                // is drawn.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the item's slot bits are passed on, with bit value 8 added.
                    MessageListKt.messageBubble(item, composer, changed and 0xe or 8)
                }
            }
            8 -> {
                val item = p1 as MessageReaction
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(item)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    MessageListKt.messageReaction(item, composer, changed and 0xe or 8)
                }
            }
            9 -> {
                val item = p1 as ArrangementSpec
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(item)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike the bubble and reaction cases, no 8 is added here.
                    MessageListKt.arrangement(item, composer, changed and 0xe)
                }
            }
            10 -> skipIfUnchanged(composer, changed)
            11 -> skipIfUnchanged(composer, changed)
            12 -> skipIfUnchanged(composer, changed)
            else -> skipIfUnchanged(composer, changed)
        }
    }

    // Empty content: nothing is drawn, the group is only skipped when allowed.
    private fun skipIfUnchanged(composer: Composer, changed: Int) {
        // Example: changed 16 masks to 16 and skips when skipping is allowed. Changed 17 masks to
        // 17 because bit 0 is set, so nothing is skipped and the body still draws nothing.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Indices 0 to 6 and 10 to 13 all behave alike; LAMBDA_13 reaches the else branch.
     */
    companion object {
        @JvmField val LAMBDA_0 = StaticLambdas(0)
        @JvmField val LAMBDA_1 = StaticLambdas(1)
        @JvmField val LAMBDA_2 = StaticLambdas(2)
        @JvmField val LAMBDA_3 = StaticLambdas(3)
        @JvmField val LAMBDA_4 = StaticLambdas(4)
        @JvmField val LAMBDA_5 = StaticLambdas(5)
        @JvmField val LAMBDA_6 = StaticLambdas(6)
        @JvmField val LAMBDA_7 = StaticLambdas(7)
        @JvmField val LAMBDA_8 = StaticLambdas(8)
        @JvmField val LAMBDA_9 = StaticLambdas(9)
        @JvmField val LAMBDA_10 = StaticLambdas(10)
        @JvmField val LAMBDA_11 = StaticLambdas(11)
        @JvmField val LAMBDA_12 = StaticLambdas(12)
        @JvmField val LAMBDA_13 = StaticLambdas(13)
    }
}
