/*
 * Checks a value before it is cast to a function type of a given arity, and throws a
 * ClassCastException when the value does not fit. A null value passes without any check.
 */
package kotlin.jvm.internal;

import callable.CallableMarker;
import invokable.Invokable0;
import invokable.Invokable1;
import invokable.Invokable2;
import invokable.Invokable3;
import invokable.Invokable4;

import util.PathUtils;

public abstract class j {
    public static void beforeCheckcastToFunctionOfArity(int arity, Object value) {
        if (value == null) {
            return;
        }
        int valueArity;
        // An e_2 value reports its own arity. Otherwise, Invokable0 through Invokable4 map to
        // arities 0 through 4, and anything else gets -1, which matches no arity from 0 upward.
        if (value instanceof e_2) {
            valueArity = ((e_2) value).getArity();
        } else if (value instanceof Invokable0) {
            valueArity = 0;
        } else if (value instanceof Invokable1) {
            valueArity = 1;
        } else if (value instanceof Invokable2) {
            valueArity = 2;
        } else if (value instanceof Invokable3) {
            valueArity = 3;
        } else if (value instanceof Invokable4) {
            valueArity = 4;
        } else
            valueArity = -1;
        // Both conditions must hold: the value is a CallableMarker, and its arity equals the
        // requested one. For example, an Invokable2 checked for arity 1 is rejected.
        if (!(value instanceof CallableMarker) || valueArity != arity) {
            // The message reads like "com.example.Foo cannot be cast to
            // kotlin.jvm.functions.Function1" for arity 1.
            String description = PathUtils.joinWithNumber(arity, "kotlin.jvm.functions.Function");
            String typeName = value.getClass().getName();
            String exceptionText = PathUtils.concat(typeName, " cannot be cast to ", description);
            ClassCastException ex = new ClassCastException(exceptionText);
            Intrinsics.sanitizeStackTrace(ex, j.class.getName());
            throw ex;
        }
    }
}
