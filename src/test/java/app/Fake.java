/*
 * Provides a reflective test double and two assertion helpers. as() wraps this Fake in a JDK
 * dynamic proxy for one interface, so every call on it lands in invoke, which logs the method
 * name, keeps the arguments and returns a canned or default value. reports() and checkForwarding
 * read Robolectric's captured log to check what the code under test reported.
 */
package app;

import static org.junit.Assert.assertEquals;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays an SDK object or a caller's listener in tests: records each call and its arguments, and
 * answers from {@link #answers} by method name, else with the return type's default.
 */
public class Fake implements InvocationHandler {

    public final List<String> calls = new ArrayList<>();
    public final Map<String, Object> answers = new HashMap<>();
    /**
     * This is overwritten on every call, so arg() sees only the latest call; for a method with no
     * parameters the proxy passes null, and arg() then throws.
     */
    public Object[] args;

    public <T> T as(Class<T> type) {
        // All proxies made from one Fake share its calls, answers and args.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        calls.add(method.getName());
        this.args = args;
        if (answers.containsKey(method.getName())) {
            return answers.get(method.getName());
        }
        return defaultOf(method.getReturnType());
    }

    /** The argument at index i of the last call. */
    @SuppressWarnings("unchecked")
    public <T> T arg(int i) {
        return (T) args[i];
    }

    /**
     * Gives zeros for the primitive return types the tests meet, because a proxy that returns null
     * for a primitive return type throws NullPointerException; any other primitive type falls
     * through to null.
     */
    public static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0.0;
        return null;
    }

    /** The s0 report lines logged so far, cleared after reading. */
    public static List<String> reports() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("s0")) {
            lines.add(item.msg);
        }
        ShadowLog.clear();
        return lines;
    }

    /**
     * Calls every method of type on target with default arguments, then checks that the caller
     * fake got each of them and that exactly the given reports were made, in any order.
     */
    public static void checkForwarding(Class<?> type, Object target, Fake caller, String... reports) throws Exception {
        List<String> names = new ArrayList<>();
        for (Method method : type.getMethods()) {
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                args[i] = defaultOf(method.getParameterTypes()[i]);
            }
            method.invoke(target, args);
            names.add(method.getName());
        }
        List<String> expected = new ArrayList<>(Arrays.asList(reports));
        List<String> actual = reports();
        // Both lists are sorted because getMethods returns methods in no fixed order.
        expected.sort(null);
        actual.sort(null);
        assertEquals(expected, actual);
        if (caller != null) {
            names.sort(null);
            caller.calls.sort(null);
            assertEquals(names, caller.calls);
        }
    }
}
