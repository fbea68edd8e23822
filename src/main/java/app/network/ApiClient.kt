package app.network

/**
 * The app's HTTP client, as app/di's ServiceDefinition hands it to the API classes (each takes
 * Ktor's HttpClient).
 */
typealias ApiClient = io.ktor.client.HttpClient
