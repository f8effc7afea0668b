// Stand-in for Firebase Database's frame reader: joins a message's frames.
package frames;

public final class FrameBuffer {
    final StringBuilder text = new StringBuilder();

    public void add(String frame) { text.append(frame); }

    @Override
    public String toString() { return text.toString(); }
}
