package arrays;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /**
     * The only element of a one-element array, else null.
     */
    public static <T> T singleOrNull(T[] array) {
        return array.length == 1 ? array[0] : null;
    }
}
