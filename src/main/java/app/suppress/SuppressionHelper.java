/*
 * Adds one throwable to another's suppressed list through a Throwable method found by reflection,
 * and also hands out a new DefaultStrategy. The lookup sits in the nested holder class, whose
 * static initializer scans Throwable's public methods the first time the holder is used and stores
 * addSuppressed and getSuppressed, or null for either. addSuppressed reads the stored method,
 * invokes it if present, and passes any failure to rethrow, which throws the original throwable
 * unchecked.
 */
package app.suppress;

import arrays.ArrayHelpers;

import java.lang.reflect.Method;

import checks.Checks;
import strategy.DefaultStrategy;
import strategy.Strategy;

public class SuppressionHelper {

    /**
     * Adds exception to cause's suppressed list through reflection. If Throwable has no
     * addSuppressed(Throwable), nothing happens. Any failure, including a null argument, is
     * rethrown without wrapping.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Checks.checkParameterNotNull(cause, "cause");
            Checks.checkParameterNotNull(exception, "exception");
            // Reading this field triggers the holder's static initializer on first use, so the
            // method scan runs at most once.
            Method addSuppressedMethod = SuppressionMethods.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // Errors from invoke, such as InvocationTargetException, reach the catch block as
                // they are and are rethrown in that form.
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable failure) {
            // rethrow never returns; the throw statement only satisfies the compiler, so checked
            // exceptions leave this method without being declared.
            throw rethrow(failure);
        }
    }
	
    public Strategy createStrategy() {
        return new DefaultStrategy();
    }
	
    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so the
        // original throwable object is thrown unchanged.
        throw (T) th;
    }
    
    private static final class SuppressionMethods {
    	public static final SuppressionMethods INSTANCE = new SuppressionMethods();
    
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;
    
        static {
            // Throwable methods are collected exactly once:
            Method[] throwableMethods = Throwable.class.getMethods();
            
            Checks.checkExpressionNotNull(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            
            Method method = null;
            // A match needs the name addSuppressed and ArrayHelpers.singleOrNull of the parameter
            // types equal to Throwable.class; the loop then breaks with method still set.
            for (int i = 0; i < length; i++) {
                method = throwableMethods[i];
                if (Checks.areEqual(method.getName(), "addSuppressed")) {
                	Class[] parameterTypes = method.getParameterTypes();
                	Checks.checkExpressionNotNull(parameterTypes, "it.parameterTypes");

                    if (Checks.areEqual(ArrayHelpers.singleOrNull(parameterTypes), Throwable.class)) {
                        break;
                    }
                }
                // Cleared after each non-matching entry, so when the loop ends without a break,
                // method is null rather than the last entry scanned.
                method = null;
            }
            addSuppressedMethod = method;

            Method getSuppressed = null;
            // No parameter check here: the first method named getSuppressed in getMethods order is
            // taken.
            for (Method candidate : throwableMethods) {
                if (Checks.areEqual(candidate.getName(), "getSuppressed")) {
                	getSuppressed = candidate;
                    break;
                }
            }
            getSuppressedMethod = getSuppressed;
        }
    }
}
