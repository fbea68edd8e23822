// Stand-in for Coil's fetcher factory type, under the name app/network uses.
package fetch

interface ClientConfig
