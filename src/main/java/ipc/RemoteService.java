package ipc;

/** A remote service reached through a binder. */
public interface RemoteService {
}
