/*
 * Holds an int priority value that cannot change, readable through the field or getValue().
 */
package scheduler;

public final class Priority {

    public final int value;

    public Priority(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
