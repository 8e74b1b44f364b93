package apicallback;

/** Told about a service client's API calls. */
public interface ApiCallbackListener {
}
