// Stand-in for the Firebase Installations utility's clock (not served), under the name the app's
// file uses (analytics.AnalyticsInstance); the file only keeps it.
package analytics

class AnalyticsInstance
