/*
 * Implements N_2's a() by walking items in list order: each item goes to the holder's navigator.a,
 * then, if its session is non-null, every element of session.b() is passed to session.a.
 */
package app.sync2;

import W.N_2;

import java.util.List;

public final class SyncItemTask implements N_2 {
	public final List<SyncItem> items;
	public final TabNavigatorHolder dispatcher;

	public SyncItemTask(List<SyncItem> items, TabNavigatorHolder tabNavigatorHolder) {
		this.items = items;
		this.dispatcher = tabNavigatorHolder;
	}

	@Override
	public final void a() {
		for (SyncItem syncItem : items) {
			dispatcher.navigator.a(syncItem);
			Z2.a_2 session = syncItem.getSession();
			// Items without a session are only handed to the navigator.
			if (session != null) {
				List<X2.a_2> sessionList = session.b();
				for (X2.a_2 screen : sessionList) {
					session.a(screen);
				}
			}
		}
	}
}
