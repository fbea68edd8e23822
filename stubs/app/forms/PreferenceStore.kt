// Ktor's form builder (served) under the name the app's merged form lambdas use.
package app.forms

typealias PreferenceStore = io.ktor.client.request.forms.FormBuilder
