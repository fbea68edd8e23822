/*
 * Decides whether an installation's token must be fetched again: an empty token always does, and
 * so does one that expires within the next hour. It also holds a compiled pattern for checking
 * installation identifiers.
 */
package app.installation;

import android.text.TextUtils;

import analytics.AnalyticsInstance;
import storage.HomeLocation;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class FidTokenChecker {
    public static FidTokenChecker instance;
    public static final long refreshWindowSeconds = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern fidPattern;
    public final AnalyticsInstance store;

	public FidTokenChecker(AnalyticsInstance store) {
		this.store = store;
	}

    /**
     * Times are compared in seconds; for example, created 1000 with lifetime 3600 expires at 4600,
     * and at now 1100 the bound 4700 exceeds it, so this returns true.
     */
    public final boolean needsRefresh(HomeLocation installation) {
        if (TextUtils.isEmpty(installation.getToken())) {
            return true;
        }
        
		long seconds = TimeUnit.MILLISECONDS.toSeconds(
			System.currentTimeMillis()
		);
		
        // The token counts as expired once it would run out within the refresh window.
        return installation.getTokenCreationTime() + installation.getTokenExpiresIn() < seconds + refreshWindowSeconds;
    }

    static {
    	// Matches only a whole string of 39 characters: a literal A followed by 38 letters,
    	// digits, underscores or hyphens.
    	Pattern pattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    	fidPattern = pattern;
    }

}
