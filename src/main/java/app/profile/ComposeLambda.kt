/*
 * Supplies fifteen composable bodies through one three-argument function object, chosen by
 * caseIndex, each closing over the single captured value. Every call casts p1 to the branch's
 * receiver or parameter, p2 to the ComposerImpl driving composition, and p3 to an Int bitmask
 * that, combined with composer.isSkipping(), decides whether the body runs or skipToGroupEnd is
 * called instead. Branches that emit layout nodes follow a fixed sequence: build the measure
 * policy, read key hash, locals and modifier, start a reusable node, create or reuse it, apply the
 * setters, emit children, then end(true). Every start call on the composer must be matched by an
 * end call in the same order.
 */
package app.profile

import actions.NavigatorAction
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.lazy.LazyItemScope
import avatars.Avatars
import birthdate.BirthDateField
import buttons.IconButtons
import callbacks.ClickCallback
import chat.ChannelScreenModel
import com.welnetix.R
import common.CommonUi
import common.Loading
import design.DesignColors
import design.DesignLocals
import feed.FeedItem
import kotlin.Function0 as Callback0
import kotlin.Function2 as Callback2
import kotlin.Function3 as Callback3
import androidx.compose.ui.unit.LayoutDirection
import android.graphics.Bitmap as ImageSource
import groups.GroupCalls
import imaging.ImageComponentBuilder
import inputs.LabeledInputField
import inputs.LabeledTextField
import androidx.compose.foundation.interaction.InteractionSource
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import journal.JournalState
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import layout.RowPolicies
import layout.RowScope
import layout.Spacers
import com.welnetix.ui.theme.LocalAppColors
import androidx.compose.material3.DatePickerState
import material.DatePickers
import material.Texts
import material2.ClassicTexts
import measure.LayoutMaterializers
import app.messagelist.state.MessageListItemMessage as MessageItem
import modifiers.DirectionModifiers
import navigation.Navigator
import node.NodeSetters
import placeholder.PlaceholderPlugin
import plugins.DefaultImagePlugin
import posts.PostHeader
import resources.Painters
import runtime.Applier
import runtime.Composables
import runtime.ComposerImpl
import runtime.Composers
import androidx.compose.runtime.IntState
import runtime.SkippableUpdater
import runtime.currentCompositionLocals
import runtime.isSkipping
import cafe.adriel.voyager.core.screen.Screen as ScreenContent
import strings.StringResources
import support.ComposeSupport
import androidx.compose.ui.text.style.TextAlign
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.feed5.ThreadScreenState as ThoughtState
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

