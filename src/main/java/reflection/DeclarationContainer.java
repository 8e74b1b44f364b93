package reflection;

/** Marks a container of declarations. */
public interface DeclarationContainer {
}
