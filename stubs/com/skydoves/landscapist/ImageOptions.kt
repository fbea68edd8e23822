// Stand-in for Landscapist's ImageOptions: the one class chat.ui.Session, under its readable name.
package com.skydoves.landscapist

typealias ImageOptions = chat.ui.Session
