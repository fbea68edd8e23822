// The Stream chat SDK's sync-work logger holder under its obfuscated name De.a_2: a = its tagged
// logger, made on first use.
package De

class a_2 {
    @JvmField val a: Lazy<Je.d_2> = lazy { Je.d_2("Chat:SyncMessagesWork") }
}
