package app.list

import app.dto3.PeldaBexDto

/** The health-tag screen's intents (SupportIntent's companion holds their screen names). */
typealias UniversalIntent = SupportIntent

/** The support state under the names the health-tag screen reads. */
val SupportState.query: String get() = enteredText

/** The chosen tags. */
val SupportState.selectedHealthTags: List<PeldaBexDto> get() = selectedSupport

/** The tags the search found. */
val SupportState.healthTags: List<PeldaBexDto> get() = fetchedSupports

/** The tag search failed. */
val SupportState.isError: Boolean get() = supportFetchError

/** A search came back without an error and found no tag (errorMessage is set once a search maps). */
val SupportState.isEmpty: Boolean get() = errorMessage != null && !supportFetchError && fetchedSupports.isEmpty()

/** Save is offered while nothing is being saved. */
val SupportState.isSaveEnabled: Boolean get() = !isLoading
