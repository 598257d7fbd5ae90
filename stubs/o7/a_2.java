// Stand-in for Google datatransport PriorityMapping (obfuscated o7.a_2): a(priority) = its int value, b(value) = the priority.
package o7;

public final class a_2 {
    private a_2() {}

    public static int a(b7.d_2 priority) {
        return priority.ordinal();
    }

    public static b7.d_2 b(int value) {
        b7.d_2[] values = b7.d_2.values();
        if (value < 0 || value >= values.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return values[value];
    }
}
