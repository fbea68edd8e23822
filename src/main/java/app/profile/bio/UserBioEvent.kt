package app.profile.bio

/** The bio screen's events (OnUserBioChange, ClickOnSave), under the name its view model takes them by. */
typealias UserBioEvent = ProfileEvent
