/*
 * Wraps a stored two-argument function in one of several behaviours, chosen by an integer variant:
 * composable wrappers, state-saver conversions, or an HTTP header forwarder. Variants 0 to 19 take
 * a Composer and an int flags value. They skip when allowed; otherwise they run content inside a
 * text style, content emphasis or Box layout. Variants 1 and 3 build nested instances with
 * variants 0 and 2, so emphasis is provided outside the text style. Variants 20 and 21 call
 * content with a SaverScope and turn its result into a list, and any other variant treats its
 * arguments as a header name and its values.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.atLeast
import androidx.compose.foundation.layout.fillFraction
import androidx.compose.foundation.layout.fixedSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import emphasis.highEmphasis
import emphasis.mediumEmphasis
import http.HEADERS_WITH_MULTIPLE_VALUES
import kotlin.jvm.internal.Lambda
import style.TextAlignment
import theme.ContentPaddings
import theme.LocalThemeTypography
import theme.ProvideThemeTextStyle
import theme.textStyleFor
import tokens.BoundsTokens
import tokens.FrameTokens
import tokens.HeightTokens
import tokens.TypographyKey

/**
 * The variant is fixed at construction and is tested on every invoke, so a single instance always
 * behaves the same way. Content is called with the Composer, the SaverScope or the header name as
 * its first argument, depending on the branch.
 */
