// Stand-in for the Mobile Ads tagging-library JS interface: appends click signals, reports clicks.
package adcache;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzfcn;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaggingJsBridge {
    public final Context context;
    public final WebView webView;
    public final zzfcn signalAppender, clickSignals = new zzfcn("ms");
    public final Clicks clickListener = new Clicks();

    public TaggingJsBridge(Context context, WebView webView, zzfcn signalAppender) {
        this.context = context;
        this.webView = webView;
        this.signalAppender = signalAppender;
    }

    public static class Clicks {
        public final List<String> urls = new CopyOnWriteArrayList<>();

        public void zzd(String url, Map<String, String> headers, String body) {
            urls.add(url);
        }
    }
}
