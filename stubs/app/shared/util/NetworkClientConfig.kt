// Stand-in for Coil's network fetcher factory, under the name app/network uses: it holds the
// factory that makes the network client (Coil fetches no images here).
package app.shared.util

import fetch.ClientConfig

class NetworkClientConfig(val networkClient: () -> Any) : ClientConfig
