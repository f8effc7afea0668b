/*
 * Wraps android.util.Log for one tag and puts an optional bracketed scope prefix before each
 * message. The constructor works out the lowest loggable level once. After that, debug and verbose
 * calls are skipped below that level, while error and warn calls always reach Log.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
  public final String prefix;
  public final String tag;
  public final int minLevel;

  public TaggedLogger(String tag, String... scopes) {
    this.prefix = scopes.length == 0 ? "" : buildScopePrefix(scopes);
    this.tag = tag;
    // The length check runs before the loop below passes the tag to Log.isLoggable.
    if(tag.length() > 23) {
      throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
    }
    int minLevel;
    // Lowest level from VERBOSE up to ASSERT that is loggable for this tag
    for(minLevel = Log.VERBOSE; (minLevel <= Log.ASSERT)  && !Log.isLoggable(this.tag, minLevel); minLevel++) {}
    // If no level is loggable, the loop ends at ASSERT + 1, so debug and verbose both stay silent.
    this.minLevel = minLevel;
  }

  public void debug(String format, Object... args) {
    if(minLevel <= Log.DEBUG) { Log.d(tag, formatMessage(format, args)); }
  }

  public void errorWithThrowable(String format, Exception e, Object... args) {
    Log.e(tag, formatMessage(format, args), e);
  }

  public void error(String format, Object... args) {
    Log.e(tag, formatMessage(format, args));
  }

  public String formatMessage(String format, Object... args) {
    // With no args, the format string is used as it is, so a literal % in it is never parsed.
    String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
    return prefix.concat(message);
  }

  public void verbose(String format, Object... args) {
    if(minLevel <= Log.VERBOSE) { Log.v(tag, formatMessage(format, args)); }
  }

  public void warn(String format, Object... args) {
    Log.w(tag, formatMessage(format, args));
  }

  /**
   * For example, scopes {"net","db"} give "[net,db] ". A length above 1 means something already
   * follows the '[', so a comma goes before the next scope.
   */
  private static String buildScopePrefix(String[] scopes) {
    StringBuilder prefixBuilder = new StringBuilder();
    prefixBuilder.append('[');
    for(final String scope : scopes) {
      if(prefixBuilder.length() > 1) { prefixBuilder.append(","); }
      prefixBuilder.append(scope);
    }
    return prefixBuilder.append("] ").toString();
  }
}
