package registry;

/** A decoder entry of one bucket: the data class it takes and the resource class it makes. */
public final class RegistryEntry {
    public Class dataClass;
    public Class resourceClass;
}
