package loader;

/** Where loader factories are registered. */
public final class LoaderRegistry {
}
