package app.service;

/** Settings a telemetry client is created with. */
public final class ClientTelemetrySettings {
}
