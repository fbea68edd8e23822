/*
 * Bundles many unrelated callbacks into one class, and the constructor's mTypeIndex chooses what
 * each override does: animating a view property, reading database cursors, providing services,
 * parsing crash-report JSON objects, moving a text selection handle and comparing diff items.
 * Because mTypeIndex is a val, each method of an instance keeps one branch for its whole life, and
 * no other state is held between calls. Each method checks only its own index values and sends
 * every other index to a default branch, so a mismatched index silently picks that default instead
 * of failing. parseJson builds a second instance with index 21 to read the frames inside a thread.
 */
package app.data.parse

import adjust.StringResources
import android.animation.ValueAnimator
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.view.View
import app.model.BooleanLambda
import app.sync3.SyncHandler
import backend.BackendContextBuilder
import channels.ChannelRepository
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import components.AnalyticsInstance
import components.HomeLocation
import diff.DiffItem
import encoding.PriorityCodec
import events.UpdateEvent
import executors.ImmediateExecutor
import health.HealthListener
import health.PeldaBex
import java.io.IOException
import java.util.ArrayList
import kotlin.experimental.or
import kotlin.jvm.internal.Ref
import logging.AppLogger
import profile.ProfileBannerContinuation
import report.BinaryImageBuilder
import report.BuildIdInfoBuilder
import report.FileBuilder
import report.ReportEncoding
import report.RolloutAssignmentBuilder
import report.RolloutVariantBuilder
import report.ThreadBuilder
import reportjson.ReportJsonParser
import results.ResultCallback
import selection.Boundaries
import selection.CommentReplyIdFormCoroutine
import selection.SelectionAnchor
import selection.SelectionSpan
import store.StoreFunction
import text.KeyEventMatcher
import transport.EventPriority
import transport.TransportHandler

