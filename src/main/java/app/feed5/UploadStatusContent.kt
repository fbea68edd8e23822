/*
 * Builds the composable content for a posting-in-progress banner and for a tab host. The two
 * banner builders lay out the same row, a 30dp thumbnail beside a caption and a progress bar, but
 * read different screen states: a thread's createComment and image, or a feed's createPost and
 * first image. The stage string in the first element sets the bar's target, which the bar animates
 * toward, and enabled swaps the bar's colours. tabContent wraps the navigator's current entry in a
 * box padded by the scaffold insets.
 */
package app.feed5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.feed6.FeedScreenState
import app.sync2.TabNavigatorHolder
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import coil.compose.AsyncImage
import com.welnetix.R

/**
 * Returns a ColumnScope content lambda instead of emitting UI itself; content and enabled are
 * captured when this is called, so a newer state is shown only by building the lambda again.
 */
internal fun uploadStatusContent(
    content: ThreadScreenState,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 12.dp)
            .padding(start = 19.dp, end = 27.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no image the row falls back to the upload drawable, so the image slot always
        // keeps its 30dp square.
        AsyncImage(
            model = content.image ?: R.drawable.ic_upload_progress,
            contentDescription = "Expandable Image",
            modifier = Modifier
                .width(30.dp)
                .height(30.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        // The column takes the rest of the row after the 6dp gap, so the caption and the bar share
        // one width.
        Column(
            modifier = Modifier
                .padding(start = 6.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "Posting...",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                style = TypeScale.caption
            )
            val uploadProgress = content.createComment
            // With no comment being created the stage is null too, which falls into the else branch
            // and shows a full bar.
            val stage = uploadProgress?.first
            // Each processing stage maps to a fixed share of the progress bar
            val progress = remember(stage) {
                // remember keyed on stage rebuilds this state only when the stage string changes;
                // moving from process_stage_zero to process_stage_one raises the target from 0.25f
                // to 0.5f, while an unknown stage gives 1.0f.
                mutableFloatStateOf(
                    when (stage) {
                        "process_stage_zero" -> 0.25f
                        "process_stage_one" -> 0.5f
                        "process_stage_two" -> 0.75f
                        else -> 1.0f
                    }
                )
            }
            // Animates from the last shown value to the new target, so a stage change slides the
            // bar instead of jumping; on first composition it starts at the target.
            val animatedProgress by animateFloatAsState(
                targetValue = progress.floatValue,
                animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                label = ""
            )
            // enabled swaps only the indicator and track colours; progress and layout stay the
            // same.
            LinearProgressIndicator(
                progress = animatedProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .clip(CircleShape),
                color = if (enabled) ColorPalette.indicatorEnabled else ColorPalette.indicator,
                trackColor = if (enabled) ColorPalette.trackEnabled else ColorPalette.track,
                strokeCap = StrokeCap.Butt
            )
        }
    }
}

/**
 * Same banner as uploadStatusContent, driven by a FeedScreenState.
 */
internal fun feedUploadStatusContent(
    content: FeedScreenState,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 12.dp)
            .padding(start = 19.dp, end = 27.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or empty images list falls back to the upload drawable.
        AsyncImage(
            model = content.images?.firstOrNull() ?: R.drawable.ic_upload_progress,
            contentDescription = "Expandable Image",
            modifier = Modifier
                .width(30.dp)
                .height(30.dp)
                .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(start = 6.dp)
                .fillMaxWidth()
        ) {
            Text(
                text = "Posting...",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                style = TypeScale.caption
            )
            val uploadProgress = content.createPost
            // A null createPost leaves stage null, which the when below treats as finished and
            // fills the bar.
            val stage = uploadProgress?.first
            // Each processing stage maps to a fixed share of the progress bar
            val progress = remember(stage) {
                mutableFloatStateOf(
                    when (stage) {
                        "process_stage_zero" -> 0.25f
                        "process_stage_one" -> 0.5f
                        "process_stage_two" -> 0.75f
                        else -> 1.0f
                    }
                )
            }
            val animatedProgress by animateFloatAsState(
                targetValue = progress.floatValue,
                animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                label = ""
            )
            LinearProgressIndicator(
                progress = animatedProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .clip(CircleShape),
                color = if (enabled) ColorPalette.indicatorEnabled else ColorPalette.indicator,
                trackColor = if (enabled) ColorPalette.trackEnabled else ColorPalette.track,
                strokeCap = StrokeCap.Butt
            )
        }
    }
}

/**
 * fullScreen drops only the bottom inset, so the box reaches the bottom edge while the top inset
 * still applies.
 */
internal fun tabContent(
    fullScreen: Boolean,
    tabNavigator: TabNavigatorHolder
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = if (fullScreen) 0.dp else innerPadding.calculateBottomPadding()
            )
    ) {
        // The box only sizes and pads; all visible content comes from current.Content().
        tabNavigator.current.Content()
    }
}
