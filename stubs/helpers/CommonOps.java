// Stand-in for small library helpers: string concat, executor state names, and a value sink.
package helpers;

public final class CommonOps {
    public static String concat(String a, String b) { return a + b; }

    public static String describeState(int state) {
        return switch (state) { case 1 -> "IDLE"; case 2 -> "QUEUING"; case 3 -> "QUEUED"; case 4 -> "RUNNING"; default -> "null"; };
    }

    public static void consume(Object value) {
    }
}
