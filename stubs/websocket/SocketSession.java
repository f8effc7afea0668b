// Stand-in for Firebase Database's WebsocketConnection: counts frames into whole messages until closed.
package websocket;

import android.os.SystemClock;
import frames.FrameBuffer;
import handlers.SocketEventHandler;
import java.util.ArrayList;
import java.util.List;

public final class SocketSession {
    public final SocketLogger logger = new SocketLogger();
    public final SocketEventHandler handler = new SocketEventHandler(this);
    public final List<String> messages = new ArrayList<>();
    public boolean closed;
    public FrameBuffer frameBuffer;
    public long idleDeadline;
    int framesLeft;

    public void restartIdleTimer() { idleDeadline = SystemClock.uptimeMillis() + 45000; }

    public void expectFrames(int count) {
        framesLeft = count;
        frameBuffer = new FrameBuffer();
    }

    public void appendFrame(String frame) {
        frameBuffer.add(frame);
        if (--framesLeft == 0) {
            // Stores the joined text without parsing, unlike Firebase, which parses it as JSON and
            // passes it on.
            messages.add(frameBuffer.toString());
            frameBuffer = null;
        }
    }

    public static void onClosed(SocketSession session) {
        session.closed = true;
        session.frameBuffer = null;
    }
}
