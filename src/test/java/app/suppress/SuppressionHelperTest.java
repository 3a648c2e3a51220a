/*
 * Checks that SuppressionHelper.addSuppressed records its second throwable as suppressed on the
 * first. It also checks that a null second argument surfaces directly as a NullPointerException
 * naming the parameter, rather than wrapped in another exception.
 */
package app.suppress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SuppressionHelperTest {
    @Test
    public void addsTheSecondThrowableToTheFirst() {
        Throwable first = new Exception("first");
        Throwable second = new IllegalStateException("second");
        new SuppressionHelper().addSuppressed(first, second);
        assertArrayEquals(new Throwable[] {second}, first.getSuppressed());
    }

    @Test
    public void nullArgumentIsRethrownUnwrapped() {
        try {
            new SuppressionHelper().addSuppressed(new Exception(), null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: exception", e.getMessage());
        }
    }
}