/** Composable lambda bodies; [caseIndex] picks the body and [captured] is the value it closes over. */
class ComposeLambda(@JvmField val captured: Any?, @JvmField val caseIndex: Int) :
  Callback3<Any?, Any?, Any?, Any?> {
  /**
   * Each branch casts p1, p2, p3 and captured to its own expected types, so a caseIndex paired
   * with a captured value or arguments of another type fails with ClassCastException at the first
   * mismatching cast; p3 must be a Number.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // Starting point of the modifier chains the branches build, such as padding, size and
    // alignment modifiers.
    val empty = EmptyModifier.INSTANCE
    // Returned by every branch except caseIndex 3, which returns a Modifier.
    val done = Unit
    val stored = captured
    // Indexes 0 to 13 have their own branch; any other value, negative ones included, falls to the
    // else branch, which needs a PaddingValues argument and a ScreenContent as captured.
    return when (this.caseIndex) {
      0 -> {
        // The cast only checks the receiver type; the body reads nothing from it.
        p1 as LazyItemScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        // The body is skipped only when the masked bits equal exactly 16 and the composer reports
        // skipping: bitmask 16 gives 16 and may skip, while 17 gives 17 and always runs.
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          // The replace group wraps the conditional indicator, so the slot layout after it does
          // not change when the indicator appears or disappears; end(false) closes it.
          composer.startReplaceGroup(-642269943)

          val state = stored as ProfileState
          // Either flag alone is enough to show the indicator; both false shows nothing inside the
          // group.
          if (state.isShowUserReportOptions || state.isProfileLoading)
            Loading.loadingIndicator(0, composer)
          composer.end(false)

          // Added after the group closes, so the spacer is emitted on every pass that is not
          // skipped, whatever the flags hold.
          Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(empty, 50f))
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      1 -> {
        p1 as ColumnScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          // Only the captured DatePickerState feeds the picker; the other arguments are passed as
          // literals.
          DatePickers.datePicker(stored as DatePickerState, null, null, null, null, true, null, composer, 196608)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      2 -> {
        p1 as RowScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        // This mask is 0x11, not 0x51, so more inputs can skip: bitmask 80 gives 80 and 0x11 = 16,
        // a skip candidate, whereas under 0x51 it would give 80 and always run.
        if ((bitmask and 0x11) != 16 || !composer.isSkipping()) {
          // Reads intValue on each run of the body, so IntState value 3 renders "x3".
          ClassicTexts.text("x" + (stored as IntState).intValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      3 -> {
        // Unlike the other branches, this one maps an incoming Modifier to a new Modifier and
        // returns it.
        val modifier = p1 as Modifier
        val composer = p2 as ComposerImpl
        (p3 as Number).toInt()
        // Outer group, closed by the last end(false) before the result is returned; the inner
        // group opened next holds the interaction source lookup.
        composer.startReplaceGroup(-522836857)
        composer.startReplaceGroup(281674968)

        val indication = composer.rememberedValue()
        val temp = Composers.EMPTY

        // On the first pass the slot still holds Composers.EMPTY, so a source comes from
        // ComposeSupport.createInteractionSource; on later passes the remembered object is cast
        // and reused.
        val interactionSource =
          (if (indication === temp) ComposeSupport.createInteractionSource(composer) else indication) as InteractionSource
        composer.end(false)
        // Second inner group, for the remembered click wrapper.
        composer.startReplaceGroup(281676266)

        val interaction = stored as Callback0<*>
        val anyInvalidations = composer.changed(interaction)
        var interactionValue = composer.rememberedValue()
        // A new ClickCallback is built and stored only on the first pass or when the captured
        // callback differs from the last pass; otherwise the remembered wrapper is handed on
        // unchanged.
        if (anyInvalidations || interactionValue === temp) {
          interactionValue = ClickCallback(25, interaction)
          composer.updateRememberedValue(interactionValue)
        }
        val onClick = interactionValue as Callback0<*>
        composer.end(false)
        // The incoming modifier, interaction source and remembered onClick go to a_2.e; its result
        // becomes this branch's return value.
        val modifier2 = androidx.compose.foundation.a_2.e(modifier, interactionSource, null, false, null, onClick, 28)
        composer.end(false)
        modifier2
      }
      4 -> {
        val scope = p1 as ImageComponentBuilder
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        // When bits 0x6 are clear, the bitmask gains 4 if the scope changed since the last pass
        // and 2 if not; bitmask 0 with an unchanged scope becomes 2, and with a changed scope
        // becomes 4.
        val dirty = if ((bitmask and 6) == 0) bitmask or (if (composer.changed(scope)) 4 else 2) else bitmask
        // With dirty 18 and a skipping composer the plugins are left as they are; dirty 2 gives 2
        // and 0x13 = 2, so the body runs.
        if ((dirty and 0x13) != 18 || !composer.isSkipping()) {
          // The builder's plugin list is changed in place, and plugins are added in the order of
          // the calls below.
          val toBeBuild = scope.plugins

          // A null bitmap adds the preview avatar placeholder before the default plugin; a
          // non-null bitmap adds only the default plugin.
          val bitmap = stored as ImageSource?
          if (bitmap == null) {
            val icon = Painters.painterResource(R.drawable.stream_compose_preview_avatar, composer, 0)
            toBeBuild.add(PlaceholderPlugin(icon))
          }
          toBeBuild.add(DefaultImagePlugin(0, 1, null))
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      5 -> {
        p1 as ColumnScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          // 56f goes to c_2.h, and the result is the start of this row's modifier chain.
          val scopeized = androidx.compose.foundation.layout.c_2.h(empty, 56f)
          val horizontalPadding = 18f
          // The same 18f value is passed in the first and third positions of a_2.q.
          val modifier = androidx.compose.foundation.layout.a_2.q(scopeized, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)

          val horizontal = Alignments.CENTER_VERTICALLY
          // Children are laid out from START and centred vertically.
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, horizontal, composer, 48)
          // Key hash, locals and materialized modifier are read before the node starts, so they
          // come from the position that encloses it.
          val keyHash = Composables.currentKeyHash(composer)
          val locals = composer.currentCompositionLocals()
          val materialized = ModifierMaterializer.materialize(composer, modifier)
          val constructor = NodeSetters.CONSTRUCTOR
          // Emit the layout node, then apply its policy, locals, key hash and modifier.
          if (composer.applier !is Applier) {
            Composables.invalidApplier()
          }
          composer.startReusableNode()
          // On insertion a node is built with the constructor; on recomposition the node already
          // in place is reused.
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          Composables.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
          Composables.set(composer, locals, NodeSetters.SET_LOCALS)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          // The key hash setter runs only on insertion or when the remembered value differs from
          // the current hash, so unchanged passes do not reapply it.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          Composables.set(composer, materialized, NodeSetters.SET_MODIFIER)

          val value = (stored as BirthDateField).value
          composer.startReplaceGroup(-1908403999)
          // A null value shows the date-of-birth hint resource; the replace group around it keeps
          // the resource lookup in its own group.
          val text = value ?: StringResources.stringResource(R.string.date_of_birth_hint, composer)
          composer.end(false)
          val str2 = AppTypography.hint
          // Hint colour is read from LocalAppColors at composition time, so it follows whatever
          // AppColors is provided above.
          val obj8 = (composer.consume(LocalAppColors) as AppColors).hint
          Texts.text(text, null, obj8, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, str2, composer, 0, 0, 65530)
          // end(true) closes the node opened with startReusableNode.
          composer.end(true)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      6 -> {
        p1 as RowScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          // A TOP-aligned row with an empty modifier, holding only the back button.
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
          val keyHash = Composables.currentKeyHash(composer)
          val locals = composer.currentCompositionLocals()
          val materialized = ModifierMaterializer.materialize(composer, empty)
          val constructor = NodeSetters.CONSTRUCTOR
          if (composer.applier !is Applier) {
            Composables.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          Composables.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
          Composables.set(composer, locals, NodeSetters.SET_LOCALS)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          Composables.set(composer, materialized, NodeSetters.SET_MODIFIER)

          val mirrored = DirectionModifiers.withDirection(empty, LayoutDirection.Ltr)
          // A new NavigatorAction is built from the captured Navigator on each run of the body,
          // unlike the remembered click wrapper in caseIndex 3.
          IconButtons.iconButton(Painters.painterResource(R.drawable.stream_compose_ic_arrow_back, composer, 0), NavigatorAction(stored as Navigator, 3), mirrored, composer, 8)
          composer.end(true)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      7 -> {
        val message = p1 as MessageItem
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        // The same dirty scheme with a 0xe mask: bitmask 0 with a changed message becomes 4, and
        // with an unchanged one becomes 2.
        val dirty = if ((bitmask and 0xe) == 0) bitmask or (if (composer.changed(message)) 4 else 2) else bitmask
        // Only dirty values whose bits under 0x5b equal 18 may skip; dirty 4 gives 4 and always
        // runs.
        if ((dirty and 0x5b) != 18 || !composer.isSkipping()) {
          val endPadding = 8f
          // The 8f end padding here is reused below in the avatar's own modifier.
          val padded = androidx.compose.foundation.layout.a_2.q(empty, endPadding, 5f, 7f, 0.0f, 8)
          // The padded chain is extended with a horizontal centring element.
          val modifier = padded.then(HorizontalAlignElement(Alignments.CENTER_HORIZONTALLY))
          val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 0)
          val keyHash = Composables.currentKeyHash(composer)
          val locals = composer.currentCompositionLocals()
          val materialized = ModifierMaterializer.materialize(composer, modifier)
          val constructor = NodeSetters.CONSTRUCTOR
          if (composer.applier !is Applier) {
            Composables.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          Composables.set(composer, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
          Composables.set(composer, locals, NodeSetters.SET_LOCALS)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          Composables.set(composer, materialized, NodeSetters.SET_MODIFIER)

          // The channel comes from the captured ChannelScreenModel and the message from p1, so the
          // same model serves every message item.
          val channel: Channel = (stored as ChannelScreenModel).channel()
          val chatMessage: Message = message.message
          // The avatar gets both the channel and the message's user; its modifier passes
          // endPadding 8f to a_2.q, then 16f to c_2.j.
          Avatars.channelAvatar(channel, chatMessage, chatMessage.user, androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.q(empty, 0.0f, 0.0f, endPadding, 0.0f, 11), 16f, 0.0f, 2), composer, 3072)
          // The timestamp shown is the message's updatedAt value.
          CommonUi.timestamp(chatMessage.updatedAt, null, null, null, composer, 8, 14)
          composer.end(true)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      8 -> {
        p1 as LazyItemScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          // A null subtitle emits nothing at all; a non-null one is drawn full-width with the
          // secondary text colour.
          val value = (stored as PostHeader).subtitle
          if (value != null) {
            val modifier3 = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.f(empty, 1.0f), 0.0f, 6f, 1)
            Texts.text(value, modifier3, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.subtitle, composer, 48, 0, 65528)
          }
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      9 -> {
        p1 as LazyItemScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          val value = (stored as ThoughtState).comments
          // The prompt text appears only while comments is null; any non-null value, an empty list
          // included, emits nothing here.
          if (value == null) {
            val modifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(empty, 0.0f, 6f, 0.0f, 20f, 5), 18f, 0.0f, 2), 1.0f)
            val str = "Share your thoughts."
            val str2 = AppTypography.hint
            val obj8 = (composer.consume(LocalAppColors) as AppColors).hint
            Texts.text(str, modifier, obj8, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, str2, composer, 54, 0, 65528)
          }
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      10 -> {
        val content = p1 as Callback2<Any?, Any?, Any?>
        val composer = p2 as ComposerImpl
        var bitmask = (p3 as Number).toInt()
        // The content lambda is compared with changedInstance; bits 4 or 2 are added only when
        // bits 0x6 are clear.
        if ((bitmask and 6) == 0) {
          bitmask = bitmask or (if (composer.changedInstance(content)) 4 else 2)
        }
        // The skip test is inverted here but means the same as in the other branches: skip only
        // when the masked bits equal 18 and the composer is skipping.
        if ((bitmask and 0x13) == 18 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        }
        else {
          val commentVote = stored as LabeledTextField

          val poll = commentVote.label
          // With no label the content is drawn on its own, inside a group closed by the shared
          // end(false) after the if-else.
          if (poll == null) {
            composer.startReplaceableGroup(-1047194937)
            content.invoke(composer, bitmask and 0xe)
          }
          else {
            val voteUser = commentVote.text
            // With a label but blank text, an empty group is opened and the content is not drawn
            // on this pass; only non-blank text gets the label-over-content column.
            if (!voteUser.isBlank()) {
              composer.startReplaceableGroup(-1047056522)
              // These groups, the node and the materializer group are closed by the calls after
              // the content; the early return then skips the shared end(false) below, which would
              // otherwise close one group too many.
              composer.startReplaceableGroup(-483455358)
              val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
              composer.startReplaceableGroup(-1323940314)
              // compoundKeyHash is read directly from the composer here, instead of through
              // Composables.currentKeyHash as in the earlier branches.
              val keyHash = composer.compoundKeyHash
              val locals = composer.currentCompositionLocals()
              val constructor = NodeSetters.CONSTRUCTOR
              val materializer = LayoutMaterializers.modifierMaterializerOf(empty)
              if (composer.applier !is Applier) {
                Composables.invalidApplier()
              }
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(constructor)
              }
              else {
                composer.useNode()
              }
              Composables.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
              Composables.set(composer, locals, NodeSetters.SET_LOCALS)
              val setKeyHash = NodeSetters.SET_KEY_HASH
              if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
              }
              // SkippableUpdater wraps the composer so the materializer for the empty modifier is
              // applied through it.
              GroupCalls.invokeMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)

              val name = poll.resolve()
              val modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.f(empty, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7)
              val obj10 = (composer.consume(DesignLocals.LocalDesignColors) as DesignColors).label
              // The resolved label is drawn at 12 sp with the design label colour, filling the
              // width with 4f below it.
              ClassicTexts.text(name, modifier, obj10, CommonUi.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)
              // Drawn after the label, so with the TOP arrangement the label sits above the
              // content; bits 0xe pass on, so bitmask 0x16 becomes 6.
              content.invoke(composer, bitmask and 0xe)
              composer.end(false)
              composer.end(true)
              GroupCalls.endGroups(composer, false, false, false)
              return done
            }
            composer.startReplaceableGroup(-1046433794)
          }
          composer.end(false)
        }
        done
      }
      11 -> {
        val content = p1 as Callback2<Any?, Any?, Any?>
        val composer = p2 as ComposerImpl
        var bitmask = (p3 as Number).toInt()
        if ((bitmask and 6) == 0) {
          bitmask = bitmask or (if (composer.changedInstance(content)) 4 else 2)
        }
        if ((bitmask and 0x13) == 18 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        }
        else {
          // Same flow as caseIndex 10, reading the label and text from a LabeledInputField and
          // drawing the label with Texts.text instead of ClassicTexts.text.
          val poll = stored as LabeledInputField

          val poll2 = poll.label
          if (poll2 == null) {
            composer.startReplaceableGroup(-1352624672)
            content.invoke(composer, bitmask and 0xe)
          }
          else {
            val voteUser = poll.text
            if (!voteUser.isBlank()) {
              composer.startReplaceableGroup(-1352477081)
              composer.startReplaceableGroup(-483455358)
              val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
              composer.startReplaceableGroup(-1323940314)
              val keyHash = composer.compoundKeyHash
              val locals = composer.currentCompositionLocals()
              val constructor = NodeSetters.CONSTRUCTOR
              val materializer = LayoutMaterializers.modifierMaterializerOf(empty)
              if (composer.applier !is Applier) {
                Composables.invalidApplier()
              }
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(constructor)
              }
              else {
                composer.useNode()
              }
              Composables.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
              Composables.set(composer, locals, NodeSetters.SET_LOCALS)
              val setKeyHash = NodeSetters.SET_KEY_HASH
              if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
              }
              GroupCalls.invokeMaterializer(0, materializer, SkippableUpdater(composer), composer, 2058660585)

              val name = poll2.resolve()
              val modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.f(empty, 1.0f), 0.0f, 0.0f, 0.0f, 4f, 7)
              val obj10 = (composer.consume(DesignLocals.LocalDesignColors) as DesignColors).label
              Texts.text(name, modifier, obj10, CommonUi.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056)
              content.invoke(composer, bitmask and 0xe)
              composer.end(false)
              composer.end(true)
              GroupCalls.endGroups(composer, false, false, false)
              return done
            }
            composer.startReplaceableGroup(-1351808225)
          }
          composer.end(false)
        }
        done
      }
      12 -> {
        p1 as FeedItem
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x11) != 16 || !composer.isSkipping()) {
          // The body rendered comes from the captured item's content.
          CommonUi.renderBody((stored as FeedItem).content, composer, 0)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      13 -> {
        p1 as LazyItemScope
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        if ((bitmask and 0x51) != 16 || !composer.isSkipping()) {
          // Each conditional sits in its own replace group, so the two checks keep stable slots
          // whichever of them draws.
          composer.startReplaceGroup(-829885197)
          val state = stored as JournalState
          if (state.loading) {
            Loading.loadingIndicator(0, composer)
          }
          composer.end(false)
          composer.startReplaceGroup(-829879107)
          // loading true shows only the indicator; loading false with no entries shows only the
          // message; loading false with entries shows neither.
          if (!state.hasEntries && !state.loading) {
            val str8 = AppTypography.footnote
            val obj12 = (composer.consume(LocalAppColors) as AppColors).textColor
            // Full-width text with 12f and 50f passed to a_2.n.
            val modifier5 = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.n(empty, 12f, 50f), 1.0f)
            val textAlign = TextAlign.Center
            val str9 = "Additional thoughts and feelings currently incubating..."
            Texts.text(str9, modifier5, obj12, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, str8, composer, 6, 0, 65016)
          }
          composer.end(false)
          // The 50f spacer follows both groups on every pass that is not skipped.
          Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.h(empty, 50f))
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
      else -> {
        val padding = p1 as PaddingValues
        val composer = p2 as ComposerImpl
        val bitmask = (p3 as Number).toInt()
        // Same dirty scheme as caseIndex 7, checking the PaddingValues for changes.
        val dirty = if ((bitmask and 0xe) == 0) bitmask or (if (composer.changed(padding)) 4 else 2) else bitmask
        if ((dirty and 0x5b) != 18 || !composer.isSkipping()) {
          // The top padding's Dp value as a float, placed second in a_2.e so the box is offset by
          // the scaffold's top inset; 24.0 dp gives 24f.
          val padel = padding.calculateTopPadding().value
          val modifier = androidx.compose.foundation.layout.a_2.l(empty, androidx.compose.foundation.layout.a_2.e(0.0f, padel, 0.0f, 0.0f, 13))
          // Box aligned TOP_START; false is passed as given.
          val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
          val keyHash = Composables.currentKeyHash(composer)
          val locals = composer.currentCompositionLocals()
          val materialized = ModifierMaterializer.materialize(composer, modifier)
          val constructor = NodeSetters.CONSTRUCTOR
          // Checked once and reused for the nested column node, since both nodes use the same
          // composer.
          val validApplier = composer.applier is Applier
          if (!validApplier) {
            Composables.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          // Setter objects are held in locals and reused for the inner column node.
          val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
          Composables.set(composer, boxPolicy, setMeasurePolicy)
          val setLocals = NodeSetters.SET_LOCALS
          Composables.set(composer, locals, setLocals)
          val setKeyHash = NodeSetters.SET_KEY_HASH
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeSupport.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = NodeSetters.SET_MODIFIER
          Composables.set(composer, materialized, setModifier)

          // Nested column node inside the box.
          val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
          val columnKeyHash = Composables.currentKeyHash(composer)
          val columnLocals = composer.currentCompositionLocals()
          val columnModifier = ModifierMaterializer.materialize(composer, empty)
          if (!validApplier) {
            Composables.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          Composables.set(composer, columnPolicy, setMeasurePolicy)
          Composables.set(composer, columnLocals, setLocals)
          // The column's key hash is compared and set independently of the box's.
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeSupport.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
          }
          Composables.set(composer, columnModifier, setModifier)

          (stored as ScreenContent).Content(8, composer)
          // The first end(true) closes the column, the second the box, innermost first.
          composer.end(true)
          composer.end(true)
        }
        else {
          composer.skipToGroupEnd()
        }
        done
      }
    }
  }
}