class ComposeContentLambda(val variant: Int, val content: Function2<Any?, Any?, Any?>) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val modifier = Modifier
    val unit = Unit
    val content = content
    when (variant) {
      0 -> {
        val composer = p1 as Composer
        // Skips when the low two bits of the flags equal 2 and the composer reports skipping. For
        // example, flags 6 give 6 and 3 = 2 and may skip, while flags 3 give 3 and always run
        // content; variants 1 to 16 repeat this test.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Reads the current title style from LocalTypography at composition time and provides it
          // to content.
          ProvideTextStyle(LocalTypography.current.titleStyle, content as @Composable () -> Unit)
        }
        return unit
      }
      1 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Content first gets high emphasis and then, through the nested variant 0 instance, the
          // title style.
          CompositionLocalProvider(
            LocalContentEmphasis provides highEmphasis(),
            composableLambda(composer, 770166432, true, ComposeContentLambda(0, content)) as @Composable () -> Unit
          )
        }
        return unit
      }
      2 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          ProvideTextStyle(LocalTypography.current.bodyStyle, content as @Composable () -> Unit)
        }
        return unit
      }
      3 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Same as variant 1, but with medium emphasis and the body style from variant 2.
          CompositionLocalProvider(
            LocalContentEmphasis provides mediumEmphasis(),
            composableLambda(composer, 2115920639, true, ComposeContentLambda(2, content)) as @Composable () -> Unit
          )
        }
        return unit
      }
      4 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Gives high emphasis like variant 1 but provides no text style.
          CompositionLocalProvider(LocalContentEmphasis provides highEmphasis(), content as @Composable () -> Unit)
        }
        return unit
      }
      5 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val captionStyle = LocalTypography.current.captionStyle
          // Only the text alignment differs from the theme's caption style.
          ProvideTextStyle(captionStyle.copy(textAlign = TextAlignment.Applied), content as @Composable () -> Unit)
        }
        return unit
      }
      6 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Padding is applied before horizontal centring, so the centring works inside the padded
          // area.
          Box(modifier.padding(ContentPaddings.centered).then(HorizontalAlignElement(Alignment.CenterHorizontally))) {
            content(composer, 0)
          }
        }
        return unit
      }
      7 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          require(1.0f > 0.0f) { "invalid weight 1.0; must be greater than zero" }
          // A weight of 1.0 with the fill flag false; 1.0f.coerceAtMost(Float.MAX_VALUE) stays
          // 1.0f.
          Box(
            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
              .padding(ContentPaddings.weighted)
              .then(HorizontalAlignElement(Alignment.Start))
          ) {
            content(composer, 0)
          }
        }
        return unit
      }
      8 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          require(1.0f > 0.0f) { "invalid weight " + 1.0f + "; must be greater than zero" }
          // Same weight as variant 7 but with the fill flag true, and with no padding or
          // alignment.
          Box(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)) {
            content(composer, 0)
          }
        }
        return unit
      }
      9 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Box(modifier, contentAlignment = Alignment.BottomStart) {
            content(composer, 0)
          }
        }
        return unit
      }
      10 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Sizes the box from the FrameTokens width and height and centres content in it.
          Box(modifier.fixedSize(FrameTokens.width, FrameTokens.height), contentAlignment = Alignment.Center) {
            content(composer, 0)
          }
        }
        return unit
      }
      11 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Box(modifier.fillFraction(1.0f), contentAlignment = Alignment.Center) {
            content(composer, 0)
          }
        }
        return unit
      }
      12 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Bounds the box by BoundsTokens.min and BoundsTokens.max and centres content.
          Box(modifier.sizeRange(BoundsTokens.min, BoundsTokens.max), contentAlignment = Alignment.Center) {
            content(composer, 0)
          }
        }
        return unit
      }
      13 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Variants 13 and 14 differ only in the height token passed to atLeast.
          Box(modifier.atLeast(HeightTokens.compact)) {
            content(composer, 0)
          }
        }
        return unit
      }
      14 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          Box(modifier.atLeast(HeightTokens.regular)) {
            content(composer, 0)
          }
        }
        return unit
      }
      15 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val headingStyle = textStyleFor(LocalThemeTypography.current, TypographyKey.Heading)
          // Like variant 5, but the heading style comes from the theme typography through
          // textStyleFor.
          ProvideThemeTextStyle(headingStyle.copy(textAlign = TextAlignment.Applied), content as @Composable () -> Unit)
        }
        return unit
      }
      16 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // A parent layout can find this child by the string "Container", so renaming it breaks
          // that lookup; propagateMinConstraints passes the box's minimum constraints on to
          // content.
          Box(modifier.layoutId("Container"), propagateMinConstraints = true) {
            content(composer, 0)
          }
        }
        return unit
      }
      17 -> {
        val composer = p1 as Composer
        // Variants 17 to 19 mask the flags with 0xb instead of 3. For example, 2 and 0xb = 2 may
        // skip, while 10 and 0xb = 10 always runs.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          content(composer, 0)
        }
        return unit
      }
      18 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Passes 6 as content's second argument, where variants 17 and 19 pass 0.
          content(composer, 6)
        }
        return unit
      }
      19 -> {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          content(composer, 0)
        }
        return unit
      }
      20 -> {
        // Content turns p2 into a list. For example, [1, null] passes, because only non-null items
        // are checked with canBeSaved.
        val input = content(p1 as SaverScope, p2) as List<Any?>
        var i = 0
        val n = input.size
        while (i < n) {
          val mapped = input[i]
          if (mapped != null && !(p1 as SaverScope).canBeSaved(mapped)) {
            // A single item that cannot be saved fails the whole conversion.
            throw IllegalArgumentException("item can't be saved")
          }
          i++
        }
        // An empty list yields null; otherwise a new ArrayList holds the same items.
        return if (input.isNotEmpty()) ArrayList(input) else null
      }
      21 -> {
        // Flattens the map into alternating keys and values, so {a=1, b=2} becomes [a, 1, b, 2].
        // Unlike variant 20, an empty map yields an empty list rather than null.
        val outerMap = content(p1 as SaverScope, p2) as Map<*, *>
        val list = ArrayList<Any?>()
        for (entry in outerMap) {
          list.add(entry.key)
          list.add(entry.value)
        }
        return list
      }
      else -> {
        // p1 is the header name and p2 its values; content receives header name and value pairs.
        val key = p1 as String
        val values = p2 as List<String>
        // Names are matched with exact, case-sensitive string equality.
        when (key) {
          "Content-Length" -> Unit
          "Content-Type" -> Unit
          in HEADERS_WITH_MULTIPLE_VALUES -> values.forEach { content(key, it) }
          else -> {
            // Cookie values are joined with a semicolon and a space, so [a=1, b=2] becomes "a=1;
            // b=2"; other headers are joined with a comma, giving "x,y". Either way, exactly one
            // call is made.
            val separator = if ("Cookie" == key) "; " else ","
            content(key, values.joinToString(separator))
          }
        }
        return unit
      }
    }

  }
}
