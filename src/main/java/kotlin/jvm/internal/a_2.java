/*
 * Declares a member returning a Java Class, extending the declaration-container interface.
 */
package kotlin.jvm.internal;

public interface a_2 extends reflection.DeclarationContainer {
    Class a();
}
