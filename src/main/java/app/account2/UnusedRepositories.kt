/*
 * Both classes are empty, with no fields, members or constructor parameters.
 */
package app.account2

/*
 * Repositories that repositoryModule (ModuleInitializer kind 6) registers and binds, but that no
 * class of the app looks up or calls: they hold nothing.
 */

class ChannelRepository

class SocialLinksRepository
