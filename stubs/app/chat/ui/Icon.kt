// Adapter: Moshi's parameterized type factory under the file where the shrinker left it
// (app/shared/util's InitTask builds a map adapter with it). It hands on to the served Moshi.
@file:JvmName("IconKt")
@file:JvmMultifileClass
package app.chat.ui

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
    Types.newParameterizedType(rawType, *typeArguments)
