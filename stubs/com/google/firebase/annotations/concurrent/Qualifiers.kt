// Stand-in for Firebase's executor qualifiers (firebase-annotations is not served).
package com.google.firebase.annotations.concurrent

@Retention(AnnotationRetention.RUNTIME) annotation class Background
@Retention(AnnotationRetention.RUNTIME) annotation class Blocking
@Retention(AnnotationRetention.RUNTIME) annotation class Lightweight
@Retention(AnnotationRetention.RUNTIME) annotation class UiThread
