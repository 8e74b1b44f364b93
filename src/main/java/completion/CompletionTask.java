package completion;

/** Runs after a response has been delivered. */
public interface CompletionTask extends Runnable {
}