// One handler for several callbacks; mTypeIndex selects the behaviour.
class MultiTypeHandler(val mTypeIndex: Int) : AnalyticsInstance, SyncHandler, HomeLocation, HealthListener, ChannelRepository,
    TransportHandler, StoreFunction, ResultCallback {
    /**
     * Index 25 drives translationX, 26 translationY, 27 both scale axes with one value, and any
     * other index alpha; the animated value must be a Float or the cast throws ClassCastException.
     */
    override fun applyAnimatedValue(animation: ValueAnimator, view: View) {
        val value = (animation.getAnimatedValue() as Float)
        when (mTypeIndex) {
            25 -> {
                view.translationX = value
            }

            26 -> {
                view.translationY = value
            }

            27 -> {
                view.setScaleX(value)
                view.setScaleY(value)
            }

            else -> view.alpha = value
        }
    }

    /**
     * The argument must be a Cursor for every index. Index 22 turns all remaining rows into built
     * backend contexts, 23 reads one long, and any other index only reports whether rows exist.
     */
    override fun apply(o1: Any?): Any? {
        return when (mTypeIndex) {
            22 -> {
                val cursor = o1 as Cursor
                val results: MutableList<Any?> = ArrayList()
                // Reading starts at the cursor's current position, so rows the caller already
                // passed are not included; column 1 holds the backend name, 2 the priority value
                // and 3 the Base64 extras.
                while (cursor.moveToNext()) {
                    val builder = BackendContextBuilder()
                    builder.priority = EventPriority.DEFAULT
                    // A row with a null name throws and discards the whole list built so far.
                    val backendName: String = cursor.getString(1) ?: throw NullPointerException("Null backendName")
                    builder.backendName = backendName
                    builder.priority = PriorityCodec.fromValue(cursor.getInt(2))
                    val extrasEncoded: String? = cursor.getString(3)
                    // A null column leaves extras null instead of decoding; Base64 flag 0 is the
                    // default decoder mode.
                    builder.extras = if (extrasEncoded == null) null else Base64.decode(extrasEncoded, 0)
                    results.add(builder.build())
                }
                results
            }

            23 -> {
                val cursor = o1 as Cursor
                // Takes column 0 of the next row; with no row left the result is null, not zero.
                if (!cursor.moveToNext()) null else cursor.getLong(0)
            }

            else -> {
                val cursor = o1 as Cursor
                // Checks the row count without moving the cursor, so an empty result gives false.
                cursor.count > 0
            }
        }
    }

    /**
     * Index 0 hands the continuation to AbtRegistrar; 4, 5 and 6 each return the object held by a
     * different ExecutorsRegistrar field; every other index, including 1 to 3, returns the shared
     * ImmediateExecutor.
     */
    override fun provideService(z1: ProfileBannerContinuation): Any {
        return when (mTypeIndex) {
            0 -> AbtRegistrar.a(z1)
            4 -> ExecutorsRegistrar.a.get()
            5 -> ExecutorsRegistrar.c.get()
            6 -> ExecutorsRegistrar.b.get()
            else -> ImmediateExecutor.INSTANCE
        }
    }

    /**
     * Ignores mTypeIndex and returns the registrar's own component list.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<*> {
        return registrar.getComponents()
    }

    override fun onListen(h1: PeldaBex) {}
    override fun onFailure(e: Exception) {}
    /**
     * Fetch errors are logged and swallowed, while onFailure and onListen ignore their input
     * entirely.
     */
    override fun onFetchError(e: Exception) {
        AppLogger.instance.log("Error fetching settings.", e)
    }

    /**
     * Each index reads exactly one JSON object between beginObject and endObject; unknown keys are
     * skipped with skipValue so the reader stays aligned on the next name. A string field read as
     * null throws NullPointerException naming that field, while absent keys are simply left unset
     * on the builder. Indexes 16 to 20 build specific report parts; any other index reads a frame.
     */
    @Throws(IOException::class)
    fun parseJson(reader: JsonReader): Any {
        return when (mTypeIndex) {
            16 -> {
                val builder = BuildIdInfoBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    when (nextName) {
                        "libraryName" -> {
                            val libraryName: String = reader.nextString() ?: throw NullPointerException("Null libraryName")
                            builder.libraryName = libraryName
                        }

                        "arch" -> {
                            val arch: String = reader.nextString() ?: throw NullPointerException("Null arch")
                            builder.arch = arch
                        }

                        "buildId" -> {
                            val buildId: String = reader.nextString() ?: throw NullPointerException("Null buildId")
                            builder.buildId = buildId
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }

            17 -> {
                val builder = FileBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    when (nextName) {
                        "filename" -> {
                            val filename: String = reader.nextString() ?: throw NullPointerException("Null filename")
                            builder.filename = filename
                        }

                        "contents" -> {
                            // Contents arrive as Base64 text and are stored as the decoded bytes,
                            // using the same flag 2 as the uuid field below.
                            val contents: ByteArray = Base64.decode(reader.nextString(), 2) ?: throw NullPointerException("Null contents")
                            builder.contents = contents
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }

            18 -> {
                val builder = RolloutAssignmentBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    when (nextName) {
                        "parameterKey" -> {
                            val parameterKey: String = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                            builder.parameterKey = parameterKey
                        }

                        "parameterValue" -> {
                            val parameterValue: String = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                            builder.parameterValue = parameterValue
                        }

                        "rolloutVariant" -> {
                            // The nested rolloutVariant object is read inline with its own
                            // begin/end pair and its own skipping of unknown keys, then built
                            // before the outer loop continues.
                            val rollout = RolloutVariantBuilder()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val name = reader.nextName()
                                when (name) {
                                    "rolloutId" -> {
                                        val rolloutId: String = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                        rollout.rolloutId = rolloutId
                                    }

                                    "variantId" -> {
                                        val variantId: String = reader.nextString() ?: throw NullPointerException("Null variantId")
                                        rollout.variantId = variantId
                                    }

                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            builder.rolloutVariant = rollout.build()
                        }

                        "templateVersion" -> {
                            builder.templateVersion = reader.nextLong()
                            // Bit 1 of setFlags records that templateVersion was actually read; an
                            // absent key leaves the bit clear.
                            builder.setFlags = builder.setFlags or 1.toByte()
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }

            19 -> {
                val builder = ThreadBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    when (nextName) {
                        "name" -> {
                            val name: String = reader.nextString() ?: throw NullPointerException("Null name")
                            builder.name = name
                        }

                        "importance" -> {
                            builder.importance = reader.nextInt()
                            // Same pattern: bit 1 marks importance as read.
                            builder.setFlags = builder.setFlags or 1.toByte()
                        }

                        "frames" -> {
                            // The handler built here has index 21, which matches no case in
                            // parseJson and so falls to the else branch that reads a frame through
                            // ReportJsonParser.parseFrame.
                            val frames = ReportJsonParser.parseArray(reader, MultiTypeHandler(21)) ?: throw NullPointerException("Null frames")
                            builder.frames = frames
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }

            20 -> {
                val builder = BinaryImageBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    when (nextName) {
                        "baseAddress" -> {
                            // baseAddress sets bit 1 and size sets bit 2, so reading both leaves
                            // setFlags at 3, and a missing one leaves its bit clear.
                            builder.baseAddress = reader.nextLong()
                            builder.setFlags = builder.setFlags or 1.toByte()
                        }

                        "size" -> {
                            builder.size = reader.nextLong()
                            builder.setFlags = builder.setFlags or 2.toByte()
                        }

                        "name" -> {
                            val name: String = reader.nextString() ?: throw NullPointerException("Null name")
                            builder.name = name
                        }

                        "uuid" -> {
                            // The uuid arrives as Base64 text, and its decoded bytes are turned
                            // back into a String with ReportEncoding.charset rather than kept as
                            // bytes.
                            builder.uuid = String(Base64.decode(reader.nextString(), 2), ReportEncoding.charset)
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.build()
            }

            else -> ReportJsonParser.parseFrame(reader)
        }
    }

    /**
     * Indexes 10, 11 and 12 return early with a fresh span; every other index adjusts the previous
     * selection for a dragged handle.
     */
    fun computeSelection(layout: CommentReplyIdFormCoroutine): SelectionSpan {
        when (mTypeIndex) {
            10 -> {
                val info = layout.currentInfo
                // Raw start and end offsets become anchors unchanged; the handles count as crossed
                // only when crossStatus is 1.
                return SelectionSpan(info.anchorAt(info.rawStart), info.anchorAt(info.rawEnd), layout.crossStatus() == 1)
            }

            11 -> {
                return StringResources.snapToBoundaries(layout, Boundaries.character)
            }

            12 -> {
                return StringResources.snapToBoundaries(layout, Boundaries.word)
            }
        }
        // Without a previous selection there is nothing to adjust, so the layout is snapped to
        // character boundaries exactly as index 11 does.
        var selection = layout.previousSelection
        if (selection == null) {
            selection = StringResources.snapToBoundaries(layout, Boundaries.character)
        } else {
            val info = layout.currentInfo
            val isStartHandle = layout.isStartHandle
            // The anchor being dragged, as it was before the move.
            var replaced = selection.end
            var start = selection.start
            val moved: SelectionAnchor
            val end: SelectionAnchor
            // Dragging the start handle resolves a new start and keeps the old end; otherwise the
            // end is resolved and the start kept. Afterwards replaced holds the old value of
            // whichever anchor moved.
            if (isStartHandle) {
                moved = StringResources.resolveAnchor(layout, info, start)
                end = replaced
                replaced = start
                start = moved
            } else {
                moved = StringResources.resolveAnchor(layout, info, replaced)
                end = moved
            }
            // If the resolved anchor equals its old value, the previous selection is returned
            // unchanged.
            if (moved != replaced) {
                // Reads as status 1 or (status 3 and start after end): status 1 always marks
                // crossing, status 3 only when the start offset exceeds the end offset, e.g. start
                // 7 and end 3, and any other status never does.
                val crossed = layout.crossStatus() == 1 || layout.crossStatus() == 3 && start.offset > end.offset
                selection = SelectionSpan(start, end, crossed)
                var handlesCrossed = false
                val current = layout.currentInfo
                val newStart = selection.start
                val newEnd = selection.end
                // Collapsed: both anchors meet, within one selectable or at the text edges of two.
                val collapsed: Boolean
                // Within one selectable, equal offsets mean an empty span, e.g. start 4 and end 4.
                if (newStart.selectableId == newEnd.selectableId) {
                    collapsed = newStart.offset == newEnd.offset
                } else {
                    val startsCrossed = selection.handlesCrossed
                    // Across two selectables the anchors meet only if the later one, the start
                    // when crossed and otherwise the end, sits at offset 0 and the other sits at
                    // the end of the current text.
                    if ((if (startsCrossed) newStart else newEnd).offset == 0) {
                        val other = if (startsCrossed) newEnd else newStart
                        if (current.textLayout.input.annotatedText.text.length == other.offset) {
                            val collapsedRef = Ref.BooleanRef()
                            collapsedRef.element = true
                            BooleanLambda(collapsedRef, 1)
                            collapsed = collapsedRef.element
                        } else {
                            collapsed = false
                        }
                    } else {
                        collapsed = false
                    }
                }
                // A collapsed span is widened by moving only the dragged anchor one boundary, so
                // the drag leaves a non-empty selection.
                if (collapsed) {
                    val text = current.textLayout.input.annotatedText.text
                    val previous = layout.previousSelection
                    // With empty text or no previous selection, the collapsed span is returned as
                    // it is.
                    if (previous != null && text.isNotEmpty()) {
                        val fullText = current.textLayout.input.annotatedText.text
                        val length = fullText.length
                        val startHandle = layout.isStartHandle
                        val rawStart = current.rawStart
                        val offset: Int
                        // At offset 0 the anchor can only move forward, via nextBoundary from 0,
                        // and at the text end only backward, via previousBoundary from length; a
                        // start handle at 0 or an end handle at the end also marks the handles
                        // crossed.
                        if (rawStart != 0) {
                            if (rawStart == length) {
                                offset = KeyEventMatcher.previousBoundary(length, fullText)
                                if (!startHandle) {
                                    selection = selection.copy(end = StringResources.moveAnchor(selection.end, current, offset), handlesCrossed = true)
                                } else {
                                    selection = selection.copy(start = StringResources.moveAnchor(selection.start, current, offset), handlesCrossed = handlesCrossed)
                                }
                            } else {
                                // Between the edges the crossed state comes from the previous
                                // selection, and startHandle xor crossed picks the direction: an
                                // uncrossed start handle steps back to the previous boundary, an
                                // uncrossed end handle steps forward, and crossing reverses both.
                                if (previous.handlesCrossed) {
                                    handlesCrossed = true
                                }
                                if (startHandle xor handlesCrossed) {
                                    offset = KeyEventMatcher.previousBoundary(rawStart, fullText)
                                } else {
                                    offset = KeyEventMatcher.nextBoundary(rawStart, fullText)
                                }
                                if (!startHandle) {
                                    selection = selection.copy(end = StringResources.moveAnchor(selection.end, current, offset), handlesCrossed = handlesCrossed)
                                } else {
                                    selection = selection.copy(start = StringResources.moveAnchor(selection.start, current, offset), handlesCrossed = handlesCrossed)
                                }
                            }
                        } else {
                            offset = KeyEventMatcher.nextBoundary(0, fullText)
                            if (startHandle) {
                                selection = selection.copy(start = StringResources.moveAnchor(selection.start, current, offset), handlesCrossed = true)
                            } else {
                                selection = selection.copy(end = StringResources.moveAnchor(selection.end, current, offset), handlesCrossed = handlesCrossed)
                            }
                        }
                    }
                }
            }
        }
        return selection
    }

    /**
     * Index 14 compares with first.isSameAs(second); any other index asks second whether it has
     * first's identity, so argument order matters there.
     */
    fun isEquivalent(first: DiffItem, second: DiffItem): Boolean {
        return when (mTypeIndex) {
            14 -> first.isSameAs(second)
            else -> second.hasIdentity(first.identity())
        }
    }

    /**
     * Update events are ignored for every index.
     */
    override fun onEvent(it: UpdateEvent) {
    }
}
