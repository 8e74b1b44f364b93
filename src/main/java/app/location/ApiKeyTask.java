package app.location;

import android.content.Context;

/** Saves the location API key handed to the service, for later starts. */
public final class ApiKeyTask implements Runnable {
    public final Context context;
    public final String apiKey;

    public ApiKeyTask(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public void run() {
        // apply() updates the in-memory preferences at once and writes the file in the background;
        // a null apiKey removes the entry.
        context.getSharedPreferences("location_key", Context.MODE_PRIVATE).edit().putString("api_key", apiKey).apply();
    }
}
